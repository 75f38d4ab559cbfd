package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.State;
import com.solvavel.ensource_fe.R;

import java.util.List;

/**
 * Spinner adapter that shows one State name per row, using the spinnervalue layout.
 */
public class StateAdapter extends BaseAdapter {
	/**
	 * Private Variable: LayoutInflater
	 */
	private LayoutInflater inflater;
	/**
	 * Private Variable: List<State>
	 */
	 private List<State> data;
	/**
	 * Private Variable: Context
	 */
	private Context context;
	/**
	 * Private Variable: ViewHolder
	 */
	private ViewHolder holder;

	/**
	 * Held while remove changes the list.
	 */
	private final Object mLock = new Object();
	private boolean mNotifyOnChange = true;

	/**
	 * Public constructor to set the adapter data and context
	 * 
	 * @param context
	 *            from which the layout Inflater will be called
	 * @param data
	 *            which is used to set to the adapter
	 */
	public StateAdapter(Context context, List<State> data) {
		this.context = context;
		this.data = data;

	}

	/**
	 * @return : the size of data given to the constructor
	 */
	@Override
	public int getCount() {
		return data.size();
	}

	/**
	 * @param position
	 *            :for respective position
	 * 
	 * @return : the object of the data set for respective position
	 */
	@Override
	public State getItem(int position) {

		return data.get(position);
	}

	/**
	 * @param position
	 *            : The position of the item within the adapter's data set
	 * 
	 * @return : Get the row id associated with the specified position in the
	 *         list.
	 */
	@Override
	public long getItemId(int position) {

		return position;
	}

	/**
	 * Inflates the row view if needed and shows the state name for the
	 * current position
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		State state = data.get(position);
		// A new holder is made on every call, but on reuse it is replaced by the one stored in the
		// row's tag.
		holder = new ViewHolder();
		if (convertView == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater
					.inflate(R.layout.spinnervalue, parent, false);
			holder.value = (TextView) convertView
					.findViewById(R.id.spinnerValue);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (state != null) {
			holder.value.setText(state.getName());
		}

		return convertView;
	}

	/**
	 * Holds the views of a spinner row
	 */
	private class ViewHolder {
		TextView value;
	}

	/**
	 * Takes any object: List.remove matches by equals, so only an element equal to the argument is
	 * removed, and only the first one. The list is the caller's, so the caller's copy shrinks too.
	 * Views are refreshed afterwards while mNotifyOnChange is true.
	 */
	public void remove(GenericSpinnerData object) {
		synchronized (mLock) 
		{
			if (data != null) {
				data.remove(object);
			} else {
				data.remove(object);
			}
		}
		if (mNotifyOnChange)
			notifyDataSetChanged();
	}

}
