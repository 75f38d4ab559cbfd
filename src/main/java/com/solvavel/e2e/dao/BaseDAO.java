package com.solvavel.e2e.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class BaseDAO {

	private Context	context	= null;

	BaseDAO(Context context) {
		this.context = context;
	}

	/**
	 * Get database
	 * 
	 * @return SqLiteDatabase object
	 * */
	protected SQLiteDatabase getDB() {
		// Every DAO goes through the one shared DBHolder, so all of them use the same open
		// database connection.
		return DBHolder.getDBHolder(context).getDB();
	}

	/**
	 * Close database.
	 * 
	 * @return boolean status for database close
	 * */
	protected boolean closeDB() {
		return DBHolder.getDBHolder(context).closeDB();
	}

}
