/*
 * Binds two lists that run side by side to list_view_applicant_row rows. getCount and getItem use
 * only the till-date list, and getView finds the month entry at the same position. Rows are
 * recycled through a ViewHolder kept in each view's tag, so every text field is set again on each
 * bind. Missing values show a single space. Row backgrounds alternate between two drawables by
 * whether the position is even or odd.
 */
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
import com.solvavel.e2e.pojo.ApplicantMonthDetails;
import com.solvavel.ensource_fe.R;

import java.util.List;

/**
 * The adapter class for the performance list per application status. Each row shows the status,
 * the count till date (the till-date entry's date field) and this month's lead count, taken from
 * the month list at the same position, as the row click in PerformanceActivity does.
 */
public class ApplicantAdapter extends BaseAdapter {

	private LayoutInflater layoutInflater;
	private List<ApplicantDetails> mApplicantList;
	private List<ApplicantMonthDetails> mApplicantMonthList;
	private Context context;

	/**
	 * The two lists are held by reference, not copied. applicantlist must not be null, because
	 * getCount calls size on it, while the month list may be null.
	 */
	public ApplicantAdapter(Context context, List<ApplicantDetails> applicantlist,
			List<ApplicantMonthDetails> applicantMonthList) {
		this.mApplicantList = applicantlist;
		this.mApplicantMonthList = applicantMonthList;
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mApplicantList.size();
	}

	@Override
	public Object getItem(int position) {
		return mApplicantList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{

		ViewHolder holder = null;
		// A row is inflated only when no recycled view is offered. Otherwise the holder stored in
		// the view's tag gives back the three text views without another lookup.
		if (convertView == null) 
		{
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.list_view_applicant_row, null);

			holder.status = (TextView) convertView.findViewById(R.id.status);
			holder.tillDate = (TextView) convertView.findViewById(R.id.tillDate);
			holder.month = (TextView) convertView.findViewById(R.id.month);
			convertView.setTag(holder);

		} else 
		{
			holder = (ViewHolder) convertView.getTag();

		}

		ApplicantDetails applicantDetails = (ApplicantDetails) getItem(position);
		// For a null entry, the status and till-date fields are not set on this bind.
		if (applicantDetails != null)
		{
			if (!TextUtils.isEmpty(applicantDetails.getApplicationStatus())) 
			{
				holder.status.setText(applicantDetails.getApplicationStatus());
			}
			else
			{
				// A null or empty status shows a single space.
				holder.status.setText(" ");
			}

			if (!TextUtils.isEmpty(applicantDetails.getDate())) 
			{
				holder.tillDate.setText(applicantDetails.getDate());
			}
			else
			{
				holder.tillDate.setText(" ");
			}
		}

		// The month list may be shorter than the till-date list; its missing rows show a space.
		ApplicantMonthDetails monthDetails = null;
		if (mApplicantMonthList != null && position < mApplicantMonthList.size())
		{
			monthDetails = mApplicantMonthList.get(position);
		}
		// A missing entry or a null lead count shows a space. Otherwise the count is shown as
		// text, so 7 becomes "7".
		if (monthDetails != null && monthDetails.getLeadCount() != null)
		{
			holder.month.setText(String.valueOf(monthDetails.getLeadCount()));
		}
		else
		{
			holder.month.setText(" ");
		}

		// Even positions (0, 2, 4) take rounded_corner from the com.solvavel.crop R class, and odd
		// positions take rounded_corner_odd. So row 3 gets the odd background.
		if (position % 2 == 0) {
			convertView.setBackground(context.getResources().getDrawable(
					com.solvavel.crop.R.drawable.rounded_corner));
		} else {
			convertView.setBackground(context.getResources().getDrawable(
					R.drawable.rounded_corner_odd));
		}
		return convertView;
	}

	/**
	 * Caches a row's three text views, so a recycled row needs no further findViewById calls.
	 */
	public class ViewHolder 
	{

		private TextView status, tillDate, month;

	}

}
