package com.solvavel.e2e.dao;

import android.content.Context;
import android.database.Cursor;

import com.solvavel.e2e.pojo.Incentive;

public class DBIncentivesDao extends BaseDAO {

	private static DBIncentivesDao	inecentivesDao;

	/**
	 * Instantiates a new dB incentives dao.
	 * 
	 * @param context
	 *            the context
	 */
	DBIncentivesDao(Context context) {
		super(context);
	}

	/**
	 * Gets the single instance of DBIncentivesDao.
	 * 
	 * @param context
	 *            the context
	 * @return single instance of DBIncentivesDao
	 */
	public static DBIncentivesDao getInstance(Context context) {
		// One instance per process. The context from the first call is the only one kept.
		if (inecentivesDao == null) {
			inecentivesDao = new DBIncentivesDao(context);
		}
		return inecentivesDao;
	}

	/**
	 * Gets the incentive.
	 * 
	 * @return the incentive
	 */
	public Incentive getincentive() {
		Cursor cursor = null;
		Incentive incentive = null;
		try {
			// LIMIT 1 gives at most one row, so moveToLast lands on that row. The method returns
			// null when the table is empty.
			cursor =
					getDB().rawQuery(
									" SELECT * FROM "
											+ "INCETIVE_SCHEMES"
											+ "  ORDER BY ROWID DESC LIMIT 1 "
											+ " ;", null);
			if (cursor.moveToLast()) {
				incentive = new Incentive();
				incentive = getLastIncentiveDetail(incentive, cursor);
			}

		}
		finally {
			if (cursor != null)
				cursor.close();
		}
		return incentive;
	}

	/**
	 * Gets the last incentive detail.
	 * 
	 * @param incentive
	 *            the incentive
	 * @param cursor
	 *            the cursor
	 * @return the last incentive detail
	 */
	private Incentive getLastIncentiveDetail(Incentive incentive, Cursor cursor) {
		// The cursor must already be on a row, and each named column must be in the result set.
		incentive.setDescription(cursor.getString(cursor
				.getColumnIndex("description")));
		incentive.setProduct(cursor.getString(cursor
				.getColumnIndex("product")));
		incentive.setProductName(cursor.getString(cursor
				.getColumnIndex("productName")));
		return incentive;
	}
}
