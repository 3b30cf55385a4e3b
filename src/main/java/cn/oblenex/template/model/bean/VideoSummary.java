/*
 * Serializable video record with type, id, name and thumbnail, read from the same keys as
 * VideoBrief.
 */
package cn.oblenex.template.model.bean;

import java.io.Serializable;

public class VideoSummary implements Serializable
{

    @cn.netlib.core.annotation.JsonField(name = "type")
    public int type;

    @cn.netlib.core.annotation.JsonField(name = "video_id")
    public int videoId;

    @cn.netlib.core.annotation.JsonField(name = "video_name")
    public String videoName;

    @cn.netlib.core.annotation.JsonField(name = "thumbnail")
    public String thumbnail;

    public VideoSummary()
    {
    }
}
