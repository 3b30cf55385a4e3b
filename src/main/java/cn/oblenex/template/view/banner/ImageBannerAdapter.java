/*
 * Banner adapter for ActorInfo records. Each page is a stretched ImageView whose picture
 * FinalBitmap loads from the item's pictureUrl, whose title is the item's appName, and whose taps
 * go to an ItemClickListener for that item.
 */
package cn.oblenex.template.view.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.oblenex.template.model.ActorInfo;

import net.tsz.afinal.FinalBitmap;

public class ImageBannerAdapter extends BannerPagerAdapter<ActorInfo> {
	private BannerCallback listener;
	private ActorInfo item;
	private FinalBitmap imageLoader;
	
	public ImageBannerAdapter(BannerCallback listener) {
		this.listener = listener;
	}
	
	@Override
	public View createView(Context context) {
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// The loader is made here, and instantiateView calls createView before the first bindView,
		// so the loader exists when binding starts.
		imageLoader = FinalBitmap.create(context);
		return imageView;
	}

	@Override
	public String getTitle(int position) {
		return getItem(position).appName;
	}

	@Override
	public void bindView(ActorInfo item, View view, int position) {
		this.item = item;
		ImageView imageView = (ImageView) view;
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setTag(item);
		imageView.setOnClickListener(new ItemClickListener(this, item));
		imageLoader.display(imageView, item.pictureUrl);
	}
}
