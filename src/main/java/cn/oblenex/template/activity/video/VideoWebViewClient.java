package cn.oblenex.template.activity.video;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Timer;

/**
 * Keeps navigation inside the loaded page and starts or stops the load timeout.
 */
class VideoWebViewClient extends WebViewClient {
				final PlayVideoActivity activity;
				VideoWebViewClient(PlayVideoActivity activity){
					this.activity=activity;
				}
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// True means the WebView never navigates to a clicked link.
					return true;
				}

				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					// A finished page cancels the timeout, so no check runs after it.
					activity.timeoutTimer.cancel();
					activity.timeoutTimer.purge();
				}

				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					super.onPageStarted(view, url, favicon);
					// A new Timer for each page start, the previous page's cancelled: the first check
					// comes after timeoutMillis, then one every 1 ms until cancelled.
					if (activity.timeoutTimer != null) {
						activity.timeoutTimer.cancel();
					}
					activity.timeoutTimer = new Timer();
					TimeoutTask task = new TimeoutTask(this);
					activity.timeoutTimer.schedule(task,activity.timeoutMillis, 1);
				}

			}
