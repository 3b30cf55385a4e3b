/*
 * Runnable posted on InitActivity's handler that, when it runs, opens the main screen with the
 * loaded tag data through InitResponseCallback.navigateToMain.
 */
package cn.oblenex.template.activity.init;

import cn.oblenex.template.model.bean.TagGroup;

class DelayedNavigateTask implements Runnable {
	final InitResponseCallback callback;
	final TagGroup tagGroup;

	DelayedNavigateTask(InitResponseCallback callback, TagGroup tagGroup) {
		this.callback = callback;
		this.tagGroup = tagGroup;
	}

	@Override
	public void run() {
		callback.navigateToMain(tagGroup);
	}
}
