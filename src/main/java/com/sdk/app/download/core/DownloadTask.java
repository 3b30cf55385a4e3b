/*
 * A plain holder for one download with no behaviour of its own. The final fields fix what is
 * fetched and how it is shown, and the public mutable fields hold the latest progress figures and
 * the notification, all written from outside.
 */
package com.sdk.app.download.core;

import android.app.Notification;

/** A running download and the state its notification shows. T is the downloaded result. */
public class DownloadTask<T> {

    public final String url;

    public final String fileName;

    /**
     * Unlike the other identifying fields it is not final, so it can be changed after the task is
     * created.
     */
    public String filePath;

    public final boolean showNotification;

    public final int icon;

    public final DownloadCall call;

    public float progress;

    public float speed;

    public long remaining;

    public long lastNotifyTime;

    public Notification notification;

    public DownloadTask(String url, String fileName, String filePath, boolean showNotification, int icon,
                        DownloadCall call) {
        this.url = url;
        this.fileName = fileName;
        this.filePath = filePath;
        this.showNotification = showNotification;
        this.icon = icon;
        this.call = call;
    }
}
