/*
 * Shows the main login screen and wires its two registration controls, each to its own listener
 * that is given this fragment, so where each control leads is decided by that listener. The
 * navigation entry uses the login title.
 */
package cn.zalvovo.usercenter.fragment.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.zalvovo.usercenter.IdResources;
import cn.zalvovo.usercenter.LayoutResources;
import cn.zalvovo.usercenter.StringResources;
import cn.zalvovo.usercenter.controller.navi.NavigationItem;
import cn.zalvovo.usercenter.controller.navi.UserCenterAbsFragment;

public class UserCenterLoginFragment extends UserCenterAbsFragment {
    @Override
    protected NavigationItem createNaviItem(Context context) {
        return new NavigationItem(context.getString(StringResources.fragment_login_title),
            2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(LayoutResources.fragment_user_center_login, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both ids must resolve to Button views in this layout; otherwise a cast fails while the
        // view is being created.
        Button registerBtn = (Button) view.findViewById(IdResources.btn_reg);
        registerBtn.setOnClickListener(new OpenRegisterFromLoginListener(this));
        ((Button) view.findViewById(IdResources.register_new_account)).setOnClickListener(new OpenRegisterNewAccountListener(this));
    }
}
