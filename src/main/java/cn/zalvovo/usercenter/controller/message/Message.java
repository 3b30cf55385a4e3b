/*
 * A message as read from the server's JSON. time is a long that MessageAdapter formats as
 * milliseconds since the epoch.
 */
package cn.zalvovo.usercenter.controller.message;

import cn.netlib.core.annotation.JsonField;

/**
 * Fields are filled from the JSON keys named in each JsonField. There are no setters.
 */
public class Message {
    @JsonField("msg_content")
    private String content;
    @JsonField("img")
    private String image;
    @JsonField("msg_time")
    private long time;

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public long getTime() {
        return time;
    }
}
