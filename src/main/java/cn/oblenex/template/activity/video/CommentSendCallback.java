/*
 * Runs when a comment post succeeds. It logs an event and shows a toast, then appends the typed
 * text as a new comment to the page's list. It also refreshes the count, clears the input and
 * hides the keyboard.
 */
package cn.oblenex.template.activity.video;

import android.widget.Toast;

import cn.network.http.callback.RequestCallback;
import cn.oblenex.template.model.bean.CommentData;
import cn.oblenex.template.f.AnalyticsHelper;
import cn.oblenex.template.f.UiUtils;

import java.util.ArrayList;
import java.util.Collections;

class CommentSendCallback extends RequestCallback<CommentData> {
	final CommentSendClickListener listener;
	final String content;
	CommentSendCallback(CommentSendClickListener listener,String content){
		this.listener=listener;
		this.content=content;
	}
	@Override
	public void onSuccess(CommentData commentData) {
		AnalyticsHelper.onEvent(listener.activity,"label_comment_send");
		Toast.makeText(listener.activity, "评论成功", Toast.LENGTH_SHORT).show();
		// The new entry is built from the typed text alone, not from the response.
		CommentData comment = new CommentData();
		comment.content = content;
		// With no list yet, a new list and a new adapter are created and attached, since there is
		// no adapter to notify.
		if (listener.activity.videoDetail.commentList == null
				|| listener.activity.videoDetail.commentList.size() == 0) {
			listener.activity.videoDetail.commentList = new ArrayList<CommentData>();
			listener.activity.videoDetail.commentList.add(comment);
			listener.activity.commentAdapter = new CommentAdapter(listener.activity,
					listener.activity.videoDetail.commentList);
			listener.activity.commentList.setAdapter(listener.activity.commentAdapter);
		} else {
			// The existing list is reversed in place before the new comment goes at its end, and
			// the existing adapter is told to redraw.
			Collections.reverse(listener.activity.videoDetail.commentList);
			listener.activity.videoDetail.commentList.add(comment);
			listener.activity.commentAdapter.notifyDataSetChanged();
		}
		listener.activity.commentInput.setText("");
		// The count is taken after the append, so 3 comments become "4条精彩评论".
		listener.activity.commentCountText.setText(listener.activity.videoDetail.commentList
				.size() + "条精彩评论");
		UiUtils.hideKeyboard(listener.activity);
	}

}
