/*
 * Caches child views in a SparseArray stored as the row's tag, so findViewById runs only once per
 * id per row.
 */
package cn.oblenex.template.f;

import android.util.SparseArray;
import android.view.View;

/**
 * View-holder lookup: the views found in a row are cached in a SparseArray on the row's tag.
 */
public final class ViewHolderUtil {

	private ViewHolderUtil() {
	}

	@SuppressWarnings("unchecked")
	public static <T extends View> T findView(View row, int id) {
		// Rows must not use their tag for anything else, because the tag is cast to this cache.
		SparseArray<View> holder = (SparseArray<View>) row.getTag();
		if (holder == null) {
			holder = new SparseArray<View>();
			row.setTag(holder);
		}
		View child = holder.get(id);
		if (child == null) {
			child = row.findViewById(id);
			holder.put(id, child);
		}
		return (T) child;
	}
}
