/*
 * Delivers one tag's video list to MainActivity, tied to the tab index the request was made for.
 */
package cn.oblenex.template.activity.home;

import java.util.List;

import cn.network.http.callback.RequestCallback;
import cn.oblenex.template.model.bean.VideoSummary;

/**
 * Shows the videos of a tag, unless another tag was selected meanwhile; a null result changes nothing.
 */
class TagVideosCallback extends RequestCallback<List<VideoSummary>> {
	final MainActivity activity;
	final int tagIndex;

	TagVideosCallback(MainActivity activity, int tagIndex) {
		this.activity = activity;
		this.tagIndex = tagIndex;
	}

	@Override
	public void onSuccess(List<VideoSummary> list) {
		// Example: tab 1 is selected, then tab 2 before tab 1's reply arrives. tagIndex 1 no
		// longer equals selectedTag 2, so that reply is ignored.
		if (list != null && tagIndex == activity.selectedTag) {
			activity.showVideos(list);
		}
	}
}
