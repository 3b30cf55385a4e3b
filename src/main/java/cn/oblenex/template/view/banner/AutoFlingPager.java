/*
 * A ViewPager that advances itself on a timer. startAutoFling posts a delayed message to a
 * PagerHandler, which calls advancePage and then reposts. Pages keep moving every interval
 * milliseconds until stopAutoFling removes the pending message. setDuration uses reflection to
 * swap in a FlingScroller so that page switches slide more slowly. advancePage assumes the adapter
 * is a BannerPagerAdapter.
 */
package cn.oblenex.template.view.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.lang.reflect.Field;

@SuppressLint("ClickableViewAccessibility") 
public class AutoFlingPager extends ViewPager {
	private final int pageOffset = 0;
	private Handler handler;
	private int interval = 4000;

	public AutoFlingPager(Context context) {
		super(context);
	}

	public AutoFlingPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@SuppressLint("ClickableViewAccessibility") 
	final void advancePage() {
		BannerPagerAdapter<?> adapter = (BannerPagerAdapter<?>) getAdapter();
		if (adapter.getDataCount() > 0) {
			int currentItem = getCurrentItem();
			// The step is (1 + pageOffset) mod the data count, so with 3 items the pager moves one
			// page, but with a single item the step is 0 and the pager stays put.
			setCurrentItem(currentItem + (1 + pageOffset) % adapter.getDataCount());
		}
	}

	@SuppressLint("HandlerLeak")
	public void startAutoFling() {
		// Clearing first keeps at most one message queued, so repeated calls restart the delay
		// instead of stacking ticks.
		stopAutoFling();
		if (handler == null) {
			handler = new PagerHandler(this);
		}
		Message msg = handler.obtainMessage(0);
		handler.sendMessageDelayed(msg, interval);
	}

	public void stopAutoFling() {
		if (handler != null) {
			handler.removeMessages(0);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Any other action stops the timer, so it stays paused for the whole gesture; a gesture
		// that a parent takes over ends in a cancel, which restarts it too.
		if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			startAutoFling();
		} else {
			stopAutoFling();
		}
		return super.onTouchEvent(ev);
	}

	public void setAutoFlingTime(int time) {
		this.interval = time;
	}

	public void setDuration(int duration) {
		try {
			// replaces the pager's internal scroller to control the page switch duration
			Field scroller = ViewPager.class.getDeclaredField("mScroller");
			scroller.setAccessible(true);
			FlingScroller mScroller = new FlingScroller(getContext());
			mScroller.setDuration(duration);
			scroller.set(this, mScroller);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}
}
