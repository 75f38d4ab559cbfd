/*
 * Shows and saves the level-2 form of a lead inside the MyQueue host. The lead id is read from the
 * "myleadsummary" preferences and a lead-by-id request is sent; onTaskCompleted routes its reply
 * by URL, which stores the summary, rebuilds the dynamic views, fills them from LevelData and sets
 * the FIR button, report colour and submit state. Button listeners set levelName and mostly go
 * through checkAndUploadFiles. That method validates the form, saves the views into LevelData and
 * posts picked document files one per request; once the queue is empty, createJsonObject builds
 * the edit payload and callToServerForOtp sends it. editLeadFlowMethod handles the edit reply: it
 * registers the uploaded files, refetches the lead and navigates by levelName. State is shared
 * through several preference stores, the helper classes' static lists, and this class's static FIR
 * lists and FIR button.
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
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.MyLeadsUploadDocsActivityNew;
import com.solvavel.e2e.activity.MyleadsUploadDocsActivity;
import com.solvavel.e2e.activity.PreviewDocumentActivity;
import com.solvavel.e2e.activity.TrailHistoryActivity;
import com.solvavel.e2e.activity.UpdateApplicationStatusActivity;
import com.solvavel.e2e.activity.UpdateDocumentStatusActivity;
import com.solvavel.e2e.activity.UpdateTrail;
import com.solvavel.e2e.activity.WorkFLowHistoryActivity;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.MyQueue;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.ButtonState;
import com.solvavel.e2e.helper.DataInitializerHelper;
import com.solvavel.e2e.helper.DataValidateHelper;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.DynamicViewHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.FirRequest;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.IdentificationDocType;
import com.solvavel.e2e.pojo.MachineDealerNamePojo;
import com.solvavel.e2e.pojo.MachineManufacturePojo;
import com.solvavel.e2e.pojo.MachineModelName;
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
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment used as a page of the MyQueue pager and as its own network callback. It passes itself
 * to ServerAPIWrapper as the receiver of each request it starts, and onTaskCompleted picks a
 * handler from the reply URL. The navigation code casts the host activity to MyQueue.
 */
@SuppressWarnings({"ConstantConditions", "unchecked", "deprecation"})
public class MyQueueLevel2Fragment extends Fragment implements OnTaskCompleted {

