/*
 * Lists contacts in rows of contacts_row_item_layout showing the name, product and subproduct,
 * with phone, map and message icons whose touches go to the hosting fragment. Rows are reused
 * through a ViewHolder stored as the view's tag. The fragment passed in must implement
 * View.OnTouchListener, since getView casts it on every bind and a fragment that does not
 * implement it throws ClassCastException there.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavel.e2e.pojo.Contact;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;
import java.util.List;

public class ContactsAdapter extends BaseAdapter {

	private List<Contact> mContactList;
	private Context mContext;
	private LayoutInflater mInflater;
	private Fragment fragment;
	private ArrayList<Contact> mSearchContactList;
	private ViewHolder mViewHolder;

	public ContactsAdapter(Context context, List<Contact> contactList,
			Fragment fragment) {
		this.fragment = fragment;
		this.mContext = context;
		this.mContactList = contactList;
		mSearchContactList = new ArrayList<Contact>();

		// Keeps a separate copy of the starting contacts, so later additions or removals in the
		// given list do not change mSearchContactList.
		mSearchContactList.addAll(mContactList);

	}

	@Override
	public int getCount() {

		return mContactList.size();
	}

	@Override
	public Object getItem(int position) {
		return mContactList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Contact contact = mContactList.get(position);
		// Replaced by the tagged holder when the row is recycled; a new holder is kept only for
		// newly inflated rows.
		mViewHolder = new ViewHolder();
		if (convertView == null) {
			mInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.contacts_row_item_layout,
					parent, false);
			mViewHolder.mContactNameTV = (TextView) convertView
					.findViewById(R.id.namerowItem);
			mViewHolder.mProductTV = (TextView) convertView
					.findViewById(R.id.productrowItem);

			mViewHolder.mSubProductTV = (TextView) convertView
					.findViewById(R.id.subproductrowItem);

			mViewHolder.mPhoneImage = (ImageView) convertView
					.findViewById(R.id.phoneImage);
			mViewHolder.mMapImage = (ImageView) convertView
					.findViewById(R.id.temp_map);
			mViewHolder.mMessageImage = (ImageView) convertView
					.findViewById(R.id.temp_message);

			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}

		// Text is written only for a non-null contact; a recycled row bound to a null contact
		// keeps its earlier text.
		if (contact != null) {
			System.out.println(contact + "InAdpater");
			mViewHolder.mContactNameTV.setText(contact.getName());
			mViewHolder.mProductTV.setText(contact.getProductName());
			mViewHolder.mSubProductTV.setText(contact.getSubproductName());
		}
		// The hosting fragment handles touches on the row's action icons
		mViewHolder.mMapImage.setFocusable(false);
		// One fragment listener serves all three icons, so it has to tell them apart by the view
		// it receives.
		mViewHolder.mMapImage.setOnTouchListener((View.OnTouchListener) fragment);
		mViewHolder.mMessageImage.setOnTouchListener((View.OnTouchListener) fragment);
		mViewHolder.mPhoneImage.setOnTouchListener((View.OnTouchListener) fragment);
		return convertView;
	}

	private class ViewHolder {
		private TextView mContactNameTV, mMobNumTV, mProductTV, mSubProductTV;
		private ImageView mPhoneImage, mMapImage, mMessageImage;
	}
}
