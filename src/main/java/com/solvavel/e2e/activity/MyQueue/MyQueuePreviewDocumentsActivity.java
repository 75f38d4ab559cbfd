package com.solvavel.e2e.activity.MyQueue;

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
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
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
import com.solvavel.e2e.activity.AudioRecordActivity;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.PreviewAndUploadDocsActivity;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.MyQueue;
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
 * Serves as the callback for both interfaces: onTaskCompleted dispatches text replies by task
 * name, and the two onFileRequestCompleted overloads handle a fetched image and a fetched file.
 */
public class MyQueuePreviewDocumentsActivity extends Activity implements OnTaskCompleted, OnFileRequestCompleted {

    /**
     * Intent extra key. When the launching intent carries a non-empty value under it, each
     * level-specific branch of the back handler shows a saved-file toast before navigating.
     */
    public static final String DOC_CROP_FILE_PATH = "filePath";
    public static final String LEVELTAG = "LEVEL";
    public static final String TAG = "MyleadsUploadDocsActivity";
    public static Map<String, List<DocumentsType>> uploadFile = new HashMap<String, List<DocumentsType>>();
    /**
     * Static, so the last captured fix outlives this activity instance and is shared with any
     * later one. A value of 0 in either field means no fix, and postUploadDocs checks for that
     * before sending geolocation.
     */
    private static double latitude;
    private static double longitude;
    private final String ANDROID_RUNTIME_ERROR = "Android runtime error at Upload Documents Activity";
    private final String ANDROID_GENERAL_EXCEPTION = "Android exception at Upload Documents";
    private final String ONCREATE_IN = "OnCreate Method :Start";
    private final String ONCREATE_OUT = "OnCreate Method :END";
    private final String DIALOG_TITLE = "Confirmation";
    private final String DIALOG_MESSAGE = "Do you want to save Lead Data ?";
    /**
     * Entries already stored on the server for this lead, parsed from the cached preview reply.
     * getListOfAllDocumentsFrom uses them to flag rows, and openCommonUploadActivity uses them to
     * fetch existing files.
     */
    private ArrayList<MyLeadPreviewDocs> userUploadedDocs;
    private List<UploadDocumentPojo> LIST_OF_DOCUMENTS;
    private ImageView myBankLogo;
    private JSONObject jsonObject = new JSONObject();
    private Button homeButton, backButton, cancelButton, forwardButton;
    private ToggleButton saveButton;
    private Bundle bundle;
    private Button bankStatementBtn, incomeProofbtn, idProofBtn, residenceProofBtn, submitDocsBtn;
    private PreviewDocMain previewDoc = null;
    private PreviewDocMain pd;
    private ListView listView;
    private int marginValue;
    private MyLeadSummary leadPojo;
    private String leadID;
    private Context context;
    private boolean isIdFlag, isResidentFlag;
    /**
     * Server-side file records collected during one submit. checkAndUploadFiles creates it empty,
     * setDataForUploadDoucment appends to it after each successful upload reply, and it is sent as
     * a whole once no rows or recordings remain.
     */
    private ArrayList<ProfileIdentifications> listDoc;
    private ToggleButton logOut;
    private LinearLayout parentLayout;
    private TextView viewDocTv, viewHeadDocTv;
    private LinearLayout noDocsLinearLayout;
    /**
     * Lead id stamped into each listDoc entry and into the final payload. It is read first from
     * the myleadsummary store and then overwritten by getListOfDocumentsFromPrefs from the
     * ListOfDocuments store.
     */
    private String leadId;
    private ArrayList<ContractPaymentDoc> residentListDoc;
    private ArrayList<File> idListFile, residentListFile;
    private ArrayList<ContractPaymentDoc> idListDoc;
    private TextView incomeIndicatorTv, idProofIndicatorTv, residenceIndicatorTv, BankStmtIndicatorTv;
    private List<PreviewDocMain> pdmList;
    /**
     * One row per upload field, and also the upload queue: deleteNullObjects drops rows with no
     * files, and uploadImageAndDocument removes the head row after each successful reply.
     */
    private List<DocumentPojo> documentPojos = new ArrayList<>();
    private ImageView back;
    private CustomTextView toolbarText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_my_queue_preview_documents);
            getAllUiElements();
            marginValue = (int) getResources().getDimension(R.dimen.margin_space_all);

            context = this;
            // Extras may be null when the activity starts without any, so the back handlers check
            // bundle for null before reading the file path key.
            bundle = getIntent().getExtras();

        } catch (AndroidRuntimeException e) {
            E2EHelper.printErrorLog(ANDROID_RUNTIME_ERROR, Thread.currentThread().getStackTrace()[2]);
        } catch (Exception e) {
            e.printStackTrace();
            E2EHelper.printErrorLog(ANDROID_GENERAL_EXCEPTION, Thread.currentThread().getStackTrace()[2]);
        } finally {
            E2EHelper.printInfoLog(ONCREATE_OUT, Thread.currentThread().getStackTrace()[2]);
        }

        getDataFromSharedPref();
        // Handlers are attached only after getAllUiElements has filled the view fields, because
        // each listener is set on one of those fields.
        setActionsToControlBar();

        // This leadId value is provisional. getListOfDocumentsFromPrefs, called next, reads the
        // same key from the ListOfDocuments store and replaces it, with an empty string when that
        // store lacks the key.
        SharedPreferences sharedPreferences = getSharedPreferences("myleadsummary", context.MODE_PRIVATE);
        leadId = sharedPreferences.getString("leadid", "");

        E2EHelper.printInfoLog(ONCREATE_IN, Thread.currentThread().getStackTrace()[2]);

        // Order matters here: userUploadedDocs must be loaded before getListOfAllDocumentsFrom
        // compares each field against it.
        getListOfDocumentsFromPrefs();
        try {
            getListOfAllDocumentsFrom();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds one DocumentPojo per upload field, carrying the field's label name and id, and marks
     * fields that already have a stored file. It then appends the rows to documentPojos and shows
     * either the list or the empty-state layout.
     */
    private void getListOfAllDocumentsFrom() {

        List<CustomField> customFieldUploadMedia = UmeedLevelSeparateHelper.customFieldUploadMedia;
        List<DocumentPojo> list = new ArrayList<>();
        for (int i = 0; i < customFieldUploadMedia.size(); i++) {
            DocumentPojo data = new DocumentPojo();
            data.setProfileIdentificationTypeName(customFieldUploadMedia.get(i).getLabelName());
            data.setProfileIdentificationTypeId(customFieldUploadMedia.get(i).getLabelId());
            // The stored list is scanned only while it holds more than i entries; otherwise a
            // blank entry is appended, so its size grows by one for each such field. With one
            // stored entry and three fields, field 0 is scanned, then fields 1 and 2 each append a
            // blank entry and stay unflagged, leaving three entries in the list.
            if (userUploadedDocs != null && userUploadedDocs.size() > i) {
                for (int j = 0; j < userUploadedDocs.size(); j++) {
                    if (!TextUtils.isEmpty(userUploadedDocs.get(j).getPath()) && !TextUtils.isEmpty(userUploadedDocs.get(j).getIdentificationDocTypeId())
                            && userUploadedDocs.get(j).getIdentificationDocTypeId().equals(data.getProfileIdentificationTypeId())) {

                        // The flag is set when a stored entry has a path and this field's doc
                        // type id.
                        data.setIsRequired("true");
                    }
                }
            } else {
                MyLeadPreviewDocs myLeadPreviewDocs = new MyLeadPreviewDocs();
                userUploadedDocs.add(myLeadPreviewDocs);

            }
            list.add(data);
        }

        // addAll appends rather than replaces, so a second call would add every field again;
        // onCreate calls this method once.
        documentPojos.addAll(list);
        // When there are no fields at all, the no-documents layout is shown and the list container
        // is hidden.
        if (list.isEmpty()) {
            noDocsLinearLayout.setVisibility(View.VISIBLE);
            parentLayout.setVisibility(View.GONE);
        } else {
            noDocsLinearLayout.setVisibility(View.GONE);
            parentLayout.setVisibility(View.VISIBLE);
            DocumentsAdapter adapter = new DocumentsAdapter(context, list);
            listView.setAdapter(adapter);
        }
    }

    /**
     * Loads the cached preview reply saved by onTaskCompleted and turns it into userUploadedDocs.
     * An absent, empty or "[]" value yields an empty list, so later loops can still run over it.
     */
    private void getListOfDocumentsFromPrefs() {
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("ListOfDocuments", context.MODE_PRIVATE);
            Gson gson = new Gson();
            String listOfDocuments = sharedPreferences.getString("listOfDocuments", "");
            // Replaces the leadId read in onCreate; a missing key gives an empty string.
            leadId = sharedPreferences.getString("leadid", "");

            if (listOfDocuments == null
                    || listOfDocuments.equalsIgnoreCase("")
                    || listOfDocuments.equalsIgnoreCase("[]")) {
                userUploadedDocs = new ArrayList<>();

            } else {
                // The cached reply is a PreviewDocMain; each stored file of a profile becomes one entry.
                userUploadedDocs = gson.fromJson(listOfDocuments, PreviewDocMain.class).toPreviewDocs();

            }
        } catch (Exception e) {
            // A parse failure is only printed and leaves userUploadedDocs as it was, which on the
            // first call is null.
            e.printStackTrace();
        }
    }

    /**
     * Attaches every toolbar and submit handler. It must run after getAllUiElements because it
     * dereferences the view fields.
     */
    private void setActionsToControlBar() {
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on ACTION_DOWN keeps the gesture with this view, so ACTION_UP
                // arrives. The logo is dimmed while pressed and restored on release. Only the
                // release opens the browser page, or shows an alert when offline.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0f);
                        if (CommonHelper
                                .isOnline(getApplicationContext())) {
                            Intent webIntent = new Intent(
                                    Intent.ACTION_VIEW, Uri
                                    .parse("http://www.vendor-site.example/"));
                            startActivity(webIntent);
                        } else {
                            CommonHelper.showCustomAlert(
                                    getApplicationContext(),
                                    getLayoutInflater(), TAG,
                                    "Need internet connection to complete this action.");
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });

        // Submit asks for confirmation first. Only the positive button starts checkAndUploadFiles;
        // the negative one just closes the dialog.
        submitDocsBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(MyQueuePreviewDocumentsActivity.this)
                        .setTitle("Confirmation")
                        .setMessage("Are you sure you want to submit the document(s) ?")
                        .setPositiveButton(android.R.string.yes,
                                new DialogInterface.OnClickListener() {

                                    public void onClick(
                                            DialogInterface dialog, int which) {
                                        checkAndUploadFiles();
                                    }
                                })
                        .setNegativeButton(android.R.string.no,
                                new DialogInterface.OnClickListener() {

                                    public void onClick(
                                            DialogInterface dialog, int which) {
                                    }
                                }).setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        });

        // Routing follows the shared E2EHelper.LEVEL_INDICATOR: 8 opens MyQueueSummaryActivity, 6,
        // 5 and 4 open MyQueue, 9 opens PreviewAndUploadDocsActivity, and any other value goes to
        // Home. uploadImageAndDocument also runs this handler through callOnClick after it posts
        // the final set.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println(E2EHelper.LEVEL_INDICATOR + "***********8");
                switch (E2EHelper.LEVEL_INDICATOR) {
                    case 8:
                        Intent detailsIntent = new Intent(
                                MyQueuePreviewDocumentsActivity.this, MyQueueSummaryActivity.class);

                        // The toast shows only when the start intent carried a non-empty filePath
                        // extra. For example, extras with filePath set to an empty string skip it.
                        if (bundle != null && (bundle.containsKey(DOC_CROP_FILE_PATH) && bundle.getString(DOC_CROP_FILE_PATH) != null && !bundle.getString(DOC_CROP_FILE_PATH).equals(""))) {
                            Toast.makeText(getLayoutInflater().getContext(), "File is saved successfully", Toast.LENGTH_SHORT).show();
                        }

                        startActivity(detailsIntent);

                        break;
                    case 6:
                        Intent contractPaymentIntent = new Intent(
                                MyQueuePreviewDocumentsActivity.this, MyQueue.class);

                        if (bundle != null && (bundle.containsKey(DOC_CROP_FILE_PATH) && bundle.getString(DOC_CROP_FILE_PATH) != null && !bundle.getString(DOC_CROP_FILE_PATH).equals(""))) {
                            Toast.makeText(getLayoutInflater().getContext(), "File is saved successfully", Toast.LENGTH_SHORT).show();
                        }
                        // The page extra picks the MyQueue tab: 2 for level 6, 1 for level 5 and 0
                        // for level 4.
                        contractPaymentIntent.putExtra("page", 2);

                        startActivity(contractPaymentIntent);
                        break;
                    case 5:
                        Intent intentBanks = new Intent(
                                MyQueuePreviewDocumentsActivity.this, MyQueue.class);

                        if (bundle != null && (bundle.containsKey(DOC_CROP_FILE_PATH) && bundle.getString(DOC_CROP_FILE_PATH) != null && !bundle.getString(DOC_CROP_FILE_PATH).equals(""))) {
                            Toast.makeText(getLayoutInflater().getContext(), "File is saved successfully", Toast.LENGTH_SHORT).show();
                        }
                        intentBanks.putExtra("page", 1);
                        startActivity(intentBanks);
                        break;
                    case 4:
                        Intent intent = new Intent(
                                MyQueuePreviewDocumentsActivity.this, MyQueue.class);

                        if (bundle != null && (bundle.containsKey(DOC_CROP_FILE_PATH) && bundle.getString(DOC_CROP_FILE_PATH) != null && !bundle.getString(DOC_CROP_FILE_PATH).equals(""))) {
                            Toast.makeText(getLayoutInflater().getContext(), "File is saved successfully", Toast.LENGTH_SHORT).show();
                        }
                        intent.putExtra("page", 0);
                        startActivity(intent);
                        break;
                    case 9:
                        Intent previewIntent = new Intent(
                                MyQueuePreviewDocumentsActivity.this,
                                PreviewAndUploadDocsActivity.class);

                        if (bundle != null && (bundle.containsKey(DOC_CROP_FILE_PATH) && bundle.getString(DOC_CROP_FILE_PATH) != null && !bundle.getString(DOC_CROP_FILE_PATH).equals(""))) {
                            Toast.makeText(getLayoutInflater().getContext(), "File is saved successfully", Toast.LENGTH_SHORT).show();
                        }

                        startActivity(previewIntent);
                        break;

                    // The default branch shows no saved-file toast, even when the extra is
                    // present.
                    default:
                        Intent homeIntent = new Intent(
                                MyQueuePreviewDocumentsActivity.this, Home.class);
                        startActivity(homeIntent);
                        break;
                }
            }
        });

        // Clearing UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE drops the picked files, because
        // getListOfDocument reads that list to attach files to rows on the next submit.
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                E2EHelper.printInfoLog("homeButton onClickListner", Thread.currentThread().getStackTrace()[2]);
                // The selected document types are cleared only when the user answers "yes".
                new AlertDialog.Builder(MyQueuePreviewDocumentsActivity.this)
                        .setTitle("Confirmation")
                        .setMessage("Do you want to go to dashboard?")
                        .setPositiveButton(android.R.string.yes,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
                                        Intent dashBoardIntent = new Intent(MyQueuePreviewDocumentsActivity.this, Home.class);
                                        startActivity(dashBoardIntent);
                                    }
                                })
                        .setNegativeButton(android.R.string.no,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }).setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        });

        // The toggle works as a geotag switch. Both branches first zero the coordinates and show
        // the unselected icon. A checked toggle then asks for a fix, and getGPSLocationObject
        // swaps in the selected icon once a non-zero fix arrives. Unchecking leaves the stored fix
        // cleared.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saveButton.isChecked()) {
                    saveButton.setChecked(true);
                    latitude = 0;
                    longitude = 0;
                    saveButton
                            .setBackgroundResource(R.drawable.location_unselected);

                    checkGPSLocation();

                } else {
                    saveButton.setChecked(false);
                    saveButton
                            .setBackgroundResource(R.drawable.location_unselected);
                    latitude = 0;
                    longitude = 0;
                }
            }
        });

        cancelButton.setAlpha(0.5f);
        cancelButton.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.reset));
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

        // Logout is handed to CommonHelper with this activity.
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(MyQueuePreviewDocumentsActivity.this);
            }
        });

        E2EHelper.printInfoLog("Upload Documents Activity SetActionsToControlBar Method :End", Thread.currentThread().getStackTrace()[2]);

    }

    /**
     * Every view id must exist in the layout, since the lookups are not null-checked. The back
     * arrow's id is resolved from com.solvavel.crop.R rather than this module's R.
     */
    private void getAllUiElements() {
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        backButton = (Button) findViewById(R.id.backbutton);
        homeButton = (Button) findViewById(R.id.homebutton);
        saveButton = (ToggleButton) findViewById(R.id.geotagginglogoutbutton);
        // The location toggle starts on the unselected icon; getGPSLocationObject switches the
        // icon once it finds a non-zero fix.
        saveButton.setBackgroundResource(R.drawable.location_unselected);
        forwardButton = (Button) findViewById(R.id.nextbtn);
        cancelButton = (Button) findViewById(R.id.resetbtn);
        parentLayout = (LinearLayout) findViewById(R.id.parentLayoutDocumentButton);
        listView = (ListView) findViewById(R.id.listView1);
        viewDocTv = (TextView) findViewById(R.id.viewdoctv);
        viewHeadDocTv = (TextView) findViewById(R.id.textView1);
        viewDocTv.setText("View Documents");
        viewHeadDocTv.setText("MY Queue");
        submitDocsBtn = (Button) findViewById(R.id.submitDocs);
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        noDocsLinearLayout = (LinearLayout) findViewById(R.id.noDocsLayout);
        // Levels 7 and 9 both change the header to the upload title. Level 9 also sets the
        // view-documents label again to the same text it already holds.
        if (E2EHelper.LEVEL_INDICATOR == 7) {
            viewHeadDocTv.setText("Upload Documents");
        }
        if (E2EHelper.LEVEL_INDICATOR == 9) {
            viewDocTv.setText("View Documents");
            viewHeadDocTv.setText("Upload Documents");
        }

        saveButton.setAlpha(0.5f);
        cancelButton.setAlpha(0.5f);
        forwardButton.setAlpha(0.5f);
        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        toolbarText.setText("View Documents");
        // The toolbar back arrow uses the system back behaviour, not the level-based routing of
        // backButton.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * Handles a fetched image. Code 0 means no connection. 200 or 201 with a bitmap opens the
     * preview dialog, and a null bitmap is only logged. Any other code shows the failure with the
     * code prefixed, e.g. "500Failed to fetch id proof document from server."
     */
    @Override
    public void onFileRequestCompleted(String requestTag, Bitmap bitmap, int statusCode) {
        System.out.println("Hello");
        Log.e("*****", "****************************Bit Map status code..*****************");
        if (statusCode == 0) {
            // No internet connection
            CommonHelper.showCustomAlert(
                    getApplicationContext(), getLayoutInflater(), TAG,
                    statusCode + "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            if (bitmap != null) {
                Log.e("*****", "****************************Not Empty bitmap*****************");
                previewDocumentDialog(bitmap);
            } else {
                Log.e("*****", "****************************Empty bitmap*****************");
            }
        } else {
            CommonHelper.showCustomAlert(
                    getApplicationContext(), getLayoutInflater(), TAG,
                    statusCode + "Failed to fetch id proof document from server.");
        }
    }

    /**
     * Shows the image in a borderless dialog. requestWindowFeature must come before
     * setContentView. Outside taps do not close the dialog, so the close button or the back key
     * dismisses it.
     */
    @SuppressLint("NewApi")
    private void previewDocumentDialog(Bitmap bitmap) {

        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.documentviewpopup);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.documentImageView);

        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
        // The bitmap is set as the view background, so it is stretched to the view's bounds
        // instead of being scaled like an image source.
        imageView.setBackground(drawable);
        dialog.show();

        Button closeButton = (Button) dialog.findViewById(R.id.closebutton);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * A fetched file whose URI ends in "3gp" is treated as a recording and handed to
     * AudioRecordActivity with fromFile set to yes and this class as the target. Any other file is
     * opened as a PDF, and a missing viewer is caught and reported in a toast.
     */
    @Override
    public void onFileRequestCompleted(String requestTag, File file, int statusCode) {
        if (file != null) {
            Uri fileUri = Uri.fromFile(file);

            String recordedFile = fileUri.toString();

            if (recordedFile.endsWith("3gp")) {
                Intent intent = new Intent(getApplicationContext(), AudioRecordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("fromFile", "yes");
                bundle.putString("file", recordedFile);
                bundle.putString("targetActivity", "com.solvavel.e2e.activity.MyQueue.MyQueuePreviewDocumentsActivity");
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(fileUri, "application/pdf");
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getLayoutInflater().getContext(), "No pdf viewer", Toast.LENGTH_LONG).show();
                }
            }

        }

    }

    /**
     * Routes a reply by task name. 401 is checked before the name, so any task can log the user
     * out. The remaining tests run in order and the first match wins; the contains tests match any
     * tag that includes the constant.
     */
    @Override
    public void onTaskCompleted(String taskName, String response, int statusCode) {
        if (statusCode == 401) {
            HomeFragment.logout401error(MyQueuePreviewDocumentsActivity.this);
        } else if (taskName.contains(E2EConstants.GET_PREVIEW_DOC)) {
            if (statusCode == 0) {
                // No internet connection
                CommonHelper.showCustomAlert(
                        getApplicationContext(), getLayoutInflater(), TAG,
                        statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                // success
                SharedPreferences sharedPreferences = getSharedPreferences("ListOfDocuments", context.MODE_PRIVATE);
                // The raw reply is cached under listOfDocuments and read back, which refreshes
                // userUploadedDocs. The rows and the adapter built in onCreate are not rebuilt
                // here.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("listOfDocuments", response);
                editor.commit();

                getListOfDocumentsFromPrefs();

            }

        } else if (taskName.equals(E2EConstants.UPLOAD_DOCUMENT)) {
            // Each single-file upload reply advances the upload queue in uploadImageAndDocument,
            // which also handles failure codes for it.
            uploadImageAndDocument(response, statusCode);
        } else if (taskName.contains(E2EConstants.UPLOADDOCS)) {
            if (statusCode == 0) {
                // No internet connection
                CommonHelper.showCustomAlert(
                        getApplicationContext(), getLayoutInflater(), TAG,
                        statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                // success
                clearDocuments();
                // On success, the local files and upload buttons are reset before the toast
                // appears.
                Toast.makeText(context, "Documents uploaded Successfully...",
                        Toast.LENGTH_LONG).show();

            } else {
                CommonHelper.showCustomAlert(
                        getApplicationContext(), getLayoutInflater(), TAG,
                        statusCode + " Unknown Error. Contact Administrator. ");
            }
        } else if (taskName.equalsIgnoreCase(E2EConstants.POST_UPLOAD_DOC)) {
            // Reply to the final document-set post; its success also triggers the geolocation
            // post.
            postUploadDocs(taskName, response, statusCode);
        } else if (taskName.equalsIgnoreCase(EcollectConstants.POSTGEOLOCATION)) {
            postGeoLocation(taskName, response, statusCode);
        }

    }

    /**
     * Handles the reply to the final document-set post. Success deletes the local copies through
     * clearDocuments and, when a non-zero fix was captured, sends it with callGEOLOcation. A 400
     * builds a list of field errors; 404 and other codes show fixed alerts with the code.
     */
    private void postUploadDocs(String taskName, String response,
                                int statusCode) {

        if (statusCode == 0) {
            // No internet connection
            jsonObject = new JSONObject();

            CommonHelper.showCustomAlert(
                    getApplicationContext(), getLayoutInflater(), TAG,
                    statusCode + "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            // success
            clearDocuments();
            // Either coordinate being exactly 0 counts as no fix, so a point on the equator or the
            // prime meridian is not sent.
            if (latitude != 0 && longitude != 0) {
                callGEOLOcation();
            }
        } else if (statusCode == 400) {

            try {
                String errorMessage = "One/more mandatory fields has an error\n";

                // A TreeMap orders the lines by field key. For
                // {"message":"x","modelState":{"b":["two"],"a":["one","extra"]}} the map holds
                // a→one and b→two, and the alert reads the header, then "\n* one\n* two". Only the
                // first message for each key is used.
                Map<String, String> myMap = new TreeMap<>();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws when message is absent. That skips modelState and leaves
                    // only the header in the alert.
                    jsonObject.getString("message");
                    jsonObject = jsonObject.getJSONObject("modelState");

                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        JSONArray jsonArray;
                        try {
                            // A key whose value is not an array is skipped silently.
                            jsonArray = jsonObject.getJSONArray(key);
                            myMap.put(key, jsonArray.get(0).toString());
                        } catch (JSONException e) {
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Iterator iterator = myMap.keySet().iterator();
                while (iterator.hasNext()) {
                    errorMessage += "\n* " + myMap.get((String) iterator.next());
                }

                int i = 0;
                while (i < 2) {
                    CommonHelper.showCustomAlert(
                            getApplicationContext(), getLayoutInflater(), TAG,
                            "" + errorMessage);
                    i++;
                }

            } catch (Exception e) {
            }

        } else if (statusCode == 404) {
            // File not found
            jsonObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), TAG, "\n" + statusCode
                                + "File/URL not found. Contact Administrator. ");
            } catch (Exception e) {
                Log.e(TAG, "Error while convert JSON to Object", e);
            }
        } else {
            // Unknown exception
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(
                    getApplicationContext(), getLayoutInflater(), TAG,
                    statusCode + " Unknown Error. Contact Administrator. ");
        }

    }

    /**
     * Handles the geolocation reply. Success shows the same upload-success toast, and 400 shows
     * the raw reply body.
     */
    private void postGeoLocation(String taskName, String response,
                                 int statusCode) {

        if (statusCode == 0) {
            // No internet connection
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(
                    getApplicationContext(), getLayoutInflater(), TAG,
                    statusCode + "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            // success
            Toast.makeText(context, "Documents uploaded Successfully...",
                    Toast.LENGTH_LONG).show();
        } else if (statusCode == 400) {
            CommonHelper.showCustomAlert(
                    getApplicationContext(), getLayoutInflater(), TAG, ""
                            + response);

        } else if (statusCode == 404) {
            // File not found
            jsonObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), TAG, "\n" + statusCode
                                + "File/URL not found. Contact Administrator. ");
            } catch (Exception e) {
                Log.e(TAG, "Error while convert JSON to Object", e);
            }
        } else {
            // Unknown exception
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(
                    getApplicationContext(), getLayoutInflater(), TAG,
                    statusCode + " Unknown Error. Contact Administrator. ");
        }

    }

    /**
     * Starts a submit: it resets listDoc, attaches picked files to rows, drops rows without files
     * and refreshes the location. Document rows go first, one post at a time. Recordings are
     * posted only when no document row has files, and with neither a no-documents toast shows.
     */
    private void checkAndUploadFiles() {

        listDoc = new ArrayList<>();


        getListOfDocument();
        deleteNullObjects();
        try {
            // A failed location read is printed and does not stop the upload.
            getGPSLocationObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (documentPojos != null && documentPojos.size() > 0) {

            // only the first document is posted here; the rest follow from the upload response
            for (DocumentPojo pojo : documentPojos) {
                ServerAPIWrapper.postPayerDocuments(context, pojo.getFile(), null);
                break;
            }


        } else if (AudioRecordActivity.recordFile != null && AudioRecordActivity.recordFile.size() > 0) {

            // Recordings are posted as one list. Their replies then go through the no-rows branch
            // of uploadImageAndDocument, which removes one recording per reply.
            ServerAPIWrapper.postPayerDocuments(context, AudioRecordActivity.recordFile, null);
        } else {
            Toast toast = Toast.makeText(context,
                    E2EConstants.NO_DOCS_AVAILABLE, Toast.LENGTH_LONG);
            toast.show();
        }


    }

    /**
     * Uses the iterator's remove, so rows can be dropped during the walk without a
     * ConcurrentModificationException. Rows whose type had no non-blank path keep a null file list
     * and are removed here.
     */
    private void deleteNullObjects() {

        Iterator<DocumentPojo> iterator = documentPojos.iterator();
        while (iterator.hasNext()) {
            DocumentPojo pojo = iterator.next();
            if (pojo.getFile() == null) {
                iterator.remove();
            }
        }

    }

    /**
     * Posts the captured coordinates in the form built by createGeoLocationJson.
     */
    protected void callGEOLOcation() {
        ServerAPIWrapper.sendGeoLocationToServer(this,
                createGeoLocationJson(), null);
    }

    /**
     * accumulate on a fresh object acts like put, so each key holds one value, e.g.
     * {"latitude":1.5,"longitude":2.5,"locationName":"","createdBy":"","createdDate":""}. On a
     * JSON error, the partial object is still returned.
     */
    private String createGeoLocationJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("latitude", latitude);
            jsonObject.accumulate("longitude", longitude);
            jsonObject.accumulate("locationName", "");
            jsonObject.accumulate("createdBy", "");
            jsonObject.accumulate("createdDate", "");
        } catch (JSONException e) {
            Log.e(TAG, "Error in createJsonObject");
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    /**
     * For each picked document type, finds the rows whose type name equals the type's
     * identification id and gives them a file list built from the type's non-blank paths. The
     * comparison keeps spaces, and only the log line strips them, so a row named "Address Proof"
     * does not match an id of "AddressProof".
     */
    public void getListOfDocument() {


        try {
            if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
                for (DocumentsType types : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {

                    for (DocumentPojo pojo : documentPojos) {
                        System.out.println(types.getIdentificationId() + " " + pojo.getProfileIdentificationTypeName().replace(" ", ""));
                        if (types.getIdentificationId().equals(pojo.getProfileIdentificationTypeName())) {
                            // A new list is made for each matching row and type, so a second type
                            // matching the same row replaces the first type's files instead of
                            // adding to them.
                            List<File> flist = new ArrayList<>();
                            for (com.solvavel.e2e.uploadDoc.DocumentPojo data : types.getListOfFiles()) {
                                if (!data.getFilePath().trim().isEmpty()) {
                                    File file = new File(data.getFilePath());
                                    flist.add(file);
                                    // Each non-blank path is added to the row's file list, so a
                                    // row ends up holding every non-blank path of its type.
                                    pojo.setFile(flist);
                                    System.out.println(pojo);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure ends the whole scan; rows filled so far keep their files.
            Log.e(TAG, "error while fetching document", e);
        }
    }

    /**
     * Records one uploaded file in listDoc under the given id, used as both doc type id and type
     * id, and marks it not deferred, not waived and not deleted. listDoc must already exist, so
     * this works only after checkAndUploadFiles. When the document queue is empty and recordings
     * remain, it also posts the whole recording list.
     */
    public void setDataForUploadDoucment(String fileName, String path, String id,int flag) {
        List<ProfileIdentifications> list = new ArrayList<>();
        ProfileIdentifications profileIdentifications = new ProfileIdentifications();
        profileIdentifications.setDeferredTillDate("");
        profileIdentifications.setIsDeferred("false");
        profileIdentifications.setIsWavedOff("false");
        profileIdentifications.setIdentificationDocTypeId(id);
        profileIdentifications.setIdentificationTypeId(id);
        profileIdentifications.setFileName(fileName);
        profileIdentifications.setPath(path);
        profileIdentifications.setIsDelete("false");
        listDoc.add(profileIdentifications);

        if (documentPojos != null && documentPojos.isEmpty() && AudioRecordActivity.recordFile != null && AudioRecordActivity.recordFile.size() > 0) {
            ServerAPIWrapper.postPayerDocuments(context, AudioRecordActivity.recordFile, null);
        }


    }

    /**
     * Advances the upload chain after one file upload reply. With document rows pending, the
     * reply's fileName and path are recorded for the head row and the next row is posted. With no
     * rows pending, the reply belongs to a recording. Once both queues are empty and listDoc has
     * entries, the set is posted with status completed and back navigation follows.
     */
    @SuppressLint("NewApi")
    private void uploadImageAndDocument(String response, int statusCode) {

        if (statusCode == 0) {
            // No internet connection
            CommonHelper.showCustomAlert(
                    getApplicationContext(), getLayoutInflater(), TAG,
                    statusCode + "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {

            if (documentPojos != null && documentPojos.size() > 0) {

                ContractPaymentDoc doc = null;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    doc = new ContractPaymentDoc();
                    doc.setFileName(jsonObject.getString("fileName"));
                    doc.setPath(jsonObject.getString("path"));
                } catch (Exception e) {
                    Log.e(TAG, "Error while converting json contract doc object to java object");
                }

                try {


                    // Example with rows A and B: submit posts A. Reply one removes A, posts B and
                    // records A. Reply two removes B, posts nothing because no row is left, and
                    // records B; with no recordings pending, the two-entry set is then posted.
                    DocumentPojo data = documentPojos.get(0);

                    // The head row is removed before setDataForUploadDoucment runs, so that method
                    // sees the already drained list when deciding whether to start the audio
                    // upload. The row is removed even when doc is null, and the next row is still
                    // posted.
                    documentPojos.remove(0);

                    // Because of the break, the loop posts at most one row: the new head.
                    for (DocumentPojo pojo : documentPojos) {
                        ServerAPIWrapper.postPayerDocuments(context, pojo.getFile(), null);
                        break;
                    }

                    // When the reply could not be parsed, doc stays null, so nothing is recorded
                    // for that row and no final post happens on this reply.
                    if (doc != null) {
                        setDataForUploadDoucment(doc.getFileName(), doc.getPath(), data.getProfileIdentificationTypeId(),1);

                        // A null recordFile and an empty one both allow the final post once the
                        // document rows are gone; a non-empty one leaves the final post to the
                        // recording replies.
                        if (AudioRecordActivity.recordFile != null) {

                            if (documentPojos != null && documentPojos.isEmpty() && AudioRecordActivity.recordFile.isEmpty() && listDoc != null && listDoc.size() > 0) {
                                try {
                                    for (ProfileIdentifications ide : listDoc) {
                                        // Every entry gets the lead id before the set is
                                        // serialised with Gson.
                                        ide.setTflexId(leadId);
                                    }
                                    ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
                                    profileIdentificationCreate.setProfileIdentifications(listDoc);
                                    profileIdentificationCreate.setLeadId(leadId);
                                    profileIdentificationCreate.setDocumentStatus("completed");
                                    ServerAPIWrapper.postUploadDocs(this, new Gson().toJson(profileIdentificationCreate), null);
                                    convertToJsonForUploadDocument();
                                    // callOnClick runs the back handler, so the screen leaves
                                    // through the level-based routing right after postUploadDocs
                                    // is called.
                                    backButton.callOnClick();
                                } catch (Exception e) {
                                    Log.e(TAG, "error while creating json", e);
                                }

                            }


                        } else if (documentPojos != null && documentPojos.isEmpty() && listDoc != null && listDoc.size() > 0) {
                            try {
                                for (ProfileIdentifications ide : listDoc) {
                                    ide.setTflexId(leadId);
                                }
                                ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
                                profileIdentificationCreate.setProfileIdentifications(listDoc);
                                profileIdentificationCreate.setLeadId(leadId);
                                profileIdentificationCreate.setDocumentStatus("completed");
                                ServerAPIWrapper.postUploadDocs(this, new Gson().toJson(profileIdentificationCreate), null);
                                convertToJsonForUploadDocument();
                                backButton.callOnClick();
                            } catch (Exception e) {
                                Log.e(TAG, "error while creating json", e);
                            }


                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "error while creating json object for id doc", e);
                }

            } else {
                // Recording reply: the reply's fileName and path are parsed, the recording list is
                // posted, the head recording is dropped and recorded under the type id
                // VoiceRecording. When both queues are empty, the set is posted.
                if (documentPojos != null && documentPojos.isEmpty() && AudioRecordActivity.recordFile != null && AudioRecordActivity.recordFile.size() > 0) {
                    try {

                        JSONObject jsonObject = new JSONObject(response);
                        ContractPaymentDoc contractPaymentDoc = new ContractPaymentDoc();
                        contractPaymentDoc.setFileName(jsonObject.getString("fileName"));
                        contractPaymentDoc.setPath(jsonObject.getString("path"));
                        ServerAPIWrapper.postPayerDocuments(context, AudioRecordActivity.recordFile, null);

                        if (AudioRecordActivity.recordFile != null && AudioRecordActivity.recordFile.size() > 0) {
                            AudioRecordActivity.recordFile.remove(0);
                            setDataForUploadDoucment(contractPaymentDoc.getFileName(), contractPaymentDoc.getPath(), "VoiceRecording",1);
                            if (documentPojos.isEmpty() && AudioRecordActivity.recordFile.isEmpty()) {


                                if (listDoc != null && listDoc.size() > 0) {
                                    try {
                                        for (ProfileIdentifications ide : listDoc) {
                                            ide.setTflexId(leadId);
                                        }
                                        ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
                                        profileIdentificationCreate.setProfileIdentifications(listDoc);
                                        profileIdentificationCreate.setLeadId(leadId);
                                        profileIdentificationCreate.setDocumentStatus("completed");
                                        ServerAPIWrapper.postUploadDocs(this, new Gson().toJson(profileIdentificationCreate), null);
                                        convertToJsonForUploadDocument();
                                    } catch (Exception e) {
                                        Log.e(TAG, "error while creating json", e);
                                    }


                                }

                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                backButton.callOnClick();
            }
        } else if (statusCode == 400) {
            // A 400 shows the code and the raw reply, using the activity as context, unlike the
            // other alerts.
            CommonHelper.showCustomAlert(
                    context, getLayoutInflater(), TAG,
                    statusCode + " " + response);
        } else {
            CommonHelper.showCustomAlert(
                    getApplicationContext(), getLayoutInflater(), TAG,
                    statusCode + " Unknown Error. Contact Administrator. ");
        }
    }



    /**
     * Resets the upload buttons and deletes every local file listed in
     * E2EHelper.LIST_OF_LEAD_DOCUMENTS, then clears that list. A failure partway through is
     * logged, and the list is then left uncleared.
     */
    private void  clearDocuments(){
        try {
            CommonUploadDocActivity.makeFalseAllDocBtn();

            // deleting file from the device storage..
            List<UploadDocumentPojo> pojos = E2EHelper.LIST_OF_LEAD_DOCUMENTS;
            for(int i=0;i< pojos.size();i++){
                UploadDocumentPojo data = pojos.get(i);
                for(IdentificationDocType type : data.getIdentificationDocTypes()){
                    File file = new File(type.getFilePath());
                    // delete returns false for a missing file. That result is ignored, so paths
                    // already deleted do not stop the loop.
                    file.delete();
                }
            }
            E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
        }catch (Exception e){
            Log.e(TAG,e.toString());
        }

    }

    private JSONArray jsonArray;
    /**
     * Builds jsonArray with one object per listDoc entry, holding an empty Id and the entry's two
     * type ids. An entry that fails is logged and skipped.
     */
    private void convertToJsonForUploadDocument() {
        ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
        profileIdentificationCreate.setProfileIdentifications(listDoc);
        jsonArray = new JSONArray();
        for (ProfileIdentifications ide : listDoc) {
            JSONObject jsonObject1 = new JSONObject();
            try {
                jsonObject1.put("Id", "");
                jsonObject1.put("IdentificationDocTypeId", ide.getIdentificationDocTypeId());
                jsonObject1.put("IdentificationTypeId", ide.getIdentificationTypeId());
                jsonArray.put(jsonObject1);
            } catch (JSONException e) {
                Log.e("", "error while creating json object for upload doc", e);
            }

        }
    }

    /**
     * Restores the lead summary saved under myleadsummarydata and sets its id from leadid. If the
     * stored JSON is missing or unreadable, the error is logged and leadPojo may stay null.
     */
    private void getDataFromSharedPref() {

        Gson gson = new Gson();
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("myleadsummary", context.MODE_PRIVATE);
            String leadSummaryJson = sharedPreferences.getString("myleadsummarydata", "");
            leadPojo = gson.fromJson(leadSummaryJson, MyLeadSummary.class);
            leadPojo.setLeadId(sharedPreferences.getString("leadid",""));
        } catch (Exception e) {
            Log.e(TAG, "Error while convert JSON to Object", e);
        }
    }

    private String title = "";

    /**
     * Called with a row and its title. Every stored entry whose type id matches the row, ignoring
     * case, is fetched: paths ending in .pdf as PDF, doc type VoiceRecording as audio, and
     * everything else as an image. With no match, a capture screen opens instead.
     */
    public void openCommonUploadActivity(DocumentPojo data, String title) {
        MyLeadPreviewDocs docs = new MyLeadPreviewDocs();
        this.title = title;
        if (data != null) {
            boolean isFileFetched = false;
            // Each entry has its own try, so one entry failing, for example one with no path, does
            // not stop the scan.
            for (MyLeadPreviewDocs data1 : userUploadedDocs) {
                try {

                    if (data1.getIdentificationTypeId() != null) {

                        if (data1.getIdentificationTypeId().equalsIgnoreCase(data.getProfileIdentificationTypeId())) {
                            isFileFetched = true;

                            if (data1.getPath().endsWith(".pdf")) {
                                ServerAPIWrapper.getPDF(this, data1.getFileName(), "");
                            } else if (data1.getIdentificationDocTypeId().equalsIgnoreCase("VoiceRecording")) {
                                ServerAPIWrapper.getAudioFile(this, data1.getFileName(), "");
                            } else {
                                ServerAPIWrapper.getImage(this, data1.getFileName(), "");
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("openCommonUploadActivity", "", e);
                }
            }

            // With no stored file, names containing "recording" or "Recording" go to
            // AudioRecordActivity; other case forms such as "RECORDING" go to the document screen.
            // proofType strips spaces, e.g. "Voice Recording" becomes "VoiceRecording".
            if (!isFileFetched) {
                // check if it is voice recording or proof

                if ((data.getProfileIdentificationTypeName().contains("recording") || data.getProfileIdentificationTypeName().contains("Recording"))) {

                    Intent intent = new Intent(getApplicationContext(), AudioRecordActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("targetActivity","com.solvavel.e2e.activity.MyQueue.MyQueuePreviewDocumentsActivity");
                    intent.putExtra("proofType", data.getProfileIdentificationTypeName().replace(" ", ""));
                    intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY, (data.getProfileIdentificationTypeName()));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), CommonUploadDocActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("targetActivity","com.solvavel.e2e.activity.MyQueue.MyQueuePreviewDocumentsActivity");
                    intent.putExtra("proofType", data.getProfileIdentificationTypeName().replace(" ", ""));
                    intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY, (data.getProfileIdentificationTypeName()));
                    startActivity(intent);
                }
            }

        } else {
            Toast.makeText(getApplicationContext(), " No document found", Toast.LENGTH_SHORT).show();
        }


    }

    private void callUpdateLeadStatusApi(){
        if(leadPojo == null){
        }
    }
    private void uploadLeadStatusResponse(String taskName, String response,
                                          int statusCode) {
        if (statusCode == 0) {
            // No internet connection
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(
                    getApplicationContext(), getLayoutInflater(), TAG,
                    statusCode + "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            //success
        } else if (statusCode == 400){
            try {
                String errorMessage = "One/more mandatory fields has an error\n";

                Map<String, String> myMap = new TreeMap<String, String>();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    jsonObject.getString("message");
                    jsonObject = jsonObject.getJSONObject("modelState");

                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        JSONArray jsonArray;
                        try {
                            jsonArray = jsonObject.getJSONArray(key);
                            myMap.put(key, jsonArray.get(0).toString());
                        } catch (JSONException ex) {
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Iterator iterator = myMap.keySet().iterator();
                while (iterator.hasNext()) {
                    errorMessage += "\n* " + myMap.get((String) iterator.next());
                }

                int i = 0;
                while (i < 2) {
                    CommonHelper.showCustomAlert(
                            getApplicationContext(), getLayoutInflater(), TAG,
                            "" + errorMessage);
                    i++;
                }

            } catch (Exception ex) {
            }

        } else if (statusCode == 404) {
            // File not found
            jsonObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), TAG, "\n" + statusCode
                                + "File/URL not found. Contact Administrator. ");
            } catch (Exception e) {
                Log.e(TAG, "Error while convert JSON to Object", e);
            }
        } else {
            // Unknown Error
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(
                    getApplicationContext(), getLayoutInflater(), TAG,
                    statusCode + " Unknown Error. Contact Administrator. ");
        }
    }
    /**
     * Asks Google Play services whether the location request of HomeFragment.mGpsService can be
     * met. Success starts updates and reads a fix. A resolvable failure shows the system dialog,
     * whose answer returns to onActivityResult under REQUEST_CHECK_SETTINGS. When settings cannot
     * be changed, nothing happens.
     */
    private void checkLocationSettings() {

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(HomeFragment.mGpsService.getLocationRequest());
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(HomeFragment.mGpsService.getGoogleClient(), builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {

                final Status status = locationSettingsResult.getStatus();

                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        Log.i(TAG, "Location Settings Ok...requesting Location updates");
                        // All location settings are satisfied.
                        // You can initialize location requests here.
                        HomeFragment.mGpsService.requestLocationUpdates();
                        getGPSLocationObject();
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.i(TAG, "Oops Sorry");
                        // Location settings are not satisfied. However, we have
                        // no way
                        // to fix the settings so we won't show the dialog.
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        Log.i(TAG, "Location Settings NOT Ok...requesting user intervention");
                        // Location settings are not satisfied, but this can be
                        // fixed
                        // by showing the user a dialog.
                        try {
                            // Show the dialog by calling
                            // startResolutionForResult(),
                            // and check the result in onActivityResult().
                            status.startResolutionForResult(MyQueuePreviewDocumentsActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            Log.e(TAG, "Could not send intent for settings");
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * A disabled GPS provider, or a check that throws, goes through the settings flow; an enabled
     * provider leads straight to reading the fix.
     */
    private void checkGPSLocation() {
        boolean gps_enabled = false;
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        if (!gps_enabled) {
            // notify user
            checkLocationSettings();
        } else {
            getGPSLocationObject();
        }
    }

    /**
     * Prefers the service's current location and falls back to the last known one; with neither,
     * it starts the settings check. The icon turns selected only for a non-zero pair, but a zero
     * coordinate is still stored.
     */
    private void getGPSLocationObject() {
        final Location location = HomeFragment.mGpsService.getLocation();

        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            Log.d(TAG, "latitude=" + latitude + " longitude=" + longitude);
            if (latitude != 0 && longitude != 0) {
                saveButton.setBackgroundResource(R.drawable.location_selected);
            }
        } else {
            final Location last_loc = HomeFragment.mGpsService.getLastKnownLocation();
            if (last_loc != null) {
                latitude = last_loc.getLatitude();
                longitude = last_loc.getLongitude();
                Log.d(TAG, "last_latitude=" + latitude + "last_longitude=" + longitude);
                if (latitude != 0 && longitude != 0) {
                    saveButton.setBackgroundResource(R.drawable.location_selected);
                }
            } else {
                Log.e(TAG, "GPS Last Known Location is also NULL");
                checkLocationSettings();
            }
        }
    }

    /**
     * Request code that onActivityResult matches to recognise the settings dialog result.
     */
    final int REQUEST_CHECK_SETTINGS = 101;

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the settings dialog result is handled. OK starts updates, reads a fix and sets
        // HomeFragment.isGPSEnabled; cancel or any other result clears that flag.
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // All required changes were successfully made
                        Log.i(TAG, "User gave permissions, requesting location updates");
                        HomeFragment.mGpsService.requestLocationUpdates();
                        getGPSLocationObject();
                        HomeFragment.isGPSEnabled = true;
                        break;
                    case Activity.RESULT_CANCELED:
                        // The user was asked to change settings, but chose not
                        // to
                        HomeFragment.isGPSEnabled = false;
                        Log.i(TAG, "User gave no permissions, NOT requesting location updates");
                        break;
                    default:
                        HomeFragment.isGPSEnabled = false;
                        break;
                }
                break;

            default:
                break;
        }

    }

    protected void callToServerForOtp() {

    }

}
