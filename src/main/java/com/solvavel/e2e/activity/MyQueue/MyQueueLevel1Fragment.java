/*
 * Shows and edits the first form level of a lead picked from the queue, then pushes the edit to
 * the server. onCreateView wires the views, rebuilds dynamic fields from the template JSON cached
 * under "L1", and fills them from the lead JSON cached in "myleadsummary" by way of the
 * "LevelData" preferences. A navigation action validates the form, saves view values into
 * "LevelData", uploads queued document files one per reply, and then sends the edited lead.
 * onTaskCompleted routes every reply by request tag. A successful edit refetches the lead and
 * posts the current status, and the status-update reply opens the page chosen by levelName.
 */
package com.solvavel.e2e.activity.MyQueue;

import android.annotation.SuppressLint;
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
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.MyLeadsUploadDocsActivityNew;
import com.solvavel.e2e.activity.MyleadsSummaryActivity;
import com.solvavel.e2e.activity.MyleadsUploadDocsActivity;
import com.solvavel.e2e.activity.PreviewDocumentActivity;
import com.solvavel.e2e.activity.PreviewDocumentActivityNew;
import com.solvavel.e2e.activity.TrailHistoryActivity;
import com.solvavel.e2e.activity.UpdateDocumentStatusActivity;
import com.solvavel.e2e.activity.UpdateTrail;
import com.solvavel.e2e.activity.WorkFLowHistoryActivity;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.MyQueue;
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

public class MyQueueLevel1Fragment extends Fragment implements OnTaskCompleted {
    /**
     * Custom-field definitions of the views currently built. creatingViewsInLayout points it at
     * UmeedLevelSeparateHelper.customFieldLevel, and validation, saving and createJsonObject all
     * read it. Being static, it is shared by every instance of this fragment.
     */
    public static List<CustomField> dynamicCustFieldList1;
    /**
     * Template entries of this level, rebuilt from scratch on each creatingViewsInLayout call.
     * When it ends up empty, the form container is hidden.
     */
    public static ArrayList<TemplateData> masterListLevel1;
    /**
     * Serves both as the preferences file name and as the key inside that file holding the level
     * template JSON. The edit-success and dashboard paths clear that file.
     */
    private static final String LEVEL_ID = "L1";
    private static final String TAG = "MyLeadLevel1Fragment";
    public static boolean isChnagedFromMyLead = false;
    /**
     * Workflow name taken from the template-id reply. It stays "" until that reply arrives, and it
     * is sent as WorkFlowName in the edit payload and with the lead-status update. Being static,
     * the last value set by any instance is the one used.
     */
    public static String workflowDynamic = "";
    public Button trailHistoryButton, workflowHistoryButton, UpdateTrailButton, updateappstatusButton, updatedocumentStatusButton, fieldVerificationButton;

    /**
     * Points to this fragment once assignIdsToViews has run. It is passed as the callback to each
     * ServerAPIWrapper request, so every reply reaches onTaskCompleted.
     */
    private Fragment currentFragmentContext;
    private LinearLayout parentLayout;
    private LinearLayout headdingLayout;
    private Button backButton;
    private Button saveButton;
    private Button resetButton;
    private Button forwardButton;
    private Button levelOneButton;
    private Button levelTwoButton;
    private Button levelThreeButton;
    private ImageView myBankLogo;
    private ToggleButton logOut;
    private Button dashBoardButton;
    private Context context;
    private Activity activity;
    /**
     * Records which navigation started the save: "level2", "level3", "leadSummary" or
     * "updateappstatus". It is read only when the lead-status update succeeds. The Submit button
     * never sets it, so that path navigates by whatever an earlier button left, or not at all
     * while it is still null.
     */
    private Object levelName;
    private Button leadSummaryButton;
    private Button previewDocumentsButton;
    private Button uploadDocsButton;

    private String navigateTo = "";

    /**
     * Uploaded-file entries converted from listDoc, attached to the edit payload under
     * profileIdentifications.
     */
    private JSONArray jsonArray;

    private List<TextView> dynamicTextViewList;
    private List<Object> dynamicViewList;
    private List<AreaPojo> areaByPinCode;
    private List<AreaPojo> dealerArea;
    private List<AreaPojo> areaCoapplicantResidence;
    private List<AreaPojo> areaOfficeArea;
    private List<AreaPojo> areaGuarantore;
    private List<MachineManufacturePojo> machineManufactureList;
    private List<MachineModelName> machineModelNameList;
    private List<MachineDealerNamePojo> machineDealerNameList;

    /**
     * Raw lead JSON text copied from the "myleadsummary" preferences. getDynamicViewsList and
     * getDataFromViewLead refresh it, and both set*DataToViews methods parse it.
     */
    private String levelData = "";

    /**
     * Payload for the lead edit request. createJsonObject replaces it, uploadImageAndDocument may
     * add uploaded files to it, and failed edit or status replies reset it to an empty object.
     */
    private JSONObject jsonObject = new JSONObject();
    private CustomButton SubmitButton;
    private Button updateActionButton;
    private String applicationStatus;
    /**
     * Filled from the lead's subProductName value, not from an id field.
     */
    private String subProductId;

    /**
     * Id of the lead being edited, read from the "myleadsummary" preferences in setLevelOneView
     * and used in every request and in the edit payload. It defaults to "" when nothing is stored.
     */
    private String leadId = "";

    private PreviewDocMain previewDoc = null;
    /**
     * Chooses what a document-list reply opens: 1 opens the preview screen, 2 opens the upload
     * screen, and any other value opens nothing. It is set just before the request and never
     * reset, so a later reply of the same kind reuses the last choice.
     */
    private int gotoActivity = 0;

    /**
     * Upload queue. It is rebuilt from each document list, given files by getListOfDocument,
     * stripped of entries without files, and consumed from the head as each upload reply arrives.
     */
    private ArrayList<DocumentPojo> documentPojos = new ArrayList<>();
    /**
     * Refilled from each document list, and documentPojos is rebuilt from all of it.
     */
    private ArrayList<PreviewDocProfile> documentPojos1 = new ArrayList<>();

    /**
     * Public no-argument constructor, which the framework needs in order to recreate the fragment.
     */
    public MyQueueLevel1Fragment() {
    }

    public static MyQueueLevel1Fragment newInstance() {
        return new MyQueueLevel1Fragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host is an Activity. The field must be set
        // before onCreateView returns, because setLevelOneView and the view builders read
        // preferences through it.
        activity = (Activity) context;
    }

    @SuppressLint("HandlerLeak")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getContext();

        // Resets five static area flags each time the view is created, so flags set on an earlier
        // screen are not carried into this one.
        E2EConstants.AREA_MYLEAD = false;
        E2EConstants.AREA_MYLEAD_COAPPLICANT_RESIDENCE = false;
        E2EConstants.AREA_MYLEAD_GUANATOR = false;
        E2EConstants.AREA_MYLEAD_OFFICEAREA = false;
        E2EConstants.AREA_MYLEAD_DEALERAREA = false;

