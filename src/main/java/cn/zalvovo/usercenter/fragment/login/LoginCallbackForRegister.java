/*
 * Reports registration progress to the registration screen by showing and dismissing that
 * fragment's loading dialog.
 */
package cn.zalvovo.usercenter.fragment.login;

import cn.zalvovo.usercenter.controller.AuthCallback;
import cn.zalvovo.usercenter.controller.login.LoginManager;
import cn.zalvovo.usercenter.controller.navi.NavigationManager;

class LoginCallbackForRegister implements AuthCallback{

    final UserCenterRegisterFragment owner;

    LoginCallbackForRegister(UserCenterRegisterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void showLoading() {
        // loadingDialog is created in the owner's onViewCreated, so the owner's view must already
        // exist.
        owner.loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        owner.loadingDialog.dismiss();
        // The "User_login" tab is cleared only once the user is logged in; otherwise the screen
        // stays.
        if(LoginManager.getInstance().isLoggedIn()) {
            NavigationManager.getInstance().clearTab("User_login");
        }
    }
}
