/*
 * The request bean serialised under its JsonField names. Callers set the type and, when they
 * apply, the rating and suggestion, and init adds the app's identity before sending.
 */
package com.sdk.app.model;

import android.content.Context;

import cn.netlib.core.annotation.JsonField;

/** Body of the update API's requests: 1000 update info, 2000 suggestion list, 2001 rating report. */
public class RatingRequest {

    @JsonField("requestType")
    public int requestType;

    @JsonField("rating")
    public float rating;

    @JsonField("suggestId")
    public String suggestId;

    @JsonField("packageName")
    String packageName;

    @JsonField("versionCode")
    int versionCode;

    /** Fills in the app's package name and version code. */
    public void init(Context context) {
        packageName = context.getPackageName();
        try {
            // Any failure to look up the package info leaves versionCode at 0 and does not fail
            // the request.
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            versionCode = 0;
        }
    }
}
