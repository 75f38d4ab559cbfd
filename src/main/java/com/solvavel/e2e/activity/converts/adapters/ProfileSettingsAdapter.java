/*
 * Backs a two-page ViewPager with a basic-details page and a change-password page. loadFragments
 * fills the list once from the constructor, so getItem and getFragments share the same two
 * instances in that order.
 */
package com.solvavel.e2e.activity.converts.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solvavel.commons.activity.BasicDetailsFragment;
import com.solvavel.commons.activity.ChangePasswordFragment;

import java.util.ArrayList;

public class ProfileSettingsAdapter extends FragmentPagerAdapter {
	private Context context;
	private ArrayList<Fragment> fragments = new  ArrayList<Fragment>();


	public ProfileSettingsAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
		loadFragments();
	}

	private void loadFragments() {
		fragments.add(BasicDetailsFragment.newInstance());
		fragments.add(ChangePasswordFragment.newInstance());
	}

	@Override
	public Fragment getItem(int index) {
		switch (index) {
		case 0:
			return fragments.get(0);
		case 1:
			return fragments.get(1);

		}
		// Any index other than 0 or 1 returns the basic-details fragment at list index 0.
		return fragments.get(0);
	}

	public ArrayList<Fragment> getFragments() {
		return fragments;
	}


	@Override
	public int getCount() {
		return 2;
	}

}
