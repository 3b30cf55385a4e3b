/*
 * Connectivity broadcast receiver that fires its RefreshListener only once, on the first broadcast
 * that finds a connected active network.
 */
package cn.oblenex.template.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Listens to connectivity changes and tells its RefreshListener once a network is connected.
 */
public class NetworkReceiver extends BroadcastReceiver {

	private final RefreshListener listener;
	/**
	 * Set after the first refresh, so later broadcasts do nothing, even after a second reconnect.
	 * registerNetReceiver creates a new receiver to listen again.
	 */
	private boolean refreshed;

	public NetworkReceiver(RefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		if (!refreshed && network != null && network.isConnected()) {
			refreshed = true;
			listener.onRefresh();
		}
	}
}
