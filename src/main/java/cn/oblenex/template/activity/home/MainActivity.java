/*
 * Builds one clickable TextView tab for each Tag in the TagGroup passed in the intent, selects the
 * first tab, and fills the grid with that tag's first PAGE_SIZE videos. selectTag records
 * selectedTag before posting the request. TagVideosCallback compares its own index with
 * selectedTag, so a late reply for an earlier tag is dropped. videos is the single list shared
 * with VideoGridAdapter, and showVideos refills it in place.
 */
package cn.oblenex.template.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.hanjuheji.R;
import cn.oblenex.template.activity.video.VideoContentActivity;
import cn.oblenex.template.api.VideoApi;
import cn.oblenex.template.model.bean.Tag;
import cn.oblenex.template.model.bean.TagGroup;
import cn.oblenex.template.model.bean.VideoSummary;

/**
 * Home: the tags that the splash passed under "ResponseTagEntity", and the videos of the selected
 * tag; a tap on a video opens its detail with the VideoSummary under "BaseVideoFragment".
 */
public class MainActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Only the first page is requested: offset 0, size 30.
	 */
	static final int PAGE_SIZE = 30;

	TagGroup tagGroup;
	LinearLayout tagLayout;
	/**
	 * Stays -1 until a tag is selected. TagVideosCallback reads it to drop stale replies.
	 */
	int selectedTag = -1;
	/**
	 * Shared by reference with the adapter, so it is cleared and refilled rather than replaced.
	 */
	final List<VideoSummary> videos = new ArrayList<VideoSummary>();
	VideoGridAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		tagLayout = (LinearLayout) findViewById(R.id.ll_main_tags);
		GridView grid = (GridView) findViewById(R.id.gv_main_videos);
		adapter = new VideoGridAdapter(this, videos);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(this);
		tagGroup = (TagGroup) getIntent().getSerializableExtra("ResponseTagEntity");
		// With no tags the grid stays empty and no request is sent.
		if (tagGroup == null || tagGroup.tagList == null) {
			return;
		}
		if (tagGroup.pname != null) {
			((TextView) findViewById(R.id.tv_main_title)).setText(tagGroup.pname);
		}
		for (int i = 0; i < tagGroup.tagList.size(); i++) {
			TextView tab = new TextView(this);
			tab.setText(tagGroup.tagList.get(i).tagName);
			tab.setPadding(30, 10, 30, 10);
			tab.setGravity(android.view.Gravity.CENTER);
			// The tab's position in the row is stored as its tag, and onClick turns it back into
			// the index.
			tab.setTag(i);
			tab.setOnClickListener(this);
			tagLayout.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
		}
		if (tagGroup.tagList.size() > 0) {
			selectTag(0);
		}
	}

	/** Highlights the tag and loads its videos. */
	void selectTag(int index) {
		selectedTag = index;
		for (int i = 0; i < tagLayout.getChildCount(); i++) {
			TextView tab = (TextView) tagLayout.getChildAt(i);
			// Every tab is restyled on each selection, so exactly one tab appears selected.
			tab.setSelected(i == index);
			tab.setTextColor(getResources().getColor(
					i == index ? R.color.template_tag_selected : R.color.template_tag_normal));
		}
		Tag tag = tagGroup.tagList.get(index);
		// The callback keeps this index so that its reply can be checked against selectedTag when
		// it arrives.
		VideoApi.loadTagVideos(this, tag.tagId, 0, PAGE_SIZE, new TagVideosCallback(this, index));
	}

	void showVideos(List<VideoSummary> list) {
		videos.clear();
		videos.addAll(list);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View tab) {
		selectTag((Integer) tab.getTag());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, VideoContentActivity.class);
		Bundle bundle = new Bundle();
		// position indexes the same list the adapter shows, so the tapped video's summary goes to
		// the detail screen.
		bundle.putSerializable("BaseVideoFragment", videos.get(position));
		intent.putExtras(bundle);
		startActivity(intent);
	}
}
