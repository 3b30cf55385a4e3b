/*
 * The body that every user center request produces.
 */
package cn.zalvovo.usercenter.core.net.http;

/**
 * A request of the user center API: what a RequestTask posts as its JSON body.
 */
public interface ApiRequest {

	String toJson() throws Exception;
}
