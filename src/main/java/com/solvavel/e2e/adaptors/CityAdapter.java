/*
 * Shows each City's description in a one-line spinnervalue row, reusing rows through a ViewHolder
 * stored as the view's tag, and lets callers remove an entry and refresh the list.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.City;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.ensource_fe.R;

import java.util.List;

public class CityAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ViewHolder holder;
	private List<City> data;
	private final Object mLock = new Object();
	private boolean mNotifyOnChange = true;

	public CityAdapter(Context context, List<City> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public City getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		City item = data.get(position);
		// A fresh holder is built on every call but replaced by the tagged one when a recycled row
		// arrives, so only newly inflated rows keep it.
		holder = new ViewHolder();
		if (convertView == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.spinnervalue, parent,
					false);
			holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A null entry leaves the row's text untouched, so a recycled row keeps whatever it showed
		// before.
		if (item != null) {

			holder.value.setText(item.getDescription());

			
		
		}
		return convertView;
	}

	private class ViewHolder {

		TextView value;

	}
	
	public void remove(GenericSpinnerData object) {
        // The removal runs under mLock, and because mNotifyOnChange is never changed it is always
        // followed by notifyDataSetChanged so the list redraws.
        synchronized (mLock) {
                if (data != null) {
                	data.remove(object);
                } else {
                	data.remove(object);
                }
        }
        if (mNotifyOnChange)
                notifyDataSetChanged();
	}

}
