package cn.zalvovo.usercenter.protocol;

/** A failed request: the server's error code and message, or the cause on the way. */
public class ApiException extends Exception {

	private final int code;

	public ApiException(int code, String message) {
		super(message);
		this.code = code;
	}

	public ApiException(Throwable cause) {
		super(cause);
		this.code = -1;
	}

	public int getCode() {
		return code;
	}
}
