/*
 * Handles the update check reply from RatingDialogManager.checkUpdate. On a non-null UpdateInfo it
 * copies the download URL, file name and force flag into the owner, where NetworkReceiver and
 * UpdateClickListener later read them. When the reported version is newer, it clears old .apk
 * files, shows the update dialog and fires onPrompt; a failed request fires onCancel instead.
 */
package com.a.a.rating;

import android.text.TextUtils;

import com.sdk.app.net.AsyncCallback;
import com.sdk.app.net.RequestError;
import com.sdk.app.net.RequestInfo;
import com.sdk.app.dialog.DialogFactory;
import com.a.a.download.ApkDownloader;
import com.sdk.app.model.UpdateInfo;

import java.io.File;

final class UpdateCheckCallback extends AsyncCallback {
    private RatingDialogManager owner;
    private final int currentVersion;

    UpdateCheckCallback(RatingDialogManager owner, int currentVersion) {
        this.owner = owner;
        this.currentVersion = currentVersion;
    }

    @Override
    public final void onSuccess(Object response, RequestInfo info,
                                Object userData) {
        UpdateInfo update = (UpdateInfo) response;

        if (update != null) {
            // 下载地址
            owner.downloadUrl = update.downloadUrl;

            // 更新说明
            String description = update.description;
            // 获取后缀名
            String extension = update.extension;

            // 下载apk名
            owner.apkName = update.name + extension;

            // 是否强制更新，1表示强制更新
            owner.forceUpdate = update.forceUpdate.intValue() == 1;

            // 升级到新版本
            if (update.versionCode > currentVersion) {
                //先获得下载到的apk文件路径
                if (TextUtils.isEmpty(ApkDownloader.downloadDir))
                    ApkDownloader.getInstance().setDownloadDir(owner.context, null);
                // The same expected path that UpdateClickListener and ApkDownloader.download
                // build: downloadDir + name + extension + ".apk".
                owner.apkPath = new StringBuffer(ApkDownloader.downloadDir + owner.apkName + ".apk");
                // When the new file is not present yet, every file in the directory ending in .apk
                // is deleted, so older versions do not pile up; in-progress .apk.tmp files do not
                // match and are kept.
                if (!new File(owner.apkPath.toString()).exists()) {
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
                // The forced and normal dialogs differ only in their title; both use
                // updateClickListener, which reads forceUpdate to choose the callbacks.
                if (owner.forceUpdate) {
                    // 建立一个强制更新的对话框
                    owner.updateDialog = DialogFactory.createDialog(
                            owner.context, "重要更新", description, "取消", "确定",
                            owner.updateClickListener);
                } else {
                    owner.updateDialog = DialogFactory.createDialog(
                            owner.context, "更新提示", description, "取消", "确定",
                            owner.updateClickListener);
                }
                owner.updateDialog.show();
                for (SuggestListener listener : owner.listeners) {
                    // An empty string is passed rather than the download URL.
                    listener.onPrompt("");
                }
            }
        }
    }

    @Override
    public final void onFailure(Object userData, RequestInfo info,
                                RequestError error) {
        for (SuggestListener listener : owner.listeners) {
            listener.onCancel();
        }
    }
}
