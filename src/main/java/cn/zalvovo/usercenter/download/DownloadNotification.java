/*
 * Shows one download's progress in a system notification under the instance's own id, and opens
 * the installer when the byte counts match. The constructor builds the notification and starts
 * loading its large icon through a Volley queue shared by all instances. loader must be set before
 * onProgress is called, because updateNotification reads its state.
 */
package cn.zalvovo.usercenter.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import cn.zalvovo.usercenter.netroid.d.DownloadController;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.text.DecimalFormat;

public class DownloadNotification {

	public String url;

	public DownloadController loader;

	public String fileName;

	private String iconUrl;

	public Context context;

	private NotificationManager notificationManager;

	Notification notification;

	private static RequestQueue requestQueue;

	private int requestCode = 101;

	private int notificationId = 0;

	/**
	 * Holds the last percentage shown, used to throttle refreshes.
	 */
	float progress = 0;

	public static final DecimalFormat PROGRESS_FORMAT = new DecimalFormat("0.0");

	/**
	 * This shared counter gives each instance a distinct notification id, starting at 1, so
	 * downloads don't replace each other's notifications.
	 */
	private static int nextId = 1;

	long totalSize;

	long downloadedSize;

	private final String downloadDirName = "File";

	public String downloadDir;

	public DownloadNotification(String url, String fileName, String iconUrl, Context context) {
		this.url = url;
		this.fileName = fileName;
		this.context = context;
		this.iconUrl = iconUrl;
		// One queue serves the icons of all downloads.
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(context.getApplicationContext());
		}
		// Ends with a separator so that createInstallIntent can append fileName directly.
		this.downloadDir = context.getExternalCacheDir() + File.separator + downloadDirName + File.separator;
		notificationId = nextId++;
		File dir = new File(downloadDir);
		if (dir != null) {
			if (!dir.exists()) {
				dir.mkdir();
			}
			initNotification();
		}

	}

	private void loadLargeIcon(String iconUrl) {
		// A target size of 0 by 0 keeps the bitmap at its decoded size.
		ImageRequest request = new ImageRequest(iconUrl, new LargeIconListener(this), 0, 0, Bitmap.Config.ARGB_8888, new ErrorListener(this));
		requestQueue.add(request);
	}

	@SuppressWarnings("deprecation")
	private void initNotification() {
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification();
		loadLargeIcon(iconUrl);
		notification.icon = android.R.drawable.sym_def_app_icon;
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.when = System.currentTimeMillis();
	}

	/**
	 * Builds a view intent for downloadDir plus fileName with the package-archive type and starts
	 * it at once. It also returns the intent wrapped as a PendingIntent with request code 1 and
	 * the given flags.
	 */
	public PendingIntent createInstallIntent(int flags) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(downloadDir + fileName)), "application/vnd.android.package-archive");
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent, flags);
		context.startActivity(intent);
		return pendingIntent;
	}

	/**
	 * Uses 1024-based units with one decimal, dropping the decimal above 100: 157286400 bytes
	 * gives 150 MB, 1536 gives 1.5 KB, and 500 gives 500 B.
	 */
	public String formatSize(long size) {
		long kb = 1024;
		long mb = kb * 1024;
		long gb = mb * 1024;
		if (size >= gb) {
			return String.format("%.1f GB", (float) size / gb);
		} else if (size >= mb) {
			float value = (float) size / mb;
			return String.format(value > 100 ? "%.0f MB" : "%.1f MB", value);
		} else if (size >= kb) {
			float value = (float) size / kb;
			return String.format(value > 100 ? "%.0f KB" : "%.1f KB", value);
		} else
			return String.format("%d B", size);
	}

	/**
	 * Only the RUNNING state is handled; every other state leaves the notification as it is.
	 */
	public void updateNotification() {
		// status 1: the download is running
		switch (loader.getState()) {
		case DownloadController.RUNNING:
			if (totalSize <= 0 || downloadedSize <= 0) {
				notification.tickerText = "进度:";
				notification.setLatestEventInfo(context, "下载中", "进度:" + 0 + "%", null);
				notificationManager.notify(notificationId, notification);
			}
			// refresh only once progress has advanced by more than one percent
			if (downloadedSize < totalSize && downloadedSize * 1.0f / totalSize * 100 - progress > 1) {
				// With total 1000 and progress 0, 25 bytes gives 2.5 and refreshes; 30 bytes then
				// adds only 0.5 and is skipped.
				progress = downloadedSize * 1.0f / totalSize * 100;
				notification.setLatestEventInfo(
						context,
						"下载中",
						formatSize(downloadedSize) + "/" + formatSize(totalSize) + " 进度:"
								+ PROGRESS_FORMAT.format(downloadedSize * 1.0f / totalSize * 100) + "%", null);
				notificationManager.notify(notificationId, notification);
			} else if (downloadedSize * 1.0f / totalSize * 100 == 100) {
				// Reached when the byte counts match exactly.
				notification.setLatestEventInfo(
						context,
						"下载完成",
						formatSize(downloadedSize) + "/" + formatSize(totalSize) + " 进度:"
								+ PROGRESS_FORMAT.format(downloadedSize * 1.0f / totalSize * 100) + "%",
						createInstallIntent(0));
				notificationManager.notify(notificationId, notification);
			}
			break;
		}
	}

	/**
	 * Stores the latest byte counts and refreshes at once; each call re-runs the one-percent
	 * throttle in updateNotification.
	 */
	public void onProgress(long totalSize, long downloadedSize) {

		this.totalSize = totalSize;
		this.downloadedSize = downloadedSize;
		updateNotification();
	}
}
