/*
 * A Volley request that posts an ApiRequest's JSON, with the action added, to the server URL. The
 * reply is parsed into the BaseResponse subclass named by the task's type argument, and its data
 * is filled with that subclass's own type argument. Both type arguments are found by reflection,
 * so both must be concrete classes in the declared superclasses. ResponseCallback supplies the
 * listener and error listener.
 */
package cn.zalvovo.usercenter.protocol;

import java.lang.reflect.ParameterizedType;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import cn.network.http.util.ReflectionDumper;
import cn.zalvovo.usercenter.core.net.http.ApiRequest;
import cn.zalvovo.usercenter.core.net.http.RequestManager;

/**
 * Posts an ApiRequest's JSON with its action to the user center server and reads the reply into T,
 * the BaseResponse subclass named by the task's type argument.
 */
public class RequestTask<T> extends Request<T> {

	private final ApiRequest request;

	private final Response.Listener<T> listener;

	private String action;

	public RequestTask(ApiRequest request, Response.Listener listener, Response.ErrorListener errorListener) {
		// The URL is read now, so setServerUrl must have run before the task is built, not merely
		// before it is sent.
		super(Method.POST, RequestManager.getInstance().getServerUrl(), errorListener);
		this.request = request;
		this.listener = listener;
	}

	/**
	 * Must be set before the queue asks for the body. With a null action, org.json's put removes
	 * the key, so the body goes out without an "action".
	 */
	public void setAction(String action) {
		this.action = action;
	}

	@Override
	public String getBodyContentType() {
		return "application/json; charset=utf-8";
	}

	@Override
	public byte[] getBody() {
		try {
			// The request's JSON is parsed back into an object so the action can be added next to
			// its fields and type.
			JSONObject json = new JSONObject(request.toJson());
			json.put("action", action);
			return json.toString().getBytes("UTF-8");
		} catch (Exception e) {
			// The checked failure becomes unchecked, since getBody cannot declare it.
			throw new IllegalStateException(e);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			// Uses the charset from the reply's headers, and UTF-8 when they name none.
			String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
			// This works only when the task's class extends RequestTask with a concrete class, as
			// in new RequestTask<LoginReply>(...) {}. A plain new RequestTask<T> finds a type
			// variable, the cast fails, and the catch below turns the failure into a ParseError.
			Class<T> responseClass = (Class<T>) typeArgument(getClass());
			T result = ReflectionDumper.parse(body, responseClass);
			Object data = new JSONObject(body).opt("data");
			// This runs even when the reply has no data, so the reply class must still extend a
			// parameterized BaseResponse.
			Class<?> itemClass = typeArgument(responseClass);
			// An array becomes a list of the item class and an object becomes one item. A missing,
			// null or plain value leaves data as parse set it.
			if (data instanceof JSONArray) {
				((BaseResponse<?>) result).data = ReflectionDumper.parseList(data.toString(), itemClass);
			} else if (data instanceof JSONObject) {
				((BaseResponse<?>) result).data = ReflectionDumper.parse(data.toString(), itemClass);
			}
			return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
		} catch (Exception e) {
			return Response.error(new ParseError(e));
		}
	}

	private static Class<?> typeArgument(Class<?> type) {
		// Reads the first type argument of the class's direct superclass; a class whose superclass
		// is not parameterized fails the cast.
		return (Class<?>) ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
	}

	@Override
	protected void deliverResponse(T response) {
		listener.onResponse(response);
	}
}
