/*
 * Plays a video page in a WebView. The "url" extra is wrapped into HTML by UiUtils.buildIframeHtml
 * and loaded with VideoChromeClient and VideoWebViewClient attached. The chrome client tracks load
 * progress and swaps in a full-screen view. The web client arms a Timer on page start; if progress
 * is still under 100 after timeoutMillis, TimeoutTask posts to timeoutHandler, which closes the
 * activity. Pause and resume go to the WebView and TalkingData, and destroy tears the WebView
 * down.
 */
package cn.oblenex.template.activity.video;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.webkit.WebSettings;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.hanjuheji.R;
import cn.oblenex.template.f.UiUtils;

import com.tendcloud.tenddata.TCAgent;

import java.util.Timer;

public class PlayVideoActivity extends Activity {
	/**
	 * Parses the SDK level from the string field and returns 0 if it is not a number, which fails
	 * every version check.
	 */
	public static int getSdkVersion() {
		int sdkVersion = 0;
		try {
			sdkVersion = Integer.valueOf(Build.VERSION.SDK);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return sdkVersion;
	}

	WebView webView;
	FrameLayout fullscreenContainer;
	FrameLayout mainContainer;
	View customView = null;
	/**
	 * 类变量
	 */
	private String url;
	/**
	 * Delay before TimeoutTask's first check: 10 seconds.
	 */
	long timeoutMillis = 10 * 1000;// 超时判断
	/**
	 * The page's load progress as VideoChromeClient last heard it; TimeoutTask reads it from the Timer
	 * thread, where WebView methods may not be called.
	 */
	volatile int loadProgress;
	/**
	 * VideoWebViewClient replaces it on each page start and cancels it on page finish; TimeoutTask
	 * cancels it on timeout.
	 */
	Timer timeoutTimer;
	/**
	 * Created in a field initializer while the activity is built on the main thread, so its
	 * messages are handled there and the timeout toast can touch the UI.
	 */
	Handler timeoutHandler = new TimeoutHandler(PlayVideoActivity.this);

	/**
	 * 初始化WebView及相关控件
	 * */
	private void initViews() {
		// The full-screen container receives the custom view, and the main container is hidden
		// while that view shows.
		fullscreenContainer = (FrameLayout) this
				.findViewById(R.id.fullscreen_custom_content);
		mainContainer = (FrameLayout) this.findViewById(R.id.main_content);
		webView = (WebView) this.findViewById(R.id.webview_player);
	}

	private void initWebView() {
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setPluginState(PluginState.ON);
		webSettings.setAllowFileAccess(true);
		webSettings.setLoadWithOverviewMode(true);
		webView.setWebChromeClient(new VideoChromeClient(PlayVideoActivity.this));
		webView.setWebViewClient(new VideoWebViewClient(PlayVideoActivity.this));
	}

	/**
	 * 系统函数重载
	 * */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_play_video);
		url = this.getIntent().getStringExtra("url");
		// With an empty url no view is looked up and webView stays null; the null checks in pause,
		// resume and destroy cover that case.
		if (!TextUtils.isEmpty(url)) {
			initViews();
			initWebView();
			if (getSdkVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				getWindow().setFlags(LayoutParams.FLAG_HARDWARE_ACCELERATED,
						LayoutParams.FLAG_HARDWARE_ACCELERATED);
			}
			// loadData receives HTML text, not a URL, so the link is embedded in the generated
			// page.
			webView.loadData(UiUtils.buildIframeHtml(url), "text/html", "utf-8");// 填入视频链接
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The WebView is detached and destroyed, then set to null so later lifecycle calls skip
		// it.
		if (webView != null) {
			ViewGroup main = (ViewGroup) this.findViewById(R.id.content);
			main.removeView(webView);
			webView.removeAllViews();
			webView.destroy();
			webView = null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Forwards the pause to the WebView, then to TalkingData.
		if (webView != null) {
			webView.onPause();
		}
		//TalkingData 日志记录封装
		TCAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (webView != null) {
			webView.onResume();
		}
		//TalkingData 日志记录封装
		TCAgent.onResume(this);
	}

}
