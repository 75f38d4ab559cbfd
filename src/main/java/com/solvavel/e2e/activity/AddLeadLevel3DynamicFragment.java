/*
 * Third step of a multi-step lead form. It fetches the stored lead by id, builds form rows from
 * field lists held in static helper lists, fills them from the "LevelData" preferences, and on
 * submit or level navigation validates, saves and sends the lead. When online, attached documents
 * are uploaded one at a time, each upload started from the previous upload's response, and the
 * lead JSON is posted only once that queue is empty; offline, fields and documents go to the local
 * DAO instead. Every server call reports back to onTaskCompleted, which dispatches on API name and
 * response code. The handlers share mutable fields (documentPojos, listDoc, jsonObject, levelName,
 * fields) and static members of other classes, so the order of these calls matters.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.Field;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.dao.EcollectDAO;
import com.solvavel.e2e.helper.DataInitializerHelper;
import com.solvavel.e2e.helper.DataValidateHelper;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.DynamicViewHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.LevelSeparateHelper;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.pojo.ApplicationIDDetails;
import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.MachineDealerNamePojo;
import com.solvavel.e2e.pojo.MachineManufacturePojo;
import com.solvavel.e2e.pojo.MachineModelName;
import com.solvavel.e2e.pojo.Master;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_fe.R;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnTaskCompleted because it passes itself, through currentFragmentContext or this, as
 * the callback for every ServerAPIWrapper request it makes, so all responses land in
 * onTaskCompleted.
 */
