/*
 * Connectivity broadcast receiver, registered by RatingDialogManager, that starts the pending
 * update download once Wi-Fi is connected. It reads downloadUrl, apkName and versionCode from its
 * owner, which UpdateCheckCallback fills. It relies on ApkDownloader.download to skip a URL that
 * is already downloading or already finished.
 */
package com.a.a.rating;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.a.a.download.ApkDownloader;

final class NetworkReceiver extends BroadcastReceiver {
    private RatingDialogManager owner;

    NetworkReceiver(RatingDialogManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ConnectivityManager connectMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // 设备不支持某种网络时 getNetworkInfo 返回 null
        NetworkInfo wifiNetwork = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileNetwork = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State wifiState = wifiNetwork == null ? null : wifiNetwork.getState();
        NetworkInfo.State mobileState = mobileNetwork == null ? null : mobileNetwork.getState();

        // 不是仅连接了移动网络
        boolean notMobileOnly = (wifiState == null) || (mobileState == null)
                || (wifiState == NetworkInfo.State.CONNECTED)
                || (mobileState != NetworkInfo.State.CONNECTED);

        // 有网络连接
        boolean anyConnected = (wifiState == null) || (mobileState == null)
                || (wifiState == NetworkInfo.State.CONNECTED)
                || (mobileState == NetworkInfo.State.CONNECTED);

        // WiFi 已连接时开始下载
        if (notMobileOnly && anyConnected && wifiState != null && wifiState == NetworkInfo.State.CONNECTED) {
            // Whenever wifiState is CONNECTED, both flags above are true, so the enclosing check
            // comes down to Wi-Fi being connected; nothing starts until an update check has set a
            // non-empty URL.
            if (owner.downloadUrl != null && !"".equals(owner.downloadUrl)) {
                // Downloads without a notification, as apkName plus ".apk" in
                // ApkDownloader.downloadDir.
                ApkDownloader.getInstance().download(owner.context, owner.downloadUrl, (owner.apkName + ".apk"), false,
                        owner.versionCode);
            }
        }
    }
}
