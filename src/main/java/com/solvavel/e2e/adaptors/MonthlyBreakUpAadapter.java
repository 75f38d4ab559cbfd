/*
 * Lists a loan's monthly repayment schedule, one row per month with a serial number, principal,
 * interest, total payment and outstanding amount. getView binds an EmiPojo from the list to a
 * recycled or new row, rounding each amount to a whole number through roundOffValue, and
 * alternates two rounded-corner backgrounds between even and odd rows.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.EmiPojo;
import com.solvavel.ensource_fe.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MonthlyBreakUpAadapter extends BaseAdapter {
	private ViewHolder holder;
	private final String TAG = "MonthlyBreakupAdapter";
	ArrayList<EmiPojo> emiPojoList;
	Context ctx;
	private LayoutInflater inflater;
	private int colors[] = new int[] { Color.parseColor("#00ffffff"),
			Color.parseColor("#f5f8fc") };

	public MonthlyBreakUpAadapter(Context ctx, ArrayList<EmiPojo> emiPojoList) {
		this.ctx = ctx;
		// The list is kept by reference, so changes made to it elsewhere show up after the view is
		// notified.
		this.emiPojoList = emiPojoList;

	}

	@Override
	public int getCount() {

		return emiPojoList.size();
	}

	@Override
	public Object getItem(int position) {

		return this.emiPojoList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {

			EmiPojo calculateEMIPOJO = emiPojoList.get(position);

			if (convertView == null) {
				// Views are looked up only for a newly inflated row; recycled rows return their
				// holder from the tag.
				holder = new ViewHolder();

				inflater = (LayoutInflater) ctx
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.monthly_breakup_row,
						null);
				holder.principal = (TextView) convertView
						.findViewById(R.id.monthlhprincipal);
				holder.interestPaid = (TextView) convertView
						.findViewById(R.id.monthlyinterest);
				holder.total_monthly_payment = (TextView) convertView
						.findViewById(R.id.totalmonthlypay);
				holder.outstanding = (TextView) convertView
						.findViewById(R.id.monthlyOutstanding);
				holder.slNoId = (TextView) convertView.findViewById(R.id.slNo);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// All four amounts go through roundOffValue so the row shows whole numbers.
			holder.principal.setText(roundOffValue(calculateEMIPOJO
					.getMonthlyPrincipal()));
			holder.interestPaid.setText(roundOffValue(calculateEMIPOJO
					.getMonthlyInterest()));
			holder.total_monthly_payment
					.setText(roundOffValue(calculateEMIPOJO
							.getTotalMonthlyPayment()));
			holder.outstanding.setText(roundOffValue(calculateEMIPOJO
					.getOutstandingAmount()));
			// Positions are zero-based, so the first row shows "1".
			holder.slNoId.setText(String.valueOf(position + 1));

			/******** Set Different Color to consecutive Rows **************/
			if (position % 2 == 0) {
				convertView.setBackground(ctx.getResources().getDrawable(
						com.solvavel.crop.R.drawable.rounded_corner));
			} else {
				convertView.setBackground(ctx.getResources().getDrawable(
						R.drawable.rounded_corner_odd));
			}
		} catch (Exception e) {
			// Any exception thrown while binding a row is logged under TAG with its stack trace.
			Log.e(TAG, "error during setting the todays ptp details", e);
			return null;
		}
		return convertView;
	}

	public class ViewHolder {
		private TextView principal,interestPaid, total_monthly_payment,outstanding,slNoId;

	}
	/**
	 * Math.round picks the nearest whole number and the "#" pattern prints it without grouping or
	 * decimals: 1234.5 becomes "1235", 99.49 becomes "99" and 150000.7 becomes "150001".
	 */
	private String roundOffValue(double values){
		DecimalFormat oDecimalFormat=new DecimalFormat("#");
		return oDecimalFormat.format(Math.round(values));
	}
}
