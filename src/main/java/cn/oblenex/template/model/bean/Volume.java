/*
 * One playable volume. Its number is shown as the chapter label, and its url is handed to
 * startPlayVideo.
 */
package cn.oblenex.template.model.bean;

public class Volume
{

    @cn.netlib.core.annotation.JsonField(name = "volumes")
    public int volumes;

    @cn.netlib.core.annotation.JsonField(name = "url")
    public String url;

    public Volume()
    {
    }
}
