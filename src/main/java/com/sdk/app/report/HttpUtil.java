/*
 * Sends reports, and shares its base URL with the update API: setBaseUrl has to run before either
 * of them sends. sendRequest stores the report in the cache table first, then posts it through
 * NetworkUtil's shared queue and hands the reply, with its record, to the callback. resend posts a
 * stored report again. Send failures are only logged.
 */
package com.sdk.app.report;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sdk.app.net.NetworkUtil;

/**
 * Sends reports (JSON) to the base URL, which the update API's requests use as well. A report is
 * kept in the "cache" table under report id 0 before it is sent.
 */
public final class HttpUtil {

    /** The report id under which reports are kept in the "cache" table. */
    public static final int REPORT_ID = 0;

    private static String baseUrl;

    /**
     * Set by sendRequest and used by resend, so resend needs an earlier sendRequest in the same
     * process.
     */
    private static Context appContext;

    private HttpUtil() {
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void sendRequest(Context context, String params, final ResultCallback callback) {
        appContext = context.getApplicationContext();
        final ReportRecord record = new ReportRecord();
        // The URL is captured now, so a later setBaseUrl does not change the destination stored in
        // this record.
        record.url = baseUrl;
        record.params = params;
        // The report is stored before it is posted, so it stays in the table if the post fails or
        // the process ends. Nothing in this class deletes it.
        DbManager.getInstance(appContext).insert(REPORT_ID, record);
        NetworkUtil.post(appContext, record.url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                callback.onResult(response, record);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the callback is never called; the error is only logged.
                Log.w("HttpUtil", "report not sent: " + error);
            }
        });
    }

    /** Posts a report again, without a callback. */
    public static void resend(String url, String params) {
        // The reply is ignored; only a failure leaves a trace, in the log.
        NetworkUtil.post(appContext, url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("HttpUtil", "report not resent: " + error);
            }
        });
    }
}
