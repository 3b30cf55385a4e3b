/*
 * Handler whose handleMessage ignores every message; the splash uses it only to post
 * DelayedNavigateTask, which runs as a callback without reaching handleMessage.
 */
package cn.oblenex.template.activity.init;

import android.os.Handler;
import android.os.Message;

class InitHandler extends Handler{
	final InitActivity activity;
	InitHandler(InitActivity activity){
	this.activity=activity;
}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			default:
				break;
		}
	}
	
}
