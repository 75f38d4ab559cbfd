/*
 * Shows incentive schemes as rows with the scheme name, product, description and validity period,
 * and supports searching them. The constructor keeps the caller's list as the live list that the
 * count, item and view methods read, and copies it into a snapshot. filter clears the live list,
 * refills it from the snapshot with entries whose scheme or product contains the query, and
 * notifies the view so rows are rebuilt from the new contents.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.IncentiveSchemePojo;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IncentiveSchemeAdapter extends BaseAdapter {
	private List<IncentiveSchemePojo> mIncentiveSchemeProgramList;
	/**
	 * Full set of schemes copied once at construction; filter reads it but never changes it, so
	 * every entry stays available for later searches.
	 */
	private ArrayList<IncentiveSchemePojo> mSearchIncenticeSchemeList;
	private Context mContext;
	private ViewHolder mViewHolder;
	private LayoutInflater mInflater;
	private static final String TAG = "Incentive Scheme Adapter";

	public IncentiveSchemeAdapter(Context context,
			List<IncentiveSchemePojo> incentiveSchemeProgramList) {

		this.mContext = context;
		// Held by reference, so filter changes the caller's own list too.
		this.mIncentiveSchemeProgramList = incentiveSchemeProgramList;
		this.mSearchIncenticeSchemeList = new ArrayList<IncentiveSchemePojo>();
		this.mSearchIncenticeSchemeList.addAll(mIncentiveSchemeProgramList);
	}

	@Override
	public int getCount() {

		return mIncentiveSchemeProgramList.size();
	}

	@Override
	public Object getItem(int position) {

		return mIncentiveSchemeProgramList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IncentiveSchemePojo incentiveSchemePojo = mIncentiveSchemeProgramList
				.get(position);
		mViewHolder = new ViewHolder();
		// Views are looked up only when a row is first inflated; a recycled row brings back its
		// holder through the tag, which saves five lookups per bind.
		if (convertView == null) {
			mInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(
					R.layout.incentive_scheme_row_item, null);
			mViewHolder.mIncentiveSchemeTextView = (TextView) convertView
					.findViewById(R.id.incentiveSchemeTV);
			mViewHolder.mProductNameTextView = (TextView) convertView
					.findViewById(R.id.productNameIncentiveTV);
			mViewHolder.mIncentiveDesriptionTextView = (TextView) convertView
					.findViewById(R.id.incentiveSchemeDiscriptionTV);
			mViewHolder.mValidityPeriodFromTextView = (TextView) convertView
					.findViewById(R.id.incentivevalidityFromTV);
			mViewHolder.mValidityPeriodToTextView = (TextView) convertView
					.findViewById(R.id.incentivevalidityToTV);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		// When the entry is null no text is set, so the row shows whatever its views already hold.
		if (incentiveSchemePojo != null) {
			mViewHolder.mIncentiveSchemeTextView.setText(incentiveSchemePojo
					.getIncentiveScheme());
			mViewHolder.mProductNameTextView.setText(incentiveSchemePojo
					.getProduct());
			mViewHolder.mIncentiveDesriptionTextView
					.setText(incentiveSchemePojo.getIncentiveDescription());
			mViewHolder.mValidityPeriodFromTextView
					.setText(incentiveSchemePojo.getValidityPeriodFrom());
			mViewHolder.mValidityPeriodToTextView
					.setText(incentiveSchemePojo.getValidityPeriodTo());
		}

		return convertView;
	}

	/*
	 * Search(Filter)
	 */
	public void filter(String charText) {
		// Lowercasing with the default locale makes the search ignore case on both sides; a null
		// query throws here.
		charText = charText.toLowerCase(Locale.getDefault());
		mIncentiveSchemeProgramList.clear();
		// An empty query puts back the whole snapshot.
		if (charText.length() == 0) {
			mIncentiveSchemeProgramList.addAll(mSearchIncenticeSchemeList);
		} else {
			for (IncentiveSchemePojo wp : mSearchIncenticeSchemeList) {
				// An entry is kept if either field matches, so "gold" finds both a scheme named
				// "Gold Rush" and one whose product is "Gold Loan".
				if (wp.getIncentiveScheme()
						.toLowerCase(Locale.getDefault()).contains(charText)
						|| wp.getProduct()
								.toLowerCase(Locale.getDefault())
								.contains(charText)) {
					mIncentiveSchemeProgramList.add(wp);
				}
			}
		}
		// Tells the list to redraw from the refilled live list.
		notifyDataSetChanged();
	}

	private class ViewHolder {
		private TextView mIncentiveSchemeTextView;
		private TextView mProductNameTextView;
		private TextView mIncentiveDesriptionTextView;
		private TextView mValidityPeriodFromTextView;
		private TextView mValidityPeriodToTextView;
	}

}
