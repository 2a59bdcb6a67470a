/*
 * Saves, reads and deletes one download record per id in the download_info table of download.db.
 * saveFile writes all five columns with replace, so saving an id that already exists overwrites
 * its row. getFileInfo rebuilds a FileInfo from the matching row or returns null, and
 * deleteFileInfo drops the row. The nested helper creates the table when the database is first
 * opened, at schema version 1.
 */
package com.zenvetix.android.download.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stores download progress in a small SQLite table, one row per task id.
 */
public class DbHolder {
    private static final String TABLE = "download_info";

    private final DbHelper helper;

    public DbHolder(Context context) {
        // The helper is built on the application context, so it is not tied to the lifetime of the
        // caller's activity.
        helper = new DbHelper(context.getApplicationContext());
    }

    public void saveFile(FileInfo info) {
        ContentValues values = new ContentValues();
        values.put("id", info.getId());
        values.put("download_url", info.getDownloadUrl());
        values.put("file_path", info.getFilePath());
        values.put("download_location", info.getDownloadLocation());
        values.put("size", info.getSize());
        // replace is SQLite's INSERT OR REPLACE; because id is the primary key, a second save for
        // the same id replaces the earlier row.
        helper.getWritableDatabase().replace(TABLE, null, values);
    }

    /**
     * Returns null when no record exists for the id.
     */
    public FileInfo getFileInfo(String id) {
        // try-with-resources closes the cursor on every return path, including the early null
        // return.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, null, "id = ?", new String[]{id}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // id comes from the argument rather than the cursor, since the query matched on it
            // exactly.
            FileInfo info = new FileInfo(id,
                    cursor.getString(cursor.getColumnIndexOrThrow("download_url")),
                    cursor.getString(cursor.getColumnIndexOrThrow("file_path")));
            info.setDownloadLocation(cursor.getLong(cursor.getColumnIndexOrThrow("download_location")));
            info.setSize(cursor.getLong(cursor.getColumnIndexOrThrow("size")));
            return info;
        }
    }

    public void deleteFileInfo(String id) {
        // Deleting an id that has no row affects nothing and does not throw.
        helper.getWritableDatabase().delete(TABLE, "id = ?", new String[]{id});
    }

    private static class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context) {
            super(context, "download.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // id is the primary key, which gives the one-row-per-id rule that saveFile's replace
            // relies on.
            db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, download_url TEXT, file_path TEXT, download_location INTEGER, size INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
