/*
 * Handles the video-detail response by filling the activity's views. It styles the star and intro
 * lines, sets the type tag and thumbnail, and wires the play button. It then fills the comment
 * list and finally the paged chapter selector. The detail is stored on the activity first because
 * ChapterPagerAdapter reads it from there.
 */
package cn.oblenex.template.activity.video;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import cn.network.http.callback.RequestCallback;
import cn.hanjuheji.R;
import cn.oblenex.template.f.UiUtils;
import cn.oblenex.template.model.bean.VideoDetail;

class VideoInfoCallback extends RequestCallback<VideoDetail>
{
    final VideoContentActivity activity;

    VideoInfoCallback(VideoContentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(VideoDetail detail)
    {
        // A null detail leaves every view unchanged.
        if (detail == null)
        {
            return;
        }
        activity.videoDetail = detail;
        String starLine = (new StringBuilder()).append("\u4E3B\u6F14: ").append(detail.star).toString();
        SpannableStringBuilder starText = new SpannableStringBuilder(starLine);
        // Sizes are in dp because the second argument is true.
        starText.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each prefix is two escaped characters, a colon and a space. Spans 0–3 style the label
        // and colon black at 15, and 4 to the end styles the value gray at 13; the space at index
        // 3 gets neither.
        starText.setSpan(new AbsoluteSizeSpan(15, true), 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        starText.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.gray_54)), 4, starLine.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        starText.setSpan(new AbsoluteSizeSpan(13, true), 4, starLine.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        activity.authorText.setText(starText);
        String introLine = (new StringBuilder()).append("\u7B80\u4ECB: ").append(detail.introduction).toString();
        SpannableStringBuilder introText = new SpannableStringBuilder(introLine);
        introText.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        introText.setSpan(new AbsoluteSizeSpan(15, true), 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        introText.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.gray_54)), 4, introLine.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        introText.setSpan(new AbsoluteSizeSpan(13, true), 4, introLine.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        activity.descText.setText(introText);
        activity.typeText.setText(detail.tagName);
        UiUtils.loadImage(activity, activity.thumbnailImage, detail.thumbnail);
        activity.playButton.setOnClickListener(new PlayFirstClickListener(this, detail));
        // 加载评论
        if (activity.videoDetail.commentList != null && activity.videoDetail.commentList.size() > 0)
        {
            activity.commentCountText.setText((new StringBuilder()).append(detail.commentList.size()).append("\u6761\u7CBE\u5F69\u8BC4\u8BBA").toString());
            // The adapter receives the detail's own list, which it reverses in place.
            activity.commentAdapter = new CommentAdapter(activity, activity.videoDetail.commentList);
            activity.commentList.setAdapter(activity.commentAdapter);
        } else {
            // A null or empty list shows the empty-state text and sets no adapter.
            activity.commentCountText.setText("暂无评论");
        }
        // 加载目录
        int size = activity.videoDetail.volumesUrl.size();
        if (size == 1) return;
        
        // When there is at least one full page, 8 lines are used; otherwise ceil(size/5), e.g. 12
        // volumes give rows 2, remainder 2, so 3 lines.
        if (size >= activity.pageSize) {
            activity.chapterPager.setLines(8);
        } else {
            int rows = size/5;
            int leftNum = size%5;
            int lines = 0;
            if (leftNum != 0) lines = rows + 1;
            else lines = rows;
            activity.chapterPager.setLines(lines);
        }
        // totalPageSize, plus one for a remainder, equals getCount's page count. Used as the
        // offscreen limit, it keeps every page attached instead of rebuilding pages on swipes. For
        // example, 45 volumes with pageSize 40 give 1+1=2.
        int totalPageSize=size/activity.pageSize;
        int leftPageSize=size%activity.pageSize;
        activity.chapterPager.setAdapter(new ChapterPagerAdapter(activity));
        if(leftPageSize!=0)
            activity.chapterPager.setOffscreenPageLimit(totalPageSize+1);
        else
            activity.chapterPager.setOffscreenPageLimit(totalPageSize);
        activity.chapterPager.setOnPageChangeListener(new ChapterPageChangeListener(this));
        // Tabs are built last, once the pager and its listener are in place.
        activity.buildChapterTabs();
    }


}
