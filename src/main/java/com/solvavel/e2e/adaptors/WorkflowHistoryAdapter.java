/*
 * Lists workflow history from TrialHistory records. getView inflates the workflow_listview row and
 * caches its text views in a ViewHolder kept in the tag, but it binds only the remarks text. Count
 * and item access catch any exception, log it, and fall back to zero or null rather than throwing.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.request.TrialHistory;
import com.solvavel.ensource_fe.R;

import java.util.List;

public class WorkflowHistoryAdapter extends BaseAdapter {

	private List<TrialHistory> workFlowHistroy;
	private Context context;
	/**
	 * Shared across calls and reassigned in every getView, so it refers only to the row being
	 * bound.
	 */
	private ViewHolder holder;
	private final String TAG = "WorkFlowHistroyAdapter";
	private LayoutInflater inflater;

	public WorkflowHistoryAdapter(Context contetxt, List<TrialHistory> workFlowHistroy) {
		this.context = contetxt;
		this.workFlowHistroy = workFlowHistroy;
	}

	@Override
	public int getCount() {
		try {
			// A null list is caught, and the count falls to zero.
			return workFlowHistroy.size();
		} catch (Exception e) {
			Log.e(TAG, "error in feedback list");
		}
		return 0;
	}

	@Override
	public TrialHistory getItem(int postion) {
		try {
			return workFlowHistroy.get(postion);
		} catch (Exception e) {
			Log.e(TAG, "error in feedback object");
		}
		return null;
	}

	@Override
	public long getItemId(int postion) {
		// Position is reused as the item ID.
		return postion;
	}

	@Override
	public View getView(int postion, View view, ViewGroup parent) {

		try {
			// The record is fetched before inflation, so an out-of-range position reaches the
			// catch before any view work.
			TrialHistory feed = workFlowHistroy.get(postion);
			if (view == null) {
				holder = new ViewHolder();
				inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = inflater.inflate(R.layout.workflow_listview, null);
				holder.assignRoleTV = (TextView) view.findViewById(R.id.assignRoleTv);
				holder.workflowNameTV = (TextView) view.findViewById(R.id.workflownameTV);
				holder.applicationStatusTV = (TextView) view.findViewById(R.id.applicationstatusTV);
				holder.documentStatusTV = (TextView) view.findViewById(R.id.documentStatusTV);
				holder.remarksTV1 = (TextView) view.findViewById(R.id.remarksTV);

				holder.location = (TextView) view.findViewById(R.id.locationIconTV);
				holder.docsTv = (TextView) view.findViewById(R.id.docs);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			// Only remarks are set, so the other cached views keep their layout text or whatever a
			// recycled row showed; a null remark prints as "null".
			holder.remarksTV1.setText(feed.getRemarks() + "");

			return view;
		} catch (Exception e) {
			// Any failure while binding is logged, and the method returns null instead of a row.
			Log.e(TAG, "error during setting the feedback details");
		}
		return null;
	}

	public class ViewHolder {
		private TextView assignRoleTV, workflowNameTV, applicationStatusTV, documentStatusTV, location, docsTv, remarksTV1;

	}
}
