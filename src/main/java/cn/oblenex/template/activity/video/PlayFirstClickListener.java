/*
 * Play button handler that always starts the first volume of the loaded detail.
 */
package cn.oblenex.template.activity.video;

import android.view.View;

import cn.oblenex.template.model.bean.VideoDetail;

class PlayFirstClickListener implements android.view.View.OnClickListener
{

    final VideoInfoCallback parent;
    final VideoDetail detail;

    PlayFirstClickListener(VideoInfoCallback parent, VideoDetail detail)
    {
        this.parent = parent;
        this.detail = detail;
    }

    @Override
    public void onClick(View view)
    {
        // volumesUrl must hold at least one entry, or get(0) throws IndexOutOfBoundsException.
        parent.activity.startPlayVideo(detail.volumesUrl.get(0).url);
    }

}
