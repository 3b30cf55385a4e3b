/*
 * Finishes the splash screen's tag request: a non-null TagGroup is handed to the main screen,
 * which opens no sooner than timeoutMillis after the splash started. Without network it waits for
 * a reconnect to reload and shows a dialog; errors other than ServerError close the splash with a
 * toast.
 */
package cn.oblenex.template;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.network.http.callback.RequestCallback;
import cn.oblenex.template.activity.home.MainActivity;
import cn.oblenex.template.f.UiUtils;
import cn.oblenex.template.model.bean.TagGroup;

import com.android.volley.ServerError;

/// @brief 文件说明：初始化请求回调
class InitResponseCallback extends RequestCallback<TagGroup> {
    final InitActivity activity;

    InitResponseCallback(InitActivity _activity) {
        activity = _activity;
    }

    private void startMainActivity(final TagGroup response) {
        Intent intent = new Intent(activity, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ResponseTagEntity", response);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        // Finishing removes the splash from the back stack.
        activity.finish();
    }

    @Override
    public void onNetworkUnavailable() {
        super.onNetworkUnavailable();
        //注册网络重连接收广播
        UiUtils.registerNetReceiver(activity, new ReloadRequestListener(this));
        UiUtils.showNoNetDialog(activity);
    }

    @Override
    public void onSuccess(final TagGroup response) {
        if (response != null) {
            // Past the limit the switch is immediate; otherwise it waits a full timeoutMillis
            // more, e.g. data at 500 ms with a 2000 ms limit opens the main screen near 2500 ms. A
            // null response leaves the splash open.
            if (System.currentTimeMillis() - activity.startTime > activity.timeoutMillis) {
                startMainActivity(response);
                return;
            }else {
                //延时一段时间后，切换界面
                activity.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startMainActivity(response);
                    }
                }, activity.timeoutMillis);
            }
        }
    }

    @Override
    public void onError(Object error) {
        // Errors of type ServerError get the default handling. Any other error shows a toast and closes the
        // splash.
        if (error instanceof ServerError) {
            super.onError(error);
        }else {
            Toast.makeText(activity, "网络有问题...", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
