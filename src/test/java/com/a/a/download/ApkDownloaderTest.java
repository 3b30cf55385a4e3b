/*
 * Tests ApkDownloader, a singleton, through a recording DownloadObserver that setUp registers and
 * that turns each callback into a string in events. Observers from earlier tests stay registered
 * but record into their own lists, so only this test's list is read. Real downloads run against
 * the StandIn server and are awaited through events. Other tests put DownloadTask entries into the
 * tasks map by hand and call DownloadStateListener or updateNotification directly, reaching the
 * incomplete-file check and the notification text without a network.
 */
package com.a.a.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;

import com.sdk.app.download.core.DownloadCall;
import com.sdk.app.download.core.DownloadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import cn.hanjuheji.StandIn;

/** ApkDownloader: real download from the stand-in server, its errors and its notification. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApkDownloaderTest {

	static final String APK_URL = "http://127.0.0.1:18080/files/update/hanjuheji_3.apk";

	private final Application app = RuntimeEnvironment.getApplication();

	private final List<String> events = new ArrayList<>();

	@Before
	public void setUp() {
		// The folder is static; clearing it drops one set by an earlier test, and the download
		// sets it again.
		ApkDownloader.downloadDir = null;
		ApkDownloader.getInstance().addListener(new DownloadObserver() {
			@Override
			public void onFinished(Context context, String apkPath) {
				events.add("finished " + apkPath);
			}

			@Override
			public void onError(Context context, String message) {
				events.add("error " + message);
			}
		});
	}

	private Notification posted() {
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(manager).getAllNotifications().get(0);
	}

	private static String text(Notification notification, String key) {
		return notification.extras.getCharSequence(key).toString();
	}

	@Test
	public void downloadsIntoTheFolderRenamesTmpAndNotifies() throws Exception {
		StandIn.start();
		ApkDownloader.getInstance().download(app, APK_URL, "job.apk", true, 0);
		// Events arrive on success or error, so the wait ends either way and events.get(0) decides
		// which.
		StandIn.idleUntil(() -> !events.isEmpty());

		File apk = new File(ApkDownloader.downloadDir, "job.apk");
		assertEquals("finished " + apk.getPath(), events.get(0));
		assertEquals(new File("stubs/server/data/files/update/hanjuheji_3.apk").length(), apk.length());
		// The file is written under its name plus .tmp and renamed on success, so no .tmp copy may
		// remain.
		assertFalse(new File(apk.getPath() + ".tmp").exists());
		// A finished download leaves its title at 100.00%, with name and percentage separated by
		// four spaces.
		assertEquals("job.apk    100.00%", text(posted(), Notification.EXTRA_TITLE));
	}

	@Test
	public void aFolderNameWithoutSlashesGoesUnderTheStorageRoot() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// With storage mounted, the bare name apk becomes the storage root plus /apk/, trailing
		// slash included.
		ApkDownloader.getInstance().setDownloadDir(app, "apk");
		assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath() + "/apk/", ApkDownloader.downloadDir);
	}

	@Test
	public void withoutNetworkObserversGetTheError() {
		// With no active network the download fails synchronously: the error is already in events
		// without any wait.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		ApkDownloader.getInstance().download(app, APK_URL, "none.apk", true, 0);
		assertEquals("error 网络未连接，下载失败", events.get(0));
	}

	@Test
	public void anIncompleteFileIsAnErrorAndKeepsItsTmpName() throws Exception {
		StandIn.start();
		ApkDownloader downloader = ApkDownloader.getInstance();
		// This real download only serves to obtain a DownloadCall for the hand-made task below.
		downloader.download(app, APK_URL, "whole.apk", false, 0);
		DownloadCall call = downloader.tasks.get(APK_URL).call;
		StandIn.idleUntil(() -> !events.isEmpty());
		events.clear();
		// A 10-byte file is reported complete with 20 passed to onComplete; the mismatch must be
		// an error, and the file must keep its .tmp name.
		File tmp = new File(ApkDownloader.downloadDir, "part.apk.tmp");
		try (FileOutputStream out = new FileOutputStream(tmp)) {
			out.write(new byte[10]);
		}

		downloader.tasks.put("u", new DownloadTask<File>("u", "part.apk", tmp.getPath(), false, 0, call));
		new DownloadStateListener(downloader).onComplete(app, call, "u", tmp, 20);
		assertEquals("error 文件不完整，下载失败", events.get(0));
		assertTrue(tmp.exists());
	}

	@Test
	public void notificationFormatsProgressAndSpeedAtMostOncePerInterval() {
		ApkDownloader downloader = ApkDownloader.getInstance();
		// A task with no call, stored under key n, lets updateNotification run without any
		// download.
		DownloadTask<File> task = new DownloadTask<File>("n", "n.apk", "/n.apk.tmp", true, 0, null);
		downloader.tasks.put("n", task);
		task.progress = 12.5f;
		task.speed = 2.5f * 1024 * 1024;
		task.remaining = 5000;
		// Trace: a time of 0 lies far in the past, so the notification is rebuilt and true is
		// returned. 2.5 * 1024 * 1024 bytes/s prints as 2.50 mb/s and 5000 ms remaining as
		// seconds. Passing the current time returns false and keeps the old text. 1536 bytes/s
		// gives 1.50 kb/s and 65000 ms one minute and five seconds. 512 bytes/s stays in bytes,
		// and 0 remaining drops the time part.
		assertTrue(downloader.updateNotification(app, "n", 0, false));
		assertEquals("n.apk    12.50%", text(task.notification, Notification.EXTRA_TITLE));
		assertEquals("2.50 mb/s    剩余：5秒", text(task.notification, Notification.EXTRA_TEXT));

		task.speed = 1536;
		task.remaining = 65000;
		assertFalse(downloader.updateNotification(app, "n", System.currentTimeMillis(), false));
		assertTrue(downloader.updateNotification(app, "n", 0, false));
		assertEquals("1.50 kb/s    剩余：1分 5秒", text(task.notification, Notification.EXTRA_TEXT));

		task.speed = 512;
		task.remaining = 0;
		assertTrue(downloader.updateNotification(app, "n", 0, false));
		assertEquals("512.00 b/s", text(task.notification, Notification.EXTRA_TEXT));
		// tasks belongs to the singleton, so the entry is removed to keep it out of later tests.
		downloader.tasks.remove("n");
	}
}
