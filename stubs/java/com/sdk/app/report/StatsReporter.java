/* STAND-IN: the update SDK's usage statistics (an analytics service, not rebuilt): it sends nothing. */
package com.sdk.app.report;

import android.content.Context;

public final class StatsReporter {

    private StatsReporter() {
    }

    public static void report(Context context, String packageName, boolean launch, int reportId) {
    }
}
