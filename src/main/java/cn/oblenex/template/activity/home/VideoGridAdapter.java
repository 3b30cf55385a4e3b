/*
 * Adapts MainActivity's videos list to the home grid, reusing recycled rows and finding their
 * child views through ViewHolderUtil's per-row cache.
 */
package cn.oblenex.template.activity.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import cn.hanjuheji.R;
import cn.oblenex.template.f.UiUtils;
import cn.oblenex.template.f.ViewHolderUtil;
import cn.oblenex.template.model.bean.VideoSummary;

/**
 * The home grid: one item_allsee row a video (thumbnail and name).
 */
class VideoGridAdapter extends BaseAdapter {
	final MainActivity activity;
	final List<VideoSummary> videos;

	VideoGridAdapter(MainActivity activity, List<VideoSummary> videos) {
		this.activity = activity;
		this.videos = videos;
	}

	@Override
	public int getCount() {
		return videos.size();
	}

	@Override
	public Object getItem(int position) {
		return videos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, since the list has no stable ids.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A recycled row is reused as it is; only a new row is inflated, and its tag later holds
		// the ViewHolderUtil cache.
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.item_allsee, parent, false);
		}
		VideoSummary video = videos.get(position);
		((TextView) ViewHolderUtil.findView(view, R.id.all_item_name)).setText(video.videoName);
		// Loads the video's thumbnail URL into the recycled image view, replacing whatever the row
		// showed before.
		UiUtils.loadImage(activity, ViewHolderUtil.findView(view, R.id.img_all_item), video.thumbnail);
		return view;
	}
}
