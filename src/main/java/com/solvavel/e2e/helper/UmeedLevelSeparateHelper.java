/*
 * Turns a product's form template into views: createViews merges each template entry with its
 * validation rule into a CustomField, builds a label TextView and an input view for it, and adds
 * all three to the parallel lists of the level the entry names, while upload-media fields only
 * join customFieldUploadMedia. All state is static and shared with the level fragments that read
 * the lists. createViews must run before any builder, since the builders read the context and
 * layout params it sets. The built views call back later: edit texts ask the server for areas or
 * machine types, spinners record FIR scores and ask for the next list, and spinner adapters pick
 * up lists refilled in ValidationHelper.
 */
package com.solvavel.e2e.helper;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvavel.commons.helper.CustomAutoCompleteTextView;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.AddLeadLevel1DynamicFragment;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.adaptors.UmeedGenericAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the label and input views of the three lead levels, and the list of document types to
 * upload, from the fields of a product's form template.
 */
@SuppressLint("InflateParams")
public class UmeedLevelSeparateHelper {

	/**
	 * Every built view's id is id++ times this, so ids run 300 × 2790 = 837000, then 301 × 2790 =
	 * 839790, and so on. The counter is never reset, so ids keep growing across rebuilds and stay
	 * distinct while the product fits in an int, that is while id stays below about 769,700.
	 */
	private static final int GET_UNIQUE_ID = 2790;

	private static int id = 300;

	/**
	 * The form container of the level fragment created last; the level fragments set it.
	 */
	public static LinearLayout parentLayout;

	/**
	 * Level-1 lists. Index i of all three describes one field, since createViews adds to the three
	 * together. The views list holds Object because a field type with no builder gets a plain
	 * Object.
	 */
	public static List<TextView> textViewList = new ArrayList<TextView>();
	public static List<Object> viewsList = new ArrayList<Object>();
	public static List<CustomField> customFieldLevel = new ArrayList<CustomField>();

	/**
	 * Level-2 lists, kept aligned by index as at level 1.
	 */
	public static List<TextView> textViewListLevel2 = new ArrayList<TextView>();
	public static List<Object> viewsListLevel2 = new ArrayList<Object>();
	public static List<CustomField> customFieldLevel2 = new ArrayList<CustomField>();

	/**
	 * Level-3 lists, kept aligned by index as at level 1.
	 */
	public static List<TextView> textViewListLevel3 = new ArrayList<TextView>();
	public static List<Object> viewsListLevel3 = new ArrayList<Object>();
	public static List<CustomField> customFieldLevel3 = new ArrayList<CustomField>();

	/**
	 * The document types of the template: labelId is the type id, labelName its title.
	 */
	public static List<CustomField> customFieldUploadMedia = new ArrayList<CustomField>();

	/**
	 * FIR criterion label id to the score of its chosen option. count is the number of criteria
	 * chosen, 12 when all are.
	 */
	public static HashMap<String, Integer> countMap = new HashMap<String, Integer>();
	public static int count;

	/**
	 * The FIR inputs: the position of the chosen option in each criterion's spinner, the first
	 * option being 1; 0 while nothing is chosen.
	 */
	public static int ScoreAnyLoanRunning;
	public static int ScoreBorrowerAge;
	public static int ScoreDependent;
	public static int ScoreEarningFamilyMember;
	public static int ScoreExperienceinbusiness;
	public static int ScoreFamilyMemberCount;
	public static int ScoreIncomeType;
	public static int ScoreIncomeotherthanbusiness;
	public static int ScoreMonthlyFamilyIncome;
	public static int ScorePlaceofBusiness;
	public static int ScorePropertyUsage;
	public static int ScoreSeasonalbusiness;

	/**
	 * Used by the builders and, when a field is used, by its listeners, so updateContext lets the
	 * views built for one screen act for the screen that shows them.
	 */
	private static Context context;

	/**
	 * A single instance, null until createViews sets it, shared by every edit text, spinner, check
	 * box and auto-complete view built after that.
	 */
	private static LinearLayout.LayoutParams layoutParams = null;

	/**
	 * Background colour set on each edit text by setLengthAndLook.
	 */
	private static int color = Color.parseColor("#e5e7e9");

