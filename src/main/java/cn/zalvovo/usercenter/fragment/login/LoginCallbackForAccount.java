/*
 * Reports login progress to the account login screen by showing and dismissing that fragment's
 * loading dialog.
 */
package cn.zalvovo.usercenter.fragment.login;

import cn.zalvovo.usercenter.controller.AuthCallback;
import cn.zalvovo.usercenter.controller.login.LoginManager;
import cn.zalvovo.usercenter.controller.navi.NavigationManager;

class LoginCallbackForAccount implements AuthCallback{

    final UserCenterLoginByAccountFragment owner;

    LoginCallbackForAccount(UserCenterLoginByAccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void showLoading() {
        // loadingDialog is created in the owner's onViewCreated, so this needs the owner's view to
        // exist.
        owner.loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        owner.loadingDialog.dismiss();
        // The "User_login" tab is cleared only after a successful login; if the user is not logged
        // in, the screen stays open.
        if(LoginManager.getInstance().isLoggedIn()) {
            NavigationManager.getInstance().clearTab("User_login");
        }
    }
}
