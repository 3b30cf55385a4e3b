/*
 * Holds the signed-in user as one shared instance and drives login and registration. login and
 * register first encode the trimmed password. They then call onStart on the AuthCallback and send
 * the request with a LoginCallback or RegisterCallback, which later calls updateUser. updateUser
 * stores the user, writes the account field to SharedPreferences and tells the listener. The check
 * methods validate form input and show a toast when it fails. init must run before any updateUser
 * with a non-empty account, since preferences is only set there.
 */
package cn.zalvovo.usercenter.controller.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.zalvovo.usercenter.StringResources;
import cn.zalvovo.usercenter.common.base.core.util.PasswordEncoder;
import cn.zalvovo.usercenter.controller.AuthCallback;
import cn.zalvovo.usercenter.download.ToastUtil;
import cn.zalvovo.usercenter.request.LoginRequest;
import cn.zalvovo.usercenter.request.RegisterRequest;
import cn.zalvovo.usercenter.request.RequestSender;

import java.util.regex.Pattern;

/**
 * 该类为一管理类，用于用户相关操作
 */
public final class LoginManager {

    private static LoginManager instance = new LoginManager();
    /**
     * 当前登录用户
     */
    private User user;
    /**
     * 用户登录、退出监听者
     */
    private UserListener listener;

    /**
     * Only the two response callbacks call this, and a null user means signed out. The account is
     * saved whenever the account field is non-empty, failures included, so a failed login saves
     * the last successful account again. commit writes synchronously.
     */
    void updateUser(final User user) {
        this.user = user;
        if (!TextUtils.isEmpty(account)) {
            preferences.edit().putString("account", account).commit();
        }
        if (listener != null) {
            listener.onUserChanged(user);
        }
    }

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return instance;
    }

    /**
     * 用户相关数据缓存
     */
    private SharedPreferences preferences;

    public void init(Context context) {
        preferences = context.getSharedPreferences("User_login", Context.MODE_PRIVATE);
    }

    public void setListener(UserListener listener) {
        this.listener = listener;
    }

    String account;

    /**
     * 登录接口
     *
     * @param userName 用户名
     * @param pwd      用户密码
     * @param callback 回调处理类
     */
    public void login(String userName, String pwd, AuthCallback callback) {
        LoginRequest request = new LoginRequest();
        request.setLoginType(0);
        request.setUserAccount(userName);
        // pwd must be non-null. Surrounding spaces are dropped before encoding, so " abc123 " is
        // sent the same as "abc123".
        request.setUserPwd(PasswordEncoder.encode(pwd.trim()));

        callback.onStart();
        RequestSender.login(request, new LoginCallback(this, userName, callback));
    }

    /**
     * 用户注册接口
     *
     * @param account  用户账户
     * @param nickName 用户昵称
     * @param pwd      用户密码
     * @param callback 回调处理类
     */
    public void register(String account, String nickName, String pwd, AuthCallback callback) {
        RegisterRequest request = new RegisterRequest();
        request.setRegType(0);
        request.setUserAccount(account);
        request.setUserNickName(nickName);
        request.setUserPwd(PasswordEncoder.encode(pwd.trim()));

        callback.onStart();
        RequestSender.register(request, new RegisterCallback(this, callback));
    }

    public boolean checkAccount(String account) {
        boolean success;

        if (TextUtils.isEmpty(account)) {
            success = false;
            ToastUtil.showToast(StringResources.invalid_account);
        } else {
            success = true;
        }

        return success;
    }

    public boolean isLoggedIn() {
        return user != null;
    }

    public boolean checkNickName(String nickName) {
        boolean success;

        if (TextUtils.isEmpty(nickName)) {
            success = false;
            ToastUtil.showToast(StringResources.invalid_nick_name);
        } else {
            success = true;
        }

        return success;
    }

    public User getUser() {
        return user;
    }

    public boolean checkPassword(String pwd) {
        boolean success = false;

        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showToast(StringResources.invalid_pwd);
        } else if (!Pattern.compile("[a-zA-Z0-9]{6,20}$").matcher(pwd).matches()) {
            ToastUtil.showToast(StringResources.invalid_pwd);
        } else {
            success = true;
        }

        return success;
    }

    public String getSavedAccount() {
        // Returns an empty string both when init has not run and when nothing has been saved yet.
        if (preferences != null) {
            return preferences.getString("account", "");
        } else {
            return "";
        }
    }
}
