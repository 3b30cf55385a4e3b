/*
 * Starts each download on a new thread named "download" and returns its call straight away. The
 * listener's events arrive later on the main thread.
 */
package com.sdk.app.download.core;

import android.content.Context;

import java.io.File;

public class Downloader {

    /**
     * Starts downloading url into filePath on a thread of its own. overwrite: a file left at
     * filePath is replaced (the body is always written from its start).
     */
    public DownloadCall startDownload(Context context, String url, String filePath, boolean overwrite,
                                      DownloadListener<File> listener) {
        DownloadCall call = new DownloadCall(context, url, new File(filePath), listener);
        // Each call gets its own thread with no pool or limit, so several downloads run in
        // parallel.
        new Thread(call, "download").start();
        return call;
    }
}
