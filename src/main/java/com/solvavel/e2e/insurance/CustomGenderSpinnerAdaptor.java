package com.solvavel.e2e.insurance;

import android.content.Context;

import com.solvavel.e2e.adaptors.SpinnerValueAdapter;

import java.util.List;

/**
 * Spinner adapter over plain strings (the gender and policy lists of the insurance form), each
 * shown as is in the spinnervalue layout. getItem returns the string, so getSelectedItem() gives
 * the text shown, placeholder included.
 */
public class CustomGenderSpinnerAdaptor extends SpinnerValueAdapter<String> {

	public CustomGenderSpinnerAdaptor(Context context, List<String> data) {
		super(context, data);
	}

	@Override
	protected String label(String value) {
		return value;
	}

}
