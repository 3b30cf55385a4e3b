/*
 * Handles the reply to requestSuggest by showing a list dialog of the returned strings, titled
 * with the app name, whose buttons go to the owner's ratingClickListener. The dialog is stored in
 * updateDialog so that listener can dismiss it; a null response shows nothing.
 */
package com.a.a.rating;

import com.sdk.app.net.AsyncCallback;
import com.sdk.app.net.RequestInfo;
import com.sdk.app.dialog.DialogFactory;

import java.util.List;

final class SuggestCallback extends AsyncCallback {
    private RatingDialogManager owner;
    private final String appName;

    SuggestCallback(RatingDialogManager owner, String app) {
        this.owner = owner;
        this.appName = app;
    }


    @Override
    public final void onSuccess(Object response, RequestInfo info,
                                Object userData) {
        List<String> suggestions = (List<String>) response;

        if (suggestions != null) {
            owner.updateDialog = DialogFactory.createListDialog(owner.context,//上下文
                    "(>▽<)请评价一下" + appName + "吧！ ",//标题
                    suggestions, "不评价", "提交", //列表内容与按钮名称
                    owner.ratingClickListener);
            owner.updateDialog.show();
        }
    }
}
