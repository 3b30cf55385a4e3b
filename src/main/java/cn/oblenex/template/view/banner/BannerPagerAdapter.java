/*
 * A PagerAdapter that shows a finite item list as an almost endless pager: positions run up to
 * Integer.MAX_VALUE and are folded back onto the list by modulo. destroyItem keeps removed views
 * in a queue, and instantiateView reuses them before it asks the subclass's createView for a new
 * one. bindView then fills the view with the item's data. Subclasses supply view creation, binding
 * and titles.
 */
package cn.oblenex.template.view.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class BannerPagerAdapter<T> extends PagerAdapter {
	protected List<T> items = new ArrayList<T>();
	private List<View> recycledViews = new LinkedList<View>();

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	public void setItems(List<T> items) {
		// A null or empty list is ignored, so the previous items and pages stay in place.
		if (items == null || items.isEmpty()) {
			return;
		}
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so new items
		// show at once.
		return POSITION_NONE;
	}

	public View instantiateView(ViewGroup view, final int position) {
		final int item_position = getDataCount() == 0 ? 0 : position % getDataCount();

		View convertView = null;
		if (recycledViews.size() == 0) {
			convertView = createView(view.getContext());
		} else {
			convertView = recycledViews.remove(0);
		}
		final T model = getItem(item_position);
		bindView(model, convertView, item_position);
		if (convertView != null) {
			view.addView(convertView);
		}
		return convertView;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		return instantiateView(container, position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
		recycledViews.add((View) object);
	}

	@Override
	public int getCount() {
		// A huge count lets the user swipe in both directions almost without end; no items, no pages.
		return items != null ? (items.isEmpty() ? 0 : Integer.MAX_VALUE) : 5;
	}

	public int getDataCount() {
		return items != null ? items.size() : 5;
	}

	public T getItem(int position) {
		return items != null ? items.get(position) : null;
	}

	public abstract View createView(Context parent);

	public abstract void bindView(final T model, View convertView, int item_position);

	public abstract String getTitle(int item_position);
}
