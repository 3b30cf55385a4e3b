/*
 * Shows MessageManager's list in a ListView without keeping a copy: each call fetches the list
 * again, so notifyDataSetChanged after a load is enough to show new data. Rows are recycled; text
 * is overwritten on reuse and the image is cleared before its new one loads.
 */
package cn.zalvovo.usercenter.fragment.msg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import net.tsz.afinal.FinalBitmap;

import cn.zalvovo.usercenter.IdResources;
import cn.zalvovo.usercenter.LayoutResources;
import cn.zalvovo.usercenter.controller.message.Message;
import cn.zalvovo.usercenter.controller.message.MessageManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of layout_msg_item for MessageManager's current messages: content, time and image.
 */
class MessageAdapter extends BaseAdapter {

    /**
     * The format object is kept per adapter and used only from getView. A time of 1 700 000 000
     * 000 milliseconds prints as a date in 2023.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    private List<Message> messages() {
        return MessageManager.getInstance().getMessages();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView shows nothing instead of failing.
        return messages() == null ? 0 : messages().size();
    }

    @Override
    public Message getItem(int position) {
        return messages().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no ids of their own; the id is the position.
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        // A recycled row is reused as is, so every field below must be set again for the new
        // message.
        if (row == null) {
            row = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.layout_msg_item, parent, false);
        }
        Message message = getItem(position);
        ((TextView) row.findViewById(IdResources.txt_msg_content)).setText(message.getContent());
        ((TextView) row.findViewById(IdResources.txt_msg_time)).setText(timeFormat.format(new Date(message.getTime())));
        ImageView image = (ImageView) row.findViewById(IdResources.img_msg_icon);
        // Clearing first keeps a reused row from showing the previous message's picture while
        // FinalBitmap loads the new one.
        image.setImageDrawable(null);
        FinalBitmap.create(parent.getContext()).display(image, message.getImage());
        return row;
    }
}
