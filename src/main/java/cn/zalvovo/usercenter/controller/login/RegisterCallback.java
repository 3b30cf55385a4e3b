/*
 * Handles the registration response the same way LoginCallback handles login, but with the
 * registration toast. On failure it shows any server message and clears the user, and onFinish
 * always follows.
 */
package cn.zalvovo.usercenter.controller.login;

import cn.zalvovo.usercenter.StringResources;
import cn.zalvovo.usercenter.controller.AuthCallback;
import cn.zalvovo.usercenter.download.ToastUtil;
import cn.zalvovo.usercenter.protocol.ApiException;
import cn.zalvovo.usercenter.protocol.ResponseCallback;
import cn.zalvovo.usercenter.request.RegisterResponse;

class RegisterCallback extends ResponseCallback<RegisterResponse> {

    final LoginManager manager;
    final AuthCallback callback;

    RegisterCallback(LoginManager manager, AuthCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(RegisterResponse data) {
        ToastUtil.showToast(StringResources.reg_success);
        // The account field is not set here, so the account that updateUser saves is the one from
        // the last successful login, if there was one.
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
