/*
 * Handles the login button: it asks NavigationManager to update its host and then starts the login
 * attempt on the owning fragment with the clicked view's context.
 */
package cn.zalvovo.usercenter.fragment.login;

import android.view.View;

import cn.zalvovo.usercenter.controller.navi.NavigationManager;

class LoginButtonListener implements View.OnClickListener {

    final UserCenterLoginByAccountFragment owner;

    LoginButtonListener(UserCenterLoginByAccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NavigationManager.getInstance().updateHost();
        owner.doLogin(v.getContext());

    }
}
