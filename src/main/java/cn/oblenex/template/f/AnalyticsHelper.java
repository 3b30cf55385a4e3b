/*
 * Thin static wrapper over TCAgent: callers start analytics once with init, then report named
 * events through onEvent.
 */
package cn.oblenex.template.f;

import android.content.Context;

import com.tendcloud.tenddata.TCAgent;

/**
 * Analytics of the template, handed on to TCAgent.
 */
public final class AnalyticsHelper {

	private AnalyticsHelper() {
	}

	public static void init(Context context) {
		TCAgent.init(context);
	}

	public static void onEvent(Context context, String event) {
		TCAgent.onEvent(context, event);
	}
}
