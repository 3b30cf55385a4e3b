/*
 * A compound view that inflates a layout holding an AutoFlingPager, a title TextView and a
 * GalleryIndicator inside a RelativeLayout strip. The pager, title, adapter and indicator fields
 * are package-visible so that PageChangeListener and AdapterObserver can move the indicator
 * selection and title when the page or the data changes. setAdapter has to come before setTitle
 * and before items are loaded, since the observer it registers is what resizes the indicator.
 * Starting and stopping the auto-fling is left to the caller.
 */
package cn.oblenex.template.view.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.hanjuheji.R;

public class Banner extends LinearLayout {
	AutoFlingPager pager;
	TextView title;
	BannerPagerAdapter<?> adapter;
	GalleryIndicator indicator;
	private RelativeLayout indicatorLayout;

	public Banner(Context context) {
		super(context);
		initViews(context);
	}

	public Banner(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		LayoutInflater.from(getContext()).inflate(R.layout.view_banner, this, true);
		pager = (AutoFlingPager) findViewById(R.id.pager_adbanner);
		pager.setOnPageChangeListener(createPageListener());
		// Pages slide over one second until setDuration picks another length.
		pager.setDuration(1000);
		indicator = (GalleryIndicator) findViewById(R.id.indicator);
		title = (TextView) findViewById(R.id.tv_title);
		indicatorLayout = (RelativeLayout) findViewById(R.id.indicator_layout);
	}

	private ViewPager.OnPageChangeListener createPageListener() {
		return new PageChangeListener(this);
	}

	public void startAutoFling() {
		pager.startAutoFling();
	}

	public void stopAutoFling() {
		pager.stopAutoFling();
	}

	/**
	 * Height is in dp and color is a packed color int; passing -1 for either leaves that property
	 * as it is, and a null alignment falls through to the right-aligned branch.
	 */
	public void applyIndicatorStyle(Alignment alignment, int height, int color) {
		int addRule;
		if (Alignment.LEFT == alignment) {
			addRule = RelativeLayout.ALIGN_PARENT_LEFT;
		} else if (Alignment.RIGHT == alignment) {
			addRule = RelativeLayout.ALIGN_PARENT_RIGHT;
		} else if (Alignment.CENTER == alignment) {
			addRule = RelativeLayout.CENTER_IN_PARENT;
		} else {
			addRule = RelativeLayout.ALIGN_PARENT_RIGHT;
		}
		int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100,
				title.getContext().getResources().getDisplayMetrics());
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(addRule, RelativeLayout.TRUE);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		indicator.setLayoutParams(layoutParams);
		if (height != -1) {
			// Converts dp to pixels, so 30 on a screen with density 2 gives 60 px.
			int height_dip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height,
					title.getContext().getResources().getDisplayMetrics());
			ViewGroup.LayoutParams indicatorLayoutParams = indicatorLayout.getLayoutParams();
			indicatorLayoutParams.height = height_dip;
		}
		if (color != -1) {
			indicatorLayout.setBackgroundColor(color);
		}
	}

	public void setAdapter(BannerPagerAdapter<?> adapter) {
		this.adapter = adapter;
		pager.setAdapter(this.adapter);
		// The observer keeps the indicator's dot count and the title in step whenever the adapter
		// calls notifyDataSetChanged.
		this.adapter.registerDataSetObserver(new AdapterObserver(this));
	}

	public void setDuration(int duration) {
		pager.setDuration(duration);
	}

	@Override
	public void setOnClickListener(OnClickListener listener) {
		// Forwarded to the pager, so the listener is attached there rather than to this
		// LinearLayout.
		pager.setOnClickListener(listener);
	}

	public void setTitle() {
		// getCount is Integer.MAX_VALUE once items exist and 0 for an empty list, so the first
		// item's title is shown only when there is data.
		if (adapter.getCount() > 0) {
			title.setText(adapter.getTitle(0));
		}
	}

	public void setTitleVisibility(int visibility) {
		title.setVisibility(visibility);
		// With the title hidden the indicator fills the strip's width; with it shown the indicator
		// goes back to the 100 dp that applyIndicatorStyle uses.
		ViewGroup.LayoutParams layoutParams = indicator.getLayoutParams();
		if (visibility == View.VISIBLE) {
			layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100,
					title.getContext().getResources().getDisplayMetrics());
		} else {
			layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		}
	}
}
