/*
 * Singleton that starts file downloads keyed by URL, tracks them in a shared task map, and mirrors
 * their progress in status-bar notifications. download builds the target path from the static
 * downloadDir, which setDownloadDir fills on first use. It skips URLs whose final file already
 * exists or which already have a task, and otherwise starts a Downloader call that writes to a
 * .tmp file. DownloadStateListener receives that call's events, writes progress into the task and
 * calls updateNotification. At the end it renames the file and reports to the DownloadObserver
 * list, either directly or through notifyError. tasks and pendingUrls are shared with
 * DownloadStateListener, which removes a URL's entries when its download ends.
 */
package com.a.a.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.sdk.app.net.NetworkUtil;
import com.sdk.app.download.error.DownloadErrorCode;
import com.sdk.app.download.core.DownloadCall;
import com.sdk.app.download.core.DownloadListener;
import com.sdk.app.download.core.DownloadTask;
import com.sdk.app.download.core.Downloader;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ApkDownloader {
    // 单实例
    private static ApkDownloader instance;

    /**
     * Static, so UpdateCheckCallback and UpdateClickListener read the same directory; it stays
     * null until setDownloadDir first runs and always ends with "/" after that.
     */
    public static String downloadDir;

    /**
     * 获取单实例
     */
    public synchronized static ApkDownloader getInstance() {
        if (instance == null) {
            instance = new ApkDownloader();
        }
        return instance;
    }

    /**
     * Two fixed decimals with no forced integer digit, so 37.5 prints as "37.50" and 0.5 as ".50".
     */
    DecimalFormat sizeFormat = new DecimalFormat("#.00");

    /**
     * -1 means the notification layout has not been probed yet; download replaces it with the id
     * it finds or with 0, and only values above 0 cause progress bar updates.
     */
    int progressBarId = -1;

    /**
     * Minimum gap between notification refreshes; updateNotification does nothing unless more than
     * this many milliseconds have passed since lastNotifyTimeMillis.
     */
    int notifyIntervalMillis = 1000;

    /**
     * One listener instance serves every download; it tells downloads apart by URL and by
     * comparing the DownloadCall stored in each task.
     */
    private DownloadListener<File> downloadCallback = new DownloadStateListener(this);

    // 保存任务
    ConcurrentHashMap<String, DownloadTask<File>> tasks = new ConcurrentHashMap<String, DownloadTask<File>>();

    // 下载器
    private Downloader downloader = new Downloader();

    /**
     * Every observer receives onFinished and onError for every download, not only the one it was
     * registered for; addListener rejects duplicates.
     */
    List<DownloadObserver> listeners = Collections
            .synchronizedList(new LinkedList<DownloadObserver>());

    /**
     * Each URL is added here together with its task and removed with it in DownloadStateListener.
     */
    List<String> pendingUrls = Collections
            .synchronizedList(new ArrayList<String>());

    private ApkDownloader() {
    }

    /**
     * Depth-first search for the first ProgressBar, returning its id; nested groups are searched
     * before later siblings, and 0 comes back when none is found.
     */
    private int findProgressBarId(ViewGroup group) {
        int id = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                id = findProgressBarId((ViewGroup) child);
                if (id != 0) {
                    return id;
                }
            } else if (child instanceof ProgressBar) {
                return child.getId();
            }
        }
        return id;
    }

    /**
     * 通知监听器发生错误
     */
    final void notifyError(Context context, String url, DownloadErrorCode error) {
        // Every registered observer receives the error's message, whichever download failed.
        for (DownloadObserver listener : listeners) {
            listener.onError(context, error.message);
        }
    }

    /**
     * 更新下载进度
     */
    boolean updateNotification(Context context, String url,
                               long lastNotifyTimeMillis, boolean force) {
        // Throttle: with the 1000 ms default, a call 800 ms after the last refresh returns false
        // and the caller keeps its old timestamp; passing 0 as lastNotifyTimeMillis makes the
        // check pass.
        if ((System.currentTimeMillis() - lastNotifyTimeMillis) > notifyIntervalMillis) {
            DownloadTask<File> task = tasks.get(url);
            // Tasks without showNotification never post anything, so the method returns false for
            // them and the caller's timestamp stays unchanged.
            if ((task != null) && (task.showNotification)) {
                // The URL's hash is the notification id, so every refresh for the same URL
                // replaces the same status-bar entry; the hash string becomes the title when the
                // task has no file name.
                int id = task.url.hashCode();
                String name = String.valueOf(id);
                if (!TextUtils.isEmpty(task.fileName)) {
                    name = task.fileName;
                }

                String percentage = new StringBuilder()
                        .append(sizeFormat.format(task.progress)).append("%")
                        .toString();
                String speed = "";
                // Speed is in bytes per second: 2,621,440 prints as "2.50 mb/s", 2,048 as "2.00
                // kb/s", and 0 leaves the text empty.
                if (task.speed > (1024 * 1024)) {
                    speed = new StringBuilder().append(
                            sizeFormat.format((task.speed / 1024f) / 1024f))
                            .append(" mb/s").toString();
                } else if (task.speed > 1024) {
                    speed = new StringBuilder()
                            .append(sizeFormat.format((task.speed / 1024f)))
                            .append(" kb/s").toString();
                } else if (task.speed > 0) {
                    speed = new StringBuilder()
                            .append(sizeFormat.format((task.speed))).append(" b/s")
                            .toString();
                }

                // The first refresh builds the notification and keeps it on the task; later
                // refreshes reuse it, so the content intent set at 100% stays attached.
                if (task.notification == null) {
                    long remainingTime = task.remaining;
                    float progress = task.progress;
                    // Create a new notification
                    int icon = task.icon;

                    Notification notification = new Notification();
                    notification.icon = icon == 0 ? android.R.drawable.stat_sys_download
                            : icon;
                    notification.tickerText = name + " 开始下载";
                    // The first display shows whole seconds only, so 125000 ms becomes 125; a
                    // remaining time of zero hides the text.
                    String remaining = "    剩余：" + remainingTime / 1000 + "秒";
                    if (remainingTime == 0) {
                        remaining = "";
                    }
                    notification.setLatestEventInfo(context, name + "    "
                                    + percentage, speed + remaining,
                            PendingIntent.getActivity(context, 0, new Intent(), 0));
                    // The bar is set only when the default layout gave a progress bar id, using
                    // the percentage out of 100 truncated to an int.
                    if (progressBarId > 0) {
                        notification.contentView.setProgressBar(progressBarId,
                                100, (int) progress, false);
                        notification.contentView.setViewVisibility(progressBarId,
                                View.VISIBLE);
                    }
                    task.notification = notification;
                } else {
                    // Later refreshes split the time into minutes and seconds, so 125000 ms shows
                    // as 2 minutes 5 seconds.
                    String remaining = "    剩余："
                            + (task.remaining / 1000 / 60) + "分 "
                            + (task.remaining / 1000 % 60) + "秒";
                    if (task.remaining == 0) {
                        remaining = "";
                    }
                    task.notification.setLatestEventInfo(context, name
                                    + "    " + percentage, speed + remaining,
                            PendingIntent.getActivity(context, 0, new Intent(), 0));
                    if (progressBarId > 0) {
                        task.notification.contentView.setProgressBar(
                                progressBarId, 100, (int) task.progress, false);
                        task.notification.contentView.setViewVisibility(
                                progressBarId, View.VISIBLE);
                    }

                    // At exactly 100 the tap action becomes an installer intent for task.filePath;
                    // in the refresh that onComplete triggers, filePath already names the renamed
                    // file.
                    if (task.progress == 100.0f) {

                        Intent installIntent = new Intent(Intent.ACTION_VIEW);
                        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        installIntent.setDataAndType(Uri.fromFile(new File(task.filePath)), "application/vnd.android.package-archive");
                        task.notification.contentIntent = PendingIntent.getActivity(context, 0, installIntent, 0);

                    }
                }

                Notification notification = task.notification;
                NotificationManager manager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                // Posting with the same id replaces the earlier notification rather than adding a
                // new one.
                manager.notify(id, notification);
                return true;
            }
        }
        return false;
    }

    /**
     * 设置文件下载目录
     */
    public void setDownloadDir(Context context, String path) {
        // A non-empty path gets a leading and a trailing slash, so "apk" becomes "/apk/" and is
        // then appended to the external storage root.
        if (!TextUtils.isEmpty(path)) {
            if (!path.startsWith("/")) {
                path = new StringBuilder().append("/").append(path).toString();
            }
            if (!path.endsWith("/")) {
                path = new StringBuilder(path).append("/").toString();
            }
        }

        // When external storage is mounted, a null or empty path selects the app's external cache
        // dir plus "/download/", and the directory is created if it is missing; otherwise the
        // internal files dir is used and only its path is built.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File sdDir = Environment.getExternalStorageDirectory();
            File updateFileDir;

            if (TextUtils.isEmpty(path)) {
                updateFileDir = new File(context.getExternalCacheDir() + "/download/");
            } else {
                updateFileDir = new File(new StringBuilder(sdDir.getAbsolutePath())
                        .append(path).toString());
            }

            if (!updateFileDir.isDirectory()) {
                updateFileDir.mkdirs();
            }
            downloadDir = updateFileDir.getAbsolutePath();
        } else {
            downloadDir = new StringBuilder(context.getFilesDir().getAbsolutePath()).append("/download/")
                    .toString();
        }
        // getAbsolutePath drops the trailing slash, and callers build file paths by plain
        // concatenation with downloadDir, so the slash is restored here.
        if (!downloadDir.endsWith("/")) {
            downloadDir = new StringBuilder(downloadDir).append("/").toString();
        }
    }

    /**
     * 下载文件
     */
    public synchronized void download(Context context, String url,
                                      String fileName, boolean showNotification, int icon) {
        // Missing arguments throw instead of reaching observers; a missing network is reported to
        // observers instead, and no task is created.
        if (context == null || url == null || fileName == null) {
            throw new IllegalArgumentException(DownloadErrorCode.ERROR_PARAM_NULL_POINTER.message);
        }

        // 验证网络
        if (!NetworkUtil.isNetworkAvailable(context)) {
            notifyError(context, url, DownloadErrorCode.ERROR_NETWORK_DISCONNECTED);
        } else {
            // The default directory is picked on the first download if none has been set.
            if (TextUtils.isEmpty(downloadDir))
                setDownloadDir(context, null);
            StringBuffer apkPath = new StringBuffer(downloadDir + fileName);
            // A finished file at downloadDir + fileName, or an existing task for the same URL,
            // makes the call a no-op, so repeated calls from broadcasts or clicks start at most
            // one download per URL.
            if (new File(apkPath.toString()).exists()) {
                Log.i("ckk", "-----文件存在------>");
                // 文件已经下载完成
            } else if (tasks.containsKey(url)) {
                // 如果任务已经存在
            } else {
                // 创建新任务
                if (progressBarId == -1) {
                    // Probed once: a blank notification's default content layout is inflated to
                    // find its progress bar, and any failure records 0 so the probe is not
                    // retried.
                    Notification notification = new Notification();
                    notification.setLatestEventInfo(context, null, null, null);
                    try {
                        LayoutInflater inflater = LayoutInflater.from(context);
                        View view = inflater.inflate(notification.contentView.getLayoutId(), null);
                        progressBarId = findProgressBarId((ViewGroup) view);
                    } catch (Exception e) {
                        progressBarId = 0;
                    }
                }
                // 新建DownloadTask
                apkPath.append(".tmp");

                // The download writes to the final name plus ".tmp", and onComplete strips the
                // last four characters to rename it, so the suffix and that substring must stay in
                // step. The returned call is stored in the task so events from any other call for
                // this URL are ignored.
                DownloadCall call = downloader.startDownload(context, url, apkPath.toString(), true, downloadCallback);

                DownloadTask<File> task = new DownloadTask<File>(url, fileName, apkPath.toString(), showNotification, icon, call);


                tasks.put(url, task);
                pendingUrls.add(url);
                Log.d("download", "addTask mapsize =" + tasks.size());
            }
        }
    }

    /**
     * 添加一个监听器
     */
    public synchronized void addListener(DownloadObserver listener) {
        // A listener equal to one already registered is ignored.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
