/*
 * Timer task that, if the page's load progress is still below 100, sends one message to the
 * player's timeout handler and stops its own timer.
 */
package cn.oblenex.template.activity.video;

import android.os.Message;
import android.util.Log;

import java.util.TimerTask;

			class TimeoutTask extends TimerTask {
				final VideoWebViewClient webViewClient;
				TimeoutTask(VideoWebViewClient webViewClient){
					this.webViewClient=webViewClient;
				}
				@Override
				public void run() {
					// At progress 100 the page counts as loaded; the task then does nothing and
					// keeps running until the timer is cancelled.
					if (webViewClient.activity.loadProgress < 100) {
						Log.d("testTimeout", "timeout...........");
						Message msg = new Message();
						msg.what = 1;
						webViewClient.activity.timeoutHandler.sendMessage(msg);
						// Cancelling here stops further runs, so each timer sends at most one
						// timeout message.
						webViewClient.activity.timeoutTimer.cancel();
						webViewClient.activity.timeoutTimer.purge();
					}
				}

			};
