/*
 * Request body built on BaseDescriber that carries an action code, tag and parent ids, and an
 * offset and size for paging through results.
 */
package cn.oblenex.template.model.request;

import cn.zalvovo.base.BaseDescriber;

public class TagListRequest extends BaseDescriber {
    
    @cn.netlib.core.annotation.JsonField(name = "action")
    public int action;
    
    /**
     * 标签ID
     */
    @cn.netlib.core.annotation.JsonField(name = "tag_id")
    public int tagId;

    /**
     * 父类ID
     */
    @cn.netlib.core.annotation.JsonField(name = "pid")
    public int pid;

    /**
     * 偏移量
     */
    @cn.netlib.core.annotation.JsonField(name = "offset")
    public int offset;

    /**
     * 数量
     */
    @cn.netlib.core.annotation.JsonField(name = "size")
    public int size;

}
