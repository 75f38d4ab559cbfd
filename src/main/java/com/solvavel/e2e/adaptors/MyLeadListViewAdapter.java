/*
 * Shows a short list of leads, at most ten rows, each with the lead's name, last name, application
 * number and status, plus a phone icon that opens the dialer. getView inflates a fresh row for
 * every position and fills only the fields whose values are present, treating null, empty and the
 * literal text "null" alike as missing. Rows alternate between two rounded-corner backgrounds by
 * position.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavel.e2e.helper.LeadAndSalesHelper;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.ensource_fe.R;

import java.util.List;

public class MyLeadListViewAdapter extends BaseAdapter {

	private List<SearchMyLead> list;
	private LayoutInflater layoutInflater;
	Context context;
	ViewHolder holder;
	private int colors[] = new int[] { Color.parseColor("#00ffffff"),
			Color.parseColor("#f5f8fc") };

	public MyLeadListViewAdapter(Context ctx, List<SearchMyLead> list) {

		// The caller's list is kept by reference, not copied.
		this.list = list;
		this.context = ctx;
		layoutInflater = LayoutInflater.from(ctx);
	}

	@Override
	public int getCount() {

		// With 25 leads only the first 10 rows are shown; getItem still reaches the whole list for
		// any position it is given.
		if (list.size() > 10) {
			return 10;
		} else {
			return list.size();
		}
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

		final SearchMyLead lead = (SearchMyLead) getItem(position);
		holder = new ViewHolder();
		// convertView is ignored and a new row is inflated on every call, so no text or click
		// listener carries over from another lead.
		convertView = layoutInflater.inflate(R.layout.list_view_column_row,
				null);
		holder.nameTV = (TextView) convertView.findViewById(R.id.nametv);
		holder.lastNameTV = (TextView) convertView
				.findViewById(R.id.lastNameTv);
		holder.mobileTV = (ImageView) convertView.findViewById(R.id.mobiletv);
		holder.appNumber = (TextView) convertView
				.findViewById(R.id.appnumberrowItem);
		holder.appStatus = (TextView) convertView
				.findViewById(R.id.appStatusRowItem);
		if (lead != null) {

			// A first name of null, "" or the text "null" leaves the name view as the layout
			// defines it.
			if (lead.getFirstName() != null
					&& !lead.getFirstName().equals("")
					&& !lead.getFirstName().equals("null")) {

				// Names of up to 24 characters are shown whole, with the last name appended when
				// present, so "Ann" and "Lee" give "Ann Lee". A 30-character first name is cut to
				// its first 22 characters plus "...", and the last name is not added.
				if (lead.getFirstName().length() <= 24) {
					holder.nameTV.setText(lead.getFirstName());

					if (lead.getLastName() != null
							&& !lead.getLastName().equals("")
							&& !lead.getLastName().equals("null")) {
						holder.nameTV.setText(lead.getFirstName() + " "
								+ lead.getLastName());
							}

				}

				else {

					holder.nameTV.setText(lead.getFirstName().substring(0, 22)
							+ "...");
				}
			}

			if (lead.getLastName() != null
					&& !lead.getLastName().equals("")
					&& !lead.getLastName().equals("null")) {
				// The last name also goes into its own view, with a leading space.
				holder.lastNameTV.setText(" " + lead.getLastName());
			}
			if (lead.getMobileNumber() != null
					&& !lead.getMobileNumber().equals("")
					&& !lead.getMobileNumber().equals("null")) {

				// The phone icon gets a click handler only when a number is present; otherwise
				// tapping it does nothing.
				holder.mobileTV.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						Intent in = new Intent(Intent.ACTION_DIAL, Uri
								.parse("tel:" + lead.getMobileNumber()));
						// FLAG_ACTIVITY_NEW_TASK is needed when the context used to start the
						// dialer is not an Activity.
						in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(in);
					}
				});
			}

			if (lead.getApplicationNumber() != null
					&& !lead.getApplicationNumber()
							.equals("")
					&& !lead.getApplicationNumber().equals("null")) {
				// The number is shown behind the label "Application no. ".
				holder.appNumber.setText("Application no. "
						+ lead.getApplicationNumber());
			}

			if (lead.getApplicationStatus() != null
					&& !lead.getApplicationStatus()
							.equals("")
					&& !lead.getApplicationStatus().equals("null")) {

				// Whichever branch matches, the status text is shown as it is stored.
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

		// Even positions use the rounded_corner drawable from the com.solvavel.crop resources and
		// odd ones use rounded_corner_odd.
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
		private TextView nameTV;
		private TextView lastNameTV;
		private ImageView mobileTV;
		private TextView appNumber;
		private TextView appStatus;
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
