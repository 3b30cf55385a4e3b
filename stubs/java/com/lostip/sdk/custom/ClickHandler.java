/* STAND-IN: the ad SDK's click handling (not the real SDK). A tap shows the ad's name. */
package com.lostip.sdk.custom;

import android.content.Context;
import android.widget.Toast;

public final class ClickHandler {

	private ClickHandler() {
	}

	public static void handleClick(Context context, CustomBean bean) {
		Toast.makeText(context, bean.appName, Toast.LENGTH_SHORT).show();
	}
}
