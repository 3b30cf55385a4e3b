/*
 * Receives the splash's config result and only prints it to standard output; navigation does not
 * depend on it.
 */
package cn.oblenex.template.activity.init;

import cn.network.http.callback.RequestCallback;
import cn.oblenex.template.model.bean.ShowStatus;

class InitResultCallback extends RequestCallback<ShowStatus> {
	final InitActivity activity;
	InitResultCallback(InitActivity activity){
		this.activity=activity;
	}
	@Override
	public void onSuccess(ShowStatus config) {
		// 可控模块
		System.out.print(config.toString());
	}
}
