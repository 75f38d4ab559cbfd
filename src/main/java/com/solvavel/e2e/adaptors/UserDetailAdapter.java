/*
 * Renders user details in a list, with each row showing a serial number, name, user id, mobile
 * number, IMEI and location date and time. Because it extends ArrayAdapter, count and item lookup
 * come from the superclass, while getView reads rows directly from the list field. Rows are
 * recycled through a ViewHolder stored in the tag, and the inner layout alternates between two
 * drawables by position.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvavel.e2e.pojo.response.UserDetail;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;

public class UserDetailAdapter extends ArrayAdapter<UserDetail> {
	private ArrayList<UserDetail> list = null;
	private int count;
	private final Context context;

	public UserDetailAdapter(Context context, ArrayList<UserDetail> objects) {
		// Resource id 0 is passed because the overridden getView inflates its own layout.
		super(context, 0, objects);
		this.context = context;
		// getView reads every row's values from this field by position.
		this.list = objects;
	}

	private static class ViewHolder {
		TextView userName, sno, userId, mobileNumber, imei, locationDateAndTime;
		LinearLayout layLinear;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		View view = convertView;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_user_detail, parent, false);

			viewHolder.userName = (TextView) view.findViewById(R.id.userNameCurrentUser);
			viewHolder.sno = (TextView) view.findViewById(R.id.sno);
			viewHolder.userId = (TextView) view.findViewById(R.id.userId);
			viewHolder.mobileNumber = (TextView) view.findViewById(R.id.mobilenNumber);
			viewHolder.imei = (TextView) view.findViewById(R.id.imei);
			viewHolder.locationDateAndTime = (TextView) view.findViewById(R.id.dateandtime);
			viewHolder.layLinear = (LinearLayout) view.findViewById(R.id.layLinear);

			view.setTag(viewHolder);
		} else {
			// Get the ViewHolder back to get fast access.
			viewHolder = (ViewHolder) convertView.getTag();

		}
		viewHolder.userName.setText(list.get(position).getUserName());
		// Serial numbers are one-based, so position 0 shows 1 and position 4 shows 5.
		count = position + 1;
		viewHolder.sno.setText(count + "");
		viewHolder.userId.setText(list.get(position).getUserId());
		viewHolder.mobileNumber.setText(list.get(position).getMobileNumber());
		// Concatenating with "" turns the IMEI into text whatever its type, and a null one becomes
		// "null".
		viewHolder.imei.setText(list.get(position).getImei() + "");
		viewHolder.locationDateAndTime.setText(list.get(position).getLocationDateTime());

		// Even positions use rounded_corner from the crop package's R and odd ones use
		// rounded_corner_odd; the background goes on layLinear, not on the row root.
		if (position % 2 == 0) {
			viewHolder.layLinear.setBackground(context.getResources().getDrawable(com.solvavel.crop.R.drawable.rounded_corner));
		} else {
			viewHolder.layLinear.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_odd));
		}
		return view;
	}

}
