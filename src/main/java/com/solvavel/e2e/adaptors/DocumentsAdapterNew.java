/*
 * Shows one button per PreviewDocProfile, labelled from its profile identification type id,
 * reusing rows through a ViewHolder kept as the view's tag.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.solvavel.e2e.pojo.PreviewDocProfile;
import com.solvavel.ensource_fe.R;

import java.util.List;

public class DocumentsAdapterNew extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ViewHolder holder;
	private List<PreviewDocProfile> data;

	public DocumentsAdapterNew(Context context, List<PreviewDocProfile> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		// A null list throws here; an empty one shows no buttons.
		return data.size();
	}

	@Override
	public PreviewDocProfile getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final PreviewDocProfile item = data.get(position);
		// Kept only for newly inflated rows; recycled rows use their tagged holder.
		holder = new ViewHolder();
		if (convertView == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.documents_row, parent,
					false);
			holder.value = (Button) convertView.findViewById(R.id.buttonId);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A null profile leaves the button's previous label in place.
		if (item != null) {

			holder.value.setText(item.getProfileIdentificationTypeId());

		}

		// The listener does nothing, so a tap is taken by the button and triggers no action.
		holder.value.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		return convertView;
	}

	private class ViewHolder {

		Button value;

	}

}
