/*
 * Backs a two-page ViewPager: page 0 edits contact details and page 1 holds the loan eligibility
 * fragment. Both fragments are built once in the constructor, so getItem and the two getters hand
 * out the same instances.
 */
package com.solvavel.e2e.activity.converts.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solvavel.e2e.fragment.EditContactDetailsFragment;
import com.solvavel.e2e.fragment.LoanEligibilityFragment;

public class EditContactAdapter extends FragmentPagerAdapter {
	private Context context;
	private EditContactDetailsFragment fragment1 = null;
	private LoanEligibilityFragment fragment2 = null;

	public EditContactAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
		fragment1 = EditContactDetailsFragment.newInstance();
		fragment2 = LoanEligibilityFragment.newInstance();
	}

	@Override
	public Fragment getItem(int index) {
		switch (index) {
		case 0:
			return fragment1;
		case 1:
			return fragment2;
		}
		// Any index other than 0 or 1 falls back to the contact details fragment.
		return fragment1;
	}

	public EditContactDetailsFragment getFragment1() {
		return fragment1;
	}

	public LoanEligibilityFragment getFragment2() {
		return fragment2;
	}
	
	@Override
	public int getCount() {
		return 2;
	}

}
