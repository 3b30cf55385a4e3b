package cn.zalvovo.usercenter.controller.login;

/**
 * 用户登录、退出监听处理接口
 */
public interface UserListener {
	/**
	 * 用户登录、退出时的处理
	 * 
	 * @param currentUser
	 *            当前用户；如果为null则表示用户已退出
	 */
	public void onUserChanged(User currentUser);
}
