package com.zenlavex.animaldressup;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the one saved row in SQLite. The columns are in the order onLoadEngine reads them, and
 * the flags are stored as 1 for on and 0 for off.
 */
public class DBAdapter extends SQLiteOpenHelper {
	private static final String TABLE = "saved";
	private SQLiteDatabase db;

	public DBAdapter(Context context) {
		super(context, "animaldressup.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, saved TEXT, "
				+ "history TEXT, music INTEGER, sound INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void open() {
		db = getWritableDatabase();
	}

	public Cursor getAll() {
		return db.query(TABLE, new String[] { "id", "saved", "history", "music", "sound" },
				null, null, null, null, "id");
	}

	/**
	 * Writes the row with the Saved's id, so the first save of an empty table leaves the row
	 * that the next start reads back.
	 */
	public void updateData(Saved data) {
		ContentValues values = new ContentValues();
		values.put("id", data.id);
		values.put("saved", data.saved);
		values.put("history", data.history);
		values.put("music", data.musicEnabled ? 1 : 0);
		values.put("sound", data.soundEnabled ? 1 : 0);
		db.replace(TABLE, null, values);
	}
}
