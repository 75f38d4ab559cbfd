/*
 * Supplies a three-page ViewPager with the add-lead level 1, 2 and 3 fragments. The level 1
 * fragment is built once in the constructor and shared by page 0 and getLevel1, so callers reach
 * the instance on screen. Levels 2 and 3 are built anew on each getItem call.
 */
package com.solvavel.e2e.activity.converts.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solvavel.e2e.activity.AddLeadLevel1DynamicFragment;
import com.solvavel.e2e.activity.AddLeadLevel2DynamicFragment;
import com.solvavel.e2e.activity.AddLeadLevel3DynamicFragment;

public class AddLeadAdapter extends FragmentPagerAdapter {
	private Context context;
	private AddLeadLevel1DynamicFragment addLeadLevel1DynamicFragment = null;

	public AddLeadAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
		addLeadLevel1DynamicFragment = AddLeadLevel1DynamicFragment
				.newInstance();
	}

	@Override
	public Fragment getItem(int index) {
		switch (index) {
		case 0:
			return addLeadLevel1DynamicFragment;
		case 1:
			return AddLeadLevel2DynamicFragment.newInstance();
		case 2:
			return AddLeadLevel3DynamicFragment.newInstance();
		}
		// Any index outside 0 to 2 falls back to the level 1 instance.
		return addLeadLevel1DynamicFragment;
	}


	public AddLeadLevel1DynamicFragment getLevel1() {
		return addLeadLevel1DynamicFragment;
	}

	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the ViewPager treat every page as gone whenever notifyDataSetChanged
		// runs, so it asks for each page again.
		return POSITION_NONE;
	}

}
