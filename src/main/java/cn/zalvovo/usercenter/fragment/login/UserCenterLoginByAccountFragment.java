/*
 * Lets a user sign in with an account and a password. onViewCreated builds the loading dialog,
 * fills the account field with LoginManager's saved account and wires the login button. A click
 * runs doLogin, which validates both inputs and starts the login with a callback that drives the
 * dialog and clears the login tab once the user is logged in.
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

public class UserCenterLoginByAccountFragment extends UserCenterAbsFragment {

    private EditText accountInput;
    private EditText passwordInput;
    /**
     * Package-visible so LoginCallbackForAccount can show and dismiss it; it stays null until the
     * view is created.
     */
    Dialog loadingDialog;


    private void createLoadingDialog(Context context) {

        loadingDialog = DialogBuilder.create(context)
            .setTitle(StringResources.login_title)
            .withProgress()
            .setMessage(StringResources.on_login)
            .build();
    }

    /**
     * The account is validated before the password. Because of &&, a failed account check skips
     * the password check, and any failed check means no login request is started.
     */
    final void doLogin(Context context) {
        String account = accountInput.getText().toString();
        String pwd = passwordInput.getText().toString();
        if (LoginManager.getInstance().checkAccount(account)
            && LoginManager.getInstance().checkPassword(pwd)) {
            LoginManager.getInstance()
                .login(account, pwd,new LoginCallbackForAccount(this));
        }
    }

    @Override
    protected NavigationItem createNaviItem(Context context) {
        return new NavigationItem(context.getString(StringResources.fragment_login_by_account_title),
            2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutResources.fragment_user_center_login_by_account, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before the button is wired, so the dialog exists before any click can start a
        // login.
        createLoadingDialog(view.getContext());
        accountInput = (EditText)view.findViewById(IdResources.edt_account);
        accountInput.setText(LoginManager.getInstance().getSavedAccount());
        passwordInput = (EditText)view.findViewById(IdResources.edt_pwd);
        Button loginBtn = (Button)view.findViewById(IdResources.btn_login);
        loginBtn.setOnClickListener(new LoginButtonListener(this));
    }
}
