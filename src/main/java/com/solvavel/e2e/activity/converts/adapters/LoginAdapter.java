package com.solvavel.e2e.activity.converts.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.activity.ResetPasswordStepOneFragment;
import com.solvavel.e2e.activity.RegisterNewDeviceFragment;

/**
 * Pager for the login screen: log in (bank tab), forgot password and register a new device, at
 * positions 0, 1 and 2 as Login's tabs and setPage calls expect.
 */
public class LoginAdapter extends FragmentPagerAdapter {
	private Context context;

	public LoginAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
	}

	@Override
	public Fragment getItem(int index) {
		switch (index) {
		case 0:
			return LoginFragment.newInstance();
		case 1:
			return ResetPasswordStepOneFragment.newInstance();
		case 2:
			return RegisterNewDeviceFragment.newInstance();
		}
		// Any other index falls back to the login page.
		return LoginFragment.newInstance();
	}

	@Override
	public int getCount() {
		return 3;
	}

}
