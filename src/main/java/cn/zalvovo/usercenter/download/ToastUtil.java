/*
 * Shows long toasts through a stored application context. Both showToast overloads do nothing
 * until setAppContext has been called.
 */
package cn.zalvovo.usercenter.download;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

	private static Context appContext;

	public static final void showToast(int resId) {
		if (appContext != null) {
			Toast.makeText(appContext, appContext.getString(resId), Toast.LENGTH_LONG).show();
		}
	}

	public static void setAppContext(Context context) {
		// Keeps the application context rather than the context passed in.
		appContext = context.getApplicationContext();
	}

	public static final void showToast(String string) {
		if (appContext != null) {
			Toast.makeText(appContext, string, Toast.LENGTH_LONG).show();
		}
	}

}
