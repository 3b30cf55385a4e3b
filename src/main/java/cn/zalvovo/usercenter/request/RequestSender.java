/*
 * Provides static entry points that wrap each request object in its typed call with the callback's
 * listeners, set an action name where one is needed, and hand the call to the shared
 * RequestManager. Login, register and message calls go through send, and the app-list call goes
 * through enqueue. A RequestException from either path goes to the callback's onException and is
 * not thrown.
 */
package cn.zalvovo.usercenter.request;

import cn.zalvovo.usercenter.core.net.http.RequestException;
import cn.zalvovo.usercenter.core.net.http.RequestManager;
import cn.zalvovo.usercenter.protocol.ResponseCallback;

import com.android.volley.Request;

public class RequestSender {

	public static void login(LoginRequest request, ResponseCallback<LoginResponse> callback) {
		LoginCall call = new LoginCall(request, callback.getListener(), callback.getErrorListener());
		call.setAction("login");
		sendRequest(call, callback);
	}

	public static void register(RegisterRequest request, ResponseCallback<RegisterResponse> callback) {
		RegisterCall call = new RegisterCall(request, callback.getListener(), callback.getErrorListener());
		call.setAction("reg");
		sendRequest(call, callback);
	}

	/**
	 * Errors arrive only through the callback, so callers need no try block.
	 */
	private static void sendRequest(Request request, ResponseCallback callback) {
		try {
			RequestManager.getInstance().send(request);
		} catch (RequestException e) {
			callback.onException(e);
		}
	}

	private static void enqueueRequest(Request request, ResponseCallback callback) {
		try {
			RequestManager.getInstance().enqueue(request);
		} catch (RequestException e) {
			callback.onException(e);
		}
	}

	public static void fetchMessages(SessionRequest request, ResponseCallback<MessageListResponse> callback) {
		MessageCall call = new MessageCall(request, callback.getListener(), callback.getErrorListener());
		call.setAction("getMsg");
		sendRequest(call, callback);
	}

	public static void fetchAppList(TagListRequest request, ResponseCallback<AppListResponse> callback) {
		AppListCall call = new AppListCall(request, callback.getListener(), callback.getErrorListener());
		enqueueRequest(call, callback);
	}
}
