/*
 * Base class for user center pages. Each page supplies its own navigation item and keeps it after
 * the first call.
 */
package cn.zalvovo.usercenter.controller.navi;

import android.app.Fragment;
import android.content.Context;

/** A page of the user center; its navigation item is made once. */
public abstract class UserCenterAbsFragment extends Fragment {

    private NavigationItem item;

    protected abstract NavigationItem createNaviItem(Context context);

    /**
     * Only the first call's context is used; later calls return the cached item whatever context
     * they pass.
     */
    public NavigationItem getNavigationItem(Context context) {
        if (item == null) {
            item = createNaviItem(context);
        }
        return item;
    }
}
