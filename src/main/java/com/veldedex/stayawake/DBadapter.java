package com.veldedex.stayawake;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Wraps the single "status" table. Each toggle change adds a row, and the newest row (highest _id,
 * latest created) is taken as the current setting.
 */
public class DBadapter {

	public static final String KEY_ROWID = "_id";
	public static final String KEY_ALWAYS = "always";
	public static final String KEY_CHARGING = "charging";
	public static final String KEY_CREATED = "created";

	// Database creation sql statement
	private static final String DATABASE_CREATE = "create table status (_id integer primary key autoincrement, always text DEFAULT 'disabled', charging text DEFAULT 'disabled', created long);";

	private static final String DATABASE_NAME = "data";
	private static final String DATABASE_TABLE = "status";
	private static final int DATABASE_VERSION = 1;
	
	/**
	 * Set once when the class loads, in seconds since the epoch. onCreate stamps the seed row with
	 * this value, not with the time the database is created.
	 */
	private static long timestamp = System.currentTimeMillis()/1000;
	
	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;

	private final Context mCtx;

	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(DATABASE_CREATE);
			// Seeds one row with both modes 'disabled' so that readers of the newest row find a
			// row on first run.
			db.execSQL("insert into status (always,charging,created) values ('disabled','disabled',"+timestamp+")");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
	}

	/**
	 * Constructor - takes the context to allow the database to be
	 * opened/created
	 * 
	 * @param ctx
	 *            the Context within which to work
	 */
	public DBadapter(Context ctx) {
		this.mCtx = ctx;
	}

	/**
	 * Open the status database, creating it if it does not exist yet.
	 * 
	 * @return this (self reference, allowing this to be chained in an
	 *         initialisation call)
	 * @throws SQLException
	 *             if the database could be neither opened or created
	 */
	public DBadapter open() throws SQLException {
		mDbHelper = new DatabaseHelper(mCtx);
		// On first use this runs onCreate, so the seed row exists before any query.
		mDb = mDbHelper.getWritableDatabase();
	
		return this;
	}

	/**
	 * Delete a specific status row
	 * 
	 * @param rowId
	 *            ID of the row to delete
	 * @return true if deleted, false otherwise
	 */
	public boolean deleteStatus(long rowId) {
		return mDb.delete(DATABASE_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
	}
	
	/**
	 * Delete everything
	 * 
	 * 
	 * @return true if deleted, false otherwise
	 */
	public boolean deleteAll() {
		// Autoincrement ids start at 1, so "_id>0" matches every row. Returns false when the table
		// was already empty.
		return mDb.delete(DATABASE_TABLE, KEY_ROWID + ">" + 0, null) > 0;
	}

	/**
	 * Create a new status row using the values provided. If the row is
	 * successfully created return the new rowId, otherwise return
	 * a -1 to indicate failure.
	 * 
	 * @param always
	 *            the "always awake" state
	 * @param charging
	 *            the "awake while charging" state
	 * @param created
	 *            creation time in seconds
	 * @return rowId or -1 if failed
	 */
	public long createStatus(String always, String charging, long created) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_ALWAYS, always);
		initialValues.put(KEY_CHARGING, charging);
		initialValues.put(KEY_CREATED, created);

		return mDb.insert(DATABASE_TABLE, null, initialValues);
	}

	/**
	 * Return a Cursor over all status rows, newest first
	 * 
	 * @return Cursor over all status rows
	 */
	public Cursor fetchAllStatus(int mode) {
		Cursor res;
		// Both branches run the same query, so every mode gives all rows, newest created first;
		// rows created in the same second come newest _id first.
		switch(mode){
		case 1: 
			res = mDb.query(DATABASE_TABLE, new String[] { KEY_ROWID, KEY_ALWAYS,
				KEY_CHARGING, KEY_CREATED }, null, null, null, null,
				KEY_CREATED + " DESC, " + KEY_ROWID + " DESC", null);
			break;
		default:
			res = mDb.query(DATABASE_TABLE, new String[] { KEY_ROWID, KEY_ALWAYS,
					KEY_CHARGING, KEY_CREATED }, null, null, null, null,
					KEY_CREATED + " DESC, " + KEY_ROWID + " DESC", null);
				break;
		}
		
		return res;
	}

	/**
	 * Return a Cursor positioned at the status row that matches the given rowId
	 * 
	 * @param rowId
	 *            id of the row to retrieve
	 * @return Cursor positioned to matching row, if found
	 * @throws SQLException
	 *             if the row could not be retrieved
	 */
	public Cursor fetchStatus(long rowId) throws SQLException {

		Cursor mCursor =

		mDb.query(true, DATABASE_TABLE, new String[] { KEY_ROWID, KEY_ALWAYS,
				KEY_CHARGING, KEY_CREATED }, KEY_ROWID + "=" + rowId, null,
				null, null, null, null);
		if (mCursor != null) {
			// Leaves the cursor on the matching row so callers can read columns at once. With no
			// match it stays empty.
			mCursor.moveToFirst();
		}
		return mCursor;

	}

	public void close() {
		mDbHelper.close();
	}


	public long getLastRow(){
		// max(_id) always yields one row; on an empty table it holds NULL, which getLong reads as
		// 0.
		Cursor cursor = mDb.rawQuery("SELECT max(_id) FROM " + DATABASE_TABLE, null);
		try {
		if (cursor.moveToNext())
		return cursor.getLong(0);
		return -1;		
		} finally {
			cursor.close();
		}
	}
	
}
