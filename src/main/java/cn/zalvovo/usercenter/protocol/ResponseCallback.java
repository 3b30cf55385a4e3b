/*
 * Turns Volley's two reply paths, and the send failure, into onSuccess or onFailure. Code 0 passes
 * the whole reply to onSuccess; any other code passes the server's msg to onFailure.
 */
package cn.zalvovo.usercenter.protocol;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.zalvovo.usercenter.core.net.http.RequestException;

/**
 * The end of a request: onSuccess with the reply when the server answers code 0, else onFailure
 * with the server's message, the network error or the send error.
 */
public abstract class ResponseCallback<T> {

	protected abstract void onSuccess(T data);

	protected abstract void onFailure(ApiException exception, String message);

	public Response.Listener<T> getListener() {
		// Each call returns a new listener. The cast assumes the task's reply type extends
		// BaseResponse.
		return new Response.Listener<T>() {
			@Override
			public void onResponse(T response) {
				BaseResponse<?> reply = (BaseResponse<?>) response;
				if (reply.code == 0) {
					onSuccess(response);
				} else {
					// The server's msg is both the exception message and the text; a reply with
					// code 1 and msg "x" calls onFailure with "x" twice.
					onFailure(new ApiException(reply.msg), reply.msg);
				}
			}
		};
	}

	public Response.ErrorListener getErrorListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// The text is Volley's message and may be null, for example on a timeout.
				onFailure(new ApiException(error), error.getMessage());
			}
		};
	}

	public void onException(RequestException exception) {
		onFailure(new ApiException(exception), exception.getMessage());
	}
}
