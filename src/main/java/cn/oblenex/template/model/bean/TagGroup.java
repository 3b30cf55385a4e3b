/*
 * Serializable group that pairs a pname string with its list of Tag entries.
 */
package cn.oblenex.template.model.bean;

import java.io.Serializable;
import java.util.List;

public class TagGroup implements Serializable
{

    @cn.netlib.core.annotation.JsonField(name = "pname")
    public String pname;
    @cn.netlib.core.annotation.JsonField(name = "tagList")
    public List<Tag> tagList;

    public TagGroup()
    {
    }
}
