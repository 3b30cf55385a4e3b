/*
 * Tracks page navigation as one shared instance. Every page is added as a fragment on the
 * FragmentManager back stack. Its NavigationItem is kept either on backStack, for main pages, or
 * on a per-tab stack. currentTab decides which stack pop works on, each push or pop reports the
 * new top item to the PageChangeListener, and the host exits when no page is left. Without
 * setFragmentManager, push, pushToTab and pop do nothing.
 */
package cn.zalvovo.usercenter.controller.navi;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;

import cn.zalvovo.usercenter.AnimResources;
import cn.zalvovo.usercenter.IdResources;

import java.util.HashMap;
import java.util.Stack;

/**
 * 页面导航控制器，应用存储了一个页面切换的Fragment堆栈，提供相关操作！
 */
public final class NavigationManager {
    private static NavigationManager instance = new NavigationManager();

    private NavigationManager() {
    }

    public static NavigationManager getInstance() {
        return instance;
    }

    /**
     * backStack holds the pages pushed by push. tabStacks holds one stack per tab name, created
     * on the first push and removed when emptied or cleared.
     */
    private Stack<NavigationItem> backStack = new Stack<NavigationItem>();
    private HashMap<String, Stack<NavigationItem>> tabStacks = new HashMap<String, Stack<NavigationItem>>();

    private NavigationHost host;

    private PageChangeListener listener;

    public void setHost(NavigationHost host) {
        this.host = host;
    }

    public void setListener(PageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Names the stack that pop works on, where "main" means backStack. push and clearTab reset it
     * to "main", and pushToTab sets it to its tab. popStack leaves it unchanged when it drops an
     * emptied tab.
     */
    private String currentTab = "main";

    private FragmentManager fragmentManager;

    /**
     * The listener sees the item before the transaction is built. The fragment is tagged with its
     * title, which is how clearTab finds it. Each add gets its own back-stack entry, and pop later
     * undoes these one at a time.
     */
    private void pushFragment(Fragment fragment, NavigationItem data) {

        if (listener != null) {
            listener.onPagePushed(data);
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(AnimResources.fragment_translate_in, AnimResources.fragment_translate_in);
        transaction.add(IdResources.container_content, fragment, data.getTitle());
        transaction.addToBackStack(null);

        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }

    /**
     * 页面切换Push操作
     *
     * @param fragment      新显示的Fragment
     */
    public void push(final Context context, UserCenterAbsFragment fragment) {
        if (fragmentManager != null) {
            NavigationItem item = fragment.getNavigationItem(context);
            backStack.push(item);
            currentTab = "main";
            pushFragment(fragment, item);
        }
    }

    /**
     * The tab's stack is created on first use. The page still goes on the shared fragment back
     * stack like any other page.
     */
    public void pushToTab(final Context context, UserCenterAbsFragment fragment, String tab) {
        if (fragmentManager != null) {
            if (!tabStacks.containsKey(tab)) {
                tabStacks.put(tab, new Stack<NavigationItem>());
            }
            NavigationItem item = fragment.getNavigationItem(context);
            tabStacks.get(tab).push(item);
            currentTab = tab;
            pushFragment(fragment, item);
        }
    }

    public void setFragmentManager(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    /**
     * An unknown tab does nothing. Otherwise every page of the tab is removed in one transaction,
     * its back-stack entries (the top ones) are popped, and main becomes current. Then the top of
     * backStack is reported, or the host exits if backStack is empty. fragmentManager must already
     * be set.
     */
    public void clearTab(String tab) {
        if (tabStacks.containsKey(tab)) {
            Stack<NavigationItem> stack = tabStacks.remove(tab);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            while (!stack.empty()) {
                NavigationItem item = stack.pop();
                transaction.remove(fragmentManager.findFragmentByTag(item.getTitle()));
                // Pops one back-stack entry per page, matching the single entry that pushFragment
                // added for it.
                fragmentManager.popBackStack();
            }
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            transaction.setCustomAnimations(AnimResources.fragment_translate_in, AnimResources.fragment_translate_in);
            transaction.commit();
            currentTab = "main";
            if (!backStack.empty()) {
                NavigationItem item = backStack.lastElement();
                if (listener != null) {
                    listener.onPageReturned(item);
                }
            } else {
                host.exit();
            }
        }
    }

    public void pop() {
        if (fragmentManager != null) {
            // backStack is checked first, so when no main page is left the host exits even if the
            // current tab still has pages.
            if (backStack.empty()) {
                host.exit();
            } else {
                updateHost();
                if (!tabStacks.containsKey(currentTab)) {
                    popStack(backStack);
                } else {
                    popStack(tabStacks.get(currentTab));
                }
            }
        }
    }

    /**
     * Example: push A, push B, then pushToTab C on tab t. The first pop empties t and removes it,
     * reports B and pops C's fragment. On the second pop currentTab is still t but t is no longer
     * a key, so backStack drops B and A is reported. On the third pop backStack empties and
     * currentTab is not "main"; removing t does nothing, so the host exits.
     */
    private synchronized void popStack(Stack<NavigationItem> stack) {
        if (!stack.empty()) {
            stack.pop();
            if (!stack.empty()) {
                NavigationItem item = stack.lastElement();
                if (listener != null) {
                    listener.onPageReturned(item);
                }
            } else {
                // Whenever the host exits here, the return skips popBackStack, so the last
                // fragment stays in place.
                if (currentTab == "main") {
                    host.exit();
                    return;
                } else {
                    tabStacks.remove(currentTab);
                    if (!backStack.empty()) {
                        NavigationItem item = backStack.lastElement();
                        if (listener != null) {
                            listener.onPageReturned(item);
                        }
                    } else {
                        host.exit();
                        return;
                    }
                }
            }
            fragmentManager.popBackStack();
        }
    }

    public void updateHost() {
        if (host != null) {
            host.refresh();
        }
    }
}
