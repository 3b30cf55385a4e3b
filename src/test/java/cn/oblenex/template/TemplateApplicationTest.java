/*
 * Checks that a video detail reply with a code other than 0 reaches onSuccess as null and shows
 * the code in a toast. The results list lets the test wait for the asynchronous callback.
 */
package cn.oblenex.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.hanjuheji.StandIn;
import cn.network.http.callback.RequestCallback;
import cn.oblenex.template.api.VideoApi;
import cn.oblenex.template.model.bean.VideoDetail;

/** The application sets up the API's reply parsing: a code other than 0 gives a toast and null. */
@RunWith(RobolectricTestRunner.class)
public class TemplateApplicationTest {

	private final List<VideoDetail> results = new ArrayList<VideoDetail>();

	@Before
	public void startServer() throws Exception {
		StandIn.start();
	}

	private void loadDetail(int videoId) throws InterruptedException {
		Application app = RuntimeEnvironment.getApplication();
		// Fails early unless Robolectric made the app's own application class, whose setup is what
		// this test checks.
		assertTrue(app instanceof VideoTemplateApplication);
		VideoApi.loadDetail(app, videoId, new RequestCallback<VideoDetail>() {
			@Override
			public void onSuccess(VideoDetail result) {
				results.add(result);
			}
		});
		// Idles the main looper until onSuccess has run once, failing after ten seconds.
		StandIn.idleUntil(() -> !results.isEmpty());
	}

	@Test
	public void otherCodeShowsToastAndGivesNull() throws Exception {
		// The server's reply for this id carries code 1, as the toast text checked below shows.
		loadDetail(999);
		// onSuccess is called with null rather than skipped, so results holds a single null entry.
		assertNull(results.get(0));
		assertEquals("错误代码:1", ShadowToast.getTextOfLatestToast());
	}
}
