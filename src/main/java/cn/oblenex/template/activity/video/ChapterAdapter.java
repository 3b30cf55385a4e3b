/*
 * Feeds one page's slice of chapter volumes into a grid. Each cell shows the volume's number and
 * gets a click listener that plays that volume's URL through the owning activity.
 * ChapterPagerAdapter builds one instance per page, each with its own sublist, so positions here
 * count from the start of that page.
 */
package cn.oblenex.template.activity.video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.hanjuheji.R;
import cn.oblenex.template.f.ViewHolderUtil;
import cn.oblenex.template.model.bean.Volume;

import java.util.List;

class ChapterAdapter extends BaseAdapter
{

    final VideoContentActivity activity;
    private List<Volume> chapters;

    public ChapterAdapter(VideoContentActivity activity, List<Volume> list)
    {
        this.activity = activity;
        chapters = list;
    }

    public Volume getChapter(int i)
    {
        return chapters.get(i);
    }

    @Override
    public int getCount()
    {
        return chapters.size();
    }

    @Override
    public Object getItem(int i)
    {
        return getChapter(i);
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        // A recycled row is reused when one is passed in; otherwise a new row is inflated with no
        // parent.
        if(view==null)
            view = LayoutInflater.from(activity).inflate(R.layout.item_chapter_url, null);
        TextView textview=ViewHolderUtil.findView(view, R.id.tv_chapter);
        textview.setText((new StringBuilder()).append("").append(getChapter(i).volumes).toString());
        // A fresh listener is bound on every call, so a recycled row plays the volume at its
        // current position, not a stale one.
        textview.setOnClickListener(new ChapterClickListener(this, i));
        return view;
    }
}
