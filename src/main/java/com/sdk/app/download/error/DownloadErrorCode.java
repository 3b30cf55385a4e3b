/*
 * Lists the kinds of download error, each with a number and a user-facing message.
 * DownloadException uses that message as its own.
 */
package com.sdk.app.download.error;

public enum DownloadErrorCode {
    ERROR_PARAM_NULL_POINTER(1, "参数为空"),
    ERROR_NETWORK_DISCONNECTED(2, "网络未连接，下载失败"),
    ERROR_FILE_RENAME_FAILED(3, "文件重命名失败"),
    ERROR_FILE_LENGTH(4, "文件不完整，下载失败"),
    USER_SOTP(5, "下载已停止");

    public final int code;

    public final String message;

    DownloadErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
