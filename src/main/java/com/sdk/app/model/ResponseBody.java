/*
 * The envelope of every update API reply. NetworkUtil reads results.status first and then parses
 * data a second time as the type the request asked for.
 */
package com.sdk.app.model;

import cn.netlib.core.annotation.JsonField;

/** {"results":{"status":"1"},"data":...}: status "1" means done; data is kept as JSON text. */
public class ResponseBody {

    @JsonField("results")
    public Results results;

    @JsonField("data")
    public String data;

    public static class Results {

        @JsonField("status")
        public String status;
    }
}
