/*
 * Exercises the user center's reusable views inside a bare FragmentActivity rather than
 * UserCenterActivity. FragmentHostTabGroup must switch fragments by hiding and showing them.
 * TabFragmentStateAdapter must save and restore its pages. SwipeLayout must turn synthetic touch
 * events into click, double-click and long-press callbacks. DownloadNotification must drive a
 * DownloadController until the file is fetched and an install intent is started. Touch timing
 * relies on Robolectric's paused main looper, whose fake clock is advanced with idleFor between
 * events.
 */
package cn.zalvovo.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.hanjuheji.StandIn;
import cn.zalvovo.usercenter.download.DownloadNotification;
import cn.zalvovo.usercenter.fragment.collection.NewsItemFragment;
import cn.zalvovo.usercenter.fragment.collection.PicsItemFragment;
import cn.zalvovo.usercenter.netroid.d.DownloadController;
import cn.zalvovo.usercenter.view.superrecyclerview.swipe.SwipeLayout;
import cn.zalvovo.usercenter.view.tabs.FragmentHostTabGroup;
import cn.zalvovo.usercenter.view.tabs.TabFragmentStateAdapter;

/** The views the user center offers to callers: tab groups, the swipe row and the download notification. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserCenterViewsTest {

	/**
	 * A field initializer builds a new activity for every test method, since JUnit creates a fresh
	 * test instance per method.
	 */
	private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

	@Test
	public void hostTabGroupHidesTheOldTabAndShowsOrCreatesTheNew() {
		FragmentHostTabGroup group = new FragmentHostTabGroup(activity, null);
		activity.setContentView(group);
		// setup needs a container id for its fragment transactions; a generated id cannot clash
		// with an existing one.
		group.setup(View.generateViewId());
		group.addTab("news", NewsItemFragment.class, null);
		group.addTab("pics", PicsItemFragment.class, null);
		// Selecting tab 0 adds the news fragment; executePendingTransactions runs the commit at
		// once so findFragmentByTag can see it.
		group.setCurrentTab(0);
		activity.getSupportFragmentManager().executePendingTransactions();
		// Tapping the second tab must hide news rather than remove it, and must create pics under
		// its own tag.
		group.getTabWidgetBar().getChildAt(1).performClick();
		activity.getSupportFragmentManager().executePendingTransactions();
		Fragment news = activity.getSupportFragmentManager().findFragmentByTag("news");
		Fragment pics = activity.getSupportFragmentManager().findFragmentByTag("pics");
		assertTrue(news.isHidden());
		assertTrue(pics instanceof PicsItemFragment && pics.isVisible());
		assertTrue(group.getTabWidgetBar().getChildAt(1).isSelected());

		// Returning to tab 0 must show the same news instance again, found by its tag, not create
		// another.
		group.setCurrentTab(0);
		activity.getSupportFragmentManager().executePendingTransactions();
		assertSame(news, activity.getSupportFragmentManager().findFragmentByTag("news"));
		assertTrue(news.isVisible());
		assertTrue(pics.isHidden());
	}

	@Test
	public void tabAdapterRestoresLiveFragmentsAndSavedStates() {
		FrameLayout container = new FrameLayout(activity);
		// Fragments instantiated into the container are attached by its id, so it needs one and
		// must be in the activity's hierarchy.
		container.setId(View.generateViewId());
		activity.setContentView(container);
		TabFragmentStateAdapter adapter = newsAdapter();
		// Pages 0 and 2 are instantiated and page 0 is then destroyed, so the saved state holds a
		// still-added fragment at 2 and only a saved fragment state at 0.
		Object first = adapter.instantiateItem(container, 0);
		Object third = adapter.instantiateItem(container, 2);
		adapter.finishUpdate(container);
		adapter.destroyItem(container, 0, first);
		adapter.finishUpdate(container);
		Parcelable state = adapter.saveState();

		TabFragmentStateAdapter restored = newsAdapter();
		// A second adapter on the same FragmentManager restores that state. getFragment(2) must
		// return the still-added fragment, position 0 has none, and instantiateItem for 0 must
		// build a new object.
		restored.restoreState(state, getClass().getClassLoader());
		assertSame(third, restored.getFragment(2));
		assertNull(restored.getFragment(0));
		assertNotSame(first, restored.instantiateItem(container, 0));
	}

	private TabFragmentStateAdapter newsAdapter() {
		// Every getItem call returns a new NewsItemFragment, so identity checks show whether a
		// fragment was reused or rebuilt.
		return new TabFragmentStateAdapter(activity.getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return new NewsItemFragment();
			}

			@Override
			public int getCount() {
				return 3;
			}
		};
	}

	@Test
	public void swipeLayoutTapsDoubleTapsAndLongPresses() {
		SwipeLayout swipe = new SwipeLayout(activity, null);
		final List<String> events = new ArrayList<>();
		FrameLayout bottom = new FrameLayout(activity);
		FrameLayout surface = new FrameLayout(activity);
		// The bottom view is 100 wide at the right edge and the surface covers the whole 300-wide
		// row, so x=250 lies over both and x=50 only over the surface.
		swipe.addView(bottom, new FrameLayout.LayoutParams(100, 100, android.view.Gravity.RIGHT));
		swipe.addView(surface, new FrameLayout.LayoutParams(300, 100));
		activity.setContentView(swipe, new ViewGroup.LayoutParams(300, 100));
		// Measured and laid out by hand so the children have bounds before any touch arrives.
		swipe.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
		swipe.layout(0, 0, 300, 100);
		surface.setOnClickListener(v -> events.add("surface click"));
		bottom.setOnClickListener(v -> events.add("bottom click"));
		swipe.setOnLongClickListener(v -> events.add("long press"));
		swipe.setOnDoubleClickListener((layout, onSurface) -> events.add("double " + onSurface));

		// Trace: one tap at 50 followed by a full second becomes a single surface click. Two taps
		// at 250 about 100 ms apart become one double-click with onSurface false, and two at 50
		// one with onSurface true, with no single clicks for any of those four taps. Holding down
		// for two seconds gives the long press.
		tap(swipe, 50);
		// A second of fake time lets the lone tap resolve as a click before the next taps start.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		tap(swipe, 250);
		tap(swipe, 250);
		tap(swipe, 50);
		tap(swipe, 50);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		touch(swipe, MotionEvent.ACTION_DOWN, 50);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		touch(swipe, MotionEvent.ACTION_UP, 50);
		assertEquals("[surface click, double false, double true, long press]", events.toString());
	}

	private static void tap(View view, float x) {
		touch(view, MotionEvent.ACTION_DOWN, x);
		// Down and up are each followed by 50 ms of looper time, so consecutive taps are 100 ms
		// apart.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		touch(view, MotionEvent.ACTION_UP, x);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	private static void touch(View view, int action, float x) {
		// Each event uses the current fake uptime as both down time and event time, with y fixed
		// at 50, the middle of the 100-high row.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 50, 0));
	}

	@Test
	public void downloadNotificationEndsWithInstallIntent() throws Exception {
		StandIn.start();
		DownloadNotification notification = new DownloadNotification(
				"http://127.0.0.1:18080/files/usercenter/app.apk", "app.apk",
				"http://127.0.0.1:18080/files/usercenter/icon.png", activity);
		DownloadController loader = new DownloadController(notification);
		// The notification and the controller are wired to each other before start is called.
		notification.loader = loader;
		loader.start();
		// Waits until the controller leaves RUNNING, whether it finished or failed; the assertions
		// below tell which.
		StandIn.idleUntil(() -> loader.getState() != DownloadController.RUNNING);

		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification shown = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("下载完成", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertNotNull(shown.contentIntent);
		// Completion also starts the install activity, which the activity's shadow records.
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		File apk = new File(install.getData().getPath());
		// The downloaded file must have the byte count of its source in the server's data folder,
		// a path relative to the directory the tests run in.
		assertEquals(new File("stubs/server/data/files/usercenter/app.apk").length(), apk.length());
	}
}
