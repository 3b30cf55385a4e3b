/*
 * Click handler on the login entry screen.
 */
package cn.zalvovo.usercenter.fragment.login;

import android.view.View;

import cn.zalvovo.usercenter.controller.navi.NavigationManager;

/**
 * Opens the register form from the login entry screen, on the login tab.
 */
class OpenRegisterFromLoginListener implements View.OnClickListener {

    final UserCenterLoginFragment owner;

    OpenRegisterFromLoginListener(UserCenterLoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A new register fragment is pushed on every click, under the "User_login" tab tag.
        NavigationManager.getInstance().pushToTab(v.getContext(), new UserCenterRegisterFragment(), "User_login");
    }
}
