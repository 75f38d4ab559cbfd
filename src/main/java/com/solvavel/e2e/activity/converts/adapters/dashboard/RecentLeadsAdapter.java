/*
 * Builds the rows of a list that shows at most ten leads. Each row shows the lead's first name,
 * last name and application status, and has a dial button wired to the lead's mobile number. The
 * list given to the constructor is read on every call, so changes to it appear on the next redraw.
 * getView inflates a new row on each call instead of reusing convertView, and it stores the found
 * views in the shared holder field, which therefore refers only to the row built last. Rows
 * alternate between two background drawables by position.
 */
package com.solvavel.e2e.activity.converts.adapters.dashboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.helper.LeadAndSalesHelper;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.ensource_fe.R;

import java.util.List;

public class RecentLeadsAdapter extends BaseAdapter {

	/**
	 * Stored by reference, not copied. getCount and getItem both read it on every call, so it must
	 * be non-null before the list is first drawn.
	 */
	private List<SearchMyLead> list;
	private LayoutInflater layoutInflater;
	ViewHolder holder;
	Context context;
	private int[] colors = new int[] { Color.parseColor("#00ffffff"),
			Color.parseColor("#f5f8fc") };

	public RecentLeadsAdapter(Context context, List<SearchMyLead> list) {
		this.list = list;
		this.context = context;
		layoutInflater = LayoutInflater.from(context);

	}

	// Only the ten most recent leads are shown
	@Override
	public int getCount() {
		if (list.size() > 10) {
			return 10;
		} else {

			return list.size();
		}

	}

	@Override
	public Object getItem(int position) {
		// The list view only asks for positions below getCount, so only indexes 0 to 9 are
		// requested, even when the list is longer.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {

		// The id is the row position, so it is not tied to the lead the row shows.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final SearchMyLead sSearchMyLead = (SearchMyLead) getItem(position);
		holder = new ViewHolder();

		// Because a row is inflated fresh on every call, no text or listener from an earlier lead
		// carries over. A view whose condition below fails keeps the layout's own content.
		convertView = layoutInflater.inflate(R.layout.my_leads_list_rows, null);

		holder.nameTV = (CustomTextView) convertView.findViewById(R.id.nametv);
		holder.lastNameTV = (CustomTextView) convertView
				.findViewById(R.id.lastNameTv);
		holder.mobileTV = (ImageView) convertView.findViewById(R.id.mobiletv);
		holder.appNumber = (CustomTextView) convertView
				.findViewById(R.id.appnumberrowItem);
		holder.appStatus = (CustomTextView) convertView
				.findViewById(R.id.appStatusRowItem);
		holder.linearLayout = (LinearLayout) convertView
				.findViewById(R.id.listData);
		holder.msgIV = (ImageView) convertView.findViewById(R.id.msgIV);
		holder.locationIV = (ImageView) convertView.findViewById(R.id.locIV);

		holder.msgIV.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
			}
		});
		holder.locationIV.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {

			}

		});

		if (sSearchMyLead != null) {

			// The literal text "null" counts as missing here, as do null and the empty string. The
			// checks below use the same rule.
			if (sSearchMyLead.getFirstName() != null
					&& !sSearchMyLead.getFirstName().equals("")
					&& !sSearchMyLead.getFirstName().equals("null")) {
				if (sSearchMyLead.getFirstName().length() <= 24) {
					holder.nameTV.setText(sSearchMyLead.getFirstName());

					if (sSearchMyLead.getLastName() != null
							&& !sSearchMyLead.getLastName().equals("")
							&& !sSearchMyLead.getLastName().equals("null")) {
						holder.nameTV.setText(sSearchMyLead.getFirstName());

					}
				} else {
					// A first name longer than 24 characters is cut to its first 22 characters
					// plus "...". A 30-character name therefore shows as 25 characters.
					holder.nameTV.setText(sSearchMyLead.getFirstName()
							.substring(0, 22)
							+ "...");
				}
			}
			if (sSearchMyLead.getLastName() != null
					&& !sSearchMyLead.getLastName().equals("")
					&& !sSearchMyLead.getLastName().equals("null")) {

				holder.lastNameTV.setText(" " + sSearchMyLead.getLastName());
			}
			if (sSearchMyLead.getMobileNumber() != null
					&& !sSearchMyLead.getMobileNumber().equals("")
					&& !sSearchMyLead.getMobileNumber().equals("null")) {

				// The dial button gets a listener only when a usable number exists. Otherwise this
				// code attaches none.
				holder.mobileTV.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {

						// ACTION_DIAL opens the dialer with the number filled in and does not
						// place the call. FLAG_ACTIVITY_NEW_TASK lets the dialer start even when
						// the stored context is not an Activity.
						Intent callIntent = new Intent(Intent.ACTION_DIAL,
								Uri.parse("tel:"
										+ sSearchMyLead.getMobileNumber()));
						callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(callIntent);

					}

				});

			}
			if (sSearchMyLead.getApplicationStatus() != null
					&& !sSearchMyLead.getApplicationStatus().equals("")
					&& !sSearchMyLead.getApplicationStatus().equals("null")) {

				// Every branch sets the status text exactly as stored, so the three named statuses
				// display the same way as any other value.
				if (sSearchMyLead.getApplicationStatus().equalsIgnoreCase(
						"Level1Submitted")) {
					holder.appStatus.setText(sSearchMyLead
							.getApplicationStatus());
				} else if (sSearchMyLead.getApplicationStatus()
						.equalsIgnoreCase("Level2Submitted")) {
					holder.appStatus.setText(sSearchMyLead
							.getApplicationStatus());
				} else if (sSearchMyLead.getApplicationStatus()
						.equalsIgnoreCase("LeadSavedAsDraft")) {
					holder.appStatus.setText(sSearchMyLead
							.getApplicationStatus());
				} else {
					holder.appStatus.setText(sSearchMyLead
							.getApplicationStatus());
				}

			}
		}
		// For a lead without an application status, the status line shows the product name.
		if (sSearchMyLead != null
				&& (sSearchMyLead.getApplicationStatus() == null
						|| sSearchMyLead.getApplicationStatus().equals("")
						|| sSearchMyLead.getApplicationStatus().equals("null"))) {
			holder.appStatus.setText(sSearchMyLead.getProductName());
		}

		// Even positions (0, 2, 4) get rounded_corner from the crop resources, and odd positions
		// get rounded_corner_odd, which stripes the list.
		if (position % 2 == 0) {
			convertView
					.setBackground(context
							.getResources()
							.getDrawable(com.solvavel.crop.R.drawable.rounded_corner));

		} else {
			convertView.setBackground(context.getResources().getDrawable(
					R.drawable.rounded_corner_odd));

		}

		return convertView;
	}

	@SuppressWarnings("unused")
	private boolean isContainsValues(String data) {
		boolean containsFlag = false;
		try {
			LeadAndSalesHelper.loadforc1();
			if ((LeadAndSalesHelper.salesStagList.contains(data))
					&& (LeadAndSalesHelper.leadStatListF1.contains(data))) {
				containsFlag = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return containsFlag;
	}

	public class ViewHolder {
		private CustomTextView nameTV;
		private CustomTextView lastNameTV;
		private ImageView mobileTV, msgIV, locationIV;
		private CustomTextView appNumber;
		private CustomTextView appStatus;
		private LinearLayout linearLayout;
	}
}
