/*
 * Keeps one shared cache of app lists keyed by tag id and fills it page by page. loadApps sends a
 * tag-list request, AppListCallback writes the result into appsByTag, and getApps reads it back.
 */
package cn.zalvovo.usercenter.controller.app;

import cn.zalvovo.usercenter.controller.AuthCallback;
import cn.zalvovo.usercenter.request.RequestSender;
import cn.zalvovo.usercenter.request.TagListRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppManager {

	private static AppManager instance = new AppManager();

	HashMap<Integer, List<AppInfo>> appsByTag = new HashMap<Integer, List<AppInfo>>();

	private List<Object> pending = new ArrayList<Object>();

	private AppManager() {
	}

	public static AppManager getInstance() {
		return instance;
	}

	/**
	 * Returns null for a tag never loaded; otherwise returns the stored list itself, not a copy.
	 */
	public List<AppInfo> getApps(int tagId) {
		if (!appsByTag.containsKey(tagId)) {
			return null;
		}
		return appsByTag.get(tagId);
	}

	/**
	 * onStart fires before the request is built. Asking again for offset 0 appends to the cached
	 * list rather than replacing it.
	 */
	public void loadApps(int tagId, int nextOffset, AuthCallback callback) {
		callback.onStart();

		TagListRequest fetchRequest = new TagListRequest();
		fetchRequest.setOffset(nextOffset);
		fetchRequest.setTagId(tagId);
		AppListCallback appCallback = new AppListCallback(this, tagId, callback);
		RequestSender.fetchAppList(fetchRequest, appCallback);
	}

}
