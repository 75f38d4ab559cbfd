/*
 * Runs the third level of a lead's form. It builds input views for the level-3 custom fields,
 * fills them from the lead summary JSON cached in shared preferences, and saves the edited lead
 * back to the server. A save first checks the fields and stores them in the "LevelData"
 * preferences. It then uploads each picked document file one at a time: each upload reply starts
 * the next, and an empty queue triggers building the lead JSON and the edit-lead request. Every
 * server reply arrives in onTaskCompleted, and the state a save needs between replies is kept in
 * fields: levelName, documentPojos, listDoc and jsonObject.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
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
import com.solvavel.commons.helper.CommonHelper;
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
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.IdentificationDocType;
import com.solvavel.e2e.pojo.MyLeadSummary;
import com.solvavel.e2e.pojo.NextWorkFlowStatusPojo;
import com.solvavel.e2e.pojo.PreviewDocMain;
import com.solvavel.e2e.pojo.PreviewDocProfile;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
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

/**
 * Implements OnTaskCompleted so that ServerAPIWrapper can call back into this fragment.
 * currentFragmentContext holds this same instance and is passed as the callback target with every
 * request, so all replies come back to onTaskCompleted.
 */
public class MyLeadLevel3Fragment extends Fragment implements OnTaskCompleted {


    /**
     * Set in onAttach from the host context. onCreateView copies it into context, so both fields
     * refer to the same Activity for the life of the view.
     */
    private Activity activity;
    private Context context;
    private LinearLayout parentLayout;
    private ToggleButton logOut;
    private CustomTextView footerTV;
    private Button forwardButton;
    private Button backButton;
    private Button resetButton;
    private Button saveButton;
    private Button leadSummaryButton;
    private Button levelOneButton;
    private Button levelTwoButton;
    private Button levelThreeButton;
    private Button updateActionButton;
    private Button dashBoardButton;
    private Button previewDocumentsButton;
    private Button uploadDocsButton;
    private String navigateTo = "";
    private ArrayList<TemplateData> masterListLevel3;
    private LinearLayout headdingLayout;
    private ImageView myBankLogo;
    /**
     * Used both as the name of a preferences file and as the key inside that file. A read like
     * getSharedPreferences(LEVEL_ID).getString(LEVEL_ID) therefore fetches the level-3
     * custom-field JSON that the GET_CUSTOM_FIELD reply stores.
     */
    private static final String LEVEL_ID = "L3";
    private static final String TAG = "Field Verification";
    private String subProductId;
    /**
     * Raw lead summary JSON copied from the "myleadsummary" preferences. setDataToViews parses it
     * to fill the header values, and getDataFromViewLead reads it again from preferences before
     * each save so the payload starts from the latest cached copy.
     */
    private String levelData = "";
    private String leadId;
    /**
     * Holds this fragment and is handed to ServerAPIWrapper as the callback target, so each
     * request's reply is delivered to onTaskCompleted.
     */
    private Fragment currentFragmentContext;
    private boolean isIdFlag;
    private boolean isResidentFlag;
    private boolean isImageFlag;
    private PreviewDocMain previewDoc = null;
    private List<ContractPaymentDoc> idListDoc = new ArrayList<ContractPaymentDoc>();
    private List<ContractPaymentDoc> residentListDoc = new ArrayList<ContractPaymentDoc>();
    private List<File> idListFile;
    private List<File> residentListFile;
    /**
     * Labels, input views and custom-field definitions of the level-3 form. creatingViewsInLayout
     * takes all three from UmeedLevelSeparateHelper, and the validation, save and fill helpers are
     * always given the three together.
     */
    private List<TextView> dynamicTextViewList;
    private List<Object> dynamicViewList;
    private List<CustomField> dynamicCustFieldList;
    /**
     * Queue of document types for a save. It is rebuilt from the upload-media fields, given files
     * by getListOfDocument, and trimmed to entries that have files. Each upload reply removes the
     * head entry, and the save moves on to the lead edit once it is empty.
     */
    private ArrayList<DocumentPojo> documentPojos = new ArrayList<DocumentPojo>();
    private ArrayList<PreviewDocProfile> documentPojos1 = new ArrayList<PreviewDocProfile>();
    /**
     * Set by the button that starts a save or a status update and read after the server replies to
     * pick the next screen. "level1" and "level2" turn the MyLeads pager, "leadSummary" opens the
     * summary screen, and "updateAppStatus" opens it after a status update.
     */
    protected String levelName;
    /**
     * Payload of the edit-lead request. createJsonObject rebuilds it, callToServerForOtp adds the
     * id and sends it, and the UPDATE_LEAD success branch stores it as the new cached summary. The
     * no-connection, 404 and unknown-error branches reset it to an empty object.
     */
    protected JSONObject jsonObject = new JSONObject();
    /**
     * Upload records, one for each file the server accepted during a save. checkAndUploadFiles
     * creates the list empty, uploadImageAndDocument adds to it, and editLeadFlowMethod sends all
     * of them in one batch after the lead edit succeeds.
     */
    private List<ProfileIdentifications> listDoc;
    private JSONArray jsonArray;
    public static String applicantName;
    public static String applicantNumber;
    public  Button trailHistoryButton;
    public Button UpdateTrailButton;

    public Button updateappstatusButton;
    private Button submitButton;
    public Button updatedocumentStatusButton;
    public Button fieldVerificationButton;
    public Button workflowHistoryButton;
    /**
     * Tells the document-list replies which screen to open: 1 opens the preview screen and 2 opens
     * an upload screen.
     */
    protected int gotoActivity;
    /**
     * Takes no arguments. All state comes from shared preferences and static helpers when the view
     * is created.
     */
    public static MyLeadLevel3Fragment newInstance() {
        return new MyLeadLevel3Fragment();
    }
    /**
     * The cast assumes the host is an Activity. That Activity is later used for preferences,
     * intents and alert inflaters.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context must be set before assignIdsToViews and updateView run, because both pass it on
        // to the helpers.
        context = activity;
        View view = inflater.inflate(R.layout.my_lead_level3_layout, container, false);
        // Views must be bound first. updateView sets listeners on these fields and fills the
        // dynamic layout, so calling it earlier would find null buttons.
        assignIdsToViews(view);
        updateView();
        return view;
    }

    public void updateView() {
        SetMyLeadLevel3View();
    }

    public void SetMyLeadLevel3View() {
        // The lead id was stored under "leadid" by an earlier screen. A missing key gives an empty
        // string.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("myleadsummary",Context.MODE_PRIVATE);
         leadId = sharedPreferences.getString("leadid","");
        if(leadId != null) {
            // Fetches the latest copy of the lead. Its reply is handled in the GET_LEAD_BY_ID
            // branch of onTaskCompleted, which rewrites the summary preferences, while the views
            // below are filled from the summary already cached at this moment.
            ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
        }
        // Builds and fills the dynamic field views. The listeners set next use the three lists
        // that this call assigns.
        getDynamicViewsList();
        setActionToViews();
        // The lead id is also stored in "LevelData", the file that SaveDataHelper.save writes
        // field values to and createJsonObject reads them from.
        SharedPreferences levelPrefs = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = levelPrefs.edit();
        editor.putString("id", leadId);
        editor.commit();
        // Builds the first document-type list, so documentPojos is filled even before any save
        // runs.
        getListOfDocumentsFromPrefs();
    }

    /**
     * Fills documentPojos from UmeedLevelSeparateHelper.customFieldUploadMedia. If that list is
     * null, the exception is caught and printed, and documentPojos is left empty.
     */
    private void getListOfDocumentsFromPrefs()
    {
        try
        {
            // Document types come from the upload-media custom fields: the label name becomes the
            // type name and the label id the type id. documentPojos is emptied first, so a view
            // created again for this fragment holds each type once.
            documentPojos.clear();
            List<CustomField> customFields = UmeedLevelSeparateHelper.customFieldUploadMedia;
            List<DocumentPojo> documentList = new ArrayList<>();
            for (int i = 0; i < customFields.size(); i++)
            {
                DocumentPojo documentPojo = new DocumentPojo();
                documentPojo.setProfileIdentificationTypeName(customFields.get(i).getLabelName());
                documentPojo.setProfileIdentificationTypeId(customFields.get(i).getLabelId());
                documentPojos.add(documentPojo);
            }
        }
        catch (Exception e)
        {
            try {
                e.printStackTrace();
            }
            catch (Exception e1)
            {
                e1.printStackTrace();
            }
        }
    }

