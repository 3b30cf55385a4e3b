/*
 * Drives UserCenterActivity under Robolectric while the StandIn server answers its requests. Each
 * test starts the server, replaces four manager singletons, builds the activity, then taps entries
 * and waits either on the paused main looper or with StandIn.idleUntil until a condition holds.
 * The helpers look up views on the page pushed last into container_content first, so assertions
 * always read the top page. title() gives null while the title bar is hidden, which is how the
 * tests tell that no page was opened. The app-list test calls AppManager directly and counts its
 * callbacks through Progress instead of using the UI.
 */
package cn.zalvovo.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.hanjuheji.StandIn;
import cn.zalvovo.usercenter.controller.AuthCallback;
import cn.zalvovo.usercenter.controller.app.AppManager;
import cn.zalvovo.usercenter.controller.login.LoginManager;
import cn.zalvovo.usercenter.controller.message.MessageManager;
import cn.zalvovo.usercenter.controller.navi.NavigationManager;
import cn.zalvovo.usercenter.fragment.collection.VideosItemFragment;
import cn.zalvovo.usercenter.fragment.login.UserCenterLoginByPhoneNumFragment;
import cn.zalvovo.usercenter.view.tabs.FragmentPagerTabGroup;

/** Messages, collection tabs, app lists and the offered pages, through UserCenterActivity and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserCenterListsTest {

	/**
	 * Rebuilt in setUp for every test after the managers are replaced, so no page stack or login
	 * carries over between tests.
	 */
	private UserCenterActivity activity;

	/** Counts a request's onStart and onFinish. */
	private static final class Progress implements AuthCallback {
		/**
		 * Raised by showLoading; the app-list test compares it with finished to show that every
		 * request that started also ended.
		 */
		int started;
		/**
		 * The callback carries no result, so tests wait on this count reaching 1, 2 and 3 to know
		 * that each successive request has ended.
		 */
		int finished;

		@Override
		public void showLoading() {
			started++;
		}

		@Override
		public void hideLoading() {
			finished++;
		}
	}

	@Before
	public void setUp() throws Exception {
		// Started before the managers and the activity are created, so both find it running.
		StandIn.start();
		// Each of these managers keeps a static field named instance. Setting it to a fresh object
		// made through the private no-argument constructor drops login state, cached lists and
		// pushed pages left by earlier tests in the same JVM. A manager lacking that field or
		// constructor makes every test fail in setUp.
		for (Class<?> type : new Class<?>[] {LoginManager.class, NavigationManager.class, MessageManager.class, AppManager.class}) {
			Constructor<?> constructor = type.getDeclaredConstructor();
			constructor.setAccessible(true);
			Field instance = type.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, constructor.newInstance());
		}
		// setup() takes the activity through create, start and resume; idle() then runs whatever
		// that posted.
		activity = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
		idle();
	}

	private static void idle() {
		// Advances the paused main looper by 100 ms of fake time, running posted work due within
		// that window; clicks and page pushes only take effect after this.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** A view of the top page, else of the title bar. */
	private View view(int id) {
		ViewGroup pages = (ViewGroup) activity.findViewById(IdResources.container_content);
		// The last child of container_content is the newest page, so an id shared by several pages
		// resolves to the top one; with an empty container getChildAt(-1) returns null and this
		// line throws.
		View found = pages.getChildAt(pages.getChildCount() - 1).findViewById(id);
		// Views outside the page, such as the title bar, are looked up on the whole activity.
		return found != null ? found : activity.findViewById(id);
	}

	private void click(View view) {
		// Always followed by idle() so the transaction or request the click starts has run before
		// the next assertion.
		view.performClick();
		idle();
	}

	private String title() {
		// A hidden title container gives null rather than stale text, which lets refusedThenLogIn
		// assert that no page opened.
		return view(IdResources.title_container_main).getVisibility() == View.VISIBLE
				? ((TextView) view(IdResources.txt_title)).getText().toString() : null;
	}

	/** Logged out, the entry only asks to log in; then it logs in as the data's demo user. */
	private void refusedThenLogIn(int entry) throws Exception {
		// Tapping before login must leave the home page: the toast is checked, then title() must
		// still be null.
		click(view(entry));
		assertEquals(activity.getString(StringResources.login_plz), ShadowToast.getTextOfLatestToast());
		assertNull(title());
		// Logs in through the manager, not the UI, and waits for the logged-in state, so the
		// caller's second tap on the same entry opens its page.
		LoginManager.getInstance().login("demo", "demo123", new Progress());
		StandIn.idleUntil(() -> LoginManager.getInstance().isLoggedIn());
	}

	@Test
	public void messagesListTheUsersMessagesWithTimeAndImage() throws Exception {
		refusedThenLogIn(IdResources.fun_msg);
		click(view(IdResources.fun_msg));
		assertEquals(activity.getString(StringResources.fragment_msg_title), title());
		ListView list = (ListView) view(IdResources.list_msg);
		// The list fills asynchronously; exactly two rows are awaited for the demo user, and the
		// empty view must then be gone.
		StandIn.idleUntil(() -> list.getAdapter().getCount() == 2);
		assertEquals(View.GONE, view(IdResources.empty).getVisibility());
		// getView with no convertView inflates a fresh row for position 0, so its texts can be
		// read without laying out the ListView.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("你收藏的剧集更新了第12集", ((TextView) row.findViewById(IdResources.txt_msg_content)).getText().toString());
		// The expected text is formatted from the same epoch milliseconds with the JVM's default
		// time zone, so the check holds only if the row formats the same way.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(1765800000000L)),
				((TextView) row.findViewById(IdResources.txt_msg_time)).getText().toString());
		ImageView image = (ImageView) row.findViewById(IdResources.img_msg_icon);
		// The icon arrives separately; the test only ends once a drawable is set on the image.
		StandIn.idleUntil(() -> image.getDrawable() != null);
	}

	@Test
	public void newUserGetsNoMessagesAndSeesNoneMsg() throws Exception {
		// System.nanoTime makes the account name unique, so repeated runs against the same server
		// data never collide with an existing user; the wait shows that registering also logs the
		// new user in.
		LoginManager.getInstance().register("msg" + System.nanoTime(), "新用户", "abc123", new Progress());
		StandIn.idleUntil(() -> LoginManager.getInstance().isLoggedIn());
		click(view(IdResources.fun_msg));
		TextView empty = (TextView) view(IdResources.empty);
		// The empty view only turns visible after the reply has come back with no messages.
		StandIn.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals(activity.getString(StringResources.none_msg), empty.getText().toString());
		assertEquals(0, ((ListView) view(IdResources.list_msg)).getAdapter().getCount());
	}

	@Test
	public void collectionTabsFollowTapsAndPaging() throws Exception {
		refusedThenLogIn(IdResources.fun_collection);
		click(view(IdResources.fun_collection));
		assertEquals(activity.getString(StringResources.fun_my_collection), title());
		FragmentPagerTabGroup group = (FragmentPagerTabGroup) view(IdResources.main_tabgroup);
		// Child 1 of the group is cast to ViewPager, so the group's child order matters here.
		ViewPager pager = (ViewPager) group.getChildAt(1);
		assertEquals(3, group.getTabWidgetBar().getChildCount());
		assertTrue(group.getTabWidgetBar().getChildAt(0).isSelected());

		// Tapping the third tab must page the pager to 2.
		click(group.getTabWidgetBar().getChildAt(2));
		assertEquals(2, pager.getCurrentItem());
		Fragment shown = null;
		// Several pages may be attached at once; the fragment whose user-visible hint is set is
		// taken as the one shown, and the last such fragment wins.
		for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
			if (fragment != null && fragment.getUserVisibleHint()) {
				shown = fragment;
			}
		}
		assertTrue(shown instanceof VideosItemFragment);

		// Paging the ViewPager directly must move the selection in the tab bar, the opposite
		// direction of the tap above.
		pager.setCurrentItem(1);
		idle();
		assertTrue(group.getTabWidgetBar().getChildAt(1).isSelected());

		activity.onBackPressed();
		idle();
		// getFragments may keep null slots for removed fragments, so every entry must be null; an
		// empty list also passes.
		for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
			assertEquals("leaving the collection removes its pages", null, fragment);
		}
	}

	@Test
	public void appListPagesAppendToTheTagAndFailureKeepsTheCache() throws Exception {
		// loadApps(tag, offset, callback) appends a page to the tag's cached list: offset 0 yields
		// 10 items and offset 10 adds the remaining 2, so the list grows from 10 to 12 and index
		// 10 is the first item of the second page.
		AppManager apps = AppManager.getInstance();
		Progress progress = new Progress();
		apps.loadApps(1, 0, progress);
		StandIn.idleUntil(() -> progress.finished == 1);
		assertEquals(10, apps.getApps(1).size());
		apps.loadApps(1, 10, progress);
		StandIn.idleUntil(() -> progress.finished == 2);
		assertEquals(12, apps.getApps(1).size());
		assertEquals("时钟", apps.getApps(1).get(10).getName());

		// A request for tag 99 fails: no list is stored for it, tag 1 keeps its 12 items, and the
		// callback still fires, making three starts and three finishes.
		apps.loadApps(99, 0, progress);
		StandIn.idleUntil(() -> progress.finished == 3);
		assertNull(apps.getApps(99));
		assertEquals(12, apps.getApps(1).size());
		assertEquals(3, progress.started);
	}

	@Test
	public void apiAndPhoneLoginPagesArePushedThenCleared() {
		// Pages stack in container_content. pushToTab also files the login page under the tab name
		// User_login, and the register link pushes onto that same tab. clearTab then removes both
		// pages in one call, leaving the API page on top, and a single back press removes that
		// too.
		NavigationManager.getInstance().push(activity, new UserCenterApiFragment());
		idle();
		assertEquals("Api Text", title());
		NavigationManager.getInstance().pushToTab(activity, new UserCenterLoginByPhoneNumFragment(), "User_login");
		idle();
		assertEquals(activity.getString(StringResources.fragment_login_by_phone_text), title());
		click(view(IdResources.register_new_account));
		assertEquals(activity.getString(StringResources.fragment_register_by_phone_text), title());

		NavigationManager.getInstance().clearTab("User_login");
		idle();
		assertEquals("Api Text", title());
		activity.onBackPressed();
		idle();
		assertEquals("only home is left", 1, ((ViewGroup) activity.findViewById(IdResources.container_content)).getChildCount());
	}
}
