/*
 * Processes the server's reply to a rating request. Status "1" records "issuggest" in preferences;
 * anything else deletes the cached report rows for HttpUtil.REPORT_ID and resends the original
 * request from the record.
 */
package com.a.a.rating;

import com.sdk.app.model.ResponseBody;
import com.sdk.app.json.JsonUtil;
import com.sdk.app.report.DbManager;
import com.sdk.app.report.HttpUtil;
import com.sdk.app.report.QueryBuilder;
import com.sdk.app.report.ReportRecord;
import com.sdk.app.report.ResultCallback;

final class SuggestResponseCallback extends ResultCallback {

    private RatingDialogManager owner;

    SuggestResponseCallback(RatingDialogManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(String result, ReportRecord record) {

        // A reply that fails to parse ends up in the catch, with nothing stored or resent.
        try {
            ResponseBody response = JsonUtil.fromJson(result,
                    ResponseBody.class);
            if ("1".equals(response.results.status)) {
                owner.editor.putBoolean("issuggest", true);
                owner.editor.commit();
            } else {
                QueryBuilder builder = new QueryBuilder(ReportRecord.class);
                builder.table = "cache";
                builder.whereClause = "report_id=?";
                builder.whereArgs = new String[]{String.valueOf(HttpUtil.REPORT_ID)};

                DbManager.getInstance().delete(builder);
                HttpUtil.resend(record.url, record.params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
