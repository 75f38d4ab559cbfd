/*
 * Lists product programs with program, product and sub-product names, a shortened description and
 * validity dates, and opens a details screen when a row's view-details text is tapped. Two lists
 * are kept: the displayed list, which is the caller's own list object, and a copy of it taken at
 * construction that filter searches. filter empties the displayed list, refills it with matches
 * from the copy and notifies the view, so getCount and getView read the current filtered result.
 * Because the displayed list is the caller's object, filtering changes that list for the caller
 * too.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvavel.e2e.activity.ProductProgramDetailsShareActivity;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.pojo.ProductProgramPojo;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The adapter class for product program list view.
 */
public class ProductProgramAdapter extends BaseAdapter {

    private static final String TAG = "Product Program Adapter";

    private ViewHolder mViewHolder;
    private LayoutInflater mInflater;
    private List<ProductProgramPojo> mProductProgramList;
    private ArrayList<ProductProgramPojo> mSearchProgramList;
    private Context mContext;
    private int colors[] = {Color.parseColor("#e9e4e1"),
            Color.parseColor("#fcf7f4")};
    /**
     * Extra key under which the chosen program travels as JSON to
     * ProductProgramDetailsShareActivity; the receiver must read the same key.
     */
    String SELECTED_PRODUCT_PROGRAM = "selectedProductProgram";

    public ProductProgramAdapter(Context context,
            List<ProductProgramPojo> data) {
        this.mContext = context;
        this.mProductProgramList = data;
        // The copy is taken once, so items added to the caller's list afterwards are not
        // searchable and are removed by the next filter call.
        mSearchProgramList = new ArrayList<ProductProgramPojo>();
        mSearchProgramList.addAll(mProductProgramList);
    }

    @Override
    public int getCount() {
        return mProductProgramList.size();
    }

    @Override
    public Object getItem(int position) {
        return mProductProgramList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Final so the anonymous click listener can capture it; the listener is set again on every
        // bind, so a recycled row always sends its current program.
        final ProductProgramPojo productProgramPojoObject = mProductProgramList
                .get(position);
        mViewHolder = new ViewHolder();
        if (convertView == null) {
            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.product_program_row_item, parent, false);
            mViewHolder.mProgramNameTV = (TextView) convertView
                    .findViewById(R.id.programNameTV);
            mViewHolder.mProductNameTV = (TextView) convertView.findViewById(R.id.productNameTV);
            mViewHolder.mSubProductNameTV = (TextView) convertView
                    .findViewById(R.id.subProductNameTV);
            mViewHolder.mProductDiscriptionTV = (TextView) convertView
                    .findViewById(R.id.programDiscriptionTV);
            mViewHolder.mValidityPeriodFromTV = (TextView) convertView
                    .findViewById(R.id.validityFromTV);
            mViewHolder.mValidityPeriodToTV = (TextView) convertView
                    .findViewById(R.id.validityToTV);
            mViewHolder.mViewDetails = (TextView) convertView
                    .findViewById(R.id.viewDetails);

            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        if (productProgramPojoObject != null) {
            mViewHolder.mProgramNameTV.setText("Program Name : "+firstLetterCaps(productProgramPojoObject
                    .getProgramName()));
            mViewHolder.mProductNameTV.setText("Product Name : "+firstLetterCaps(productProgramPojoObject
                    .getProductName()));
            // Descriptions are cut to their first 30 characters plus "..."; for a shorter one, say
            // 12 characters, substring(0, 30) throws and the catch shows the whole text instead.
            try {
                mViewHolder.mProductDiscriptionTV
                .setText("Description : "+productProgramPojoObject
                        .getDescription().substring(0, 30) + "...");
            } catch (Exception e) {
                mViewHolder.mProductDiscriptionTV
                .setText("Description : "+productProgramPojoObject
                        .getDescription());
            }
            
            // A null or empty sub-product name blanks the view so a recycled row does not show the
            // previous program's value.
            if(!TextUtils.isEmpty(productProgramPojoObject.getSubProductName())){
            	mViewHolder.mSubProductNameTV
                .setText("Sub Product Name : "+firstLetterCaps(productProgramPojoObject
                        .getSubProductName()));
            } else {
                mViewHolder.mSubProductNameTV.setText("");
            }
            mViewHolder.mValidityPeriodFromTV.setText(DateHelper
            		.dateFormaterInClinet(productProgramPojoObject.getValidFrom()));
            mViewHolder.mValidityPeriodToTV.setText(DateHelper
            		.dateFormaterInClinet(productProgramPojoObject.getValidTo()));
        }
        // Even positions use rounded_corner and odd ones rounded_corner_odd, giving alternating
        // row shading.
        if (position % 2 == 0) {
            convertView.setBackground(mContext.getResources().getDrawable(
                    com.solvavel.crop.R.drawable.rounded_corner));
        } else {
            convertView.setBackground(mContext.getResources().getDrawable(
                    R.drawable.rounded_corner_odd));
        }
        // On tap the program is serialised to JSON with Gson and the details activity is started
        // from the adapter's context.
        mViewHolder.mViewDetails.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (productProgramPojoObject != null) {
                    Gson gson = new Gson();
                    String programJson = gson.toJson(productProgramPojoObject);
                    Intent mIntent = new Intent(mContext,
                            ProductProgramDetailsShareActivity.class);
                    mIntent.putExtra(SELECTED_PRODUCT_PROGRAM, programJson);
                    mContext.startActivity(mIntent);
                }

            }
        });

        return convertView;

    }

    /**
     * This method will filter the programs by program or product name.
     *
     * @param searchTerm
     */
    public void filter(String searchTerm) {
        // Both the term and each name are lower-cased with the default locale, so matching ignores
        // case, e.g. "home" matches "Home Loan".
        searchTerm = searchTerm.toLowerCase(Locale.getDefault());
        mProductProgramList.clear();
        // An empty term restores every item from the copy in its original order.
        if (searchTerm.length() == 0) {
            mProductProgramList.addAll(mSearchProgramList);

        } else {
            for (ProductProgramPojo mProductPojo : mSearchProgramList) {
                // An item matches when the term appears in its program name or in its product
                // name; each item is added at most once, and both names must be non-null.
                if (mProductPojo.getProgramName().toLowerCase(Locale.getDefault())
                        .contains(searchTerm)|| mProductPojo.getProductName().toLowerCase(Locale.getDefault())
                        .contains(searchTerm)
                        ) {

                	
                	mProductProgramList.add(mProductPojo);
                	
                }
            	
            }
        }
        // Without this notification the list view would keep drawing the old rows and count.
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView mProgramNameTV, mProductNameTV,
                mProductDiscriptionTV, mValidityPeriodFromTV, mSubProductNameTV,mValidityPeriodToTV,mViewDetails;
    }
    
    /**
     * Upper-cases the first character and keeps the rest, e.g. "home loan" becomes "Home loan".
     * For null or "" the substring call throws, the exception is swallowed and the input is
     * returned as given.
     */
    public static String firstLetterCaps(String data)
    {
      try
      {
        String firstLetter = data.substring(0,1).toUpperCase();
        String restLetters = data.substring(1,data.length());
        data = firstLetter + restLetters;

      }  
      catch(Exception e)
      {}
      return data;
    }

}
