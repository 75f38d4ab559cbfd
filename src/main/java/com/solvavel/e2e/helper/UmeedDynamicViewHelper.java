/*
 * Adds label and input rows to a given LinearLayout from three parallel lists, where index i of
 * each list belongs to the same row. Each label is given a font loaded from assets and a
 * dimension-based text size. A label whose field is required is wrapped in a horizontal row with a
 * red asterisk. The matching input is then added, with a background drawable for EditText and
 * Spinner. Nothing is built unless all three lists are non-null and equal in size, and a failure
 * in one row is logged while the loop goes on to the next.
 */
package com.solvavel.e2e.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.ensource_fe.R;

import java.util.List;

public class UmeedDynamicViewHelper {

	private static final int GET_UNIQUE_ID = 2790;

	/**
	 * TAG is only used as the log tag for row errors; views are appended after whatever
	 * linearLayout already holds.
	 */
	public static void creatingDynamicViews(String TAG, Context context,
			LinearLayout linearLayout, List<TextView> textViews,
			List<Object> viewInputsList, List<CustomField> fieldsList)
	{
		
		if (textViews != null && viewInputsList != null && fieldsList != null) 
		{
			int sizeOfTextViews = textViews.size();
			int sizeOfViewInputs = viewInputsList.size();
			int sizeOfFieldsList = fieldsList.size();

			// only build views when all lists have the same size
			if (sizeOfViewInputs == sizeOfTextViews
					&& sizeOfFieldsList == sizeOfTextViews) 
			{
				// Each iteration adds the label first and then its input, so the layout alternates
				// label and input from top to bottom.
				for (int i = 0; i < sizeOfTextViews; i++)
				{
					try {
						CustomField fieldsListObject = fieldsList.get(i);
						TextView textViewObject = textViews.get(i);
						Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/ProximaNova-Regular.ttf");

						// getDimension already returns pixels scaled for the screen, so the unit
						// is COMPLEX_UNIT_PX to avoid scaling twice.
						textViewObject.setTextSize(TypedValue.COMPLEX_UNIT_PX,
								context.getResources().getDimension(R.dimen.text_size));
						textViewObject.setTypeface(typeface);
						// Re-creating the loaded typeface with NORMAL style forces a regular,
						// non-bold weight on the label.
						textViewObject.setTypeface(Typeface.create(textViewObject.getTypeface(), Typeface.NORMAL));
						
						if(fieldsListObject.isRequired())
						{													
							LinearLayout mainl = new LinearLayout(context);
							LinearLayout childl = new LinearLayout(context);
							
							mainl.setOrientation(LinearLayout.HORIZONTAL); 									
							
							// red asterisk marking a required field
							TextView rt = new TextView(context);
							rt.setText(" *");
							rt.setTextColor(Color.RED);
							
							rt.setTextSize(TypedValue.COMPLEX_UNIT_PX,
									context.getResources().getDimension(R.dimen.text_size));
							rt.setTypeface(typeface);
							rt.setTypeface(Typeface.create(textViewObject.getTypeface(), Typeface.NORMAL));
							
							LinearLayout.LayoutParams textViewParam = new LinearLayout.LayoutParams(
								    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							
							
							// setMargins takes pixels; the 6-pixel top margin lowers the asterisk
							// next to the label text.
							textViewParam.setMargins(0, 6, 0, 0);
							rt.setLayoutParams(textViewParam);
							
							// addView throws IllegalStateException if the label already has a
							// parent. The catch below logs it, and the row's input is then skipped
							// too.
							childl.addView(textViewObject); 
							childl.addView(rt); 
							mainl.addView(childl); 						
							linearLayout.addView(mainl); 					
						}
						else
						{
							linearLayout.addView(textViewObject); 						// Add TextView in Layout (Label for which we add input controller)
						}

						// Inputs of any type other than the four checked below are silently left
						// out, although their label was already added.
						Object viewObject = viewInputsList.get(i); 							// The input may be of any supported view type
						if (viewObject instanceof EditText)
						{ 
							EditText editText = (EditText) viewObject;
							editText.setBackgroundResource(R.drawable.editext_style); 		// Set Background of edittext
							linearLayout.addView(editText); 
						} 
						else if (viewObject instanceof CheckBox)
						{ 
							CheckBox checkBox = (CheckBox) viewObject;
							
							linearLayout.addView(checkBox); 
						} 
						else if (viewObject instanceof RadioGroup) 
						{ 
							RadioGroup radioGroup = (RadioGroup) viewObject;
							
							linearLayout.addView(radioGroup); 
						} 
						else if (viewObject instanceof Spinner)
						{													
							Spinner spinner = (Spinner) viewObject; 						
							spinner.setBackgroundResource(R.drawable.styled_spinnerlayout);
							linearLayout.addView(spinner); 
						}
					} catch (Exception e) {
						// Catching per row lets later rows still be built after one fails.
						Log.e(TAG, "Error while creating views", e);
					}
				}
			}
		}
	}

}
