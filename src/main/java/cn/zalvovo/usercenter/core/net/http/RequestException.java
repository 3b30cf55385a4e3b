/*
 * Thrown by RequestManager.send; ResponseCallback.onException reports it as a failure.
 */
package cn.zalvovo.usercenter.core.net.http;

/** A request that could not be sent. */
public class RequestException extends Exception {

	public RequestException(String message) {
		super(message);
	}
}
