package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter class for sub product spinner.
 */
public class SubProductSpinnerAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ViewHolder holder;
    /**
     * This empty default is replaced by the constructor argument, so data is whatever the caller
     * passed.
     */
    private List<SubProduct> data = new ArrayList<SubProduct>();
    private Context context;

    /**
     * Initializes the data and context
     */
    public SubProductSpinnerAdapter(Context context, List<SubProduct> data) {
        this.context = context;
        // Kept by reference, not copied; the caller's later changes show after
        // notifyDataSetChanged.
        this.data = data;
    }

    /**
     * @return the list size
     */
    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * @param position
     *            the position
     * 
     * @return the item
     */
    @Override
    public SubProduct getItem(int position) {

        return data.get(position);
    }

    /**
     * @param position
     *            the position
     * 
     * @return the item id
     */
    @Override
    public long getItemId(int position) {

        // Ids are positions, so they change when items move.
        return position;
    }

    /**
     * used to manage the position of the value within the spinner
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SubProduct subProductObj = data.get(position);
        // A new holder is made on every call, but on reuse it is replaced by the one stored in the
        // row's tag.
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
        if (subProductObj != null) {
            // The spinner row shows only the sub product name.
            holder.value.setText(subProductObj.getName());
        }

        return convertView;
    }

    private class ViewHolder {
        TextView value;
    }

}
