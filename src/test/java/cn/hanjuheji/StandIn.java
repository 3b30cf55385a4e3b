package cn.hanjuheji;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import cn.hanjuheji.standin.StandInServer;

/** Test helper: the stand-in server, and waiting on the main looper for replies that Volley posts. */
public final class StandIn {

	private StandIn() {
	}

	public static void start() throws Exception {
		StandInServer.ensureStarted();
	}

	/** Runs the main looper until the condition holds; fails after ten seconds. */
	public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > deadline) {
				throw new AssertionError("timed out waiting on the main looper");
			}
			Thread.sleep(20);
		}
	}
}
