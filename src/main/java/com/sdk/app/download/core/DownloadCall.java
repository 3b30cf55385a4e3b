/*
 * Runs one download on whichever thread executes run(). It opens the URL, streams the body into
 * the file in 8 KB chunks and posts every event to the main looper. The listener therefore gets
 * onStart, then onProgress after each chunk, then either onComplete or one onFailure, all on the
 * main thread and in the order posted. Every IOException, including a status other than 200, is
 * reported with the network-disconnected error code.
 */
package com.sdk.app.download.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sdk.app.download.error.DownloadErrorCode;
import com.sdk.app.download.error.DownloadException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** One HTTP download into a file; the listener is called on the main thread. */
public class DownloadCall implements Runnable {

    private final Context context;

    private final String url;

    private final File file;

    private final DownloadListener<File> listener;

    /**
     * Bound to the main looper, so each post runs its listener call on the UI thread, in the order
     * posted.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    DownloadCall(Context context, String url, File file, DownloadListener<File> listener) {
        this.context = context;
        this.url = url;
        this.file = file;
        this.listener = listener;
    }

    @Override
    public void run() {
        // onStart is posted before the connection opens, so it arrives even when the connection
        // then fails.
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(context, DownloadCall.this, url, file.getPath());
            }
        });
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Only 200 counts as success, so a 206 partial reply or an unfollowed redirect ends in
            // onFailure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            // getContentLength gives -1 when the server sends no length, and that -1 is passed on
            // as total.
            final long total = connection.getContentLength();
            file.getParentFile().mkdirs();
            long start = System.currentTimeMillis();
            long done = 0;
            InputStream in = connection.getInputStream();
            try {
                // FileOutputStream truncates the file, so any file already at this path is always
                // rewritten from its first byte.
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    // read returns -1 at the end of the stream, which the > 0 test turns into the
                    // loop's end.
                    for (int n; (n = in.read(buffer)) > 0;) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Copied into a final local so each posted runnable reports this chunk's
                        // count and not a later one.
                        final long downloaded = done;
                        // This is the average speed in bytes per second since the start, and
                        // max(1, …) avoids dividing by zero within the first millisecond. For
                        // example, 65536 bytes after 500 ms gives 131072 B/s.
                        final float speed = downloaded * 1000f / Math.max(1, System.currentTimeMillis() - start);
                        // Remaining milliseconds at that average: with total 1048576, downloaded
                        // 65536 and speed 131072, 983040 × 1000 / 131072 = 7500 ms.
                        final long remaining = (long) ((total - downloaded) * 1000 / speed);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(context, DownloadCall.this, url, total, downloaded, speed, remaining);
                            }
                        });
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            // Posted only after both streams are closed, so the file is complete on disk when
            // onComplete runs.
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(context, DownloadCall.this, url, file, total);
                }
            });
        } catch (IOException e) {
            // The original IOException is kept as the cause, since the code alone does not tell
            // which failure occurred.
            final DownloadException error = new DownloadException(DownloadErrorCode.ERROR_NETWORK_DISCONNECTED, e);
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(context, DownloadCall.this, url, error);
                }
            });
        }
    }
}
