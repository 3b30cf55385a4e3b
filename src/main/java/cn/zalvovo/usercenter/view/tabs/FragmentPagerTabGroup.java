/*
 * A tab group that shows its pages in a ViewPager. createContainer, called from setup, builds the
 * pager and its adapter, so setup must come before addTab or setPagerOffscreenPageLimit. A tab tap
 * calls setCurrentTab, then selectTab, then setCurrentItem. A swipe reaches setCurrentTab through
 * onPageSelected, and scrolling moves the tab bar's indicator.
 */
package cn.zalvovo.usercenter.view.tabs;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/// @brief 文件说明：分页的标签组，标签的Fragment放在ViewPager中，点击标签与左右滑动都会切换
public class FragmentPagerTabGroup extends FragmentTabGroup {
    private ViewPager pager;
    private TabFragmentStateAdapter adapter;

    public FragmentPagerTabGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createContainer() {
        pager = new ViewPager(getContext());
        // Pages are created from the tab's class name and args on demand, so fragments are not
        // built when tabs are added.
        adapter = new TabFragmentStateAdapter(getFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                TabInfo tab = tabs.get(position);
                return Fragment.instantiate(getContext(), tab.fragmentClass.getName(), tab.args);
            }

            @Override
            public int getCount() {
                return tabs.size();
            }
        };
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // The position becomes fractional: page 1 scrolled halfway gives 1.5, which places
                // the indicator between tabs 1 and 2.
                getTabWidgetBar().onScrolled(position + offset);
            }

            @Override
            public void onPageSelected(int position) {
                setCurrentTab(position);
            }
        });
        return pager;
    }

    @Override
    public void addTab(String tag, Class<?> fragmentClass, Bundle args) {
        super.addTab(tag, fragmentClass, args);
        // The adapter reads tabs directly, so it must be told each time a tab is added.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void selectTab(int index) {
        // An out-of-range index changes nothing. setCurrentTab then reselects the old currentTab
        // in the bar.
        if (index >= 0 && index < tabs.size()) {
            currentTab = index;
            pager.setCurrentItem(index);
        }
    }

    /** The pages' fragments live in the activity's manager: they go with the group. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pager.setAdapter(null);
    }

    /**
     * Uses the pager made in setup, so it must be called after setup.
     */
    public void setPagerOffscreenPageLimit(int limit) {
        pager.setOffscreenPageLimit(limit);
    }
}
