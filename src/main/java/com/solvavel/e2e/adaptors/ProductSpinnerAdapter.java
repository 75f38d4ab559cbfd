/*
 * Shows Product names in a spinner, one TextView per row from the spinnervalue layout. Positions
 * map one to one onto indexes of the caller's list, which is read directly, and a row view once
 * inflated carries its ViewHolder as a tag so later binds only reset the text.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.Product;
import com.solvavel.ensource_fe.R;

import java.util.List;

/**
 * The adapter class for product spinner.
 */
public class ProductSpinnerAdapter extends BaseAdapter {
    private ViewHolder holder;
    private LayoutInflater inflater;
    private List<Product> data;
    private Context context;

    public ProductSpinnerAdapter(Context context, List<Product> data) {
        this.context = context;
        this.data = data;

    }

    @Override
    public int getCount() {
        // Reads the caller's list each time, so its current size is always reported.
        return data.size();
    }

    @Override
    public Product getItem(int position) {

        return data.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Fetched before the row is prepared; a position outside the list throws
        // IndexOutOfBoundsException here.
        Product productObj = data.get(position);
        holder = new ViewHolder();
        if (convertView == null) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinnervalue, parent, false);
            holder.value = (TextView) convertView
                    .findViewById(R.id.spinnerValue);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // When the item is null nothing is written, so a recycled row keeps whatever name it
        // showed before.
        if (productObj != null) {
            holder.value.setText(productObj.getName());
        }

        return convertView;
    }

    public class ViewHolder {
        TextView value;
    }

}
