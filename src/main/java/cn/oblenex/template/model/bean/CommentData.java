/*
 * Holds one comment's text, which CommentAdapter shows on each row.
 */
package cn.oblenex.template.model.bean;

public class CommentData
{

    @cn.netlib.core.annotation.JsonField(name = "content")
    public String content;

    public CommentData()
    {
    }
}
