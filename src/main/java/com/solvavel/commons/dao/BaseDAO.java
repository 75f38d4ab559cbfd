package com.solvavel.commons.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Base class giving DAOs access to the shared database
 */
public class BaseDAO {

	private Context context=null;
	protected BaseDAO(Context context) {
		this.context=context;
	}

	/**
	 * This method will return DB instance
	 */
	protected SQLiteDatabase getDB() {// return db

		// Every DAO goes through the one shared DBHolder, so all of them use the same database
		// connection.
		return DBHolder.getDBHolder(context).getDB();
	}

	protected boolean closeDB() {

		return DBHolder.getDBHolder(context).closeDB();
	}

}
