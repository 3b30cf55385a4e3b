/*
 * Typed request task for registration: it binds RegisterResponse as the result and passes the
 * listeners unchanged to RequestTask.
 */
package cn.zalvovo.usercenter.request;

import cn.zalvovo.usercenter.core.net.http.ApiRequest;
import cn.zalvovo.usercenter.protocol.RequestTask;

import com.android.volley.Response;

final class RegisterCall extends RequestTask<RegisterResponse> {

	RegisterCall(ApiRequest request, Response.Listener listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
}
