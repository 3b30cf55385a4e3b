/*
 * A single-method callback. The record it gets back is the same object that was stored in the
 * cache table for that report.
 */
package com.sdk.app.report;

/** The server's reply text to a report sent by {@link HttpUtil#sendRequest}, on the main thread. */
public abstract class ResultCallback {

    public abstract void onResult(String result, ReportRecord record);
}