    @SuppressLint("NewApi")
    private void assignIdsToViews(View view) {
        // Stored here because the anonymous listeners and the request calls need this fragment as
        // their OnTaskCompleted target.
        currentFragmentContext = this;
        LinearLayout levelIndicatorTab = (LinearLayout) view.findViewById(R.id.levelIndicaterTab);
        // Marks this screen as level 3 through the background of the level tab.
        levelIndicatorTab.setBackground(getResources().getDrawable(R.drawable.level3_tab));
        myBankLogo = (ImageView) view.findViewById(R.id.mybanklogo);
        logOut = (ToggleButton) view.findViewById(R.id.issuereceiptlogout);
        backButton = (Button) view.findViewById(R.id.backbutton);
        saveButton = (Button) view.findViewById(R.id.savebtn);
        dashBoardButton = (Button) view.findViewById(R.id.homebutton);
        resetButton = (Button) view.findViewById(R.id.resetbtn);
        forwardButton = (Button) view.findViewById(R.id.nextbtn);
        leadSummaryButton = (Button)view.findViewById(R.id.leadSummaryBtn);
        levelOneButton = (Button) view.findViewById(R.id.level1Btn);
        levelTwoButton = (Button) view.findViewById(R.id.level2Btn);
        levelThreeButton = (Button) view.findViewById(R.id.level3Btn);
        // Hidden on this screen. The level-1, level-2 and summary buttons stay visible, and each
        // of them runs a full save before moving on.
        levelThreeButton.setVisibility(View.GONE);
        previewDocumentsButton = (Button)view.findViewById(R.id.previewDocumentsBtn);
        parentLayout = (LinearLayout) view.findViewById(R.id.levelLayout);
        updateActionButton = (Button)view.findViewById(R.id.updateActionBtn);
        uploadDocsButton = (Button)view.findViewById(R.id.uploadDocsBtn);
        headdingLayout = (LinearLayout)view.findViewById(R.id.headdingLayout);
        headdingLayout.setVisibility(View.GONE);
        // Forward, reset and save are only dimmed to 0.6 alpha. No listeners are set on them in
        // this class.
        forwardButton.setAlpha(0.6f);
        resetButton.setAlpha(0.6f);
        saveButton.setAlpha(0.6f);
        // The helper keeps a static reference to this layout, so its static methods draw into the
        // current screen. The layout is emptied right away so that no views from an earlier pass
        // remain.
        UmeedLevelSeparateHelper.parentLayout = parentLayout;
        UmeedLevelSeparateHelper.parentLayout.removeAllViewsInLayout();
        uploadDocsButton.setVisibility(View.GONE);
        trailHistoryButton = (Button)view.findViewById(R.id.trailHistoryButton);
        workflowHistoryButton = (Button)view.findViewById(R.id.workFlowHistoryId);
        UpdateTrailButton = (Button)view.findViewById(R.id.updateTrailBtn);
        updateappstatusButton = (Button)view.findViewById(R.id.updateapplicationStatus);
        updatedocumentStatusButton = (Button)view.findViewById(R.id.updatedocumentStatus);
        submitButton = (Button)view.findViewById(R.id.sbtButton);
        fieldVerificationButton = (Button)view.findViewById(R.id.fieldVerification);
        fieldVerificationButton.setVisibility(View.GONE);

        // The application-status and document-status buttons start disabled. Each button's enabled
        // flag is set before ButtonState.checkButtonState is given that button, so the helper sees
        // the final flag.
        updateappstatusButton.setEnabled(false);
        ButtonState.checkButtonState(activity,updateappstatusButton);

        updatedocumentStatusButton.setEnabled(false);
        ButtonState.checkButtonState(activity,updatedocumentStatusButton);

        // Uses the role of the first responsibility entry, so that list needs at least one entry
        // or get(0) throws. Any role other than BankToBackEndInternalFOS, compared ignoring case,
        // enables field verification.
        String currentWorkFlowStatus= HomeFragment.profileDetails.getResponsibilityInfos().get(0).getRole();
        if(!currentWorkFlowStatus.equalsIgnoreCase("BankToBackEndInternalFOS"))
        {
            fieldVerificationButton.setEnabled(true);
        }
        else  {
            fieldVerificationButton.setEnabled(false);
        }
        ButtonState.checkButtonState(activity,fieldVerificationButton);

        workflowHistoryButton.setEnabled(false);
        ButtonState.checkButtonState(activity,workflowHistoryButton);


        footerTV = (CustomTextView) view.findViewById(R.id.footerTV);
        // Fills the footer with the date and time through AppUtils.
        AppUtils.setDateandTime(footerTV,activity);
    }  // end assignIdsToViews

