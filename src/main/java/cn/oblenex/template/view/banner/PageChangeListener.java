/*
 * Keeps the Banner's indicator and title on the item of the selected page, and stops the pager's
 * parent from taking over horizontal drags.
 */
package cn.oblenex.template.view.banner;

import android.os.Build;
import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	final Banner banner;

	PageChangeListener(Banner banner) {
		this.banner = banner;
	}

	@Override
	public void onPageSelected(int position) {
		if (banner.adapter != null) {
			// Folds the endless position onto the data, so page 7 with 3 items selects item 1.
			int item_position = position % banner.adapter.getDataCount();
			banner.indicator.setSeletion(item_position);
			banner.title.setText(banner.adapter.getTitle(item_position));
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
			banner.pager.getParent().requestDisallowInterceptTouchEvent(true);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Asked again at the start of each drag, since the request holds only for the current
		// gesture.
		if (state == ViewPager.SCROLL_STATE_DRAGGING) {
			banner.pager.getParent().requestDisallowInterceptTouchEvent(true);
		}
	}
}
