package cn.zalvovo.usercenter.request;

import cn.zalvovo.usercenter.controller.message.Message2;
import cn.zalvovo.usercenter.protocol.BaseResponse;

import java.util.List;

public class MessageListResponse extends BaseResponse<Message2> {

	/**
	 * Unchecked cast of the inherited data. A non-list payload throws ClassCastException here.
	 */
	public List<Message2> getMessages() {
		return (List) data;
	}

}
