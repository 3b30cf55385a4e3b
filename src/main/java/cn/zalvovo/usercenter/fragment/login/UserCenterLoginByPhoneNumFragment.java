/*
 * Shows the phone-number login screen from its layout. The only control it wires is the
 * register_new_account view, which gets a listener that is given this fragment. Its navigation
 * entry uses the phone login title.
 */
package cn.zalvovo.usercenter.fragment.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvovo.usercenter.IdResources;
import cn.zalvovo.usercenter.LayoutResources;
import cn.zalvovo.usercenter.StringResources;
import cn.zalvovo.usercenter.controller.navi.NavigationItem;
import cn.zalvovo.usercenter.controller.navi.UserCenterAbsFragment;

public class UserCenterLoginByPhoneNumFragment extends UserCenterAbsFragment {
    @Override
    protected NavigationItem createNaviItem(Context context) {
        return new NavigationItem(context.getString(StringResources.fragment_login_by_phone_text),
            2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutResources.fragment_user_center_login_by_phone, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findViewById returns null if the layout lacks this id, and the call would then throw
        // while the view is being created.
        view.findViewById(IdResources.register_new_account).setOnClickListener(new OpenRegisterFromPhoneListener(this));
    }
}
