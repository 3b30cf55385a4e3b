/*
 * Message response whose inherited data field is returned as the list of Message entries.
 */
package cn.zalvovo.usercenter.request;

import cn.zalvovo.usercenter.controller.message.Message;
import cn.zalvovo.usercenter.protocol.BaseResponse;

import java.util.List;

public class MessageListResponse extends BaseResponse<Message> {

	public List<Message> getMessages() {
		return (List) data;
	}

}
