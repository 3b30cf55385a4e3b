/*
 * Carries either the server's message or the exception that caused the failure.
 */
package cn.zalvovo.usercenter.protocol;

/** A failed request: the server's message, or the cause on the way. */
public class ApiException extends Exception {

	/**
	 * ResponseCallback uses this when the reply's code is not 0.
	 */
	public ApiException(String message) {
		super(message);
	}

	/**
	 * ResponseCallback uses this for Volley errors and for RequestException from send.
	 */
	public ApiException(Throwable cause) {
		super(cause);
	}
}
