/*
 * Hosts the user center's page stack. Once its view exists, it gives the NavigationManager
 * singleton its child fragment manager, and registers itself as host and listener, then pushes the
 * home page. Every push or return redraws the title bar from that page's NavigationItem, and the
 * back button pops a page. exit and refresh are passed on to the UserCenterHost registered with
 * UserCenterManager, if there is one.
 */
package cn.zalvovo.usercenter;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalvovo.usercenter.controller.navi.NavigationHost;
import cn.zalvovo.usercenter.controller.navi.NavigationItem;
import cn.zalvovo.usercenter.controller.navi.NavigationManager;
import cn.zalvovo.usercenter.controller.navi.PageChangeListener;
import cn.zalvovo.usercenter.fragment.home.UserCenterHomeFragment;

/**
 * The user center's frame: a title bar that follows the top page's navigation item, the page
 * container and a foreground container. It starts the navigation with the home page.
 */
public class UserCenterFragment extends Fragment implements NavigationHost, PageChangeListener {

	private View titleBar;
	private TextView titleText;
	private View titleShadow;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(LayoutResources.fragment_user_center, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		titleBar = view.findViewById(IdResources.title_container_main);
		titleText = (TextView) view.findViewById(IdResources.txt_title);
		titleShadow = view.findViewById(IdResources.title_container_shadow);
		view.findViewById(IdResources.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NavigationManager.getInstance().pop();
			}
		});
		NavigationManager navigation = NavigationManager.getInstance();
		// The manager, host and listener are all set before push, so NavigationManager works with
		// this fragment from the first page on.
		navigation.setFragmentManager(getChildFragmentManager());
		navigation.setHost(this);
		navigation.setListener(this);
		// This runs on every view creation, so a recreated view pushes a new home page.
		navigation.push(view.getContext(), new UserCenterHomeFragment());
	}

	private void show(NavigationItem item) {
		// A hidden title bar also hides the shadow; the shadow colour resource is applied either
		// way.
		titleBar.setVisibility(item.isVisible() ? View.VISIBLE : View.GONE);
		titleText.setText(item.getTitle());
		titleShadow.setVisibility(item.isVisible() && item.isShowShadow() ? View.VISIBLE : View.GONE);
		titleShadow.setBackgroundResource(item.getShadowColor());
	}

	@Override
	public void onPagePushed(NavigationItem item) {
		show(item);
	}

	@Override
	public void onPageReturned(NavigationItem item) {
		show(item);
	}

	@Override
	public void exit() {
		// Nothing happens when no host is registered.
		UserCenterHost host = UserCenterManager.getInstance().getHost();
		if (host != null) {
			host.exit();
		}
	}

	@Override
	public void refresh() {
		UserCenterHost host = UserCenterManager.getInstance().getHost();
		if (host != null) {
			// refresh only hides the host's keyboard.
			host.hideKeyboard();
		}
	}
}
