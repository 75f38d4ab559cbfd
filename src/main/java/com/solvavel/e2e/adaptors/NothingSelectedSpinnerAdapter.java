package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

/**
 * Wraps a spinner adapter and puts the given "nothing selected" layout at position 0. Position p
 * of the spinner shows item p - 1 of the wrapped adapter, and getItem(0) is null, so a spinner
 * still on the hint row returns null from getSelectedItem(). An empty wrapped adapter gives a
 * count of 0.
 */
public class NothingSelectedSpinnerAdapter implements SpinnerAdapter, ListAdapter {

	protected static final int EXTRA = 1;
	protected SpinnerAdapter adapter;
	protected Context context;
	protected int nothingSelectedLayout;
	protected LayoutInflater layoutInflater;

	public NothingSelectedSpinnerAdapter(SpinnerAdapter spinnerAdapter,
			int nothingSelectedLayout, Context context) {
		this.adapter = spinnerAdapter;
		this.context = context;
		this.nothingSelectedLayout = nothingSelectedLayout;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// The hint row is inflated fresh each time; it is never handed to the wrapped adapter
		// as a view to reuse.
		if (position == 0) {
			return layoutInflater.inflate(nothingSelectedLayout, parent, false);
		}
		return adapter.getView(position - EXTRA, null, parent);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// The hint row is an empty view in the drop down list, and it cannot be picked there.
		if (position == 0) {
			return new View(context);
		}
		return adapter.getDropDownView(position - EXTRA, null, parent);
	}

	@Override
	public int getCount() {
		int count = adapter.getCount();
		return count == 0 ? 0 : count + EXTRA;
	}

	@Override
	public Object getItem(int position) {
		return position == 0 ? null : adapter.getItem(position - EXTRA);
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public long getItemId(int position) {
		return position >= EXTRA ? adapter.getItemId(position - EXTRA) : position - EXTRA;
	}

	@Override
	public boolean hasStableIds() {
		return adapter.hasStableIds();
	}

	@Override
	public boolean isEmpty() {
		return adapter.isEmpty();
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		adapter.registerDataSetObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		adapter.unregisterDataSetObserver(observer);
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return position != 0;
	}

}
