/*
 * Builds Android form widgets at runtime from a list of Master entries. Each entry is paired with
 * a CustomField from ValidationHelper's validation map and turned into a label and an input view:
 * an edit text, a date field, a spinner, a checkbox, a radio group or an autocomplete view.
 * createViews must run first, because it sets the static context and layout params that every
 * builder reads, and it fills three parallel lists that stay index-aligned. Listeners attached to
 * the widgets look up sibling views by tag in parentLayout when an event fires, then call
 * ServerAPIWrapper for area-by-pin-code, mobile-number and machine cascade requests. An instance
 * also acts as an OnTaskCompleted callback and appends branch preference results to
 * ValidationHelper.branchPreferenceList.
 */
package com.solvavel.e2e.helper;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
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
import android.widget.Toast;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomAutoCompleteTextView;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.AddLeadLevel1DynamicFragment;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.adaptors.GenericAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.Master;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A static view factory plus a completion callback; every builder reads the shared static context
 * and layoutParams, so createViews has to have run before any builder is called directly. The
 * InflateParams suppression covers the inflate calls below, which pass a null root.
 */
@SuppressLint("InflateParams")
public class LevelSeparateHelper implements OnTaskCompleted {

    /**
     * Multiplier for generated view IDs: a builder multiplies the current counter by this value
     * and then increments the counter, so the first view gets 300 * 2790 = 837000 and the next
     * gets 301 * 2790 = 839790.
     */
    private static final int GET_UNIQUE_ID = 2790;

    /**
     * Shared ID counter for every generated view; nothing resets it, so IDs keep rising across
     * createViews calls, and the product stays within int range while the counter is at most
     * 769707.
     */
    private static int id= 300;

    /**
     * Container the listeners search with findViewWithTag when an event fires; the pin-code,
     * mobile-number and child-spinner lookups need it to hold the built views by then, and a null
     * value ends in the surrounding catch blocks.
     */
    public static LinearLayout parentLayout;

    /**
     * Label views in field order; index i here matches index i in viewsList and customFieldLevel,
     * because createViews adds to all three together.
     */
    public static List<TextView> textViewList;

    /**
     * Held as Object because getObject can return an EditText, Spinner, CheckBox, RadioGroup,
     * autocomplete view, or a bare Object for an unknown field type.
     */
    public static List<Object> viewsList;

    /**
     * Background applied to every edit text that getEditText builds, the date field included.
     */
    private static int color = Color.parseColor("#e5e7e9");

    /**
     * Captured by createViews and used for all view construction, inflation, dialogs, toasts and
     * server calls in this class.
     */
    public static Context context;

    /**
     * Built by createViews as full width, wrapped height, 5 px top and 10 px bottom margin, and
     * shared by the edit texts, spinners, checkboxes and autocomplete views.
     */
    private static LinearLayout.LayoutParams layoutParams = null;

    /**
     * Field-type and input-type keys, compared case-insensitively against CustomField values in
     * getObject, getEditText and getAutoCompleteTextView.
     */
    private static String RADIOGROUP = "radiogroup";
    private static String SPINNER = "spinner";
    private static String EDITTEXT = "edittext";
    private static String NUMBER = "number";
    private static String EMAIL = "email";
    private static String TEXT = "text";
    private static String DATE = "date";
    private static String CHECKBOX = "checkbox";

    /**
     * Log tag, also passed to CommonHelper.showCustomAlert when a branch preference request fails.
     */
    private static String TAG="LevelSeperateHelper";

    /**
     * Holds the last non-date edit text that getEditText built; each call overwrites it, while the
     * date branch works on a local of the same name.
     */
    private static CustomEditText editText;

    /**
     * Holds the last autocomplete view that getAutoCompleteTextView built; each call overwrites
     * it.
     */
    private static CustomAutoCompleteTextView autoCompleteTextView;
    /**
     * Field definitions for the views of the last createViews call, aligned with textViewList and
     * viewsList; null until createViews first runs.
     */
    public static List<CustomField> customFieldLevel = null;

