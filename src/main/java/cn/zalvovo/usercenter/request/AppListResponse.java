/*
 * App-list response whose inherited data field is returned as the list of AppInfo entries.
 */
package cn.zalvovo.usercenter.request;

import cn.zalvovo.usercenter.controller.app.AppInfo;
import cn.zalvovo.usercenter.protocol.BaseResponse;

import java.util.List;

public class AppListResponse extends BaseResponse<AppInfo> {

	public List<AppInfo> getApps() {
		return (List) data;
	}

}
