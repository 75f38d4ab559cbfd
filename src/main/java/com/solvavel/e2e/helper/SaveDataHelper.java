/*
 * Turns a dynamic lead form into a JSON request and keeps the same values in the "LevelData"
 * SharedPreferences file, and can also fill that file back from a server JSON object. save walks
 * parallel lists of fields, their input widgets and labels, reads each widget, and passes every
 * value to createJsonObject. createJsonObject places each value either at the top level, in a
 * nested group object or in a group array, and tags group entries with "Added" or "Modified". The
 * static Tag set by save is the log tag those helpers use. saveJsontoJson separately trims and
 * patches a response object before it is sent again.
 */
package com.solvavel.e2e.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.SubProduct;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and share the fields below, so each call to save replaces the root object
 * and the log tag for every later helper call.
 */
public class SaveDataHelper {

    /**
     * Root object built and returned by save
     */
    private static JSONObject jsonObject = new JSONObject();
    /**
     * Log tag for the createJsonObject helpers; it stays empty until save has run once and
     * afterwards keeps the tag from the most recent save call.
     */
    private static String Tag = "";
    /**
     * Set to true while save is building the lead and back to false just before save returns.
     */
    private static boolean isLeadAdding = false;

    /**
     * *This method used to convert UI to JSON and save in SharedPreferences
     *
     * @param sharedPreferences
     * @param tag
     * @param context
     * @param ll
     * @param textViewList
     * @param objectList
     * @param customFields
     * @param productSpinner
     * @param subProductSpinner
     * @param leadId
     * @return
     */
    public static JSONObject save(SharedPreferences sharedPreferences, String tag, Context context,
                                  LinearLayout ll, List<TextView> textViewList, List<Object> objectList, List<CustomField> customFields,
                                  Spinner productSpinner, Spinner subProductSpinner, String leadId) {

        // Every read and write in this method goes to the "LevelData" file opened here. Values
        // saved by an earlier call are read back from this file when the spinners are absent.
        SharedPreferences pref = context.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        // Stored statically so the createJsonObject overloads, which take no tag argument, log
        // under the caller's tag.
        Tag = tag;

        isLeadAdding = true;

        // A new root is created on each call, so a JSONObject returned by an earlier call is not
        // changed by this one.
        jsonObject = new JSONObject();

        /**Adding ValidationContext*/
        try {
            // The key is added first and always holds an empty string in the object save returns.
            jsonObject.put("validationContext", "");
        } catch (Exception e) {

        }

        SharedPreferences.Editor editor = pref.edit();

        JSONObject jsonObjectLeadObject = new JSONObject();

        // With both spinners present, the product data comes from the current selection. If either
        // one is null, it is rebuilt from the values a previous call stored in preferences.
        if (productSpinner != null && subProductSpinner != null) {
            // Position 0 is not treated as a choice. Only when both positions are above 0 are
            // product fields written, and then to the lead JSON and to preferences alike.
            int productSelectedPosition = productSpinner.getSelectedItemPosition();
            int subPoductSelectedPosition = subProductSpinner.getSelectedItemPosition();

            //Saving ProductName and SubProductName and its Ids
            if (productSelectedPosition > 0 && subPoductSelectedPosition > 0) {

                /**Saving ProductId and SubProductId
                 * 1. Push Product id and SubProduct id to SharedPreference
                 * 2. Push Product id and SubProduct id to the lead JSON object*/

                Product selectedProduct = (Product) productSpinner.getSelectedItem();
                String productId = selectedProduct.getId();

                SubProduct selectedSubProduct = (SubProduct) subProductSpinner.getSelectedItem();
                String sub_Product_Id = selectedSubProduct.getId();

                //Adding ProductName
                createJsonObject("productName", selectedProduct.getName(), jsonObjectLeadObject);
                //Adding SubproductName
                createJsonObject("subproductName", selectedSubProduct.getName(), jsonObjectLeadObject);
                //Adding ProductId
                createJsonObject("productId", selectedProduct.getId(), jsonObjectLeadObject);
                //Adding SubproductId
                createJsonObject("subproductId", selectedSubProduct.getId(), jsonObjectLeadObject);
                //Adding BranchPeferenceId
                createJsonObject("branchPreferenceId", "", jsonObjectLeadObject);

                //Push to SharedPreference
                //Saving ProductName,Id and SubProductName,Id
                editor.putString("productName", selectedProduct.getName());
                // The preference key uses a capital P ("subProductName") while the JSON key is
                // "subproductName". The restore branch below reads the capitalised key, so both
                // places must change together.
                editor.putString("subProductName", selectedSubProduct.getName());

                // These ids are what the restore branch reads back when save is later called
                // without spinners.
                editor.putString("productId", selectedProduct.getId());
                editor.putString("subproductId", selectedSubProduct.getId());
            }
        } else {
            // If nothing was stored before, every product key gets an empty string, and
            // branchPreferenceId is always empty here.
            jsonObjectLeadObject = new JSONObject();

            String subProductName = pref.getString("subProductName", "");

            createJsonObject("productName", pref.getString("productName", ""), jsonObjectLeadObject);
            createJsonObject("subproductName", subProductName, jsonObjectLeadObject);
            createJsonObject("productId", pref.getString("productId", ""), jsonObjectLeadObject);
            createJsonObject("subproductId", pref.getString("subproductId", ""), jsonObjectLeadObject);
            createJsonObject("branchPreferenceId", "", jsonObjectLeadObject);
        }

        // The three lists are matched by index, so a field is only saved when all three are
        // non-null and the same length. Any mismatch skips every custom field silently, and the
        // lead holds only product data.
        if (textViewList != null && objectList != null && customFields != null) {
            int textViewListSize = textViewList.size();
            int objListSize = objectList.size();
            int customFieldsListSize = customFields.size();

            if (objListSize == textViewListSize && customFieldsListSize == textViewListSize) {
                // Index i ties customFields.get(i) to objectList.get(i). The widget type decides
                // how the value is read, and the field's labelId is the key in both JSON and
                // preferences.
                for (int i = 0; i < textViewListSize; i++) {
                    // Each field has its own try, so an exception on one field is logged and the
                    // loop goes on with the next.
                    try {
                        String str = "";
                        CustomField customField = customFields.get(i);
                        final Object obj = objectList.get(i);
                        String labelIdNew = customField.getLabelId();

                        if (obj instanceof EditText) {
                            EditText et = (EditText) obj;
                            str = et.getText().toString().trim();
                            // The raw trimmed text is stored first. For date fields a later put
                            // under the same key replaces it with the kept or reformatted date,
                            // because the last put before commit wins.
                            editor.putString(customField.getLabelId(), str);

                            // A field counts as a date if its type contains "datePicker", its type
                            // is "Date Of Birth" or "coAppdateOfBirth", or its label is
                            // "dateOfBirth", all compared without case except the contains test.
                            if (customField.getFieldType().contains("datePicker")
                                    || customField.getFieldType().equalsIgnoreCase("Date Of Birth")
                                    || customField.getLabelId().equalsIgnoreCase("dateOfBirth")
                                    || customField.getFieldType().equalsIgnoreCase("coAppdateOfBirth")) {

                                if (!str.equals("")) {
                                    /*Dates starting with a four digit year are kept, others are reformatted*/
                                    try {
                                        // Only the part before the first dash is checked. For
                                        // "1990-05-12" it is "1990", four characters, so the text
                                        // is kept as typed. For "12-05-1990" it is "12", so the
                                        // text goes through DateHelper.
                                        String firstPart = str.split("-")[0];
                                        if (firstPart.length() == 4) {

                                            createJsonObject(labelIdNew, str, customField, jsonObjectLeadObject);
                                            editor.putString(labelIdNew, str);
                                        } else {
                                            // If DateHelper throws, the catch below prints the
                                            // trace, and the JSON entry and the reformatted
                                            // preference value are not written for this field.
                                            String formatDate = DateHelper.dateFormater_Ummeed(str);
                                            createJsonObject(labelIdNew, formatDate, customField, jsonObjectLeadObject);
                                            editor.putString(labelIdNew, formatDate);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // An empty date is still written to the JSON as an empty
                                    // string, so the key is present in the request.
                                    createJsonObject(labelIdNew, "", customField, jsonObjectLeadObject);

                                    editor.putString(labelIdNew, str);
                                }
                            } else {
                                // An emailID field is written twice, under its own label and under
                                // "email". Both go through the same CustomField, so they land in
                                // the same group.
                                if (customField.getLabelId().equalsIgnoreCase("emailID")) {
                                    String labelId = customField.getLabelId();
                                    createJsonObject(labelId, str, customField, jsonObjectLeadObject);
                                    createJsonObject("email", str, customField, jsonObjectLeadObject);
                                } else if (customField.getLabelId().equalsIgnoreCase("mobileNumber")) {
                                    // As with email, the mobile number is also written under the
                                    // extra key "mobileno" in the same group.
                                    String labelId = customField.getLabelId();
                                    createJsonObject(labelId, str, customField, jsonObjectLeadObject);
                                    createJsonObject("mobileno", str, customField, jsonObjectLeadObject);
                                } else {
                                    createJsonObject(labelIdNew, str, customField, jsonObjectLeadObject);
                                }
                            }
                        } else if (obj instanceof CheckBox) {
                            CheckBox cb = (CheckBox) obj;

                            boolean selected = cb.isChecked();
                            // The checkbox state becomes the text "true" or "false" in both JSON
                            // and preferences.
                            String str1 = selected + "";
                            editor.putString(labelIdNew, str1);

                            createJsonObject(labelIdNew, str1, customField, jsonObjectLeadObject);

                        } else if (obj instanceof RadioGroup) {
                            RadioGroup radioGroup = (RadioGroup) obj;

                            RadioButton radioButtonNew = new RadioButton(context);
                            // With no button checked, getCheckedRadioButtonId returns -1 and
                            // findViewById returns null. The getText call below then throws, and
                            // the caught exception leaves the option as an empty string.
                            radioButtonNew = (RadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());

                            String selectedRadioOption = "";

                            try {
                                selectedRadioOption = radioButtonNew.getText().toString();

                            } catch (Exception e) {

                            }

                            // The button text is stored first. For yes and no answers it is
                            // replaced below by "true" or "false".
                            editor.putString(labelIdNew, selectedRadioOption);

                            // Gender fields keep the button's text as it is, even if that text
                            // reads yes or no.
                            if (customField.getLabelId().equalsIgnoreCase("gender")
                                    || customField.getLabelId().equalsIgnoreCase("nomineeGender")) {
                                if (selectedRadioOption == null) {
                                    createJsonObject(labelIdNew, "", customField, jsonObjectLeadObject);
                                } else {
                                    createJsonObject(labelIdNew, selectedRadioOption, customField, jsonObjectLeadObject);
                                }
                            } else if (selectedRadioOption.equalsIgnoreCase("yes")) {
                                // A "yes" answer, in any case, is sent and stored as "true", and
                                // "no" as "false" in the branch below. Any other text is sent
                                // unchanged.
                                createJsonObject(labelIdNew, "true", customField, jsonObjectLeadObject);
                                editor.putString(labelIdNew, "true");
                            } else if (selectedRadioOption.equalsIgnoreCase("no")) {
                                createJsonObject(labelIdNew, "false", customField, jsonObjectLeadObject);
                                editor.putString(labelIdNew, "false");
                            } else {
                                createJsonObject(labelIdNew, selectedRadioOption, customField, jsonObjectLeadObject);
                            }
                        } else if (obj instanceof Spinner) {
                            Spinner spinner = (Spinner) obj;

                            // The selected item is cast to Options. Position 0 is handled as no
                            // selection, the same rule the product spinners use.
                            int pos = spinner.getSelectedItemPosition();
                            Options selectedItem = (Options) spinner.getSelectedItem();

                            // For a real choice, str starts as the option's value. The branches
                            // below decide whether the id or the value goes to the JSON and to
                            // preferences.
                            if (pos > 0) {
                                str = selectedItem.getValue();

                                if (selectedItem.getId() != null) {
                                    // For the branch field, the option id is used in both places.
                                    // It is also written as branchPreferenceId in the JSON and in
                                    // preferences, and that key replaces the empty one set in the
                                    // product step.
                                    if (customField.getLabelId().equalsIgnoreCase("branch(Hub)")) {
                                        str = selectedItem.getId();
                                        createJsonObject(customField.getLabelId(), str, customField, jsonObjectLeadObject);
                                        // branchPreferenceId goes through the field's CustomField,
                                        // so it lands in the same group as the branch field, not
                                        // next to the product keys.
                                        createJsonObject("branchPreferenceId", str, customField, jsonObjectLeadObject);
                                        editor.putString("branchPreferenceId", str);
                                        createJsonObject(customField.getLabelId(), str, customField, jsonObjectLeadObject);
                                    } else if (customField.getLabelId().equalsIgnoreCase("noOfMembersInTheFamilydup")
                                            || customField.getLabelId().equalsIgnoreCase("ageOfBorrowers")
                                            || customField.getLabelId().equalsIgnoreCase("noOfEarningFamilyMembers")
                                            || customField.getLabelId().equalsIgnoreCase("noOfDependants")
                                            || customField.getLabelId().equalsIgnoreCase("incomeType")
                                            || customField.getLabelId().equalsIgnoreCase("monthlyFamilyIncome")
                                            || customField.getLabelId().equalsIgnoreCase("anyLoanRunning")
                                            || customField.getLabelId().equalsIgnoreCase("placeOfBusiness")
                                            || customField.getLabelId().equalsIgnoreCase("isThisASeasonalBusiness")
                                            || customField.getLabelId().equalsIgnoreCase("anyOtherSourceOfIncomeOtherThanBusiness")
                                            || customField.getLabelId().equalsIgnoreCase("propertyUsage")
                                            || customField.getLabelId().equalsIgnoreCase("experienceInBusiness(stability)")) {

                                        // For these listed labels the JSON gets the option id
                                        // while preferences get the option value. For example, an
                                        // option with id "3" and value "2-4" sends "3" and stores
                                        // "2-4".
                                        str = selectedItem.getValue();
                                        createJsonObject(customField.getLabelId(), selectedItem.getId(), customField, jsonObjectLeadObject);
                                    } else {
                                        // Every other spinner with an id sends and stores the id.
                                        str = selectedItem.getId();
                                        createJsonObject(customField.getLabelId(), selectedItem.getId(), customField, jsonObjectLeadObject);
                                    }
                                } else {
                                    // An option without an id falls back to its value in both JSON
                                    // and preferences.
                                    createJsonObject(customField.getLabelId(), str, customField, jsonObjectLeadObject);
                                }
                            } else {
                                if (customField.getLabelId().equalsIgnoreCase("branch(Hub)")) {
                                    // With no branch chosen, branchPreferenceId is sent and stored
                                    // as "0" while the branch field itself is empty.
                                    createJsonObject("branchPreferenceId", "0", customField, jsonObjectLeadObject);
                                    editor.putString("branchPreferenceId", "0");
                                    createJsonObject(customField.getLabelId(), "", customField, jsonObjectLeadObject);
                                } else {
                                    createJsonObject(customField.getLabelId(), "", customField, jsonObjectLeadObject);
                                }
                                str = "";
                            }
                            // This runs for every spinner outcome, so the preference value always
                            // matches the str chosen above: id, value or empty.
                            editor.putString(customField.getLabelId(), str);
                        }
                    } catch (Exception e) {
                        // The error is logged and the loop continues, so the lead may lack only
                        // the failing field.
                        Log.e(tag, "Error while saving data", e);
                    }
                }
            }
        }

        try {
            // leadId goes into leadData only when it is non-null and non-empty.
            if (leadId != null && !leadId.equalsIgnoreCase("")) {
                jsonObjectLeadObject.put("leadId", leadId);/*Adding LeadId*/
            }
            jsonObject.put("leadData", jsonObjectLeadObject);
            // The root "id" is written for every leadId. A null leadId makes org.json's put drop
            // the key instead of storing a null.
            jsonObject.put("id", leadId);/*Adding "id"*/
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (productSpinner != null && subProductSpinner != null) {
            // The raw spinner positions are stored, including 0, so a later screen can restore the
            // same selection.
            editor.putInt("productPosition", productSpinner.getSelectedItemPosition());
            editor.putInt("subProductPosition", subProductSpinner.getSelectedItemPosition());
        }

        // commit writes synchronously, so the preference values are on disk before the JSON is
        // returned.
        editor.commit();

        isLeadAdding = false;

        // The full request JSON is written to the info log under a fixed tag.
        Log.i("saveDataHelperJson", jsonObject.toString());

        // The returned object is the static root, and the next call to save replaces it.
        return jsonObject;
    }

    /**
     * This Method created to create JsonObject
     */
    public static void createJsonObject(String labelId, String value, JSONObject jsonObject) {
        // Writes directly at the top level of the given object, with no group handling. It is used
        // for product keys and for fields that have no group.
        try {
            jsonObject.put(labelId, value);
        } catch (JSONException e) {
            Log.e(Tag, "Error while convert Object to JSON", e);
        }
    }

    /**
     * This Method Created to Create JSON Object for SaveDataHelper Class only
     *
     * @param labelId
     * @param value
     * @param customField
     * @param jsonObject
     */
    public static void createJsonObject(String labelId, String value, CustomField customField, JSONObject
            jsonObject) {
        // Nothing is written if the target object is null.
        if (jsonObject != null) {
            /*Converting GroupId first letter lowerCase example :(LeadCampaign to leadCampaign)*/
            try {
                if (customField.getGroupId() != null) {
                    String groupId = customField.getGroupId();
                    if (groupId.length() > 0) {
                        StringBuilder stringBuilder = new StringBuilder(groupId);
                        // The CustomField itself is updated, so the lowered group id is kept for
                        // later calls and for anything else holding this field. Doing it again on
                        // an already lowered id changes nothing.
                        stringBuilder.setCharAt(0, Character.toLowerCase(stringBuilder.charAt(0)));
                        String newGroupName = stringBuilder.toString();
                        customField.setGroupId(newGroupName);
                    }
                }
            } catch (Exception e) {
                Log.e(Tag, "", e);
            }

            String groupId = customField.getGroupId();
            boolean hasCollectionId = customField.isHasCollectionId();

            // The group id decides the target. With a collection flag the value goes into an array
            // under the group, with only a group id into a nested object, and with neither to the
            // top level.
            if (groupId != null && hasCollectionId) {

                creatingJSONObjectWithGroupIdAndCollectionId(labelId, value, groupId, null, null, jsonObject);

            } else if (groupId != null) {

                creatingJSONObjectWithGroupId(labelId, value, groupId, null, jsonObject);

            } else if (!labelId.equalsIgnoreCase("header")) {
                // A field labelled "header" with no group is never written to the JSON.
                createJsonObject(labelId, value, jsonObject);
            }
        }
    }

    /**
     * This Method Created to Create a JSON Object with respect to corresponding GROUPID And CollectionId
     *
     * @param labelId
     * @param value
     * @param groupId
     * @param jsonObjectEach
     * @param jsonArrayCollectionVal
     * @param jsonObject
     */
    private static void creatingJSONObjectWithGroupIdAndCollectionId(String labelId, String value, String groupId,
                                                                     JSONObject jsonObjectEach, JSONArray jsonArrayCollectionVal,
                                                                     JSONObject jsonObject) {

        // Every grouped value is logged at error level with its label and group.
        Log.e(Tag, labelId + " " + value + " " + groupId);

        try {
            JSONArray collectionArray = null;
            try {
                // optJSONArray returns null when the group key is missing or is not an array.
                // Calling length on that null throws, and the catch below handles both cases.
                JSONArray existingArray = jsonObject.optJSONArray(groupId);

                //An empty array is treated as not added
                if (existingArray.length() != 0) {
                    // An existing but empty array is not used here. It is replaced by a new
                    // one-element array below.
                    collectionArray = existingArray;
                }
            } catch (Exception e) {
                collectionArray = null;
                // A non-array value under the group key is dropped so the new array can take its
                // place.
                jsonObject.remove(groupId);
                Log.e(Tag, "Came to CatchBlock" + jsonArrayCollectionVal, e);
            }

            if (collectionArray != null) {
                // The length is taken before the loop, so objects appended inside the loop are not
                // visited again.
                int collectionLength = collectionArray.length();
                JSONObject jsonObjectCollection = jsonObjectEach;

                for (int i = 0; i < collectionLength; i++) {
                    try {
                        // If an element is not a JSON object, the exception is ignored and the
                        // object from the previous pass, or null on the first pass, is used
                        // instead.
                        jsonObjectCollection = collectionArray.getJSONObject(i);//Previous data
                    } catch (Exception e) {
                    }
                    if (jsonObjectCollection != null) {
                        // The value is written into every object of the array. With three existing
                        // entries, all three get the same label and value.
                        jsonObjectCollection.put(labelId, value);
                        boolean isIdExist = false;

                        try {
                            // An element counts as existing on the server only if it has a
                            // non-empty "id". A missing id throws, and the catch treats that as no
                            // id.
                            if (!jsonObjectCollection.getString("id").isEmpty() && !jsonObjectCollection.getString("id").equals("")) {
                                isIdExist = true;
                            }
                        } catch (Exception e) {
                            isIdExist = false;
                        }

                        if (isIdExist) {
                            // Only entries with an id are marked Modified. New entries keep their
                            // "Added" state.
                            jsonObjectCollection.put("trackingState", "Modified");
                        }
                    } else {
                        // Reached only when no object could be taken, for example a first element
                        // that is not an object. A new entry with an empty id is appended.
                        jsonObjectCollection = new JSONObject();
                        jsonObjectCollection.put("id", "");
                        jsonObjectCollection.put(labelId, value);
                        collectionArray.put(jsonObjectCollection);
                    }
                }
            } else if (collectionArray == null) {//Not Added
                // The first grouped value builds the array. For example, label "city" with value
                // "Pune" in group "address" gives
                // {"address":[{"id":"","city":"Pune","trackingState":"Added"}]}. The next address
                // field then adds its label to that same element.
                collectionArray = new JSONArray();

                JSONObject collectionObject = new JSONObject();
                collectionObject.put("id", "");
                collectionObject.put(labelId, value);
                collectionObject.put("trackingState", "Added");
                collectionArray.put(collectionObject);
                // put replaces whatever is under the key, including an empty array that was
                // skipped above.
                jsonObject.put(groupId, collectionArray);
            }
        } catch (JSONException e) {
            Log.e(Tag, "", e);
            System.out.println("Stacktrace" + e.getStackTrace());
        }
    }

    /**
     * This Method Created to Create a JSON Object with respect to corresponding GROUPID
     *
     * @param labelId
     * @param value
     * @param groupId
     * @param jsonObjectVal
     * @param jsonObject
     */
    private static void creatingJSONObjectWithGroupId(String labelId, String value, String groupId,
                                                      JSONObject jsonObjectVal, JSONObject jsonObject) {
        Log.e(Tag, labelId + " " + value + " " + groupId);
        try {
            JSONObject groupObject = null;
            try {
                // getJSONObject throws when the key is missing or holds something other than an
                // object, and groupObject then stays null.
                groupObject = jsonObject.getJSONObject(groupId);
            } catch (JSONException e) {
                // Removing the key means the accumulate below always starts a new mapping and
                // never merges into an array with the old value.
                jsonObject.remove(groupId);
                Log.e(Tag, "", e);
            }

            if (groupObject != null) {
                // Later fields of the same group are added to the one shared object. For example,
                // the second "lead" field joins {"id":"","firstName":"A","trackingState":"Added"}.
                groupObject.put(labelId, value);

                boolean isIdExist = false;

                try {
                    if (!groupObject.getString("id").isEmpty() && !groupObject.getString("id").equals("")) {
                        isIdExist = true;

                    }
                } catch (Exception e) {
                    isIdExist = false;
                }

                // A group object that already carries a non-empty id is marked Modified. One with
                // an empty id keeps "Added".
                if (isIdExist) {
                    groupObject.put("trackingState", "Modified");
                }
            } else {
                JSONObject jsonObjectEach = new JSONObject();

                // On a new object, accumulate stores each value directly, the same as put.
                jsonObjectEach.accumulate("id", "");
                jsonObjectEach.accumulate(labelId, value);
                jsonObjectEach.put("trackingState", "Added");
                // The key was missing or just removed, so accumulate maps the group to this single
                // object, not to an array.
                jsonObject.accumulate(groupId, jsonObjectEach);
            }
        } catch (JSONException e) {
            Log.e(Tag, "", e);
        }
    }

    /**
     * Fills preferences from a server JSON object so the form can show saved data. Each field's
     * value is looked up by its group and collection settings, and any field that ends with a
     * non-empty value is made read-only.
     */
    public static void saveDataInSharedPrefsFromJSONObject(List<CustomField> customFields,
                                                           JSONObject mainObject, Context context, String tag) {
        SharedPreferences pref = context.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        if (customFields != null) {
            for (CustomField customField : customFields) {
                String labelId = customField.getLabelId();

                // The value starts as whatever preferences already hold, so a field missing from
                // the JSON keeps its old value and can still be locked below.
                String str = pref.getString(labelId, "");
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();

                try {
                    /*Converting GroupId first letter lowerCase example :(LeadCampaign to leadCampaign)*/
                    try {
                        if (customField.getGroupId() != null) {
                            String groupId = customField.getGroupId();
                            if (groupId.length() > 0) {
                                StringBuilder stringBuilder = new StringBuilder(groupId);
                                stringBuilder.setCharAt(0,
                                        Character.toLowerCase(stringBuilder.charAt(0)));
                                String newGroupName = stringBuilder.toString();
                                // The lowered group id is stored back on the field, the same
                                // change the save helpers make, so both directions use the same
                                // key.
                                customField.setGroupId(newGroupName);
                            }
                        }
                    } catch (Exception e) {
                        Log.e(tag, "Error while convert JSON to Object", e);
                    }

                    if (customField.getGroupId() != null && customField.isHasCollectionId()) {
                        // Collection fields in group "lead" are not read from the JSON and keep
                        // their preference value.
                        if (!customField.getGroupId().equalsIgnoreCase("lead")) {
                            jsonArray = mainObject.getJSONArray(customField.getGroupId());

                            // When several elements contain the label, the last one wins. For
                            // [{"city":"A"},{"city":"B"}] the value is "B".
                            for (int a = 0; a < jsonArray.length(); a++) {
                                JSONObject jsonObjectColumn = jsonArray.getJSONObject(a);

                                if (jsonObjectColumn.has(labelId)) {
                                    str = jsonObjectColumn.get(labelId).toString();
                                }
                            }
                        }
                    } else if (customField.getGroupId() != null) {
                        // A missing group key throws JSONException. It is caught below, and the
                        // field keeps its preference value.
                        jsonObject = mainObject.getJSONObject(customField.getGroupId());

                        if (jsonObject.has(labelId)) {
                            str = jsonObject.get(labelId).toString();
                        }
                    } else if (mainObject.has(labelId)) {
                        // Fields with no group are read from the top level only when the key
                        // exists.
                        str = mainObject.get(labelId).toString();
                    }
                } catch (JSONException e) {
                    // An error reading one field is logged, and the loop goes on with the current
                    // str.
                    Log.e(tag, "Error while convert JSON to Object", e);
                }

                // Only non-empty values are written and lock the field. An empty value leaves both
                // the preference and editability as they were.
                if (!str.isEmpty()) {
                    if (customField.getFieldType().equalsIgnoreCase("DATE")) {
                        // Fields whose type is "DATE" in any case are passed through DateHelper
                        // before storing.
                        str = DateHelper.dateFormaterInClinet(str);
                    }

                    // Any value containing the text "null" is not stored, which covers a JSON null
                    // read as text. The field is still locked below.
                    if (!str.contains("null")) {
                        editor.putString(labelId, str);
                    }

                    // This is set whenever str is non-empty, including when str came only from
                    // preferences.
                    customField.setEditable(false);
                }
            }
        }
        // One synchronous commit writes all fields together.
        editor.commit();
    }

    /**
     * Same flow as the method above, except that labels are read without checking that they exist.
     */
    public static void saveDataInSharedPrefsFromJSONObjectLevel3(List<CustomField> customFields,
                                                                 JSONObject mainObject, Context context, String tag) {
        SharedPreferences pref = context.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        if (customFields != null) {
            for (CustomField customField : customFields) {
                String labelId = customField.getLabelId();

                String str = pref.getString(labelId, "");
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();

                try {
                    /*Converting GroupId first letter lowerCase example :(LeadCampaign to leadCampaign)*/
                    try {
                        if (customField.getGroupId() != null) {
                            String groupId = customField.getGroupId();
                            if (groupId.length() > 0) {
                                StringBuilder stringBuilder = new StringBuilder(groupId);
                                stringBuilder.setCharAt(0,
                                        Character.toLowerCase(stringBuilder.charAt(0)));
                                String newGroupName = stringBuilder.toString();
                                customField.setGroupId(newGroupName);
                            }
                        }
                    } catch (Exception e) {
                        Log.e(tag, "Error while convert JSON to Object", e);
                    }

                    if (customField.getGroupId() != null && customField.isHasCollectionId()) {
                        if (!customField.getGroupId().equalsIgnoreCase("lead")) {
                            jsonArray = mainObject.getJSONArray(customField.getGroupId());

                            for (int a = 0; a < jsonArray.length(); a++) {
                                JSONObject jsonObjectColumn = jsonArray.getJSONObject(a);

                                // Without a has check, an element missing the label throws. For
                                // [{"city":"A"},{"x":1}] the value stays "A" and the remaining
                                // elements are not read.
                                str = jsonObjectColumn.get(labelId).toString();
                            }
                        }
                    } else if (customField.getGroupId() != null) {
                        jsonObject = mainObject.getJSONObject(customField.getGroupId());
                        // A group object without the label throws here, so the field keeps its
                        // preference value.
                        str = jsonObject.get(labelId).toString();
                    } else if (mainObject.has(labelId)) {
                        str = mainObject.get(labelId).toString();
                    }
                } catch (JSONException e) {
                    // A missing group, array or label all end here, and str keeps the last value
                    // it was given.
                    Log.e(tag, "Error while convert JSON to Object", e);
                }

                if (!str.isEmpty()) {
                    if (customField.getFieldType().equalsIgnoreCase("DATE")) {
                        str = DateHelper.dateFormaterInClinet(str);
                    }

                    if (!str.contains("null")) {
                        editor.putString(labelId, str);
                    }

                    customField.setEditable(false);
                }
            }
        }
        editor.commit();
    }


    /**
     * TO CREATE NEW JSON OBJECT FROM RESPONSE JSON
     *
     * @param requestJSONbjectNew
     * @param originalJsonCopy
     * @return
     */
    public static JSONObject saveJsontoJson(JSONObject requestJSONbjectNew, JSONObject originalJsonCopy) {
        // Changes requestJSONbjectNew in place. Keys holding JSON null are removed, some keys are
        // removed outright, and name and contact values are copied from originalJsonCopy. Each of
        // the three try blocks runs even if an earlier one failed.
        try {
            // isNull is also true for a missing key, so each check pairs it with has and removes
            // only keys that are present and null.
            if (requestJSONbjectNew.has("ApplicationNumber") && requestJSONbjectNew.isNull("ApplicationNumber")) {
                requestJSONbjectNew.remove("ApplicationNumber");
            }
            // PrintedOn and DateOfApplicationDate are removed whatever they hold.
            if (requestJSONbjectNew.has("PrintedOn")) {
                requestJSONbjectNew.remove("PrintedOn");
            }
            if (requestJSONbjectNew.has("DateOfApplicationDate")) {
                requestJSONbjectNew.remove("DateOfApplicationDate");
            }
            if (requestJSONbjectNew.has("FIRScore") && requestJSONbjectNew.isNull("FIRScore")) {
                requestJSONbjectNew.remove("FIRScore");
            }
            if (requestJSONbjectNew.has("yBorrowerAge") && requestJSONbjectNew.isNull("yBorrowerAge")) {
                requestJSONbjectNew.remove("yBorrowerAge");
            }
            if (requestJSONbjectNew.has("yEarningFamilyMemberCount") && requestJSONbjectNew.isNull("yEarningFamilyMemberCount")) {
                requestJSONbjectNew.remove("yEarningFamilyMemberCount");
            }
            if (requestJSONbjectNew.has("yDependentCount") && requestJSONbjectNew.isNull("yDependentCount")) {
                requestJSONbjectNew.remove("yDependentCount");
            }
            if (requestJSONbjectNew.has("yIncomeType") && requestJSONbjectNew.isNull("yIncomeType")) {
                requestJSONbjectNew.remove("yIncomeType");
            }
            if (requestJSONbjectNew.has("yMonthlyFamilyIncome") && requestJSONbjectNew.isNull("yMonthlyFamilyIncome")) {
                requestJSONbjectNew.remove("yMonthlyFamilyIncome");
            }
            if (requestJSONbjectNew.has("yRunningLoan") && requestJSONbjectNew.isNull("yRunningLoan")) {
                requestJSONbjectNew.remove("yRunningLoan");
            }
            if (requestJSONbjectNew.has("yBusinessPlace") && requestJSONbjectNew.isNull("yBusinessPlace")) {
                requestJSONbjectNew.remove("yBusinessPlace");
            }
            if (requestJSONbjectNew.has("yBusinessExperience") && requestJSONbjectNew.isNull("yBusinessExperience")) {
                requestJSONbjectNew.remove("yBusinessExperience");
            }
            if (requestJSONbjectNew.has("yOtherIncomeSource") && requestJSONbjectNew.isNull("yOtherIncomeSource")) {
                requestJSONbjectNew.remove("yOtherIncomeSource");
            }
            if (requestJSONbjectNew.has("yOtherIncomeSource") && requestJSONbjectNew.isNull("yOtherIncomeSource")) {
                requestJSONbjectNew.remove("yOtherIncomeSource");
            }
            if (requestJSONbjectNew.has("yPropertyUsage") && requestJSONbjectNew.isNull("yPropertyUsage")) {
                requestJSONbjectNew.remove("yPropertyUsage");
            }
            if (requestJSONbjectNew.has("ySeasonalBusiness") && requestJSONbjectNew.isNull("ySeasonalBusiness")) {
                requestJSONbjectNew.remove("ySeasonalBusiness");
            }
            if (requestJSONbjectNew.has("yCustomerType") && requestJSONbjectNew.isNull("yCustomerType")) {
                requestJSONbjectNew.remove("yCustomerType");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (requestJSONbjectNew.has("ApplicationNumber") && requestJSONbjectNew.get("ApplicationNumber") == null) {
                requestJSONbjectNew.remove("ApplicationNumber");
            }
            // FirstName is copied from the original whenever it is present there and overwrites
            // the request's value.
            if (originalJsonCopy.has("FirstName")) {
                requestJSONbjectNew.put("FirstName", originalJsonCopy.getString("FirstName"));
            }
            if (originalJsonCopy.has("LastName")) {
                // A null LastName in the original becomes an empty string. A real value is copied
                // and then removed from the original.
                if (originalJsonCopy.isNull("LastName")) {
                    requestJSONbjectNew.put("LastName", "");
                } else if (originalJsonCopy.has("LastName")) {
                    requestJSONbjectNew.put("LastName", originalJsonCopy.getString("LastName"));
                    originalJsonCopy.remove("LastName");
                }
            }
            // Because isNull is also true for a missing key, PrimaryEMail becomes "" both when the
            // original lacks it and when it holds null.
            if (originalJsonCopy.isNull("PrimaryEMail")) {
                requestJSONbjectNew.put("PrimaryEMail", "");
            } else if (originalJsonCopy.has("PrimaryEMail")) {
                requestJSONbjectNew.put("PrimaryEMail", originalJsonCopy.getString("PrimaryEMail"));

                originalJsonCopy.remove("PrimaryEMail");
            }
            // This null test reads the request itself. If the request lacks PrimaryMobileNumber or
            // holds null, it becomes "". Otherwise the original's number, when present, replaces
            // it.
            if (requestJSONbjectNew.isNull("PrimaryMobileNumber")) {
                requestJSONbjectNew.put("PrimaryMobileNumber", "");
            } else if (originalJsonCopy.has("PrimaryMobileNumber")) {
                requestJSONbjectNew.put("PrimaryMobileNumber", originalJsonCopy.getString("PrimaryMobileNumber"));

                originalJsonCopy.remove("PrimaryMobileNumber");
            }
            if (originalJsonCopy.has("xPegaApplicationId")) {
                requestJSONbjectNew.put("xPegaApplicationId", originalJsonCopy.getString("xPegaApplicationId"));
            }
            // The original, not the returned request, gets validationContext "test", so the
            // caller's copy is changed by this call.
            originalJsonCopy.put("validationContext", "test");/*Adding ValidationContext*/
        } catch (Exception e) {
            e.printStackTrace();
        }

        /*Removing NBFCLeadFIRDetailId, LAPLeadWorkflowState, ApplicationStatus and CitizenId*/
        try {
            // These four keys are removed from the request whenever they are present, whatever
            // their value.
            if (requestJSONbjectNew.has("NBFCLeadFIRDetailId")) {
                requestJSONbjectNew.remove("NBFCLeadFIRDetailId");
            }
            if (requestJSONbjectNew.has("LAPLeadWorkflowState")) {
                requestJSONbjectNew.remove("LAPLeadWorkflowState");
            }
            if (requestJSONbjectNew.has("ApplicationStatus")) {
                requestJSONbjectNew.remove("ApplicationStatus");
            }
            if (requestJSONbjectNew.has("CitizenId")) {
                requestJSONbjectNew.remove("CitizenId");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same object that was passed in is returned, with all the changes above applied.
        return requestJSONbjectNew;
    }

    private static boolean checkArrayHasObjectAlReady(JSONArray jsonArray, String idVal, String subProductId) {
        return false;
    }
}
