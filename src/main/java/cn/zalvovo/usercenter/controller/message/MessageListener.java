/*
 * Load events: onLoadStart comes before a fetch is sent, and onLoadFinish comes after it ends,
 * whether it succeeded or failed.
 */
package cn.zalvovo.usercenter.controller.message;

public interface MessageListener {
    void onLoadStart();

    void onLoadFinish();
}
