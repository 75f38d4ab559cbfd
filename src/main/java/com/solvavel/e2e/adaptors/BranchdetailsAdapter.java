/*
 * Binds a list of BranchDetails into rows of the branchdetailsbody layout, showing each branch's
 * address, its fax and a name cut out of the address text. getView reuses row views through a
 * ViewHolder kept as the view's tag. The phone field of each row opens a maps query built from the
 * branch's latitude, longitude and address. Almost every step is wrapped in a catch, so bad data
 * clears a field instead of stopping the bind.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.activity.BranchdetailsActivity;
import com.solvavel.e2e.pojo.BranchDetails;
import com.solvavel.ensource_fe.R;

import java.util.List;

public class BranchdetailsAdapter extends BaseAdapter implements
		AdapterView.OnItemClickListener {
	private List<BranchDetails> branchList;
	/**
	 * Shared by all getView calls and overwritten on each one, so it holds the current row's views
	 * only during a single bind.
	 */
	private ViewHolder holder;
	private LayoutInflater inflater;
	private Context context;
	private final String TAG = "Branch Details";

	public class ViewHolder {
		private TextView addresstextview1;
		private TextView branchnametextview1;
		private TextView teltextview1, faxtextview1;
	}

	public BranchdetailsAdapter(Context context, List<BranchDetails> branchList) {
		this.context = context;
		this.branchList = branchList;

	}

	@Override
	public int getCount() {
		// A null list throws here and is reported as zero rows.
		try {
			return branchList.size();
		} catch (Exception e) {
			return 0;
		}
	}

	@Override
	public BranchDetails getItem(int position) {
		// A null list or an out-of-range position yields null instead of an exception.
		try {
			return (branchList.get(position));
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		try {
			BranchDetails item = branchList.get(pos);
			if (convertView == null) {
				holder = new ViewHolder();
				inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.branchdetailsbody, null);

				holder.branchnametextview1 = (TextView) convertView
						.findViewById(R.id.branchnametextview1);
				holder.addresstextview1 = (TextView) convertView
						.findViewById(R.id.addresstextview1);
				holder.faxtextview1 = (TextView) convertView
						.findViewById(R.id.faxtextview1);

				holder.teltextview1 = (TextView) convertView
						.findViewById(R.id.teltextview1);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.addresstextview1.setText(getItem(pos).getAddress());
			holder.faxtextview1.setText(getItem(pos).getFax());

			try {

				// Tapping the phone field opens the branch location in maps
				holder.teltextview1
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// The coordinates and address are read through getItem(pos) at
								// click time, so they reflect the list's content then, not at bind
								// time.
								String LAT = String.valueOf(getItem(pos)
										.getLat());
								String LNG = String
										.valueOf(getItem(pos).getLng());
								try {
									// For lat 12.5, lng 77.1 and address "X", the query becomes
									// "q=loc:12.5,77.1 (X)"; a failure to start the viewing
									// activity is swallowed.
									String uri = "http://maps.google.com/maps?q=loc:"
											+ LAT
											+ ","
											+ LNG
											+ " ("
											+ getItem(pos).getAddress() + ")";
									Intent intent = new Intent(
											Intent.ACTION_VIEW, Uri.parse(uri));
									context.startActivity(intent);

								} catch (Exception e) {

								}

							}
						});

			}

			catch (Exception e) {
				holder.teltextview1.setText("");

				Log.e(TAG, "error..", e);

			}

			try {

				// A missing branch name, the literal text "null" or an empty one clears the name
				// view instead of deriving a name from the address.
				if (getItem(pos).getBranchName() != null
						&& !getItem(pos).getBranchName().equals("null")
						&& !getItem(pos).getBranchName().equals("")) {

					try {
						// The branch type comes from the static BranchdetailsActivity.type, which
						// must be set before binding; a null type or a null address throws, and
						// the catch below clears the name.
						String addressString = getItem(pos).getAddress();
						// A positive limit keeps trailing empty fields: "A,B,C,D," splits into
						// five parts with the last one empty, so index length-2 gives "D" and
						// length-4 gives "B".
						String[] addressParts = addressString.split(",",
								addressString.length());
						// The shown name comes from the address, not from getBranchName. For
						// "A,B,C,D,E", "bylocation" and "pincode" show "B" (fourth from last) and
						// any other type shows "D". An address with fewer fields throws, and the
						// exception is caught with the name view cleared.
						if (BranchdetailsActivity.type
								.equalsIgnoreCase("bylocation")) {
							String branchName = getItem(pos).getBranchName();
							if (addressParts != null) {
								branchName = addressParts[addressParts.length - 4];
							}
							holder.branchnametextview1.setText(branchName);
						} else if (BranchdetailsActivity.type
								.equalsIgnoreCase("pincode")) {
							String branchName = addressParts[addressParts.length - 4];
							holder.branchnametextview1.setText(branchName);
						} else {
							String branchName = addressParts[addressParts.length - 2];
							holder.branchnametextview1.setText(branchName);
						}

					} catch (Exception e) {
						holder.branchnametextview1.setText("");
						e.printStackTrace();
					}

				} else {

					holder.branchnametextview1.setText("");

				}
			}

			catch (Exception e) {

				holder.branchnametextview1.setText("");

			}

			// Any exception not caught by an inner block drops through to return null for this
			// row.
			return convertView;

		} catch (Exception e) {
		}

		return null;

	}

	/**
	 * Does nothing; the phone field's own listener is the only click handling in this adapter.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

	}

}
