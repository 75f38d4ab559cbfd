/*
 * Shows the document types recorded for one lead and lets the user open a stored document, start a
 * new upload for a type, or submit the files picked on the upload screens. onCreate binds the
 * views, loads the lead summary, wires the control bar, and builds the list from a preview object
 * stored as JSON in shared preferences. Submitting attaches the picked files from
 * UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE to the matching rows and drops rows with no file. It then
 * posts one row at a time. Each upload reply in onTaskCompleted removes the head of the queue,
 * records the server's name and path in listDoc, and posts the next row. When the queue is empty,
 * a body with the lead ids and listDoc goes out through uploadingDocuments. Viewing a stored
 * document goes through ServerAPIWrapper.getPDF or getImage, and the two onFileRequestCompleted
 * overloads show the result.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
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

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.MyLeads;
import com.solvavel.e2e.adaptors.DocumentsAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.WriteFile;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.IdentificationDocType;
import com.solvavel.e2e.pojo.MyLeadSummary;
import com.solvavel.e2e.pojo.PreviewDocMain;
import com.solvavel.e2e.pojo.PreviewDocProfile;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.pojo.profileIdentificationDocs;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.ensource_fe.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network replies arrive through two callback interfaces. onTaskCompleted takes text responses and
 * routes them by URL, and the two onFileRequestCompleted overloads take a downloaded bitmap or
 * file.
 */
