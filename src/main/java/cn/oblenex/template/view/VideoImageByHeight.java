/*
 * ImageView that takes its width from its measured height, at a 3:4 ratio.
 */
package cn.oblenex.template.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A poster image whose width follows its height (3:4).
 */
public class VideoImageByHeight extends ImageView {

	public VideoImageByHeight(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int height = getMeasuredHeight();
		// Uses integer math, so a height of 200 gives a width of 150; the width the parent offered
		// is ignored.
		setMeasuredDimension(height * 3 / 4, height);
	}
}
