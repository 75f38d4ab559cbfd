/*
 * Shows the documents attached to one lead, read as a Gson-serialized PreviewDocMain from shared
 * preferences and shown through a DocumentsAdapter list, or a "no documents" panel when the list
 * is empty. onCreate inflates the layout, wires the control bar and then loads that list;
 * previewDoc is the state shared by the preferences load, the server callback onTaskCompleted and
 * openCommonUploadActivity, which decides whether a document type may be uploaded and opens
 * CommonUploadDocActivity. The back button and the hardware back key route by the static
 * E2EHelper.LEVEL_INDICATOR to MyLeads, the lead summary or Home.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.MyLeads;
import com.solvavel.e2e.adaptors.DocumentsAdapter;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.PreviewDocMain;
import com.solvavel.e2e.pojo.PreviewDocProfile;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnTaskCompleted so it can take server responses; only responses for the
 * preview-document URL, or any 401, are acted on.
 */
public class MyLeadsUploadDocsActivityNew extends Activity implements OnTaskCompleted {

    public static UploadDocumentPojo SELECTED_DOCUMENT = null;

    /**
     * Intent extra key checked by the back handler: a non-empty value under it makes back show the
     * "File is saved successfully" toast before navigating.
     */
    public static final String DOC_CROP_FILE_PATH = "filePath";
    public static Map<String, List<DocumentsType>> uploadFile = new HashMap<>();
    public static final String LEVELTAG = "LEVEL";
    public static final String TAG = "MyleadsUploadDocsActivity";
    private final String ANDROID_RUNTIME_ERROR = "Android runtime error at Upload Documents Activity";
    private final String ANDROID_GENERAL_EXCEPTION = "Android exception at Upload Documents";
    private final String ONCREATE_IN = "OnCreate Method :Start";
    private final String ONCREATE_OUT = "OnCreate Method :END";
    private final String DIALOG_TITLE = "Confirmation";
    private final String DIALOG_MESSAGE = "Do you want to save Lead Data ?";
    private ImageView back;
    private Button backButton;
    private Button homeButton;
    private Button saveButton;
    private Button forwardButton;
    private Button cancelButton;
    private ToggleButton logOut;
    private CustomTextView toolbarText;
    private ImageView myBankLogo;
    private TextView viewDocTv;
    private TextView viewHeadDocTv;
    private Context context;
    private int marginValue;
    private String leadId;
    /**
     * Parsed document data, first from preferences and later replaced by a successful
     * preview-document response; openCommonUploadActivity reads it to check existing uploads and
     * create rights.
     */
    private PreviewDocMain previewDoc = null;

    // Color Indicator
    private TextView incomeIndicatorTv;
    private TextView residenceIndicatorTv;
    private TextView BankStmtIndicatorTv;
    private TextView idProofIndicatorTv;
    //Button for Documents
    private Button incomeProofbtn;
    private Button bankStatementBtn;
    private Button idProofBtn;
    private Button residenceProofBtn;
    private Bundle bundle;
    private LinearLayout noDocsLinearLayout;
    private LinearLayout parentLayout;
    private ListView listView;

    /**
     * Adapter-facing rows built from documentPojos1; its emptiness alone decides which of the two
     * layouts is shown.
     */
    private List<DocumentPojo> documentPojos = new ArrayList<>();
    /**
     * Raw profile entries copied from previewDoc; filled with addAll, so each load appends to what
     * is already held.
     */
    private List<PreviewDocProfile> documentPojos1 = new ArrayList<>();

    /**
     * Holds the title last passed to openCommonUploadActivity.
     */
    private String title = "";
    private List<UploadDocumentPojo> LIST_OF_DOCUMENTS;

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        E2EHelper.printInfoLog(ONCREATE_IN, Thread.currentThread().getStackTrace()[2]);

