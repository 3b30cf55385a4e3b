// STAND-IN: replaces the TalkingData analytics SDK, which no registry serves; it only logs the events.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class TCAgent {

	private static final String TAG = "TCAgent";

	private TCAgent() {
	}

	public static void init(Context context) {
		Log.d(TAG, "init " + context.getPackageName());
	}

	public static void onEvent(Context context, String event) {
		Log.d(TAG, "event " + event);
	}

	/**
	 * TalkingData times sessions from onPause and onResume; here both only log.
	 */
	public static void onPause(Activity activity) {
		Log.d(TAG, "pause " + activity.getClass().getSimpleName());
	}

	public static void onResume(Activity activity) {
		Log.d(TAG, "resume " + activity.getClass().getSimpleName());
	}
}
