/*
 * Describes the top bar for one page: its title, background, visibility and shadow style.
 * NavigationManager keeps one of these per page and uses the title as the fragment tag.
 */
package cn.zalvovo.usercenter.controller.navi;

import cn.zalvovo.usercenter.DrawableResources;

/**
 * 页面顶部导航栏数据封装类
 *
 */
public class NavigationItem {
    private String title;
    private boolean visible;
    private int titleBg;
    private boolean showShadow;
    private int shadowType;

    public NavigationItem(String title) {
        // Defaults to shadow type 2, and through the next constructor to a title background of -1.
        this(title, 2);
    }

    public NavigationItem(String title, int shadowType) {
        this(title, -1, shadowType);
    }

    public NavigationItem(String title, int titleBg, int shadowType) {
        this.title = title;
        this.titleBg = titleBg;
        // showShadow is always true, since no method changes it.
        showShadow = true;
        this.shadowType = shadowType;
        visible = true;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleBg() {
        return titleBg;
    }

    public boolean isShowShadow() {
        return showShadow;
    }

    /**
     * Returns a drawable resource id, not a color. Type 0 gives the green down shadow, 1 the white
     * down shadow and 3 the full white shadow; any other value, including the default 2, gives the
     * gray down shadow.
     */
    public int getShadowColor() {
        int res;
        switch (shadowType) {
            case 0:
                res = DrawableResources.shadow_down_green;
                break;
            case 1:
                res = DrawableResources.shadow_down_white;
                break;
            case 3:
                res = DrawableResources.shadow_full_white;
                break;
            default:
                res = DrawableResources.shadow_down_gray;
                break;
        }
        return res;
    }

    @Override
    public String toString() {
        return "Title:" + title + "/TitleBg:" + titleBg + "/ShowShadow:" + showShadow + "/ShadowType" + shadowType;
    }
}
