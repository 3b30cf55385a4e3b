/*
 * Inflates the home function list and wires its two entries to their click listeners.
 */
package cn.zalvovo.usercenter.fragment.home;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvovo.usercenter.IdResources;
import cn.zalvovo.usercenter.LayoutResources;

/**
 * The home's function list: my collection and my messages.
 */
public class UserFunctionFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutResources.fragment_user_center_home_function, container, false);
    }

    /**
     * Listeners are attached here rather than in onCreateView, because the ids are looked up in
     * the finished view. Each listener gets this fragment as its owner.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(IdResources.fun_collection).setOnClickListener(new OpenCollectionListener(this));
        view.findViewById(IdResources.fun_msg).setOnClickListener(new OpenMsgListener(this));
    }
}
