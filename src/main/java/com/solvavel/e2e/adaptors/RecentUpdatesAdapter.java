/*
 * Binds recent lead updates to rows showing a lead's first name and product, plus phone and map
 * icons. The context passed in must be a MyLeadsRecentUpdatesActivity: getView casts it and
 * registers it as the touch listener for both icons on every row, so the activity handles those
 * touches. Rows are recycled through a ViewHolder tag and shaded alternately by position.
 */
package com.solvavel.e2e.adaptors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavel.e2e.activity.MyLeadsRecentUpdatesActivity;
import com.solvavel.e2e.pojo.RecentUpdate;
import com.solvavel.ensource_fe.R;

import java.util.List;

/**
 * The adapter class for my leads recent updates list view.
 */
public class RecentUpdatesAdapter extends BaseAdapter
{
	private LayoutInflater layoutInflater;
	private List<RecentUpdate> list;
	Context context;
	
	public RecentUpdatesAdapter(Context context,List<RecentUpdate> list)
	{
		this.list = list;
		this.context=context;
		layoutInflater = LayoutInflater.from(context);
	}

	
	@Override
	public int getCount()
	{
		return list.size();
	}

	@Override
	public Object getItem(int position)
	{
		return list.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}
	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		if (convertView == null) 
		{
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.recent_updates_row,null);
			holder.leadNameTV = (TextView) convertView.findViewById(R.id.leadNameTV);
			holder.productNameTV = (TextView) convertView.findViewById(R.id.productNameTV);
			holder.phoneIV=(ImageView)convertView.findViewById(R.id.phoneIV);
			holder.mapIV=(ImageView)convertView.findViewById(R.id.mapIV);
			convertView.setTag(holder);

		} else 
		{
			holder = (ViewHolder) convertView.getTag();
		}

		RecentUpdate recentUpdate=(RecentUpdate)getItem(position);
		if(recentUpdate!=null)
		{
			// Null, empty and the literal text "null" all count as missing and show an empty name.
			if(recentUpdate.getFirstName()!=null&&!recentUpdate.getFirstName().equals("")&&!recentUpdate.getFirstName().equals("null"))
			{
				holder.leadNameTV.setText(recentUpdate.getFirstName());
			}
			else
			{
				holder.leadNameTV.setText("");
			}
			
			// The product name follows the same rule: null, "" or "null" shows as empty.
			if(recentUpdate.getProduct()!=null&&!recentUpdate.getProduct().equals("")&&!recentUpdate.getProduct().equals("null"))
			{
				holder.productNameTV.setText(recentUpdate.getProduct());
			}
			else
			{
				holder.productNameTV.setText("");
			}
			holder.phoneIV=(ImageView)convertView.findViewById(R.id.phoneIV);
			holder.mapIV=(ImageView)convertView.findViewById(R.id.mapIV);
		
		}
		if (position % 2 == 0) 
		{
			convertView.setBackground(context.getResources().getDrawable(
					com.solvavel.crop.R.drawable.rounded_corner));
		} else 
		{
			convertView.setBackground(context.getResources().getDrawable(
					R.drawable.rounded_corner_odd));
		}
		// The cast throws ClassCastException if the adapter was built with any other context;
		// listeners are set on each bind, so recycled rows stay wired.
		holder.mapIV.setOnTouchListener((MyLeadsRecentUpdatesActivity)context);
		holder.phoneIV.setOnTouchListener((MyLeadsRecentUpdatesActivity)context);
		return convertView;
	}

	/**
	 * Caches a row's two text views and two icons so rebinding needs no lookups.
	 */
	public class ViewHolder 
	{

		private TextView leadNameTV,productNameTV;
		private ImageView phoneIV,mapIV;

	}
}
