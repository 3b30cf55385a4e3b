/*
 * Holds a person's image URL, name and role as public fields.
 */
package cn.oblenex.template.model;

import com.lostip.sdk.custom.CustomBean;

/**
 * 人物相关信息 bean
 */

public class ActorInfo extends CustomBean
{

    public String imgUrl;
    public String name;
    public String role;

    public ActorInfo()
    {
    }
}
