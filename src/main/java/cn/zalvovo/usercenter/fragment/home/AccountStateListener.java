/*
 * Passes login changes on to the user info panel: when LoginManager reports a changed user, the
 * held fragment first re-applies view visibility and then refreshes the nickname.
 */
package cn.zalvovo.usercenter.fragment.home;

import cn.zalvovo.usercenter.controller.login.User;
import cn.zalvovo.usercenter.controller.login.UserListener;

class AccountStateListener implements UserListener {

    final UserInfoFragment infoFragment;

    AccountStateListener(UserInfoFragment infoFragment) {
        this.infoFragment = infoFragment;
    }

    @Override
    public void onUserChanged(User user) {
        infoFragment.updateLoginState();
        infoFragment.refreshUserName();
    }
}
