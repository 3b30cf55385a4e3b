/*
 * A checked exception that carries a DownloadErrorCode. Its message is the code's message, and the
 * underlying failure is kept as its cause.
 */
package com.sdk.app.download.error;

public class DownloadException extends Exception {

    private final DownloadErrorCode errorCode;

    public DownloadException(DownloadErrorCode errorCode, Throwable cause) {
        super(errorCode.message, cause);
        this.errorCode = errorCode;
    }

    /**
     * The code's number, for example 2 for ERROR_NETWORK_DISCONNECTED.
     */
    public int getCode() {
        return errorCode.code;
    }

    public DownloadErrorCode getErrorCode() {
        return errorCode;
    }
}
