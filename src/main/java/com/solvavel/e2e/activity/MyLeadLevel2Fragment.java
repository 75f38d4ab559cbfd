/*
 * Shows one lead's level-2 form, fills it from the server, works out a colour-coded FIR band that
 * decides whether submit is allowed, and saves the form back together with any picked documents.
 * Loading starts in onCreateView: the stored lead id goes to getLeadById, and every server reply
 * comes back through onTaskCompleted, which routes it by URL. The lead reply rebuilds the dynamic
 * views from UmeedLevelSeparateHelper, fills them, sets the FIR state and only then wires the
 * button listeners. Most buttons record a destination in levelName and call checkAndUploadFiles,
 * which validates and saves the form, uploads picked files one per reply, then sends the lead. The
 * edit reply posts the file records, reloads the lead and moves to the place named by levelName,
 * with state shared through SharedPreferences files and static lists.
 */
package com.solvavel.e2e.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.MyLeads;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.ButtonState;
import com.solvavel.e2e.helper.DataInitializerHelper;
import com.solvavel.e2e.helper.DataValidateHelper;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.DynamicViewHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.LookupReplyHelper;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.FirRequest;
import com.solvavel.e2e.pojo.IdentificationDocType;
import com.solvavel.e2e.pojo.MyLeadSummary;
import com.solvavel.e2e.pojo.Options;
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
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment showing the Level 2 details of a lead.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class MyLeadLevel2Fragment extends Fragment implements OnTaskCompleted {
    private static final String TAG = "MyLeadLevel2Fragment";
    /**
     * Serves as both the SharedPreferences file name and the key inside it that
     * creatingViewsInLayout and getDynamicViewsList read. The preview and upload buttons and the
     * custom-field reply write to the same "L2" file by its literal name, so renaming this
     * constant alone would split them apart.
     */
    private static final String LEVEL_ID = "L2";
    /**
     * Read from the myleadsummary preferences in setMyLeadView and sent with every lead, preview,
     * upload and status request. It falls back to an empty string, not null, when no id was saved,
     * and the lead reply writes it back under leadid.
     */
    private String leadId;

    /**
     * Static, so it is shared beyond this instance. creatingViewsInLayout points it at
     * UmeedLevelSeparateHelper.customFieldLevel2, and the validators, savers, createJsonObject and
     * the lookup helper are handed this same list alongside the views built from it.
     */
    public static List<CustomField> dynamicCustFieldList2;

    public Button updateappstatusButton;
    public Button updatedocumentStatusButton;
    public Button fieldVerificationButton;

    private String navigateTo = "";
    /**
     * Raw lead JSON text copied from the myleadsummary preferences. setDataToViews parses it, so
     * getDynamicViewsList or getDataFromViewLead must have filled it before the views are
     * populated; an empty value makes the parse fail.
     */
    private String levelData = "";

    /**
     * Request body for the lead edit call. createJsonObject replaces it, callToServerForOtp adds
     * the id to this same object, and the error branches of the replies reset it to an empty
     * object so a failed send does not carry into the next action.
     */
    protected JSONObject jsonObject = new JSONObject();
    /**
     * Chooses the screen opened when a document-list or preview reply arrives: 1 opens the preview
     * screen and 2 an upload screen. Both buttons in this fragment set 1.
     */
    protected int gotoActivity;


    private Context context;
    private Activity activity;
    private Fragment currentFragmentContext;
    private LinearLayout parentLayout;
    private List<TextView> dynamicTextViewList;
    private List<Object> dynamicViewList;

    //Buttons
    private Button backButton;
    private Button saveButton;
    private Button dashBoardButton;
    private Button resetButton;
    private Button forwardButton;
    private Button leadSummaryButton;
    private Button levelOneButton;
    private Button levelTwoButton;
    private Button levelThreeButton;
    private Button uploadDocsButton;
    private Button previewDocumentsButton;
    private Button updateActionButton;
    private LinearLayout headdingLayout;

    /**
     * Set from the lead reply before the views are rebuilt, because GetFirScore reads it at the
     * end of that rebuild to choose between offering the FIR button and deriving a band.
     */
    private String applicationStatus;

    private Button submitButton;

    public Button trailHistoryButton;
    public Button workflowHistoryButton;
    public Button UpdateTrailButton;

    //UI related variables
    private ImageView myBankLogo;
    private ToggleButton logOut;
    private CustomTextView footerTV;
    private ImageView firReport;
    private CustomTextView firResultTextView;
    /**
     * Static and reassigned to this instance's button in assignIdsToViews; the banding code in
     * this class hides, dims or locks it once a band has been set.
     */
    public static CustomButton generateFIRButton;
    /**
     * Set to false when the FIR button is offered for a new score, and back to true once a band
     * has been fixed and the FIR inputs are locked.
     */
    public static boolean enableFirBtn = true;
    private AlertDialog alertDialog;

    /**
     * Both lists are static and grow by insertion at index 0, so index 0 holds the latest band
     * decision. The submit and field-verification listeners read only firsavedValue.get(0), and on
     * an empty list that call throws.
     */
    public static ArrayList<Boolean> firstatus = new ArrayList<Boolean>();
    public static ArrayList<Float> firsavedValue = new ArrayList<Float>();
    public static int countAdd = 0;

    private JSONArray jsonArray;

    private List<ContractPaymentDoc> idListDoc = new ArrayList<ContractPaymentDoc>();
    private List<ContractPaymentDoc> residentListDoc = new ArrayList<ContractPaymentDoc>();
    private List<File> idListFile;
    private List<File> residentListFile;
    private boolean isResidentFlag;
    private boolean isIdFlag;
    private boolean isImageFlag;

    /**
     * Queue of documents still to upload. checkAndUploadFiles rebuilds it, uploadImageAndDocument
     * removes the head after each upload reply, and the document-list reply replaces it wholesale
     * with the server's list.
     */
    private ArrayList<DocumentPojo> documentPojos = new ArrayList<>();
    private ArrayList<PreviewDocProfile> documentPojos1 = new ArrayList<>();
    private ArrayList<TemplateData> masterListLevel2;

    private PreviewDocMain previewDoc = null;
    private String subProductId;

    /**
     * Records which action started a save chain. The replies read it to choose the next page or
     * screen, and under the value FIR editLeadFlowMethod skips the status update, document post,
     * reload and navigation.
     */
    protected String levelName;


    /**
     * Upload records for files the server has accepted in the current chain. checkAndUploadFiles
     * creates it fresh, setDataForUploadDoucment appends to it, and editLeadFlowMethod posts it
     * and then clears it.
     */
    private List<ProfileIdentifications> listDoc;

    /**
     * Takes no arguments; the lead to show comes from the myleadsummary preferences, not from
     * fragment arguments.
     */
    public static MyLeadLevel2Fragment newInstance() {
        return new MyLeadLevel2Fragment();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is cast to Activity, so attaching to a context that is not an Activity
        // throws ClassCastException here. Every preferences file in this class is opened through
        // this reference.
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        super.onCreate(bundle);
        context = getContext();
        View view = inflater.inflate(R.layout.mylead_all_levels_two, container, false);
        // Views are found first because assignIdsToViews also sets currentFragmentContext, which
        // updateView passes to the server wrapper as the object that receives the reply.
        assignIdsToViews(view);
        updateView();
        return view;
    }

    /**
     * Single reload entry point; it only delegates, so calling it sends a fresh lead request and
     * the whole form is rebuilt when that reply arrives.
     */
    public void updateView() {
        setMyLeadView();
    }

    /**
     * Reads the stored lead id, requests the lead from the server and
     * keeps the id in the LevelData preferences.
     */
    public void setMyLeadView() {
        // get the myleads summary id.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        // Falls back to an empty string when no id was saved; the request below is still sent in
        // that case.
        leadId = sharedPreferences.getString("leadid", "");
        // Starts as FIR, the value under which editLeadFlowMethod does no follow-up work; each
        // button overwrites it before it starts a save.
        levelName = "FIR";

        if (leadId != null) {
            // The reply arrives later in onTaskCompleted's lead branch, which rebuilds the form
            // and attaches the listeners; until then this class has attached no button listeners.
            ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
        }


        // Mirrors the id into LevelData, the file that checkAndUploadFiles, save and
        // createJsonObject use as the form's store.
        SharedPreferences Level = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor5 = Level.edit();
        editor5.putString("id", leadId);
        editor5.commit();
        // Seeds documentPojos from the upload-media fields. The list is appended to, not replaced,
        // so a second call without clearing adds each field again.
        getListOfDocumentsFromPrefs();


    }

    /**
     * Adds one DocumentPojo per upload-media field, taking the label name as type name and the
     * label id as type id. It never clears documentPojos, so callers that need a fresh queue, such
     * as checkAndUploadFiles, clear it first; the local listOfDocuments takes no part.
     */
    private void getListOfDocumentsFromPrefs() {

        try {
            List<CustomField> listOfCustomField = null;
            // Static list filled by the helper; while it is still null, size() throws, the catch
            // prints the trace and documentPojos keeps its previous contents.
            listOfCustomField = UmeedLevelSeparateHelper.customFieldUploadMedia;
            List<DocumentPojo> listOfDocuments = new ArrayList<>();


            for (int i = 0; i < listOfCustomField.size(); i++) {
                DocumentPojo doc = new DocumentPojo();
                doc.setProfileIdentificationTypeName(listOfCustomField.get(i).getLabelName());
                doc.setProfileIdentificationTypeId(listOfCustomField.get(i).getLabelId());
                documentPojos.add(doc);
            }


        } catch (Exception e) {

            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

    }

    private void setDataToViews() {
        // LevelData is opened before parsing so every value put below lands in the same file that
        // DataInitializerHelper reads back into the views.
        SharedPreferences preferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor myedit = preferences.edit();

        JSONObject jsonObject = null;

        try {
            // levelData holds the lead reply text copied into the field by getDynamicViewsList.
            jsonObject = new JSONObject(levelData);
        } catch (JSONException e) {
            Log.e(TAG, "Error while convert JSON to Object", e);
        }

        try {
            // productName, mobileno and subProductName are read with getString, so a missing key
            // throws and skips every put after it in this block. email uses optString and yields
            // an empty string when absent, so it cannot stop the block.
            String productName = jsonObject.getString("productName");
            String mobileNumber = jsonObject.getString("mobileno");
            myedit.putString("mobileNumber", mobileNumber);
            String emailID = jsonObject.optString("email");
            myedit.putString("emailID", emailID);
            subProductId = jsonObject.getString("subProductName");


            myedit.putString("productName", productName);
            myedit.putString("subProductName", subProductId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The level-2 field list and the parsed lead go to SaveDataHelper only when parsing
        // succeeded.
        if (jsonObject != null)
            SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel2,
                    jsonObject, context, TAG);


        // Commit comes before the views are filled, because DataInitializerHelper is given these
        // preferences and uncommitted edits are not visible to readers.
        myedit.commit();
        DataInitializerHelper.setDataToView(preferences, TAG, context, parentLayout,
                dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null, "myleads");

        // Runs last because it inspects the just-filled form and applicationStatus to decide the
        // FIR band and button states.
        GetFirScore();
    }


    /**
     * Copies the lead values from the lead JSON into the LevelData
     * preferences and shows them in the generated views.
     */
    private void setDataTo_Views() {
        SharedPreferences preferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor myedit = preferences.edit();

        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject(levelData);
        } catch (JSONException e) {
            Log.e(TAG, "Error while convert JSON to Object", e);
        }

        try {
            // Same reads as in setDataToViews, except that email also uses getString here, so a
            // lead without an email stops before the subproduct name is read or stored.
            String productName = jsonObject.getString("productName");
            String mobileNumber = jsonObject.getString("mobileno");
            myedit.putString("mobileNumber", mobileNumber);
            String emailID = jsonObject.getString("email");
            myedit.putString("emailID", emailID);
            subProductId = jsonObject.getString("subProductName");


            myedit.putString("productName", productName);
            myedit.putString("subProductName", subProductId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {

            // getString throws when FIRScore is absent, so the whole banding step is skipped and
            // the FIR views keep their current visibility.
            String FIRScor = jsonObject.getString("FIRScore");

            if (FIRScor != null || !FIRScor.equalsIgnoreCase("")) {


                try {
                    // A non-numeric score throws here and the catch hides both FIR views; a parsed
                    // score goes through the bands below.
                    float score = Float.parseFloat(FIRScor);
                    // The server score picks the colour band. Below 1.75 (for example 1.2) is red
                    // and locks submit. From 1.75 up to 2.5 (for example 2.0) is amber. From 2.5 up
                    // (for example 3.1) is green. Amber and green both unlock submit.
                    if (score >= 0 && score < 1.75) {


                        firReport.setVisibility(View.VISIBLE);
                        firResultTextView.setVisibility(View.VISIBLE);

                        firReport.setBackgroundColor(Color.RED);

                        generateFIRButton.setVisibility(View.GONE);
                        // Inserted at index 0 so the submit and field-verification checks see this
                        // score before any older one.
                        firstatus.add(0, true);
                        firsavedValue.add(0, score);

                        submitButton.setEnabled(false);
                        submitButton.setClickable(false);
                        submitButton.setAlpha(0.5f);

                    } else if (score >= 1.75 && score < 2.5) {
                        firReport.setVisibility(View.VISIBLE);
                        firResultTextView.setVisibility(View.VISIBLE);

                        generateFIRButton.setVisibility(View.GONE);
                        firReport.setBackgroundColor(ContextCompat.getColor(activity, R.color.fir_amber_color));
                        firstatus.add(0, true);
                        firsavedValue.add(0, score);
                        submitButton.setEnabled(true);
                        submitButton.setClickable(true);
                        submitButton.setAlpha(1.0f);

                    } else if (score >= 2.5) {
                        firReport.setVisibility(View.VISIBLE);
                        firResultTextView.setVisibility(View.VISIBLE);

                        generateFIRButton.setVisibility(View.GONE);

                        firReport.setBackgroundColor(Color.GREEN);

                        firstatus.add(0, true);
                        firsavedValue.add(0, score);

                        generateFIRButton.setVisibility(View.GONE);
                        submitButton.setEnabled(true);
                        submitButton.setClickable(true);
                        submitButton.setAlpha(1.0f);
                    }
                    // Runs even when no band matched, for example a negative score, in which case
                    // the submit button keeps its earlier state.
                    ButtonState.checkButtonState(activity, submitButton);
                } catch (Exception e) {
                    e.printStackTrace();
                    firReport.setVisibility(View.GONE);
                    firResultTextView.setVisibility(View.GONE);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Sits outside the FIR try, so the custom-field copy happens even when FIRScore is missing
        // or malformed.
        if (jsonObject != null)
            SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel2,
                    jsonObject, context, TAG);

        try {
            // Every read in this block except xFVCodeHome uses getString, so the first absent key
            // throws and the catch at the end skips all later keys. For example, a lead without
            // yIncomeType stores age, earning members and dependants but nothing from incomeType
            // onward.
            String borrowersAge = jsonObject.getString("yBorrowerAge");
            myedit.putString("ageOfBorrowers", borrowersAge);
            String noOfEarningFamilyMembers = jsonObject.getString("yEarningFamilyMemberCount");
            myedit.putString("noOfEarningFamilyMembers", noOfEarningFamilyMembers);
            String noOfDependents = jsonObject.getString("yDependentCount");
            myedit.putString("noOfDependants", noOfDependents);
            String incomeType = jsonObject.getString("yIncomeType");
            myedit.putString("incomeType", incomeType);
            String monthlyFamilyIncome = jsonObject.getString("yMonthlyFamilyIncome");
            myedit.putString("monthlyFamilyIncome", monthlyFamilyIncome);
            String anyLoanRunning = jsonObject.getString("yRunningLoan");
            myedit.putString("anyLoanRunning", anyLoanRunning);
            String bussinessPlace = jsonObject.getString("yBusinessPlace");
            myedit.putString("placeOfBusiness", bussinessPlace);
            String experinceInBussiness = jsonObject.getString("yBusinessExperience");
            // The server's three-line form of this option is stored in its two-part form;
            // getFirJson turns the spinner value back into the three-line form before sending.
            if (experinceInBussiness.equalsIgnoreCase("Self Employed\r\n-\r\n3-5 years")) {
                experinceInBussiness = "Self Employed\r\n- 3-5 years";
            }
            myedit.putString("experienceInBusiness(stability)", experinceInBussiness);
            String anyOtherSourceOfIncome = jsonObject.getString("yOtherIncomeSource");
            myedit.putString("anyOtherSourceOfIncomeOtherThanBusiness", anyOtherSourceOfIncome);
            String propertyUsage = jsonObject.getString("yPropertyUsage");
            myedit.putString("propertyUsage", propertyUsage);
            String seasonalBussiness = jsonObject.getString("ySeasonalBusiness");
            myedit.putString("isThisASeasonalBusiness", seasonalBussiness);
            String familyMemberCount = jsonObject.getString("yFamilyMemberCount");
            myedit.putString("noOfMembersInTheFamilydup", familyMemberCount);

            String gender = null;
            if (jsonObject.getString("xGender") != null) {
                gender = jsonObject.getString("xGender");
                myedit.putString("gender", gender);
            } else {
                gender = "";
                myedit.putString("gender", gender);
            }

            String visitType = null;
            // optString returns an empty string for a missing key instead of throwing, so this
            // read cannot end the block early.
            if (jsonObject.optString("xFVCodeHome") != null) {
                visitType = jsonObject.optString("xFVCodeHome");
            } else {
                visitType = "";
            }
            myedit.putString("fVCodeHome", visitType);

            String fVMailWork = null;
            if (jsonObject.getString("xFVMailWork") != null) {
                fVMailWork = jsonObject.getString("xFVMailWork");
            } else {
                fVMailWork = "";
            }
            myedit.putString("fVMailWork", fVMailWork);


            // Pattern used by most fields below: the literal text null becomes an empty string,
            // any other value is stored exactly as read.
            String cRMID = null;
            if (jsonObject.getString("xCRMID") != null && jsonObject.getString("xCRMID").equalsIgnoreCase("null")) {
                cRMID = "";
            } else {
                cRMID = jsonObject.getString("xCRMID");
            }
            myedit.putString("cRMID", cRMID);

            String fVMailHomeAddress = null;
            if (jsonObject.getString("xFVMailHomeAddress") != null && jsonObject.getString("xFVMailHomeAddress").equalsIgnoreCase("null")) {
                fVMailHomeAddress = "";
            } else {
                fVMailHomeAddress = jsonObject.getString("xFVMailHomeAddress");
            }
            myedit.putString("fVMailHomeAddress", fVMailHomeAddress);

            String customerName = null;
            if (jsonObject.getString("applicant'sName") != null && jsonObject.getString("applicant'sName").equalsIgnoreCase("")) {
                customerName = "";
            } else {
                customerName = jsonObject.getString("applicant'sName");
            }
            myedit.putString("customerName", customerName);


            String newLoanAmountRequiredinVND = null;
            if (jsonObject.getString("xNewLoanAmountRequired") != null && jsonObject.getString("xNewLoanAmountRequired").equalsIgnoreCase("null")) {
                newLoanAmountRequiredinVND = "";
            } else {
                newLoanAmountRequiredinVND = jsonObject.getString("xNewLoanAmountRequired");
            }
            myedit.putString("newLoanAmountRequired(inVND)", newLoanAmountRequiredinVND);


            String employersAddress = null;
            if (jsonObject.getString("xEmployerAddress") != null && jsonObject.getString("xEmployerAddress").equalsIgnoreCase("null")) {
                employersAddress = "";
            } else {
                employersAddress = jsonObject.getString("xEmployerAddress");
            }
            myedit.putString("employer'sAddress", employersAddress);

            String fieldVerificationType = null;
            if (jsonObject.getString("yFieldVerificationType") != null && jsonObject.getString("yFieldVerificationType").equalsIgnoreCase("null")) {
                fieldVerificationType = "";
            } else {
                fieldVerificationType = jsonObject.getString("yFieldVerificationType");
            }
            myedit.putString("fieldVerificationType", fieldVerificationType);


            String applicationNumber = null;
            if (jsonObject.getString("ApplicationNumber") != null && jsonObject.getString("ApplicationNumber").equalsIgnoreCase("null")) {
                applicationNumber = "";
            } else {
                applicationNumber = jsonObject.getString("ApplicationNumber");
            }
            myedit.putString("applicationNumber", applicationNumber);

            String visitTypeOf = null;
            if (jsonObject.getString("visitType") != null && jsonObject.getString("visitType").equalsIgnoreCase("null")) {
                visitTypeOf = "";
            } else {
                visitTypeOf = jsonObject.getString("visitType");
            }
            myedit.putString("visitType", visitTypeOf);

            String proofObtained = null;
            if (jsonObject.getString("proofObtained") != null && jsonObject.getString("proofObtained").equalsIgnoreCase("null")) {
                proofObtained = "";
            } else {
                proofObtained = jsonObject.getString("proofObtained");
            }
            myedit.putString("proofObtained", proofObtained);


            String documentsObtainedVerified = null;
            if (jsonObject.getString("documentsObtained&Verified") != null && jsonObject.getString("documentsObtained&Verified").equalsIgnoreCase("null")) {
                documentsObtainedVerified = "";
            } else {
                documentsObtainedVerified = jsonObject.getString("documentsObtained&Verified");
            }
            myedit.putString("documentsObtained&Verified", documentsObtainedVerified);

            String observationEaseOfLocatingAddress = null;
            if (jsonObject.getString("observation:EaseOfLocatingAddress") != null && jsonObject.getString("observation:EaseOfLocatingAddress").equalsIgnoreCase("null")) {
                observationEaseOfLocatingAddress = "";
            } else {
                observationEaseOfLocatingAddress = jsonObject.getString("observation:EaseOfLocatingAddress");
            }
            myedit.putString("observation:EaseOfLocatingAddress", observationEaseOfLocatingAddress);


            String pegaApplicationID = null;
            if (jsonObject.getString("xPegaApplicationId") != null && jsonObject.getString("xPegaApplicationId").equalsIgnoreCase("null")) {
                pegaApplicationID = "";
            } else {
                pegaApplicationID = jsonObject.getString("xPegaApplicationId");
            }
            myedit.putString("pegaApplicationID", pegaApplicationID);


            String campaignName = null;
            if (jsonObject.getString("xFECreditCampaignName") != null && jsonObject.getString("xFECreditCampaignName").equalsIgnoreCase("null")) {
                campaignName = "";
            } else {
                campaignName = jsonObject.getString("xFECreditCampaignName");
            }
            myedit.putString("campaignName", campaignName);


            String vtigerStatus = null;
            if (jsonObject.getString("xVtigerStatus") != null && jsonObject.getString("xVtigerStatus").equalsIgnoreCase("null")) {
                vtigerStatus = "";
            } else {
                vtigerStatus = jsonObject.getString("xVtigerStatus");
            }
            myedit.putString("vtigerStatus", vtigerStatus);

            String meetingDate = null;
            if (jsonObject.getString("yMeetingDate") != null && jsonObject.getString("yMeetingDate").equalsIgnoreCase("null")) {
                meetingDate = "";
            } else {
                meetingDate = jsonObject.getString("yMeetingDate");
            }
            myedit.putString("meetingDate", meetingDate);

            String meetingTime = null;
            if (jsonObject.getString("yMeetingTime") != null && jsonObject.getString("yMeetingTime").equalsIgnoreCase("null")) {
                meetingTime = "";
            } else {
                meetingTime = jsonObject.getString("yMeetingTime");
            }
            myedit.putString("meetingTime", meetingTime);


            String remarksTSA = null;
            if (jsonObject.getString("xRemarksTSA") != null && jsonObject.getString("xRemarksTSA").equalsIgnoreCase("null")) {
                remarksTSA = "";
            } else {
                remarksTSA = jsonObject.getString("xRemarksTSA");
            }
            myedit.putString("remarksTSA", remarksTSA);


            String id = null;
            if (jsonObject.getString("xIDNumber") != null && jsonObject.getString("xIDNumber").equalsIgnoreCase("null")) {
                id = "";
            } else {
                id = jsonObject.getString("xIDNumber");
            }
            myedit.putString("iD#", id);

            String city = null;
            if (jsonObject.getString("xCity") != null && jsonObject.getString("xCity").equalsIgnoreCase("null")) {
                city = "";
            } else {
                city = jsonObject.getString("xCity");
            }
            myedit.putString("city", city);

            String address = null;
            if (jsonObject.getString("xAddress") != null && jsonObject.getString("xAddress").equalsIgnoreCase("null")) {
                address = "";
            } else {
                address = jsonObject.getString("xAddress");
            }

            myedit.putString("address", address);

            //employer's name

            String employerName = null;
            if (jsonObject.getString("xEmployerName") != null && jsonObject.getString("xEmployerName").equalsIgnoreCase("null")) {
                employerName = "";
            } else {
                employerName = jsonObject.getString("xEmployerName");
            }
            myedit.putString("employer'sName", employerName);

            //employer's name

            String employerAddress = null;
            if (jsonObject.getString("xEmployerName") != null && jsonObject.getString("xEmployerName").equalsIgnoreCase("null")) {
                employerAddress = "";
            } else {
                employerAddress = jsonObject.getString("xEmployerName");
            }
            myedit.putString("employer'sName", employerAddress);


            String monthlyIncome = null;
            if (jsonObject.getString("xMonthlyIncome") != null && jsonObject.getString("xMonthlyIncome").equalsIgnoreCase("null")) {
                monthlyIncome = "";
            } else {
                monthlyIncome = jsonObject.getString("xMonthlyIncome");
            }
            myedit.putString("monthlyIncome(inVND)", monthlyIncome);


            String expensesPerMonth = null;
            if (jsonObject.getString("xExpensesPerMonth") != null && jsonObject.getString("xExpensesPerMonth").equalsIgnoreCase("null")) {
                expensesPerMonth = "";
            } else {
                expensesPerMonth = jsonObject.getString("xExpensesPerMonth");
            }
            myedit.putString("expenses:PerMonth(inVND)", expensesPerMonth);

            String monthlyFamilyIncomeinVND = null;
            if (jsonObject.getString("xTotalFamilyIncome") != null && jsonObject.getString("xTotalFamilyIncome").equalsIgnoreCase("null")) {
                monthlyFamilyIncomeinVND = "";
            } else {
                monthlyFamilyIncomeinVND = jsonObject.getString("xTotalFamilyIncome");
            }
            myedit.putString("monthlyFamilyIncome", monthlyFamilyIncomeinVND);


            String dsaCode = null;
            if (jsonObject.getString("xDSACode") != null && jsonObject.getString("xDSACode").equalsIgnoreCase("null")) {
                dsaCode = "";
            } else {
                dsaCode = jsonObject.getString("xDSACode");
            }
            myedit.putString("dSACode", dsaCode);


            String dsaIncharge = null;
            if (jsonObject.getString("xDSAINCharge") != null && jsonObject.getString("xDSAINCharge").equalsIgnoreCase("null")) {
                dsaIncharge = "";
            } else {
                dsaIncharge = jsonObject.getString("xDSAINCharge");
            }
            myedit.putString("dSAIncharge", dsaIncharge);


            String leadSource = null;
            if (jsonObject.getString("xLeadSource") != null && jsonObject.getString("xLeadSource").equalsIgnoreCase("null")) {
                leadSource = "";
            } else {
                leadSource = jsonObject.getString("xLeadSource");
            }
            myedit.putString("leadSource", leadSource);


            String remeetingDate = null;
            if (jsonObject.getString("xRemeetingDate") != null && jsonObject.getString("xRemeetingDate").equalsIgnoreCase("null")) {
                remeetingDate = "";
            } else {
                remeetingDate = jsonObject.getString("xRemeetingDate");
            }
            myedit.putString("remeetingDate", remeetingDate);


            String remeetingTime = null;
            if (jsonObject.getString("xRemeetingTime") != null && jsonObject.getString("xRemeetingTime").equalsIgnoreCase("null")) {
                remeetingTime = "";
            } else {
                remeetingTime = jsonObject.getString("xRemeetingTime");
            }
            myedit.putString("remeetingTime", remeetingTime);

            String newLoanAmountrequiredinVND = null;
            if (jsonObject.getString("xNewLoanAmountRequired") != null && jsonObject.getString("xNewLoanAmountRequired").equalsIgnoreCase("null")) {
                newLoanAmountrequiredinVND = "";
            } else {
                newLoanAmountrequiredinVND = jsonObject.getString("xNewLoanAmountRequired");
            }
            myedit.putString("newLoanAmountRequired(inVND)", newLoanAmountrequiredinVND);


            String officeAddressPhoneNo = null;
            if (jsonObject.getString("xOfficeAddressPhoneNo") != null && jsonObject.getString("xOfficeAddressPhoneNo").equalsIgnoreCase("null")) {
                officeAddressPhoneNo = "";
            } else {
                officeAddressPhoneNo = jsonObject.getString("xOfficeAddressPhoneNo");
            }
            myedit.putString("officeAddressPhoneNo.", officeAddressPhoneNo);


            String fVCodeWork = null;
            if (jsonObject.getString("xFVCodeWork") != null && jsonObject.getString("xFVCodeWork").equalsIgnoreCase("null")) {
                fVCodeWork = "";
            } else {
                fVCodeWork = jsonObject.getString("xFVCodeWork");
            }
            myedit.putString("fVCodeWork", fVCodeWork);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Commits whatever was put before any exception, so fields read before a missing key still
        // reach the views.
        myedit.commit();
        DataInitializerHelper.setDataToView(preferences, TAG, context, parentLayout,
                dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null, "myleads");
    }


    private void assignIdsToViews(View view) {
        // Must be set before setMyLeadView runs, since every server call in this class passes it
        // as the object whose onTaskCompleted receives the reply.
        currentFragmentContext = this;
        LinearLayout myToggleLinearLayout = (LinearLayout) view.findViewById(R.id.levelIndicaterTab);
        myToggleLinearLayout.setBackground(getResources().getDrawable(R.drawable.level2_tab));

        myBankLogo = (ImageView) view.findViewById(R.id.mybanklogo);
        logOut = (ToggleButton) view.findViewById(R.id.issuereceiptlogout);
        backButton = (Button) view.findViewById(R.id.backbutton);
        saveButton = (Button) view.findViewById(R.id.savebtn);
        dashBoardButton = (Button) view.findViewById(R.id.homebutton);
        resetButton = (Button) view.findViewById(R.id.resetbtn);
        forwardButton = (Button) view.findViewById(R.id.nextbtn);
        leadSummaryButton = (Button) view.findViewById(R.id.leadSummaryBtn);

        levelOneButton = (Button) view.findViewById(R.id.level1Btn);
        levelTwoButton = (Button) view.findViewById(R.id.level2Btn);
        // This fragment's own level button is hidden, leaving only the buttons for the other
        // levels.
        levelTwoButton.setVisibility(View.GONE);

        levelThreeButton = (Button) view.findViewById(R.id.level3Btn);
        previewDocumentsButton = (Button) view.findViewById(R.id.previewDocumentsBtn);
        parentLayout = (LinearLayout) view.findViewById(R.id.levelLayout);

        updateActionButton = (Button) view.findViewById(R.id.updateActionBtn);
        uploadDocsButton = (Button) view.findViewById(R.id.uploadDocsBtn);
        headdingLayout = (LinearLayout) view.findViewById(R.id.headdingLayout);
        headdingLayout.setVisibility(View.GONE);


        // Forward, reset and save are dimmed here and get no listeners in setActionToViews.
        forwardButton.setAlpha(0.6f);
        resetButton.setAlpha(0.6f);
        saveButton.setAlpha(0.6f);

        // The helper keeps a static reference to this layout, so the helper's own view work
        // targets this fragment's form; it is emptied here before the lead arrives.
        UmeedLevelSeparateHelper.parentLayout = parentLayout;
        UmeedLevelSeparateHelper.parentLayout.removeAllViewsInLayout();

        uploadDocsButton.setVisibility(View.GONE);
        generateFIRButton = (CustomButton) view.findViewById(R.id.generateFIRButton);
        firResultTextView = (CustomTextView) view.findViewById(R.id.firresultdisplayText);
        firReport = (ImageView) view.findViewById(R.id.firReport);

        submitButton = (Button) view.findViewById(R.id.submitBtn);
        // Submit starts locked; only an amber or green FIR band unlocks it.
        submitButton.setEnabled(false);
        submitButton.setClickable(false);
        submitButton.setAlpha(0.5f);
        ButtonState.checkButtonState(activity, submitButton);

        trailHistoryButton = (Button) view.findViewById(R.id.trailHistoryButton);
        workflowHistoryButton = (Button) view.findViewById(R.id.workFlowHistoryId);
        UpdateTrailButton = (Button) view.findViewById(R.id.updateTrailBtn);
        updateappstatusButton = (Button) view.findViewById(R.id.updateapplicationStatus);
        updatedocumentStatusButton = (Button) view.findViewById(R.id.updatedocumentStatus);

        fieldVerificationButton = (Button) view.findViewById(R.id.fieldVerification);
        fieldVerificationButton.setVisibility(View.GONE);

        updateappstatusButton.setEnabled(false);
        updatedocumentStatusButton.setEnabled(false);

        ButtonState.checkButtonState(activity, updateappstatusButton);
        ButtonState.checkButtonState(activity, updatedocumentStatusButton);


        // Only the first responsibility entry's role is checked; for BankToBackEndInternalFOS the
        // button is disabled, any other role enables it. A profile with no entries throws here,
        // during view creation.
        if (!HomeFragment.profileDetails.getResponsibilityInfos().get(0).getRole().equalsIgnoreCase("BankToBackEndInternalFOS")) {
            fieldVerificationButton.setEnabled(true);
        } else {
            fieldVerificationButton.setEnabled(false);
        }

        ButtonState.checkButtonState(activity, fieldVerificationButton);
        workflowHistoryButton.setEnabled(false);
        ButtonState.checkButtonState(activity, workflowHistoryButton);

        footerTV = (CustomTextView) view.findViewById(R.id.footerTV);
        AppUtils.setDateandTime(footerTV, activity);

        // Submit is hidden from the start, and GetFirScore hides it again when it offers the FIR
        // button.
        submitButton.setVisibility(View.GONE);


    }

    /**
     * Reads the stored lead summary data and builds the dynamic views.
     */
    private void getDynamicViewsList() {
        try {
            SharedPreferences sharedPrefsForMyLead = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
            // levelData must be filled here because setDataToViews, reached through
            // creatingViewsInLayout, parses this text.
            levelData = sharedPrefsForMyLead.getString("myleadsummarydata", "");
            Gson gson = new Gson();
            saveData(levelData);

            // The parsed summary is not kept; a Gson failure is only logged.
            MyLeadSummary myLeadsSummary = gson.fromJson(levelData, MyLeadSummary.class);

            String levelDataForLevel2 = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE).getString(LEVEL_ID, "");
        } catch (Exception e) {
            Log.e(TAG, "Error while convert JSON to Object", e);
        }
        // Outside the try, so the form is still built when the summary JSON cannot be parsed.
        creatingViewsInLayout();
    }

    /**
     * creating the views using LinearLayout and set their properties
     * also create more modular widgets like radio button(with groups for
     * binding) and spinner.
     */
    private void creatingViewsInLayout() {
        SharedPreferences sharedPresForLevel2 = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE);
        String myJSONForLevel2 = sharedPresForLevel2.getString(LEVEL_ID, "");

        parentLayout.removeAllViewsInLayout();
        // The three lists come from the same helper's level-2 set, so the generated views, their
        // labels and their field definitions stay in step when passed together to the creators,
        // validators and savers.
        dynamicTextViewList = UmeedLevelSeparateHelper.textViewListLevel2;
        dynamicViewList = UmeedLevelSeparateHelper.viewsListLevel2;
        dynamicCustFieldList2 = UmeedLevelSeparateHelper.customFieldLevel2;

        // The helper's counter is reset and given the current activity before creatingDynamicViews
        // runs, so each rebuild starts from the same state.
        UmeedLevelSeparateHelper.count = 0;
        UmeedLevelSeparateHelper.updateContext(activity);

        DynamicViewHelper.creatingDynamicViews(TAG, context,
                parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2);

        // Filling runs right after creation so the values land in the new views, not in the ones
        // removed above.
        setDataToViews();
    }

    /**
     * adding action to its respective view
     */
    private void setActionToViews() {


        // Listeners are attached after each lead reply; setOnClickListener replaces any earlier
        // listener on a view, so repeated reloads do not stack handlers.
        trailHistoryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Trail history, update trail, application status and document status all take the
                // validated save path. Their names are acted on in the UPDATE_LEAD reply branch,
                // since editLeadFlowMethod has no case for them.
                levelName = "trailhistory";
                checkAndUploadFiles();
            }
        });

        workflowHistoryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Workflow history opens directly, with no validation or save.
                Intent workflowHistoryIntent = new Intent(activity, WorkFLowHistoryActivity.class);
                startActivity(workflowHistoryIntent);

            }
        });

        UpdateTrailButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                levelName = "updatetrail";
                checkAndUploadFiles();

            }
        });


        updateappstatusButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                levelName = "updateappstatus";
                checkAndUploadFiles();
            }
        });

        updatedocumentStatusButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                levelName = "updatedocstatus";
                checkAndUploadFiles();

            }
        });

        myBankLogo.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    // Returning true on ACTION_DOWN claims the gesture, which is what lets the
                    // matching ACTION_UP reach this listener.
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1f);
                        // The outside page opens only when a connection is reported; otherwise an
                        // alert is shown and nothing else happens.
                        if (CommonHelper.isOnline(activity)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
                            startActivity(intent);
                        } else {
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                                    TAG, "Need internet connection to complete this action.");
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
                // confirmation box
                confirmationAlertBox();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        leadSummaryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Lead summary and level 1 skip validation and document upload and send the
                // current form data at once.
                levelName = "leadSummary";
                createJsonObject();
                callToServerForOtp();
            }
        });

        levelOneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                levelName = "level1";
                createJsonObject();
                callToServerForOtp();

            }
        });


        levelThreeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Level 3 goes through validation and the upload queue before the edit request is
                // sent.
                levelName = "level3";
                checkAndUploadFiles();
            }
        });


        submitButton.setOnClickListener(new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                try {
                                                    // With more than one dynamic view and the FIR button
                                                    // still visible, the latest stored value must exceed
                                                    // 1.75: a stored 1.75 or a spinner position of 1 is
                                                    // refused, while 2 passes. With the FIR button
                                                    // hidden, or a form of one view or fewer, submit
                                                    // saves straight away toward home.
                                                    if (dynamicViewList.size() > 1) {
                                                        if (generateFIRButton.getVisibility() == View.VISIBLE) {
                                                            // On an empty score history get(0) throws and the
                                                            // empty catch below ignores the tap.
                                                            if (firsavedValue != null && firsavedValue.get(0) > 1.75) {
                                                                levelName = "home";
                                                                checkAndUploadFiles();
                                                            } else {
                                                                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                                                                        TAG, "FIR score is required or score is less");
                                                            }

                                                        } else {
                                                            levelName = "home";
                                                            checkAndUploadFiles();
                                                        }
                                                    } else {
                                                        levelName = "home";
                                                        checkAndUploadFiles();
                                                    }
                                                } catch (Exception e) {

                                                }

                                            }
                                        }

        );


        fieldVerificationButton.setOnClickListener(new View.OnClickListener()

                                                   {

                                                       @Override
                                                       public void onClick(View v) {

                                                           try {
                                                               // Same threshold as submit. An empty history makes
                                                               // get(0) throw, and the catch shows the same alert
                                                               // as a low score.
                                                               if (firsavedValue != null && firsavedValue.get(0) > 1.75) {
                                                                   levelName = "level3";
                                                                   checkAndUploadFiles();
                                                               } else {
                                                                   CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                                                                           TAG, "FIR score is required or score is less");
                                                               }
                                                           } catch (Exception e) {
                                                               CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                                                                       TAG, "FIR score is required or score is less");
                                                           }

                                                       }
                                                   }

        );


        updateActionButton.setOnClickListener(new View.OnClickListener()

                                              {
                                                  @Override
                                                  public void onClick(View v) {
                                                      // Opens the update action screen directly, with no
                                                      // save.
                                                      Intent objAction = new Intent(context, MyLeadUpdateActionActivity.class);
                                                      startActivity(objAction);
                                                  }
                                              }

        );

        generateFIRButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        generateFIRButton.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:
                        generateFIRButton.setAlpha(1f);

                        if (CommonHelper.isOnline(context)) {
                            // Both validators must pass before the confirmation dialog appears; an
                            // offline tap only restores the button's alpha.
                            if (DataValidateHelper.validateRequiredFieldsFIR(TAG, context, parentLayout,
                                    dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, getActivity().getLayoutInflater()) && DataValidateHelper.validateData(false, TAG, context, parentLayout,
                                    dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, getActivity().getLayoutInflater())) {


                                levelName = "FIR";
                                displayDialog();
                            }
                        }
                        return true;
                }
                return false;
            }
        });

        previewDocumentsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Form values go to the L2 file here, whereas checkAndUploadFiles and save use
                // LevelData.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("L2", Context.MODE_PRIVATE);
                SaveDataHelper.save(sharedPreferences, TAG, context, parentLayout, dynamicTextViewList,
                        dynamicViewList, dynamicCustFieldList2, null, null, null);

                if (CommonHelper.isOnline(context)) {
                    // Value 1 makes the preview reply open the preview screen.
                    gotoActivity = 1;
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("LeadId", leadId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The reply lands in the GET_PREVIEW_DOC branch of onTaskCompleted.
                    ServerAPIWrapper.getPreviewDoc(context, jsonObject.toString(), currentFragmentContext);
                } else {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                            TAG, "Need internet connection to complete this action.");
                }
            }
        });

        uploadDocsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                SharedPreferences sharedPreferences = activity.getSharedPreferences("L2", Context.MODE_PRIVATE);
                SaveDataHelper.save(sharedPreferences, TAG, context, parentLayout, dynamicTextViewList,
                        dynamicViewList, dynamicCustFieldList2, null, null, null);

                if (CommonHelper.isOnline(context)) {
                    // Sets the same value as the preview button, so this reply also opens the
                    // preview screen.
                    gotoActivity = 1;
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("LeadId", leadId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ServerAPIWrapper.getPreviewDoc(context, jsonObject.toString(), currentFragmentContext);
                } else {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                            TAG, "Need internet connection to complete this action.");
                }


            }
        });
    }

    protected void callToServerForOtp() {
        JSONObject getOtpJobject = null;
        // This is the jsonObject field itself, not a copy, so the id put below becomes part of the
        // body createJsonObject built and of what the UPDATE_LEAD branch later stores.
        getOtpJobject=jsonObject;

        if (leadId != null) {
            try {
                getOtpJobject.put("id", leadId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        SharedPreferences sharedPrefsForMyLead = activity.getSharedPreferences("myLeadLevelData", Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = sharedPrefsForMyLead.edit();
        // The outgoing body is kept in myLeadLevelData under myLeadLevelJson before it is sent.
        edit.putString("myLeadLevelJson", getOtpJobject.toString());
        edit.commit();

        // The reply arrives in the EDIT_LEAD_UMEED branch, which hands it to editLeadFlowMethod.
        ServerAPIWrapper.editLeadUmeed(context, getOtpJobject.toString(), currentFragmentContext);
    }

    /**
     * Handles the server response of each api call made from this fragment.
     */
    @Override
    public void onTaskCompleted(String url, String response, int errorCode) {
        /* 401 Error Handling method call to app logout*/
        if (errorCode == 401) {

            // Checked before any URL match, so a 401 from any request logs the user out and no
            // other branch runs.
            HomeFragment.logout401error(activity);
            return;

        }
        // Branches are tested in order and the first whose constant appears in the URL wins; only
        // UPLOAD_DOCUMENT needs an exact match.
        if (url.contains(E2EConstants.GET_PREVIEW_DOC)) {
            if (errorCode == 0) {
                // Error code 0 is shown to the user as a connection failure.
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                        TAG, errorCode + "Couldn't establish internet connection.");
            } else if ((errorCode == 200) || (errorCode == 201)) {
                SharedPreferences sharedPreferences = activity.
                        getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // The whole reply is stored in ListOfDocuments before any screen is started.
                edit.putString("listOfDocuments", response);
                edit.commit();
                Gson gson = new Gson();

                // 1 opens the preview screen and 2 the newer upload screen; any other value only
                // stores the list.
                if (gotoActivity == 1) {
                    Intent intent = new Intent(activity, PreviewDocumentActivity.class);
                    E2EHelper.LEVEL_INDICATOR = 5;
                    startActivity(intent);
                } else if (gotoActivity == 2) {
                    Intent intent = new Intent(activity, MyLeadsUploadDocsActivityNew.class);
                    E2EHelper.LEVEL_INDICATOR = 5;
                    intent.putExtra("LEVEL", 5);
                    startActivity(intent);
                }

            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                        TAG, errorCode + " Unknown Error. Contact Administrator. ");
            }
        } else if (url.contains(E2EConstants.GET_CUSTOM_FIELD)) {

            if (errorCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                        TAG, errorCode + "Couldn't establish internet connection.");
            } else if ((errorCode == 200) || (errorCode == 201)) {
                SharedPreferences sharedPrefsForMyLead = activity.getSharedPreferences("L2", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPrefsForMyLead.edit();

                if (response != null) {
                    // A null body still commits, leaving the previous L2 value, and the form is
                    // rebuilt in either case.
                    edit.putString("L2", response);

                }

                edit.commit();
                creatingViewsInLayout();

            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                        TAG, errorCode + " Unknown Error. Contact Administrator. ");
            }
        } else if (url.contains(E2EConstants.UPDATE_LEAD)) {
            if (errorCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                        TAG, errorCode + "Couldn't establish internet connection.");
                // The failed body is dropped so the next action rebuilds it from the form.
                jsonObject = new JSONObject();
            } else if ((errorCode == 200) || (errorCode == 201)) {
                SharedPreferences sharedPrefsForMyLead = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPrefsForMyLead.edit();
                // Stores the request body that was sent in place of the lead JSON that
                // getDataFromViewLead later reads.
                edit.putString("myleadsummarydata", jsonObject.toString());
                edit.commit();
                E2EConstants.LEVEL_INDICATOR = 2;
                // Each levelName set by the listeners maps to one destination here; home has no
                // case in this branch.
                if(levelName.equals("level1")) {
                    Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                    ((MyLeads) getActivity()).setPage(0);
                }
                        else if(levelName.equals("level3")){
                            Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                            ((MyLeads) getActivity()).setPage(2);


                        }  else if(levelName.equals("leadSummary")){
                            Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                            Intent myleadSummary = new Intent(context, MyleadsSummaryActivity.class);
                            startActivity(myleadSummary);

                        }
                        else if(levelName.equals("updatetrail")){
                            Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                            Intent updateTrailIntent = new Intent(context, UpdateTrail.class);

                            Bundle intentdata=new Bundle();
                            intentdata.putString("leadID", MyleadsSummaryActivity.myLeadID);
                            intentdata.putString("appStatus", MyleadsSummaryActivity.myAppStatus);

                            updateTrailIntent.putExtras(intentdata);
                            startActivity(updateTrailIntent);

                        }
                        else if(levelName.equals("updateappstatus")){
                            Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                            Intent updateStatusIntent = new Intent(activity, UpdateApplicationStatusActivity.class);

                            Bundle intentdata=new Bundle();
                            intentdata.putString("leadID", MyleadsSummaryActivity.myLeadID);
                            intentdata.putString("appStatus", MyleadsSummaryActivity.myAppStatus);

                            updateStatusIntent.putExtras(intentdata);
                            startActivity(updateStatusIntent);

                        }
                        else if(levelName.equals("trailhistory")){
                            Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                            Intent objTrailHistory = new Intent(activity, TrailHistoryActivity.class);
                            startActivity(objTrailHistory);

                        }

                        else if(levelName.equals("updatedocstatus")){
                            Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                            Intent updateDocIntent = new Intent(context, UpdateDocumentStatusActivity.class);
                            startActivity(updateDocIntent);

                        }
            } else if (errorCode == 400) {
                try {

                    // TreeMap orders entries by field key, and each key keeps only its first
                    // message. For modelState {'b': ['Bad B'], 'a': ['Bad A']} the alert lists Bad
                    // A before Bad B under the header line.
                    Map<String, String> errorList = new TreeMap<String, String>();
                    String msgString;
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A missing message key throws here, before modelState is read, so only
                        // the header line is shown.
                        jsonObject.getString("message");
                        JSONObject modelState = jsonObject.getJSONObject("modelState");

                        Iterator x = modelState.keys();

                        while (x.hasNext()) {
                            String key = (String) x.next();
                            try {
                                // Keys whose value is not an array are skipped by the inner catch.
                                JSONArray array = modelState.getJSONArray(key);
                                errorList.put(key, array.get(0).toString());
                            } catch (JSONException e) {
                                // ignore
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Summation of all error message
                    msgString = "One/more mandatory fields has an error\n";
                    for (String key : errorList.keySet()) {
                        msgString = msgString + "\n* " + errorList.get(key);
                    }
                    for (int i = 0; i < 2; i++) {
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                                TAG, msgString + "");
                    }
                } catch (Exception e) {
                }
            } else if (errorCode == 404) {
                jsonObject = new JSONObject();
                try {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                            TAG, "\n" +
                                    errorCode + "File/URL not found. Contact Administrator. ");
                } catch (Exception e) {
                    Log.e(TAG, "Error while convert JSON to Object", e);
                }
            } else {
                jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                        TAG, errorCode + " Unknown Error. Contact Administrator. ");
            }
        } else if (url.equals(E2EConstants.UPLOAD_DOCUMENT)) {
            // Matched with equals, unlike the other branches; the helper advances the upload
            // queue.
            uploadImageAndDocument(response, errorCode);
        } else if (url.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {
            if (errorCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                        TAG, errorCode + "Couldn't establish internet connection.");
            } else if ((errorCode == 200) || (errorCode == 201)) {
                SharedPreferences sharedPreferencesMyLead =
                        activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                Gson gson = new Gson();
                SharedPreferences.Editor edit = sharedPreferencesMyLead.edit();
                edit.putString("listOfDocuments", response);
                edit.commit();
                // The server's list replaces the queue; elements are parsed in order, and a
                // failure keeps only those already added.
                documentPojos = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        DocumentPojo documentPojo = gson.fromJson(jsonArray.get(i).toString(), DocumentPojo.class);
                        documentPojos.add(documentPojo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Here 2 opens the older upload screen, unlike the preview-doc branch, and 1 the
                // preview screen.
                if (gotoActivity == 2) {
                    Intent intent = new Intent(activity, MyleadsUploadDocsActivity.class);
                    E2EHelper.LEVEL_INDICATOR = 5;
                    intent.putExtra("LEVEL", 5);
                    startActivity(intent);
                } else if (gotoActivity == 1) {
                    Intent intent = new Intent(activity, PreviewDocumentActivity.class);
                    E2EHelper.LEVEL_INDICATOR = 5;
                    startActivity(intent);

                }
            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                        TAG, errorCode + " Unknown Error. Contact Administrator. ");
            }
        } else if (url.contains(E2EConstants.GET_LEAD_BY_ID)) {

            if (errorCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                        TAG, errorCode + "Couldn't establish internet connection.");
            } else if ((errorCode == 200) || (errorCode == 201)) {
                try {
                    // Any exception from the upload activity's static reset is ignored.
                    CommonUploadDocActivity.makeFalseAllDocBtn();
                } catch (Exception ex) {
                }

                SharedPreferences sharedPrefsForMyLead = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPrefsForMyLead.edit();
                // clear and commit run first so no key from a previous lead survives; the same
                // editor is then reused for the new values.
                edit.clear();
                edit.commit();
                edit.putString("myleadsummarydata", response);
                edit.putString("leadid", leadId);
                edit.commit();

                // The DocsCheck file is emptied for the newly loaded lead.
                SharedPreferences sharedPrefsForDocs = activity.getSharedPreferences("DocsCheck", Context.MODE_PRIVATE);
                SharedPreferences.Editor editDocs = sharedPrefsForDocs.edit();
                editDocs.clear();
                editDocs.commit();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);

                    // applicationStatus must be set here, before getDynamicViewsList, whose chain
                    // ends in GetFirScore.
                    if (jsonObject.has("ApplicationStatus")) {
                        edit.putString("ApplicationStatus", jsonObject.get("ApplicationStatus").toString());
                        applicationStatus = jsonObject.get("ApplicationStatus").toString();
                    }
                    if (jsonObject.has("LAPLeadWorkflowState")) {
                        edit.putString("LAPLeadWorkflowState", jsonObject.get("LAPLeadWorkflowState").toString());
                    }
                    if (jsonObject.has("ApplicationStatus")) {
                        edit.putString("ApplicationStatus", jsonObject.get("ApplicationStatus").toString());

                    }
                    if (jsonObject.has("productName")) {
                        edit.putString("productName", jsonObject.get("productName").toString());
                    }
                    if (jsonObject.has("subproductName")) {
                        edit.putString("subproductName", jsonObject.get("subproductName").toString());
                    }
                    edit.commit();
                } catch (JSONException e) {
                    Log.e(TAG, "Error while convert JSON to Object", e);
                }
                // Old views go first, and the listeners are attached only after the new views and
                // the list fields they use are in place.
                parentLayout.removeAllViewsInLayout();
                parentLayout.removeAllViews();
                getDynamicViewsList();
                setActionToViews();
            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                        TAG, errorCode + " Unknown Error. Contact Administrator. ");
            }

        } else if (url.contains(E2EConstants.GET_FIR_REPORT)) {
            if (errorCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                        TAG, "Couldn't establish internet connection.");
            } else if ((errorCode == 200) || (errorCode == 201)) {

                // The report views are shown before parsing, so a malformed body leaves them
                // visible with a red background.
                firReport.setVisibility(View.VISIBLE);
                firResultTextView.setVisibility(View.VISIBLE);
                try {

                    if (response != null) {
                        // Uses the same bands as setDataTo_Views; a negative value matches none
                        // and leaves submit unchanged.
                        float score = Float.parseFloat(response);
                        if (score >= 0 && score < 1.75) {

                            generateFIRButton.setVisibility(View.GONE);

                            firReport.setBackgroundColor(Color.RED);


                            firstatus.add(0, true);
                            firsavedValue.add(0, score);

                            submitButton.setEnabled(false);
                            submitButton.setClickable(false);
                            submitButton.setAlpha(0.5f);

                        } else if (score >= 1.75 && score < 2.5) {

                            generateFIRButton.setVisibility(View.GONE);

                            firReport.setBackgroundColor(ContextCompat.getColor(activity, R.color.fir_amber_color));

                            firstatus.add(0, true);
                            firsavedValue.add(0, score);
                            submitButton.setEnabled(true);
                            submitButton.setClickable(true);
                            submitButton.setAlpha(1.0f);

                        } else if (score >= 2.5) {

                            generateFIRButton.setVisibility(View.GONE);

                            firReport.setBackgroundColor(Color.GREEN);

                            firstatus.add(0, true);
                            firsavedValue.add(0, score);
                            submitButton.setEnabled(true);
                            submitButton.setClickable(true);
                            submitButton.setAlpha(1.0f);

                        }
                        ButtonState.checkButtonState(activity, submitButton);
                    }
                    // After any numeric reply the FIR button is locked, its inputs disabled and
                    // the save chain started with the current levelName; under FIR the edit reply
                    // does no follow-up work.
                    generateFIRButton.setEnabled(false);
                    ButtonState.checkButtonState(activity, generateFIRButton);
                    generateFIRButton.setClickable(false);
                    generateFIRButton.setAlpha(0.5f);
                    enableFirBtn = true;
                    setspinnerDataToView();

                    checkAndUploadFiles();
                } catch (Exception ex) {
                    firReport.setBackgroundColor(Color.RED);
                    ex.printStackTrace();
                }


            } else if (errorCode == 400) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The server's message is shown briefly; a body without one only prints a
                    // trace.
                    String StrResponse = jsonObject.getString("message");
                    Toast.makeText(context, StrResponse, Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                        TAG, errorCode + " Unknown Error. Contact Administrator. ");
            }
        } else if (url.contains(E2EConstants.EDIT_LEAD_UMEED)) {
            editLeadFlowMethod(url, response, errorCode);

        } else {
            // The form's pin-code and machine lookups.
            new LookupReplyHelper(activity, parentLayout, dynamicTextViewList, dynamicViewList,
                    dynamicCustFieldList2, "myleads").take(url, response, errorCode);
        }

    }

    /**
     * Decides the FIR state from applicationStatus. Level1Submitted or SavedAsDraft offer the FIR
     * button and hide submit; any other non-empty status, when online and valid, derives a band
     * from the monthly family income spinner and locks the inputs. An empty or null status changes
     * nothing.
     */
    private void GetFirScore() {

        try{
            SharedPreferences sharedPrefsForMyLead = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
            sharedPrefsForMyLead.getString("ApplicationStatus", "");
            if (applicationStatus != null && !applicationStatus.equals("")) {

                if(applicationStatus.equalsIgnoreCase("Level1Submitted") || applicationStatus.equalsIgnoreCase("SavedAsDraft")){

                    submitButton.setVisibility(View.GONE);
                    generateFIRButton.setVisibility(View.VISIBLE);
                    generateFIRButton.setEnabled(true);
                    generateFIRButton.setClickable(true);
                    generateFIRButton.setAlpha(1.0f);
                    // false marks that a score is still to be generated.
                    enableFirBtn = false;

                }

                else{
                    generateFIRButton.setAlpha(0.6f);

                    if (CommonHelper.isOnline(context)
                            && DataValidateHelper.validateRequiredFieldsFIR(TAG, context, parentLayout,
                                dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, getActivity().getLayoutInflater()) && DataValidateHelper.validateData(false, TAG, context, parentLayout,
                                dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, getActivity().getLayoutInflater())) {
                        levelName = "FIR";

                        firReport.setVisibility(View.VISIBLE);
                        firResultTextView.setVisibility(View.VISIBLE);

                        try{
                            // The band comes from the selected option's text, and the value stored
                            // is the spinner position, not a server score. For example a selection
                            // at position 3 stores 3.0, which later passes the 1.75 check in the
                            // submit listener.
                            Spinner spi16 = (Spinner) parentLayout.findViewWithTag("monthlyFamilyIncome");
                            Options optionSelected = (Options) spi16.getSelectedItem();
                            int selectedItemPosition1=spi16.getSelectedItemPosition();


                            // The two lowest income options, and any text not listed, give red and
                            // lock submit; the middle option gives amber and the top one green,
                            // both unlocking it.
                            if ((optionSelected.getValue().equalsIgnoreCase("Less than INR 20,000")) || (optionSelected.getValue().equalsIgnoreCase("INR 20,000 - INR 30,000"))) {
                                firReport.setBackgroundColor(Color.RED);
                                submitButton.setEnabled(false);
                                submitButton.setClickable(false);
                                submitButton.setAlpha(0.5f);
                                firstatus.add(0, true);
                                firsavedValue.add(0, (float) selectedItemPosition1);
                            } else if (optionSelected.getValue().equalsIgnoreCase("INR 30,000 - INR 50,000")) {
                                submitButton.setEnabled(true);
                                submitButton.setClickable(true);
                                submitButton.setAlpha(1.0f);
                                firReport.setBackgroundColor(getActivity().getResources().getColor(R.color.fir_amber_color));

                                firstatus.add(0, true);
                                firsavedValue.add(0, (float) selectedItemPosition1);
                            } else if (optionSelected.getValue().equalsIgnoreCase("INR 50,000 & above")) {
                                submitButton.setEnabled(true);
                                submitButton.setClickable(true);
                                submitButton.setAlpha(1.0f);
                                firReport.setBackgroundColor(Color.GREEN);
                                firstatus.add(0, true);
                                firsavedValue.add(0, (float) selectedItemPosition1);
                            } else {
                                firReport.setBackgroundColor(Color.RED);
                                submitButton.setEnabled(false);
                                submitButton.setClickable(false);
                                submitButton.setAlpha(0.5f);
                                firstatus.add(0, true);
                                firsavedValue.add(0, (float) selectedItemPosition1);
                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }


                        // Locks the FIR button and input spinners once a band is set; a failure
                        // here paints red and disables submit.
                        try {
                            generateFIRButton.setEnabled(false);
                            generateFIRButton.setClickable(false);
                            generateFIRButton.setAlpha(0.5f);
                            enableFirBtn = true;
                            setspinnerDataToView();
                        } catch (Exception ex) {
                            firReport.setBackgroundColor(Color.RED);
                            submitButton.setEnabled(false);
                            ex.printStackTrace();
                        }
                    }

                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Reply handler for the lead edit request. On success, and unless levelName is FIR, it updates
     * the status, posts the accepted file records, clears local document state, reloads the lead
     * and navigates.
     */
    private void editLeadFlowMethod(String url, String response, int errorCode) {
        if (errorCode == 0) {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                    TAG, errorCode + "Couldn't establish internet connection.");
        } else if ((errorCode == 200) || (errorCode == 201)) {
            if (!levelName.equalsIgnoreCase("FIR")) { 
                // Sent before the document post; callUpdateLeadStatusApi sends nothing unless the
                // stored status is Level1Submitted.
                callUpdateLeadStatusApi();
                if(listDoc!=null && listDoc.size()>0){
                    for (ProfileIdentifications profileIdentifications : listDoc) {
                        // Each record gets the lead id as its tflex id, which
                        // setDataForUploadDoucment left empty.
                        profileIdentifications.setTflexId(leadId);
                    }
                    ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
                    profileIdentificationCreate.setProfileIdentifications(listDoc);
                    profileIdentificationCreate.setLeadId(leadId);
                    profileIdentificationCreate.setDocumentStatus("completed");
                    Gson gson = new Gson();
                    // The list is serialised here, so clearing listDoc below does not change the
                    // posted body.
                    String json = gson.toJson(profileIdentificationCreate);
                    ServerAPIWrapper.postUploadDocs(context, json, currentFragmentContext);
                }
                documentPojos.clear();
                // Deletes the local copies of picked documents once their records have been
                // posted.
                clearDocuments();
                if (listDoc != null) {
                    listDoc.clear();
                }
                parentLayout.removeAllViewsInLayout();
                parentLayout.removeAllViews();
                // The reload reply rebuilds the form and listeners even when a page change or new
                // screen follows.
                ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
                E2EConstants.LEVEL_INDICATOR = 2;
                // Only level1, level3, leadSummary and home are handled; other names save and
                // reload without moving.
                if(levelName.equals("level1")) {
                    Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                    ((MyLeads) getActivity()).setPage(0);


                }  else if(levelName.equals("level3")){
                    Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();

                    ((MyLeads) getActivity()).setPage(2);
                }  else if(levelName.equals("leadSummary")){
                    Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                    Intent myleadSummary = new Intent(context, MyleadsSummaryActivity.class);
                    startActivity(myleadSummary);
                    // Finishing the host after starting the next screen removes this one from the
                    // back stack.
                    getActivity().finish();

                } else if(levelName.equals("home")){
                    Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                    Intent home = new Intent(context, Home.class);
                    startActivity(home);
                    getActivity().finish();
                }

            }

        } else if (errorCode == 400) {
            try {

                // Builds the same key-sorted field message as the UPDATE_LEAD branch.
                Map<String, String> errorList = new TreeMap<String, String>();
                String msgString;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    jsonObject.getString("message");
                    JSONObject modelState = jsonObject.getJSONObject("modelState");

                    Iterator x = modelState.keys();

                    while (x.hasNext()) {
                        String key = (String) x.next();
                        try {
                            JSONArray array = modelState.getJSONArray(key);
                            errorList.put(key, array.get(0).toString());
                        } catch (JSONException e) {
                            // ignore
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Summation of all error message
                msgString = "One/more mandatory fields has an error\n";
                for (String key : errorList.keySet()) {
                    msgString = msgString + "\n* " + errorList.get(key);
                }
                for (int i = 0; i < 2; i++) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                            TAG, msgString + "");
                }
            } catch (Exception e) {
            }
        } else if (errorCode == 404) {
            jsonObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                        TAG, "\n" +
                                errorCode + "File/URL not found. Contact Administrator. ");
            } catch (Exception e) {
                Log.e(TAG, "Error while convert JSON to Object", e);
            }
        } else {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                    TAG, errorCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * This method use to display alert box to user to confirm either
     * user want to go to dashboard or want to stay on the same page
     */
    private void confirmationAlertBox() {

        // Only a Yes button is set. On Yes the LevelData and L2 files are wiped and local
        // documents deleted before Home opens, so unsent form values are lost.
        AlertDialog.Builder dialog = E2EHelper.defaultDialog(context,
                "Are you sure you want to go to dashboard ?");
        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                SharedPreferences sharedPrefsForMyLead = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                sharedPrefsForMyLead.edit().clear().commit();
                SharedPreferences sharedPrefsForMyLead1 = activity.getSharedPreferences("L2", Context.MODE_PRIVATE);
                sharedPrefsForMyLead1.edit().clear().commit();
                Intent home = new Intent(context, Home.class);
                clearDocuments();
                startActivity(home);
                getActivity().finish();


            }
        });

        AlertDialog alert = dialog.create();
        // ColorDrawable(0) is fully transparent, so only the dialog's own layout shows.
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.show();
    }

    /**
     * Deletes every file path of every identification doc type in the shared lead document list,
     * then empties the list. A missing file only makes delete return false; a null path throws, is
     * logged, and leaves the list uncleared.
     */
    private void clearDocuments() {
        try {
            List<UploadDocumentPojo> listOfdocuments = E2EHelper.LIST_OF_LEAD_DOCUMENTS;
            for (int i = 0; i < listOfdocuments.size(); i++) {
                List<IdentificationDocType> listOfIdDocType = listOfdocuments.get(i).getIdentificationDocTypes();
                for (IdentificationDocType identificationDocType : listOfIdDocType) {
                    new File(identificationDocType.getFilePath()).delete();
                }
            }

            E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /** check all the required fields are filled with valid data, saves them
     *  and uploads the pending documents or the lead data.
     **/
    private void checkAndUploadFiles() {

        // Both the required-field and the data checks must pass before anything is saved or sent.
        if (DataValidateHelper.validateRequiredFields(TAG, context, parentLayout,
                dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, getActivity().getLayoutInflater())
                && DataValidateHelper.validateData(false, TAG, context, parentLayout,
                dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, getActivity().getLayoutInflater())) {
            SharedPreferences sharedPrefsForMyLead = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
            // Form values are saved to LevelData first because createJsonObject reads them back
            // from there.
            SaveDataHelper.save(sharedPrefsForMyLead, TAG, context,
                    parentLayout, dynamicTextViewList, dynamicViewList,
                    dynamicCustFieldList2, null, null, null);
            // Starts a fresh record list for this chain; setDataForUploadDoucment appends to it as
            // uploads succeed.
            listDoc = new ArrayList<>();
            // Cleared before reseeding, since getListOfDocumentsFromPrefs only appends.
            documentPojos.clear();
            getListOfDocumentsFromPrefs();
            getListOfDocument();

            // Entries with no picked file are dropped, so the queue holds only real uploads.
            deleteNullObjects();

            if (documentPojos != null && documentPojos.size() > 0) {
                // Only the head is posted; the break ends the loop and each upload reply posts the
                // next. With three documents, three posts go out one after another and then the
                // lead is sent.
                for (DocumentPojo documentPojo : documentPojos) {
                    ServerAPIWrapper.postPayerDocuments(context, documentPojo.getFile(), currentFragmentContext);
                    break;
                }
            } else {
                // With nothing to upload, the lead goes straight to the edit request.
                createJsonObject();
                callToServerForOtp();
            }
        }
    }

    private void deleteNullObjects() {
        // Removes through the iterator because removing from the list inside a for-each loop would
        // throw ConcurrentModificationException.
        Iterator<DocumentPojo> documentPojoIterator = documentPojos.iterator();

        while(documentPojoIterator.hasNext()) {
            DocumentPojo doc = documentPojoIterator.next();
            if(doc.getFile() == null) {
                documentPojoIterator.remove();
            }
        }
    }

    private void createJsonObject() {

        SharedPreferences sharedPrefsForMyLead = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);

        jsonObject = new JSONObject();

        getDataFromViewLead();
        // The saved lead JSON from myleadsummary is the base the form's field values are merged
        // onto.
        String previousJson = getDataFromViewLead();
        JSONObject previousJsonObject = null;
        try {
            // On a parse failure previousJsonObject stays null, and later steps that use it fall
            // into their catch blocks.
            previousJsonObject = new JSONObject(previousJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            jsonObject = new JSONObject(getDataFromViewLead());
        } catch (Exception e) {

        }


        try {
            jsonObject.put("validationContext", "text");
            jsonObject.put("id", leadId);

        } catch (Exception e) {
        }
        for (CustomField cust : dynamicCustFieldList2) {
            try {
                String shareData = sharedPrefsForMyLead.getString(cust.getLabelId(), "");
                // The pattern matches two digits, a dash, two digits, a dash and four digits; such
                // values go through DateHelper.dateFormater first, and any other text is passed
                // unchanged.
                if (shareData.matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")) {
                    SaveDataHelper.createJsonObject(cust.getLabelId(), DateHelper.dateFormater(shareData), cust, previousJsonObject);
                } else {
                    SaveDataHelper.createJsonObject(cust.getLabelId(), shareData, cust, previousJsonObject);
                }

                // Email and mobile are also written under the lead's own keys email and mobileno,
                // the keys setDataToViews reads them from.
                if (cust.getLabelId().equalsIgnoreCase("emailID")) {
                    SaveDataHelper.createJsonObject(cust.getLabelId(), shareData, cust, previousJsonObject);
                    SaveDataHelper.createJsonObject("email", shareData, cust, previousJsonObject);
                } else if (cust.getLabelId().equalsIgnoreCase("mobileNumber")) {
                    SaveDataHelper.createJsonObject(cust.getLabelId(), shareData, cust, previousJsonObject);
                    SaveDataHelper.createJsonObject("mobileno", shareData, cust, previousJsonObject);
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }
        try {

            // The body is rebuilt from scratch: leadData holds the merged lead, with id,
            // validationContext and the workflow name beside it.
            jsonObject = new JSONObject();

            jsonObject.put("leadData", SaveDataHelper.saveJsontoJson(previousJsonObject, jsonObject));
            jsonObject.put("validationContext", "text");
            jsonObject.put("id", leadId);
            // CitizenId copies uIDNumber from the lead when present, otherwise an empty string.
            if(previousJsonObject.has("uIDNumber")) {
                jsonObject.put("CitizenId", previousJsonObject.get("uIDNumber"));
            } else {
                jsonObject.put("CitizenId", "");
            }
            jsonObject.put("NBFCLeadFIRDetailId", null);
            jsonObject.put("WorkFlowName", "lap");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns the stored lead JSON and also overwrites levelData with it; the result is an empty
     * string when nothing is stored.
     */
    private String getDataFromViewLead() {
        SharedPreferences sharedPrefsForMyLead = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        levelData = sharedPrefsForMyLead.getString("myleadsummarydata", "");
        return levelData;
    }

    public void getListOfDocument() {
        try {


            // Matches the picked upload types held in UploadDoc_Helper against the seeded queue; a
            // document whose type has no non-blank path keeps a null file and deleteNullObjects
            // then drops it.
            if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
                for (DocumentsType pojo : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
                    for (DocumentPojo documentPojo : documentPojos) {
                        // Upload types are matched by comparing the identification id with the
                        // document's type name. Each non-blank path is added to one file list, so
                        // a type with several files keeps them all.
                        if (pojo.getIdentificationId().equals(documentPojo.getProfileIdentificationTypeName())) {
                            List<File> files = new ArrayList<>();
                            for (com.solvavel.e2e.uploadDoc.DocumentPojo documentPojo1 : pojo.getListOfFiles()) {
                                // A null path throws on trim, and the outer catch ends the whole
                                // matching pass, so later types get no files.
                                if (!documentPojo1.getFilePath().trim().isEmpty()) {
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
            Log.e(TAG, "error while fetching document", e);
        }
    }

    /**
     * Records one accepted upload as not deferred, not waived and not deleted, with empty id and
     * tflex id; the tflex id is filled in editLeadFlowMethod. listDoc must already exist, which
     * checkAndUploadFiles ensures.
     */
    public void setDataForUploadDoucment(String fileName, String path
            , String identificationId, int identificationDocTypeId) {

        List<DocumentsType> listOfDocumentType = new ArrayList<DocumentsType>();
        ProfileIdentifications profileIdentifications;

        profileIdentifications = new ProfileIdentifications();
        profileIdentifications.setDeferredTillDate("");
        profileIdentifications.setIsDeferred("false");
        profileIdentifications.setIsWavedOff("false");
        profileIdentifications.setIdentificationDocTypeId("" + identificationDocTypeId);
        profileIdentifications.setIdentificationTypeId(identificationId);
        profileIdentifications.setId("");
        profileIdentifications.setFileName(fileName);
        profileIdentifications.setPath(path);
        profileIdentifications.setIsDelete("false");
        profileIdentifications.setTflexId("");
        listDoc.add(profileIdentifications);
    }
    /**
     * Reply to one document upload; a success advances the queue by exactly one step.
     */
    private void uploadImageAndDocument(String response, int errorCode) {
        if (errorCode == 0) {

            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                    TAG, errorCode + "Couldn't establish internet connection.");

        } else if ((errorCode == 200) || (errorCode == 201)) {
            if (documentPojos != null && documentPojos.size() > 0) {
                JSONObject jsonObject = null;
                ContractPaymentDoc doc = null;
                try {
                    // If the body does not parse, doc stays null; if a key is missing, doc exists
                    // with only the values read before it.
                    jsonObject = new JSONObject(response);
                    doc = new ContractPaymentDoc();
                    doc.setFileName(jsonObject.getString("fileName"));
                    doc.setPath(jsonObject.getString("path"));
                } catch (Exception e) {
                    Log.e(TAG, "Error while converting json contract doc object to java object");
                }
                try {
                    // The head is removed whether or not the reply parsed, so an unparsed reply
                    // skips that document; the next post goes out only when doc is set.
                    DocumentPojo documentPojo = documentPojos.get(0);
                    documentPojos.remove(0);
                    if (doc != null) {
                        // The caller always passes 1 as the doc type id.
                        setDataForUploadDoucment(doc.getFileName(),doc.getPath(),documentPojo.getProfileIdentificationTypeId(),1 );
                        // The file is up, so its pick is dropped.
                        UploadDoc_Helper.dropPickedType(documentPojo.getProfileIdentificationTypeName());

                        for (DocumentPojo documentPojo1 : documentPojos) {

                            // Posts only the new head; the loop breaks after one.
                            ServerAPIWrapper.postPayerDocuments(activity, documentPojo1.getFile(), currentFragmentContext);
                            break;
                        }
                    }

                } catch (Exception e) {
                    Log.e(TAG, "error while creating json object for id doc", e);
                }
                // Once the queue is empty, the lead edit request follows the last upload.
                if (documentPojos.isEmpty()) {
                    createJsonObject();
                    callToServerForOtp();
                }
            }
        } else {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                    TAG, errorCode + " Unknown Error. Contact Administrator. ");
        }
    }
    private void callUpdateLeadStatusApi() {
        // Moves the lead to Level2Submitted only when the id is non-empty and the status in
        // myleadsummary equals Level1Submitted, ignoring case; any other status sends nothing.
        if (!TextUtils.isEmpty(leadId) && context.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).getString("ApplicationStatus", "").equalsIgnoreCase("Level1Submitted")) {
            String jsonUpdateLeadStatus = AppUtils.createJsonForUpdateLeadStatus("Level2Submitted", leadId, "lap");
            ServerAPIWrapper.updateLeadStatus(context, jsonUpdateLeadStatus, currentFragmentContext);
        }
    }
    private void uploadLeadStatusResponse(String url, String response, int errorCode) {
        // Status-update reply handling: success does nothing, while failures show the same
        // messages as editLeadFlowMethod and reset the request body.
        if (errorCode == 0) {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                    TAG, errorCode + "Couldn't establish internet connection.");
        } else if ((errorCode == 200) || (errorCode == 201)) {
        }  else if (errorCode == 400) {
            try {

                Map<String, String> errorList = new TreeMap<String, String>();
                String msgString;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    jsonObject.getString("message");
                    JSONObject modelState = jsonObject.getJSONObject("modelState");

                    Iterator x = modelState.keys();

                    while (x.hasNext()) {
                        String key = (String) x.next();
                        try {
                            JSONArray array = modelState.getJSONArray(key);
                            errorList.put(key, array.get(0).toString());
                        } catch (JSONException e) {
                            // ignore
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Summation of all error message
                msgString = "One/more mandatory fields has an error\n";
                for (String key : errorList.keySet()) {
                    msgString = msgString + "\n* " + errorList.get(key);
                }
                for (int i = 0; i < 2; i++) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                            TAG, msgString + "");
                }
            } catch (Exception e) {
            }
        } else if (errorCode == 404) {
            jsonObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                        TAG, "\n" +
                                errorCode + "File/URL not found. Contact Administrator. ");
            } catch (Exception e) {
                Log.e(TAG, "Error while convert JSON to Object", e);
            }
        } else {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                    TAG, errorCode + " Unknown Error. Contact Administrator. ");
        }
    }
    private String getFirJson() {
        // Builds the FIR request from the helper's static score values and the text of each FIR
        // spinner's selected option. Each spinner is read in its own try, so a missing one leaves
        // only that value unset, and a Gson failure returns an empty string.
        FirRequest firRequest = new FirRequest();

        firRequest.setScoreAnyLoanRunning(UmeedLevelSeparateHelper.ScoreAnyLoanRunning + "");
        firRequest.setScoreBorrowerAge(UmeedLevelSeparateHelper.ScoreBorrowerAge + "");
        firRequest.setScoreDependent(UmeedLevelSeparateHelper.ScoreDependent + "");
        firRequest.setScoreEarningFamilyMember(UmeedLevelSeparateHelper.ScoreEarningFamilyMember + "");
        firRequest.setScoreExperienceinbusiness(UmeedLevelSeparateHelper.ScoreExperienceinbusiness + "");
        firRequest.setScoreFamilyMemberCount(UmeedLevelSeparateHelper.ScoreFamilyMemberCount + "");
        firRequest.setScoreIncomeotherthanbusiness(UmeedLevelSeparateHelper.ScoreIncomeotherthanbusiness + "");
        firRequest.setScoreIncomeType(UmeedLevelSeparateHelper.ScoreIncomeType + "");
        firRequest.setScoreMonthlyFamilyIncome(UmeedLevelSeparateHelper.ScoreMonthlyFamilyIncome + "");
        firRequest.setScorePlaceofBusiness(UmeedLevelSeparateHelper.ScorePlaceofBusiness + "");
        firRequest.setScorePropertyUsage(UmeedLevelSeparateHelper.ScorePropertyUsage + "");
        firRequest.setScoreSeasonalbusiness(UmeedLevelSeparateHelper.ScoreSeasonalbusiness + "");
        firRequest.setLeadId(leadId);


        try {
            Spinner spi1 = (Spinner) parentLayout.findViewWithTag("noOfMembersInTheFamilydup");
            Options valueOfSpin1 = (Options) spi1.getSelectedItem();
            firRequest.setValueFamilyMemberCount(valueOfSpin1.getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Spinner spi2 = (Spinner) parentLayout.findViewWithTag("ageOfBorrowers");
            Options valueOfSpin2 = (Options) spi2.getSelectedItem();
            firRequest.setValueBorrowerAge(valueOfSpin2.getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Spinner spi3 = (Spinner) parentLayout.findViewWithTag("noOfEarningFamilyMembers");
            Options valueOfSpin3 = (Options) spi3.getSelectedItem();
            firRequest.setValueEarningFamilyMember(valueOfSpin3.getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Spinner spi4 = (Spinner) parentLayout.findViewWithTag("noOfDependants");
            Options valueOfSpin4 = (Options) spi4.getSelectedItem();
            firRequest.setValueDependent(valueOfSpin4.getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Spinner spi5 = (Spinner) parentLayout.findViewWithTag("incomeType");
            Options valueOfSpin5 = (Options) spi5.getSelectedItem();
            firRequest.setValueIncomeType(valueOfSpin5.getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Spinner spi6 = (Spinner) parentLayout.findViewWithTag("monthlyFamilyIncome");
            Options valueOfSpin6 = (Options) spi6.getSelectedItem();
            firRequest.setValueMonthlyFamilyIncome(valueOfSpin6.getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Spinner spi7 = (Spinner) parentLayout.findViewWithTag("anyLoanRunning");
            Options valueOfSpin7 = (Options) spi7.getSelectedItem();
            firRequest.setValueAnyLoanRunning(valueOfSpin7.getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Spinner spi8 = (Spinner) parentLayout.findViewWithTag("placeOfBusiness");
            Options valueOfSpin8 = (Options) spi8.getSelectedItem();
            firRequest.setValuePlaceofBusiness(valueOfSpin8.getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Spinner spi9 = (Spinner) parentLayout.findViewWithTag("experienceInBusiness(stability)");
            // The experience spinner is forced visible before it is read.
            spi9.setVisibility(View.VISIBLE);
            Options valueOfSpin9 = (Options) spi9.getSelectedItem();
            // Turns the two-part option text back into the three-line form that setDataTo_Views
            // converted; setValue changes the selected Options object itself, so the spinner item
            // keeps the new text.
            if (valueOfSpin9.getValue().equalsIgnoreCase("Self Employed\r\n- 3-5 years")) {
                valueOfSpin9.setValue("Self Employed\r\n-\r\n3-5 years");
            }
            firRequest.setValueExperienceinbusiness(valueOfSpin9.getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Spinner spi10 = (Spinner) parentLayout.findViewWithTag("isThisASeasonalBusiness");
            Options valueOfSpin10 = (Options) spi10.getSelectedItem();
            firRequest.setValueSeasonalbusiness(valueOfSpin10.getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Spinner spi11 = (Spinner) parentLayout.findViewWithTag("anyOtherSourceOfIncomeOtherThanBusiness");
            Options valueOfSpin11 = (Options) spi11.getSelectedItem();
            firRequest.setValueIncomeotherthanbusiness(valueOfSpin11.getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Spinner spi12 = (Spinner) parentLayout.findViewWithTag("propertyUsage");
            Options valueOfSpin12 = (Options) spi12.getSelectedItem();
            firRequest.setValuePropertyUsage(valueOfSpin12.getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Spinner spi13 = (Spinner) parentLayout.findViewWithTag("customerType");
            Options valueOfSpin13 = (Options) spi13.getSelectedItem();
            firRequest.setValueCustomerType(valueOfSpin13.getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Gson gson = new Gson();
            String json = gson.toJson(firRequest);
            return json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public void setspinnerDataToView() {

        // Disables the FIR input spinners so the scored values cannot change. They share one try,
        // so the first tag not found throws and leaves the rest enabled; the two family-count tags
        // have their own tries so either may be absent.
        if (parentLayout != null) {
            try {
                ((Spinner) parentLayout.findViewWithTag("ageOfBorrowers")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("experienceInBusiness(stability)")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("placeOfBusiness")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("noOfDependants")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("noOfEarningFamilyMembers")).setEnabled(false);
                try {
                    ((Spinner) parentLayout.findViewWithTag("noOfMembersInTheFamily dup")).setEnabled(false);
                } catch (Exception ex) {

                }
                try {
                    ((Spinner) parentLayout.findViewWithTag("noOfMembersInTheFamilydup")).setEnabled(false);
                } catch (Exception ex) {

                }
                ((Spinner) parentLayout.findViewWithTag("incomeType")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("monthlyFamilyIncome")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("anyOtherSourceOfIncomeOtherThanBusiness")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("anyLoanRunning")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("isThisASeasonalBusiness")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("propertyUsage")).setEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Asks once before the FIR inputs are locked. Yes derives the band from the income spinner as
     * GetFirScore does, locks the button and spinners and saves the form; No only closes the
     * dialog.
     */
    private void displayDialog() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.alert_go_back, null);

        // The title id comes from the R class of the crop package, while the other ids come from
        // this app's R.
        TextView title = (TextView) dialogView.findViewById(com.solvavel.crop.R.id.alertTitle);
        TextView content = (TextView) dialogView.findViewById(R.id.alertMessage);
        TextView yesButtom = (TextView) dialogView.findViewById(R.id.yes);
        TextView noButtom = (TextView) dialogView.findViewById(R.id.no);

        title.setText("Alert!");

        content.setText("Are you sure? You will not get another chance to change any entered value.");

        alertDialogBuilder.setView(dialogView);

        // set listener for user to click on respective button
        yesButtom.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                firReport.setVisibility(View.VISIBLE);
                firResultTextView.setVisibility(View.VISIBLE);
                try {
                    Spinner spi16 = (Spinner) parentLayout.findViewWithTag("monthlyFamilyIncome");
                    Options optionSelected = (Options) spi16.getSelectedItem();
                    int selectedItemPosition1=spi16.getSelectedItemPosition();


                    if ((optionSelected.getValue().equalsIgnoreCase("Less than INR 20,000")) || (optionSelected.getValue().equalsIgnoreCase("INR 20,000 - INR 30,000"))) {
                        firReport.setBackgroundColor(Color.RED);
                        submitButton.setEnabled(false);
                        submitButton.setClickable(false);
                        submitButton.setAlpha(0.5f);
                        firstatus.add(0, true);
                        firsavedValue.add(0, (float) selectedItemPosition1);
                    } else if (optionSelected.getValue().equalsIgnoreCase("INR 30,000 - INR 50,000")) {
                        submitButton.setEnabled(true);
                        submitButton.setClickable(true);
                        submitButton.setAlpha(1.0f);
                        firReport.setBackgroundColor(getActivity().getResources().getColor(R.color.fir_amber_color));

                        firstatus.add(0, true);
                        firsavedValue.add(0, (float) selectedItemPosition1);
                    } else if (optionSelected.getValue().equalsIgnoreCase("INR 50,000 & above")) {
                        submitButton.setEnabled(true);
                        submitButton.setClickable(true);
                        submitButton.setAlpha(1.0f);
                        firReport.setBackgroundColor(Color.GREEN);
                        firstatus.add(0, true);
                        firsavedValue.add(0, (float) selectedItemPosition1);
                    } else {
                        firReport.setBackgroundColor(Color.RED);
                        submitButton.setEnabled(false);
                        submitButton.setClickable(false);
                        submitButton.setAlpha(0.5f);
                        firstatus.add(0, true);
                        firsavedValue.add(0, (float) selectedItemPosition1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {

                    generateFIRButton.setEnabled(false);
                    generateFIRButton.setClickable(false);
                    generateFIRButton.setAlpha(0.5f);
                    enableFirBtn = true;
                    setspinnerDataToView();
                    // save stores the locked values in LevelData; nothing is sent to the server
                    // from this dialog.
                    save();


                } catch (Exception ex) {
                    firReport.setBackgroundColor(Color.RED);
                    submitButton.setEnabled(false);

                    ex.printStackTrace();
                }
                // alertDialog is read at click time, after it has been assigned below, since the
                // listeners are created before the dialog exists.
                alertDialog.dismiss();
            }
        });

        noButtom.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // DO NOTHING: just stay on the current view
                alertDialog.dismiss();
            }
        });

        alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);

        // Stored in the field so both button listeners can dismiss this dialog.
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    protected void save() {

        // Writes the current form into LevelData through SaveDataHelper, with no validation and no
        // upload.
        SharedPreferences sharedPrefsForMyLead = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SaveDataHelper.save(sharedPrefsForMyLead, TAG, context,
                parentLayout, dynamicTextViewList, dynamicViewList,
                dynamicCustFieldList2, null, null, null);


    }

    private void saveData(String data) {
    }
}
