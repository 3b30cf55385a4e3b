/*
 * Button handler for the update-check dialog. Only the right button does anything: it dismisses
 * the dialog that UpdateManager holds, while left and middle clicks are ignored.
 */
package cn.zalvovo.usercenter.controller.update;

import android.view.View;

import cn.zalvovo.usercenter.view.DialogButtonListener;

class DialogClickListener implements DialogButtonListener {
	final UpdateManager manager;

	DialogClickListener(UpdateManager manager) {
		this.manager = manager;
	}

	@Override
	public void onLeftClick(View view) {
	};

	@Override
	public void onRightClick(View view) {
		manager.dialog.dismiss();
	};

	@Override
	public void onMiddleClick(View view) {
	};
}
