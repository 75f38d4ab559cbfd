/*
 * Adapts a list of Options to single-text rows from the spinnervalue layout, showing each option's
 * value. getView inflates a row only when none is recycled; otherwise it reads the ViewHolder back
 * from the row's tag.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.Options;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;

public class UmeedGenericAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Reassigned on each getView call, so it refers only to the row being bound.
	 */
	private ViewHolder holder;
	private ArrayList<Options> data;
	private final Object mLock = new Object();
	private boolean mNotifyOnChange = true;
	private Context context;

	public UmeedGenericAdapter(Context context, ArrayList<Options> objects) {
		this.context = context;
		data = objects;
	}

	public int getCount() {
		return data.size();
	}

	public Options getItem(int position) {
		return data.get(position);
	}

	private class ViewHolder {
		TextView value;

	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		Options option = data.get(position);
		// This new holder is kept only for a newly inflated row; a recycled row replaces it with
		// the one in its tag.
		holder = new ViewHolder();
		if (view == null) {
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.spinnervalue, parent, false);
			holder.value = (TextView) view.findViewById(R.id.spinnerValue);
			view.setTag(holder);
		} else {

			holder = (ViewHolder) view.getTag();
		}
		// A null entry skips setText, so a recycled row keeps the text it showed before.
		if (option != null) {
			holder.value.setText(option.getValue());
		}
		return view;
	}

}
