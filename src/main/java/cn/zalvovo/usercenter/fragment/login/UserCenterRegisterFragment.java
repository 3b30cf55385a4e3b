/*
 * Lets a user create an account from account, nickname and password fields. onViewCreated builds
 * the loading dialog and binds the inputs and the register button. A click calls doRegister, which
 * validates the three values and asks LoginManager to register, passing a callback that shows and
 * dismisses this fragment's dialog and clears the login tab once the user is logged in.
 */
package cn.zalvovo.usercenter.fragment.login;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import cn.zalvovo.usercenter.IdResources;
import cn.zalvovo.usercenter.LayoutResources;
import cn.zalvovo.usercenter.StringResources;
import cn.zalvovo.usercenter.controller.login.LoginManager;
import cn.zalvovo.usercenter.controller.navi.NavigationItem;
import cn.zalvovo.usercenter.controller.navi.UserCenterAbsFragment;
import cn.zalvovo.usercenter.view.DialogBuilder;

public class UserCenterRegisterFragment extends UserCenterAbsFragment {

    private EditText accountInput;
    private EditText nickNameInput;
    private EditText passwordInput;
    /**
     * Package-visible for LoginCallbackForRegister; it stays null until onViewCreated has run.
     */
    Dialog loadingDialog;

    private void createLoadingDialog(Context context) {

        loadingDialog = DialogBuilder.create(context)
            .setTitle(StringResources.reg_title)
            .withProgress()
            .setMessage(StringResources.on_register)
            .build();
    }

    /**
     * The checks run in the order account, nickname, password and stop at the first failure. For
     * example, an invalid nickname means the password is never checked and no register request is
     * sent.
     */
    final void doRegister(Context context){
        String account = accountInput.getText().toString();
        String nickname = nickNameInput.getText().toString();
        String pwd = passwordInput.getText().toString();
        if (LoginManager.getInstance().checkAccount(account) && LoginManager.getInstance().checkNickName(nickname)
                && LoginManager.getInstance().checkPassword(pwd)) {
            LoginManager.getInstance()
                .register(account, nickname, pwd, new LoginCallbackForRegister(this));
        }
    }

    @Override
    protected NavigationItem createNaviItem(Context context) {
        return new NavigationItem(context.getString(StringResources.fragment_reg_title),
            2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutResources.fragment_user_center_login_register, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built before the button is wired, because the callback for a click shows this dialog.
        createLoadingDialog(view.getContext());
        accountInput = (EditText)view.findViewById(IdResources.edt_account);
        nickNameInput = (EditText)view.findViewById(IdResources.edt_nick_name);
        passwordInput = (EditText)view.findViewById(IdResources.edt_pwd);
        Button registerBtn = (Button)view.findViewById(IdResources.btn_reg);
        registerBtn.setOnClickListener(new RegisterButtonListener(this));
    }
}
