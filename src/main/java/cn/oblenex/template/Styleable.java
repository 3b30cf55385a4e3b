package cn.oblenex.template;

import cn.hanjuheji.R;

/**
 * Attribute arrays that the template's views read by index.
 */
public final class Styleable {

	/** 0 count, 1 spacing, 3 selected colour, 4 unselected colour, 5 radius, 6 style (res/values/attrs.xml). */
	public static final int[] GalleryIndicator = R.styleable.GalleryIndicator;

	private Styleable() {
	}
}
