/*
 * Tab group that keeps each tab's fragment in the fragment manager under the tab's tag, switching
 * by hiding the current fragment and showing, or first adding, the chosen one in one transaction.
 * currentTab holds the shown index, with -1 for none.
 */
package cn.zalvovo.usercenter.view.tabs;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;

/// @brief 文件说明：Fragment标签组，切换标签时隐藏或显示已创建的Fragment，而不销毁它们
public class FragmentHostTabGroup extends FragmentTabGroup {

    public FragmentHostTabGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /// 切换到指定位置的Fragment：已创建过则显示，否则新建并添加；上一个Fragment被隐藏
    @Override
    protected void selectTab(int index) {
        // Negative indexes throw; an index past the last tab or equal to the current one is
        // ignored.
        if (index < 0) {
            throw new IllegalArgumentException("position out of bounds");
        } else if (index >= tabs.size() || index == currentTab) {
            // do nothing
        } else {
            // 开启事务
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            TabInfo primary = (currentTab == -1 ? null : tabs.get(currentTab));
            Fragment primaryFragment = (currentTab == -1 ? null : findFragmentByTag(primary.tag));

            if (primary != null && primaryFragment != null) {
                primaryFragment.setMenuVisibility(false);
                primaryFragment.setUserVisibleHint(false);
                ft.hide(primaryFragment);
            }

            TabInfo tab = tabs.get(index);
            // A fragment the manager already holds under this tag is shown again, not added twice.
            Fragment tabFragment = findFragmentByTag(tab.tag);
            if (tab != null) {
                if (tabFragment == null) {
                    tabFragment = Fragment.instantiate(getContext(), tab.fragmentClass.getName(), tab.args);
                    tabFragment.setHasOptionsMenu(true);
                    ft.add(getContainerId(), tabFragment, tab.tag);
                } else {
                    tabFragment.setMenuVisibility(true);
                    tabFragment.setUserVisibleHint(true);
                    ft.show(tabFragment);
                }
            }

            currentTab = index;
            // Allowing state loss lets the switch commit even after state was saved, though then
            // it can be lost on recreation.
            ft.commitAllowingStateLoss();
        }
    }
}
