/*
 * Handles the timeout message on the main thread: any message, whatever its what value, shows a
 * timeout toast and finishes the player.
 */
package cn.oblenex.template.activity.video;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class TimeoutHandler extends Handler {
	final PlayVideoActivity activity;
	TimeoutHandler(PlayVideoActivity activity){
		this.activity=activity;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Toast.makeText(activity, "超时啦,重新播放试试吧~",
				Toast.LENGTH_LONG).show();
		activity.finish();
	}
}