	/**
	 * Field and input type names. They are compared ignoring case, so "EditText" and "edittext"
	 * build the same view.
	 */
	private static String RADIOGROUP = "radiogroup";
	private static String SPINNER = "spinner";
	private static String EDITTEXT = "edittext";
	private static String NUMBER = "number";
	private static String EMAIL = "email";
	private static String TEXT = "text";
	private static String DATE = "date";
	private static String CHECKBOX = "checkbox";
	private static String AUTOCOMPLETETEXT = "autocompletetext";
	private static String DATEPICKER = "datePicker";
	private static String ALPHANUMERIC = "alphanumeric";
	private static String ALPHABETS = "alphabets";
	private static String UPLOADMEDIA = "uploadMedia";

	/**
	 * Values of the template entry's level. Any other value, null included, means level 1.
	 */
	private static String LEVEL2 = "level2";
	private static String LEVEL3 = "level3";

	private static String TAG = "UmeedLevelSeparateHelper";

	/**
	 * Dropdown keys whose adapters look, on each getCount, for a list a lookup refilled in
	 * ValidationHelper.spinnerMap.
	 */
	private static final List<String> LOOKUP_LISTS = Arrays.asList("area", "guarantorArea", "officeArea",
			"coApplicant1ResidenceArea", "dealerArea", "manufacturer", "dealerName", "machineModelName");

	/**
	 * Rebuilds the lists of all three levels and the document types from the template fields, and
	 * clears the FIR inputs. A field goes to the level its template entry names, level 1 when it
	 * names none. A field with no field type, in the template or in its rule, gets no views.
	 */
	public static void createViews(List<TemplateData> templateDataList, Context co) {

		// Set first because every builder called below reads both values.
		context = co;
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, 5, 0, 10);

		// Validation rules keyed by label id. An entry with no rule still gets a field, built only
		// from the template.
		Map<String, CustomField> customFieldMap = UmeedValidationHelper.getListOfValidations();
		// Fresh lists are assigned rather than cleared, so a caller still holding the old lists
		// keeps their old contents.
		textViewList = new ArrayList<TextView>();
		viewsList = new ArrayList<Object>();
		customFieldLevel = new ArrayList<CustomField>();
		textViewListLevel2 = new ArrayList<TextView>();
		viewsListLevel2 = new ArrayList<Object>();
		customFieldLevel2 = new ArrayList<CustomField>();
		textViewListLevel3 = new ArrayList<TextView>();
		viewsListLevel3 = new ArrayList<Object>();
		customFieldLevel3 = new ArrayList<CustomField>();
		customFieldUploadMedia = new ArrayList<CustomField>();
		clearFirScores();

