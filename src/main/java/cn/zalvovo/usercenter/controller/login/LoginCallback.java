/*
 * Handles the login response. On success it shows the success toast, records the account on
 * LoginManager and stores the returned user. On failure it shows the server message, if there is
 * one, and clears the user. In both cases the caller's AuthCallback gets onFinish after the user
 * is updated.
 */
package cn.zalvovo.usercenter.controller.login;

import cn.zalvovo.usercenter.StringResources;
import cn.zalvovo.usercenter.controller.AuthCallback;
import cn.zalvovo.usercenter.download.ToastUtil;
import cn.zalvovo.usercenter.protocol.ApiException;
import cn.zalvovo.usercenter.protocol.ResponseCallback;
import cn.zalvovo.usercenter.request.LoginResponse;

class LoginCallback extends ResponseCallback<LoginResponse> {
    final LoginManager manager;
    final String account;
    final AuthCallback callback;

    LoginCallback(LoginManager manager, String account, AuthCallback callback) {
        this.manager = manager;
        this.account = account;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(LoginResponse data) {
        ToastUtil.showToast(StringResources.login_success);
        // This is set before updateUser runs, because updateUser saves this field to preferences;
        // that way the account just used is the one stored.
        manager.account = account;
        manager.updateUser(data.getUser());
        callback.onFinish();
    }

    @Override
    protected void onFailure(ApiException exception, String message) {
        if (message != null) {
            ToastUtil.showToast(message);
        }
        manager.updateUser(null);
        callback.onFinish();
    }
}
