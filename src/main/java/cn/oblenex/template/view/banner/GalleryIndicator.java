/*
 * A row of page dots that Banner keeps in step with the pager. The style comes from XML
 * attributes: style 0 draws two bitmaps picked by the static drawable ids. Any other style draws
 * circles in the configured colors, and style 1 outlines the unselected ones. onMeasure sizes the
 * view to fit count dots of the given radius and spacing unless the spec is exact, and onDraw
 * centers that row horizontally. setCount resets the selection to 0, and setSeletion clamps its
 * index into the current count.
 */
package cn.oblenex.template.view.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.hanjuheji.R;

public class GalleryIndicator extends View {
	/**
	 * Static, so setDrawable changes the images for every indicator built afterwards; indicators
	 * that have already decoded their bitmaps keep them.
	 */
	private static int normalDrawable = R.drawable.ic_gallery_indicator_normal;
	private static int pressDrawable = R.drawable.ic_gallery_indicator_press;

	private int style = 0;

	private int count;
	private float spacing;
	private float radius;
	private Bitmap normalBitmap;
	private Bitmap pressBitmap;

	private int selectedColor;
	private int unselectedColor;

	private int selection = 0;

	private Paint paint = new Paint();

	public GalleryIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GalleryIndicator);

		style = a.getInt(R.styleable.GalleryIndicator_indicatorStyle, 0);
		if (style == 0) {
			normalBitmap = BitmapFactory.decodeResource(context.getResources(), normalDrawable);
			pressBitmap = BitmapFactory.decodeResource(context.getResources(), pressDrawable);
			// Integer division comes first, so a 13 px bitmap gives a radius of 6.
			radius = normalBitmap.getHeight() / 2;
		} else {
			radius = a.getDimension(R.styleable.GalleryIndicator_indicatorRadius, 3F);
			selectedColor = a.getColor(R.styleable.GalleryIndicator_indicatorSelectedColor, Color.BLACK);
			unselectedColor = a.getColor(R.styleable.GalleryIndicator_indicatorUnselectedColor, Color.WHITE);
		}

		count = a.getInteger(R.styleable.GalleryIndicator_indicatorCount, 0);
		spacing = a.getDimension(R.styleable.GalleryIndicator_indicatorSpacing, 8.0F);
		a.recycle();
	}

	private int measureWidth(int measureSpec) {
		int result;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			result = 1;
			// Compound assignment truncates the float sum: 3 dots, radius 4, spacing 8, no padding
			// gives 1 + 24 + 16 = 41.
			result += getPaddingLeft() + getPaddingRight() + count * 2 * radius + (count - 1) * spacing;
			// AT_MOST caps the content width at the size on offer.
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return result;
	}

	private int measureHeight(int measureSpec) {
		int result;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			result = 1;
			// The height fits one dot, so radius 4 with no padding gives 1 + 8 = 9.
			result += getPaddingTop() + getPaddingBottom() + 2 * radius;
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return result;
	}

	public static void setDrawable(int normal, int pressed) {
		normalDrawable = normal;
		pressDrawable = pressed;
	}

	public int getCount() {
		return count;
	}

	public int getSeletion() {
		return selection;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setAntiAlias(true);
		// Centers the row: at width 100, three dots of radius 4 with spacing 8 span 40, which puts
		// the left edge at (100 - 40) / 2 = 30.
		float left = (getWidth() - (radius * 2 * count + spacing * (count - 1))) / 2;
		float top = 0;
		for (int i = 0; i < count; i++) {
			float x = getPaddingLeft() + left + i * (spacing + radius + radius);
			// Bitmaps hang from the top padding, while the circles below are centered on the
			// view's height.
			float y = getPaddingTop() + top;
			if (style == 0) {
				if (i == selection) {
					canvas.drawBitmap(pressBitmap, x, y, paint);
				} else {
					canvas.drawBitmap(normalBitmap, x, y, paint);
				}
			} else {
				if (i == selection) {
					paint.setColor(selectedColor);
					paint.setStyle(Paint.Style.FILL);
				} else {
					paint.setColor(unselectedColor);
					if (style == 1) {
						paint.setStyle(Paint.Style.STROKE);
					} else {
						paint.setStyle(Paint.Style.FILL);
					}
				}
				// Each center sits one radius right of its dot's left edge, and with radius 4 and
				// spacing 8 neighboring centers are 16 px apart.
				canvas.drawCircle(getPaddingLeft() + left + radius + i * (spacing + radius + radius), getHeight() / 2,
						radius, paint);
			}
		}
	}

	@Override
	protected void onMeasure(int w, int h) {
		setMeasuredDimension(measureWidth(w), measureHeight(h));
	}

	public void setCount(int newCount) {
		count = newCount;
		selection = 0;
		invalidate();
	}

	public void setSeletion(int newSelectedIndex) {
		// Clamps into 0..count-1, so with 5 dots 7 becomes 4 and -2 becomes 0; with no dots the
		// result is 0.
		selection = Math.max(Math.min(newSelectedIndex, count - 1), 0);
		invalidate();
	}
}
