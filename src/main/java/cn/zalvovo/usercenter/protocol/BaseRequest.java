/*
 * Base for request bodies: the fields describe() reports, plus a numeric type, with the action
 * added later by RequestTask.
 */
package cn.zalvovo.usercenter.protocol;

import org.json.JSONObject;

import cn.zalvovo.base.BaseDescriber;
import cn.zalvovo.usercenter.core.net.http.ApiRequest;

/**
 * A user center request: its JsonField fields plus its type; the task adds the action.
 */
public abstract class BaseRequest extends BaseDescriber implements ApiRequest {

	protected abstract int getType();

	@Override
	public String toJson() throws Exception {
		JSONObject json = new JSONObject(describe());
		// Put after the described fields, so it replaces any described field also named "type".
		json.put("type", getType());
		return json.toString();
	}
}
