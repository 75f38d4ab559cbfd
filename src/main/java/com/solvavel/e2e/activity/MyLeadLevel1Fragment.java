/*
 * Presents one lead's level-1 form, whose widgets are built at run time from the cached template
 * and filled from the cached lead JSON in the "myleadsummary" preferences file. Edits are saved
 * into the "LevelData" file and validated. Attached document files are then uploaded one document
 * per request, each upload started from the previous upload's reply, and finally the edited lead
 * is posted. Every server reply returns through onTaskCompleted, which picks a handler by request
 * tag. The fields documentPojos, listDoc, jsonObject, gotoActivity and levelName carry state
 * between those callbacks, so their order of use matters.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.MyLeads;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.helper.ButtonState;
import com.solvavel.e2e.helper.DataInitializerHelper;
import com.solvavel.e2e.helper.DataValidateHelper;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.DynamicViewHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.helper.LevelSeparateHelper;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.LevelTemplateData;
import com.solvavel.e2e.pojo.MachineDealerNamePojo;
import com.solvavel.e2e.pojo.MachineManufacturePojo;
import com.solvavel.e2e.pojo.MachineModelName;
import com.solvavel.e2e.pojo.MyLeadSummary;
import com.solvavel.e2e.pojo.NextWorkFlowStatusPojo;
import com.solvavel.e2e.pojo.PreviewDocMain;
import com.solvavel.e2e.pojo.PreviewDocProfile;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.pojo.profileIdentificationDocs;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_fe.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/************************************************************************************
 * Level 1 screen of a lead in "My Leads". All the fields are created dynamically
 * from the template stored under "L1".
 ************************************************************************************/

public class MyLeadLevel1Fragment extends Fragment implements OnTaskCompleted {

    private static final String TAG = "MyLeadLevel1Fragment";
    /**
     * Names both the preferences file and the key inside it that hold the level-1 template JSON.
     * The preview and upload buttons also save the form into this same file.
     */
    private static final String LEVEL_ID = "L1";
    public static boolean isChnagedFromMyLead;
    /**
     * Workflow name taken from the template-id reply and sent with each lead-status update. It is
     * static, so it holds the last value received by any instance, and it stays empty until that
     * reply arrives.
     */
    public static String workflowDynamic = "";
    /**
     * Template entries of the form, replaced by a fresh list on each call of
     * creatingViewsInLayout. It is static, so other classes see the list of whichever instance
     * built its views last.
     */
    public static ArrayList<TemplateData> masterListLevel1;
    /**
     * After a build this is the same list object as UmeedLevelSeparateHelper.customFieldLevel,
     * minus its first entry. It stays index-aligned with dynamicTextViewList and dynamicViewList.
     */
    public static List<CustomField> dynamicCustFieldList1;
    private ToggleButton logOut;
    public Button updateappstatusButton;
    public Button updatedocumentStatusButton;
    public Button UpdateTrailButton;
    public Button fieldVerificationButton;
    public Button workflowHistoryButton;
    public Button trailHistoryButton;
    private String subProductId;
    private LinearLayout headdingLayout;
    private CustomTextView footerTV;
    /**
     * Labels of the dynamic fields. Position i here matches position i in dynamicViewList and
     * dynamicCustFieldList1; the helpers rely on that alignment.
     */
    private List<TextView> dynamicTextViewList;
    /**
     * Input widgets of the dynamic fields, in the same order as their labels and custom fields.
     */
    private List<Object> dynamicViewList;
    /**
     * Set to this fragment in assignIdsToViews and passed to the ServerAPIWrapper calls as the
     * object whose onTaskCompleted receives each reply.
     */
    private Fragment currentFragmentContext;
    private LinearLayout parentLayout;
    private Activity activity;
    private Context context;
    private ImageView myBankLogo;
    private Button backButton;
    private Button leadSummaryButton;
    private Button previewDocumentsButton;
    private Button uploadDocsButton;
    private Button dashBoardButton;
    private Button levelOneButton;
    private Button levelTwoButton;
    private Button levelThreeButton;
    private Button updateActionButton;
    private CustomButton SubmitButton;
    private Button saveButton;
    private Button resetButton;
    private Button forwardButton;
    private String navigateTo = "";
    /**
     * Raw lead JSON string from the "myleadsummary" file. getDataFromViewLead re-reads it each
     * time the lead body is built.
     */
    private String levelData = "";
    /**
     * Request body for the lead edit call. createJsonObject replaces it and callToServerForOtp
     * sends it, so the two must run in that order. Several error replies reset it to an empty
     * object.
     */
    private JSONObject jsonObject = new JSONObject();
    private String leadId = "";
    private String applicationStatus;
    /**
     * Navigation target after a successful save: "level2", "level3", "leadSummary" or
     * "updateAppStatus". It is null until a button sets it, and with null no navigation branch
     * matches, so the screen stays put.
     */
    private Object levelName;
    private PreviewDocMain previewDoc = null;
    /**
     * Uploaded-file records from listDoc, converted by convertToJsonForUploadDocument and attached
     * to the lead body as profileIdentifications.
     */
    private JSONArray jsonArray;
    /**
     * Chooses the screen opened by a document-list reply: 1 opens the preview screen, 2 opens the
     * upload screen, and 0 opens nothing. Only the two document buttons assign it, so it keeps its
     * last value for any later reply.
     */
    private int gotoActivity = 0;
    /**
     * Upload queue with one entry per document. Its head is the document whose files are being
     * posted; entries without files are dropped before uploading starts.
     */
    private ArrayList<DocumentPojo> documentPojos = new ArrayList<>();
    /**
     * Document profiles from the preview-document reply or its cache. documentPojos is rebuilt
     * from this list.
     */
    private ArrayList<PreviewDocProfile> documentPojos1 = new ArrayList<>();
    /**
     * File details collected from each successful upload while the queue drains.
     * checkAndUploadFiles creates it anew, and it must do so before setDataForUploadDoucment adds
     * to it.
     */
    private List<ProfileIdentifications> listDoc;
    /**
     * Area lists parsed from pin-code replies by the getAreaByPinCode methods, one list per kind
     * of address.
     */
    private List<AreaPojo> dealerArea;
    private List<AreaPojo> areaCoapplicantResidence;
    private List<AreaPojo> areaByPinCode;
    private List<AreaPojo> areaGuarantore;
    private List<AreaPojo> areaOfficeArea;
    private List<MachineManufacturePojo> machineManufactureList;
    private List<MachineDealerNamePojo> machineDealerNameList;
    private List<MachineModelName> machineModelNameList;

    public MyLeadLevel1Fragment() {
    }

    public static MyLeadLevel1Fragment newInstance() {
        return new MyLeadLevel1Fragment();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The host is kept as an Activity for preference access, intents and dialogs. The cast
        // needs the attaching context to be an Activity.
        this.activity = (Activity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this.activity;
        // The five area flags on E2EConstants are reset to false each time this view is created.
        E2EConstants.AREA_MYLEAD = false;
        E2EConstants.AREA_MYLEAD_COAPPLICANT_RESIDENCE = false;
        E2EConstants.AREA_MYLEAD_GUANATOR = false;
        E2EConstants.AREA_MYLEAD_OFFICEAREA = false;
        E2EConstants.AREA_MYLEAD_DEALERAREA = false;
        View view = inflater.inflate(R.layout.my_lead_level1_layout, container, false);
        // The order matters here. Views must be looked up before getDynamicViewsList builds
        // widgets into parentLayout, and before setActionToViews attaches listeners to them.
        assignIdsToViews(view);
        getDynamicViewsList();
        setActionToViews();
        // The lead id comes from the same file whose lead JSON was just rendered; a missing id
        // reads as the empty string.
        SharedPreferences prefLeadID = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        this.leadId = prefLeadID.getString("leadid", "");

        if (this.leadId != null) {
            // The reply arrives in the GET_LEAD_BY_ID branch of onTaskCompleted, which replaces
            // the cached lead JSON in "myleadsummary".
            ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
        }
        // The lead id is stored under "id" in "LevelData", the same file that the form values are
        // saved to.
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE).edit();
        editor.putString("id", leadId);
        editor.commit();
        // Rebuilds the document list from the last preview-document reply cached in
        // "ListOfDocuments".
        getListOfDocumentsFromPrefs();
        return view;
    }

