/*
 * A process-wide SQLiteOpenHelper for the report cache. getInstance(Context) creates or replaces
 * the singleton, while the no-argument getInstance only returns it, so it gives null until the
 * other has run. Rows are added per report and removed by a QueryBuilder's table and where clause.
 */
package com.sdk.app.report;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** SQLite database holding the reports in table "cache" (report_id, url, params). */
public final class DbManager extends SQLiteOpenHelper {

    private static DbManager instance;

    private final Context context;

    private DbManager(Context context) {
        super(context, "sdk_report.db", null, 1);
        this.context = context;
    }

    /** The manager for the app of context (made anew when the app changed). */
    static synchronized DbManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A different application context, compared by identity, gives a new helper on the same
        // database file.
        if (instance == null || instance.context != app) {
            instance = new DbManager(app);
        }
        return instance;
    }

    public static synchronized DbManager getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table has no primary key or unique constraint, so the same report can be stored more
        // than once.
        db.execSQL("CREATE TABLE cache (report_id INTEGER, url TEXT, params TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    void insert(int reportId, ReportRecord record) {
        ContentValues values = new ContentValues();
        values.put("report_id", reportId);
        values.put("url", record.url);
        values.put("params", record.params);
        getWritableDatabase().insert("cache", null, values);
    }

    public int delete(QueryBuilder query) {
        // Returns the number of rows deleted. A null whereClause deletes every row in the table.
        return getWritableDatabase().delete(query.table, query.whereClause, query.whereArgs);
    }
}
