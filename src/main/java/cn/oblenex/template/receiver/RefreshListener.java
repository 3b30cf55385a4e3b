/*
 * Callback of NetworkReceiver, called at most once per receiver when the network comes back.
 */
package cn.oblenex.template.receiver;

/**
 * Told when the network is back.
 */
public interface RefreshListener {

	void onRefresh();
}