    /**
     * The cached reply is parsed into PreviewDocMain. An empty or unreadable cache fails before
     * either list is touched, and the catch leaves both lists as they were.
     */
    private void getListOfDocumentsFromPrefs() {
        try {
            SharedPreferences documentsPref = this.activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
            PreviewDocMain previewDocResponse;
            Gson gson = new Gson();
            String listOfDocuments = documentsPref.getString("listOfDocuments", "");
            previewDocResponse = gson.fromJson(listOfDocuments, PreviewDocMain.class);
            List<PreviewDocProfile> previewDocPojos = new ArrayList<>();
            previewDocPojos = previewDocResponse.getProfileIdentifications();
            // documentPojos1 is refilled, and documentPojos is then rebuilt from all of it
            // without files.
            documentPojos1.clear();
            documentPojos1.addAll(previewDocPojos);
            // When the reply lists no profiles, documentPojos keeps its earlier contents rather
            // than being emptied.
            if (!documentPojos1.isEmpty()) {
                documentPojos = new ArrayList<>();
                for (PreviewDocProfile doc : documentPojos1) {
                    DocumentPojo pojo = new DocumentPojo();
                    pojo.setId(doc.getId());
                    pojo.setProfileIdentificationTypeId(doc.getProfileIdentificationTypeId());
                    pojo.setProfileIdentificationTypeName(doc.getProfileIdentificationDocTypeName());
                    pojo.setTFlexId(doc.gettFlexId());
                    pojo.setTrackingState(doc.getTrackingState());
                    documentPojos.add(pojo);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Populating the views from the stored lead data.
     */
    private void setDataToViews() {
        SharedPreferences leadIdPref = this.activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = leadIdPref.edit();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(levelData);
        } catch (JSONException e) {
            Log.e(TAG, "Error while convert JSON to Object", e);
        }
        Log.e("JSON OBJ", "" + jsonObject);
        try {

            // Each getString throws on a missing key, so a lead without "productName", "mobileno"
            // or "subProductName" skips every put after that read. Email alone is read through
            // isNull, which treats a missing key and a JSON null alike and stores "" for both.
            String productName = jsonObject.getString("productName");
            editor.putString("mobileNumber", jsonObject.getString("mobileno"));
            if (!jsonObject.isNull("email")) {
                editor.putString("emailID", jsonObject.getString("email"));
            } else {
                editor.putString("emailID", "");
            }
            subProductId = jsonObject.getString("subProductName");
            editor.putString("productName", productName);
            editor.putString("subProductName", subProductId);
        } catch (JSONException e) {
            Log.e(TAG, "Error while convert JSON to Object", e);
        }
        if (jsonObject != null) {
            // Lets SaveDataHelper store the values of the helper's custom fields found in the lead
            // JSON.
            SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel, jsonObject, context, TAG);
        }

        // Committed before binding, so setDataToView reads the values written above when it fills
        // the widgets from leadIdPref.
        editor.commit();
        // Fills the dynamic widgets from "LevelData". The three lists must still be index-aligned
        // here, which creatingViewsInLayout keeps by trimming all three alike.
        DataInitializerHelper.setDataToView(leadIdPref, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1,
                null, "myleads");

    }

    /**
     * Assigning id's to the Views.
     *
     * @param view Root view
     */
    private void assignIdsToViews(View view) {

        // This must be set before any server call, because it is the callback receiver handed to
        // ServerAPIWrapper.
        currentFragmentContext = this;
        myBankLogo = (ImageView) view.findViewById(R.id.mybanklogo);
        logOut = (ToggleButton) view.findViewById(R.id.issuereceiptlogout);
        backButton = (Button) view.findViewById(R.id.backbutton);
        saveButton = (Button) view.findViewById(R.id.savebtn);
        dashBoardButton = (Button) view.findViewById(R.id.homebutton);
        resetButton = (Button) view.findViewById(R.id.resetbtn);
        forwardButton = (Button) view.findViewById(R.id.nextbtn);
        leadSummaryButton = (Button) view.findViewById(R.id.leadSummaryBtn);
        levelOneButton = (Button) view.findViewById(R.id.level1Btn);
        levelOneButton.setVisibility(View.GONE);
        levelTwoButton = (Button) view.findViewById(R.id.level2Btn);
        levelThreeButton = (Button) view.findViewById(R.id.level3Btn);
        previewDocumentsButton = (Button) view.findViewById(R.id.previewDocumentsBtn);
        parentLayout = (LinearLayout) view.findViewById(R.id.levelLayout);
        updateActionButton = (Button) view.findViewById(R.id.updateActionBtn);
        uploadDocsButton = (Button) view.findViewById(R.id.uploadDocsBtn);
        headdingLayout = (LinearLayout) view.findViewById(R.id.headdingLayout);
        SubmitButton = (CustomButton) view.findViewById(R.id.SubmitButton);
        headdingLayout.setVisibility(View.GONE);
        // Forward, reset and save are only dimmed to 0.6 alpha. They stay enabled, and
        // setActionToViews attaches no listener to any of them.
        forwardButton.setAlpha(0.6f);
        resetButton.setAlpha(0.6f);
        saveButton.setAlpha(0.6f);
        // Shared static reference, so LevelSeparateHelper code reaches this fragment's layout
        // without it being passed in.
        LevelSeparateHelper.parentLayout = parentLayout;
        trailHistoryButton = (Button) view.findViewById(R.id.trailHistoryButton);
        workflowHistoryButton = (Button) view.findViewById(R.id.workFlowHistoryId);
        UpdateTrailButton = (Button) view.findViewById(R.id.updateTrailBtn);
        updateappstatusButton = (Button) view.findViewById(R.id.updateapplicationStatus);
        updatedocumentStatusButton = (Button) view.findViewById(R.id.updatedocumentStatus);
        fieldVerificationButton = (Button) view.findViewById(R.id.fieldVerification);
        fieldVerificationButton.setVisibility(View.GONE);

        // Each setEnabled call is followed by ButtonState.checkButtonState on the same button.
        // Keep that pairing whenever a button's enabled flag changes.
        updateappstatusButton.setEnabled(false);
        ButtonState.checkButtonState(activity, updateappstatusButton);
        updatedocumentStatusButton.setEnabled(false);
        ButtonState.checkButtonState(activity, updatedocumentStatusButton);

        try {
            // The button is enabled only when the selected lead has an xPegaApplicationId. If
            // selectedLeadData is null, the exception is caught and the button keeps the state the
            // layout gave it. The button is already hidden above, so only its state changes.
            if (MyleadsSummaryActivity.selectedLeadData.getxPegaApplicationId() != null) {
                fieldVerificationButton.setEnabled(true);
            } else {
                fieldVerificationButton.setEnabled(false);
            }
            ButtonState.checkButtonState(activity, fieldVerificationButton);
        } catch (Exception e) {
            e.printStackTrace();
        }

        workflowHistoryButton.setEnabled(false);
        ButtonState.checkButtonState(activity, workflowHistoryButton);

        footerTV = (CustomTextView) view.findViewById(R.id.footerTV);
        // Writes the current date and time into the footer once, when the views are bound.
        AppUtils.setDateandTime(footerTV, activity);
    }

    /**
     * Loading the stored lead data and building the dynamic views.
     */
    private void getDynamicViewsList() {

        try {
            SharedPreferences prefs = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
            // Missing summary data reads as "". Gson maps "" to null, so leadPojo becomes null
            // rather than throwing, and getApplicationStatus logs the parse failure.
            String myleadsummaryJson = prefs.getString("myleadsummarydata", "");

            Gson gson = new Gson();
            levelData = myleadsummaryJson;
            saveData(levelData);
            getApplicationStatus(levelData);
            // Stores the parsed lead in a static field of MyleadsSummaryActivity, shared with
            // everything that reads that field.
            MyleadsSummaryActivity.leadPojo = gson.fromJson(myleadsummaryJson, MyLeadSummary.class);
            SharedPreferences prefTemplete = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE);
            String levelTemplete = prefTemplete.getString(LEVEL_ID, "");
        } catch (Exception e) {
            Log.e(TAG, "Error while convert JSON to Object", e);
        }
        // This call sits outside the try, so the form is still built from the cached template even
        // when the lead data cannot be parsed.
        creatingViewsInLayout();
    }

    /**
     * Parses the lead JSON, lets SaveDataHelper store its custom-field values, and keeps its
     * "ApplicationStatus" in applicationStatus. Invalid JSON leaves the object null, so the read
     * below throws and is caught by the inner handler, leaving the field unchanged; a missing key
     * ends the same way.
     */
    private void getApplicationStatus(String levelData) {
        try {
            JSONObject jasonObject = null;
            try {
                jasonObject = new JSONObject(levelData);
            } catch (JSONException e) {
                Log.e(TAG, "Error while convert JSON to Object", e);
            }
            Log.e("JSON OBJ", "" + jasonObject);

            if (jasonObject != null) {
                SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel, jasonObject, context, TAG);
            }
            Log.e("JSON OBJ", "" + jasonObject);
            try {
                applicationStatus = jasonObject.getString("ApplicationStatus");
                System.out.println("Application status: " + applicationStatus);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveData(String levelData) {
    }

    /**
     * Creating the dynamic views in the Layout.
     */
    private void creatingViewsInLayout() {
        String levelTemplete = "";

        SharedPreferences prefTemplete = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE);
        levelTemplete = prefTemplete.getString(LEVEL_ID, "");
        // A fresh list is made on each build, so reloading the template from a server reply does
        // not append to the old entries.
        masterListLevel1 = new ArrayList<TemplateData>();
        LevelTemplateData levelTempleteData = new LevelTemplateData();

        try {
            Log.i(TAG, LEVEL_ID);
            Gson gson = new Gson();
            // Every backslash is removed before parsing, so an escaped payload such as {\"a\":1}
            // becomes {"a":1}. Any backslash inside a value is dropped as well.
            levelTemplete = levelTemplete.replaceAll("\\\\", "");
            // Parsed only as a syntax check. Invalid JSON throws JSONException here, which skips
            // the Gson mapping and leaves masterListLevel1 empty.
            JSONObject JSONobj = new JSONObject(levelTemplete);

            levelTempleteData = gson.fromJson(levelTemplete.toString(), LevelTemplateData.class);

            for (int i = 0; i < levelTempleteData.getTemplateData().length; i++) {
                masterListLevel1.add(levelTempleteData.getTemplateData()[i]);
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error while convert Object to JSON", e);
        }

        // createViews fills the helper's static textViewList, viewsList and customFieldLevel. The
        // three assignments below take those same list objects, not copies.
        UmeedLevelSeparateHelper.createViews(masterListLevel1, context);
        dynamicTextViewList = UmeedLevelSeparateHelper.textViewList;
        dynamicViewList = UmeedLevelSeparateHelper.viewsList;
        dynamicCustFieldList1 = UmeedLevelSeparateHelper.customFieldLevel;

        // The first entry of each list is dropped together, so position i still names the same
        // field in all three. Each list needs at least one entry, or remove(0) throws. Because the
        // lists are shared, the helper's own lists lose that entry too.
        dynamicTextViewList.remove(0);
        dynamicViewList.remove(0);
        dynamicCustFieldList1.remove(0);

        // An empty template hides the whole form area.
        if (masterListLevel1.isEmpty()) {
            parentLayout.setVisibility(View.GONE);
        } else {
            parentLayout.setVisibility(View.VISIBLE);
        }
        // Adds the widgets to parentLayout first, and only then does setDataToViews fill them,
        // since filling needs the widgets to exist.
        DynamicViewHelper.creatingDynamicViews(TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1);
        setDataToViews();

    }

    /**
     * setting up of Actions to the Views.
     */
    private void setActionToViews() {
        trailHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent trailHistoryActivity = new Intent(activity, TrailHistoryActivity.class);
                startActivity(trailHistoryActivity);
            }
        });

        workflowHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent workflowHistoryIntent = new Intent(activity, WorkFLowHistoryActivity.class);
                startActivity(workflowHistoryIntent);
            }
        });

        // Passes the lead id to UpdateTrail under the extra key "leadID".
        UpdateTrailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent updateTrailIntent = new Intent(activity, UpdateTrail.class);
                Bundle bundle = new Bundle();
                bundle.putString("leadID", leadId);
                updateTrailIntent.putExtras(bundle);
                startActivity(updateTrailIntent);
            }
        });

        // Only records the target. The move to the summary screen happens after a later successful
        // save, started by the submit button.
        updateappstatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                levelName = "updateAppStatus";
            }
        });

        updatedocumentStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent updateDocIntent = new Intent(activity, UpdateDocumentStatusActivity.class);
                startActivity(updateDocIntent);


            }
        });

        // ACTION_DOWN is consumed so that the matching ACTION_UP is delivered. Down dims the logo;
        // up restores it and, when the device is online, opens a web page in a browser, otherwise
        // it shows an alert.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1f);
                        if (CommonHelper.isOnline(activity)) {
                            Intent myBankIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.lender-portal.example/"));
                            startActivity(myBankIntent);
                        } else {
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }


                        return true;
                }
                return false;
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(activity);
            }
        });

        // Leaving for the dashboard needs confirmation, given in confirmationAlertBox.
        dashBoardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmationAlertBox();
            }
        });

        // Each navigation button stores its target in levelName and then runs the same validate,
        // upload and save flow. The page change itself happens only in the reply handlers.
        levelTwoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                levelName = "level2";
                checkAndUploadFiles();

            }
        });

        fieldVerificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                levelName = "level3";
                checkAndUploadFiles();
            }
        });

        leadSummaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                levelName = "leadSummary";
                checkAndUploadFiles();

            }
        });

        updateActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyLeadUpdateActionActivity.class);
                startActivity(intent);
            }
        });
        // Saves the form into the "L1" file first, then asks for the document list. With
        // gotoActivity set to 1, the reply opens the preview screen.
        previewDocumentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SaveDataHelper.save(activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE), TAG, context, parentLayout, dynamicTextViewList,
                        dynamicViewList, dynamicCustFieldList1, null, null, leadId);
                if (CommonHelper.isOnline(context)) {
                    gotoActivity = 1;
                    JSONObject leadIdObject = new JSONObject();
                    try {
                        // The request body is a JSON object whose single key "LeadId" holds the
                        // lead id.
                        leadIdObject.put("LeadId", leadId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ServerAPIWrapper.getPreviewDoc(context, leadIdObject.toString(), currentFragmentContext);
                } else {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                }
            }
        });
        // Same save as the preview button, but with gotoActivity set to 2 the reply opens the
        // upload screen with the extra LEVEL set to 5. Here the lead id itself is passed as the
        // body.
        uploadDocsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveDataHelper.save(activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE), TAG, context, parentLayout, dynamicTextViewList,
                        dynamicViewList, dynamicCustFieldList1, null, null, leadId);
                if (CommonHelper.isOnline(context)) {
                    gotoActivity = 2;
                    ServerAPIWrapper.getPreviewDoc(context, leadId, currentFragmentContext);
                } else {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                }


            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Submit uses a touch listener: down dims the button; up restores it and runs
        // checkAndUploadFiles without touching levelName. Navigation after the save therefore
        // follows the last target set by another button, or none if no button set one.
        SubmitButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        SubmitButton.setAlpha(0.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP:
                        SubmitButton.setAlpha(1f);
                        checkAndUploadFiles();
                        return true;
                }
                return false;
            }
        });

    }

    /**
     * Builds a status-change body from three values: MyleadsSummaryActivity.myAppStatus, the fixed
     * workflow status "CreditPoc", and the role of the first responsibility in
     * HomeFragment.profileDetails. accumulate on a fresh key acts like put. If there is no
     * responsibility, the exception is caught and the body comes back without
     * AccountabilityTypeId.
     */
    private String constructJson() {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.accumulate("CurrentStatus", MyleadsSummaryActivity.myAppStatus);
            jsonObject.accumulate("WorkFlowStatus", "CreditPoc");
            jsonObject.accumulate("AccountabilityTypeId", HomeFragment.profileDetails.getResponsibilityInfos().get(0).getRole());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    /**
     * Checks date of birth, gender and branch hub, but only those left empty in the cached lead
     * JSON; for each, the on-screen widget found by tag decides whether the value is still
     * missing. Returns true when nothing is missing. Otherwise it shows one alert listing the
     * fields and returns false. A cached lead lacking any of the three keys throws in getString,
     * so the method returns false with no alert.
     */
    private boolean validateMandatoryFields() {

        try {
            SharedPreferences prefs = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
            String myleadsummaryJson = prefs.getString("myleadsummarydata", "");

            Gson gson = new Gson();
            try {
                String dateOfBirth = "", gender = "", branchHub = "";
                JSONObject object = new JSONObject(myleadsummaryJson);
                dateOfBirth = object.getString("dateOfBirth");
                gender = object.getString("gender");
                branchHub = object.getString("branch(Hub)");
                String missingField = "";
                int count = 0;
                if (dateOfBirth.equalsIgnoreCase("") || dateOfBirth == null) {
                    try {


                        // A missing date-of-birth widget throws, and the exception is caught
                        // without counting the field as missing.
                        EditText dob = (EditText) parentLayout.findViewWithTag("dateOfBirth");
                        if (dob.getText().toString().equals("")) {
                            missingField += "\nDate Of Birth";
                            count++;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // With no radio button checked, getCheckedRadioButtonId gives -1 and
                // findViewById(-1) returns null. Then indexOfChild(null) is -1 and getChildAt(-1)
                // is null, so getText throws and the catch records Gender as missing.
                if (gender.equalsIgnoreCase("")) {
                    try {
                        RadioGroup groups = (RadioGroup) parentLayout.findViewWithTag("gender");
                        int getSelectedbtn = groups.getCheckedRadioButtonId();
                        RadioButton selectedbtn = (RadioButton) groups
                                .getChildAt(groups
                                        .indexOfChild(parentLayout
                                                .findViewById(groups
                                                        .getCheckedRadioButtonId())));
                        String selectedtext = selectedbtn.getText().toString();
                        System.out.println("selectedtext : " + selectedtext);
                        if (selectedtext == null) {
                            missingField += "\nGender";
                            count++;

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        missingField += "\nGender";
                        count++;

                    }
                }

                if (branchHub.equalsIgnoreCase("")) {
                    try {
                        Spinner branchHubSpinner = (Spinner) parentLayout.findViewWithTag("branch(Hub)");
                        int selectedProductPosition = branchHubSpinner.getSelectedItemPosition();

                        // Position 0 of the branch spinner counts as no choice made; any later
                        // position passes.
                        if (selectedProductPosition == 0) {
                            missingField += "\nBranch Hub";
                            count++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                System.out.println("Count " + count);
                if (count == 0) {
                    return true;
                } else {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Please enter all the mentioned fields below\n" + missingField);
                    return false;
                }


            } catch (Exception e) {
                e.printStackTrace();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The save flow shared by submit and the navigation buttons. It checks required fields, then
     * validates the data, and goes no further in this method if either check returns false.
     */
    private void checkAndUploadFiles() {
        if (DataValidateHelper.validateRequiredFields(TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, getActivity().getLayoutInflater())) {
            if (DataValidateHelper.validateData(false, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, getActivity().getLayoutInflater())) {
                // Form values go to "LevelData", which createJsonObject later reads field by
                // field.
                SaveDataHelper.save(activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE), TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1
                        , null, null, leadId);
                // A new listDoc is made for each attempt, so file records from an earlier attempt
                // are not sent again.
                listDoc = new ArrayList<>();
                // Local files are attached to matching documents, and documents with none are
                // dropped; what remains is the upload queue. For example, four documents of which
                // only one has files leave a queue of one, so a single upload comes before the
                // lead save.
                getListOfDocument();
                deleteNullObjects();
                if (documentPojos != null && documentPojos.size() > 0) {
                    // Only the first document is posted here; the rest follow one by one from the upload response
                    for (DocumentPojo docPojo : documentPojos) {
                        ServerAPIWrapper.postPayerDocuments(context, docPojo.getFile(), currentFragmentContext);
                        break;
                    }
                } else {
                    // With no files to upload, the lead is saved right away, without a
                    // profileIdentifications array.
                    createJsonObject();
                    callToServerForOtp();
                }
            }
        }
    }

    /**
     * Uses the iterator's own remove, so the list can shrink during the loop. It removes each
     * document whose file list is null; getListOfDocument only ever sets non-empty lists.
     */
    private void deleteNullObjects() {
        for (Iterator<DocumentPojo> iterator = documentPojos.iterator(); iterator.hasNext(); ) {
            DocumentPojo document = iterator.next();
            if (document.getFile() == null) {
                iterator.remove();
            }
        }
    }

    /**
     * Builds the lead-edit body into the jsonObject field in two stages. First jasonObject, a
     * parse of the cached lead JSON, gets each custom field's value from "LevelData". Then
     * jsonObject is replaced by a wrapper holding that merged data as leadData, plus
     * validationContext, id, WorkFlowName "lap" and CitizenId.
     */
    private void createJsonObject() {
        SharedPreferences leadIdPref = this.activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);

        jsonObject = new JSONObject();
        getDataFromViewLead();

        JSONObject jasonObject = null;
        try {
            jasonObject = new JSONObject(getDataFromViewLead());
            jsonObject = new JSONObject(getDataFromViewLead());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            jsonObject.put("validationContext", "text");
            jsonObject.put("id", leadId);
        } catch (Exception e) {
        }
        for (CustomField cf : dynamicCustFieldList1) {
            try {
                String value = leadIdPref.getString(cf.getLabelId(), "");
                // A value shaped like dd-dd-dddd, such as 05-03-1990, is passed through
                // DateHelper.dateFormater before storage. Values such as 1990-03-05 or 5-3-1990 do
                // not match and are stored as typed.
                if (value.matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")) {
                    SaveDataHelper.createJsonObject(cf.getLabelId(), DateHelper.dateFormater(value), cf, jasonObject);

                } else {
                    SaveDataHelper.createJsonObject(cf.getLabelId(), value, cf, jasonObject);
                }
                // Email and mobile are written under both the form key and the lead's own key
                // (emailID with email, mobileNumber with mobileno), so both names carry the edited
                // value.
                if (cf.getLabelId().equalsIgnoreCase("emailID")) {
                    SaveDataHelper.createJsonObject(cf.getLabelId(), value, cf, jasonObject);
                    SaveDataHelper.createJsonObject("email", value, cf, jasonObject);
                } else if (cf.getLabelId().equalsIgnoreCase("mobileNumber")) {
                    SaveDataHelper.createJsonObject(cf.getLabelId(), value, cf, jasonObject);
                    SaveDataHelper.createJsonObject("mobileno", value, cf, jasonObject);
                }

            } catch (Exception e) {
                // A failure on one field is logged, and the loop goes on with the next field.
                Log.e(TAG, e.getMessage());
            }

        }
        try {
            // The wrapper starts empty, so anything put on jsonObject earlier in this method is
            // discarded. Its leadData value comes from SaveDataHelper.saveJsontoJson applied to
            // the merged lead data.
            jsonObject = new JSONObject();

            jsonObject.put("leadData", SaveDataHelper.saveJsontoJson(jasonObject, jsonObject));
            jsonObject.put("validationContext", "text");
            jsonObject.put("id", leadId);
            jsonObject.put("WorkFlowName", "lap");
            // CitizenId is copied from uIDNumber in the merged data, or set to "" when that key is
            // absent.
            if (jasonObject.has("uIDNumber")) {
                jsonObject.put("CitizenId", jasonObject.get("uIDNumber"));
            } else {
                jsonObject.put("CitizenId", "");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-reads the cached lead JSON, refreshes levelData with it and returns it. Each call in
     * createJsonObject gets its own parse, so the two objects built from it are independent.
     */
    private String getDataFromViewLead() {
        SharedPreferences prefs = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        this.levelData = prefs.getString("myleadsummarydata", "");
        return this.levelData;
    }

    /**
     * Sends the jsonObject field as the lead edit; the reply comes back under the EDIT_LEAD_UMEED
     * tag.
     */
    protected void callToServerForOtp() {

        ServerAPIWrapper.editLeadUmeed(context, jsonObject.toString(), currentFragmentContext);

    }

    /**
     * Dispatches each server reply by its tag. A 401 is handled first, for any tag, through
     * HomeFragment's logout. Most tags are matched with contains, so branch order decides the
     * winner when one tag's text contains another's. UPLOAD_DOCUMENT is matched exactly and
     * UPDATE_LEAD_STATUS ignoring case. Most branches treat status 0 as no connection and 200 or
     * 201 as success.
     */
    @Override
    public void onTaskCompleted(String tag, String responseString, int statusCode) {
        if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else if (tag.contains(E2EConstants.GET_PREVIEW_DOC)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                // The raw reply is cached in "ListOfDocuments", where getListOfDocumentsFromPrefs
                // reads it on the next creation of the view.
                SharedPreferences documentsPref = this.activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = documentsPref.edit();
                editor.putString("listOfDocuments", responseString);
                editor.commit();
                Gson gson = new Gson();

                previewDoc = gson.fromJson(responseString, PreviewDocMain.class);

                List<PreviewDocProfile> previewDocPojos = new ArrayList<>();
                previewDocPojos = previewDoc.getProfileIdentifications();
                PreviewDocMain previewDocResponse = gson.fromJson(responseString, PreviewDocMain.class);
                documentPojos1.clear();
                documentPojos1.addAll(previewDocPojos);
                // Same rebuild as in getListOfDocumentsFromPrefs: one DocumentPojo without files
                // per profile, and the old queue is kept when there are no profiles.
                if (!documentPojos1.isEmpty()) {
                    documentPojos = new ArrayList<>();
                    for (PreviewDocProfile doc : documentPojos1) {
                        DocumentPojo pojo = new DocumentPojo();
                        pojo.setId(doc.getId());
                        pojo.setProfileIdentificationTypeId(doc.getProfileIdentificationTypeId());
                        pojo.setProfileIdentificationTypeName(doc.getProfileIdentificationDocTypeName());
                        pojo.setTFlexId(doc.gettFlexId());
                        pojo.setTrackingState(doc.getTrackingState());
                        documentPojos.add(pojo);
                    }
                }
                // gotoActivity, set by the button that made the request, picks the screen.
                // E2EHelper.LEVEL_INDICATOR is set to 4 before either screen starts.
                if (gotoActivity == 1) {
                    Intent intent = new Intent(activity, PreviewDocumentActivityNew.class);
                    E2EHelper.LEVEL_INDICATOR = 4;
                    startActivity(intent);
                } else if (gotoActivity == 2) {
                    Intent intent = new Intent(activity, MyLeadsUploadDocsActivityNew.class);
                    E2EHelper.LEVEL_INDICATOR = 4;
                    intent.putExtra("LEVEL", 5);
                    startActivity(intent);
                }

            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
            }
        } else if (tag.contains(E2EConstants.GET_CUSTOM_FIELD)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                // A custom-field template reply is stored under "L1", and the form is rebuilt from
                // it at once, the same as a template reply.
                SharedPreferences prefTemplete = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefTemplete.edit();
                if (responseString != null) {
                    editor.putString(LEVEL_ID, responseString);
                }
                editor.commit();

                creatingViewsInLayout();
            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
            }

        } else if (tag.contains(E2EConstants.EDIT_LEAD_UMEED)) {
            // With no connection, the prepared body is discarded and an alert is shown.
            if (statusCode == 0) {
                jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                // On success the saved form values are wiped from "LevelData", and the static
                // upload data and all form widgets are removed.
                SharedPreferences.Editor editorViewData = this.activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE).edit();
                editorViewData.clear().commit();

                SharedPreferences.Editor editorL1 = this.activity.getSharedPreferences("L1", Context.MODE_PRIVATE).edit();
                // Not committed: the level-1 page rebuilds from this template when it is shown again.
                editorL1.clear();
                clearDocuments();
                // This sets LEVEL_INDICATOR on E2EConstants to 2; the document replies set the one
                // on E2EHelper to 4.
                E2EConstants.LEVEL_INDICATOR = 2;
                parentLayout.removeAllViewsInLayout();
                parentLayout.removeAllViews();

                // The status update is sent only for a draft or empty status. Its reply is handled
                // in uploadLeadStatusResponse, which has its own navigation switch on levelName.
                callUpdateLeadStatusApi();

                ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);

                // levelName decides where to go. level2 and level3 switch the MyLeads pager to
                // pages 1 and 2; leadSummary and updateAppStatus open the summary screen and
                // finish the host. The pager cast needs the host activity to be MyLeads.
                if ("level2".equals(levelName)) {
                    Toast.makeText(context, "Lead(Level-1) details saved successfully.", Toast.LENGTH_SHORT).show();
                    ((MyLeads) getActivity()).setPage(1);

                } else if ("level3".equals(levelName)) {
                    Toast.makeText(context, "Lead(Level-1) details saved successfully.", Toast.LENGTH_SHORT).show();
                    ((MyLeads) getActivity()).setPage(2);

                } else if ("leadSummary".equals(levelName)) {
                    Toast.makeText(context, "Lead(Level-1) details saved successfully.", Toast.LENGTH_SHORT).show();
                    Intent m1 = new Intent(context, MyleadsSummaryActivity.class);
                    startActivity(m1);
                    getActivity().finish();

                } else if ("updateAppStatus".equals(levelName)) {
                    Intent m1 = new Intent(context, MyleadsSummaryActivity.class);
                    startActivity(m1);
                    getActivity().finish();
                }
            } else if (statusCode == 400) {
                // For validation errors, the first message of each modelState entry is listed,
                // sorted by key through the TreeMap. For example, modelState {"b":["B
                // bad"],"a":["A bad"]} gives "* A bad" and then "* B bad". An entry that is not an
                // array is skipped. A reply lacking message or modelState shows only the heading
                // line.
                try {
                    String errorField = "";
                    TreeMap<String, String> jsonErrorList = new TreeMap<String, String>();

                    try {
                        JSONObject errArray = new JSONObject(responseString);
                        errorField = errArray.getString("message");

                        JSONObject modalState = errArray.getJSONObject("modelState");
                        Iterator<String> modelStateKeyIterator = modalState.keys();

                        while (modelStateKeyIterator.hasNext()) {
                            String key = modelStateKeyIterator.next();
                            try {
                                jsonErrorList.put(key, modalState.getJSONArray(key).get(0).toString());
                            } catch (org.json.JSONException exception) {
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    String errorFieldMessages = "One/more mandatory fields has an error\n";
                    Iterator iterator = jsonErrorList.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        String value = jsonErrorList.get(key);
                        errorFieldMessages += "\n* " + value;
                    }
                    for (int i = 0; i < 2; i++) {
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + errorFieldMessages);
                    }
                } catch (Exception e) {
                }
            } else if (statusCode == 404) {
                jsonObject = new JSONObject();
                try {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "\n" + statusCode + "File/URL not found. Contact Administrator. ");
                } catch (Exception e) {
                    Log.e(TAG, "Error while convert JSON to Object", e);
                }
            } else {
                jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
            }
        } else if (tag.equals(E2EConstants.UPLOAD_DOCUMENT)) {
            // Each upload reply advances the upload queue in uploadImageAndDocument.
            uploadImageAndDocument(responseString, statusCode);

        } else if (tag.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {
            uploadLeadStatusResponse(tag, responseString, statusCode);
        } else if (tag.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {
            // This reply is a plain array mapped straight to DocumentPojo, and it is also cached
            // under "listOfDocuments". gotoActivity picks between the PreviewDocumentActivity and
            // MyleadsUploadDocsActivity screens, as in the preview-document branch.
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                SharedPreferences documentsPref = this.activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                Gson gson = new Gson();
                SharedPreferences.Editor editor = documentsPref.edit();
                editor.putString("listOfDocuments", responseString);
                editor.commit();
                documentPojos = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(responseString);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        DocumentPojo pojo = gson.fromJson(jsonArray.get(j).toString(), DocumentPojo.class);
                        documentPojos.add(pojo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (gotoActivity == 1) {
                    Intent intent = new Intent(activity, PreviewDocumentActivity.class);
                    E2EHelper.LEVEL_INDICATOR = 4;
                    startActivity(intent);
                } else if (gotoActivity == 2) {
                    Intent intent = new Intent(activity, MyleadsUploadDocsActivity.class);
                    E2EHelper.LEVEL_INDICATOR = 4;
                    intent.putExtra("LEVEL", 5);
                    startActivity(intent);
                }

            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
            }
        } else if (tag.contains(E2EConstants.GET_LEAD_BY_ID)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                try {
                    // Resets the upload screen's document buttons; a failure there is ignored so
                    // the lead is still cached.
                    CommonUploadDocActivity.makeFalseAllDocBtn();
                } catch (Exception e) {

                }
                // The whole "myleadsummary" file is cleared and then refilled with the raw reply
                // and the lead id, so no keys from an older lead remain.
                SharedPreferences.Editor editor = this.activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).edit();
                editor.clear().commit();
                editor.putString("myleadsummarydata", responseString);
                editor.putString("leadid", leadId);
                editor.commit();

                // The "DocsCheck" file is cleared for the newly fetched lead.
                SharedPreferences.Editor editor1 = activity.getSharedPreferences("DocsCheck", Context.MODE_PRIVATE).edit();
                editor1.clear().commit();

                // A few top-level values are also stored as separate keys, each only when the
                // reply has it. callUpdateLeadStatusApi reads "ApplicationStatus" from here.
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    if (jsonObject.has("ApplicationStatus")) {
                        editor.putString("ApplicationStatus", jsonObject.get("ApplicationStatus").toString());
                    }
                    if (jsonObject.has("LAPLeadWorkflowState")) {
                        editor.putString("LAPLeadWorkflowState", jsonObject.get("LAPLeadWorkflowState").toString());
                    }
                    if (jsonObject.has("ApplicationStatus")) {
                        editor.putString("ApplicationStatus", jsonObject.get("ApplicationStatus").toString());
                    }
                    if (jsonObject.has("productName")) {
                        editor.putString("productName", jsonObject.get("productName").toString());
                    }
                    if (jsonObject.has("subproductName")) {
                        editor.putString("subproductName", jsonObject.get("subproductName").toString());
                    }
                    editor.commit();
                } catch (JSONException e) {
                    Log.e(TAG, "Error while convert JSON to Object", e);
                }
            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
            }
        } else if (tag.contains(E2EConstants.GET_PROPERTY_USAGE)) {
            getPropertyUsage(tag, responseString, statusCode);
        } else if (tag.contains(E2EConstants.GET_TEMPLATE_ID)) {
            getTempletIdFromServer(tag, responseString, statusCode);
        } else if (tag.contains(E2EConstants.GET_TEMPLATE)) {
            getTemplateFromServer(tag, responseString, statusCode);
        } else if (tag.contains(EcollectConstants.CURRENT_APP_STATUS)) {
            Gson gson = new Gson();
            // Only the last array element's status is used. With an empty or unreadable array, the
            // freshly constructed pojo's status stays null and nothing is sent.
            NextWorkFlowStatusPojo pojo = new NextWorkFlowStatusPojo();
            try {
                JSONArray jsonArray = new JSONArray(responseString);
                for (int j = 0; j < jsonArray.length(); j++) {
                    pojo = gson.fromJson(jsonArray.getJSONObject(j).toString(), NextWorkFlowStatusPojo.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
            } else if (pojo.getNextWorkFlowStatus() != null) {
                // The next workflow status and workflowDynamic are sent as the lead's new status,
                // and that reply lands in uploadLeadStatusResponse. A missing status falls to the
                // unknown-error alert.
                ServerAPIWrapper.updateLeadStatus(activity, AppUtils.createJsonForUpdateLeadStatus(pojo.getNextWorkFlowStatus(), leadId, workflowDynamic), currentFragmentContext);
            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
            }
        }
    }

    /**
     * Moves the lead to "Level1Submitted" only when a lead id exists and the cached status is
     * "SavedAsDraft" (any case) or empty; any other cached status sends nothing. The status comes
     * from the last GET_LEAD_BY_ID reply, because the edit-success handler starts its new fetch
     * only after this read.
     */
    private void callUpdateLeadStatusApi() {
        if (!TextUtils.isEmpty(leadId)) {
            SharedPreferences leadSharedData = context.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
            String leadStatus = leadSharedData.getString("ApplicationStatus", "");
            if (leadStatus.equalsIgnoreCase("SavedAsDraft") || leadStatus.equalsIgnoreCase("")) {
                ServerAPIWrapper.updateLeadStatus(context, AppUtils.createJsonForUpdateLeadStatus("Level1Submitted", leadId, workflowDynamic), this);
            }
        }
    }

    /**
     * Handles the status-update reply with the same status codes as the lead-edit reply: success
     * navigates by levelName, 400 lists the model-state errors, and other codes show an alert. It
     * clears no stored data and finishes no activity. The leadSummary case starts the summary
     * screen only while the host is present and not finishing.
     */
    private void uploadLeadStatusResponse(String tag, String responseString, int statusCode) {
        if (statusCode == 0) {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            if ("level2".equals(levelName)) {
                Toast.makeText(context, "Lead(Level-1) details saved successfully.", Toast.LENGTH_SHORT).show();
                ((MyLeads) getActivity()).setPage(1);

            } else if ("level3".equals(levelName)) {
                Toast.makeText(context, "Lead(Level-1) details saved successfully.", Toast.LENGTH_SHORT).show();
                ((MyLeads) getActivity()).setPage(2);

            } else if ("leadSummary".equals(levelName)) {
                Toast.makeText(context, "Lead(Level-1) details saved successfully.", Toast.LENGTH_SHORT).show();
                if (getActivity() != null && !getActivity().isFinishing()) {
                    Intent m1 = new Intent(context, MyleadsSummaryActivity.class);
                    startActivity(m1);
                }

            } else if ("updateAppStatus".equals(levelName)) {
                Intent m1 = new Intent(context, MyleadsSummaryActivity.class);
                startActivity(m1);
            }
        } else if (statusCode == 400) {
            // Same error formatting as the lead-edit branch: the first message per key, in key
            // order, under one heading.
            try {
                String errorField = "";
                TreeMap<String, String> jsonErrorList = new TreeMap<String, String>();

                try {
                    JSONObject errArray = new JSONObject(responseString);
                    errorField = errArray.getString("message");

                    JSONObject modalState = errArray.getJSONObject("modelState");
                    Iterator<String> modelStateKeyIterator = modalState.keys();

                    while (modelStateKeyIterator.hasNext()) {
                        String key = modelStateKeyIterator.next();
                        try {
                            jsonErrorList.put(key, modalState.getJSONArray(key).get(0).toString());
                        } catch (org.json.JSONException exception) {
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                String errorFieldMessages = "One/more mandatory fields has an error\n";
                Iterator iterator = jsonErrorList.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    String value = jsonErrorList.get(key);
                    errorFieldMessages += "\n* " + value;
                }
                for (int i = 0; i < 2; i++) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + errorFieldMessages);
                }
            } catch (Exception e) {
            }
        } else if (statusCode == 404) {
            jsonObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "\n" + statusCode + "File/URL not found. Contact Administrator. ");
            } catch (Exception e) {
                Log.e(TAG, "Error while convert JSON to Object", e);
            }
        } else {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * On success the reply is handed to FetchDropdownValuesFromServerJson.convertJsonIntoKeyData.
     * Any other status, 0 included, shows an alert containing just the code.
     */
    private void getPropertyUsage(String tag, String responseString, int statusCode) {
        if (statusCode != 200 && statusCode != 201) {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "\n" + statusCode);
        } else {
            System.out.print(responseString);
            FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(responseString);

        }
    }

    /**
     * Stores a 200 or 201 template reply under "L1" and rebuilds the form from it. A null reply
     * leaves the old template in place, and the form is still rebuilt from that.
     */
    private void getTemplateFromServer(String tag, String responseString, int statusCode) {
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            SharedPreferences prefTemplete = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefTemplete.edit();
            if (responseString != null) {
                editor.putString(LEVEL_ID, responseString);
            }
            editor.commit();

            creatingViewsInLayout();
        } else {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + "\n Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * First step of loading a template. The reply gives a workflow name, stored in the static
     * workflowDynamic, and a template id. A non-empty id triggers getTemplete, whose reply comes
     * back under GET_TEMPLATE; other codes are only logged.
     */
    private void getTempletIdFromServer(String tag, String responseString, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            Gson gson = new Gson();
            TemplateData templateData;
            templateData = gson.fromJson(responseString, TemplateData.class);
            // workflowDynamic is replaced even when the template id turns out to be empty.
            workflowDynamic = templateData.getWorkflowName();
            if (templateData.getTemplateId() != null && !templateData.getTemplateId().equalsIgnoreCase("")) {
                ServerAPIWrapper.getTemplete(context, templateData.getTemplateId(), currentFragmentContext);
            }

        } else {
            Log.e("Home activity", statusCode + "");
        }

    }

    /**
     * Rebuilds ValidationHelper.dealerAreaPincodeWithId from a list of areas: a "Select" entry
     * with an empty id first, then one entry per area. For example, one area with id 7 and value
     * North leaves two entries, Select and North with id 7. If no dealer area is stored yet, the
     * form is saved to "LevelData" before the widgets are refilled from that file.
     */
    private void getAreaByPinCodeDealerArea(String tag, String responseString, int statusCode) {
        if (statusCode != 200 && statusCode != 201) {
            Log.e("Home activity", statusCode + "");
        } else {
            try {
                dealerArea = new Gson().fromJson(responseString, new TypeToken<List<AreaPojo>>() {
                }.getType());
                GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                genericSpinnerData.setId("");
                genericSpinnerData.setName("Select");
                // Both branches leave the list holding only the placeholder, whatever it held
                // before.
                if (ValidationHelper.dealerAreaPincodeWithId.isEmpty()) {
                    ValidationHelper.dealerAreaPincodeWithId.add(genericSpinnerData);
                } else {
                    ValidationHelper.dealerAreaPincodeWithId.clear();
                    ValidationHelper.dealerAreaPincodeWithId.add(genericSpinnerData);
                }
                for (AreaPojo eachObje : dealerArea) {
                    genericSpinnerData = new GenericSpinnerData();
                    genericSpinnerData.setId(eachObje.getId());
                    genericSpinnerData.setName(eachObje.getValue());
                    ValidationHelper.dealerAreaPincodeWithId.add(genericSpinnerData);
                }

                SharedPreferences leadIdPref = this.activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = leadIdPref.edit();
                String value = leadIdPref.getString("dealerArea", "");
                editor.commit();
                if (value == null || value.equals("")) {
                    SaveDataHelper.save(leadIdPref, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1
                            , null, null, leadId);
                }
                DataInitializerHelper.setDataToView(leadIdPref, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1,
                        null, "myleads");


            } catch (Exception e) {
                // A reply that is not a list of areas throws in fromJson, so it lands here and
                // leaves the spinner list as it was.
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Same pattern as the dealer-area method, for ValidationHelper.areaPinCodeListWithID and the
     * stored key "area".
     */
    private void getAreaByPinCodeCoApplicant2(String tag, String responseString, int statusCode) {
        if (statusCode != 200 && statusCode != 201) {
            Log.e("Home activity", statusCode + "");
        } else {
            try {
                areaByPinCode = new Gson().fromJson(responseString, new TypeToken<List<AreaPojo>>() {
                }.getType());
                GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                genericSpinnerData.setId("");
                genericSpinnerData.setName("Select");
                if (ValidationHelper.areaPinCodeListWithID.isEmpty()) {
                    ValidationHelper.areaPinCodeListWithID.add(genericSpinnerData);
                } else {
                    ValidationHelper.areaPinCodeListWithID.clear();
                    ValidationHelper.areaPinCodeListWithID.add(genericSpinnerData);
                }
                for (AreaPojo eachObje : areaByPinCode) {
                    genericSpinnerData = new GenericSpinnerData();
                    genericSpinnerData.setId(eachObje.getId());
                    genericSpinnerData.setName(eachObje.getValue());
                    ValidationHelper.areaPinCodeListWithID.add(genericSpinnerData);
                }

                SharedPreferences leadIdPref = this.activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = leadIdPref.edit();
                String value = leadIdPref.getString("area", "");
                editor.commit();
                // The save runs only when the stored value is empty, so a value already held for
                // this key is not replaced by the form before the widgets are refilled.
                if (value == null || value.equals("")) {
                    SaveDataHelper.save(leadIdPref, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1
                            , null, null, leadId);
                }
                DataInitializerHelper.setDataToView(leadIdPref, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1,
                        null, "myleads");


            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Same pattern as the dealer-area method, for
     * ValidationHelper.areaForCoApplicantResidencePinCodeWIthId and the stored key
     * "coApplicant1ResidenceArea".
     */
    private void getAreaByPinCodeCoApplicant1(String tag, String responseString, int statusCode) {
        if (statusCode != 200 && statusCode != 201) {
            Log.e("Home activity", statusCode + "");
        } else {
            try {
                areaCoapplicantResidence = new Gson().fromJson(responseString, new TypeToken<List<AreaPojo>>() {
                }.getType());
                GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                genericSpinnerData.setId("");
                genericSpinnerData.setName("Select");
                if (ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.isEmpty()) {
                    ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(genericSpinnerData);
                } else {
                    ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.clear();
                    ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(genericSpinnerData);
                }
                for (AreaPojo eachObje : areaCoapplicantResidence) {
                    genericSpinnerData = new GenericSpinnerData();
                    genericSpinnerData.setId(eachObje.getId());
                    genericSpinnerData.setName(eachObje.getValue());
                    ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(genericSpinnerData);
                }

                SharedPreferences leadIdPref = this.activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = leadIdPref.edit();
                String value = leadIdPref.getString("coApplicant1ResidenceArea", "");
                editor.commit();
                if (value == null || value.equals("")) {
                    SaveDataHelper.save(leadIdPref, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1
                            , null, null, leadId);
                }
                DataInitializerHelper.setDataToView(leadIdPref, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1,
                        null, "myleads");


            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Same pattern as the dealer-area method, for ValidationHelper.officeareaPinCodeWithId and the
     * stored key "officeArea".
     */
    private void getAreaByPinCodeOfficeArea(String tag, String responseString, int statusCode) {
        if (statusCode != 200 && statusCode != 201) {
            Log.e("Home activity", statusCode + "");
        } else {
            try {
                areaOfficeArea = new Gson().fromJson(responseString, new TypeToken<List<AreaPojo>>() {
                }.getType());
                GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                genericSpinnerData.setId("");
                genericSpinnerData.setName("Select");
                if (ValidationHelper.officeareaPinCodeWithId.isEmpty()) {
                    ValidationHelper.officeareaPinCodeWithId.add(genericSpinnerData);
                } else {
                    ValidationHelper.officeareaPinCodeWithId.clear();
                    ValidationHelper.officeareaPinCodeWithId.add(genericSpinnerData);
                }
                for (AreaPojo eachObje : areaOfficeArea) {
                    genericSpinnerData = new GenericSpinnerData();
                    genericSpinnerData.setId(eachObje.getId());
                    genericSpinnerData.setName(eachObje.getValue());
                    ValidationHelper.officeareaPinCodeWithId.add(genericSpinnerData);
                }
                SharedPreferences leadIdPref = this.activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = leadIdPref.edit();
                String value = leadIdPref.getString("officeArea", "");
                editor.commit();
                if (value == null || value.equals("")) {
                    SaveDataHelper.save(leadIdPref, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1
                            , null, null, leadId);
                }
                DataInitializerHelper.setDataToView(leadIdPref, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1,
                        null, "myleads");


            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Same pattern as the dealer-area method, for ValidationHelper.areaForGuarantorPinCodeWIthID
     * and the stored key "guarantorArea".
     */
    private void getAreaByPinCodeGuarantorZipCode(String tag, String responseString, int statusCode) {
        if (statusCode != 200 && statusCode != 201) {
            Log.e("Home activity", statusCode + "");
        } else {
            try {
                areaGuarantore = new Gson().fromJson(responseString, new TypeToken<List<AreaPojo>>() {
                }.getType());
                GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                genericSpinnerData.setId("");
                genericSpinnerData.setName("Select");
                if (ValidationHelper.areaForGuarantorPinCodeWIthID.isEmpty()) {
                    ValidationHelper.areaForGuarantorPinCodeWIthID.add(genericSpinnerData);
                } else {
                    ValidationHelper.areaForGuarantorPinCodeWIthID.clear();
                    ValidationHelper.areaForGuarantorPinCodeWIthID.add(genericSpinnerData);
                }
                for (AreaPojo eachObje : areaGuarantore) {
                    genericSpinnerData = new GenericSpinnerData();
                    genericSpinnerData.setId(eachObje.getId());
                    genericSpinnerData.setName(eachObje.getValue());
                    ValidationHelper.areaForGuarantorPinCodeWIthID.add(genericSpinnerData);
                }
                SharedPreferences leadIdPref = this.activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = leadIdPref.edit();
                String value = leadIdPref.getString("guarantorArea", "");
                editor.commit();
                if (value == null || value.equals("")) {
                    SaveDataHelper.save(leadIdPref, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1
                            , null, null, leadId);
                }
                DataInitializerHelper.setDataToView(leadIdPref, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1,
                        null, "myleads");


            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Attaches local files to queued documents. For each document type known to UploadDoc_Helper,
     * each queued document whose type name equals that type's identification id gets the type's
     * non-blank file paths as File objects. A document with no such path keeps its previous file
     * list.
     */
    public void getListOfDocument() {
        try {
            if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
                for (DocumentsType doctype : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
                    for (DocumentPojo documentPojoTp : documentPojos) {
                        if (doctype.getIdentificationId().equals(documentPojoTp.getProfileIdentificationTypeName())) {
                            List<File> listOfFiles = new ArrayList<>();
                            for (com.solvavel.e2e.uploadDoc.DocumentPojo documentPojo : doctype.getListOfFiles()) {
                                // Each non-blank path is added to one file list for the document,
                                // so with paths "a.jpg" then "b.jpg" the document gets both.
                                // A null path throws, and the catch below ends the whole
                                // scan.
                                if (!documentPojo.getFilePath().trim().isEmpty()) {
                                    File docFile = new File(documentPojo.getFilePath());
                                    listOfFiles.add(docFile);
                                }
                            }
                            if (!listOfFiles.isEmpty()) {
                                documentPojoTp.setFile(listOfFiles);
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
     * Records one uploaded file as a ProfileIdentifications entry, holding the name and path from
     * the upload reply and the document's type id, and appends it to listDoc. listDoc must already
     * exist; checkAndUploadFiles creates it before the first upload.
     */
    public void setDataForUploadDoucment(String fileName, String filepath, String ubDocType, int statusTyp) {
        profileIdentificationDocs docs = new profileIdentificationDocs();
        docs.setFileName(fileName);
        docs.setPath(filepath);
        docs.setTrackingState(1);
        docs.setId("");
        List<profileIdentificationDocs> profileIdentificationDocsList = new ArrayList<profileIdentificationDocs>();
        profileIdentificationDocsList.add(docs);
        ProfileIdentifications rIdProofDetailsRequest = new ProfileIdentifications();
        rIdProofDetailsRequest.setFileName(fileName);
        rIdProofDetailsRequest.setPath(filepath);
        rIdProofDetailsRequest.setIdentificationTypeId(ubDocType);
        listDoc.add(rIdProofDetailsRequest);
    }

    /**
     * Advances the upload queue after each upload reply. On success the reply's name, size and
     * path are read, the head document is removed, its file details go into listDoc, and the next
     * document's files are posted. Once the queue is empty the lead body is built, the records are
     * attached as profileIdentifications and the edit is sent. For example, a queue of two gives
     * two uploads, then one edit carrying two records.
     */
    private void uploadImageAndDocument(String responseString, int statusCode) {
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            // A reply that arrives when the queue is already empty does nothing.
            if (documentPojos != null && documentPojos.size() > 0) {
                ContractPaymentDoc doc = null;
                try {
                    // Parsing the uploaded file details from the response
                    // The reply is one object, read here as a one-element array.
                    JSONArray array = new JSONArray().put(new JSONObject(responseString));
                    for (int i = 0; i < array.length(); i++) {

                        doc = new ContractPaymentDoc();
                        JSONObject jsonObject = array.getJSONObject(i);
                        doc.setFileName(jsonObject.getString("name"));
                        doc.setFileSize(jsonObject.getInt("size"));
                        doc.setPath(jsonObject.getString("path"));
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "Error while converting json contract doc object to java object");
                }

                try {
                    // The head is removed whether or not file details were parsed. When doc is
                    // null (a parse failure), the next upload is not started from here.
                    DocumentPojo pojo = documentPojos.get(0);
                    documentPojos.remove(0);
                    if (doc != null) {
                        setDataForUploadDoucment(doc.getFileName(), doc.getPath(), pojo.getProfileIdentificationTypeId(), 1);

                        // Posting the next pending document
                        for (DocumentPojo object : documentPojos) {
                            ServerAPIWrapper.postPayerDocuments(activity, object.getFile(), currentFragmentContext);
                            break;
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "error while creating json object for id doc", e);
                }


                // Runs in the reply that removed the last document. createJsonObject must come
                // first because it replaces jsonObject, which would otherwise drop a
                // profileIdentifications array put on it.
                if (documentPojos.isEmpty()) {
                    createJsonObject();
                    if (listDoc != null && listDoc.size() > 0) {
                        Log.e(TAG, listDoc.toString());
                        try {
                            convertToJsonForUploadDocument();
                            // jsonObject is now the fresh wrapper from createJsonObject, so the
                            // array sits beside leadData at the top level.
                            jsonObject.put("profileIdentifications", jsonArray);
                        } catch (JSONException e) {
                            Log.e(TAG, "error while creating json", e);
                        }
                    }
                    callToServerForOtp();
                }


            }
        } else {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Maps a lead that uses the server's own field names (MobileNumber, Email, FirstName and the
     * x- and y-prefixed keys) onto the form's label keys in "LevelData". It writes "" wherever a
     * value is missing or JSON null, then stores the custom-field values, commits and refills the
     * widgets.
     */
    private void setNewDataToViews() {
        SharedPreferences leadIdPref = this.activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = leadIdPref.edit();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(levelData);
        } catch (JSONException e) {
            Log.e(TAG, "Error while convert JSON to Object", e);
        }
        Log.e("JSON OBJ", "" + jsonObject);
        try {
            // MobileNumber is read with getString, so a lead without it skips every mapping below;
            // the later keys are each checked with isNull first.
            editor.putString("mobileNumber", jsonObject.getString("MobileNumber"));
            if (!jsonObject.isNull("Email")) {
                editor.putString("emailID", jsonObject.getString("Email"));
            } else {
                editor.putString("emailID", "");
            }
            // When gender is absent or null, it falls back to xGender: "M" in any case becomes
            // Male, any other non-null value becomes Female, and a missing xGender gives "".
            if (jsonObject.isNull("gender")) {
                if (!jsonObject.isNull("xGender")) {
                    if (jsonObject.getString("xGender").equalsIgnoreCase("M")) {
                        editor.putString("gender", "Male");
                    } else {
                        editor.putString("gender", "Female");
                    }
                } else {
                    editor.putString("gender", "");
                }
            } else {
                editor.putString("gender", jsonObject.getString("gender"));
            }
            // optString returns "" for a missing key, the same result as the explicit else branch.
            if (!jsonObject.isNull("xFVCodeHome")) {
                editor.putString("fVCodeHome", jsonObject.optString("xFVCodeHome"));
            } else {
                editor.putString("fVCodeHome", "");
            }
            if (!jsonObject.isNull("xFVMailWork")) {
                editor.putString("fVMailWork", jsonObject.getString("xFVMailWork"));
            } else {
                editor.putString("fVMailWork", "");
            }
            if (!jsonObject.isNull("xCRMID")) {
                editor.putString("cRMID", jsonObject.getString("xCRMID"));
            } else {
                editor.putString("cRMID", "");
            }
            if (jsonObject.isNull("xFVMailHomeAddress")) {
                editor.putString("fVMailHomeAddress", "");
            } else {
                editor.putString("fVMailHomeAddress", jsonObject.getString("xFVMailHomeAddress"));
            }
            if (jsonObject.isNull("FirstName")) {
                editor.putString("customerName", "");
            } else {
                editor.putString("customerName", jsonObject.getString("FirstName"));
            }
            if (jsonObject.isNull("xNewLoanAmountRequired")) {
                editor.putString("newLoanAmountRequired(inVND)", "");
            } else {
                editor.putString("newLoanAmountRequired(inVND)", jsonObject.getString("xNewLoanAmountRequired"));
            }
            if (jsonObject.isNull("xEmployerAddress")) {
                editor.putString("employer'sAddress", "");
            } else {
                editor.putString("employer'sAddress", jsonObject.getString("xEmployerAddress"));
            }
            if (jsonObject.isNull("yFieldVerificationType")) {
                editor.putString("fieldVerificationType", "");
            } else {
                editor.putString("fieldVerificationType", jsonObject.getString("yFieldVerificationType"));
            }
            if (jsonObject.isNull("ApplicationNumber")) {
                editor.putString("applicationNumber", "");
            } else {
                editor.putString("applicationNumber", jsonObject.getString("ApplicationNumber"));
            }
            if (jsonObject.isNull("visitType")) {
                editor.putString("visitType", "");
            } else {
                editor.putString("visitType", jsonObject.getString("visitType"));
            }
            if (jsonObject.isNull("proofObtained")) {
                editor.putString("proofObtained", "");
            } else {
                editor.putString("proofObtained", jsonObject.getString("proofObtained"));
            }
            if (jsonObject.isNull("documentsObtained&Verified")) {
                editor.putString("documentsObtained&Verified", "");
            } else {
                editor.putString("documentsObtained&Verified", jsonObject.getString("documentsObtained&Verified"));
            }
            if (jsonObject.isNull("observation:EaseOfLocatingAddress")) {
                editor.putString("observation:EaseOfLocatingAddress", "");
            } else {
                editor.putString("observation:EaseOfLocatingAddress", jsonObject.getString("observation:EaseOfLocatingAddress"));
            }
            if (jsonObject.isNull("xPegaApplicationId")) {
                editor.putString("pegaApplicationID", "");
            } else {
                editor.putString("pegaApplicationID", jsonObject.getString("xPegaApplicationId"));
            }
            if (jsonObject.isNull("xFECreditCampaignName")) {
                editor.putString("campaignName", "");
            } else {
                editor.putString("campaignName", jsonObject.getString("xFECreditCampaignName"));
            }
            if (jsonObject.isNull("xVtigerStatus")) {
                editor.putString("vtigerStatus", "");
            } else {
                editor.putString("vtigerStatus", jsonObject.getString("xVtigerStatus"));
            }
            if (jsonObject.isNull("yMeetingDate")) {
                editor.putString("meetingDate", "");
            } else {
                editor.putString("meetingDate", jsonObject.getString("yMeetingDate"));
            }
            if (jsonObject.isNull("yMeetingTime")) {
                editor.putString("meetingTime", "");
            } else {
                editor.putString("meetingTime", jsonObject.getString("yMeetingTime"));
            }
            if (jsonObject.isNull("xRemarksTSA")) {
                editor.putString("remarksTSA", "");
            } else {
                editor.putString("remarksTSA", jsonObject.getString("xRemarksTSA"));
            }
            if (jsonObject.isNull("xIDNumber")) {
                editor.putString("iD#", "");
            } else {
                editor.putString("iD#", jsonObject.getString("xIDNumber"));
            }
            if (jsonObject.isNull("xCity")) {
                editor.putString("city", "");
            } else {
                editor.putString("city", jsonObject.getString("xCity"));
            }
            if (jsonObject.isNull("xAddress")) {
                editor.putString("address", "");
            } else {
                editor.putString("address", jsonObject.getString("xAddress"));
            }
            if (jsonObject.isNull("xEmployerName")) {
                editor.putString("employer'sName", "");
            } else {
                editor.putString("employer'sName", jsonObject.getString("xEmployerName"));
            }
            if (jsonObject.isNull("xMonthlyIncome")) {
                editor.putString("monthlyIncome(inVND)", "");
            } else {
                editor.putString("monthlyIncome(inVND)", jsonObject.getString("xMonthlyIncome"));
            }
            if (jsonObject.isNull("xExpensesPerMonth")) {
                editor.putString("expenses:PerMonth(inVND)", "");
            } else {
                editor.putString("expenses:PerMonth(inVND)", jsonObject.getString("xExpensesPerMonth"));
            }
            if (jsonObject.isNull("xTotalFamilyIncome")) {
                editor.putString("monthlyFamilyIncome", "");
            } else {
                editor.putString("monthlyFamilyIncome", jsonObject.getString("xTotalFamilyIncome"));
            }
            if (jsonObject.isNull("xDSACode")) {
                editor.putString("dSACode", "");
            } else {
                editor.putString("dSACode", jsonObject.getString("xDSACode"));
            }
            if (jsonObject.isNull("xDSAINCharge")) {
                editor.putString("dSAIncharge", "");
            } else {
                editor.putString("dSAIncharge", jsonObject.getString("xDSAINCharge"));
            }
            if (jsonObject.isNull("xLeadSource")) {
                editor.putString("leadSource", "");
            } else {
                editor.putString("leadSource", jsonObject.getString("xLeadSource"));
            }
            if (jsonObject.isNull("xRemeetingDate")) {
                editor.putString("remeetingDate", "");
            } else {
                editor.putString("remeetingDate", jsonObject.getString("xRemeetingDate"));
            }
            if (jsonObject.isNull("xRemeetingTime")) {
                editor.putString("remeetingTime", "");
            } else {
                editor.putString("remeetingTime", jsonObject.getString("xRemeetingTime"));
            }
            if (jsonObject.isNull("xNewLoanAmountRequired")) {
                editor.putString("newLoanAmountRequired(inVND)", "");
            } else {
                editor.putString("newLoanAmountRequired(inVND)", jsonObject.getString("xNewLoanAmountRequired"));
            }
            if (jsonObject.isNull("xOfficeAddressPhoneNo")) {
                editor.putString("officeAddressPhoneNo.", "");
            } else {
                editor.putString("officeAddressPhoneNo.", jsonObject.getString("xOfficeAddressPhoneNo"));
            }
            if (jsonObject.isNull("xFVCodeWork")) {
                editor.putString("fVCodeWork", "");
            } else {
                editor.putString("fVCodeWork", jsonObject.getString("xFVCodeWork"));
            }
            if (jsonObject.isNull("xSalesStageTSA")) {
                editor.putString("salesStageTSA", "");
            } else {
                editor.putString("salesStageTSA", jsonObject.getString("xSalesStageTSA"));
            }
            if (jsonObject.isNull("xLeadStatusTSA")) {
                editor.putString("leadStatusTSA", "");
            } else {
                editor.putString("leadStatusTSA", jsonObject.getString("xLeadStatusTSA"));
            }
            if (jsonObject.isNull("xSalesStageDSA")) {
                editor.putString("salesStageDSA", "");
            } else {
                editor.putString("salesStageDSA", jsonObject.getString("xSalesStageDSA"));
            }
            if (jsonObject.isNull("xLeadStatusDSA")) {
                editor.putString("leadStatusDSA", "");
            } else {
                editor.putString("leadStatusDSA", jsonObject.getString("xLeadStatusDSA"));
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error while convert JSON to Object", e);
        }
        if (jsonObject != null) {
            SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel, jsonObject, context, TAG);
        }
        editor.commit();
        DataInitializerHelper.setDataToView(leadIdPref, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1,
                null, "myleads");
    }

    private void addLevel2DetailsIfthere() {
    }

    /**
     * Serializes listDoc with Gson and parses the result as a JSONArray into the jsonArray field,
     * ready to be attached to the lead body.
     */
    private void convertToJsonForUploadDocument() throws JSONException {
        jsonArray = new JSONArray(new Gson().toJson(listDoc));
    }

    public void updateView() {
    }

    /**
     * Asks before leaving for the dashboard. On Yes, the saved form values and the "L1" template
     * are both cleared and committed here, and the static upload data is dropped. Home is then
     * started and the host activity finishes.
     */
    private void confirmationAlertBox() {

        AlertDialog.Builder alertDialog = E2EHelper.defaultDialog(context, "Are you sure you want to go to dashboard ?");
        alertDialog.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences.Editor editorViewData = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE).edit();
                        editorViewData.clear().commit();
                        SharedPreferences.Editor editorL1 = activity.getSharedPreferences("L1", Context.MODE_PRIVATE).edit();
                        editorL1.clear().commit();

                        Intent dashBoard = new Intent(context, Home.class);
                        clearDocuments();
                        startActivity(dashBoard);
                        getActivity().finish();

                    }
                });

        AlertDialog dialog = alertDialog.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();

    }

    /**
     * Clears the static document data held by UploadDoc_Helper and E2EHelper. It runs after a
     * successful lead save and when leaving for the dashboard; failures are logged and ignored.
     */
    private void clearDocuments() {
        try {
            UploadDoc_Helper.clearAllStaticData();
            E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }


}
