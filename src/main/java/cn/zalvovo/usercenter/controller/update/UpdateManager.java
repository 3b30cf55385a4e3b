/*
 * Runs the version check as one shared instance. checkUpdate shows a loading dialog, starts the
 * check and registers an UpdateCallback. That callback and the dialog's button listener both
 * dismiss the dialog through the shared dialog field.
 */
package cn.zalvovo.usercenter.controller.update;

import android.app.Dialog;
import android.content.Context;

import cn.zalvovo.usercenter.DrawableResources;
import cn.zalvovo.usercenter.StringResources;
import cn.zalvovo.usercenter.view.DialogBuilder;
import com.a.a.rating.RatingDialogManager;

/**
 * 版本更新逻辑控制类
 *
 */
public final class UpdateManager {

	private static UpdateManager instance = new UpdateManager();

	private UpdateManager() {
	}

	public static UpdateManager getInstance() {
		return instance;
	}

	/**
	 * Replaced on every checkUpdate, so both listeners dismiss whichever dialog is current. Both
	 * need checkUpdate to have run first.
	 */
	Dialog dialog;

	public void showAppIcon(Context context) {
		RatingDialogManager manager = new RatingDialogManager(context,
				DrawableResources.icon_tu);
		manager.requestSuggest(context.getString(StringResources.app_name));
	}

	public void checkUpdate(final Context context) {
		dialog = DialogBuilder.create(context)
				.setTitle(StringResources.check_update_title).showLoading()
				.setContent(StringResources.checking_load_content)
				.setNegativeButton(StringResources.check_cancle)
				.setButtonListener(new DialogClickListener(this)).build();
		dialog.show();
		RatingDialogManager manager = new RatingDialogManager(context,
				DrawableResources.icon_tu);
		manager.checkUpdate();
		manager.addListener(new UpdateCallback(this));
	}
}
