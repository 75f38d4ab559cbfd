/*
 * Feeds a spinner with ProductPojo items, each row a single TextView holding the item's name.
 * Items come straight from the list given to the constructor, and getView inflates the
 * spinnervalue layout only for new rows, keeping its TextView in a ViewHolder tag for reuse.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.ProductPojo;
import com.solvavel.ensource_fe.R;

import java.util.List;

/**
 * The adapter class for product spinner.
 */
public class PojoProductSpinnerAdapter extends BaseAdapter {
    /**
     * Shared across getView calls and overwritten by each one, so it only reflects the row bound
     * last.
     */
    private ViewHolder holder;
    private LayoutInflater inflater;
    private List<ProductPojo> data;
    private Context context;

    public PojoProductSpinnerAdapter(Context context, List<ProductPojo> data) {
        this.context = context;
        this.data = data;

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ProductPojo getItem(int position) {

        return data.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ProductPojo productPojoObj = data.get(position);
        // This fresh holder is kept only when a new row is inflated; for a recycled row it is
        // replaced by the tagged one.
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
        // A null item writes nothing, so a recycled row keeps its old text.
        if (productPojoObj != null) {
            holder.value.setText(productPojoObj.getName());
        }

        return convertView;
    }

    public class ViewHolder {
        TextView value;
    }

}