@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevel3DynamicFragment extends Fragment implements OnTaskCompleted {
    /**
     * Used both as the log tag and as an argument to the dynamic-view, save and validate helpers.
     */
    private final String TAG = "Add Leads-3";
    /**
     * Set in onAttach and then set again from getContext() in onCreateView; most handlers build
     * dialogs, intents and preferences from it.
     */
    private Context context;
    private Button backButton, levelOneButton, levelTwoButton, dashBoardButton,
            forwardButton, uploadDocsButton, resetButton, saveButton, submit;
    private ImageView myBankLogo;
    private ToggleButton logOut;
    /**
     * Always this once onCreateView has run; handed to ServerAPIWrapper so responses come back to
     * this fragment.
     */
    private Fragment currentFragmentContext;

    protected static final String LEVEL_ID = "L3";
    private LinearLayout parentLayout;
    /**
     * These three lists are passed together to every view, save and validate helper; they are
     * replaced by references to static helper lists in setLevel3Layout or the custom-field
     * response, not filled here.
     */
    private List<TextView> dynamicTextViewList = new ArrayList<>();
    private List<Object> dynamicViewList = new ArrayList<>();
    private List<CustomField> dynamicCustFieldList = new ArrayList<>();
    private CommonDAO dao;

    /**
     * leadId comes from the "leadid" key of "LevelData"; levelData holds the raw lead summary JSON
     * string read by getDataFromViewLead.
     */
    private String leadId, levelData;
    private ProgressDialog progressDialog;
    private ApplicationIDDetails applicationIDDetails;
    private String customId;
    private JSONArray jsonArray;
    private ArrayList<Field> fields;
    private SharedPreferences sharedpreferences;
    protected String levelName;
    private List<MachineModelName> machineModelNameList;
    private List<MachineManufacturePojo> machineManufactureList;
    protected DatePickerDialog dpd1;
    private List<AreaPojo> areaByPinCode;
    private List<MachineDealerNamePojo> machineDealerNameList;
    private List<AreaPojo> dealerArea;
    private List<AreaPojo> areaGuarantore;
    private List<AreaPojo> areaCoapplicantResidence;
    private List<AreaPojo> areaOfficeArea;
    private List<File> payerImageList = new ArrayList<File>();
    private List<ContractPaymentDoc> idListDoc = new ArrayList<ContractPaymentDoc>();
    private List<ContractPaymentDoc> residentListDoc = new ArrayList<ContractPaymentDoc>();
    /**
     * Upload records built by setDataForUploadDoucment after each successful file upload;
     * recreated in checkAndUploadFiles, then sent and cleared when the lead edit succeeds.
     */
    private List<ProfileIdentifications> listDoc;
    private List<File> idListFile;
    private List<File> residentListFile;
    private boolean isImageFlag;
    /**
     * Request body for the lead edit: built by createJSONObject, amended by callToServerForOtp,
     * and reset to an empty object after several failure responses.
     */
    private JSONObject jsonObject = new JSONObject();
    /**
     * Queue of documents to upload; the head is removed after each successful upload and the next
     * one is started, so its size is the number of uploads still pending.
     */
    private List<DocumentPojo> documentPojos = new ArrayList<DocumentPojo>();
    /**
     * Field definitions parsed from the custom-field response, one Master per array element.
     */
    private List<Master> masterListLevel3 = new ArrayList<>();
    private boolean isIdFlag;
    private boolean isResidentFlag;

    @Override
    public void onAttach(Context context) {
        // The cast requires the host to be an Activity; a different Context type throws
        // ClassCastException here.
        super.onAttach(context);
        this.context = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching to the container, as a Fragment's view must be.
        View view = inflater.inflate(R.layout.add_leads_level_3_dynamic,
                container, false);
        context = getContext();
        currentFragmentContext=this;
        try {
            // An exception from getInstance is swallowed and leaves dao null, so the later
            // storeLeadDetails calls depend on this succeeding.
            dao = CommonDAO.getInstance(context);
        } catch (Exception e) {
        }

        // Must run before setActionToViews, which attaches listeners to the buttons this step
        // looks up. No lead data is loaded here; loading starts only through updateView.
        assignIdsToViews(view);
        setActionToViews();
        return view;
    }

    /**
     * Starts the load of the current lead: if a lead id is stored, getLeadById is sent and the
     * GET_LEAD_BY_ID branch of onTaskCompleted builds and fills the layout.
     */
    private void setLevel3View() {

        try {
            sharedpreferences = context.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
            // The default is an empty string rather than null, so an empty id is treated as no
            // stored lead id.
            leadId = sharedpreferences.getString("leadid", "");
            if (!TextUtils.isEmpty(leadId)) {
                // With no stored id nothing is requested, so the layout stays as inflated.
                ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
            }
        } catch (Exception exception) {
            Log.e(TAG, "Error while calling Get lead data", exception);
        }
    }

    /**
     * Points this fragment's three lists at the level-3 static lists of UmeedLevelSeparateHelper
     * (a reference, not a copy), so changes made by either side are seen by both, then rebuilds
     * and fills the rows.
     */
    private void setLevel3Layout() {
        dynamicTextViewList = UmeedLevelSeparateHelper.textViewListLevel3;
        dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel3;
        dynamicViewList = UmeedLevelSeparateHelper.viewsListLevel3;
        UmeedLevelSeparateHelper.updateContext(context);
        parentLayout.setVisibility(View.VISIBLE);
        creatingDynamicViews();
        setDataToView();
        System.out.println("Data insideloop");
    }

    private void creatingDynamicViews() {
        // Clearing first keeps repeated calls (custom-field response, lead reload) from stacking
        // duplicate rows.
        parentLayout.removeAllViews();
        DynamicViewHelper.creatingDynamicViews(TAG, context, parentLayout, dynamicTextViewList,
                dynamicViewList, dynamicCustFieldList);
    }

    /**
     * Reads values from sharedpreferences, which must already have been assigned, as setLevel3View
     * or createJSONObject do.
     */
    private void setDataToView() {
        DataInitializerHelper.setDataToView(sharedpreferences, TAG, context, parentLayout,
                dynamicTextViewList, dynamicViewList, dynamicCustFieldList,null, "addleads");
    }

    /**
     * Looks up every widget by id and hands parentLayout to both level helpers as a static field,
     * so they draw into this fragment's container.
     */
    private void assignIdsToViews(View view) {
        logOut = (ToggleButton) view.findViewById(R.id.issuereceiptlogout);
        submit = (Button) view.findViewById(R.id.submit);
        backButton = (Button) view.findViewById(R.id.backbutton);
        saveButton = (Button) view.findViewById(R.id.savebtn);
        dashBoardButton = (Button) view.findViewById(R.id.homebutton);
        resetButton = (Button) view.findViewById(R.id.resetbtn);
        forwardButton = (Button) view.findViewById(R.id.nextbtn);
        levelOneButton = (Button) view.findViewById(R.id.level1Btn);
        levelTwoButton = (Button) view.findViewById(R.id.level2Btn);
        uploadDocsButton = (Button) view.findViewById(R.id.uploadDocumentsButton);
        parentLayout = (LinearLayout) view.findViewById(R.id.level3Layout);
        LevelSeparateHelper.parentLayout = parentLayout;

        // Save, next and reset are only dimmed to 0.6 alpha; no listeners are attached to them in
        // this class.
        saveButton.setAlpha((float) 0.6);
        forwardButton.setAlpha((float) 0.6);
        resetButton.setAlpha((float) 0.6);

        myBankLogo = (ImageView) view.findViewById(R.id.mybanklogo);

        UmeedLevelSeparateHelper.parentLayout = parentLayout;

        // Only level two and submit remain as navigation paths from this screen.
        levelOneButton.setVisibility(View.GONE);
    }

    private void setActionToViews() {

        // Dims the logo while pressed and restores it on release; returning true on ACTION_DOWN is
        // what makes the view receive the matching ACTION_UP.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        myBankLogo.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:

                        myBankLogo.setAlpha((float) 1);

                        // With a connection the page opens in a browser; without one a custom
                        // alert is shown and nothing opens.
                        if (CommonHelper.isOnline(context)) {

                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
                            startActivity(browserIntent);
                        } else {

                            CommonHelper.showCustomAlert(context, getActivity()
                                            .getLayoutInflater(), TAG,
                                    "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });
        // Submit runs only after all three validation passes succeed, and still asks for
        // confirmation.
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (validate()) {
                    AlertDialog.Builder alertDialogBuilder = E2EHelper.defaultDialog(context, "Are you sure you want to submit ?");
                    alertDialogBuilder.setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    // levelName must be set before checkAndUploadFiles, because
                                    // the edit-lead response later reads it to decide where to
                                    // navigate; "submit" leads to Home.
                                    levelName = "submit";
                                    save();
                                    checkAndUploadFiles();
                                }
                            });
                    final AlertDialog alertDialog = alertDialogBuilder.create();

                    // Gives the dialog a transparent background and no title bar, as every
                    // confirmation dialog here does.
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    alertDialog.show();
                }
            }
        });
        logOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                CommonHelper.logout((Activity) context);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        // Same press feedback as the logo; on confirmation the "LevelData" preferences are wiped
        // so the next lead starts empty, then Home opens.
        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        dashBoardButton.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:

                        dashBoardButton.setAlpha((float) 1);

                        AlertDialog.Builder alertDialogBuilder = E2EHelper.defaultDialog(context, "Are you sure you want to go to dashboard ?");

                        alertDialogBuilder.setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface arg0, int arg1) {
                                        sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        editor.clear();
                                        editor.commit();
                                        parentLayout.removeAllViewsInLayout();
                                        Intent i = new Intent(context, Home.class);
                                        startActivity(i);
                                    }
                                });

                        final AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        alertDialog.show();
                        return true;
                }
                return false;
            }
        });

        // The value of levelName is read only when the edit-lead response arrives, so setting it
        // after save but before checkAndUploadFiles is enough; "level1" returns the pager to page
        // 0.
        levelOneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (validate()) {
                    save();
                    levelName = "level1";
                    checkAndUploadFiles();
                }
            }
        });

        // Like the level-one handler, but "level2" returns the pager to page 1.
        levelTwoButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (validate()) {
                    save();
                    levelName = "level2";
                    checkAndUploadFiles();
                }
            }
        });

        // Saves without validating, then opens the document upload screen with level 3 set both in
        // a static indicator and as the "LEVEL" extra.
        uploadDocsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                save();
                parentLayout.removeAllViews();
                Intent i = new Intent(context, UploadDocumentsE2EActivity.class);
                E2EHelper.LEVEL_INDICATOR = 3;
                i.putExtra("LEVEL", 3);
                startActivity(i);
            }
        });
    }


    /**
     * Sends or stores the lead. It builds one document slot per upload-media field, attaches the
     * chosen files, and drops slots without a file; e.g. three media fields with one chosen file
     * leave one queued document.
     */
    protected void checkAndUploadFiles() {
        listDoc = new ArrayList<>();
        documentPojos.clear();
        getListOfDocumentsFromPrefs();
        getListOfDocument();
        deleteNullObjects();
        // Online path: the lead fields are stored locally first, then either the first document
        // upload starts or, with no documents, the lead edit is posted at once.
        if (CommonHelper.isOnline(context)) {
            // fields is rebuilt from the current values before it is stored.
            createJSONObject();
            dao.storeLeadDetails(fields, leadId);
            if(documentPojos!=null && documentPojos.size()>0){
                for(DocumentPojo obj:documentPojos){
                    // Only the first document is posted here (note the break);
                    // uploadImageAndDocument removes it on success and starts the next, so uploads
                    // run strictly one after another.
                    ServerAPIWrapper.postPayerDocuments(context, obj.getFile(),currentFragmentContext);
                    break;
                }
            }else {
                // jsonObject is rebuilt right before sending so it reflects the values just saved.
                createJSONObject();
                callToServerForOtp();
            }
        }
        else {

            // Offline path: the dialog is modal while the fields and every queued document are
            // written to the local DAO.
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please wait..");
            progressDialog.setCancelable(false);
            progressDialog.show();

            createJSONObject();
            dao.storeLeadDetails(fields, leadId);

            if (documentPojos != null && documentPojos.size() > 0) {
                for (DocumentPojo obj : documentPojos) {
                    dao.storeLeadDocuments(obj, leadId);
                }

            }
            //Dismissing the progress dialog if it is showing
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            //Storing records of lead in offline
            EcollectDAO.leadIds.add(leadId);
            Toast.makeText(context, "Lead details saved successfully.", Toast.LENGTH_SHORT).show();
            // Wiping "LevelData" and the static level-1 and level-2 lists means the next lead
            // starts with no values left over from this one.
            sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.clear();
            editor.commit();
            AddLeadLevel1DynamicFragment.masterListLevel1.clear();
            AddLeadLevel1DynamicFragment.dynamicCustFieldList.clear();
            AddLeadLevel2DynamicFragment.dynamicCustFieldList.clear();
            fields.clear();
            Intent intent = new Intent(context, Home.class);
            startActivity(intent);
        }
    }

    /**
     * Removes every queued document whose file list is null; the Iterator's remove is used because
     * removing from the list inside a for-each loop throws ConcurrentModificationException.
     */
    private void deleteNullObjects() {
        Iterator<DocumentPojo> iterator = documentPojos.iterator();
        while (iterator.hasNext()) {
            DocumentPojo documentPojo = iterator.next();
            if (documentPojo.getFile() == null) {
                iterator.remove();
            }
        }
    }

    /**
     * Adds one slot per upload-media field, carrying only its label name and id; files are
     * attached later by getListOfDocument. It appends to documentPojos, which checkAndUploadFiles
     * empties first.
     */
    private void getListOfDocumentsFromPrefs() {
        try {
            List<CustomField> mediaCustomFields = UmeedLevelSeparateHelper.customFieldUploadMedia;
            List<ContractPaymentDoc> obj = new ArrayList<>();
            for (int i = 0; i < mediaCustomFields.size(); i++) {
                DocumentPojo pojo = new DocumentPojo();
                pojo.setProfileIdentificationTypeName(mediaCustomFields.get(i).getLabelName());
                pojo.setProfileIdentificationTypeId(mediaCustomFields.get(i).getLabelId());
                documentPojos.add(pojo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds both the request body in jsonObject and the local field list in fields. The lead
     * summary JSON from "myleadsummary" is the base; if it is empty or not valid JSON, the parse
     * fails, is logged, and both objects stay empty.
     */
    protected void createJSONObject() {
        sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);

        jsonObject = new JSONObject();
        JSONObject leadDataJSONObject = new JSONObject();// object which is stored in leadData key of jsonObject
        getDataFromViewLead();

        try {
            // The summary is parsed twice so jsonObject and leadDataJSONObject are separate
            // objects; edits to the lead data do not touch jsonObject.
            jsonObject = new JSONObject(levelData);
            leadDataJSONObject = new JSONObject(levelData);
            leadDataJSONObject.put("leadId", AddLeadLevel1DynamicFragment.leadIDStatic);
            leadDataJSONObject.put("leadOriginator", "Mobile");
        } catch (JSONException exception) {
            Log.e(TAG, "Error while convert JSON to Object", exception);
        }

        // fields is replaced, not appended to, so each call yields exactly one Field per entry of
        // dynamicCustFieldList.
        fields = new ArrayList<>();
        for (CustomField cusFeild : dynamicCustFieldList) {
            String val = "";
            Field field = new Field();
            //making the json object
            try {
                // Each value is read from "LevelData" by the field's label id, with an empty
                // string when absent.
                val = sharedpreferences.getString(cusFeild.getLabelId(), "");
                // A value shaped as two digits, dash, two digits, dash, four digits is passed
                // through DateHelper.dateFormater before being written; every other value is
                // written unchanged.
                if(val.matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")){
                    val=DateHelper.dateFormater(val);
                    SaveDataHelper.createJsonObject(cusFeild.getLabelId(),val,cusFeild,leadDataJSONObject);
                }else{
                    SaveDataHelper.createJsonObject(cusFeild.getLabelId(),val,cusFeild,leadDataJSONObject);
                }
            } catch (Exception exception) {
                Log.e(TAG, exception.getMessage());
            }
            //Storing values in temp object
            field.setLeadId(leadId);
            field.setFieldName(cusFeild.getLabelId());
            field.setFieldValue(val);
            field.setFieldGroupId(cusFeild.getGroupId());
            // The boolean flag is stored as 1 or 0 on the Field.
            int hasCollectionId = (cusFeild.isHasCollectionId()) ? 1 : 0;
            field.setFieldHasCollectionId(hasCollectionId);
            fields.add(field);
        }
        // With a level-1 lead id, jsonObject is replaced by an envelope carrying the merged lead
        // data and request metadata; without one, jsonObject stays the parsed summary.
        if (AddLeadLevel1DynamicFragment.leadIDStatic != null) {
            try {

                jsonObject = new JSONObject();
                jsonObject.put("leadData", SaveDataHelper.saveJsontoJson(leadDataJSONObject,jsonObject));
                jsonObject.put("validationContext", "text");
                jsonObject.put("id", leadId);
                // CitizenId mirrors the lead data's "uIDNumber" when present and is an empty
                // string otherwise.
                if(leadDataJSONObject.has("uIDNumber")) {
                    jsonObject.put("CitizenId", leadDataJSONObject.get("uIDNumber"));
                }else{
                    jsonObject.put("CitizenId", "");
                }
                // In org.json, putting a null value removes the key, so this line leaves no
                // NBFCLeadFIRDetailId entry in the body.
                jsonObject.put("NBFCLeadFIRDetailId", null);
                jsonObject.put("WorkFlowName", "lap");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Builds an ApplicationIDDetails from the jsonObject field, using its "customId" and the
     * "leadProfile" object, and stores it through EcollectDAO; the customer name is first and last
     * name joined by one space.
     */
    private void createAppIdDetailsObject(JSONObject leadJsonObject) {
        applicationIDDetails = new ApplicationIDDetails();
        try {
            customId = jsonObject.optString("customId");
            JSONObject leadProfile = jsonObject.optJSONObject("leadProfile");
            // If "leadProfile" is missing, optJSONObject returns null and this call throws; the
            // catch below logs it and nothing is stored.
            String emailId = leadProfile.optString("primaryEmail");//primaryEmail
            applicationIDDetails.setEmailID(emailId);
            String mobileNo = leadProfile.optString("primaryMobileNumber");
            applicationIDDetails.setMobileNo(mobileNo);
            String fName = leadProfile.optString("firstName");
            String lname = leadProfile.optString("lastName");
            applicationIDDetails.setCustomerName(fName + ' ' + lname);
            applicationIDDetails.setId(customId);

            EcollectDAO ecollectDao = EcollectDAO.getInstance(context);
            ecollectDao.storeApplicationIDDetails(applicationIDDetails);
            Log.e(TAG, "" + ecollectDao.getAccountsIDDetails(customId));

        } catch (Exception e) {
            Log.e(TAG, "", e);
        }
    }


    /**
     * Reads the lead summary that the GET_VIEW_MYLEAD response stored; an empty string results
     * when none was stored.
     */
    private void getDataFromViewLead() {

        SharedPreferences leadSummaryPrefs = getActivity().getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        levelData = leadSummaryPrefs.getString("myleadsummarydata", "");
    }

    /**
     * Posts the lead edit. With a level-1 lead id it overwrites "id" and "WorkFlowName" with the
     * level-1 static values; the reply comes back as EDIT_LEAD_UMEED.
     */
    protected void callToServerForOtp() {
        if (AddLeadLevel1DynamicFragment.leadIDStatic != null) {
            try {

                jsonObject.put("id", AddLeadLevel1DynamicFragment.leadIDStatic);
                jsonObject.put("WorkFlowName", AddLeadLevel1DynamicFragment.workflowDynamic);
                jsonObject.put("NBFCLeadFIRDetailId", null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ServerAPIWrapper.editLeadUmeed(context, jsonObject.toString(),currentFragmentContext);
    }


    /**
     * Writes the current view values into sharedpreferences through SaveDataHelper, keyed to the
     * level-1 lead id.
     */
    protected void save() {

        SaveDataHelper.save(sharedpreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList
                , null, null,  AddLeadLevel1DynamicFragment.leadIDStatic);
    }

    /**
     * Runs three passes in order and stops at the first failure: required fields, then
     * validateData with true, then validateData with false.
     */
    protected boolean validate() {
        boolean success = DataValidateHelper.validateRequiredFields(TAG, context, parentLayout,
                dynamicTextViewList, dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater());
        if (success) {
            success = DataValidateHelper.validateData(true, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater());
            if (success) {
                success = DataValidateHelper.validateData(false, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater());
            }
        }
        return success;
    }

    @Override
    public void onTaskCompleted(String apiName, String responseString, int responseCode) {

        // A 401 is checked before the API name, so any unauthorized response logs the user out
        // regardless of which call it answers.
        if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {

            HomeFragment.logout401error((Activity) context);

        } else if (apiName.contains(E2EConstants.GET_CUSTOM_FIELD)) {

            // Response code 0 is treated as a failed connection in every branch.
            if (responseCode == 0) {

                CommonHelper.showCustomAlert(context, getActivity()
                        .getLayoutInflater(), TAG, responseCode
                        + "Couldn't establish internet connection.");

            } else if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) {

                // Each element of the response array is mapped to a Master with Gson; a malformed
                // array stops parsing at that point and keeps the elements read so far.
                parentLayout.removeAllViewsInLayout();
                masterListLevel3 = new ArrayList<>();

                try {
                    Log.i(TAG, "L3");
                    Gson gson = new Gson();
                    JSONArray arr = new JSONArray(responseString);

                    for (int i = 0; i < arr.length(); i++) {

                        Master master = gson.fromJson(arr.get(i).toString(),
                                Master.class);
                        Log.i(master.getName(), master.isRequired() + "");
                        masterListLevel3.add(master);
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                }

                //To create views dynamically
                LevelSeparateHelper.createViews(masterListLevel3, context);

                // After createViews, this fragment works on LevelSeparateHelper's static lists;
                // with no definitions the container is hidden, otherwise rows are drawn.
                dynamicTextViewList = LevelSeparateHelper.textViewList;
                dynamicViewList = LevelSeparateHelper.viewsList;
                dynamicCustFieldList = LevelSeparateHelper.customFieldLevel;
                if (masterListLevel3.isEmpty()) {
                    parentLayout.setVisibility(View.GONE);

                }else {

                    parentLayout.setVisibility(View.VISIBLE);
                }

                creatingDynamicViews();
            } else {

                CommonHelper.showCustomAlert(context, getActivity()
                        .getLayoutInflater(), TAG, responseCode
                        + " Unknown Error. Contact Administrator. ");
            }
        }else if (apiName.equals(E2EConstants.UPLOAD_DOCUMENT)) {
            uploadImageAndDocument(responseString, responseCode);
        } else if (apiName.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {

            if (responseCode == 0) {

                CommonHelper.showCustomAlert(context, getActivity()
                        .getLayoutInflater(), TAG, responseCode
                        + "Couldn't establish internet connection.");

            } else if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) {

                // The raw document list is kept in "ListOfDocuments" preferences and also parsed
                // into documentPojos, replacing the queue, before the form is saved and the upload
                // screen opened.
                SharedPreferences preferences = getActivity().getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                Gson gson = new Gson();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("listOfDocuments", responseString);
                editor.commit();
                documentPojos = new ArrayList<>();
                try {
                    JSONArray documentsArray = new JSONArray(responseString);
                    for (int i = 0; i < documentsArray.length(); i++) {
                        DocumentPojo documentPojo = gson.fromJson(documentsArray.get(i).toString(), DocumentPojo.class);
                        documentPojos.add(documentPojo);
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
                SaveDataHelper.save(sharedpreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList
                        , null, null,  AddLeadLevel1DynamicFragment.leadIDStatic);

                Intent intent = new Intent(context, UploadDocumentsE2EActivity.class);
                E2EHelper.LEVEL_INDICATOR = 3;
                intent.putExtra("LEVEL", 3);
                startActivity(intent);
            } else {

                CommonHelper.showCustomAlert(context, getActivity()
                        .getLayoutInflater(), TAG, responseCode
                        + " Unknown Error. Contact Administrator. ");
            }
        }else if (apiName.contains(E2EConstants.GET_VIEW_MYLEAD)) {

            if (responseCode == 0) {

                CommonHelper.showCustomAlert(context, getActivity()
                        .getLayoutInflater(), TAG, responseCode
                        + "Couldn't establish internet connection.");

            } else if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) {

                // Failures while resetting the document buttons are ignored so the summary is
                // still stored.
                try {
                    CommonUploadDocActivity.makeFalseAllDocBtn();
                } catch (Exception ex) {
                }
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // The clear is committed first, so the stored summary and lead id are the only
                // entries left in "myleadsummary"; createJSONObject later reads this summary.
                editor.clear();
                editor.commit();
                editor.putString("myleadsummarydata", responseString);
                editor.putString("leadid", leadId);
                editor.commit();
                // The "DocsCheck" preferences are emptied whenever a new summary arrives.
                SharedPreferences prefsDocs = getActivity().getSharedPreferences("DocsCheck", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorDocs = prefsDocs.edit();
                editorDocs.clear();
                editorDocs.commit();


            } else {

                CommonHelper.showCustomAlert(context, getActivity()
                        .getLayoutInflater(), TAG, responseCode
                        + " Unknown Error. Contact Administrator. ");
            }

        } else if (apiName.contains(E2EConstants.EDIT_LEAD_UMEED)) {

            if (responseCode == 0) {
                jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(context, getActivity()
                        .getLayoutInflater(), TAG, responseCode
                        + "Couldn't establish internet connection.");

            } else if (responseCode == HttpURLConnection.HTTP_CREATED || responseCode == HttpURLConnection.HTTP_OK) {

                // Update the lead status, then attach uploaded documents to the lead
                callUpdateLeadStatusApi();

                // Each upload record gets the level-1 lead id before the whole list is posted as
                // one document set with status "completed"; the reply is handled by
                // postUploadDocs.
                if (listDoc != null && listDoc.size() > 0) {
                    for (ProfileIdentifications obj : listDoc) {
                        obj.setTflexId(AddLeadLevel1DynamicFragment.leadIDStatic);
                    }
                    ProfileIdentificationCreate identificationCreate = new ProfileIdentificationCreate();
                    identificationCreate.setProfileIdentifications(listDoc);
                    identificationCreate.setLeadId(AddLeadLevel1DynamicFragment.leadIDStatic);
                    identificationCreate.setDocumentStatus("completed");
                    Gson gson = new Gson();
                    String upDocJson = gson.toJson(identificationCreate);
                    ServerAPIWrapper.postUploadDocs(context, upDocJson,currentFragmentContext);
                }
                // The queue, static upload state and upload records are cleared after posting, so
                // a later send starts with no documents from this one.
                documentPojos.clear();
                clearDocuments();
                listDoc.clear();
                parentLayout.removeAllViews();
                // levelName must be non-null here; each button handler sets it before starting the
                // send.
                E2EConstants.LEVEL_INDICATOR = 3;
                if (levelName.equals("level1")) {
                    Toast.makeText(context, "Lead(Level-3) details saved successfully.", Toast.LENGTH_SHORT).show();
                    ((AddLead) getActivity()).setPage(0);
                } else if (levelName.equals("level2")) {
                    Toast.makeText(context, "Lead(Level-3) details saved successfully.", Toast.LENGTH_SHORT).show();
                    ((AddLead) getActivity()).setPage(1);
                } else if (levelName.equalsIgnoreCase("submit")) {
                    // After submit, "LevelData" is wiped and Home opens, as the dashboard handler
                    // does.
                    sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.clear();
                    editor.commit();
                    parentLayout.removeAllViewsInLayout();
                    Intent i = new Intent(context, Home.class);
                    startActivity(i);
                }

                // Except after submit, re-fetches the lead, whose response refreshes the status
                // values and rebuilds this level's layout.
                if (!levelName.equalsIgnoreCase("submit")) {
                    ServerAPIWrapper.getLeadById(context, leadId,currentFragmentContext);
                }
                parentLayout.removeAllViewsInLayout();
                parentLayout.removeAllViews();
            } else if (responseCode == HttpURLConnection.HTTP_BAD_REQUEST) {

                // For a 400, the first message under each "modelState" key is collected in a
                // TreeMap, so lines come out sorted by key; if "message" is missing, getString
                // throws and only the header line is shown. Example: modelState
                // {"b":["x"],"a":["y"]} gives the header, a blank line, then "* y" and "* x".
                try {
                    Map<String, String> errorMap = new TreeMap<String, String>();
                    String errorMessage = "";
                    try {
                        JSONObject errorResponse = new JSONObject(responseString);
                        String error = errorResponse.getString("message");
                        JSONObject mdstate = errorResponse.getJSONObject("modelState");
                        Iterator<?> keys = mdstate.keys();
                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            try {
                                String errorLog = mdstate.getJSONArray(key).get(0).toString();
                                errorMap.put(key, errorLog);
                            } catch (JSONException e) {
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    errorMessage = errorMessage + "One/more mandatory fields has an error\n";
                    Set<String> keys = errorMap.keySet();
                    for (String key : keys) {
                        errorMessage = errorMessage + "\n* " + errorMap.get(key);
                    }
                    // The loop shows the same alert two times.
                    for (int i = 0; i < 2; i++) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, errorMessage + "");
                    }
                } catch (Exception e) {
                }

            } else if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                // 404 and other codes reset jsonObject so the next send rebuilds the body from
                // scratch.
                jsonObject = new JSONObject();
                try {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "\n" + responseCode + "File/URL not found. Contact Administrator. ");
                } catch (Exception exception) {
                    Log.e(TAG, "Error while convert JSON to Object", exception);
                }
            } else {
                jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(context, getActivity()
                        .getLayoutInflater(), TAG, responseCode
                        + " Unknown Error. Contact Administrator. ");
            }
        }else if (apiName.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {
            uploadLeadStatusResponse(apiName, responseString, responseCode);
        } else if (apiName.contains(E2EConstants.GET_LEAD_BY_ID)) {
            if (responseCode == 0) {

                CommonHelper.showCustomAlert(context, getActivity()
                        .getLayoutInflater(), TAG, responseCode
                        + "Couldn't establish internet connection.");

            } else if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) {

                // An empty body only raises an alert; the code goes on, the parse below fails,
                // jObj stays null and the layout is still built from stored values.
                if (responseString == null || responseString.isEmpty()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Server is down. Please try again later");
                }
                // Status, workflow state and product names from the lead are copied into
                // "LevelData"; callUpdateLeadStatusApi later reads "ApplicationStatus" from there.
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE).edit();
                JSONObject jObj = null;
                try {
                    jObj = new JSONObject(responseString);
                    if (jObj.has("ApplicationStatus")) {
                        editor.putString("ApplicationStatus", jObj.get("ApplicationStatus").toString());
                    }
                    if (jObj.has("LAPLeadWorkflowState")) {
                        editor.putString("LAPLeadWorkflowState", jObj.get("LAPLeadWorkflowState").toString());
                    }
                    if (jObj.has("ApplicationStatus")) {
                        editor.putString("ApplicationStatus", jObj.get("ApplicationStatus").toString());
                    }
                    if (jObj.has("productName")) {
                        editor.putString("productName", jObj.get("productName").toString());
                    }
                    if (jObj.has("subproductName")) {
                        editor.putString("subproductName", jObj.get("subproductName").toString());
                    }
                    editor.commit();
                } catch (JSONException exception) {
                    Log.e(TAG, "Error while convert JSON to Object", exception);
                }
                Log.e("JSON OBJ", "" + jObj);
                if (jObj != null) {
                    // The lead's values for the level-3 fields are copied into preferences before
                    // the layout is built, so setLevel3Layout fills the rows with the server's
                    // data.
                    SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel3, jObj, context, TAG);
                }
                setLevel3Layout();
                setDataToView();
                try {
                    // With a null jObj or no "ApplicationNumber" this throws and is only printed;
                    // no toast is shown.
                    String appNo = jObj.getString("ApplicationNumber");
                    CommonHelper.showToast(context, "Application Number is : " + appNo);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                editor.commit();


            } else {

                CommonHelper.showCustomAlert(context, getActivity()
                        .getLayoutInflater(), TAG, responseCode
                        + " Unknown Error. Contact Administrator. ");
            }
        }else if (apiName.equalsIgnoreCase(E2EConstants.POST_UPLOAD_DOC)) {
            postUploadDocs(apiName, responseString, responseCode);
        }
    }

    /**
     * Handles the reply to the document-set post; success needs no further action, and errors use
     * the same alerts as the lead edit.
     */
    private void postUploadDocs(String apiName, String responseString, int responseCode) {
        if (responseCode == 0) {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(context, getActivity()
                    .getLayoutInflater(), TAG, responseCode
                    + "Couldn't establish internet connection.");

        } else if (responseCode == HttpURLConnection.HTTP_CREATED || responseCode == HttpURLConnection.HTTP_OK) {
            //Do nothing
        } else if (responseCode == HttpURLConnection.HTTP_BAD_REQUEST) {

            try {
                Map<String, String> errorMap = new TreeMap<String, String>();
                String errorMessage = "";
                try {
                    JSONObject errorResponse = new JSONObject(responseString);
                    String error = errorResponse.getString("message");
                    JSONObject mdstate = errorResponse.getJSONObject("modelState");
                    Iterator<?> keys = mdstate.keys();
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        try {
                            String errorLog = mdstate.getJSONArray(key).get(0).toString();
                            errorMap.put(key, errorLog);
                        } catch (JSONException e) {
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                errorMessage = errorMessage + "One/more mandatory fields has an error\n";
                Set<String> keys = errorMap.keySet();
                for (String key : keys) {
                    errorMessage = errorMessage + "\n* " + errorMap.get(key);
                }
                for (int i = 0; i < 2; i++) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, errorMessage + "");
                }
            } catch (Exception e) {
            }

        } else if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
            jsonObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "\n" + responseCode + "File/URL not found. Contact Administrator. ");
            } catch (Exception exception) {
                Log.e(TAG, "Error while convert JSON to Object", exception);
            }
        } else {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(context, getActivity()
                    .getLayoutInflater(), TAG, responseCode
                    + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Advances the upload queue. On success it reads "fileName" and "path" from the reply, removes
     * the head document, records it in listDoc under the head's type id, and starts the next
     * upload. Example with three queued: the reply to the first upload starts the second, the
     * second starts the third, and the third empties the queue and posts the lead.
     */
    private void uploadImageAndDocument(String responseString, int responseCode) {
        if (responseCode == 0) {

            CommonHelper.showCustomAlert(context, getActivity()
                    .getLayoutInflater(), TAG, responseCode + "Couldn't establish internet connection.");

        } else if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) {
            if (documentPojos != null && documentPojos.size() > 0) {
                ContractPaymentDoc obj = null;
                try {
                    // This local jsonObject hides the field of the same name, so the lead body is
                    // not touched.
                    JSONObject jsonObject = new JSONObject(responseString);
                    obj = new ContractPaymentDoc();
                    obj.setFileName(jsonObject.getString("fileName"));
                    obj.setPath(jsonObject.getString("path"));
                } catch (Exception e) {
                    Log.e(TAG, "Error while converting json contract doc object to java object");
                }
                try {

                    DocumentPojo pojo = documentPojos.get(0);
                    documentPojos.remove(0);

                    // If the reply could not be parsed, obj is null: the head is still removed,
                    // but no record is added and no further upload is started here.
                    if (obj != null) {
                        setDataForUploadDoucment(obj.getFileName(), obj.getPath(), pojo.getProfileIdentificationTypeId(), 1);
                        for (DocumentPojo nextDocument : documentPojos) {
                            ServerAPIWrapper.postPayerDocuments(context, nextDocument.getFile(),currentFragmentContext);
                            break;
                        }
                    }

                } catch (Exception e) {
                    Log.e(TAG, "error while creating json object for id doc", e);
                }
                // The lead edit is posted only when no documents remain, so the upload records are
                // in listDoc before the edit response sends them.
                if (documentPojos.isEmpty()) {
                    createJSONObject();
                    callToServerForOtp();
                }
            }
        } else if (responseCode == HttpURLConnection.HTTP_BAD_REQUEST) {
            // Error replies show an alert and leave the queue as it is.
            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, responseCode + " " + responseString);

        } else {

            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, responseCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Attaches files to the slots built by getListOfDocumentsFromPrefs by matching each document
     * type's identification id to a slot's type id. Blank paths are skipped, and each later file
     * replaces the slot's list, so the slot ends with a one-element list holding the last
     * non-blank path.
     */
    public void getListOfDocument() {
        try {
            // An empty static type list leaves every slot without a file, so deleteNullObjects
            // then empties the queue.
            if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {

                for (DocumentsType docType : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
                    for (DocumentPojo pojo : documentPojos) {
                        System.out.println(docType.getIdentificationId() + " " + pojo.getProfileIdentificationTypeName().replace(" ", ""));

                        if (docType.getIdentificationId().equals(pojo.getProfileIdentificationTypeId())) {

                            for (com.solvavel.e2e.uploadDoc.DocumentPojo document : docType.getListOfFiles()) {
                                if (document.getFilePath().trim().isEmpty())
                                    continue;
                                File file = new File(document.getFilePath());
                                List<File> list = new ArrayList<>();
                                list.add(file);
                                pojo.setFile(list);
                                System.out.println(pojo);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "error while fetching document", e);
        }
    }

    /**
     * Builds one upload record for a file already on the server: both type ids are set to id,
     * flags are "false", and id and tflexId are left empty; tflexId is filled when the edit
     * succeeds. listDoc must already exist, as checkAndUploadFiles creates it.
     */
    public void setDataForUploadDoucment(String fileName, String path, String id, int increment) {
        List<String> fileNameList = new ArrayList<String>();
        ProfileIdentifications upLoadDoc = new ProfileIdentifications();
        upLoadDoc.setDeferredTillDate("");
        upLoadDoc.setIsDeferred("false");
        upLoadDoc.setIsWavedOff("false");
        String identificationDocTypeId = id;
        upLoadDoc.setIdentificationDocTypeId(identificationDocTypeId);
        upLoadDoc.setIdentificationTypeId(id);
        upLoadDoc.setId("");
        upLoadDoc.setFileName(fileName);
        upLoadDoc.setPath(path);
        upLoadDoc.setIsDelete("false");
        upLoadDoc.setTflexId("");
        listDoc.add(upLoadDoc);
    }

    /**
     * Clears the static upload-screen data and the lead document list; a failure is only logged.
     */
    private void clearDocuments() {
        try {
            UploadDoc_Helper.clearAllStaticData();
            E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
        } catch (Exception exception) {
            Log.e(TAG, exception.toString());
        }
        System.out.println(E2EHelper.LIST_OF_LEAD_DOCUMENTS.size());
    }

    /**
     * Sends a status change to "Loggedin" with today's date only when a level-1 lead id exists and
     * the stored "ApplicationStatus" is "Level2Submitted", ignoring case; otherwise nothing is
     * sent.
     */
    private void callUpdateLeadStatusApi() {

        if (!TextUtils.isEmpty(AddLeadLevel1DynamicFragment.leadIDStatic)) {

            SharedPreferences levelPrefs = context.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
            String leadStatus = levelPrefs.getString("ApplicationStatus", "");

            if (leadStatus.equalsIgnoreCase("Level2Submitted")) {

                String json = AppUtils.createJsonForUpdateLeadStatus("Loggedin", "", "", DateHelper.currentDate(), "", AddLeadLevel1DynamicFragment.leadIDStatic, AddLeadLevel1DynamicFragment.workflowDynamic);
                ServerAPIWrapper.updateLeadStatus(context, json, this);
            }
        }
    }

    /**
     * Handles the status-update reply; success needs no action, and failures use the same alerts
     * and jsonObject reset as the lead edit.
     */
    private void uploadLeadStatusResponse(String apiName, String responseString, int responseCode) {

        if (responseCode == 0) {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(context, getActivity()
                    .getLayoutInflater(), TAG, responseCode
                    + "Couldn't establish internet connection.");

        } else if (responseCode == HttpURLConnection.HTTP_CREATED || responseCode == HttpURLConnection.HTTP_OK) {

            //Do nothing
        } else if (responseCode == HttpURLConnection.HTTP_BAD_REQUEST) {

            try {
                Map<String, String> errorMap = new TreeMap<String, String>();
                String errorMessage = "";
                try {
                    JSONObject errorResponse = new JSONObject(responseString);
                    String error = errorResponse.getString("message");
                    JSONObject mdstate = errorResponse.getJSONObject("modelState");
                    Iterator<?> keys = mdstate.keys();
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        try {
                            String errorLog = mdstate.getJSONArray(key).get(0).toString();
                            errorMap.put(key, errorLog);
                        } catch (JSONException ignored) {
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                errorMessage = errorMessage + "One/more mandatory fields has an error\n";
                Set<String> keys = errorMap.keySet();
                for (String key : keys) {
                    errorMessage = errorMessage + "\n* " + errorMap.get(key);
                }
                for (int i = 0; i < 2; i++) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, errorMessage + "");
                }
            } catch (Exception ignored) {
            }

        } else if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
            jsonObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "\n" + responseCode + "File/URL not found. Contact Administrator. ");
            } catch (Exception exception) {
                Log.e(TAG, "Error while convert JSON to Object", exception);
            }
        } else {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(context, getActivity()
                    .getLayoutInflater(), TAG, responseCode
                    + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Creates the fragment with no arguments bundle; everything it needs comes from preferences
     * and static helper state.
     */
    public static AddLeadLevel3DynamicFragment newInstance(){
        return new AddLeadLevel3DynamicFragment();
    }

    /**
     * The only public way to start loading the lead; it reads the stored id and requests the lead
     * from the server.
     */
    public void updateView(){
        setLevel3View();
    }
}
