/*
 * Pager adapter that holds at most one live fragment per position and, on destroying a page, keeps
 * its saved state so the page returns as it was. Adds and removes between startUpdate and
 * finishUpdate share one transaction that finishUpdate commits; saveState and restoreState carry
 * both lists across recreation, and setPrimaryItem moves the menu and visible hint to the current
 * page.
 */
package cn.zalvovo.usercenter.view.tabs;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

/// @brief 文件说明：标签的Fragment适配器
public abstract class TabFragmentStateAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    /**
     * Opened by the first add or remove of an update and cleared by finishUpdate.
     */
    private FragmentTransaction curTransaction = null;
    /**
     * Per position, the state saved when that page was destroyed, or null.
     */
    private ArrayList<Fragment.SavedState>  savedStates = new ArrayList<>();
    /**
     * Per position, the live fragment, or null once destroyed or never created.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private Fragment currentPrimaryFragment = null;

    public TabFragmentStateAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public void startUpdate(ViewGroup container) {

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment;
        // A fragment still held for this position is reused, so getItem runs only for pages
        // without one.
        if (fragments.size() > position) {
            fragment = fragments.get(position);
            if (fragment != null) {
                return fragment;
            }
        }

        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }

        fragment = getItem(position);
        // State from an earlier destroyItem is applied before the add, so the fragment starts from
        // what it saved.
        if (savedStates.size() > position) {
            Fragment.SavedState fragmentState = savedStates.get(position);
            if (fragmentState != null) {
                fragment.setInitialSavedState(fragmentState);
            }
        }

        // Nulls pad the list so set can reach the position, e.g. size 1 and position 3 adds slots
        // 1 to 3.
        while (fragments.size() <= position) {
            fragments.add(null);
        }

        // New pages start with menu and visible hint off; setPrimaryItem turns them on for the
        // current page only.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);;
        fragments.set(position, fragment);
        curTransaction.add(container.getId(), fragment);

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment)object;
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }

        while(savedStates.size() <= position) {
            savedStates.add(null);
        }

        savedStates.set(position, fragmentManager.saveFragmentInstanceState(fragment));
        fragments.set(position, null);
        curTransaction.remove(fragment);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return ((Fragment)o).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        Bundle state = null;
        // Saved states go under the key states, each live fragment under f plus its position, e.g.
        // f2; with neither, null is returned.
        if (savedStates.size() > 0) {
            state = new Bundle();
            Fragment.SavedState[] fss = new Fragment.SavedState[savedStates.size()];
            savedStates.toArray(fss);
            state.putParcelableArray("states", fss);
        }

        for (int i = 0; i < fragments.size(); ++i) {
            Fragment f = fragments.get(i);
            if (f != null) {
                if (state == null) {
                    state = new Bundle();
                }
                String key = "f" + i;
                fragmentManager.putFragment(state, key, f);
            }
        }

        return state;
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        if (parcelable != null) {
            Bundle b = (Bundle) parcelable;
            b.setClassLoader(classLoader);
            Parcelable[] states = b.getParcelableArray("states");
            // Both lists are replaced, not merged; a key such as f2 refills slot 2 after padding,
            // while states is skipped.
            savedStates.clear();
            fragments.clear();
            if (null != states) {
                for (int i = 0; i < states.length; ++i) {
                    savedStates.add((Fragment.SavedState)states[i]);
                }
            }

            Iterator iterator = b.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();

                if (key.startsWith("f")) {
                    int index = Integer.parseInt(key.substring(1));
                    Fragment f = fragmentManager.getFragment(b, key);
                    if (f != null) {
                        while (fragments.size() <= index) {
                            fragments.add(null);
                        }
                        f.setMenuVisibility(false);
                        fragments.set(index, f);
                    }
                }
            }
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment f = (Fragment) object;
        // A repeat of the same page does nothing; otherwise the old page loses and the new one
        // gets the menu and visible hint.
        if (f != currentPrimaryFragment) {
            if (currentPrimaryFragment != null) {
                currentPrimaryFragment.setMenuVisibility(false);
                currentPrimaryFragment.setUserVisibleHint(false);
            }

            if (f != null) {
                f.setMenuVisibility(true);
                f.setUserVisibleHint(true);
            }

            currentPrimaryFragment = f;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (this.curTransaction != null) {
            this.curTransaction.commitAllowingStateLoss();
            this.curTransaction = null;
            // Executing pending transactions at once applies the adds and removes now.
            fragmentManager.executePendingTransactions();
        }
    }

    public Fragment getFragment(int position) {
        // -1 gives null; other positions must be below the slot count, and a destroyed page gives
        // null.
        return (position == -1) ? null : fragments.get(position);
    }
}
