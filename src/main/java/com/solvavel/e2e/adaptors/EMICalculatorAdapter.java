package com.solvavel.e2e.adaptors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.ApplicantDetails;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;

/**
 * Each row shows an ApplicantDetails status in the month view and its date in the emi view.
 */
public class EMICalculatorAdapter extends BaseAdapter {

	private ArrayList<ApplicantDetails> mApplicantList;
	private LayoutInflater layoutInflater;

	/**
	 * The list is kept by reference, so changes made by the caller show up after
	 * notifyDataSetChanged.
	 */
	public EMICalculatorAdapter(Context context, ArrayList<ApplicantDetails> applicantList) {
		mApplicantList = applicantList;
		this.context = context;
		// Built once here, so getView never looks up the inflater service.
		layoutInflater = LayoutInflater.from(this.context);
	}

	private Context context;

	/**
	 * @return The number of items in the list is determined by the number of entries in the applicant list.
	 * @see android.widget.ListAdapter#getCount()
	 */
	@Override
	public int getCount() {
		return mApplicantList.size();
	}

	/**
	 * Returns the entry of the applicant list at the given position.
	 * 
	 * @see android.widget.ListAdapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		return mApplicantList.get(position);
	}

	/**
	 * Use the list index as a unique id.
	 * 
	 * @see android.widget.ListAdapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Make a view to hold each row.
	 * 
	 * @see android.widget.ListAdapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A ViewHolder keeps references to children views to avoid unneccessary calls
		// to findViewById() on each row.
		ViewHolder holder;

		// When convertView is not null, we can reuse it directly, there is no need
		// to re-inflate it. We only inflate a new View when the convertView supplied
		// by ListView is null.
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflating with a null parent drops the layout parameters of the row's root element,
			// which is why InflateParams is suppressed.
			convertView = layoutInflater.inflate(R.layout.list_view_emi_row, null);
			holder.month = (TextView) convertView.findViewById(R.id.month);
			holder.emi = (TextView) convertView.findViewById(R.id.emi);
			// Bind the data efficiently with the holder.
			convertView.setTag(holder);

		} else {
			// get holder back...much faster than inflate
			holder = (ViewHolder) convertView.getTag();
		}
		ApplicantDetails applicantDetails = (ApplicantDetails) getItem(position);
		// A null entry leaves the recycled row's previous texts in place.
		if (applicantDetails != null) {

			// An empty or null status is written as a single space, so a recycled row never keeps
			// the previous status.
			if (!TextUtils.isEmpty(applicantDetails.getStatus())) {
				holder.month.setText(applicantDetails.getStatus());
			} else {
				holder.month.setText(" ");
			}
			// The date follows the same rule, with a single space replacing an empty or null
			// value.
			if (!TextUtils.isEmpty(applicantDetails.getDate())) {
				holder.emi.setText(applicantDetails.getDate());
			} else {
				holder.emi.setText(" ");
			}
		}

		return convertView;
	}

	public class ViewHolder {
		private TextView month, emi;
	}

}
