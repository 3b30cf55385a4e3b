/*
 * Registration request body whose setters fill the registration type, account, password and nick
 * name, each tied to its JsonField key. getType gives the fixed code for this request kind.
 */
package cn.zalvovo.usercenter.request;

import cn.zalvovo.usercenter.protocol.BaseRequest;
import cn.netlib.core.annotation.JsonField;

public class RegisterRequest extends BaseRequest {

	@JsonField(name = "reg_type")
	private int regType;

	@JsonField(name = "user_account")
	private String userAccount;

	@JsonField(name = "user_pwd")
	private String userPwd;

	@JsonField(name = "user_nick_name")
	private String userNickName;

	@Override
	protected int getType() {
		return 1001;
	}

	public void setRegType(int regType) {
		this.regType = regType;
	}

	public void setUserNickName(String userNickName) {
		this.userNickName = userNickName;
	}

	public void setUserPwd(String userPwd) {
		this.userPwd = userPwd;
	}

	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}

}