    /**
     * Child spinner entries keyed by a parent spinner's selected text; createViews refills it on
     * each call, and the two put calls replace the same keys, so repeated calls do not grow it.
     */
    public static Map<String, List<String>> childSpinnersDataMap = new HashMap<String, List<String>>();
    /**
     * Field type that getObject routes to getAutoCompleteTextView.
     */
    private static final String AUTOCOMPLETETEXT = "autocompletetext";

    /**
     * Input type for the date field; because the comparison ignores case, "datepicker" in the
     * field data matches too.
     */
    private static String DATEPICKER = "datePicker";

    /**
     * Input type that makes getEditText switch to the alphanumeric edit text layout.
     */
    private static String ALPHANUMERIC = "alphanumeric";

    /**
     * Input type for which no input type is set in code, so the inflated layout's own settings
     * apply.
     */
    private static String ALPHABETS = "alphabets";

    /**
     * For each Master, looks up the CustomField by the master's name, copies the master's required
     * flag, group id and display label onto it, then builds a label and an input view. A master
     * whose name has no CustomField is skipped. An exception while building one field is logged
     * and skips only that field, so later fields are still built.
     */
    public static void createViews(List<Master> subLevelList, Context co) {

        // The context is stored first because every builder called below reads it.
        context = co;
        // Refreshes the child spinner table before any view or listener is built.
        addDataToChildSpinnerMap();
        // A new params object is made on each call, so views from earlier calls keep the previous
        // one.
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0,5, 0, 10);

