/*
 * A bean filled by name from the data part of a type-1000 reply.
 */
package com.sdk.app.model;

import cn.netlib.core.annotation.JsonField;

/** The update API's answer to request type 1000. */
public class UpdateInfo {

    @JsonField("downloadUrl")
    public String downloadUrl;

    @JsonField("description")
    public String description;

    @JsonField("extension")
    public String extension;

    @JsonField("name")
    public String name;

    /** 1 when the update is forced. */
    @JsonField("forceUpdate")
    public Integer forceUpdate;

    @JsonField("versionCode")
    public int versionCode;
}
