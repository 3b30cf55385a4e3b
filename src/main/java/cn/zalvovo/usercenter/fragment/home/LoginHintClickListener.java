/*
 * Login hint tap handler on the home screen.
 */
package cn.zalvovo.usercenter.fragment.home;

import android.view.View;

import cn.zalvovo.usercenter.controller.navi.NavigationManager;
import cn.zalvovo.usercenter.controller.login.LoginManager;
import cn.zalvovo.usercenter.fragment.login.UserCenterLoginByAccountFragment;

/**
 * Logged out, the login hint opens the account login form on the login tab.
 */
class LoginHintClickListener implements View.OnClickListener {

    final UserInfoFragment owner;

    LoginHintClickListener(UserInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // When someone is logged in, the tap does nothing. Otherwise the account login form is
        // pushed under the "User_login" tab tag.
        if (!LoginManager.getInstance().isLoggedIn()) {
            NavigationManager.getInstance().pushToTab(v.getContext(), new UserCenterLoginByAccountFragment(), "User_login");
        }
    }
}
