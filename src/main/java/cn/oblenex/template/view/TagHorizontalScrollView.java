/*
 * Keeps two edge shades in step with the scroll position of a horizontal tag row. setParam
 * supplies the row and the shades; before that, updateShades does nothing. Afterwards, every
 * scroll change and layout pass recomputes both shades.
 */
package cn.oblenex.template.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * A horizontal row of tags with a shade at each end that shows while more tags lie that way.
 */
public class TagHorizontalScrollView extends HorizontalScrollView {

	private LinearLayout content;
	private ImageView leftShade;
	private ImageView rightShade;

	public TagHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The content row and the two shades; the activity, screen width, "more" layout and column layout
	 * are the row's surroundings and are not changed here.
	 */
	public void setParam(Activity activity, int screenWidth, LinearLayout content, ImageView leftShade,
			ImageView rightShade, LinearLayout moreColumns, RelativeLayout columnLayout) {
		this.content = content;
		this.leftShade = leftShade;
		this.rightShade = rightShade;
		updateShades();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		updateShades();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		updateShades();
	}

	private void updateShades() {
		// Scroll and layout callbacks can run before setParam, while the shades are still null.
		if (content == null) {
			return;
		}
		// The left shade shows once the row has scrolled past its start.
		leftShade.setVisibility(getScrollX() > 0 ? View.VISIBLE : View.GONE);
		// The right shade shows while the row runs past the visible right edge. Example: a 900 px
		// row in a 600 px view, scrolled to 200, still has 100 px hidden.
		rightShade.setVisibility(content.getWidth() > getScrollX() + getWidth() ? View.VISIBLE : View.GONE);
	}
}
