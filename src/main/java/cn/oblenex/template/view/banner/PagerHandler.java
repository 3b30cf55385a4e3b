/*
 * A Handler that advances the pager one page on each message and then schedules the next tick.
 */
package cn.oblenex.template.view.banner;

import android.os.Handler;
import android.os.Message;

class PagerHandler extends Handler {
	final AutoFlingPager pager;

	PagerHandler(AutoFlingPager pager) {
		super();
		this.pager = pager;
	}

	@Override
	public void handleMessage(Message msg) {
		pager.advancePage();
		pager.startAutoFling();
	}
}
