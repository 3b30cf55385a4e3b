package cn.zalvovo.usercenter.netroid.d;

import android.os.Handler;
import android.os.Looper;

import cn.zalvovo.usercenter.download.DownloadNotification;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * DownloadNotification's download controller: downloads the notification's url into its download
 * folder under its file name on a worker thread, and reports the progress to it on the main thread.
 */
public class f implements Runnable {

	public static final int WAITING = 0;
	public static final int RUNNING = 1;
	public static final int DONE = 2;
	public static final int FAILED = 3;

	private final DownloadNotification notification;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private volatile int state = WAITING;

	public f(DownloadNotification notification) {
		this.notification = notification;
	}

	/** The download's state: 1 while running. */
	public int a() {
		return state;
	}

	public void start() {
		state = RUNNING;
		new Thread(this).start();
	}

	@Override
	public void run() {
		File file = new File(notification.downloadDir + notification.fileName);
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(notification.url).openConnection();
			final long total = connection.getContentLength();
			long done = 0;
			try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
				byte[] buffer = new byte[1024];
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
					done += n;
					report(total, done);
				}
			}
			connection.disconnect();
			finish(total == done ? DONE : FAILED);
		} catch (Exception e) {
			file.delete();
			finish(FAILED);
		}
	}

	private void report(final long total, final long done) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				notification.onProgress(total, done);
			}
		});
	}

	/** Posted after the last progress, so the notification sees state 1 up to the end. */
	private void finish(final int result) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				state = result;
			}
		});
	}
}
