/*
 * Hosts the user-center home screen, which is inflated from its layout. Its navigation entry is
 * built from the home title but marked invisible. The lifecycle overrides only call the base class
 * and add no behaviour of their own.
 */
package cn.zalvovo.usercenter.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvovo.usercenter.LayoutResources;
import cn.zalvovo.usercenter.StringResources;
import cn.zalvovo.usercenter.controller.navi.NavigationItem;
import cn.zalvovo.usercenter.controller.navi.UserCenterAbsFragment;

public class UserCenterHomeFragment extends UserCenterAbsFragment {
    @Override
    protected NavigationItem createNaviItem(Context context) {
       NavigationItem item = new NavigationItem(context.getString(StringResources.fragment_home_title), 0);
       // The item is hidden before it is returned to the caller.
       item.setVisible(false);
        return item;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(LayoutResources.fragment_user_center_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
