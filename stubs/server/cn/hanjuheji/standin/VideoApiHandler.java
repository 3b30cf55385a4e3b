package cn.hanjuheji.standin;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * Part of the stand-in server: the template's video API. Every request is a POSTed JSON
 * object whose "action" (as in VideoApi) names the call; the reply is {"code": 0, "data": ...}, or a
 * non-zero code for a video that does not exist or an empty comment (an unknown action: HTTP 400). Data: data/videos.json;
 * posted comments are kept in memory and come back with the next detail.
 */
final class VideoApiHandler implements HttpHandler {

	private static final int RELATED_SIZE = 8;

	private final JSONObject store;
	private final Map<Integer, JSONObject> videos = new HashMap<Integer, JSONObject>();
	private final Map<Integer, List<String>> comments = new HashMap<Integer, List<String>>();

	VideoApiHandler(File data) throws IOException {
		try {
			store = new JSONObject(StandInServer.readText(new File(data, "videos.json")));
			JSONArray list = store.getJSONArray("videos");
			for (int i = 0; i < list.length(); i++) {
				JSONObject video = list.getJSONObject(i);
				List<String> texts = new ArrayList<String>();
				JSONArray given = video.getJSONArray("comments");
				for (int j = 0; j < given.length(); j++) {
					texts.add(given.getString(j));
				}
				videos.put(video.getInt("video_id"), video);
				comments.put(video.getInt("video_id"), texts);
			}
		} catch (JSONException e) {
			throw new IOException("bad videos.json", e);
		}
	}

	@Override
	public synchronized void handle(HttpExchange exchange) throws IOException {
		try {
			StandInServer.API_GATE.acquireUninterruptibly();
			StandInServer.API_GATE.release();
			JSONObject request = new JSONObject(StandInServer.readBody(exchange));
			String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/";
			StandInServer.sendJson(exchange, answer(request, base).toString());
		} catch (JSONException | IllegalArgumentException e) {
			StandInServer.send(exchange, 400, "text/plain", String.valueOf(e.getMessage()).getBytes("UTF-8"));
		}
	}

	private static JSONObject ok(Object data) throws JSONException {
		return new JSONObject().put("code", 0).put("data", data);
	}

	/** Code 1: no such video; code 2: empty comment. */
	private static JSONObject fail(int code) throws JSONException {
		return new JSONObject().put("code", code);
	}

	private JSONObject answer(JSONObject request, String base) throws JSONException {
		JSONObject video = videos.get(request.optInt("video_id"));
		switch (request.optInt("action")) {
		case 1: // config
			return ok(store.getJSONObject("config"));
		case 2: // tags
			return ok(new JSONObject().put("pname", store.getString("pname")).put("tagList", store.getJSONArray("tags")));
		case 3: // videos of a tag, size of them from offset on (size 0: all)
			return ok(videosOfTag(request.optInt("tag_id"), request.optInt("offset"), request.optInt("size"), base));
		case 4: // detail
			return video == null ? fail(1) : ok(detail(video, base));
		case 5: // related: the most commented videos
			List<JSONObject> all = new ArrayList<JSONObject>(videos.values());
			Collections.sort(all, (a, b) -> a.optInt("video_id") - b.optInt("video_id"));
			Collections.sort(all, (a, b) -> comments.get(b.optInt("video_id")).size() - comments.get(a.optInt("video_id")).size());
			JSONArray related = new JSONArray();
			for (JSONObject v : all.subList(0, Math.min(RELATED_SIZE, all.size()))) {
				related.put(summary(v, base));
			}
			return ok(related);
		case 6: // settings
			return ok(store.getJSONObject("settings"));
		case 7: // comment
			String content = request.optString("content");
			if (video == null || content.isEmpty()) {
				return fail(video == null ? 1 : 2);
			}
			comments.get(video.getInt("video_id")).add(content);
			return ok(new JSONObject().put("content", content));
		default:
			throw new IllegalArgumentException("unknown action " + request.opt("action"));
		}
	}

	private JSONArray videosOfTag(int tagId, int offset, int size, String base) throws JSONException {
		JSONArray all = store.getJSONArray("videos");
		JSONArray page = new JSONArray();
		for (int i = 0, seen = 0; i < all.length() && (size <= 0 || page.length() < size); i++) {
			JSONObject video = all.getJSONObject(i);
			if (hasTag(video, tagId) && seen++ >= offset) {
				page.put(summary(video, base));
			}
		}
		return page;
	}

	private static boolean hasTag(JSONObject video, int tagId) throws JSONException {
		JSONArray tags = video.getJSONArray("tags");
		for (int i = 0; i < tags.length(); i++) {
			if (tags.getInt(i) == tagId) {
				return true;
			}
		}
		return false;
	}

	private static JSONObject summary(JSONObject video, String base) throws JSONException {
		return new JSONObject().put("video_id", video.getInt("video_id")).put("video_name", video.getString("video_name"))
				.put("type", video.getInt("type")).put("thumbnail", base + "img/" + video.getString("image"));
	}

	private JSONObject detail(JSONObject video, String base) throws JSONException {
		int id = video.getInt("video_id");
		JSONArray volumes = new JSONArray();
		for (int n = 1; n <= video.getInt("volumes"); n++) {
			volumes.put(new JSONObject().put("volumes", n).put("url", base + "play.html?video=" + id + "&volume=" + n));
		}
		JSONArray commentList = new JSONArray();
		for (String text : comments.get(id)) {
			commentList.put(new JSONObject().put("content", text));
		}
		String tagName = "";
		JSONArray tags = store.getJSONArray("tags");
		for (int i = 0; i < tags.length(); i++) {
			if (hasTag(video, tags.getJSONObject(i).getInt("tag_id"))) {
				tagName += (tagName.isEmpty() ? "" : " ") + tags.getJSONObject(i).getString("tag_name");
			}
		}
		return new JSONObject().put("introduction", video.getString("introduction"))
				.put("thumbnail", base + "img/" + video.getString("image")).put("star", video.getString("star"))
				.put("tag_name", tagName).put("volumes_url", volumes).put("commentList", commentList);
	}
}
