package com.solvavel.e2e.autosync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Hands the system the binder of the one SyncAdapter. It runs in the app's process, where
 * EcollectDAO.leadIds holds the leads to sync.
 */
public class SyncService extends Service {

	private static final Object syncAdapterLock = new Object();

	private static SyncAdapter syncAdapter = null;

	@Override
	public void onCreate() {
		super.onCreate();
		synchronized (syncAdapterLock) {
			if (syncAdapter == null) {
				syncAdapter = new SyncAdapter(getApplicationContext(), true);
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return syncAdapter.getSyncAdapterBinder();
	}
}
