/*
 * Top-level response wrapper holding an int code and the data payload as a plain string.
 */
package cn.oblenex.template.model.bean;

/**
 * 请求返回格式
 */
public class ApiResponse {

    @cn.netlib.core.annotation.JsonField(name = "code")
    public int code;

    @cn.netlib.core.annotation.JsonField(name = "data")
    public String data;
}
