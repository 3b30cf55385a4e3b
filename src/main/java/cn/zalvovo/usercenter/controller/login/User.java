/*
 * Read-only data for the signed-in user: the id, nickname and session id. Each field is tagged
 * with the JSON key it maps to, and the class has no setters.
 */
package cn.zalvovo.usercenter.controller.login;

import cn.netlib.core.annotation.JsonField;

public class User {
    @JsonField(value = "user_id")
    private int userId;
    @JsonField(value = "user_nick_name")
    private String nickName;
    @JsonField(value = "session_id")
    private String sessionId;

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSessionId() {
        return sessionId;
    }

}
