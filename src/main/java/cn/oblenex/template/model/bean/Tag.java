/*
 * Serializable tag with an id and a display name, taken from the tag_id and tag_name keys.
 */
package cn.oblenex.template.model.bean;

import java.io.Serializable;

public class Tag implements Serializable
{

    @cn.netlib.core.annotation.JsonField(name = "tag_id")
    public int tagId;

    @cn.netlib.core.annotation.JsonField(name = "tag_name")
    public String tagName;

    public Tag()
    {
    }
}
