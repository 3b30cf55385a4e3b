/*
 * Static screen helpers shared by the template's activities: network-return receivers, a
 * no-network dialog, the keyboard, image loading, sizing, an iframe page and an ad banner.
 * Per-activity state lives only in the weak netReceivers map and in the smart_banner holder view.
 * Each registerNetReceiver should be matched by unregisterNetReceiver. pauseSmartBanner and
 * resumeSmartBanner find the Banner that initSmartBanner placed as the holder's first child.
 */
package cn.oblenex.template.f;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.lostip.sdk.custom.CustomAds;
import com.lostip.sdk.custom.CustomBean;

import net.tsz.afinal.FinalBitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import cn.hanjuheji.R;
import cn.oblenex.template.model.ActorInfo;
import cn.oblenex.template.receiver.NetworkReceiver;
import cn.oblenex.template.receiver.RefreshListener;
import cn.oblenex.template.view.banner.Banner;
import cn.oblenex.template.view.banner.ImageBannerAdapter;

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
		// Removing any earlier receiver first keeps at most one per activity, so a second call
		// does not register twice.
		unregisterNetReceiver(activity);
		BroadcastReceiver receiver = new NetworkReceiver(listener);
		// Weak keys let a finished activity be collected, but the receiver itself still has to be
		// unregistered through unregisterNetReceiver.
		netReceivers.put(activity, receiver);
		activity.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	public static void unregisterNetReceiver(Activity activity) {
		// Does nothing when no receiver is stored for the activity, so a repeated call has no
		// effect.
		BroadcastReceiver receiver = netReceivers.remove(activity);
		if (receiver != null) {
			activity.unregisterReceiver(receiver);
		}
	}

	public static void showNoNetDialog(Activity activity) {
		// The positive button has a null listener, so a tap only closes the dialog.
		new AlertDialog.Builder(activity).setTitle("网络不可用").setMessage("请检查网络连接，连上后将自动重新加载")
				.setPositiveButton("确定", null).show();
	}

	public static void hideKeyboard(Activity activity) {
		View focus = activity.getCurrentFocus();
		// Without a focused view there is no window token to close the keyboard for.
		if (focus != null) {
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	public static void loadImage(Context context, ImageView imageView, String url) {
		// FinalBitmap.create is called again for every image, with the given context.
		FinalBitmap.create(context).display(imageView, url);
	}

	public static int getScreenWidth(Context context) {
		// The width is in pixels, not dp.
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/** An HTML page that shows url in a full-size iframe. */
	public static String buildIframeHtml(String url) {
		// The url is inserted into the src attribute exactly as given.
		return "<html><body style=\"margin:0\"><iframe src=\"" + url
				+ "\" width=\"100%\" height=\"100%\" frameborder=\"0\" allowfullscreen></iframe></body></html>";
	}

	/**
	 * Once the ad stand-in has its ads, shows them in a Banner (an ImageBannerAdapter of them) in the
	 * activity's smart_banner holder, flinging on its own.
	 */
	public static void initSmartBanner(final Activity activity) {
		// The ad list address comes from the ad_list_url string resource.
		CustomAds.load(activity, activity.getString(R.string.ad_list_url), new CustomAds.Listener() {
			@Override
			public void onAds(List<CustomBean> ads) {
				ViewGroup holder = (ViewGroup) activity.findViewById(R.id.smart_banner);
				// The reply may arrive after the activity has started finishing, or on a layout
				// without the holder; in either case nothing is shown.
				if (ads.isEmpty() || holder == null || activity.isFinishing()) {
					return;
				}
				// Only the name and picture of each ad are copied into ActorInfo items for the
				// adapter.
				List<ActorInfo> items = new ArrayList<ActorInfo>();
				for (CustomBean ad : ads) {
					ActorInfo item = new ActorInfo();
					item.appName = ad.appName;
					item.pictureUrl = ad.pictureUrl;
					items.add(item);
				}
				Banner banner = new Banner(activity);
				ImageBannerAdapter adapter = new ImageBannerAdapter(null);
				banner.setAdapter(adapter);
				adapter.setItems(items);
				// Clears any earlier banner, so the new one becomes the holder's first child,
				// which findSmartBanner relies on.
				holder.removeAllViews();
				holder.addView(banner, ViewGroup.LayoutParams.MATCH_PARENT,
						(int) (80 * activity.getResources().getDisplayMetrics().density));
				banner.startAutoFling();
			}
		});
	}

	public static void pauseSmartBanner(Activity activity) {
		Banner banner = findSmartBanner(activity);
		if (banner != null) {
			banner.stopAutoFling();
		}
	}

	public static void resumeSmartBanner(Activity activity) {
		Banner banner = findSmartBanner(activity);
		if (banner != null) {
			banner.startAutoFling();
		}
	}

	private static Banner findSmartBanner(Activity activity) {
		ViewGroup holder = (ViewGroup) activity.findViewById(R.id.smart_banner);
		// Returns null until initSmartBanner has put a banner into the holder, or when the layout
		// has no holder.
		return holder == null || holder.getChildCount() == 0 ? null : (Banner) holder.getChildAt(0);
	}
}
