/*
 * Links the network receiver back to the splash: each refresh reruns both initial requests through
 * the activity held by the tag callback.
 */
package cn.oblenex.template;

import cn.oblenex.template.receiver.RefreshListener;

/// @brief 文件说明：重新加载网络初始化数据监听器
class ReloadRequestListener implements RefreshListener {
    final InitResponseCallback callback;

    ReloadRequestListener(InitResponseCallback _callback) {
        callback = _callback;
    }

    @Override
    public void onRefresh() {
        callback.activity.loadInitialData();
    }
}