public class PreviewDocumentActivityNew extends Activity implements
        OnTaskCompleted, OnFileRequestCompleted {

    private final String ANDROID_RUNTIME_ERROR = "Android runtime error at Upload Documents Activity";
    private final String ANDROID_GENERAL_EXCEPTION = "Android exception at Upload Documents";
    private final String ONCREATE_IN = "OnCreate Method :Start";
    private final String ONCREATE_OUT = "OnCreate Method :END";
    private final String DIALOG_TITLE = "Confirmation";
    private final String DIALOG_MESSAGE = "Do you want to save Lead Data ?";
    public static final String TAG = "MyleadsUploadDocsActivity";
    /**
     * This is the body of the final submission. It is filled with accumulate once the upload queue
     * is empty and sent by callToServerForOtp. accumulate adds to a key that is already present
     * instead of replacing it, because this object lives as long as the activity.
     */
    private JSONObject jsonObject = new JSONObject();
    /**
     * Set by getDataFromSharedPref. Its id, product id and sub-product id go into the submission
     * body. It is null when nothing is stored, because Gson returns null for an empty JSON string.
     */
    private MyLeadSummary leadPojo;
    private ArrayList<File> residentListFile;
    private boolean isResidentFlag, isIdFlag;
    private ArrayList<ContractPaymentDoc> residentListDoc;
    private ArrayList<File> idListFile;
    private ArrayList<ContractPaymentDoc> idListDoc;
    /**
     * Profiles read from the stored preview. They are appended to, not replaced, so this list
     * starts empty only because getListOfDocumentsFromPrefs runs once from onCreate.
     */
    private List<PreviewDocProfile> documentPojos1 = new ArrayList<PreviewDocProfile>();
    private List<PreviewDocMain> pdmList;
    /**
     * Holds the rows shown in the list, and the same list instance then serves as the upload
     * queue. checkAndUploadFiles removes rows that have no file, and each upload reply removes
     * index 0.
     */
    private List<DocumentPojo> documentPojos = new ArrayList<DocumentPojo>();
    /**
     * Set by convertToJsonForUploadDocument from listDoc just before it is added to the submission
     * body as ProfileIdentifications.
     */
    private JSONArray jsonArray;
    public static final String LEVELTAG = "LEVEL";
    private PreviewDocMain pd;
    /**
     * First loaded from preferences in getListOfDocumentsFromPrefs, and replaced when a
     * GET_PREVIEW_DOC response arrives. The list is not rebuilt from the new value; only
     * openCommonUploadActivity reads the replacement.
     */
    private PreviewDocMain previewDoc = null;
    /**
     * One entry per file the server accepted during the current submission. It is recreated on
     * every submit, so entries from an earlier attempt are dropped.
     */
    private ArrayList<ProfileIdentifications> listDoc;
    private String title = "";
    private List<UploadDocumentPojo> LIST_OF_DOCUMENTS;
    public static Map<String, List<DocumentsType>> uploadFile = new HashMap<String, List<DocumentsType>>();
    private TextView viewDocTv, viewHeadDocTv,
            BankStmtIndicatorTv, residenceIndicatorTv, idProofIndicatorTv,
            incomeIndicatorTv;
    private Button bankStatementBtn, idProofBtn, residenceProofBtn,
            incomeProofbtn, backButton, homeButton, saveButton, forwardButton,
            cancelButton, submitDocsBtn;
    private ToggleButton logOut;
    private LinearLayout parentLayout;
    private ListView listView;
    private ImageView myBankLogo;
    private int marginValue;
    private Context context;
    /**
     * Intent extra key. When it carries a non-empty path, each level-specific back navigation
     * first shows a "saved" toast.
     */
    public static final String DOC_CROP_FILE_PATH = "filePath";
    /**
     * Intent extras. This can be null when the activity was started without extras, which is why
     * every use checks it first.
     */
    private Bundle bundle;
    private LinearLayout noDocsLinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are bound inside the try. If binding fails, it is only logged, and the later
        // calls that use those views then fail outside the try.
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.preview_documents);
            getAllUiElements();
            marginValue = (int) (getResources()
                    .getDimension(R.dimen.margin_space_all));
            // Stored for use by the adapter, toasts and ServerAPIWrapper calls, which all run
            // after onCreate.
            context = this;
            bundle = getIntent().getExtras();
        } catch (AndroidRuntimeException e) {
            e.printStackTrace();
            E2EHelper.printErrorLog(ANDROID_RUNTIME_ERROR, Thread
                    .currentThread().getStackTrace()[2]);
        } catch (Exception e) {
            e.printStackTrace();
            E2EHelper.printErrorLog(ANDROID_GENERAL_EXCEPTION, Thread
                    .currentThread().getStackTrace()[2]);

        } finally {
            // The end message is logged from finally, before the rest of setup runs. The start
            // message is logged afterwards.
            E2EHelper.printInfoLog(ONCREATE_OUT, Thread.currentThread()
                    .getStackTrace()[2]);

        }
        // These calls sit outside the try, so an exception from them is not caught here. Both need
        // the views that getAllUiElements bound.
        getDataFromSharedPref();
        setActionsToControlBar();

        SharedPreferences leadSummarySP = getSharedPreferences(
                "myleadsummary", Context.MODE_PRIVATE);
        leadSummarySP.getString("leadid", "");
        E2EHelper.printInfoLog(ONCREATE_IN, Thread.currentThread()
                .getStackTrace()[2]);
        // Runs last because it needs the bound list and layouts and the context field set above.
        getListOfDocumentsFromPrefs();

    }

    /**
     * Builds the list from the preview stored under "listOfDocuments". If nothing is stored, Gson
     * yields null, and reading the profiles throws. The catch then swallows it, so neither
     * layout's visibility is changed and no adapter is set. The same happens when the profile list
     * is null, because addAll throws.
     */
    private void getListOfDocumentsFromPrefs() {
        try {
            SharedPreferences sharedPreferences = getSharedPreferences(
                    "ListOfDocuments", Context.MODE_PRIVATE);
            Gson gson = new Gson();
            String json = sharedPreferences.getString("listOfDocuments", "");
            previewDoc = gson.fromJson(json, PreviewDocMain.class);
            List<PreviewDocProfile> profileIdentifications = new ArrayList<PreviewDocProfile>();
            profileIdentifications = previewDoc.getProfileIdentifications();

            documentPojos1.addAll(profileIdentifications);

            if (!documentPojos1.isEmpty()) {
                // Only five fields are copied. The file stays unset until getListOfDocument
                // attaches the picked files during submit.
                documentPojos = new ArrayList<DocumentPojo>();
                for (PreviewDocProfile pdp : documentPojos1) {
                    DocumentPojo dp = new DocumentPojo();
                    dp.setId(pdp.getId());
                    dp.setProfileIdentificationTypeId(pdp
                            .getProfileIdentificationTypeId());
                    dp.setProfileIdentificationTypeName(pdp
                            .getProfileIdentificationDocTypeName());
                    dp.setTFlexId(pdp.gettFlexId());
                    dp.setTrackingState(pdp.getTrackingState());
                    documentPojos.add(dp);
                }
            }

            // No stored profiles leaves documentPojos as the empty list it was initialised with,
            // so the "no documents" layout is shown instead of the list.
            if (documentPojos.isEmpty()) {
                noDocsLinearLayout.setVisibility(View.VISIBLE);
                parentLayout.setVisibility(View.GONE);
            } else {
                noDocsLinearLayout.setVisibility(View.GONE);
                parentLayout.setVisibility(View.VISIBLE);
                // The adapter receives this same list instance, and the upload path later prunes
                // and drains it in place.
                DocumentsAdapter da = new DocumentsAdapter(context,
                        documentPojos);
                listView.setAdapter(da);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Wires the logo, submit, back, home, save, cancel, forward and logout controls. It needs
     * getAllUiElements to have run, because every field used here is a bound view.
     */
    private void setActionsToControlBar() {
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("NewApi")
            @Override
            public boolean onTouch(View view, MotionEvent ev) {
                Intent intent;

                // Returning true on ACTION_DOWN is what makes the view receive the later
                // ACTION_UP. Any other action returns false and is left to the view.
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha((float) 0.6);
                        return true;

                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha((float) 1.0);
                        // The browser is opened only when a connection is available. Otherwise a
                        // custom alert is shown and nothing is started.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            intent = new Intent(Intent.ACTION_VIEW, Uri
                                    .parse("http://www.vendor-portal.example/"));
                            startActivity(intent);
                        } else {
                            CommonHelper.showCustomAlert(
                                    getApplicationContext(),
                                    getLayoutInflater(),
                                    PreviewDocumentActivityNew.TAG,
                                    "Need internet connection to complete this action.");

                        }
                        return true;
                }
                return false;
            }
        });

        // Submitting always asks for confirmation first. Only "yes" starts checkAndUploadFiles,
        // and "no" just closes the dialog.
        submitDocsBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                new AlertDialog.Builder(PreviewDocumentActivityNew.this)
                        .setTitle("Confirmation")
                        .setMessage("Are you sure you want to submit the document(s) ?")
                        .setPositiveButton(android.R.string.yes,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface arg0,
                                            int arg1) {
                                        checkAndUploadFiles();

                                    }
                                })
                        .setNegativeButton(android.R.string.no,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface arg0,
                                            int arg1) {

                                    }
                                }).setIcon(android.R.drawable.ic_dialog_alert)
                        .show();

            }
        });

        // Routes by the static E2EHelper.LEVEL_INDICATOR. Levels 4, 5 and 6 open MyLeads on page
        // 0, 1 or 2. Level 8 opens MyleadsSummaryActivity, level 9 opens
        // PreviewAndUploadDocsActivity, and any other level, 7 included, opens Home. For example,
        // level 5 with a non-empty filePath extra shows the toast and then opens MyLeads with page
        // 1. This activity is not finished, and uploadImageAndDocument also triggers this handler
        // through callOnClick.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                System.out.println(E2EHelper.LEVEL_INDICATOR
                        + "***********8");
                Intent intent;
                switch (E2EHelper.LEVEL_INDICATOR) {
                    case 4:
                        // The toast needs all three checks to pass: the extras exist, the key is
                        // present, and its value is neither null nor empty.
                        if (bundle != null
                                && bundle.containsKey(DOC_CROP_FILE_PATH)
                                && bundle.getString(DOC_CROP_FILE_PATH) != null
                                && !bundle.getString(DOC_CROP_FILE_PATH).equals(
                                "")) {
                            Toast.makeText(getLayoutInflater().getContext(),
                                    "File is saved successfully", Toast.LENGTH_SHORT).show();
                        }
                        intent = new Intent(PreviewDocumentActivityNew.this,
                                MyLeads.class);
                        intent.putExtra("page", 0);
                        startActivity(intent);
                        break;
                    case 5:

                        if (bundle != null
                                && bundle.containsKey(DOC_CROP_FILE_PATH)
                                && bundle.getString(DOC_CROP_FILE_PATH) != null
                                && !bundle.getString(DOC_CROP_FILE_PATH).equals(
                                "")) {
                            Toast.makeText(getLayoutInflater().getContext(),
                                    "File is saved successfully", Toast.LENGTH_SHORT).show();
                        }
                        intent = new Intent(PreviewDocumentActivityNew.this,
                                MyLeads.class);
                        intent.putExtra("page", 1);
                        startActivity(intent);
                        break;
                    case 6:

                        if (bundle != null
                                && bundle.containsKey(DOC_CROP_FILE_PATH)
                                && bundle.getString(DOC_CROP_FILE_PATH) != null
                                && !bundle.getString(DOC_CROP_FILE_PATH).equals(
                                "")) {
                            Toast.makeText(getLayoutInflater().getContext(),
                                    "File is saved successfully", Toast.LENGTH_SHORT).show();
                        }
                        intent = new Intent(PreviewDocumentActivityNew.this,
                                MyLeads.class);
                        intent.putExtra("page", 2);
                        startActivity(intent);
                        break;

                    case 8:
                        if (bundle != null
                                && bundle.containsKey(DOC_CROP_FILE_PATH)
                                && bundle.getString(DOC_CROP_FILE_PATH) != null
                                && !bundle.getString(DOC_CROP_FILE_PATH).equals(
                                "")) {
                            Toast.makeText(getLayoutInflater().getContext(),
                                    "File is saved successfully", Toast.LENGTH_SHORT).show();
                        }
                        intent = new Intent(PreviewDocumentActivityNew.this,
                                MyleadsSummaryActivity.class);
                        startActivity(intent);
                        break;
                    case 9:

                        if (bundle != null
                                && bundle.containsKey(DOC_CROP_FILE_PATH)
                                && bundle.getString(DOC_CROP_FILE_PATH) != null
                                && !bundle.getString(DOC_CROP_FILE_PATH).equals(
                                "")) {
                            Toast.makeText(getLayoutInflater().getContext(),
                                    "File is saved successfully", Toast.LENGTH_SHORT).show();
                        }
                        intent = new Intent(PreviewDocumentActivityNew.this,
                                PreviewAndUploadDocsActivity.class);
                        startActivity(intent);
                        break;
                    default:
                        intent = new Intent(PreviewDocumentActivityNew.this,
                                Home.class);
                        startActivity(intent);
                        break;
                }

            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                E2EHelper.printInfoLog("homeButton onClickListner", Thread
                        .currentThread().getStackTrace()[2]);
                // The shared document type list is cleared only when the user chooses Yes.
                new AlertDialog.Builder(PreviewDocumentActivityNew.this)
                        .setTitle("Confirmation")
                        .setMessage("Do you want to go to dashboard?")
                        .setPositiveButton(android.R.string.yes,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface arg0,
                                                        int arg1) {

                                        // This list is static and shared with the upload screens.
                                        // Clearing it means a later submit finds no picked files
                                        // for any row.
                                        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
                                        Intent intent = new Intent(
                                                PreviewDocumentActivityNew.this,
                                                Home.class);
                                        startActivity(intent);
                                    }
                                })
                        .setNegativeButton(android.R.string.no,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface arg0,
                                                        int arg1) {

                                    }
                                }).setIcon(android.R.drawable.ic_dialog_alert)
                        .show();

            }
        });

        // Disabled, so its logging listener does not fire on taps.
        saveButton.setAlpha((float) 0.5);
        saveButton.setEnabled(false);
        saveButton.setFocusable(false);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                E2EHelper.printInfoLog("SaveButton onclickListner", Thread
                        .currentThread().getStackTrace()[2]);

            }
        });

        // Dimmed but still enabled. A tap only writes a log line.
        cancelButton.setAlpha((float) 0.5);
        cancelButton.setBackgroundDrawable(getResources()
                .getDrawable(R.drawable.reset));

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                E2EHelper.printInfoLog("CancelButton onclickListner", Thread
                        .currentThread().getStackTrace()[2]);

            }
        });

        // Dimmed, and its listener does nothing.
        forwardButton.setAlpha((float) 0.5);
        forwardButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                CommonHelper.logout(PreviewDocumentActivityNew.this);

            }
        });
        E2EHelper.printInfoLog(
                "Upload Documents Activity SetActionsToControlBar Method :End",
                Thread.currentThread().getStackTrace()[2]);
    }

    /**
     * The heading defaults to "MY LEADS". It becomes "Upload Documents" when the static level is 7
     * or 9, and the sub-heading stays "View Documents" in every case.
     */
    private void getAllUiElements() {
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        backButton = (Button) findViewById(R.id.backbutton);
        homeButton = (Button) findViewById(R.id.homebutton);
        saveButton = (Button) findViewById(R.id.savebtn);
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

    }

    /**
     * Called with a downloaded image. Status 0 reports no connection, 200 or 201 shows the bitmap,
     * and any other status shows an alert. The status code is put directly in front of the message
     * text, so status 0 produces "0Couldn't establish internet connection."
     */
    @Override
    public void onFileRequestCompleted(String url, Bitmap response,
                                       int statusCode) {

        System.out.println("Hello");

        Log.e("*****",
                "****************************Bit Map status code..*****************");
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(),
                    getLayoutInflater(), TAG, statusCode
                            + "Couldn't establish internet connection.");

        } else if (statusCode == 200
                || statusCode == 201) {

            // A successful status with a null bitmap is only logged, so the user sees no dialog.
            if (response != null) {
                Log.e("*****",
                        "****************************Not Empty bitmap*****************");
                previewDocumentDialog(response);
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
     * Shows the bitmap in a dialog without a title. The dialog closes only through its close
     * button, because outside taps are ignored. The image is set as the view background, so it is
     * stretched to the view's bounds.
     */
    @SuppressLint("NewApi")
    private void previewDocumentDialog(Bitmap bt) {

        final Dialog dialog = new Dialog(PreviewDocumentActivityNew.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // requestWindowFeature must be called before setContentView, otherwise Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.documentviewpopup);
        ImageView iv = (ImageView) dialog.findViewById(R.id.documentImageView);
        iv.setBackground(new BitmapDrawable(getResources(), bt));

        dialog.show();

        // The close button is looked up after the content view is set, so findViewById on the
        // dialog can find it.
        Button closeButton = (Button) dialog.findViewById(R.id.closebutton);
        closeButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dialog.dismiss();

            }
        });

    }

    /**
     * Opens a downloaded file with any app that handles PDF. The status code is not checked, and a
     * null file does nothing.
     */
    @Override
    public void onFileRequestCompleted(String arg0, File responseFile,
                                       int statusCode) {

        if (responseFile != null) {
            Uri path = Uri.fromFile(responseFile);
            Intent openPdf = new Intent(Intent.ACTION_VIEW);
            openPdf.setDataAndType(path, "application/pdf");
            // If no app can handle the intent, startActivity throws, and the catch turns that into
            // a "No pdf viewer" toast.
            try {
                startActivity(openPdf);
            } catch (Exception e) {

                Toast.makeText(getLayoutInflater().getContext(),
                        "No pdf viewer", Toast.LENGTH_LONG).show();
            }

        }

    }

    @Override
    public void onTaskCompleted(String url, String response, int statusCode) {

        // A 401 is handled first whatever the URL. The URL branches are then tried in order, and
        // only the first match runs. GET_PREVIEW_DOC and UPLOADDOCS are matched with contains,
        // while UPLOAD_DOCUMENT must match exactly.
        if (statusCode == 401) {
            HomeFragment.logout401error(this);
        } else if (url.contains(E2EConstants.GET_PREVIEW_DOC)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), TAG,
                        statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 201
                    || statusCode == 200) {
                // On success the reply replaces previewDoc and its text form is appended to
                // PreViewDocs.txt. The list on screen is left as it was.
                previewDoc = new Gson().fromJson(response,
                        PreviewDocMain.class);

                if (previewDoc != null) {
                    WriteFile.appendLog(previewDoc.toString(),
                            "PreViewDocs.txt");
                }

            } else {
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), TAG, statusCode
                                + " Unknown Error. Contact Administrator. ");
            }

        } else if (url.equals(E2EConstants.UPLOAD_DOCUMENT)) {
            uploadImageAndDocument(response, statusCode);
        }
        else if (url.contains(E2EConstants.UPLOADDOCS)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), TAG,
                        statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                // The submission was accepted, so the local copies of the lead's documents are
                // deleted before the success toast.
                clearDocuments();

                Toast.makeText(context, "Documents uploaded Successfully...",
                        Toast.LENGTH_LONG).show();
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), TAG, statusCode
                                + " Unknown Error. Contact Administrator. ");
            }
        }

    }

    /**
     * Starts a submission. listDoc is reset, the picked files are attached to the rows, and rows
     * without files are removed. For example, three rows with files picked for two of them leave a
     * queue of two, and only the first is posted here.
     */
    private void checkAndUploadFiles() {
        listDoc = new ArrayList<ProfileIdentifications>();
        getListOfDocument();
        deleteNullObjects();
        if (documentPojos != null && documentPojos.size() > 0) {

            // only the first document is posted; the rest follow from the upload callback
            for (DocumentPojo documentPojo : documentPojos) {
                // Each row's whole file list goes out in one request, so a type with several
                // picked pages counts as a single queue entry.
                ServerAPIWrapper.postPayerDocuments(context, documentPojo.getFile(), null);
                break;
            }

        } else {
            Toast.makeText(context, E2EConstants.NO_DOCS_AVAILABLE,
                    Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Removes rows whose file list was never set. It works through the iterator, so the list can
     * shrink while being walked without a ConcurrentModificationException.
     */
    private void deleteNullObjects() {
        Iterator it = documentPojos.iterator();
        while (it.hasNext()) {
            DocumentPojo dp = (DocumentPojo) it.next();
            if (dp.getFile() == null) {
                it.remove();
            }
        }

    }

    /**
     * Sends the submission body as a string. It runs whenever the upload queue has drained, even
     * when listDoc was empty and the body has no fields added.
     */
    protected void callToServerForOtp() {
        ServerAPIWrapper.uploadingDocuments(context, jsonObject.toString());
    }

    /**
     * A document gets a file only when the picked type's identification id equals its type name
     * exactly, spaces included; only the printed form has spaces removed. Each non-blank path
     * is collected into the file list. For example, paths "a", " ", "b" leave the list as [a, b].
     */
    public void getListOfDocument() {
        // Picked types are the outer loop and rows the inner one. If a row matches several types,
        // the last match with at least one non-blank path replaces the earlier file list. An
        // exception, such as a null path failing on trim, is only logged and stops all remaining
        // matching.
        try {
            // With no picked types, no row gets a file. deleteNullObjects then empties the queue,
            // and the no-documents toast is shown.
            if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
                List<File> listFile;
                for (DocumentsType documentsType : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
                    for (DocumentPojo dp : documentPojos) {
                        System.out.println(documentsType.getIdentificationId()
                                + " "
                                + dp.getProfileIdentificationTypeName()
                                .replace(" ", ""));
                        if (documentsType.getIdentificationId().equals(
                                dp.getProfileIdentificationTypeName())) {
                            listFile = new ArrayList<File>();
                            for (com.solvavel.e2e.uploadDoc.DocumentPojo dPojo : documentsType
                                    .getListOfFiles()) {
                                if (!dPojo.getFilePath().trim().isEmpty()) {
                                    File file = new File(dPojo.getFilePath());
                                    listFile.add(file);
                                    dp.setFile(listFile);
                                    System.out.println(dp);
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
     * Adds one ProfileIdentifications entry to listDoc, holding the name and path the server
     * returned and the row's type id. listDoc later becomes the ProfileIdentifications array of
     * the body. It needs checkAndUploadFiles to have created listDoc first.
     */
    public void setDataForUploadDoucment(String fileName, String path,
                                         String profileTypeId, int trackingState) {
        profileIdentificationDocs profileIdentificationDocs;
        profileIdentificationDocs = new profileIdentificationDocs();
        profileIdentificationDocs.setFileName(fileName);
        profileIdentificationDocs.setPath(path);
        profileIdentificationDocs.setTrackingState(1);
        profileIdentificationDocs.setId("");
        List<profileIdentificationDocs> listData = new ArrayList<profileIdentificationDocs>();
        listData.add(profileIdentificationDocs);
        ProfileIdentifications profileIdentifications = new ProfileIdentifications();
        profileIdentifications.setFileName(fileName);
        profileIdentifications.setPath(path);
        profileIdentifications.setIdentificationTypeId(profileTypeId);
        listDoc.add(profileIdentifications);
    }

    /**
     * Handles one reply per posted row. With queue [A, B], the first reply removes A, records its
     * reply and posts B; the queue is not empty, so nothing more happens. The second reply removes
     * B and records it. The queue is then empty, so the body is built and sent, the local
     * documents are deleted, and the back handler navigates away. On a failing status the queue
     * does not advance, and no further rows are posted.
     */
    @SuppressLint("NewApi")
    private void uploadImageAndDocument(String responseString, int statusCode) {
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(),
                    getLayoutInflater(), TAG,
                    statusCode + "Couldn't establish internet connection.");
        } else if (statusCode == 201
                || statusCode == 200) {
            if (documentPojos != null && documentPojos.size() > 0) {
                ContractPaymentDoc contractPaymentDoc = null;
                try {
                    // The reply is one object, read here as a one-element array; if a later field
                    // throws, contractPaymentDoc may be only partly filled.
                    JSONArray jsonArray = new JSONArray().put(new JSONObject(responseString));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        contractPaymentDoc = new ContractPaymentDoc();
                        JSONObject jObj = jsonArray.getJSONObject(i);
                        System.out.println(jObj);
                        contractPaymentDoc.setFileName(jObj.getString("name"));
                        // name, path and size must all be present, because getString and getInt
                        // throw on a missing key. The catch below then leaves contractPaymentDoc
                        // partly filled or null.
                        contractPaymentDoc.setFileSize(jObj.getInt("size"));
                        contractPaymentDoc.setPath(jObj.getString("path"));
                        System.out.println(contractPaymentDoc);

                    }

                } catch (Exception e) {
                    Log.e(TAG,
                            "Error while converting json contract doc object to java object");

                }

                try {
                    System.out
                            .println("documentPojos.remove(0)"
                                    + documentPojos.size());
                    // Removing the head before posting the next file keeps the queue in step with
                    // the responses. The next file is posted even when contractPaymentDoc is not set.
                    DocumentPojo dp = documentPojos.get(0);
                    documentPojos.remove(0);
                    System.out.println("documentPojos.remove(0)"
                            + documentPojos);
                    if (contractPaymentDoc != null) {
                        setDataForUploadDoucment(contractPaymentDoc.getFileName(),
                                contractPaymentDoc.getPath(), dp.getProfileIdentificationTypeId(), 1);
                    }
                    // post the next pending document, if any
                    for (DocumentPojo documentPojo : documentPojos) {
                        ServerAPIWrapper.postPayerDocuments(context,
                                documentPojo.getFile(), null);
                        break;
                    }

                } catch (Exception e) {
                    Log.e(TAG, "error while creating json object for id doc", e);
                }
                // This check runs after the head was removed and the next row posted, so it is
                // true only on the reply to the last queued row.
                if (documentPojos.isEmpty()) {

                    if (listDoc != null && listDoc.size() > 0) {
                        try {
                            convertToJsonForUploadDocument();
                            // The lead identifiers come from the summary loaded in onCreate. They
                            // go in after the documents array has been converted.
                            jsonObject.accumulate("Id", leadPojo.getId());
                            jsonObject.accumulate("ProductId",
                                    leadPojo.getProductId());
                            jsonObject.accumulate("SubProductId",
                                    leadPojo.getSubProductId());
                            jsonObject.accumulate("ProfileIdentifications",
                                    jsonArray);
                        } catch (JSONException e) {
                            Log.e(TAG, "error while creating json", e);
                        }
                    }
                    callToServerForOtp();

                }
            }
            // Runs once no document is left queued, deleting local files and navigating back
            // through the back button's level routing.
            if (documentPojos.isEmpty()) {
                clearDocuments();

                backButton.callOnClick();
            }

        } else {

            CommonHelper.showCustomAlert(getApplicationContext(),
                    getLayoutInflater(), TAG,
                    statusCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Resets the upload buttons through a static call, then deletes each local file listed for
     * every identification type in the static lead-document list, and empties that list. A null
     * path throws here. The catch then logs it, and the list is left uncleared.
     */
    private void clearDocuments() {
        try {
            CommonUploadDocActivity.makeFalseAllDocBtn();
            List<UploadDocumentPojo> uploadDocList = E2EHelper.LIST_OF_LEAD_DOCUMENTS;
            for (int i = 0; i < uploadDocList.size(); i++) {
                UploadDocumentPojo uploadDocumentPojo = uploadDocList.get(i);
                List<IdentificationDocType> identificationDocTypes = uploadDocumentPojo
                        .getIdentificationDocTypes();
                for (IdentificationDocType identificationDocType : identificationDocTypes) {
                    File file = new File(identificationDocType.getFilePath());
                    // The boolean result is ignored, so a file that is already gone causes no
                    // error.
                    file.delete();
                }
            }
            E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Reads the lead summary JSON into leadPojo. An empty value yields null, and a parse error is
     * only logged, which also leaves leadPojo unset.
     */
    private void getDataFromSharedPref() {
        Gson gson = new Gson();
        String json;
        try {
            SharedPreferences summarypref = getSharedPreferences(
                    "myleadsummary", Context.MODE_PRIVATE);
            json = summarypref
                    .getString("myleadsummarydata", "");
            leadPojo = gson.fromJson(json, MyLeadSummary.class);
        } catch (Exception e) {
            Log.e(TAG, "Error while convert JSON to Object", e);
        }

    }

    /**
     * Finds the stored profile whose type id matches the row. If that profile has documents and
     * the user may read them, the first document is fetched, as a PDF when its name ends in ".pdf"
     * and as an image otherwise, and the search stops. If the user may not read it, an alert is
     * shown and the search goes on. If no matching profile had documents, the create permission of
     * the last matched profile, or of a fresh empty profile, decides whether the upload screen
     * opens.
     */
    public void openCommonUploadActivity(DocumentPojo dp, String documentTitle) {

        PreviewDocProfile dph = new PreviewDocProfile();
        boolean hasDocument = false;
        this.title = documentTitle;

        if (previewDoc != null) {
            List<PreviewDocProfile> previewDocProfiles = previewDoc
                    .getProfileIdentifications();
            for (PreviewDocProfile pdp : previewDocProfiles) {
                try {
                    // A profile whose type id is null throws here. The exception is logged, and
                    // the loop moves on to the next profile.
                    if (pdp.getProfileIdentificationTypeId().equals(
                            dp.getProfileIdentificationTypeId())) {
                        dph = pdp;

                        if (dph.getProfileIdentificationDocs() != null
                                && dph.getProfileIdentificationDocs().size() > 0) {
                            hasDocument = true;
                            if (dph.isHasRead()) {
                                // The suffix check is case-sensitive, so "scan.PDF" is requested
                                // as an image.
                                if (dph.getProfileIdentificationDocs().get(0)
                                        .getFileName().endsWith(".pdf")) {
                                    ServerAPIWrapper
                                            .getPDF(this, dph
                                                    .getProfileIdentificationDocs()
                                                    .get(0).getFileName(), "");
                                } else {
                                    ServerAPIWrapper
                                            .getImage(this, dph
                                                    .getProfileIdentificationDocs()
                                                    .get(0).getFileName(), "");
                                }
                                break;
                            } else {
                                CommonHelper.showCustomAlert(
                                        getApplicationContext(),
                                        getLayoutInflater(), TAG,
                                        "The user is doesn't have access to read the document");
                            }
                        }

                    }
                } catch (Exception e) {
                    Log.e("openCommonUploadActivity", "", e);

                }

            }
            if (!hasDocument) {
                if (dph.isHasCreate()) {
                    Intent in = new Intent(getApplicationContext(),
                            CommonUploadDocActivity.class);
                    in.putExtra("title", documentTitle);
                    in.putExtra("targetActivity",
                            "com.solvavel.e2e.activity.PreviewDocumentActivityNew");
                    // proofType carries the type name with spaces removed, for example "Id Proof"
                    // becomes "IdProof". The full name goes in under DOCUMENT_TITLE_KEY.
                    in.putExtra("proofType", dp.getProfileIdentificationTypeName()
                            .replace(" ", ""));
                    in.putExtra(
                            CommonUploadDocActivity.DOCUMENT_TITLE_KEY,
                            dp.getProfileIdentificationTypeName());
                    startActivity(in);
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(),
                            getLayoutInflater(), TAG,
                            "The user is doesn't have access to upload the document");
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), " No document found",
                    Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Serialises listDoc with Gson and parses the text back into an org.json array, so it can be
     * added to the org.json submission body. The field names follow Gson's default mapping of
     * ProfileIdentifications.
     */
    private void convertToJsonForUploadDocument() throws JSONException {
        jsonArray = new JSONArray(new Gson().toJson(listDoc));
    }
    }
