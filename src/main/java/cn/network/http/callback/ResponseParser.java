/*
 * Plugged into RequestManager. Returning null makes the callback's onSuccess receive null.
 */
package cn.network.http.callback;

/**
 * Turns a reply body into the data text that the callback's type is read from, or null.
 */
public interface ResponseParser {

	String parse(String response);
}
