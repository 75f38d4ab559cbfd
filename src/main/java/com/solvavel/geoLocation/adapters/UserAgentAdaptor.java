/*
 * Fills spinner rows with one line per UserAgent, combining the agent's name and email id. It uses
 * its own row layout, useragentspinnerlayout, and reuses rows through a ViewHolder kept as the
 * view's tag.
 */
package com.solvavel.geoLocation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ensource_fe.R;
import com.solvavel.geoLocation.pojo.UserAgent;

import java.util.List;

public class UserAgentAdaptor extends BaseAdapter {
    private Context context;
    private ViewHolder holder = null;
    private LayoutInflater inflater;
    private List<UserAgent> data;

    public UserAgentAdaptor(Context context, List<UserAgent> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public UserAgent getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so an id refers to a slot in the list, not to an agent.
        return position;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {

        UserAgent getdata = data.get(pos);
        holder = new ViewHolder();
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout differs from the other spinner adapters, but it must still contain a
            // TextView with id spinnerValue, or the holder's field stays null.
            convertView = inflater.inflate(R.layout.useragentspinnerlayout, parent, false);

            holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (getdata != null) {
            // String concatenation renders null as "null", so a name of "Field" with no email id
            // shows as "Field(null)". A null item leaves the previous text in place.
            holder.value.setText(getdata.getName()+"("+getdata.getEmailId()+")");
        }
        return convertView;
    }

    public class ViewHolder {
        TextView value;
    }

}
