/*
 * Callback for the splash screen's config request; on success it only prints the returned
 * ShowStatus to standard output, with no line break.
 */
package cn.oblenex.template;

import cn.network.http.callback.RequestCallback;
import cn.oblenex.template.model.bean.ShowStatus;

class InitDataCallback extends RequestCallback<ShowStatus> {
    final InitActivity activity;

    InitDataCallback(InitActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onSuccess(ShowStatus response) {
        System.out.print(response.toString());
    }
}
