/*
 * Shows trail history from TrialHistory records, one row per record with disposition fields, a PTP
 * date and remarks. Each accessor wraps its list access in try/catch and logs instead of throwing,
 * so a null list counts as zero, and a bad position gives a null item or a null view. getView
 * caches view lookups in a ViewHolder kept in the row tag. It formats the PTP date through
 * IssueReceiptHelper and blanks missing or placeholder values.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.activity.IssueReceiptHelper;
import com.solvavel.e2e.pojo.request.TrialHistory;
import com.solvavel.ensource_fe.R;

import java.util.List;

public class TrailHistoryAdapter extends BaseAdapter {

	private List<TrialHistory> trailHistroyList;
	private Context context;
	/**
	 * Shared across calls and reassigned in every getView, so it only refers to the row being
	 * bound.
	 */
	private ViewHolder holder;
	private final String TAG = "LastThreeFeedBackAdapter";
	private LayoutInflater inflater;

	public TrailHistoryAdapter(Context contetxt, List<TrialHistory> trailHistroyList) {
		this.context = contetxt;
		this.trailHistroyList = trailHistroyList;
	}

	@Override
	public int getCount() {
		try {
			// A null list lands in the catch and falls through to a count of zero.
			return trailHistroyList.size();
		} catch (Exception e) {
			Log.e(TAG, "error in feedback list");
		}
		return 0;
	}

	@Override
	public TrialHistory getItem(int postion) {
		try {
			// An out-of-range position or a null list logs and returns null.
			return trailHistroyList.get(postion);
		} catch (Exception e) {
			Log.e(TAG, "error in feedback object");
		}
		return null;
	}

	@Override
	public long getItemId(int postion) {
		// Positions double as item IDs.
		return postion;
	}

	@Override
	public View getView(int postion, View view, ViewGroup parent) {
		try {
			TrialHistory feed = trailHistroyList.get(postion);
			// With no recycled row, the inflater is fetched from the context and the row's text
			// views are cached in the holder; a recycled row reuses the holder from its tag.
			if (view == null) {
				holder = new ViewHolder();
				inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = inflater.inflate(R.layout.trail_history_list, null);
				holder.assignRoleTV = (TextView) view.findViewById(R.id.assignRoleTv);
				holder.dispositionGroupCodeTV = (TextView) view.findViewById(R.id.dispositionCodeGroupTV);
				holder.dispositionCodeTV = (TextView) view.findViewById(R.id.dispositionCodeTV);
				holder.nextActionDateTV = (TextView) view.findViewById(R.id.ptpdatetextview1);
				holder.remarksTV1 = (TextView) view.findViewById(R.id.remarkstextview1);

				holder.location = (TextView) view.findViewById(R.id.remarkstextview1);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			holder.dispositionCodeTV.setText(getItem(postion).getDispositionGroup());
			holder.dispositionGroupCodeTV.setText(getItem(postion).getDispositionCode());
			// The raw PTP date is set first and then overwritten by the formatting block below.
			holder.nextActionDateTV.setText(getItem(postion).getPtpDate());
			// Concatenating with "" turns a null remark into the text "null" rather than throwing.
			holder.remarksTV1.setText(feed.getRemarks() + "");

			try {
				// The date is formatted only when it is non-null, not the text "null" and not
				// empty; otherwise the field is cleared.
				if (getItem(postion).getPtpDate() != null && !getItem(postion).getPtpDate().equals("null") && !getItem(postion).getPtpDate().equals("")) {
					try {
						// This exact timestamp is shown as a single space instead of being
						// formatted.
						if (getItem(postion).getPtpDate().equalsIgnoreCase("0001-01-01T00:00:00"))
							holder.nextActionDateTV.setText(" ");
						else
							holder.nextActionDateTV.setText(IssueReceiptHelper.converDate_Instrumentdate_time(getItem(postion).getPtpDate()));
					} catch (Exception e) {
						// If the conversion throws, the raw date set earlier stays visible.
						e.printStackTrace();
					}
				} else {
					holder.nextActionDateTV.setText("");
				}
			} catch (Exception e) {
				holder.nextActionDateTV.setText("");
				Log.e(TAG, "error while parsing date", e);
			}

			return view;
		} catch (Exception e) {
			// Any exception while binding is logged, and the method then returns null instead of a
			// row.
			Log.e(TAG, "error during setting the feedback details");
		}
		return null;
	}

	public class ViewHolder {
		private TextView assignRoleTV, dispositionCodeTV, dispositionGroupCodeTV, nextActionDateTV, location, remarksTV1;

	}
}
