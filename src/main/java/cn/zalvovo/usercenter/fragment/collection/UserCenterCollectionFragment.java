/*
 * Shows the user's collection screen as a tab pager with three pages, each backed by one of the
 * item fragments in this package. The layout is inflated first, and once the view exists
 * onViewCreated builds the tab group from it, so tab setup depends on that layout containing the
 * main_tabgroup id.
 */
package cn.zalvovo.usercenter.fragment.collection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvovo.usercenter.DrawableResources;
import cn.zalvovo.usercenter.IdResources;
import cn.zalvovo.usercenter.LayoutResources;
import cn.zalvovo.usercenter.StringResources;
import cn.zalvovo.usercenter.controller.navi.NavigationItem;
import cn.zalvovo.usercenter.controller.navi.UserCenterAbsFragment;
import cn.zalvovo.usercenter.view.tabs.FragmentPagerTabGroup;

public class UserCenterCollectionFragment extends UserCenterAbsFragment {

    /**
     * Assigned only in initTabs, so it stays null until the view has been created.
     */
    private FragmentPagerTabGroup tabGroup;

    @Override
    protected NavigationItem createNaviItem(Context context) {
        return new NavigationItem(context.getString(StringResources.fun_my_collection),
            3);
    }

    void initTabs(View view) {
        tabGroup = (FragmentPagerTabGroup) view.findViewById(IdResources.main_tabgroup);
        tabGroup.setup(1);
        tabGroup.getTabWidgetBar()
            .setAnimDrawable(getResources().getDrawable(DrawableResources.icon_tag_focus),
                true);
        // Tabs are indexed in the order they are added: 0 is "news", 1 is "pics" and 2 is
        // "videos", each added with null as the third argument.
        tabGroup.addTab("news", NewsItemFragment.class, null);
        tabGroup.addTab("pics", PicsItemFragment.class, null);
        tabGroup.addTab("videos", VideosItemFragment.class, null);
        tabGroup.setPagerOffscreenPageLimit(1);
        // Index 0 selects the "news" tab because it was added first.
        tabGroup.setCurrentTab(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutResources.fragment_user_center_collection, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so the base class handles the view before the tabs are attached.
        initTabs(view);
    }
}
