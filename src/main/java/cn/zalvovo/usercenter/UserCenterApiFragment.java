/*
 * A user-center screen that shows the fragment_user_center_api layout under a navigation item
 * titled "Api Text".
 */
package cn.zalvovo.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvovo.usercenter.controller.navi.NavigationItem;
import cn.zalvovo.usercenter.controller.navi.UserCenterAbsFragment;

public class UserCenterApiFragment extends UserCenterAbsFragment {

	@Override
	protected NavigationItem createNaviItem(Context context) {

		// The title is a fixed literal, and the context parameter is not used.
		return new NavigationItem("Api Text");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The false flag leaves it to the fragment framework to attach the returned view to the
		// container.
		return inflater.inflate(LayoutResources.fragment_user_center_api, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);
	}

}
