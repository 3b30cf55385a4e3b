/*
 * Keeps one Volley queue for the process and posts JSON bodies through it; both the update API
 * (execute) and reports (HttpUtil) go through post. execute serialises the request bean and posts
 * it to HttpUtil's base URL. It then decodes the reply in two steps, ResponseBody first and then
 * data by request type, and ends in exactly one callback. The queue and its context are static
 * state, guarded by the class lock in post.
 */
package com.sdk.app.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.sdk.app.json.JsonUtil;
import com.sdk.app.model.ResponseBody;
import com.sdk.app.model.UpdateInfo;
import com.sdk.app.report.HttpUtil;

import java.nio.charset.Charset;

import cn.network.http.util.ReflectionDumper;

/**
 * Network state, and the update API: the request's JSON is posted to HttpUtil's base URL; the reply
 * {"results":{"status":..},"data":..} gives, when the status is "1", an UpdateInfo (type 1000) or a
 * list of strings (type 2000).
 */
public final class NetworkUtil {

    /**
     * Created lazily in post and replaced whenever a different application context is passed in.
     */
    private static RequestQueue queue;

    /**
     * The application context the queue was made with, compared by identity.
     */
    private static Context queueContext;

    private NetworkUtil() {
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when no network is active, which the callers below turn into false or -1.
        return manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A connected mobile network gives false; only a connected Wi-Fi network gives true.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** The active network's ConnectivityManager type, -1 when there is none. */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null ? -1 : info.getType();
    }

    /** Posts json to url; the listeners run on the main thread. */
    public static synchronized void post(Context context, String url, final String json,
                                         Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // The application context is used so the static queue does not keep a caller's activity
        // alive.
        Context app = context.getApplicationContext();
        // The method's lock makes this check-and-create atomic, so two threads cannot each build a
        // queue.
        if (queue == null || queueContext != app) {
            queue = Volley.newRequestQueue(app);
            queueContext = app;
        }
        // Both overrides are needed because StringRequest would otherwise send form parameters.
        // Here the body is the JSON text encoded as UTF-8.
        StringRequest request = new StringRequest(Request.Method.POST, url, listener, errorListener) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return json.getBytes(Charset.forName("UTF-8"));
            }
        };
        // the three request types share one URL, so one cache key
        request.setShouldCache(false);
        queue.add(request);
    }

    public static void execute(final ApiRequest request, final AsyncCallback callback) {
        final RequestInfo info = new RequestInfo();
        String json;
        try {
            // A serialisation failure calls onFailure at once on the caller's thread, before any
            // network use.
            json = JsonUtil.toJson(request.request);
        } catch (Exception e) {
            callback.onFailure(null, info, new RequestError());
            return;
        }
        post(request.context, HttpUtil.getBaseUrl(), json, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Object data = null;
                try {
                    ResponseBody body = JsonUtil.fromJson(response, ResponseBody.class);
                    // A status other than "1" leaves data null. So does a missing results object,
                    // whose NullPointerException is caught below.
                    if ("1".equals(body.results.status)) {
                        // Type 1000 is decoded as an UpdateInfo, and every other type, 2000 and
                        // 2001 alike, is read as a list of strings.
                        data = request.request.requestType == 1000
                                ? JsonUtil.fromJson(body.data, UpdateInfo.class)
                                : ReflectionDumper.parseList(body.data, String.class);
                    }
                } catch (Exception e) {
                    data = null;
                }
                // Exactly one callback runs per reply, and an empty list is not null, so it counts
                // as success.
                if (data == null) {
                    callback.onFailure(null, info, new RequestError());
                } else {
                    callback.onSuccess(data, info, null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors, timeouts and HTTP errors all reach onFailure with the same empty
                // RequestError, so callers cannot tell them apart.
                callback.onFailure(null, info, new RequestError());
            }
        });
    }
}