    // Holds this fragment once assignIdsToViews has run, and is handed to each ServerAPIWrapper
    // call as the receiver of the reply. Before assignIdsToViews it is null.
    private Fragment currentFragmentContext;
    public Button UpdateTrailButton;
    // Host activity captured in onAttach. Every preference store here is opened through it, so the
    // methods that read or write preferences need the fragment attached.
    private Activity activity;
    private static final String LEVEL_ID="L2";
    private Context context;
    // Alias of UmeedLevelSeparateHelper's level-2 view list, taken in creatingViewsInLayout. The
    // dynamic views are created into this shared list, and every validate, save and fill call
    // passes it together with parentLayout, the text-view list and dynamicCustFieldList2.
    private List <Object> dynamicViewList;
    private LinearLayout parentLayout;
    private String subProductId;
    private List <TextView> dynamicTextViewList;
    // Chooses what happens after a save. Listeners set it before starting the save chain, and the
    // edit and update replies compare it with fixed names such as "level1", "level3",
    // "leadSummary", "home" or "FIR" to pick a pager page, an activity or no navigation.
    protected String levelName;
    private LinearLayout headdingLayout;
    private ImageView myBankLogo;
    private ToggleButton logOut;
    private Button backButton,saveButton,dashBoardButton, leadSummaryButton, levelOneButton, levelTwoButton,levelThreeButton,
            resetButton, forwardButton, previewDocumentsButton, updateActionButton, uploadDocsButton,submitButton;
    private ImageView firReport;
    private CustomTextView firResultTextView;
    // levelData holds the raw lead summary JSON string. getDynamicViewsList and
    // getDataFromViewLead set it, and setDataToViews parses it.
    private String navigateTo = "", levelData="";
    private static final String TAG = "MyLeadLevel2Fragment";
     public Button trailHistoryButton,workflowHistoryButton,fieldVerificationButton;
     public Button updateappstatusButton,updatedocumentStatusButton;
    // Static alias of UmeedLevelSeparateHelper.customFieldLevel2, the level-2 field definitions.
    // createJsonObject walks it to read each field's saved value from LevelData by label id.
    public static List <CustomField> dynamicCustFieldList2;
    // Set to false when a Level1Submitted or draft lead makes FIR generation available. Set back
    // to true once a FIR result has been shown.
    public static boolean enableFirBtn = true;
    // Payload of the lead edit request. createJsonObject replaces it and callToServerForOtp adds
    // the id and sends it. The UPDATE_LEAD success branch stores it as the lead summary, and error
    // replies reset it to an empty object.
    protected JSONObject jsonObject=new JSONObject();
    // Chooses the screen opened after a preview-doc or document-list reply: 1 opens
    // PreviewDocumentActivity and 2 opens an upload screen. Any other value opens nothing.
    protected int gotoActivity;
    // Lead id read from the "myleadsummary" store. It is sent with the requests for this lead and
    // written back into that store by the lead-by-id reply.
    private String leadId;
    private boolean isImageFlag;
    private PreviewDocMain previewDoc = null;
    private List <ContractPaymentDoc> idListDoc = new ArrayList <>();
    private List <ContractPaymentDoc> residentListDoc = new ArrayList <>();
    private JSONArray jsonArray;
    private boolean isIdFlag;
    private boolean isResidentFlag;
    // Uploaded-file entries for the current save, one per successful upload reply.
    // checkAndUploadFiles starts a new list, and editLeadFlowMethod posts the entries and then
    // clears them.
    private List<ProfileIdentifications> listDoc;
    // Queue of document types that have a picked file. The head is the file being uploaded, and
    // uploadImageAndDocument removes it when its reply arrives.
    private ArrayList <DocumentPojo> documentPojos=new ArrayList <>();
    private ArrayList <PreviewDocProfile> documentPojos1 = new ArrayList <>();
    private ArrayList<TemplateData> masterListLevel2;
    // Last ApplicationStatus seen in a lead-by-id reply. It decides the FIR button state in
    // GetFirScore, and it keeps its old value when a reply has no such key.
    private String applicationStatus;
    // Static, so it is shared across instances. assignIdsToViews rebinds it to the button in the
    // newest inflated view.
    public static CustomButton generateFIRButton;
    // Static FIR outcome lists. Results are inserted at index 0, so index 0 holds the latest
    // entry, and the submit and field-verification listeners test firsavedValue.get(0) against
    // 1.75. Being static, they keep entries from earlier instances for the life of the process
    // unless other code clears them.
    public static ArrayList<Boolean> firstatus=new ArrayList <>();
    public static ArrayList<Float> firsavedValue=new ArrayList <>();
    // Area lists parsed from the pin-code replies, one per address block. Each handler copies its
    // list into a ValidationHelper spinner list as id/name pairs.
    private List <AreaPojo> areaGuarantore;
    private List <AreaPojo> areaOfficeArea;
    private List <AreaPojo> areaByPinCode;
    private List <AreaPojo> dealerArea;
    private List <File> residentListFile;
    private List <File> idListFile;
    // Machine lists parsed from the dealer, model and manufacturer replies before they are copied
    // into the ValidationHelper spinner lists.
    private List <MachineDealerNamePojo> machineDealerNameList;
    private List <MachineModelName> machineModelNameList;
    private List <MachineManufacturePojo> machineManufactureList;
    public static int countAdd =0;
    private List<AreaPojo> areaCoapplicantResidence;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast needs the host context to be an Activity. The preference reads started from
        // onCreateView depend on this field being set here, before the view is created.
        activity =(Activity)context ;
    }


    @SuppressLint("HandlerLeak")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context =getContext();
        final View view = inflater.inflate(R.layout.activity_my_queue_level2, container, false);
        // assignIdsToViews must run before updateView because it sets currentFragmentContext,
        // which setMyLeadView passes as the receiver of the lead-by-id request. The view is
        // returned empty and is filled when that reply arrives.
        assignIdsToViews(view);
        updateView();
        return view;
    }

    // Entry point used by updateView. It only sends the lead-by-id request and records the id;
    // building the views and attaching the listeners waits for the reply, which calls
    // getDynamicViewsList and setActionToViews.
    public void setMyLeadView() {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        leadId = sharedPreferences.getString("leadid", "");
        // Starts as "FIR", so an edit reply that arrives before any button sets another name skips
        // document registration and navigation in editLeadFlowMethod.
        levelName="FIR";
        // getString falls back to "", so a missing id still passes this check and a request is
        // sent with an empty id.
        if (leadId != null) {
            ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
        }
        // The id is copied into LevelData under "id" right after the request is sent, without
        // waiting for the reply.
        SharedPreferences prefLevelId = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorId = prefLevelId.edit();
        editorId.putString("id", leadId);
        editorId.commit();
        getListOfDocumentsFromPrefs();
    }

    // Variant that also builds and wires the views at once from whatever summary is stored. The
    // lead-by-id reply then rebuilds them from the fresh summary.
    public void setLevel2View() {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        leadId = sharedPreferences.getString("leadid", "");
        if (leadId != null) {
            ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
        }
        getDynamicViewsList();
        setActionToViews();
        SharedPreferences prefLevelId = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorId = prefLevelId.edit();
        editorId.putString("id", leadId);
        editorId.commit();
        getListOfDocumentsFromPrefs();
    }

    // Reads the upload-media custom fields held in UmeedLevelSeparateHelper. It empties the
    // documentPojos field and adds one DocumentPojo per field, so each call leaves every type
    // once. A null helper list ends in the catch with nothing added.
    private void getListOfDocumentsFromPrefs() {
        List <CustomField> list = null;
        try {

            this.documentPojos.clear();
            list = UmeedLevelSeparateHelper.customFieldUploadMedia;

            ArrayList <DocumentPojo> documentPojos = new ArrayList <>();

            for (int i = 0; i<list.size(); i++) {
                DocumentPojo documentPojo = new DocumentPojo();
                documentPojo.setProfileIdentificationTypeName(list.get(i).getLabelName());
                documentPojo.setProfileIdentificationTypeId(list.get(i).getLabelId());
                this.documentPojos.add(documentPojo);
            }

        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

    }

    // Copies a few summary fields into LevelData. SaveDataHelper then stores the level-2 custom
    // field values from the summary, the views are filled, and the FIR state is restored.
    // getString throws on the first missing key and skips the later ones, in the order
    // productName, mobileno, subProductName; a missing email is stored as empty.
    private void setDataToViews() {
        // The puts below reach LevelData only at the commit that follows SaveDataHelper, before
        // the views are filled from this store.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(levelData);
        } catch (JSONException e) {
            Log.e(TAG, "Error while convert JSON to Object", e);
        }
        try {
            String productName = jsonObject.getString("productName");
            editor.putString("mobileNumber", jsonObject.getString("mobileno"));
            editor.putString("emailID", jsonObject.optString("email"));
            subProductId = jsonObject.getString("subProductName");
            editor.putString("productName", productName);
            editor.putString("subProductName", subProductId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // SaveDataHelper gets the summary only when levelData parsed as JSON.
        if (jsonObject != null) {
            SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel2, jsonObject, context, TAG);
        }
        editor.commit();

        // Filling reads LevelData, so it runs after the commit; the keys written above and by
        // SaveDataHelper are what the views show.
        DataInitializerHelper.setDataToView(sharedPreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList,dynamicCustFieldList2,
                null,"myleads");
        // FIR state is set after the views are filled because it reads spinner selections and runs
        // the validators over the filled views.
        GetFirScore();
    }

    // Sets the FIR button, report colour and submit state from applicationStatus. A
    // Level1Submitted or SavedAsDraft lead gets the FIR button and no submit button. Any other
    // non-empty status that passes the online check and both validators is treated as already
    // scored: the income spinner sets the colour, the spinners are locked and the FIR button is
    // hidden. It runs on every view fill, so each qualifying run inserts another entry at the head
    // of the static FIR lists. A null or empty status skips the whole block.
    private void GetFirScore() {
        try {
            SharedPreferences objSharePref = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
            objSharePref.getString("ApplicationStatus", "");
            // applicationStatus is the value taken from the last lead-by-id response
            if (applicationStatus != null && !applicationStatus.equals("")) {
                // The match ignores case, so "level1submitted" also counts.
                if (applicationStatus.equalsIgnoreCase("Level1Submitted") || applicationStatus.equalsIgnoreCase("SavedAsDraft")) {
                    submitButton.setVisibility(View.GONE);
                    generateFIRButton.setVisibility(View.VISIBLE);
                    generateFIRButton.setEnabled(true);
                    generateFIRButton.setClickable(true);
                    generateFIRButton.setAlpha(1);
                    enableFirBtn = false;

                } else {
                    // A later status dims the FIR button first; it stays dimmed when the device is
                    // offline or a validator fails.
                    generateFIRButton.setAlpha(0.6f);
                    // Both validators run against the filled dynamic views with false as the first
                    // argument, as the other callers do. The block below runs only when both
                    // return true.
                    if (CommonHelper.isOnline(context) && DataValidateHelper.validateRequiredFieldsFIR(TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, getActivity().getLayoutInflater()))
                        if (DataValidateHelper.validateData(false, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, getActivity().getLayoutInflater())) {
                            levelName = "FIR";
                            firReport.setVisibility(View.VISIBLE);
                            firResultTextView.setVisibility(View.VISIBLE);
                            try {
                                try {
                                    Spinner monthlyFamilyIncome = (Spinner) parentLayout.findViewWithTag("monthlyFamilyIncome");
                                    Options monthlyFamilySelectedValue = (Options) monthlyFamilyIncome.getSelectedItem();
                                    int firSavedSelection = monthlyFamilyIncome.getSelectedItemPosition();
                                    // Colours follow the monthly family income option text. The
                                    // two lowest bands give red and a disabled submit, "INR 30,000
                                    // - INR 50,000" gives amber and an enabled submit, "INR 50,000
                                    // & above" gives green and an enabled submit, and any other
                                    // text gives red. On this path firsavedValue receives the
                                    // selected position as a float, so position 3 stores 3.0f.
                                    if (monthlyFamilySelectedValue.getValue().equalsIgnoreCase("Less than INR 20,000")||monthlyFamilySelectedValue.getValue().equalsIgnoreCase("INR 20,000 - INR 30,000")) {
                                        firReport.setBackgroundColor(Color.RED);
                                        submitButton.setEnabled(false);
                                        submitButton.setClickable(false);
                                        submitButton.setAlpha(0.5f);
                                        firstatus.add(0,true);
                                        firsavedValue.add(0,((float)firSavedSelection));

                                    }

                                    else if (monthlyFamilySelectedValue.getValue().equalsIgnoreCase("INR 30,000 - INR 50,000"))
                                    {
                                        submitButton.setEnabled(true);
                                        submitButton.setClickable(true);
                                        submitButton.setAlpha(1);
                                        firReport.setBackgroundColor(getActivity().getResources().getColor(R.color.fir_amber_color));
                                        firstatus.add(0,true);
                                        firsavedValue.add(0,((float)firSavedSelection));
                                    }
                                    else if (monthlyFamilySelectedValue.getValue().equalsIgnoreCase("INR 50,000 & above"))
                                    {
                                        submitButton.setEnabled(true);
                                        submitButton.setClickable(true);
                                        submitButton.setAlpha(1);
                                        firReport.setBackgroundColor(Color.GREEN);
                                        firstatus.add(0,true);
                                        firsavedValue.add(0,((float)firSavedSelection));
                                    }
                                    else {
                                        firReport.setBackgroundColor(Color.RED);
                                        submitButton.setEnabled(false);
                                        submitButton.setClickable(false);
                                        submitButton.setAlpha(0.5f);
                                        firstatus.add(0,true);
                                        firsavedValue.add(0,((float)firSavedSelection));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The colour step has its own catch, so the FIR button is hidden
                                // and disabled whether or not that step threw.
                                generateFIRButton.setVisibility(View.GONE);
                                generateFIRButton.setEnabled(false);
                                generateFIRButton.setClickable(false);
                                generateFIRButton.setAlpha(0.5f);
                                enableFirBtn = true;
                                // Locks the FIR input spinners; setspinnerDataToView stops at the
                                // first tag it cannot find.
                                setspinnerDataToView();
                            } catch (Exception e) {
                                // Reached when the button or spinner-locking steps throw; the
                                // report turns red and submit is disabled.
                                firReport.setBackgroundColor(Color.RED);
                                submitButton.setEnabled(false);
                                e.printStackTrace();
                            }
                        }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (firstatus == null && firstatus == null) {
            generateFIRButton.setEnabled(false);
            generateFIRButton.setClickable(false);
        }
        // The FIR button ends enabled and clickable only for a new, draft or Level1Submitted lead.
        // For any later status it stays disabled, which blocks new FIR generation.
        boolean firOpen = applicationStatus == null || applicationStatus.equals("")
                || applicationStatus.equalsIgnoreCase("Level1Submitted") || applicationStatus.equalsIgnoreCase("SavedAsDraft");
        generateFIRButton.setEnabled(firOpen);
        generateFIRButton.setClickable(firOpen);
    }

    // Binds the layout's views to fields and sets their starting state. Listeners are attached
    // later, in setActionToViews.
    private void assignIdsToViews(View view) {
        // Set first, so every later request from this fragment has a receiver.
        currentFragmentContext=this;
        LinearLayout levelIndicatorLayout= (LinearLayout) view.findViewById(R.id.levelIndicaterTab);
        // The level indicator shows the level-2 tab image. getDrawable(int) is the deprecated form
        // covered by the class's suppression.
        Drawable level2Icon=getResources().getDrawable(R.drawable.level2_tab);
        levelIndicatorLayout.setBackground(level2Icon);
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
        // The level-2 button is hidden on the level-2 page itself.
        levelTwoButton.setVisibility(View.GONE);
        levelThreeButton = (Button) view.findViewById(R.id.level3Btn);
        previewDocumentsButton =  (Button) view.findViewById(R.id.previewDocumentsBtn);
        parentLayout = (LinearLayout) view.findViewById(R.id.levelLayout);
        updateActionButton = (Button) view.findViewById(R.id.updateActionBtn);
        uploadDocsButton = (Button) view.findViewById(R.id.uploadDocsBtn);
        headdingLayout = (LinearLayout) view.findViewById(R.id.headdingLayout);
        headdingLayout.setVisibility(View.GONE);
        forwardButton.setAlpha(0.6f);
        resetButton.setAlpha(0.6f);
        saveButton.setAlpha(0.6f);
        // Publishes the form container to the helper, so helper code working on level-2 views uses
        // this layout.
        UmeedLevelSeparateHelper.parentLayout = parentLayout;
        parentLayout.removeAllViewsInLayout();
        uploadDocsButton.setVisibility(View.GONE);
        // Assigned to the static field, replacing any button bound by an earlier instance.
        generateFIRButton =  (CustomButton)view.findViewById(R.id.generateFIRButton);
        firResultTextView = (CustomTextView) view.findViewById(R.id.firresultdisplayText);
        firReport = (ImageView) view.findViewById(R.id.firReport);
        submitButton = (Button) view.findViewById(R.id.submitBtn);
        // Submit starts disabled, not clickable, dimmed and, further down, hidden. ButtonState is
        // told about the disabled state. GetFirScore, displayDialog and the FIR report reply later
        // change whether it is enabled.
        submitButton.setEnabled(false);
        ButtonState.checkButtonState(getActivity(),submitButton);
        submitButton.setClickable(false);
        submitButton.setAlpha(0.5f);

        trailHistoryButton = (Button) view.findViewById(R.id.trailHistoryButton);
        workflowHistoryButton = (Button) view.findViewById(R.id.workFlowHistoryId);

        UpdateTrailButton = (Button) view.findViewById(R.id.updateTrailBtn);
        updateappstatusButton = (Button) view.findViewById(R.id.updateapplicationStatus);

        updatedocumentStatusButton = (Button) view.findViewById(R.id.updatedocumentStatus);
        fieldVerificationButton = (Button) view.findViewById(R.id.fieldVerification);
        fieldVerificationButton.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);

    }

    // Loads the stored lead summary string into levelData and then rebuilds the form. A read or
    // parse failure is logged, but the rebuild still runs with whatever levelData holds.
    private void getDynamicViewsList() {
        try {
            SharedPreferences sharedPreferences = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
            String MyLeadSummaryObj = sharedPreferences.getString("myleadsummarydata", "");
            Gson gson = new Gson();
            // levelData must be set before creatingViewsInLayout, because setDataToViews parses
            // it.
            levelData = MyLeadSummaryObj;
            saveData(levelData);
            MyLeadSummary MyLeadSummary = gson.fromJson(MyLeadSummaryObj, MyLeadSummary.class);
            SharedPreferences prefLevelData = this.activity.getSharedPreferences("L2", Context.MODE_PRIVATE);
            String level2Data = prefLevelData.getString("L2", "");

        } catch (Exception e) {
            Log.e(TAG, "Error while convert JSON to Object", e);
        }

        // This call is outside the try, so the form is rebuilt even when reading the summary
        // failed.
        creatingViewsInLayout();
    }


    // Rebuilds the level-2 form. The helper's shared lists are aliased first, so the views
    // DynamicViewHelper creates are the same objects that the validators, SaveDataHelper and
    // DataInitializerHelper later walk through these fields.
    private void creatingViewsInLayout() {

         SharedPreferences prefLevelData = this.activity.getSharedPreferences("L2", Context.MODE_PRIVATE);
        String customFieldRespnse = prefLevelData.getString("L2", "");
        // Existing views are removed first; without this, a second lead-by-id reply would append a
        // second copy of the form.
        parentLayout.removeAllViewsInLayout();
        dynamicTextViewList = UmeedLevelSeparateHelper.textViewListLevel2;
        dynamicViewList = UmeedLevelSeparateHelper.viewsListLevel2;
        dynamicCustFieldList2 = UmeedLevelSeparateHelper.customFieldLevel2;
        // The helper's counter is reset to 0 before the views are created. The FIR touch listener
        // compares it with 12.
        UmeedLevelSeparateHelper.count = 0;
        UmeedLevelSeparateHelper.updateContext(activity);
        // Views are created from dynamicCustFieldList2 into parentLayout before any data is
        // filled.
        DynamicViewHelper.creatingDynamicViews(TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2);
        // Filling runs right after creation, so each rebuild shows the values stored in LevelData.
        setDataToViews();
    }

    // Attaches the listeners. It runs again after each lead-by-id reply; setOnClickListener and
    // setOnTouchListener replace the earlier listener, so a button never holds two. Most buttons
    // set levelName and call checkAndUploadFiles. The lead-summary and level-1 buttons skip
    // validation and uploads and send the edit at once.
    private void setActionToViews() {

        // These four buttons only choose a levelName before the validated save. The names
        // "trailhistory", "updatetrail", "updateappstatus" and "updatedocstatus" are matched in
        // the UPDATE_LEAD branch of onTaskCompleted.
        trailHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                levelName="trailhistory";
                checkAndUploadFiles();

            }
        });

        // Opens the workflow history at once, without validating or saving the form.
        workflowHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, WorkFLowHistoryActivity.class);
                startActivity(i);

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
                levelName="updateappstatus";
                checkAndUploadFiles();
            }
        });

        updatedocumentStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                levelName="updatedocstatus";
                checkAndUploadFiles();
            }
        });

        // ACTION_DOWN dims the logo. ACTION_UP restores it and, when online, opens a web page in a
        // browser; offline it shows an alert. Returning true for both keeps the gesture stream,
        // and other actions return false.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1f);
                        if (CommonHelper.isOnline(activity)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.lender-portal.example/"));
                            startActivity(intent);
                        } else {
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });
        // Logout is delegated to CommonHelper with the host activity.
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(activity);
            }
        });

        // Going to the dashboard asks for confirmation first; the confirmed path clears LevelData,
        // L2 and the local document files.
        dashBoardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmationAlertBox();
            }
        });
        // Builds the payload from the stored summary and LevelData and sends the edit without
        // validation or document upload. For "leadSummary", editLeadFlowMethod then opens the
        // summary screen and finishes the host.
        leadSummaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                levelName="leadSummary";
                createJsonObject();
                callToServerForOtp();
            }
        });
        // Same direct save as the summary button; on success editLeadFlowMethod moves the MyQueue
        // pager to page 0.
        levelOneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                levelName = "level1";
                createJsonObject();
                callToServerForOtp();

            }
        });

        // Validated save with uploads; on success the pager moves to page 2.
        levelThreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                levelName = "level3";
                checkAndUploadFiles();
            }
        });

        // Submit is gated on the latest FIR value: firsavedValue.get(0) must exceed 1.75, so 2.1
        // proceeds and 1.5 shows the alert. An empty list makes get(0) throw
        // IndexOutOfBoundsException, and the catch turns that into the same alert. A pass runs the
        // validated save with levelName "home", whose success opens Home and finishes the host.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(firsavedValue!=null && firsavedValue.get(0)>1.75)
                    {
                        levelName="home";
                        checkAndUploadFiles();
                    }
                    else
                    {

                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,"FIR score is required or score is less");
                    }
                }
                catch (Exception e)
                {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,"FIR score is required or score is less");
                }
            }
        });

        // Same FIR gate as submit, but a pass saves with levelName "level3", so success moves the
        // pager to page 2. The button is hidden in assignIdsToViews.
        fieldVerificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    if(firsavedValue!=null && firsavedValue.get(0)>1.75)
                    {
                        levelName = "level3";
                        checkAndUploadFiles();
                    }
                    else
                    {

                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,"FIR score is required or score is less");
                    }                }
                catch (Exception e)
                {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,"FIR score is required or score is less");
                }


            }
        });

        // ACTION_DOWN dims the button and ACTION_UP restores it. Then, only when the device is
        // online and both the FIR required-field check and the data check pass, levelName becomes
        // "FIR" and the confirmation dialog opens. Both actions return true; other actions return
        // false.
        generateFIRButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        generateFIRButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        generateFIRButton.setAlpha(1f);
                        if (CommonHelper.isOnline(context)){
                            if (DataValidateHelper.validateRequiredFieldsFIR(TAG, context, parentLayout, dynamicTextViewList, dynamicViewList,dynamicCustFieldList2,
                                    getActivity().getLayoutInflater())) {
                                if (DataValidateHelper.validateData(false, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList,dynamicCustFieldList2,
                                        getActivity().getLayoutInflater())) {
                                    if( UmeedLevelSeparateHelper.count == 12) {
                                        levelName="FIR";
                                        displayDialog();
                                    }
                                    else
                                    {
                                        levelName="FIR";
                                        displayDialog();
                                    }
                                }
                            }
                        }
                        return true;
                }
                return false;
            }
        });

        // The form is saved into the "L2" store, not LevelData, before the preview request;
        // offline, only that save happens and an alert is shown. The request body is {"LeadId":
        // leadId}, and gotoActivity 1 makes the preview-doc reply open PreviewDocumentActivity.
        previewDocumentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveDataHelper.save(activity.getSharedPreferences("L2", Context.MODE_PRIVATE), TAG, context, parentLayout, dynamicTextViewList, dynamicViewList,dynamicCustFieldList2,
                        null, null, null);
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
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                }
            }
        });
        // Same steps as the preview button, also with gotoActivity 1, so its reply opens the
        // preview screen too. The button is hidden in assignIdsToViews.
        uploadDocsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SaveDataHelper.save(activity.getSharedPreferences("L2", Context.MODE_PRIVATE), TAG, context, parentLayout, dynamicTextViewList, dynamicViewList,dynamicCustFieldList2,
                        null, null, null);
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
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    // Sends the edit request with the payload built by createJsonObject. Callers run
    // createJsonObject first; otherwise the previous payload, or the empty object left by an error
    // reply, is sent.
    protected void callToServerForOtp() {
        if(leadId!=null)
        {
            try {
                // put replaces the id that createJsonObject already wrote; a JSONException is only
                // logged.
                jsonObject.put("id", leadId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The exact payload is kept in "myLeadLevelData" under "myLeadLevelJson" before sending;
        // commit writes it synchronously.
        SharedPreferences sharedPreferences=activity.getSharedPreferences("myLeadLevelData",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("myLeadLevelJson",jsonObject.toString());
        editor.commit();
        // The reply comes back to onTaskCompleted, where a URL containing EDIT_LEAD_UMEED is
        // passed to editLeadFlowMethod.
        ServerAPIWrapper.editLeadUmeed(context, jsonObject.toString(), currentFragmentContext);
    }

    // Routes each reply by its URL. A 401 logs out whatever the URL. Otherwise the first matching
    // branch wins, with branches tested in order by contains, equals or endsWith. Within a branch,
    // status 0 shows a no-connection alert, 200 and 201 count as success, and other codes show an
    // alert or are only logged.
    @Override
    public void onTaskCompleted(String url, String response, int statusCode) {
        if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            if (url.contains(E2EConstants.GET_PREVIEW_DOC)) {
                if (statusCode == 0) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, (statusCode) + "Couldn't establish internet connection.");
                } else if (statusCode == 200 || statusCode == 201) {
                    // The document list is stored under "ListOfDocuments" before a screen is
                    // opened. LEVEL_INDICATOR is set to 5, and gotoActivity 2 also passes LEVEL 5
                    // as an extra.
                    SharedPreferences prefDocumentsList = activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editorDocumentsList = prefDocumentsList.edit();
                    editorDocumentsList.putString("listOfDocuments", response);
                    editorDocumentsList.commit();
                    Gson gson = new Gson();

                    if (gotoActivity == 1) {
                        Intent intent = new Intent(activity, PreviewDocumentActivity.class);
                        E2EHelper.LEVEL_INDICATOR=5;
                        startActivity(intent);
                    } else if (gotoActivity == 2) {
                        Intent intent = new Intent(activity, MyLeadsUploadDocsActivityNew.class);
                        E2EHelper.LEVEL_INDICATOR=5;
                        intent.putExtra("LEVEL", 5);
                        startActivity(intent);
                    }

                } else {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, (statusCode) + " Unknown Error. Contact Administrator. ");
                }



            } else if (url.contains(E2EConstants.GET_CUSTOM_FIELD)) {
                if (statusCode == 0) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, (statusCode) + "Couldn't establish internet connection.");

                } else if (statusCode == 200 || statusCode == 201) {
                    // Custom-field reply: the response is stored in the "L2" store under "L2" and
                    // the form is rebuilt. A null response leaves the old stored value, but the
                    // form is still rebuilt.
                    SharedPreferences prefLevelData = activity.getSharedPreferences("L2", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefLevelData.edit();
                    if (response!=null) {
                        editor.putString("L2", response);
                    }
                    editor.commit();
                    creatingViewsInLayout();

                } else {

                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, (statusCode) + " Unknown Error. Contact Administrator. ");
                }
            } else if (url.contains(E2EConstants.UPDATE_LEAD)) {
                if (statusCode == 0) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, (statusCode) + "Couldn't establish internet connection.");
                    jsonObject = new JSONObject();
                } else if (statusCode == 200 || statusCode == 201) {
                    SharedPreferences leadSummaryPrefs = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = leadSummaryPrefs.edit();
                    // On success the sent payload, not the response body, becomes the stored lead
                    // summary, so the next createJsonObject starts from it.
                    editor.putString("myleadsummarydata", jsonObject.toString());
                    editor.commit();
                    E2EConstants.LEVEL_INDICATOR = 2;


                    // Show the correct toast based on user request.

                    if (levelName.equals("level1")) {
                        Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                        ((MyQueue) getActivity()).setPage(0);
                    } else if (levelName.equals("level3")) {
                        Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                        ((MyQueue) getActivity()).setPage(2);
                    } else if (levelName.equals("leadSummary")) {

                        Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(context, MyQueueSummaryActivity.class);

                        startActivity(intent);
                    }

                    else if (levelName.equals("updatetrail")) {

                        // UpdateTrail and UpdateApplicationStatusActivity get the lead id and
                        // status from MyQueueSummaryActivity's static fields, not from this
                        // fragment's leadId.
                        Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                        Intent r = new Intent(context, UpdateTrail.class);
                        Bundle b = new Bundle();
                        b.putString("leadID",MyQueueSummaryActivity.myLeadID);
                        b.putString("appStatus", MyQueueSummaryActivity.myAppStatus);
                        r.putExtras(b);
                        startActivity(r);
                    }

                    else if (levelName.equals("updateappstatus")) {

                        Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                        Intent r = new Intent(activity, UpdateApplicationStatusActivity.class);
                        Bundle b = new Bundle();
                        b.putString("leadID",MyQueueSummaryActivity.myLeadID);
                        b.putString("appStatus", MyQueueSummaryActivity.myAppStatus);
                        r.putExtras(b);
                        startActivity(r);
                    }

                    else if (levelName.equals("trailhistory")) {

                        Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                        Intent r = new Intent(activity, TrailHistoryActivity.class);
                        startActivity(r);
                    }

                    else if (levelName.equals("updatedocstatus")) {

                        Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                        Intent r = new Intent(context, UpdateDocumentStatusActivity.class);
                        startActivity(r);

                    }
                } else if (statusCode == 400) {
                    try {
                        // Errors are collected from modelState: the first message of each field,
                        // keyed by field name in a TreeMap, so they are listed in field-name
                        // order. For modelState {"b":["B bad"],"a":["A bad"]} the alert shows the
                        // header line, a blank line, then "* A bad" and "* B bad". A body without
                        // modelState leaves the map empty, and only the header is shown.
                        Map <String, String> errorMessages = new TreeMap <String, String>();
                        try {
                            JSONObject jsonResponse = new JSONObject(response);
                            String message = jsonResponse.getString("message");
                            JSONObject jsonModel = jsonResponse.getJSONObject("modelState");
                            Iterator iter = jsonModel.keys();
                            while (iter.hasNext()) {
                                String modableFiledName = (String) iter.next();
                                try {
                                    String jsonArrayValue = jsonModel.getJSONArray(modableFiledName).get(0).toString();
                                    errorMessages.put(modableFiledName, jsonArrayValue);

                                } catch (JSONException e) {
                                    // Something went wrong!
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String returnMessage = "One/more mandatory fields has an error\n";
                        Iterator <String> iterator = errorMessages.keySet().iterator();
                        while (iterator.hasNext()) {
                            String key = errorMessages.get(iterator.next());
                            returnMessage = returnMessage + "\n* " + key;
                        }
                        // The loop runs twice, so the same alert is shown two times.
                        for (int i = 0; i < 2; i++) {
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + returnMessage);
                        }
                    } catch (Exception e) {

                    }
                } else if (statusCode == 404) {
                    // 404 and the other codes reset the payload, so a later callToServerForOtp
                    // without createJsonObject sends an empty object plus the id.
                    jsonObject = new JSONObject();
                    try {
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "\n" + (statusCode) + "File/URL not found. Contact Administrator. ");
                    } catch (Exception e) {
                        Log.e(TAG, "Error while convert JSON to Object", e);
                    }
                } else {
                    jsonObject = new JSONObject();
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, (statusCode) + " Unknown Error. Contact Administrator. ");
                }
            }
            else if (url.equals(E2EConstants.UPLOAD_DOCUMENT)) {
                // Matched by exact URL. Upload replies drive the one-at-a-time document queue.
                uploadImageAndDocument(response, statusCode);
            }
            else if (url.contains(E2EConstants.GET_LIST_OF_DOCUMENTS))
            {
                if (statusCode == 0) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, (statusCode) + "Couldn't establish internet connection.");
                } else if (statusCode == 200 || statusCode == 201) {
                    // Document-list reply: the raw list is stored and each array element is parsed
                    // with Gson into a DocumentPojo, replacing the upload queue; gotoActivity
                    // picks the screen. A parse error keeps the elements read so far.
                    SharedPreferences prefDocumentsList = activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                    Gson gson = new Gson();
                    SharedPreferences.Editor editorDocumentsList = prefDocumentsList.edit();
                    editorDocumentsList.putString("listOfDocuments", response);
                    editorDocumentsList.commit();
                    documentPojos = new ArrayList <>();
                    JSONArray jsonArray = null;

                    try {
                        jsonArray = new JSONArray(response);

                        for(int i = 0; i<jsonArray.length(); i++){
                            DocumentPojo documentPojo = gson.fromJson(jsonArray.get(i).toString(), DocumentPojo.class);
                            documentPojos.add(documentPojo);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (gotoActivity == 2) {
                        Intent intent = new Intent(activity, MyleadsUploadDocsActivity.class);
                        E2EHelper.LEVEL_INDICATOR = 5;
                        intent.putExtra("LEVEL",5);
                        startActivity(intent);
                    }
                    else if (gotoActivity == 1) {
                        Intent intent = new Intent(activity, PreviewDocumentActivity.class);
                        E2EHelper.LEVEL_INDICATOR = 5;
                        startActivity(intent);
                    }

                } else {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, (statusCode) + " Unknown Error. Contact Administrator. ");
                }


            }

            else if (url.contains(E2EConstants.GET_LEAD_BY_ID)) {
                if (statusCode == 0) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, (statusCode) + "Couldn't establish internet connection.");
                } else if (statusCode == 200 || statusCode == 201) {

                    try {
                        // Resets the upload screen's document buttons; any exception from this
                        // call is ignored.
                        CommonUploadDocActivity.makeFalseAllDocBtn();
                    }catch (Exception e)
                    {

                    }
                    SharedPreferences leadSummaryPrefs = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = leadSummaryPrefs.edit();
                    // The summary store is cleared and committed first, so it ends up holding only
                    // the new summary, the lead id and the status fields written below.
                    editor.clear();
                    editor.commit();
                    editor.putString("myleadsummarydata", response);
                    editor.putString("leadid", leadId);
                    editor.commit();
                    // DocsCheck is emptied for the new lead data.
                    SharedPreferences prefDocCheck = activity.getSharedPreferences("DocsCheck", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editorDocStatus = prefDocCheck.edit();
                    editorDocStatus.clear();
                    editorDocStatus.commit();

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The status fields go into the summary store through the same editor, and
                        // applicationStatus is updated only when the reply has the key. This must
                        // happen before getDynamicViewsList, because its GetFirScore reads
                        // applicationStatus.
                        if (jsonObject.has("ApplicationStatus")) {editor.putString("ApplicationStatus",jsonObject.get("ApplicationStatus").toString());applicationStatus=jsonObject.get("ApplicationStatus").toString();}
                        if (jsonObject.has("LAPLeadWorkflowState")) {editor.putString("LAPLeadWorkflowState",jsonObject.get("LAPLeadWorkflowState").toString());}
                        if (jsonObject.has("ApplicationStatus")) { editor.putString("ApplicationStatus",jsonObject.get("ApplicationStatus").toString());}
                        if (jsonObject.has("productName")) { editor.putString("productName",jsonObject.get("productName").toString());}
                        if (jsonObject.has("subproductName")) { editor.putString("subproductName",jsonObject.get("subproductName").toString());}
                        editor.commit();

                    } catch (JSONException e) {
                        Log.e(TAG, "Error while convert JSON to Object", e);
                    }
                    // Both removal calls clear the old form before it is rebuilt from the stored
                    // summary.
                    parentLayout.removeAllViewsInLayout();
                    parentLayout.removeAllViews();

                    getDynamicViewsList();

                    // Listeners are attached again after the rebuild, replacing the earlier ones.
                    setActionToViews();

                } else {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, (statusCode) + " Unknown Error. Contact Administrator. ");

                }
            }
            else if(url.contains(E2EConstants.GET_FIR_REPORT))
            {

                if (statusCode == 0) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Couldn't establish internet connection.");
                } else if (statusCode == 200 || statusCode == 201) {
                    firReport.setVisibility(View.VISIBLE);
                    firResultTextView.setVisibility(View.VISIBLE);

                    try {
                        if(response!=null) {
                            // The body is parsed as a float. From 0 to below 1.75 gives red and a
                            // disabled submit, 1.75 to below 2.5 gives amber and an enabled
                            // submit, and 2.5 and above gives green and an enabled submit. For
                            // "2.1" the report turns amber and 2.1 is inserted at the head of
                            // firsavedValue. A negative value matches no band and changes neither
                            // colour nor submit. A body that is not a number throws, and the catch
                            // turns the report red.
                            float firScore = Float.parseFloat(response);
                            if(firScore>=0 && firScore<1.75) {
                                generateFIRButton.setVisibility(View.GONE);
                                firReport.setBackgroundColor(Color.RED);
                                firstatus.add(0,true);
                                firsavedValue.add(0,firScore);
                                submitButton.setEnabled(false);
                                ButtonState.checkButtonState(getActivity(),submitButton);
                                submitButton.setClickable(false);
                                submitButton.setAlpha(0.5f);

                            }
                            else if(firScore>=1.75 && firScore<2.5) {
                                generateFIRButton.setVisibility(View.GONE);
                                firReport.setBackgroundColor(ContextCompat.getColor(activity,R.color.fir_amber_color));
                                firstatus.add(0,true);
                                firsavedValue.add(0,firScore);
                                submitButton.setEnabled(true);
                                ButtonState.checkButtonState(getActivity(),submitButton);
                                submitButton.setClickable(true);
                                submitButton.setAlpha(1);

                            }
                            else if (firScore>=2.5)
                            {
                                generateFIRButton.setVisibility(View.GONE);
                                firReport.setBackgroundColor(Color.GREEN);
                                firstatus.add(0,true);
                                firsavedValue.add(0,firScore);
                                submitButton.setEnabled(true);
                                ButtonState.checkButtonState(getActivity(),submitButton);
                                submitButton.setClickable(true);
                                submitButton.setAlpha(1);

                            }
                        }

                        // After a parsed score the FIR button is disabled and dimmed, enableFirBtn
                        // is set, and the spinners are locked.
                        generateFIRButton.setEnabled(false);
                        ButtonState.checkButtonState(getActivity(),generateFIRButton);
                        generateFIRButton.setClickable(false);
                        generateFIRButton.setAlpha(0.5f);
                        enableFirBtn=true;
                        setspinnerDataToView();
                        // The validated save runs next with the current levelName, so a FIR reply
                        // is followed by uploading documents and sending the lead edit.
                        checkAndUploadFiles();

                    } catch (Exception e) {
                        firReport.setBackgroundColor(Color.RED);
                        e.printStackTrace();
                    }
                } else if (statusCode == 400) {
                    try {
                        // A 400 shows the server's "message" as a toast; a body without it is only
                        // logged.
                        JSONObject error=new JSONObject(response);
                        String message=error.getString("message");
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                else {

                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, (statusCode) + " Unknown Error. Contact Administrator. ");
                }
            }
            else if (url.contains(E2EConstants.GET_MACHINE_MANUFACTURER)) {
                // The machine handlers are chosen by substring after the earlier branches, so a
                // URL that also contains an earlier branch's constant goes to that branch instead.
                getMachineManufactureList(url, response, statusCode);
            }
            else if (url.contains(E2EConstants.GET_MACHINE_DEALER)) {
                getMachineDealerName(url, response, statusCode);
            }
            else if (url.contains(E2EConstants.GET_MACHINE_MODEL)) {
                getMachineModelName(url, response, statusCode);
            }
            else if(url.contains(E2EConstants.GET_MACHINE_TYPE)) {
                getMachineListDetails(url, response, statusCode);
            }
            else if(url.endsWith("guarantorZipCode")) {
                // endsWith is case-sensitive, so URLs ending in "officeZipCode" or
                // "guarantorZipCode" do not match the "zipCode" test. These suffix tests come
                // before the GET_AREA_BY_PINCODE test, so a URL matching both goes to the suffix
                // handler.
                getAreaByPinCodeGuarantorZipCode(url, response, statusCode);
            }
            else if(url.endsWith("coApplicant1ResidenceZipCode")) {
                getAreaByPinCodeCoApplicant1(url, response, statusCode);
            }
            else if(url.endsWith("zipCode")) {
                getAreaByPinCodeCoApplicant2(url, response, statusCode);
            }
            else if(url.endsWith("officeZipCode")) {
                getAreaByPinCodeOfficeArea(url, response, statusCode);
            }
            else if(url.endsWith("dealerPinCode")) {
                getAreaByPinCodeDealerArea(url, response, statusCode);
            }
            else if (url.contains(E2EConstants.GET_AREA_BY_PINCODE)) {
                // Pin-code replies without one of those suffixes go to getAreaByPinCode, which
                // uses HomeFragment.AREA_PIN_CODE to pick the target list.
                getAreaByPinCode(url, response, statusCode);
            }
            else if (url.contains(E2EConstants.EDIT_LEAD_UMEED)) {

                // Last branch; a reply that matches none of the branches is ignored.
                editLeadFlowMethod(url, response, statusCode);
            }

        }
    }

    // Handles the edit reply. On success with any levelName other than "FIR", it registers
    // uploaded files, clears the upload state and local files, requests the status change,
    // refetches the lead and navigates. Error codes are handled as in the UPDATE_LEAD branch.
    private void editLeadFlowMethod(String url, String response, int statusCode) {


        if (statusCode == 0) {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, (statusCode) + "Couldn't establish internet connection.");

        } else if (statusCode == 200 || statusCode == 201) {

            // With levelName "FIR" a successful save does nothing more: no document registration,
            // no refetch and no navigation.
            if(levelName.equalsIgnoreCase("FIR")){}
            else
            {

                // Uploaded files are posted as one batch with status "completed". Each entry's
                // tflex id is first set to the lead id, replacing the "" set by
                // setDataForUploadDoucment.
                if(listDoc!=null && listDoc.size()>0)
                {
                    for(ProfileIdentifications profileIdentifications:listDoc)
                    {

                        profileIdentifications.setTflexId(leadId);
                    }
                    ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
                    profileIdentificationCreate.setProfileIdentifications(listDoc);
                    profileIdentificationCreate.setLeadId(leadId);
                    profileIdentificationCreate.setDocumentStatus("completed");
                    Gson gson = new Gson();
                    String json = gson.toJson(profileIdentificationCreate);
                    ServerAPIWrapper.postUploadDocs(context, json,currentFragmentContext);

                }
                // The queue, the local files in LIST_OF_LEAD_DOCUMENTS and listDoc are cleared
                // after the batch JSON string has been built and handed to postUploadDocs.
                documentPojos.clear();
                clearDocuments();
                if(listDoc!=null)
                {
                    listDoc.clear();
                }

                // The form is removed here; the lead-by-id reply requested below rebuilds it.
                parentLayout.removeAllViewsInLayout();
                parentLayout.removeAllViews();
                // Moves only a Level1Submitted lead on to Level2Submitted; see
                // callUpdateLeadStatusApi.
                callUpdateLeadStatusApi();
                ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
                E2EConstants.LEVEL_INDICATOR = 2;
                // Navigation by levelName: "level1" and "level3" switch the MyQueue pager to pages
                // 0 and 2, while "leadSummary" and "home" open their screens and finish the host.
                // Other names show nothing here.
                if (levelName.equals("level1")) {
                    Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                    ((MyQueue) getActivity()).setPage(0);
                } else if (levelName.equals("level3")) {
                    Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                    ((MyQueue) getActivity()).setPage(2);
                } else if (levelName.equals("leadSummary")) {

                    Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(context, MyQueueSummaryActivity.class);

                    startActivity(intent);
                    getActivity().finish();
                }
                else if (levelName.equals("home")) {

                    Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(context, Home.class);

                    startActivity(intent);
                    getActivity().finish();
                }
            }


        } else if (statusCode == 400) {
            try {

                // Same modelState handling as the UPDATE_LEAD branch: the first message per field,
                // sorted by field name, shown twice.
                Map <String, String> errorMessages = new TreeMap <String, String>();
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    String message = jsonResponse.getString("message");
                    JSONObject jsonModel = jsonResponse.getJSONObject("modelState");
                    Iterator iter = jsonModel.keys();
                    while (iter.hasNext()) {
                        String key = (String) iter.next();
                        try {
                            String jsonArrayValue = jsonModel.getJSONArray(key).get(0).toString();
                            errorMessages.put(key, jsonArrayValue);

                        } catch (JSONException e) {
                            // Something went wrong!
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String returnMessage = "One/more mandatory fields has an error\n";
                Iterator <String> iterator = errorMessages.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = errorMessages.get(iterator.next());
                    returnMessage = returnMessage + "\n* " + key;
                }
                for (int i = 0; i < 2; i++) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + returnMessage);
                }
            } catch (Exception e) {

            }
        } else if (statusCode == 404) {
            // 404 and the other codes reset the payload before the alert.
            jsonObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "\n" + (statusCode) + "File/URL not found. Contact Administrator. ");
            } catch (Exception e) {
                Log.e(TAG, "Error while convert JSON to Object", e);
            }
        } else {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, (statusCode) + " Unknown Error. Contact Administrator. ");
        }



    }

    // Dealer pin-code reply. Each area handler follows the same steps. It parses the list with
    // Gson and resets its ValidationHelper list to a single "Select" entry with an empty id. It
    // appends one id/name entry per area, saves the current views into LevelData when the matching
    // area key is empty, and then refills the views.
    private void getAreaByPinCodeDealerArea(String url, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {

            try {
                Gson gson = new Gson();
                Type listType = new TypeToken <List <AreaPojo>>() {

                }.getType();
                dealerArea = gson.fromJson(response, listType);


                GenericSpinnerData object = new GenericSpinnerData();
                object.setId("");
                object.setName("Select");
                // Either branch leaves the list holding only the "Select" entry before the areas
                // are appended. A reply with one area of id "7" and value "North" ends as
                // Select("") then North("7").
                if (ValidationHelper.dealerAreaPincodeWithId.isEmpty()) {
                    ValidationHelper.dealerAreaPincodeWithId.add(object);
                } else {
                    ValidationHelper.dealerAreaPincodeWithId.clear();
                    ValidationHelper.dealerAreaPincodeWithId.add(object);
                }
                // A null response makes this loop throw; the catch logs it, and the views are not
                // refilled.
                for (AreaPojo areaPojo : dealerArea) {
                    GenericSpinnerData genericSpinnerObject = new GenericSpinnerData();
                    genericSpinnerObject.setId(areaPojo.getId());
                    genericSpinnerObject.setName(areaPojo.getValue());
                    ValidationHelper.dealerAreaPincodeWithId.add(genericSpinnerObject);

                }


                SharedPreferences prefLevelData = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefLevelData.edit();
                String area = prefLevelData.getString("dealerArea", "");
                editor.commit();
                // When a dealer area is already stored, the views are refilled without being saved
                // first.
                if (area == null || area.equals("")) {
                    SaveDataHelper.save(prefLevelData, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null, null, null);

                }
                DataInitializerHelper.setDataToView(prefLevelData, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList,dynamicCustFieldList2,
                        null, "myleads");

            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }


        } else {
            Log.e("Home activity", "" + statusCode);
        }
    }
    // Reply for a URL ending in "zipCode". It fills areaPinCodeListWithID and checks the "area"
    // key, the same list and key as AREA_PIN_CODE 1 in getAreaByPinCode, but the key is not
    // removed.
    private void getAreaByPinCodeCoApplicant2(String url, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {

            try {
                Gson gson = new Gson();
                Type listType = new TypeToken <List <AreaPojo>>() {

                }.getType();
                areaByPinCode = gson.fromJson(response, listType);


                GenericSpinnerData object = new GenericSpinnerData();
                object.setId("");
                object.setName("Select");
                if (ValidationHelper.areaPinCodeListWithID.isEmpty()) {
                    ValidationHelper.areaPinCodeListWithID.add(object);
                } else {
                    ValidationHelper.areaPinCodeListWithID.clear();
                    ValidationHelper.areaPinCodeListWithID.add(object);
                }
                for (AreaPojo areaPojo : areaByPinCode) {
                    GenericSpinnerData genericSpinnerObject = new GenericSpinnerData();
                    genericSpinnerObject.setId(areaPojo.getId());
                    genericSpinnerObject.setName(areaPojo.getValue());
                    ValidationHelper.areaPinCodeListWithID.add(genericSpinnerObject);

                }

                SharedPreferences prefLevelData = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefLevelData.edit();
                String area = prefLevelData.getString("area", "");
                editor.commit();
                if (area == null || area.equals("")) {
                    SaveDataHelper.save(prefLevelData, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null, null, null);

                }
                DataInitializerHelper.setDataToView(prefLevelData, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList,dynamicCustFieldList2,
                        null, "myleads");

            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }


        } else {
            Log.e("Home activity", "" + statusCode);
        }
    }
    // Reply for a URL ending in "coApplicant1ResidenceZipCode". It fills the co-applicant
    // residence list and checks "coApplicant1ResidenceArea" before saving.
    private void getAreaByPinCodeCoApplicant1(String url, String response, int statusCode) {

        if (statusCode == 200 || statusCode == 201) {

            try {
                Gson gson = new Gson();
                Type listType = new TypeToken <List <AreaPojo>>() {

                }.getType();
                areaCoapplicantResidence = gson.fromJson(response, listType);


                GenericSpinnerData object = new GenericSpinnerData();
                object.setId("");
                object.setName("Select");
                if (ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.isEmpty()) {
                    ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(object);
                } else {
                    ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.clear();
                    ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(object);
                }
                for (AreaPojo areaPojo : areaCoapplicantResidence) {
                    GenericSpinnerData genericSpinnerObject = new GenericSpinnerData();
                    genericSpinnerObject.setId(areaPojo.getId());
                    genericSpinnerObject.setName(areaPojo.getValue());
                    ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(genericSpinnerObject);

                }

                SharedPreferences prefLevelData = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefLevelData.edit();
                String area = prefLevelData.getString("coApplicant1ResidenceArea", "");
                editor.commit();
                if (area == null || area.equals("")) {
                    SaveDataHelper.save(prefLevelData, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null, null, null);

                }
                DataInitializerHelper.setDataToView(prefLevelData, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList,dynamicCustFieldList2,
                        null, "myleads");

            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }


        } else {
            Log.e("Home activity", "" + statusCode);
        }
    }
    // Reply for a URL ending in "officeZipCode". It fills officeareaPinCodeWithId and checks
    // "officeArea" before saving.
    private void getAreaByPinCodeOfficeArea(String url, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {

            try {
                Gson gson = new Gson();
                Type listType = new TypeToken <List <AreaPojo>>() {

                }.getType();
                areaOfficeArea = gson.fromJson(response, listType);


                GenericSpinnerData object = new GenericSpinnerData();
                object.setId("");
                object.setName("Select");
                if (ValidationHelper.officeareaPinCodeWithId.isEmpty()) {
                    ValidationHelper.officeareaPinCodeWithId.add(object);
                } else {
                    ValidationHelper.officeareaPinCodeWithId.clear();
                    ValidationHelper.officeareaPinCodeWithId.add(object);
                }
                for (AreaPojo areaPojo : areaOfficeArea) {
                    GenericSpinnerData genericSpinnerObject = new GenericSpinnerData();
                    genericSpinnerObject.setId(areaPojo.getId());
                    genericSpinnerObject.setName(areaPojo.getValue());
                    ValidationHelper.officeareaPinCodeWithId.add(genericSpinnerObject);

                }

                SharedPreferences prefLevelData = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefLevelData.edit();
                String area = prefLevelData.getString("officeArea", "");
                editor.commit();
                if (area == null || area.equals("")) {
                    SaveDataHelper.save(prefLevelData, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null, null, null);

                }
                DataInitializerHelper.setDataToView(prefLevelData, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList,dynamicCustFieldList2,
                        null, "myleads");

            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }


        } else {
            Log.e("Home activity", "" + statusCode);
        }
    }
    // Reply for a URL ending in "guarantorZipCode". It fills the guarantor list and checks
    // "guarantorArea" before saving.
    private void getAreaByPinCodeGuarantorZipCode(String url, String response, int statusCode) {

        if (statusCode == 200 || statusCode == 201) {

            try {
                Gson gson = new Gson();
                Type listType = new TypeToken <List <AreaPojo>>() {

                }.getType();
                areaGuarantore = gson.fromJson(response, listType);


                GenericSpinnerData object = new GenericSpinnerData();
                object.setId("");
                object.setName("Select");
                if (ValidationHelper.areaForGuarantorPinCodeWIthID.isEmpty()) {
                    ValidationHelper.areaForGuarantorPinCodeWIthID.add(object);
                } else {
                    ValidationHelper.areaForGuarantorPinCodeWIthID.clear();
                    ValidationHelper.areaForGuarantorPinCodeWIthID.add(object);
                }
                for (AreaPojo areaPojo : areaGuarantore) {
                    GenericSpinnerData genericSpinnerObject = new GenericSpinnerData();
                    genericSpinnerObject.setId(areaPojo.getId());
                    genericSpinnerObject.setName(areaPojo.getValue());
                    ValidationHelper.areaForGuarantorPinCodeWIthID.add(genericSpinnerObject);

                }

                SharedPreferences prefLevelData = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefLevelData.edit();
                String area = prefLevelData.getString("guarantorArea", "");
                editor.commit();
                if (area == null || area.equals("")) {
                    SaveDataHelper.save(prefLevelData, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null, null, null);

                }
                DataInitializerHelper.setDataToView(prefLevelData, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList,dynamicCustFieldList2,
                        null, "myleads");

            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }


        } else {
            Log.e("Home activity", "" + statusCode);
        }
    }

    // Generic pin-code reply. HomeFragment.AREA_PIN_CODE picks the target: 1 is the residence area
    // ("area"), 2 the co-applicant residence, 3 the guarantor, 4 the office and 5 the dealer; any
    // other value ignores the reply. Unlike the suffix handlers, each branch saves the views and
    // then removes its area key, so setDataToView finds no stored area for that list.
    private void getAreaByPinCode(String url, String response, int statusCode) {

        if (HomeFragment.AREA_PIN_CODE == 1) {
            if (statusCode == 200 || statusCode == 201) {

                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken <List <AreaPojo>>() {

                    }.getType();
                    areaByPinCode = gson.fromJson(response, listType);


                    GenericSpinnerData object = new GenericSpinnerData();
                    object.setId("");
                    object.setName("Select");
                    if (ValidationHelper.areaPinCodeListWithID.isEmpty()) {
                        ValidationHelper.areaPinCodeListWithID.add(object);
                    } else {
                        ValidationHelper.areaPinCodeListWithID.clear();

                        ValidationHelper.areaPinCodeListWithID.add(object);
                    }
                    for (AreaPojo areaPojo : areaByPinCode) {
                        GenericSpinnerData genericSpinnerObject = new GenericSpinnerData();
                        genericSpinnerObject.setId(areaPojo.getId());
                        genericSpinnerObject.setName(areaPojo.getValue());
                        ValidationHelper.areaPinCodeListWithID.add(genericSpinnerObject);

                    }
                    SharedPreferences prefLevelData = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefLevelData.edit();

                    String area = prefLevelData.getString("area", "");

                    // Saving first keeps the other fields' current view values in LevelData; only
                    // the area key is dropped afterwards.
                    SaveDataHelper.save(prefLevelData, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null, null, null);

                    editor.remove("area");
                    editor.commit();
                    DataInitializerHelper.setDataToView(prefLevelData, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList,dynamicCustFieldList2,
                            null, "myleads");

                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }


            } else {
                Log.e("Home activity", "" + statusCode);
            }
        } else if (HomeFragment.AREA_PIN_CODE == 2) {
            // Co-applicant residence target; its key is "coApplicant1ResidenceArea".
            if (statusCode == 200 || statusCode == 201) {

                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken <List <AreaPojo>>() {

                    }.getType();
                    areaCoapplicantResidence = gson.fromJson(response, listType);


                    GenericSpinnerData object = new GenericSpinnerData();
                    object.setId("");
                    object.setName("Select");
                    if (ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.isEmpty()) {
                        ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(object);
                    } else {
                        ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.clear();
                        ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(object);
                    }
                    for (AreaPojo areaPojo : areaCoapplicantResidence) {
                        GenericSpinnerData genericSpinnerObject = new GenericSpinnerData();
                        genericSpinnerObject.setId(areaPojo.getId());
                        genericSpinnerObject.setName(areaPojo.getValue());
                        ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(genericSpinnerObject);

                    }
                    SharedPreferences prefLevelData = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefLevelData.edit();

                    String area = prefLevelData.getString("coApplicant1ResidenceArea", "");

                    SaveDataHelper.save(prefLevelData, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null, null, null);

                    editor.remove("coApplicant1ResidenceArea");
                    editor.commit();
                    DataInitializerHelper.setDataToView(prefLevelData, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList,dynamicCustFieldList2,
                            null, "myleads");

                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }


            } else {
                Log.e("Home activity", "" + statusCode);
            }
        } else if (HomeFragment.AREA_PIN_CODE == 3) {
            // Guarantor target; its key is "guarantorArea".
            if (statusCode == 200 || statusCode == 201) {

                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken <List <AreaPojo>>() {

                    }.getType();
                    areaGuarantore = gson.fromJson(response, listType);


                    GenericSpinnerData object = new GenericSpinnerData();
                    object.setId("");
                    object.setName("Select");
                    if (ValidationHelper.areaForGuarantorPinCodeWIthID.isEmpty()) {
                        ValidationHelper.areaForGuarantorPinCodeWIthID.add(object);
                    } else {
                        ValidationHelper.areaForGuarantorPinCodeWIthID.clear();
                        ValidationHelper.areaForGuarantorPinCodeWIthID.add(object);
                    }
                    for (AreaPojo areaPojo : areaGuarantore) {
                        GenericSpinnerData genericSpinnerObject = new GenericSpinnerData();
                        genericSpinnerObject.setId(areaPojo.getId());
                        genericSpinnerObject.setName(areaPojo.getValue());
                        ValidationHelper.areaForGuarantorPinCodeWIthID.add(genericSpinnerObject);

                    }
                    SharedPreferences prefLevelData = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefLevelData.edit();

                    String area = prefLevelData.getString("guarantorArea", "");

                    SaveDataHelper.save(prefLevelData, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null, null, null);

                    editor.remove("guarantorArea");
                    editor.commit();
                    DataInitializerHelper.setDataToView(prefLevelData, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList,dynamicCustFieldList2,
                            null, "myleads");

                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }


            } else {
                Log.e("Home activity", "" + statusCode);
            }
        } else if (HomeFragment.AREA_PIN_CODE == 4) {
            // Office target; its key is "officeArea".
            if (statusCode == 200 || statusCode == 201) {

                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken <List <AreaPojo>>() {

                    }.getType();
                    areaOfficeArea = gson.fromJson(response, listType);


                    GenericSpinnerData object = new GenericSpinnerData();
                    object.setId("");
                    object.setName("Select");
                    if (ValidationHelper.officeareaPinCodeWithId.isEmpty()) {
                        ValidationHelper.officeareaPinCodeWithId.add(object);
                    } else {
                        ValidationHelper.officeareaPinCodeWithId.clear();
                        ValidationHelper.officeareaPinCodeWithId.add(object);
                    }
                    for (AreaPojo areaPojo : areaOfficeArea) {
                        GenericSpinnerData genericSpinnerObject = new GenericSpinnerData();
                        genericSpinnerObject.setId(areaPojo.getId());
                        genericSpinnerObject.setName(areaPojo.getValue());
                        ValidationHelper.officeareaPinCodeWithId.add(genericSpinnerObject);

                    }
                    SharedPreferences prefLevelData = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefLevelData.edit();

                    String area = prefLevelData.getString("officeArea", "");

                    SaveDataHelper.save(prefLevelData, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null, null, null);

                    editor.remove("officeArea");
                    editor.commit();
                    DataInitializerHelper.setDataToView(prefLevelData, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList,dynamicCustFieldList2,
                            null, "myleads");

                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }


            } else {
                Log.e("Home activity", "" + statusCode);
            }
        } else if (HomeFragment.AREA_PIN_CODE == 5) {
            // Dealer target; its key is "dealerArea". In every branch a status other than 200 or
            // 201 is only logged.
            if (statusCode == 200 || statusCode == 201) {

                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken <List <AreaPojo>>() {

                    }.getType();
                    dealerArea = gson.fromJson(response, listType);


                    GenericSpinnerData object = new GenericSpinnerData();
                    object.setId("");
                    object.setName("Select");
                    if (ValidationHelper.dealerAreaPincodeWithId.isEmpty()) {
                        ValidationHelper.dealerAreaPincodeWithId.add(object);
                    } else {
                        ValidationHelper.dealerAreaPincodeWithId.clear();
                        ValidationHelper.dealerAreaPincodeWithId.add(object);
                    }
                    for (AreaPojo areaPojo : dealerArea) {
                        GenericSpinnerData genericSpinnerObject = new GenericSpinnerData();
                        genericSpinnerObject.setId(areaPojo.getId());
                        genericSpinnerObject.setName(areaPojo.getValue());
                        ValidationHelper.dealerAreaPincodeWithId.add(genericSpinnerObject);

                    }
                    SharedPreferences prefLevelData = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefLevelData.edit();

                    String area = prefLevelData.getString("dealerArea", "");

                    SaveDataHelper.save(prefLevelData, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null, null, null);

                    editor.remove("dealerArea");
                    editor.commit();
                    DataInitializerHelper.setDataToView(prefLevelData, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList,dynamicCustFieldList2,
                            null, "myleads");

                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }


            } else {
                Log.e("Home activity", "" + statusCode);
            }
        }

    }




    // Business-office-type reply; the response body itself is not read. The views are saved into
    // LevelData, and the office address is then set from the chosen type.
    // buOfficePositionForFirstTime becomes 1 only when a type was stored before and the save
    // changed it.
    private void getMachineListDetails(String url, String response, int statusCode) {

        try {
            SharedPreferences prefLevelData = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefLevelData.edit();
            String businessTypeFromShared=prefLevelData.getString("businessOfficeType","");
            int buOfficePositionForFirstTime=0;
            // With no type stored yet, the save supplies the first one and the flag stays 0.
            if(businessTypeFromShared!=null && businessTypeFromShared.equalsIgnoreCase(""))
            {
                SaveDataHelper.save(prefLevelData, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null, null, null);
                businessTypeFromShared=prefLevelData.getString("businessOfficeType","");

            }
            else {
                SaveDataHelper.save(prefLevelData, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null, null, null);
                // Example: "Residence Cum Office (RCO)" was stored and the spinner now shows
                // another type, so the flag becomes 1 and the last branch below blanks all seven
                // office keys.
                if (!businessTypeFromShared.equalsIgnoreCase(prefLevelData.getString("businessOfficeType", ""))) {
                    buOfficePositionForFirstTime = 1;
                }
            }
            // For RCO, each empty office field takes the residence value: both address lines,
            // landmark, city, state and zip. The office area gets the residence area's name, not
            // its id, looked up in the "area" list of ValidationHelper.spinnerMap.
            if (prefLevelData.getString("businessOfficeType", "").equalsIgnoreCase("Residence Cum Office (RCO)")) {
                String residenceAddressLine1 = prefLevelData.getString("addressLine1", "");
                String officeAddressLine1 = prefLevelData.getString("officeAddressLine1", "");
                    if (officeAddressLine1 != null && officeAddressLine1.equalsIgnoreCase("")) {
                    editor.putString("officeAddressLine1", residenceAddressLine1);
                }


                String residenceAddressLine2 = prefLevelData.getString("addressLine2", "");
                String officeAddressLine2 = prefLevelData.getString("officeAddressLine2", "");
                if (officeAddressLine2 != null && officeAddressLine2.equalsIgnoreCase("")) {
                    editor.putString("officeAddressLine2", residenceAddressLine2);
                }
                String residenceArea = prefLevelData.getString("area", "");
                String officeArea = prefLevelData.getString("officeArea", "");
                List <GenericSpinnerData> allAreaList = ValidationHelper.spinnerMap.get("area");
                String finalResidenceAreaName = "";
                // The last matching non-"Select" entry wins; with no match the name stays "". A
                // missing "area" list throws into the empty catch, and neither the commit nor the
                // refill runs.
                for (GenericSpinnerData object : allAreaList) {
                    if (object.getId().equalsIgnoreCase(residenceArea) && !object.getName().equalsIgnoreCase("Select")) {
                        finalResidenceAreaName = object.getName();
                    }
                }
                if (officeArea != null && officeArea.equalsIgnoreCase("")) {
                    editor.putString("officeArea", finalResidenceAreaName);
                }

                String residenceLandmark = prefLevelData.getString("landMark", "");
                String officeLandmark = prefLevelData.getString("officeLandMark", "");
                if (officeLandmark != null && officeLandmark.equalsIgnoreCase("")) {
                    editor.putString("officeLandMark", residenceLandmark);
                }
                String residenceCity = prefLevelData.getString("city", "");
                String officeCity = prefLevelData.getString("officeCity", "");
                if (officeCity != null && officeCity.equalsIgnoreCase("")) {
                    editor.putString("officeCity", residenceCity);
                }
                String residenceState = prefLevelData.getString("state", "");
                String officeState = prefLevelData.getString("officeState", "");
                if (officeState != null && officeState.equalsIgnoreCase("")) {
                    editor.putString("officeState", residenceState);
                }

                String residencePinCode = prefLevelData.getString("zipCode", "");
                String officePinCode = prefLevelData.getString("officeZipCode", "");
                if (officePinCode != null && officePinCode.equalsIgnoreCase("")) {
                    editor.putString("officeZipCode", residencePinCode);
                }


            }
            else if(buOfficePositionForFirstTime==0) {
                // Type unchanged and not RCO: each write here stores "" into a key that already
                // holds "", so stored office values are kept.
                String officeAddressLine1 = prefLevelData.getString("officeAddressLine1", "");
                if (officeAddressLine1 != null && officeAddressLine1.equalsIgnoreCase("")) {
                    editor.putString("officeAddressLine1", "");
                }
                String officeAddressLine2 = prefLevelData.getString("officeAddressLine2", "");
                if (officeAddressLine2 != null && officeAddressLine2.equalsIgnoreCase("")) {
                    editor.putString("officeAddressLine2", "");
                }
                String officeArea = prefLevelData.getString("officeArea", "");
                if (officeArea != null && officeArea.equalsIgnoreCase("")) {
                    editor.putString("officeArea", "");
                }
                String officeLandmark = prefLevelData.getString("officeLandMark", "");
                if (officeLandmark != null && officeLandmark.equalsIgnoreCase("")) {
                    editor.putString("officeLandMark", "");
                }
                String officeCity = prefLevelData.getString("officeCity", "");
                if (officeCity != null && officeCity.equalsIgnoreCase("")) {
                    editor.putString("officeCity", "");
                }
                String officeState = prefLevelData.getString("officeState", "");
                if (officeState != null && officeState.equalsIgnoreCase("")) {
                    editor.putString("officeState", "");
                }
                String officePinCode = prefLevelData.getString("officeZipCode", "");
                if (officePinCode != null && officePinCode.equalsIgnoreCase("")) {
                    editor.putString("officeZipCode", "");
                }


            }
            else{
                // Type changed to one other than RCO: the office fields are cleared, whatever they
                // held.
                editor.putString("officeAddressLine1", "");
                editor.putString("officeAddressLine2", "");
                editor.putString("officeArea", "");
                editor.putString("officeLandMark", "");
                editor.putString("officeCity", "");
                editor.putString("officeState", "");
                editor.putString("officeZipCode", "");
            }
            // The edits are committed before the refill, so the views show the copied or cleared
            // office fields.
            editor.commit();
            // Views are filled with mode "myleads" here, as in the other handlers.
            DataInitializerHelper.setDataToView(prefLevelData, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList,dynamicCustFieldList2,
                    null, "myleads");
        }
        catch (Exception e){

        }
    }



    // Model reply: the model spinner list is reset to "Select" and filled with model names. The
    // LevelData key checked before saving is "dealerName".
    public void getMachineModelName(String url, String response, int statusCode) {

        if (statusCode == 200 || statusCode == 201) {

            try {
                Gson gson = new Gson();
                Type listType = new TypeToken <List <MachineModelName>>() {

                }.getType();
                machineModelNameList = gson.fromJson(response, listType);


                GenericSpinnerData object = new GenericSpinnerData();
                object.setId("");
                object.setName("Select");
                if (ValidationHelper.machineModelNameListWithid.isEmpty()) {
                    ValidationHelper.machineModelNameListWithid.add(object);
                } else {
                    ValidationHelper.machineModelNameListWithid.clear();
                    ValidationHelper.machineModelNameListWithid.add(object);
                }
                for (MachineModelName machineDealerNamePojo : machineModelNameList) {
                    GenericSpinnerData genericSpinnerObject = new GenericSpinnerData();
                    genericSpinnerObject.setId(machineDealerNamePojo.getId());
                    genericSpinnerObject.setName(machineDealerNamePojo.getMachineModelName());
                    ValidationHelper.machineModelNameListWithid.add(genericSpinnerObject);

                }

                SharedPreferences prefLevelData = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefLevelData.edit();
                String area = prefLevelData.getString("dealerName", "");

                editor.commit();
                if (area == null || area.equals("")) {
                    SaveDataHelper.save(prefLevelData, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null, null, null);

                }
                DataInitializerHelper.setDataToView(prefLevelData, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList,dynamicCustFieldList2,
                        null, "myleads");

            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }


        } else {
            Log.e("Home activity", "" + statusCode);
        }
    }



    public void getMachineDealerName(String url, String response, int statusCode) {

        if (statusCode == 200 || statusCode == 201) {

            try {
                Gson gson = new Gson();
                Type listType = new TypeToken <List <MachineDealerNamePojo>>() {

                }.getType();
                machineDealerNameList = gson.fromJson(response, listType);


                GenericSpinnerData object = new GenericSpinnerData();
                object.setId("");
                object.setName("Select");
                // The dealer reply resets the model list as well, so models listed under a
                // previous dealer are gone until a model reply refills them.
                if (ValidationHelper.machineDealerNameListWithid.isEmpty()) {
                    ValidationHelper.machineDealerNameListWithid.add(object);
                    ValidationHelper.machineModelNameListWithid.add(object);
                } else {
                    ValidationHelper.machineDealerNameListWithid.clear();
                    ValidationHelper.machineDealerNameListWithid.add(object);
                    ValidationHelper.machineModelNameListWithid.clear();
                    ValidationHelper.machineModelNameListWithid.add(object);
                }
                for (MachineDealerNamePojo machineDealerNamePojo : machineDealerNameList) {
                    GenericSpinnerData genericSpinnerObject = new GenericSpinnerData();
                    genericSpinnerObject.setId(machineDealerNamePojo.getId());
                    genericSpinnerObject.setName(machineDealerNamePojo.getMachineDealerName());
                    ValidationHelper.machineDealerNameListWithid.add(genericSpinnerObject);

                }

                SharedPreferences prefLevelData = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefLevelData.edit();
                String area = prefLevelData.getString("dealerName", "");

                editor.commit();
                if (area == null || area.equals("")) {
                    SaveDataHelper.save(prefLevelData, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null, null, null);

                }
                DataInitializerHelper.setDataToView(prefLevelData, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList,dynamicCustFieldList2,
                        null, "myleads");

            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }


        } else {
            Log.e("Home activity", "" + statusCode);
        }
    }

    public void getMachineManufactureList(String url, String response, int statusCode) {

        if (statusCode == 200 || statusCode == 201) {

            try {
                Gson gson = new Gson();
                Type listType = new TypeToken <List <MachineManufacturePojo>>() {

                }.getType();
                machineManufactureList = gson.fromJson(response, listType);


                GenericSpinnerData object = new GenericSpinnerData();
                object.setId("");
                object.setName("Select");
                // The manufacturer reply resets the dealer and model lists too, cascading the
                // reset from manufacturer to dealer to model. "manufacturer" is the key checked
                // before saving.
                if (ValidationHelper.machineManufactureListWithId.isEmpty()) {
                    ValidationHelper.machineManufactureListWithId.add(object);
                    ValidationHelper.machineDealerNameListWithid.add(object);
                    ValidationHelper.machineModelNameListWithid.add(object);
                } else {
                    ValidationHelper.machineManufactureListWithId.clear();
                    ValidationHelper.machineManufactureListWithId.add(object);
                    ValidationHelper.machineDealerNameListWithid.clear();
                    ValidationHelper.machineModelNameListWithid.clear();
                    ValidationHelper.machineDealerNameListWithid.add(object);
                    ValidationHelper.machineModelNameListWithid.add(object);

                }
                for (MachineManufacturePojo machineManufacturePojo : machineManufactureList) {
                    GenericSpinnerData genericSpinnerObject = new GenericSpinnerData();
                    genericSpinnerObject.setId(machineManufacturePojo.getId());
                    genericSpinnerObject.setName(machineManufacturePojo.getManufacturer());
                    ValidationHelper.machineManufactureListWithId.add(genericSpinnerObject);

                }

                SharedPreferences prefLevelData = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefLevelData.edit();
                String area = prefLevelData.getString("manufacturer", "");

                editor.commit();
                if (area == null || area.equals("")) {
                    SaveDataHelper.save(prefLevelData, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2, null, null, null);

                }
                DataInitializerHelper.setDataToView(prefLevelData, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList,dynamicCustFieldList2,
                        null, "myleads");

            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }


        } else {
            Log.e("Home activity", "" + statusCode);
        }
    }

    // Asks before leaving for the dashboard. Yes clears LevelData and L2, deletes the lead's local
    // document files, opens Home and finishes the host. The dialog gets a transparent window and
    // no title.
    private void confirmationAlertBox() {
        AlertDialog.Builder alertBuilder = E2EHelper.defaultDialog(context,"Are you sure you want to go to dashboard ?");
        alertBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences prefLevelData1 = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = prefLevelData1.edit();
                // clear().commit() writes synchronously, so both stores are empty before Home
                // starts.
                editor1.clear().commit();
                SharedPreferences prefLevelData2 = activity.getSharedPreferences("L2", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = prefLevelData2.edit();
                editor2.clear().commit();
                Intent intent = new Intent(context, Home.class);
                clearDocuments();

                startActivity(intent);
                getActivity().finish();
            }
        });

        AlertDialog alert = alertBuilder.create();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.show();
    }

    // Deletes each file listed under every entry of E2EHelper.LIST_OF_LEAD_DOCUMENTS and then
    // empties the list. File.delete returns false for a missing file, and that result is ignored.
    // A null list or path throws; the remaining files are skipped, the list is not cleared, and
    // the exception is logged.
    private void clearDocuments() {

        try {

            List <UploadDocumentPojo> list = E2EHelper.LIST_OF_LEAD_DOCUMENTS;
            int size = list.size();
            for (int i = 0; i<size; i++) {
                List <IdentificationDocType> fileList = list.get(i).getIdentificationDocTypes();
                for (IdentificationDocType file : fileList) {
                    new File(file.getFilePath()).delete();
                }

            }

            E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

    }

    // Common save path. Both validators must pass, otherwise nothing is saved or sent. The views
    // are then saved into LevelData, the upload queue is rebuilt with files attached, and entries
    // without files are dropped. A non-empty queue starts the upload chain, whose last reply sends
    // the edit; an empty queue sends the edit at once.
    private void checkAndUploadFiles() {

        if (DataValidateHelper.validateRequiredFields(TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList2,
                getActivity().getLayoutInflater())) {
            if (DataValidateHelper.validateData(false, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList,dynamicCustFieldList2,
                    getActivity().getLayoutInflater())) {
                SharedPreferences prefLevelData = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                // Saving must come before createJsonObject, which reads each field's value from
                // LevelData.
                SaveDataHelper.save(prefLevelData, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList,dynamicCustFieldList2,
                        null, null, null);
                // A fresh list for each save, so entries from an earlier attempt are not posted
                // again.
                listDoc=new ArrayList <>();
                // The queue is rebuilt with every type, so files attached after an earlier save
                // are matched too.
                getListOfDocumentsFromPrefs();
                getListOfDocument();
                deleteNullObjects();
                // Example: three upload fields with a file picked for only one leave a queue of
                // one, so one upload request is sent and then the edit.
                if (documentPojos != null && documentPojos.size() > 0) {
                    // Only the first document is posted here; the rest follow from the upload responses.
                    DocumentPojo documentPojo;
                    for (Iterator<DocumentPojo> iterator = documentPojos.iterator(); iterator.hasNext();) {
                        documentPojo = iterator.next();

                        ServerAPIWrapper.postPayerDocuments(context, documentPojo.getFile(), currentFragmentContext);
                        break;
                    }

                }
                else{
                    createJsonObject();
                    callToServerForOtp();
                }

            }
        }

    }

    // Drops queue entries with no file list attached. The iterator's remove allows changing the
    // list while walking it.
    private void deleteNullObjects() {
        for (Iterator <DocumentPojo> iterator = documentPojos.iterator(); iterator.hasNext(); ) {
            DocumentPojo documentPojo = iterator.next();
            if (documentPojo.getFile() == null) {
                iterator.remove();
            }
        }
    }


    // Builds the edit payload. levelDataJsonObj is the stored lead summary; each level-2 field's
    // LevelData value is written into it through SaveDataHelper.createJsonObject. The result
    // becomes "leadData" of a new payload, together with the id, validation context, citizen id
    // and workflow name.
    private void createJsonObject() {
        SharedPreferences prefLevelId = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        jsonObject = new JSONObject();
        String myLeadObj = getDataFromViewLead();
        JSONObject levelDataJsonObj = null;
        try {
            // The summary is read again for each parse, and getDataFromViewLead updates levelData
            // each time.
            levelDataJsonObj = new JSONObject(getDataFromViewLead());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (levelDataJsonObj != null) {
            try {
                jsonObject = new JSONObject(getDataFromViewLead());
            } catch (Exception e) {
            }
        }
        try {
            jsonObject.put("validationContext", "text");
            jsonObject.put("id", leadId);
        } catch (Exception e) {
        }
        for (CustomField object : dynamicCustFieldList2) {
            try {

                // Values come from LevelData, so the views must have been saved there first; a
                // missing key becomes "".
                String value = prefLevelId.getString(object.getLabelId(), "");
                // A value made of two digits, a dash, two digits, a dash and four digits goes
                // through DateHelper.dateFormater first; any other value is written as it is.
                if (value.matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")) {
                    SaveDataHelper.createJsonObject(object.getLabelId(), DateHelper.dateFormater(value), object, levelDataJsonObj);

                } else {
                    SaveDataHelper.createJsonObject(object.getLabelId(), value, object, levelDataJsonObj);
                }
                // Email and mobile values are also written under "email" and "mobileno", the keys
                // setDataToViews reads from the summary.
                if (object.getLabelId().equalsIgnoreCase("emailID")) {
                    SaveDataHelper.createJsonObject(object.getLabelId(), value, object, levelDataJsonObj);
                    SaveDataHelper.createJsonObject("email", value, object, levelDataJsonObj);
                } else if (object.getLabelId().equalsIgnoreCase("mobileNumber")) {
                    SaveDataHelper.createJsonObject(object.getLabelId(), value, object, levelDataJsonObj);
                    SaveDataHelper.createJsonObject("mobileno", value, object, levelDataJsonObj);
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }
        try {
            // The payload is started over here, so only the keys put below are sent.
            jsonObject = new JSONObject();
            jsonObject.put("leadData", SaveDataHelper.saveJsontoJson(levelDataJsonObj, jsonObject));
            jsonObject.put("validationContext", "text");
            jsonObject.put("id", leadId);
            // CitizenId takes the summary's uIDNumber, or "" when the key is absent. If the
            // summary was not JSON, an exception here stops the remaining puts and is only logged.
            if (levelDataJsonObj.has("uIDNumber")) {
                Object uIDNumber = levelDataJsonObj.get("uIDNumber");
                jsonObject.put("CitizenId", uIDNumber);
            } else {
                jsonObject.put("CitizenId", "");
            }
            // org.json removes a key whose value is null, so the payload carries no
            // NBFCLeadFIRDetailId member.
            jsonObject.put("NBFCLeadFIRDetailId", null);
            // Workflow name "lap", the same value callUpdateLeadStatusApi sends.
            jsonObject.put("WorkFlowName","lap");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returns the stored summary JSON, or "" when none is stored, and keeps levelData in step with
    // it.
    private String getDataFromViewLead() {
        SharedPreferences leadSummaryPrefs = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        String leadSummaryJson = leadSummaryPrefs.getString("myleadsummarydata", "");
        levelData= leadSummaryJson;
        return leadSummaryJson;

    }
    // Attaches local files to the pending documents. A DocumentsType matches a DocumentPojo when
    // its identification id equals the pojo's type name, which getListOfDocumentsFromPrefs took
    // from the field's label name. Every non-blank path of a type goes into one file list, so
    // paths "a", " ", "c" leave the list as [a, c]. An empty
    // LIST_OF_DOCUMENT_TYPE leaves every pojo without a file. Any exception stops matching at that
    // point and is logged.
    public void getListOfDocument() {

        try {

            if(UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size()>0)
            {
                for (DocumentsType documentsType : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
                    for (DocumentPojo documentPojo : documentPojos) {
                        if (documentsType.getIdentificationId().equals(documentPojo.getProfileIdentificationTypeName())) {
                            List <File> listFile = new ArrayList <>();
                            for (com.solvavel.e2e.uploadDoc.DocumentPojo documentPojo1 : documentsType.getListOfFiles()) {
                                if(!documentPojo1.getFilePath().trim().isEmpty()){

                                    File file = new File(documentPojo1.getFilePath());
                                    listFile.add(file);
                                    documentPojo.setFile(listFile);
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
    // Builds one ProfileIdentifications entry from the upload reply's file name and path.
    // identficationDocTypeId is stored as text, so 1 becomes "1". listDoc must be non-null;
    // checkAndUploadFiles sets it before the first upload.
    public void setDataForUploadDoucment(String fileName,String path,String identificationTypeId,int identficationDocTypeId ){
        List <File> listFile;
        listFile = new ArrayList <>();
        ProfileIdentifications identifications = new ProfileIdentifications();
        identifications.setDeferredTillDate("");
        identifications.setIsDeferred("false");
        identifications.setIsWavedOff("false");
        identifications.setIdentificationDocTypeId(identficationDocTypeId+"");
        identifications.setIdentificationTypeId(identificationTypeId);
        identifications.setId("");
        identifications.setFileName(fileName);
        identifications.setPath(path);
        identifications.setIsDelete("false");
        // The tflex id stays "" here; editLeadFlowMethod sets it to the lead id before posting.
        identifications.setTflexId("");
        listDoc.add(identifications);

    }
    // Handles each upload reply and advances the queue. With two queued files, the first reply
    // records file one and posts file two; the second reply records file two, empties the queue
    // and sends the edit. A failure status shows an alert and leaves the queue as it is, so no
    // edit is sent.
    private void uploadImageAndDocument(String response, int statusCode) {
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, (statusCode) + "Couldn't establish internet connection.");

        } else if (statusCode == 200 || statusCode == 201) {
            // A success reply with an empty queue does nothing.
            if (documentPojos != null && documentPojos.size() > 0) {
                ContractPaymentDoc contractPaymentDoc = null;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    contractPaymentDoc = new ContractPaymentDoc();
                    contractPaymentDoc.setFileName(jsonObject.getString("fileName"));
                    contractPaymentDoc.setPath(jsonObject.getString("path"));
                } catch (Exception e) {
                    Log.e(TAG, "Error while converting json contract doc object to java object");
                }
                // If the reply body cannot be read, contractPaymentDoc stays null. The head is
                // still removed and no entry is added, but the next document is still posted.
                try {
                    DocumentPojo documentPojo = documentPojos.get(0);
                    documentPojos.remove(0);
                    if (contractPaymentDoc != null) {
                        setDataForUploadDoucment(contractPaymentDoc.getFileName(),contractPaymentDoc.getPath(),documentPojo.getProfileIdentificationTypeId(),1);
                        // The file is up, so its pick is dropped.
                        UploadDoc_Helper.dropPickedType(documentPojo.getProfileIdentificationTypeName());
                    }
                    // Post the next pending document, if any.
                    for (Iterator<DocumentPojo> iterator = documentPojos.iterator(); iterator.hasNext();) {
                        documentPojo = iterator.next();
                        ServerAPIWrapper.postPayerDocuments(activity, documentPojo.getFile(), currentFragmentContext);
                        break;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "error while creating json object for id doc", e);
                }

                if (documentPojos.isEmpty()) {
                    createJsonObject();
                    callToServerForOtp();
                }
            }
        } else {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, (statusCode) + " Unknown Error. Contact Administrator. ");
        }
    }
    // Requests the Level2Submitted status only when the lead id is not empty and the LevelData
    // ApplicationStatus is Level1Submitted; any other status sends nothing.
    private void callUpdateLeadStatusApi() {
        if (!TextUtils.isEmpty(leadId)) {
            final SharedPreferences leadPref = context.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
            final String appStatus = leadPref.getString("ApplicationStatus", "");
            if (!TextUtils.isEmpty(appStatus) && appStatus.equalsIgnoreCase("Level1Submitted")) {
                // AppUtils builds the JSON from the status, lead id and workflow "lap"; the reply
                // goes to onTaskCompleted.
                final String jsonObject = AppUtils.createJsonForUpdateLeadStatus("Level2Submitted", leadId, "lap");
                ServerAPIWrapper.updateLeadStatus(context, jsonObject, currentFragmentContext);
            }
        }
    }

    // Status-update reply handler with the same branches as editLeadFlowMethod; a success reply
    // does nothing.
    private void uploadLeadStatusResponse(String url, String response, int statusCode) {
        if (statusCode == 0) {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, (statusCode) + "Couldn't establish internet connection.");

        } else if (statusCode == 200 || statusCode == 201) {

        } else if (statusCode == 400) {
            try {
                Map <String, String> errorMessages = new TreeMap <String, String>();
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    String message = jsonResponse.getString("message");
                    JSONObject jsonModel = jsonResponse.getJSONObject("modelState");
                    Iterator iter = jsonModel.keys();
                    while (iter.hasNext()) {
                        String key = (String) iter.next();
                        try {
                            String value = jsonModel.getJSONArray(key).get(0).toString();
                            errorMessages.put(key, value);
                        } catch (JSONException e) {
                            // Something went wrong!
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String returnMessage = "One/more mandatory fields has an error\n";
                Iterator <String> iterator = errorMessages.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = errorMessages.get(iterator.next());
                    returnMessage = returnMessage + "\n* " + key;
                }
                for (int i = 0; i<2; i++) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + returnMessage);
                }
            } catch (Exception e) {

            }
        } else if (statusCode == 404) {
            jsonObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "\n" + (statusCode) + "File/URL not found. Contact Administrator. ");
            } catch (Exception e) {
                Log.e(TAG, "Error while convert JSON to Object", e);
            }
        } else {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, (statusCode) + " Unknown Error. Contact Administrator. ");
        }
    }
    // Builds the FIR request JSON. The helper's static scores are sent as strings, and each value
    // comes from a spinner found by tag in parentLayout. Every spinner read has its own try, so a
    // missing spinner or selection leaves only that value unset. A Gson failure returns "".
    private String getFirJson() {
        FirRequest firRequest = new FirRequest();
        firRequest.setScoreAnyLoanRunning(UmeedLevelSeparateHelper.ScoreAnyLoanRunning+"");
        firRequest.setScoreBorrowerAge(UmeedLevelSeparateHelper.ScoreBorrowerAge+"");
        firRequest.setScoreDependent(UmeedLevelSeparateHelper.ScoreDependent+"");
        firRequest.setScoreEarningFamilyMember(UmeedLevelSeparateHelper.ScoreEarningFamilyMember+"");
        firRequest.setScoreExperienceinbusiness(UmeedLevelSeparateHelper.ScoreExperienceinbusiness+"");
        firRequest.setScoreFamilyMemberCount(UmeedLevelSeparateHelper.ScoreFamilyMemberCount+"");
        firRequest.setScoreIncomeotherthanbusiness(UmeedLevelSeparateHelper.ScoreIncomeotherthanbusiness+"");
        firRequest.setScoreIncomeType(UmeedLevelSeparateHelper.ScoreIncomeType+"");
        firRequest.setScoreMonthlyFamilyIncome(UmeedLevelSeparateHelper.ScoreMonthlyFamilyIncome+"");
        firRequest.setScorePlaceofBusiness(UmeedLevelSeparateHelper.ScorePlaceofBusiness+"");
        firRequest.setScorePropertyUsage(UmeedLevelSeparateHelper.ScorePropertyUsage+"");
        firRequest.setScoreSeasonalbusiness(UmeedLevelSeparateHelper.ScoreSeasonalbusiness+"");

        firRequest.setLeadId(leadId);

        try {

            // The family-count spinner is looked up as "noOfMembersInTheFamilydup";
            // setspinnerDataToView also tries a spelling with a space.
            Spinner mSpinner = (Spinner) parentLayout.findViewWithTag("noOfMembersInTheFamilydup");
            Options mNoOfMembersInFamilyValue = (Options) mSpinner.getSelectedItem();
            firRequest.setValueFamilyMemberCount(mNoOfMembersInFamilyValue.getValue());

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            Spinner mSpinner = (Spinner) parentLayout.findViewWithTag("ageOfBorrowers");
            Options mAgeOfTheBorrowerValue = (Options) mSpinner.getSelectedItem();

            firRequest.setValueBorrowerAge(mAgeOfTheBorrowerValue.getValue());

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            Spinner mSpinner = (Spinner) parentLayout.findViewWithTag("noOfEarningFamilyMembers");
            Options mNoOfEarningFamilyValue = (Options) mSpinner.getSelectedItem();

            firRequest.setValueEarningFamilyMember(mNoOfEarningFamilyValue.getValue());

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            Spinner mSpinner = (Spinner) parentLayout.findViewWithTag("noOfDependants");
            Options mNoOfDependantsValue = (Options) mSpinner.getSelectedItem();

            firRequest.setValueDependent(mNoOfDependantsValue.getValue());

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            Spinner mSpinner = (Spinner) parentLayout.findViewWithTag("incomeType");
            Options mIncomeTypeValue = (Options) mSpinner.getSelectedItem();

            firRequest.setValueIncomeType(mIncomeTypeValue.getValue());

        } catch (Exception e) {
            e.printStackTrace();
        }


        try {

            Spinner mSpinner = (Spinner) parentLayout.findViewWithTag("monthlyFamilyIncome");
            Options mMonthlyFamilyIncomeValue = (Options) mSpinner.getSelectedItem();

            firRequest.setValueMonthlyFamilyIncome(mMonthlyFamilyIncomeValue.getValue());

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            Spinner mSpinner = (Spinner) parentLayout.findViewWithTag("anyLoanRunning");
            Options mAnyLoanRunningValue = (Options) mSpinner.getSelectedItem();

            firRequest.setValueAnyLoanRunning(mAnyLoanRunningValue.getValue());

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            Spinner mSpinner = (Spinner) parentLayout.findViewWithTag("placeOfBusiness");
            Options mPlaceOfBusinessValue = (Options) mSpinner.getSelectedItem();

            firRequest.setValuePlaceofBusiness(mPlaceOfBusinessValue.getValue());

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            Spinner mSpinner = (Spinner) parentLayout.findViewWithTag("experienceInBusiness(stability)");
            // The experience spinner is made visible as a side effect of reading it.
            mSpinner.setVisibility(View.VISIBLE);
            Options mExperienceInBusinessValue = (Options) mSpinner.getSelectedItem();
            // The selected Options object is changed in place, so the spinner item keeps the
            // rewritten text. The rewrite replaces the space after the dash with a CR LF break.
            if(mExperienceInBusinessValue.getValue().equalsIgnoreCase("Self Employed\r\n- 3-5 years"))
            {
                mExperienceInBusinessValue.setValue("Self Employed\r\n-\r\n3-5 years");
            }

            firRequest.setValueExperienceinbusiness(mExperienceInBusinessValue.getValue());

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            Spinner mSpinner = (Spinner) parentLayout.findViewWithTag("isThisASeasonalBusiness");
            Options mSeasonalBusinessValue = (Options) mSpinner.getSelectedItem();

            firRequest.setValueSeasonalbusiness(mSeasonalBusinessValue.getValue());

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            Spinner mSpinner = (Spinner) parentLayout.findViewWithTag("anyOtherSourceOfIncomeOtherThanBusiness");
            Options mOtherSourceOfIncomeValue = (Options) mSpinner.getSelectedItem();

            firRequest.setValueIncomeotherthanbusiness(mOtherSourceOfIncomeValue.getValue());

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            Spinner mSpinner = (Spinner) parentLayout.findViewWithTag("propertyUsage");
            Options mPropertyUsageValue = (Options) mSpinner.getSelectedItem();

            firRequest.setValuePropertyUsage(mPropertyUsageValue.getValue());

        } catch (Exception e) {
            e.printStackTrace();
        }


        try {

            Spinner mSpinner = (Spinner) parentLayout.findViewWithTag("customerType");
            Options mCustomerTypeValue = (Options) mSpinner.getSelectedItem();

            firRequest.setValueCustomerType(mCustomerTypeValue.getValue());

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            return new Gson().toJson(firRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // Disables the FIR input spinners. A missing tag gives null and the call on it throws, so the
    // outer try stops at the first missing spinner and the later ones stay enabled. The two
    // family-count spellings each have their own try, so either may be absent. A null parentLayout
    // does nothing.
    public void setspinnerDataToView() {
        if (parentLayout != null) {

            try {
                ((Spinner)parentLayout.findViewWithTag("ageOfBorrowers")).setEnabled(false);
                ((Spinner)parentLayout.findViewWithTag("experienceInBusiness(stability)")).setEnabled(false);
                ((Spinner)parentLayout.findViewWithTag("placeOfBusiness")).setEnabled(false);
                ((Spinner)parentLayout.findViewWithTag("noOfDependants")).setEnabled(false);
                ((Spinner)parentLayout.findViewWithTag("noOfEarningFamilyMembers")).setEnabled(false);

                try {
                    ((Spinner)parentLayout.findViewWithTag("noOfMembersInTheFamily dup")).setEnabled(false);
                }catch (Exception e){}
                try {
                    ((Spinner)parentLayout.findViewWithTag("noOfMembersInTheFamilydup")).setEnabled(false);
                }catch (Exception e){}

                ((Spinner)parentLayout.findViewWithTag("incomeType")).setEnabled(false);
                ((Spinner)parentLayout.findViewWithTag("monthlyFamilyIncome")).setEnabled(false);
                ((Spinner)parentLayout.findViewWithTag("anyOtherSourceOfIncomeOtherThanBusiness")).setEnabled(false);
                ((Spinner)parentLayout.findViewWithTag("anyLoanRunning")).setEnabled(false);
                ((Spinner)parentLayout.findViewWithTag("isThisASeasonalBusiness")).setEnabled(false);
                ((Spinner)parentLayout.findViewWithTag("propertyUsage")).setEnabled(false);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    // Final confirmation before the FIR result is shown. Yes applies the same income bands as
    // GetFirScore, disables and dims the FIR button while leaving it visible, and locks the
    // spinners; no request is sent from here. No only dismisses the dialog.
    private void displayDialog() {
        new AlertDialog.Builder(activity)
                .setTitle(" Alert! ")
                .setMessage("Are you sure ? you will not get another chance to change any entered value.")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        firReport.setVisibility(View.VISIBLE);
                        firResultTextView.setVisibility(View.VISIBLE);

                        try {
                            try {
                                Spinner monthlyFamilyIncome = (Spinner) parentLayout.findViewWithTag("monthlyFamilyIncome");
                                Options monthlyFamilySelectedValue = (Options) monthlyFamilyIncome.getSelectedItem();
                                int firSavedSelection = monthlyFamilyIncome.getSelectedItemPosition();
                                // Same band mapping as GetFirScore. For example, "INR 50,000 &
                                // above" selected at position 4 gives green, an enabled submit and
                                // 4.0f at the head of firsavedValue.
                                if (monthlyFamilySelectedValue.getValue().equalsIgnoreCase("Less than INR 20,000")||monthlyFamilySelectedValue.getValue().equalsIgnoreCase("INR 20,000 - INR 30,000")) {
                                    firReport.setBackgroundColor(Color.RED);
                                    submitButton.setEnabled(false);
                                    submitButton.setClickable(false);
                                    submitButton.setAlpha(0.5f);
                                    firstatus.add(0,true);
                                    firsavedValue.add(0,((float)firSavedSelection));

                                }

                                else if (monthlyFamilySelectedValue.getValue().equalsIgnoreCase("INR 30,000 - INR 50,000"))
                                {
                                    submitButton.setEnabled(true);
                                    submitButton.setClickable(true);
                                    submitButton.setAlpha(1);
                                    firReport.setBackgroundColor(getActivity().getResources().getColor(R.color.fir_amber_color));
                                    firstatus.add(0,true);
                                    firsavedValue.add(0,((float)firSavedSelection));
                                }
                                else if (monthlyFamilySelectedValue.getValue().equalsIgnoreCase("INR 50,000 & above"))
                                {
                                    submitButton.setEnabled(true);
                                    submitButton.setClickable(true);
                                    submitButton.setAlpha(1);
                                    firReport.setBackgroundColor(Color.GREEN);
                                    firstatus.add(0,true);
                                    firsavedValue.add(0,((float)firSavedSelection));
                                }
                                else {
                                    firReport.setBackgroundColor(Color.RED);
                                    submitButton.setEnabled(false);
                                    submitButton.setClickable(false);
                                    submitButton.setAlpha(0.5f);
                                    firstatus.add(0,true);
                                    firsavedValue.add(0,((float)firSavedSelection));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            generateFIRButton.setEnabled(false);
                            generateFIRButton.setClickable(false);
                            generateFIRButton.setAlpha(0.5f);
                            enableFirBtn = true;
                            setspinnerDataToView();
                        } catch (Exception e) {
                            // Reached when the button or spinner-locking steps throw; the report
                            // turns red and submit is disabled.
                            firReport.setBackgroundColor(Color.RED);
                            submitButton.setEnabled(false);
                            e.printStackTrace();
                        }


                    }})
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })


                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    // Factory with no arguments; everything the fragment shows comes from shared preferences and
    // server replies.
    public static MyQueueLevel2Fragment newInstance(){
        return new MyQueueLevel2Fragment();
    }

    // Public entry point that starts loading the lead; onCreateView calls it after the views are
    // bound.
    public void updateView() {
        setMyLeadView();
    }
    private void saveData(String allData) {
    }
}
