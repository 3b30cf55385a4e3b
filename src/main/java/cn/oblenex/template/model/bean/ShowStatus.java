/*
 * Wraps a single int read from the is_show key.
 */
package cn.oblenex.template.model.bean;

/**
 * 显示状态
 */
public class ShowStatus {

    @cn.netlib.core.annotation.JsonField(name = "is_show")
    public int isShow;
}
