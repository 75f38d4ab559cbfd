package com.solvavel.e2e.insurance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ensource_fe.R;

import java.util.List;

/**
 * Spinner adapter over plain strings (the gender and policy lists of the insurance form), each
 * shown as is in the spinnervalue layout. getItem returns the string, so getSelectedItem() gives
 * the text shown, placeholder included.
 */
public class CustomGenderSpinnerAdaptor extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ViewHolder holder;
	private List<String> data;

	public CustomGenderSpinnerAdaptor(Context context, List<String> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public String getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		String value = data.get(position);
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
		if (value != null) {
			holder.value.setText(value);
		}
		return convertView;
	}

	private class ViewHolder {

		TextView value;

	}

}
