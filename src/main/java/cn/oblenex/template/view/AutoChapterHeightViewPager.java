/*
 * ViewPager whose height is set from a row count through setLines instead of being measured from
 * its pages.
 */
package cn.oblenex.template.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Chapter pager whose height is a number of chapter-grid rows (layout item_chapter_url).
 */
public class AutoChapterHeightViewPager extends ViewPager {

	/** One grid row: the item's height plus the grid's vertical spacing, in dp. */
	private static final int ROW_HEIGHT_DP = 44;

	public AutoChapterHeightViewPager(Context context) {
		super(context);
	}

	public AutoChapterHeightViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setLines(int lines) {
		ViewGroup.LayoutParams params = getLayoutParams();
		// Rows times 44 dp, converted to pixels and rounded: 3 lines at density 2.0 give 264 px.
		// getLayoutParams must already be set, so call this after the view is inflated into a
		// parent.
		params.height = (int) (lines * ROW_HEIGHT_DP * getResources().getDisplayMetrics().density + 0.5f);
		setLayoutParams(params);
	}
}
