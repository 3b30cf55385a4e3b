/*
 * A shared test helper. It starts the server, can hold the server's API gate while an activity is
 * set up, and drives the Robolectric main looper until a condition holds.
 */
package cn.hanjuheji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import cn.hanjuheji.standin.StandInServer;

/** Test helper: the stand-in server, and waiting on the main looper for replies that Volley posts. */
public final class StandIn {

	private StandIn() {
	}

	public static void start() throws Exception {
		StandInServer.ensureStarted();
	}

	/** Sets the activity up while the server holds back the video API's replies, as on a slow network. */
	public static <T extends Activity> T setUpBeforeReplies(ActivityController<T> controller) throws InterruptedException {
		// The permit is held for the whole setup, and the finally block releases it even when
		// setup throws, so later tests get replies.
		StandInServer.API_GATE.acquire();
		try {
			return controller.setup().get();
		} finally {
			StandInServer.API_GATE.release();
		}
	}

	/** Runs the main looper until the condition holds; fails after ten seconds. */
	public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10000;
		while (true) {
			// Runs every task now due on the main looper, including replies that Volley has
			// posted, before the condition is checked.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > deadline) {
				throw new AssertionError("timed out waiting on the main looper");
			}
			// The 20 ms sleep gives background network threads time to post their replies to the
			// looper.
			Thread.sleep(20);
		}
	}
}
