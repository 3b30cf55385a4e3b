/*
 * Tests UpdateManager's update check and rating prompt on a plain Activity while the StandIn
 * server answers. check() sets the package's versionCode, calls checkUpdate and waits until the
 * loading dialog closes. The prompt that follows is then read as ShadowDialog's latest dialog,
 * with its visible texts flattened by texts(). Download tests clear ApkDownloader.downloadDir and
 * then wait on the update file, the notification count or a started install intent. Rating tests
 * read the shared preferences and the SQLite report cache, and one reads back the list of reports
 * the server received.
 */
package cn.zalvovo.usercenter.controller.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.a.a.download.ApkDownloader;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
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
import cn.zalvovo.usercenter.IdResources;

/** The update check, its buttons, the rating prompt and the network receiver, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateManagerTest {

	private Activity activity;

	@Before
	public void setUp() throws Exception {
		StandIn.start();
		// downloadDir is static and would otherwise keep the folder set by an earlier test in the
		// same JVM; apk() reads it again once a download has run.
		ApkDownloader.downloadDir = null;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** Checks for an update as an app of that version code; returns the loading dialog once it closed. */
	private Dialog check(int versionCode) throws InterruptedException {
		// The version code goes into Robolectric's package info: 1 gets the forced prompt, 2 the
		// plain one, and 3 no prompt.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = versionCode;
		UpdateManager.getInstance().checkUpdate(activity);
		// The dialog field is read straight after checkUpdate, while the request is still pending,
		// so the loading dialog must already be showing.
		Dialog loading = UpdateManager.getInstance().dialog;
		assertTrue(loading.isShowing());
		StandIn.idleUntil(() -> !loading.isShowing());
		return loading;
	}

	private static String texts(Dialog dialog) {
		StringBuilder texts = new StringBuilder();
		// Walks the dialog's views depth-first and appends each visible TextView's text followed
		// by '|', so the expected strings list texts in view order. Buttons count because they are
		// TextViews. A hidden TextView is skipped, but the children of a hidden group are still
		// visited.
		collect(dialog.getWindow().getDecorView(), texts);
		return texts.toString();
	}

	private static void collect(View view, StringBuilder texts) {
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			texts.append(((TextView) view).getText()).append('|');
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	/** The latest dialog's first view that shows text. */
	private static View findLatest(String text) {
		ArrayList<View> found = new ArrayList<>();
		// findViewsWithText matches case-insensitively on substrings, so the first match is taken;
		// no match makes get(0) throw.
		ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return found.get(0);
	}

	/** Clicks the latest dialog's button that shows text; returns the button. */
	private static View clickLatest(String text) {
		// The dialog is held before the click because the latest dialog can change once the button
		// acts.
		Dialog dialog = ShadowDialog.getLatestDialog();
		View button = findLatest(text);
		button.performClick();
		assertFalse(dialog.isShowing());
		return button;
	}

	private void wifi() {
		// The same connected Wi-Fi info is set as the active network and by type, so
		// getActiveNetworkInfo and getNetworkInfo(TYPE_WIFI) agree.
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(wifi);
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
	}

	private File apk() {
		// The update file name the downloader is expected to save under downloadDir.
		return new File(ApkDownloader.downloadDir, "hanjuheji_3.apk");
	}

	private int notifications() {
		return shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).size();
	}

	@Test
	public void checkPromptsForcedWhenAForcedVersionIsSkippedPlainOtherwiseNotWhenUpToDate() throws Exception {
		Dialog loading = check(1);
		assertEquals("检查更新|正在检查新版本…|取消|", texts(loading));
		assertEquals("重要更新|新增剧集收藏，界面更清爽。|取消|确定|", texts(ShadowDialog.getLatestDialog()));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		check(2);
		assertTrue(texts(ShadowDialog.getLatestDialog()).startsWith("更新提示|新增剧集收藏"));

		loading = check(3);
		// With no prompt, the loading dialog remains the latest dialog.
		assertSame(loading, ShadowDialog.getLatestDialog());
	}

	@Test
	public void cancelClosesTheLoadingDialog() throws Exception {
		UpdateManager.getInstance().checkUpdate(activity);
		Dialog loading = UpdateManager.getInstance().dialog;
		// Cancel is clicked while the check is still in flight.
		loading.findViewById(IdResources.btn_negative).performClick();
		assertFalse(loading.isShowing());
		// The check itself runs on, and its prompt must come within this test.
		StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != loading);
	}

	@Test
	public void laterDownloadsInTheBackgroundOnWifi() throws Exception {
		check(2);
		wifi();
		// With Wi-Fi up, dismissing the prompt this way still fetches the file in the background,
		// and no notification is posted.
		clickLatest("取消");
		StandIn.idleUntil(() -> apk().exists());
		assertEquals(0, notifications());
	}

	@Test
	public void nowDownloadsWithNotificationAndInstallsWhenDone() throws Exception {
		check(2);
		// The returned button is clicked a second time after its dialog has closed.
		clickLatest("确定").performClick();
		// The install intent only starts once the download completes, so the wait ends on its
		// appearance.
		StandIn.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertNull("a second click adds no second observer", shadowOf(activity).getNextStartedActivity());
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(apk().getPath(), install.getData().getPath());
		assertTrue(apk().exists());
		assertEquals(1, notifications());
	}

	@Test
	public void nowInstallsAnApkAlreadyDownloaded() throws Exception {
		check(1);
		// The non-short-circuit OR runs both mkdirs and createNewFile. An empty file already at
		// the expected path is enough for the button to start the install at once, with no
		// download and no notification.
		assertTrue(apk().getParentFile().mkdirs() | apk().createNewFile());
		clickLatest("确定");
		assertEquals(apk().getPath(), shadowOf(activity).getNextStartedActivity().getData().getPath());
		assertEquals(0, notifications());
	}

	@Test
	public void wifiConnectingStartsThePendingDownload() throws Exception {
		check(2);
		wifi();
		// The broadcast reports a connectivity change; the check left a download pending, and with
		// Wi-Fi active it now starts.
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		StandIn.idleUntil(() -> apk().exists());
	}

	private SharedPreferences askForRating() throws InterruptedException {
		UpdateManager.getInstance().showAppIcon(activity);
		// The rating dialog appears asynchronously after showAppIcon.
		StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
		assertEquals("(>▽<)请评价一下韩剧合集吧！ |画面清晰|更新及时|剧集丰富|不评价|提交|",
				texts(ShadowDialog.getLatestDialog()));
		return activity.getSharedPreferences("sdkusersuggest", 0);
	}

	private int cachedReports() {
		// Counts rows cached with report_id 0 in the app's report database; try-with-resources
		// closes the cursor and database even if the query throws.
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("sdk_report.db").getPath(), null, 0);
				Cursor cursor = db.rawQuery("SELECT * FROM cache WHERE report_id = ?", new String[] {"0"})) {
			return cursor.getCount();
		}
	}

	@Test
	public void ratingAcceptedMarksSuggested() throws Exception {
		SharedPreferences prefs = askForRating();
		// Declining still marks the app evaluated, caches exactly one report, and issuggest is set
		// later once it is sent.
		clickLatest("不评价");
		assertTrue(prefs.getBoolean("isEvaluation", false));
		assertEquals(1, cachedReports());
		StandIn.idleUntil(() -> prefs.getBoolean("issuggest", false));
	}

	@Test
	public void ratingAndSuggestionPickedInTheDialogReachTheServer() throws Exception {
		SharedPreferences prefs = askForRating();
		// The rating bar is found by walking the views. Four stars plus the second of the three
		// suggestion texts must reach the server as rating 4 and suggestId 2.
		ratingBar(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setRating(4);
		findLatest("更新及时").performClick();
		clickLatest("提交");
		assertEquals("感谢您的评价！", ShadowToast.getTextOfLatestToast());
		assertTrue(prefs.contains("time"));
		StandIn.idleUntil(() -> prefs.getBoolean("issuggest", false));
		// The server's update path returns every report received so far as a JSON array; the last
		// entry is this test's.
		JSONArray reports = new JSONArray(new String(new URL("http://127.0.0.1:18080/update").openStream().readAllBytes(),
				StandardCharsets.UTF_8));
		JSONObject report = reports.getJSONObject(reports.length() - 1);
		assertEquals(4, report.getDouble("rating"), 0);
		assertEquals("2", report.getString("suggestId"));
		assertEquals("1", report.getString("status"));
	}

	private static RatingBar ratingBar(View view) {
		if (view instanceof RatingBar) {
			return (RatingBar) view;
		}
		// Depth-first search that returns the first RatingBar or null; for a view that is not a
		// group, the loop condition fails at once.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			RatingBar found = ratingBar(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
