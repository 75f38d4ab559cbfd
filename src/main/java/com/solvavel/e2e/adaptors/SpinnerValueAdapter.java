package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ensource_fe.R;

import java.util.List;

/**
 * Spinner adapter that shows one text of each entry in the spinnervalue layout; the subclass
 * says which text. A null entry leaves the row's text as it was.
 */
public abstract class SpinnerValueAdapter<T> extends BaseAdapter {

	private Context context;
	private List<T> data;

	protected SpinnerValueAdapter(Context context, List<T> data) {
		this.context = context;
		this.data = data;
	}

	/** The text shown for the entry. */
	protected abstract String label(T item);

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public T getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		T item = data.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.spinnervalue, parent, false);
		}
		if (item != null) {
			((TextView) convertView.findViewById(R.id.spinnerValue)).setText(label(item));
		}
		return convertView;
	}

}
