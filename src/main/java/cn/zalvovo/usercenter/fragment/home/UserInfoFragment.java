/*
 * Shows the login hint or the current user's nickname and keeps that display in step with
 * LoginManager. onViewCreated looks up the three views, wires the click listeners, registers an
 * AccountStateListener for later changes and then applies the current state at once. Both refresh
 * methods read the view fields, so they must not run before onViewCreated.
 */
package cn.zalvovo.usercenter.fragment.home;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvovo.usercenter.IdResources;
import cn.zalvovo.usercenter.LayoutResources;
import cn.zalvovo.usercenter.controller.login.LoginManager;

public class UserInfoFragment extends Fragment {

    private View loginHintView;
    private TextView userNameView;
    private ImageView avatarView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater
                .inflate(LayoutResources.fragment_user_center_home_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loginHintView = view.findViewById(IdResources.txt_login);
        avatarView = (ImageView) view.findViewById(IdResources.img_user_avatar);
        userNameView = (TextView) view.findViewById(IdResources.txt_user_name);

        loginHintView.setOnClickListener(new LoginHintClickListener(this));
        avatarView.setOnClickListener(new AvatarClickListener(this));
        // Registered only after the views are looked up, so a change reported through the listener
        // finds the fields already set.
        LoginManager.getInstance().setListener(new AccountStateListener(this));
        updateLoginState();
        refreshUserName();
    }

    /**
     * Sets the nickname only while logged in; when logged out the old text stays, but
     * updateLoginState hides the view.
     */
    final void refreshUserName() {
        if (LoginManager.getInstance().isLoggedIn()) {
            userNameView.setText(LoginManager.getInstance().getUser().getNickName());
        }
    }

    /**
     * The hint and the name are always in opposite states: logged out shows the hint and hides the
     * name, and logged in does the reverse.
     */
    final void updateLoginState() {
        if (LoginManager.getInstance().isLoggedIn()) {
            loginHintView.setVisibility(View.GONE);
            userNameView.setVisibility(View.VISIBLE);
        } else {
            loginHintView.setVisibility(View.VISIBLE);
            userNameView.setVisibility(View.GONE);
        }
    }
}
