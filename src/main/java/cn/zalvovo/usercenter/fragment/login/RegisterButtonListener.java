/*
 * Handles the register button: it asks NavigationManager to update its host and then starts
 * registration on the owning fragment with the clicked view's context.
 */
package cn.zalvovo.usercenter.fragment.login;

import android.view.View;

import cn.zalvovo.usercenter.controller.navi.NavigationManager;

class RegisterButtonListener implements View.OnClickListener {

    final UserCenterRegisterFragment owner;

    RegisterButtonListener(UserCenterRegisterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NavigationManager.getInstance().updateHost();
        owner.doRegister(v.getContext());
    }
}
