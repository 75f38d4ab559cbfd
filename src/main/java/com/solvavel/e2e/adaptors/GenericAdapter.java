/*
 * Adapts a list of GenericSpinnerData into rows that each show the item's name, as used by a
 * spinner or list. getView reuses recycled rows through a holder kept in the view tag, and remove
 * deletes an item from the shared list before refreshing the view.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.ensource_fe.R;

import java.util.List;

public class GenericAdapter extends BaseAdapter{
	private Context context;
	private List<GenericSpinnerData> data ;
	private LayoutInflater inflater;
	private ViewHolder holder;
	private final Object mLock = new Object();
	
	private boolean mNotifyOnChange = true;
	public GenericAdapter(Context context, List<GenericSpinnerData> data) {
		this.context = context;
		// The list is kept by reference, so items removed through remove also disappear from the
		// caller's list.
		this.data = data;
	}
	
	@Override
	public int getCount() {
		
		return data.size();
	}

	@Override
	public GenericSpinnerData getItem(int position) {
		
		return this.data.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GenericSpinnerData data = this.data.get(position);
		holder = new ViewHolder();
		
		if(convertView == null){
		inflater = (LayoutInflater)  context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing the parent with false gives the row the parent's layout params without adding it
		// to the parent, which the adapter's caller does itself.
		convertView = inflater.inflate(R.layout.spinnervalue, parent, false);
		holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);
		convertView.setTag(holder);
		}else{
			holder =(ViewHolder)convertView.getTag();
		}
		if(data != null){
			holder.value.setText(data.getName());
		}
		
		return convertView;
	}
	
	public void remove(GenericSpinnerData _object) {
        // The list change happens while holding mLock, so two remove calls on different threads do
        // not change the list at the same time.
        synchronized (mLock) {
            if (data != null) {
            	data.remove(_object);
            } else {
            	data.remove(_object);
            }
        }
        // mNotifyOnChange starts true and is not changed in this class, so each remove refreshes
        // the view.
        if (mNotifyOnChange) notifyDataSetChanged();
    }
	
	private class ViewHolder{
		TextView value;
	}

}
