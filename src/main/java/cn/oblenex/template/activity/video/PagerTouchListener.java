/*
 * Touch listener placed on each chapter page's root view.
 */
package cn.oblenex.template.activity.video;

import android.view.MotionEvent;
import android.view.View;

class PagerTouchListener implements android.view.View.OnTouchListener
{

    final ChapterPagerAdapter pagerAdapter;

    PagerTouchListener(ChapterPagerAdapter pagerAdapter)
    {
        this.pagerAdapter = pagerAdapter;
    }

    /**
     * Returning true stops the root view's own onTouchEvent from running for any touch that
     * reaches it.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        // 消费所有触摸事件
        return true;
    }
}
