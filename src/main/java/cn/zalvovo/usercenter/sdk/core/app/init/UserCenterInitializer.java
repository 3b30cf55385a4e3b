/*
 * Starts the shared request queue; UserCenterManager.attachHost must also run before requests can
 * be sent.
 */
package cn.zalvovo.usercenter.sdk.core.app.init;

import cn.zalvovo.usercenter.core.net.http.RequestManager;

/** Starts what the user center needs before its first screen: the request queue. */
public final class UserCenterInitializer {

	private UserCenterInitializer() {
	}

	/**
	 * Can be called more than once, because RequestManager.start builds the queue only once.
	 */
	public static void init() {
		RequestManager.getInstance().start();
	}
}
