/*
 * Opens tracking.db at version 1 and creates its two tables on first use. Any version change drops
 * both tables and rebuilds them empty, losing every history and cache row.
 */
package com.zalterel.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one database: the tracking history, keyed by track_id, and the cache.
 */
class DatabaseHelper extends SQLiteOpenHelper {
    static final String HISTORY = "history";
    static final String CACHE = "cache";

    DatabaseHelper(Context context) {
        super(context, "tracking.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With track_id as primary key, a second row with the same id is rejected, which is why
        // HistotyDataSource.insert updates before it inserts.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + HISTORY + " (track_id TEXT PRIMARY KEY, name TEXT, data TEXT,"
                + " track_sumary TEXT, created_date TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + CACHE + " (name TEXT, content TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + HISTORY);
        db.execSQL("DROP TABLE IF EXISTS " + CACHE);
        onCreate(db);
    }
}
