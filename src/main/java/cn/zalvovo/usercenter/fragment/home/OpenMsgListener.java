/*
 * Opens the message screen on click, but only for a logged-in user; otherwise it shows the login
 * prompt toast and returns without navigating.
 */
package cn.zalvovo.usercenter.fragment.home;

import android.view.View;

import cn.zalvovo.usercenter.StringResources;
import cn.zalvovo.usercenter.controller.login.LoginManager;
import cn.zalvovo.usercenter.controller.navi.NavigationManager;
import cn.zalvovo.usercenter.fragment.msg.UserCenterMsgFragment;
import cn.zalvovo.usercenter.download.ToastUtil;

class OpenMsgListener implements View.OnClickListener {

    final UserFunctionFragment owner;

    OpenMsgListener(UserFunctionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            ToastUtil.showToast(StringResources.login_plz);
            return;
        }
        // Each click pushes a new fragment instance, using the clicked view's context.
        NavigationManager.getInstance().push(v.getContext(),
            new UserCenterMsgFragment());
    }
}
