/*
 * Runs the second page of a multi-step lead form. It builds input views from the level-2
 * CustomField list and loads the lead from the server into them. It can colour an FIR band from
 * the chosen monthly family income, then uploads attached files one at a time and sends the edited
 * lead. Each request passes this fragment as its callback, so every reply arrives in
 * onTaskCompleted, which picks the next call or page from the request tag. Form state is shared
 * through the LevelData, myleadsummary and other preference files, and through static fields here,
 * in AddLeadLevel1DynamicFragment and in UmeedLevelSeparateHelper. updateView must run before the
 * buttons are used, because it sets the preferences field and creates the views they read.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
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
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_fe.R;
import com.solvavel.geoLocation.pojo.GeoLocationLeadPojo;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for the level-2 page of the AddLead host, which it casts getActivity() to when
 * switching pages. It is its own OnTaskCompleted callback. The touch listeners handle ACTION_DOWN
 * and ACTION_UP themselves to dim and restore the pressed view, hence the lint suppression.
 */
@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevel2DynamicFragment extends Fragment implements OnTaskCompleted {

    protected static final String LEVEL_ID = "L2";
    private final String TAG = "Add Leads-2";
    private Button forwardButton, resetButton, backButton, saveButton, dashBoardButton, levelThreeButton, levelOneButton, uploadDocsButton, saveDataButton;
    private Context context;
    protected String levelName = "";
    private ToggleButton logOut;
    protected DatePickerDialog dpd1;
    private SharedPreferences sharedpreferences;
    private LinearLayout parentLayout;
    /**
     * The three field lists are index-aligned: entry i of the labels, of the input views and of
     * the CustomField list describe the same field, and resetData and the helpers read them by one
     * shared index. setLevel2Layout swaps these empty lists for the level-2 lists held by
     * UmeedLevelSeparateHelper.
     */
    private List<TextView> dynamicTextViewList = new ArrayList<>();
    /**
     * Static and public, so it outlives this fragment and is shared with other classes. After
     * setLevel2Layout it refers to the same list object as
     * UmeedLevelSeparateHelper.customFieldLevel2.
     */
    public static List<CustomField> dynamicCustFieldList = new ArrayList<>();
    private List<Object> dynamicViewList = new ArrayList<>();
    /**
     * Request body for the lead edit. createJSONObject rebuilds it, and callToServerForOtp adds
     * top-level keys and sends it. The failure branches of onTaskCompleted replace it with an
     * empty object.
     */
    private JSONObject jsonObject = new JSONObject();
    private Fragment currentFragmentContext;
    private CustomTextView toolbarText;
    private ImageView back, myBankLogo, firReport;
    /**
     * Static, so these buttons can be reached outside this fragment; assignIdsToViews reassigns
     * them each time the view is inflated.
     */
    public static CustomButton generateFIRButton, SubmitButton;

    private boolean isIdFlag;
    private boolean isResidentFlag;
    private List<File> idListFile;
    private AlertDialog alertDialog;
    private CustomTextView firResultTextView;
    private List<File> residentListFile;
    /**
     * Once true, the FIR button's touch handler stops starting a new scoring and only re-locks the
     * scoring spinners. It is set after a band is drawn and set back to false when the stored
     * status is a draft or Level1Submitted.
     */
    public static boolean enableFirBtn;
    /**
     * Raw lead summary JSON, read from the myleadsummary preferences by getDataFromViewLead and
     * parsed by createJSONObject.
     */
    private String levelData;
    private String leadId;// Use for Get Lead Data by CRM Lead id

    /**
     * Read from the host intent extras in setLevel2View. postUploadDocs sends its coordinates once
     * the document metadata has been posted.
     */
    private GeoLocationLeadPojo geoLocationLeadPojo;
    private Bundle bundle;

    /**
     * Metadata of the files uploaded in the current round. uploadImageAndDocument fills it through
     * setDataForUploadDoucment, and it is posted with the lead id after the edit succeeds.
     * checkAndUploadFiles recreates it at the start of each round.
     */
    private List<ProfileIdentifications> listDoc;
    private List<ContractPaymentDoc> idListDoc = new ArrayList<>();
    private List<ContractPaymentDoc> residentListDoc = new ArrayList<>();
    private List<TemplateData> masterListLevel2 = new ArrayList<>();

    /**
     * Upload queue. Entries are built from upload-media custom fields, given files, and stripped
     * of entries without a file; each upload reply then consumes the entry at index 0.
     */
    private List<DocumentPojo> documentPojos = new ArrayList<>();

    private JSONArray jsonArray;


    /**
     * Keeps the host as context. The cast requires the host to be an Activity and throws
     * ClassCastException otherwise; later code casts it back to Activity for logout.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = (Activity) context;
    }

    /**
     * Only inflates the layout, finds the views and attaches listeners. The dynamic fields are
     * built later by updateView, so nothing here may assume the form exists yet.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_leads_level_2_dynamic, container, false);
        assignIdsToViews(view);
        setActionToViews();
        return view;
    }

    /**
     * Loads and shows the page in three independent parts: it requests the lead, reads the
     * geo-location from the host intent, and builds the fields. It then restores the FIR state
     * from the stored ApplicationStatus. Each part has its own catch, so a failure in one does not
     * stop the next.
     */
    private void setLevel2View() {
        try {
            // This is the preferences field that save and setDataToView later read, so it has to
            // be set before setLevel2Layout runs.
            sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
            leadId = sharedpreferences.getString("leadid", "");
            if (leadId != null) {
                // The request uses the static level-1 lead id, not the leadid value just read. The
                // leadid value is kept in the field and stored with a later GET_VIEW_MYLEAD
                // summary. The reply refills the fields in onTaskCompleted.
                ServerAPIWrapper.getLeadById(context, AddLeadLevel1DynamicFragment.leadIDStatic, currentFragmentContext);
            }

        } catch (Exception e) {
            Log.e(TAG, "Error while calling Get lead data", e);
        }

        try {
            // getExtras returns null when the intent carries no extras. The NullPointerException
            // that follows is caught, and geoLocationLeadPojo stays null.
            bundle = getActivity().getIntent().getExtras();
            geoLocationLeadPojo = (GeoLocationLeadPojo) bundle.getSerializable("UploadDocumentGeoLocation");
        } catch (Exception e) {
            Log.e(TAG, "Error while fetching my receipt details " + e);
        }

        // Must run before the status block below, which looks up the monthlyFamilyIncome spinner
        // by tag among the views this call creates.
        setLevel2Layout();

        try {
            // ApplicationStatus is written into LevelData whenever a GET_LEAD_BY_ID reply arrives.
            // An empty value skips the whole block.
            final String status = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE).getString("ApplicationStatus", "");
            if (status != null && !status.equals("")) {
                // A draft or Level1Submitted lead has not been scored yet. The FIR button is made
                // usable, and enableFirBtn is cleared so that its touch handler starts the
                // scoring.
                if (status.equalsIgnoreCase("SavedAsDraft") || status.equalsIgnoreCase("Level1Submitted")) {
                    generateFIRButton.setEnabled(true);
                    generateFIRButton.setClickable(true);
                    generateFIRButton.setAlpha(1);
                    enableFirBtn = false;
                } else {
                    generateFIRButton.setAlpha(0.6f);
                    // Offline, nothing beyond the dimmed FIR button is shown; the report stays
                    // hidden and the inputs stay editable.
                    if (CommonHelper.isOnline(context)) {

                        boolean requiredFieldsValid = DataValidateHelper.validateRequiredFieldsFIR(TAG, context, parentLayout, dynamicTextViewList,
                                dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater());
                        if (requiredFieldsValid) {
                            boolean dataValid = DataValidateHelper.validateData(false, TAG, context, parentLayout,
                                    dynamicTextViewList, dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater());
                            if (dataValid) {
                                levelName = "FIR";
                                firReport.setVisibility(View.VISIBLE);
                                firResultTextView.setVisibility(View.VISIBLE);

                                try {
                                    try {
                                        // The band comes from the selected index of the
                                        // monthlyFamilyIncome spinner. Index 0 or 1 gives red with
                                        // submit disabled, index 2 amber, and 3 or higher green.
                                        // In every case the index is prepended to firstatus and
                                        // firsavedValue.
                                        int position = ((Spinner) parentLayout.findViewWithTag("monthlyFamilyIncome")).getSelectedItemPosition();
                                        if (position == 0 || position == 1) {

                                            firReport.setBackgroundColor(Color.RED);
                                            SubmitButton.setEnabled(false);
                                            SubmitButton.setClickable(false);
                                            SubmitButton.setAlpha(0.5f);
                                            firstatus.add(0, true);
                                            firsavedValue.add(0, (float) position);

                                        } else if (position == 2) {

                                            SubmitButton.setEnabled(true);
                                            SubmitButton.setClickable(true);
                                            SubmitButton.setAlpha(1);
                                            firReport.setBackgroundColor(getActivity().getResources().getColor(R.color.fir_amber_color));
                                            firstatus.add(0, true);
                                            firsavedValue.add(0, (float) position);

                                        } else if (position > 2) {

                                            SubmitButton.setEnabled(true);
                                            SubmitButton.setClickable(true);
                                            SubmitButton.setAlpha(1);
                                            firReport.setBackgroundColor(Color.GREEN);
                                            firstatus.add(0, true);
                                            firsavedValue.add(0, (float) position);
                                        }

                                    } catch (Exception ee) {
                                        ee.printStackTrace();
                                    }

                                    // A missing spinner in the inner try is only printed, so the
                                    // FIR button is still locked here. Setting enableFirBtn means
                                    // later touches on it only re-lock the spinners.
                                    generateFIRButton.setEnabled(false);
                                    generateFIRButton.setClickable(false);
                                    generateFIRButton.setAlpha(0.5f);
                                    enableFirBtn = true;
                                    setspinnerDataToView();
                                } catch (Exception ee) {
                                    // Reached when locking the button or the spinners throws. The
                                    // report is painted red and submit is disabled.
                                    firReport.setBackgroundColor(Color.RED);
                                    SubmitButton.setEnabled(false);
                                    ee.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (firstatus == null && firstatus == null) {
            generateFIRButton.setEnabled(false);
            ButtonState.checkButtonState(context, generateFIRButton);
            generateFIRButton.setClickable(false);
        }

    }

    /**
     * Points the three field lists at the level-2 lists of UmeedLevelSeparateHelper. These are
     * shared references, not copies. It then builds the views into parentLayout and fills them
     * from LevelData. Creation must come first, because setDataToView works on the views just
     * created.
     */
    private void setLevel2Layout() {
        dynamicTextViewList = UmeedLevelSeparateHelper.textViewListLevel2;
        dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel2;
        dynamicViewList = UmeedLevelSeparateHelper.viewsListLevel2;
        UmeedLevelSeparateHelper.updateContext(context);
        parentLayout.setVisibility(View.VISIBLE);
        creatingDynamicViews();
        setDataToView();

    }

    /**
     * Finds the views, dims the forward, reset, save and submit buttons, and sets the level-3
     * button from the user's role. It also hands parentLayout to UmeedLevelSeparateHelper, so that
     * helpers work on the same layout.
     */
    private void assignIdsToViews(View view) {


        // Passed as the callback to every ServerAPIWrapper call, so replies come back to this
        // fragment's onTaskCompleted.
        currentFragmentContext = this;

        logOut = view.findViewById(R.id.issuereceiptlogout);
        backButton = view.findViewById(R.id.backbutton);
        saveButton = view.findViewById(R.id.savebtn);
        dashBoardButton = view.findViewById(R.id.homebutton);
        resetButton = view.findViewById(R.id.resetbtn);
        forwardButton = view.findViewById(R.id.nextbtn);
        levelOneButton = view.findViewById(R.id.level1Btn);
        levelThreeButton = view.findViewById(R.id.level3Btn);
        uploadDocsButton = view.findViewById(R.id.uploadDocumentsButton);

        parentLayout = view.findViewById(R.id.level2Layout);
        UmeedLevelSeparateHelper.parentLayout = parentLayout;

        forwardButton.setAlpha(0.6f);
        resetButton.setAlpha(0.6f);
        saveButton.setAlpha(0.6f);

        myBankLogo = view.findViewById(R.id.mybanklogo);

        generateFIRButton = view.findViewById(R.id.generateFIRButton);
        SubmitButton = view.findViewById(R.id.SubmitButton);
        firResultTextView = view.findViewById(R.id.firresultdisplayText);
        firReport = view.findViewById(R.id.firReport);
        SubmitButton.setAlpha(0.5f);
        // Only the role of the first responsibility is checked. When it equals
        // BankToBackEndInternalFOS, ignoring case, the level-3 button is disabled.
        if (HomeFragment.profileDetails.getResponsibilityInfos().get(0).getRole().equalsIgnoreCase("BankToBackEndInternalFOS")) {
            levelThreeButton.setEnabled(false);

        } else {
            levelThreeButton.setEnabled(true);
        }
        ButtonState.checkButtonState(context, levelThreeButton);

        back = view.findViewById(com.solvavel.crop.R.id.back);
        toolbarText = view.findViewById(R.id.toolbarText);
        toolbarText.setText("Add Leads");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    /**
     * Attaches the handlers. The touch-driven views return true on ACTION_DOWN so that they also
     * receive ACTION_UP, where the action runs; any other event returns false.
     */
    private void setActionToViews() {
//        Set Function on MyBank Logo
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1);
                        // Opens a fixed web page in a browser only when online; otherwise an alert
                        // says a connection is needed.
                        if (CommonHelper.isOnline(context)) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
                            startActivity(browserIntent);

                        } else {
                            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout((Activity) context);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha(1);
                        // Going to the dashboard needs confirmation. Only the Yes button set here
                        // clears data and leaves.
                        AlertDialog.Builder dialogBuilder = E2EHelper.defaultDialog(context, "Are you sure you want to go to dashboard ?");
                        dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {
                                // clear saved level data
                                sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                editor.clear();
                                editor.commit();
                                parentLayout.removeAllViewsInLayout();
                                Intent intent = new Intent(context, Home.class);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        });

                        AlertDialog dashboardDialog = dialogBuilder.create();
                        dashboardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dashboardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dashboardDialog.show();
                        return true;
                }
                return false;
            }
        });

        // Returns to AddLead page 0 without saving this page. The dynamic views are removed first.
        levelOneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentLayout.removeAllViewsInLayout();
                ((AddLead) getActivity()).setPage(0);
            }
        });


        // When the page has more than one input and the FIR button is shown, moving on needs a
        // stored band and a valid form. In any other case the form is saved and uploaded without
        // validation. levelName level3 makes the later edit reply open page 2.
        levelThreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    if (dynamicViewList.size() > 1 && generateFIRButton.getVisibility() == View.VISIBLE) {
                        // firsavedValue holds the spinner index as a float, so 1.75 falls between
                        // index 1 (1.0, refused) and index 2 (2.0, allowed). An empty list throws
                        // on get(0), and the catch below shows the same score alert.
                        if (firsavedValue.get(0) > 1.75) {
                            if (validate()) {
                                save();
                                levelName = "level3";
                                checkAndUploadFiles();
                            }
                        } else {
                            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "FIR score is required or score is less");
                        }
                    } else {
                        save();
                        levelName = "level3";
                        checkAndUploadFiles();
                    }

                } catch (Exception e) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "FIR score is required or score is less");
                }
            }
        });


        // While enableFirBtn is false, a full press while online asks for confirmation in
        // displayDialog, with levelName set to FIR. The form must first pass the FIR-required
        // check and then validateData with false. Once enableFirBtn is true, every touch only
        // re-locks the scoring spinners and returns false.
        generateFIRButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!enableFirBtn) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            generateFIRButton.setAlpha((float) 0.6);
                            return true;
                        case MotionEvent.ACTION_UP:
                            generateFIRButton.setAlpha(1);
                            if (CommonHelper.isOnline(context)) {

                                boolean requiredFieldsValid = DataValidateHelper.validateRequiredFieldsFIR(TAG, context, parentLayout,
                                        dynamicTextViewList, dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater());

                                if (requiredFieldsValid) {
                                    boolean dataValid = DataValidateHelper.validateData(false, TAG, context, parentLayout,
                                            dynamicTextViewList, dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater());
                                    if (dataValid) {
                                        levelName = "FIR";
                                        displayDialog();
                                    }
                                }
                            }
                            return true;
                    }
                    return false;
                } else {
                    setspinnerDataToView();

                }
                return false;
            }
        });


        // Same gate as the level-3 button. On the validated path levelName is cleared, so the edit
        // reply goes to Home. On the unvalidated path it is level3, so the reply opens page 2
        // instead.
        SubmitButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        SubmitButton.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        SubmitButton.setAlpha(1);

                        try {
                            if (dynamicViewList.size() > 1 && generateFIRButton.getVisibility() == View.VISIBLE) {
                                if (firsavedValue.get(0) > 1.75) {

                                    if (validate()) {
                                        save();
                                        levelName = "";
                                        checkAndUploadFiles();
                                    }
                                } else {
                                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "FIR score is required or score is less");
                                }
                            } else {

                                save();
                                levelName = "level3";
                                checkAndUploadFiles();

                            }

                        } catch (Exception e) {
                            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "FIR score is required or score is less");
                        }

                        return true;
                }
                return false;
            }
        });


        // Saves the current values to preferences first. It then opens the upload activity with
        // level 2 set both as an intent extra and in E2EHelper.LEVEL_INDICATOR.
        uploadDocsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
                parentLayout.removeAllViewsInLayout();
                Intent intent = new Intent(context, UploadDocumentsE2EActivity.class);
                E2EHelper.LEVEL_INDICATOR = 2;
                intent.putExtra("LEVEL", 2);
                startActivity(intent);
            }
        });
    }

    /**
     * Starts the submit chain: it rebuilds the upload queue, attaches the picked files and drops
     * entries without one. It then posts only the first file, and each UPLOAD_DOCUMENT reply posts
     * the next. With an empty queue it goes straight to building and sending the edit. Example:
     * two fields with files and one without give a queue of two, two uploads in turn, then the
     * edit.
     */
    protected void checkAndUploadFiles() {
        // Recreated here so that metadata from an earlier round is not posted again with this
        // lead.
        listDoc = new ArrayList<>();
        getListOfDocumentsFromPrefs();
        getListOfDocument();
        deleteNullObjects();

        if (documentPojos != null && documentPojos.size() > 0) {
            // The break stops the loop after its first element, so this posts only entry 0 of the
            // non-empty queue.
            for (DocumentPojo d : documentPojos
            ) {
                ServerAPIWrapper.postPayerDocuments(context, d.getFile(), currentFragmentContext);
                break;
            }
        } else {
            createJSONObject();
            callToServerForOtp();
        }

    }

    /**
     * Removes through the iterator, since removing from the list inside a for-each loop would
     * throw ConcurrentModificationException. After getListOfDocument, an entry has a file only if
     * its type had a non-blank path.
     */
    private void deleteNullObjects() {
        Iterator<DocumentPojo> iterator = documentPojos.iterator();
        while (iterator.hasNext()) {
            DocumentPojo docObject = iterator.next();
            if (docObject.getFile() == null) {
                iterator.remove();
            }
        }
    }

    /**
     * Appends one queue entry per upload-media custom field, carrying only its label name and
     * label id. getListOfDocument attaches files later by matching that id. Entries add to
     * whatever documentPojos already holds; a successful edit clears it.
     */
    private void getListOfDocumentsFromPrefs() {
        try {
            List<CustomField> customFieldUploadMedia = UmeedLevelSeparateHelper.customFieldUploadMedia;
            List<ProfileIdentifications> listDoc = new ArrayList<>();

            // A null customFieldUploadMedia throws here, and the catch leaves the queue unchanged.
            for (int i = 0; i < customFieldUploadMedia.size(); i++) {
                DocumentPojo document = new DocumentPojo();
                document.setProfileIdentificationTypeName(customFieldUploadMedia.get(i).getLabelName());
                document.setProfileIdentificationTypeId(customFieldUploadMedia.get(i).getLabelId());
                documentPojos.add(document);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears every input in place: texts emptied, checkboxes unticked, spinners back to index 0
     * and their backgrounds reset. It acts only when the three lists have the same size, because
     * it reads them by one index.
     */
    protected void resetData() {
        if (dynamicTextViewList != null && dynamicViewList != null && dynamicCustFieldList != null) {
            int textViewCount = dynamicTextViewList.size(), viewCount = dynamicViewList.size(), customCount = dynamicCustFieldList.size();

            if (viewCount == textViewCount && customCount == textViewCount) {
                for (int index = 0; index < textViewCount; index++) {
                    CustomField custField = dynamicCustFieldList.get(index);
                    Object view = dynamicViewList.get(index);
                    if (view instanceof EditText) {
                        EditText editText = (EditText) view;
                        editText.setBackgroundResource(R.drawable.editext_style);
                        editText.setText("");
                    } else if (view instanceof CheckBox) {
                        CheckBox checkBox = (CheckBox) view;
                        checkBox.setChecked(false);
                    } else if (view instanceof RadioGroup) {
                        RadioGroup radioGroup = (RadioGroup) view;

                        // A radio group flagged isHaveinfo is followed, at index + 1, by an
                        // EditText and its label. These show only while the group's first button
                        // is checked. The listener is set again here and the follow-up text is
                        // emptied. Such a group must not be the last field, or get(index + 1)
                        // throws.
                        if (custField.isHaveinfo()) {

                            final RadioButton yesRadioBtn = (RadioButton) radioGroup.getChildAt(0);
                            final RadioButton noRadioBtn = (RadioButton) radioGroup.getChildAt(1);

                            final Object viewObject1 = dynamicViewList.get(index + 1);
                            final TextView textView1 = dynamicTextViewList.get(index + 1);


                            yesRadioBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    if (isChecked) {
                                        ((EditText) viewObject1).setVisibility(View.VISIBLE);
                                        textView1.setVisibility(View.VISIBLE);
                                    } else {
                                        ((EditText) viewObject1).setVisibility(View.GONE);
                                        textView1.setVisibility(View.GONE);

                                    }

                                }
                            });
                            if (yesRadioBtn.isChecked()) {
                                ((EditText) viewObject1).setText("");
                                ((EditText) viewObject1).setVisibility(View.VISIBLE);
                                textView1.setVisibility(View.VISIBLE);
                            } else {
                                ((EditText) viewObject1).setText("");
                                ((EditText) viewObject1).setVisibility(View.GONE);
                                textView1.setVisibility(View.GONE);
                            }

                        }

                    } else if (view instanceof Spinner) {
                        Spinner spinner = (Spinner) view;
                        spinner.setBackgroundResource(R.drawable.styled_spinnerlayout);
                        spinner.setSelection(0);
                    }

                }
            }
        }
    }

    /**
     * Sends the edit body built by createJSONObject, so that call must come first. With a level-1
     * lead id it also copies firID into the static nbfcFirId and sets id and WorkFlowName at the
     * top level. The reply comes back through onTaskCompleted.
     */
    protected void callToServerForOtp() {
        if (AddLeadLevel1DynamicFragment.leadIDStatic != null) {
            try {
                nbfcFirId = firID;
                jsonObject.put("id", AddLeadLevel1DynamicFragment.leadIDStatic);
                jsonObject.put("NBFCLeadFIRDetailId", null);
                jsonObject.put("WorkFlowName", AddLeadLevel1DynamicFragment.workflowDynamic);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ServerAPIWrapper.editLeadUmeed(context, jsonObject.toString(), currentFragmentContext);
    }

    private void creatingDynamicViews() {
        DynamicViewHelper.creatingDynamicViews(TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList);
    }

    /**
     * Fills the views from LevelData through the shared helper. The GET_LEAD_BY_ID reply calls it
     * again after writing fresh values there.
     */
    private void setDataToView() {
        DataInitializerHelper.setDataToView(sharedpreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, "addleads");

    }

    /**
     * Writes the current view values into LevelData, where createJSONObject later reads each field
     * by its label id. It needs the sharedpreferences field that setLevel2View sets.
     */
    protected void save() {
        SaveDataHelper.save(sharedpreferences, TAG, context, parentLayout, dynamicTextViewList,
                dynamicViewList, dynamicCustFieldList, null, null, AddLeadLevel1DynamicFragment.leadIDStatic);
    }

    /**
     * Builds the edit body in two layers. First comes the stored lead summary, with each level-2
     * field value from LevelData written over it. Then, when a level-1 lead id exists, a wrapper
     * holds id, leadData, validationContext and CitizenId. Without a lead id, jsonObject stays the
     * summary with fields written in, or empty if the summary did not parse.
     */
    protected void createJSONObject() {
        sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        jsonObject = new JSONObject();
        JSONObject nestedJsonObject = new JSONObject();
        getDataFromViewLead();

        try {
            // An empty or malformed summary throws here and leaves nestedJsonObject empty; the
            // catch is silent.
            jsonObject = new JSONObject(levelData);
            // From here nestedJsonObject and jsonObject are the same object, until jsonObject is
            // replaced at the wrapping step below.
            nestedJsonObject = jsonObject;
            nestedJsonObject.put("leadId", AddLeadLevel1DynamicFragment.leadIDStatic);
        } catch (Exception e) {

        }
        for (CustomField customField : dynamicCustFieldList) {
            try {
                // A field that was never saved reads as an empty string and is passed on as such.
                String value = sharedpreferences.getString(customField.getLabelId(), "");
                System.out.println("Dynamic data " + customField.getLabelId() + "Value : " + value);
                // A value of two digits, two digits and four digits joined by dashes is treated as
                // a date and reformatted by DateHelper.dateFormater. Any other value, including a
                // date in another shape, passes through unchanged.
                if (value.matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")) {
                    SaveDataHelper.createJsonObject(customField.getLabelId(), DateHelper.dateFormater(value), customField, nestedJsonObject);
                } else {
                    SaveDataHelper.createJsonObject(customField.getLabelId(), value, customField, nestedJsonObject);
                }

            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        }
        if (AddLeadLevel1DynamicFragment.leadIDStatic != null) {
            try {
                // From here nestedJsonObject is the lead data, and jsonObject is the new outer
                // wrapper.
                jsonObject = new JSONObject();
                try {
                    // The application number and the first and last names go to
                    // MyLeadLevel3Fragment before the key is stripped. getString throws when
                    // ApplicationNumber is absent; the catch then skips every removal below, and
                    // those keys stay in the body.
                    MyLeadLevel3Fragment.applicantNumber = nestedJsonObject.getString("ApplicationNumber");
                    MyLeadLevel3Fragment.applicantName = sharedpreferences.getString("firstName", "") + " " + sharedpreferences.getString("lastName", "");
                    if (nestedJsonObject.has("ApplicationNumber")) {
                        nestedJsonObject.remove("ApplicationNumber");
                    }
                    // Keys copied in from the summary that are stripped before sending: FIRScore,
                    // the y-prefixed entries, ApplicationStatus and LAPLeadWorkflowState.
                    if (nestedJsonObject.has("FIRScore")) {
                        nestedJsonObject.remove("FIRScore");
                    }
                    if (nestedJsonObject.has("yBorrowerAge")) {
                        nestedJsonObject.remove("yBorrowerAge");
                    }

                    if (nestedJsonObject.has("yEarningFamilyMemberCount")) {
                        nestedJsonObject.remove("yEarningFamilyMemberCount");
                    }
                    if (nestedJsonObject.has("yDependentCount")) {
                        nestedJsonObject.remove("yDependentCount");
                    }
                    if (nestedJsonObject.has("yIncomeType")) {
                        nestedJsonObject.remove("yIncomeType");
                    }

                    if (nestedJsonObject.has("yMonthlyFamilyIncome")) {
                        nestedJsonObject.remove("yMonthlyFamilyIncome");
                    }
                    if (nestedJsonObject.has("yRunningLoan")) {
                        nestedJsonObject.remove("yRunningLoan");
                    }
                    if (nestedJsonObject.has("yBusinessPlace")) {
                        nestedJsonObject.remove("yBusinessPlace");
                    }
                    if (nestedJsonObject.has("yBusinessExperience")) {
                        nestedJsonObject.remove("yBusinessExperience");
                    }

                    if (nestedJsonObject.has("yOtherIncomeSource")) {
                        nestedJsonObject.remove("yOtherIncomeSource");
                    }
                    if (nestedJsonObject.has("yPropertyUsage")) {
                        nestedJsonObject.remove("yPropertyUsage");
                    }
                    if (nestedJsonObject.has("ySeasonalBusiness")) {
                        nestedJsonObject.remove("ySeasonalBusiness");
                    }
                    if (nestedJsonObject.has("yCustomerType")) {
                        nestedJsonObject.remove("yCustomerType");
                    }
                    // branch(Hub) is copied into branchPreferenceId and also kept under its own
                    // name.
                    if (nestedJsonObject.has("branch(Hub)")) {
                        nestedJsonObject.put("branchPreferenceId", nestedJsonObject.get("branch(Hub)"));
                    }
                    if (nestedJsonObject.has("ApplicationStatus")) {
                        nestedJsonObject.remove("ApplicationStatus");
                    }

                    if (nestedJsonObject.has("LAPLeadWorkflowState")) {
                        nestedJsonObject.remove("LAPLeadWorkflowState");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                jsonObject.put("id", AddLeadLevel1DynamicFragment.leadIDStatic);
                jsonObject.put("leadData", SaveDataHelper.saveJsontoJson(nestedJsonObject, jsonObject));
                jsonObject.put("validationContext", "");

                // CitizenId repeats uIDNumber from the lead data, or is empty when that key is
                // absent.
                if (nestedJsonObject.has("uIDNumber")) {
                    jsonObject.put("CitizenId", nestedJsonObject.get("uIDNumber"));
                } else {
                    jsonObject.put("CitizenId", "");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static scoring history, shared by every instance. Each scoring prepends with add(0, ...), so
     * get(0) returns the newest entry, and nothing in this class removes entries. firsavedValue
     * holds the monthlyFamilyIncome index as a float.
     */
    public static ArrayList<Boolean> firstatus = new ArrayList<>();
    public static ArrayList<Float> firsavedValue = new ArrayList<>();


    /**
     * Reads the summary stored by a GET_LEAD_BY_ID or GET_VIEW_MYLEAD reply; it is empty when no
     * reply has been stored.
     */
    private void getDataFromViewLead() {
        levelData = getActivity().getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).getString("myleadsummarydata", "");

    }

    /**
     * Runs the required-field check, then validateData with true, then with false. Each step runs
     * only if the one before passed, so the first failure decides the result.
     */
    protected boolean validate() {
        // **DataValidation

        boolean isValidFlag = DataValidateHelper.validateRequiredFields(TAG, context, parentLayout, dynamicTextViewList,
                dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater());
        if (isValidFlag) {
            isValidFlag = DataValidateHelper.validateData(true, TAG, context, parentLayout, dynamicTextViewList,
                    dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater());
            if (isValidFlag) {
                isValidFlag = DataValidateHelper.validateData(false, TAG, context, parentLayout, dynamicTextViewList,
                        dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater());
            }
        }

        return isValidFlag;
    }

    public static int countAdd = 0;

    /**
     * One callback for every request issued here, and a 401 logs the user out before anything
     * else. The rest is chosen by requestTag, mostly with contains, so branch order decides which
     * branch handles a tag that matches two constants. Status 0 means no connection, and 200 or
     * 201 means success. A tag no branch matches goes to LookupReplyHelper, and only if that
     * declines is an unknown-error alert shown.
     */
    @Override
    public void onTaskCompleted(String requestTag, String servResponse, int status) {
        if (status == 401) {
            HomeFragment.logout401error((Activity) context);
            return;
        }
        // A successful custom-field reply needs no action here; only failures are reported.
        if (requestTag.contains(E2EConstants.GET_CUSTOM_FIELD)) {
            if (status == 0) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Couldn't establish internet connection.");
            } else if (status == 200 || status == 201) {
            } else {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, status + " Unknown Error. Contact Administrator. ");
            }
        } else if (requestTag.equals(E2EConstants.UPLOAD_DOCUMENT)) {
            uploadImageAndDocument(servResponse, status);
        } else if (requestTag.contains(E2EConstants.UPDATE_LEAD)) {
            if (status == 0) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Couldn't establish internet connection.");

            } else if (status == 200 || status == 201) {

                // Clears the shared document state and the views, then navigates by levelName.
                // level1 goes to page 0, level3 to page 2, and anything else to Home with this
                // activity finished.
                clearDocuments();
                parentLayout.removeAllViewsInLayout();

                E2EConstants.LEVEL_INDICATOR = 2;
                if (levelName.equals("level1")) {
                    Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                    ((AddLead) getActivity()).setPage(0);
                } else if (levelName.equals("level3")) {
                    Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                    ((AddLead) getActivity()).setPage(2);
                } else {
                    Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(context, Home.class));
                    getActivity().finish();
                }


            } else if (status == 400) {
                // Collects the first message of each field in modelState into a TreeMap, so the
                // lines come out sorted by field key. Example: b with [x] and a with [y, z] give
                // the lines "* y" then "* x". A missing message or modelState leaves the map
                // empty, and only the heading is shown.
                try {
                    TreeMap<String, String> errors = new TreeMap<>();
                    try {
                        JSONObject errorJson = new JSONObject(servResponse);
                        errorJson.getString("message");
                        JSONObject modelState = errorJson.getJSONObject("modelState");
                        Iterator<String> keys = modelState.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            try {
                                errors.put(key, modelState.getJSONArray(key).get(0).toString());
                            } catch (JSONException e) {
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String message = "One/more mandatory fields has an error\n";
                    for (String key : errors.keySet()) {
                        message = message + "\n* " + errors.get(key);
                    }
                    // The same alert is shown twice by this loop.
                    for (int i = 0; i < 2; i++) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "" + message);
                    }
                } catch (Exception e) {
                }
            } else if (status == 404) {
                jsonObject = new JSONObject();
                try {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "\n" + status + "File/URL not found. Contact Administrator. ");
                } catch (Exception e) {
                    Log.e(TAG, "Error while convert JSON to Object", e);
                }
            } else {
                jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, status + " Unknown Error. Contact Administrator. ");
            }
        } else if (requestTag.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {
            if (status == 0) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Couldn't establish internet connection.");

            } else if (status == 200 || status == 201) {
                // Caches the raw reply under listOfDocuments and turns each array element into a
                // DocumentPojo with Gson, replacing the upload queue. It then saves the form and
                // opens the upload activity for level 2. A malformed reply leaves the queue empty
                // but still opens the activity.
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                Gson gson = new Gson();
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("listOfDocuments", servResponse);
                edit.commit();
                documentPojos = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(servResponse);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        DocumentPojo doc = gson.fromJson(jsonArray.get(i).toString(), DocumentPojo.class);
                        documentPojos.add(doc);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SaveDataHelper.save(sharedpreferences, TAG, context, parentLayout, dynamicTextViewList,
                        dynamicViewList, dynamicCustFieldList, null, null, AddLeadLevel1DynamicFragment.leadIDStatic);
                Intent intent = new Intent(context, UploadDocumentsE2EActivity.class);
                E2EHelper.LEVEL_INDICATOR = 2;
                intent.putExtra("LEVEL", 2);
                startActivity(intent);

            } else {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, status + " Unknown Error. Contact Administrator. ");
            }
        } else if (requestTag.contains(E2EConstants.GET_VIEW_MYLEAD)) {
            if (status == 0) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, status + "Couldn't establish internet connection.");
            } else if (status == 200 || status == 201) {
                try {
                    // Resets the document buttons of CommonUploadDocActivity. A failure there is
                    // ignored, so the summary is still stored.
                    CommonUploadDocActivity.makeFalseAllDocBtn();
                } catch (Exception e) {
                }
                // MyLead Summary
                SharedPreferences.Editor edit = getActivity().getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).edit();
                // clear is committed before the new values, so the file ends up holding only the
                // summary and the leadid taken from LevelData. The DocsCheck preferences are then
                // emptied as well.
                edit.clear();
                edit.commit();
                edit.putString("myleadsummarydata", servResponse);
                edit.putString("leadid", leadId);
                edit.commit();

                // Clear Docs data
                SharedPreferences.Editor clearData = getActivity().getSharedPreferences("DocsCheck", Context.MODE_PRIVATE).edit();
                clearData.clear();
                clearData.commit();

            } else {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, status + " Unknown Error. Contact Administrator. ");
            }
        } else if (requestTag.equalsIgnoreCase(E2EConstants.POST_UPLOAD_DOC)) {
            postUploadDocs(requestTag, servResponse, status);
        } else if (requestTag.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {
            uploadLeadStatusResponse(requestTag, servResponse, status);
        } else if (requestTag.contains(E2EConstants.EDIT_LEAD_UMEED)) {
            if (status == 0) {
                jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, status + "Couldn't establish internet connection.");

            } else if (status == 200 || status == 201) {
                try {
                    // A FIR-level edit stops here with no further action. Otherwise the lead
                    // status may advance and the uploaded-file metadata is posted once with the
                    // lead id. The upload state is then cleared and the page moves on: level3 goes
                    // to page 2 with AddLead.isLevel2Clear set. Anything other than level1 goes to
                    // Home without finishing this activity.
                    if (!levelName.equals("FIR")) {
                        callUpdateLeadStatusApi();
                        if (listDoc != null && listDoc.size() > 0) {
                            for (ProfileIdentifications pf : listDoc
                            ) {
                                // Each record gets the lead id as its tflex id before posting;
                                // setDataForUploadDoucment created it with an empty one.
                                pf.setTflexId(AddLeadLevel1DynamicFragment.leadIDStatic);
                            }
                            ProfileIdentificationCreate proid = new ProfileIdentificationCreate();
                            proid.setProfileIdentifications(listDoc);
                            proid.setLeadId(AddLeadLevel1DynamicFragment.leadIDStatic);
                            proid.setDocumentStatus("completed");
                            String jsonproid = new Gson().toJson(proid);
                            ServerAPIWrapper.postUploadDocs(context, jsonproid, currentFragmentContext);
                        }
                        documentPojos.clear();
                        clearDocuments();
                        listDoc.clear();

                        E2EConstants.LEVEL_INDICATOR = 2;
                        if (!levelName.equals("level1")) {
                            if (levelName.equals("level3")) {
                                parentLayout.removeAllViewsInLayout();

                                Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                                AddLead.isLevel2Clear = true;
                                ((AddLead) getActivity()).setPage(2);
                            } else {
                                parentLayout.removeAllViewsInLayout();

                                Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(context, Home.class));
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (status == 400) {
                try {
                    TreeMap<String, String> errors = new TreeMap<>();
                    try {
                        JSONObject errorJson = new JSONObject(servResponse);
                        errorJson.getString("message");
                        JSONObject modelState = errorJson.getJSONObject("modelState");
                        Iterator<String> keys = modelState.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            try {
                                errors.put(key, modelState.getJSONArray(key).get(0).toString());
                            } catch (JSONException e) {
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String message = "One/more mandatory fields has an error\n";
                    for (String key : errors.keySet()) {
                        message = message + "\n* " + errors.get(key);
                    }
                    for (int i = 0; i < 2; i++) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "" + message);
                    }
                } catch (Exception e) {
                }
            } else if (status == 404) {
                jsonObject = new JSONObject();
                try {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "\n" + status + "File/URL not found. Contact Administrator. ");
                } catch (Exception e) {
                    Log.e(TAG, "Error while convert JSON to Object", e);
                }
            } else {
                jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, status + " Unknown Error. Contact Administrator. ");
            }
        } else if (requestTag.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {
            uploadLeadStatusResponse(requestTag, servResponse, status);
        } else if (requestTag.contains(E2EConstants.GET_LEAD_BY_ID)) {
            if (status == 0) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, status + "Couldn't establish internet connection.");

            } else if (status == 200 || status == 201) {

                // Stores the reply as the summary that createJSONObject reads. It copies the
                // status, workflow state and product names into LevelData, where setLevel2View
                // reads ApplicationStatus.
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).edit();
                editor.putString("myleadsummarydata", servResponse);
                editor.putString("leadid", AddLeadLevel1DynamicFragment.leadIDStatic);
                editor.commit();

                SharedPreferences.Editor editorfir = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE).edit();
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(servResponse);
                    if (jsonObj != null) {
                        if (jsonObj.has("ApplicationStatus")) {
                            editorfir.putString("ApplicationStatus", jsonObj.get("ApplicationStatus").toString());
                        }
                        if (jsonObj.has("LAPLeadWorkflowState")) {
                            editorfir.putString("LAPLeadWorkflowState", jsonObj.get("LAPLeadWorkflowState").toString());
                        }
                        if (jsonObj.has("ApplicationStatus")) {
                            editorfir.putString("ApplicationStatus", jsonObj.get("ApplicationStatus").toString());
                        }
                        if (jsonObj.has("productName")) {
                            editorfir.putString("productName", jsonObj.get("productName").toString());
                        }
                        if (jsonObj.has("subproductName")) {
                            editorfir.putString("subproductName", jsonObj.get("subproductName").toString());
                        }

                    }
                    editorfir.commit();
                } catch (JSONException e) {
                    Log.e("Add Leads-2", "Error while convert JSON to Object", e);
                }
                Log.e("JSON OBJ", "" + jsonObj);

                if (jsonObj != null) {
                    // Writes each level-2 field found in the reply into preferences, which
                    // setDataToView then reads back into the views.
                    SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel2, jsonObj, context, TAG);
                    setDataToView();
                }

                // firID is the value callToServerForOtp later copies into nbfcFirId. A reply
                // without ApplicationNumber throws before this line is reached, and the previous
                // firID is kept.
                try {
                    String AppNumber = jsonObj.getString("ApplicationNumber");
                    CommonHelper.showToast(context, "Application Number is : " + AppNumber);
                    firID = jsonObj.getString("NBFCLeadFIRDetailId");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                editorfir.commit();

                // The FIR button is shown only for the workflows lap, new lap or newlap, in any
                // letter case. Other workflows hide the score views and enable submit at once.
                if (AddLeadLevel1DynamicFragment.workflowDynamic.toLowerCase().equals("lap") || AddLeadLevel1DynamicFragment.workflowDynamic.toLowerCase().equals("new lap")
                        || AddLeadLevel1DynamicFragment.workflowDynamic.toLowerCase().equals("newlap")) {
                    generateFIRButton.setVisibility(View.VISIBLE);
                } else {
                    generateFIRButton.setVisibility(View.GONE);
                    firResultTextView.setVisibility(View.GONE);
                    firReport.setVisibility(View.GONE);
                    SubmitButton.setEnabled(true);
                    SubmitButton.setAlpha(1);
                }

                // With a single label on the page, submit is enabled whatever the workflow.
                if (dynamicTextViewList.size() == 1) {
                    SubmitButton.setEnabled(true);
                    SubmitButton.setAlpha(1);
                }

                // A levelName of level1 or level3 makes this reply continue the navigation; any
                // other name stays on the page.
                if (levelName.equals("level1")) {
                    parentLayout.removeAllViewsInLayout();

                    Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                    ((AddLead) getActivity()).setPage(0);
                } else if (levelName.equals("level3")) {
                    parentLayout.removeAllViewsInLayout();
                    Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
                    AddLead.isLevel2Clear = true;
                    ((AddLead) getActivity()).setPage(2);
                }
            } else {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, status + " Unknown Error. Contact Administrator. ");
            }
        } else if (requestTag.contains(E2EConstants.GET_FIR_REPORT)) {
            if (status == 0) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Couldn't establish internet connection.");

            } else if (status == 200 || status == 201) {
                firReport.setVisibility(View.VISIBLE);
                firResultTextView.setVisibility(View.VISIBLE);

                try {

                    if (servResponse != null) {
                        // throws if the response is not a score
                        Float.parseFloat(servResponse);

                        // The parsed number is discarded. The band follows the monthlyFamilyIncome
                        // index with the same colours and thresholds as in setLevel2View.
                        int position = ((Spinner) parentLayout.findViewWithTag("monthlyFamilyIncome")).getSelectedItemPosition();
                        if (position == 0 || position == 1) {

                            firReport.setBackgroundColor(Color.RED);
                            SubmitButton.setEnabled(false);
                            SubmitButton.setClickable(false);
                            SubmitButton.setAlpha(0.5f);
                            firstatus.add(0, true);
                            firsavedValue.add(0, (float) position);

                        } else if (position == 2) {

                            SubmitButton.setEnabled(true);
                            SubmitButton.setClickable(true);
                            SubmitButton.setAlpha(1);
                            firReport.setBackgroundColor(ContextCompat.getColor(context, R.color.fir_amber_color));
                            firstatus.add(0, true);
                            firsavedValue.add(0, (float) position);

                        } else if (position > 2) {

                            SubmitButton.setEnabled(true);
                            SubmitButton.setClickable(true);
                            SubmitButton.setAlpha(1);
                            firReport.setBackgroundColor(Color.GREEN);
                            firstatus.add(0, true);
                            firsavedValue.add(0, (float) position);
                        }

                        ButtonState.checkButtonState(context, SubmitButton);

                    }
                    // The FIR button and the inputs are then locked and the form is saved. The
                    // lead is fetched again, so its reply refreshes the stored status.
                    generateFIRButton.setEnabled(false);
                    generateFIRButton.setClickable(false);
                    generateFIRButton.setAlpha(0.5f);
                    ButtonState.checkButtonState(context, generateFIRButton);

                    enableFirBtn = true;
                    setspinnerDataToView();
                    save();

                    ServerAPIWrapper.getLeadById(context, AddLeadLevel1DynamicFragment.leadIDStatic, currentFragmentContext);

                } catch (Exception e) {
                    firReport.setBackgroundColor(Color.RED);
                    SubmitButton.setEnabled(false);
                    ButtonState.checkButtonState(context, SubmitButton);
                    e.printStackTrace();
                }


            } else if (status == 400) {
                // Shows the server's message as a toast; a body without a message is only printed.
                try {
                    JSONObject jsonObject = new JSONObject(servResponse);
                    String message = jsonObject.getString("message");
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, status + " Unknown Error. Contact Administrator. ");
            }
        } else if (!new LookupReplyHelper(getActivity(), parentLayout, dynamicTextViewList, dynamicViewList,
                dynamicCustFieldList, "addleads").take(requestTag, servResponse, status)) {
            // Neither a reply of this page nor one of the form's pin-code and machine lookups.
            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, status + " Unknown Error. Contact Administrator. ");
        }

    }

    private void callDocsLeadStatusApi() {
        if (!TextUtils.isEmpty(AddLeadLevel1DynamicFragment.leadIDStatic)) {
        }
    }

    /**
     * Reply to the metadata post made after a successful edit. On success the geo-location is sent
     * unless latitude or longitude is exactly the string 0.0. A value written as 0 or 0.00 does
     * not match, so it is sent.
     */
    private void postUploadDocs(String requestTag, String response, int responseStatus) {
        if (responseStatus == 0) {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, responseStatus + "Couldn't establish internet connection.");

        } else if (responseStatus == 200 || responseStatus == 201) {

            if (!(geoLocationLeadPojo.getLatitudeValue().equalsIgnoreCase("0.0"))
                    && !(geoLocationLeadPojo.getLongitudeValue().equalsIgnoreCase("0.0"))) {
                String jsonUploadGeoLocation = createGeoLocationJson();
                ServerAPIWrapper.sendGeoLocationToServer(context, jsonUploadGeoLocation, currentFragmentContext);
            }


        } else if (responseStatus == 400) {
            try {
                TreeMap<String, String> errors = new TreeMap<>();
                try {
                    JSONObject errorJson = new JSONObject(response);
                    errorJson.getString("message");
                    JSONObject modelState = errorJson.getJSONObject("modelState");
                    Iterator<String> keys = modelState.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        try {
                            errors.put(key, modelState.getJSONArray(key).get(0).toString());
                        } catch (JSONException e) {
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String message = "One/more mandatory fields has an error\n";
                for (String key : errors.keySet()) {
                    message = message + "\n* " + errors.get(key);
                }
                for (int i = 0; i < 2; i++) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "" + message);
                }
            } catch (Exception e) {
            }
        } else if (responseStatus == 404) {
            jsonObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "\n" + responseStatus + "File/URL not found. Contact Administrator. ");
            } catch (Exception e) {
                Log.e(TAG, "Error while convert JSON to Object", e);
            }
        } else {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, responseStatus + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Moves the lead status to Level2Submitted only when a level-1 lead id exists and the stored
     * ApplicationStatus is Level1Submitted, ignoring case. Any other status is left as it is.
     */
    private void callUpdateLeadStatusApi() {
        if (!TextUtils.isEmpty(AddLeadLevel1DynamicFragment.leadIDStatic)) {
            String applicationStatus = context.getSharedPreferences("LevelData",
                    Context.MODE_PRIVATE).getString("ApplicationStatus", "");

            if (applicationStatus.equalsIgnoreCase("Level1Submitted")) {

                ServerAPIWrapper.updateLeadStatus(context, AppUtils.createJsonForUpdateLeadStatus("Level2Submitted"
                        , AddLeadLevel1DynamicFragment.leadIDStatic, AddLeadLevel1DynamicFragment.workflowDynamic), this);
            }
        }
    }

    /**
     * On success shows the saved toast and fetches the lead again. That reply rewrites
     * ApplicationStatus in LevelData.
     */
    private void uploadLeadStatusResponse(String requestTag, String servResponse, int status) {
        if (status == 0) {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, status + "Couldn't establish internet connection.");
        } else if (status == 200 || status == 201) {
            Toast.makeText(context, "Lead(Level-2) details saved successfully.", Toast.LENGTH_SHORT).show();
            if (leadId != null) {
                ServerAPIWrapper.getLeadById(context, AddLeadLevel1DynamicFragment.leadIDStatic, currentFragmentContext);
            }

        } else if (status == 400) {
            try {
                TreeMap<String, String> errors = new TreeMap<>();
                try {
                    JSONObject errorJson = new JSONObject(servResponse);
                    errorJson.getString("message");
                    JSONObject modelState = errorJson.getJSONObject("modelState");
                    Iterator<String> keys = modelState.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        try {
                            errors.put(key, modelState.getJSONArray(key).get(0).toString());
                        } catch (JSONException e) {
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String message = "One/more mandatory fields has an error\n";
                for (String key : errors.keySet()) {
                    message = message + "\n* " + errors.get(key);
                }
                for (int i = 0; i < 2; i++) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "" + message);
                }
            } catch (Exception e) {
            }
        } else if (status == 404) {
            jsonObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "\n" + status + "File/URL not found. Contact Administrator. ");
            } catch (Exception e) {
                Log.e(TAG, "Error while convert JSON to Object", e);
            }
        } else {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, status + " Unknown Error. Contact Administrator. ");
        }
    }


    /**
     * Handles one file reply. It reads fileName and path, takes the head of the queue and records
     * the file against that entry's type id with doc type 1, then posts the next queued file. If
     * the reply cannot be parsed, the head is still removed but no next file is posted. A
     * successful reply with an empty queue does nothing.
     */
    private void uploadImageAndDocument(String servResponse, int status) {
        if (status == 0) {
            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, status + "Couldn't establish internet connection.");

        } else if (status == 200 || status == 201) {
            if (documentPojos != null && documentPojos.size() > 0) {
                ContractPaymentDoc idDoc = null;
                try {
                    JSONObject jsonObj = new JSONObject(servResponse);
                    idDoc = new ContractPaymentDoc();
                    idDoc.setFileName(jsonObj.getString("fileName"));
                    idDoc.setPath(jsonObj.getString("path"));
                } catch (Exception e) {
                    Log.e(TAG, "Error while converting json contract doc object to java object");
                }
                try {
                    // The head is removed before the next post, so that the following reply is
                    // paired with the next entry.
                    DocumentPojo docTD = documentPojos.get(0);
                    documentPojos.remove(0);
                    if (idDoc != null) {
                        setDataForUploadDoucment(idDoc.getFileName(), idDoc.getPath(), docTD.getProfileIdentificationTypeId(), 1);
                        for (DocumentPojo documentPojo1 : documentPojos) {
                            ServerAPIWrapper.postPayerDocuments(context, documentPojo1.getFile(), currentFragmentContext);
                            break;
                        }
                    }
                } catch (Exception ee) {
                    Log.e(TAG, "error while creating json object for id doc", ee);
                }
                // Checked after the removal, so the edit is built and sent once, right after the
                // reply for the last file.
                if (documentPojos.isEmpty()) {
                    createJSONObject();
                    callToServerForOtp();
                }

            }

        } else if (status == 400) {
            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, status + " " + servResponse);
        } else {
            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, status + " Unknown Error. Contact Administrator. ");
        }

    }

    /**
     * Attaches files to the queue entries whose type id equals a document type's identification
     * id. Each non-blank path replaces the entry's file list with a one-element list, so only the
     * last non-blank path of a type is kept: paths blank, a, b leave just b.
     */
    public void getListOfDocument() {
        try {
            if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
                for (DocumentsType documentsType : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
                    for (DocumentPojo docPojo : documentPojos) {
                        if (documentsType.getIdentificationId().equals(docPojo.getProfileIdentificationTypeId())) {
                            for (com.solvavel.e2e.uploadDoc.DocumentPojo imgStatusObj : documentsType.getListOfFiles()) {
                                if (!imgStatusObj.getFilePath().trim().isEmpty()) {
                                    File file = new File(imgStatusObj.getFilePath());
                                    List<File> listOfFile = new ArrayList<>();
                                    listOfFile.add(file);
                                    docPojo.setFile(listOfFile);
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
     * Builds the metadata record for one uploaded file: not deferred, waived or deleted, with an
     * empty id and tflex id. The tflex id is filled with the lead id before posting. listDoc must
     * already exist, which checkAndUploadFiles ensures.
     */
    public void setDataForUploadDoucment(String fileName, String path, String identificationId, int idDocTypeId) {
        List<File> file = new ArrayList<>();
        ProfileIdentifications proid = new ProfileIdentifications();
        proid.setDeferredTillDate("");
        proid.setIsDeferred("false");
        proid.setIsWavedOff("false");
        proid.setIdentificationDocTypeId("" + idDocTypeId);
        proid.setIdentificationTypeId(identificationId);
        proid.setId("");
        proid.setFileName(fileName);
        proid.setPath(path);
        proid.setIsDelete("false");
        proid.setTflexId("");
        listDoc.add(proid);

    }

    /**
     * Empties the static upload state of UploadDoc_Helper and E2EHelper, so that the next lead
     * starts without these files. Errors are only logged.
     */
    private void clearDocuments() {
        try {
            UploadDoc_Helper.clearAllStaticData();
            E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * FIR detail id taken from the last lead reply; it is empty until a reply has carried one.
     */
    private String firID = "";
    private boolean firFlag = false;

    /**
     * Asks for confirmation before scoring, since the inputs are locked afterwards. Yes colours
     * the report by the selected option's text rather than its index. Two of the four texts give
     * red with submit disabled, one amber and one green, and any other text red. It then stores
     * the index, locks the FIR button and inputs, saves and refetches the lead; no FIR report
     * request is made here.
     */
    private void displayDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.alert_go_back, null);
        TextView alertTitle = alertLayout.findViewById(com.solvavel.crop.R.id.alertTitle);
        TextView alertMessage = alertLayout.findViewById(R.id.alertMessage);
        TextView yesButton = alertLayout.findViewById(R.id.yes);
        TextView noButton = alertLayout.findViewById(R.id.no);
        alertTitle.setText("Alert!");
        alertMessage.setText("Are you sure? You will not get another chance to change any entered value.");
        alert.setView(alertLayout);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firReport.setVisibility(View.VISIBLE);
                firResultTextView.setVisibility(View.VISIBLE);

                try {
                    Spinner spinner = (Spinner) parentLayout.findViewWithTag("monthlyFamilyIncome");
                    Options obj = ((Options) spinner.getSelectedItem());
                    // The number stored below is this spinner index, not the matched text; the
                    // 1.75 checks of the level-3 and submit handlers read it.
                    int position = spinner.getSelectedItemPosition();
                    if (obj.getValue().equalsIgnoreCase("Less than INR 20,000") || obj.getValue().equalsIgnoreCase("INR 20,000 - INR 30,000")) {

                        firReport.setBackgroundColor(Color.RED);
                        SubmitButton.setEnabled(false);
                        SubmitButton.setClickable(false);
                        SubmitButton.setAlpha(0.5f);
                        firstatus.add(0, true);
                        firsavedValue.add(0, (float) position);

                    } else if (obj.getValue().equalsIgnoreCase("INR 30,000 - INR 50,000")) {

                        SubmitButton.setEnabled(true);
                        SubmitButton.setClickable(true);
                        SubmitButton.setAlpha(1);
                        firReport.setBackgroundColor(getActivity().getResources().getColor(R.color.fir_amber_color));
                        firstatus.add(0, true);
                        firsavedValue.add(0, (float) position);

                    } else if (obj.getValue().equalsIgnoreCase("INR 50,000 & above")) {

                        SubmitButton.setEnabled(true);
                        SubmitButton.setClickable(true);
                        SubmitButton.setAlpha(1);
                        firReport.setBackgroundColor(Color.GREEN);
                        firstatus.add(0, true);
                        firsavedValue.add(0, (float) position);
                    } else {

                        firReport.setBackgroundColor(Color.RED);
                        SubmitButton.setEnabled(false);
                        SubmitButton.setClickable(false);
                        SubmitButton.setAlpha(0.5f);
                        firstatus.add(0, true);
                        firsavedValue.add(0, (float) position);
                    }
                } catch (Exception ee) {
                    ee.printStackTrace();
                }

                try {
                    generateFIRButton.setEnabled(false);
                    generateFIRButton.setClickable(false);
                    generateFIRButton.setAlpha(0.5f);

                    enableFirBtn = true;
                    setspinnerDataToView();

                    save();

                    ServerAPIWrapper.getLeadById(context, AddLeadLevel1DynamicFragment.leadIDStatic, currentFragmentContext);
                } catch (Exception ee) {
                    firReport.setBackgroundColor(Color.RED);
                    SubmitButton.setEnabled(false);
                    ee.printStackTrace();
                }

                alertDialog.dismiss();

            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alert.setIcon(android.R.drawable.ic_dialog_alert);
        alertDialog = alert.create();
        alertDialog.show();
    }


    /**
     * Builds the score request. Each Score field is the matching UmeedLevelSeparateHelper static
     * turned into a string. Each Value field is the selected option text of the spinner with that
     * tag. Every lookup has its own catch, so a missing spinner leaves only its own value unset.
     * If serialisation fails, an empty string is returned.
     */
    private String getFirJson() {
        FirRequest firReq = new FirRequest();
        firReq.setScoreAnyLoanRunning(UmeedLevelSeparateHelper.ScoreAnyLoanRunning + "");
        firReq.setScoreBorrowerAge(UmeedLevelSeparateHelper.ScoreBorrowerAge + "");
        firReq.setScoreDependent(UmeedLevelSeparateHelper.ScoreDependent + "");
        firReq.setScoreEarningFamilyMember(UmeedLevelSeparateHelper.ScoreEarningFamilyMember + "");
        firReq.setScoreExperienceinbusiness(UmeedLevelSeparateHelper.ScoreExperienceinbusiness + "");
        firReq.setScoreFamilyMemberCount(UmeedLevelSeparateHelper.ScoreFamilyMemberCount + "");
        firReq.setScoreIncomeotherthanbusiness(UmeedLevelSeparateHelper.ScoreIncomeotherthanbusiness + "");
        firReq.setScoreIncomeType(UmeedLevelSeparateHelper.ScoreIncomeType + "");
        firReq.setScoreMonthlyFamilyIncome(UmeedLevelSeparateHelper.ScoreMonthlyFamilyIncome + "");
        firReq.setScorePlaceofBusiness(UmeedLevelSeparateHelper.ScorePlaceofBusiness + "");
        firReq.setScorePropertyUsage(UmeedLevelSeparateHelper.ScorePropertyUsage + "");
        firReq.setScoreSeasonalbusiness(UmeedLevelSeparateHelper.ScoreSeasonalbusiness + "");
        firReq.setLeadId(AddLeadLevel1DynamicFragment.leadIDStatic);


        try {
            firReq.setValueFamilyMemberCount(((Options) ((Spinner) parentLayout.findViewWithTag("noOfMembersInTheFamilydup")).getSelectedItem()).getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            firReq.setValueBorrowerAge(((Options) ((Spinner) parentLayout.findViewWithTag("ageOfBorrowers")).getSelectedItem()).getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            firReq.setValueEarningFamilyMember(((Options) ((Spinner) parentLayout.findViewWithTag("noOfEarningFamilyMembers")).getSelectedItem()).getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            firReq.setValueDependent(((Options) ((Spinner) parentLayout.findViewWithTag("noOfDependants")).getSelectedItem()).getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            firReq.setValueIncomeType(((Options) ((Spinner) parentLayout.findViewWithTag("incomeType")).getSelectedItem()).getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            firReq.setValueMonthlyFamilyIncome(((Options) ((Spinner) parentLayout.findViewWithTag("monthlyFamilyIncome")).getSelectedItem()).getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            firReq.setValueAnyLoanRunning(((Options) ((Spinner) parentLayout.findViewWithTag("anyLoanRunning")).getSelectedItem()).getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            firReq.setValuePlaceofBusiness(((Options) ((Spinner) parentLayout.findViewWithTag("placeOfBusiness")).getSelectedItem()).getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The experience spinner is made visible. A selected text split over two lines is
            // rewritten to one line on the Options object the spinner returned.
            Spinner experienceInBusiness = (Spinner) parentLayout.findViewWithTag("experienceInBusiness(stability)");
            experienceInBusiness.setVisibility(View.VISIBLE);
            Options experienceInBusinessOptions = (Options) experienceInBusiness.getSelectedItem();
            if (experienceInBusinessOptions.getValue().equalsIgnoreCase("Self Employed\r\n" + "- 3-5 years")) {
                experienceInBusinessOptions.setValue("Self Employed 3-5 years");
            }
            firReq.setValueExperienceinbusiness(experienceInBusinessOptions.getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            firReq.setValueSeasonalbusiness(((Options) ((Spinner) parentLayout.findViewWithTag("isThisASeasonalBusiness")).getSelectedItem()).getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            firReq.setValueIncomeotherthanbusiness(((Options) ((Spinner) parentLayout.findViewWithTag("anyOtherSourceOfIncomeOtherThanBusiness")).getSelectedItem()).getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            firReq.setValuePropertyUsage(((Options) ((Spinner) parentLayout.findViewWithTag("propertyUsage")).getSelectedItem()).getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            firReq.setValueCustomerType(((Options) ((Spinner) parentLayout.findViewWithTag("customerType")).getSelectedItem()).getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String json = new Gson().toJson(firReq);
            return json;

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Copy of firID made when the edit is sent; public static, so it can be read outside this
     * fragment.
     */
    public static String nbfcFirId;


    /**
     * Disables the scoring spinners by tag, so scored inputs cannot be changed. The main group
     * shares one try: findViewWithTag returns null for an unknown tag, setEnabled then throws, and
     * the spinners after it stay enabled. The two family-member tags, written with and without a
     * space, each have their own try, so either may be absent.
     */
    public void setspinnerDataToView() {
        if (parentLayout != null) {
            try {
                Spinner ageOfBorrowers = parentLayout.findViewWithTag("ageOfBorrowers");
                ageOfBorrowers.setEnabled(false);

                Spinner newExperienceinbusiness = parentLayout.findViewWithTag("experienceInBusiness(stability)");
                newExperienceinbusiness.setEnabled(false);

                Spinner placeofBusiness = parentLayout.findViewWithTag("placeOfBusiness");
                placeofBusiness.setEnabled(false);

                Spinner noOfDependents = parentLayout.findViewWithTag("noOfDependants");
                noOfDependents.setEnabled(false);


                Spinner noOfEarningFamilyMembers = parentLayout.findViewWithTag("noOfEarningFamilyMembers");
                noOfEarningFamilyMembers.setEnabled(false);

                try {
                    Spinner noOfFamilyMembers = parentLayout.findViewWithTag("noOfMembersInTheFamily dup");
                    noOfFamilyMembers.setEnabled(false);
                } catch (Exception ee) {
                }


                // Duplicate View
                try {
                    Spinner noOfFamilyMembers = parentLayout.findViewWithTag("noOfMembersInTheFamilydup");
                    noOfFamilyMembers.setEnabled(false);
                } catch (Exception e) {
                }


                Spinner incomeType = parentLayout.findViewWithTag("incomeType");
                incomeType.setEnabled(false);

                Spinner monthlyFamilyIncome = parentLayout.findViewWithTag("monthlyFamilyIncome");
                monthlyFamilyIncome.setEnabled(false);

                Spinner anyOtherSourceOfIncomeOtherThanBusiness = parentLayout.findViewWithTag("anyOtherSourceOfIncomeOtherThanBusiness");
                anyOtherSourceOfIncomeOtherThanBusiness.setEnabled(false);

                Spinner anyLoanRunning = parentLayout.findViewWithTag("anyLoanRunning");
                anyLoanRunning.setEnabled(false);


                Spinner seasonalBusiness = parentLayout.findViewWithTag("isThisASeasonalBusiness");
                seasonalBusiness.setEnabled(false);

                Spinner propertyUsage = parentLayout.findViewWithTag("propertyUsage");
                propertyUsage.setEnabled(false);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /* Function: createGeoLocationJson */
    private String createGeoLocationJson() {
        // accumulate on an empty object acts like put for these new keys. Location name, creator
        // and date are sent empty.
        JSONObject json = new JSONObject();
        try {
            json.accumulate("Latitude", geoLocationLeadPojo.getLatitudeValue());
            json.accumulate("Longitude", geoLocationLeadPojo.getLongitudeValue());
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
     * Creates the fragment without arguments; its inputs come from statics, preferences and the
     * host intent.
     */
    public static AddLeadLevel2DynamicFragment newInstance() {
        return new AddLeadLevel2DynamicFragment();

    }

    /**
     * Public entry that loads the page. The host has to call it after the view exists, because
     * onCreateView neither builds the form nor sets sharedpreferences.
     */
    public void updateView() {

        setLevel2View();
    }

}
