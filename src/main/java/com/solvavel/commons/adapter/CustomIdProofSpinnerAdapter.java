/*
 * Adapts a list of IdProofDocuments to a spinner, showing each item's custom id in one TextView
 * inflated from the spinnervalue layout. getView inflates a row only when no recycled view is
 * passed in. It caches the TextView in a ViewHolder stored as the view's tag, so recycled rows
 * skip the lookup. The list is stored by reference, not copied, so count and items always reflect
 * its current contents.
 */
package com.solvavel.commons.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.commons.pojo.IdProofDocuments;
import com.solvavel.ensource_fe.R;

import java.util.List;

public class CustomIdProofSpinnerAdapter extends
		BaseAdapter{
	private Context context;
	private List<IdProofDocuments> data;
	private LayoutInflater inflater;
	private ViewHolder holder;
	public CustomIdProofSpinnerAdapter(Context context,
			List<IdProofDocuments> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public IdProofDocuments getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id, so an id matches the same document only while the
		// list order is unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final IdProofDocuments item = data.get(position);
		// On the recycled path this fresh holder is thrown away and replaced by the one kept in
		// the view's tag.
		holder = new ViewHolder();
		if (convertView == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.spinnervalue, parent, false);
			holder.value=(TextView)convertView.findViewById(R.id.spinnerValue);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.value.setText(item.getCustomId());
		return convertView;
	}
	private class ViewHolder {
		TextView value;
	}
}
