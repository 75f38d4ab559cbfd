package com.solvavel.commons.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * This is utility class to holds a db instance
 */
public class DBHolder {

	private SQLiteDatabase db = null;
	private DataBaseHandler handler = null;
	private static DBHolder holder;

	/**
	 * Private Constructor to get db instance
	 * 
	 * @param context
	 */
	private DBHolder(Context context) {// get db instance
		handler = new DataBaseHandler(context);
		// The database is opened at creation, so an open error surfaces on the first getDBHolder
		// call.
		db = handler.getWritableDatabase();
	}

	/**
	 * This is common method to get db from any where in the project
	 * 
	 * @param context
	 * @return DBHolder
	 */
	public static synchronized DBHolder getDBHolder(Context context) {// return db holder

		// The first context passed is kept in the handler for the life of the process; later ones
		// are ignored.
		if (holder == null) {

			holder = new DBHolder(context);
		}
		return holder;
	}

	/**
	 * This method return db instance
	 */
	public SQLiteDatabase getDB() {// get database instance

		if (db == null) {

			db = handler.getWritableDatabase();
		}
		return db;
	}

	/**
	 * This method close database
	 * 
	 * @return true/false
	 */
	public boolean closeDB() {// close database

		// Returns false when no database is currently open.
		if (db != null) {
			db.close();
			db = null;
			return true;
		}
		return false;
	}
}
