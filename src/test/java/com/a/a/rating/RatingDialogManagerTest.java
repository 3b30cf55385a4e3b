package com.a.a.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.a.a.download.ApkDownloader;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import cn.hanjuheji.StandIn;

/** Update check, update buttons, rating and the network receiver, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RatingDialogManagerTest {

	private Activity activity;

	private final List<String> calls = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		StandIn.start();
		ApkDownloader.downloadDir = null;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** The update check as an app of that version code; returns the manager once the reply arrived. */
	private RatingDialogManager check(int versionCode) throws InterruptedException {
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = versionCode;
		RatingDialogManager manager = new RatingDialogManager(activity, 0);
		manager.addListener(new SuggestListener() {
			@Override
			public void onPrompt(String url) {
				calls.add("prompt");
			}

			@Override
			public void onConfirm() {
				calls.add("confirm");
			}

			@Override
			public void onCancel() {
				calls.add("cancel");
			}
		});
		calls.clear();
		manager.checkUpdate();
		StandIn.idleUntil(() -> !calls.isEmpty());
		return manager;
	}

	private static String texts(Dialog dialog) {
		StringBuilder texts = new StringBuilder();
		collect(dialog.getWindow().getDecorView(), texts);
		return texts.toString();
	}

	private static void collect(View view, StringBuilder texts) {
		if (view instanceof TextView) {
			texts.append(((TextView) view).getText()).append('|');
		} else if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				collect(((android.view.ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	private static void click(Dialog dialog, int tag) {
		dialog.getWindow().getDecorView().findViewWithTag(tag).performClick();
	}

	private void wifi() {
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(wifi);
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
	}

	private File apk() {
		return new File(ApkDownloader.downloadDir, "hanjuheji_3.apk");
	}

	private int notifications() {
		return shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).size();
	}

	@Test
	public void updatePromptIsForcedWhenAForcedVersionIsSkippedAndAbsentWhenUpToDate() throws Exception {
		RatingDialogManager manager = check(1);
		assertEquals("[prompt]", calls.toString());
		assertTrue(manager.forceUpdate);
		assertEquals("重要更新|新增剧集收藏，界面更清爽。|取消|确定|", texts(manager.updateDialog));
		assertTrue(manager.updateDialog.isShowing());

		manager = check(2);
		assertFalse(manager.forceUpdate);
		assertTrue(texts(manager.updateDialog).startsWith("更新提示|新增剧集收藏"));

		manager = check(3);
		assertEquals("[cancel]", calls.toString());
		assertNull(manager.updateDialog);
	}

	@Test
	public void laterDownloadsInTheBackgroundOnWifi() throws Exception {
		RatingDialogManager manager = check(2);
		wifi();
		click(manager.updateDialog, 1);
		assertEquals("[prompt, cancel]", calls.toString());
		assertFalse(manager.updateDialog.isShowing());
		StandIn.idleUntil(() -> apk().exists());
		assertEquals(0, notifications());
	}

	@Test
	public void nowDownloadsWithNotificationAndInstallsWhenDone() throws Exception {
		RatingDialogManager manager = check(2);
		click(manager.updateDialog, 2);
		StandIn.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(apk().getPath(), install.getData().getPath());
		assertTrue(apk().exists());
		assertEquals(1, notifications());
	}

	@Test
	public void nowInstallsAnApkAlreadyDownloaded() throws Exception {
		RatingDialogManager manager = check(1);
		assertTrue(apk().getParentFile().mkdirs() | apk().createNewFile());
		click(manager.updateDialog, 2);
		assertEquals("[prompt, confirm]", calls.toString());
		assertEquals(apk().getPath(), shadowOf(activity).getNextStartedActivity().getData().getPath());
		assertEquals(0, notifications());
	}

	@Test
	public void wifiConnectingStartsThePendingDownload() throws Exception {
		check(2);
		wifi();
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		StandIn.idleUntil(() -> apk().exists());
	}

	private RatingDialogManager suggest() throws InterruptedException {
		RatingDialogManager manager = new RatingDialogManager(activity, 0);
		manager.requestSuggest("韩剧合集");
		StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
		assertEquals("(>▽<)请评价一下韩剧合集吧！ |画面清晰|更新及时|剧集丰富|不评价|提交|",
				texts(ShadowDialog.getLatestDialog()));
		return manager;
	}

	private int cachedReports() {
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("sdk_report.db").getPath(), null, 0);
				Cursor cursor = db.rawQuery("SELECT * FROM cache WHERE report_id = 0", null)) {
			return cursor.getCount();
		}
	}

	@Test
	public void ratingAcceptedMarksSuggested() throws Exception {
		RatingDialogManager manager = suggest();
		click(manager.updateDialog, 1);
		assertFalse(manager.updateDialog.isShowing());
		assertTrue(manager.prefs.getBoolean("isEvaluation", false));
		assertEquals(1, cachedReports());
		StandIn.idleUntil(() -> manager.prefs.getBoolean("issuggest", false));
	}

	@Test
	public void ratingRejectedDeletesTheCachedReportAndResendsIt() throws Exception {
		RatingDialogManager manager = suggest();
		manager.editor.putString("suggest_id", "9").commit();
		click(manager.updateDialog, 2);
		assertEquals("感谢您的评价！", ShadowToast.getTextOfLatestToast());
		assertTrue(manager.prefs.contains("time"));
		StandIn.idleUntil(() -> reportsWithSuggestion9() == 2);
		assertEquals(0, cachedReports());
		assertFalse(manager.prefs.getBoolean("issuggest", false));
	}

	private static int reportsWithSuggestion9() {
		try {
			String reports = new String(new URL("http://127.0.0.1:18080/update").openStream().readAllBytes(),
					StandardCharsets.UTF_8);
			return reports.split("\"suggestId\":\"9\"", -1).length - 1;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
