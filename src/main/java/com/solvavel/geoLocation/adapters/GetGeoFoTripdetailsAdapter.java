/*
 * Fills spinner rows with the name of each TripDetails in the given list. Each row is inflated
 * once from spinnervalue and then reused through a ViewHolder kept as the view's tag. getItem
 * returns the full TripDetails for a position.
 */
package com.solvavel.geoLocation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ensource_fe.R;
import com.solvavel.geoLocation.pojo.TripDetails;

import java.util.List;

public class GetGeoFoTripdetailsAdapter   extends BaseAdapter {

    private Context context;
    private ViewHolder holder = null;
    private LayoutInflater inflater;
    private List<TripDetails> data;

    public GetGeoFoTripdetailsAdapter(Context context, List<TripDetails> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return this.data.size();
    }

    @Override
    public TripDetails getItem(int position) {
        return this.data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it follows the list order and not the trip.
        return position;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        TripDetails getdata = this.data.get(pos);
        holder = new ViewHolder();
        // Passing the parent with false lets the parent supply layout params without attaching the
        // row, because the adapter view attaches it itself.
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinnervalue, parent, false);

            holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // When the item is null, a reused row keeps its previous text.
        if (getdata != null) {
            holder.value.setText(getdata.getName());
        }
        return convertView;
    }

    private class ViewHolder {
        TextView value;
    }

}
