/*
 * Full video detail rendered by VideoInfoCallback. volumesUrl feeds the chapter pages and play
 * button, commentList feeds the comment list, and the text fields fill the header views.
 */
package cn.oblenex.template.model.bean;

import java.util.List;

/**
 * 视频详情Bean
 *
 */

public class VideoDetail
{

    @cn.netlib.core.annotation.JsonField(name = "introduction")
    public String introduction;

    @cn.netlib.core.annotation.JsonField(name = "thumbnail")
    public String thumbnail;

    /**
     * Order matters: the play button starts index 0, and pages slice this list in order.
     */
    @cn.netlib.core.annotation.JsonField(name = "volumes_url")
    public List<Volume> volumesUrl;

    @cn.netlib.core.annotation.JsonField(name = "commentList")
    public List<CommentData> commentList;

    @cn.netlib.core.annotation.JsonField(name = "star")
    public String star;

    @cn.netlib.core.annotation.JsonField(name = "tag_name")
    public String tagName;

    public VideoDetail()
    {
    }

}
