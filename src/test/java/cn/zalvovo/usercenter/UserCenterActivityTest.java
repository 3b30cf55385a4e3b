/*
 * Tests UserCenterActivity, which stacks pages in container_content under a shared title bar.
 * setUp starts the server, replaces the LoginManager and NavigationManager singletons with new
 * instances and starts the activity from a launcher intent. The helpers find views on the top
 * page, click, type, go back and submit forms, and they idle the main looper so posted page
 * changes have run before each assertion. title returns null when the title bar is hidden, which
 * marks the home page.
 */
package cn.zalvovo.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.hanjuheji.StandIn;
import cn.zalvovo.usercenter.controller.login.LoginManager;
import cn.zalvovo.usercenter.controller.navi.NavigationManager;

/** The user center's jobs through UserCenterActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserCenterActivityTest {

	/**
	 * Set by start and replaced each time a test calls start again.
	 */
	private UserCenterActivity activity;

	@Before
	public void setUp() throws Exception {
		StandIn.start();
		// The singletons are reset before start; otherwise the new activity would pick up the
		// login state and page stack left by an earlier test in the same process.
		fresh(LoginManager.class);
		fresh(NavigationManager.class);
		start();
	}

	/** Starts the activity as its launcher entry does. */
	private void start() {
		// Names the component explicitly under the package cn.hanjuheji and adds the launcher
		// action and category.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("cn.hanjuheji", UserCenterActivity.class.getName());
		activity = Robolectric.buildActivity(UserCenterActivity.class, launcher).setup().get();
		idle();
	}

	/** The singletons outlive an activity; each test starts as a new process would. */
	private static void fresh(Class<?> type) throws Exception {
		// Needs a no-argument constructor, which may be private, and a static field named
		// instance; set(null, ...) writes that static field.
		Constructor<?> constructor = type.getDeclaredConstructor();
		constructor.setAccessible(true);
		Field instance = type.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, constructor.newInstance());
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A view of the top page (pages stack up in the content container), else of the title bar. */
	private View view(int id) {
		ViewGroup pages = (ViewGroup) activity.findViewById(IdResources.container_content);
		// The last child of the container is the top page. Views outside the pages, such as the
		// title bar, are found through the activity instead.
		View found = pages.getChildAt(pages.getChildCount() - 1).findViewById(id);
		return found != null ? found : activity.findViewById(id);
	}

	private void click(int id) {
		view(id).performClick();
		idle();
	}

	private void type(int id, String text) {
		((TextView) view(id)).setText(text);
	}

	private String title() {
		// Returns null when the title container is not visible, which is how the tests recognise
		// the home page.
		return view(IdResources.title_container_main).getVisibility() == View.VISIBLE
				? ((TextView) view(IdResources.txt_title)).getText().toString() : null;
	}

	private String text(int resId) {
		return activity.getString(resId);
	}

	private void back() {
		activity.onBackPressed();
		idle();
	}

	private void submitAndWait(int button) throws Exception {
		view(button).performClick();
		// A loading dialog must be showing right after the tap, so input refused by validation,
		// which shows no dialog, fails here.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		StandIn.idleUntil(() -> !loading.isShowing());
		// Idles once more after the dialog closes, so that work posted with the reply has run.
		idle();
	}

	@Test
	public void opensHomeAndBackExits() {
		assertEquals(View.VISIBLE, view(IdResources.txt_login).getVisibility());
		assertEquals(null, title());
		// The home page shows no title shadow.
		assertEquals(View.GONE, view(IdResources.title_container_shadow).getVisibility());
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void recreatedActivityKeepsOneUserCenter() {
		ActivityController<UserCenterActivity> controller = Robolectric.buildActivity(UserCenterActivity.class).setup();
		controller.recreate();
		idle();
		// After recreate, container_user_center holds one child, not one per creation.
		assertEquals(1, ((ViewGroup) controller.get().findViewById(IdResources.container_user_center)).getChildCount());
	}

	@Test
	public void logsInAndPrefillsTheSavedAccount() throws Exception {
		click(IdResources.txt_login);
		assertEquals(text(StringResources.fragment_login_by_account_title), title());
		assertEquals(DrawableResources.shadow_down_gray,
				shadowOf(view(IdResources.title_container_shadow).getBackground()).getCreatedFromResId());
		type(IdResources.edt_account, "demo");
		type(IdResources.edt_pwd, "demo123");
		submitAndWait(IdResources.btn_login);
		assertTrue(LoginManager.getInstance().isLoggedIn());
		assertEquals(null, title());
		assertEquals("演示用户", ((TextView) view(IdResources.txt_user_name)).getText().toString());
		assertEquals(View.GONE, view(IdResources.txt_login).getVisibility());
		back();
		assertTrue("the login tab is cleared: back from home exits", activity.isFinishing());
		// Starts again without resetting the singletons, so the login state kept in LoginManager
		// carries over.
		start();
		assertEquals("reopened logged in", View.GONE, view(IdResources.txt_login).getVisibility());
		assertEquals("演示用户", ((TextView) view(IdResources.txt_user_name)).getText().toString());

		// Even after both singletons are reset, the account field is prefilled with demo.
		fresh(LoginManager.class);
		fresh(NavigationManager.class);
		start();
		click(IdResources.txt_login);
		assertEquals("demo", ((TextView) view(IdResources.edt_account)).getText().toString());
	}

	@Test
	public void registersThroughThePhoneRouteAndRefusesAnExistingAccount() throws Exception {
		click(IdResources.img_user_avatar);
		assertEquals(text(StringResources.fragment_login_title), title());
		click(IdResources.register_new_account);
		assertEquals(text(StringResources.fragment_register_by_phone_text), title());
		click(IdResources.register_next);
		assertEquals(text(StringResources.fragment_reg_title), title());
		// nanoTime gives each run a new account, so the first registration does not clash with an
		// earlier one.
		String account = "user" + System.nanoTime();
		type(IdResources.edt_account, account);
		type(IdResources.edt_nick_name, "新用户");
		type(IdResources.edt_pwd, "abc123");
		submitAndWait(IdResources.btn_reg);
		assertEquals(text(StringResources.reg_success), ShadowToast.getTextOfLatestToast());
		assertEquals(null, title());
		assertEquals("新用户", ((TextView) view(IdResources.txt_user_name)).getText().toString());

		fresh(LoginManager.class);
		fresh(NavigationManager.class);
		start();
		click(IdResources.img_user_avatar);
		// From the login page, btn_reg opens the registration form directly.
		click(IdResources.btn_reg);
		type(IdResources.edt_account, account);
		type(IdResources.edt_nick_name, "别人");
		type(IdResources.edt_pwd, "abc123");
		submitAndWait(IdResources.btn_reg);
		// The duplicate is refused with a toast naming the account; the user stays on the form and
		// is not logged in.
		assertEquals("账号 " + account + " 已被注册", ShadowToast.getTextOfLatestToast());
		assertFalse(LoginManager.getInstance().isLoggedIn());
		assertEquals(text(StringResources.fragment_reg_title), title());
	}

	@Test
	public void loginFormRefusesBadInput() throws Exception {
		click(IdResources.txt_login);
		// An empty account is refused with the invalid_account toast.
		type(IdResources.edt_account, "");
		type(IdResources.edt_pwd, "demo123");
		click(IdResources.btn_login);
		assertEquals(text(StringResources.invalid_account), ShadowToast.getTextOfLatestToast());
		// Each password is refused: 5 characters, 21 characters, one with a space and one with
		// '!'. By contrast abc123, at 6 characters, is accepted in the registration test.
		for (String password : new String[] {"abc12", "abcdefghij0123456789x", "abc 123", "abc12!"}) {
			type(IdResources.edt_account, "demo");
			type(IdResources.edt_pwd, password);
			// Clears the previous toast so each password's toast is checked on its own.
			ShadowToast.reset();
			click(IdResources.btn_login);
			assertEquals(password, text(StringResources.invalid_pwd), ShadowToast.getTextOfLatestToast());
		}
		// No loading dialog appeared for any refused input, so none of it was submitted.
		assertEquals(null, ShadowDialog.getLatestDialog());

		type(IdResources.edt_pwd, "wrong123");
		// A well-formed but wrong password reaches the server, and the error leaves the user on
		// the login page.
		submitAndWait(IdResources.btn_login);
		assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(LoginManager.getInstance().isLoggedIn());
		assertEquals(text(StringResources.fragment_login_by_account_title), title());
	}

	@Test
	public void backPopsTabPagesThenExitsFromHome() {
		click(IdResources.img_user_avatar);
		click(IdResources.register_new_account);
		// Back from the phone-route page returns to the login page with its register button shown.
		back();
		assertEquals(text(StringResources.fragment_login_title), title());
		assertTrue(view(IdResources.btn_reg).isShown());
		back();
		assertEquals(null, title());
		assertTrue(view(IdResources.txt_login).isShown());
		// The second back goes home without closing the activity.
		assertFalse(activity.isFinishing());
		click(IdResources.txt_login);
		// The title bar's back button also returns home and hides the shadow; the final back from
		// home then exits.
		click(IdResources.btn_back);
		assertEquals(null, title());
		assertEquals(View.GONE, view(IdResources.title_container_shadow).getVisibility());
		back();
		assertTrue(activity.isFinishing());
	}
}
