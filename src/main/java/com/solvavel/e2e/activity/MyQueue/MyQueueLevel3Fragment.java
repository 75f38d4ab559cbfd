/*
 * Drives a lead's level-3 form screen inside a paged host activity: it reads the chosen lead from
 * SharedPreferences, asks the server for the same lead, builds input views for the level-3 custom
 * fields and fills them from the stored lead JSON. The level-1, level-2, lead-summary and
 * update-status buttons all record a destination in levelName and then call checkAndUploadFiles.
 * That method validates and saves the form, then uploads the picked document files one at a time.
 * Each upload reply starts the next upload, and after the last one the lead payload is built and
 * posted. Every server reply comes back through onTaskCompleted, which picks a handler by URL and
 * status code; the edit-lead reply posts the uploaded-file records, clears local documents and
 * navigates according to levelName. Steps share state through instance fields, named preference
 * files and static lists on helper classes, so the order of these calls matters.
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
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.FieldVerificationActivity;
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
import com.solvavel.e2e.constants.EcollectConstants;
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
 * Acts as the reply listener for every request it starts, because each ServerAPIWrapper call
 * receives currentFragmentContext, which assignIdsToViews sets to this instance before any request
 * is made.
 */
public class MyQueueLevel3Fragment extends Fragment implements OnTaskCompleted {

    /**
     * Passed as the screen tag to the validation, save and view helpers and used as the title of
     * every alert; several log calls repeat the same text as a literal.
     */
    private static final String TAG = "Field Verification";
    /**
     * Names the preference file that the preview and upload buttons save the form into and that
     * stores the custom-field reply; the reply body is kept there under the key "L3".
     */
    private static final String LEVEL_ID = "L3";
    /**
     * Destination chosen by the last navigation button: "level1", "level2", "leadSummary" or
     * "updateappstatus". The edit-lead and update-lead replies read it to decide where to go, so a
     * button must set it before checkAndUploadFiles starts the upload-and-save chain.
     */
    protected String levelName;
    /**
     * Lead payload sent by callToServerForOtp. createJsonObject rebuilds it, the get-lead reply
     * replaces it with the fetched lead, and connection, 404 and unknown-error replies reset it to
     * an empty object.
     */
    protected JSONObject jsonObject = new JSONObject();
    /**
     * Chooses the screen opened after a document-list reply: 1 opens the preview screen and 2
     * opens an upload screen. The preview and upload buttons both set it to 1 before their
     * request.
     */
    protected int gotoActivity;
    public Button fieldVerificationButton, trailHistoryButton, workflowHistoryButton,updatedocumentStatusButton, UpdateTrailButton, updateappstatusButton;
    private Activity activity;
    private Context context;
    /**
     * levelData holds the raw lead JSON string from the "myleadsummary" file; setDataToViews and
     * setNewDataToViews parse it, and getDataFromViewLead refreshes it.
     */
    private String navigateTo = "", levelData = "";
    /**
     * leadId comes from the "myleadsummary" file in SetMyLeadLevel3View; every request and payload
     * for this lead uses it.
     */
    private String leadId, subProductId;
    private PreviewDocMain previewDoc = null;
    private Button dashBoardButton, levelOneButton, levelTwoButton, levelThreeButton, saveButton, resetButton, leadSummaryButton, previewDocumentsButton, uploadDocsButton, backButton, forwardButton, updateActionButton;
    private LinearLayout parentLayout, headdingLayout;
    private ImageView myBankLogo;
    private ToggleButton logOut;
    /**
     * Reply listener handed to ServerAPIWrapper; it refers to this same fragment, so all replies
     * land in onTaskCompleted.
     */
    private Fragment currentFragmentContext;
    /**
     * These three lists point at the static level-3 lists on UmeedLevelSeparateHelper, assigned by
     * reference in creatingViewsInLayout, so changes made by the helpers are visible here and the
     * other way round.
     */
    private List<TextView> dynamicTextViewList;
    private List<Object> dynamicViewList;
    private List<CustomField> dynamicCustFieldList;
    private JSONArray jsonArray;
    private boolean isIdFlag;
    private boolean isImageFlag, isResidentFlag;
    private List<File> idListFile;
    private List<File> residentListFile;
    private List<ContractPaymentDoc> idListDoc = new ArrayList<>();
    private List<ContractPaymentDoc> residentListDoc = new ArrayList<>();
    /**
     * Records of files that have already been uploaded, one per successful upload reply. It is
     * created lazily in checkAndUploadFiles and sent, then cleared, by editLeadFlowMethod.
     */
    private List<ProfileIdentifications> listDoc;

    /**
     * Queue of documents still to upload. It is filled with one entry per upload field, files are
     * attached by getListOfDocument, entries without a file are dropped by deleteNullObjects, and
     * uploadImageAndDocument removes the head after each reply.
     */
    private ArrayList<DocumentPojo> documentPojos = new ArrayList<>();
    private ArrayList<PreviewDocProfile> documentPojos1 = new ArrayList<>();
    private ArrayList<TemplateData> masterListLevel3;

    /**
     * Stores the host as an Activity for preference access and intents; the cast throws
     * ClassCastException if the attached context is not an Activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @SuppressLint("HandlerLeak")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // context and activity refer to the same host; both are used for preferences, dialogs and
        // intents.
        context = getActivity();
        View view = inflater.inflate(R.layout.activity_my_queue_level3, container, false);
        // Views must be looked up before updateView, because building the form and wiring the
        // listeners both use the fields set here.
        assignIdsToViews(view);
        updateView();
        return view;
    }

    /**
     * Public entry that rebuilds the whole screen from stored preferences; it can be called again
     * to refresh.
     */
    public void updateView() {
        SetMyLeadLevel3View();
    }

