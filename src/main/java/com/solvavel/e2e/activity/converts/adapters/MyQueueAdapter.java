package com.solvavel.e2e.activity.converts.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solvavel.e2e.activity.MyQueue.MyQueueLevel1Fragment;
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel2Fragment;
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel3Fragment;

/**
 * Pager for the three levels of a queued lead. MyQueue casts the pages to the level 1, 2 and 3
 * fragments at positions 0, 1 and 2.
 */
public class MyQueueAdapter extends FragmentPagerAdapter {
	private Context context;

	public MyQueueAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
	}

	@Override
	public Fragment getItem(int index) {
		switch (index) {
		case 0:
			return MyQueueLevel1Fragment.newInstance();
		case 1:
			return MyQueueLevel2Fragment.newInstance();
		case 2:
			return MyQueueLevel3Fragment.newInstance();
		}
		// Any other index falls back to the level-1 page.
		return MyQueueLevel1Fragment.newInstance();
	}

	@Override
	public int getCount() {
		return 3;
	}

}
