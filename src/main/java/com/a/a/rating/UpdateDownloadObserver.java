/*
 * Opens the system package installer once an update APK has finished downloading, and shows a
 * download error as a short toast. equals and hashCode depend only on the class, so any two
 * instances count as the same observer.
 */
package com.a.a.rating;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.a.a.download.DownloadObserver;

import java.io.File;

/**
 * 更新下载的监听（由更新按钮登记）：下载完成后打开安装界面，出错时提示。
 * 各实例彼此相等，多次点击只登记一次。
 */
final class UpdateDownloadObserver implements DownloadObserver {

    UpdateDownloadObserver(UpdateClickListener owner) {
    }

    @Override
    public void onFinished(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because context need not be an activity, and starting an activity
        // from another kind of context without this flag fails.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The package-archive MIME type is what routes this view intent to the installer.
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    @Override
    public void onError(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UpdateDownloadObserver;
    }

    @Override
    public int hashCode() {
        // Every instance has the same hash, which matches equals treating any two instances as
        // equal.
        return UpdateDownloadObserver.class.hashCode();
    }
}
