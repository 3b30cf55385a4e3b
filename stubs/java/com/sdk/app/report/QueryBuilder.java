/* STAND-IN: the update SDK's database query (the SDK is served by no registry). */
package com.sdk.app.report;

/** Which rows of a table a {@link DbManager} call is about. */
public class QueryBuilder {

    public String table;

    public String whereClause;

    public String[] whereArgs;

    /** recordClass: the kind of record the rows hold. */
    public QueryBuilder(Class<?> recordClass) {
    }
}
