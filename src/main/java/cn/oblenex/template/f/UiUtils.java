package cn.oblenex.template.f;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import net.tsz.afinal.FinalBitmap;

import java.util.Map;
import java.util.WeakHashMap;

import cn.oblenex.template.receiver.NetworkReceiver;
import cn.oblenex.template.receiver.RefreshListener;

/**
 * Screen helpers of the template.
 */
public final class UiUtils {

	/** The network receiver that each activity registered. */
	private static final Map<Activity, BroadcastReceiver> netReceivers = new WeakHashMap<Activity, BroadcastReceiver>();

	private UiUtils() {
	}

	/** Calls listener.onRefresh() once the network is back, until unregisterNetReceiver. */
	public static void registerNetReceiver(Activity activity, RefreshListener listener) {
		unregisterNetReceiver(activity);
		BroadcastReceiver receiver = new NetworkReceiver(listener);
		netReceivers.put(activity, receiver);
		activity.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	public static void unregisterNetReceiver(Activity activity) {
		BroadcastReceiver receiver = netReceivers.remove(activity);
		if (receiver != null) {
			activity.unregisterReceiver(receiver);
		}
	}

	public static void showNoNetDialog(Activity activity) {
		new AlertDialog.Builder(activity).setTitle("网络不可用").setMessage("请检查网络连接，连上后将自动重新加载")
				.setPositiveButton("确定", null).show();
	}

	public static void hideKeyboard(Activity activity) {
		View focus = activity.getCurrentFocus();
		if (focus != null) {
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	public static void loadImage(Context context, ImageView imageView, String url) {
		FinalBitmap.create(context).display(imageView, url);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
