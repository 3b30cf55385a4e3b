/*
 * Handles errors for the large-icon request by ignoring them, so the notification keeps its
 * default icon.
 */
package cn.zalvovo.usercenter.download;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorListener implements Response.ErrorListener {
	final DownloadNotification owner;

	ErrorListener(DownloadNotification owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
