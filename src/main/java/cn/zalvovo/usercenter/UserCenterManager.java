/*
 * Keeps the one UserCenterManager, which connects the user center to its host and sets up shared
 * services when the host attaches. attachHost has to run before any request is built, because
 * RequestTask reads the server URL from RequestManager in its constructor. The request queue
 * itself is started separately, by UserCenterInitializer.
 */
package cn.zalvovo.usercenter;

import android.app.Fragment;
import android.content.Context;

import cn.hanjuheji.R;
import cn.zalvovo.usercenter.controller.login.LoginManager;
import cn.zalvovo.usercenter.core.net.http.RequestManager;
import cn.zalvovo.usercenter.download.ToastUtil;

/**
 * Ties the user center to its host activity and gives the fragment that holds its pages.
 */
public final class UserCenterManager {

	private static UserCenterManager instance = new UserCenterManager();

	private UserCenterHost host;

	private UserCenterManager() {
	}

	public static UserCenterManager getInstance() {
		return instance;
	}

	public void attachHost(UserCenterHost host) {
		// The field is assigned before host.getContext() runs, so a null host sets the field and
		// then throws a NullPointerException.
		this.host = host;
		Context context = host.getContext();
		ToastUtil.setAppContext(context);
		LoginManager.getInstance().init(context);
		// Without this URL, RequestManager.send rejects every request with a RequestException.
		RequestManager.getInstance().setServerUrl(context.getString(R.string.usercenter_server_url));
	}

	public void detachHost() {
		host = null;
	}

	UserCenterHost getHost() {
		return host;
	}

	public Fragment getInitialFragment() {
		// Each call returns a new fragment, so nothing is shared between calls.
		return new UserCenterFragment();
	}
}
