/*
 * Sends lookup replies, by their URL, to handlers that rebuild the static spinner lists in
 * ValidationHelper and then refresh the form. take tests the URL in a fixed order and calls one
 * handler. Each list handler accepts only status 200 or 201, parses the body as a JSON array with
 * Gson, puts a "Select" placeholder first and appends one entry per element. It may then write the
 * current views into the "LevelData" preferences through SaveDataHelper.save, and it redraws
 * through DataInitializerHelper.setDataToView with the stored section, so the redraw reads
 * whatever the store holds after that step. Machine lists cascade from manufacturer to dealer to
 * model, and a machine-type reply ignores its body and reconciles the stored office address with
 * the chosen office type.
 */
package com.solvavel.e2e.helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.MachineDealerNamePojo;
import com.solvavel.e2e.pojo.MachineManufacturePojo;
import com.solvavel.e2e.pojo.MachineModelName;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Takes the replies of the pin-code and machine lookups that UmeedLevelSeparateHelper's level-2
 * fields ask for, for the level-2 page that shows the form (My Leads and Add Lead): each fills its
 * ValidationHelper list and redraws that page's form from LevelData.
 */
public class LookupReplyHelper {

    /**
     * Used as the log tag, and also passed as the second argument to SaveDataHelper.save and
     * DataInitializerHelper.setDataToView on every save and redraw.
     */
    private static final String TAG = "LookupReplyHelper";

    /**
     * Used for getSharedPreferences. The constructor stores the same object in context, which is
     * what the two helpers receive.
     */
    private final Activity activity;
    private final Context context;
    /**
     * The form's container and its view lists are held by reference, so each save and redraw works
     * on the views the page holds at that moment, not on those present at construction.
     */
    private final LinearLayout parentLayout;
    private final List<TextView> dynamicTextViewList;
    private final List<Object> dynamicViewList;
    private final List<CustomField> dynamicCustFieldList2;
    /** The page's section for DataInitializerHelper.setDataToView: "myleads" or "addleads". */
    private final String section;

    /**
     * Each of these lists holds the last parsed reply for its lookup. It is null until that lookup
     * answers, is reassigned on every successful reply, and is read only by the loop that follows
     * the parse.
     */
    private List<AreaPojo> areaByPinCode;
    private List<AreaPojo> dealerArea;

    private List<AreaPojo> areaCoapplicantResidence;

    private List<AreaPojo> areaGuarantore;


    private List<AreaPojo> areaOfficeArea;

    /**
     * The machine lookups keep their last reply the same way. Only the getter used for the label
     * differs: getMachineDealerName, getManufacturer or getMachineModelName.
     */
    private List<MachineDealerNamePojo> machineDealerNameList;
    private List<MachineManufacturePojo> machineManufactureList;
    private List<MachineModelName> machineModelNameList;

    /**
     * Nothing is fetched or drawn here; work starts only when take is handed a reply.
     */
    public LookupReplyHelper(Activity activity, LinearLayout parentLayout, List<TextView> dynamicTextViewList,
                             List<Object> dynamicViewList, List<CustomField> dynamicCustFieldList2, String section) {
        this.activity = activity;
        this.context = activity;
        this.parentLayout = parentLayout;
        this.dynamicTextViewList = dynamicTextViewList;
        this.dynamicViewList = dynamicViewList;
        this.dynamicCustFieldList2 = dynamicCustFieldList2;
        this.section = section;
    }

    /**
     * A pin-code reply carries the field's label id at the end of its URL; one without it goes by
     * HomeFragment.AREA_PIN_CODE. False for any other reply, which is left alone.
     */
    public boolean take(String url, String response, int errorCode) {
        // The machine URLs are matched with contains and tested first, so a machine URL is never
        // handled as a pin-code reply, even if it happens to end in one of the suffixes tested
        // below.
        if (url.contains(E2EConstants.GET_MACHINE_MANUFACTURER)) {
            getMachineManufactureList(url, response, errorCode);

        } else if (url.contains(E2EConstants.GET_MACHINE_DEALER)) {
            getMachineDealerName(url, response, errorCode);

        } else if (url.contains(E2EConstants.GET_MACHINE_MODEL)) {
            getMachineModelName(url, response, errorCode);

        } else if (url.contains(E2EConstants.GET_MACHINE_TYPE)) {
            getMachineListDetails(url, response, errorCode);
        }
        else if (url.endsWith("guarantorZipCode")) {
            getAreaByPinCodeGuarantorZipCode(url, response, errorCode);

        }
        else if (url.endsWith("coApplicant1ResidenceZipCode")) {
            getAreaByPinCodeCoApplicant1(url, response, errorCode);

        }
        else if (url.endsWith("zipCode")) {
            getAreaByPinCodeCoApplicant2(url, response, errorCode);

        }

        else if (url.endsWith("officeZipCode")) {
            getAreaByPinCodeOfficeArea(url, response, errorCode);

        }


        else if (url.endsWith("dealerPinCode")) {
            getAreaByPinCodeDealerArea(url, response, errorCode);

        }
        else if (url.contains(E2EConstants.GET_AREA_BY_PINCODE)) {
            getAreaByPinCode(url, response, errorCode);
        }
        else {
            // No handler ran. The caller gets false and can route the reply elsewhere.
            return false;
        }
        // True means a handler ran, not that the reply succeeded; a handler that sees an error
        // status only logs it.
        return true;
    }

