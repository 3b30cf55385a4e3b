package cn.hanjuheji.standin;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the stand-in server: the user center's messages and app lists, answered for
 * UserCenterHandler. Messages per user id come from data/usercenter_messages.json ("new_user" for users
 * that it does not list); app lists per tag from data/usercenter_apps.json.
 */
final class UserCenterLists {

	private final JSONObject messages;

	private final JSONObject apps;

	UserCenterLists(File data) {
		try {
			messages = new JSONObject(StandInServer.readText(new File(data, "usercenter_messages.json")));
			apps = new JSONObject(StandInServer.readText(new File(data, "usercenter_apps.json")));
		} catch (IOException | JSONException e) {
			throw new IllegalStateException("stand-in message and app data", e);
		}
	}

	/** type 3000, action getMsg: the session's user's messages. */
	JSONObject messages(JSONObject request, JSONObject user) throws JSONException {
		if (!"getMsg".equals(request.optString("action"))) {
			return UserCenterHandler.reply(UserCenterHandler.BAD_REQUEST, "未知操作 " + request.opt("action"), null);
		}
		if (user == null) {
			return UserCenterHandler.reply(UserCenterHandler.REFUSED, "请先登录", null);
		}
		JSONArray list = messages.optJSONArray(String.valueOf(user.getInt("user_id")));
		return UserCenterHandler.reply(UserCenterHandler.OK, "", list != null ? list : messages.getJSONArray("new_user"));
	}

	/** type 2001: one page (offset, size) of a tag's apps; an unknown tag is refused. */
	JSONObject apps(JSONObject request) throws JSONException {
		JSONArray all = apps.optJSONArray(String.valueOf(request.optInt("tag_id")));
		int offset = request.optInt("offset");
		int size = request.optInt("size");
		if (all == null || offset < 0 || size <= 0) {
			return UserCenterHandler.reply(UserCenterHandler.BAD_REQUEST, "没有这个分类 " + request.opt("tag_id"), null);
		}
		JSONArray page = new JSONArray();
		for (int i = offset; i < Math.min(all.length(), offset + size); i++) {
			page.put(all.get(i));
		}
		return UserCenterHandler.reply(UserCenterHandler.OK, "", page);
	}
}
