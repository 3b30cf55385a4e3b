/*
 * Handles one app-list page for a single tag. It merges the returned apps into AppManager's
 * per-tag cache, then calls onFinish on success or failure, which closes the onStart issued by
 * loadApps.
 */
package cn.zalvovo.usercenter.controller.app;

import cn.zalvovo.usercenter.controller.AuthCallback;
import cn.zalvovo.usercenter.protocol.ApiException;
import cn.zalvovo.usercenter.protocol.ResponseCallback;
import cn.zalvovo.usercenter.request.AppListResponse;

class AppListCallback extends ResponseCallback<AppListResponse> {

	final AppManager owner;

	final int tagId;

	final AuthCallback callback;

	AppListCallback(AppManager owner, int tagId, AuthCallback callback) {
		this.owner = owner;
		this.tagId = tagId;
		this.callback = callback;

	}

	@Override
	protected void onSuccess(AppListResponse response) {
		// A tag with no entry, or with a null entry, takes the response list itself; otherwise the
		// page is appended, so pages pile up in arrival order.
		if (!owner.appsByTag.containsKey(tagId) || owner.appsByTag.get(tagId) == null) {
			owner.appsByTag.put(tagId, response.getApps());
		} else {
			owner.appsByTag.get(tagId).addAll(response.getApps());
		}
		callback.onFinish();
	}

	@Override
	protected void onFailure(ApiException e, String errMsg) {
		callback.onFinish();
	}

}
