/*
 * Tests VideoContentActivity, the detail screen, opened with a VideoSummary under
 * BaseVideoFragment. The open helper is shared with CommentSendTest and PlayVideoTest. It builds
 * the intent, sets the activity up and waits until videoDetail is filled and the related-videos
 * row has children. The tests cover the text fields, the related row, and the chapter tabs and
 * pager of a 45-volume video. They also cover a single-volume video and a launch without an extra.
 */
package cn.oblenex.template.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import cn.hanjuheji.StandIn;
import cn.oblenex.template.model.bean.VideoSummary;

/** The video detail screen against the stand-in server (videos 102: 45 volumes, 104: one volume). */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailScreenTest {

	@Before
	public void startServer() throws Exception {
		StandIn.start();
	}

	/**
	 * Opens the screen as on a device, where the first layout comes before the replies: the stand-in
	 * server holds them back until the activity is set up.
	 */
	static VideoContentActivity open(int videoId, String name) throws Exception {
		VideoSummary summary = new VideoSummary();
		summary.videoId = videoId;
		summary.videoName = name;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoContentActivity.class)
				.putExtra("BaseVideoFragment", summary);
		VideoContentActivity activity = StandIn.setUpBeforeReplies(Robolectric.buildActivity(VideoContentActivity.class, intent));
		// A null here shows that the first layout ran before the detail reply was applied.
		assertNull(activity.videoDetail);
		// Waits on both conditions, so callers can use the related row as well as the detail.
		StandIn.idleUntil(() -> activity.videoDetail != null && activity.columnRadioGroup.getChildCount() > 0);
		return activity;
	}

	private static String text(TextView view) {
		return view.getText().toString();
	}

	@Test
	public void showsTheDetailAndOpensRelatedVideos() throws Exception {
		VideoContentActivity activity = open(102, "海边的厨房");
		assertEquals("海边的厨房", text((TextView) activity.findViewById(cn.hanjuheji.R.id.tv_video_name)));
		assertEquals("主演: 李秀珍", text(activity.authorText));
		assertEquals("简介: 一家人经营一间海边小饭馆。", text(activity.descText));
		assertEquals("爱情 家庭", text(activity.typeText));
		// The label is the detail's comment count followed by a fixed suffix, and the list adapter
		// shows every comment.
		assertEquals(activity.videoDetail.commentList.size() + "条精彩评论", text(activity.commentCountText));
		assertEquals(activity.videoDetail.commentList.size(), activity.commentList.getAdapter().getCount());
		// each related video once in the row
		Set<String> related = new HashSet<String>();
		for (int i = 0; i < activity.columnRadioGroup.getChildCount(); i++) {
			assertTrue(related.add(text((TextView) activity.columnRadioGroup.getChildAt(i).findViewById(cn.hanjuheji.R.id.all_item_name))));
		}

		// Tapping a related video opens another VideoContentActivity, and the summary it carries
		// has the name shown on the tile.
		activity.columnRadioGroup.getChildAt(1).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoContentActivity.class.getName(), next.getComponent().getClassName());
		VideoSummary picked = (VideoSummary) next.getSerializableExtra("BaseVideoFragment");
		assertEquals(text((TextView) activity.columnRadioGroup.getChildAt(1).findViewById(cn.hanjuheji.R.id.all_item_name)),
				picked.videoName);
	}

	@Test
	public void chaptersArePagedWithRangeTabs() throws Exception {
		VideoContentActivity activity = open(102, "海边的厨房");
		// child 0 is the label, then one tab a page of 40 volumes
		assertEquals(3, activity.chapterRadioGroup.getChildCount());
		assertEquals("1~40", text((TextView) activity.chapterRadioGroup.getChildAt(1)));
		assertEquals("41~45", text((TextView) activity.chapterRadioGroup.getChildAt(2)));
		assertEquals(2, activity.chapterPager.getAdapter().getCount());

		activity.chapterRadioGroup.getChildAt(2).performClick();
		// A tab click moves the pager to that page and turns the tab black. The last page holds 45
		// - 40 = 5 volumes.
		assertEquals(1, activity.chapterPager.getCurrentItem());
		assertEquals(Color.BLACK, ((TextView) activity.chapterRadioGroup.getChildAt(2)).getCurrentTextColor());
		GridView lastPage = (GridView) activity.chapterPager.getChildAt(1);
		assertEquals(5, lastPage.getAdapter().getCount());

		// Moving the pager directly selects tab 1, makes it black and returns tab 2 to gray_54, so
		// tabs and pager stay in step in both directions.
		activity.chapterPager.setCurrentItem(0);
		assertTrue(activity.chapterRadioGroup.getChildAt(1).isSelected());
		assertEquals(Color.BLACK, ((TextView) activity.chapterRadioGroup.getChildAt(1)).getCurrentTextColor());
		assertEquals(activity.getResources().getColor(cn.hanjuheji.R.color.gray_54),
				((TextView) activity.chapterRadioGroup.getChildAt(2)).getCurrentTextColor());
	}

	@Test
	public void oneVolumeHasNoChapterPager() throws Exception {
		VideoContentActivity activity = open(104, "父亲的雨伞");
		// With one volume there is no pager adapter and no tabs, not even the label.
		assertNull(activity.chapterPager.getAdapter());
		assertEquals(0, activity.chapterRadioGroup.getChildCount());
	}

	@Test
	public void withoutExtraTheScreenStaysEmpty() {
		// Without an extra, setup still succeeds, but authorText and videoDetail stay null and the
		// title is empty.
		VideoContentActivity activity = Robolectric.buildActivity(VideoContentActivity.class).setup().get();
		assertNull(activity.authorText);
		assertNull(activity.videoDetail);
		assertEquals("", text((TextView) activity.findViewById(cn.hanjuheji.R.id.tv_video_title)));
	}
}
