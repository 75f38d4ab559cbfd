/*
 * Shows a list of GridItems in a RecyclerView, one home_item cell each, with an icon resource, a
 * label and, for the cell at index 6 only, a count badge. The caller passes the list and may
 * register an ItemClickListener, and taps on a cell's layout are forwarded with the cell's adapter
 * position. The list reference is kept as given and read on every bind and count, so it must not
 * be emptied below a bound position without notifying the adapter.
 */
package com.solvavel.e2e.activity.converts.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.ensource_fe.R;

import java.util.List;

public class HomeGridRecyclerAdapter extends RecyclerView.Adapter<HomeGridRecyclerAdapter.ViewHolder> {

    private List<GridItems> list;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    private Context context;

    // data is passed into the constructor
    public HomeGridRecyclerAdapter(Context context, List<GridItems> list ) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.home_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.image.setImageResource(list.get(position).getImage());
        holder.text.setText(list.get(position).getText());

        // Only index 6 gets the badge; a list of 9 items, for example, shows a count on its
        // seventh cell alone.
        if (position == 6) {
            holder.showCounts.setVisibility(View.VISIBLE);
            holder.textCounts.setText(String.valueOf(list.get(position).getCount()));
        } else {
            // Holders are recycled, so the badge must be hidden explicitly here or a holder that
            // once showed it at index 6 would keep it for another cell.
            holder.showCounts.setVisibility(View.GONE);
        }

    }

    // total number of rows
    @Override
    public int getItemCount() {
        return list.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout layout, showCounts;
        private ImageView image;
        private CustomTextView text, textCounts;

        public ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            image = itemView.findViewById(R.id.img_item);
            text = itemView.findViewById(R.id.tv_text);
            showCounts = itemView.findViewById(R.id.badge_counts_layout);
            textCounts = itemView.findViewById(R.id.countTextView);
            layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, taps are ignored; getAdapterPosition gives the position at
            // click time, which can be NO_POSITION during a pending layout change.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }


    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // implemented to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * Package-private lookup by position; an index outside the list throws, as List.get does.
     */
    GridItems getItem(int id) {
        return list.get(id);
    }

    /**
     * Holder for one cell: image is a drawable resource id passed to setImageResource, and count
     * is shown only for the cell at index 6.
     */
    public static class GridItems {
        private int count;
        private int image;
        private String text;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getImage() {
            return image;
        }

        public void setImage(int image) {
            this.image = image;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
