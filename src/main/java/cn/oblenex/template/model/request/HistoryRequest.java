/*
 * Request body built on BaseDescriber with action, type and pid keys, matching FavoriteRequest
 * field for field.
 */
package cn.oblenex.template.model.request;

import cn.zalvovo.base.BaseDescriber;

public class HistoryRequest extends BaseDescriber {

    @cn.netlib.core.annotation.JsonField(name = "action")
    public int action;

    @cn.netlib.core.annotation.JsonField(name = "type")
    public int type;

    @cn.netlib.core.annotation.JsonField(name = "pid")
    public int pid;
}
