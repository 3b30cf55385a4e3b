/*
 * Downloads the file for one DownloadNotification. start marks the state RUNNING and hands the url
 * and target path to Downloader. The listener then sends each progress step to the notification
 * and sets DONE or FAILED at the end. The notification can poll getState from any thread.
 */
package cn.zalvovo.usercenter.netroid.d;

import android.content.Context;

import cn.zalvovo.usercenter.download.DownloadNotification;

import com.sdk.app.download.core.DownloadCall;
import com.sdk.app.download.core.DownloadListener;
import com.sdk.app.download.core.Downloader;

import java.io.File;

/**
 * DownloadNotification's download controller: downloads the notification's url into its download
 * folder under its file name (com.sdk.app's Downloader), and reports the progress to it on the main
 * thread.
 */
public class DownloadController {

	/**
	 * A new controller starts in WAITING and moves to RUNNING only when start is called.
	 */
	public static final int WAITING = 0;
	public static final int RUNNING = 1;
	public static final int DONE = 2;
	public static final int FAILED = 3;

	private final DownloadNotification notification;

	/**
	 * Volatile, because the download callbacks write it and getState may read it on another
	 * thread.
	 */
	private volatile int state = WAITING;

	public DownloadController(DownloadNotification notification) {
		this.notification = notification;
	}

	/** The download's state: 1 while running. */
	public int getState() {
		return state;
	}

	public void start() {
		state = RUNNING;
		// The path is the plain joined string, so downloadDir must end with a separator for the
		// file to land inside it.
		new Downloader().startDownload(notification.context, notification.url,
				notification.downloadDir + notification.fileName, true, new DownloadListener<File>() {
					@Override
					public void onStart(Context context, DownloadCall call, String url, String filePath) {
					}

					@Override
					public void onProgress(Context context, DownloadCall call, String url, long totalBytes,
							long downloadedBytes, float speedBytesPerSecond, long remainingTimeMillis) {
						notification.onProgress(totalBytes, downloadedBytes);
					}

					/** Called after the last progress, so the notification sees state 1 up to the end. */
					@Override
					public void onComplete(Context context, DownloadCall call, String url, File file, long total) {
						// A download counts as DONE only when the file size equals the reported
						// total. For example, 1024 bytes of 1024 is DONE, but 1000 bytes of 1024
						// is FAILED.
						state = file.length() == total ? DONE : FAILED;
					}

					@Override
					public void onFailure(Context context, DownloadCall call, String url, Throwable exception) {
						// Any partial file is removed at the same joined path, so a later start
						// writes a fresh file.
						new File(notification.downloadDir + notification.fileName).delete();
						state = FAILED;
					}
				});
	}
}
