/*
 * Shows the name of each DispositionCodePojo in a one-line spinnervalue row, reusing rows through
 * a ViewHolder kept as the view's tag.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.DispositionCodePojo;
import com.solvavel.ensource_fe.R;

import java.util.List;

public class DispostionCodeAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ViewHolder holder;
	private List<DispositionCodePojo> data;

	public DispostionCodeAdapter(Context context, List<DispositionCodePojo> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		// The list is read live, so changes to it appear after notifyDataSetChanged; a null list
		// throws here.
		return data.size();
	}

	@Override
	public DispositionCodePojo getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		DispositionCodePojo item = data.get(position);
		// Kept only for newly inflated rows; recycled rows swap in their tagged holder.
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
		// A null entry skips setText, so a recycled row keeps its previous name.
		if (item != null) {

			holder.value.setText(item.getName());

			
		
		}
		return convertView;
	}

	public class ViewHolder {

		TextView value;

	}

}
