/*
 * Receives the related-video list and hands it to the activity, which rebuilds the related row
 * from it.
 */
package cn.oblenex.template.activity.video;

import cn.network.http.callback.RequestCallback;
import cn.oblenex.template.model.bean.VideoBrief;

import java.util.List;

class AllSeeListCallback extends RequestCallback<List<VideoBrief>> {
	final VideoContentActivity activity;
	AllSeeListCallback(VideoContentActivity activity){
		this.activity=activity;
	}
	@Override
	public void onSuccess(List<VideoBrief> entity) {
		activity.showAllSeeList(entity);
	}

}
