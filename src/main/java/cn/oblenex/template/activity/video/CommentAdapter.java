/*
 * Lists comment texts in a ListView, one row per CommentData. The list passed in is reversed in
 * place, so the caller's list (the detail's commentList) is reordered too.
 */
package cn.oblenex.template.activity.video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.hanjuheji.R;
import cn.oblenex.template.f.ViewHolderUtil;
import cn.oblenex.template.model.bean.CommentData;

import java.util.Collections;
import java.util.List;

class CommentAdapter extends BaseAdapter
{
    final VideoContentActivity activity;
    private List<CommentData> comments;

    public CommentAdapter(VideoContentActivity activity, List<CommentData> list)
    {
        this.activity = activity;
        comments = list;
        // This first reversal makes rows appear in the opposite of the received order.
        Collections.reverse(comments);
    }

    public CommentData getComment(int i)
    {
        return comments.get(i);
    }

    @Override
    public int getCount()
    {
        return comments.size();
    }

    @Override
    public Object getItem(int i)
    {
        return getComment(i);
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewgroup)
    {
        if (view == null)
        {
            view = LayoutInflater.from(activity).inflate(R.layout.item_comment, null);
        }
        TextView textview = ViewHolderUtil.findView(view, R.id.tv_content);
        textview.setText(getComment(position).content);
        
        return view;
    }

    
    // 重写notifyDataSetChanged
    @Override
    public void notifyDataSetChanged() {
        // Every call reverses the shared list again before refreshing, so two calls in a row
        // restore the earlier order.
        Collections.reverse(comments);
        super.notifyDataSetChanged();
    }
    
}
