/*
 * Fills a ListView with at most ten SearchMyLead rows, each showing the lead's name, product name
 * and three action icons. getView builds a fresh row on every call from the lead at that position.
 * The dial and message icons get working click handlers only when the lead has a usable mobile
 * number, and the map icon only when it has non-zero coordinates. A usable string here is
 * non-null, non-empty and not the literal text "null".
 */
package com.solvavel.e2e.activity.converts.adapters.dashboard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.helper.LeadAndSalesHelper;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.ensource_fe.R;

import java.util.List;

public class MyDashboardLeadListAdapter extends BaseAdapter {

	private List<SearchMyLead> list;
	private LayoutInflater layoutInflater;
	Context context;

	public MyDashboardLeadListAdapter(Context context, List<SearchMyLead> list) {
		this.list = list;
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Caps the row count at ten: a list of 15 leads shows 10 rows, and a list of 3 shows 3.
		if(list.size()>10){
			return 10;
		}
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

	ViewHolder holder;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final SearchMyLead myLead = (SearchMyLead) getItem(position);
			holder = new ViewHolder();
			// convertView is never reused, so each row starts from the layout's default texts and
			// carries no handlers left over from another lead.
			convertView = layoutInflater.inflate(R.layout.my_leads_list_rows, null);
			holder.nameTV = (CustomTextView) convertView.findViewById(R.id.nametv);
			holder.lastNameTV = (CustomTextView) convertView.findViewById(R.id.lastNameTv);
			holder.mobileTV = (ImageView) convertView.findViewById(R.id.mobiletv);
			holder.appStatus =(CustomTextView)convertView.findViewById(R.id.appStatusRowItem);
			holder.linearLayout =(LinearLayout)convertView.findViewById(R.id.listData);
			holder.msgIV =(ImageView)convertView.findViewById(R.id.msgIV);
			holder.locationIV =(ImageView)convertView.findViewById(R.id.locIV);
			// Placeholder that does nothing; it is replaced below when the lead has a usable
			// mobile number.
			holder.msgIV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});

		if(myLead!= null){

			if(myLead.getFirstName() != null && !myLead.getFirstName().equals("") && !myLead.getFirstName().equals("null")){
				// Names up to 24 characters are shown whole; longer ones are cut to 22 and get
				// "...", so a 30-character first name becomes 25 characters.
				if(myLead.getFirstName().length() <= 24){
					holder.nameTV.setText(myLead.getFirstName());
					if(myLead.getLastName() != null && !myLead.getLastName().equals("") && !myLead.getLastName().equals("null")){
						holder.nameTV.setText(myLead.getFirstName()+" "+myLead.getLastName());
					}
				}else{
					holder.nameTV.setText(myLead.getFirstName().substring(0, 22)+"...");
				}
			}
			// The last name goes into its own view, preceded by a space, unless it was joined above.
			if(myLead.getLastName() != null && !myLead.getLastName().equals("") && !myLead.getLastName().equals("null")
					&& !holder.nameTV.getText().toString().equals(myLead.getFirstName()+" "+myLead.getLastName())){
				// Reached when the first name was truncated or unusable; a 30-character first name
				// shows as 22 characters plus "..." in nameTV, and the last name then appears
				// here.
				holder.lastNameTV.setText(" "+myLead.getLastName());
			}

			if (myLead.getMobileNumber() != null && !myLead.getMobileNumber().equals("")
					&& !myLead.getMobileNumber().equals("null")) {
				holder.mobileTV.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						// ACTION_DIAL opens the dialer with the number filled in, and the user
						// still places the call. FLAG_ACTIVITY_NEW_TASK lets the intent start from
						// a context that is not an Activity.
						Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + myLead.getMobileNumber()));
						callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(callIntent);

					}
				});
			}
			if (myLead.getMobileNumber() != null && !myLead.getMobileNumber().equals("")
					&& !myLead.getMobileNumber().equals("null")) {
				holder.msgIV.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						try {
							TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
							// Only when a SIM is present, the compose screen opens so the user
							// writes and sends the message. Any exception shows the failure toast.
							if (telephonyManager.getSimState() != TelephonyManager.SIM_STATE_ABSENT){
								// Uri.encode escapes characters in the number, such as a leading
								// +, before it goes into the smsto URI.
								Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(myLead.getMobileNumber())));
								smsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(smsIntent);
							}else{
								Toast.makeText(context, "Please insert the SIM",
										Toast.LENGTH_LONG).show();
							}

						}
						catch (Exception e) {
							Toast.makeText(context,
									"SMS failed, please try again later!",
									Toast.LENGTH_LONG).show();
						}
					}
				});
			}

			// The map icon is wired only when both coordinates are present and non-zero; otherwise
			// it keeps no click handler.
			if(myLead.getLatitude() != null && myLead.getLatitude() != 0d && myLead.getLongitude() != null && myLead.getLongitude() != 0d){
				holder.locationIV.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						try{
							if((myLead.getLatitude() != 0d && myLead.getLatitude()!= 0d) || (myLead.getLongitude() != 0d && myLead.getLongitude() != 0d)){
								// Builds a Google Maps query from the raw latitude and longitude.
								// Any exception from starting the viewer, such as no app to open
								// it, is swallowed without feedback.
								String uri = "http://maps.google.com/maps?q=loc:" + myLead.getLatitude() + "," + myLead.getLongitude();
								Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
								context.startActivity(intent);
							}
						}catch(Exception e){
						}
					}
				});
			}


			holder.appStatus.setText(myLead.getProductName());

		}
		return convertView;
	}
	/**
	 * Returns true only when value is in both LeadAndSalesHelper lists after loadforc1 runs; any
	 * exception is printed and yields false.
	 */
	private boolean isContainsValues(String value) {
		boolean containsValue = false;
		try {
			LeadAndSalesHelper.loadforc1();
			if (LeadAndSalesHelper.salesStagList.contains(value)
					&& LeadAndSalesHelper.leadStatListF1.contains(value))
				containsValue = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return containsValue;
	}
	public class ViewHolder{
		private CustomTextView nameTV,lastNameTV;
		private ImageView mobileTV;
		private CustomTextView appNumber;
		private LinearLayout linearLayout;
		private CustomTextView appStatus;
		private ImageView msgIV;
		private ImageView locationIV;
	}

}
