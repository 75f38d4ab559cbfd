package com.solvavel.e2e.adaptors;

import android.content.Context;

import com.solvavel.e2e.pojo.AreaPojo;

import java.util.List;

/**
 * Spinner adapter over the areas found for a pin code, showing each AreaPojo's value in the
 * spinnervalue layout.
 */
public class AreaAdapterPincode extends SpinnerValueAdapter<AreaPojo> {

	public AreaAdapterPincode(Context context, List<AreaPojo> data) {
		super(context, data);
	}

	@Override
	protected String label(AreaPojo area) {
		return area.getValue();
	}

}