        // Validation definitions keyed by label id; only masters found here get views.
        Map<String, CustomField> customFieldMap = ValidationHelper.getListOfValidations();
        // Fresh lists on each call, so anyone holding the previous lists keeps the old views.
        textViewList = new ArrayList<TextView>();
        viewsList = new ArrayList<Object>();
        customFieldLevel = new ArrayList<>();
        for(Master master : subLevelList){

            String labelId = master.getName();
            CustomField customField = customFieldMap.get(labelId);
            try
            {
                if(customField != null)
                {
                    customField.setLabelId(labelId);
                    customField.setRequired(master.isRequired());
                    // The display label comes from ValidationHelper's label map, under the same id
                    // used for the validation lookup.
                    customField.setLabelName(ValidationHelper.masterListForLabelIdLabelNameMap.get(labelId));
                    customField.setGroupId(master.gettFlexFieldGroupId());
                    // Both views are built before anything is added, so an exception in either
                    // builder leaves all three lists unchanged and still aligned.
                    TextView textView = getTextView(customField);
                    Object view = getObject(customField);
                    textViewList.add(textView);
                    viewsList.add(view);
                    customFieldLevel.add(customField);

                    if(customField.getLabelId().equalsIgnoreCase("branchPreferenceId"))
                    {

                    }
                }

            }
            catch(Exception e){
                // Failure is per field: the loop goes on with the next master.
                Log.e(TAG,"ERROR WHILE CREATING VIEWS",e);
            }
        }

    }

    /**
     * Fills the child table: the "Residence Cum Office (RCO)" key maps to Select and NA, and the
     * "Abc" key maps to Select plus four ownership options. Select comes first in each list, which
     * matches the position > 0 checks in the spinner listeners.
     */
    private static void addDataToChildSpinnerMap() {

        List<String> ownershipListForRco = new ArrayList<String>();
        ownershipListForRco.add("Select");
        ownershipListForRco.add("NA");
        childSpinnersDataMap.put("Residence Cum Office (RCO)", ownershipListForRco);

        List<String> ownershipListForOthers = new ArrayList<String>();
        ownershipListForOthers.add("Select");
        ownershipListForOthers.add("Self Owned");
        ownershipListForOthers.add("Rented");
        ownershipListForOthers.add("Road Side Stall");
        ownershipListForOthers.add("Others");
        childSpinnersDataMap.put("Abc", ownershipListForOthers);
    }

    /**
     * Creates a label with the next generated ID and the field's label name in black. When the
     * field has a tag, the label's tag is that tag plus "TextView", so zipCode gives
     * zipCodeTextView and the label can be found apart from its input, which carries the plain
     * tag.
     */
    private static TextView getTextView(CustomField customField){
        CustomTextView textView = new CustomTextView(context);
        textView.setId(id++ * GET_UNIQUE_ID);
        textView.setText(customField.getLabelName());
        textView.setTextColor(Color.BLACK);
        if(customField.getTag() != null){
            textView.setTag(customField.getTag() + "TextView");
        }
        return textView;
    }

    /**
     * Inflates the plain edit text layout and then configures it by input type. Number, email and
     * text set an input type; alphabets keeps the layout's own settings; alphanumeric re-inflates
     * a different layout; datepicker returns early with a field that opens a date dialog. Any
     * other input type gets no generated ID. The non-date paths share the length filter,
     * background, tag, layout params and a focus listener that starts pin-code and mobile-number
     * lookups.
     */
    private static EditText getEditText(final CustomField customField){
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View editTextLayoutView = li.inflate(R.layout.edit_text_layout_style, null);
        editText = (CustomEditText) editTextLayoutView.findViewById(R.id.sampleEditText);

        // Input-type matching ignores case; a null input type throws here, and createViews logs it
        // and skips the field.
        if(customField.getInputType().equalsIgnoreCase(NUMBER)){
            editText.setId(id++ * GET_UNIQUE_ID);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        else if(customField.getInputType().equalsIgnoreCase(EMAIL)){
            editText.setId(id++ * GET_UNIQUE_ID);
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }  else if(customField.getInputType().equalsIgnoreCase(TEXT)){
            editText.setId(id++ * GET_UNIQUE_ID);
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }else if(customField.getInputType().equalsIgnoreCase(ALPHABETS)){
            // No input type is set here, so the inflated layout decides what can be typed.
            editText.setId(id++ * GET_UNIQUE_ID);
        }else if(customField.getInputType().equalsIgnoreCase(ALPHANUMERIC)){

            // Replaces the static editText with the one from the alphanumeric layout; the view
            // inflated above is not used further.
            LayoutInflater li1 = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View inflate = li1.inflate(R.layout.edit_text_layout_alphanumeric_style, null);
            editText = (CustomEditText) inflate.findViewById(R.id.sampleEditText);
            editText.setId(id++ * GET_UNIQUE_ID);
        }else if(customField.getInputType().equalsIgnoreCase(DATEPICKER)){

            // Date fields use their own calendar layout and a local editText, so the static field
            // still holds the plain edit text inflated above.
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dateEditText = layoutInflater.inflate(R.layout.calender_edit_text_layout_style, null);
            final CustomEditText editText = (CustomEditText) dateEditText.findViewById(R.id.calenderEditText);

            editText.setId(id++ * GET_UNIQUE_ID);
            // Focus is turned off so that no keyboard opens; the click listener set next makes the
            // view clickable again, as View.setOnClickListener does, so a tap opens the dialog.
            editText.setClickable(false);
            editText.setFocusable(false);

            editText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // The dialog opens on the current date.
                    Calendar cal = Calendar.getInstance();
                    int day = cal.get(Calendar.DAY_OF_MONTH);
                    int month = cal.get(Calendar.MONTH);
                    int year = cal.get(Calendar.YEAR);

                    DatePickerDialog datePickerDialog= new DatePickerDialog(context, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                            // DatePicker months start at zero, so one is added before formatting.
                            monthOfYear++;
                            // Day and month are zero-padded to two digits, giving dd-MM-yyyy:
                            // picking the 5th of month index 2 in 2000 sets 05-03-2000.
                            String day = (dayOfMonth<10) ? "0"+dayOfMonth : dayOfMonth+"";
                            String month = (monthOfYear<10) ? "0"+monthOfYear : monthOfYear+"";

                            editText.setText(day + "-" + month+"-"+ year);
                        }
                    },year,month,day);

                    // Date of birth is limited to ages 18 to 80. If the current year is Y, the
                    // picker spans today's day and month in Y-80 through the same day in Y-18. If
                    // setting the limits throws, the dialog opens with no limits.
                    if(customField.getLabelId().equalsIgnoreCase("dateOfBirth")){
                        try{

                            Calendar maxDate = Calendar.getInstance();
                            maxDate.set(maxDate.get(Calendar.YEAR) - 18, maxDate.get(Calendar.MONTH), maxDate.get(Calendar.DAY_OF_MONTH));

                            Calendar minDate = Calendar.getInstance();
                            minDate.set(minDate.get(Calendar.YEAR) - 80, minDate.get(Calendar.MONTH), minDate.get(Calendar.DAY_OF_MONTH));

                            datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
                            datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());

                        }catch(Exception e){
                        }
                    }
                    datePickerDialog.show();

                }
            });

            // Typed length is capped at the field's max length.
            InputFilter[] fArray = new InputFilter[1];
            fArray[0] = new InputFilter.LengthFilter(customField.getMaxLength());
            editText.setFilters(fArray);
            editText.setBackgroundColor(color);
            editText.setLayoutParams(layoutParams);
            // The tag is what parentLayout lookups and the focus listeners search for.
            if(customField.getTag() != null){
                editText.setTag(customField.getTag());
            }
            // Date fields return here, so they never get the focus listener below.
            return editText;

        }
        // Finishing steps shared by all non-date edit texts.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(customField.getMaxLength());
        editText.setFilters(filterArray);
        editText.setBackgroundColor(color);
        if(customField.getTag() != null){
            editText.setTag(customField.getTag());
        }

        editText.setLayoutParams(layoutParams);
        // Runs on every focus change and picks the branch by label id. Each pin-code branch sets
        // HomeFragment.AREA_PIN_CODE and its own E2EConstants flag even when focus is gained, and
        // calls its ServerAPIWrapper lookup only when focus is lost.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(customField.getLabelId().equalsIgnoreCase("zipCode")){

                    // zipCode uses value 1 and getAreaBasedOnPinCode2.
                    HomeFragment.AREA_PIN_CODE = 1;
                    E2EConstants.AREA_MYLEAD = true;
                    try {
                        // The text is read through parentLayout by tag rather than from the
                        // listener's view; a null parentLayout or a missing tag throws, and the
                        // outer catch logs it.
                        EditText editText2 = (EditText)parentLayout.findViewWithTag("zipCode");
                        String pincode = editText2.getText().toString();
                        // Only text longer than five characters starts the request. The tag name is
                        // appended to the pin code, so "123456" is sent as "123456zipCode".
                        if(!hasFocus && pincode.length() > 5) {
                            try{
                                ServerAPIWrapper.getAreaBasedOnPinCode2(context, pincode+"zipCode");
                            }catch(Exception e){
                                Log.d("Area by pincode","Error while fetching area pincode");
                                e.printStackTrace();
                            }
                        }
                    }catch(Exception e){
                        Log.d("Area by pincode","Error while fetching area pincode");
                        e.printStackTrace();
                    }
                }else if(customField.getLabelId().equalsIgnoreCase("coApplicant1ResidenceZipCode")){
                    Log.d("Inside loo","Inside the coApplicant1ResidenceZipCode");
                    // The co-applicant residence field uses value 2 and getAreaBasedOnPinCode3,
                    // and sends the pin code followed by its own tag.
                    HomeFragment.AREA_PIN_CODE = 2;
                    E2EConstants.AREA_MYLEAD_COAPPLICANT_RESIDENCE = true;
                    try {
                        EditText editText2 = (EditText)parentLayout.findViewWithTag("coApplicant1ResidenceZipCode");
                        String pincode = editText2.getText().toString();
                        // Same rule as for zipCode: no request while the field has focus or while
                        // it holds five characters or fewer.
                        if(!hasFocus && pincode.length() > 5) {
                            try{
                                ServerAPIWrapper.getAreaBasedOnPinCode3(context, pincode+"coApplicant1ResidenceZipCode");
                            }catch(Exception e){
                                Log.d("Area by pincode","Error while fetching area pincode");
                                e.printStackTrace();
                            }
                        }
                    }catch(Exception e){
                        Log.d("Area by pincode","Error while fetching area pincode");
                        e.printStackTrace();
                    }
                }else if(customField.getLabelId().equalsIgnoreCase("guarantorZipCode")){
                    // The guarantor field uses value 3 and getAreaBasedOnPinCode1.
                    HomeFragment.AREA_PIN_CODE = 3;
                    E2EConstants.AREA_MYLEAD_GUANATOR = true;
                    Log.d("Inside loo","Inside the guarantorZipCode");
                    try {
                        EditText editText2 = (EditText)parentLayout.findViewWithTag("guarantorZipCode");
                        String pincode = editText2.getText().toString();
                        if(!hasFocus && pincode.length() > 5) {
                            try{
                                // For example, 123456 is sent as 123456guarantorZipCode.
                                ServerAPIWrapper.getAreaBasedOnPinCode1(context, pincode+"guarantorZipCode");
                            }catch(Exception e){
                                Log.d("Area by pincode","Error while fetching area pincode");
                                e.printStackTrace();
                            }
                        }
                    }catch(Exception e){
                        Log.d("Area by pincode","Error while fetching area pincode");
                        e.printStackTrace();
                    }
                }else if(customField.getLabelId().equalsIgnoreCase("officeZipCode")){
                    // The office field uses value 4 and getAreaBasedOnPinCode4.
                    HomeFragment.AREA_PIN_CODE = 4;
                    E2EConstants.AREA_MYLEAD_OFFICEAREA = true;
                    Log.d("Inside loo","Inside the officeZipCode");
                    try {
                        EditText editText2 = (EditText)parentLayout.findViewWithTag("officeZipCode");
                        String pincode = editText2.getText().toString();
                        if(!hasFocus && pincode.length() > 5) {
                            try{
                                // For example, 123456 is sent as 123456officeZipCode.
                                ServerAPIWrapper.getAreaBasedOnPinCode4(context, pincode+"officeZipCode");
                            }catch(Exception e){
                                Log.d("Area by pincode","Error while fetching area pincode");
                                e.printStackTrace();
                            }
                        }
                    }catch(Exception e){
                        Log.d("Area by pincode","Error while fetching area pincode");
                        e.printStackTrace();
                    }
                }else if(customField.getLabelId().equalsIgnoreCase("dealerPinCode")){
                    // The dealer field uses value 5 and getAreaBasedOnPincodeDealerArea.
                    HomeFragment.AREA_PIN_CODE = 5;
                    E2EConstants.AREA_MYLEAD_DEALERAREA = true;
                    Log.d("Inside loo","Inside the dealerPinCode");
                    try {
                        EditText editText2 = (EditText)parentLayout.findViewWithTag("dealerPinCode");
                        String pincode = editText2.getText().toString();
                        if(!hasFocus && pincode.length() > 5) {
                            try{
                                // For example, 123456 is sent as 123456dealerPinCode.
                                ServerAPIWrapper.getAreaBasedOnPincodeDealerArea(context, pincode+"dealerPinCode");
                            }catch(Exception e){
                                Log.d("Area by pincode","Error while fetching area pincode");
                                e.printStackTrace();
                            }
                        }
                    }catch(Exception e){
                        Log.d("Area by pincode","Error while fetching area pincode");
                        e.printStackTrace();
                    }
                }else if(customField.getLabelId().equalsIgnoreCase("primaryMobileNumber")){

                    try {
                        EditText editText2 = (EditText)parentLayout.findViewWithTag("primaryMobileNumber");
                        String mobileNumber = editText2.getText().toString();
                        // Fires on focus loss for any non-empty text: "98" passes just as a
                        // ten-digit number does, and an empty field makes no request.
                        if(!hasFocus && (!mobileNumber.equalsIgnoreCase("") || mobileNumber.length() > 10)) {
                            try{

                                // The flag is set before the call and stays set even if the call
                                // throws.
                                AddLeadLevel1DynamicFragment.IsFromMobileNumber = true;
                                ServerAPIWrapper.getMachineType(context);
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                        }
                    }catch(Exception e){
                        Log.d("Area by pincode","Error while fetching area pincode");
                        e.printStackTrace();
                    }
                }
            }
        });
        return editText;
    }

    @SuppressWarnings("unused")
    private static void getAreaByPinCodeAPI(final Context context, final String pincodeTag, boolean hasFocus) {
        try {
            EditText editText2 = (EditText)parentLayout.findViewWithTag(pincodeTag);
            String pincode = editText2.getText().toString();
            if(!hasFocus && (!pincode.equalsIgnoreCase("") || pincode.length() > 5)) {
                try{
                    ServerAPIWrapper.getAreaBasedOnPinCode(context, pincode);
                }catch(Exception e){
                    Log.d("Area by pincode","Error while fetching area pincode");
                    e.printStackTrace();
                }
            }
        }catch(Exception e){
            Log.d("Area by pincode","Error while fetching area pincode");
            e.printStackTrace();
        }
    }

    /**
     * Builds a dropdown spinner whose items come from ValidationHelper.spinnerMap under the
     * field's label id, shown through GenericAdapter. TargetApi covers setPopupBackgroundResource,
     * which Android added in API 16.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static Spinner getSpinner(CustomField customField){

        Spinner spinner = new Spinner(context, null, 0, Spinner.MODE_DROPDOWN);

        spinner.setId(id++ * GET_UNIQUE_ID);
        spinner.setLayoutParams(layoutParams);
        // The tag may be null; parentLayout lookups find spinners by this tag.
        spinner.setTag(customField.getTag());

        // A label id with no entry gives a null list, which is passed to GenericAdapter as it is;
        // the two branches build the same adapter and differ only in logging.
        List<GenericSpinnerData> masteSpinnerDataList = ValidationHelper.spinnerMap.get(customField.getLabelId());

        GenericAdapter spinnerArrayAdapter;
        if(masteSpinnerDataList == null){
            spinnerArrayAdapter = new GenericAdapter(context, masteSpinnerDataList);
        }else{
            spinnerArrayAdapter = new GenericAdapter(context, masteSpinnerDataList);
            Log.e("Spinner Data"+customField.getLabelId(),masteSpinnerDataList.toString());
        }

        spinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
        spinner.setAdapter(spinnerArrayAdapter);
        spinner.setClickable(true);

        Log.e("AdapterData", spinner.getAdapter().getCount()+"");

        if(customField.getLabelId().equalsIgnoreCase("businessOfficeType")){

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position,  long id_) {
                    try{
                        if(position > 0){
                            Spinner childSpinner = (Spinner)parentLayout.findViewWithTag("businessOfficeOwnership");
                            if(childSpinner != null){
                                String selelctedItem = (String)spinner.getSelectedItem();
                                @SuppressWarnings("unchecked")
                                ArrayAdapter<Object> adapter = (ArrayAdapter<Object>) childSpinner.getAdapter();
                                adapter.clear();
                                ValidationHelper.businessOfficeOwnershipListWithId = new ArrayList<GenericSpinnerData>();
                                if(selelctedItem.equalsIgnoreCase("Residence Cum Office (RCO)")){
                                    adapter.add("Select");
                                    adapter.remove("");
                                    adapter.add("NA");
                                }
                                else{
                                    adapter.add("Select");
                                    adapter.add("Self Owned");
                                    adapter.add("Rented");
                                    adapter.add("Road Side Stall");
                                    adapter.add("Others");
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }catch(Exception e){}
                }
                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

        }

        // A spinner holds only one item-selected listener, so this one, set last, is the one that
        // runs.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position,  long id_) {
                try{
                    // Position 0 is the Select placeholder, and the spinner reports its first
                    // selection as well, so that call is ignored. Any exception here is dropped
                    // without logging.
                    if(position > 0){
                        GenericSpinnerData item =
                                ((GenericAdapter)spinner.getAdapter()).getItem(position);

                        // Each level starts the next request with the chosen item's id: machine
                        // type loads manufacturers, manufacturer loads dealers, and dealer name
                        // loads models.
                        if(customField.getLabelId().equalsIgnoreCase("machineType")){
                            ServerAPIWrapper.getMachineManufacturer(context,item.getId());

                        }else if(customField.getLabelId().equalsIgnoreCase("manufacturer")){
                            ServerAPIWrapper.getMachineDealer(context,item.getId());

                        }else if(customField.getLabelId().equalsIgnoreCase("dealerName")){
                            ServerAPIWrapper.getMachineModel(context,item.getId());

                        }else if(customField.getLabelId().equalsIgnoreCase("businessOfficeType")){
                            // Business office type calls getMachineType for every choice past the
                            // placeholder, RCO or not.
                            if(item.getName().equalsIgnoreCase("Residence Cum Office (RCO)")){
                                System.out.println("Inside api");
                                ServerAPIWrapper.getMachineType(context);
                            }else{
                                ServerAPIWrapper.getMachineType(context);
                            }
                        }
                    }
                }catch(Exception e){}
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        return spinner;
    }
    @SuppressWarnings("unchecked")
    private static void setdataToSpinner(final Spinner spinner,final String tagName){

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position,  long id_) {

                Spinner childSpinner = null;
                try{
                    childSpinner = (Spinner) parentLayout.findViewWithTag(tagName);
                }catch(Exception e){
                    Log.e(tagName, "",e);
                }
                if(childSpinner != null){
                    String selelctedItem = (String)spinner.getSelectedItem();
                    ArrayAdapter<String> adapter = null;
                    try{
                        adapter = (ArrayAdapter<String>) childSpinner.getAdapter();
                    }catch(Exception e){}

                    if(adapter != null){
                        if(position > 0){
                            adapter.clear();
                            if(childSpinnersDataMap.containsKey(selelctedItem)){
                                List<String> list = childSpinnersDataMap.get(selelctedItem);
                                if(list != null){
                                    adapter.addAll(list);
                                }
                                Toast.makeText(context, position+""+list +" "+ childSpinner.getTag(), Toast.LENGTH_SHORT).show();
                            }else{
                                adapter.clear();
                                adapter.add("Select");
                            }
                        }else{
                            adapter.clear();
                            adapter.add("Select");
                        }
                        childSpinner.setSelection(0);
                        adapter.notifyDataSetChanged();
                    }else{
                        String[] selectList = {"Select"};
                        ArrayAdapter<String> childAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, selectList);
                        childSpinner.setAdapter(childAdapter);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * A plain checkbox with a generated ID and the shared layout params; its caption comes from
     * the separate label view in textViewList.
     */
    private static CheckBox getCheckBox(CustomField customField){
        CheckBox checkBox = new CheckBox(context);
        checkBox.setId(id++ * GET_UNIQUE_ID);
        checkBox.setLayoutParams(layoutParams);
        return checkBox;
    }


    /**
     * Builds a vertical RadioGroup with one button per name in the field's list, each with its own
     * generated ID so the group can track which one is checked. A null list gives an empty group.
     * With two names and the counter at 310, the group gets 310 * 2790 and the buttons get 311 *
     * 2790 and 312 * 2790.
     */
    private static RadioGroup getRadioGroup(CustomField customField){
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        RadioGroup rg = new RadioGroup(context);
        rg.setId(id++ * GET_UNIQUE_ID);
        rg.setOrientation(RadioGroup.VERTICAL);
        List<String> radioButtonNames = customField.getRadiobuttonNames();
        if(radioButtonNames != null){
            // One params object is shared by every button: wrapped size with weight 0.5.
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
            for(String name : radioButtonNames){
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
     * Dispatches on field type, ignoring case. Edittext and date both go to getEditText; a date
     * field still needs the datePicker input type to get the dialog. Spinner, checkbox, radiogroup
     * and autocompletetext go to their own builders. Any other type returns a bare Object, which
     * still takes a slot in viewsList so the indices stay aligned. A null field type throws.
     */
    public static Object getObject(CustomField customField){

        Log.w("",customField.getLabelId()+" "+customField.getLabelName());

        if(customField.getFieldType().equalsIgnoreCase(EDITTEXT)){
            EditText editText = getEditText(customField);
            return editText;

        }else if(customField.getFieldType().equalsIgnoreCase(SPINNER)){
            Spinner spinner = getSpinner(customField);
            return spinner;

        }else if(customField.getFieldType().equalsIgnoreCase(CHECKBOX)){
            CheckBox checkBox = getCheckBox(customField);
            return checkBox;

        }else if(customField.getFieldType().equalsIgnoreCase(RADIOGROUP)){
            RadioGroup radioGroup = getRadioGroup(customField);
            return radioGroup;
        }else if(customField.getFieldType().equalsIgnoreCase(DATE)){
            return getEditText(customField);
        }else if(customField.getFieldType().equalsIgnoreCase(AUTOCOMPLETETEXT)){
            return getAutoCompleteTextView(customField);
        }


        return new Object();

    }

    /**
     * Applies the same input-type choices as getEditText to the autocomplete layout, with no tag,
     * length filter or focus listener. Suggestions come from HomeFragment.areaListForAutoComplete
     * as it stands when the view is built.
     */
    private static Object getAutoCompleteTextView(CustomField customField) {

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View editTextLayoutView = li.inflate(R.layout.autocomplete_text_layout_style, null);
        autoCompleteTextView = (CustomAutoCompleteTextView) editTextLayoutView.findViewById(R.id.sampleAutoCompleteText);

        if(customField.getInputType().equalsIgnoreCase(NUMBER)){
            autoCompleteTextView.setId(id++ * GET_UNIQUE_ID);
            autoCompleteTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        else if(customField.getInputType().equalsIgnoreCase(EMAIL)){
            autoCompleteTextView.setId(id++ * GET_UNIQUE_ID);
            autoCompleteTextView.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }  else if(customField.getInputType().equalsIgnoreCase(TEXT)){
            autoCompleteTextView.setId(id++ * GET_UNIQUE_ID);
            autoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT);
        }else if(customField.getInputType().equalsIgnoreCase(ALPHABETS)){
            autoCompleteTextView.setId(id++ * GET_UNIQUE_ID);
        }else if(customField.getInputType().equalsIgnoreCase(ALPHANUMERIC)){

            LayoutInflater li1 = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            li1.inflate(R.layout.edit_text_layout_alphanumeric_style, null);
            autoCompleteTextView.setId(id++ * GET_UNIQUE_ID);
        }


        ArrayList<String> areaListForAutoComplete = HomeFragment.areaListForAutoComplete;
        ArrayAdapter<String> adapter = null;
        // With no area list yet, an empty array gives the view no suggestions.
        if (areaListForAutoComplete == null) {
            adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, new String[]{});
        } else {
            adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, areaListForAutoComplete);
        }

        // Suggestions appear once three characters are typed.
        autoCompleteTextView.setThreshold(3);
        autoCompleteTextView.setAdapter(adapter);

        return autoCompleteTextView;
    }

    /**
     * Routes responses by URL substring; the two checks are independent, and only a URL containing
     * the branch-preference path is parsed.
     */
    @Override
    public void onTaskCompleted(String url, String result, int statusCode) {
        if(url.contains(E2EConstants.GET_DATA_FOR_BUSINESSTYPE)){

        }
        if(url.contains(E2EConstants.GET_BRANCH_PREFS)){
            getDataForBranchPrefs(url, result, statusCode);
        }
    }

    /**
     * On status 200 or 201, appends a Select placeholder and then one entry per array element's
     * branchName to ValidationHelper.branchPreferenceList, each with its id set to an empty
     * string. Entries are appended, never replaced, so each successful response adds to what is
     * already there. For example, [{"branchName":"A"},{"branchName":"B"}] adds Select, A and B.
     * Any other status shows an alert with the code.
     */
    private void getDataForBranchPrefs(String url, String result, int statusCode) {
        if(statusCode == 200 /*success*/ || statusCode == 201){
            try{
                // A body that is not a JSON array throws here; the error is logged and nothing is
                // added.
                JSONArray ja = new JSONArray(result);
                GenericSpinnerData msd = new GenericSpinnerData();
                msd.setId("");
                msd.setName("Select");
                // The placeholder goes in first, so that among the entries this call adds, Select
                // comes ahead of the branch names.
                ValidationHelper.branchPreferenceList.add(msd);
                int limit = ja.length();
                for (int i = 0; i < limit; i++) {
                    JSONObject branch = ja.getJSONObject(i);
                    // getString throws if branchName is missing, which ends the loop and keeps the
                    // entries added so far.
                    String name = branch.getString("branchName");
                    msd = new GenericSpinnerData();
                    msd.setId("");
                    msd.setName(name);
                    ValidationHelper.branchPreferenceList.add(msd);
                }

            }catch(Exception e){
                Log.e(TAG, e.getMessage());
            }

        }else{
            // This path reads the static context, so createViews must have run at least once
            // before a failed response arrives.
            LayoutInflater factory = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            CommonHelper.showCustomAlert(context.getApplicationContext(), factory, TAG, "\n" + statusCode);
        }
    }

}
