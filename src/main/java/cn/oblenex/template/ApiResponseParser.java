/*
 * Unwraps HTTP response bodies for the request layer: the body is read as an ApiResponse, and its
 * data string is passed on only when the code is zero.
 */
package cn.oblenex.template;

import android.util.Log;
import android.widget.Toast;

import cn.network.http.callback.ResponseParser;
import cn.network.http.util.ReflectionDumper;
import cn.oblenex.template.model.bean.ApiResponse;

/// @brief 文件说明：全局API接口响应解析器
class ApiResponseParser implements ResponseParser {
    final VideoTemplateApplication application;

    ApiResponseParser(VideoTemplateApplication _app) {
        application = _app;
    }

    @Override
    public String parse(String body) {
        try {
            ApiResponse response = ReflectionDumper.parse(body, ApiResponse.class);
            // A nonzero code shows the code in a short toast and the log, then falls through to
            // null; a parse failure also returns null.
            if (0 == response.code) {
                return response.data;
            }else {
                //输出错误信息
                Toast.makeText(application.getApplicationContext(), "错误代码:" + response.code, Toast.LENGTH_SHORT).show();
                Log.i("VideoTemplate", "response error:" + response.code);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
