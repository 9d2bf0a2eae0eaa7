package com.zalterel.base.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalterel.base.entity.QuickMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracking history. HistoryHelper and DialogChooser read instance directly, so the app's start
 * calls getInstance first.
 */
public class HistotyDataSource {
    public static HistotyDataSource instance;

    final DatabaseHelper helper;
    private final Context context;

    private HistotyDataSource(Context context) {
        this.context = context;
        this.helper = new DatabaseHelper(context);
    }

    /**
     * One instance for the running application.
     */
    public static synchronized HistotyDataSource getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new HistotyDataSource(app);
        }
        return instance;
    }

    public List<TrackingIdItem> list() {
        List<TrackingIdItem> ret = new ArrayList<TrackingIdItem>();
        Cursor c = helper.getReadableDatabase().query(DatabaseHelper.HISTORY, null, null, null, null, null, "rowid");
        try {
            while (c.moveToNext()) {
                TrackingIdItem item = new TrackingIdItem();
                item.track_id = c.getString(c.getColumnIndexOrThrow("track_id"));
                item.name = c.getString(c.getColumnIndexOrThrow("name"));
                item.data = c.getString(c.getColumnIndexOrThrow("data"));
                item.track_sumary = c.getString(c.getColumnIndexOrThrow("track_sumary"));
                item.created_date = c.getString(c.getColumnIndexOrThrow("created_date"));
                ret.add(item);
            }
        } finally {
            c.close();
        }
        return ret;
    }

    /**
     * track_id keys the history: the row of a known id is replaced in place (that is how a rename
     * is saved), an unknown id is added.
     */
    public void insert(TrackingIdItem item) {
        ContentValues values = new ContentValues();
        values.put("track_id", item.track_id);
        values.put("name", item.name);
        values.put("data", item.data);
        values.put("track_sumary", item.track_sumary);
        values.put("created_date", item.created_date);
        SQLiteDatabase db = helper.getWritableDatabase();
        if (db.update(DatabaseHelper.HISTORY, values, "track_id = ?", new String[]{item.track_id}) == 0) {
            db.insert(DatabaseHelper.HISTORY, null, values);
        }
    }

    /** Removes the whole history. */
    public void delete() {
        helper.getWritableDatabase().delete(DatabaseHelper.HISTORY, null, null);
    }

    /** Removes the entries of these rows, by their value (the track_id). */
    public void deleteby(List<QuickMenu> items) {
        SQLiteDatabase db = helper.getWritableDatabase();
        for (QuickMenu item : items) {
            db.delete(DatabaseHelper.HISTORY, "track_id = ?", new String[]{item.value});
        }
    }
}
