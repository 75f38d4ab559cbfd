package com.solvavel.e2e.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import com.solvavel.commons.dao.DataBaseHandler;

/**
 * To store SqLiteDatabase and DataBaseHandler.
 * */

public final class DBHolder {

	private SQLiteDatabase			db			= null;
	private DataBaseHandler		handler		= null;
	private static DBHolder		holder		= null;

	private DBHolder(final Context context) {
		handler = new DataBaseHandler(context);
		db = handler.getWritableDatabase();
	}

	/**
	 * To get Instance of DBHolder. Instance is one for the whole application.
	 * 
	 * @return {@link DBHolder} holder
	 * */
	public static synchronized DBHolder getDBHolder(final Context context) {
		// Only the first caller's context is used to open the database. Later calls get the same
		// holder whatever context they pass.
		if (holder == null) {
			holder = new DBHolder(context);
		}
		return holder;
	}

	/**
	 * To get Instance of {@link SQLiteDatabase} db.
	 * 
	 * @return {@link SQLiteDatabase} db
	 * */
	public SQLiteDatabase getDB() {
		if (db == null) {
			db = handler.getWritableDatabase();
		}
		return db;
	}

	/**
	 * To close database.
	 * 
	 * @return boolean status for database close
	 * */
	public boolean closeDB() {
		// True only means a connection object existed and close() was called on it. db is cleared
		// afterwards so the next getDB opens a new connection.
		if (db != null) {
			db.close();
			db = null;
			return true;
		}
		return false;
	}
}