        // Setup failures are logged and swallowed, so the activity stays open with whatever
        // widgets were wired before the failure.
        try {
            // The content view must be set first, because getAllUiElements looks up every widget
            // with findViewById and setActionsToControlBar attaches listeners to those fields.
            setContentView(R.layout.upload_documents);
            getAllUiElements();
            marginValue = (int) getResources().getDimension(R.dimen.margin_space_all);
            context = this.getLayoutInflater().getContext();
            // Null when the launching intent carried no extras; the back handler checks for null
            // before reading the file path extra.
            bundle = getIntent().getExtras();
            setActionsToControlBar();
            // The lead id comes from the "myleadsummary" preferences and is an empty string when
            // none was stored.
            SharedPreferences myMyLeadSummaryPref = getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
            leadId = myMyLeadSummaryPref.getString("leadid", "");

        } catch (AndroidRuntimeException e) {
            E2EHelper.printErrorLog(ANDROID_RUNTIME_ERROR, Thread.currentThread().getStackTrace()[2]);

        } catch (Exception e) {
            E2EHelper.printErrorLog(ANDROID_GENERAL_EXCEPTION, Thread.currentThread().getStackTrace()[2]);
            e.printStackTrace();
        } finally {
            E2EHelper.printInfoLog(ONCREATE_OUT, Thread.currentThread().getStackTrace()[2]);
        }
        // Runs outside the try block, so the document list is loaded even if part of the setup
        // above failed; the method catches its own exceptions.
        getListOfDocumentsFromPrefs();
    }

    /**
     * Reads the JSON stored under "listOfDocuments" in the "ListOfDocuments" preferences, converts
     * each profile identification into a DocumentPojo and switches between the list and the
     * empty-state layout.
     */
    private void getListOfDocumentsFromPrefs() {
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);

            String listOfDocumentString = sharedPreferences.getString("listOfDocuments", "");

            // Gson maps the JSON object onto PreviewDocMain; the result is kept in previewDoc for
            // later upload checks.
            previewDoc = new Gson().fromJson(listOfDocumentString, PreviewDocMain.class);

            List<PreviewDocProfile> documentsPojas = new ArrayList<>();

            // Appends rather than replaces, so calling this method again would list the same
            // entries twice.
            documentPojos1.addAll(previewDoc.getProfileIdentifications());

            if (!documentPojos1.isEmpty()) {
                documentPojos = new ArrayList<>();
                // Each profile entry becomes one row with the same id, type id, type name, tFlexId
                // and tracking state; for example three stored profiles give three list rows in
                // the same order.
                for (PreviewDocProfile doc : documentPojos1) {
                    DocumentPojo docs = new DocumentPojo();
                    docs.setId(doc.getId());
                    docs.setProfileIdentificationTypeId(doc.getProfileIdentificationTypeId());
                    docs.setProfileIdentificationTypeName(doc.getProfileIdentificationDocTypeName());
                    docs.setTFlexId(doc.gettFlexId());
                    docs.setTrackingState(doc.getTrackingState());

                    documentPojos.add(docs);
                }

            }


            // With no rows the list parent is hidden with GONE so it takes no space and the
            // no-documents layout is shown in its place.
            if (documentPojos.isEmpty()) {
                noDocsLinearLayout.setVisibility(View.VISIBLE);
                parentLayout.setVisibility(View.GONE);
            } else {
                noDocsLinearLayout.setVisibility(View.GONE);
                parentLayout.setVisibility(View.VISIBLE);

                // A new adapter is built over the row list each time, so the ListView shows
                // exactly the rows mapped above.
                DocumentsAdapter adapter = new DocumentsAdapter(context, documentPojos);
                listView.setAdapter(adapter);
            }

        } catch (Exception e) {
            // Any failure in reading, parsing or mapping is only printed, leaving both layouts
            // with the visibility the layout file gave them.
            e.printStackTrace();
        }
    }

    /**
     * <p>
     * This method is used to get all ui widgets of this screen.
     * </p>
     */
    private void getAllUiElements() {

        backButton = (Button) findViewById(R.id.backbutton);
        homeButton = (Button) findViewById(R.id.homebutton);
        saveButton = (Button) findViewById(R.id.savebtn);
        forwardButton = (Button) findViewById(R.id.nextbtn);
        cancelButton = (Button) findViewById(R.id.resetbtn);
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);

        viewDocTv = (TextView) findViewById(R.id.viewdoctv);
        viewHeadDocTv = (TextView) findViewById(R.id.textView1);
        viewDocTv.setText("View Documents");
        viewHeadDocTv.setText("MY LEADS");


        parentLayout = (LinearLayout) findViewById(R.id.parentLayoutDocumentButton);
        listView = (ListView) findViewById(R.id.listView1);
        noDocsLinearLayout = (LinearLayout) findViewById(R.id.noDocsLayout);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);

        // The back arrow id comes from the crop module's resources, not this app's R class.
        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);

        // The toolbar arrow goes through onBackPressed, which in turn triggers the back button, so
        // all three back paths share the same routing.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLeadsUploadDocsActivityNew.this.onBackPressed();
            }
        });

    }

    /**
     * <p>
     * This method is used to get set actions to widgets of control-bar.
     * </p>
     */
    private void setActionsToControlBar() {
        // Gives the logo a pressed look by hand and opens a website in a browser on release.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    // Returning true on ACTION_DOWN is required for the view to receive the
                    // following ACTION_UP; the alpha drops to 0.6 while pressed.
                    case MotionEvent.ACTION_DOWN:

                        myBankLogo.setAlpha(0.6f);

                        return true;
                    // The alpha is restored first, then the connectivity check picks between
                    // starting an ACTION_VIEW intent and showing the offline alert.
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1f);
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor-site.example/"));
                            startActivity(i);
                        } else {
                            CommonHelper.showCustomAlert(MyLeadsUploadDocsActivityNew.this.getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }


                        return true;
                    // Other actions, such as moves, are left unhandled so the view does not
                    // consume them.
                    default:

                        return false;
                }
            }
        });
        // Chooses the destination from the static LEVEL_INDICATOR set elsewhere: 6, 5 and 4 open
        // MyLeads on page 2, 1 and 0, 8 opens the lead summary screen, and 7 or any other value
        // opens Home.
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                switch (E2EHelper.LEVEL_INDICATOR) {
                    case 6:
                        // The toast appears only when the extras exist, hold the file path key and
                        // its value is non-null and non-empty; for example a value of "doc.jpg"
                        // shows it, an empty string does not.
                        if (bundle != null && bundle.containsKey(DOC_CROP_FILE_PATH) && bundle.getString(DOC_CROP_FILE_PATH) != null && !bundle.getString(DOC_CROP_FILE_PATH).equals("")) {
                            Toast.makeText(MyLeadsUploadDocsActivityNew.this.getLayoutInflater().getContext(), "File is saved successfully", Toast.LENGTH_SHORT).show();
                        }
                        // The page extra tells MyLeads which tab to open; this case passes 2.
                        Intent toMylead = new Intent(MyLeadsUploadDocsActivityNew.this, MyLeads.class);
                        toMylead.putExtra("page", 2);
                        startActivity(toMylead);
                        break;
                    case 5:
                        if (bundle != null && bundle.containsKey(DOC_CROP_FILE_PATH) && bundle.getString(DOC_CROP_FILE_PATH) != null && !bundle.getString(DOC_CROP_FILE_PATH).equals("")) {
                            Toast.makeText(MyLeadsUploadDocsActivityNew.this.getLayoutInflater().getContext(), "File is saved successfully", Toast.LENGTH_SHORT).show();
                        }
                        Intent toMyleadsFromLoan = new Intent(MyLeadsUploadDocsActivityNew.this, MyLeads.class);
                        toMyleadsFromLoan.putExtra("page", 1);
                        startActivity(toMyleadsFromLoan);
                        break;
                    case 4:
                        if (bundle != null && bundle.containsKey(DOC_CROP_FILE_PATH) && bundle.getString(DOC_CROP_FILE_PATH) != null && !bundle.getString(DOC_CROP_FILE_PATH).equals("")) {
                            Toast.makeText(MyLeadsUploadDocsActivityNew.this.getLayoutInflater().getContext(), "File is saved successfully", Toast.LENGTH_SHORT).show();
                        }
                        Intent toMyleadSummary = new Intent(MyLeadsUploadDocsActivityNew.this, MyLeads.class);
                        toMyleadSummary.putExtra("page", 0);
                        startActivity(toMyleadSummary);
                        break;
                    case 8:
                        if (bundle != null && bundle.containsKey(DOC_CROP_FILE_PATH) && bundle.getString(DOC_CROP_FILE_PATH) != null && !bundle.getString(DOC_CROP_FILE_PATH).equals("")) {
                            Toast.makeText(MyLeadsUploadDocsActivityNew.this.getLayoutInflater().getContext(), "File is saved successfully", Toast.LENGTH_SHORT).show();
                        }
                        // Level 8 returns to the lead summary screen with no page extra, unlike
                        // the MyLeads cases.
                        Intent MyleadSummaryFragmentIntent = new Intent(MyLeadsUploadDocsActivityNew.this, MyleadsSummaryActivity.class);
                        startActivity(MyleadSummaryFragmentIntent);
                        break;
                    // Level 7 has no body of its own and falls through to the Home navigation of
                    // the default case.
                    case 7:

                    default:
                        Intent toHome = new Intent(MyLeadsUploadDocsActivityNew.this, Home.class);
                        startActivity(toHome);
                        break;
                }
            }
        });
        homeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                E2EHelper.printInfoLog("homeButton onClickListner", Thread.currentThread().getStackTrace()[2]);
                // The static type list is cleared only when the dialog is confirmed.
                new AlertDialog.Builder(MyLeadsUploadDocsActivityNew.this)
                        .setTitle(DIALOG_TITLE)
                        .setMessage("Do you want to go to dashboard?")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            // The static list is cleared before Home starts, so the dashboard
                            // opens without document types carried over from this lead.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
                                Intent intent = new Intent(MyLeadsUploadDocsActivityNew.this, Home.class);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            // Selecting no only dismisses the dialog; nothing is cleared and the
                            // screen stays open.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();

            }
        });
        saveButton.setAlpha(0.5f);
        saveButton.setEnabled(false);
        saveButton.setFocusable(false);
        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                E2EHelper.printInfoLog("SaveButton onclickListner", Thread.currentThread().getStackTrace()[2]);


            }
        });
        cancelButton.setAlpha(0.5f);
        cancelButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.reset));
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                E2EHelper.printInfoLog("CancelButton onclickListner", Thread.currentThread().getStackTrace()[2]);

            }
        });
        forwardButton.setAlpha(0.5f);
        forwardButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        // The toolbar toggle logs out directly, with no confirmation dialog.
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonHelper.logout(MyLeadsUploadDocsActivityNew.this);
            }
        });

        E2EHelper.printInfoLog("Upload Documents Activity SetActionsToControlBar Method :End", Thread.currentThread().getStackTrace()[2]);

    }

    private void generateDynamicallyUploadDocButtons() {

        int listSize = LIST_OF_DOCUMENTS.size();

        int iterator = listSize;

        for (int i = 0; i < 5; i++) {

            LinearLayout layout = new LinearLayout(context);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.gravity = Gravity.CENTER;
            params.setMargins(marginValue, marginValue / 2, marginValue, marginValue / 2);

            layout.setLayoutParams(params);
            layout.setGravity(Gravity.CENTER);

            if (iterator > 0) {
                Button uploadDocBtn = getUploadDocButton(listSize - iterator);
                iterator--;
                layout.addView(uploadDocBtn);
            }
            if (iterator > 0) {
                Button uploadDocBtn = getUploadDocButton(listSize - iterator);
                iterator--;
                layout.addView(uploadDocBtn);
            }

            parentLayout.addView(layout);
        }
    }

    private Button getUploadDocButton(int index) {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1);

        if (index % 2 == 0) {
            params.setMargins(0, 0, marginValue, 0);
        } else if (index % 2 != 0) {
            params.setMargins(0, 0, 0, 0);
        }

        params.gravity = Gravity.CENTER;

        Button uploadDocBtn = new Button(context);
        uploadDocBtn.setGravity(Gravity.CENTER);
        final UploadDocumentPojo uploadDocumentPojo = LIST_OF_DOCUMENTS.get(index);
        uploadDocBtn.setLayoutParams(params);
        uploadDocBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.green_button));

        if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("ID Proof")) {
            uploadDocBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.id_proof_button));
            uploadDocumentPojo.setIdentificationType("ID Proof");
        }

        if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("Residence Proof")) {
            uploadDocBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.resident_proof_button));
            uploadDocumentPojo.setIdentificationType("Residence Proof");
        }

        if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("Bank Statement")) {
            uploadDocBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bank_statment_button));
            uploadDocumentPojo.setIdentificationType("Bank Statement");
        }

        if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("Income Proof")) {
            uploadDocBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.income_proof_button));
            uploadDocumentPojo.setIdentificationType("Income Proof");
        }

        uploadDocBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    Intent intent = new Intent(MyLeadsUploadDocsActivityNew.this.getApplicationContext(), CommonUploadDocActivity.class);
                    intent.putExtra("targetActivity", "com.solvavel.e2e.activity.MyLeadsUploadDocsActivityNew");
                    intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY, uploadDocumentPojo.getIdentificationType());
                    MyLeadsUploadDocsActivityNew.this.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        return uploadDocBtn;
    }

    /**
     * onBackPressed()
     * This method is handle Hard Back Button
     */
    @Override
    public void onBackPressed() {
        try {
            // Reuses the back button's click handler, so the hardware key follows the same
            // LEVEL_INDICATOR routing; any exception there is swallowed and the key then does
            // nothing.
            backButton.callOnClick();
        } catch (Exception e) {

        }
    }

    /**
     * Public with a single View parameter, the signature an android:onClick layout attribute
     * requires.
     */
    public void logOut(View v) {
        CommonHelper.logout(this);
    }

    @Override
    public void onTaskCompleted(String requestedURL, String serverResponse, int HttpResponseCode) {

        // A 401 is checked before the URL, so an unauthorized response to any request triggers the
        // logout handling.
        if (HttpResponseCode == 401) {
            HomeFragment.logout401error(this);

        } else if (requestedURL.contains(E2EConstants.GET_PREVIEW_DOC)) {
            // A code of 0 is treated as no connection, and the alert text starts with that code.
            if (HttpResponseCode == 0) {
                CommonHelper.showCustomAlert(MyLeadsUploadDocsActivityNew.this.getApplicationContext(), MyLeadsUploadDocsActivityNew.this.getLayoutInflater(), TAG, HttpResponseCode + "Couldn't establish internet connection.");
            } else if (HttpResponseCode == 200 || HttpResponseCode == 201) {
                System.out.println("List of documents" + serverResponse);
                // Only 200 and 201 replace previewDoc; the list on screen is not rebuilt, so the
                // new data affects only later openCommonUploadActivity checks. Other codes are
                // ignored.
                previewDoc = new Gson().fromJson(serverResponse, PreviewDocMain.class);
            }
        }
    }

    /**
     * Decides whether the chosen document row can be uploaded and, if so, opens
     * CommonUploadDocActivity with the type name, a space-free proof type and the given title.
     */
    public void openCommonUploadActivity(DocumentPojo docs, String storedTitle) {
        boolean isDocDownloaded = false;
        PreviewDocProfile selectedDocumentsType = new PreviewDocProfile();
        title = storedTitle;
        // With no previewDoc the loop is skipped, the selection stays a new PreviewDocProfile and
        // the create right comes from that object alone.
        if (previewDoc != null) {
            for (PreviewDocProfile doc : previewDoc.getProfileIdentifications()) {
                try {
                    // Only profile entries with the same identification type id as the chosen row
                    // are considered.
                    if (doc.getProfileIdentificationTypeId().equals(docs.getProfileIdentificationTypeId())) {
                        // A matching entry that already lists documents ends the search at once
                        // and marks the type as submitted, whatever other entries follow.
                        if (doc.getProfileIdentificationDocs() != null && doc.getProfileIdentificationDocs().size() > 0) {
                            isDocDownloaded = true;
                            break;
                        } else {
                            // A matching entry without documents becomes the selection; if several
                            // match, the last one before any submitted entry wins.
                            selectedDocumentsType = doc;
                        }
                    }
                } catch (Exception e) {
                    // A failure on one entry, such as a null type id, is logged and the loop moves
                    // on to the next entry.
                    Log.e("openCommonUploadActivity", "", e);
                }
            }
        }

        if (!isDocDownloaded) {
            // The create right of the selected entry decides between opening the upload screen and
            // the no-access alert.
            if (selectedDocumentsType.isHasCreate()) {
                Intent intent = new Intent(getApplicationContext(), CommonUploadDocActivity.class);
                // Spaces are removed for the proof type extra; for example "Income Proof" becomes
                // "IncomeProof", while the title extra keeps the original name.
                intent.putExtra("proofType", docs.getProfileIdentificationTypeName().replace(" ", ""));
                intent.putExtra("targetActivity", "com.solvavel.e2e.activity.MyLeadsUploadDocsActivityNew");
                intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY, docs.getProfileIdentificationTypeName());
                intent.putExtra("title", storedTitle);
                startActivity(intent);
            } else {
                CommonHelper.showCustomAlert(MyLeadsUploadDocsActivityNew.this.getApplicationContext(), MyLeadsUploadDocsActivityNew.this.getLayoutInflater(), TAG, "The user is doesn't have access to upload the document");
            }
        } else {
            // A type that already has documents never opens the upload screen; it only shows this
            // short toast.
            Toast.makeText(getApplicationContext(), "Document is already submitted", Toast.LENGTH_SHORT).show();
        }
    }
}
