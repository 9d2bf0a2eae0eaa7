/*
 * Reads the cache table into CacheFile objects in rowid order. It goes through the DatabaseHelper
 * that the history singleton holds, so both read one database file. getInstance makes a new reader
 * on each call around that shared helper.
 */
package com.zalterel.base.db;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * The cached entries, read from the history's database. Nothing in the app writes them.
 */
public class CacheDataSource {
    private final DatabaseHelper helper;

    private CacheDataSource(DatabaseHelper helper) {
        this.helper = helper;
    }

    public static CacheDataSource getInstance(Context context) {
        return new CacheDataSource(HistotyDataSource.getInstance(context).helper);
    }

    public List<CacheFile> list() {
        List<CacheFile> ret = new ArrayList<CacheFile>();
        // Ordering by rowid gives insertion order, so with Parcel A inserted before Parcel B, A is
        // row 0 and B row 1.
        Cursor c = helper.getReadableDatabase().query(DatabaseHelper.CACHE, null, null, null, null, null, "rowid");
        try {
            while (c.moveToNext()) {
                CacheFile file = new CacheFile();
                file.name = c.getString(c.getColumnIndexOrThrow("name"));
                file.content = c.getString(c.getColumnIndexOrThrow("content"));
                ret.add(file);
            }
        } finally {
            // Closing in finally releases the cursor even when a column is missing and
            // getColumnIndexOrThrow throws.
            c.close();
        }
        return ret;
    }
}