    public void SetMyLeadLevel3View() {
        // The lead id is read from a preference file written by another screen and by this class's
        // own get-lead reply handler.
        SharedPreferences idPrefs = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        leadId = idPrefs.getString("leadid", "");
        if (leadId != null) {
            // The fetch is asynchronous. Its reply, handled in onTaskCompleted, rewrites the
            // "myleadsummary" file, while the form below is built at once from what that file
            // already holds.
            ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
        }
        // The form is built and filled before the listeners are wired, so button handlers always
        // act on populated view lists.
        getDynamicViewsList();
        setActionToViews();
        // Writes the lead id under "id" in LevelData, the same file the form is saved into and
        // that createJsonObject reads field values from.
        SharedPreferences.Editor prefs = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE).edit();
        prefs.putString("id", leadId);
        prefs.commit();
        // Rebuilds the document queue from the upload-field list on every refresh, discarding
        // files attached by an earlier attempt.
        getListOfDocumentsFromPrefs();
    }

    /**
     * Despite the name, this reads the static upload-media field list, not preferences. It adds
     * one DocumentPojo per field, with the type name taken from the label name and the type id
     * from the label id; getListOfDocument later matches on that name. The earlier entries are
     * dropped first. An exception stops the loop and keeps the entries added so far.
     */
    private void getListOfDocumentsFromPrefs() {
        try {
            documentPojos.clear();
            List<CustomField> customFields = UmeedLevelSeparateHelper.customFieldUploadMedia;
            ArrayList<IdentificationDocType> itemIdentificationTypes = new ArrayList<>();
            // An empty field list leaves the queue empty, so a later save skips the upload step
            // and posts the lead directly.
            for (int i = 0; i < customFields.size(); i++) {
                DocumentPojo docPojo = new DocumentPojo();
                docPojo.setProfileIdentificationTypeName(customFields.get(i).getLabelName());
                docPojo.setProfileIdentificationTypeId(customFields.get(i).getLabelId());
                documentPojos.add(docPojo);
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Copies summary values and level-3 custom fields from the stored lead JSON into LevelData,
     * commits them, and then lets DataInitializerHelper fill the views from that file.
     */
    private void setDataToViews() {
        SharedPreferences levelDataPerf = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefs = levelDataPerf.edit();
        JSONObject myLeadObj = null;
        // If parsing fails, myLeadObj stays null: the next block then throws NullPointerException,
        // which its catch absorbs, and the null check further down skips the custom-field copy.
        try {
            myLeadObj = new JSONObject(levelData);
        } catch (JSONException e) {
            Log.e("Field Verification", "Error while convert JSON to Object", e);
        }
        try {
            // getString throws on the first missing key, so when the lead lacks one of these keys,
            // that key and every put after it in this block are skipped.
            String prductName = myLeadObj.getString("productName");
            subProductId = myLeadObj.getString("subProductName");
            prefs.putString("productName", prductName);
            prefs.putString("subProductName", subProductId);
            String applicationNo = myLeadObj.getString("ApplicationNumber");
            // The applicant's name is first name, one space, last name; for example the values "X"
            // and "Y" are stored as "X Y".
            prefs.putString("applicant'sName", myLeadObj.getString("firstName") + " " + myLeadObj.getString("lastName"));
            prefs.putString("applicant'sApplicationNo", applicationNo);
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }

        if (myLeadObj != null) {
            // Saves each level-3 custom field found in the lead JSON into preferences, so the form
            // shows values already held by the server.
            SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel3, myLeadObj, context, "Field Verification");
        }
        // Committed before the views are filled, so setDataToView reads the values just written.
        prefs.commit();

        DataInitializerHelper.setDataToView(levelDataPerf, "Field Verification", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, "myleads");
    }

    @SuppressLint("NewApi")
    private void assignIdsToViews(View view) {
        // Set before any request is made, because every ServerAPIWrapper call in this class passes
        // it as the reply listener.
        currentFragmentContext = this;
        LinearLayout levelColorIndic = (LinearLayout) view.findViewById(R.id.levelIndicaterTab);
        // Colours the level indicator strip with the level-3 tab drawable.
        levelColorIndic.setBackground(getResources().getDrawable(R.drawable.level3_tab));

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
        levelThreeButton = (Button) view.findViewById(R.id.level3Btn);
        // This level's own tab button is hidden, so only the other levels and the lead summary can
        // be reached from here.
        levelThreeButton.setVisibility(View.GONE);
        previewDocumentsButton = (Button) view.findViewById(R.id.previewDocumentsBtn);
        parentLayout = (LinearLayout) view.findViewById(R.id.levelLayout);
        updateActionButton = (Button) view.findViewById(R.id.updateActionBtn);
        uploadDocsButton = (Button) view.findViewById(R.id.uploadDocsBtn);
        headdingLayout = view.findViewById(R.id.headdingLayout);
        headdingLayout.setVisibility(View.GONE);
        // Forward, reset and save are dimmed to 0.6 opacity, and setActionToViews gives none of
        // them a listener.
        forwardButton.setAlpha((float) 0.6);
        resetButton.setAlpha((float) 0.6);
        saveButton.setAlpha((float) 0.6);
        UmeedLevelSeparateHelper.parentLayout = parentLayout;
        // Clears leftover child views before creatingViewsInLayout adds the form rows.
        parentLayout.removeAllViewsInLayout();
        // The upload button starts hidden, so its listener has an effect only if the button is
        // made visible.
        uploadDocsButton.setVisibility(View.GONE);
        trailHistoryButton = view.findViewById(R.id.trailHistoryButton);
        workflowHistoryButton = view.findViewById(R.id.workFlowHistoryId);
        UpdateTrailButton = view.findViewById(R.id.updateTrailBtn);

        updateappstatusButton=view.findViewById(R.id.updateapplicationStatus);
        updatedocumentStatusButton=view.findViewById(R.id.updatedocumentStatus);
        fieldVerificationButton = view.findViewById(R.id.fieldVerification);
        // The field-verification button starts hidden in the same way.
        fieldVerificationButton.setVisibility(View.GONE);
    }

    private void getDynamicViewsList() {
        String layoutData = "";
        try {
            SharedPreferences leadSummary = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
            layoutData = leadSummary.getString("myleadsummarydata", "");
            Gson gson = new Gson();
            // The raw string is cached in levelData before parsing, so even if Gson fails,
            // setDataToViews (reached through creatingViewsInLayout at the end of this method)
            // still gets the text.
            levelData = layoutData;
            MyLeadSummary myLeadSummary = gson.fromJson(layoutData, MyLeadSummary.class);
            SharedPreferences level3Prefs = activity.getSharedPreferences("L3", Context.MODE_PRIVATE);
            level3Prefs.getString("L3", "");
        } catch (Exception e) {
            Log.e("Field Verification", "Error while convert JSON to Object", e);
        }

        // Runs even when reading or parsing above failed, so the form is always rebuilt.
        creatingViewsInLayout();
    }

    private void creatingViewsInLayout() {
        SharedPreferences level3Prefs = activity.getSharedPreferences("L3", Context.MODE_PRIVATE);
        level3Prefs.getString("L3", "");
        // Clears old rows so that rebuilding on each refresh does not stack a second copy of the
        // form.
        parentLayout.removeAllViewsInLayout();
        dynamicTextViewList = UmeedLevelSeparateHelper.textViewListLevel3;
        dynamicViewList = UmeedLevelSeparateHelper.viewsListLevel3;
        dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel3;
        // Hands the current activity to the shared helper before views are created with it.
        UmeedLevelSeparateHelper.updateContext(activity);

        // The views must exist before setDataToViews fills them, so this call has to come first.
        DynamicViewHelper.creatingDynamicViews(TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList);
        setDataToViews();
    }

    /**
     * Wires every button. The level-1, level-2, lead-summary and update-status buttons record
     * levelName and go through checkAndUploadFiles, so the form is validated, saved and uploaded
     * before the screen changes.
     */
    private void setActionToViews() {
        trailHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent trailHistoryActivity = new Intent(activity, TrailHistoryActivity.class);
                startActivity(trailHistoryActivity);
            }
        });

        workflowHistoryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent workflowHistoryIntent = new Intent(activity, WorkFLowHistoryActivity.class);
                startActivity(workflowHistoryIntent);

            }
        });

        UpdateTrailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent updateTrailActivity = new Intent(activity, UpdateTrail.class);
                startActivity(updateTrailActivity);

            }
        });



        updateappstatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a successful save, the edit-lead reply opens the update-status screen with
                // the lead id and status held statically by MyQueueSummaryActivity.
                levelName = "updateappstatus";
                checkAndUploadFiles();

            }
        });

        updatedocumentStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent updatedocumentstatus = new Intent(activity,  UpdateDocumentStatusActivity.class);
                startActivity(updatedocumentstatus);

            }
        });

        fieldVerificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent fieldVerificationIntent = new Intent(activity, FieldVerificationActivity.class);
                startActivity(fieldVerificationIntent);
            }
        });
        // ACTION_DOWN dims the logo and returns true so that the view also receives ACTION_UP. On
        // release it restores full opacity and opens a web page in a browser when the device is
        // online, or otherwise shows an alert.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha((float) 0.6);
                        return true;

                    case MotionEvent.ACTION_UP:


                        myBankLogo.setAlpha((float) 1.0);
                        if (CommonHelper.isOnline(activity)) {
                            Intent bankNavigator = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
                            startActivity(bankNavigator);
                        } else {
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
                        return true;

                }
                // Other actions, such as moves, are not consumed.
                return false;
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                CommonHelper.logout(activity);
            }
        });

        dashBoardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Goes to the dashboard only after the user confirms in a dialog.
                confirmationAlertBox();
            }
        });

        leadSummaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                levelName = "leadSummary";
                checkAndUploadFiles();
            }
        });

        levelOneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                levelName = "level1";
                checkAndUploadFiles();
            }
        });

        levelTwoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                levelName = "level2";
                checkAndUploadFiles();
            }
        });

        previewDocumentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Saves the form into the level's own preference file, not LevelData as
                // checkAndUploadFiles does; no validation runs first.
                SaveDataHelper.save(activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE), TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, null, null);
                if (CommonHelper.isOnline(context)) {
                    // A value of 1 makes the preview-doc reply open PreviewDocumentActivity.
                    gotoActivity = 1;
                    JSONObject previewDocObject = new JSONObject();
                    try {
                        previewDocObject.put("LeadId", leadId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The body is {"LeadId": leadId}; the reply is handled by the GET_PREVIEW_DOC
                    // branch of onTaskCompleted.
                    ServerAPIWrapper.getPreviewDoc(context, previewDocObject.toString(), currentFragmentContext);
                } else {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                }
            }
        });

        uploadDocsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Behaves exactly like the preview button: it saves, sets gotoActivity to 1 and
                // requests the preview documents.
                SaveDataHelper.save(activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE), TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, null, null);
                if (CommonHelper.isOnline(context)) {
                    gotoActivity = 1;
                    JSONObject previewDocObject = new JSONObject();
                    try {
                        previewDocObject.put("LeadId", leadId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ServerAPIWrapper.getPreviewDoc(context, previewDocObject.toString(), currentFragmentContext);
                } else {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
            }
        });
    }

    /**
     * Despite the name, posts jsonObject to the edit-lead service; the reply reaches
     * editLeadFlowMethod through onTaskCompleted.
     */
    protected void callToServerForOtp() {
        if (leadId != null) {
            try {
                // Puts the lead id under "id" again; createJsonObject has already written the same
                // value.
                jsonObject.put("id", leadId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A copy of the exact payload is kept in the "myLeadLevelData" file before sending.
        SharedPreferences mylead = activity.getSharedPreferences("myLeadLevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefs = mylead.edit();
        prefs.putString("myLeadLevelJson", jsonObject.toString());
        prefs.commit();
        ServerAPIWrapper.editLeadUmeed(context, jsonObject.toString(), currentFragmentContext);
    }

    /**
     * Builds a status body from the summary screen's static status, the fixed workflow value
     * "CreditPoc" and the role of the first responsibility entry. accumulate acts as put here
     * because each key is new; an empty responsibility list throws inside the try, and the body
     * then lacks AccountabilityTypeId.
     */
    private String constructJson() {
        String instFlowStatus = MyQueueSummaryActivity.myAppStatus;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("CurrentStatus", instFlowStatus);
            jsonObject.accumulate("WorkFlowStatus", "CreditPoc");
            jsonObject.accumulate("AccountabilityTypeId", HomeFragment.profileDetails.getResponsibilityInfos().get(0).getRole());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Single callback for every request this fragment starts. A 401 logs out before any URL check.
     * Otherwise the URL picks the branch, using contains for most services and exact matches for
     * document upload and lead status. The branches are tested in order, so if one service path
     * contains another, the earlier branch takes the reply.
     */
    @Override
    public void onTaskCompleted(String url, String jsonString, int statusCode) {
        if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        }
        else {
            if (url.contains(E2EConstants.GET_PREVIEW_DOC)) {
                if (statusCode == 0) {
                    // Status 0 is treated as a failed connection. The code is put in front of the
                    // text without a space, giving "0Couldn't establish internet connection.".
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
                } else if (statusCode == 200 || statusCode == 201) {
                    // The raw document list is stored in the "ListOfDocuments" file so that the
                    // opened screen can read it.
                    SharedPreferences preferences1 = activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                    SharedPreferences.Editor prefs = preferences1.edit();
                    prefs.putString("listOfDocuments", jsonString);
                    prefs.commit();
                    if (gotoActivity == 1) {
                        Intent previewDocActivity = new Intent(activity, PreviewDocumentActivity.class);
                        // Sets the static level indicator to 6 before opening the document screen.
                        E2EHelper.LEVEL_INDICATOR = 6;
                        startActivity(previewDocActivity);
                    } else if (gotoActivity == 2) {
                        Intent uploadDocsActivity = new Intent(activity, MyLeadsUploadDocsActivityNew.class);
                        E2EHelper.LEVEL_INDICATOR = 6;
                        // The upload screen also receives the extra LEVEL with the value 5.
                        uploadDocsActivity.putExtra("LEVEL", 5);
                        startActivity(uploadDocsActivity);
                    }
                } else {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
                }
            } else if (url.contains(E2EConstants.GET_CUSTOM_FIELD)) {
                if (statusCode == 0) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
                } else if (!(statusCode == 200 || statusCode == 201)) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
                } else {
                    // On success the reply body is stored under "L3" in the level's file; for a
                    // null body the editor is committed with nothing changed.
                    SharedPreferences level3 = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE);
                    SharedPreferences.Editor prefs = level3.edit();
                    if (jsonString != null) {
                        prefs.putString("L3", jsonString);
                    }
                    prefs.commit();
                }
            } else if (url.contains(E2EConstants.UPDATE_LEAD)) {
                if (statusCode == 0) {
                    jsonObject = new JSONObject();
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
                } else if (statusCode == 200 || statusCode == 201) {
                    // Writes the payload that was sent, not the reply, back as the lead summary,
                    // so the next load of the form sees the edited values.
                    SharedPreferences leadSummary = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                    SharedPreferences.Editor prefs = leadSummary.edit();
                    prefs.putString("myleadsummarydata", jsonObject.toString());
                    prefs.commit();
                    // Marks level 3 as the current level before navigating.
                    E2EConstants.LEVEL_INDICATOR = 3;
                    if (levelName.equals("level1")) {
                        Toast.makeText(context, "Lead(Level-3) details saved successfully.", Toast.LENGTH_SHORT).show();
                        ((MyQueue) getActivity()).setPage(0);
                    } else if (levelName.equals("level2")) {
                        Toast.makeText(context, "Lead(Level-3) details saved successfully.", Toast.LENGTH_SHORT).show();
                        ((MyQueue) getActivity()).setPage(1);
                    } else if (levelName.equals("leadSummary")) {
                        Toast.makeText(context, "Lead(Level-3) details saved successfully.", Toast.LENGTH_SHORT).show();
                        Intent summaryIntent = new Intent(context, MyQueueSummaryActivity.class);
                        MyQueueLevel3Fragment.this.startActivity(summaryIntent);
                    }
                    else if (levelName.equals("updateappstatus"))
                    {
                        Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                        Intent updateStatusIntent = new Intent(activity, UpdateApplicationStatusActivity.class);
                        Bundle extras = new Bundle();
                        extras.putString("leadID",MyQueueSummaryActivity.myLeadID);
                        extras.putString("appStatus",MyQueueSummaryActivity.myAppStatus);
                        updateStatusIntent.putExtras(extras);
                        startActivity(updateStatusIntent);

                    }
                } else if (statusCode == 400) {
                    try {
                        // A 400 body carries per-field messages under "modelState". The first
                        // message of each field is kept, and the TreeMap sorts them by field key.
                        // For example {"b":["two"],"a":["one"]} gives the heading followed by
                        // "\n\n* one\n* two".
                        TreeMap<String, String> errormap = new TreeMap<String, String>();
                        try {
                            JSONObject fieldErrorArray = new JSONObject(jsonString);
                            // getString throws when "message" is missing. That skips the whole
                            // modelState parse, so the alert shows only the heading.
                            String msg = fieldErrorArray.getString("message");
                            JSONObject eobj = fieldErrorArray.getJSONObject("modelState");
                            Iterator<String> keys = eobj.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                try {
                                    // A field whose value is not an array, or whose array is
                                    // empty, is skipped without a message.
                                    errormap.put(key, eobj.getJSONArray(key).get(0).toString());
                                } catch (JSONException e) {

                                }
                            }

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        String ErrorMsg = "One/more mandatory fields has an error\n";
                        Iterator i = errormap.keySet().iterator();
                        while (i.hasNext()) {
                            String key = (String) i.next();
                            String Values = errormap.get(key);
                            ErrorMsg = ErrorMsg + "\n* " + Values;

                        }
                        for (int i1 = 0; i1 < 2; i1++) {
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + ErrorMsg);
                        }
                    } catch (Exception e1) {

                    }
                } else if (statusCode == 404) {
                    // A 404 resets the payload, so the next save rebuilds it from scratch.
                    jsonObject = new JSONObject();
                    try {
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "\n" + statusCode + "File/URL not found. Contact Administrator. ");
                    } catch (Exception e) {
                        Log.e("Field Verification", "Error while convert JSON to Object", e);
                    }
                } else {
                    jsonObject = new JSONObject();
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
                }
            } else if (url.contains(E2EConstants.GET_PREVIEW_DOC)) {
                if (statusCode == 0) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
                } else if (statusCode == 200 || statusCode == 201) {
                    previewDoc = new Gson().fromJson(jsonString, PreviewDocMain.class);
                    if (previewDoc != null) {
                        for (PreviewDocProfile docProfile : previewDoc.getProfileIdentifications()) {
                            if (docProfile.getProfileIdentificationTypeId().equals("1")) {
                                SharedPreferences.Editor prefs = activity.getSharedPreferences("Files", Context.MODE_PRIVATE).edit();
                                prefs.putBoolean("1", docProfile.getProfileIdentificationDocs().isEmpty());
                                prefs.commit();
                            } else if (docProfile.getProfileIdentificationTypeId().equals("2")) {
                                SharedPreferences.Editor prefs = activity.getSharedPreferences("Files", Context.MODE_PRIVATE).edit();
                                prefs.putBoolean("2", docProfile.getProfileIdentificationDocs().isEmpty());
                                prefs.commit();
                            }
                        }
                    }
                } else {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
                }
            } else if (url.equals(E2EConstants.UPLOAD_DOCUMENT)) {
                // Document-upload replies are matched by exact URL and passed to
                // uploadImageAndDocument, which carries on the upload queue.
                uploadImageAndDocument(jsonString, statusCode);
            } else if (url.contains(EcollectConstants.CURRENT_APP_STATUS)) {

                Gson gson = new Gson();
                NextWorkFlowStatusPojo nextWorkFlowStatusPojo = new NextWorkFlowStatusPojo();
                try {
                    // Only the last array element survives the loop. An empty array or a parse
                    // failure leaves the freshly constructed pojo, whose null status is not sent.
                    JSONArray jsonArray = new JSONArray(jsonString);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        nextWorkFlowStatusPojo = gson.fromJson(jsonObject.toString(), NextWorkFlowStatusPojo.class);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The status is checked only after the parse attempt, so a failed connection still
                // goes through parsing first.
                if (statusCode == 0) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
                } else if (nextWorkFlowStatusPojo.getNextWorkFlowStatus() != null) {
                    // Sends the next workflow status for this lead under the workflow name "lap";
                    // the reply goes to uploadLeadStatusResponse.
                    ServerAPIWrapper.updateLeadStatus(activity, AppUtils.createJsonForUpdateLeadStatus(nextWorkFlowStatusPojo.getNextWorkFlowStatus(), leadId, "lap"), currentFragmentContext);
                } else {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
                }

            } else if (url.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {                  //Get List of documents
                if (statusCode == 0) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
                } else if (statusCode == 200 || statusCode == 201) {

                    SharedPreferences preferences = activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                    Gson gson = new Gson();
                    SharedPreferences.Editor prefs = preferences.edit();
                    // The raw list is stored for the document screens before it is decoded here.
                    prefs.putString("listOfDocuments", jsonString);
                    prefs.commit();

                    // Replaces the upload queue with the server's list, one DocumentPojo per array
                    // element. If parsing fails partway, the items decoded so far are kept.
                    documentPojos = new ArrayList<>();

                    try {
                        JSONArray jsonArray = new JSONArray(jsonString);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            DocumentPojo docPojo = gson.fromJson(jsonArray.get(i).toString(), DocumentPojo.class);
                            documentPojos.add(docPojo);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (gotoActivity == 1) {
                        Intent previewDocActivity = new Intent(context, PreviewDocumentActivity.class);
                        E2EHelper.LEVEL_INDICATOR = 6;
                        startActivity(previewDocActivity);
                    } else if (gotoActivity == 2) {
                        Intent uploadDocsActivity = new Intent(activity, MyleadsUploadDocsActivity.class);
                        E2EHelper.LEVEL_INDICATOR = 6;
                        startActivity(uploadDocsActivity);
                    }
                } else {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
                }
            } else if (url.contains(E2EConstants.GET_LEAD_BY_ID)) {
                if (statusCode == 0) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
                } else if (statusCode == 200 || statusCode == 201) {
                    try {
                        // Resets the document buttons on the upload screen; any exception from it
                        // is ignored, so the reply is still stored.
                        CommonUploadDocActivity.makeFalseAllDocBtn();
                    } catch (Exception e) {

                    }
                    SharedPreferences leadPref = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                    SharedPreferences.Editor leadPrefEditor = leadPref.edit();
                    // The whole "myleadsummary" file is cleared and committed first, so any other
                    // keys in it are lost; only the fetched JSON and the lead id are written back.
                    leadPrefEditor.clear().commit();
                    leadPrefEditor.putString("myleadsummarydata", jsonString);
                    leadPrefEditor.putString("leadid", leadId);
                    leadPrefEditor.commit();

                    SharedPreferences docCheckPref = activity.getSharedPreferences("DocsCheck", Context.MODE_PRIVATE);
                    SharedPreferences.Editor docEditor = docCheckPref.edit();
                    // Clears the "DocsCheck" file for the newly loaded lead.
                    docEditor.clear().commit();

                    try {

                        SharedPreferences levelData = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                        SharedPreferences.Editor prefs = levelData.edit();
                        // The shared payload is replaced by the fetched lead, so the UPDATE_LEAD
                        // branch saves this object unless createJsonObject rebuilds it first.
                        jsonObject = new JSONObject(jsonString);
                        // Each status or product key is copied into LevelData only when present;
                        // callUpdateLeadStatusApi later reads ApplicationStatus from there.
                        if (jsonObject.has("ApplicationStatus")) {
                            prefs.putString("ApplicationStatus", jsonObject.get("ApplicationStatus").toString());
                        }
                        if (jsonObject.has("LAPLeadWorkflowState")) {
                            prefs.putString("LAPLeadWorkflowState", jsonObject.get("LAPLeadWorkflowState").toString());
                        }
                        if (jsonObject.has("ApplicationStatus")) {
                            prefs.putString("ApplicationStatus", jsonObject.get("ApplicationStatus").toString());
                        }
                        if (jsonObject.has("productName")) {
                            prefs.putString("productName", jsonObject.get("productName").toString());
                        }
                        if (jsonObject.has("subproductName")) {
                            prefs.putString("subproductName", jsonObject.get("subproductName").toString());
                        }
                        prefs.putString("id", leadId);
                        prefs.commit();
                    } catch (JSONException e) {
                        Log.e("Field Verification", "Error while convert JSON to Object", e);
                    }
                } else {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
                }
            } else if (url.contains(E2EConstants.EDIT_LEAD_UMEED)) {
                editLeadFlowMethod(url, jsonString, statusCode);
            }else if(url.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)){
                uploadLeadStatusResponse(url,jsonString,statusCode);
            }
        }
    }

    /**
     * Handles the edit-lead reply. On success it may request a status change, posts the
     * uploaded-file records tagged with the lead id, clears local document state, and then
     * navigates as levelName says. Error codes show the same alerts as the other handlers.
     */
    private void editLeadFlowMethod(String url, String jsonString, int statusCode) {
        if (statusCode == 0) {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {        //if lead saved successfully
            // Sends a status change only under the conditions checked in callUpdateLeadStatusApi.
            callUpdateLeadStatusApi();
            if (listDoc != null && listDoc.size() > 0) {
                for (ProfileIdentifications profileIdentificaiotn : listDoc) {
                    // Each uploaded-file record is linked to the lead now that the lead is saved;
                    // setDataForUploadDoucment created the records with an empty lead id.
                    profileIdentificaiotn.setTflexId(leadId);
                }
                ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
                profileIdentificationCreate.setProfileIdentifications(listDoc);
                profileIdentificationCreate.setLeadId(leadId);
                // The records are sent with documentStatus "completed" in one request.
                profileIdentificationCreate.setDocumentStatus("completed");
                String jsonMedia = new Gson().toJson(profileIdentificationCreate);

                ServerAPIWrapper.postUploadDocs(context, jsonMedia, currentFragmentContext);
            }
            // Clearing listDoc after posting is harmless because toJson has already turned it into
            // a string. The clears and the local file deletion mean a later save starts without
            // the files just sent.
            documentPojos.clear();
            clearDocuments();
            listDoc.clear();
            // The form views are removed before the page switch or the activity finishes.
            parentLayout.removeAllViewsInLayout();
            parentLayout.removeAllViews();
            E2EConstants.LEVEL_INDICATOR = 3;
            if (levelName.equals("level1")) {
                Toast.makeText(context, "Lead(Level-3) details saved successfully.", Toast.LENGTH_SHORT).show();
                ((MyQueue) getActivity()).setPage(0);
            } else if (levelName.equals("level2")) {
                Toast.makeText(context, "Lead(Level-3) details saved successfully.", Toast.LENGTH_SHORT).show();
                ((MyQueue) getActivity()).setPage(1);
            } else if (levelName.equals("leadSummary")) {
                Toast.makeText(context, "Lead(Level-3) details saved successfully.", Toast.LENGTH_SHORT).show();
                Intent summaryIntent = new Intent(context, MyQueueSummaryActivity.class);
                MyQueueLevel3Fragment.this.startActivity(summaryIntent);
                // The host activity finishes after opening the summary, so going back does not
                // return to this form.
                getActivity().finish();
            }
            else if (levelName.equals("updateappstatus"))
            {
                Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                Intent updateStatusIntent = new Intent(activity, UpdateApplicationStatusActivity.class);
                Bundle extras = new Bundle();
                extras.putString("leadID",MyQueueSummaryActivity.myLeadID);
                extras.putString("appStatus",MyQueueSummaryActivity.myAppStatus);
                updateStatusIntent.putExtras(extras);
                startActivity(updateStatusIntent);
                getActivity().finish();

            }

        }
        else if (statusCode == 400) {
            try {
                // Builds the same sorted bullet list of the first message per field as the
                // UPDATE_LEAD branch of onTaskCompleted.
                TreeMap<String, String> errormap = new TreeMap<String, String>();
                try {
                    JSONObject fieldErrorArray = new JSONObject(jsonString);
                    String msg = fieldErrorArray.getString("message");
                    JSONObject eobj = fieldErrorArray.getJSONObject("modelState");
                    Iterator<String> keys = eobj.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        try {
                            errormap.put(key, eobj.getJSONArray(key).get(0).toString());
                        } catch (JSONException e) {

                        }
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                String ErrorMsg = "One/more mandatory fields has an error\n";
                Iterator i = errormap.keySet().iterator();
                while (i.hasNext()) {
                    String key = (String) i.next();
                    String Values = errormap.get(key);
                    ErrorMsg = ErrorMsg + "\n* " + Values;

                }
                for (int i1 = 0; i1 < 2; i1++) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + ErrorMsg);
                }
            } catch (Exception e1) {

            }
        } else if (statusCode == 404) {
            // The payload is reset on 404 and on unknown errors, so the next save rebuilds it.
            jsonObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "\n" + statusCode + "File/URL not found. Contact Administrator. ");
            } catch (Exception e) {
                Log.e("Field Verification", "Error while convert JSON to Object", e);
            }
        } else {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Asks for confirmation. On "Yes" it clears LevelData and the "L3" file, deletes the local
     * document files, opens Home and finishes the host. The dialog has no negative button, so it
     * is dismissed with back or by tapping outside.
     */
    private void confirmationAlertBox() {
        AlertDialog.Builder builder = E2EHelper.defaultDialog(context, "Are you sure you want to go to dashboard ?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                SharedPreferences levelDataPrefs = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor levelDataEditor = levelDataPrefs.edit();
                // Both files are cleared before leaving, so no saved form values remain for the
                // next lead.
                levelDataEditor.clear().commit();

                SharedPreferences preferences = activity.getSharedPreferences("L3", Context.MODE_PRIVATE);
                SharedPreferences.Editor docEditor = preferences.edit();
                docEditor.clear().commit();

                Intent dashboardactivityy = new Intent(context, Home.class);
                clearDocuments();
                MyQueueLevel3Fragment.this.startActivity(dashboardactivityy);
                getActivity().finish();
            }
        });
        AlertDialog alert = builder.create();
        // A transparent window background lets the dialog's own drawable show; the title is
        // removed before show.
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.show();
    }

    /**
     * Deletes every local file listed in E2EHelper.LIST_OF_LEAD_DOCUMENTS and then empties that
     * list. A failure, such as new File throwing on a null path, is logged, and the list is then
     * left partly processed and not cleared.
     */
    private void clearDocuments() {
        try {
            List<UploadDocumentPojo> uploadDocs = E2EHelper.LIST_OF_LEAD_DOCUMENTS;
            for (int i = 0; i < uploadDocs.size(); i++) {
                List<IdentificationDocType> identificationDocTypes = uploadDocs.get(i).getIdentificationDocTypes();
                for (IdentificationDocType identificationDocType : identificationDocTypes) {
                    File f = new File(identificationDocType.getFilePath());
                    // The boolean result of delete is ignored, so a file that is already gone does
                    // not stop the loop.
                    f.delete();
                }
            }
            E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
        } catch (Exception e) {
            Log.e("Field Verification", e.toString());
        }
    }

    /**
     * Required-field validation runs first, then data validation with the flag false; the form is
     * saved to LevelData only when both pass, and otherwise nothing is sent.
     */
    private void checkAndUploadFiles() {
        if (DataValidateHelper.validateRequiredFields(TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater())) {
            if (DataValidateHelper.validateData(false, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater())) {
                SaveDataHelper.save(activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE), TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, null, null);
                // Kept across retries so records of files already uploaded are not lost.
                // uploadImageAndDocument appends one record per uploaded file, and
                // editLeadFlowMethod sends the list once the lead is saved.
                if (listDoc == null) {
                    listDoc = new ArrayList<>();
                }
                // Attaches the picked files to the queued entries; deleteNullObjects then drops
                // any entry still without a file.
                getListOfDocument();
                deleteNullObjects();
                if (documentPojos != null && documentPojos.size() > 0) {
                    // Upload the first document; the rest follow one by one from the upload response
                    for (DocumentPojo docPojo : documentPojos) {
                        ServerAPIWrapper.postPayerDocuments(context, docPojo.getFile(), currentFragmentContext);
                        break;
                    }
                } else {
                    // With nothing to upload, the payload is built and sent at once.
                    createJsonObject();
                    callToServerForOtp();
                }
            }
        }
    }

    private boolean isDataEdited() {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences sharedPreferences1 = activity.getSharedPreferences("BeforeLevelData", Context.MODE_PRIVATE);
        for (CustomField customeField : dynamicCustFieldList) {
            try {
                String oldId = sharedPreferences1.getString(customeField.getLabelId(), "");
                String newId = sharedPreferences.getString(customeField.getLabelId(), "");
                if (oldId.equals(newId)) {
                    return true;
                }
            } catch (Exception e) {
                Log.e("Field Verification", e.getMessage());
            }
        }
        return false;
    }

    /**
     * Removes queue entries without a file through the iterator's own remove, which avoids
     * ConcurrentModificationException during the loop.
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
     * Builds the edit-lead payload. It takes the stored lead JSON's leadData object, writes each
     * level-3 field saved in LevelData into it, and wraps the result with the lead id, workflow
     * name and citizen id.
     */
    private void createJsonObject() {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        String json = getDataFromViewLead();
        jsonObject = new JSONObject();
        JSONObject myObj = null;
        try {
            // getDataFromViewLead is called afresh each time. If the stored summary has no
            // "leadData", getJSONObject throws and myObj stays the whole summary, so the fields
            // are written into that object.
            myObj = new JSONObject(getDataFromViewLead());
            jsonObject = new JSONObject(getDataFromViewLead());
            myObj = myObj.getJSONObject("leadData");

            // ApplicationNumber is removed from the lead data, so it is never sent back in the
            // payload.
            if (myObj.has("ApplicationNumber")) {
                myObj.remove("ApplicationNumber");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            jsonObject.put("validationContext", "text");
            jsonObject.put("id", leadId);
        } catch (Exception e) {

        }
        for (CustomField customeField : dynamicCustFieldList) {
            try {
                String dataFromViews = sharedPreferences.getString(customeField.getLabelId(), "");
                // Values shaped as two digits, two digits and four digits joined by hyphens are
                // treated as dates and passed through DateHelper.dateFormater; all other values
                // are written unchanged.
                if (dataFromViews.matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")) {
                    SaveDataHelper.createJsonObject(customeField.getLabelId(), DateHelper.dateFormater(dataFromViews), customeField, myObj);
                } else {
                    SaveDataHelper.createJsonObject(customeField.getLabelId(), dataFromViews, customeField, myObj);
                }
                // Email and mobile fields are also written under the keys "email" and "mobileno",
                // next to their own label ids.
                if (customeField.getLabelId().equalsIgnoreCase("emailID")) {
                    SaveDataHelper.createJsonObject(customeField.getLabelId(), dataFromViews, customeField, myObj);
                    SaveDataHelper.createJsonObject("email", dataFromViews, customeField, myObj);
                } else if (customeField.getLabelId().equalsIgnoreCase("mobileNumber")) {
                    SaveDataHelper.createJsonObject(customeField.getLabelId(), dataFromViews, customeField, myObj);
                    SaveDataHelper.createJsonObject("mobileno", dataFromViews, customeField, myObj);
                }
            } catch (Exception e) {
                Log.e("Field Verification", e.getMessage());
            }
        }
        try {
            // A fresh payload is started, so only the keys set below are sent, with the merged
            // lead data under "leadData".
            jsonObject = new JSONObject();
            jsonObject.put("leadData", SaveDataHelper.saveJsontoJson(myObj, jsonObject));
            jsonObject.put("validationContext", "text");
            jsonObject.put("id", leadId);
            // CitizenId takes the lead's uIDNumber when present and is otherwise an empty string.
            if (myObj.has("uIDNumber")) {
                jsonObject.put("CitizenId", myObj.get("uIDNumber"));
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
     * Returns the raw lead JSON from the "myleadsummary" file, "" when absent, and caches it in
     * levelData.
     */
    private String getDataFromViewLead() {
        String layoutData = "";
        SharedPreferences leadSummary = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        layoutData = leadSummary.getString("myleadsummarydata", "");
        levelData = layoutData;
        return levelData;
    }

    //Get ListOf Document From UploadDocHelper Plugin
    public void getListOfDocument() {
        try {
            // Matches each picked document type to the queue entries whose type name equals the
            // type's identification id. equals is called on the id, so a null id throws, and the
            // catch ends all remaining matching.
            if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
                for (DocumentsType documentType : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
                    for (DocumentPojo document : documentPojos) {
                        if ((documentType.getIdentificationId()).equals(document.getProfileIdentificationTypeName())) {
                            List<File> fileList = new ArrayList<>();
                            for (com.solvavel.e2e.uploadDoc.DocumentPojo documentInfo1 : documentType.getListOfFiles()) {                          //Get data from getListOfFiles
                                // Blank paths are skipped. Every non-blank path goes into one list
                                // shared by the matching entry, so two picked pages give a
                                // two-file list, while an entry with only blank paths keeps no
                                // file.
                                if (!documentInfo1.getFilePath().trim().isEmpty()) {               //If not Empty that type of parts
                                    File file = new File(documentInfo1.getFilePath());
                                    fileList.add(file);
                                    document.setFile(fileList);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("Field Verification", "error while fetching document", ex);
        }
    }

    /**
     * Appends one record for an uploaded file, marked as not deferred, not waived and not deleted,
     * with an empty id and lead id; editLeadFlowMethod fills in the lead id before sending.
     * listDoc must already exist, which checkAndUploadFiles ensures.
     */
    public void setDataForUploadDoucment(String imageName, final String PATH, String docType, int IdDoc) {
        List<File> imageList = new ArrayList<>();
        ProfileIdentifications profileIdentifications = new ProfileIdentifications();
        profileIdentifications.setDeferredTillDate("");
        profileIdentifications.setIsDeferred("false");
        profileIdentifications.setIsWavedOff("false");
        // The numeric document-type id is turned into text, so 1 becomes "1".
        profileIdentifications.setIdentificationDocTypeId(IdDoc + "");
        profileIdentifications.setIdentificationTypeId(docType);
        profileIdentifications.setId("");
        profileIdentifications.setFileName(imageName);
        profileIdentifications.setPath(PATH);
        profileIdentifications.setIsDelete("false");
        profileIdentifications.setTflexId("");
        listDoc.add(profileIdentifications);
    }

    /**
     * Handles one file-upload reply. It records the returned name and path against the head of the
     * queue, removes that head and starts the next upload. When the queue runs out it builds and
     * sends the lead, so a queue of three documents needs three successful replies before the lead
     * is posted.
     */
    private void uploadImageAndDocument(String jsonString, int statusCode) {
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            if (documentPojos != null && documentPojos.size() > 0) {
                ContractPaymentDoc idDocument = null;
                try {
                    // If the body is not JSON, idDocument stays null and no record is added. A
                    // missing fileName or path leaves a partly filled object, which is still
                    // recorded.
                    JSONObject idJsonObj = new JSONObject(jsonString);
                    idDocument = new ContractPaymentDoc();
                    idDocument.setFileName(idJsonObj.getString("fileName"));
                    idDocument.setPath(idJsonObj.getString("path"));
                } catch (Exception e) {
                    Log.e(TAG, "Error while converting json contract doc object to java object");
                }
                try {
                    DocumentPojo docPojo = documentPojos.get(0);
                    // The head is removed whether or not a record was made, so a bad reply cannot
                    // start the same file again.
                    documentPojos.remove(0);
                    if (idDocument != null) {
                        setDataForUploadDoucment(idDocument.getFileName(), idDocument.getPath(), docPojo.getProfileIdentificationTypeId(), 1);
                        // The file is up, so its pick is dropped.
                        UploadDoc_Helper.dropPickedType(docPojo.getProfileIdentificationTypeName());
                    }
                    for (DocumentPojo document : documentPojos) {
                        // Only the new head is posted; the loop breaks after one call, keeping the
                        // one-at-a-time order.
                        ServerAPIWrapper.postPayerDocuments(activity, document.getFile(), currentFragmentContext);
                        break;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "error while creating json object for id doc", e);
                }
                // An empty queue means the last file is done, so the payload is built and sent to
                // the edit-lead service.
                if (documentPojos.isEmpty()) {
                    createJsonObject();
                    callToServerForOtp();
                }
            }
        } else {
            // Any other status stops the chain, and the unsent entries remain in the queue until
            // the next save rebuilds it.
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
        }
    }

    private void callUpdateLeadStatusApi() {
        // Runs only when a lead id is present and LevelData's ApplicationStatus equals
        // "Level2Submitted", ignoring case. It then sends the status "Loggedin" with the current
        // date and the workflow name held statically by MyQueueLevel1Fragment.
        if (!TextUtils.isEmpty(leadId) && context.getSharedPreferences("LevelData", Context.MODE_PRIVATE).getString("ApplicationStatus", "").equalsIgnoreCase("Level2Submitted")) {
            ServerAPIWrapper.updateLeadStatus(context, AppUtils.createJsonForUpdateLeadStatus("Loggedin", "", "", DateHelper.currentDate(), "", leadId, MyQueueLevel1Fragment.workflowDynamic), currentFragmentContext);
        }
    }

    /**
     * Creates the fragment with no arguments; all state is read from preferences when the view is
     * created.
     */
    public static MyQueueLevel3Fragment newInstance() {
        MyQueueLevel3Fragment f = new MyQueueLevel3Fragment();
        return f;
    }

    /**
     * Maps fixed keys of the lead JSON to form keys in LevelData, writing "" for null values, then
     * copies the custom fields and fills the views. isNull is also true for a missing key, so
     * those keys cannot throw.
     */
    private void setNewDataToViews() {
        SharedPreferences levelDataPerf = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefs = levelDataPerf.edit();
        JSONObject myLeadObj = null;
        try {
            myLeadObj = new JSONObject(levelData);
        } catch (JSONException e) {
            Log.e("Field Verification", "Error while convert JSON to Object", e);
        }
        Log.e("JSON OBJ", "" + myLeadObj);
        try {
            // MobileNumber is read without an isNull check and comes first; if it is missing,
            // getString throws and every key below is skipped.
            prefs.putString("mobileNumber", myLeadObj.getString("MobileNumber"));
            if (!myLeadObj.isNull("Email")) {
                prefs.putString("emailID", myLeadObj.getString("Email"));
            } else {
                prefs.putString("emailID", "");
            }
            if (!myLeadObj.isNull("xGender")) {
                prefs.putString("gender", myLeadObj.getString("xGender"));
            } else {
                prefs.putString("gender", "");
            }
            if (!myLeadObj.isNull("xFVCodeHome")) {
                // optString would return "" for a missing key, but the isNull check has already
                // handled that case.
                prefs.putString("fVCodeHome", myLeadObj.optString("xFVCodeHome"));
            } else {
                prefs.putString("fVCodeHome", "");
            }
            if (!myLeadObj.isNull("xFVMailWork")) {
                prefs.putString("fVMailWork", myLeadObj.getString("xFVMailWork"));
            } else {
                prefs.putString("fVMailWork", "");
            }
            if (!myLeadObj.isNull("xCRMID")) {
                prefs.putString("cRMID", myLeadObj.getString("xCRMID"));
            } else {
                prefs.putString("cRMID", "");
            }
            if (!myLeadObj.isNull("xFVMailHomeAddress")) {
                prefs.putString("fVMailHomeAddress", myLeadObj.getString("xFVMailHomeAddress"));
            } else {
                prefs.putString("fVMailHomeAddress", "");
            }
            if (!myLeadObj.isNull("FirstName")) {
                prefs.putString("customerName", myLeadObj.getString("FirstName"));
            } else {
                prefs.putString("customerName", "");
            }
            if (!myLeadObj.isNull("xNewLoanAmountRequired")) {
                prefs.putString("newLoanAmountRequired(inVND)", myLeadObj.getString("xNewLoanAmountRequired"));
            } else {
                prefs.putString("newLoanAmountRequired(inVND)", "");
            }
            if (!myLeadObj.isNull("xEmployerAddress")) {
                prefs.putString("employer'sAddress", myLeadObj.getString("xEmployerAddress"));
            } else {
                prefs.putString("employer'sAddress", "");
            }
            if (!myLeadObj.isNull("yFieldVerificationType")) {
                prefs.putString("fieldVerificationType", myLeadObj.getString("yFieldVerificationType"));
            } else {
                prefs.putString("fieldVerificationType", "");
            }
            if (!myLeadObj.isNull("ApplicationNumber")) {
                prefs.putString("applicationNumber", myLeadObj.getString("ApplicationNumber"));
            } else {
                prefs.putString("applicationNumber", "");
            }
            if (!myLeadObj.isNull("visitType")) {
                prefs.putString("visitType", myLeadObj.getString("visitType"));
            } else {
                prefs.putString("visitType", "");
            }
            if (!myLeadObj.isNull("proofObtained")) {
                prefs.putString("proofObtained", myLeadObj.getString("proofObtained"));
            } else {
                prefs.putString("proofObtained", "");
            }
            if (!myLeadObj.isNull("documentsObtained&Verified")) {
                prefs.putString("documentsObtained&Verified", myLeadObj.getString("documentsObtained&Verified"));
            } else {
                prefs.putString("documentsObtained&Verified", "");
            }
            if (!myLeadObj.isNull("observation:EaseOfLocatingAddress")) {
                prefs.putString("observation:EaseOfLocatingAddress", myLeadObj.getString("observation:EaseOfLocatingAddress"));
            } else {
                prefs.putString("observation:EaseOfLocatingAddress", "");
            }
            if (!myLeadObj.isNull("xPegaApplicationId")) {
                prefs.putString("pegaApplicationID", myLeadObj.getString("xPegaApplicationId"));
            } else {
                prefs.putString("pegaApplicationID", "");
            }
            if (!myLeadObj.isNull("xFECreditCampaignName")) {
                prefs.putString("campaignName", myLeadObj.getString("xFECreditCampaignName"));
            } else {
                prefs.putString("campaignName", "");
            }
            if (!myLeadObj.isNull("xVtigerStatus")) {
                prefs.putString("vtigerStatus", myLeadObj.getString("xVtigerStatus"));
            } else {
                prefs.putString("vtigerStatus", "");
            }
            if (!myLeadObj.isNull("yMeetingDate")) {
                prefs.putString("meetingDate", myLeadObj.getString("yMeetingDate"));
            } else {
                prefs.putString("meetingDate", "");
            }
            if (!myLeadObj.isNull("yMeetingTime")) {
                prefs.putString("meetingTime", myLeadObj.getString("yMeetingTime"));
            } else {
                prefs.putString("meetingTime", "");
            }
            if (!myLeadObj.isNull("xRemarksTSA")) {
                prefs.putString("remarksTSA", myLeadObj.getString("xRemarksTSA"));
            } else {
                prefs.putString("remarksTSA", "");
            }
            if (!myLeadObj.isNull("xIDNumber")) {
                prefs.putString("iD#", myLeadObj.getString("xIDNumber"));
            } else {
                prefs.putString("iD#", "");
            }
            if (!myLeadObj.isNull("xCity")) {
                prefs.putString("city", myLeadObj.getString("xCity"));
            } else {
                prefs.putString("city", "");
            }
            if (!myLeadObj.isNull("xAddress")) {
                prefs.putString("address", myLeadObj.getString("xAddress"));
            } else {
                prefs.putString("address", "");
            }
            if (!myLeadObj.isNull("xEmployerName")) {
                prefs.putString("employer'sName", myLeadObj.getString("xEmployerName"));
            } else {
                prefs.putString("employer'sName", "");
            }
            if (!myLeadObj.isNull("xMonthlyIncome")) {
                prefs.putString("monthlyIncome(inVND)", myLeadObj.getString("xMonthlyIncome"));
            } else {
                prefs.putString("monthlyIncome(inVND)", "");
            }
            if (!myLeadObj.isNull("xExpensesPerMonth")) {
                prefs.putString("expenses:PerMonth(inVND)", myLeadObj.getString("xExpensesPerMonth"));
            } else {
                prefs.putString("expenses:PerMonth(inVND)", "");
            }
            if (!myLeadObj.isNull("xTotalFamilyIncome")) {
                prefs.putString("monthlyFamilyIncome", myLeadObj.getString("xTotalFamilyIncome"));
            } else {
                prefs.putString("monthlyFamilyIncome", "");
            }
            if (!myLeadObj.isNull("xDSACode")) {
                prefs.putString("dSACode", myLeadObj.getString("xDSACode"));
            } else {
                prefs.putString("dSACode", "");
            }
            if (!myLeadObj.isNull("xDSAINCharge")) {
                prefs.putString("dSAIncharge", myLeadObj.getString("xDSAINCharge"));
            } else {
                prefs.putString("dSAIncharge", "");
            }
            if (!myLeadObj.isNull("xLeadSource")) {
                prefs.putString("leadSource", myLeadObj.getString("xLeadSource"));
            } else {
                prefs.putString("leadSource", "");
            }
            if (!myLeadObj.isNull("xRemeetingDate")) {
                prefs.putString("remeetingDate", myLeadObj.getString("xRemeetingDate"));
            } else {
                prefs.putString("remeetingDate", "");
            }
            if (!myLeadObj.isNull("xRemeetingTime")) {
                prefs.putString("remeetingTime", myLeadObj.getString("xRemeetingTime"));
            } else {
                prefs.putString("remeetingTime", "");
            }
            if (!myLeadObj.isNull("xNewLoanAmountRequired")) {
                prefs.putString("newLoanAmountRequired(inVND)", myLeadObj.getString("xNewLoanAmountRequired"));
            } else {
                prefs.putString("newLoanAmountRequired(inVND)", "");
            }
            if (!myLeadObj.isNull("xOfficeAddressPhoneNo")) {
                prefs.putString("officeAddressPhoneNo.", myLeadObj.getString("xOfficeAddressPhoneNo"));
            } else {
                prefs.putString("officeAddressPhoneNo.", "");
            }
            if (!myLeadObj.isNull("xFVCodeWork")) {
                prefs.putString("fVCodeWork", myLeadObj.getString("xFVCodeWork"));
            } else {
                prefs.putString("fVCodeWork", "");
            }
        } catch (JSONException e) {
            Log.e("Field Verification", "Error while convert JSON to Object", e);
        }

        if (myLeadObj != null) {
            // The custom-field copy runs after the fixed keys, so its values overwrite any fixed
            // key with the same name once the edits are committed.
            SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel3, myLeadObj, context, "Field Verification");
        }
        prefs.commit();
        DataInitializerHelper.setDataToView(levelDataPerf, "Field Verification", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, "myleads");
    }

    /**
     * Reports the lead-status reply. Success needs no action, and errors show the same alerts as
     * the edit-lead handler, including the sorted field-message list for 400.
     */
    private void uploadLeadStatusResponse(String url, String jsonString, int statusCode) {
        if (statusCode == 0) {
            // A failed connection resets the shared payload, so the next save rebuilds it.
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            // Nothing to do on success
        } else if (statusCode == 400) {

            try {

                // Collects the first message of each field under "modelState", sorted by field
                // key, to list as bullets under a common heading.
                TreeMap<String, String> errormap = new TreeMap<String, String>();
                try {
                    JSONObject fieldErrorArray = new JSONObject(jsonString);
                    String msg = fieldErrorArray.getString("message");
                    JSONObject eobj = fieldErrorArray.getJSONObject("modelState");
                    Iterator<String> keys = eobj.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        try {
                            errormap.put(key, eobj.getJSONArray(key).get(0).toString());
                        } catch (JSONException e) {

                        }
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                String ErrorMsg = "One/more mandatory fields has an error\n";
                Iterator i = errormap.keySet().iterator();
                while (i.hasNext()) {
                    String key = (String) i.next();
                    String Values = errormap.get(key);
                    ErrorMsg = ErrorMsg + "\n* " + Values;
                }
                for (int i1 = 0; i1 < 2; i1++) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + ErrorMsg);
                }

            } catch (Exception e) {

            }
        } else if (statusCode == 404) {

            // The payload is reset on 404 as well as on unknown errors below.
            jsonObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "\n" + statusCode + "File/URL not found. Contact Administrator. ");
            } catch (Exception e) {
                Log.e("Field Verification", "Error while convert JSON to Object", e);
            }

        } else {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
        }
    }

}
