/*
 * Builds a document upload screen: onCreateView binds the views, wires the toolbar and button
 * actions, then turns the upload-media custom fields held in UmeedLevelSeparateHelper into a list
 * of documents, or shows an empty-state layout when there are none. Picking a document calls
 * openCommonUploadActivity, which starts either an audio recording activity or the common upload
 * activity and passes the proof type and type id as extras. The location toggle clears the static
 * latitude and longitude and asks the GPS service held by HomeFragment for a fix; when that fails
 * it asks the user to change location settings, and onActivityResult handles the answer. The back
 * button packs those coordinates into a geolocation record and, depending on
 * E2EHelper.LEVEL_INDICATOR, goes to AddLead or Home.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.DocumentsAdapter;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.ensource_fe.R;
import com.solvavel.geoLocation.pojo.GeoLocationLeadPojo;
import com.solvavel.geoLocation.pojo.TagList;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.solvavel.e2e.helper.E2EHelper.printErrorLog;
import static com.solvavel.e2e.helper.E2EHelper.printInfoLog;

/**
 * The Class UploadDocumentsE2EFragment contains UI controls on Upload
 * Documents Screen.
 */
public class UploadDocumentsE2EFragment extends Fragment {

    /**
     * Used as the log tag and as the tag passed to the offline alert.
     */
    public static final String TAG = "UploadDocumentsE2EFragment";
    /**
     * Extras key checked by the back button; a non-empty value under it makes back show a "saved"
     * toast before navigating.
     */
    public static final String DOC_CROP_FILE_PATH = "filePath";
    private Button incomeProofbtn, bankStatementBtn, residenceProofBtn, idProofBtn, backButton, homeButton;
    private ToggleButton saveButton, logOut;
    private Button forwardButton, cancelButton;
    private ImageView myBankLogo, back;
    /**
     * Pixel margin read in onCreateView; the generated rows and buttons use it for their spacing.
     */
    private int marginValue;
    /**
     * Set in onAttach by casting the attach context, so the fragment must be attached to an
     * Activity. Intents, dialogs, logout and the location service lookup all go through it.
     */
    private Activity activity;
    /**
     * Set in onCreateView from the activity's inflater; the adapter and openCommonUploadActivity
     * use it, so they only work after the view has been created.
     */
    private Context context;
    private List<UploadDocumentPojo> LIST_OF_DOCUMENTS;
    private ListView listView;
    private TextView idProofIndicatorTv, residenceIndicatorTv, incomeIndicatorTv, BankStmtIndicatorTv;

    private TextView viewDocTv;
    private TextView viewHeadDocTv;
    public static final String LEVELTAG = "LEVEL";
    /**
     * Rebuilt from scratch on every call to getListOfDocumentsFromPrefs, so it never keeps entries
     * from an earlier load.
     */
    private List<DocumentPojo> mListOfDocumentType;
    //Gps Variables
    private static double latitude, longitude;
    //Custom toolbar
    private CustomTextView toolbarText;
    //Lead Id for Geotagging
    private String leadID;
    //Parent Layout
    private LinearLayout parentLayout;
    // Variable for select document to upload
    public static UploadDocumentPojo SELECTED_DOCUMENT;
    //To control document upload
    public static Map<String, List<DocumentsType>> uploadFile = new HashMap<>();
    //No Docs LinearLayout
    private LinearLayout noDocsLinearLayout;
    /**
     * Request code handed to startResolutionForResult; onActivityResult matches the same value
     * (101) to recognise the location settings answer.
     */
    final int REQUEST_CHECK_SETTINGS = 101;
    private Fragment currentFragmentContext;
    /**
     * Extras of the host activity's launching intent. It may be null, which is why the back
     * handler checks it before reading the file path.
     */
    private Bundle bundle;
    /**
     * openCommonUploadActivity resets this field to empty, while the title extra it sends comes
     * from the method parameter.
     */
    private String title;

