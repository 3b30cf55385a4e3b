/*
 * Request bean that VideoApi.postComment fills and sends as the text from describe. The JsonField
 * names supply the JSON keys action, video_id and content.
 */
package cn.oblenex.template.model.request;

import cn.zalvovo.base.BaseDescriber;

/**
 * A comment on one video.
 */
public class CommentRequest extends BaseDescriber {

    @cn.netlib.core.annotation.JsonField(name = "action")
    public int action;

    @cn.netlib.core.annotation.JsonField(name = "video_id")
    public int videoId;

    @cn.netlib.core.annotation.JsonField(name = "content")
    public String content;
}
