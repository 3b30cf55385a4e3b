/*
 * A mutable holder for a table name, a where clause and its arguments, read field by field by
 * DbManager.delete.
 */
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
