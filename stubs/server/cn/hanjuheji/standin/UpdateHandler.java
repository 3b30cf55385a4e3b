package cn.hanjuheji.standin;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * Part of the stand-in server: the update, suggestion and rating API, from data/update.json.
 * POST a JSON request: requestType 1000 answers the newest version when it is newer than the
 * versionCode sent (forced when a skipped version is), 2000 the suggestion list, 2001 takes a
 * rating report (status "1" when its rating is 0..5 and its suggestId "0" or a suggestion's number).
 * GET lists the rating reports received, with the status each got.
 */
final class UpdateHandler implements HttpHandler {

	private final File data;

	private final JSONArray reports = new JSONArray();

	UpdateHandler(File data) {
		this.data = data;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		try {
			if ("GET".equals(exchange.getRequestMethod())) {
				synchronized (reports) {
					StandInServer.sendJson(exchange, reports.toString());
				}
				return;
			}
			JSONObject request = new JSONObject(StandInServer.readBody(exchange));
			JSONObject update = new JSONObject(StandInServer.readText(new File(data, "update.json")));
			JSONObject reply = new JSONObject().put("results", new JSONObject().put("status", "1"));
			switch (request.getInt("requestType")) {
			case 1000:
				JSONObject info = newest(update, request.optInt("versionCode"), exchange.getRequestHeaders().getFirst("Host"));
				if (info == null) {
					reply.getJSONObject("results").put("status", "0").put("message", "已是最新版本");
				} else {
					reply.put("data", info);
				}
				break;
			case 2000:
				reply.put("data", update.getJSONArray("suggestions"));
				break;
			case 2001:
				double rating = request.optDouble("rating", -1);
				String suggestId = request.optString("suggestId", "");
				int count = update.getJSONArray("suggestions").length();
				boolean valid = rating >= 0 && rating <= 5
						&& (suggestId.equals("0") || suggestId.matches("[1-9][0-9]?") && Integer.parseInt(suggestId) <= count);
				reply.getJSONObject("results").put("status", valid ? "1" : "0");
				synchronized (reports) {
					reports.put(request.put("status", valid ? "1" : "0"));
				}
				break;
			default:
				reply.getJSONObject("results").put("status", "0").put("message", "unknown requestType");
			}
			StandInServer.sendJson(exchange, reply.toString());
		} catch (JSONException e) {
			StandInServer.send(exchange, 400, "text/plain", new byte[0]);
		}
	}

	/** The newest version's update info when it is newer than current, else null. */
	private static JSONObject newest(JSONObject update, int current, String host) throws JSONException {
		JSONArray versions = update.getJSONArray("versions");
		JSONObject newest = null;
		int force = 0;
		for (int i = 0; i < versions.length(); i++) {
			JSONObject version = versions.getJSONObject(i);
			if (version.getInt("versionCode") > current) {
				force |= version.getInt("forceUpdate");
				if (newest == null || version.getInt("versionCode") > newest.getInt("versionCode")) {
					newest = version;
				}
			}
		}
		if (newest == null) {
			return null;
		}
		String extension = "_" + newest.getInt("versionCode");
		String name = update.getString("name");
		return new JSONObject().put("versionCode", newest.getInt("versionCode")).put("forceUpdate", force)
				.put("description", newest.getString("description")).put("name", name).put("extension", extension)
				.put("downloadUrl", "http://" + host + "/files/update/" + name + extension + ".apk");
	}
}
