/*
 * Supplies rows for a list of performance-queue entries, each row showing two text values from one
 * MyPerformanceQueuePojo. The list passed in is kept by reference, so getCount and getItem follow
 * whatever the caller later puts in it. getView reuses recycled rows through a ViewHolder kept as
 * the view tag and shades rows alternately by position.
 */
package com.solvavel.e2e.adaptors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.ApplicantDetails;
import com.solvavel.e2e.pojo.MyPerformanceQueuePojo;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;

/**
 * The adapter class for performance queue list view.
 */
public class PerformanceQueueAdapter extends BaseAdapter {

	private LayoutInflater layoutInflater;
	/**
	 * Held by reference, not copied; a caller that changes it should then call
	 * notifyDataSetChanged.
	 */
	private ArrayList<MyPerformanceQueuePojo> mApplicantList;
	private Context context;

	public PerformanceQueueAdapter(Context context,ArrayList<MyPerformanceQueuePojo> applicantlist) {
		this.mApplicantList = applicantlist;
		this.context=context;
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
		if (convertView == null) 
		{
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.list_view_queue_row,null);

			holder.status = (TextView) convertView.findViewById(R.id.status);
			holder.month=(TextView)convertView.findViewById(R.id.month);
			// Keeping the holder as the tag lets the else branch skip the findViewById lookups
			// when a recycled row comes back.
			convertView.setTag(holder);

		} else 
		{
			holder = (ViewHolder) convertView.getTag();

		}

		MyPerformanceQueuePojo myperformanceQueue = (MyPerformanceQueuePojo) getItem(position);
		if(myperformanceQueue!=null)
		{
			// TextUtils.isEmpty treats both null and "" as empty, so either case takes the
			// single-space branch.
			if (!TextUtils.isEmpty(myperformanceQueue.getNoUpdateSinceDays())) 
			{
				holder.status.setText(myperformanceQueue.getNoUpdateSinceDays());

			}
			else
			{
				// A blank is written, not skipped, because a recycled row would otherwise keep the
				// previous item's value.
				holder.status.setText(" ");
			}

			if(myperformanceQueue.getLeadCount()!=null)
			{
				holder.month.setText(String.valueOf(myperformanceQueue.getLeadCount()));
			}
			else
			{
				holder.month.setText(" ");
			}
		}
		// Even positions (0, 2, 4) get rounded_corner and odd ones get rounded_corner_odd; this
		// runs outside the null check, so every row gets a background.
		if (position % 2 == 0) {
			convertView.setBackground(context.getResources().getDrawable(
					com.solvavel.crop.R.drawable.rounded_corner));
		} else {
			convertView.setBackground(context.getResources().getDrawable(
					R.drawable.rounded_corner_odd));
		}
		return convertView;
	}
	public class ViewHolder 
	{

		private TextView status,month;

	}
	
	/**
	 * Wraps the applicant's date in a blue, underlined clickable span and puts it in the month
	 * view; a date equal to "0" leaves the view unchanged.
	 */
	private void setSpannableString(ViewHolder holder,final ApplicantDetails applicantDetails) {
		if(!applicantDetails.getDate().equals("0")&&!applicantDetails.getDate().equals("0")){
		SpannableString spannableString =new SpannableString(applicantDetails.getDate());
		ClickableSpan clickableSpan1 = new ClickableSpan() {

			@Override
			public void onClick(View widget) {

				Log.d("tag", "click span");

			}

			@Override
			public void updateDrawState(TextPaint ds) {

				ds.setColor(context.getResources().getColor(com.solvavel.crop.R.color.blue));
				ds.setUnderlineText(true);


			}

		};

		spannableString.setSpan(clickableSpan1, 0,
				applicantDetails.getDate().length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


		holder.month.setText(spannableString);
		// LinkMovementMethod makes the TextView pass touches to the ClickableSpan; without it
		// onClick never fires.
		holder.month.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}
	

}
