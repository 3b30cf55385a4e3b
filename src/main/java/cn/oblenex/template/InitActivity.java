/*
 * Splash screen that starts the config and home tag requests as soon as it is created; the tag
 * callback then opens the main screen, reading startTime, timeoutMillis and handler from here.
 * Destroying it unregisters the network receiver and drops any delayed switch still pending.
 */
package cn.oblenex.template;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import cn.hanjuheji.R;
import cn.oblenex.template.api.VideoApi;
import cn.oblenex.template.f.UiUtils;

public class InitActivity extends Activity {
    long startTime = 0L;
    /**
     * Shortest time the splash stays up, measured from startTime.
     */
    long timeoutMillis = 2000L;
    /**
     * Runs the delayed switch to the main screen; cleared at destroy, so a closed splash opens nothing.
     */
    Handler handler = new InitActivityHandler(this);

    /**
     * Also rerun by the reload listener once the network comes back.
     */
    final void loadInitialData() {
        VideoApi.loadConfig(this, new InitDataCallback(this));

        //发起主页初始化数据
        VideoApi.loadTags(this, new InitResponseCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置全屏显示
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_init);
        startTime = System.currentTimeMillis();

        loadInitialData();
    }

    @Override
    protected void onDestroy() {
        UiUtils.unregisterNetReceiver(this);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
