/*
 * Chrome client for the player WebView. It writes load progress into the activity for the timeout
 * check. On show it moves the page's full-screen view into the activity's full-screen container,
 * and on hide it restores the normal layout and portrait orientation. As a MediaPlayer listener it
 * starts playback when prepared and closes the player on error.
 */
package cn.oblenex.template.activity.video;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class VideoChromeClient extends WebChromeClient implements
					MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
				final PlayVideoActivity activity;
				VideoChromeClient(PlayVideoActivity activity){
					this.activity=activity;
				}
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					activity.finish();
					mp.reset();
					System.out.print("what:" + what + ",extra:" + extra);
					return false;
				}

				@Override
				public void onHideCustomView() {
					super.onHideCustomView();
					// The main content is shown again even when there is no custom view to remove.
					activity.mainContainer.setVisibility(android.view.View.VISIBLE);
					if (activity.customView == null)
						return;
					activity.customView.setVisibility(android.view.View.GONE);
					activity.fullscreenContainer.removeView(activity.customView);
					activity.customView = null;
					activity.fullscreenContainer
							.setVisibility(android.view.View.GONE);
					// Tells the WebView the custom view is gone; any exception from the callback
					// is ignored.
					try {
						customViewCallback.onCustomViewHidden();
					} catch (Exception e) {

					}
					activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					activity.getWindow().clearFlags(
							WindowManager.LayoutParams.FLAG_FULLSCREEN);
				}

				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.start();
				}

				@Override
				public void onProgressChanged(WebView view, int newProgress) {
					Log.i("newProgress", "Progress:" + newProgress);
					// Stored in the activity's volatile field, which TimeoutTask reads on the
					// Timer thread.
					activity.loadProgress = newProgress;
					super.onProgressChanged(view, newProgress);
				}

				/**
				 * 全屏播放配置
				 */
				private CustomViewCallback customViewCallback;
				/**
				 * The orientation in force before full screen began; the two-argument show passes
				 * it on, while hide always restores portrait.
				 */
				private int previousOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

				@Override
				public void onShowCustomView(View mView, int requestedOrientation,
						CustomViewCallback callback) {
					// A second show while one custom view is already up is refused by hiding the
					// new view at once.
					if (activity.customView != null) {
						callback.onCustomViewHidden();
					} else if (PlayVideoActivity.getSdkVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

						// This branch runs only on API 14 and up; on older versions the view is
						// not shown here.
						activity.fullscreenContainer.addView(mView);
						activity.customView = mView;
						customViewCallback = callback;
						previousOrientation = activity.getRequestedOrientation();

						activity.mainContainer.setVisibility(android.view.View.INVISIBLE);
						activity.fullscreenContainer.setVisibility(android.view.View.VISIBLE);
						activity.fullscreenContainer.bringToFront();
						activity.getWindow().addFlags(
								WindowManager.LayoutParams.FLAG_FULLSCREEN);
						// Set the orientation to landscape
						activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

					}
				}

				@Override
				public void onShowCustomView(View view, CustomViewCallback callback) {
					// Reuses the three-argument path with the saved orientation, then lets the
					// base class handle the call too.
					onShowCustomView(view, previousOrientation, callback);
					super.onShowCustomView(view, callback);
				}
			}
