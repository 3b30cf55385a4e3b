/*
 * Hosts the user-center screens in one fragment slot and serves as their UserCenterHost. onCreate
 * hides the title bar, runs UserCenterInitializer.init and inflates the layout, then places the
 * manager's initial fragment. Back presses go to NavigationManager.pop instead of the default
 * handling.
 */
package cn.zalvovo.usercenter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import cn.zalvovo.usercenter.controller.navi.NavigationManager;
import cn.zalvovo.usercenter.sdk.core.app.init.UserCenterInitializer;

public class UserCenterActivity extends FragmentActivity implements UserCenterHost {

	private void initFragment() {

		// Attached before the restore check, so a recreated activity is registered as host as
		// well; onDestroy detaches it.
		UserCenterManager.getInstance().attachHost(this);
		// A recreated activity already holds its restored initial fragment.
		if (getFragmentManager().findFragmentById(IdResources.container_user_center) != null) {
			return;
		}
		Fragment initFragment = UserCenterManager.getInstance().getInitialFragment();

		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.add(IdResources.container_user_center, initFragment);
		fragmentTransaction.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Must come before setContentView, because the platform rejects window features requested
		// after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		UserCenterInitializer.init();
		setContentView(LayoutResources.activity_user_center);
		initFragment();
	}

	@Override
	public Context getContext() {

		return this;
	}

	@Override
	public void hideKeyboard() {

		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputMethodManager != null) {
			// HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
			inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public void exit() {

		finish();
	}

	@Override
	public void onBackPressed() {

		// super.onBackPressed is not called, so the back key is handled only by
		// NavigationManager.pop.
		NavigationManager.getInstance().pop();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		UserCenterManager.getInstance().detachHost();
	}

}
