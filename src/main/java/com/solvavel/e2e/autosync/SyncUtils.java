package com.solvavel.e2e.autosync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

/**
 * Creates the app's sync account, so that SyncAdapter runs on its own: automatically when the
 * system syncs, and at least once every SYNC_FREQUENCY seconds. The account type and the authority
 * are the ones res/xml/authenticator.xml, res/xml/syncadapter.xml and the manifest name.
 */
public class SyncUtils {

	private static final String ACCOUNT_NAME = "ENSource";

	private static final String ACCOUNT_TYPE = "com.solvavel.ensource_fe";

	private static final String AUTHORITY = "com.solvavel.ensource_fe.provider";

	/**
	 * 60 * 60 = 3600 seconds, one hour between periodic syncs.
	 */
	private static final long SYNC_FREQUENCY = 60 * 60;

	public static void CreateSyncAccount(Context context) {
		Account account = new Account(ACCOUNT_NAME, ACCOUNT_TYPE);
		AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
		// addAccountExplicitly returns false when the account already exists; its sync settings
		// were made when it was added.
		if (accountManager.addAccountExplicitly(account, null, null)) {
			ContentResolver.setIsSyncable(account, AUTHORITY, 1);
			ContentResolver.setSyncAutomatically(account, AUTHORITY, true);
			ContentResolver.addPeriodicSync(account, AUTHORITY, new Bundle(), SYNC_FREQUENCY);
		}
	}
}
