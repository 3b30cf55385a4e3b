/*
 * Callback from the navigation to whatever holds its pages.
 */
package cn.zalvovo.usercenter.controller.navi;

/** Where NavigationManager's pages live: exit leaves the user center, refresh hides the keyboard. */
public interface NavigationHost {

    void exit();

    void refresh();
}
