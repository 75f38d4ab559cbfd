/*
 * Shows receipts, one row per MyReceiptsDetails, with date, receipt number, account number,
 * customer name, amount and payment status. Each bind looks up the item by position in the
 * caller's list, reuses or inflates the row and fills all six text views. The date is formatted
 * through IssueReceiptHelper, and a failure inside the guarded block blanks the date rather than
 * stopping the row from being drawn. Row backgrounds alternate by position parity.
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

import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.pojo.MyReceiptsDetails;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the adapter class for receipt list view.
 */

public class SearchMyReceiptAdapter extends BaseAdapter {
	private List<MyReceiptsDetails> myReceiptsDetailsList;
	private int[] colors = new int[] { Color.parseColor("#e9e4e1"),
			Color.parseColor("#fcf7f4") };
	private Context context;
	/**
	 * Shared across getView calls and overwritten on each, so it only reflects the row bound last.
	 */
	private ViewHolder holder;
	private final String TAG="SearchMyReceiptAdapter";

	public SearchMyReceiptAdapter(Context context,
			ArrayList<MyReceiptsDetails> myReceiptsDetailsList) {
		this.context = context;
		this.myReceiptsDetailsList = myReceiptsDetailsList;
	}

	@Override
	public int getCount() {

		return myReceiptsDetailsList.size();
	}

	@Override
	public MyReceiptsDetails getItem(int position) {
		return myReceiptsDetailsList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MyReceiptsDetails myReceiptsDetails = myReceiptsDetailsList.get(position);

		holder = new ViewHolder();
		if (convertView == null) {
			LayoutInflater layoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = layoutInflater.inflate(R.layout.myreceipt_itemlist, null);
			holder.receiptDateTv = (TextView) convertView.findViewById(R.id.receiptdateTextView);
			holder.receiptNumTv = (TextView) convertView.findViewById(R.id.receiptNumTextView);
			holder.customerAccTv = (TextView) convertView.findViewById(R.id.customerAccountTV);
			holder.customerNameTv = (TextView) convertView.findViewById(R.id.customerNameTV);
			holder.amountTv = (TextView) convertView.findViewById(R.id.amountTV);
			holder.paymentStatusTv = (TextView) convertView.findViewById(R.id.paymentstatusTv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		if(myReceiptsDetails!=null){
			holder.receiptDateTv.setText(IssueReceiptHelper.converDateFormat(myReceiptsDetails.getReceiptDate()));
			try {
				// A null, empty or literal "null" date shows as empty; otherwise the helper's
				// output is shown, and an exception from it is logged under TAG and blanks the
				// date.
				if(myReceiptsDetails.getReceiptDate()!=null 
						&& !myReceiptsDetails.getReceiptDate().equals("null") 
						&& !myReceiptsDetails.getReceiptDate().equals(""))
				holder.receiptDateTv.setText(IssueReceiptHelper.converDateFormat(myReceiptsDetails.getReceiptDate()));
			else
				holder.receiptDateTv.setText("");
				
			} catch (Exception e) {
				Log.e(TAG, "error while parsing date ", e);
				holder.receiptDateTv.setText("");
			}
		holder.receiptNumTv.setText(myReceiptsDetails.getReceiptNo());
		// The account number is shown with "0000" in front, e.g. 12345 becomes "000012345".
		holder.customerAccTv.setText("0000"+myReceiptsDetails.getCustomerAccountNo());
		holder.customerNameTv.setText(myReceiptsDetails.getCustomerName());
		// Concatenating with "" turns the amount into text whatever its type before it reaches
		// setText.
		holder.amountTv.setText(""+myReceiptsDetails.getAmount());
		holder.paymentStatusTv.setText(myReceiptsDetails.getPaymentStatus());
		}
		// Even positions use rounded_corner and odd ones rounded_corner_odd, as in the other list
		// adapters.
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
	 * Caches the six text views of one receipt row for reuse through the view tag.
	 */
	public class ViewHolder {
		private TextView receiptDateTv;
		private TextView receiptNumTv;
		private TextView customerAccTv;
		private TextView customerNameTv;
		private TextView amountTv;
		private TextView paymentStatusTv;

	}
}
