/*
 * Coordinates the update prompt and the rating prompt, holding state that its helper classes read
 * and write through package-private fields. The constructor registers NetworkReceiver for
 * connectivity changes, opens the "sdkusersuggest" preferences, reports a statistic and sets
 * HttpUtil's base URL. checkUpdate sends a type 1000 request answered by UpdateCheckCallback,
 * which fills downloadUrl, apkName and forceUpdate and shows updateDialog wired to
 * UpdateClickListener. requestSuggest sends a type 2000 request answered by SuggestCallback, whose
 * dialog uses RatingClickListener.
 */
package com.a.a.rating;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.view.View;

import com.sdk.app.net.ApiRequest;
import com.sdk.app.net.NetworkUtil;
import com.sdk.app.model.RatingRequest;
import com.sdk.app.report.HttpUtil;
import com.sdk.app.report.StatsReporter;

import cn.hanjuheji.R;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 管理更新提示与评价提示框
 */
public class RatingDialogManager {
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    List<SuggestListener> listeners;
    boolean forceUpdate;
    Context context;
    /**
     * Holds whichever dialog was shown last, update or rating; the click listeners dismiss it
     * through this field.
     */
    Dialog updateDialog = null;
    int versionCode;
    /**
     * Null until UpdateCheckCallback runs; NetworkReceiver starts nothing while it is null or
     * empty.
     */
    String downloadUrl;
    String apkName;
    StringBuffer apkPath;

    // 网络状态监听
    private BroadcastReceiver networkReceiver = new NetworkReceiver(this);

    // 评价按钮
    View.OnClickListener ratingClickListener = new RatingClickListener(this);

    // 更新按钮
    View.OnClickListener updateClickListener = new UpdateClickListener(this);

    /**
     * 使用当前的应用上下文和版本进行创建
     */
    public RatingDialogManager(Context context, int versionCode) {
        this.context = context;
        this.versionCode = versionCode;
        this.listeners = Collections
                .synchronizedList(new LinkedList<SuggestListener>());

        // 注册网络监听
        context.registerReceiver(networkReceiver, new IntentFilter(
                "android.net.conn.CONNECTIVITY_CHANGE"));

        // 读取配置
        prefs = context.getSharedPreferences("sdkusersuggest", Context.MODE_PRIVATE);
        // A single editor is created here and shared; the click listeners and
        // SuggestResponseCallback all write and commit through it.
        editor = prefs.edit();

        StatsReporter.report(context, context.getPackageName(), true, 1);
        HttpUtil.setBaseUrl(context.getString(R.string.update_api_url));
    }

    /**
     * 检查是否有新版本
     */
    synchronized public void checkUpdate() {
        try {
            // Exceptions thrown while building or queuing the request are only printed, and no
            // listener callback fires for them.
            int curNetworkType = NetworkUtil.getNetworkType(context);

            RatingRequest request = new RatingRequest();
            request.requestType = 1000;

            UpdateCheckCallback callback = new UpdateCheckCallback(this, curNetworkType);
            ApiRequest apiRequest = new ApiRequest(context);
            apiRequest.setRequest(request);
            NetworkUtil.execute(apiRequest, callback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册提醒的监听器
     */
    synchronized public void addListener(SuggestListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 请求对应用的建议
     */
    synchronized public void requestSuggest(String app) {

        RatingRequest request = new RatingRequest();
        request.requestType = 2000;

        // The app name is used only in the rating dialog's title.
        SuggestCallback callback = new SuggestCallback(this, app);
        ApiRequest apiRequest = new ApiRequest(context);
        apiRequest.setRequest(request);
        NetworkUtil.execute(apiRequest, callback);

    }

}
