package cn.oblenex.template.activity.video;

import cn.network.http.callback.RequestCallback;
import cn.oblenex.template.model.bean.ShowStatus;
import cn.oblenex.template.f.UiUtils;

/**
 * A null config or any isShow other than 1 keeps the banner off; bannerShown gates its pause and
 * resume.
 */
class FavoriteStatusCallback extends RequestCallback<ShowStatus> {
		final VideoContentActivity activity;

		FavoriteStatusCallback(VideoContentActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onSuccess(ShowStatus config) {
			// 可控模块
			if (config != null && config.isShow == 1) {
				activity.bannerShown = true;
				UiUtils.initSmartBanner(activity);
			} else
				activity.bannerShown = false;
		}
	}
