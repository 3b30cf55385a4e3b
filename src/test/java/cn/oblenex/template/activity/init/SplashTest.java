/*
 * Tests InitActivity, the splash. With the network up, it starts MainActivity carrying the
 * TagGroup once the replies are in and minDisplay milliseconds have passed. InitResponseCallback's
 * error handling is called directly. With no network, a dialog shows and a connectivity receiver
 * stays registered until a broadcast reports the network back. setNetwork changes what
 * ConnectivityManager reports, so it must run before the activity start or broadcast it is meant
 * to affect. waitForMain moves the main looper's clock while waiting, because the navigation is a
 * delayed post that never runs unless that clock advances.
 */
package cn.oblenex.template.activity.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.hanjuheji.StandIn;
import cn.oblenex.template.activity.home.MainActivity;
import cn.oblenex.template.model.bean.TagGroup;

/** The splash: tags from the stand-in server open MainActivity; error and no-network paths. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	/**
	 * Sending the broadcast and querying the registered receivers use the same action, so both
	 * checks concern the same receiver.
	 */
	private final Intent connectivity = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

	@Before
	public void startServer() throws Exception {
		StandIn.start();
	}

	private static void setNetwork(boolean connected) {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// True installs a connected Wi-Fi NetworkInfo. False leaves no active network, and the
		// splash treats that as offline by showing the dialog.
		shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true) : null);
	}

	/** Waits for the replies and lets the splash delay pass; returns what the splash started. */
	private static Intent waitForMain(InitActivity splash) throws InterruptedException {
		StandIn.idleUntil(() -> {
			// Each poll advances the clock by 200 ms so the delayed navigation eventually falls
			// due. The wait ends once the splash has started the next activity and is finishing.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			return splash.isFinishing();
		});
		return shadowOf(splash).getNextStartedActivity();
	}

	@Test
	public void tagsOpenMainAfterTheDelay() throws Exception {
		// frames drawn for replies that land first (the ads) must not move the looper's clock
		ShadowChoreographer.setFrameDelay(Duration.ZERO);
		InitActivity splash = StandIn.setUpBeforeReplies(Robolectric.buildActivity(InitActivity.class));
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// the looper's clock stands still until the tags reply has posted the navigation
		long due = SystemClock.uptimeMillis() + splash.minDisplay;
		// Ends when the splash has already finished, or when the looper's latest task sits exactly
		// at due. For example, a start time of 1000 and a minDisplay of 2000 give a due of 3000,
		// the time the tags reply's navigation was posted for.
		StandIn.idleUntil(() -> splash.isFinishing() || looper.getLastScheduledTaskTime().toMillis() == due);
		// One millisecond short of minDisplay must leave the splash open, and the last millisecond
		// must start MainActivity, so the delay is pinned exactly.
		looper.idleFor(Duration.ofMillis(splash.minDisplay - 1));
		assertFalse(splash.isFinishing());
		looper.idleFor(Duration.ofMillis(1));
		Intent main = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		// Uses the same ResponseTagEntity key that HomeTest uses to launch MainActivity.
		TagGroup tags = (TagGroup) main.getSerializableExtra("ResponseTagEntity");
		assertEquals("韩剧", tags.pname);
		assertEquals("爱情", tags.tagList.get(0).tagName);
	}

	@Test
	public void serverErrorKeepsTheSplashOtherErrorsCloseIt() {
		// Only create is called, not setup, so the callback runs without the rest of the start-up.
		InitActivity splash = Robolectric.buildActivity(InitActivity.class).create().get();
		InitResponseCallback callback = new InitResponseCallback(splash);
		// A ServerError neither closes the splash nor shows a toast, while a TimeoutError does
		// both. The null-toast check relies on the ServerError coming first in this test.
		callback.onError(new ServerError());
		assertFalse(splash.isFinishing());
		assertNull(ShadowToast.getLatestToast());
		callback.onError(new TimeoutError());
		assertTrue(splash.isFinishing());
		assertEquals("网络有问题...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noNetworkShowsDialogAndReloadsWhenBack() throws Exception {
		setNetwork(false);
		ActivityController<InitActivity> controller = Robolectric.buildActivity(InitActivity.class).setup();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Exactly one receiver is registered while the dialog is up.
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(connectivity).size());

		setNetwork(true);
		// The network is set to connected before the broadcast, so the receiver reads the new
		// state when it runs.
		RuntimeEnvironment.getApplication().sendBroadcast(connectivity);
		Intent main = waitForMain(controller.get());
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

		controller.destroy();
		// Destroying the activity removes the receiver; an empty list shows none is left
		// registered.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(connectivity).isEmpty());
	}
}
