/*
 * Base for a vertical layout with a TabWidgetBar above a content container. setup builds both and
 * must run before addTab, which records each tab and adds its title to the bar. Subclasses show
 * the chosen tab in selectTab, and setCurrentTab relies on them to update currentTab before the
 * bar is marked.
 */
package cn.zalvovo.usercenter.view.tabs;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

/// @brief 文件说明：标签组基类，上方是标签栏，下方是显示标签Fragment的容器
public abstract class FragmentTabGroup extends LinearLayout {

    /**
     * The tag is both the tab's key and the title shown in the bar.
     */
    static final class TabInfo {
        final String tag;
        final Class<?> fragmentClass;
        final Bundle args;

        TabInfo(String tag, Class<?> fragmentClass, Bundle args) {
            this.tag = tag;
            this.fragmentClass = fragmentClass;
            this.args = args;
        }
    }

    protected final ArrayList<TabInfo> tabs = new ArrayList<>();
    /**
     * -1 until a subclass selects a tab, so before that no tab in the bar is marked selected.
     */
    protected int currentTab = -1;
    private int containerId;
    private TabWidgetBar tabWidgetBar;

    public FragmentTabGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /// 选中指定位置的标签，显示其Fragment
    protected abstract void selectTab(int index);

    /// 标签内容的容器视图；分页的标签组用ViewPager
    protected View createContainer() {
        return new FrameLayout(getContext());
    }

    /// 建立标签栏与容器，containerId 是容器视图的id，Fragment 被添加到其中
    public void setup(int containerId) {
        this.containerId = containerId;
        tabWidgetBar = new TabWidgetBar(getContext(), this);
        // The bar is added first, so it sits above the container in the vertical layout.
        addView(tabWidgetBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View container = createContainer();
        container.setId(containerId);
        // Height 0 with weight 1 lets the container fill whatever space the bar leaves.
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void addTab(String tag, Class<?> fragmentClass, Bundle args) {
        tabs.add(new TabInfo(tag, fragmentClass, args));
        tabWidgetBar.addTab(tag);
    }

    public void setCurrentTab(int index) {
        selectTab(index);
        // Marks the bar with currentTab as selectTab left it, not with the requested index.
        tabWidgetBar.select(currentTab);
    }

    public TabWidgetBar getTabWidgetBar() {
        return tabWidgetBar;
    }

    public FragmentManager getFragmentManager() {
        // The host context must be a FragmentActivity, or this cast throws.
        return ((FragmentActivity) getContext()).getSupportFragmentManager();
    }

    public int getContainerId() {
        return containerId;
    }

    protected Fragment findFragmentByTag(String tag) {
        return getFragmentManager().findFragmentByTag(tag);
    }
}
