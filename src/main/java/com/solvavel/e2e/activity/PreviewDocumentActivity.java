/*
 * Shows the document types a lead needs, lets the user open a file already stored on the server or
 * capture a new one, and uploads the captured files. onCreate reads the cached lead and document
 * replies from shared preferences and builds one row per configured upload field, using the stored
 * documents to mark rows. Submitting attaches the picked files to their rows and posts only the
 * first row. Each upload reply in onTaskCompleted records the server's fileName and path, drops
 * that row and posts the next one; when no rows remain, one ProfileIdentificationCreate with
 * status "completed" is posted. The optional location toggle fills the static latitude and
 * longitude, which are sent after a successful final post. State is shared through static lists in
 * helper classes, such as the picked document types, recorded audio files and the level indicator
 * that picks the back target.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.MyLeads;
import com.solvavel.e2e.adaptors.DocumentsAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.IdentificationDocType;
import com.solvavel.e2e.pojo.MyLeadPreviewDocs;
import com.solvavel.e2e.pojo.MyLeadSummary;
import com.solvavel.e2e.pojo.PreviewDocMain;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_fe.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Server replies come back through the two callback interfaces. ServerAPIWrapper calls here are
 * given this activity, directly or through context, which onCreate sets to this. Text replies
 * arrive in onTaskCompleted and are routed by tag. Downloaded bitmaps and files arrive in the two
 * onFileRequestCompleted overloads.
 */
