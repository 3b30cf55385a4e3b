/*
 * Builds a request bean for each server call, turns it into text with describe, and posts the text
 * through RequestManager to the URL in the template_api_url string resource. Most calls share
 * VideoRequest, which video fills with an action code and a video id (0 when no video applies);
 * tag lists and comments use their own request beans. The callback's type argument decides how
 * RequestManager reads the reply.
 */
package cn.oblenex.template.api;

import android.content.Context;

import java.util.List;

import cn.hanjuheji.R;
import cn.network.http.callback.RequestCallback;
import cn.network.http.manager.RequestManager;
import cn.oblenex.template.model.bean.CommentData;
import cn.oblenex.template.model.bean.ShowStatus;
import cn.oblenex.template.model.bean.TagGroup;
import cn.oblenex.template.model.bean.VideoBrief;
import cn.oblenex.template.model.bean.VideoDetail;
import cn.oblenex.template.model.bean.VideoSummary;
import cn.oblenex.template.model.request.CommentRequest;
import cn.oblenex.template.model.request.TagListRequest;
import cn.oblenex.template.model.request.VideoRequest;
import cn.zalvovo.base.BaseDescriber;

/**
 * The video API: each call posts one request (its "action" names it) to the URL of the
 * template_api_url setting.
 */
public final class VideoApi {

	/**
	 * One code per public method. ACTION_CONFIG and ACTION_SETTINGS both expect a ShowStatus
	 * reply.
	 */
	static final int ACTION_CONFIG = 1;
	static final int ACTION_TAGS = 2;
	static final int ACTION_TAG_VIDEOS = 3;
	static final int ACTION_DETAIL = 4;
	static final int ACTION_RELATED = 5;
	static final int ACTION_SETTINGS = 6;
	static final int ACTION_COMMENT = 7;

	private VideoApi() {
	}

	public static void loadConfig(Context context, RequestCallback<ShowStatus> callback) {
		// The config call concerns no video, so the id is 0.
		send(context, video(ACTION_CONFIG, 0), callback);
	}

	public static void loadTags(Context context, RequestCallback<TagGroup> callback) {
		send(context, video(ACTION_TAGS, 0), callback);
	}

	/** The videos of one tag, size of them from offset on. */
	public static void loadTagVideos(Context context, int tagId, int offset, int size,
			RequestCallback<List<VideoSummary>> callback) {
		TagListRequest request = new TagListRequest();
		request.action = ACTION_TAG_VIDEOS;
		request.tagId = tagId;
		// MainActivity passes offset 0 and size 30 to get the first page of a tag.
		request.offset = offset;
		request.size = size;
		send(context, request, callback);
	}

	/** Related videos. */
	public static void loadRelated(Context context, RequestCallback<List<VideoBrief>> callback) {
		send(context, video(ACTION_RELATED, 0), callback);
	}

	/** The detail of one video, with its volumes and comments. */
	public static void loadDetail(Context context, int videoId, RequestCallback<VideoDetail> callback) {
		// Expects one VideoDetail object, unlike loadRelated, which expects a JSON array of
		// VideoBrief.
		send(context, video(ACTION_DETAIL, videoId), callback);
	}

	public static void loadSettings(Context context, RequestCallback<ShowStatus> callback) {
		send(context, video(ACTION_SETTINGS, 0), callback);
	}

	public static void postComment(Context context, int videoId, String content,
			RequestCallback<CommentData> callback) {
		CommentRequest request = new CommentRequest();
		request.action = ACTION_COMMENT;
		request.videoId = videoId;
		request.content = content;
		send(context, request, callback);
	}

	/**
	 * Fills a fresh VideoRequest for each call, so no request state is shared between calls.
	 */
	private static VideoRequest video(int action, int videoId) {
		VideoRequest request = new VideoRequest();
		request.action = action;
		request.videoId = videoId;
		return request;
	}

	private static <T> void send(Context context, BaseDescriber request, RequestCallback<T> callback) {
		String body;
		try {
			// If describe throws, the error goes to onError and nothing is posted.
			body = request.describe();
		} catch (Exception e) {
			callback.onError(e);
			return;
		}
		// The connectivity check, the queue and reply parsing all happen inside RequestManager.
		RequestManager.getInstance().post(context, context.getString(R.string.template_api_url), body, callback);
	}
}
