/*
 * Keeps the user's message list as one shared instance. loadMessages tells the listener, then
 * requests the list using the current session and user id. MessageCallback swaps in the result and
 * reports completion.
 */
package cn.zalvovo.usercenter.controller.message;

import cn.zalvovo.usercenter.controller.login.LoginManager;
import cn.zalvovo.usercenter.request.RequestSender;
import cn.zalvovo.usercenter.request.SessionRequest;

import java.util.ArrayList;
import java.util.List;

public class MessageManager {
    private static MessageManager instance = new MessageManager();

    private MessageManager() {
    }

    public static MessageManager getInstance() {
        return instance;
    }

    /**
     * Starts empty, and each successful load replaces this reference rather than filling the list.
     * Call getMessages again after onLoadFinish to see new data.
     */
    List<Message> messages = new ArrayList<Message>();

    public List<Message> getMessages() {
        return messages;
    }

    MessageListener listener;

    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    /**
     * Needs a listener and a logged-in user, because getUser() returns null when signed out.
     */
    public void loadMessages() {
        listener.onLoadStart();
        SessionRequest request = new SessionRequest();
        request.setSessionId(LoginManager.getInstance().getUser().getSessionId());
        request.setUserId(LoginManager.getInstance().getUser().getUserId());
        request.setTime(System.currentTimeMillis());
        RequestSender.fetchMessages(request, new MessageCallback(this));
    }
}