		for (TemplateData templateData : templateDataList) {
			// Per-entry guard: a field that throws is logged and skipped while the rest are built.
			// Both views are made before any add, so a throw leaves the three lists of a level
			// aligned.
			try {
				CustomField customField = getCustomField(templateData, customFieldMap.get(templateData.getLabelId()));
				if (customField == null) {
					continue;
				}
				// Document types get no views and join no level.
				if (customField.getFieldType().equalsIgnoreCase(UPLOADMEDIA)) {
					customFieldUploadMedia.add(customField);
					continue;
				}
				TextView textView = getTextView(customField);
				Object view = getObject(customField, templateData.getDataKey());
				// equalsIgnoreCase with a null level is false, so an entry naming no level falls
				// through to level 1.
				if (LEVEL2.equalsIgnoreCase(templateData.getLevel())) {
					textViewListLevel2.add(textView);
					viewsListLevel2.add(view);
					customFieldLevel2.add(customField);
				} else if (LEVEL3.equalsIgnoreCase(templateData.getLevel())) {
					textViewListLevel3.add(textView);
					viewsListLevel3.add(view);
					customFieldLevel3.add(customField);
				} else {
					textViewList.add(textView);
					viewsList.add(view);
					customFieldLevel.add(customField);
				}
			} catch (Exception e) {
				Log.e(TAG, "ERROR WHILE CREATING VIEWS", e);
			}
		}
	}

	public static void updateContext(Context co) {
		context = co;
	}

	/**
	 * A new field made from the field's rule, if it has one, and the template entry, whose
	 * members win. The tag defaults to the label id, the label name to the rule map's label.
	 */
	private static CustomField getCustomField(TemplateData templateData, CustomField rule) {
		// Rule members are copied first, then template members overwrite them where the template
		// sets them.
		String labelId = templateData.getLabelId();
		CustomField customField = new CustomField();
		if (rule != null) {
			customField.setFieldType(rule.getFieldType());
			customField.setInputType(rule.getInputType());
			customField.setMaxLength(rule.getMaxLength());
			customField.setMinLength(rule.getMinLength());
			customField.setMinMessage(rule.getMinMessage());
			customField.setIsEditable(rule.getIsEditable());
			customField.setHasCollectionId(rule.isHasCollectionId());
			customField.setRadiobuttonNames(rule.getRadiobuttonNames());
			customField.setTag(rule.getTag());
			customField.setHaveinfo(rule.isHaveinfo());
		} else {
			// With no rule the field is editable, and its type comes only from the template.
			customField.setIsEditable(true);
		}
		customField.setLabelId(labelId);
		// Required and group id always come from the template, never from the rule.
		customField.setRequired(templateData.isRequired());
		customField.setGroupId(templateData.getGroupId());
		if (templateData.getLabelName() != null) {
			customField.setLabelName(templateData.getLabelName());
		} else {
			customField.setLabelName(UmeedValidationHelper.masterListForLabelIdLabelNameMap.get(labelId));
		}
		if (templateData.getFieldType() != null) {
			customField.setFieldType(templateData.getFieldType());
		}
		if (templateData.getInputType() != null) {
			customField.setInputType(templateData.getInputType());
		}
		// A zero or negative length in the template keeps the rule's value: rule max 10 with
		// template max 0 gives 10, with template max 6 gives 6.
		if (templateData.getMaxLength() > 0) {
			customField.setMaxLength(templateData.getMaxLength());
		}
		if (templateData.getMinLength() > 0) {
			customField.setMinLength(templateData.getMinLength());
		}
		if (templateData.getMinMessage() != null) {
			customField.setMinMessage(templateData.getMinMessage());
		}
		// Applied after the rule copy, so a rule's tag wins and the label id is only the fallback.
		if (customField.getTag() == null) {
			customField.setTag(labelId);
		}
		// createViews skips a null result, so a field with no type is dropped from every list.
		if (customField.getFieldType() == null) {
			return null;
		}
		return customField;
	}

	/**
	 * The label's tag is the field tag plus "TextView", so tag "zipCode" gives "zipCodeTextView",
	 * apart from the input view, which carries the bare tag.
	 */
	private static TextView getTextView(CustomField customField) {
		CustomTextView textView = new CustomTextView(context);
		textView.setId(id++ * GET_UNIQUE_ID);
		textView.setText(customField.getLabelName());
		textView.setTextColor(Color.BLACK);
		textView.setTag(customField.getTag() + "TextView");
		return textView;
	}

	/**
	 * Picks the builder by field type, ignoring case. Any other type, such as a header, yields a
	 * plain Object.
	 */
	private static Object getObject(CustomField customField, String dataKey) {

		// Field type "date" builds an edit text too. Whether it opens a date picker depends only
		// on the input type being "datePicker".
		if (customField.getFieldType().equalsIgnoreCase(EDITTEXT)) {
			return getEditText(customField);
		} else if (customField.getFieldType().equalsIgnoreCase(SPINNER)) {
			return getSpinner(customField, dataKey);
		} else if (customField.getFieldType().equalsIgnoreCase(CHECKBOX)) {
			return getCheckBox(customField);
		} else if (customField.getFieldType().equalsIgnoreCase(RADIOGROUP)) {
			return getRadioGroup(customField);
		} else if (customField.getFieldType().equalsIgnoreCase(DATE)) {
			return getEditText(customField);
		} else if (customField.getFieldType().equalsIgnoreCase(AUTOCOMPLETETEXT)) {
			return getAutoCompleteTextView(customField);
		}
		return new Object();
	}

	private static EditText getEditText(final CustomField customField) {
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Date input comes from a calendar-styled layout. The field cannot take focus, so text is
		// set only by the picker on click.
		if (DATEPICKER.equalsIgnoreCase(customField.getInputType())) {
			View dateEditText = li.inflate(R.layout.calender_edit_text_layout_style, null);
			final CustomEditText editText = (CustomEditText) dateEditText.findViewById(R.id.calenderEditText);
			editText.setId(id++ * GET_UNIQUE_ID);
			editText.setClickable(false);
			editText.setFocusable(false);
			editText.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Calendar cal = Calendar.getInstance();
					// The dialog opens at today's date.
					DatePickerDialog datePickerDialog = new DatePickerDialog(context, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
						public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
							// DatePicker months start at 0, hence the increment. Day and month are
							// padded to two digits, so day 5 of month index 2 becomes "05-03-"
							// followed by the year.
							monthOfYear++;
							String day = (dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth + "";
							String month = (monthOfYear < 10) ? "0" + monthOfYear : monthOfYear + "";
							editText.setText(day + "-" + month + "-" + year);
						}
					}, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

					// A date of birth lies between 80 and 18 years before today.
					if (customField.getLabelId().equalsIgnoreCase("dateOfBirth")) {
						try {
							Calendar maxDate = Calendar.getInstance();
							// The latest date allowed is today's day and month 18 years back, and
							// the earliest is the same day 80 years back.
							maxDate.set(maxDate.get(Calendar.YEAR) - 18, maxDate.get(Calendar.MONTH), maxDate.get(Calendar.DAY_OF_MONTH));
							Calendar minDate = Calendar.getInstance();
							minDate.set(minDate.get(Calendar.YEAR) - 80, minDate.get(Calendar.MONTH), minDate.get(Calendar.DAY_OF_MONTH));
							datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
							datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
						} catch (Exception e) {
						}
					}
					datePickerDialog.show();
				}
			});
			setLengthAndLook(editText, customField);
			return editText;
		}

		CustomEditText editText;
		// Alphanumeric input uses its own layout, and any other input type uses the plain layout.
		if (ALPHANUMERIC.equalsIgnoreCase(customField.getInputType())) {
			View inflate = li.inflate(R.layout.edit_text_layout_alphanumeric_style, null);
			editText = (CustomEditText) inflate.findViewById(R.id.sampleEditText);
		} else {
			View editTextLayoutView = li.inflate(R.layout.edit_text_layout_style, null);
			editText = (CustomEditText) editTextLayoutView.findViewById(R.id.sampleEditText);
		}
		editText.setId(id++ * GET_UNIQUE_ID);
		// Only number, email and text set an input type. Any other value keeps the one the
		// inflated layout gives.
		if (NUMBER.equalsIgnoreCase(customField.getInputType())) {
			editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		} else if (EMAIL.equalsIgnoreCase(customField.getInputType())) {
			editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		} else if (TEXT.equalsIgnoreCase(customField.getInputType())) {
			editText.setInputType(InputType.TYPE_CLASS_TEXT);
		}
		setLengthAndLook(editText, customField);

		// Leaving a pin-code field of six or more characters asks for its areas, the field's label id
		// appended to the pin code to tell the reply apart; leaving the primary mobile number asks for
		// the machine types, which the level-2 screens take as the sign to copy the residence address.
		editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Label and text are read when focus changes, so the request uses what was typed
				// by then.
				String labelId = customField.getLabelId();
				String text = ((EditText) v).getText().toString();
				try {
					// The pin-code branches set HomeFragment.AREA_PIN_CODE and their flag on every
					// focus change, gained or lost. The request goes out only on losing focus with
					// six or more characters, so "12345" asks nothing and "123456" sends
					// "123456zipCode".
					if (labelId.equalsIgnoreCase("zipCode")) {
						HomeFragment.AREA_PIN_CODE = 1;
						E2EConstants.AREA_MYLEAD = true;
						if (!hasFocus && text.length() > 5) {
							ServerAPIWrapper.getAreaBasedOnPinCode2(context, text + "zipCode");
						}
					} else if (labelId.equalsIgnoreCase("coApplicant1ResidenceZipCode")) {
						HomeFragment.AREA_PIN_CODE = 2;
						E2EConstants.AREA_MYLEAD_COAPPLICANT_RESIDENCE = true;
						if (!hasFocus && text.length() > 5) {
							ServerAPIWrapper.getAreaBasedOnPinCode3(context, text + "coApplicant1ResidenceZipCode");
						}
					} else if (labelId.equalsIgnoreCase("guarantorZipCode")) {
						HomeFragment.AREA_PIN_CODE = 3;
						E2EConstants.AREA_MYLEAD_GUANATOR = true;
						if (!hasFocus && text.length() > 5) {
							ServerAPIWrapper.getAreaBasedOnPinCode1(context, text + "guarantorZipCode");
						}
					} else if (labelId.equalsIgnoreCase("officeZipCode")) {
						HomeFragment.AREA_PIN_CODE = 4;
						E2EConstants.AREA_MYLEAD_OFFICEAREA = true;
						if (!hasFocus && text.length() > 5) {
							ServerAPIWrapper.getAreaBasedOnPinCode4(context, text + "officeZipCode");
						}
					} else if (labelId.equalsIgnoreCase("dealerPinCode")) {
						HomeFragment.AREA_PIN_CODE = 5;
						E2EConstants.AREA_MYLEAD_DEALERAREA = true;
						if (!hasFocus && text.length() > 5) {
							ServerAPIWrapper.getAreaBasedOnPincodeDealerArea(context, text + "dealerPinCode");
						}
					} else if (labelId.equalsIgnoreCase("primaryMobileNumber")) {
						// Any non-empty number, whatever its length, triggers the machine-type
						// request on leaving the field.
						if (!hasFocus && !text.isEmpty()) {
							AddLeadLevel1DynamicFragment.IsFromMobileNumber = true;
							ServerAPIWrapper.getMachineType(context);
						}
					}
				} catch (Exception e) {
					Log.d(TAG, "Error while asking for " + labelId, e);
				}
			}
		});
		return editText;
	}

	/**
	 * A field with no maximum length gets no length filter.
	 */
	private static void setLengthAndLook(EditText editText, CustomField customField) {
		// setFilters replaces the whole filter array, so a field with a maximum drops any filters
		// the inflated layout had, and a field without one keeps them.
		if (customField.getMaxLength() > 0) {
			InputFilter[] filterArray = new InputFilter[1];
			filterArray[0] = new InputFilter.LengthFilter(customField.getMaxLength());
			editText.setFilters(filterArray);
		}
		editText.setBackgroundColor(color);
		editText.setLayoutParams(layoutParams);
		editText.setTag(customField.getTag());
	}

	private static Spinner getSpinner(final CustomField customField, String dataKey) {

		// Built in code in dropdown mode, sharing the common layout params.
		final Spinner spinner = new Spinner(context, null, 0, Spinner.MODE_DROPDOWN);
		spinner.setId(id++ * GET_UNIQUE_ID);
		spinner.setLayoutParams(layoutParams);
		spinner.setTag(customField.getTag());
		spinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
		// The template's data key picks the list, and the label id is used when the entry gives
		// none.
		final String key = dataKey != null ? dataKey : customField.getLabelId();
		// Kept in a final variable so getCount can compare it with a refilled list and replace its
		// contents.
		final ArrayList<Options> options = getSpinnerData(key);
		spinner.setAdapter(new UmeedGenericAdapter(context, options) {

			// An area or machine list that a level-2 screen refills in ValidationHelper after a
			// pin-code or machine lookup is shown from then on.
			@Override
			public int getCount() {
				// Refills only when the refilled list has more than one entry and differs by name
				// at some position. notifyDataSetChanged can lead to getCount again, and the name
				// check then finds the lists equal, so the list is not refilled again.
				List<GenericSpinnerData> refilled = LOOKUP_LISTS.contains(key) ? ValidationHelper.spinnerMap.get(key) : null;
				if (refilled != null && refilled.size() > 1 && !sameNames(refilled, options)) {
					options.clear();
					options.addAll(toOptions(refilled));
					notifyDataSetChanged();
				}
				return super.getCount();
			}
		});

		// A FIR criterion records its score. A machine type, manufacturer or dealer choice asks
		// for the next list of the chain; a business office type asks for the machine types.
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id_) {
				String labelId = customField.getLabelId();
				// Called for every selection, position 0 included, so going back to the first
				// entry clears that criterion's score.
				setFirScore(labelId, position);
				try {
					// Position 0 holds the "Select" entry of server lists, so choosing it sends no
					// lookup.
					if (position > 0) {
						// The chosen option's id is sent to fetch the next list of the chain.
						Options item = (Options) spinner.getAdapter().getItem(position);
						if (labelId.equalsIgnoreCase("machineType")) {
							ServerAPIWrapper.getMachineManufacturer(context, item.getId());
						} else if (labelId.equalsIgnoreCase("manufacturer")) {
							ServerAPIWrapper.getMachineDealer(context, item.getId());
						} else if (labelId.equalsIgnoreCase("dealerName")) {
							ServerAPIWrapper.getMachineModel(context, item.getId());
						} else if (labelId.equalsIgnoreCase("businessOfficeType")) {
							ServerAPIWrapper.getMachineType(context);
						}
					}
				} catch (Exception e) {
					Log.d(TAG, "Error while asking for the list after " + labelId, e);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		return spinner;
	}

	/**
	 * The options under the key in the server's dropdown masters, after a "Select" entry; else
	 * the key's list in UmeedValidationHelper.spinnerMap, where an empty id becomes no id, so the
	 * name is what is saved.
	 */
	private static ArrayList<Options> getSpinnerData(String key) {
		ArrayList<Options> spinnerData = new ArrayList<Options>();
		// Server masters win. Their list gets "Select" put in front, so a master of three options
		// gives four entries.
		ArrayList<Options> serverOptions = FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get(key);
		if (serverOptions != null) {
			spinnerData.add(getSelectOption());
			spinnerData.addAll(serverOptions);
			return spinnerData;
		}
		// A local list is used as it stands, without "Select". When neither source has the key, or
		// the local list is empty, the spinner shows only "Select".
		List<GenericSpinnerData> list = UmeedValidationHelper.spinnerMap.get(key);
		if (list != null) {
			spinnerData.addAll(toOptions(list));
		}
		if (spinnerData.isEmpty()) {
			spinnerData.add(getSelectOption());
		}
		return spinnerData;
	}

	/**
	 * Compares position by position. String.valueOf turns a null name into "null", so the
	 * comparison itself does not throw.
	 */
	private static boolean sameNames(List<GenericSpinnerData> list, List<Options> options) {
		if (list.size() != options.size()) {
			return false;
		}
		for (int i = 0; i < list.size(); i++) {
			if (!String.valueOf(list.get(i).getName()).equals(options.get(i).getValue())) {
				return false;
			}
		}
		return true;
	}

	private static ArrayList<Options> toOptions(List<GenericSpinnerData> list) {
		ArrayList<Options> spinnerData = new ArrayList<Options>();
		for (GenericSpinnerData data : list) {
			Options options = new Options();
			// A null or empty id leaves the option without an id, and the name serves as both
			// label and value.
			if (data.getId() != null && !data.getId().isEmpty()) {
				options.setId(data.getId());
			}
			options.setLabel(data.getName());
			options.setValue(data.getName());
			spinnerData.add(options);
		}
		return spinnerData;
	}

	private static Options getSelectOption() {
		Options options = new Options();
		options.setLabel("Select");
		options.setValue("Select");
		return options;
	}

	/**
	 * Label ids are matched ignoring case. Any label outside the twelve returns before countMap,
	 * so other spinners never change count.
	 */
	private static void setFirScore(String labelId, int score) {
		if (labelId.equalsIgnoreCase("anyLoanRunning")) {
			ScoreAnyLoanRunning = score;
		} else if (labelId.equalsIgnoreCase("ageOfBorrowers")) {
			ScoreBorrowerAge = score;
		} else if (labelId.equalsIgnoreCase("noOfDependants")) {
			ScoreDependent = score;
		} else if (labelId.equalsIgnoreCase("noOfEarningFamilyMembers")) {
			ScoreEarningFamilyMember = score;
		} else if (labelId.equalsIgnoreCase("experienceInBusiness(stability)")) {
			ScoreExperienceinbusiness = score;
		} else if (labelId.equalsIgnoreCase("noOfMembersInTheFamilydup")) {
			ScoreFamilyMemberCount = score;
		} else if (labelId.equalsIgnoreCase("incomeType")) {
			ScoreIncomeType = score;
		} else if (labelId.equalsIgnoreCase("anyOtherSourceOfIncomeOtherThanBusiness")) {
			ScoreIncomeotherthanbusiness = score;
		} else if (labelId.equalsIgnoreCase("monthlyFamilyIncome")) {
			ScoreMonthlyFamilyIncome = score;
		} else if (labelId.equalsIgnoreCase("placeOfBusiness")) {
			ScorePlaceofBusiness = score;
		} else if (labelId.equalsIgnoreCase("propertyUsage")) {
			ScorePropertyUsage = score;
		} else if (labelId.equalsIgnoreCase("isThisASeasonalBusiness")) {
			ScoreSeasonalbusiness = score;
		} else {
			return;
		}
		// Choosing option 3 of incomeType puts 3 under its label id, and choosing position 0
		// removes that entry. count then equals the number of criteria with a choice.
		if (score > 0) {
			countMap.put(labelId, score);
		} else {
			countMap.remove(labelId);
		}
		count = countMap.size();
	}

	/**
	 * Run by createViews so a new template starts with no criteria chosen and count at 0.
	 */
	private static void clearFirScores() {
		ScoreAnyLoanRunning = 0;
		ScoreBorrowerAge = 0;
		ScoreDependent = 0;
		ScoreEarningFamilyMember = 0;
		ScoreExperienceinbusiness = 0;
		ScoreFamilyMemberCount = 0;
		ScoreIncomeType = 0;
		ScoreIncomeotherthanbusiness = 0;
		ScoreMonthlyFamilyIncome = 0;
		ScorePlaceofBusiness = 0;
		ScorePropertyUsage = 0;
		ScoreSeasonalbusiness = 0;
		// Replaced rather than cleared, like the view lists in createViews.
		countMap = new HashMap<String, Integer>();
		count = 0;
	}

	/**
	 * The box carries no text; its label is the separate TextView built for the field.
	 */
	private static CheckBox getCheckBox(CustomField customField) {
		CheckBox checkBox = new CheckBox(context);
		checkBox.setId(id++ * GET_UNIQUE_ID);
		checkBox.setLayoutParams(layoutParams);
		checkBox.setTag(customField.getTag());
		return checkBox;
	}

	/**
	 * Each button takes an id from the shared counter too. A field with no button names gets an
	 * empty group.
	 */
	private static RadioGroup getRadioGroup(CustomField customField) {
		RadioGroup rg = new RadioGroup(context);
		rg.setId(id++ * GET_UNIQUE_ID);
		rg.setOrientation(RadioGroup.VERTICAL);
		rg.setTag(customField.getTag());
		List<String> radioButtonNames = customField.getRadiobuttonNames();
		if (radioButtonNames != null) {
			LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
			for (String name : radioButtonNames) {
				RadioButton radioButton = new RadioButton(context);
				radioButton.setText(name);
				radioButton.setTextColor(Color.BLACK);
				radioButton.setHighlightColor(Color.BLUE);
				radioButton.setId(id++ * GET_UNIQUE_ID);
				radioButton.setLayoutParams(layout);
				rg.addView(radioButton);
			}
		}
		return rg;
	}

	/**
	 * Suggests the areas HomeFragment holds when the field is built, after three characters.
	 */
	private static Object getAutoCompleteTextView(CustomField customField) {

		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View editTextLayoutView = li.inflate(R.layout.autocomplete_text_layout_style, null);
		CustomAutoCompleteTextView autoCompleteTextView = (CustomAutoCompleteTextView) editTextLayoutView.findViewById(R.id.sampleAutoCompleteText);
		autoCompleteTextView.setId(id++ * GET_UNIQUE_ID);
		// As in getEditText, only number, email and text change the layout's input type.
		if (customField.getInputType().equalsIgnoreCase(NUMBER)) {
			autoCompleteTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
		} else if (customField.getInputType().equalsIgnoreCase(EMAIL)) {
			autoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		} else if (customField.getInputType().equalsIgnoreCase(TEXT)) {
			autoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT);
		}
		autoCompleteTextView.setTag(customField.getTag());
		autoCompleteTextView.setLayoutParams(layoutParams);

		// The adapter takes HomeFragment's list as it is when the field is built. With no list
		// yet, it starts from an empty array.
		ArrayList<String> areaListForAutoComplete = HomeFragment.areaListForAutoComplete;
		ArrayAdapter<String> adapter;
		if (areaListForAutoComplete == null) {
			adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, new String[]{});
		} else {
			adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, areaListForAutoComplete);
		}
		autoCompleteTextView.setThreshold(3);
		autoCompleteTextView.setAdapter(adapter);
		return autoCompleteTextView;
	}

}
