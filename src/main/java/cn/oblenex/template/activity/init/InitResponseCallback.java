/*
 * Handles the splash's tag request. A non-null result opens MainActivity, either at once or after
 * a delay that keeps the splash visible. No network shows a dialog and registers a listener that
 * retries. Any error other than a server error closes the splash.
 */
package cn.oblenex.template.activity.init;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.network.http.callback.RequestCallback;
import cn.oblenex.template.activity.home.MainActivity;
import cn.oblenex.template.model.bean.TagGroup;
import cn.oblenex.template.f.UiUtils;

import com.android.volley.ServerError;

class InitResponseCallback extends RequestCallback<TagGroup> {
	final InitActivity activity;
	InitResponseCallback(InitActivity activity){
		this.activity=activity;
	}
	/**
	 * Passes the tags as a Serializable extra under "ResponseTagEntity" and finishes the splash so
	 * Back does not return to it.
	 */
	void navigateToMain(final TagGroup data){
		Intent intent=new Intent(activity,MainActivity.class);
		Bundle bundle=new Bundle();
		bundle.putSerializable("ResponseTagEntity", data);
		intent.putExtras(bundle);
		activity.startActivity(intent);
		activity.finish();
	}
	@Override
	public void onSuccess(TagGroup data){
		// A null result does nothing, and the splash stays open.
		if(data!=null){
		// A response at 2500 ms opens the main screen now; a response at 800 ms posts the switch
		// with the full 2000 ms delay, so the main screen opens about 2800 ms after start.
		if(System.currentTimeMillis()-activity.startTime>activity.minDisplay)
			navigateToMain(data);
		else{
			activity.handler.postDelayed(new DelayedNavigateTask(this,data),   activity.minDisplay); // 跳转到主界面
		}
		}
	}

	@Override
	public void onNetworkUnavailable() {
		super.onNetworkUnavailable();
		// 注册网络监听
		UiUtils.registerNetReceiver(activity,new InitRefreshListener(this));
		UiUtils.showNoNetDialog(activity);
	}

	@Override
	public void onError(Object error) {
		// 服务器错误
		if (error instanceof ServerError) {
			super.onError(error);
		} else {
			Toast.makeText(activity, "网络有问题...", Toast.LENGTH_SHORT).show();
			activity.finish();
		}
	}
	
}