        View view = inflater.inflate(R.layout.activity_my_queue_level1, container, false);
        // Must run before setLevelOneView. The listeners and view builders there use the buttons
        // and parentLayout found here, and currentFragmentContext is set here.
        assignIdsToViews(view);
        setLevelOneView();
        return view;
    }

    public void setLevelOneView() {
        // Views are built and filled from cached data first, then listeners are attached, and only
        // then is the lead refetched. The refetch reply rewrites preferences but does not redraw
        // the views.
        getDynamicViewsList();
        setActionToViews();
        SharedPreferences leadPrefs = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        leadId = leadPrefs.getString("leadid", "");
        if (leadId != null) {
            // The reply is handled in the GET_LEAD_BY_ID branch of onTaskCompleted, which replaces
            // the "myleadsummary" contents with the fresh lead JSON.
            ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
        }
        SharedPreferences sp = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // commit writes synchronously, so "id" is stored in "LevelData" before the cached document
        // list is read.
        edit.putString("id", leadId);
        edit.commit();
        getListOfDocumentsFromPrefs();
    }


    private void getListOfDocumentsFromPrefs() {
        // If nothing is cached, or the text is not a preview-document object, the parse or the
        // next call fails. The catch then leaves documentPojos1 and documentPojos as they were.
        try {
            SharedPreferences sp = activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);

            String ret = sp.getString("listOfDocuments", "");
            Gson gson = new Gson();
            PreviewDocMain previewDoc = gson.fromJson(ret, PreviewDocMain.class);

            List<PreviewDocProfile> verifications = new ArrayList<>();
            verifications = previewDoc.getProfileIdentifications();

            documentPojos1.clear();
            documentPojos1.addAll(verifications);

            // An empty profile list keeps the previous documentPojos; otherwise a fresh list
            // replaces it. Example: a cached reply with 3 profiles yields 3 new DocumentPojo
            // entries, none with a file yet.
            if (!documentPojos1.isEmpty()) {
                documentPojos = new ArrayList<>();
            }

            // Copies five fields per profile. The type name comes from
            // getProfileIdentificationDocTypeName, and getListOfDocument later matches it against
            // each DocumentsType identification id.
            for (PreviewDocProfile pojo : documentPojos1) {
                DocumentPojo pojo1 = new DocumentPojo();
                pojo1.setId(pojo.getId());
                pojo1.setProfileIdentificationTypeId(pojo.getProfileIdentificationTypeId());
                pojo1.setProfileIdentificationTypeName(pojo.getProfileIdentificationDocTypeName());
                pojo1.setTFlexId(pojo.gettFlexId());
                pojo1.setTrackingState(pojo.getTrackingState());
                documentPojos.add(pojo1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setDataToViews() {
        SharedPreferences preferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = preferences.edit();
        // Parsed from levelData, the lead JSON whose keys here are lower camel case: productName,
        // mobileno, email and subProductName.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(levelData);
        } catch (JSONException e) {
            Log.e(TAG, "Error while convert JSON to Object", e);
        }
        Log.e("JSON OBJ", "" + jsonObject);
        try {
            // All reads share one try, and getString throws when a key is missing. A lead without
            // productName therefore writes none of these keys. A lead without subProductName keeps
            // the mobile and email already put, but not productName.
            String product = jsonObject.getString("productName");
            editor1.putString("mobileNumber", jsonObject.getString("mobileno"));
            // isNull is true both for a missing key and for a JSON null, so either case stores an
            // empty emailID.
            if (!jsonObject.isNull("email")) {
                editor1.putString("emailID", jsonObject.getString("email"));
            } else {
                editor1.putString("emailID", "");
            }
            subProductId = jsonObject.getString("subProductName");
            editor1.putString("productName", product);
            editor1.putString("subProductName", subProductId);
        } catch (JSONException e) {
            Log.e(TAG, "Error while convert JSON to Object", e);
        }
        // Copies the custom-field values found in the lead JSON into preferences before the view
        // fill below reads them.
        if (jsonObject != null)
            SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel, jsonObject, context, TAG);
        // Editor puts become visible to preference readers only after commit, so this must come
        // before setDataToView.
        editor1.commit();
        DataInitializerHelper.setDataToView(preferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, "myleads");
    }

    /**
     * Variant of setDataToViews for lead JSON that uses PascalCase and x/y-prefixed server keys.
     * Each key is mapped to the preference key the dynamic views use, and "" is written whenever
     * the server value is missing or null. All mappings share one try, so a missing MobileNumber,
     * which is read first with getString, stops every later mapping.
     */
    private void setNewDataToViews() {
        SharedPreferences preferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = preferences.edit();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(levelData);
        } catch (JSONException e) {
            Log.e(TAG, "Error while convert JSON to Object", e);
        }

        Log.e("JSON OBJ", "" + jsonObject);


        try {
            editor1.putString("mobileNumber", jsonObject.getString("MobileNumber"));
            if (!jsonObject.isNull("Email")) {
                editor1.putString("emailID", jsonObject.getString("Email"));
            } else {
                editor1.putString("emailID", "");
            }
            // A gender value wins when present. Otherwise xGender decides: "M" in any case gives
            // "Male", and any other non-null value, such as "F" or "X", gives "Female". With
            // neither key, gender is stored as "".
            if (jsonObject.isNull("gender")) {
                if (!jsonObject.isNull("xGender")) {
                    if (jsonObject.getString("xGender").equalsIgnoreCase("M")) {
                        editor1.putString("gender", "Male");
                    } else {
                        editor1.putString("gender", "Female");
                    }
                } else {
                    editor1.putString("gender", "");
                }
            } else {
                editor1.putString("gender", jsonObject.getString("gender"));
            }
            if (!jsonObject.isNull("xFVCodeHome")) {
                // optString returns "" instead of throwing, but the isNull test already guarantees
                // the key is present here.
                editor1.putString("fVCodeHome", jsonObject.optString("xFVCodeHome"));
            } else {
                editor1.putString("fVCodeHome", "");
            }

            if (!jsonObject.isNull("xFVMailWork")) {
                editor1.putString("fVMailWork", jsonObject.getString("xFVMailWork"));
            } else {
                editor1.putString("fVMailWork", "");
            }
            if (!jsonObject.isNull("xCRMID")) {
                editor1.putString("cRMID", jsonObject.getString("xCRMID"));
            } else {
                editor1.putString("cRMID", "");
            }
            if (jsonObject.isNull("xFVMailHomeAddress")) {
                editor1.putString("fVMailHomeAddress", "");
            } else {
                editor1.putString("fVMailHomeAddress", jsonObject.getString("xFVMailHomeAddress"));
            }
            if (jsonObject.isNull("FirstName")) {
                editor1.putString("customerName", "");
            } else {
                editor1.putString("customerName", jsonObject.getString("FirstName"));
            }
            if (jsonObject.isNull("xNewLoanAmountRequired")) {
                editor1.putString("newLoanAmountRequired(inVND)", "");
            } else {
                editor1.putString("newLoanAmountRequired(inVND)", jsonObject.getString("xNewLoanAmountRequired"));
            }
            if (jsonObject.isNull("xEmployerAddress")) {
                editor1.putString("employer'sAddress", "");
            } else {
                editor1.putString("employer'sAddress", jsonObject.getString("xEmployerAddress"));
            }
            if (jsonObject.isNull("yFieldVerificationType")) {
                editor1.putString("fieldVerificationType", "");
            } else {
                editor1.putString("fieldVerificationType", jsonObject.getString("yFieldVerificationType"));
            }
            if (jsonObject.isNull("ApplicationNumber")) {
                editor1.putString("applicationNumber", "");
            } else {
                editor1.putString("applicationNumber", jsonObject.getString("ApplicationNumber"));
            }
            if (jsonObject.isNull("visitType")) {
                editor1.putString("visitType", "");
            } else {
                editor1.putString("visitType", jsonObject.getString("visitType"));
            }
            if (jsonObject.isNull("proofObtained")) {
                editor1.putString("proofObtained", "");
            } else {
                editor1.putString("proofObtained", jsonObject.getString("proofObtained"));
            }
            if (jsonObject.isNull("documentsObtained&Verified")) {
                editor1.putString("documentsObtained&Verified", "");
            } else {
                editor1.putString("documentsObtained&Verified", jsonObject.getString("documentsObtained&Verified"));
            }
            if (jsonObject.isNull("observation:EaseOfLocatingAddress")) {
                editor1.putString("observation:EaseOfLocatingAddress", "");
            } else {
                editor1.putString("observation:EaseOfLocatingAddress", jsonObject.getString("observation:EaseOfLocatingAddress"));
            }
            if (jsonObject.isNull("xPegaApplicationId")) {
                editor1.putString("pegaApplicationID", "");
            } else {
                editor1.putString("pegaApplicationID", jsonObject.getString("xPegaApplicationId"));
            }
            if (jsonObject.isNull("xFECreditCampaignName")) {
                editor1.putString("campaignName", "");
            } else {
                editor1.putString("campaignName", jsonObject.getString("xFECreditCampaignName"));
            }
            if (jsonObject.isNull("xVtigerStatus")) {
                editor1.putString("vtigerStatus", "");
            } else {
                editor1.putString("vtigerStatus", jsonObject.getString("xVtigerStatus"));
            }
            if (jsonObject.isNull("yMeetingDate")) {
                editor1.putString("meetingDate", "");
            } else {
                editor1.putString("meetingDate", jsonObject.getString("yMeetingDate"));
            }
            if (jsonObject.isNull("yMeetingTime")) {
                editor1.putString("meetingTime", "");
            } else {
                editor1.putString("meetingTime", jsonObject.getString("yMeetingTime"));
            }
            if (jsonObject.isNull("xRemarksTSA")) {
                editor1.putString("remarksTSA", "");
            } else {
                editor1.putString("remarksTSA", jsonObject.getString("xRemarksTSA"));
            }
            if (jsonObject.isNull("xIDNumber")) {
                editor1.putString("iD#", "");
            } else {
                editor1.putString("iD#", jsonObject.getString("xIDNumber"));
            }
            if (jsonObject.isNull("xCity")) {
                editor1.putString("city", "");
            } else {
                editor1.putString("city", jsonObject.getString("xCity"));
            }
            if (jsonObject.isNull("xAddress")) {
                editor1.putString("address", "");
            } else {
                editor1.putString("address", jsonObject.getString("xAddress"));
            }
            if (jsonObject.isNull("xEmployerName")) {
                editor1.putString("employer'sName", "");
            } else {
                editor1.putString("employer'sName", jsonObject.getString("xEmployerName"));
            }
            if (jsonObject.isNull("xMonthlyIncome")) {
                editor1.putString("monthlyIncome(inVND)", "");
            } else {
                editor1.putString("monthlyIncome(inVND)", jsonObject.getString("xMonthlyIncome"));
            }
            if (jsonObject.isNull("xExpensesPerMonth")) {
                editor1.putString("expenses:PerMonth(inVND)", "");
            } else {
                editor1.putString("expenses:PerMonth(inVND)", jsonObject.getString("xExpensesPerMonth"));
            }
            if (jsonObject.isNull("xTotalFamilyIncome")) {
                editor1.putString("monthlyFamilyIncome", "");
            } else {
                editor1.putString("monthlyFamilyIncome", jsonObject.getString("xTotalFamilyIncome"));
            }
            if (jsonObject.isNull("xDSACode")) {
                editor1.putString("dSACode", "");
            } else {
                editor1.putString("dSACode", jsonObject.getString("xDSACode"));
            }
            if (jsonObject.isNull("xDSAINCharge")) {
                editor1.putString("dSAIncharge", "");
            } else {
                editor1.putString("dSAIncharge", jsonObject.getString("xDSAINCharge"));
            }
            if (jsonObject.isNull("xLeadSource")) {
                editor1.putString("leadSource", "");
            } else {
                editor1.putString("leadSource", jsonObject.getString("xLeadSource"));
            }
            if (jsonObject.isNull("xRemeetingDate")) {
                editor1.putString("remeetingDate", "");
            } else {
                editor1.putString("remeetingDate", jsonObject.getString("xRemeetingDate"));
            }
            if (jsonObject.isNull("xRemeetingTime")) {
                editor1.putString("remeetingTime", "");
            } else {
                editor1.putString("remeetingTime", jsonObject.getString("xRemeetingTime"));
            }
            if (jsonObject.isNull("xNewLoanAmountRequired")) {
                editor1.putString("newLoanAmountRequired(inVND)", "");
            } else {
                editor1.putString("newLoanAmountRequired(inVND)", jsonObject.getString("xNewLoanAmountRequired"));
            }
            if (jsonObject.isNull("xOfficeAddressPhoneNo")) {
                editor1.putString("officeAddressPhoneNo.", "");
            } else {
                editor1.putString("officeAddressPhoneNo.", jsonObject.getString("xOfficeAddressPhoneNo"));
            }
            if (jsonObject.isNull("xFVCodeWork")) {
                editor1.putString("fVCodeWork", "");
            } else {
                editor1.putString("fVCodeWork", jsonObject.getString("xFVCodeWork"));
            }
            if (jsonObject.isNull("xSalesStageTSA")) {
                editor1.putString("salesStageTSA", "");
            } else {
                editor1.putString("salesStageTSA", jsonObject.getString("xSalesStageTSA"));
            }
            if (jsonObject.isNull("xLeadStatusTSA")) {
                editor1.putString("leadStatusTSA", "");
            } else {
                editor1.putString("leadStatusTSA", jsonObject.getString("xLeadStatusTSA"));
            }
            if (jsonObject.isNull("xSalesStageDSA")) {
                editor1.putString("salesStageDSA", "");
            } else {
                editor1.putString("salesStageDSA", jsonObject.getString("xSalesStageDSA"));
            }
            if (jsonObject.isNull("xLeadStatusDSA")) {
                editor1.putString("leadStatusDSA", "");
            } else {
                editor1.putString("leadStatusDSA", jsonObject.getString("xLeadStatusDSA"));
            }

        } catch (JSONException e) {
            Log.e(TAG, "Error while convert JSON to Object", e);
        }

        // The helper stores custom-field values from the same JSON. editor1 is then committed,
        // before the view fill reads preferences.
        if (jsonObject != null)
            SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel, jsonObject, context, TAG);
        editor1.commit();
        DataInitializerHelper.setDataToView(preferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, "myleads");


    }

    private void assignIdsToViews(View view) {
        // Set first, so every request posted from the listeners reports back to this fragment.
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
        // Hidden because this screen is level one itself. The level-two and level-three buttons
        // stay as the layout defines them.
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
        // Forward, reset and save are dimmed to 60% opacity.
        forwardButton.setAlpha((float) 0.6);
        resetButton.setAlpha((float) 0.6);
        saveButton.setAlpha((float) 0.6);

        // Publishes the form container through a static field of LevelSeparateHelper.
        LevelSeparateHelper.parentLayout = parentLayout;

        trailHistoryButton = (Button) view.findViewById(R.id.trailHistoryButton);
        workflowHistoryButton = (Button) view.findViewById(R.id.workFlowHistoryId);
        UpdateTrailButton = (Button) view.findViewById(R.id.updateTrailBtn);
        updateappstatusButton = (Button) view.findViewById(R.id.updateapplicationStatus);

        updatedocumentStatusButton = (Button) view.findViewById(R.id.updatedocumentStatus);
        fieldVerificationButton = (Button) view.findViewById(R.id.fieldVerification);

        try {
            // The field-verification button is enabled only when the selected queue lead's
            // application-id getter returns non-null, and is then handed to
            // ButtonState.checkButtonState. Any exception, for instance when no lead is selected
            // yet, is printed and leaves the button as the layout defines it.
            if (MyQueueSummaryActivity.selectedLeadData.getxPegaApplicationId() != null) {
                fieldVerificationButton.setEnabled(true);
            } else {
                fieldVerificationButton.setEnabled(false);
            }

            ButtonState.checkButtonState(getActivity(), fieldVerificationButton);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void getDynamicViewsList() {
        try {
            // Reads the cached lead JSON and keeps it in levelData. It then extracts the
            // application status and parses the JSON into the static
            // MyleadsSummaryActivity.leadPojo, which is shared with other screens.
            SharedPreferences sharedPreferences = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
            String leadData = sharedPreferences.getString("myleadsummarydata", "");
            Gson gson = new Gson();
            levelData = leadData;
            saveData(levelData);
            getApplicationStatus(levelData);
            MyleadsSummaryActivity.leadPojo = gson.fromJson(leadData, MyLeadSummary.class);
            SharedPreferences levelOneSharedPreferences = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE);
            String level1Data = levelOneSharedPreferences.getString(LEVEL_ID, "");
        } catch (Exception e) {
            Log.e(TAG, "Error while convert JSON to Object", e);
        }
        // Outside the try, so the views are built even when the lead JSON is missing or
        // unparsable.
        creatingViewsInLayout();
    }

    private void getApplicationStatus(String data) {

        try {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(data);
            } catch (JSONException e) {
                Log.e(TAG, "Error while convert JSON to Object", e);
            }
            Log.e("JSON OBJ", "" + jsonObject);
            // Runs before creatingViewsInLayout rebuilds the custom-field list, so it uses
            // whatever list UmeedLevelSeparateHelper holds at that moment. setDataToViews repeats
            // the save once the list has been rebuilt.
            if (jsonObject != null)
                SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel, jsonObject, context, TAG);
            Log.e("JSON OBJ", "" + jsonObject);

            try {
                // getString throws for a missing key, and the outer catch also absorbs a null
                // object. In both cases applicationStatus keeps its previous value.
                applicationStatus = jsonObject.getString("ApplicationStatus");
                System.out.println("Application status: " + applicationStatus);


            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Creating Dynamic And Hard Coded View Based on Server Response.
     */

    private void creatingViewsInLayout() {
        // Template JSON written by the custom-field and template replies. It is "" when none has
        // arrived, which makes the parse below fail and leaves masterListLevel1 empty.
        SharedPreferences sharedPreferences = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE);
        String level1Data = sharedPreferences.getString(LEVEL_ID, "");
        masterListLevel1 = new ArrayList<TemplateData>();
        LevelTemplateData levelTemplateData = new LevelTemplateData();
        JSONObject levelOneJson = null;
        try {
            Log.i(TAG, LEVEL_ID);
            Gson gson = new Gson();
            // The regex matches one backslash, so every backslash is dropped. A stored escaped
            // string such as {\"a\":1} becomes {"a":1}. Backslashes inside values are dropped as
            // well.
            level1Data = level1Data.replaceAll("\\\\", "");
            // parsed only to reject input that is not a JSON object
            levelOneJson = new JSONObject(level1Data);
            levelTemplateData = gson.fromJson(level1Data, LevelTemplateData.class);
            for (int i = 0; i < levelTemplateData.getTemplateData().length; i++) {
                masterListLevel1.add(levelTemplateData.getTemplateData()[i]);
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error while convert Object to JSON", e);
        }
        // createViews fills static lists on the helper. The three fields below then refer to those
        // same list objects.
        UmeedLevelSeparateHelper.createViews(masterListLevel1, context);
        dynamicTextViewList = UmeedLevelSeparateHelper.textViewList;
        dynamicViewList = UmeedLevelSeparateHelper.viewsList;
        dynamicCustFieldList1 = UmeedLevelSeparateHelper.customFieldLevel;
        // An empty template hides the whole form container.
        if (masterListLevel1.isEmpty()) {
            parentLayout.setVisibility(View.GONE);
        } else {
            parentLayout.setVisibility(View.VISIBLE);
        }

        // Views must be attached before setDataToViews, which passes parentLayout and the same
        // lists to the fill helper.
        DynamicViewHelper.creatingDynamicViews(TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1);
        setDataToViews();
    }

    private void setActionToViews() {

        //  Add Listener for TrailHistory Button
        trailHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iTrailHistory = new Intent(activity, TrailHistoryActivity.class);
                startActivity(iTrailHistory);
            }
        });

        //  Add Listener for WorkFlowHistory Button

        workflowHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iWorkFlowHistory = new Intent(activity, WorkFLowHistoryActivity.class);
                startActivity(iWorkFlowHistory);
            }
        });


        //  Add Listener for UpdateTrail Button
        UpdateTrailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent iUpdateTrail = new Intent(activity, UpdateTrail.class);
                    Bundle bundle = new Bundle();
                    // The update-trail screen gets the lead id and status from static fields of
                    // MyQueueSummaryActivity, not from this fragment's leadId.
                    bundle.putString("leadID", MyQueueSummaryActivity.myLeadID);
                    bundle.putString("appStatus", MyQueueSummaryActivity.myAppStatus);
                    iUpdateTrail.putExtras(bundle);
                    startActivity(iUpdateTrail);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        //  Add Listener for UpdateApplicationStatus Button

        updateappstatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the save chain starts, because it is read only when the final
                // lead-status reply arrives. That success shows a Level-2 toast and opens
                // MyQueueSummaryActivity.
                levelName = "updateappstatus";
                checkAndUploadFiles();
            }
        });


        //  Add Listener for UpdateDocumentStatus Button

        updatedocumentStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iUpdateStatus = new Intent(activity, UpdateDocumentStatusActivity.class);
                startActivity(iUpdateStatus);
            }
        });


        /**
         * Add Listener on myBankLogo.
         */
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on ACTION_DOWN lets the view receive the ACTION_UP that performs
                // the action. Other actions return false and leave the alpha as it is.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha((float) 1.0);
                        // Opens the browser only when online; otherwise an alert says a connection
                        // is needed.
                        if (CommonHelper.isOnline(activity)) {
                            Intent newWebIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company-portal.example/"));
                            startActivity(newWebIntent);
                        } else {
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });

        /**
         * Add Listener on logout image view
         */
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(activity);
            }
        });

        /**
         * Add Listener on dash board button
         */
        dashBoardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation first; only the Yes answer clears the cached level data
                // and leaves the screen.
                confirmationAlertBox();
            }
        });

        /* Add Listener on levelTwoButton, for saving data */
        levelTwoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Level two needs an extra date-of-birth, gender and branch check on top of the
                // generic validation done in checkAndUploadFiles.
                if (validateMandatoryFields()) {
                    levelName = "level2";
                    checkAndUploadFiles();
                }
            }
        });

        /* Add Listener on levelThreeButton, for saving data */
        levelThreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Level three and field verification both use "level3", so either success calls
                // setPage(2) on the host.
                levelName = "level3";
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
                // A successful save opens MyQueueSummaryActivity.
                levelName = "leadSummary";
                checkAndUploadFiles();
            }
        });
        previewDocumentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // we are saving the data while user is changes its details
                SaveDataHelper.save(activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE), TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, leadId);

                // The form is saved into the "L1" template preferences here, not into "LevelData".
                // The save happens before the connectivity check, so it runs offline too.
                if (CommonHelper.isOnline(context)) {
                    // Set before the request because the reply handler reads it to open the
                    // preview screen.
                    gotoActivity = 1;
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The preview request carries a JSON body {"LeadId": id}. The upload
                        // button sends the bare leadId string to the same call.
                        jsonObject.put("LeadId", leadId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ServerAPIWrapper.getPreviewDoc(context, jsonObject.toString(), currentFragmentContext);
                } else {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                }
            }
        });
        uploadDocsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // we are saving the data while user is changes its details
                SaveDataHelper.save(activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE), TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, leadId);
                if (CommonHelper.isOnline(context)) {
                    // 2 makes the reply open the upload screen with a LEVEL extra of 5.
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

        // Submit runs the same save chain as the navigation buttons but leaves levelName as it is.
        SubmitButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        SubmitButton.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        SubmitButton.setAlpha((float) 1.0);
                        checkAndUploadFiles();
                        return true;
                }
                return false;
            }
        });
    }

    private String constructJson() {
        // Body for the current-status request sent after a successful edit; accumulate on a new
        // key behaves like put. If the profile details or their first responsibility are missing,
        // the exception is printed and the JSON built so far is returned, for example only
        // CurrentStatus and WorkFlowStatus.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("CurrentStatus", MyQueueSummaryActivity.myAppStatus);
            jsonObject.accumulate("WorkFlowStatus", "CreditPoc");
            jsonObject.accumulate("AccountabilityTypeId", HomeFragment.profileDetails.getResponsibilityInfos().get(0).getRole());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private boolean validateMandatoryFields() {
        // Counts missing fields and collects their names into one alert text. A field is checked
        // on screen only when the cached lead JSON holds an empty string for it. If any of the
        // three keys is absent, getString throws and the method returns false without an alert.
        // Example: an empty dateOfBirth with an empty date box, plus the branch spinner at
        // position 0, gives count 2 and an alert listing "Date Of Birth" and "Branch Hub".
        int count = 0;
        String missingFields = "";
        try {
            SharedPreferences dataPreference = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
            String leadData = dataPreference.getString("myleadsummarydata", "");
            Gson gson = new Gson();

            try {
                JSONObject jsonObject = new JSONObject(leadData);
                String dob = jsonObject.getString("dateOfBirth");
                String gender = jsonObject.getString("gender");
                String branch = jsonObject.getString("branch(Hub)");

                if (dob.equalsIgnoreCase("") || dob == null) {
                    try {
                        // A missing view makes getText throw; the exception is caught and the
                        // field is not counted.
                        EditText et = (EditText) parentLayout.findViewWithTag("dateOfBirth");
                        if (et.getText().toString().equals("")) {
                            count = count + 1;
                            missingFields = missingFields + "" + "\n" + "Date Of Birth";
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                if (gender.equalsIgnoreCase("")) {
                    try {

                        RadioGroup rgp = (RadioGroup) parentLayout.findViewWithTag("gender");
                        // With nothing checked the id is -1, so findViewById gives null,
                        // indexOfChild gives -1 and getChildAt gives null. getText then throws,
                        // and the catch below counts Gender as missing.
                        int selectedId = rgp.getCheckedRadioButtonId();

                        int radioButtonID = rgp.getCheckedRadioButtonId();
                        View radioButton = parentLayout.findViewById(radioButtonID);
                        int idx = rgp.indexOfChild(radioButton);
                        RadioButton r = (RadioButton) rgp.getChildAt(idx);
                        String selectedtext = r.getText().toString();
                        System.out.println("selectedtext : " + selectedtext);
                        if (selectedtext == null) {
                            count = count + 1;
                            missingFields = missingFields + "" + "\n" + "Gender";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        count = count + 1;
                        missingFields = missingFields + "" + "\n" + "Gender";

                    }

                }

                if (branch.equalsIgnoreCase("")) {
                    try {
                        Spinner sp = (Spinner) parentLayout.findViewWithTag("branch(Hub)");
                        // Position 0 is treated as the unselected placeholder.
                        if (sp.getSelectedItemPosition() == 0) {
                            count = count + 1;
                            missingFields = missingFields + "" + "\n" + "Branch Hub";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                System.out.println("Count " + count);


                // Only a zero count lets the caller continue; the outer catches also end in false.
                if (count == 0) {
                    return true;

                } else {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Please enter all the mentioned fields below" + "\n" + missingFields);
                    return false;
                }

            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Data Validation
     */
    private void checkAndUploadFiles() {
        // Both helper checks must pass. Because of &&, validateData runs only after the
        // required-field check succeeds.
        if (DataValidateHelper.validateRequiredFields(TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, getActivity().getLayoutInflater()) && DataValidateHelper.validateData(false, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, getActivity().getLayoutInflater())) {
            SharedPreferences preferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
            // Stores the view values in "LevelData", where createJsonObject later reads each
            // custom field.
            SaveDataHelper.save(preferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, leadId);
            // A fresh list per submit, so uploaded-file entries from an earlier attempt are not
            // sent again.
            listDoc = new ArrayList<>();
            // Files must be attached before deleteNullObjects, which drops every queued document
            // still left without files.
            getListOfDocument();
            deleteNullObjects();
            if (this.documentPojos != null && this.documentPojos.size() > 0) {
                // upload only the first document; the rest follow from the upload callback
                for (DocumentPojo documentPojo : this.documentPojos) {
                    ServerAPIWrapper.postPayerDocuments(context, documentPojo.getFile(), currentFragmentContext);
                    break;
                }
            } else {
                // With nothing to upload, the payload is built and sent at once. Otherwise sending
                // waits for the reply to the last upload.
                createJsonObject();
                callToServerForOtp();
            }
        }
    }

    private void deleteNullObjects() {
        // Removing through the iterator avoids ConcurrentModificationException. Example: a queue
        // [A with files, B without, C with files] becomes [A, C].
        Iterator<DocumentPojo> iterator = this.documentPojos.iterator();
        while (iterator.hasNext()) {
            DocumentPojo temp = iterator.next();
            if (temp.getFile() == null) {
                iterator.remove();
            }
        }

    }

    private void createJsonObject() {
        // Builds the edit payload in two stages. First, jsonObject2 starts as the cached lead JSON
        // and receives each custom-field value from "LevelData". Then jsonObject is recreated
        // empty and gets leadData, validationContext, id, CitizenId, NBFCLeadFIRDetailId and
        // WorkFlowName; anything put into jsonObject before the loop is replaced by that last
        // step.
        SharedPreferences sp = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        this.jsonObject = new JSONObject();
        this.getDataFromViewLead();
        JSONObject jsonObject2 = null;
        try {
            jsonObject2 = new JSONObject(this.getDataFromViewLead());
            this.jsonObject = new JSONObject(this.getDataFromViewLead());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.jsonObject.put("validationContext", "text");
            this.jsonObject.put("id", this.leadId);
        } catch (Exception e) {
        }
        for (CustomField customField : dynamicCustFieldList1) {
            try {
                String value = sp.getString(customField.getLabelId(), "");
                // Values shaped like dd-dd-dddd, for example "05-11-1990", go through
                // DateHelper.dateFormater. Others, such as "1990-11-05" or "", are stored as read.
                if (value.matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")) {
                    SaveDataHelper.createJsonObject(customField.getLabelId(), DateHelper.dateFormater(value), customField, jsonObject2);
                } else {
                    SaveDataHelper.createJsonObject(customField.getLabelId(), value, customField, jsonObject2);
                }
                // emailID is written under its own label and also as "email". continue then skips
                // the mobile check.
                if (customField.getLabelId().equalsIgnoreCase("emailID")) {
                    SaveDataHelper.createJsonObject(customField.getLabelId(), value, customField, jsonObject2);
                    SaveDataHelper.createJsonObject("email", value, customField, jsonObject2);
                    continue;
                }
                // Every label except mobileNumber stops here. mobileNumber is written again under
                // its label and also as "mobileno".
                if (!customField.getLabelId().equalsIgnoreCase("mobileNumber")) {
                    continue;
                }
                SaveDataHelper.createJsonObject(customField.getLabelId(), value, customField, jsonObject2);
                SaveDataHelper.createJsonObject("mobileno", value, customField, jsonObject2);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }
        try {
            this.jsonObject = new JSONObject();
            // leadData is whatever SaveDataHelper.saveJsontoJson returns for the filled lead JSON
            // and the fresh empty object.
            this.jsonObject.put("leadData", SaveDataHelper.saveJsontoJson(jsonObject2, this.jsonObject));
            this.jsonObject.put("validationContext", "text");
            this.jsonObject.put("id", this.leadId);
            // CitizenId copies uIDNumber when the lead JSON has it, and is "" otherwise.
            if (jsonObject2.has("uIDNumber")) {
                this.jsonObject.put("CitizenId", jsonObject2.get("uIDNumber"));
            } else {
                this.jsonObject.put("CitizenId", "");
            }
            this.jsonObject.put("NBFCLeadFIRDetailId", null);
            // workflowDynamic is "" until a template-id reply has set it.
            this.jsonObject.put("WorkFlowName", workflowDynamic);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rereads the cached lead JSON and also stores it in levelData as a side effect. It returns ""
     * when nothing is cached.
     */
    private String getDataFromViewLead() {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        return levelData = sharedPreferences.getString("myleadsummarydata", "");
    }

    private void saveData(String currentData) {
    }

    /**
     * Sends the payload held in jsonObject; the reply returns under EDIT_LEAD_UMEED. Callers must
     * build the payload first, as checkAndUploadFiles and uploadImageAndDocument do.
     */
    protected void callToServerForOtp() {
        ServerAPIWrapper.editLeadUmeed(context, jsonObject.toString(), currentFragmentContext);
    }

    /**
     * Handles the server responses of the requests made by this fragment.
     *
     * @param requestTag
     * @param response
     * @param responseStaus
     */
    @Override
    public void onTaskCompleted(String requestTag, String response, int responseStaus) {
        // A 401 is handled for every request tag before any routing. Most tags are matched with
        // contains, and the first matching branch wins.
        if (responseStaus == 401) {
            HomeFragment.logout401error(activity);
        } else if (requestTag.contains(E2EConstants.GET_PREVIEW_DOC)) {
            // Status 0 is the no-connection case.
            if (responseStaus == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, responseStaus + "Couldn't establish internet connection.");

            } else if (responseStaus == 200 || responseStaus == 201) {
                // The reply is cached so that getListOfDocumentsFromPrefs can rebuild the queue
                // the next time the screen is set up.
                SharedPreferences preferences = activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("listOfDocuments", response);
                editor.commit();
                Gson gson = new Gson();

                previewDoc = gson.fromJson(response, PreviewDocMain.class);

                List<PreviewDocProfile> verifications = new ArrayList<>();
                verifications = previewDoc.getProfileIdentifications();

                PreviewDocMain m1 = gson.fromJson(response, PreviewDocMain.class);

                documentPojos1.clear();
                documentPojos1.addAll(verifications);

                if (!documentPojos1.isEmpty()) {
                    documentPojos = new ArrayList<>();
                }

                for (PreviewDocProfile pojo : documentPojos1) {
                    DocumentPojo pojo1 = new DocumentPojo();
                    pojo1.setId(pojo.getId());
                    pojo1.setProfileIdentificationTypeId(pojo.getProfileIdentificationTypeId());
                    pojo1.setProfileIdentificationTypeName(pojo.getProfileIdentificationDocTypeName());
                    pojo1.setTFlexId(pojo.gettFlexId());
                    pojo1.setTrackingState(pojo.getTrackingState());
                    documentPojos.add(pojo1);
                }

                // gotoActivity, set by the button that made the request, decides which screen
                // opens. LEVEL_INDICATOR is set to 4 first, and the upload screen also gets a
                // LEVEL extra of 5.
                if (gotoActivity == 1) {
                    Intent i = new Intent(activity, PreviewDocumentActivityNew.class);
                    E2EHelper.LEVEL_INDICATOR = 4;
                    startActivity(i);
                } else if (gotoActivity == 2) {
                    Intent i = new Intent(activity, MyLeadsUploadDocsActivityNew.class);
                    E2EHelper.LEVEL_INDICATOR = 4;
                    i.putExtra("LEVEL", 5);
                    startActivity(i);
                }
            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, responseStaus + " Unknown Error. Contact Administrator. ");
            }


        } else if (requestTag.contains(E2EConstants.GET_CUSTOM_FIELD)) {

            if (responseStaus == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, responseStaus + "Couldn't establish internet connection.");

            } else if (responseStaus == 200 || responseStaus == 201) {


                // Stores the template reply and rebuilds the views from it. A null reply keeps the
                // previous template, but the rebuild still runs.
                SharedPreferences sharedPreferences = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if (response != null)
                    editor.putString(LEVEL_ID, response);
                editor.commit();
                creatingViewsInLayout();
            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, responseStaus + " Unknown Error. Contact Administrator. ");
            }
        } else if (requestTag.contains(E2EConstants.EDIT_LEAD_UMEED)) {
            if (responseStaus == 0) {

                // A failed edit discards the pending payload; the next submit rebuilds it.
                this.jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, responseStaus + "Couldn't establish internet connection.");

            } else if (responseStaus == 200 || responseStaus == 201) {
                // On success, the cached level data, the template and the static document data are
                // cleared and the form is emptied. The lead is then refetched and the current
                // status posted, and that status reply leads on to the lead-status update.
                activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE).edit().clear().commit();
                activity.getSharedPreferences("L1", Context.MODE_PRIVATE).edit().clear().commit();
                clearDocuments();
                E2EConstants.LEVEL_INDICATOR = 2;
                parentLayout.removeAllViewsInLayout();
                parentLayout.removeAllViews();
                ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
                ServerAPIWrapper.postCurrentStatus(activity, constructJson(), currentFragmentContext);
            } else if (responseStaus == 400) {
                try {
                    // Errors are keyed by field name in a TreeMap, so the alert lists them in key
                    // order. Example: modelState {"b":["late"],"a":["empty"]} gives "\n* empty\n*
                    // late". A field whose value is not an array with a first element is left out.
                    TreeMap<String, String> errorList = new TreeMap<>();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getString throws when message is absent, which skips reading modelState,
                        // so the alert carries only the heading line.
                        String message = jsonObject.getString("message");

                        JSONObject tempJsonObj = jsonObject.getJSONObject("modelState");
                        Iterator<String> iter = tempJsonObj.keys();

                        while (iter.hasNext()) {
                            String key = iter.next();
                            try {
                                String value = tempJsonObj.getJSONArray(key).get(0).toString();
                                errorList.put(key, value);
                            } catch (JSONException e) {
                                // skip fields without a readable error message
                            }
                        }
                    } catch (JSONException er) {
                        er.printStackTrace();
                    }
                    response = "One/more mandatory fields has an error\n";
                    for (String error : errorList.keySet()) {
                        response = response + "\n* " + errorList.get(error);
                    }
                    for (int i = 0; i < 2; i++) {
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + response);
                    }

                } catch (Exception e) {

                }

            } else if (responseStaus == 404) {
                this.jsonObject = new JSONObject();
                try {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "\n" + responseStaus + "File/URL not found. Contact Administrator. ");
                } catch (Exception e) {
                    Log.e(TAG, "Error while convert JSON to Object", e);
                }
            } else {
                this.jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, responseStaus + " Unknown Error. Contact Administrator. ");
            }
        } else if (requestTag.equals(E2EConstants.UPLOAD_DOCUMENT)) {
            // Matched with equals, unlike most other tags.
            uploadImageAndDocument(response, responseStaus);
        } else if (requestTag.contains(EcollectConstants.CURRENT_APP_STATUS)) {
            Gson gson = new Gson();
            NextWorkFlowStatusPojo pojo = new NextWorkFlowStatusPojo();
            try {
                // Only the last array element survives the loop. An empty array or an unreadable
                // reply leaves the default-constructed pojo, whose null status is not sent.
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    pojo = gson.fromJson(jsonObject.toString(), NextWorkFlowStatusPojo.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (responseStaus == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, responseStaus + "Couldn't establish internet connection.");
            } else if (pojo.getNextWorkFlowStatus() != null) {
                // Only a non-null next status triggers updateLeadStatus, sent with the lead id and
                // workflowDynamic. Its reply is handled by uploadLeadStatusResponse.
                ServerAPIWrapper.updateLeadStatus(activity, AppUtils.createJsonForUpdateLeadStatus(pojo.getNextWorkFlowStatus(), leadId, workflowDynamic), currentFragmentContext);
            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, responseStaus + " Unknown Error. Contact Administrator. ");
            }
        } else if (requestTag.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {
            uploadLeadStatusResponse(requestTag, response, responseStaus);
        } else if (requestTag.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {

            if (responseStaus == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, responseStaus + "Couldn't establish internet connection.");

            } else if (responseStaus == 200 || responseStaus == 201) {
                SharedPreferences preferences = activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                Gson gson = new Gson();

                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("listOfDocuments", response);
                editor.commit();
                // This reply is a plain array of DocumentPojo objects, unlike the preview reply.
                // The queue is replaced unconditionally, so an unparsable reply leaves it empty or
                // only partly filled.
                documentPojos = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String job = jsonArray.get(i).toString();
                        DocumentPojo pojo = gson.fromJson(job, DocumentPojo.class);
                        documentPojos.add(pojo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Makes the same gotoActivity choice as the preview branch, but opens the older
                // preview and upload screens.
                if (gotoActivity == 1) {
                    Intent i = new Intent(activity, PreviewDocumentActivity.class);
                    E2EHelper.LEVEL_INDICATOR = 4;
                    startActivity(i);
                } else if (gotoActivity == 2) {
                    Intent i = new Intent(activity, MyleadsUploadDocsActivity.class);
                    E2EHelper.LEVEL_INDICATOR = 4;
                    i.putExtra("LEVEL", 5);
                    startActivity(i);
                }
            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, responseStaus + " Unknown Error. Contact Administrator. ");
            }
        } else if (requestTag.contains(E2EConstants.GET_LEAD_BY_ID)) {

            if (responseStaus == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, responseStaus + "Couldn't establish internet connection.");

            } else if (responseStaus == 200 || responseStaus == 201) {
                try {
                    // Resets static upload-button state; any failure is ignored.
                    CommonUploadDocActivity.makeFalseAllDocBtn();
                } catch (Exception e) {

                }

                SharedPreferences prefs = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // Clearing and committing first means the file holds only the fresh lead JSON and
                // lead id after the second commit.
                editor.clear();
                editor.commit();
                editor.putString("myleadsummarydata", response);
                editor.putString("leadid", leadId);
                editor.commit();
                // The "DocsCheck" preferences are emptied whenever fresh lead data arrives.
                SharedPreferences preferences = activity.getSharedPreferences("DocsCheck", Context.MODE_PRIVATE);
                SharedPreferences.Editor docsEditor = preferences.edit();
                docsEditor.clear();
                docsEditor.commit();
                SharedPreferences preference = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorLevel = preference.edit();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    // Copies a few lead fields into "LevelData" only when they are present, so
                    // existing values stay for absent keys.
                    if (jsonObject.has("ApplicationStatus")) {
                        editorLevel.putString("ApplicationStatus", jsonObject.get("ApplicationStatus").toString());
                    }
                    if (jsonObject.has("LAPLeadWorkflowState")) {
                        editorLevel.putString("LAPLeadWorkflowState", jsonObject.get("LAPLeadWorkflowState").toString());
                    }
                    if (jsonObject.has("ApplicationStatus")) {
                        editorLevel.putString("ApplicationStatus", jsonObject.get("ApplicationStatus").toString());
                    }
                    if (jsonObject.has("productName")) {
                        editorLevel.putString("productName", jsonObject.get("productName").toString());
                    }
                    if (jsonObject.has("subproductName")) {
                        editorLevel.putString("subproductName", jsonObject.get("subproductName").toString());
                    }
                    editorLevel.commit();
                } catch (JSONException e) {
                    Log.e(TAG, "Error while convert JSON to Object", e);
                    editorLevel.commit();
                }


            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, responseStaus + " Unknown Error. Contact Administrator. ");
            }

        } else if (requestTag.contains(E2EConstants.GET_PROPERTY_USAGE)) {
            // The last three tags go to dedicated handlers, and GET_TEMPLATE_ID is tested before
            // GET_TEMPLATE.
            getPropertyUsage(requestTag, response, responseStaus);
        } else if (requestTag.contains(E2EConstants.GET_TEMPLATE_ID)) {
            getTempletIdFromServer(requestTag, response, responseStaus);
        } else if (requestTag.contains(E2EConstants.GET_TEMPLATE)) {
            getTemplateFromServer(requestTag, response, responseStaus);
        }
    }

    /**
     * Handles the lead-status update reply that ends the save chain. On success, the toast and
     * destination depend on levelName: "level2" and "level3" call setPage(1) and setPage(2) on the
     * host, which must be a MyQueue, while "leadSummary" and "updateappstatus" open
     * MyQueueSummaryActivity. A null or other value does nothing. Error statuses are reported as
     * for the edit reply.
     */
    private void uploadLeadStatusResponse(String requestTag, String response, int responseStaus) {
        if (responseStaus == 0) {
            this.jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, responseStaus + "Couldn't establish internet connection.");

        } else if (responseStaus == 200 || responseStaus == 201) {

            if ("level2".equals(levelName)) {
                Toast.makeText(context, "Lead(Level-1) details saved successfully.", Toast.LENGTH_SHORT).show();
                ((MyQueue) getActivity()).setPage(1);
            } else if ("level3".equals(levelName)) {
                Toast.makeText(context, "Lead(Level-1) details saved successfully.", Toast.LENGTH_SHORT).show();
                ((MyQueue) getActivity()).setPage(2);
            } else if ("leadSummary".equals(levelName)) {
                Toast.makeText(context, "Lead(Level-1) details saved successfully.", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(context, MyQueueSummaryActivity.class));
            } else if ("updateappstatus".equals(levelName)) {
                Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(activity, MyQueueSummaryActivity.class));
            }

        } else if (responseStaus == 400) {
            try {
                // Same modelState-to-alert conversion as the edit reply: one line per field, in
                // key order.
                TreeMap<String, String> errorList = new TreeMap<>();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String message = jsonObject.getString("message");

                    JSONObject tempJsonObj = jsonObject.getJSONObject("modelState");
                    Iterator<String> iter = tempJsonObj.keys();

                    while (iter.hasNext()) {
                        String key = iter.next();
                        try {
                            String value = tempJsonObj.getJSONArray(key).get(0).toString();
                            errorList.put(key, value);
                        } catch (JSONException e) {
                            // skip fields without a readable error message
                        }
                    }
                } catch (JSONException er) {
                    er.printStackTrace();
                }
                response = "One/more mandatory fields has an error\n";
                for (String error : errorList.keySet()) {
                    response = response + "\n* " + errorList.get(error);
                }
                for (int i = 0; i < 2; i++) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + response);
                }

            } catch (Exception e) {

            }

        } else if (responseStaus == 404) {
            this.jsonObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "\n" + responseStaus + "File/URL not found. Contact Administrator. ");
            } catch (Exception e) {
                Log.e(TAG, "Error while convert JSON to Object", e);
            }
        } else {
            this.jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, responseStaus + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * A success reply goes to FetchDropdownValuesFromServerJson.convertJsonIntoKeyData; any other
     * status shows only the code.
     */
    private void getPropertyUsage(String requestTag, String response, int responseStaus) {
        if (responseStaus == 200 || responseStaus == 201) {
            System.out.print(response);
            FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(response);
        } else {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "\n" + responseStaus);
        }


    }

    /**
     * Same handling as the custom-field reply: the template is stored under "L1" and the views are
     * rebuilt.
     */
    private void getTemplateFromServer(String requestTag, String response, int responseStaus) {
        if (responseStaus == 0) {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, responseStaus + "Couldn't establish internet connection.");

        } else if (responseStaus == 200 || responseStaus == 201) {
            SharedPreferences sharedPreferences = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (response != null)
                editor.putString(LEVEL_ID, response);
            editor.commit();
            creatingViewsInLayout();
        } else {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, responseStaus + "\n Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Sets workflowDynamic from the reply even when no template id comes with it. It then requests
     * the template only for a non-empty id, and that reply comes back through the GET_TEMPLATE
     * branch. Failures are only logged.
     */
    private void getTempletIdFromServer(String requestTag, String response, int responseStaus) {
        if (responseStaus == 200 || responseStaus == 201) {
            Gson gson = new Gson();
            TemplateData templateIdList = gson.fromJson(response, TemplateData.class);
            workflowDynamic = templateIdList.getWorkflowName();
            if (templateIdList.getTemplateId() != null && !templateIdList.getTemplateId().equalsIgnoreCase(""))
                ServerAPIWrapper.getTemplete(context, templateIdList.getTemplateId(), currentFragmentContext);

        } else {
            Log.e("Home activity", responseStaus + "");
        }

    }

    /**
     * Reloads the dealer-area spinner list from a pin-code reply. The static list ends up as a
     * "Select" entry with an empty id, followed by one entry per area. Example:
     * [{"id":"7","value":"North"}] gives [Select(""), North(7)]. A null reply makes the loop
     * throw; the catch logs it and the list holds only the placeholder.
     */
    private void getAreaByPinCodeDealerArea(String requestTag, String response, int responseStaus) {
        if (responseStaus == 200 || responseStaus == 201) {
            try {

                Gson gson = new Gson();
                dealerArea = gson.fromJson(response, new TypeToken<List<AreaPojo>>() {
                }.getType());

                GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                genericSpinnerData.setId("");
                genericSpinnerData.setName("Select");

                // Both branches leave the list holding only the placeholder before the areas are
                // added.
                if (ValidationHelper.dealerAreaPincodeWithId.isEmpty()) {
                    ValidationHelper.dealerAreaPincodeWithId.add(genericSpinnerData);
                } else {
                    ValidationHelper.dealerAreaPincodeWithId.clear();
                    ValidationHelper.dealerAreaPincodeWithId.add(genericSpinnerData);
                }

                for (AreaPojo areaPojo : dealerArea) {
                    genericSpinnerData = new GenericSpinnerData();
                    genericSpinnerData.setId(areaPojo.getId());
                    genericSpinnerData.setName(areaPojo.getValue());
                    ValidationHelper.dealerAreaPincodeWithId.add(genericSpinnerData);
                }
                SharedPreferences sharedPreferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                String area = sharedPreferences.getString("dealerArea", "");
                editor.commit();

                // When no dealer area is stored yet, the current view values are saved first, so
                // the refill below reads them back from preferences.
                if (area == null || area.equals("")) {
                    SaveDataHelper.save(sharedPreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, leadId);
                }
                DataInitializerHelper.setDataToView(sharedPreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, "myleads");
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        } else {
            Log.e("Home activity", responseStaus + "");
        }
    }

    /**
     * Same reload for the area list in ValidationHelper.areaPinCodeListWithID; it checks the
     * stored "area" value before saving.
     */
    private void getAreaByPinCodeCoApplicant2(String requestTag, String response, int responseStaus) {
        if (responseStaus == 200 || responseStaus == 201) {
            try {

                Gson gson = new Gson();
                areaByPinCode = gson.fromJson(response, new TypeToken<List<AreaPojo>>() {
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

                for (AreaPojo areaPojo : areaByPinCode) {
                    genericSpinnerData = new GenericSpinnerData();
                    genericSpinnerData.setId(areaPojo.getId());
                    genericSpinnerData.setName(areaPojo.getValue());
                    ValidationHelper.areaPinCodeListWithID.add(genericSpinnerData);
                }


                SharedPreferences sharedPreferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                String area = sharedPreferences.getString("area", "");
                editor.commit();

                if (area == null || area.equals("")) {
                    SaveDataHelper.save(sharedPreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, leadId);
                }
                DataInitializerHelper.setDataToView(sharedPreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, "myleads");
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        } else {
            Log.e("Home activity", responseStaus + "");
        }
    }

    /**
     * Same reload for co-applicant residence areas; it checks "coApplicant1ResidenceArea" before
     * saving.
     */
    private void getAreaByPinCodeCoApplicant1(String requestTag, String response, int responseStaus) {
        if (responseStaus == 200 || responseStaus == 201) {
            try {

                Gson gson = new Gson();
                areaCoapplicantResidence = gson.fromJson(response, new TypeToken<List<AreaPojo>>() {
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

                for (AreaPojo areaPojo : areaCoapplicantResidence) {
                    genericSpinnerData = new GenericSpinnerData();
                    genericSpinnerData.setId(areaPojo.getId());
                    genericSpinnerData.setName(areaPojo.getValue());
                    ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(genericSpinnerData);
                }

                SharedPreferences sharedPreferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                String area = sharedPreferences.getString("coApplicant1ResidenceArea", "");
                editor.commit();

                if (area == null || area.equals("")) {
                    SaveDataHelper.save(sharedPreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, leadId);
                }
                DataInitializerHelper.setDataToView(sharedPreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, "myleads");
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        } else {
            Log.e("Home activity", responseStaus + "");
        }
    }

    /**
     * Same reload for office areas; it checks "officeArea" before saving.
     */
    private void getAreaByPinCodeOfficeArea(String requestTag, String response, int responseStaus) {
        if (responseStaus == 200 || responseStaus == 201) {
            try {

                Gson gson = new Gson();
                areaOfficeArea = gson.fromJson(response, new TypeToken<List<AreaPojo>>() {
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

                for (AreaPojo areaPojo : areaOfficeArea) {
                    genericSpinnerData = new GenericSpinnerData();
                    genericSpinnerData.setId(areaPojo.getId());
                    genericSpinnerData.setName(areaPojo.getValue());
                    ValidationHelper.officeareaPinCodeWithId.add(genericSpinnerData);
                }

                SharedPreferences sharedPreferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                String area = sharedPreferences.getString("officeArea", "");
                editor.commit();

                if (area == null || area.equals("")) {
                    SaveDataHelper.save(sharedPreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, leadId);
                }
                DataInitializerHelper.setDataToView(sharedPreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, "myleads");
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        } else {
            Log.e("Home activity", responseStaus + "");
        }
    }

    /**
     * Same reload for guarantor areas; it checks "guarantorArea" before saving.
     */
    private void getAreaByPinCodeGuarantorZipCode(String requestTag, String response, int responseStaus) {
        if (responseStaus == 200 || responseStaus == 201) {
            try {

                Gson gson = new Gson();
                areaGuarantore = gson.fromJson(response, new TypeToken<List<AreaPojo>>() {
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

                for (AreaPojo areaPojo : areaGuarantore) {
                    genericSpinnerData = new GenericSpinnerData();
                    genericSpinnerData.setId(areaPojo.getId());
                    genericSpinnerData.setName(areaPojo.getValue());
                    ValidationHelper.areaForGuarantorPinCodeWIthID.add(genericSpinnerData);
                }
                SharedPreferences sharedPreferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                String area = sharedPreferences.getString("guarantorArea", "");
                editor.commit();

                if (area == null || area.equals("")) {
                    SaveDataHelper.save(sharedPreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, leadId);
                }
                DataInitializerHelper.setDataToView(sharedPreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, "myleads");
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        } else {
            Log.e("Home activity", responseStaus + "");
        }
    }

    /**
     * Only a positive button is set here. On Yes, the "LevelData" and template preferences and the
     * static document data are cleared before Home opens.
     */
    private void confirmationAlertBox() {
        AlertDialog.Builder alertDialogBuilder = E2EHelper.defaultDialog(context, "Are you sure you want to go to dashboard ?");

        alertDialogBuilder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // clear the shared preference
                        activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE).edit().clear().commit();
                        activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE).edit().clear().commit();
                        Intent i = new Intent(context, Home.class);
                        clearDocuments();
                        startActivity(i);
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        // A transparent window background, so only the dialog's own layout is visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // show alert
        alertDialog.show();
    }

    /**
     * Empties the static upload-helper data and the shared lead-document list; an exception is
     * only logged.
     */
    private void clearDocuments() {
        try {
            UploadDoc_Helper.clearAllStaticData();
            E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
        } catch (Exception e1) {
            Log.e(TAG, e1.toString());
        }


    }

    /**
     * Attaches local files to queued documents. For each document type whose identification id
     * equals a queued document's type name, every non-blank file path becomes a File in one list
     * set on that document. Example: paths "/a.jpg", " " and "/b.pdf" give [a.jpg, b.pdf]. If all
     * paths are blank the file stays unset, so deleteNullObjects drops the document. Any exception
     * stops the scan and is logged.
     */
    public void getListOfDocument() {
        try {
            if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
                for (DocumentsType documentType : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
                    for (DocumentPojo pojo : documentPojos) {
                        if (documentType.getIdentificationId().equals(pojo.getProfileIdentificationTypeName())) {
                            List<com.solvavel.e2e.uploadDoc.DocumentPojo> verifications = new ArrayList<>();
                            verifications = documentType.getListOfFiles();
                            List<File> list = new ArrayList<>();
                            for (com.solvavel.e2e.uploadDoc.DocumentPojo pojo1 : verifications) {
                                if (!pojo1.getFilePath().trim().isEmpty()) {
                                    File file = new File(pojo1.getFilePath());
                                    list.add(file);
                                    // Sets the same list object each time, so the document ends up
                                    // with the whole list.
                                    pojo.setFile(list);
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
     * Metadata of files uploaded in the current submit. It is reset in checkAndUploadFiles and
     * filled as upload replies arrive.
     */
    private List<ProfileIdentifications> listDoc;

    /**
     * Appends one entry to listDoc with the uploaded file's name, its server path and the
     * document's type id. listDoc must already exist, which checkAndUploadFiles ensures before any
     * upload.
     */
    public void setDataForUploadDoucment(String fileName, String path, String id, int trackingState) {
        profileIdentificationDocs profileIdentificationDocs = new profileIdentificationDocs();
        profileIdentificationDocs.setFileName(fileName);
        profileIdentificationDocs.setPath(path);
        profileIdentificationDocs.setTrackingState(1);
        profileIdentificationDocs.setId("");
        List<profileIdentificationDocs> profileIdentifications = new ArrayList<>();
        profileIdentifications.add(profileIdentificationDocs);
        ProfileIdentifications profile = new ProfileIdentifications();
        profile.setFileName(fileName);
        profile.setPath(path);
        profile.setIdentificationTypeId(id);
        listDoc.add(profile);

    }


    /**
     * Handles each UPLOAD_DOCUMENT reply. The reply is an array of stored files, and only its last
     * entry is kept. The next upload is posted whether or not the reply yielded a file entry. When the
     * queue becomes empty, the edit payload is built and sent. A success reply that arrives while
     * the queue is already empty does nothing.
     */
    private void uploadImageAndDocument(String response, int code) {
        if (code == 0) {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, code + "Couldn't establish internet connection.");
        } else if (code == 200 || code == 201) {
            if (this.documentPojos != null && this.documentPojos.size() > 0) {
                ContractPaymentDoc contractPaymentDoc = null;

                try {
                    // Each entry needs name, size and path. A missing key throws, leaving
                    // contractPaymentDoc as the partly filled object of that entry and the
                    // remaining entries unread.
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        contractPaymentDoc = new ContractPaymentDoc();
                        JSONObject jobj = jsonArray.getJSONObject(i);
                        contractPaymentDoc.setFileName(jobj.getString("name"));
                        contractPaymentDoc.setFileSize(jobj.getInt("size"));
                        contractPaymentDoc.setPath(jobj.getString("path"));

                    }

                } catch (Exception e) {
                    Log.e(TAG, "Error while converting json contract doc object to java object");
                }
                try {
                    // Uploads go one at a time in queue order, so the head of the queue is the
                    // document this reply belongs to.
                    DocumentPojo pojo = this.documentPojos.get(0);
                    this.documentPojos.remove(0);

                    if (contractPaymentDoc != null) {
                        setDataForUploadDoucment(contractPaymentDoc.getFileName(), contractPaymentDoc.getPath(), pojo.getProfileIdentificationTypeId(), 1);
                    }
                    // upload the next pending document, if any
                    for (DocumentPojo documentPojo : this.documentPojos) {
                        ServerAPIWrapper.postPayerDocuments(activity, documentPojo.getFile(), currentFragmentContext);
                        break;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "error while creating json object for id doc", e);
                }

                // Files are attached after createJsonObject because that call replaces jsonObject;
                // attached earlier, they would be lost.
                if (this.documentPojos.isEmpty()) {
                    createJsonObject();
                    if (this.listDoc != null && listDoc.size() > 0) {
                        Log.e(TAG, this.listDoc.toString());
                        try {
                            convertToJsonForUploadDocument();
                            this.jsonObject.put("profileIdentifications", this.jsonArray);
                        } catch (JSONException e) {
                            Log.e(TAG, "error while creating json", e);
                        }
                    }
                    callToServerForOtp();
                }
            }

        } else {
            // A failed upload leaves the queue unchanged and posts nothing further, so the edit is
            // not sent.
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, code + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Gson serialises listDoc to JSON text using the field names of ProfileIdentifications.
     * org.json parses that text back so it can be put into jsonObject.
     */
    private void convertToJsonForUploadDocument() throws JSONException {
        jsonArray = new JSONArray(new Gson().toJson(listDoc));
    }


}
