/*
 * Defines the three outcomes that RequestManager reports for one request: a parsed success, an
 * error, or no network. Only onSuccess must be overridden; the other two just log a warning.
 */
package cn.network.http.callback;

import android.util.Log;

/**
 * Receives the result of one request sent through RequestManager. T is the bean (or List of beans)
 * that the reply's data is read into; a reply that the ResponseParser refuses gives null.
 */
public abstract class RequestCallback<T> {

	/**
	 * Subclasses must name T concretely in their extends clause, because RequestManager reads it
	 * by reflection to choose how to parse the reply.
	 */
	public abstract void onSuccess(T result);

	/** A Volley error (server error, timeout, no connection, ...). */
	public void onError(Object error) {
		Log.w("RequestCallback", "request failed: " + error);
	}

	/** No network when the request was to be sent; nothing was sent. */
	public void onNetworkUnavailable() {
		Log.w("RequestCallback", "network unavailable");
	}
}
