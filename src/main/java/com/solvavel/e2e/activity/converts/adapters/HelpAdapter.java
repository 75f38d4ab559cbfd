package com.solvavel.e2e.activity.converts.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solvavel.e2e.activity.FrequentlyAskedQuestionFragment;

/**
 * Pager for the help screen. Its one page is the FAQ list, page 0 of HelpBaseActivity's setPage;
 * the loan calculator opens as its own activity.
 */
public class HelpAdapter extends FragmentPagerAdapter {
	private Context context;

	public HelpAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
	}

	@Override
	public Fragment getItem(int index) {
		return FrequentlyAskedQuestionFragment.newInstance();
	}

	@Override
	public int getCount() {
		return 1;
	}

}
