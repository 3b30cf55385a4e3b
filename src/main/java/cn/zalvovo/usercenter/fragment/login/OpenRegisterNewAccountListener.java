/*
 * Click handler on the login entry screen.
 */
package cn.zalvovo.usercenter.fragment.login;

import android.view.View;

import cn.zalvovo.usercenter.controller.navi.NavigationManager;

/**
 * Opens the first step of phone registration from the login entry screen, on the login tab.
 */
class OpenRegisterNewAccountListener implements View.OnClickListener {

    final UserCenterLoginFragment owner;

    OpenRegisterNewAccountListener(UserCenterLoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Pushes the same first registration step as the phone screen's register link, under the
        // same tab tag.
        NavigationManager.getInstance().pushToTab(v.getContext(), new UserCenterLoginRegisterFragment(), "User_login");
    }
}
