/*
 * Page request for a tag's app list. Callers set tagId and offset, while size stays at 10 because
 * it has no setter, so each request asks for 10 entries.
 */
package cn.zalvovo.usercenter.request;

import cn.zalvovo.usercenter.protocol.BaseRequest;
import cn.netlib.core.annotation.JsonField;

public class TagListRequest extends BaseRequest {

	@JsonField(name = "tag_id")
	private int tagId;

	@JsonField(name = "offset")
	private int offset;

	@JsonField(name = "size")
	private int size = 10;

	@Override
	protected int getType() {
		return 2001;
	}

	public void setTagId(int tagId) {
		this.tagId = tagId;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

}
