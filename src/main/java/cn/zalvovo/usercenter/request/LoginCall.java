/*
 * Typed request task for login: it binds LoginResponse as the result and passes the listeners
 * unchanged to RequestTask.
 */
package cn.zalvovo.usercenter.request;

import cn.zalvovo.usercenter.core.net.http.ApiRequest;
import cn.zalvovo.usercenter.protocol.RequestTask;

import com.android.volley.Response;

final class LoginCall extends RequestTask<LoginResponse> {

	LoginCall(ApiRequest request, Response.Listener listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}

}
