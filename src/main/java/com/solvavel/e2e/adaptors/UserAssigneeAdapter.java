/*
 * Fills spinnervalue rows from a list of AssigneePojo, showing each assignee's name. Rows are
 * inflated against the parent without being attached, and recycled rows reuse the ViewHolder
 * stored in their tag.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.AssigneePojo;
import com.solvavel.ensource_fe.R;

import java.util.List;

public class UserAssigneeAdapter extends BaseAdapter {

	private List<AssigneePojo> data;
	private ViewHolder holder;
	private LayoutInflater inflater;
	private Context context;

	public UserAssigneeAdapter(Context context, List<AssigneePojo> userAssigneeDetails) {
		this.context = context;
		data = userAssigneeDetails;
	}

	@Override
	public int getCount() {
		// An empty list yields no rows, and a null list throws here.
		return data.size();
	}

	@Override
	public AssigneePojo getItem(int position) {
		AssigneePojo user = data.get(position);
		return user;
	}

	public class ViewHolder {
		TextView value;

	}

	@Override
	public long getItemId(int position) {
		// Position serves as the item ID.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		AssigneePojo user = data.get(position);
		// The new holder is used only when a row is inflated; for a recycled row it is replaced by
		// the tagged one.
		holder = new ViewHolder();
		if (view == null) {
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.spinnervalue, parent, false);
			holder.value = (TextView) view.findViewById(R.id.spinnerValue);
			view.setTag(holder);
		} else {

			holder = (ViewHolder) view.getTag();
		}
		// Null entries skip setText, so a recycled row keeps its previous name.
		if (user != null) {
			String userDetailName = user.getAssigneeName();
			holder.value.setText(userDetailName);
		}
		return view;
	}

}