public class PreviewDocumentActivity extends Activity implements
        OnTaskCompleted, OnFileRequestCompleted {
    /**
     * Used both as the log tag and as the tag passed to every custom alert shown by this screen.
     */
    public static final String TAG = "MyleadsUploadDocsActivity";
    public static final String LEVELTAG = "LEVEL";
    public static final String DOC_CROP_FILE_PATH = "filePath";
    private JSONObject jsonObject = new JSONObject();
    private Button backButton;
    private ListView listView;
    private ImageView myBankLogo;
    private Context context;
    private Button submitDocsBtn;
    private LinearLayout parentLayout,noDocsLinearLayout;
    private ArrayList<ProfileIdentifications> listDoc;
    private ToggleButton logOut, saveButton;
    private ImageView back;
    private TextView viewDocTv, viewHeadDocTv;
    private Button cancelButton, forwardButton;
    private TextView idProofIndicatorTv, residenceIndicatorTv,
            incomeIndicatorTv, BankStmtIndicatorTv;
    private JSONArray jsonArray;
    private boolean isIdFlag = false;
    private boolean isResidentFlag = false;
    private String leadID;
    private MyLeadSummary leadPojo;
    public static Map<String, List<DocumentsType>> uploadFile = new HashMap<String, List<DocumentsType>>();
    private Bundle bundle;
    private List<UploadDocumentPojo> LIST_OF_DOCUMENTS;
    private Button homeButton;
    private CustomTextView toolbarText;

    private Button idProofBtn, residenceProofBtn, bankStatementBtn;
    private PreviewDocMain pd;
    private List<PreviewDocMain> pdmList;
    private ArrayList<ContractPaymentDoc> idListDoc;
    private ArrayList<File> idListFile, residentListFile;
    private ArrayList<ContractPaymentDoc> residentListDoc;
    private Button incomeProofbtn;
    /**
     * Static, so the last fix survives this instance and is shared with any other instance. A
     * value of 0.0 means there is no usable fix: postUploadDocs sends a geolocation only when both
     * values are non-zero.
     */
    private static double latitude, longitude;
    private String leadId;
    private ArrayList<MyLeadPreviewDocs> userUploadedDocs;
    private PreviewDocMain previewDoc = null;
    private int marginValue;

    private final String ANDROID_RUNTIME_ERROR = "Android runtime error at Upload Documents Activity";
    private final String ANDROID_GENERAL_EXCEPTION = "Android exception at Upload Documents";
    private final String ONCREATE_IN = "OnCreate Method :Start";
    private final String ONCREATE_OUT = "OnCreate Method :END";

    private final String DIALOG_TITLE = "Confirmation";
    private final String DIALOG_MESSAGE = "Do you want to save Lead Data ?";
    /**
     * The working queue of rows. getListOfAllDocumentsFrom fills it once, getListOfDocument
     * attaches files, and deleteNullObjects drops rows without files. uploadImageAndDocument
     * removes the head after each upload reply, so an empty queue means every row with files has
     * been sent.
     */
    private List<DocumentPojo> documentPojos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.preview_documents);
            // Must follow setContentView, because every view lookup in it needs the inflated
            // layout.
            getAllUiElements();
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            int marginValues = (int) getResources().getDimension(
                    R.dimen.margin_space_all);
            this.marginValue = marginValues;
            this.context = this;
            // The extras are read later by the back button, which shows a "saved" toast only when
            // a non-empty filePath extra is present.
            bundle = getIntent().getExtras();
        } catch (AndroidRuntimeException e) {
            E2EHelper.printErrorLog(ANDROID_RUNTIME_ERROR, Thread
                    .currentThread().getStackTrace()[2]);
        } catch (Exception e) {
            e.printStackTrace();
            E2EHelper.printErrorLog(ANDROID_GENERAL_EXCEPTION, Thread
                    .currentThread().getStackTrace()[2]);
        } finally {
            E2EHelper.printInfoLog(ONCREATE_OUT, Thread.currentThread()
                    .getStackTrace()[2]);
        }

        // Loads leadPojo before the control bar is wired. The lead summary prefs are then read
        // again here for the lead id.
        getDataFromSharedPref();
        setActionsToControlBar();
        SharedPreferences prefsAddress = getSharedPreferences("myleadsummary",
                MODE_PRIVATE);
        // Not final: getListOfDocumentsFromPrefs reads leadid again from the ListOfDocuments prefs
        // and replaces this value, empty string included.
        leadId = prefsAddress.getString("leadid", "");
        E2EHelper.printInfoLog(ONCREATE_IN, Thread.currentThread()
                .getStackTrace()[2]);
        // Must run before the list is built. getListOfAllDocumentsFrom compares every row against
        // userUploadedDocs, which this call fills.
        getListOfDocumentsFromPrefs();
        try {
            getListOfAllDocumentsFrom();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds one DocumentPojo per CustomField in the shared upload-media list, copying its label
     * name and id. It then shows either the list or the no-documents layout.
     */
    private void getListOfAllDocumentsFrom() {

        List<CustomField> uploadFileDocs = UmeedLevelSeparateHelper.customFieldUploadMedia;
        // A local list that shadows the field. Its rows are appended to the field after the loop.
        // The adapter gets this local list, so later removals from the field leave the displayed
        // rows in place.
        List<DocumentPojo> documentPojos = new ArrayList<>();

        for (int i = 0; i < uploadFileDocs.size(); i++) {
            DocumentPojo documentPojo = new DocumentPojo();
            documentPojo.setProfileIdentificationTypeName(uploadFileDocs.get(i).getLabelName());
            documentPojo.setProfileIdentificationTypeId(uploadFileDocs.get(i).getLabelId());

            // A stored entry is scanned only while the stored list holds more than i entries.
            // Example: three labels and two stored docs. Labels 0 and 1 are compared against both
            // docs. For label 2 the size check (2 > 2) fails, so no comparison is made and a blank
            // entry is appended, making the list three long.
            if (userUploadedDocs != null && userUploadedDocs.size() > i) {
                for (int j = 0; j < userUploadedDocs.size(); j++) {
                    if (!TextUtils.isEmpty(userUploadedDocs.get(j).getPath())
                            && !TextUtils.isEmpty(userUploadedDocs.get(j).getIdentificationDocTypeId())
                            && userUploadedDocs.get(j).getIdentificationDocTypeId()
                            .equals(documentPojo.getProfileIdentificationTypeId())) {
                        // Marked required when a stored document has a path and this label's doc
                        // type id.
                        documentPojo.setIsRequired("true");
                    }
                }
            } else {
                MyLeadPreviewDocs docs = new MyLeadPreviewDocs();
                userUploadedDocs.add(docs);
            }
            documentPojos.add(documentPojo);
        }
        // Appended rather than assigned, so the field holds rows only from this call, which
        // onCreate makes once.
        this.documentPojos.addAll(documentPojos);

        // With no configured upload fields, the list is hidden and the no-documents layout is
        // shown instead.
        if (documentPojos.isEmpty()) {
            noDocsLinearLayout.setVisibility(View.VISIBLE);
            parentLayout.setVisibility(View.GONE);
        } else {
            noDocsLinearLayout.setVisibility(View.GONE);
            parentLayout.setVisibility(View.VISIBLE);
            DocumentsAdapter adapter = new DocumentsAdapter(context, documentPojos);
            listView.setAdapter(adapter);
        }
    }

    /**
     * Parses the cached document reply into userUploadedDocs. An empty cache or a literal "[]"
     * gives an empty list. A parse failure is printed, and the field keeps its earlier value,
     * which is null before the first successful read.
     */
    private void getListOfDocumentsFromPrefs() {
        try {
            SharedPreferences documentPrefs = getSharedPreferences(
                    "ListOfDocuments", MODE_PRIVATE);

            Gson gson = new Gson();
            String documentsJson = documentPrefs.getString("listOfDocuments", "");
            // This read of leadid replaces the value onCreate took from the lead summary prefs.
            leadId = documentPrefs.getString("leadid", "");

            if (documentsJson != null && !documentsJson.equalsIgnoreCase("") && !documentsJson.equalsIgnoreCase("[]")) {
                // The cached reply is a PreviewDocMain; each stored file of a profile becomes one entry.
                userUploadedDocs = gson.fromJson(documentsJson, PreviewDocMain.class).toPreviewDocs();
            } else {
                userUploadedDocs = new ArrayList<>();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setActionsToControlBar() {
        // Returning true on ACTION_DOWN is what makes the view receive the matching ACTION_UP. The
        // logo dims while pressed and restores full opacity on release.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0f);
                        // The web page opens only when CommonHelper reports a connection;
                        // otherwise an alert asks for one.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent i = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://www.company.example/"));
                            PreviewDocumentActivity.this.startActivity(i);
                        } else {
                            CommonHelper
                                    .showCustomAlert(
                                            getApplicationContext(),
                                            getLayoutInflater(),
                                            TAG,
                                            "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }

        });

        // Upload starts only after the user confirms. The negative button does nothing, which
        // leaves the picked files attached and ready for another try.
        submitDocsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(PreviewDocumentActivity.this)
                        .setTitle("Confirmation")
                        .setMessage(
                                "Are you sure you want to submit the document(s) ?")
                        .setPositiveButton(android.R.string.yes,
                                new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        checkAndUploadFiles();
                                    }
                                }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setIcon(android.R.drawable.ic_dialog_alert).show();
            }
        });

        // LEVEL_INDICATOR picks the screen to start. 9 goes to PreviewAndUploadDocsActivity. 5, 6
        // and 4 go to MyLeads with page 1, 2 and 0. 8 goes to MyleadsSummaryActivity, and any
        // other value goes to Home. This activity is not finished here. uploadImageAndDocument
        // also triggers this handler through callOnClick to leave after an upload.
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent backPress = null;
                System.out.println(E2EHelper.LEVEL_INDICATOR + "***********8");
                switch (E2EHelper.LEVEL_INDICATOR) {
                    case 9:
                        // The key checked is the same text as DOC_CROP_FILE_PATH. The toast
                        // appears only when that extra exists and is non-empty.
                        if (bundle != null && bundle.containsKey("filePath") && bundle.getString("filePath") != null && !bundle.getString("filePath").equals("")) {
                            Toast.makeText(
                                    PreviewDocumentActivity.this.getLayoutInflater()
                                            .getContext(),
                                    "File is saved successfully",
                                    Toast.LENGTH_SHORT).show();
                        }
                        backPress = new Intent(PreviewDocumentActivity.this,
                                PreviewAndUploadDocsActivity.class);
                        PreviewDocumentActivity.this.startActivity(backPress);
                        break;
                    case 5:
                        if (bundle != null && bundle.containsKey("filePath") && bundle.getString("filePath") != null && !bundle.getString("filePath").equals("")) {
                            Toast.makeText(
                                    PreviewDocumentActivity.this.getLayoutInflater()
                                            .getContext(),
                                    "File is saved successfully",
                                    Toast.LENGTH_SHORT).show();
                        }
                        backPress = new Intent(PreviewDocumentActivity.this,
                                MyLeads.class);
                        backPress.putExtra("page", 1);
                        PreviewDocumentActivity.this.startActivity(backPress);
                        break;
                    case 6:
                        if (bundle != null && bundle.containsKey("filePath") && bundle.getString("filePath") != null && !bundle.getString("filePath").equals("")) {
                            Toast.makeText(
                                    PreviewDocumentActivity.this.getLayoutInflater()
                                            .getContext(),
                                    "File is saved successfully",
                                    Toast.LENGTH_SHORT).show();
                        }
                        backPress = new Intent(PreviewDocumentActivity.this,
                                MyLeads.class);
                        backPress.putExtra("page", 2);
                        PreviewDocumentActivity.this.startActivity(backPress);
                        break;
                    case 8:
                        if (bundle != null && bundle.containsKey("filePath") && bundle.getString("filePath") != null && !bundle.getString("filePath").equals("")) {
                            Toast.makeText(
                                    PreviewDocumentActivity.this.getLayoutInflater()
                                            .getContext(),
                                    "File is saved successfully",
                                    Toast.LENGTH_SHORT).show();
                        }
                        backPress = new Intent(PreviewDocumentActivity.this,
                                MyleadsSummaryActivity.class);
                        PreviewDocumentActivity.this.startActivity(backPress);
                        break;
                    case 4:
                        if (bundle != null && bundle.containsKey("filePath") && bundle.getString("filePath") != null && !bundle.getString("filePath").equals("")) {
                            Toast.makeText(
                                    PreviewDocumentActivity.this.getLayoutInflater()
                                            .getContext(),
                                    "File is saved successfully",
                                    Toast.LENGTH_SHORT).show();
                        }
                        backPress = new Intent(PreviewDocumentActivity.this,
                                MyLeads.class);
                        backPress.putExtra("page", 0);
                        PreviewDocumentActivity.this.startActivity(backPress);
                        break;
                    default:
                        backPress = new Intent(PreviewDocumentActivity.this,
                                Home.class);
                        PreviewDocumentActivity.this.startActivity(backPress);
                        break;
                }
            }
        });
        // Home also asks for confirmation, and only the positive answer navigates.
        homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                E2EHelper.printInfoLog("homeButton onClickListner",
                        Thread.currentThread().getStackTrace()[2]);
                // The picked document types are cleared only when the user confirms.
                new AlertDialog.Builder(PreviewDocumentActivity.this)
                        .setTitle("Confirmation")
                        .setMessage("Do you want to go to dashboard?")
                        .setPositiveButton(android.R.string.yes,
                                new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // Clearing the shared picked-type list means a later
                                        // getListOfDocument finds nothing to attach, so a later
                                        // submit has no files to send.
                                        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
                                        Intent homePage = new Intent(PreviewDocumentActivity.this,
                                                Home.class);
                                        PreviewDocumentActivity.this.startActivity(homePage);
                                    }

                                }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                    }

                }).setIcon(android.R.drawable.ic_dialog_alert).show();
            }
        });
        // A ToggleButton has already flipped its checked state when onClick runs. Turning it on
        // resets both coordinates to 0.0 and starts a location lookup. The selected marker appears
        // only when getGPSLocationObject finds non-zero coordinates. Turning it off zeroes them,
        // which stops postUploadDocs from sending a geolocation.
        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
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
        // Reset and next are drawn at half opacity. Their handlers only log or do nothing, so they
        // act as inactive controls on this screen.
        cancelButton.setAlpha((float) 0.5);
        cancelButton
                .setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.reset));
        cancelButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                E2EHelper.printInfoLog("CancelButton onclickListner",
                        Thread.currentThread().getStackTrace()[2]);

            }
        });
        forwardButton.setAlpha((float) 0.5);
        forwardButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            }
        });
        // Logout is delegated entirely to CommonHelper with this activity as the context.
        logOut.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                CommonHelper.logout(PreviewDocumentActivity.this);
            }
        });
        E2EHelper.printInfoLog(
                "Upload Documents Activity SetActionsToControlBar Method :End",
                Thread.currentThread().getStackTrace()[2]);
    }

    private void getAllUiElements() {
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        backButton = (Button) findViewById(R.id.backbutton);
        homeButton = (Button) findViewById(R.id.homebutton);
        // The toggle's view id says logout, but this screen uses it as the geotagging toggle. It
        // starts with the unselected location marker.
        saveButton = (ToggleButton) findViewById(R.id.geotagginglogoutbutton);

        saveButton.setBackgroundResource(R.drawable.location_unselected);
        forwardButton = (Button) findViewById(R.id.nextbtn);
        cancelButton = (Button) findViewById(R.id.resetbtn);
        parentLayout = (LinearLayout) findViewById(R.id.parentLayoutDocumentButton);
        listView = (ListView) findViewById(R.id.listView1);
        viewDocTv = (TextView) findViewById(R.id.viewdoctv);
        viewHeadDocTv = (TextView) findViewById(R.id.textView1);
        viewDocTv.setText("View Documents");
        viewHeadDocTv.setText("MY LEADS");
        submitDocsBtn = (Button) findViewById(R.id.submitDocs);
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        noDocsLinearLayout = (LinearLayout) findViewById(R.id.noDocsLayout);

        // The header text depends on the level indicator: 7 and 9 both show the upload title, and
        // 9 also resets the sub-title.
        if (E2EHelper.LEVEL_INDICATOR == 7) {
            viewHeadDocTv.setText("Upload Documents");
        }
        if (E2EHelper.LEVEL_INDICATOR == 9) {
            viewDocTv.setText("View Documents");
            viewHeadDocTv.setText("Upload Documents");
        }

        saveButton.setAlpha((float) 0.5);
        cancelButton.setAlpha((float) 0.5);
        forwardButton.setAlpha((float) 0.5);
        // This view id comes from the crop module's R class, so the layout must contain a view
        // with that id.
        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        back.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // The back image uses the system back path, which finishes this screen, unlike the
                // back button's level-based navigation.
                onBackPressed();


            }
        });

    }

    /**
     * Handles image downloads started by openCommonUploadActivity. Status 0 means no connection,
     * and 200 or 201 with a bitmap opens the preview popup. A null bitmap is only logged. Other
     * codes alert with the status code placed directly before the text, so a 500 reads "500Failed
     * to fetch id proof document from server.".
     */
    @Override
    public void onFileRequestCompleted(String tag, Bitmap bitmap, int statusCode) {
        System.out.println("Hello");

        Log.e("*****", "****************************Bit Map status code..*****************");
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(),
                    getLayoutInflater(), TAG, statusCode
                            + "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            if (bitmap != null) {

                Log.e("*****",
                        "****************************Not Empty bitmap*****************");
                previewDocumentDialog(bitmap);
            } else {

                Log.e("*****",
                        "****************************Empty bitmap*****************");
            }
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(),
                    getLayoutInflater(), TAG, statusCode
                            + "Failed to fetch id proof document from server.");
        }
    }

    /**
     * SuppressLint covers setBackground, which needs a newer API level than the app's minimum.
     */
    @SuppressLint("NewApi")
    private void previewDocumentDialog(Bitmap bitmap) {

        final Dialog dialog = new Dialog(this);
        // The transparent window background lets the popup layout's own shape show without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // requestWindowFeature must come before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the popup do not close it. The close button dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.documentviewpopup);
        Button closeButton = (Button) dialog.findViewById(R.id.closebutton);
        ImageView documentImageView = (ImageView) dialog
                .findViewById(R.id.documentImageView);
        documentImageView.setBackground(new BitmapDrawable(getResources(),
                bitmap));
        dialog.show();
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Handles file downloads, choosing a viewer by the Uri's ending. Example: "a.3gp" opens the
     * audio screen and "a.mp4" opens the video screen. Any other file is offered to viewers as
     * application/pdf. A null file is ignored.
     */
    @Override
    public void onFileRequestCompleted(String tag, File file, int statusCode) {
        if (file != null) {

            Uri path = Uri.fromFile(file);
            String url = path.toString();
            if (url.endsWith("3gp")) {
                Intent record = new Intent(
                        getApplicationContext(),
                        com.solvavel.e2e.activity.AudioRecordActivity.class);
                // A new local bundle, separate from the field. It carries "fromFile", the file Uri
                // string and this activity's class name to the recording screen.
                Bundle bundle = new Bundle();
                bundle.putString("fromFile", "yes");
                bundle.putString("file", url);
                bundle.putString("targetActivity",
                        "com.solvavel.e2e.activity.PreviewDocumentActivity");
                record.putExtras(bundle);
                startActivity(record);
            } else if (url.endsWith(".mp4")) {
                Intent record = new Intent(
                        getApplicationContext(),
                        com.solvavel.e2e.activity.VideoRecordingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("fromFile", "yes");
                bundle.putString("file", url);
                bundle.putString("targetActivity",
                        "com.solvavel.e2e.activity.PreviewDocumentActivity");
                record.putExtras(bundle);
                startActivity(record);

            } else {
                Intent objIntent = new Intent(Intent.ACTION_VIEW);
                objIntent.setDataAndType(path, "application/pdf");
                // When no app handles the pdf intent, startActivity throws. The catch shows a "No
                // pdf viewer" toast instead of crashing.
                try {
                    startActivity(objIntent);
                } catch (Exception e) {
                    Toast.makeText(this
                                    .getLayoutInflater().getContext(),
                            "No pdf viewer", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * A 401 logs out no matter what the tag is. Other replies are routed by tag, and the first
     * matching check wins. Two checks use contains, so a tag that contains one of those constants
     * is handled there even if a later check would also match.
     */
    @Override
    public void onTaskCompleted(String tag, String response, int statusCode) {
        if (statusCode == 401) {

            HomeFragment.logout401error(this);
        } else {
            if (tag.contains(E2EConstants.GET_PREVIEW_DOC)) {
                if (statusCode == 0) {

                    CommonHelper.showCustomAlert(getApplicationContext(),
                            getLayoutInflater(), TAG, statusCode
                                    + "Couldn't establish internet connection.");
                } else if (statusCode == 200 || statusCode == 201) {
                    // A successful preview-doc reply is cached in the same prefs key
                    // getListOfDocumentsFromPrefs reads. Re-reading refreshes userUploadedDocs
                    // only; the rows already shown are not rebuilt.
                    SharedPreferences documentPrefs = getSharedPreferences(
                            "ListOfDocuments", MODE_PRIVATE);
                    SharedPreferences.Editor editor = documentPrefs.edit();
                    editor.putString("listOfDocuments", response);
                    editor.commit();
                    getListOfDocumentsFromPrefs();
                }
            }

            else if (tag.equals(E2EConstants.UPLOAD_DOCUMENT)) {
                // Every reply to a single file upload goes here. That method drives the row-by-row
                // upload chain.
                uploadImageAndDocument(response, statusCode);
            } else if (tag.contains(E2EConstants.UPLOADDOCS)) {
                if (statusCode == 0) {
                    CommonHelper.showCustomAlert(getApplicationContext(),
                            getLayoutInflater(), TAG, statusCode
                                    + "Couldn't establish internet connection.");
                } else if (statusCode == 200 || statusCode == 201) {
                    // Successful bulk upload: local copies are deleted and the shared lead
                    // document list is cleared before the toast.
                    clearDocuments();

                    Toast.makeText(context, "Documents uploaded Successfully...", Toast.LENGTH_LONG).show();
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(),
                            getLayoutInflater(), TAG, statusCode
                                    + " Unknown Error. Contact Administrator. ");
                }
            } else if (tag.equalsIgnoreCase(E2EConstants.POST_UPLOAD_DOC)) {
                postUploadDocs(tag, response, statusCode);
            } else if (tag.equalsIgnoreCase(EcollectConstants.POSTGEOLOCATION)) {

                postGeoLocation(tag, response, statusCode);
            }
        }

    }

    /**
     * Handles the reply to the final ProfileIdentificationCreate post. On 200 or 201, local files
     * are cleared, and a geolocation is posted only when the toggle produced non-zero coordinates.
     * 404 and other codes show fixed alerts and reset jsonObject.
     */
    private void postUploadDocs(String tag, String response, int statusCode) {
        if (statusCode == 0) {
            jsonObject = new JSONObject();

            CommonHelper.showCustomAlert(getApplicationContext(),
                    getLayoutInflater(), TAG, statusCode
                            + "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {

            clearDocuments();
            if (latitude != 0.0 && longitude != 0.0) {
                callGEOLOcation();
            }
        } else if (statusCode == 400) {
            try {
                // A 400 reply is turned into one alert from its modelState, taking the first
                // message of each key in key order. Example: {"message":"x","modelState":{"b":["B
                // bad"],"a":["A bad","z"]}} gives the header line followed by "* A bad" and "* B
                // bad". A key whose value is not an array is skipped. A missing message or
                // modelState ends parsing early, leaving only the header.
                TreeMap<String, String> sorted_map = new TreeMap<String, String>();
                try {
                    JSONObject responseObj = new JSONObject(response);
                    String message = responseObj.getString("message");
                    JSONObject modelState = responseObj
                            .getJSONObject("modelState");
                    Iterator<?> keys = modelState.keys();

                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        try {

                            JSONArray errorMsgArray = modelState
                                    .getJSONArray(key);
                            sorted_map.put(key, errorMsgArray.get(0).toString());
                        } catch (JSONException e) {
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String errMsg = "One/more mandatory fields has an error\n";
                for (String key : sorted_map.keySet()) {
                    errMsg = errMsg + "\n" + "* "
                            + sorted_map.get(key);
                }

                int size = 2;
                for (int i = 0; i < size; i++) {
                    CommonHelper.showCustomAlert(getApplicationContext(),
                            getLayoutInflater(), TAG, errMsg + "");
                }

            } catch (Exception e) {

            }
        } else if (statusCode == 404) {
            jsonObject = new JSONObject();

            try {

                CommonHelper
                        .showCustomAlert(
                                getApplicationContext(),
                                getLayoutInflater(),
                                TAG,
                                "\n"
                                        + statusCode
                                        + "File/URL not found. Contact Administrator. ");
            } catch (Exception e) {
                Log.e(TAG, "Error while convert JSON to Object", e);
            }

        } else {
            jsonObject = new JSONObject();
            CommonHelper
                    .showCustomAlert(getApplicationContext(),
                            getLayoutInflater(), TAG, statusCode
                                    + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Handles the geolocation post. Its success is what shows the "uploaded" toast on the located
     * path. A 400 shows the raw response text.
     */
    private void postGeoLocation(String tag, String response, int statusCode) {
        if (statusCode == 0) {
            jsonObject = new JSONObject();

            CommonHelper.showCustomAlert(getApplicationContext(),
                    getLayoutInflater(), TAG, statusCode
                            + "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            Toast.makeText(context, "Documents uploaded Successfully...", Toast.LENGTH_LONG).show();
        } else if (statusCode == 400) {
            CommonHelper.showCustomAlert(getApplicationContext(),
                    getLayoutInflater(), TAG, response + "");
        } else if (statusCode == 404) {
            jsonObject = new JSONObject();

            try {

                CommonHelper
                        .showCustomAlert(
                                getApplicationContext(),
                                getLayoutInflater(),
                                TAG,
                                "\n"
                                        + statusCode
                                        + "File/URL not found. Contact Administrator. ");
            } catch (Exception e) {
                Log.e(TAG, "Error while convert JSON to Object", e);
            }

        } else {
            jsonObject = new JSONObject();
            CommonHelper
                    .showCustomAlert(getApplicationContext(),
                            getLayoutInflater(), TAG, statusCode
                                    + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Starts the upload chain. listDoc is reset first, because each upload reply appends its
     * server record to it. Files are then attached to rows, rows without files are dropped, and
     * only the first row's files are posted. The remaining rows are posted one by one from
     * uploadImageAndDocument. With no rows, pending audio recordings are posted instead; with
     * neither, a toast explains.
     */
    private void checkAndUploadFiles() {

        listDoc = new ArrayList<>();
        getListOfDocument();
        deleteNullObjects();
        if (documentPojos != null && documentPojos.size() > 0) {
            for (DocumentPojo documentPojo : documentPojos) {
                ServerAPIWrapper.postPayerDocuments(context,
                        documentPojo.getFile(), null);
                break;
            }
        } else if (AudioRecordActivity.recordFile != null && AudioRecordActivity.recordFile.size() > 0) {
            ServerAPIWrapper.postPayerDocuments(context, AudioRecordActivity.recordFile, null);
        } else if (AudioRecordActivity.recordFile != null && AudioRecordActivity.recordFile.size() > 0) {
            ServerAPIWrapper.postPayerDocuments(context, AudioRecordActivity.recordFile,
                    null);
        } else {
            Toast.makeText(context, E2EConstants.NO_DOCS_AVAILABLE, Toast.LENGTH_LONG)
                    .show();

        }
    }

    private void checkAndUploadRecordFile() {

        listDoc = new ArrayList<>();
        getListOfDocument();
        deleteNullObjects();
        if (documentPojos != null && documentPojos.size() > 0) {
            for (DocumentPojo documentPojo : documentPojos) {
                ServerAPIWrapper.postPayerDocuments(context,
                        documentPojo.getFile(), null);
                break;
            }
        } else {
            Toast.makeText(context, E2EConstants.NO_DOCS_AVAILABLE, Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * The explicit iterator is what allows removal during traversal. Removing inside a for-each
     * loop would throw ConcurrentModificationException. Dropped rows are not restored for the rest
     * of this instance.
     */
    private void deleteNullObjects() {
        for (Iterator<DocumentPojo> iterator = documentPojos.iterator(); iterator
                .hasNext(); ) {
            DocumentPojo documentPojo = iterator.next();
            if (documentPojo.getFile() == null) {
                iterator.remove();
            }
        }
    }

    protected void callToServerForOtp() {

    }

    /**
     * Sends the current static coordinates. Its reply comes back to onTaskCompleted under the
     * geolocation tag.
     */
    protected void callGEOLOcation() {

        ServerAPIWrapper.sendGeoLocationToServer(this, createGeoLocationJson(),
                null);
    }

    /**
     * accumulate on keys not yet present stores the plain value. The result is a flat object such
     * as {"latitude":12.5,"longitude":77.6,"locationName":"","createdBy":"","createdDate":""},
     * with the three text fields left empty.
     */
    private String createGeoLocationJson() {
        JSONObject json = new JSONObject();
        try {
            json.accumulate("latitude", latitude);
            json.accumulate("longitude", longitude);
            json.accumulate("locationName", "");
            json.accumulate("createdBy", "");
            json.accumulate("createdDate", "");
        } catch (JSONException e) {
            Log.e(TAG, "Error in createJsonObject");
            e.printStackTrace();
        }

        return json.toString();

    }

    /**
     * Matches a DocumentsType identification id against the pojo's type name, not its type id.
     * Every non-blank path of the matching type is collected into the pojo's file list. For
     * example, paths "a.jpg", "", "b.jpg" leave [a.jpg, b.jpg]. An exception from
     * any entry, such as a null path, ends the whole scan, and later pojos keep no file.
     */
    public void getListOfDocument() {
        try {
            if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
                for (DocumentsType documentsType : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {

                    for (com.solvavel.e2e.pojo.DocumentPojo documentPojo : documentPojos) {

                        System.out.println(documentsType.getIdentificationId()
                                + " "
                                + documentPojo.getProfileIdentificationTypeName()
                                .replace(" ", ""));

                        // A match compares against the row's type name, not its type id. Each
                        // matching DocumentsType builds a fresh list, so if two types match one
                        // row, the later one's files replace the earlier ones.
                        if (documentsType.getIdentificationId().equals(
                                documentPojo
                                        .getProfileIdentificationTypeName())) {
                            List<com.solvavel.e2e.uploadDoc.DocumentPojo> listOfFiles = documentsType
                                    .getListOfFiles();
                            List<File> fileList = new ArrayList<>();
                            for (com.solvavel.e2e.uploadDoc.DocumentPojo fileDoc : listOfFiles) {
                                if (!fileDoc.getFilePath().trim().isEmpty()) {
                                    File file = new File(fileDoc.getFilePath());
                                    fileList.add(file);
                                    // The same list object is set after each add, so the row ends
                                    // up holding every non-blank path of the matching type.
                                    documentPojo.setFile(fileList);
                                    System.out.println(documentPojo);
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
     * Turns one upload reply into a ProfileIdentifications record, appended to the field listDoc.
     * Both id fields get the same value, and the deferred, waived and delete flags are all
     * "false". When no rows remain but audio recordings are pending, it also posts those
     * recordings.
     */
    public void setDataForUploadDoucment(String fileName, String path,
                                         String indetificationTypeId, int index) {
        List<ProfileIdentifications> listDoc = new ArrayList<ProfileIdentifications>();
        ProfileIdentifications profileIdentifications = new ProfileIdentifications();
        profileIdentifications.setDeferredTillDate("");
        profileIdentifications.setIsDeferred("false");
        profileIdentifications.setIsWavedOff("false");
        profileIdentifications.setIdentificationDocTypeId(indetificationTypeId);
        profileIdentifications.setIdentificationTypeId(indetificationTypeId);
        profileIdentifications.setFileName(fileName);
        profileIdentifications.setPath(path);
        profileIdentifications.setIsDelete("false");

        this.listDoc.add(profileIdentifications);

        if (documentPojos != null
                && documentPojos.isEmpty()
                && (AudioRecordActivity.recordFile != null && AudioRecordActivity.recordFile
                .size() > 0)) {
            ServerAPIWrapper.postPayerDocuments(context,
                    AudioRecordActivity.recordFile, null);
        }
    }

    /**
     * Advances the upload chain on each reply. Example with rows [A, B]: submit posts A. The first
     * reply removes A, records its fileName and path, and posts B. The second reply removes B and
     * records it. With no rows left and no pending audio, it posts one ProfileIdentificationCreate
     * holding both records, marked "completed" and stamped with leadId, then navigates back.
     */
    @SuppressLint("NewApi")
    private void uploadImageAndDocument(String response, int statusCode) {

        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(),
                    getLayoutInflater(), TAG, statusCode
                            + "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            if (documentPojos != null && documentPojos.size() > 0) {
                // The head must be read before the remove, because its type id is what gets
                // attached to the server's fileName and path.
                DocumentPojo documentPojo = documentPojos.get(0);

                ContractPaymentDoc doc = null;
                try {
                    // If the reply is not JSON, doc stays null. The head is still removed below,
                    // but no record is added and no next row is posted.
                    JSONObject jsonObj = new JSONObject(response);
                    doc = new ContractPaymentDoc();
                    doc.setFileName(jsonObj.getString("fileName"));
                    doc.setPath(jsonObj.getString("path"));
                } catch (Exception e) {
                    Log.e(TAG,
                            "Error while converting json contract doc object to java object");
                }
                try {
                    documentPojos.remove(0);

                    if (doc != null) {
                        setDataForUploadDoucment(doc.getFileName(),
                                doc.getPath(),
                                documentPojo.getProfileIdentificationTypeId(), 1);

                        // The loop breaks after its first pass, so it posts only the new head's
                        // files, or nothing when no rows remain.
                        for (com.solvavel.e2e.pojo.DocumentPojo obj : documentPojos) {
                            ServerAPIWrapper.postPayerDocuments(context,
                                    obj.getFile(), null);
                            break;
                        }
                        // When the audio list exists, finishing here also needs it to be empty.
                        // Otherwise setDataForUploadDoucment has just posted the recordings, and
                        // finishing is left to the branch that runs once no rows remain.
                        if (AudioRecordActivity.recordFile != null) {
                            if (documentPojos != null
                                    && documentPojos.isEmpty()
                                    && AudioRecordActivity.recordFile.isEmpty()
                                    && (listDoc != null && listDoc.size() > 0)) {

                                try {
                                    for (ProfileIdentifications profileIdentifications : listDoc) {
                                        profileIdentifications
                                                .setTflexId(leadId);
                                    }
                                    ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
                                    profileIdentificationCreate
                                            .setProfileIdentifications(listDoc);
                                    profileIdentificationCreate
                                            .setLeadId(leadId);
                                    profileIdentificationCreate
                                            .setDocumentStatus("completed");
                                    Gson gson = new Gson();
                                    String json = gson
                                            .toJson(profileIdentificationCreate);
                                    // The final post carries every record collected since submit.
                                    // Its reply reaches postUploadDocs, which clears local files
                                    // and may send the geolocation.
                                    ServerAPIWrapper.postUploadDocs(this, json,
                                            null);
                                    convertToJsonForUploadDocument();
                                    // Reuses the back button's handler, so the screen opened after
                                    // upload follows the same level-indicator mapping.
                                    backButton.callOnClick();
                                } catch (Exception e) {
                                    Log.e(TAG, "error while creating json", e);
                                }
                            }
                        } else {
                            if (documentPojos != null
                                    && documentPojos.isEmpty()
                                    && (listDoc != null && listDoc.size() > 0)) {

                                try {
                                    for (ProfileIdentifications profileIdentifications : listDoc) {
                                        profileIdentifications
                                                .setTflexId(leadId);
                                    }
                                    ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
                                    profileIdentificationCreate
                                            .setProfileIdentifications(listDoc);
                                    profileIdentificationCreate
                                            .setLeadId(leadId);
                                    profileIdentificationCreate
                                            .setDocumentStatus("completed");
                                    Gson gson = new Gson();
                                    String json = gson
                                            .toJson(profileIdentificationCreate);
                                    ServerAPIWrapper.postUploadDocs(this, json,
                                            null);
                                    convertToJsonForUploadDocument();
                                    backButton.callOnClick();
                                } catch (Exception e) {
                                    Log.e(TAG, "error while creating json", e);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "error while creating json object for id doc", e);
                }
            } else {
                // Reached when a reply arrives with no rows left. Pending recordings are handled
                // one per reply: the head is removed and recorded under the type id
                // "VoiceRecording". openCommonUploadActivity later checks that same id to fetch
                // such files as audio.
                if (documentPojos != null && documentPojos.isEmpty()
                        && (AudioRecordActivity.recordFile != null && AudioRecordActivity.recordFile
                        .size() > 0)) {
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        ContractPaymentDoc doc = new ContractPaymentDoc();
                        doc.setFileName(jsonObj.getString("fileName"));
                        doc.setPath(jsonObj.getString("path"));

                        ServerAPIWrapper.postPayerDocuments(context,
                                AudioRecordActivity.recordFile, null);
                        if (AudioRecordActivity.recordFile != null
                                && AudioRecordActivity.recordFile.size() > 0) {
                            AudioRecordActivity.recordFile.remove(0);
                            setDataForUploadDoucment(doc.getFileName(),
                                    doc.getPath(), "VoiceRecording", 1);

                            if ((documentPojos.isEmpty() || AudioRecordActivity.recordFile
                                    .isEmpty()) && (listDoc != null && listDoc.size() > 0)) {

                                try {
                                    for (ProfileIdentifications profileIdentifications : listDoc) {
                                        profileIdentifications.setTflexId(leadId);
                                    }
                                    ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
                                    profileIdentificationCreate
                                            .setProfileIdentifications(listDoc);
                                    profileIdentificationCreate.setLeadId(leadId);
                                    profileIdentificationCreate
                                            .setDocumentStatus("completed");
                                    Gson gson = new Gson();
                                    String json = gson
                                            .toJson(profileIdentificationCreate);
                                    ServerAPIWrapper
                                            .postUploadDocs(this, json, null);
                                    convertToJsonForUploadDocument();

                                } catch (Exception e) {
                                    Log.e(TAG, "error while creating json", e);
                                }
                            }


                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
                // Runs for every success reply that finds no rows, whether or not a recording was
                // processed, and leaves through the back button mapping.
                backButton.callOnClick();
            }

        } else if (statusCode == 400) {
            // A 400 here shows the status and the server's raw reply text, not a parsed modelState
            // message.
            CommonHelper.showCustomAlert(context,
                    getLayoutInflater(), TAG, statusCode + " " + response);
        } else {
            CommonHelper
                    .showCustomAlert(getApplicationContext(),
                            getLayoutInflater(), TAG, statusCode
                                    + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Resets the upload screen's document buttons, deletes each local file listed in the shared
     * lead document list, then clears that list. Any exception, such as a null path, ends the loop
     * before the clear, so the list keeps its entries.
     */
    private void clearDocuments() {
        try {
            CommonUploadDocActivity.makeFalseAllDocBtn();
            List<UploadDocumentPojo> LIST_OF_LEAD_DOCUMENTS = E2EHelper.LIST_OF_LEAD_DOCUMENTS;
            for (int i = 0; i < LIST_OF_LEAD_DOCUMENTS.size(); i++) {
                List<IdentificationDocType> identificationDocTypes = LIST_OF_LEAD_DOCUMENTS
                        .get(i).getIdentificationDocTypes();
                for (IdentificationDocType identificationDocType : identificationDocTypes) {
                    new File(identificationDocType.getFilePath()).delete();
                }
            }
            E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Rebuilds the jsonArray field from listDoc. Each entry has an empty "Id" and the record's two
     * id fields. A record that fails to serialise is logged and left out.
     */
    private void convertToJsonForUploadDocument() {
        ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
        profileIdentificationCreate.setProfileIdentifications(listDoc);
        jsonArray = new JSONArray();
        for (ProfileIdentifications profileIdentifications : listDoc) {
            JSONObject json = new JSONObject();
            try {
                json.put("Id", "");
                json.put("IdentificationDocTypeId",
                        profileIdentifications.getIdentificationDocTypeId());
                json.put("IdentificationTypeId",
                        profileIdentifications.getIdentificationTypeId());
                jsonArray.put(json);
            } catch (JSONException e) {
                Log.e("", "error while creating json object for upload doc", e);
            }
        }
    }

    /**
     * Restores leadPojo from the cached lead summary JSON and sets its lead id from the same
     * prefs. If the stored text is missing or not valid, the exception is logged and leadPojo may
     * stay null.
     */
    private void getDataFromSharedPref() {
        SharedPreferences leadSummaryPrefs;
        Gson gson;
        try {
            gson = new Gson();
            leadSummaryPrefs = getSharedPreferences("myleadsummary", MODE_PRIVATE);
            leadPojo = gson.fromJson(leadSummaryPrefs.getString("myleadsummarydata", ""),
                    MyLeadSummary.class);
            leadPojo.setLeadId(leadSummaryPrefs.getString("leadid", ""));

        } catch (Exception e) {
            Log.e(TAG, "Error while convert JSON to Object", e);
        }
    }

    private String title = "";

    /**
     * Opens a row: if a stored file matches it, that file is fetched for viewing; otherwise the
     * user picks how to capture one. A stored entry matches when its type id equals the row's type
     * id, ignoring case, or when file name and row type id contain one another in lower case. For
     * example, type id "IdProof" matches file "lead_idproof_1.jpg". The first match ends the scan.
     * An entry that throws, such as one with a null file name, is logged and the scan moves on.
     */
    public void openCommonUploadActivity(final DocumentPojo documentPojo,
                                         String title) {
        new MyLeadPreviewDocs();
        this.title = title;
        if (documentPojo != null) {
            boolean isExistFile = false;
            for (MyLeadPreviewDocs previewDocs : userUploadedDocs) {
                try {
                    if (previewDocs.getIdentificationTypeId() != null && (previewDocs.getIdentificationTypeId()
                            .equalsIgnoreCase(documentPojo
                                    .getProfileIdentificationTypeId()) || previewDocs.getFileName()
                            .toLowerCase().contains(documentPojo.getProfileIdentificationTypeId().toLowerCase()) ||
                            documentPojo.getProfileIdentificationTypeId().toLowerCase().contains(previewDocs.getFileName().toLowerCase()))) {
                        isExistFile = true;
                        // The download kind follows the stored entry: a .pdf path is fetched as
                        // pdf; the "VoiceRecording" doc type or a .3gp/.mp4 path as audio;
                        // anything else as an image. Replies arrive in the matching
                        // onFileRequestCompleted overload.
                        if (previewDocs.getPath().endsWith(".pdf")) {
                            ServerAPIWrapper.getPDF(PreviewDocumentActivity.this,
                                    previewDocs.getFileName(), "");
                        } else if (previewDocs.getIdentificationDocTypeId()
                                .equalsIgnoreCase("VoiceRecording")
                                || previewDocs.getPath().endsWith(".3gp")
                                || previewDocs.getPath().endsWith(".mp4")) {
                            ServerAPIWrapper
                                    .getAudioFile(PreviewDocumentActivity.this,
                                            previewDocs.getFileName(), "");
                        } else {
                            ServerAPIWrapper.getImage(PreviewDocumentActivity.this,
                                    previewDocs.getFileName(), "");
                        }
                        break;
                    }
                } catch (Exception e) {
                    Log.e("openCommonUploadActivity", "", e);
                }
            }
            if (!isExistFile) {

                // No stored match, so a single-choice dialog offers the document_options entries
                // with nothing preselected. The chosen index and the row's name pick the capture
                // screen below.
                AppUtils.getSingleChoiceDialog(PreviewDocumentActivity.this, "Upload File", getResources().getStringArray(R.array.document_options),
                        -1, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int option) {
                                // The row's name is checked before the option. A row named "Voice
                                // Record" in any case opens the audio screen even if option 0 was
                                // picked. Its proofType extra loses its spaces and becomes
                                // "VoiceRecord".
                                if (documentPojo.getProfileIdentificationTypeName()
                                        .equalsIgnoreCase("voice record") || option == 1) {
                                    Intent intent = new Intent(
                                            PreviewDocumentActivity.this,
                                            com.solvavel.e2e.activity.AudioRecordActivity.class);
                                    intent.putExtra(
                                            "proofType",
                                            documentPojo
                                                    .getProfileIdentificationTypeName()
                                                    .replace(" ", ""));
                                    intent.putExtra("targetActivity",
                                            "com.solvavel.e2e.activity.PreviewDocumentActivity");
                                    intent.putExtra(
                                            CommonUploadDocActivity.DOCUMENT_TITLE_KEY,
                                            documentPojo
                                                    .getProfileIdentificationTypeId());
                                    context.startActivity(intent);
                                } else if (option == 2 ||
                                        documentPojo.getProfileIdentificationTypeName().contains("Video") ||
                                        documentPojo.getProfileIdentificationTypeName().contains("Recording")) {
                                    Intent intent = new Intent(
                                            getApplicationContext(),
                                            com.solvavel.e2e.activity.VideoRecordingActivity.class);
                                    intent.putExtra("targetActivity",
                                            "com.solvavel.e2e.activity.PreviewDocumentActivity");
                                    intent.putExtra("proofType", documentPojo.getProfileIdentificationTypeName().replace(" ", ""));
                                    intent.putExtra(
                                            CommonUploadDocActivity.DOCUMENT_TITLE_KEY,
                                            documentPojo
                                                    .getProfileIdentificationTypeId());
                                    startActivity(intent);

                                } else {
                                    if (option == 0) {
                                        Intent intent = new Intent(
                                                getApplicationContext(),
                                                CommonUploadDocActivity.class);
                                        intent.putExtra("targetActivity",
                                                "com.solvavel.e2e.activity.PreviewDocumentActivity");
                                        intent.putExtra(
                                                "proofType",
                                                documentPojo
                                                        .getProfileIdentificationTypeName()
                                                        .replace(" ", ""));
                                        // The upload screen receives the type name under the title
                                        // key, while the audio and video screens receive the type
                                        // id.
                                        intent.putExtra(
                                                CommonUploadDocActivity.DOCUMENT_TITLE_KEY,
                                                documentPojo
                                                        .getProfileIdentificationTypeName());
                                        startActivity(intent);
                                    }
                                }

                            }
                        }).show();
            }
        }
    }

    /**
     * Request code linking the location-settings resolution dialog to the REQUEST_CHECK_SETTINGS
     * case in onActivityResult.
     */
    final int REQUEST_CHECK_SETTINGS = 101;

    private void callUpdateLeadStatusApi() {

        if (leadPojo == null) {
        }
    }

    private void uploadLeadStatusResponse(String tag, String response,
                                          int statusCode) {
        if (statusCode == 0) {
            jsonObject = new JSONObject();

            CommonHelper.showCustomAlert(getApplicationContext(),
                    getLayoutInflater(), TAG, statusCode
                            + "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
        } else if (statusCode == 400) {
            try {
                TreeMap<String, String> sorted_map = new TreeMap<String, String>();
                try {
                    JSONObject responseObj = new JSONObject(response);
                    String message = responseObj.getString("message");
                    JSONObject modelState = responseObj
                            .getJSONObject("modelState");
                    Iterator<?> keys = modelState.keys();

                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        try {

                            JSONArray errorMsgArray = modelState
                                    .getJSONArray(key);
                            sorted_map.put(key, errorMsgArray.get(0).toString());
                        } catch (JSONException e) {
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String errMsg = "One/more mandatory fields has an error\n";
                for (String key : sorted_map.keySet()) {
                    errMsg = errMsg + "\n" + "* "
                            + sorted_map.get(key);
                }

                int size = 2;
                for (int i = 0; i < size; i++) {
                    CommonHelper.showCustomAlert(getApplicationContext(),
                            getLayoutInflater(), TAG, errMsg + "");
                }

            } catch (Exception e) {

            }
        } else if (statusCode == 404) {
            jsonObject = new JSONObject();

            try {

                CommonHelper
                        .showCustomAlert(
                                getApplicationContext(),
                                getLayoutInflater(),
                                TAG,
                                "\n"
                                        + statusCode
                                        + "File/URL not found. Contact Administrator. ");
            } catch (Exception e) {
                Log.e(TAG, "Error while convert JSON to Object", e);
            }

        } else {
            jsonObject = new JSONObject();
            CommonHelper
                    .showCustomAlert(getApplicationContext(),
                            getLayoutInflater(), TAG, statusCode
                                    + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Asks the location settings API whether the shared GPS service's request can be met.
     * Resolution required shows the system dialog, whose answer comes back to onActivityResult
     * with REQUEST_CHECK_SETTINGS. Success starts updates and reads a location. An unavailable
     * change is only logged.
     */
    private void checkLocationSettings() {

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(HomeFragment.mGpsService
                        .getLocationRequest());
        PendingResult<LocationSettingsResult> results = LocationServices.SettingsApi
                .checkLocationSettings(
                        HomeFragment.mGpsService.getGoogleClient(),
                        builder.build());

        results.setResultCallback(new ResultCallback<LocationSettingsResult>() {

            @Override
            public void onResult(LocationSettingsResult result) {
                Status status = result.getStatus();

                switch (status.getStatusCode()) {

                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        Log.i(TAG,
                                "Location Settings NOT Ok...requesting user intervention");
                        try {
                            status
                                    .startResolutionForResult(
                                            PreviewDocumentActivity.this,
                                            REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            Log.e(TAG,
                                    "Could not send intent for settings");
                            e.printStackTrace();
                        }
                        break;

                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.i(TAG, "Oops Sorry");
                        break;

                    case LocationSettingsStatusCodes.SUCCESS:
                        Log.i(TAG,
                                "Location Settings Ok...requesting Location updates");
                        HomeFragment.mGpsService.requestLocationUpdates();
                        getGPSLocationObject();
                        break;
                }

            }

        });

    }

    /**
     * A provider check that throws is treated as GPS disabled, which leads to the settings check
     * instead of a direct read.
     */
    private void checkGPSLocation() {
        LocationManager service = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = false;
        try {
            enabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
        }
        if (!enabled) {
            checkLocationSettings();
        } else {
            getGPSLocationObject();
        }

    }

    /**
     * Tries the service's current location, then its last known location, then a new settings
     * check. The marker switches to selected only when both coordinates are non-zero. For example,
     * latitude 12.97 with longitude 0.0 keeps the unselected marker, and postUploadDocs will not
     * send a geolocation.
     */
    private void getGPSLocationObject() {
        Location location = HomeFragment.mGpsService.getLocation();

        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            Log.d(TAG, "latitude=" + latitude + " longitude="
                    + longitude);
            if (latitude != 0.0 && longitude != 0.0) {
                saveButton
                        .setBackgroundResource(R.drawable.location_selected);

            }
        } else {
            Location lastLocation = HomeFragment.mGpsService
                    .getLastKnownLocation();
            if (lastLocation != null) {
                latitude = lastLocation.getLatitude();
                longitude = lastLocation.getLongitude();
                Log.d(TAG, "last_latitude=" + latitude
                        + "last_longitude=" + longitude);
                if (latitude != 0.0 && longitude != 0.0) {
                    saveButton
                            .setBackgroundResource(R.drawable.location_selected);

                }
            } else {

                Log.e(TAG, "GPS Last Known Location is also NULL");
                checkLocationSettings();
            }
        }
    }

    /**
     * Only the settings-resolution request code is handled. Approval starts updates, reads a
     * location and sets the shared GPS flag. Cancel or any other result clears that flag.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Log.i(TAG,
                                "User gave permissions, requesting location updates");
                        HomeFragment.mGpsService.requestLocationUpdates();
                        getGPSLocationObject();
                        HomeFragment.isGPSEnabled = true;
                        break;
                    case Activity.RESULT_CANCELED:
                        HomeFragment.isGPSEnabled = false;
                        Log.i(TAG,
                                "User gave no permissions, NOT requesting location updates");
                        break;
                    default:
                        HomeFragment.isGPSEnabled = false;
                        break;
                }
                break;
        }

    }

    /**
     * Reached from the system back key and the back image. It closes this screen instead of
     * starting the level-based target that the back button opens.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
