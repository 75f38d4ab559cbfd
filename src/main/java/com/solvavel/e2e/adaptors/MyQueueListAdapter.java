/*
 * Shows every lead in a queue as a row of CustomTextViews holding first name, last name, mobile
 * number, application number and status. getView inflates a new row for each position and sets a
 * field only when its value is not null, empty or the literal text "null", so a missing value
 * leaves that view as the layout defines it. Rows alternate between two rounded-corner backgrounds
 * by position, and unlike the capped lead list every entry in the list gets a row.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.helper.LeadAndSalesHelper;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.ensource_fe.R;

import java.util.List;

public class MyQueueListAdapter extends BaseAdapter {

	private List<SearchMyLead> list;
	private LayoutInflater layoutInflater;
	ViewHolder holder;
	Context context;
	private int colors[] = new int[] { Color.parseColor("#00ffffff"),
			Color.parseColor("#f5f8fc") };

	public MyQueueListAdapter(Context ctx, List<SearchMyLead> list) {

		// The caller's list is kept by reference; rows show its current contents each time the
		// view asks.
		this.list = list;
		this.context = ctx;
		layoutInflater = LayoutInflater.from(ctx);
	}

	@Override
	public int getCount() {

		// No cap applies here, so the row count is the full list size.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchMyLead lead = (SearchMyLead) getItem(position);
		holder = new ViewHolder();
		// A fresh row is inflated on every call and convertView is not reused, so each row starts
		// from the layout's defaults.
		convertView = layoutInflater.inflate(R.layout.my_queue_list_column,
				null);
		holder.nameTV = (CustomTextView) convertView.findViewById(R.id.nametv);
		holder.lastNameTV = (CustomTextView) convertView
				.findViewById(R.id.lastNameTv);
		holder.mobileTV = (CustomTextView) convertView
				.findViewById(R.id.mobiletv);
		holder.appNumber = (CustomTextView) convertView
				.findViewById(R.id.appnumberrowItem);
		holder.appStatus = (CustomTextView) convertView
				.findViewById(R.id.appStatusRowItem);
		if (lead != null) {
			if (lead.getFirstName() != null
					&& !lead.getFirstName().equals("")
					&& !lead.getFirstName().equals("null")) {
				// Up to 24 characters the first name is shown whole, and the name view holds only
				// the first name even when a last name exists. Longer names keep 22 characters
				// plus "...", so a 30-character name shows 25 characters.
				if (lead.getFirstName().length() <= 24) {
					holder.nameTV.setText(lead.getFirstName());
					if (lead.getLastName() != null
							&& !lead.getLastName().equals("")
							&& !lead.getLastName().equals("null")) {
						holder.nameTV.setText(lead.getFirstName());
					}
				} else {
					holder.nameTV.setText(lead.getFirstName().substring(0, 22)
							+ "...");
				}
			}
			if (lead.getLastName() != null
					&& !lead.getLastName().equals("")
					&& !lead.getLastName().equals("null")) {
				// The last name appears only in its own view, without the leading space the lead
				// list adds.
				holder.lastNameTV.setText(lead.getLastName());
			}
			if (lead.getMobileNumber() != null
					&& !lead.getMobileNumber().equals("")
					&& !lead.getMobileNumber().equals("null")) {
				// The mobile number is shown as text here rather than behind a dial action.
				holder.mobileTV.setText(lead.getMobileNumber());
			}
			if (lead.getApplicationNumber() != null
					&& !lead.getApplicationNumber()
							.equals("")
					&& !lead.getApplicationNumber().equals("null")) {
				// The application number is shown bare, with no label in front.
				holder.appNumber.setText(lead.getApplicationNumber());
			}
			if (lead.getApplicationStatus() != null
					&& !lead.getApplicationStatus()
							.equals("")
					&& !lead.getApplicationStatus().equals("null")) {
				// Each branch sets the same status text, so any non-empty status is displayed as
				// stored.
				if (lead.getApplicationStatus().equalsIgnoreCase(
						"Level1Submitted")) {
					holder.appStatus.setText(lead.getApplicationStatus());
				} else if (lead.getApplicationStatus().equalsIgnoreCase(
						"Level2Submitted")) {
					holder.appStatus.setText(lead.getApplicationStatus());
				} else if (lead.getApplicationStatus().equalsIgnoreCase(
						"LeadSavedAsDraft")) {
					holder.appStatus.setText(lead.getApplicationStatus());
				} else {
					holder.appStatus.setText(lead.getApplicationStatus());
				}
			}
		}

		// Even positions use rounded_corner from the com.solvavel.crop resources and odd ones use
		// rounded_corner_odd, giving alternating row backgrounds.
		if (position % 2 == 0) {
			convertView.setBackground(context.getResources().getDrawable(
					com.solvavel.crop.R.drawable.rounded_corner));
		} else {
			convertView.setBackground(context.getResources().getDrawable(
					R.drawable.rounded_corner_odd));
		}

		return convertView;
	}

	public class ViewHolder {

		private CustomTextView nameTV;
		private CustomTextView lastNameTV;
		private CustomTextView mobileTV;
		private CustomTextView appNumber;
		private CustomTextView appStatus;
	}

	private boolean isContainsValues(String strValues) {
		boolean flag = false;
		try {
			LeadAndSalesHelper.loadforc1();
			if (LeadAndSalesHelper.salesStagList.contains(strValues)
					&& LeadAndSalesHelper.leadStatListF1.contains(strValues)) {
				flag = true;
			}
		} catch (Exception e) {

			e.printStackTrace();
		}

		return flag;
	}
}
