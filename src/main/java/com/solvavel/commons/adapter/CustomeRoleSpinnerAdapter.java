/*
 * Adapts a list of Role objects to a spinner, showing each role's name in one TextView inflated
 * from the spinnervalue layout. A row is inflated only when no recycled view is given, and its
 * TextView is cached in a ViewHolder kept as the view's tag. The list is stored by reference, so
 * count and items follow the caller's list as it changes.
 */
package com.solvavel.commons.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.commons.pojo.Role;
import com.solvavel.ensource_fe.R;

import java.util.List;

public class CustomeRoleSpinnerAdapter extends
		BaseAdapter{
	private Context context;
	private List<Role> data;
	private LayoutInflater inflater;
	private ViewHolder holder;
	public CustomeRoleSpinnerAdapter(Context context,
			List<Role> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Role getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so ids stay tied to a role only while the list order
		// does not change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Role item = data.get(position);
		// This holder is only kept when a new row is inflated; a recycled row supplies its own
		// holder from the tag.
		holder = new ViewHolder();
		if (convertView == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.spinnervalue, parent, false);
			holder.value=(TextView)convertView.findViewById(R.id.spinnerValue);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A null entry leaves the row's text untouched, so a recycled row keeps showing the name
		// it last displayed.
		if(item!=null){
			holder.value.setText(item.getName());
		}
		return convertView;
	}
	private class ViewHolder {
		TextView value;
	}
}
