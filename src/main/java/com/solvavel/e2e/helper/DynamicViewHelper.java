package com.solvavel.e2e.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvavel.commons.helper.CustomContainer;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.ensource_fe.R;

import java.util.List;

/**
 * <p>
 * Provides methods to create views dynamically
 * </p>
 * <h1>Created dynamic views</h1>
 * <ol>
 * <li>Label names</li>
 * <li>Input fields</li>
 * <li>Spinner field</li>
 * <li>Radio group</li>
 * <li>Check box</li>
 * </ol>
 * */
public class DynamicViewHelper {

	private static final int GET_UNIQUE_ID = 2790;

	/**
	 * Creates dynamic views in the UI.
	 *
	 * @param tag
	 * 			the tag that is to be printed in the console
	 * 
	 * @param context
	 * 			the context used to create the views
	 * @param mainDisplayLayout
	 *            View Group to which the dynamic view has to be added
	 * @param labelNames
	 *            ArrayList containing label names to be created
	 * @param contentViews
	 *            ArrayList containing content views
	 * @param attributes
	 *            ArrayList containing attributes for the views
	 */
	public static void creatingDynamicViews(String tag, Context context,
			LinearLayout mainDisplayLayout, List<TextView> labelNames,
			List<Object> contentViews, List<CustomField> attributes) {

		// The layout is emptied first so that repeated calls rebuild the form instead of appending
		// to it. This happens even when the lists are then rejected.
		if (mainDisplayLayout != null) {
			mainDisplayLayout.removeAllViewsInLayout();
			mainDisplayLayout.removeAllViews();
		}

		// validating the lists
		if (labelNames != null && contentViews != null && attributes != null) {

			// view which is to be added to the main layout
			CustomContainer dynamicViewToAddInTheLayout = null;

			// sizes of the lists which are to be created in the UI
			int sizeOfLabelNames = labelNames.size();
			int sizeOfContentView = contentViews.size();
			int sizeOfFields = attributes.size();

			// For creating a list, label names,
			// content views and attributes should be same
			if (sizeOfLabelNames == sizeOfContentView
					&& sizeOfLabelNames == sizeOfFields) {
				// Each "Header" entry starts a new container. The entries after it go into that
				// container until the next header or the end of the list.
				for (int index = 0; index < sizeOfFields; index++) {
					try {
						CustomField currentAttribute = attributes.get(index);
						// A null labelId throws here, and the catch below handles it.
						if (currentAttribute.getLabelId().equalsIgnoreCase(
								"Header")) {

							// creating a new container for the header
							dynamicViewToAddInTheLayout = new CustomContainer(
									context);
							dynamicViewToAddInTheLayout.setOrientation(LinearLayout.VERTICAL);
							dynamicViewToAddInTheLayout.setStationName(
									labelNames.get(index).getText().toString(),
									currentAttribute.getMaxLength());
						} else {
							TextView labelTextBox = labelNames.get(index);
							// Initializing Tv_Label TextBox
							Typeface custom_font = Typeface
									.createFromAsset(context.getAssets(),
											"font/ProximaNova-Regular.ttf");
							// Setting the size
							labelTextBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
										.getDimension(R.dimen.text_size));
							labelTextBox.setTypeface(custom_font);
							labelTextBox
									.setTypeface(Typeface.create(
											labelTextBox.getTypeface(),
											Typeface.NORMAL));
							// A required field shows its label and a red star side by side.
							if (currentAttribute.isRequired()) {
								LinearLayout layout = new LinearLayout(context);
								LinearLayout layout1 = new LinearLayout(context);
								layout.setOrientation(LinearLayout.HORIZONTAL);

								// Display " *"
								TextView mandatoryLabel = new TextView(context);
								mandatoryLabel.setText(" *");
								mandatoryLabel.setTextColor(Color.RED);

								mandatoryLabel
										.setTextSize(
												TypedValue.COMPLEX_UNIT_PX,
												context.getResources()
														.getDimension(
																R.dimen.text_size));
								mandatoryLabel.setTypeface(custom_font);
								mandatoryLabel.setTypeface(Typeface.create(
										labelTextBox.getTypeface(),
										Typeface.NORMAL));
								// Adding to the layout
								if (labelTextBox.getParent() != null) {
									((ViewGroup) labelTextBox.getParent())
											.removeView(labelTextBox);
								} else if (mandatoryLabel.getParent() != null) {
									((ViewGroup) mandatoryLabel.getParent())
											.removeView(mandatoryLabel);
								}

								// Adding label,star to layout
								layout1.addView(labelTextBox);
								layout1.addView(mandatoryLabel);
								layout.addView(layout1);

								if (layout.getParent() != null) {
									((ViewGroup) layout.getParent())
											.removeView(layout);
								}

								// A required field with no preceding header gets an untitled
								// container.
								if (dynamicViewToAddInTheLayout == null) {
									dynamicViewToAddInTheLayout = new CustomContainer(
											context);
									dynamicViewToAddInTheLayout
											.setOrientation(LinearLayout.VERTICAL);
									dynamicViewToAddInTheLayout.setStationName(
											"", 16);
								}
								dynamicViewToAddInTheLayout.addField(layout);
							}
							// if its not required
							else {

								// This branch needs a container already built by a header. Without
								// one, the call throws and the field goes to the catch below.
								dynamicViewToAddInTheLayout
										.findViewWithTag(labelTextBox.getTag());
								// Adding the label
								if (labelTextBox.getParent() != null) {
									((ViewGroup) labelTextBox.getParent())
											.removeView(labelTextBox);
								}
								dynamicViewToAddInTheLayout
										.addField(labelTextBox);
							}

							Object currentContentView = contentViews.get(index);
							// A view can have only one parent, so each one is detached before it
							// is added. Types other than these four are not added.
							if (currentContentView instanceof EditText) {
								EditText editField = (EditText) currentContentView;
								editField
										.setBackgroundResource(R.drawable.et_background);
								if (editField.getParent() != null) {
									((ViewGroup) editField.getParent())
											.removeView(editField);
								}
								dynamicViewToAddInTheLayout.addField(editField);
							} else if (currentContentView instanceof CheckBox) {
								CheckBox checkBoxField = (CheckBox) currentContentView;
								if (checkBoxField.getParent() != null) {
									((ViewGroup) checkBoxField.getParent())
											.removeView(checkBoxField);
								}
								dynamicViewToAddInTheLayout.addField(checkBoxField);
							} else if (currentContentView instanceof RadioGroup) {
								RadioGroup radioGroupField = (RadioGroup) currentContentView;
								if (radioGroupField.getParent() != null) {
									((ViewGroup) radioGroupField.getParent())
											.removeView(radioGroupField);
								}
								dynamicViewToAddInTheLayout
										.addField(radioGroupField);
							}

							else if (currentContentView instanceof Spinner) {
								Spinner spinnerField = (Spinner) currentContentView;
								if (spinnerField.getParent() != null) {
									((ViewGroup) spinnerField.getParent())
											.removeView(spinnerField);
								}
								spinnerField
										.setBackgroundResource(R.drawable.spinner_style);
								dynamicViewToAddInTheLayout.addField(spinnerField);
							}
						}

					} catch (Exception exception) {

						// On any error, whatever was built so far is shown collapsed and the
						// container is dropped. Later non-header fields therefore need a new
						// header or a required field to start one.
						if (dynamicViewToAddInTheLayout != null) {
							mainDisplayLayout
									.addView(dynamicViewToAddInTheLayout);
							dynamicViewToAddInTheLayout.collapseView();
							dynamicViewToAddInTheLayout = null;
						}
						Log.e(tag, "Error while creating views", exception);
					}

					if (dynamicViewToAddInTheLayout != null) {
						// if not the last field, add the container only
						// when the next item starts a new header
						if (index != sizeOfLabelNames - 1) {
							// index + 1 is in range because this branch skips the last index.
							if ("Header".equalsIgnoreCase(attributes.get(index + 1)
									.getLabelId())) {
								mainDisplayLayout
										.addView(dynamicViewToAddInTheLayout);
								dynamicViewToAddInTheLayout = null;
							}
						}
						// if its a last field
						else {
							mainDisplayLayout
									.addView(dynamicViewToAddInTheLayout);
							dynamicViewToAddInTheLayout = null;
						}
					}
				}
			}
		}
	}
}
