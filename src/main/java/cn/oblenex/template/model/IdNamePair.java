/*
 * Serializable pair of an int number and a string label, settable through the two-argument
 * constructor.
 */
package cn.oblenex.template.model;

import java.io.Serializable;

public class IdNamePair implements Serializable
{

    public int number;
    public String label;

    public IdNamePair()
    {
    }

    public IdNamePair(int i, String s)
    {
        number = i;
        label = s;
    }
}
