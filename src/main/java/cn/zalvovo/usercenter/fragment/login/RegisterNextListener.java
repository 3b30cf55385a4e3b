/*
 * Click handler for the first registration step.
 */
package cn.zalvovo.usercenter.fragment.login;

import android.view.View;

import cn.zalvovo.usercenter.controller.navi.NavigationManager;

/**
 * Goes on from the first step of phone registration to the register form, on the login tab.
 */
class RegisterNextListener implements View.OnClickListener {

    final UserCenterLoginRegisterFragment owner;

    RegisterNextListener(UserCenterLoginRegisterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Each click pushes a new register form onto the "User_login" tab.
        NavigationManager.getInstance().pushToTab(v.getContext(), new UserCenterRegisterFragment(), "User_login");
    }
}
