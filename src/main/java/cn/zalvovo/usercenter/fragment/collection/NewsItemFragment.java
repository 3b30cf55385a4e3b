/*
 * Supplies the view for one page of the collection tab pager by inflating a fixed item layout; it
 * keeps no state and reads no arguments.
 */
package cn.zalvovo.usercenter.fragment.collection;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvovo.usercenter.LayoutResources;

public class NewsItemFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the pager, not the inflater, adds the returned view to
        // container.
        return inflater.inflate(LayoutResources.fragment_user_center_collection_item_news,
            container,
            false);
    }
}
