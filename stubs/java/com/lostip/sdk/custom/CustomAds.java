/*
 * STAND-IN: the ad SDK's source of custom ads (not the real SDK). It reads a JSON list of
 * {"app_name", "picture_url"} from the URL it is given; a relative picture URL is taken from that URL.
 */
package com.lostip.sdk.custom;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public final class CustomAds {

	/** Gets the ads on the main thread; not called when the list cannot be had. */
	public interface Listener {
		void onAds(List<CustomBean> ads);
	}

	private static RequestQueue queue;

	private CustomAds() {
	}

	public static void load(Context context, final String url, final Listener listener) {
		if (queue == null) {
			queue = Volley.newRequestQueue(context.getApplicationContext());
		}
		queue.add(new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
			@Override
			public void onResponse(JSONArray array) {
				List<CustomBean> ads = new ArrayList<CustomBean>();
				try {
					for (int i = 0; i < array.length(); i++) {
						JSONObject item = array.getJSONObject(i);
						CustomBean bean = new CustomBean();
						bean.appName = item.optString("app_name");
						bean.pictureUrl = new URL(new URL(url), item.optString("picture_url")).toString();
						ads.add(bean);
					}
				} catch (Exception e) {
					return;
				}
				listener.onAds(ads);
			}
		}, null));
	}
}
