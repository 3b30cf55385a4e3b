/*
 * Login request body whose setters fill three fields carrying the JsonField keys login_type,
 * user_account and user_pwd. getType gives the fixed code for this request kind.
 */
package cn.zalvovo.usercenter.request;

import cn.zalvovo.usercenter.protocol.BaseRequest;
import cn.netlib.core.annotation.JsonField;

public class LoginRequest extends BaseRequest {

	@JsonField(name = "login_type")
	private int loginType;

	@JsonField(name = "user_account")
	private String userAccount;

	@JsonField(name = "user_pwd")
	private String userPwd;

	@Override
	protected int getType() {
		return 1002;
	}

	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}

	public void setUserPwd(String userPwd) {
		this.userPwd = userPwd;
	}

	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}

}
