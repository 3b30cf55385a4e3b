/*
 * Comment button handler that posts the input text for the current video and also gives that text
 * to the callback, so it can be shown locally.
 */
package cn.oblenex.template.activity.video;

import android.text.TextUtils;
import android.view.View;

import cn.oblenex.template.api.VideoApi;

class CommentSendClickListener implements View.OnClickListener {
	final VideoContentActivity activity;
	CommentSendClickListener(VideoContentActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		String comment = activity.commentInput.getText().toString(); // 输入框中的评论内容
		// Empty input sends nothing.
		if (!TextUtils.isEmpty(comment))
			VideoApi.postComment(activity, activity.videoItem.videoId,
					comment, new CommentSendCallback(CommentSendClickListener.this, comment));
	}
}
