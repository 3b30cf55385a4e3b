/*
 * Short video record with type, id, name and thumbnail. It has the same fields as VideoSummary but
 * is not Serializable.
 */
package cn.oblenex.template.model.bean;

public class VideoBrief {

    @cn.netlib.core.annotation.JsonField(name = "type")
    public int type;

    @cn.netlib.core.annotation.JsonField(name = "video_id")
    public int videoId;

    @cn.netlib.core.annotation.JsonField(name = "video_name")
    public String videoName;

    @cn.netlib.core.annotation.JsonField(name = "thumbnail")
    public String thumbnail;
}
