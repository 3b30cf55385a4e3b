/*
 * Callback interface through which ApkDownloader reports either a finished file path or an error
 * message.
 */
package com.a.a.download;

import android.content.Context;

/**
 * 下载接口,用于通信
 */
public interface DownloadObserver {

    void onFinished(Context context, String apkPath);

    void onError(Context context, String message);
}
