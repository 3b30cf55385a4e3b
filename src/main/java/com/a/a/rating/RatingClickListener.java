/*
 * Click handler for both buttons of the rating dialog built by SuggestCallback. The clicked view's
 * Integer tag picks the branch: 1 stores a zero rating and 2 thanks the user. Both branches store
 * the current time in the owner's preferences. Both then send a type 2001 RatingRequest, built
 * from the stored values, through HttpUtil, and SuggestResponseCallback handles the reply.
 */
package com.a.a.rating;

import android.view.View;
import android.widget.Toast;

import com.sdk.app.model.RatingRequest;
import com.sdk.app.json.JsonUtil;
import com.sdk.app.report.HttpUtil;

final class RatingClickListener implements View.OnClickListener {
    private RatingDialogManager owner;

    RatingClickListener(RatingDialogManager owner) {
        this.owner = owner;
    }


    @Override
    public final void onClick(View v) {
        if (owner.updateDialog != null) {//弹出框消失
            owner.updateDialog.dismiss();
        }

        // Set before the branch, so any click, whatever its tag, marks the prompt as answered.
        owner.editor.putBoolean("isEvaluation", true);//标记已评价
        owner.editor.commit();

        // 响应按钮
        int button = (Integer) v.getTag();
        // Unboxing the tag throws NullPointerException for a view that has none; tags other than 1
        // and 2 only dismiss the dialog and set the mark.
        switch (button) {
            case 1:    // 不评价

                //保存评价数据
                owner.editor.putFloat("rating", 0);
                owner.editor.putString("suggest_id", "0");
                owner.editor.putString("time", String.valueOf(System.currentTimeMillis()));//sharedPre里存下时间
                owner.editor.commit();

                //发送建议包

                String jsonString = null;
                try {
                    RatingRequest request = new RatingRequest();
                    request.init(owner.context);
                    request.requestType = 2001;
                    // Read back from preferences, so this sends the 0 and "0" just committed; a
                    // missing key yields the same defaults.
                    request.rating = owner.prefs.getFloat("rating", 0);
                    request.suggestId = owner.prefs.getString("suggest_id", "0");

                    jsonString = JsonUtil.toJson(request);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If building the JSON threw, the request is still sent, with a null body.
                HttpUtil.sendRequest(owner.context, jsonString,
                        new SuggestResponseCallback(owner));
                break;
            case 2: // 评价
                Toast.makeText(owner.context, "感谢您的评价！",
                        Toast.LENGTH_LONG).show();
                //保存时间
                owner.editor.putString("time", String.valueOf(System.currentTimeMillis()));//sharedPre里存下时间
                owner.editor.commit();

                String ratingJson = null;
                try {
                    RatingRequest request = new RatingRequest();
                    request.init(owner.context);
                    request.requestType = 2001;

                    // This branch stores no rating itself; it sends whatever rating and suggest_id
                    // the preferences already hold, or 0 and "0" if there are none.
                    request.rating = owner.prefs.getFloat("rating", 0);
                    request.suggestId = owner.prefs.getString("suggest_id", "0");

                    ratingJson = JsonUtil.toJson(request);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                HttpUtil.sendRequest(owner.context, ratingJson,
                        new SuggestResponseCallback(owner));
                break;
        }
    }
}
