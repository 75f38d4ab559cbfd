/*
 * Binds CropOption entries to rows inflated from crop_selector, showing each entry's icon and
 * title. Rows are reused through a ViewHolder kept as the row's tag.
 */
package com.solvavel.commons.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavel.commons.pojo.CropOption;
import com.solvavel.ensource_fe.R;

import java.util.List;

/**
 * Rows of the "Select app to crop image." chooser: each crop application's icon and title. The
 * caller starts the chosen option's appIntent itself, by the row position.
 */
public class CropOptionAdapter extends ArrayAdapter<CropOption> {
	/**
	 * The same list given to the superclass; getView reads it directly by position.
	 */
	private List<CropOption> options;
	private LayoutInflater inflater;

	public CropOptionAdapter(Context context, List<CropOption> options) {
		super(context, R.layout.crop_selector, options);
		this.options = options;
		inflater = LayoutInflater.from(context);
	}

	private static class ViewHolder {
		ImageView icon;
		TextView name;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row has its views looked up once, and a reused row takes them from its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.crop_selector, parent, false);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CropOption item = options.get(position);
		// A null entry leaves a reused row showing the previous entry's icon and title.
		if (item != null) {
			holder.icon.setImageDrawable(item.icon);
			holder.name.setText(item.title);
		}
		return convertView;
	}

}
