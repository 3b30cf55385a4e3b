/*
 * Click handler for one chapter cell that passes that cell's volume URL to the activity's player.
 */
package cn.oblenex.template.activity.video;

import android.view.View;

class ChapterClickListener implements android.view.View.OnClickListener
{

    final ChapterAdapter adapter;
    final int position;

    ChapterClickListener(ChapterAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // position indexes the adapter's page sublist, not the full volume list.
        adapter.activity.startPlayVideo(adapter.getChapter(position).url);
    }
}
