/*
 * Request body built on BaseDescriber giving an action and type for one video, identified by
 * video_id.
 */
package cn.oblenex.template.model.request;

import cn.zalvovo.base.BaseDescriber;

/**
 *  视频的动作请求
 */
public class VideoRequest extends BaseDescriber {

    @cn.netlib.core.annotation.JsonField(name = "action")
    public int action;

    @cn.netlib.core.annotation.JsonField(name = "type")
    public int type;

    @cn.netlib.core.annotation.JsonField(name = "video_id")
    public int videoId;
}
