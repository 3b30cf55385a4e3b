/*
 * Implemented by the activity that holds the user center; UserCenterFragment calls exit and
 * hideKeyboard on it.
 */
package cn.zalvovo.usercenter;

import android.content.Context;

/** What the user center needs from the activity that holds it. */
public interface UserCenterHost {

	Context getContext();

	void hideKeyboard();

	void exit();
}
