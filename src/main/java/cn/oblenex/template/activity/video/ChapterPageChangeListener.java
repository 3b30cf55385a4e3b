/*
 * Keeps the chapter tabs in step with the pager. When a page settles as selected, the activity
 * highlights the tab with the same index.
 */
package cn.oblenex.template.activity.video;

class ChapterPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener
{

    final VideoInfoCallback parent;

    ChapterPageChangeListener(VideoInfoCallback parent)
    {
        this.parent = parent;
    }

    /**
     * Scroll state and offsets are ignored; only the final selection matters.
     */
    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        parent.activity.highlightChapterTab(position);
    }
}
