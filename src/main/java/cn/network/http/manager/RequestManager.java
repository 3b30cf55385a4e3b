/*
 * Posts JSON bodies through one lazily created Volley queue and turns each reply into the type
 * that the callback declares. post checks connectivity and builds a StringRequest with an
 * overridden body and content type. On a reply, deliver runs the optional ResponseParser, and read
 * then picks the target type via resultType and hands the text to ReflectionDumper. The singleton
 * holds the queue, the parser and the timeout, so setResponseParser and setTimeout affect every
 * request posted afterwards.
 */
package cn.network.http.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import cn.network.http.callback.RequestCallback;
import cn.network.http.callback.ResponseParser;
import cn.network.http.util.ReflectionDumper;

/**
 * Sends JSON requests through one Volley queue. A reply body goes through the ResponseParser, and
 * its data is read into the type that the callback declares (a bean or a List of beans).
 */
public final class RequestManager {

	private static RequestManager instance;

	/**
	 * Created on the first post that finds a network, from the application context, so the queue
	 * does not keep an activity alive.
	 */
	private RequestQueue queue;
	private ResponseParser responseParser;
	/**
	 * Read each time a request is built, so a change only affects requests posted afterwards.
	 */
	private int timeout = DefaultRetryPolicy.DEFAULT_TIMEOUT_MS;

	private RequestManager() {
	}

	/**
	 * Synchronized so that concurrent first calls still create only one instance.
	 */
	public static synchronized RequestManager getInstance() {
		if (instance == null) {
			instance = new RequestManager();
		}
		return instance;
	}

	public void setResponseParser(ResponseParser parser) {
		responseParser = parser;
	}

	public void setTimeout(int timeoutMillis) {
		timeout = timeoutMillis;
	}

	/** POSTs the JSON body to url; the callback hears on the main thread. */
	public <T> void post(Context context, String url, final String body, final RequestCallback<T> callback) {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// A null NetworkInfo means there is no active network. The callback is told and returns
		// before any queue is created.
		if (network == null || !network.isConnected()) {
			callback.onNetworkUnavailable();
			return;
		}
		if (queue == null) {
			queue = Volley.newRequestQueue(context.getApplicationContext());
		}
		Request<String> request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				deliver(response, callback);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				callback.onError(error);
			}
		}) {
			@Override
			public String getBodyContentType() {
				return "application/json; charset=utf-8";
			}

			@Override
			public byte[] getBody() {
				// Encodes the JSON text as UTF-8, matching the charset declared in
				// getBodyContentType.
				return body.getBytes(Charset.forName("UTF-8"));
			}
		};
		// Replies are never served from Volley's cache, so every post reaches the server.
		request.setShouldCache(false);
		// Uses the configured timeout per attempt, with Volley's default retry count and backoff
		// multiplier.
		request.setRetryPolicy(new DefaultRetryPolicy(timeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		queue.add(request);
	}

	@SuppressWarnings("unchecked")
	private <T> void deliver(String response, RequestCallback<T> callback) {
		// Without a parser, the whole body is the data text. A parser may return null to refuse
		// the reply.
		String data = responseParser == null ? response : responseParser.parse(response);
		T result;
		try {
			// Null data gives a null result without any parse attempt. Any read or reflection
			// failure is wrapped in a ParseError and sent to onError, and onSuccess is then not
			// called.
			result = data == null ? null : (T) read(data, resultType(callback.getClass()));
		} catch (Exception e) {
			callback.onError(new ParseError(e));
			return;
		}
		callback.onSuccess(result);
	}

	private static Object read(String data, Type type) throws Exception {
		// A parameterized T such as List<VideoSummary> is read as a JSON array of its first type
		// argument. Because of the cast to Class, that element type must itself be a plain class.
		if (type instanceof ParameterizedType) {
			return ReflectionDumper.parseList(data, (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0]);
		}
		// String passes the text through unchanged; any other class is read from one JSON object.
		return type == String.class ? data : ReflectionDumper.parse(data, (Class<?>) type);
	}

	/** The T that a RequestCallback subclass declares. */
	private static Type resultType(Class<?> clazz) {
		// Walks up from the callback's runtime class to the class that extends RequestCallback
		// with a type argument. Example: TagVideosCallback extends
		// RequestCallback<List<VideoSummary>>, so its generic superclass gives List<VideoSummary>.
		for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
			Type type = c.getGenericSuperclass();
			if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == RequestCallback.class) {
				return ((ParameterizedType) type).getActualTypeArguments()[0];
			}
		}
		// When no such superclass is found, for example with a raw RequestCallback subclass, the
		// data text is delivered as a String.
		return String.class;
	}
}
