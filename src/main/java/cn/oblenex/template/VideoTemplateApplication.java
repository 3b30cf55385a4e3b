/*
 * At process start it sets up analytics, then gives the request manager the shared
 * ApiResponseParser and a timeout of 10000, before any screen issues requests.
 */
package cn.oblenex.template;

import android.app.Application;

import cn.network.http.manager.RequestManager;
import cn.oblenex.template.f.AnalyticsHelper;

public class VideoTemplateApplication extends Application{
    @Override
    public void onCreate() {
        super.onCreate();
        AnalyticsHelper.init(this);

        //统一的响应解析处理
        RequestManager.getInstance().setResponseParser(new ApiResponseParser(this));
        RequestManager.getInstance().setTimeout(10000);

    }
}
