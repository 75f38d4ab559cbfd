package com.solvavel.e2e.adaptors;

import android.content.Context;

import com.solvavel.e2e.pojo.City;

import java.util.List;

/**
 * Spinner adapter for the contact screens that shows each City's name in the spinnervalue
 * layout. The callers put a "Select City" entry with an empty id at index 0.
 */
public class AddContactCityAdapter extends SpinnerValueAdapter<City> {

	public AddContactCityAdapter(Context context, List<City> data) {
		super(context, data);
	}

	@Override
	protected String label(City city) {
		return city.getName();
	}

}
