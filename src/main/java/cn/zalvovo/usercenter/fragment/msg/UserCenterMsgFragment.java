/*
 * Lists the user's messages. The fragment registers itself as MessageManager's listener and starts
 * a load once its view exists. MessageManager then calls onLoadStart and onLoadFinish, which hide
 * the empty view and then refresh the list and show the empty view only if no rows remain.
 */
package cn.zalvovo.usercenter.fragment.msg;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.zalvovo.usercenter.IdResources;
import cn.zalvovo.usercenter.LayoutResources;
import cn.zalvovo.usercenter.StringResources;
import cn.zalvovo.usercenter.controller.message.MessageListener;
import cn.zalvovo.usercenter.controller.message.MessageManager;
import cn.zalvovo.usercenter.controller.navi.NavigationItem;
import cn.zalvovo.usercenter.controller.navi.UserCenterAbsFragment;

/**
 * The logged-in user's messages: loaded with the session when the page opens; an empty list shows
 * none_msg.
 */
public class UserCenterMsgFragment extends UserCenterAbsFragment implements MessageListener {

    private MessageAdapter adapter;

    private View emptyView;

    @Override
    protected NavigationItem createNaviItem(Context context) {
        return new NavigationItem(context.getString(StringResources.fragment_msg_title));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutResources.fragment_user_center_msg, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The empty view and the adapter are assigned before the listener is registered, so the
        // callbacks never see null fields.
        emptyView = view.findViewById(IdResources.empty);
        adapter = new MessageAdapter();
        ((ListView) view.findViewById(IdResources.list_msg)).setAdapter(adapter);
        // The listener is registered before the load starts, so no start or finish callback is
        // missed.
        MessageManager.getInstance().setListener(this);
        MessageManager.getInstance().loadMessages();
    }

    @Override
    public void onLoadStart() {
        // Hidden during loading, so "no messages" does not flash while data is still coming.
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFinish() {
        adapter.notifyDataSetChanged();
        // isEmpty is true when getCount is 0. With zero messages or a null list the empty view
        // shows; with three messages it stays hidden.
        emptyView.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
