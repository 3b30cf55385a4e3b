/*
 * Click handler for the update dialog's two buttons, told apart by the view's Integer tag. Tag 1
 * starts a background download without a notification, and only on Wi-Fi. Tag 2 installs an
 * already downloaded file, or else starts a download with a notification and attaches an
 * UpdateDownloadObserver. Both branches tell listeners onConfirm for forced updates and onCancel
 * otherwise; tag 2 does this before checking for the file. The path is built from
 * ApkDownloader.downloadDir and owner.apkName, the same final path that ApkDownloader.download
 * writes to.
 */
package com.a.a.rating;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.sdk.app.net.NetworkUtil;
import com.a.a.download.ApkDownloader;

import java.io.File;

final class UpdateClickListener implements View.OnClickListener {
    private RatingDialogManager owner;

    UpdateClickListener(RatingDialogManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (owner.updateDialog != null) {
            owner.updateDialog.dismiss();
        }

        // 响应按钮
        int button = (Integer) v.getTag();
        switch (button) {
            case 1: // 稍后再说

                // Off Wi-Fi nothing is downloaded here; NetworkReceiver starts the same download
                // once Wi-Fi connects.
                if (NetworkUtil.isWifi(owner.context)) {
                    //进行后台下载
                    ApkDownloader.getInstance().download(owner.context, owner.downloadUrl, (owner.apkName + ".apk"), false,
                            owner.versionCode);
                }
                if (owner.forceUpdate) {
                    for (SuggestListener listener : owner.listeners) {
                        listener.onConfirm();
                    }
                } else {
                    for (SuggestListener listener : owner.listeners) {
                        listener.onCancel();
                    }
                }
                break;
            case 2: // 马上下载安装
                if (owner.forceUpdate) {
                    for (SuggestListener listener : owner.listeners) {
                        listener.onConfirm();
                    }
                } else {
                    for (SuggestListener listener : owner.listeners) {
                        listener.onCancel();
                    }
                }
                boolean isExists = false;
                // downloadDir is null until setDownloadDir first runs, so it must be set before it
                // is joined into the path below.
                if (TextUtils.isEmpty(ApkDownloader.downloadDir))
                    ApkDownloader.getInstance().setDownloadDir(owner.context, null);
                owner.apkPath = new StringBuffer(ApkDownloader.downloadDir + owner.apkName + ".apk");
                // An existing final file means an earlier download finished, so it goes straight
                // to the installer; otherwise old .apk files are cleared, as in
                // UpdateCheckCallback.
                if (new File(owner.apkPath.toString()).exists()) {
                    isExists = true;
                } else {
                    File dir = new File(ApkDownloader.downloadDir);
                    File[] files = dir.listFiles();
                    if (files != null) {
                        for (int i = 0; i < files.length; i++) {
                            File file = files[i];
                            if (file.toString().endsWith(".apk")) {
                                file.delete();
                            }
                        }
                    }
                }

                if (isExists) {
                    Intent installIntent = new Intent(Intent.ACTION_VIEW);
                    installIntent.setDataAndType(Uri.fromFile(new File(owner.apkPath.toString())),
                            "application/vnd.android.package-archive");
                    owner.context.startActivity(installIntent);
                } else {
                    //进行后台下载
                    ApkDownloader.getInstance().download(owner.context, owner.downloadUrl, (owner.apkName + ".apk"), true,
                            owner.versionCode);
                    // Each click adds a new observer instance, while download itself does nothing
                    // if this URL already has a task.
                    ApkDownloader.getInstance().addListener(new UpdateDownloadObserver(this));
                }

                break;
        }
    }
}
