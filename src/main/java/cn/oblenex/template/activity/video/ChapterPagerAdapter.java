/*
 * Splits the video's volume list into pages of activity.pageSize entries, each shown as a grid
 * backed by its own ChapterAdapter. It reads activity.videoDetail directly, so that field must be
 * set before the adapter is attached, and pageSize must be nonzero.
 */
package cn.oblenex.template.activity.video;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import cn.hanjuheji.R;
import cn.oblenex.template.model.bean.Volume;

import java.util.ArrayList;
import java.util.List;

class ChapterPagerAdapter extends PagerAdapter
{
    final VideoContentActivity activity;

    ChapterPagerAdapter(VideoContentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public int getCount()
    {
        // Ceiling division: 45 volumes with pageSize 40 give 1 full page plus 1 for the remaining
        // 5, so 2.
        int pages = activity.videoDetail.volumesUrl.size() / activity.pageSize;
        if (activity.videoDetail.volumesUrl.size() % activity.pageSize != 0)
        {
            pages++;
        }
        return pages;
    }

    @Override
    public Object instantiateItem(ViewGroup viewgroup, int i)
    {
        List<Volume> list=new ArrayList<Volume>();
        int end = activity.videoDetail.volumesUrl.size(); // 当前页的结束位置（不含）
        // Only a full page ends at (i+1)*pageSize. The last partial page stops at the list size,
        // so page 1 of 45 ends at 45.
        if((i+1)*activity.pageSize <= activity.videoDetail.volumesUrl.size())
            end=(i+1)*activity.pageSize;
        for (int k = i * activity.pageSize; k < end; k++)
        {
            list.add(activity.videoDetail.volumesUrl.get(k));
        }
        
        // Appends a 1-based inclusive label for each page built, e.g. "41~45".
        activity.chapterNames.add((i*activity.pageSize+1)+"~"+end);
        View view = View.inflate(activity.getApplicationContext(), R.layout.view_chapters, null);
        GridView gridview=(GridView)view.findViewById(R.id.gridView2);
        gridview.setAdapter(new ChapterAdapter(activity, list));
        view.setOnTouchListener(new PagerTouchListener(this));
        viewgroup.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj)
    {
        // A page is matched by its root view, which is the object instantiateItem returns.
        if (view == obj)
        {
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public void destroyItem(ViewGroup viewgroup, int i, Object obj)
    {
        viewgroup.removeView((View)obj);
    }
}
