/*
 * Lists assigned applications with a checkbox on each row and lets at most one row be checked at a
 * time. selected_position holds the checked row or -1. getView sets each checkbox from it, and a
 * click updates it, reports the change through the CallBackListner and redraws the list. Each row
 * also shows the application number, name and status when they are usable strings.
 */
package com.solvavel.e2e.activity.converts.adapters.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvavel.e2e.interfaces.CallBackListner;
import com.solvavel.e2e.pojo.response.AssignedApplicationResponse;
import com.solvavel.ensource_fe.R;

import java.util.List;

public class NewApplicantsAdapter extends BaseAdapter {

	private List<AssignedApplicationResponse> mListOfAssignLead;
	private LayoutInflater layoutInflater;
	private  CallBackListner mListner;
	private Context mContext;

	public NewApplicantsAdapter(Context pContext, List<AssignedApplicationResponse> pList, CallBackListner pListner) {
		this.mContext = pContext;
		this.mListOfAssignLead = pList;
		this.mListner = pListner;
		layoutInflater = LayoutInflater.from(pContext);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the view shows no rows instead of failing.
		return (mListOfAssignLead == null)? 0: mListOfAssignLead.size();
	}

	@Override
	public Object getItem(int position) {
		return mListOfAssignLead.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	ViewHolder holder;
	/**
	 * -1 means nothing is selected; any other value is the one position drawn as checked.
	 */
	private int selected_position = -1;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		holder = new ViewHolder();
		// A new row is inflated on every call and convertView is ignored, so fields left unset
		// keep the layout's defaults rather than an earlier row's data.
		convertView = layoutInflater.inflate(R.layout.adapter_fragment_assigned_application, null);
		
		holder.layout = (LinearLayout)convertView.findViewById(R.id.assignAdapterParentView);
		holder.mCheckbox = (CheckBox) convertView.findViewById(R.id.select_checkbox);
		holder.mAppNumber =(TextView)convertView.findViewById(R.id.appNumber);
		holder.appName = (TextView) convertView.findViewById(R.id.appName);
		holder.appStatus =(TextView)convertView.findViewById(R.id.appStatus);
		
		if(selected_position == position){
			holder.mCheckbox.setChecked(true);
		}else{
			holder.mCheckbox.setChecked(false);
		}

		holder.mCheckbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(((CheckBox)view).isChecked()){
					selected_position = position;
					// mListner is called without a null check, so the adapter needs a listener
					// whenever a checkbox can be clicked.
					mListner.onViewClick(view, position, true);
				}else{
					selected_position = -1;
					mListner.onViewClick(view, position, false);
				}
				// Redrawing unchecks the previous row: with row 2 checked, tapping row 5 sets
				// selected_position to 5 and reports only row 5, while row 2 is redrawn unchecked.
				notifyDataSetChanged();
				
			}
		});
		final AssignedApplicationResponse myLead = (AssignedApplicationResponse) getItem(position);

		if(myLead!= null){
			if(myLead.getApplicationName() != null && !myLead.getApplicationName().equals("") && !myLead.getApplicationName().equals("null")){
				// Names over 24 characters show their first 22 characters plus "...".
				if(myLead.getApplicationName().length() <= 24){
					holder.appName.setText(myLead.getApplicationName());
				}else{
					holder.appName.setText(myLead.getApplicationName().substring(0, 22)+"...");
				}
			}
			if(myLead.getApplicationNumber() != null && !myLead.getApplicationNumber().equals("") && !myLead.getApplicationNumber().equals("null")){
				holder.mAppNumber.setText(myLead.getApplicationNumber());
			}

			if(myLead.getApplicationStatus() != null && !myLead.getApplicationStatus().equals("") && !myLead.getApplicationStatus().equals("null")){
				holder.appStatus.setText(myLead.getApplicationStatus());
			}
		}

		// Rows alternate backgrounds: even positions use rounded_corner from com.solvavel.crop, and
		// odd positions use rounded_corner_odd.
		if ((position % 2) == 0) {
			holder.layout.setBackground(mContext.getResources().getDrawable(com.solvavel.crop.R.drawable.rounded_corner));
		} else {
			holder.layout.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_corner_odd));
		}
		return convertView;
		
	}

	public class ViewHolder{
		private LinearLayout layout;
		private CheckBox mCheckbox;
		private TextView mAppNumber;
		private TextView appName;
		private TextView appStatus;
	}

}