    /**
     * Log messages for the catch blocks and the start and end log lines of onCreateView.
     */
    private final String ANDROID_RUNTIME_ERROR = "Android runtime error at Upload Documents Activity";
    private final String ANDROID_GENERAL_EXCEPTION = "Android exception at Upload Documents";
    private final String ONCREATE_IN = "OnCreate Method :Start";
    private final String ONCREATE_OUT = "OnCreate Method :END";
    private final String DIALOG_TITLE = "Confirmation";
    private final String DIALOG_MESSAGE = "Do you want to save Lead Data ?";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not an Activity.
        activity = (Activity) context;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The steps after inflation must keep their order: getAllUiElements binds the views that
        // setActionsToControlBar and getListOfDocumentsFromPrefs use, and context must be set
        // before the list is loaded because the adapter is built with it. Any exception is only
        // logged, so a failure part way still returns the view, wired only up to the failing step.
        super.onCreate(savedInstanceState);
        // The stack trace element is passed along so the log helper can report which method wrote
        // the line.
        printInfoLog("" + ONCREATE_IN, Thread.currentThread().getStackTrace()[2]);
        View view = inflater
                .inflate(R.layout.upload_documents, container, false);
        try {
            getAllUiElements(view);
            // getDimension returns a float in pixels, and the cast truncates it; for example, 10.5
            // becomes 10.
            marginValue = (int) getResources().getDimension(R.dimen.margin_space_all);
            context = getActivity().getLayoutInflater().getContext();
            // Extras of the activity's intent, read once here; the back button checks them later
            // for a cropped file path.
            bundle = getActivity().getIntent().getExtras();
            setActionsToControlBar();
            getListOfDocumentsFromPrefs();

        } catch (AndroidRuntimeException mAndroidRuntimeException) {
            printErrorLog(ANDROID_RUNTIME_ERROR, Thread.currentThread().getStackTrace()[2]);
        } catch (Exception mGeneralException) {
            printErrorLog(ANDROID_GENERAL_EXCEPTION, Thread.currentThread().getStackTrace()[2]);
        } finally {
            printInfoLog("" + ONCREATE_OUT, Thread.currentThread().getStackTrace()[2]);
        }
        return view;
    }


    /**
     * <h1>getListOfDocumentsFromPrefs</h1>
     * <p>Reads the upload media custom fields and shows them as a
     * list of documents, or the no documents layout when there are none
     */

    private void getListOfDocumentsFromPrefs() {
        // Reads the static custom field list directly. If that list is null, size() throws, the
        // catch only prints the trace, and both layouts keep their XML visibility.
        try {
            List<CustomField> customFieldList = null;
            customFieldList = UmeedLevelSeparateHelper.customFieldUploadMedia;
            mListOfDocumentType = new ArrayList<>();
            // Each custom field becomes one DocumentPojo in the same order, with its label name as
            // the type name and its label id as the type id.
            for (int i = 0; i < customFieldList.size(); i++) {
                DocumentPojo documentPojo = new DocumentPojo();
                documentPojo.setProfileIdentificationTypeName(customFieldList.get(i).getLabelName());
                documentPojo.setProfileIdentificationTypeId(customFieldList.get(i).getLabelId());
                mListOfDocumentType.add(documentPojo);
            }
            // An empty list shows the no-documents layout and hides the list container; otherwise
            // the reverse, and the adapter is attached.
            if (mListOfDocumentType.isEmpty()) {
                noDocsLinearLayout.setVisibility(View.VISIBLE);
                parentLayout.setVisibility(View.GONE);
            } else {
                noDocsLinearLayout.setVisibility(View.GONE);
                parentLayout.setVisibility(View.VISIBLE);
                DocumentsAdapter documentsAdapter = new DocumentsAdapter(context, mListOfDocumentType);
                listView.setAdapter(documentsAdapter);
            }
        } catch (Exception mException) {
            mException.printStackTrace();
        }
    }


    /**
     * <h1>openCommonUploadActivity</h1>
     * <p>It opens a common activity to upload any type of document,here
     * required values are passed through intent</p>
     */

    public void openCommonUploadActivity(DocumentPojo documentPojo, String title) {
        this.title = "";
        // A case-insensitive match on "voice record" sends the user to AudioRecordActivity, and
        // that branch sends no title extra. Every other type goes to CommonUploadDocActivity. A
        // null type name throws here before either branch runs.
        if(documentPojo.getProfileIdentificationTypeName().equalsIgnoreCase("voice record")){
            Intent uploadIntent = new Intent(activity, AudioRecordActivity.class);
            // Spaces are removed from the proof type, so "Voice Record" becomes "VoiceRecord" and
            // "ID Proof" becomes "IDProof".
            uploadIntent.putExtra("proofType", documentPojo.getProfileIdentificationTypeName().replace(" ", ""));
            // The receiving activity gets this fragment's fully qualified class name as a string.
            uploadIntent.putExtra("targetActivity", "com.solvavel.e2e.activity.UploadDocumentsE2EFragment");
            // The title key carries the type id, not its display name.
            uploadIntent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY, documentPojo.getProfileIdentificationTypeId());
            // Launches through context, which is only set once onCreateView has run.
            context.startActivity(uploadIntent);
        }else{
            Intent uploadIntent = new Intent(context, CommonUploadDocActivity.class);
            uploadIntent.putExtra("title", title);
            uploadIntent.putExtra("proofType", documentPojo.getProfileIdentificationTypeName().replace(" ", ""));
            uploadIntent.putExtra("targetActivity", "com.solvavel.e2e.activity.UploadDocumentsE2EFragment");
            uploadIntent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY, documentPojo.getProfileIdentificationTypeId());
            context.startActivity(uploadIntent);
        }
    }


    /**
     * The <b>getAllUiElements</b> is used to get the reference of all UI controls from xml and
     * set the texts depending on the level indicator.
     */
    private void getAllUiElements(View view) {

        currentFragmentContext = this;
        myBankLogo = (ImageView) view.findViewById(R.id.mybanklogo);
        backButton = (Button) view.findViewById(R.id.backbutton);
        homeButton = (Button) view.findViewById(R.id.homebutton);
        // This toggle, bound to the geotagging button id, works as the location on/off switch on
        // this screen.
        saveButton = (ToggleButton) view.findViewById(R.id.geotagginglogoutbutton);
        // Set the default location image otherwise no image will be shown.
        saveButton.setBackgroundResource(R.drawable.location_unselected);
        forwardButton = (Button) view.findViewById(R.id.nextbtn);
        cancelButton = (Button) view.findViewById(R.id.resetbtn);
        viewDocTv = (TextView) view.findViewById(R.id.viewdoctv);
        viewHeadDocTv = (TextView) view.findViewById(R.id.textView1);
        logOut = (ToggleButton) view.findViewById(R.id.issuereceiptlogout);
        parentLayout = (LinearLayout) view.findViewById(R.id.parentLayoutDocumentButton);
        listView = (ListView) view.findViewById(R.id.listView1);
        noDocsLinearLayout = (LinearLayout) view.findViewById(R.id.noDocsLayout);

        // Levels 7 and 8 relabel the headings. R.id.textView1 is the same view as viewHeadDocTv,
        // so at level 8 that view ends up reading "View Documents".
        if (E2EHelper.LEVEL_INDICATOR == 7) {
            TextView upload = (TextView) view.findViewById(R.id.textView1);
            upload.setText("Upload Documents");
        }
        if (E2EHelper.LEVEL_INDICATOR == 8) {
            viewDocTv.setText("Upload Documents");
            viewHeadDocTv.setText("View Documents");
        }
        // The back arrow's id comes from the crop module's R class, so the layout must include a
        // view with that id.
        back = (ImageView) view.findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView) view.findViewById(R.id.toolbarText);
        toolbarText.setText("Add Leads");
        // Tapping the toolbar back arrow does nothing.
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
            }
        });
    }

    /**
     * The <b>setActionsToControlBar</b> is used to set the actions for all the buttons.
     */
    private void setActionsToControlBar() {
        // On ACTION_DOWN the logo dims to 0.6 alpha and returns true, so it keeps receiving events
        // and later gets ACTION_UP. On ACTION_UP the alpha goes back to 1 and a web page opens,
        // but only when CommonHelper.isOnline says the device is online; otherwise an alert is
        // shown. Any other action returns false.
        myBankLogo.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha((float) 0.6);
                        return true;

                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0f);
                        if (CommonHelper.isOnline(activity)) {
                            Intent openURL = new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse("http://www.sumeruentiger.com/"));
                            startActivity(openURL);
                        } else {
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
                        return true;

                    default:
                        return false;
                }
            }
        });

        // Back navigation depends on the level indicator.
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Levels 1, 2 and 3 all build the same geolocation record and open AddLead. Level
                // 1 sends an empty lead id and no page extra, level 2 sends leadID with page 1,
                // and level 3 sends leadID with page 2. Every other level goes straight to Home
                // with no record.
                if (E2EHelper.LEVEL_INDICATOR == 1) {
                    Intent gotoLeadActivity;
                    if (bundle != null) {
                        // The toast appears only when the key exists and its value is neither null
                        // nor empty.
                        if (bundle.containsKey(DOC_CROP_FILE_PATH)) {
                            String filePath = bundle.getString(DOC_CROP_FILE_PATH);
                            if (filePath != null && !filePath.equals("")) {
                                Toast.makeText(getActivity().getLayoutInflater().getContext(), "File is saved successfully", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    GeoLocationLeadPojo geoLocationLeadPojo = new GeoLocationLeadPojo();
                    // String concatenation of the static coordinates; with no fix they are sent as
                    // "0.0".
                    geoLocationLeadPojo.setLatitudeValue("" + latitude);
                    geoLocationLeadPojo.setLongitudeValue("" + longitude);
                    // Timestamp.toString gives the JDBC escape format, for example "2000-01-01
                    // 10:15:30.123".
                    geoLocationLeadPojo.setDateTimeET("" + new Timestamp(System.currentTimeMillis()));
                    geoLocationLeadPojo.setMap_id(TagList.getMapIdAutogenerate());
                    geoLocationLeadPojo.setLeadId("");
                    geoLocationLeadPojo.setTag_track("UPLOAD_DOCUMENT");
                    gotoLeadActivity = new Intent(activity, AddLead.class);
                    // AddLead reads the record under this key.
                    gotoLeadActivity.putExtra("UploadDocumentGeoLocation", geoLocationLeadPojo);
                    startActivity(gotoLeadActivity);
                } else if (E2EHelper.LEVEL_INDICATOR == 2) {
                    Intent gotoLeadActivity;
                    if (bundle != null) {
                        if (bundle.containsKey(DOC_CROP_FILE_PATH)) {
                            String filePath = bundle.getString(DOC_CROP_FILE_PATH);
                            if (filePath != null && !filePath.equals("")) {
                                Toast.makeText(getActivity().getLayoutInflater().getContext(), "File is saved successfully", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    GeoLocationLeadPojo geoLocationLeadPojo = new GeoLocationLeadPojo();
                    geoLocationLeadPojo.setLatitudeValue("" + latitude);
                    geoLocationLeadPojo.setLongitudeValue("" + longitude);
                    geoLocationLeadPojo.setDateTimeET("" + new Timestamp(System.currentTimeMillis()));
                    geoLocationLeadPojo.setMap_id(TagList.getMapIdAutogenerate());
                    geoLocationLeadPojo.setLeadId(leadID);
                    geoLocationLeadPojo.setTag_track("UPLOAD_DOCUMENT");
                    gotoLeadActivity = new Intent(activity, AddLead.class);
                    gotoLeadActivity.putExtra("UploadDocumentGeoLocation", geoLocationLeadPojo);
                    gotoLeadActivity.putExtra("page", 1);
                    startActivity(gotoLeadActivity);

                } else if (E2EHelper.LEVEL_INDICATOR == 3) {
                    Intent gotoLeadActivity;
                    if (bundle != null) {
                        if (bundle.containsKey(DOC_CROP_FILE_PATH)) {
                            String filePath = bundle.getString(DOC_CROP_FILE_PATH);
                            if (filePath != null && !filePath.equals("")) {
                                Toast.makeText(getActivity().getLayoutInflater().getContext(), "File is saved successfully", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    GeoLocationLeadPojo geoLocationLeadPojo = new GeoLocationLeadPojo();
                    geoLocationLeadPojo.setLatitudeValue("" + latitude);
                    geoLocationLeadPojo.setLongitudeValue("" + longitude);
                    geoLocationLeadPojo.setDateTimeET("" + new Timestamp(System.currentTimeMillis()));
                    geoLocationLeadPojo.setMap_id(TagList.getMapIdAutogenerate());
                    geoLocationLeadPojo.setLeadId(leadID);
                    geoLocationLeadPojo.setTag_track("UPLOAD_DOCUMENT");
                    gotoLeadActivity = new Intent(activity, AddLead.class);
                    gotoLeadActivity.putExtra("UploadDocumentGeoLocation", geoLocationLeadPojo);
                    gotoLeadActivity.putExtra("page", 2);
                    startActivity(gotoLeadActivity);

                } else {
                    Intent gotoVerifyActivity = new Intent(activity, Home.class);
                    startActivity(gotoVerifyActivity);
                }
            }
        });

        // Asks for confirmation before going to the dashboard.
        homeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Nothing leaves this screen until the user answers the dialog.
                printInfoLog("homeButton onClickListner", Thread.currentThread().getStackTrace()[2]);
                // The shared list is cleared only when the user answers Yes.
                createOk(Home.class);
                new AlertDialog.Builder(activity)
                        .setTitle("Confirmation")
                        .setMessage("Do you want to go to dashboard?")

                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Choosing Yes clears the shared document type list and then opens
                                // Home. Choosing No only closes the dialog, and the list is kept.
                                UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
                                Intent gotoHomeActivity = new Intent(activity, Home.class);
                                startActivity(gotoHomeActivity);
                            }
                        })

                        .setNegativeButton(android.R.string.no,new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }


            private void createOk(Class<Home> homeClass) {
            }
        });

        saveButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // By the time this runs, the toggle's state has already flipped. Both branches
                // reset the coordinates to 0.0 and show the unselected icon. Only the checked
                // branch then looks for a fix, and the icon switches to selected only if
                // getGPSLocationObject finds a non-zero position.
                if (saveButton.isChecked()) {

                    saveButton.setChecked(true);
                    latitude = 0.0;
                    longitude = 0.0;
                    saveButton.setBackgroundResource(R.drawable.location_unselected);
                    checkGPSLocation();

                } else {
                    saveButton.setChecked(false);
                    saveButton.setBackgroundResource(R.drawable.location_unselected);
                    latitude = 0.0;
                    longitude = 0.0;
                }
            }
        });

        // Reset and next are shown at half opacity. Their click handlers only log, or do nothing.
        cancelButton.setAlpha(0.5f);
        cancelButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.reset));
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                printInfoLog("CancelButton onclickListner", Thread.currentThread().getStackTrace()[2]);
            }
        });

        forwardButton.setAlpha(0.5f);
        forwardButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
            }
        });

        // Option for logout on Current Screen.
        logOut.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Same logout call as the public logOut(View) method below.
                CommonHelper.logout(activity);
            }
        });

        printInfoLog("Upload Documents Activity SetActionsToControlBar Method :End", Thread.currentThread().getStackTrace()[2]);
    }

    /**
     * <h1>generateDynamicallyUploadDocButtons</h1>
     * <p>
     * It creates up to 5 rows of 2 Dynamic Buttons
     */

    private void generateDynamicallyUploadDocButtons() {

        // Builds five rows, each holding up to two buttons. The button index is totalDocs -
        // remainingDocs, so documents are laid out in order, left then right. For example, with 3
        // documents, row 0 gets indexes 0 and 1, row 1 gets index 2, and rows 2 to 4 are added
        // empty. Documents after the tenth get no button.
        int totalDocs = LIST_OF_DOCUMENTS.size();
        int remainingDocs = totalDocs;

        for (int i = 0; i < 5; i++) {
            LinearLayout linearLayout = new LinearLayout(context);
            LayoutParams linearParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
            linearParams.gravity = Gravity.CENTER;
            linearParams.setMargins(marginValue, marginValue / 2, marginValue, marginValue / 2);
            linearLayout.setLayoutParams(linearParams);
            linearLayout.setGravity(Gravity.CENTER);

            if (remainingDocs > 0) {
                Button mButtonLeft = getUploadDocButton(totalDocs - remainingDocs);
                remainingDocs--;
                linearLayout.addView(mButtonLeft);
            }

            if (remainingDocs > 0) {
                Button mButtonRight = getUploadDocButton(totalDocs - remainingDocs);
                remainingDocs--;
                linearLayout.addView(mButtonRight);
            }

            parentLayout.addView(linearLayout);
        }
    }


    /**
     * <h1>getUploadDocButton</h1>
     * <p>
     * It creates Uplaod Doc Button
     *
     * @return the button for the document at the given position
     */

    private Button getUploadDocButton(int i) {
        // Even indexes are the left button of a row and get a right margin to separate them from
        // their partner; odd indexes get no margin.
        LayoutParams buttonParamsRight = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
        if (i % 2 == 0) {
            buttonParamsRight.setMargins(0, 0, marginValue, 0);
        } else if (i % 2 != 0) {
            buttonParamsRight.setMargins(0, 0, 0, 0);
        }
        buttonParamsRight.gravity = Gravity.CENTER;

        final Button mButton = new Button(context);
        mButton.setGravity(Gravity.CENTER);
        final UploadDocumentPojo uploadDocumentPojo = LIST_OF_DOCUMENTS.get(i);

        mButton.setLayoutParams(buttonParamsRight);

        // Matching is case-insensitive, and a match rewrites the stored type to its canonical
        // spelling, so "id proof" becomes "ID Proof". A type that matches none of the four keeps
        // the default button background.
        if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("ID Proof")) {
            mButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.id_proof_button));
            uploadDocumentPojo.setIdentificationType("ID Proof");
        }
        if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("Residence Proof")) {
            mButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.resident_proof_button));
            uploadDocumentPojo.setIdentificationType("Residence Proof");
        }
        if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("Bank Statement")) {
            mButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.bank_statment_button));
            uploadDocumentPojo.setIdentificationType("Bank Statement");
        }
        if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("Income Proof")) {
            mButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.income_proof_button));
            uploadDocumentPojo.setIdentificationType("Income Proof");
        }


        mButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // These buttons send the identification type name under the title key, whereas
                    // openCommonUploadActivity sends the type id.
                    Intent uploadIntent = new Intent(activity, CommonUploadDocActivity.class);
                    uploadIntent.putExtra("targetActivity", "com.solvavel.e2e.activity.UploadDocumentsE2EFragment");
                    uploadIntent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY, uploadDocumentPojo.getIdentificationType());
                    startActivity(uploadIntent);
                } catch (Exception mException) {
                    mException.printStackTrace();
                }

            }
        });
        return mButton;
    }


    /**
     * <h1>logOut</h1>
     * <p>
     * logOut function to perform the logout operation.
     *
     * @param v the V
     */
    public void logOut(View v) {
        // Performs the same logout as the logOut toggle on the toolbar.
        CommonHelper.logout(activity);
    }

    /**
     * Checks the location settings against the GPS service's request, asynchronously. SUCCESS
     * starts location updates and reads a location. RESOLUTION_REQUIRED shows the system dialog
     * through the activity with REQUEST_CHECK_SETTINGS, and onActivityResult below handles that
     * request code. SETTINGS_CHANGE_UNAVAILABLE only logs, so the coordinates stay at 0.0. Any
     * other status code is ignored.
     */
    private void checkLocationSettings() {
        LocationSettingsRequest.Builder mBuilder = new LocationSettingsRequest.Builder().addLocationRequest(HomeFragment.mGpsService.getLocationRequest());
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(HomeFragment.mGpsService.getGoogleClient(), mBuilder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult mLSResult) {
                Status status = mLSResult.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        Log.i(TAG, "Location Settings Ok...requesting Location updates");
                        HomeFragment.mGpsService.requestLocationUpdates();
                        getGPSLocationObject();
                        break;

                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                        Log.i(TAG, "Location Settings NOT Ok...requesting user intervention");

                        try {
                            // If the dialog intent cannot be sent, the error is logged and no
                            // location is requested.
                            status.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException mException) {
                            Log.e(TAG, "Could not send intent for settings");
                            mException.printStackTrace();
                        }

                        break;

                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:

                        Log.i(TAG, "Oops Sorry");
                        break;
                }
            }

        });
    }

    private void checkGPSLocation() {
        boolean gps_enabled = false;
        // Asks only whether the GPS provider is on; network-based location is not consulted.
        final LocationManager mLocationMgr = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        try {
            // If this call throws, gps_enabled stays false, and the method falls through to the
            // settings check.
            gps_enabled = mLocationMgr.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {

        }

        if (!gps_enabled) {
            // notify user
            checkLocationSettings();
        } else {
            getGPSLocationObject();
        }
    }

    /**
     * Tries the service's current location first and its last known location second, and falls
     * back to the settings check when both are null. The coordinates are stored whenever a
     * location exists, but the icon turns selected only when both are non-zero. For example,
     * latitude 12.9 with longitude 0.0 is stored while the icon stays unselected.
     */
    private void getGPSLocationObject() {
        Location mGpsLocation = HomeFragment.mGpsService.getLocation();

        if (mGpsLocation != null) {
            latitude = mGpsLocation.getLatitude();
            longitude = mGpsLocation.getLongitude();
            Log.d(TAG, "latitude=" + latitude + " longitude=" + longitude);

            if ((latitude != 0.0) && (longitude != 0.0))
                saveButton.setBackgroundResource(R.drawable.location_selected);
        } else {
            mGpsLocation = HomeFragment.mGpsService.getLastKnownLocation();

            if (mGpsLocation != null) {
                latitude = mGpsLocation.getLatitude();
                longitude = mGpsLocation.getLongitude();
                Log.d(TAG, "last_latitude=" + latitude + "last_longitude=" + longitude);

                if ((latitude != 0.0) && (longitude != 0.0))
                    saveButton.setBackgroundResource(R.drawable.location_selected);
            } else {
                Log.e(TAG, "GPS Last Known Location is also NULL");

                checkLocationSettings();
            }
        }
    }

    /**
     * Only REQUEST_CHECK_SETTINGS is handled. RESULT_OK starts location updates, reads a location
     * and sets HomeFragment.isGPSEnabled to true. A cancelled or any other result code sets it to
     * false and reads nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:

                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Log.i(TAG, "User gave permissions, requesting location updates");
                        HomeFragment.mGpsService.requestLocationUpdates();
                        getGPSLocationObject();
                        HomeFragment.isGPSEnabled = true;
                        break;
                    case Activity.RESULT_CANCELED:
                        Log.i(TAG, "User gave no permissions, NOT requesting location updates");
                        HomeFragment.isGPSEnabled = false;
                        // Canceled.
                        break;

                    default:
                        HomeFragment.isGPSEnabled = false;
                        break;
                }

                break;
        }
    }

    /**
     * Takes no arguments; the screen gets its data from static helpers and the host activity's
     * intent extras.
     */
    public static UploadDocumentsE2EFragment newInstance() {
        UploadDocumentsE2EFragment uploadDocumentsE2EFragment = new UploadDocumentsE2EFragment();
        return uploadDocumentsE2EFragment;
    }
}
