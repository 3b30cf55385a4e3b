/*
 * Receives the message list response. On success it replaces MessageManager's list with the
 * returned one, and on failure it keeps the previous list. Both paths then call the listener's
 * onLoadFinish, so a listener must be set.
 */
package cn.zalvovo.usercenter.controller.message;

import cn.zalvovo.usercenter.protocol.ApiException;
import cn.zalvovo.usercenter.protocol.ResponseCallback;
import cn.zalvovo.usercenter.request.MessageListResponse;

class MessageCallback extends ResponseCallback<MessageListResponse> {
    final MessageManager manager;

    MessageCallback(MessageManager manager) {
        this.manager = manager;
    }

    @Override
    protected void onSuccess(MessageListResponse data) {
        manager.messages = data.getMessages();
        manager.listener.onLoadFinish();
    }

    @Override
    protected void onFailure(ApiException exception, String message) {
        manager.listener.onLoadFinish();
    }
}
