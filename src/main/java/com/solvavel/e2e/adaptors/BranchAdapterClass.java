package com.solvavel.e2e.adaptors;

import android.content.Context;

import com.solvavel.e2e.pojo.BranchHub;

import java.util.List;

/**
 * Spinner adapter over the cached branch hubs, showing each BranchHub's nick name in the
 * spinnervalue layout. The selected hub's id is what the callers send as BranchId.
 */
public class BranchAdapterClass extends SpinnerValueAdapter<BranchHub> {

	public BranchAdapterClass(List<BranchHub> data, Context context) {
		super(context, data);
	}

	@Override
	protected String label(BranchHub branch) {
		return branch.getNickName();
	}

}
