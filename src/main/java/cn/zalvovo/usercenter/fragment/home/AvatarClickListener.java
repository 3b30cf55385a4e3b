/*
 * Avatar tap handler on the home screen.
 */
package cn.zalvovo.usercenter.fragment.home;

import android.view.View;

import cn.zalvovo.usercenter.controller.navi.NavigationManager;
import cn.zalvovo.usercenter.controller.login.LoginManager;
import cn.zalvovo.usercenter.fragment.login.UserCenterLoginFragment;

/**
 * Logged out, the avatar opens the login entry screen on the login tab.
 */
class AvatarClickListener implements View.OnClickListener {

    final UserInfoFragment owner;

    AvatarClickListener(UserInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // When someone is logged in, the tap does nothing. Otherwise a new login fragment is
        // pushed under the tab tag "User_login".
        if (!LoginManager.getInstance().isLoggedIn()) {
            NavigationManager.getInstance().pushToTab(v.getContext(), new UserCenterLoginFragment(), "User_login");
        }
    }
}
