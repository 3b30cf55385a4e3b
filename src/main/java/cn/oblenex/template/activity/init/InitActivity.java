/*
 * Full-screen splash that records its start time on create and starts the config and tag requests.
 * InitResponseCallback measures against that start time so the splash stays up at least minDisplay
 * before the main screen opens. On destroy it unregisters the network receiver and drops pending
 * handler work.
 */
package cn.oblenex.template.activity.init;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import cn.hanjuheji.R;
import cn.oblenex.template.api.VideoApi;
import cn.oblenex.template.f.UiUtils;

public class InitActivity extends Activity {

	/**
	 * Wall-clock millis at onCreate, set before the requests start so even a fast response is
	 * measured against it.
	 */
	long startTime = 0;
	/**
	 * Minimum splash time in milliseconds.
	 */
	long minDisplay = 2000;
	/**
	 * Runs the delayed switch to the main screen; cleared at destroy, so a closed splash opens nothing.
	 */
	Handler handler = new InitHandler(InitActivity.this);

	/**
	 * 加载配置页面
	 * */
	final void loadInitialData() {
		// The config result is only printed; the tags request alone drives navigation.
		// InitRefreshListener calls this method again to retry both requests.
		VideoApi.loadConfig(this, new InitResultCallback(InitActivity.this));// 配置
		VideoApi.loadTags(this, new InitResponseCallback(InitActivity.this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_init);

		startTime = System.currentTimeMillis();
		loadInitialData();
	}

	@Override
	protected void onDestroy() {
		// 注销网络监听
		UiUtils.unregisterNetReceiver(this);
		// The null token matches every pending callback and message.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
