/*
 * Click handler for one related-video item: it finds the clicked view's position among the related
 * row's children and opens that video's detail page.
 */
package cn.oblenex.template.activity.video;

import android.util.Log;
import android.view.View;

import cn.oblenex.template.model.bean.VideoBrief;
import cn.oblenex.template.model.bean.VideoSummary;

import java.util.List;

class AllSeeItemClickListener implements View.OnClickListener {
	final VideoContentActivity activity;
	final List<VideoBrief> list;

	AllSeeItemClickListener(VideoContentActivity activity,List<VideoBrief> list) {
		this.activity = activity;
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		// Child i maps to list entry i because showAllSeeList adds item i at index i; a view not
		// in the row matches nothing, so nothing opens.
		for (int i = 0; i < activity.columnRadioGroup.getChildCount(); i++) {
			View localView = activity.columnRadioGroup.getChildAt(i);
			if (localView == v) {
				// Only id, name, thumbnail and type are copied into the summary passed on.
				VideoSummary entity = new VideoSummary();
				entity.videoId = list.get(i).videoId;
				entity.videoName = list.get(i).videoName;
				entity.thumbnail = list.get(i).thumbnail;
				entity.type = list.get(i).type;
				Log.i("play_url", "" + list.get(i).videoId);
				activity.startVideoDetail(entity);
			}
		}
	}

}
