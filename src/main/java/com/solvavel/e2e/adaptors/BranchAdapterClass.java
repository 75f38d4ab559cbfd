package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.BranchHub;
import com.solvavel.ensource_fe.R;

import java.util.List;

/**
 * Spinner adapter over the cached branch hubs, showing each BranchHub's nick name in the
 * spinnervalue layout. The selected hub's id is what the callers send as BranchId.
 */
public class BranchAdapterClass extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ViewHolder holder;
	private List<BranchHub> data;

	public BranchAdapterClass(List<BranchHub> data, Context context) {
		this.data = data;
		this.context = context;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public BranchHub getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		BranchHub branch = data.get(position);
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
		if (branch != null) {
			holder.value.setText(branch.getNickName());
		}
		return convertView;
	}

	private class ViewHolder {

		TextView value;

	}

}
