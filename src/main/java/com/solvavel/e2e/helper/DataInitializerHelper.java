/*
 * Restores saved form input into dynamically built field views by reading each field's stored
 * value from the LevelData shared preferences under the field's labelId. setDataToView walks the
 * parallel field and view lists, picks a fill strategy from the view's runtime type (text box,
 * check box, radio group or spinner), and in the myleads section locks non-editable fields that
 * received a value. After the fields it restores a separate product spinner from the stored
 * productPosition index.
 */
package com.solvavel.e2e.helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvavel.e2e.activity.MyLeadLevel3Fragment;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.Options;

import java.util.List;

public class DataInitializerHelper {

    private static ProgressDialog progressDialog1;
    private static final String progressDaialgMessage = "Please wait..";

    private static ProgressDialog progressDialog;

    /**
     * noAttributeTextViews, attributeViews and fieldsList are matched by index, so entry i of each
     * describes the same field. If any list is null or their sizes differ, no field is filled, but
     * currentSpinner is still restored. section must be non-null.
     */
    public static void setDataToView(SharedPreferences preferences, String TAG, Context context, LinearLayout linearLayout,
                                     List<TextView> noAttributeTextViews, List<Object> attributeViews, List<CustomField> fieldsList,
                                     Spinner currentSpinner, String section) {
        SharedPreferences sharedPreferences =  context.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        if(noAttributeTextViews != null && attributeViews != null && fieldsList != null ){
        int cnt = noAttributeTextViews.size();
        int cntView = attributeViews.size();
        int cntAttr = fieldsList.size();
        if(cntView == cntAttr && cntView == cnt ){

        // Each field is filled inside its own try, so an exception on one field is logged at the
        // catch below and the remaining fields are still processed.
        for(int i = 0; i < cnt; i++){
            try {

                CustomField customField = fieldsList.get(i);
                Object obj = attributeViews.get(i);

                if (obj instanceof EditText) {

                    EditText editText =  (EditText) obj;
                    String str =  sharedPreferences.getString(customField.getLabelId(), "");
                    // Stored birth dates are kept in LevelData as they are shown.
                    if(customField.getLabelId().contains("Date Of Birth") || customField.getLabelId().contains("DateOfBirth") || customField.getLabelId().contains("dateOfBirth")){
                        // Label checks use substring matching in this order, so the first matching
                        // branch wins; a label containing both "DateOfBirth" and "meetingDate" is
                        // filled as a birth date, unconverted.
                        editText.setText(str);
                    }else if(customField.getLabelId().contains("applicant'sName") || customField.getLabelId().contains("applicant'sName")){

                        ((EditText) obj).setTextColor(Color.BLACK);
                        ((EditText) obj).setText(MyLeadLevel3Fragment.applicantName);
                        ((EditText) obj).setEnabled(false);
                    }else if(customField.getLabelId().contains("applicant'sApplicationNo") || customField.getLabelId().contains("applicant'sApplicationNo")){
                        ((EditText) obj).setTextColor(Color.BLACK);
                        ((EditText) obj).setText(MyLeadLevel3Fragment.applicantNumber);
                        ((EditText) obj).setEnabled(false);

                    }else if(customField.getLabelId().contains("MobileNumber") || customField.getLabelId().contains("mobileNumber") ){
                        if(str != null) {
                            editText.setText(str);
                        }
                    }else if(customField.getLabelId().contains("meetingDate")){
                        // Stored meeting dates are passed through DateHelper.dateFormaterInClinet
                        // before display instead of being shown as stored.
                        editText.setText(DateHelper.dateFormaterInClinet(str));
                    }else {
                        editText.setText(str);
                    }
                    // Locking needs all three: the field is not editable, a non-empty value was
                    // stored, and section is exactly "myleads"; for example isEditable false,
                    // stored "abc", section "myleads" disables the box.
                    if(!customField.getIsEditable() && !str.isEmpty() ) {
                        if(section.equals("myleads")) {
                            editText.setEnabled(false);
                            editText.setClickable(false);
                        }

                    }

                } else if(obj instanceof CheckBox){

                    CheckBox checkBox =  (CheckBox) obj;
                    // Missing keys default to "false"; only a stored "true" (any case) checks the
                    // box, and setChecked(false) is never called, so an already checked box stays
                    // checked. The lock sits inside that branch, so only checked boxes are locked.
                    String str =  sharedPreferences.getString(customField.getLabelId(), "false");
                    if(str.equalsIgnoreCase("true")) {
                        checkBox.setChecked(true);
                        if(!customField.getIsEditable() && !str.isEmpty() ) {
                            if(section.equals("myleads")) {
                                checkBox.setEnabled(false);
                                checkBox.setClickable(false);
                            }
                        }
                    }
                } else if(obj instanceof RadioGroup){

                    RadioGroup radioGroup =  (RadioGroup) obj;
                    int childCount = radioGroup.getChildCount();
                    // The first two children are treated as the true and false choices; with fewer
                    // than two children getChildAt returns null, and any later use throws and is
                    // caught by the per-field catch.
                    RadioButton radioButtonTrue =  (RadioButton) radioGroup.getChildAt(0);
                    RadioButton radioButtonFalse =  (RadioButton) radioGroup.getChildAt(1);
                    String str =  sharedPreferences.getString(customField.getLabelId(), "");
                        // Checks every child whose text equals the stored value ignoring case,
                        // e.g. stored "Male" checks a button labelled "male"; in a RadioGroup
                        // checking one button unchecks the others.
                        for (int j = 0; j < childCount; j++) {

                            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(j);

                            String radioText  = radioButton.getText().toString();

                            if(radioText.equalsIgnoreCase(str)){

                                radioButton.setChecked(true);
                            }
                        }

                    if(customField.getLabelId().equalsIgnoreCase("xGender")){ // gender options are matched by their text
                        if(str.equalsIgnoreCase(radioButtonTrue.getText().toString())) {
                            radioButtonTrue.setChecked(true);
                        }else if(str.equalsIgnoreCase(radioButtonFalse.getText().toString())) {
                            radioButtonFalse.setChecked(true);

                        }
                    }else {
                        // For non-gender groups only exact lowercase "true" or "false" map to the
                        // first or second button; any other value leaves the text match above in
                        // effect.
                        if(str.equals("true"))
                        radioButtonTrue.setChecked(true);
                        else if(str.equals("false"))
                            radioButtonFalse.setChecked(true);
                        }
                    String str2 =  sharedPreferences.getString(customField.getLabelId(), "");
                        if(!customField.getIsEditable() && !str2.isEmpty() ) {

                            if(section.equals("myleads")) {
                                // Only the first two buttons are disabled; further children of the
                                // group stay enabled.
                                radioButtonTrue.setEnabled(false);
                                radioButtonTrue.setClickable(false);
                                radioButtonFalse.setEnabled(false);
                                radioButtonFalse.setClickable(false);
                            }
                        }

                }  else if(obj instanceof Spinner){

                    Spinner spinner =  (Spinner) obj;
                    String selectedItem =  sharedPreferences.getString(customField.getLabelId(), "");

                    Adapter selectedAdapter = spinner.getAdapter();
                    int cntChoice = selectedAdapter.getCount();
                    System.out.println("Spinner data " +selectedItem);
                    System.out.println("Spinner field details  " +customField);
                    System.out.println("Spinner label  " +customField.getLabelId());
                    for (int j = 0; j < cntChoice; j++) {
                        try{
                            // Items that are not Options throw here and are caught per item, so
                            // the scan moves on to the next choice.
                            Options options =(Options) selectedAdapter.getItem(j);
                            System.out.println("Spinner user "+options);
                        // Because && binds tighter than ||, an item matches when its non-null
                        // value or its non-null id equals the stored string ignoring case; the
                        // first match is selected and the scan stops.
                        if(options.getValue()!=null && options.getValue().equalsIgnoreCase(selectedItem) || (options.getId()!= null && options.getId().equalsIgnoreCase(selectedItem))) {
                            spinner.setSelection(j);
                            break;
                        }
                    }catch(Exception e){
                            e.printStackTrace();
                    }
                    }

                    // The lock needs a selected position above 0, so a value matching item 0, or
                    // no match at all, leaves the spinner enabled.
                    if(!customField.getIsEditable() && spinner.getSelectedItemPosition() > 0 ) {
                        if(section.equals("myleads")) {
                            spinner.setEnabled(false);
                            spinner.setClickable(false);
                        }
                    }

                }
            }catch(Exception e){
                Log.e(TAG, "Error while setting data to views", e);
            }

        }
        }
        }
        if(currentSpinner!=null) {
            // Runs even when the lists were null or mismatched, restoring the stored
            // productPosition (default 0) on the product spinner.
            currentSpinner.setSelection(sharedPreferences.getInt("productPosition", 0));
        }
    }

}
