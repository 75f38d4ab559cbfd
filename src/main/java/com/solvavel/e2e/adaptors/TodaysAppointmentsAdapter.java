/*
 * Binds a list of appointment objects to rows that show the applicant and product names, and each
 * row carries a map icon and a phone icon. getView reuses a recycled row through the ViewHolder
 * stored in its tag, and on every bind it attaches new click listeners that capture that row's
 * appointment. The map icon starts MapActivity2 with the appointment as an extra only when both
 * coordinates are present. The phone icon opens the dialer with a cleaned number unless the SIM is
 * reported absent. Rows alternate between two background drawables by position parity.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.e2e.activity.MapActivity2;
import com.solvavel.e2e.pojo.MyAppoinmentPojo;
import com.solvavel.ensource_fe.R;

import java.util.List;

public class TodaysAppointmentsAdapter extends BaseAdapter {

	/**
	 * Built once from the constructor's context and reused for every row inflation.
	 */
	private LayoutInflater layoutInflater;
	/**
	 * The caller's list is kept by reference, so later changes to it show after the adapter is
	 * refreshed.
	 */
	private List<MyAppoinmentPojo> appointmentsList;
	private Context context;
	private int[] colors = new int[] { Color.parseColor("#00ffffff"), Color.parseColor("#f5f8fc") };

	public TodaysAppointmentsAdapter(Context context, List<MyAppoinmentPojo> appointmentsList) {
		layoutInflater = LayoutInflater.from(context);
		this.appointmentsList = appointmentsList;
		this.context = context;

	}

	@Override
	public int getCount() {
		// An empty list gives zero rows, and a null list throws here.
		return appointmentsList.size();
	}

	@Override
	public MyAppoinmentPojo getItem(int position) {
		return appointmentsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Package-private alias that simply delegates to getItem.
	 */
	MyAppoinmentPojo getPlayer(int position) {
		return getItem(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		View view = convertView;
		// With no recycled row, inflate one and cache its view lookups in a holder; a recycled row
		// already carries its holder in its tag, so the findViewById calls are skipped.
		if (convertView == null) {
			holder = new ViewHolder();
			view = layoutInflater.inflate(R.layout.my_appointments_row_listview_layout, null);
			holder.name = (TextView) view.findViewById(R.id.name_rowid);
			holder.product = (TextView) view.findViewById(R.id.product_rowid);
			holder.locator = view.findViewById(R.id.mapImageappointment);
			holder.phoneImage = (ImageView) view.findViewById(R.id.phoneImageappointment);

			view.setTag(holder);
		} else {
			// Get the ViewHolder back to get fast access.
			holder = (ViewHolder) convertView.getTag();

		}

		// Setting all values in listview
		final MyAppoinmentPojo pojo = getItem(position);
		holder.name.setText(pojo.getApplicantName());
		holder.product.setText(pojo.getProductName());
		// The listeners are replaced on each bind, so a recycled row always acts on the
		// appointment it now shows, not the one it showed first.
		holder.locator.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both coordinates must be non-null, otherwise a toast is shown instead of opening
				// the map.
				if (pojo.getLattitude() != null && pojo.getLongitude() != null) {
					Intent intent = new Intent(context, MapActivity2.class);
					intent.putExtra("appointment", pojo);
					context.startActivity(intent);
				} else
					Toast.makeText(context, "Contact details are not available", Toast.LENGTH_SHORT).show();

			}
		});
		holder.phoneImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (pojo.getContactNo() != null) {
					TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
					int simState = telMgr.getSimState();
					// Only an absent SIM blocks dialing; every other SIM state falls through to
					// the dialer.
					switch (simState) {
					case TelephonyManager.SIM_STATE_ABSENT:
						Toast.makeText(context.getApplicationContext(), "Please insert the SIM", Toast.LENGTH_LONG).show();
						break;

					default:
						Intent callIntent = new Intent(Intent.ACTION_DIAL);
						// The number is trimmed and stripped of dashes and plus signs, so
						// "+91-98765 43210" becomes "tel:9198765 43210"; inner spaces stay.
						callIntent.setData(Uri.parse("tel:" + pojo.getContactNo().toString().trim().replace("-", "").replace("+", "")));
						// NEW_TASK lets startActivity work even when the stored context is not an
						// activity.
						callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(callIntent);
						break;

					}

				} else
					Toast.makeText(context, "Contact details are not available", Toast.LENGTH_SHORT).show();

			}
		});

		// Even positions (0, 2, 4…) get rounded_corner from the crop package's R, and odd
		// positions get rounded_corner_odd.
		if (position % 2 == 0) {
			view.setBackground(context.getResources().getDrawable(com.solvavel.crop.R.drawable.rounded_corner));
		} else {
			view.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_odd));
		}
		return view;
	}

	/**
	 * Holder for the list items.
	 */
	public class ViewHolder
	{
		private View locator;
		private ImageView phoneImage;
		private TextView name;
		private TextView product;

	}

}
