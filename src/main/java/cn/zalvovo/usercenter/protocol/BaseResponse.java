/*
 * Holds a parsed reply. data carries no JsonField; RequestTask fills it by hand, and
 * ResponseCallback reads code and msg.
 */
package cn.zalvovo.usercenter.protocol;

import cn.netlib.core.annotation.JsonField;

/**
 * The server's reply: code 0 is success, msg tells why not; data is a T or a List of T.
 */
public class BaseResponse<T> {

	@JsonField(name = "code")
	protected int code;

	@JsonField(name = "msg")
	protected String msg;

	protected Object data;
}