    /**
     * Each pin-code handler fills one ValidationHelper spinner list from the area response and
     * then redraws the views from LevelData.
     */
    private void getAreaByPinCodeDealerArea(String url, String response, int errorCode) {

        // Only 200 and 201 count as success. Any other status leaves the list, the preferences and
        // the views as they were, and only the code is logged.
        if ((errorCode == 200) || (errorCode == 201)) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<AreaPojo>>() {
                }.getType();
                // Gson returns null for an empty body. The loop below then throws and the handler
                // stops before the save and the redraw, with the list already cut down to the
                // placeholder.
                dealerArea = gson.fromJson(response, listType);

                // A fresh placeholder is made on each call, with id "" and name "Select", so index
                // 0 of the spinner never carries an area id.
                GenericSpinnerData genericSpinnerData1 = new GenericSpinnerData();
                genericSpinnerData1.setId("");
                genericSpinnerData1.setName("Select");
                if (ValidationHelper.dealerAreaPincodeWithId.isEmpty()) {
                    ValidationHelper.dealerAreaPincodeWithId.add(genericSpinnerData1);
                } else {
                    // Both branches leave the list holding only the "Select" placeholder, with an
                    // empty id, at index 0. The response entries follow it, so a response with
                    // three areas gives a list of four.
                    ValidationHelper.dealerAreaPincodeWithId.clear();
                    ValidationHelper.dealerAreaPincodeWithId.add(genericSpinnerData1);
                }

                // Each area keeps its server id and shows getValue as its label, in the order the
                // reply lists them. Duplicates are kept as they come.
                for (AreaPojo area : dealerArea) {
                    GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                    genericSpinnerData.setId(area.getId());
                    genericSpinnerData.setName(area.getValue());
                    ValidationHelper.dealerAreaPincodeWithId.add(genericSpinnerData);
                }

                // Every handler reads and writes the one private preferences file, "LevelData".
                // The key checked here decides whether the current views are saved before the
                // redraw.
                SharedPreferences sharedPrefsForMyLead = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPrefsForMyLead.edit();
                String areaData = sharedPrefsForMyLead.getString("dealerArea", "");
                edit.commit();
                // The views are saved into preferences only when no dealer area is stored yet, so
                // an existing stored selection is not overwritten. The spinners are then redrawn
                // from preferences.
                if (areaData == null || areaData.equals("")) {
                    SaveDataHelper.save(sharedPrefsForMyLead, TAG, context, parentLayout,
                            dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList2, null, null, null);
                }

                // The redraw runs whether or not the save ran, so the form is rebuilt from the
                // preferences as they stand after the optional save.
                DataInitializerHelper.setDataToView(sharedPrefsForMyLead, TAG, context,
                        parentLayout, dynamicTextViewList,
                        dynamicViewList, dynamicCustFieldList2, null, section);


            } catch (Exception e) {
                // Parsing, list building, the save and the redraw all fall into this catch. A
                // failure after the placeholder step leaves the static list partly rebuilt.
                Log.e(TAG, e.getMessage());
            }

        } else {
            // Error statuses are logged under a tag other than TAG, so reading this class's log
            // output means filtering on both tags.
            Log.e("Home activity", errorCode + "");
        }
    }


    /**
     * Handles a URL with the lowercase zipCode suffix. It rebuilds areaPinCodeListWithID the same
     * way the dealer handler rebuilds its list, and guards the save on the stored "area" key.
     */
    private void getAreaByPinCodeCoApplicant2(String url, String response, int errorCode) {

        if ((errorCode == 200) || (errorCode == 201)) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<AreaPojo>>() {
                }.getType();
                areaByPinCode = gson.fromJson(response, listType);

                GenericSpinnerData genericSpinnerData1 = new GenericSpinnerData();
                genericSpinnerData1.setId("");
                genericSpinnerData1.setName("Select");
                // areaPinCodeListWithID is also filled by branch 1 of getAreaByPinCode, so
                // whichever of the two replies arrives later decides what the list holds.
                if (ValidationHelper.areaPinCodeListWithID.isEmpty()) {
                    ValidationHelper.areaPinCodeListWithID.add(genericSpinnerData1);
                } else {
                    ValidationHelper.areaPinCodeListWithID.clear();
                    ValidationHelper.areaPinCodeListWithID.add(genericSpinnerData1);
                }

                for (AreaPojo area : areaByPinCode) {
                    GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                    genericSpinnerData.setId(area.getId());
                    genericSpinnerData.setName(area.getValue());
                    ValidationHelper.areaPinCodeListWithID.add(genericSpinnerData);
                }

                SharedPreferences sharedPrefsForMyLead = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPrefsForMyLead.edit();
                // A non-empty stored "area" skips the save, and the redraw then reads the
                // preferences unchanged. getString's "" default makes an absent key count as
                // empty.
                String areaData = sharedPrefsForMyLead.getString("area", "");
                edit.commit();
                if (areaData == null || areaData.equals("")) {
                    SaveDataHelper.save(sharedPrefsForMyLead, TAG, context, parentLayout,
                            dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList2, null, null, null);
                }

                DataInitializerHelper.setDataToView(sharedPrefsForMyLead, TAG, context,
                        parentLayout, dynamicTextViewList,
                        dynamicViewList, dynamicCustFieldList2, null, section);


            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        } else {
            Log.e("Home activity", errorCode + "");
        }
    }

    /**
     * Handles the coApplicant1ResidenceZipCode suffix. It rebuilds
     * areaForCoApplicantResidencePinCodeWIthId and guards the save on the stored
     * "coApplicant1ResidenceArea" key.
     */
    private void getAreaByPinCodeCoApplicant1(String url, String response, int errorCode) {

        if ((errorCode == 200) || (errorCode == 201)) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<AreaPojo>>() {
                }.getType();
                areaCoapplicantResidence = gson.fromJson(response, listType);

                GenericSpinnerData genericSpinnerData1 = new GenericSpinnerData();
                genericSpinnerData1.setId("");
                genericSpinnerData1.setName("Select");
                if (ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.isEmpty()) {
                    ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(genericSpinnerData1);
                } else {
                    // The list is cleared and refilled rather than replaced, so any code holding
                    // this static list sees the new contents without being handed a new reference.
                    ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.clear();
                    ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(genericSpinnerData1);
                }

                for (AreaPojo area : areaCoapplicantResidence) {
                    GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                    genericSpinnerData.setId(area.getId());
                    genericSpinnerData.setName(area.getValue());
                    ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(genericSpinnerData);
                }

                SharedPreferences sharedPrefsForMyLead = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPrefsForMyLead.edit();
                String areaData = sharedPrefsForMyLead.getString("coApplicant1ResidenceArea", "");
                edit.commit();
                if (areaData == null || areaData.equals("")) {
                    SaveDataHelper.save(sharedPrefsForMyLead, TAG, context, parentLayout,
                            dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList2, null, null, null);
                }

                DataInitializerHelper.setDataToView(sharedPrefsForMyLead, TAG, context,
                        parentLayout, dynamicTextViewList,
                        dynamicViewList, dynamicCustFieldList2, null, section);


            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        } else {
            Log.e("Home activity", errorCode + "");
        }
    }

    /**
     * Handles the officeZipCode suffix. It rebuilds officeareaPinCodeWithId and guards the save on
     * the stored "officeArea" key, the same key that getMachineListDetails fills with an area name
     * for RCO.
     */
    private void getAreaByPinCodeOfficeArea(String url, String response, int errorCode) {

        if ((errorCode == 200) || (errorCode == 201)) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<AreaPojo>>() {
                }.getType();
                areaOfficeArea = gson.fromJson(response, listType);

                GenericSpinnerData genericSpinnerData1 = new GenericSpinnerData();
                genericSpinnerData1.setId("");
                genericSpinnerData1.setName("Select");
                if (ValidationHelper.officeareaPinCodeWithId.isEmpty()) {
                    ValidationHelper.officeareaPinCodeWithId.add(genericSpinnerData1);
                } else {
                    ValidationHelper.officeareaPinCodeWithId.clear();
                    ValidationHelper.officeareaPinCodeWithId.add(genericSpinnerData1);
                }

                for (AreaPojo area : areaOfficeArea) {
                    GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                    genericSpinnerData.setId(area.getId());
                    genericSpinnerData.setName(area.getValue());
                    ValidationHelper.officeareaPinCodeWithId.add(genericSpinnerData);
                }

                SharedPreferences sharedPrefsForMyLead = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPrefsForMyLead.edit();
                // officeArea may already be non-empty from the RCO copy in getMachineListDetails.
                // In that case this reply redraws without saving the views.
                String areaData = sharedPrefsForMyLead.getString("officeArea", "");
                edit.commit();
                if (areaData == null || areaData.equals("")) {
                    SaveDataHelper.save(sharedPrefsForMyLead, TAG, context, parentLayout,
                            dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList2, null, null, null);
                }

                DataInitializerHelper.setDataToView(sharedPrefsForMyLead, TAG, context,
                        parentLayout, dynamicTextViewList,
                        dynamicViewList, dynamicCustFieldList2, null, section);


            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        } else {
            Log.e("Home activity", errorCode + "");
        }
    }

    /**
     * Handles the guarantorZipCode suffix. It rebuilds areaForGuarantorPinCodeWIthID and guards
     * the save on the stored "guarantorArea" key.
     */
    private void getAreaByPinCodeGuarantorZipCode(String url, String response, int errorCode) {

        if ((errorCode == 200) || (errorCode == 201)) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<AreaPojo>>() {
                }.getType();
                areaGuarantore = gson.fromJson(response, listType);

                GenericSpinnerData genericSpinnerData1 = new GenericSpinnerData();
                genericSpinnerData1.setId("");
                genericSpinnerData1.setName("Select");
                if (ValidationHelper.areaForGuarantorPinCodeWIthID.isEmpty()) {
                    ValidationHelper.areaForGuarantorPinCodeWIthID.add(genericSpinnerData1);
                } else {
                    ValidationHelper.areaForGuarantorPinCodeWIthID.clear();
                    ValidationHelper.areaForGuarantorPinCodeWIthID.add(genericSpinnerData1);
                }

                for (AreaPojo area : areaGuarantore) {
                    GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                    genericSpinnerData.setId(area.getId());
                    genericSpinnerData.setName(area.getValue());
                    ValidationHelper.areaForGuarantorPinCodeWIthID.add(genericSpinnerData);
                }

                SharedPreferences sharedPrefsForMyLead = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPrefsForMyLead.edit();
                String areaData = sharedPrefsForMyLead.getString("guarantorArea", "");
                edit.commit();
                if (areaData == null || areaData.equals("")) {
                    SaveDataHelper.save(sharedPrefsForMyLead, TAG, context, parentLayout,
                            dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList2, null, null, null);
                }

                DataInitializerHelper.setDataToView(sharedPrefsForMyLead, TAG, context,
                        parentLayout, dynamicTextViewList,
                        dynamicViewList, dynamicCustFieldList2, null, section);


            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        } else {
            Log.e("Home activity", errorCode + "");
        }
    }

    /**
     * Handles area replies whose URL carries no known field suffix. The list is picked by the
     * AREA_PIN_CODE value at the moment the reply arrives, not when the request was sent.
     */
    private void getAreaByPinCode(String url, String response, int errorCode) {
        // AREA_PIN_CODE decides which list receives the areas: 1 area, 2 co-applicant residence, 3
        // guarantor, 4 office, 5 dealer. For any other value the response is left unused.
        if(HomeFragment.AREA_PIN_CODE == 1){
            if ((errorCode == 200) || (errorCode == 201)) {
                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<AreaPojo>>() {
                    }.getType();
                    // Same list and key as the lowercase zipCode handler. Here, though, the save
                    // always runs and the stored selection is cleared afterwards.
                    areaByPinCode = gson.fromJson(response, listType);

                    GenericSpinnerData genericSpinnerData1 = new GenericSpinnerData();
                    genericSpinnerData1.setId("");
                    genericSpinnerData1.setName("Select");
                    if (ValidationHelper.areaPinCodeListWithID.isEmpty()) {
                        ValidationHelper.areaPinCodeListWithID.add(genericSpinnerData1);
                    } else {
                        ValidationHelper.areaPinCodeListWithID.clear();
                        ValidationHelper.areaPinCodeListWithID.add(genericSpinnerData1);
                    }

                    for (AreaPojo area : areaByPinCode) {
                        GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                        genericSpinnerData.setId(area.getId());
                        genericSpinnerData.setName(area.getValue());
                        ValidationHelper.areaPinCodeListWithID.add(genericSpinnerData);
                    }

                    SharedPreferences sharedPrefsForMyLead = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPrefsForMyLead.edit();
                    String areaData = sharedPrefsForMyLead.getString("area", "");

                    // Unlike in the suffix handlers, this save is unconditional, so the current
                    // value of every other field reaches the preferences before the area key is
                    // dropped.
                    SaveDataHelper.save(sharedPrefsForMyLead, TAG, context, parentLayout,
                            dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList2, null, null, null);
                    // After the views are saved, the stored area is removed, so the spinner
                    // redrawn with the new areas starts without a selection.
                    edit.remove("area");
                    edit.commit();
                    DataInitializerHelper.setDataToView(sharedPrefsForMyLead, TAG, context,
                            parentLayout, dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList2, null, section);
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }

            } else {
                Log.e("Home activity", errorCode + "");
            }
        }
        else if(HomeFragment.AREA_PIN_CODE == 2){
            if ((errorCode == 200) || (errorCode == 201)) {
                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<AreaPojo>>() {
                    }.getType();
                    areaCoapplicantResidence = gson.fromJson(response, listType);

                    GenericSpinnerData genericSpinnerData1 = new GenericSpinnerData();
                    genericSpinnerData1.setId("");
                    genericSpinnerData1.setName("Select");
                    if (ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.isEmpty()) {
                        ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(genericSpinnerData1);
                    } else {
                        ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.clear();
                        ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(genericSpinnerData1);
                    }

                    for (AreaPojo area : areaCoapplicantResidence) {
                        GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                        genericSpinnerData.setId(area.getId());
                        genericSpinnerData.setName(area.getValue());
                        ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(genericSpinnerData);
                    }

                    SharedPreferences sharedPrefsForMyLead = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPrefsForMyLead.edit();
                    String areaData = sharedPrefsForMyLead.getString("coApplicant1ResidenceArea", "");
                    SaveDataHelper.save(sharedPrefsForMyLead, TAG, context, parentLayout,
                            dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList2, null, null, null);
                    // The removal is committed only after save returns, so the key is absent
                    // whatever save stored under it.
                    edit.remove("coApplicant1ResidenceArea");
                    edit.commit();
                    DataInitializerHelper.setDataToView(sharedPrefsForMyLead, TAG, context,
                            parentLayout, dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList2, null, section);

                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }

            } else {
                Log.e("Home activity", errorCode + "");
            }
        }

        else if(HomeFragment.AREA_PIN_CODE == 3){
            if ((errorCode == 200) || (errorCode == 201)) {
                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<AreaPojo>>() {
                    }.getType();
                    areaGuarantore = gson.fromJson(response, listType);

                    GenericSpinnerData genericSpinnerData1 = new GenericSpinnerData();
                    genericSpinnerData1.setId("");
                    genericSpinnerData1.setName("Select");
                    if (ValidationHelper.areaForGuarantorPinCodeWIthID.isEmpty()) {
                        ValidationHelper.areaForGuarantorPinCodeWIthID.add(genericSpinnerData1);
                    } else {
                        ValidationHelper.areaForGuarantorPinCodeWIthID.clear();
                        ValidationHelper.areaForGuarantorPinCodeWIthID.add(genericSpinnerData1);
                    }

                    for (AreaPojo area : areaGuarantore) {
                        GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                        genericSpinnerData.setId(area.getId());
                        genericSpinnerData.setName(area.getValue());
                        ValidationHelper.areaForGuarantorPinCodeWIthID.add(genericSpinnerData);
                    }

                    SharedPreferences sharedPrefsForMyLead = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPrefsForMyLead.edit();
                    String areaData = sharedPrefsForMyLead.getString("guarantorArea", "");
                    SaveDataHelper.save(sharedPrefsForMyLead, TAG, context, parentLayout,
                            dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList2, null, null, null);
                    // Once guarantorArea is gone it reads as empty, so the guarantor handler's
                    // save guard lets the next guarantorZipCode reply save again.
                    edit.remove("guarantorArea");
                    edit.commit();
                    DataInitializerHelper.setDataToView(sharedPrefsForMyLead, TAG, context,
                            parentLayout, dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList2, null, section);


                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }

            } else {
                Log.e("Home activity", errorCode + "");
            }
        }

        else if(HomeFragment.AREA_PIN_CODE == 4){
            if ((errorCode == 200) || (errorCode == 201)) {
                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<AreaPojo>>() {
                    }.getType();
                    areaOfficeArea = gson.fromJson(response, listType);

                    GenericSpinnerData genericSpinnerData1 = new GenericSpinnerData();
                    genericSpinnerData1.setId("");
                    genericSpinnerData1.setName("Select");
                    if (ValidationHelper.officeareaPinCodeWithId.isEmpty()) {
                        ValidationHelper.officeareaPinCodeWithId.add(genericSpinnerData1);
                    } else {
                        ValidationHelper.officeareaPinCodeWithId.clear();
                        ValidationHelper.officeareaPinCodeWithId.add(genericSpinnerData1);
                    }

                    for (AreaPojo area : areaOfficeArea) {
                        GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                        genericSpinnerData.setId(area.getId());
                        genericSpinnerData.setName(area.getValue());
                        ValidationHelper.officeareaPinCodeWithId.add(genericSpinnerData);
                    }

                    SharedPreferences sharedPrefsForMyLead = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPrefsForMyLead.edit();
                    String areaData = sharedPrefsForMyLead.getString("officeArea", "");
                    SaveDataHelper.save(sharedPrefsForMyLead, TAG, context, parentLayout,
                            dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList2, null, null, null);
                    // With officeArea gone, a later machine-type reply under RCO finds it empty
                    // and fills it from the residence area again.
                    edit.remove("officeArea");
                    edit.commit();
                    DataInitializerHelper.setDataToView(sharedPrefsForMyLead, TAG, context,
                            parentLayout, dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList2, null, section);


                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }

            } else {
                Log.e("Home activity", errorCode + "");
            }
        }

        else if(HomeFragment.AREA_PIN_CODE == 5){
            if ((errorCode == 200) || (errorCode == 201)) {
                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<AreaPojo>>() {
                    }.getType();
                    dealerArea = gson.fromJson(response, listType);

                    GenericSpinnerData genericSpinnerData1 = new GenericSpinnerData();
                    genericSpinnerData1.setId("");
                    genericSpinnerData1.setName("Select");
                    if (ValidationHelper.dealerAreaPincodeWithId.isEmpty()) {
                        ValidationHelper.dealerAreaPincodeWithId.add(genericSpinnerData1);
                    } else {
                        ValidationHelper.dealerAreaPincodeWithId.clear();
                        ValidationHelper.dealerAreaPincodeWithId.add(genericSpinnerData1);
                    }

                    for (AreaPojo area : dealerArea) {
                        GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                        genericSpinnerData.setId(area.getId());
                        genericSpinnerData.setName(area.getValue());
                        ValidationHelper.dealerAreaPincodeWithId.add(genericSpinnerData);
                    }

                    SharedPreferences sharedPrefsForMyLead = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPrefsForMyLead.edit();
                    String areaData = sharedPrefsForMyLead.getString("dealerArea", "");
                    SaveDataHelper.save(sharedPrefsForMyLead, TAG, context, parentLayout,
                            dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList2, null, null, null);
                    // Dropping dealerArea likewise lets the dealer handler save the views on the
                    // next dealerPinCode reply.
                    edit.remove("dealerArea");
                    edit.commit();
                    DataInitializerHelper.setDataToView(sharedPrefsForMyLead, TAG, context,
                            parentLayout, dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList2, null, section);


                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }

            } else {
                Log.e("Home activity", errorCode + "");
            }
        }
    }

    /**
     * Handles GET_MACHINE_TYPE responses by syncing the office address with the business office
     * type. The response body itself is not read.
     */
    private void getMachineListDetails(String url, String response, int errorCode) {
        try {

            SharedPreferences sharedPrefsForMyLead = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPrefsForMyLead.edit();

            // This is read before the save below, so it holds the type stored by an earlier reply.
            // The same key is read again after the save to get the type now on screen.
            String oldenterdbusinessplace = sharedPrefsForMyLead.getString("businessOfficeType", "");
            String newenterdBusinessPlace;
            String addressLine1 = null, addressLine2 = null,
                    area = null, officeAddressLine1 = null, officeAddressLine2 = null,
                    areavalue = null, officeArea = null, landmark = null, city = null, state = null, zipCode = null;
            boolean checkflag = false;
            // The views are saved first so the business office type just chosen is in preferences.
            // checkflag records that it differs from the value stored before.
            if (oldenterdbusinessplace != null && oldenterdbusinessplace.equalsIgnoreCase("")) {
                SaveDataHelper.save(sharedPrefsForMyLead, TAG, context, parentLayout,
                        dynamicTextViewList,
                        dynamicViewList, dynamicCustFieldList2, null, null, null);
                newenterdBusinessPlace = sharedPrefsForMyLead.getString("businessOfficeType", "");
            } else {
                SaveDataHelper.save(sharedPrefsForMyLead, TAG, context, parentLayout,
                        dynamicTextViewList,
                        dynamicViewList, dynamicCustFieldList2, null, null, null);
                newenterdBusinessPlace = sharedPrefsForMyLead.getString("businessOfficeType", "");
                // For example, stored "X" and now "Y" sets checkflag. The comparison ignores case,
                // so the same letters in different case do not count as a change.
                if (!oldenterdbusinessplace.equalsIgnoreCase(newenterdBusinessPlace)) {
                    checkflag = true;
                }
            }

            // For "Residence Cum Office (RCO)" the residence address is copied into each office
            // field that is empty. Office fields that already hold a value keep it.
            if (sharedPrefsForMyLead.getString("businessOfficeType", "").equalsIgnoreCase("Residence Cum Office (RCO)")) {
                addressLine1 = sharedPrefsForMyLead.getString("addressLine1", "");
                officeAddressLine1 = sharedPrefsForMyLead.getString("officeAddressLine1", "");
                // Only an empty office field is filled. getString's "" default makes an absent key
                // count as empty, so an office line that was never saved is filled as well.
                if (officeAddressLine1 != null && officeAddressLine1.equalsIgnoreCase("")) {


                    edit.putString("officeAddressLine1", addressLine1);
                }

                addressLine2 = sharedPrefsForMyLead.getString("addressLine2", "");
                officeAddressLine2 = sharedPrefsForMyLead.getString("officeAddressLine2", "");
                if (officeAddressLine2 != null && officeAddressLine2.equalsIgnoreCase("")) {


                    edit.putString("officeAddressLine2", addressLine2);
                }

                area = sharedPrefsForMyLead.getString("area", "");

                officeArea = sharedPrefsForMyLead.getString("officeArea", "");
                areavalue = "";
                // "area" holds an id. officeArea receives the matching area name from the "area"
                // spinner list, skipping the "Select" placeholder. When nothing matches it gets
                // "".
                for (GenericSpinnerData areaOption : ValidationHelper.spinnerMap.get("area")) {
                    // Ids are compared ignoring case, and the loop does not stop at the first hit,
                    // so if several options share the id the last one's name wins.
                    if (areaOption.getId().equalsIgnoreCase(area) && !(areaOption.getName().equalsIgnoreCase("Select"))) {
                        areavalue = areaOption.getName();
                    }
                }


                if (officeArea != null && officeArea.equalsIgnoreCase("")) {

                    edit.putString("officeArea", areavalue);
                }


                // The residence key is "landMark" and the office key is "officeLandMark".
                // Preference keys are case-sensitive, so the capital M matters in both.
                landmark = sharedPrefsForMyLead.getString("landMark", "");
                String officeLandmark = sharedPrefsForMyLead.getString("officeLandMark", "");
                if (officeLandmark != null && officeLandmark.equalsIgnoreCase("")) {


                    edit.putString("officeLandMark", landmark);
                }

                city = sharedPrefsForMyLead.getString("city", "");
                String officeCity = sharedPrefsForMyLead.getString("officeCity", "");
                if (officeCity != null && officeCity.equalsIgnoreCase("")) {


                    edit.putString("officeCity", city);
                }

                state = sharedPrefsForMyLead.getString("state", "");
                String officeState = sharedPrefsForMyLead.getString("officeState", "");
                if (officeState != null && officeState.equalsIgnoreCase("")) {


                    edit.putString("officeState", state);
                }

                // For example, with a residence zipCode stored and officeZipCode empty or absent,
                // officeZipCode gets the residence value. A non-empty officeZipCode is left as it
                // is.
                zipCode = sharedPrefsForMyLead.getString("zipCode", "");
                String officeZipCode = sharedPrefsForMyLead.getString("officeZipCode", "");
                if (officeZipCode != null && officeZipCode.equalsIgnoreCase("")) {


                    edit.putString("officeZipCode", zipCode);
                }
            } else {
                // The type is unchanged (or chosen for the first time) and is not RCO. Each office
                // field that reads as empty is written as "", so stored values stay as they are
                // and only absent keys become present with an empty value.
                if (!checkflag) {
                    String checkValue = sharedPrefsForMyLead.getString("officeAddressLine1", "");
                    if (checkValue != null && checkValue.equalsIgnoreCase("")) {

                        edit.putString("officeAddressLine1", "");
                    }

                    checkValue = sharedPrefsForMyLead.getString("officeAddressLine2", "");
                    if (checkValue != null && checkValue.equalsIgnoreCase("")) {
                        edit.putString("officeAddressLine2", "");
                    }

                    checkValue = sharedPrefsForMyLead.getString("officeArea", "");
                    if (checkValue != null && checkValue.equalsIgnoreCase("")) {
                        edit.putString("officeArea", "");
                    }

                    checkValue = sharedPrefsForMyLead.getString("officeLandMark", "");
                    if (checkValue != null && checkValue.equalsIgnoreCase("")) {
                        edit.putString("officeLandMark", "");
                    }

                    checkValue = sharedPrefsForMyLead.getString("officeCity", "");
                    if (checkValue != null && checkValue.equalsIgnoreCase("")) {
                        edit.putString("officeCity", "");
                    }

                    checkValue = sharedPrefsForMyLead.getString("officeState", "");
                    if (checkValue != null && checkValue.equalsIgnoreCase("")) {
                        edit.putString("officeState", "");
                    }

                    checkValue = sharedPrefsForMyLead.getString("officeZipCode", "");
                    if (checkValue != null && checkValue.equalsIgnoreCase("")) {
                        edit.putString("officeZipCode", "");
                    }
                } else {
                    // When the office type changed to anything other than RCO, all office address
                    // fields are cleared.
                    edit.putString("officeAddressLine1", "");
                    edit.putString("officeAddressLine2", "");
                    edit.putString("officeArea", "");
                    edit.putString("officeLandMark", "");
                    edit.putString("officeCity", "");
                    edit.putString("officeState", "");
                    edit.putString("officeZipCode", "");
                }
            }

            // This single commit writes all the puts above together. Until now, the only change
            // this method has made to the store is whatever SaveDataHelper.save wrote.
            edit.commit();
            // This redraws in the page's own mode, as the other handlers do.
            // Any exception above is swallowed, and then neither the copy nor the redraw happens.
            DataInitializerHelper.setDataToView(sharedPrefsForMyLead, TAG, context,
                    parentLayout, dynamicTextViewList,
                    dynamicViewList, dynamicCustFieldList2, null, section);
        } catch (Exception e) {

        }

    }

    /**
     * Public, like the other machine handlers, so a reply can also be passed in without going
     * through take. It rebuilds machineModelNameListWithid and labels each entry with
     * getMachineModelName.
     */
    public void getMachineModelName(String url, String response, int errorCode) {

        if ((errorCode == 200) || (errorCode == 201)) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<MachineModelName>>() {
                }.getType();
                // A body that is a JSON object rather than an array makes fromJson throw. Because
                // the parse runs before any list is touched, every static list stays as it was.
                machineModelNameList = gson.fromJson(response, listType);

                GenericSpinnerData genericSpinnerData1 = new GenericSpinnerData();
                genericSpinnerData1.setId("");
                genericSpinnerData1.setName("Select");
                // Only this handler adds real model entries to the list. The dealer and
                // manufacturer handlers only ever add the placeholder to it.
                if (ValidationHelper.machineModelNameListWithid.isEmpty()) {
                    ValidationHelper.machineModelNameListWithid.add(genericSpinnerData1);
                } else {
                    ValidationHelper.machineModelNameListWithid.clear();
                    ValidationHelper.machineModelNameListWithid.add(genericSpinnerData1);
                }

                for (MachineModelName machineModel : machineModelNameList) {
                    GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                    genericSpinnerData.setId(machineModel.getId());
                    genericSpinnerData.setName(machineModel.getMachineModelName());
                    ValidationHelper.machineModelNameListWithid.add(genericSpinnerData);
                }

                SharedPreferences sharedPrefsForMyLead = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPrefsForMyLead.edit();
                // The save-before-redraw guard here checks the stored dealerName, as in the dealer
                // handler.
                String areaData = sharedPrefsForMyLead.getString("dealerName", "");
                edit.commit();
                if (areaData == null || areaData.equals("")) {
                    SaveDataHelper.save(sharedPrefsForMyLead, TAG, context, parentLayout,
                            dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList2, null, null, null);
                }

                DataInitializerHelper.setDataToView(sharedPrefsForMyLead, TAG, context,
                        parentLayout, dynamicTextViewList,
                        dynamicViewList, dynamicCustFieldList2, null, section);


            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        } else {
            Log.e("Home activity", errorCode + "");
        }
    }

    /**
     * Rebuilds machineDealerNameListWithid from the dealer reply, labels each entry with
     * getMachineDealerName, and guards the save on the stored dealerName.
     */
    public void getMachineDealerName(String url, String response, int errorCode) {

        if ((errorCode == 200) || (errorCode == 201)) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<MachineDealerNamePojo>>() {
                }.getType();
                machineDealerNameList = gson.fromJson(response, listType);

                // This one placeholder object goes into both the dealer list and the model list,
                // so the two lists share that same instance.
                GenericSpinnerData genericSpinnerData1 = new GenericSpinnerData();
                genericSpinnerData1.setId("");
                genericSpinnerData1.setName("Select");
                if (ValidationHelper.machineDealerNameListWithid.isEmpty()) {
                    ValidationHelper.machineDealerNameListWithid.add(genericSpinnerData1);
                    ValidationHelper.machineModelNameListWithid.add(genericSpinnerData1);
                } else {
                    // A new dealer list also resets the model list to the placeholder.
                    ValidationHelper.machineDealerNameListWithid.clear();
                    ValidationHelper.machineDealerNameListWithid.add(genericSpinnerData1);
                    ValidationHelper.machineModelNameListWithid.clear();
                    ValidationHelper.machineModelNameListWithid.add(genericSpinnerData1);
                }

                // For example, when the dealer list was already filled, a reply with two dealers
                // gives a dealer list of three. The model list then holds only the placeholder
                // until a model reply arrives.
                for (MachineDealerNamePojo dealer : machineDealerNameList) {
                    GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                    genericSpinnerData.setId(dealer.getId());
                    genericSpinnerData.setName(dealer.getMachineDealerName());
                    ValidationHelper.machineDealerNameListWithid.add(genericSpinnerData);
                }

                SharedPreferences sharedPrefsForMyLead = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPrefsForMyLead.edit();
                // dealerName guards the save both here and in the model handler, so a stored
                // dealer suppresses the save for both kinds of reply.
                String areaData = sharedPrefsForMyLead.getString("dealerName", "");
                edit.commit();
                if (areaData == null || areaData.equals("")) {
                    SaveDataHelper.save(sharedPrefsForMyLead, TAG, context, parentLayout,
                            dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList2, null, null, null);
                }

                DataInitializerHelper.setDataToView(sharedPrefsForMyLead, TAG, context,
                        parentLayout, dynamicTextViewList,
                        dynamicViewList, dynamicCustFieldList2, null, section);


            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        } else {
            Log.e("Home activity", errorCode + "");
        }
    }

    /**
     * Starts the machine cascade. It rebuilds machineManufactureListWithId with getManufacturer
     * labels and guards the save on the stored "manufacturer" key.
     */
    public void getMachineManufactureList(String url, String response, int errorCode) {

        if ((errorCode == 200) || (errorCode == 201)) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<MachineManufacturePojo>>() {
                }.getType();
                // Gson maps each array element onto MachineManufacturePojo by field name. An
                // element without an id gives a null from getId, which goes into the spinner entry
                // as it is.
                machineManufactureList = gson.fromJson(response, listType);

                GenericSpinnerData genericSpinnerData1 = new GenericSpinnerData();
                genericSpinnerData1.setId("");
                genericSpinnerData1.setName("Select");
                // A new manufacturer list also resets the dealer and model lists to the
                // placeholder, so no dealer or model from the previous manufacturer stays listed.
                if (ValidationHelper.machineManufactureListWithId.isEmpty()) {
                    ValidationHelper.machineManufactureListWithId.add(genericSpinnerData1);
                    ValidationHelper.machineDealerNameListWithid.add(genericSpinnerData1);
                    ValidationHelper.machineModelNameListWithid.add(genericSpinnerData1);
                } else {
                    ValidationHelper.machineManufactureListWithId.clear();
                    ValidationHelper.machineManufactureListWithId.add(genericSpinnerData1);
                    ValidationHelper.machineDealerNameListWithid.clear();
                    ValidationHelper.machineModelNameListWithid.clear();
                    ValidationHelper.machineDealerNameListWithid.add(genericSpinnerData1);
                    ValidationHelper.machineModelNameListWithid.add(genericSpinnerData1);
                }

                // For example, a reply with three manufacturers gives four entries here, while
                // after the else branch the dealer and model lists hold only the placeholder.
                for (MachineManufacturePojo manufacturer : machineManufactureList) {
                    GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                    genericSpinnerData.setId(manufacturer.getId());
                    genericSpinnerData.setName(manufacturer.getManufacturer());
                    ValidationHelper.machineManufactureListWithId.add(genericSpinnerData);
                }

                SharedPreferences sharedPrefsForMyLead = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPrefsForMyLead.edit();
                // A stored manufacturer skips the save, so the redraw reads the stored value
                // rather than one just saved from the views.
                String areaData = sharedPrefsForMyLead.getString("manufacturer", "");
                edit.commit();
                if (areaData == null || areaData.equals("")) {
                    SaveDataHelper.save(sharedPrefsForMyLead, TAG, context, parentLayout,
                            dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList2, null, null, null);
                }

                DataInitializerHelper.setDataToView(sharedPrefsForMyLead, TAG, context,
                        parentLayout, dynamicTextViewList,
                        dynamicViewList, dynamicCustFieldList2, null, section);


            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        } else {
            // No list changes on an error status, so when a manufacturer lookup fails the dealer
            // and model lists keep their earlier entries.
            Log.e("Home activity", errorCode + "");
        }
    }
}
