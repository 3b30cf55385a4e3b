/*
 * Tests PlayVideoActivity, which takes the page url from the url extra and loads an HTML string
 * with an iframe into webView. The play helper starts the activity fully set up. The detail screen
 * reaches the player through its play button and through a chapter tile. The timeout test drives
 * the WebViewClient by hand with a short timeoutMillis. The fullscreen test drives the
 * WebChromeClient's show and hide of a custom view and checks the orientation and which container
 * is visible.
 */
package cn.oblenex.template.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Timer;
import java.util.TimerTask;

import cn.hanjuheji.StandIn;

/** Playing: from the detail screen into PlayVideoActivity, its iframe page, timeout and fullscreen. */
@RunWith(RobolectricTestRunner.class)
public class PlayVideoTest {

	@Before
	public void startServer() throws Exception {
		StandIn.start();
	}

	private static PlayVideoActivity play(String url) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class).putExtra("url", url);
		return Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
	}

	@Test
	public void playButtonAndChapterOpenThePlayer() throws Exception {
		VideoContentActivity detail = VideoDetailScreenTest.open(102, "海边的厨房");
		detail.playButton.performClick();
		Intent first = shadowOf(detail).getNextStartedActivity();
		assertEquals(PlayVideoActivity.class.getName(), first.getComponent().getClassName());
		// The play button passes the first volume's url.
		assertEquals(detail.videoDetail.volumesUrl.get(0).url, first.getStringExtra("url"));
		// the analytics stand-in hears the event
		assertTrue(ShadowLog.getLogsForTag("TCAgent").stream().anyMatch(l -> l.msg.equals("event label_video_play")));

		// Chapter page 1 is the second page of 40 volumes, so tile 2 on it is volume index 42 (40
		// + 2).
		GridView secondPage = (GridView) detail.chapterPager.getChildAt(1);
		// The tile is taken from the adapter directly, so it exists whether or not the page has
		// been drawn.
		View chapter = secondPage.getAdapter().getView(2, null, secondPage);
		chapter.findViewById(cn.hanjuheji.R.id.tv_chapter).performClick();
		String url = shadowOf(detail).getNextStartedActivity().getStringExtra("url");
		assertEquals(detail.videoDetail.volumesUrl.get(42).url, url);

		PlayVideoActivity player = play(url);
		// Reads back the HTML given to the WebView and checks that the iframe's src is exactly the
		// chosen url.
		String html = shadowOf(player.webView).getLastLoadData().data;
		assertTrue(html, html.contains("<iframe src=\"" + url + "\""));
	}

	@Test
	public void noUrlBindsNothing() {
		// With a null url the activity leaves webView unset.
		assertNull(play(null).webView);
	}

	@Test
	public void loadTimeoutShowsToastAndCloses() throws Exception {
		PlayVideoActivity player = play("http://127.0.0.1:18080/files/play.html");
		// Set after setup but before onPageStarted, so the timer started for the page uses 50 ms.
		player.timeoutMillis = 50;
		WebViewClient client = shadowOf(player.webView).getWebViewClient();
		client.onPageStarted(player.webView, "about:blank", null);
		// Keeps the first page's timer so the test can check it was cancelled.
		Timer first = player.timeoutTimer;
		// a redirect starts the next page before the first finished: the first page's timer stops
		client.onPageStarted(player.webView, "about:blank", null);
		// A cancelled java.util.Timer throws IllegalStateException on schedule, which proves the
		// first timer was cancelled rather than left to fire.
		assertThrows(IllegalStateException.class, () -> first.schedule(new TimerTask() {
			@Override
			public void run() {
			}
		}, 0));
		// The second page's timer still fires after 50 ms and closes the activity with the timeout
		// toast.
		StandIn.idleUntil(player::isFinishing);
		assertEquals("超时啦,重新播放试试吧~", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void fullscreenVideoTurnsToLandscapeAndBack() {
		PlayVideoActivity player = play("http://127.0.0.1:18080/files/play.html");
		WebChromeClient chrome = shadowOf(player.webView).getWebChromeClient();
		boolean[] hidden = new boolean[1];
		View video = new View(player);
		// The callback records that the activity asked for fullscreen to end when the view is
		// hidden.
		chrome.onShowCustomView(video, () -> hidden[0] = true);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
		// The video view becomes the fullscreen container's only child, while mainContainer is
		// hidden with INVISIBLE rather than GONE.
		assertEquals(video, player.fullscreenContainer.getChildAt(0));
		assertEquals(View.INVISIBLE, player.mainContainer.getVisibility());

		chrome.onHideCustomView();
		// Hiding reverses all three changes: portrait orientation, an empty fullscreen container
		// and a visible mainContainer.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
		assertEquals(0, player.fullscreenContainer.getChildCount());
		assertEquals(View.VISIBLE, player.mainContainer.getVisibility());
		assertTrue(hidden[0]);
	}
}
