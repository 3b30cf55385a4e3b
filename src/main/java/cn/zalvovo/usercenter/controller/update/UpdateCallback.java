/*
 * Listener registered by checkUpdate. onPrompt and onCancel dismiss the loading dialog, and
 * onPrompt also logs the given version; onConfirm only logs and leaves the dialog open.
 */
package cn.zalvovo.usercenter.controller.update;

import cn.zalvovo.usercenter.common.base.core.util.AppLog;
import com.a.a.rating.SuggestListener;

class UpdateCallback implements SuggestListener {
	final UpdateManager manager;

	UpdateCallback(UpdateManager manager) {
		this.manager = manager;
	}

	@Override
	public void onConfirm() {
		AppLog.log("onForceUpdate");
	}

	@Override
	public void onPrompt(String version) {
		manager.dialog.dismiss();
		AppLog.log("onFinish" + version);
	}

	@Override
	public void onCancel() {
		manager.dialog.dismiss();
	}
}
