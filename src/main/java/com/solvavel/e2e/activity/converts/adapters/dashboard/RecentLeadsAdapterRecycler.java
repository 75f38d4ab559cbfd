/*
 * Builds the rows of a list that shows at most ten leads, with name, application number and
 * status. It also wires per-row actions: dial and SMS buttons from the mobile number, a map button
 * from the coordinates, and a tap on the row body that goes to the RecyclerItemClicked callback
 * with the row position. Each getView call inflates a fresh row, so a row only gets the listeners
 * whose data checks pass. The list and the callback are kept as given and read on every call. The
 * shared holder field refers to the row built last.
 */
package com.solvavel.e2e.activity.converts.adapters.dashboard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.e2e.interfaces.RecyclerItemClicked;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.ensource_fe.R;

import java.util.List;

public class RecentLeadsAdapterRecycler extends BaseAdapter {

	/**
	 * Stored by reference. getCount and getItem read it on every call, so it must be non-null.
	 */
	private List<SearchMyLead> list;
	private LayoutInflater layoutInflater;

	ViewHolder holder;
	private RecyclerItemClicked recyclerItemClicked;
	private Context context;

	public RecentLeadsAdapterRecycler(Context context, List<SearchMyLead> list,
			RecyclerItemClicked recyclerItemClicked) {
		this.list = list;
		this.context = context;
		this.recyclerItemClicked = recyclerItemClicked;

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
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids do not tell rows apart. Only the position passed to the
		// click callback identifies a row.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final SearchMyLead sSearchMyLead = (SearchMyLead) getItem(position);
		holder = new ViewHolder();

		// A new row is inflated on each call rather than reusing convertView, so text and
		// listeners from an earlier lead never carry over. Views whose checks fail keep the
		// layout's own content.
		convertView = layoutInflater.inflate(R.layout.my_leads_list_rows, null);
		holder.layout = (LinearLayout) convertView.findViewById(R.id.listData);

		holder.nameTV = (TextView) convertView.findViewById(R.id.nametv);
		holder.lastNameTV = (TextView) convertView
				.findViewById(R.id.lastNameTv);
		holder.mobileTV = (ImageView) convertView.findViewById(R.id.mobiletv);
		holder.appNumber = (TextView) convertView
				.findViewById(R.id.appnumberrowItem);
		holder.appStatus = (TextView) convertView
				.findViewById(R.id.appStatusRowItem);
		holder.locIV = (ImageView) convertView.findViewById(R.id.locIV);
		holder.msgIV = (ImageView) convertView.findViewById(R.id.msgIV);

		if (sSearchMyLead != null) {

			// The literal text "null" counts as missing, as do null and the empty string, in this
			// check and in those below.
			if (sSearchMyLead.getFirstName() != null
					&& !sSearchMyLead.getFirstName().equals("")
					&& !sSearchMyLead.getFirstName().equals("null")) {
				// Names over 24 characters become their first 22 characters plus "...". Within the
				// limit, a present last name is joined to the first name here and is then not shown
				// separately below.
				if (sSearchMyLead.getFirstName().length() <= 24) {
					holder.nameTV.setText(sSearchMyLead.getFirstName());

					if (sSearchMyLead.getLastName() != null
							&& !sSearchMyLead.getLastName().equals("")
							&& !sSearchMyLead.getLastName().equals("null")) {
						holder.nameTV.setText(sSearchMyLead.getFirstName()
								+ " " + sSearchMyLead.getLastName());
					}
				} else {
					holder.nameTV.setText(sSearchMyLead.getFirstName()
							.substring(0, 22)
							+ "...");
				}
			}
			// The last name gets its own view only when the name view does not already hold "first
			// last". For a first name over 24 characters the name view holds the cut text, so the
			// last name appears here. For example, a 30-character first name shows as its first 22
			// characters plus "...", and the last name follows in this view.
			if (sSearchMyLead.getLastName() != null
					&& !sSearchMyLead.getLastName().equals("")
					&& !sSearchMyLead.getLastName().equals("null")
					&& !holder.nameTV.getText().toString().equals(sSearchMyLead.getFirstName() + " " + sSearchMyLead.getLastName())) {

				holder.lastNameTV.setText(" " + sSearchMyLead.getLastName());
			}
			// The coordinates are boxed numbers, so the null checks must come first. Comparing a
			// null value with 0 would unbox it and throw NullPointerException. A lead whose
			// latitude or longitude is exactly 0 gets no map action.
			if (sSearchMyLead.getLatitude() != null && sSearchMyLead.getLatitude()!=0 && 
					 sSearchMyLead.getLongitude() != null &&  sSearchMyLead.getLongitude()!=0) {

				holder.locIV.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						try{
							if((sSearchMyLead.getLatitude()!=0 && sSearchMyLead.getLatitude()!=0) || (sSearchMyLead.getLongitude()!=0 && sSearchMyLead.getLongitude()!=0)){
								// The map query puts latitude, then a comma, then longitude after
								// loc:, so 12.5 and 77.6 give loc:12.5,77.6. Any exception from
								// starting the activity is printed, not passed on.
								String uri = "http://maps.google.com/maps?q=loc:" + sSearchMyLead.getLatitude() + ","
										+ sSearchMyLead.getLongitude();
								Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
								context.startActivity(intent);
							}
						}
						catch(Exception e){
							e.printStackTrace();
						}
					}
				});
			}
			if (sSearchMyLead.getMobileNumber() != null
					&& !sSearchMyLead.getMobileNumber().equals("")
					&& !sSearchMyLead.getMobileNumber().equals("null")) {

				holder.mobileTV.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {

						// The dialer opens with the number filled in, and no call is placed until
						// the user confirms. The flag lets the dialer start from a context that is
						// not an Activity.
						Intent callIntent = new Intent(Intent.ACTION_DIAL,
								Uri.parse("tel:"
										+ sSearchMyLead.getMobileNumber()));
						callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(callIntent);
					}

				});

			}
			if (sSearchMyLead.getMobileNumber() != null
					&& !sSearchMyLead.getMobileNumber().equals("")
					&& !sSearchMyLead.getMobileNumber().equals("null")) {
				
				holder.msgIV.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
						// The sms: URI sets the recipient, and the sms_body extra fills in the
						// fixed text "Message Body". If starting the activity throws, a long toast
						// tells the user and the exception is printed.
						Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
								"sms", sSearchMyLead.getMobileNumber(), null));
						sendIntent.putExtra("sms_body", "Message Body");
						sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(sendIntent);
						} catch (Exception e) {
							Toast.makeText(context, "SMS failed, please try again later!",
									Toast.LENGTH_LONG).show();
							e.printStackTrace();
						}
					}
				});
			}
			if (sSearchMyLead.getApplicationNumber() != null
					&& !sSearchMyLead.getApplicationNumber().equals("")
					&& !sSearchMyLead.getApplicationNumber().equals("null")) {
				holder.appNumber.setText("Application no. "
						+ sSearchMyLead.getApplicationNumber());
			}
			if (sSearchMyLead.getApplicationStatus() != null
					&& !sSearchMyLead.getApplicationStatus().equals("")
					&& !sSearchMyLead.getApplicationStatus().equals("null")) {

				// Every branch shows the stored status unchanged. Unlike RecentLeadsAdapter, a
				// missing status leaves the layout's own text in place instead of the product
				// name.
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

		// Even positions use rounded_corner from the crop resources, and odd positions use
		// rounded_corner_odd.
		if ((position % 2) == 0) {
			convertView
					.setBackground(context
							.getResources()
							.getDrawable(com.solvavel.crop.R.drawable.rounded_corner));

		} else {
			convertView.setBackground(context.getResources().getDrawable(
					R.drawable.rounded_corner_odd));

		}

		// A tap on the row body passes the tapped view and the row position (0 to 9, given the cap
		// in getCount) to the callback. The callback can map that position back to its own list,
		// whose first ten entries appear in order.
		holder.layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {

				recyclerItemClicked.itemClicked(view, position);

			}
		});
		return convertView;
	}

	public class ViewHolder {
		private TextView nameTV;
		private TextView lastNameTV;
		private ImageView mobileTV, msgIV, locIV;
		private TextView appNumber;
		private TextView appStatus;
		private LinearLayout layout;

	}
}
