/*
 * Drives the home screen end to end. A TagGroup with two tags goes into the launch intent, and the
 * test checks the tag row and waits for the video grid to fill. It then switches tag, taps a video
 * and reads the intent that would open its detail. The helpers tag and names build the input beans
 * and read the grid's adapter back into a list of names, so the assertions compare plain lists.
 * Each step waits on the grid's count before asserting, because the videos arrive asynchronously.
 */
package cn.oblenex.template.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.hanjuheji.R;
import cn.hanjuheji.StandIn;
import cn.oblenex.template.activity.video.VideoContentActivity;
import cn.oblenex.template.model.bean.Tag;
import cn.oblenex.template.model.bean.TagGroup;
import cn.oblenex.template.model.bean.VideoSummary;

/** Home: the tags passed in, the selected tag's videos from the stand-in server, a tap opens the detail. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * Builds a Tag with only its id and name set; every other field keeps its default.
	 */
	private static Tag tag(int id, String name) {
		Tag tag = new Tag();
		tag.tagId = id;
		tag.tagName = name;
		return tag;
	}

	/**
	 * Reads names through the adapter rather than the child views, so items that are not laid out
	 * on screen still count.
	 */
	private static List<String> names(GridView grid) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			names.add(((VideoSummary) grid.getAdapter().getItem(i)).videoName);
		}
		return names;
	}

	@Test
	public void showsTagsAndVideosAndOpensTheTappedVideo() throws Exception {
		StandIn.start();
		TagGroup group = new TagGroup();
		group.pname = "韩剧";
		group.tagList = new ArrayList<Tag>();
		group.tagList.add(tag(1, "爱情"));
		group.tagList.add(tag(3, "悬疑"));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
				.putExtra("ResponseTagEntity", group);
		MainActivity home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		LinearLayout tags = (LinearLayout) home.findViewById(R.id.ll_main_tags);
		// Child 1 shows the second tag added, so the row follows the order of tagList.
		assertEquals("悬疑", ((TextView) tags.getChildAt(1)).getText().toString());
		GridView grid = (GridView) home.findViewById(R.id.gv_main_videos);
		// Waits for any count above zero rather than an exact size; the list's contents are only
		// checked on the next line.
		StandIn.idleUntil(() -> grid.getAdapter().getCount() > 0);
		assertEquals(List.of("春日来信", "海边的厨房", "夜班列车"), names(grid));

		tags.getChildAt(1).performClick();
		// The grid still holds the three old items until the new reply lands, so the wait is on
		// the exact count 2 rather than on any change.
		StandIn.idleUntil(() -> grid.getAdapter().getCount() == 2);
		assertEquals(List.of("第七个房间", "夜班列车"), names(grid));

		// Position 1 of the second list is the video with id 105, which is passed on under the
		// extra key BaseVideoFragment.
		grid.performItemClick(null, 1, 1);
		Intent detail = shadowOf(home).getNextStartedActivity();
		assertEquals(VideoContentActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(105, ((VideoSummary) detail.getSerializableExtra("BaseVideoFragment")).videoId);
	}
}
