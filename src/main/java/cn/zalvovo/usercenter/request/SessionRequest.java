/*
 * Session-bound request body carrying a user id, a session id and a time value under their
 * JsonField keys. fetchMessages takes it, and getType gives its fixed code.
 */
package cn.zalvovo.usercenter.request;

import cn.zalvovo.usercenter.protocol.BaseRequest;
import cn.netlib.core.annotation.JsonField;

public class SessionRequest extends BaseRequest {

	@JsonField(name = "user_id")
	private int userId;

	@JsonField(name = "session_id")
	private String sessionId;

	@JsonField(name = "time")
	private long time;

	@Override
	protected int getType() {
		return 3000;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
}
