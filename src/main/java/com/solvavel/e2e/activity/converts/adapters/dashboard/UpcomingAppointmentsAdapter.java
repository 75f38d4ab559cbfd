/*
 * Builds one row per appointment in the list, with no cap on the count. Each row shows the
 * formatted appointment date, the application number, the full name, the last name and the mobile
 * number, plus a dial button and a map button wired from the same applicant record. Each getView
 * call inflates a new row and fills it from list.get(position). A field that is null or empty is
 * shown as a single space. Rows alternate background drawables by position, applied to the inner
 * layout.
 */
package com.solvavel.e2e.activity.converts.adapters.dashboard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.pojo.ApplicantDetails;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;

public class UpcomingAppointmentsAdapter extends BaseAdapter {
	private ArrayList<ApplicantDetails> list;
	private LayoutInflater layoutInflater;
	private Context mContext;
	ViewHolder holder;
	private String date; 

	public UpcomingAppointmentsAdapter(Context context,
			ArrayList<ApplicantDetails> appointmentList) {
		this.mContext = context;
		this.list = appointmentList;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {

		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids do not distinguish appointments.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final ApplicantDetails sAppDetails = list.get((position));
		holder = new ViewHolder();
		
		// A fresh row on every call means no text or listener from another appointment carries
		// over. A button whose data is missing gets no listener from this code.
		convertView = layoutInflater.inflate(
				R.layout.upcoming_appointment_list, null);

		holder.layout=(LinearLayout) convertView.findViewById(R.id.layout);
		holder.appointmentDate = (TextView) convertView
				.findViewById(R.id.appointment_date);
		holder.applicantNumber = (TextView) convertView
				.findViewById(R.id.application_number);
		holder.mobileNumber = (TextView) convertView
				.findViewById(R.id.mobile_number);
		holder.firstName = (TextView) convertView.findViewById(R.id.first_name);
		holder.lastName = (TextView) convertView.findViewById(R.id.LastName);
		holder.callView = (ImageView) convertView.findViewById(R.id.my_app_call);
		holder.locationView=(ImageView) convertView.findViewById(R.id.location);

		if (sAppDetails != null) {

			// TextUtils.isEmpty is true only for null or zero-length text, so the literal text
			// "null" is shown as is, unlike in the lead adapters.
			if (!TextUtils.isEmpty(sAppDetails.getAppointmentDate())) {
				// If DateHelper.dateFormaterInClinet throws for any reason, the stored date string
				// is shown unformatted instead.
				try {
					holder.appointmentDate.setText(DateHelper.dateFormaterInClinet(sAppDetails.getAppointmentDate()));
				} catch (Exception e) {
					holder.appointmentDate.setText(sAppDetails.getAppointmentDate());
				}
			} else {
				holder.appointmentDate.setText(" ");
			}
			if (!TextUtils.isEmpty(sAppDetails.getApplicationNumber())) {
				holder.applicantNumber.setText("Application no. " + sAppDetails.getApplicationNumber());
			} else {
				holder.applicantNumber.setText(" ");
			}
			// When both names exist, the first-name view shows "first last". The last-name view
			// below also shows the last name on its own.
			if (!TextUtils.isEmpty(sAppDetails.getFirstName())) {
				holder.firstName.setText(sAppDetails.getFirstName());
				if(!TextUtils.isEmpty(sAppDetails.getLastName())){
					holder.firstName.setText(sAppDetails.getFirstName()+" "+sAppDetails.getLastName());
				}
			} else {
				holder.firstName.setText(" ");
			}
			if (!TextUtils.isEmpty(sAppDetails.getLastName())) {
				holder.lastName.setText(sAppDetails.getLastName());
			} else {
				holder.lastName.setText(" ");
			}
			if (!TextUtils.isEmpty(sAppDetails.getMobileNumber())) {
				holder.mobileNumber.setText(sAppDetails.getMobileNumber());
				
				// The tel: URI is built from the number at tap time. Any exception from starting
				// the dialer is printed, and the tap has no other effect.
				holder.callView.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						try {
							Intent in = new Intent(Intent.ACTION_DIAL);
							in.setData(Uri.parse("tel:" + sAppDetails.getMobileNumber()));
				              in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							mContext.startActivity(in);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				
			} else {
				holder.mobileNumber.setText(" ");
			}

			// Even positions (0, 2, 4) get rounded_corner from the crop resources, and odd
			// positions get rounded_corner_odd. Unlike the lead adapters, the drawable goes on the
			// inner layout, and only when the record is non-null.
			if ((position % 2 == 0)) {
				holder.layout.setBackground(mContext.getResources()
						.getDrawable(com.solvavel.crop.R.drawable.rounded_corner));

			} else {
				holder.layout.setBackground(mContext.getResources()
						.getDrawable(R.drawable.rounded_corner_odd));

			}
			// Both coordinates are parsed on click, so both must be present
			if(!TextUtils.isEmpty(sAppDetails.getLatitude()) &&  !TextUtils.isEmpty(sAppDetails.getLongitude()))
			{
				
				holder.locationView.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View view) {
						// Double.valueOf normalises the coordinates, so "12.50" appears as 12.5.
						// Non-numeric text throws NumberFormatException, which is caught below
						// so the click does nothing.
						try {
						// The query holds latitude, then longitude, then the first name in
						// parentheses as a label, so 12.5 and 77.6 give loc:12.5,77.6 followed by
						// the name. A null first name appears as the text null.
						String uri = "http://maps.google.com/maps?q=loc:" + Double.valueOf(sAppDetails.getLatitude()) + ","
								+ Double.valueOf(sAppDetails.getLongitude()) + " ("
								+ sAppDetails.getFirstName() + ")";
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
						mContext.startActivity(intent);
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
					}
				});
			}
			
		}

		return convertView;
	}

	public class ViewHolder {
		private TextView appointmentDate;
		private TextView applicantNumber;
		private TextView mobileNumber;
		private TextView productName;
		private TextView firstName;
		private TextView lastName;
		private ImageView callView;
		private LinearLayout layout;
		private ImageView locationView;
		
	}
}
