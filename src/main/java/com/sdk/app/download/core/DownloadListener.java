/*
 * The callback contract for a DownloadCall, which callers subclass. Every method is called through
 * the main looper, so implementations run on the UI thread.
 */
package com.sdk.app.download.core;

import android.content.Context;

/** What a {@link DownloadCall} tells, on the main thread. T is the downloaded result (a File). */
public abstract class DownloadListener<T> {

    /**
     * Called before the connection opens, so it comes even for downloads that then fail at once.
     */
    public abstract void onStart(Context context, DownloadCall call, String url, String filePath);

    /**
     * speed is the average since the start and remaining is an estimate in milliseconds.
     * totalBytes is -1 when the server sent no length.
     */
    public abstract void onProgress(Context context, DownloadCall call, String url, long totalBytes,
                                    long downloadedBytes, float speedBytesPerSecond, long remainingTimeMillis);

    /** The body has been read to its end; total is the length the server announced. */
    public abstract void onComplete(Context context, DownloadCall call, String url, T file, long total);

    /** exception is a DownloadException. */
    public abstract void onFailure(Context context, DownloadCall call, String url, Throwable exception);
}
