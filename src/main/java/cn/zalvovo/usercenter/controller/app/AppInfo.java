/*
 * Holds one app entry from an app list. Each field is tied to the JSON key named in its JsonField
 * annotation, and the class offers only getters, so no code here sets the values.
 */
package cn.zalvovo.usercenter.controller.app;

import cn.netlib.core.annotation.JsonField;

public class AppInfo {

	@JsonField(name = "app_name")
	private String name;

	@JsonField(name = "app_icon")
	private String icon;

	@JsonField(name = "app_desc")
	private String description;

	@JsonField(name = "app_download_count")
	private int downloadCount;

	@JsonField(name = "app_download_url")
	private String downloadUrl;

	@JsonField(name = "app_star")
	private int star;

	public String getName() {
		return name;
	}

	public String getIcon() {
		return icon;
	}

	public String getDescription() {
		return description;
	}

	public int getDownloadCount() {
		return downloadCount;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public int getStar() {
		return star;
	}

}
