/*
 * Backs a two-page ViewPager for the leads screen: page 0 is a fresh MyLeadsSearchFragment on each
 * getItem call, and page 1 is the NewAssignedApplicationFragment built once in the constructor.
 * The constructor also builds the AssignedApplicationFragment, so both getters always return the
 * same instances.
 */
package com.solvavel.e2e.activity.converts.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solvavel.e2e.activity.MyLeadsSearchFragment;
import com.solvavel.e2e.activity.MyQueue.NewAssignedApplicationFragment;
import com.solvavel.e2e.fragment.AssignedApplicationFragment;

public class MyLeadsAdapter extends FragmentPagerAdapter {
	private Context context;
	private AssignedApplicationFragment assignedApplicationFragment = null;
	private NewAssignedApplicationFragment newAssignedApplicationFragment = null;

	public MyLeadsAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
		assignedApplicationFragment = AssignedApplicationFragment.newInstance();
		newAssignedApplicationFragment = NewAssignedApplicationFragment.newInstance();
	}

	@Override
	public Fragment getItem(int index) {
		switch (index) {
		case 0:
			return MyLeadsSearchFragment.newInstance();
		case 1:
			return newAssignedApplicationFragment;

		}
		// Indexes other than 0 and 1 also get a new search fragment.
		return MyLeadsSearchFragment.newInstance();
	}


	public AssignedApplicationFragment getAssignedApplicationFragmentInstance() {
		return assignedApplicationFragment;
	}

	public NewAssignedApplicationFragment getNewAssignedApplicationFragmentInstance() {
		return newAssignedApplicationFragment;
	}

	@Override
	public int getCount() {
		return 2;
	}

}
