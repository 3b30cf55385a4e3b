package cn.zalvovo.usercenter.fragment.msg;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;

import cn.zalvovo.usercenter.IdResources;
import cn.zalvovo.usercenter.LayoutResources;
import cn.zalvovo.usercenter.controller.message.Message2;
import cn.zalvovo.usercenter.controller.message.MessageManager;
import cn.zalvovo.usercenter.core.net.http.RequestException;
import cn.zalvovo.usercenter.core.net.http.RequestManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of layout_msg_item for MessageManager's current messages: content, time and image.
 */
class MessageAdapter extends BaseAdapter {

    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    private List<Message2> messages() {
        return MessageManager.getInstance().getMessages();
    }

    @Override
    public int getCount() {
        return messages() == null ? 0 : messages().size();
    }

    @Override
    public Message2 getItem(int position) {
        return messages().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            row = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.layout_msg_item, parent, false);
        }
        Message2 message = getItem(position);
        ((TextView) row.findViewById(IdResources.txt_msg_content)).setText(message.getContent());
        ((TextView) row.findViewById(IdResources.txt_msg_time)).setText(timeFormat.format(new Date(message.getTime())));
        loadImage((ImageView) row.findViewById(IdResources.img_msg_icon), message.getImage());
        return row;
    }

    /** The reply is shown only if the row still shows the same message's image. */
    private static void loadImage(final ImageView view, final String url) {
        view.setImageDrawable(null);
        view.setTag(url);
        if (url == null || url.isEmpty()) {
            return;
        }
        try {
            RequestManager.getInstance().send(new ImageRequest(url, new Response.Listener<Bitmap>() {
                @Override
                public void onResponse(Bitmap bitmap) {
                    if (url.equals(view.getTag())) {
                        view.setImageBitmap(bitmap);
                    }
                }
            }, 0, 0, Bitmap.Config.RGB_565, null));
        } catch (RequestException e) {
            // no image without the user center's queue
        }
    }
}
