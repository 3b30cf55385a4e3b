/*
 * Login response whose inherited data field is returned cast to User.
 */
package cn.zalvovo.usercenter.request;

import cn.zalvovo.usercenter.controller.login.User;
import cn.zalvovo.usercenter.protocol.BaseResponse;

public class LoginResponse extends BaseResponse<User> {

	public User getUser() {

		return (User) data;
	}

}