    /**
     * levelData is set here from the cached summary before creatingViewsInLayout runs, because
     * setDataToViews parses that field. A Gson failure is only logged, and the views are still
     * built.
     */
    private void getDynamicViewsList() {
        try {
            SharedPreferences leadSummaryPrefs = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
            String myLeadSummaryPref = leadSummaryPrefs.getString("myleadsummarydata", "");
            Gson gson = new Gson();
            levelData = myLeadSummaryPref;
            MyLeadSummary myLeadSummaryList = gson.fromJson(myLeadSummaryPref, MyLeadSummary.class);
            String levelName = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE).getString(LEVEL_ID, "");
        } catch (Exception e) {
            Log.e(TAG, "Error while convert JSON to Object", e);
        }
        creatingViewsInLayout();
    }

    private void creatingViewsInLayout() {
        // LEVEL_ID and "L3" hold the same value, so this reads the custom-field JSON that the
        // GET_CUSTOM_FIELD reply stores.
        SharedPreferences levelIdPref = activity.getSharedPreferences("L3", Context.MODE_PRIVATE);
        String profileLabel = levelIdPref.getString(LEVEL_ID, "");

        // Removing the old children first lets this method run again, as the GET_CUSTOM_FIELD
        // reply makes it do, without showing every field twice.
        parentLayout.removeAllViewsInLayout();
        dynamicTextViewList = UmeedLevelSeparateHelper.textViewListLevel3;
        dynamicViewList = UmeedLevelSeparateHelper.viewsListLevel3;
        dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel3;
        // The helper is given the current activity before the views are created with it.
        UmeedLevelSeparateHelper.updateContext(activity);
        DynamicViewHelper.creatingDynamicViews(TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList);
        // The views must exist before they can be filled, so filling comes last.
        setDataToViews();
    }

    /**
     * Copies header values from the summary JSON into "LevelData", copies the level-3 field values
     * through SaveDataHelper, and then fills the views from that file.
     */
    private void setDataToViews() {
        SharedPreferences levelPrefs = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = levelPrefs.edit();
        JSONObject jsonObject = null;
        try {
            // If levelData is empty or not valid JSON, jsonObject stays null. Both copy steps are
            // then skipped, and the views are filled only from values already in "LevelData".
            jsonObject = new JSONObject(this.levelData);
        } catch (JSONException e) {
            Log.e(TAG,"Error while convert JSON to Object", e);
        }
        if (jsonObject != null) {
            // Each getString throws if its key is missing, which skips the header keys after it.
            // For example, a summary without "lastName" still stores productName and
            // subProductName but not the applicant's name or application number.
            try {
                String productId = jsonObject.getString("productName");
                this.subProductId  = jsonObject.getString("subProductName");
                editor.putString("productName", productId);
                editor.putString("subProductName", this.subProductId);

                //Header Views
                String productName = productId;
                String subProductName = this.subProductId ;
                String profileStatus = jsonObject.getString("ApplicationNumber");
                String firstName = jsonObject.getString("firstName");
                String lastName = jsonObject.getString("lastName");
                String applicantNo =  jsonObject.getString("applicant'sApplicationNo");
                editor.putString("applicant'sName",jsonObject.getString("applicant'sName"));

                editor.putString("applicant'sApplicationNo",applicantNo);
            }  // end of try block
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if(jsonObject != null ) {
            // Values for every level-3 custom field are copied from the JSON into preferences
            // before the commit and the view fill below.
            SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel3, jsonObject,context,TAG);
        }

        // commit writes synchronously, so DataInitializerHelper reads the values that were just
        // stored.
        editor.commit();
        DataInitializerHelper.setDataToView(levelPrefs,TAG,context,parentLayout,dynamicTextViewList,dynamicViewList, dynamicCustFieldList,null,"myleads");
    }

    private void setNewDataToViews() {
        SharedPreferences levelPrefs = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = levelPrefs.edit();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(this.levelData);
        } catch (JSONException e) {
            Log.e(TAG,"Error while convert JSON to Object", e);
        }
        Log.e("JSON OBJ","" + jsonObject);
        try {

            editor.putString("mobileNumber", jsonObject.getString("MobileNumber"));
            if(!jsonObject.isNull("Email"))
            {
                editor.putString("emailID", jsonObject.getString("Email"));
            }
            else
            {
                editor.putString("emailID","");
            }
            if(!jsonObject.isNull("xGender"))
            {
                editor.putString("gender",jsonObject.getString("xGender"));
            }

            else
            {
                editor.putString("gender","");
            }
            if(!jsonObject.isNull("xFVCodeHome"))
            {
                editor.putString("fVCodeHome",jsonObject.optString("xFVCodeHome"));
            }

            else
            {
                editor.putString("fVCodeHome","");
            }
            if(!jsonObject.isNull("xFVMailWork"))
            {
                editor.putString("fVMailWork",jsonObject.getString("xFVMailWork"));
            }

            else
            {
                editor.putString("fVMailWork","");
            }
            if(!jsonObject.isNull("xCRMID"))
            {
                editor.putString("cRMID",jsonObject.getString("xCRMID"));
            }

            else
            {
                editor.putString("cRMID","");
            }
            if(!jsonObject.isNull("xFVMailHomeAddress"))
            {
                editor.putString("fVMailHomeAddress",jsonObject.getString("xFVMailHomeAddress"));
            }

            else
            {
                editor.putString("fVMailHomeAddress","");
            }
            if(!jsonObject.isNull("FirstName"))
            {
                editor.putString("customerName",jsonObject.getString("FirstName"));
            }

            else
            {
                editor.putString("customerName","");
            }

            if(!jsonObject.isNull("xNewLoanAmountRequired"))
            {
                editor.putString("newLoanAmountRequired(inVND)",jsonObject.getString("xNewLoanAmountRequired"));
            }

            else
            {
                editor.putString("newLoanAmountRequired(inVND)","");
            }

            if(!jsonObject.isNull("xEmployerAddress"))
            {
                editor.putString("employer'sAddress",jsonObject.getString("xEmployerAddress"));
            }

            else
            {
                editor.putString("employer'sAddress","");
            }

            if(!jsonObject.isNull("yFieldVerificationType"))
            {
                editor.putString("fieldVerificationType",jsonObject.getString("yFieldVerificationType"));
            }

            else
            {
                editor.putString("fieldVerificationType","");
            }

            if(!jsonObject.isNull("ApplicationNumber"))
            {
                editor.putString("applicationNumber",jsonObject.getString("ApplicationNumber"));
            }

            else
            {
                editor.putString("applicationNumber","");
            }

            if(!jsonObject.isNull("visitType"))
            {
                editor.putString("visitType",jsonObject.getString("visitType"));
            }

            else
            {
                editor.putString("visitType","");
            }

            if(!jsonObject.isNull("proofObtained"))
            {
                editor.putString("proofObtained",jsonObject.getString("proofObtained"));
            }

            else
            {
                editor.putString("proofObtained","");
            }

            if(!jsonObject.isNull("documentsObtained&Verified"))
            {
                editor.putString("documentsObtained&Verified",jsonObject.getString("documentsObtained&Verified"));
            }

            else
            {
                editor.putString("documentsObtained&Verified","");
            }

            if(!jsonObject.isNull("observation:EaseOfLocatingAddress"))
            {
                editor.putString("observation:EaseOfLocatingAddress",jsonObject.getString("observation:EaseOfLocatingAddress"));
            }

            else
            {
                editor.putString("observation:EaseOfLocatingAddress","");
            }

            if(!jsonObject.isNull("xPegaApplicationId"))
            {
                editor.putString("pegaApplicationID",jsonObject.getString("xPegaApplicationId"));
            }

            else
            {
                editor.putString("pegaApplicationID","");
            }

            if(!jsonObject.isNull("xFECreditCampaignName"))
            {
                editor.putString("campaignName",jsonObject.getString("xFECreditCampaignName"));
            }

            else
            {
                editor.putString("campaignName","");
            }

            if(!jsonObject.isNull("xVtigerStatus"))
            {
                editor.putString("vtigerStatus",jsonObject.getString("xVtigerStatus"));
            }

            else
            {
                editor.putString("vtigerStatus","");
            }

            if(!jsonObject.isNull("yMeetingDate"))
            {
                editor.putString("meetingDate",jsonObject.getString("yMeetingDate"));
            }

            else
            {
                editor.putString("meetingDate","");
            }

            if(!jsonObject.isNull("yMeetingTime"))
            {
                editor.putString("meetingTime",jsonObject.getString("yMeetingTime"));
            }

            else
            {
                editor.putString("meetingTime","");
            }

            if(!jsonObject.isNull("xRemarksTSA"))
            {
                editor.putString("remarksTSA",jsonObject.getString("xRemarksTSA"));
            }

            else
            {
                editor.putString("remarksTSA","");
            }

            if(!jsonObject.isNull("xIDNumber"))
            {
                editor.putString("iD#",jsonObject.getString("xIDNumber"));
            }

            else
            {
                editor.putString("iD#","");
            }

            if(!jsonObject.isNull("xCity"))
            {
                editor.putString("city",jsonObject.getString("xCity"));
            }

            else
            {
                editor.putString("city","");
            }

            if(!jsonObject.isNull("xAddress"))
            {
                editor.putString("address",jsonObject.getString("xAddress"));
            }

            else
            {
                editor.putString("address","");
            }

            if(!jsonObject.isNull("xEmployerName"))
            {
                editor.putString("employer'sName",jsonObject.getString("xEmployerName"));
            }

            else
            {
                editor.putString("employer'sName","");
            }

            if(!jsonObject.isNull("xMonthlyIncome"))
            {
                editor.putString("monthlyIncome(inVND)",jsonObject.getString("xMonthlyIncome"));
            }

            else
            {
                editor.putString("monthlyIncome(inVND)","");
            }

            if(!jsonObject.isNull("xExpensesPerMonth"))
            {
                editor.putString("expenses:PerMonth(inVND)",jsonObject.getString("xExpensesPerMonth"));
            }

            else
            {
                editor.putString("expenses:PerMonth(inVND)","");
            }

            if(!jsonObject.isNull("xTotalFamilyIncome"))
            {
                editor.putString("monthlyFamilyIncome",jsonObject.getString("xTotalFamilyIncome"));
            }

            else
            {
                editor.putString("monthlyFamilyIncome","");
            }

            if(!jsonObject.isNull("xDSACode"))
            {
                editor.putString("dSACode",jsonObject.getString("xDSACode"));
            }

            else
            {
                editor.putString("dSACode","");
            }

            if(!jsonObject.isNull("xDSAINCharge"))
            {
                editor.putString("dSAIncharge",jsonObject.getString("xDSAINCharge"));
            }

            else
            {
                editor.putString("dSAIncharge","");
            }

            if(!jsonObject.isNull("xLeadSource"))
            {
                editor.putString("leadSource",jsonObject.getString("xLeadSource"));
            }

            else
            {
                editor.putString("leadSource","");
            }

            if(!jsonObject.isNull("xRemeetingDate"))
            {
                editor.putString("remeetingDate",jsonObject.getString("xRemeetingDate"));
            }

            else
            {
                editor.putString("remeetingDate","");
            }

            if(!jsonObject.isNull("xRemeetingTime"))
            {
                editor.putString("remeetingTime",jsonObject.getString("xRemeetingTime"));
            }

            else
            {
                editor.putString("remeetingTime","");
            }

            if(!jsonObject.isNull("xNewLoanAmountRequired"))
            {
                editor.putString("newLoanAmountRequired(inVND)",jsonObject.getString("xNewLoanAmountRequired"));
            }

            else
            {
                editor.putString("newLoanAmountRequired(inVND)","");
            }

            if(!jsonObject.isNull("xOfficeAddressPhoneNo"))
            {
                editor.putString("officeAddressPhoneNo.",jsonObject.getString("xOfficeAddressPhoneNo"));
            }

            else
            {
                editor.putString("officeAddressPhoneNo.","");
            }

            if(!jsonObject.isNull("xFVCodeWork"))
            {
                editor.putString("fVCodeWork",jsonObject.getString("xFVCodeWork"));
            }

            else
            {
                editor.putString("fVCodeWork","");
            }





        } catch (JSONException e) {
            Log.e(TAG,"Error while convert JSON to Object", e);
        }
        if(jsonObject != null ) {
            SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel, jsonObject,context,TAG);
        }
        editor.commit();
        DataInitializerHelper.setDataToView(levelPrefs,TAG,context,parentLayout,dynamicTextViewList,dynamicViewList, dynamicCustFieldList,null,"myleads");
    }


    /**
     * Sets a listener on every button. Save-type buttons set levelName before calling
     * checkAndUploadFiles, because the reply handlers read it to choose the next screen.
     */
    private void setActionToViews() {


        trailHistoryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, TrailHistoryActivity.class);
                startActivity(i);

            }
        });

        workflowHistoryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, WorkFLowHistoryActivity.class);
                startActivity(i);

            }
        });




        UpdateTrailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity,UpdateTrail.class);
                startActivity(intent);
            }
        });
        updateappstatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelName = "updateAppStatus";
                // The CURRENT_APP_STATUS reply leads to an update-lead-status request. Only that
                // last reply, with levelName "updateAppStatus", opens the summary screen.
                ServerAPIWrapper.postCurrentStatus(activity, constructJson(), currentFragmentContext);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit behaves like the lead-summary button: it saves and, on success, opens the
                // summary screen.
                levelName = "leadSummary";
                checkAndUploadFiles();
            }
        });
        updatedocumentStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity,UpdateDocumentStatusActivity.class);
                startActivity(intent);
            }
        });
        fieldVerificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity,FieldVerificationActivity.class);
                startActivity(intent);
            }
        });
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A down event dims the logo and is consumed so that the up event is delivered.
                // The up event restores full opacity and opens the bank site in a browser, or
                // shows an alert when offline. Other actions return false.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1f);

                        if (CommonHelper.isOnline(activity)) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
                            startActivity(browserIntent);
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

        dashBoardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dashboard is only opened after a confirmation, because leaving that way
                // clears this level's preferences and deletes the picked files.
                confirmationAlertBox();


            }
        });

        leadSummaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                levelName = "leadSummary";
                checkAndUploadFiles();

            }
        });

        levelOneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving to another level also saves. After the save, a "level1" reply turns the
                // MyLeads pager to page 0 and a "level2" reply turns it to page 1.
                levelName = "level1";
                checkAndUploadFiles();
            }
        });


        levelTwoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                levelName = "level2";
                checkAndUploadFiles();
            }
        });

        updateActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent changeActivity = new Intent(context, MyLeadUpdateActionActivity.class);
                startActivity(changeActivity);
            }
        });
        previewDocumentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the current field values in the "L3" preferences file before leaving. The
                // full save in checkAndUploadFiles writes to "LevelData" instead.
                SaveDataHelper.save(activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE), TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null,null,null);
                if (CommonHelper.isOnline(context)) {
                    // Set before the request so that the GET_PREVIEW_DOC reply opens the preview
                    // screen.
                    gotoActivity = 1;
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The request body is a JSON object whose only key is LeadId.
                        jsonObject.put("LeadId", leadId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ServerAPIWrapper.getPreviewDoc(context, jsonObject.toString(), currentFragmentContext);
                } else {
                    CommonHelper.showCustomAlert(activity, MyLeadLevel3Fragment.this.getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                }
            }
        });
        uploadDocsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the preview button: store the field values, then request the
                // document list with gotoActivity set to 1.
                SaveDataHelper.save(activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE), TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null,null,null);
                if (CommonHelper.isOnline(context)) {
                    gotoActivity = 1;
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("LeadId", leadId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ServerAPIWrapper.getPreviewDoc(context, jsonObject.toString(), currentFragmentContext);
                } else {
                    CommonHelper.showCustomAlert(activity, MyLeadLevel3Fragment.this.getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Sends the edit-lead request. It must run after createJsonObject, which builds jsonObject.
     * The id is put again here, and the payload is saved under "myLeadLevelJson" in
     * "myLeadLevelData" before it is sent. The reply reaches editLeadFlowMethod through the
     * EDIT_LEAD_UMEED branch.
     */
    protected void callToServerForOtp() {
        if (leadId != null) {
            try {
                jsonObject.put("id", leadId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        SharedPreferences.Editor generalsettings = activity.getSharedPreferences("myLeadLevelData", Context.MODE_PRIVATE).edit();
        generalsettings.putString("myLeadLevelJson", jsonObject.toString());
        generalsettings.commit();

        ServerAPIWrapper.editLeadUmeed(context, jsonObject.toString(), currentFragmentContext);
    }


    /**
     * Body for the current-status request: the current status held by the summary screen, the
     * fixed workflow status CreditPoc, and the first role of the user as the accountability type.
     * On a new object, accumulate stores each key once, just as put would. If a step fails, the
     * keys added before it are still returned.
     */
    private String constructJson() {
        JSONObject obj = new JSONObject();
        try {

            obj.accumulate("CurrentStatus",MyleadsSummaryActivity.myAppStatus);
            obj.accumulate("WorkFlowStatus","CreditPoc");

            obj.accumulate("AccountabilityTypeId",HomeFragment.profileDetails.getResponsibilityInfos().get(0).getRole());

        } catch (Exception e) {
            e.printStackTrace();

        }
        return obj.toString();
    }

    /**
     * Every ServerAPIWrapper reply for this fragment comes here, and result names the endpoint.
     * The branches are tested in order and most of them use contains, so the first match wins. A
     * 401 from any endpoint logs the user out before any other check is made.
     */
    @Override
    public void onTaskCompleted(String result, String message, int statusCode) {
        if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else if (result.contains(E2EConstants.GET_PREVIEW_DOC)) {
            // In each branch, status 0 is treated as no connection, 200 or 201 as success, and any
            // other code gets a generic alert.
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {

                // The raw document list is cached in "ListOfDocuments" so that the next screen can
                // read it from there.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("listOfDocuments", message);
                editor.commit();


                // Both screens are opened with LEVEL_INDICATOR set to 6. The upload screen also
                // gets the extra "LEVEL" set to 5.
                if (gotoActivity == 1) {
                    Intent changeActivity = new Intent(activity, PreviewDocumentActivity.class);
                    E2EHelper.LEVEL_INDICATOR = 6;

                    startActivity(changeActivity);
                } else if (gotoActivity == 2) {
                    Intent changeActivity = new Intent(activity, MyLeadsUploadDocsActivityNew.class);
                    E2EHelper.LEVEL_INDICATOR = 6;
                    changeActivity.putExtra("LEVEL", 5);
                    startActivity(changeActivity);
                }
            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + statusCode + " Unknown Error. Contact Administrator. ");
            }
        }
        else if (result.contains(E2EConstants.GET_CUSTOM_FIELD)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                // The custom-field JSON is stored under "L3" in the "L3" file, the same place
                // creatingViewsInLayout reads, and the views are then rebuilt. A null message
                // keeps the value already stored.
                SharedPreferences levelPrefs = activity.getSharedPreferences("L3", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = levelPrefs.edit();


                if (message != null) {
                    editor.putString("L3", message);
                }
                editor.commit();

                creatingViewsInLayout();
            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + statusCode + " Unknown Error. Contact Administrator. ");
            }
        }

        else if(result.contains(E2EConstants.UPDATE_LEAD))
        {
            // On no connection, the pending payload is dropped.
            if (statusCode == 0) {

                jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + statusCode + "Couldn't establish internet connection.");

            } else if (statusCode == 200 || statusCode == 201) {


                // On success, the payload that was sent becomes the cached lead summary, so later
                // screens read the saved values.
                SharedPreferences summaryPrefs = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                SharedPreferences.Editor summaryEditor = summaryPrefs.edit();
                summaryEditor.putString("myleadsummarydata", jsonObject.toString());
                summaryEditor.commit();
                E2EConstants.LEVEL_INDICATOR = 3;

                // levelName picks the next screen. The casts require the host activity to be
                // MyLeads.
                if (levelName.equals("level1")) {
                    Toast.makeText(context, "Lead(Level-3) details saved successfully.", Toast.LENGTH_SHORT).show();


                    ((MyLeads) getActivity()).setPage(0);
                } else if (levelName.equals("level2")) {
                    Toast.makeText(context, "Lead(Level-3) details saved successfully.", Toast.LENGTH_SHORT).show();
                    ((MyLeads) getActivity()).setPage(1);
                } else if (levelName.equals("leadSummary")) {
                    Toast.makeText(context, "Lead(Level-3) details saved successfully.", Toast.LENGTH_SHORT).show();
                    Intent changeActivity = new Intent(context, MyleadsSummaryActivity.class);
                    startActivity(changeActivity);
                }



            }


            else if (statusCode == 400) {

                try {
                    // The TreeMap sorts field keys, so the messages are listed alphabetically by
                    // field name. Only the first message of each field is kept, and fields whose
                    // value is not an array are skipped. For example, modelState {"b":["Name
                    // required"],"a":["Phone invalid"]} gives the header, then "* Phone invalid",
                    // then "* Name required".
                    TreeMap<String, String> treeMap = new TreeMap<>();

                    String message1 = "";
                    try {
                        JSONObject obj = new JSONObject(message);
                        String message2 = obj.getString("message");
                        JSONObject modelState = obj.getJSONObject("modelState");
                        Iterator<?> keys = modelState.keys();

                        while(keys.hasNext() ) {
                            String key = (String) keys.next();
                            try {
                                JSONArray value = modelState.getJSONArray(key);
                                treeMap.put(key, value.get(0).toString());
                            } catch (JSONException e) {

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // If the body could not be parsed, the alert shows only this header line.
                    message1 = "One/more mandatory fields has an error\n";
                    Iterator it = treeMap.keySet().iterator();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        message1 = message1 + "\n* " + treeMap.get(key);
                    }
                    for (int i = 0; i < 2; i++) {
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + message1);
                    }

                } catch (Exception e) {
                }


            } else if (statusCode == 404) {
                // A 404 drops the pending payload and shows a not-found alert.
                jsonObject = new JSONObject();
                try {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + "\n" + statusCode + "File/URL not found. Contact Administrator. ");
                } catch (Exception e) {
                    Log.e(TAG, "Error while convert JSON to Object", e);
                }

            } else {
                jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + statusCode + " Unknown Error. Contact Administrator. ");
            }
        }


        else if (result.contains(E2EConstants.GET_PREVIEW_DOC)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                Gson gson = new Gson();
                previewDoc = gson.fromJson(message, PreviewDocMain.class);
                if (previewDoc != null) {

                    for (PreviewDocProfile profileIdentification : previewDoc.getProfileIdentifications()) {
                        if (profileIdentification.getProfileIdentificationTypeId().equals("1")) {
                            SharedPreferences sharedPreferences = activity.getSharedPreferences("Files", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putBoolean("" + 1, (profileIdentification.getProfileIdentificationDocs().isEmpty()));
                            editor.commit();
                        } else if (profileIdentification.getProfileIdentificationTypeId().equals("2")) {
                            SharedPreferences sharedPreferences = activity.getSharedPreferences("Files", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putBoolean("" + 2, (profileIdentification.getProfileIdentificationDocs().isEmpty()));
                            editor.commit();
                        }
                    }
                }
            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + statusCode + " Unknown Error. Contact Administrator. ");
            }
        } else if(result.contains(EcollectConstants.CURRENT_APP_STATUS)) {
            // Gson turns each array element into a NextWorkFlowStatusPojo. The parse runs before
            // the status check, so a failed parse leaves the default pojo in place.
            Gson gson = new Gson();
            NextWorkFlowStatusPojo statusPojo = new NextWorkFlowStatusPojo();
            try {
                JSONArray jsonArray = new JSONArray(message);
                // Only the last element of the array decides the next workflow status. With an
                // empty array or a parse error, the default pojo's status stays null and nothing is
                // sent.
                for(int i = 0; i < jsonArray.length(); i++){
                    JSONObject obj = jsonArray.getJSONObject(i);
                    statusPojo = gson.fromJson(obj.toString(),NextWorkFlowStatusPojo.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A non-null next status is passed on to callUpdateLeadStatusApi(String), and its
            // reply comes back as UPDATE_LEAD_STATUS.
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + statusCode + "Couldn't establish internet connection.");
            } else if (statusPojo.getNextWorkFlowStatus() != null) {
                callUpdateLeadStatusApi(statusPojo.getNextWorkFlowStatus());
            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + statusCode + " Unknown Error. Contact Administrator. ");
            }
        }  else if (result.equals(E2EConstants.UPLOAD_DOCUMENT)) {
            uploadImageAndDocument(message,statusCode);
        }
        else if(result.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)){
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                // The list is cached, and then documentPojos is replaced with the parsed entries.
                // A message that is not a JSON array leaves documentPojos empty.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                Gson gson = new Gson();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("listOfDocuments", message);
                editor.commit();
                documentPojos = new ArrayList<>();

                try {
                    JSONArray jsonArray = new JSONArray(message);
                    for(int i = 0; i < jsonArray.length(); i++){
                        Object object = jsonArray.get(i);
                        DocumentPojo documentPojo = gson.fromJson(object.toString(),DocumentPojo.class);
                        documentPojos.add(documentPojo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Same screen choice as the preview reply, but a value of 2 opens
                // MyleadsUploadDocsActivity, without a LEVEL extra.
                if (gotoActivity == 1) {
                    Intent changeActivity = new Intent(context, PreviewDocumentActivity.class);
                    E2EHelper.LEVEL_INDICATOR = 6;
                    startActivity(changeActivity);
                } else if (gotoActivity == 2) {
                    Intent changeActivity = new Intent(activity, MyleadsUploadDocsActivity.class);
                    E2EHelper.LEVEL_INDICATOR = 6;
                    startActivity(changeActivity);
                }
            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + statusCode + " Unknown Error. Contact Administrator. ");
            }


        } else if(result.contains(E2EConstants.GET_LEAD_BY_ID)) {

            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                // Any exception from resetting the upload screen's document buttons is ignored, so
                // the summary is still stored.
                try {
                    CommonUploadDocActivity.makeFalseAllDocBtn();
                } catch (Exception e) {
                }
                SharedPreferences summaryPrefs = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                SharedPreferences.Editor summaryEditor = summaryPrefs.edit();
                // The summary file is cleared and committed first, so keys left from a lead opened
                // earlier are dropped. The new JSON and the lead id are then written, and the same
                // editor is reused after its commit.
                summaryEditor.clear();
                summaryEditor.commit();
                summaryEditor.putString("myleadsummarydata", message);

                summaryEditor.putString("leadid", leadId);
                summaryEditor.commit();

                // Clears the "DocsCheck" preferences for the lead that was just loaded.
                SharedPreferences filePerf = activity.getSharedPreferences("DocsCheck", Context.MODE_PRIVATE);
                SharedPreferences.Editor fileEditor = filePerf.edit();
                fileEditor.clear();
                fileEditor.commit();
                JSONObject obj = null;
                try {
                    // Status, workflow state and product names are copied out as their own keys
                    // when present. A missing key is skipped, not set to an empty value.
                    obj = new JSONObject(message);

                    if (obj.has("ApplicationStatus")) {
                        summaryEditor.putString("ApplicationStatus", obj.get("ApplicationStatus").toString());
                    }


                    if (obj.has("LAPLeadWorkflowState")) {
                        summaryEditor.putString("LAPLeadWorkflowState", obj.get("LAPLeadWorkflowState").toString());
                    }

                    if(obj.has("ApplicationStatus"))
                    {
                        summaryEditor.putString("ApplicationStatus", obj.get("ApplicationStatus").toString());

                    }

                    if(obj.has("productName"))
                    {
                        summaryEditor.putString("productName", obj.get("productName").toString());
                    }

                    if(obj.has("subproductName"))
                    {
                        summaryEditor.putString("subproductName", obj.get("subproductName").toString());

                    }



                    // If the message is not JSON, this commit is skipped, but the summary JSON and
                    // lead id were already committed above.
                    summaryEditor.commit();
                } catch (JSONException e) {
                    Log.e(TAG, "Error while convert JSON to Object", e);
                }

            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + statusCode + " Unknown Error. Contact Administrator. ");
            }
        }
        else if (result.contains(E2EConstants.EDIT_LEAD_UMEED)) {
            editLeadFlowMethod(result,message,statusCode);

        } else if(result.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {
            uploadLeadStatusResponse(result,message,statusCode);
        }
    }

    /**
     * Marks the lead Loggedin only when it has an id and its cached ApplicationStatus is
     * Level2Submitted, compared ignoring case; otherwise nothing is sent. The date comes from
     * DateHelper.currentDate, and the reply goes to uploadLeadStatusResponse, which navigates only
     * for levelName "updateAppStatus".
     */
    private void callUpdateLeadStatusApi() {
        if(!TextUtils.isEmpty(this.leadId) && context.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).getString("ApplicationStatus", "").equalsIgnoreCase("Level2Submitted")) {
            ServerAPIWrapper.updateLeadStatus(context, AppUtils.createJsonForUpdateLeadStatus("Loggedin","","",DateHelper.currentDate(),"", leadId, "lap"), this);
        }
    }


    /**
     * Handles the edit-lead reply. On success it may mark the lead Loggedin, posts the upload
     * records, clears the document state and leaves the screen according to levelName.
     */
    private void editLeadFlowMethod(String result, String message, int statusCode) {
        if (statusCode == 0) {

            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + statusCode + "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            callUpdateLeadStatusApi();
            // Each upload record gets the lead id as its tflex id, and all of them are posted in
            // one ProfileIdentificationCreate with status "completed". With no uploaded files,
            // nothing is posted.
            if (listDoc != null && listDoc.size() > 0) {
                for (ProfileIdentifications profileIdentifications : listDoc) {
                    profileIdentifications.setTflexId(leadId);
                }
                ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
                profileIdentificationCreate.setProfileIdentifications(listDoc);
                profileIdentificationCreate.setLeadId(leadId);
                profileIdentificationCreate.setDocumentStatus("completed");
                Gson gson = new Gson();
                String json = gson.toJson(profileIdentificationCreate);
                ServerAPIWrapper.postUploadDocs(context, json, currentFragmentContext);
            }

            // After a successful save the picked files are deleted from disk and the pending
            // document queue is dropped.
            documentPojos.clear();
            clearDocuments();
            // In this class, listDoc is never null here, because a save always starts in
            // checkAndUploadFiles, which creates it.
            listDoc.clear();
            // The layout is emptied before the screen is left, either through the page switch or
            // through the summary screen below.
            parentLayout.removeAllViewsInLayout();
            parentLayout.removeAllViews();
            E2EConstants.LEVEL_INDICATOR = 3;

            if (levelName.equals("level1")) {
                Toast.makeText(context, "Lead(Level-3) details saved successfully.", Toast.LENGTH_SHORT).show();


                ((MyLeads) getActivity()).setPage(0);
            } else if (levelName.equals("level2")) {
                Toast.makeText(context, "Lead(Level-3) details saved successfully.", Toast.LENGTH_SHORT).show();
                ((MyLeads) getActivity()).setPage(1);
            } else if (levelName.equals("leadSummary")) {
                Toast.makeText(context, "Lead(Level-3) details saved successfully.", Toast.LENGTH_SHORT).show();
                Intent changeActivity = new Intent(context, MyleadsSummaryActivity.class);
                startActivity(changeActivity);
            }


        } else if (statusCode == 400) {

            try {
                TreeMap<String, String> treeMap = new TreeMap<>();

                String message1 = "";
                try {
                    JSONObject obj = new JSONObject(message);
                    String message2 = obj.getString("message");
                    JSONObject modelState = obj.getJSONObject("modelState");
                    Iterator<?> keys = modelState.keys();

                    while(keys.hasNext() ) {
                        String key = (String) keys.next();
                        try {
                            JSONArray value = modelState.getJSONArray(key);
                            treeMap.put(key, value.get(0).toString());
                        } catch (JSONException e) {

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                message1 = "One/more mandatory fields has an error\n";
                Iterator it = treeMap.keySet().iterator();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    message1 = message1 + "\n* " + treeMap.get(key);
                }
                for (int i = 0; i < 2; i++) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + message1);
                }

            } catch (Exception e) {
            }


        } else if (statusCode == 404) {
            jsonObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + "\n" + statusCode + "File/URL not found. Contact Administrator. ");
            } catch (Exception e) {
                Log.e(TAG, "Error while convert JSON to Object", e);
            }

        } else {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + statusCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Asks before going to the dashboard. Yes clears "LevelData" and "L3", deletes the picked
     * files and opens Home.
     */
    private void confirmationAlertBox() {
        AlertDialog.Builder alertDialogBuilder = E2EHelper.defaultDialog(context, "Are you sure you want to go to dashboard ?");
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences sharedPreferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                // commit writes synchronously, so both files are cleared before Home starts.
                sharedPreferences.edit().clear().commit();

                SharedPreferences sharedPreferences1= activity.getSharedPreferences("L3",Context.MODE_PRIVATE);
                sharedPreferences1.edit().clear().commit();

                Intent changeActivity = new Intent(context, Home.class);
                clearDocuments();
                startActivity(changeActivity);
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        // The dialog gets a transparent window background and no title bar before it is shown.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.show();
    }

    /**
     * Deletes from disk every file listed under each document type in
     * E2EHelper.LIST_OF_LEAD_DOCUMENTS, then empties that list. An exception, such as the one new
     * File throws for a null path, is logged and stops the method before the list is cleared.
     */
    private void clearDocuments() {
        try {
            List<UploadDocumentPojo> listOfDocumentPojo = E2EHelper.LIST_OF_LEAD_DOCUMENTS;
            for (int i = 0; i < listOfDocumentPojo.size(); i++) {
                for (IdentificationDocType identificationDocType : listOfDocumentPojo.get(i).getIdentificationDocTypes()) {
                    new File(identificationDocType.getFilePath()).delete();
                }
            }
            E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    private void checkAndUploadFiles() {
        // Both checks must pass. The && stops once the required-field check fails, so the data
        // check runs only on a complete form.
        if (DataValidateHelper.validateRequiredFields(TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater()) && DataValidateHelper.validateData(false, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater())) {
            // Field values go to "LevelData", the file that createJsonObject reads them from.
            SaveDataHelper.save(activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE), TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null,null,null);

            // A fresh list for this save's upload records. It must exist before any upload reply
            // arrives, because uploadImageAndDocument adds to it.
            listDoc = new ArrayList<>();
            // Every type is listed again, so files attached after an earlier save are matched too.
            getListOfDocumentsFromPrefs();
            getListOfDocument();
            // Types without any file are removed, so only types with files are uploaded. When none
            // are left, the lead is saved at once.
            deleteNullObjects();
            if (documentPojos != null && documentPojos.size() > 0) {
                // Upload the first document; the rest are sent one by one as each upload completes
                for (DocumentPojo documentPojo : documentPojos) {
                    // postPayerDocuments is given the file list of the first type, and its reply
                    // arrives as UPLOAD_DOCUMENT.
                    ServerAPIWrapper.postPayerDocuments(context, documentPojo.getFile(), currentFragmentContext);
                    break;
                }
            } else {
                // createJsonObject must run before callToServerForOtp, which sends the jsonObject
                // it builds.
                createJsonObject();
                callToServerForOtp();
            }
        }
    }

    private boolean isDataEdited() {
        SharedPreferences currentSharedPref = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences beforeEditSharedPref = activity.getSharedPreferences("BeforeLevelData", Context.MODE_PRIVATE);
        for (CustomField field : dynamicCustFieldList) {
            try {
                String value1 = beforeEditSharedPref.getString(field.getLabelId(), "");
                String value2 = currentSharedPref.getString(field.getLabelId(), "");
                if (value1.equals(value2)) {
                    return true;
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }
        return false;
    }

    /**
     * Iterator.remove lets entries be dropped during the walk without a
     * ConcurrentModificationException. For example, types A (with files) and B (file null) leave
     * only A.
     */
    private void deleteNullObjects() {
        Iterator<DocumentPojo> documentPojoIterator = documentPojos.iterator();
        while (documentPojoIterator.hasNext()) {
            DocumentPojo documentPojo = documentPojoIterator.next();
            if (documentPojo.getFile() == null) {
                documentPojoIterator.remove();
            }
        }
    }

    /**
     * Builds the edit-lead payload. The cached summary's "leadData" object, or the whole summary
     * when it has no such key, is passed with each level-3 field value to
     * SaveDataHelper.createJsonObject, and the result is wrapped with the top-level request keys.
     */
    private void createJsonObject() {
        SharedPreferences currentSharedPref = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        JSONObject oldJsonObject = null;
        jsonObject = new JSONObject();
        String oldJson = getDataFromViewLead();

        try {
            // If the cached summary is not JSON, oldJsonObject stays null.
            oldJsonObject = new JSONObject(getDataFromViewLead());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (oldJsonObject != null) {
            try {
                jsonObject = new JSONObject(getDataFromViewLead());
                // When the summary wraps its fields in "leadData", that inner object is the one
                // used, and its ApplicationNumber is removed.
                if (oldJsonObject.has("leadData")) {
                    oldJsonObject = oldJsonObject.getJSONObject("leadData");
                    oldJsonObject.remove("ApplicationNumber");
                }
            } catch (Exception e) {
            }
        }


        try {
            // These first keys are replaced when jsonObject is built again after the loop.
            jsonObject.put("validationContext", "text");
            jsonObject.put("id",leadId);
        } catch (Exception e) {
        }
        for (CustomField field : dynamicCustFieldList) {
            try {
                // Values are read by label id from "LevelData". A field with no stored value gives
                // an empty string.
                String currentValue = currentSharedPref.getString(field.getLabelId(), "");

                // A value made of two digits, a dash, two digits, a dash and four digits is
                // reformatted by DateHelper.dateFormater before use. Other values, including ones
                // with single-digit parts, go in unchanged.
                if (currentValue.matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")) {
                    SaveDataHelper.createJsonObject(field.getLabelId(), DateHelper.dateFormater(currentValue), field, oldJsonObject);
                } else {
                    SaveDataHelper.createJsonObject(field.getLabelId(), currentValue, field, oldJsonObject);
                }

                // Email and mobile fields are also written under "email" and "mobileno", in
                // addition to their own label ids.
                if(field.getLabelId().equalsIgnoreCase("emailID")) {
                    SaveDataHelper.createJsonObject(field.getLabelId(), currentValue, field, oldJsonObject);
                    SaveDataHelper.createJsonObject("email", currentValue, field, oldJsonObject);
                } else if(field.getLabelId().equalsIgnoreCase("mobileNumber")) {
                    SaveDataHelper.createJsonObject(field.getLabelId(), currentValue, field, oldJsonObject);
                    SaveDataHelper.createJsonObject("mobileno", currentValue, field, oldJsonObject);
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }
        try {
            // jsonObject is built again from an empty object, so the keys put before the loop give
            // way to the ones put here. CitizenId is copied from uIDNumber in the lead data, or is
            // an empty string when that key is absent.
            jsonObject = new JSONObject();
            jsonObject.put("leadData",SaveDataHelper.saveJsontoJson(oldJsonObject,jsonObject));
            jsonObject.put("validationContext", "text");
            jsonObject.put("id",leadId);
            if(oldJsonObject.has("uIDNumber")) {
                jsonObject.put("CitizenId",oldJsonObject.get("uIDNumber"));
            } else {
                jsonObject.put("CitizenId","");
            }
            jsonObject.put("NBFCLeadFIRDetailId",null);
            jsonObject.put("WorkFlowName", "lap");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes levelData from the cached summary and returns it. createJsonObject calls it three
     * times, and each call returns the stored string.
     */
    private String getDataFromViewLead() {
        SharedPreferences summaryPrefs = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        String summaryPrefsData = summaryPrefs.getString("myleadsummarydata", "");
        levelData = summaryPrefsData;
        return levelData;
    }

    /* Attaches the selected files to the matching document types */
    public void getListOfDocument() {
        try {
            // A document type matches when the upload helper's identification id equals the type's
            // label name. The same files list is set again on every non-blank path, so the pojo
            // ends up holding all of them. A type whose paths are all blank keeps a null file and
            // is removed by deleteNullObjects.
            List<DocumentsType> listOfDocuments = UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE;
            if (listOfDocuments.size() > 0) {

                for (DocumentsType documentsType : listOfDocuments) {
                    for (DocumentPojo documentPojo : documentPojos)
                    {
                        if (documentsType.getIdentificationId().equals(documentPojo.getProfileIdentificationTypeName())) {
                            List<com.solvavel.e2e.uploadDoc.DocumentPojo> list = documentsType.getListOfFiles();
                            List<File> files = new ArrayList<File>();
                            for (com.solvavel.e2e.uploadDoc.DocumentPojo documentPojo1 : list) {
                                String path = documentPojo1.getFilePath();
                                // Every non-blank path is added to the file list. Paths "a.jpg",
                                // "", "b.jpg" give a.jpg and b.jpg.
                                if (!path.trim().isEmpty()) {
                                    File file = new File(documentPojo1.getFilePath());
                                    files.add(file);
                                    documentPojo.setFile(files);

                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a null path or type list, is logged, and the files attached so
            // far are kept.
            Log.e(TAG, "error while fetching document", e);
        }
    }

    /**
     * Adds one upload record to listDoc: not deferred, not waived off, not deleted, with an empty
     * id and tflex id. editLeadFlowMethod later sets the tflex id to the lead id. IdOrResident
     * becomes the doc type id as text, so 1 gives "1". listDoc must already exist.
     */
    public void setDataForUploadDoucment(String fileName, String path, String identificationTypeId, int IdOrResident) {
        List<UploadDocumentPojo> listOfFiles = new ArrayList<UploadDocumentPojo>();
        ProfileIdentifications profileIdentifications = new ProfileIdentifications();
        profileIdentifications.setDeferredTillDate("");
        profileIdentifications.setIsDeferred("false");
        profileIdentifications.setIsWavedOff("false");
        profileIdentifications.setIdentificationDocTypeId(IdOrResident + "");
        profileIdentifications.setIdentificationTypeId(identificationTypeId);
        profileIdentifications.setId("");
        profileIdentifications.setFileName(fileName);
        profileIdentifications.setPath(path);
        profileIdentifications.setIsDelete("false");
        profileIdentifications.setTflexId("");
        listDoc.add(profileIdentifications);
    }

    /**
     * Handles each upload reply. documentPojos works as the queue, and its head is the entry whose
     * files were just sent.
     */
    private void uploadImageAndDocument(String message, int statusCode) {
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + statusCode + "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            if (documentPojos != null && documentPojos.size() > 0) {
                ContractPaymentDoc doc = null;
                try {
                    JSONObject object = new JSONObject(message);
                    doc = new ContractPaymentDoc();
                    doc.setFileName(object.getString("fileName"));
                    doc.setPath(object.getString("path"));
                } catch (Exception e) {
                    Log.e(TAG, "Error while converting json contract doc object to java object");
                }
                try {
                    // Example with a queue of A and B: the reply for A removes A, records it and
                    // posts B. The reply for B removes B, records it, finds the queue empty and
                    // starts the lead save.
                    DocumentPojo documentPojo = documentPojos.get(0);
                    documentPojos.remove(0);
                    // If the response had no usable fileName or path, no record is added, but the
                    // next upload is still started.
                    if (doc != null) {
                        setDataForUploadDoucment(doc.getFileName(), doc.getPath(), documentPojo.getProfileIdentificationTypeId(), 1);
                        // The file is up, so its pick is dropped.
                        UploadDoc_Helper.dropPickedType(documentPojo.getProfileIdentificationTypeName());
                    }
                    // Only the new head is posted; the loop stops after one entry.
                    for (DocumentPojo documentPojo1 : documentPojos) {
                        ServerAPIWrapper.postPayerDocuments(activity, documentPojo1.getFile(), currentFragmentContext);
                        break;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "error while creating json object for id doc", e);
                }
                // Once the last file is done, the lead payload is built and sent.
                if (documentPojos.isEmpty()) {
                    createJsonObject();
                    callToServerForOtp();
                }
            }
        } else {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + statusCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Sends the next workflow status from the CURRENT_APP_STATUS reply for this lead, under the
     * "lap" workflow.
     */
    private void callUpdateLeadStatusApi(String applicationStatus) {
        ServerAPIWrapper.updateLeadStatus(activity, AppUtils.createJsonForUpdateLeadStatus(applicationStatus, leadId, "lap"), currentFragmentContext);
    }

    /**
     * Handles the update-lead-status reply from either caller. On success it opens the summary
     * screen only when levelName is "updateAppStatus", so the Loggedin update sent during a save
     * does not navigate.
     */
    private void uploadLeadStatusResponse(String result, String message, int statusCode) {
        if (statusCode == 0) {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + statusCode + "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            if(levelName.equals("updateAppStatus")) {
                Intent changeActivity = new Intent(context, MyleadsSummaryActivity.class);
                startActivity(changeActivity);
            }
        } else if (statusCode == 400) {
            // Builds the same sorted list of field errors as the other 400 handlers.
            try {
                TreeMap<String, String> treeMap = new TreeMap<>();
                String message1 = "";
                try {
                    JSONObject obj = new JSONObject(message);
                    String message2 = obj.getString("message");
                    JSONObject modelState = obj.getJSONObject("modelState");
                    Iterator<?> keys = modelState.keys();
                    while(keys.hasNext() ) {
                        String key = (String) keys.next();
                        try {
                            JSONArray value = modelState.getJSONArray(key);
                            treeMap.put(key, value.get(0).toString());
                        } catch (JSONException e) {

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                message1 = "One/more mandatory fields has an error\n";
                Iterator it = treeMap.keySet().iterator();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    message1 = message1 + "\n* " + treeMap.get(key);
                }
                for (int i = 0; i < 2; i++) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + message1);
                }

            } catch (Exception e) {
            }
        } else if (statusCode == 404) {
            // As in the other failure branches, a 404 or an unknown code resets jsonObject to an
            // empty object.
            jsonObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + "\n" + statusCode + "File/URL not found. Contact Administrator. ");
            } catch (Exception e) {
                Log.e(TAG, "Error while convert JSON to Object", e);
            }

        } else {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + statusCode + " Unknown Error. Contact Administrator. ");
        }
    }
}
