/*
 * Tests sending comments on VideoContentActivity, opened through VideoDetailScreenTest.open. The
 * send helper types the text, taps btn_comment and waits until the count label reads the expected
 * total, then checks that the input was cleared. The label is the only sign that a send has
 * completed, so each send waits on it before the next one starts. The second test shows that an
 * empty input sends nothing and the label keeps its no-comment text.
 */
package cn.oblenex.template.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.hanjuheji.StandIn;
import cn.oblenex.template.model.bean.CommentData;

/** Sending a comment from the detail screen: the newest comment comes first, the count follows. */
@RunWith(RobolectricTestRunner.class)
public class CommentSendTest {

	@Before
	public void startServer() throws Exception {
		StandIn.start();
	}

	private static String comment(VideoContentActivity activity, int position) {
		// Reads the comment through the adapter; position 0 is the top of the list.
		return ((CommentData) activity.commentList.getAdapter().getItem(position)).content;
	}

	private static void send(VideoContentActivity activity, String text, int expectedCount) throws InterruptedException {
		activity.commentInput.setText(text);
		activity.findViewById(cn.hanjuheji.R.id.btn_comment).performClick();
		// The label is the count followed by a fixed suffix. With two existing comments, the first
		// send waits for "3条精彩评论".
		StandIn.idleUntil(() -> (expectedCount + "条精彩评论").equals(activity.commentCountText.getText().toString()));
		assertEquals("", activity.commentInput.getText().toString());
	}

	@Test
	public void sentCommentsComeFirst() throws Exception {
		// video 101 has the comments 很好看, 第二集最好 (newest last); the screen shows the newest first
		VideoContentActivity activity = VideoDetailScreenTest.open(101, "春日来信");
		int count = activity.commentList.getAdapter().getCount();
		assertEquals("第二集最好", comment(activity, 0));

		send(activity, "第一条新评论", count + 1);
		send(activity, "第二条新评论", count + 2);
		assertEquals("第二条新评论", comment(activity, 0));
		assertEquals("第一条新评论", comment(activity, 1));
		assertEquals("第二集最好", comment(activity, 2));
		assertEquals("很好看", comment(activity, 3));
	}

	@Test
	public void emptyInputSendsNothing() throws Exception {
		VideoContentActivity activity = VideoDetailScreenTest.open(105, "夜班列车");
		activity.findViewById(cn.hanjuheji.R.id.btn_comment).performClick();
		// long enough for a reply to arrive, had anything been sent
		long until = System.currentTimeMillis() + 1000;
		// When nothing is sent there is no event to wait on, so the wait is on wall-clock time,
		// polled through idleUntil.
		StandIn.idleUntil(() -> System.currentTimeMillis() > until);
		assertNull(ShadowToast.getLatestToast());
		// Video 105 starts with no comments, so the label still shows the empty text rather than a
		// count.
		assertEquals("暂无评论", activity.commentCountText.getText().toString());
	}
}
