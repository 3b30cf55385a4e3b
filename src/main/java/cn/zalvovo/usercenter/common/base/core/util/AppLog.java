/*
 * Writes debug-level messages to logcat under the tag "UserCenter".
 */
package cn.zalvovo.usercenter.common.base.core.util;

import android.util.Log;

/** The user center's debug log. */
public final class AppLog {

	private AppLog() {
	}

	public static void log(String message) {
		Log.d("UserCenter", message);
	}
}
