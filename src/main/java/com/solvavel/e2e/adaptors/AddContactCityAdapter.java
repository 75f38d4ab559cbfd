package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.City;
import com.solvavel.ensource_fe.R;

import java.util.List;

/**
 * Spinner adapter for the contact screens that shows each City's name in the spinnervalue
 * layout. The callers put a "Select City" entry with an empty id at index 0.
 */
public class AddContactCityAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ViewHolder holder;
	private List<City> data;

	public AddContactCityAdapter(Context context, List<City> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public City getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		City city = data.get(position);
		holder = new ViewHolder();
		if (convertView == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.spinnervalue, parent,
					false);
			holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (city != null) {
			holder.value.setText(city.getName());
		}
		return convertView;
	}

	private class ViewHolder {

		TextView value;

	}

}
