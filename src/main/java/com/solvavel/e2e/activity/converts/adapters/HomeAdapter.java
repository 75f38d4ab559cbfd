package com.solvavel.e2e.activity.converts.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Contact;
import com.solvavel.e2e.activity.converts.DashboardFragment;
import com.solvavel.e2e.activity.converts.MyLeadsParentFragment;

/**
 * Pager for Home's bottom bar: dashboard, contacts, leads and the "More" grid, at positions 0 to
 * 3 as Home's setPage expects.
 */
public class HomeAdapter extends FragmentPagerAdapter {
	private Context context;

	public HomeAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
	}

	@Override
	public Fragment getItem(int index) {
		switch (index) {
		case 0:
			return DashboardFragment.newInstance();
		case 1:
			return Contact.newInstance();
		case 2:
			return MyLeadsParentFragment.newInstance();
		case 3:
			return HomeFragment.newInstance();
		}
		// Any other index falls back to the "More" page, where Home opens by default.
		return HomeFragment.newInstance();
	}

	@Override
	public int getCount() {
		return 4;
	}

}
