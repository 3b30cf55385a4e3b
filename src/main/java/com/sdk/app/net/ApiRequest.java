/*
 * Pairs a context with the bean that NetworkUtil.execute serialises. setRequest has to run before
 * execute, because execute reads the request field.
 */
package com.sdk.app.net;

import android.content.Context;

import com.sdk.app.model.RatingRequest;

/** A request to the update API, carrying the app's package and version (RatingRequest.init). */
public class ApiRequest {

    final Context context;

    RatingRequest request;

    public ApiRequest(Context context) {
        this.context = context;
    }

    public void setRequest(RatingRequest request) {
        // init runs here, so the package and version are set on the caller's own bean before it is
        // stored.
        request.init(context);
        this.request = request;
    }
}
