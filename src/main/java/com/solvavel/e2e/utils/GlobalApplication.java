package com.solvavel.e2e.utils;

import android.app.Application;

/**
 * The application class. It keeps its one instance so that code without a Context at hand (for
 * example CustomContainer) can reach the resources.
 */
public class GlobalApplication extends Application {

	private static GlobalApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static GlobalApplication getInstance() {
		return instance;
	}

}
