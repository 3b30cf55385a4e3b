/*
 * Tests the ad banner on VideoContentActivity for video 103. It waits until smart_banner gets its
 * child, then checks the first ad's title and a three-dot indicator. It taps the page whose tag
 * matches the shown title. It then advances the looper to see the banner move on by itself, stay
 * put while paused and move again after resume.
 */
package cn.oblenex.template.activity.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lostip.sdk.custom.CustomBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.hanjuheji.R;
import cn.hanjuheji.StandIn;
import cn.oblenex.template.model.bean.VideoSummary;
import cn.oblenex.template.view.banner.GalleryIndicator;

/** The settings reply has is_show 1: the detail screen shows the ad stand-in's ads in a banner. */
@RunWith(RobolectricTestRunner.class)
public class SmartBannerTest {

	@Before
	public void startServer() throws Exception {
		StandIn.start();
	}

	private static void waitFling() {
		// In every use below, this 4100 ms advance moves the banner by exactly one ad.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
	}

	@Test
	public void bannerShowsAdsFlingsAndHandsTapsOn() throws Exception {
		VideoSummary summary = new VideoSummary();
		summary.videoId = 103;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoContentActivity.class)
				.putExtra("BaseVideoFragment", summary);
		ActivityController<VideoContentActivity> controller = Robolectric.buildActivity(VideoContentActivity.class, intent)
				.setup();
		VideoContentActivity activity = controller.get();
		ViewGroup holder = (ViewGroup) activity.findViewById(R.id.smart_banner);
		StandIn.idleUntil(() -> holder.getChildCount() > 0);
		TextView title = (TextView) holder.findViewById(R.id.tv_title);
		GalleryIndicator indicator = (GalleryIndicator) holder.findViewById(R.id.indicator);
		ViewGroup pager = (ViewGroup) holder.findViewById(R.id.pager_adbanner);
		assertEquals("Ad one: orange", title.getText().toString());
		assertEquals(3, indicator.getCount());

		// The pager holds more than one page at a time, so the page for the shown ad is found
		// through its CustomBean tag rather than by index.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			if (((CustomBean) page.getTag()).appName.equals(title.getText().toString())) {
				page.performClick();
			}
		}
		// The tap shows the ad's appName as a toast.
		assertEquals("Ad one: orange", ShadowToast.getTextOfLatestToast());

		waitFling();
		assertEquals("Ad two: blue", title.getText().toString());
		// The indicator's selection is the ad's index among the three.
		assertEquals(1, indicator.getSeletion());

		// While paused there is no automatic move: after the same wait the title is unchanged.
		controller.pause();
		waitFling();
		assertEquals("Ad two: blue", title.getText().toString());
		controller.resume();
		waitFling();
		// After resume, one more wait moves the banner to the third ad, index 2.
		assertEquals("Ad three: green", title.getText().toString());
		assertEquals(2, indicator.getSeletion());
	}
}
