package cn.hanjuheji.standin;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * Part of the stand-in server: the user center API. The app posts one JSON object with
 * "type" and "action"; the reply is {"code": 0 or an error, "msg": text, "data": ...}. Users start
 * from data/users.json; registrations and sessions are kept in memory.
 */
final class UserCenterHandler implements HttpHandler {

	static final int OK = 0;
	static final int REFUSED = 1;
	static final int EXISTS = 2;
	static final int BAD_REQUEST = 3;

	/** account -> user {user_id, user_account, user_pwd (MD5 hex as the app sends it), user_nick_name} */
	private final Map<String, JSONObject> users = new LinkedHashMap<String, JSONObject>();

	/** session_id -> user_id */
	private final Map<String, Integer> sessions = new HashMap<String, Integer>();

	private final UserCenterLists lists;

	UserCenterHandler(File data) {
		lists = new UserCenterLists(data);
		try {
			JSONArray list = new JSONArray(StandInServer.readText(new File(data, "users.json")));
			for (int i = 0; i < list.length(); i++) {
				JSONObject user = list.getJSONObject(i);
				users.put(user.getString("user_account"), user);
			}
		} catch (IOException | JSONException e) {
			throw new IllegalStateException("stand-in user data", e);
		}
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		JSONObject reply;
		try {
			JSONObject request = new JSONObject(StandInServer.readBody(exchange));
			synchronized (this) {
				switch (request.optInt("type")) {
				case 1001:
					reply = register(request);
					break;
				case 1002:
					reply = login(request);
					break;
				case 2001:
					reply = lists.apps(request);
					break;
				case 3000:
					reply = lists.messages(request, sessionUser(request));
					break;
				default:
					reply = reply(BAD_REQUEST, "未知请求类型 " + request.opt("type"), null);
					break;
				}
			}
		} catch (JSONException e) {
			reply = reply(BAD_REQUEST, "请求格式错误", null);
		}
		StandInServer.sendJson(exchange, reply.toString());
	}

	private JSONObject register(JSONObject request) throws JSONException {
		String account = request.optString("user_account");
		String password = request.optString("user_pwd");
		String nickName = request.optString("user_nick_name");
		if (account.isEmpty() || password.isEmpty() || nickName.isEmpty()) {
			return reply(BAD_REQUEST, "账号、昵称和密码都不能为空", null);
		}
		if (users.containsKey(account)) {
			return reply(EXISTS, "账号 " + account + " 已被注册", null);
		}
		JSONObject user = new JSONObject().put("user_id", users.size() + 1).put("user_account", account)
				.put("user_pwd", password).put("user_nick_name", nickName);
		users.put(account, user);
		return reply(OK, "注册成功", newSession(user));
	}

	private JSONObject login(JSONObject request) throws JSONException {
		JSONObject user = users.get(request.optString("user_account"));
		if (user == null || !user.getString("user_pwd").equals(request.optString("user_pwd"))) {
			return reply(REFUSED, "账号或密码错误", null);
		}
		return reply(OK, "登录成功", newSession(user));
	}

	/** The user that a request's user_id and session_id stand for, or null if the session is unknown. */
	JSONObject sessionUser(JSONObject request) {
		Integer userId = sessions.get(request.optString("session_id"));
		if (userId == null || userId != request.optInt("user_id")) {
			return null;
		}
		for (JSONObject user : users.values()) {
			if (user.optInt("user_id") == userId) {
				return user;
			}
		}
		return null;
	}

	private JSONObject newSession(JSONObject user) throws JSONException {
		String sessionId = UUID.randomUUID().toString();
		sessions.put(sessionId, user.getInt("user_id"));
		return new JSONObject().put("user_id", user.getInt("user_id"))
				.put("user_nick_name", user.getString("user_nick_name")).put("session_id", sessionId);
	}

	static JSONObject reply(int code, String msg, Object data) {
		try {
			return new JSONObject().put("code", code).put("msg", msg).put("data", data == null ? JSONObject.NULL : data);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
