/*
 * Shows a list of geo-tagged points, one row per GeoLocationResultPojo, with the point's name,
 * date, tagging time and distance. The constructor keeps the caller's list by reference, so
 * changes the caller makes to that list appear once the adapter view is told to refresh. getView
 * reuses rows through a ViewHolder stored as the row's tag, and it alternates each row's
 * background by position.
 */
package com.solvavel.geoLocation.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ensource_fe.R;
import com.solvavel.geoLocation.pojo.GeoLocationResultPojo;

import java.util.ArrayList;

public class GeoLocationDistanceAdapter extends BaseAdapter {
    private final String TAG = "GeoLocationDistance";
    private Context context;
    private char value = 'A';
    private ArrayList<GeoLocationResultPojo> myDistanceListDetails=new ArrayList<GeoLocationResultPojo>();
    private int[] colors = new int[] { Color.parseColor("#ffffff"), Color.parseColor("#f5f8fc") };
    private ViewHolder holder;

    public GeoLocationDistanceAdapter(Context context, ArrayList<GeoLocationResultPojo> myDistanceListDetails) {
        this.context=context;
        this.myDistanceListDetails=myDistanceListDetails;
    }
    @Override
    public int getCount() {
        return myDistanceListDetails.size();
    }

    @Override
    public GeoLocationResultPojo getItem(int position) {
        return myDistanceListDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so an id is not tied to an item once the list changes.
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        System.out.println("pos:=>"+myDistanceListDetails.get(0));
        final GeoLocationResultPojo myModel = myDistanceListDetails.get(position);
        holder = new ViewHolder();
        // A new row is inflated only when no recycled view is offered. Its four TextView lookups
        // are cached in the holder, which is set as the view's tag, so later reuse skips
        // findViewById.
        if(convertView == null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.geotagging_distance_list_view, null);
            holder.locationTv = (TextView) convertView.findViewById(R.id.geoLocationTv);
            holder.dateTv =  (TextView) convertView.findViewById(R.id.geoDateTv);
            holder.timeTv =  (TextView)convertView.findViewById(R.id.geoTimeTV);
            holder.distanceTv =  (TextView)convertView.findViewById(R.id.geoDistanceTv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null item leaves a reused row showing the text of whatever item it last displayed.
        if (myModel != null) {
            // The location name gets a prefix, so a name of "3" shows as "Point 3".
            holder.locationTv.setText("Point " + myModel.getLocationName());
            holder.dateTv.setText(myModel.getDate());
            holder.timeTv.setText(myModel.getTimeOfGeoTagging());
            holder.distanceTv.setText(myModel.getDistance());
        }
        // The background is set on every call, not only when a row is inflated, because a recycled
        // row keeps the background of its former position. Positions 0, 2 and 4 get
        // rounded_corner, and positions 1, 3 and 5 get rounded_corner_odd.
        if (position % 2 == 0) {
            convertView.setBackground(context.getResources().getDrawable(com.solvavel.crop.R.drawable.rounded_corner));
        } else {
            convertView.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_odd));
        }
        return convertView;
    }

    public class ViewHolder{
        private TextView locationTv;
        private TextView dateTv;
        private TextView timeTv;
        private TextView distanceTv;
    }
}
