package com.solvavel.e2e.activity.converts.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solvavel.e2e.activity.AddContactFragment;
import com.solvavel.e2e.activity.ContactSearchResultFragment;
import com.solvavel.e2e.activity.SearchContactFragment;

/**
 * Pager nested in the Contact fragment: add new (0), search (1) and the search results, the
 * "recent" tab (2). The pages switch each other through Contact.setPage, so this order must stay.
 */
public class ContactAdapter extends FragmentPagerAdapter {
	private Context context;

	public ContactAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
	}

	@Override
	public Fragment getItem(int index) {
		switch (index) {
		case 0:
			return AddContactFragment.newInstance();
		case 1:
			return SearchContactFragment.newInstance();
		case 2:
			return ContactSearchResultFragment.newInstance();
		}
		// Any other index falls back to the add-new page.
		return AddContactFragment.newInstance();
	}

	/** Every page is made again on notifyDataSetChanged, which Contact calls each time it is shown. */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public int getCount() {
		return 3;
	}

}
