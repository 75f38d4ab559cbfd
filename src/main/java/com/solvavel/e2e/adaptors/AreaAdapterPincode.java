package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.ensource_fe.R;

import java.util.List;

/**
 * Spinner adapter over the areas found for a pin code, showing each AreaPojo's value in the
 * spinnervalue layout.
 */
public class AreaAdapterPincode extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ViewHolder holder;
	private List<AreaPojo> data;

	public AreaAdapterPincode(Context context, List<AreaPojo> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public AreaPojo getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		AreaPojo area = data.get(position);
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
		if (area != null) {
			holder.value.setText(area.getValue());
		}
		return convertView;
	}

	private class ViewHolder {

		TextView value;

	}

}
