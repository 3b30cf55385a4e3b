/*
 * Stores the downloaded bitmap as the notification's large icon. It only assigns the field, so the
 * icon appears at the next notify call from updateNotification.
 */
package cn.zalvovo.usercenter.download;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import com.android.volley.Response;

class LargeIconListener implements Response.Listener<Bitmap> {

	final DownloadNotification owner;

	LargeIconListener(DownloadNotification owner) {
		this.owner = owner;
	}

	@SuppressLint("NewApi")
	@Override
	public void onResponse(Bitmap largeIcon) {
		owner.notification.largeIcon = largeIcon;
	}
}
