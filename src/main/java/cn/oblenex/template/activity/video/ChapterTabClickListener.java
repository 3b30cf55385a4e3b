/*
 * Chapter tab click handler that colors the clicked tab black and the others gray, then moves the
 * chapter pager to the matching page.
 */
package cn.oblenex.template.activity.video;

import android.view.View;
import android.widget.TextView;

import cn.hanjuheji.R;

class ChapterTabClickListener implements View.OnClickListener {
	final VideoContentActivity activity;

	ChapterTabClickListener(VideoContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The loop starts at 1 because child 0 is the label; the tab at child i shows pager page i
		// - 1, so child 3 selects page 2.
		for (int i = 1; i < activity.chapterRadioGroup.getChildCount(); i++) {
			View localView = activity.chapterRadioGroup.getChildAt(i);
			if (localView != v) {
				((TextView) localView).setTextColor(activity.getResources().getColor(
						R.color.gray_54));
			} else {
				((TextView) localView).setTextColor(activity.getResources().getColor(
						R.color.black));
				activity.chapterPager.setCurrentItem(i - 1);
			}
		}
	}
}
