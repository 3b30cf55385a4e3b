/*
 * Back button handler that finishes the video detail page.
 */
package cn.oblenex.template.activity.video;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final VideoContentActivity activity;

	BackClickListener(VideoContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
