/*
 * Typed request task for messages: it binds MessageListResponse as the result and passes the
 * listeners unchanged to RequestTask.
 */
package cn.zalvovo.usercenter.request;

import cn.zalvovo.usercenter.core.net.http.ApiRequest;
import cn.zalvovo.usercenter.protocol.RequestTask;

import com.android.volley.Response;

final class MessageCall extends RequestTask<MessageListResponse> {

	MessageCall(ApiRequest request, Response.Listener listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
}
