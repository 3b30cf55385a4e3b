/*
 * Receives Downloader events for every ApkDownloader download and applies them to the matching
 * task in the manager's map. Each handler looks up the task by URL and acts only when the task's
 * stored call is the same object as the event's call. onProgress and onStart update the task's
 * state and throttle notification refreshes through lastNotifyTime. onComplete and failures other
 * than a USER_SOTP stop report to observers and then remove the URL from tasks and pendingUrls.
 */
package com.a.a.download;

import android.content.Context;
import android.util.Log;

import com.sdk.app.download.error.DownloadErrorCode;
import com.sdk.app.download.error.DownloadException;
import com.sdk.app.download.core.DownloadCall;
import com.sdk.app.download.core.DownloadListener;
import com.sdk.app.download.core.DownloadTask;

import java.io.File;

final class DownloadStateListener extends DownloadListener {

    private ApkDownloader manager;

    DownloadStateListener(ApkDownloader manager) {
        this.manager = manager;
    }

    @Override
    public final void onProgress(Context context, DownloadCall call,
                                 String url, long totalBytes, long downloadedBytes, float speedBytesPerSecond,
                                 long remainingTimeMillis) {
        // The percentage is computed in float, so 512 of 2048 bytes gives 25.0; a totalBytes of 0
        // yields Infinity, or NaN when nothing has been downloaded either.
        float progress = 100.0f * ((float) downloadedBytes / totalBytes);
        DownloadTask<File> task = manager.tasks.get(url);
        if (task != null && task.call != null && task.call == call) {
            // 更新任务状态
            task.speed = speedBytesPerSecond;
            task.remaining = remainingTimeMillis;
            task.progress = progress;
            // 如果任务显示通知
            if (manager.updateNotification(context, url, task.lastNotifyTime, false)) {
                // The timestamp advances only when a notification was actually posted, so a
                // skipped refresh does not push back the next one.
                task.lastNotifyTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public final void onComplete(Context context,
                                 DownloadCall call, String url, Object file, long total) {
        File downloadedFile = (File) file;

        DownloadTask<File> task = manager.tasks.get(url);
        // 任务已被取消或替换时，旧的下载不再影响当前任务
        if (task == null || task.call != call) {
            return;
        }
        // Completion counts only when the .tmp file's length equals the reported total.
        if (downloadedFile.length() == total) {
            boolean success = false;
            String path = downloadedFile.getPath();
            // Drops the ".tmp" suffix added in ApkDownloader.download, so "/dir/app.apk.tmp"
            // becomes "/dir/app.apk".
            path = path.substring(0, path.length() - 4);
            File newFile = new File(path);
            if (downloadedFile.renameTo(newFile)) {
                task.filePath = path;
                success = true;
            }
            // On success, observers are told first. Then a refresh with lastNotifyTime 0 bypasses
            // the throttle, so the notification shows 100% and gets the install intent. That
            // refresh must run before the task is removed below, since updateNotification looks
            // the task up by URL.
            if (success) {

                for (DownloadObserver callback : manager.listeners) {
                    // Observers get downloadDir plus the task's file name, which equals the
                    // renamed path as long as downloadDir has not changed.
                    callback.onFinished(context, new StringBuilder(ApkDownloader.downloadDir).append(manager.tasks.get(url).fileName).toString());
                }
                // 更新一下通知
                manager.updateNotification(context, url, 0, false);
            } else {
                // 文件重命名失败
                manager.notifyError(context, url, DownloadErrorCode.ERROR_FILE_RENAME_FAILED);
            }
        } else {
            // 文件长度不一致，文件不完整
            manager.notifyError(context, url, DownloadErrorCode.ERROR_FILE_LENGTH);
        }

        // 移除任务
        manager.tasks.remove(url);
        // Both entries are removed on every path past the call check, including length and rename
        // errors, so a later download call for this URL starts again from scratch.
        manager.pendingUrls.remove(url);
    }

    @Override
    public final void onStart(Context context,
                              DownloadCall call, String url, String filePath) {
        DownloadTask<File> task = manager.tasks.get(url);
        if (task != null && task.call != null && task.call == call) {
            // Keeps the path the downloader reports and starts the throttle window now, so the
            // first refresh waits one full interval.
            task.filePath = filePath;
            task.lastNotifyTime = System.currentTimeMillis();
        }
    }

    @Override
    public final void onFailure(Context context,
                                DownloadCall call, String url, Throwable exception) {
        // 如果任务已经注册并且任务起作用
        DownloadTask<File> task = manager.tasks.get(url);
        if (task != null && task.call != null && task.call == call) {
            DownloadException downloadException = (DownloadException) exception;
            Log.d("download", "onFailure =" + url + "  " + downloadException.getMessage());
            // A failure whose code equals USER_SOTP leaves the task registered and is not
            // reported; every other failure notifies observers and frees the URL.
            if (downloadException.getCode() != DownloadErrorCode.USER_SOTP.code) {
                manager.notifyError(context, url, downloadException.getErrorCode());
                // 移除任务
                manager.tasks.remove(url);
                manager.pendingUrls.remove(url);
            }
        }
    }
}
