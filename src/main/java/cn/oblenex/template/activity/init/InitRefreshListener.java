/*
 * Network listener that reruns both splash requests by calling loadInitialData on the activity
 * held by the callback it was built with.
 */
package cn.oblenex.template.activity.init;

import cn.oblenex.template.receiver.RefreshListener;

class InitRefreshListener implements RefreshListener {
	final InitResponseCallback callback;

	InitRefreshListener(InitResponseCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onRefresh() {
		// 重新加载
		callback.activity.loadInitialData();
	}

}
