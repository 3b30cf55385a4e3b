/*
 * A two-field bean that DbManager stores as the row's url and params text columns.
 */
package com.sdk.app.report;

/** A report as kept in the "cache" table: where it goes and its JSON. */
public class ReportRecord {

    public String url;

    public String params;
}
