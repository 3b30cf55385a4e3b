/*
 * A click listener bound to one ActorInfo that passes the clicked view's context and that item to
 * ClickHandler.handleClick.
 */
package cn.oblenex.template.view.banner;

import android.view.View;

import cn.oblenex.template.model.ActorInfo;

class ItemClickListener implements View.OnClickListener {
	final ImageBannerAdapter adapter;
	final ActorInfo item;

	ItemClickListener(ImageBannerAdapter adapter, ActorInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		com.lostip.sdk.custom.ClickHandler.handleClick(v.getContext(), item);
	}
}
