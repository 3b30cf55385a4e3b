/*
 * Told when a page is pushed and when the user returns to a page.
 */
package cn.zalvovo.usercenter.controller.navi;

/** Hears which page is on top, so the title bar can show its navigation item. */
public interface PageChangeListener {

    void onPagePushed(NavigationItem item);

    void onPageReturned(NavigationItem item);
}
