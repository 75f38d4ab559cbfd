/*
 * Runs the first step of a multi-step lead form: the chosen product and sub product select a field
 * template, fetched from the server or read from a local file when offline, which is rendered as
 * dynamic views in parentLayout. Saving validates the form, uploads an optional payer photo and
 * queued documents one reply at a time, then adds or edits the lead. onTaskCompleted routes every
 * server reply by request type, and each reply starts the next call, ending in a status update and
 * a reload of the lead. Static fields carry the lead id, the template and the score state across
 * instances and screens.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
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

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.solvavel.commons.adapter.CropOptionAdapter;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.CropOption;
import com.solvavel.commons.pojo.Field;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.dao.EcollectDAO;
import com.solvavel.e2e.helper.ButtonState;
import com.solvavel.e2e.helper.DataInitializerHelper;
import com.solvavel.e2e.helper.DataValidateHelper;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.DynamicViewHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.helper.GetMasterFieldsHelper;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.helper.LevelSeparateHelper;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.helper.WriteFile;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.EKYCData;
import com.solvavel.e2e.pojo.FirRequest;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.LevelTemplateData;
import com.solvavel.e2e.pojo.MachineDealerNamePojo;
import com.solvavel.e2e.pojo.MachineManufacturePojo;
import com.solvavel.e2e.pojo.MachineModelName;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_fe.R;
import com.solvavel.geoLocation.pojo.GeoLocationLeadPojo;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevel1DynamicFragment extends Fragment implements
        OnTaskCompleted, HelperInterface, AddLeadJson {

    public static final String FEATURENAME = "Receive Donation";
    public static final String LEVEL3 = "level3";

    private static final String TAG = "Add Leads-1";
    private static final String ERROR_MESS = "Error code : ";
    /**
     * Built once when the class loads, so every photo captured in the same process is written to
     * the same file name in external storage, and a later capture overwrites the earlier one. The
     * millisecond timestamp only tells separate runs of the app apart.
     */
    private static final String IMAGE_NAME = "eCollectuser"
            + "ENsourceSales" + String.valueOf(System.currentTimeMillis())
            + ".jpg";
    protected static final String LEVEL_ID = "L1";

    /**
     * Static so other screens can reach the live button. onCreateView replaces it each time the
     * layout is inflated, and the add-lead reply disables it once a lead id is received.
     */
    public static CustomButton SubmitButton;
    public static CustomButton generateFIRButton;
    public static boolean isuploadDocumentChecked;
    /**
     * Static fix shared by every instance. A value of 0 in either coordinate is treated everywhere
     * in this class as no fix: the geolocation post after adding a lead is skipped and the
     * location button keeps its unselected icon. The toggle resets both to 0 before asking for a
     * new fix.
     */
    private static double latitude, longitude;
    private static String productName, subProductName;
    /**
     * Field descriptors of the rendered template, replaced by
     * UmeedLevelSeparateHelper.customFieldLevel each time views are built. Because it is static it
     * outlives the fragment, and saveDataInLocalDb and createJsonObject read it to know which
     * preference keys to copy.
     */
    public static List<CustomField> dynamicCustFieldList = new ArrayList<>();
    // Last sub product whose template was loaded
    public static String selectedSubPro = "";
    // Product id under which that template was loaded
    private static String selectedSubProProductId = "";
    /**
     * Template rows of the last loaded template. Together with selectedSubPro and
     * selectedSubProProductId this works as a cache: reselecting the same sub product rebuilds the
     * views from this list without a server call.
     */
    public static List<TemplateData> masterListLevel1 = new ArrayList<>();
    /**
     * Set true once the add-lead reply returns an id. A new fragment instance then restores
     * leadIDStatic and reloads that lead in onCreateView instead of starting blank.
     */
    public static boolean isVisted = false;
    public static boolean IsFromMobileNumber=false;
    public static boolean isEKYCVerificationSucess = false;
    /**
     * Server id of the lead saved in this flow, or empty when none exists yet. Empty makes
     * callToServerForOtp add a new lead; any other value makes it send an edit for this id.
     */
    public static String leadIDStatic = "";
    /**
     * Score history. Entries are inserted at index 0, so index 0 always holds the latest score and
     * its flag. Both lists are emptied after a lead is added.
     */
    public static ArrayList<Boolean> firstatus = new ArrayList<>() ;
    public static ArrayList<Float> firsavedValue = new ArrayList<>();
    public static int countAdd = 0;
    /**
     * Last position passed to loadSubProductData for which LevelData preferences were cleared. It
     * starts at -1, so the first call in the process always clears them.
     */
    private static int selectedProductPosition = -1;
    /**
     * Workflow name taken from the template id reply. It is sent as WorkFlowName when a lead is
     * added and in every lead status update.
     */
    public static String workflowDynamic = "";
    private String levelData;
    /* Camera data */
    private static final String CAMERA_TAG = "CameraTag";
    private static final String RETURN_DATA = "return-data";
    /**
     * Request codes for the camera capture and the crop activity; onActivityResult tells the two
     * results apart by these values.
     */
    private static final int PICK_FROM_CAMERA = 1;
    private static final int CROP_FROM_CAMERA = 2;
    private static final String CAMERA_SCALE = "scale";
    private static final boolean CAMERA_IS_SCALEABLE = true;

    /* Lead related data */
    private LinearLayout parentLayout, locationLayout;
    private Spinner productSpinner;
    private EditText aadhaarNumberET, mobileNumberET, otpEditText,
            ekycOTPEditText;
    /**
     * True once a score has been received. From then on the score button no longer reacts to
     * touches, and each view rebuild locks the scoring spinners again. It goes back to false after
     * a lead is added.
     */
    public static boolean enableFirBtn = false;
    private Button backButton, saveButton, dashBoardButton, madharcardscanner,
    uploadDocsButton, resetButton, forwardButton;
    private Button levelTwoButton, levelThreeButton;
    private ImageView payerImage;
    private ToggleButton locationButton, logOut;
    private ImageView firReport;
    private ImageView myBankLogo;
    private Fragment currentFragmentContext;
    private CommonDAO dao;
    private EcollectDAO ecollectDAO;
    private CustomTextView firResultTextView;
    /**
     * Marks that the pending upload is the payer photo rather than a document, so
     * uploadImageAndDocument reads the reply as a photo path. It is cleared as soon as that reply
     * is handled.
     */
    private boolean isImageFlag;
    private JSONArray jsonArray;
    private Context context;
    protected String productId;
    private Spinner subProductSpinner;
    private List<SubProduct> subProList;
    private Uri mImageCaptureUri;
    /**
     * Values read from the scanned QR XML by processScannedData; each stays null when its
     * attribute is missing from the scan.
     */
    String name;
    String uid;
    String dob;
    String gender;
    String yearOfBirth;
    String careOf;
    String villageTehsil;
    String postOffice;
    String district;
    String state;
    String postCode;
    String location;
    String gardianName;
    String house;
    String street;
    private List<AreaPojo> areaByPinCode;
    /**
     * Upload queue for the current save: one entry per upload-media field, filled with files by
     * getListOfDocument. Files are posted one entry at a time, and the head entry is removed as
     * each reply arrives.
     */
    private List<DocumentPojo> documentPojos = new ArrayList<>();

    private List<AreaPojo> areaCoapplicantResidence;
    private List<AreaPojo> areaGuarantore;
    private List<AreaPojo> areaOfficeArea;
    private List<AreaPojo> dealerArea;
    private SharedPreferences sharedpreferences;
    private List<MachineManufacturePojo> machineManufactureList;
    private List<MachineModelName> machineModelNameList;
    private List<MachineDealerNamePojo> machineDealerNameList;
    /**
     * Uploaded document records built from upload replies. They are tagged with the lead id and
     * posted after the lead is added or edited. validateAndSave creates a new list at the start of
     * each save.
     */
    private List<ProfileIdentifications> listDoc;
    private EKYCData ekycData;
    private GeoLocationLeadPojo geoLocationLeadPojo;
    private File payeeImageFile;
    private String payeeImageName;
    /**
     * Request code for the location-settings resolution dialog started in checkLocationSettings.
     */
    final int REQUEST_CHECK_SETTINGS = 101;
    private CustomTextView toolbarText;
    private ImageView back;
    /**
     * Set to Level 2 only by the level two button. After a successful edit it makes
     * editLeadFlowMethod move the pager to the second page.
     */
    private String levelName;
    private ArrayList<Field> fields;
    private Bundle bundle;
    private String aadhaarNumberString;
    boolean btnState = false;

    /**
     * Set in onCreateView so the static scanNow can reach an instance; scanNow must not run before
     * that.
     */
    private static AddLeadLevel1DynamicFragment staticcontext;

    /**
     * Label and input views of the rendered template, taken from UmeedLevelSeparateHelper after
     * each build and passed to the save, validate and fill helpers.
     */
    private List<TextView> dynamicTextViewList = new ArrayList<>();
    private List<Object> dynamicViewList = new ArrayList<>();


    /**
     * Request body being assembled. onTaskCompleted replaces it with an empty object on every
     * reply except 401, so each submit path rebuilds it through SaveDataHelper.save before
     * createJsonObject and callToServerForOtp.
     */
    private JSONObject jsonObject = new JSONObject();
    private List<File> payerImageList = new ArrayList<>();
    /**
     * Id from the latest add-lead reply, or leadIDStatic when a lead is restored; empty until
     * then. The upload button starts the documents screen only when this is non-empty.
     */
    private String leadId = "";

    private String mobilePrimaryNumber = "";
    private boolean enableSaveBtn = false;
    private boolean docUpload = false;
    /**
     * Counts reloads of the lead made when a reply has no ApplicationNumber. The values 0, 1 and 2
     * each allow one more call, so there are at most three retries per fragment instance.
     */
    private int count = 0;

    /**
     * Fills the product spinner from the productArray JSON kept in the productList preferences.
     * Index 0 always holds a placeholder product with an empty id and one placeholder sub product,
     * and validateProduct relies on that. If the JSON is missing or malformed, the error is logged
     * and the spinner holds only the placeholder. The stored productPosition is restored only when
     * it lies inside the adapter: with three products plus the placeholder, a stored 5 is ignored
     * and the spinner stays at 0.
     */
    @SuppressLint("NewApi")
    private void loadSpinnerData() {

        SharedPreferences sp1 = getActivity().getSharedPreferences("productList", Context.MODE_PRIVATE);
        String response = sp1.getString("productArray", "");
        List<Product> prodList = new ArrayList<>();
        Product defaultProduct = new Product();
        defaultProduct.set$id("");
        defaultProduct.setId("");
        defaultProduct.setName("Select Product");
        SubProduct subProductDefault = new SubProduct();
        subProductDefault.set$id("");
        subProductDefault.setId("");
        List<SubProduct> temp = new ArrayList<>();
        temp.add(subProductDefault);
        subProductDefault.setName("SubProduct");
        defaultProduct.setSubProducts(temp);
        prodList.add(defaultProduct);
        Gson g = new Gson();
        JSONArray arr = null;
        try {
            // Each array element is turned back into a string and parsed on its own with Gson. An
            // element that fails ends the loop, and the products parsed before it are kept.
            arr = new JSONArray(response);
            for (int i = 0; i < arr.length(); i++) {
                Product fromJson = g.fromJson(arr.get(i).toString(), Product.class);
                prodList.add(fromJson);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error while convert JSON to Object", e);
        }

        ProductSpinnerAdapter adapter = new ProductSpinnerAdapter(context, prodList);
        productSpinner.setAdapter(adapter);
        productSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
        SharedPreferences sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        int spinnerPosition = sharedpreferences.getInt("productPosition", 0);
        if (adapter.getCount() > spinnerPosition) {
            productSpinner.setSelection(spinnerPosition);
        }
    }

    /**
     * Starts a QR-only scan with camera index 0. The scan is started from the host activity, so
     * its result goes to the activity's onActivityResult and reaches this fragment only if the
     * activity passes it on; the contents are then parsed by processScannedData.
     */
    public static void scanNow(View view) {
        IntentIntegrator integrator = new IntentIntegrator(staticcontext.getActivity());
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
        integrator.setPrompt("Scan a Aadharcard QR Code");
        integrator.setCameraId(0); // Use a specific camera of the device
        integrator.initiateScan();

    }

    public static AddLeadLevel1DynamicFragment newInstance() {
        return new AddLeadLevel1DynamicFragment();
    }

    /**
     * Keeps the attaching context. The cast means a host that is not an Activity fails here with a
     * ClassCastException, and the later casts of context to Activity rely on it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Published before any view work, so scanNow works as soon as the view exists.
        staticcontext = this;
        try {
            // A failure to open the DAO is ignored. dao then stays null, and saveDataInLocalDb is
            // the only place here that uses it.
            dao = CommonDAO.getInstance(context);
        } catch (Exception e) {
            /*ignore*/
        }

        // Reset the VM policy so file URIs can be passed to the camera
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        View v = inflater.inflate(R.layout.add_leads_level_1_dynamic, container, false);
        // Views must be found before listeners are attached, and listeners must be attached before
        // loadSpinnerData sets the adapter. That order makes the restored product selection reach
        // the product listener, which then loads its sub products.
        assignIdsToViews(v);
        setActionToViews();
        loadSpinnerData();
        /* --- Receipt detail ----*/
        try {
            // The extras carry the geolocation pojo that is posted after the document upload. If
            // they are absent, the error is only logged and geoLocationLeadPojo stays null.
            bundle = getActivity().getIntent().getExtras();
            geoLocationLeadPojo = (GeoLocationLeadPojo) bundle.getSerializable("UploadDocumentGeoLocation");
        } catch (Exception e) {
            Log.e(TAG, "Error while fetching my receipt details " + e);
        }

        // With no capture in progress, this shows the photo path saved earlier in the ProfilePic
        // preferences, so a returning user sees the last photo.
        savePhotoInPref();

        // Revisiting a lead that already exists: the saved id is restored, Submit is disabled
        // because the lead was already added, both level buttons are opened, and the lead is
        // fetched again so the GET_LEAD_BY_ID handler can refill the preferences.
        if (isVisted) {
            if (leadId != null) {
                leadId=leadIDStatic;
                SubmitButton.setEnabled(false);
                levelTwoButton.setEnabled(true);
                levelTwoButton.setAlpha(1);
                ButtonState.checkButtonState(context, levelTwoButton);
                levelThreeButton.setEnabled(true);
                levelThreeButton.setAlpha(1);
                ServerAPIWrapper.getLeadById(context, leadId, AddLeadLevel1DynamicFragment.this.currentFragmentContext);
            }
        }
        // Final visual sync after the enable flags above are settled.
        ButtonState.checkButtonState(context, SubmitButton);
        ButtonState.checkButtonState(context, levelTwoButton);
        ButtonState.checkButtonState(context, levelThreeButton);
        return v;
    }

    /**
     * Finds every fixed view and sets the start state: reset, level two and level three begin
     * dimmed and disabled, and server replies open them later. parentLayout is also handed to
     * LevelSeparateHelper, which keeps it as a static reference.
     */
    private void assignIdsToViews(View v) {

        currentFragmentContext = this;

        logOut = (ToggleButton) v.findViewById(R.id.issuereceiptlogout);
        productSpinner = (Spinner) v.findViewById(R.id.levelOneProductSpinner);
        subProductSpinner = (Spinner) v.findViewById(R.id.levelOneSubProductSpinner);
        backButton = (Button) v.findViewById(R.id.backbutton);
        saveButton = (Button) v.findViewById(R.id.savebtn);
        dashBoardButton = (Button) v.findViewById(R.id.homebutton);
        madharcardscanner = (Button) v.findViewById(R.id.AdharScanButton);
        resetButton = (Button) v.findViewById(R.id.resetbtn);
        forwardButton = (Button) v.findViewById(R.id.nextbtn);
        levelTwoButton = (Button) v.findViewById(R.id.level2Btn);
        levelThreeButton = (Button) v.findViewById(R.id.level3Btn);
        uploadDocsButton = (Button) v.findViewById(R.id.uploadDocumentsButton);
        parentLayout = (LinearLayout) v.findViewById(R.id.level1Layout);
        locationLayout = (LinearLayout) v.findViewById(R.id.locationLayout);
        locationLayout.setVisibility(View.GONE);
        locationButton = (ToggleButton) v.findViewById(R.id.geotaggingButton);
        payerImage = (ImageView) v.findViewById(R.id.level1_profile_image);
        generateFIRButton = (CustomButton) v.findViewById(R.id.generateFIRButton);
        SubmitButton = (CustomButton) v.findViewById(R.id.SubmitButton);
        LevelSeparateHelper.parentLayout = parentLayout;
        firResultTextView = (CustomTextView) v.findViewById(R.id.firresultdisplayText);
        firReport = (ImageView) v.findViewById(R.id.firReport);

        // Alpha 0.6 is the dimmed look used throughout for inactive or pressed buttons; 1.0
        // restores the normal look.
        forwardButton.setAlpha(0.6f);
        resetButton.setAlpha(0.6f);
        resetButton.setEnabled(false);
        ButtonState.checkButtonState(context, resetButton);
        saveButton.setAlpha(0.6f);
        myBankLogo = (ImageView) v.findViewById(R.id.mybanklogo);
        levelTwoButton.setAlpha(0.6f);
        levelTwoButton.setEnabled(false);
        levelThreeButton.setAlpha(0.6f);
        levelThreeButton.setEnabled(false);
        ButtonState.checkButtonState(context, levelTwoButton);
        ButtonState.checkButtonState(context, levelThreeButton);



        back = (ImageView) v.findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView) v.findViewById(R.id.toolbarText);
        toolbarText.setText("Add Leads");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }

        });

    }


    /**
     * Parses the scanned QR text as XML, copies the attributes of the PrintLetterBarcodeData
     * element into the scan fields, then pushes them into the form. A parse error while advancing
     * ends the method before setScannedDataToViews, so a malformed scan changes nothing on screen.
     */
    protected void processScannedData(String scanData) {

        Log.d("ScanData", scanData);
        XmlPullParserFactory pullParserFactory;

        try {
            // get the parser
            pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();

            // set the parser to use our stringreader instance
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(new StringReader(scanData));

            // pull through the parser
            int eventType = parser.getEventType();
            // Walks the events until the end of the document. Only the start tag carries data;
            // text and end-tag events are just logged.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if ("PrintLetterBarcodeData".equals(parser.getName())) {
                            //Fetching data from the QR Code
                            uid = parser.getAttributeValue(null, "uid");
                            name = parser.getAttributeValue(null, "name");
                            gender = parser.getAttributeValue(null, "gender");
                            yearOfBirth = parser.getAttributeValue(null, "yob");
                            careOf = parser.getAttributeValue(null, "co");
                            villageTehsil = parser.getAttributeValue(null, "vtc");
                            postOffice = parser.getAttributeValue(null,
                                    "po");
                            district = parser.getAttributeValue(null, "dist");
                            state = parser.getAttributeValue(null, "state");
                            postCode = parser.getAttributeValue(null, "pc");
                            location = parser.getAttributeValue(null, "loc");
                            gardianName = parser
                                    .getAttributeValue(null, "gname");
                            house = parser.getAttributeValue(null, "house");
                            dob = parser.getAttributeValue(null, "dob");
                            street = parser.getAttributeValue(null, "street");
                        }
                        break;
                    case XmlPullParser.TEXT:
                        Log.d("ScanData", "Text " + parser.getText());
                        break;
                    case XmlPullParser.END_TAG:
                        Log.d("ScanData", "End tag " + parser.getName());
                        break;
                }
                // Runs after every event. A four-digit year such as 1990 becomes 01/01/1990; its
                // length is then 10, so later passes leave it alone. Before the tag is reached the
                // value is null, and the resulting exception is ignored.
                try {
                    if (yearOfBirth.length() == 4) {
                        yearOfBirth = "01/01/" + yearOfBirth;
                    }

                } catch (Exception e) {
                    /*Ignore*/
                }

                try {
                    eventType = parser.next();
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Reached only after the whole document was read without error.
            setScannedDataToViews();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Saves what is on screen into LevelData first so user edits are kept, overwrites the keys fed
     * by the scan, then refills the views from the preferences. It needs sharedpreferences to be
     * assigned, which happens when a sub product is chosen or a level button validates. A null
     * name or gender throws here; processScannedData catches it, and nothing is committed.
     */
    private void setScannedDataToViews() {
        if (dynamicTextViewList != null && dynamicViewList != null && dynamicCustFieldList != null) {
            SaveDataHelper.save(sharedpreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, null, null);
            // Store the scanned QR data so it is shown in the views
            SharedPreferences.Editor editor = sharedpreferences.edit();


            // Splits on the last space. For First Middle Last, the first name is First Middle with
            // a trailing space and the last name is Last. With no space, lastIndexOf gives -1, so
            // the first name is empty and the whole name becomes the last name.
            String firstName = this.name.substring(0, this.name.lastIndexOf(" ") + 1);
            String lastName = this.name.substring(this.name.lastIndexOf(" ") + 1);

            editor.putString("firstName", firstName);
            editor.putString("lastName", lastName);

            // Fall back to the year of birth when the full date is missing
            String dobLocal;
            // The full date of birth wins. Only when dob is absent is the year form used, already
            // expanded to 01/01/yyyy by processScannedData.
            try {
                dobLocal = this.dob;
                if(this.dob==null){
                    dobLocal = this.yearOfBirth;
                }
            } catch (Exception e) {
                dobLocal = this.yearOfBirth;
            }
            editor.putString("dateOfBirth", DateHelper.dateFormater_Ummeed1(dobLocal));
            // Only M maps to Male; every other gender code, including an empty one, is stored as
            // Female.
            if (this.gender.equalsIgnoreCase("M")) {
                editor.putString("gender", "Male");
            } else {
                editor.putString("gender", "Female");
            }
            // Parts are joined in house, street, locality, post office and village order, and
            // empty parts are skipped. House 12, street Main Rd and locality X give the value ' 12
            // Main Rd, X', always with a leading space.
            String addressLine1 = "";
            if (this.house != null && !this.house.equalsIgnoreCase("")) {
                addressLine1 = addressLine1 + " " + this.house;
            }
            if (this.street != null && !this.street.equalsIgnoreCase("")) {
                addressLine1 = addressLine1 + " " + this.street;
            }
            if (this.location != null && !this.location.equalsIgnoreCase("")) {
                addressLine1 = addressLine1 + ", " + this.location;
            }
            if (this.postOffice != null && !this.postOffice.equalsIgnoreCase("")) {
                addressLine1 = addressLine1 + ", " + this.postOffice;
            }
            if (this.villageTehsil != null && !this.villageTehsil.equalsIgnoreCase("")) {
                addressLine1 = addressLine1 + ", " + this.villageTehsil;
            }
            editor.putString("addressLine1", addressLine1);
            // A missing state or post code appears as the text null here, since the values are
            // concatenated without checks.
            editor.putString("addressLine2", state + ", " + postCode);
            editor.putString("uIDNumber", uid);

            editor.commit();
            // The refill must follow the commit so the views read the new keys.
            DataInitializerHelper.setDataToView(sharedpreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null,"addleads");
        }

    }


    /**
     * Attaches every listener. Several buttons use touch listeners that return true on both down
     * and up. That consumes the gesture, so those buttons get no click events and act on ACTION_UP
     * instead.
     */
    private void setActionToViews() {
        locationButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checking the toggle clears the old fix and asks for a new one; unchecking only
                // clears it. Either way the icon is reset, and getGPSLocationObject switches it to
                // the selected icon only when a non-zero fix arrives.
                if (locationButton.isChecked()) {
                    locationButton.setChecked(true);
                    latitude = 0;
                    longitude = 0;
                    locationButton
                            .setBackgroundResource(R.drawable.location_issue);
                    checkGPSLocation();

                } else {
                    locationButton.setChecked(false);
                    locationButton
                            .setBackgroundResource(R.drawable.location_issue);
                    latitude = 0;
                    longitude = 0;
                }
            }

        });

        // Opens the document upload screen at level 1 after saving the current form into
        // jsonObject. It only needs the sub product spinner to have a selected item, not an
        // existing lead id.
        madharcardscanner.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SubProduct selectedSubProduct = (SubProduct) subProductSpinner.getSelectedItem();
                if (selectedSubProduct != null) {

                    jsonObject = SaveDataHelper.save(sharedpreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner, subProductSpinner, null);

                    isuploadDocumentChecked = true;
                    Intent intent = new Intent(context, UploadDocumentsE2EActivity.class);
                    E2EHelper.LEVEL_INDICATOR = 1;
                    intent.putExtra("LEVEL", 1);
                    startActivity(intent);
                } else {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Please select sub product.");
                }
            }

        });

        // Down dims the logo. Up restores it and opens the site in a browser when online, and
        // shows an alert otherwise. Both return true, so the touch is fully handled here.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0f);
                        if (CommonHelper.isOnline(context)) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor-site.example/"));
                            startActivity(browserIntent);
                        } else {
                            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
                        return true;

                    default:
                        break;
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

        // Only gives pressed feedback. The gesture is consumed, so no click handler runs for this
        // button.
        backButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        backButton.setAlpha(1.0f);
                        return true;
                    default:
                        break;
                }

                return false;
            }
        });



        // Same flow as the button above, but only once a lead exists: while leadId is empty the
        // tap does nothing, not even an alert.
        uploadDocsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SubProduct selectedSubProduct = (SubProduct) subProductSpinner.getSelectedItem();
                if (selectedSubProduct != null) {
                    if (!(leadId.equals(""))) {
                        jsonObject = SaveDataHelper.save(sharedpreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner, subProductSpinner, null);

                        isuploadDocumentChecked = true;
                        Intent intent = new Intent(context, UploadDocumentsE2EActivity.class);
                        E2EHelper.LEVEL_INDICATOR = 1;
                        intent.putExtra("LEVEL", 1);
                        startActivity(intent);
                    }
                } else {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Please select sub product.");
                }
            }



        });

        // Captures a payer photo when the device has a camera. Errors are logged, so a failed
        // launch leaves the form untouched.
        payerImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (CommonHelper.isDeviceSupportCamera(context)) {
                        captureImageFromCamera();
                    } else {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Device doesn't support camera");
                    }
                } catch (Exception e) {
                    Log.e(TAG, "While Capturing Image");
                    e.printStackTrace();
                }
            }

        });

        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha(1.0f);
                        return true;
                    default:
                        break;
                }

                return false;
            }
        });


        // Checks the preference-based mandatory fields first, and only then marks the target as
        // Level 2, so a successful edit reply moves the pager forward. validateAndSave still runs
        // its own full validation.
        levelTwoButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (validateMandatoryFields()) {
                    levelName = "Level 2";
                    validateAndSave();
                }
            }



        });

        // Moves straight to the third page without saving. The button is opened only by a lead
        // reload whose status is past Level1Submitted. The host must be AddLead, or the cast
        // throws.
        levelThreeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AddLead addLead =(AddLead) getActivity();
                 addLead.setPage(2);
            }



        });

        // Each product change clears the dynamic views and resets the business type list to a lone
        // Select entry before any server data arrives.
        productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                parentLayout.removeAllViewsInLayout();
                Product selectedProduct = (Product) productSpinner.getSelectedItem();
                ValidationHelper.businessTypeListWithId = new ArrayList<>();
                GenericSpinnerData spinnerData = new GenericSpinnerData();
                spinnerData.setId("");
                spinnerData.setName("Select");
                ValidationHelper.businessTypeListWithId.add(spinnerData);
                if (selectedProduct != null) {
                    productId = selectedProduct.getId();
                    productName = selectedProduct.getName();

                    try {
                        // The placeholder has an empty id, so no request is made for it. Otherwise
                        // sub products are fetched by parent id, and property usage uses category
                        // 3 for Home Loan and 4 for every other product, compared without regard
                        // to case.
                        if (!productId.isEmpty()) {
                            ServerAPIWrapper.getCategoryItemByParentId(context, productId, currentFragmentContext);
                            if (productName.equalsIgnoreCase("Home Loan")) {
                                ServerAPIWrapper.getPropertUsage(context, "3", currentFragmentContext);
                            } else {
                                ServerAPIWrapper.getPropertUsage(context, "4", currentFragmentContext);
                            }
                        }
                    } catch (Exception e) {
                        // Fallback when the requests above throw: business types are fetched, and
                        // the sub products embedded in the product object are shown directly.
                        if (!productId.isEmpty())
                            ServerAPIWrapper.getDataForBusinessType(context, productId, currentFragmentContext);
                        subProList = selectedProduct.getSubProducts();

                        loadSubProductData(subProList, position);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Handles a real sub product choice at a position above 0. It stores the product and sub
        // product ids in LevelData, then either loads a new template or rebuilds from the cached
        // one. Position 0, the placeholder, hides the form.
        subProductSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    parentLayout.removeAllViewsInLayout();
                    SubProduct subProduct = (SubProduct) subProductSpinner.getSelectedItem();

                    if (subProduct != null && position > 0) {
                        // The machine spinner lists are reset to a lone Select entry before the
                        // next template is shown.
                        clearMachineModelValues();
                        sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("subProductName", subProduct.getId());
                        editor.putString("productName", productId);

                        editor.commit();

                        // Compared by name and product id against the last loaded template.
                        // Reselecting the same sub product under the same product reuses the
                        // cached template instead of fetching.
                        if (!(selectedSubPro.equals(subProduct.getName())) || !String.valueOf(productId).equals(selectedSubProProductId)) {

                            selectedSubPro = subProduct.getName();
                            selectedSubProProductId = String.valueOf(productId);

                            subProductName = subProduct.getName();
                            try {
                                CommonUploadDocActivity.makeFalseAllDocBtn();
                            } catch (Exception e) {
                                /*ignore*/
                            }
                            // Online, the template id is requested, and getTempletIdFromServer
                            // follows up with the template itself. Offline, a stored template for
                            // this product and sub product id is read from file and rendered at
                            // once.
                            if (CommonHelper.isOnline(context)) {
                                madharcardscanner.setEnabled(true);
                                ServerAPIWrapper.getTempleteID(context, productName, subProductName, currentFragmentContext);
                            }
                            else {
                                String mapper = GetMasterFieldsHelper.readFile(productId, subProduct.getId(), context);
                                createUIInOffline(mapper);
                            }
                        }
                        else {

                            // Cache hit: the views are rebuilt from masterListLevel1 and refilled
                            // from LevelData, so entered values come back.
                            UmeedLevelSeparateHelper.createViews(masterListLevel1, context);
                            dynamicTextViewList = UmeedLevelSeparateHelper.textViewList;
                            dynamicViewList = UmeedLevelSeparateHelper.viewsList;
                            dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel;
                            if (masterListLevel1.isEmpty()) {
                                parentLayout.setVisibility(View.GONE);
                                locationLayout.setVisibility(View.GONE);
                            } else {
                                parentLayout.setVisibility(View.VISIBLE);
                                locationLayout.setVisibility(View.VISIBLE);
                            }
                            DynamicViewHelper.creatingDynamicViews(TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList);

                            DataInitializerHelper.setDataToView(sharedpreferences, "CameraTag", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner,"addleads");
                            // Rebuilt spinners start enabled, so after a score they must be locked
                            // again.
                            if (enableFirBtn) {
                                setspinnerDataToView();
                            }

                        }

                    } else {
                        parentLayout.setVisibility(View.GONE);
                        locationLayout.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    Log.e(TAG, e.getLocalizedMessage());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        // Until a score exists, down dims the button, and up requests a score when online and both
        // names are set. Offline, up does nothing beyond restoring alpha. Once enableFirBtn is
        // true, every touch only re-locks the scoring spinners and returns false.
        generateFIRButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (!enableFirBtn) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            generateFIRButton.setAlpha(0.6f);
                            return true;
                        case MotionEvent.ACTION_UP:
                            generateFIRButton.setAlpha(1.0f);
                            if (CommonHelper.isOnline(context)) {
                                if (productName != null && subProductName != null) {
                                    displayDialog();
                                } else {
                                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Please select product.");
                                }

                            }
                            return true;
                        default:
                            break;
                    }
                } else {
                    setspinnerDataToView();
                }
                return false;

            }
        });


        // Submit acts on finger up. Unlike the level two button, it skips the preference-based
        // mandatory check and relies on validateAndSave's own checks.
        SubmitButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        SubmitButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        SubmitButton.setAlpha(1.0f);
                        validateAndSave();

                        return true;
                    default:
                        break;
                }

                return false;

            }
        });
    }

    /**
     * Asks for confirmation before the score request, because the spinners are locked once a score
     * returns. Yes sends the scores from getFirJson; no closes the dialog.
     */
    private void displayDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(" Alert! ")
                .setMessage("Are you sure ? you will not get another chance to change any entered value.")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String jsonForFir = getFirJson();
                        ServerAPIWrapper.getFIRReport(context, jsonForFir, currentFragmentContext);

                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Returns true when the first or last name field is blank, so true here means invalid. Missing
     * name views are caught and give false.
     */
    private boolean validFromFE() {

        boolean flag = false;
        try {
            EditText firstNameEditText = (EditText) parentLayout.findViewWithTag("firstName");
            String firstName = firstNameEditText.getText().toString();
            EditText lastNameEditText = (EditText) parentLayout.findViewWithTag("lastName");
            String lastName = lastNameEditText.getText().toString();
            if (firstName.equalsIgnoreCase("") || lastName.equalsIgnoreCase("")) {
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Copies the twelve scores that UmeedLevelSeparateHelper keeps in static fields into a
     * FirRequest, turns each into a string by concatenation, and serializes the request with Gson;
     * a value of 2 is sent as the string "2".
     */
    private String getFirJson() {

        FirRequest firRequest = new FirRequest();
        firRequest.setScoreAnyLoanRunning("" + UmeedLevelSeparateHelper.ScoreAnyLoanRunning);
        firRequest.setScoreBorrowerAge("" + UmeedLevelSeparateHelper.ScoreBorrowerAge);
        firRequest.setScoreDependent("" + UmeedLevelSeparateHelper.ScoreDependent);
        firRequest.setScoreEarningFamilyMember("" + UmeedLevelSeparateHelper.ScoreEarningFamilyMember);
        firRequest.setScoreExperienceinbusiness("" + UmeedLevelSeparateHelper.ScoreExperienceinbusiness);
        firRequest.setScoreFamilyMemberCount("" + UmeedLevelSeparateHelper.ScoreFamilyMemberCount);
        firRequest.setScoreIncomeotherthanbusiness("" + UmeedLevelSeparateHelper.ScoreIncomeotherthanbusiness);
        firRequest.setScoreIncomeType("" + UmeedLevelSeparateHelper.ScoreIncomeType);
        firRequest.setScoreMonthlyFamilyIncome("" + UmeedLevelSeparateHelper.ScoreMonthlyFamilyIncome);
        firRequest.setScorePlaceofBusiness("" + UmeedLevelSeparateHelper.ScorePlaceofBusiness);
        firRequest.setScorePropertyUsage("" + UmeedLevelSeparateHelper.ScorePropertyUsage);
        firRequest.setScoreSeasonalbusiness("" + UmeedLevelSeparateHelper.ScoreSeasonalbusiness);

        Gson gson = new Gson();
        String jsonForFir = gson.toJson(firRequest);

        return jsonForFir;
    }


    /**
     * Entry point of every save. After validation it rebuilds the document queue, then starts one
     * of three chains. If a payer photo file exists, the photo is uploaded first; if not, the
     * first queued document is; if the queue is empty too, the lead body is built and sent at
     * once. The upload chains continue in uploadImageAndDocument and end in the same
     * callToServerForOtp.
     */
    private void validateAndSave() {


        if (validate()) {
            // Fresh record list for this save; upload replies append to it.
            listDoc = new ArrayList<>();
            // Order matters: entries are created per media field, then given files, then entries
            // without files are dropped.
            getListOfDocumentsFromPrefs();
            getListOfDocument();
            deleteNullObjects();
            System.out.println(documentPojos);
            // payeeImageFile can point at an empty path when no photo was saved. exists() is false
            // then, and the photo step is skipped.
            if(payeeImageFile!=null&&payeeImageFile.exists()) {
                payerImageList.clear();
                payerImageList.add(payeeImageFile);
                isImageFlag = true;
                ServerAPIWrapper.postPayerDocuments(context, payerImageList, currentFragmentContext);
            } else {
                if (documentPojos != null && documentPojos.size() > 0) {

                    // Only the head entry is posted here; the next one is posted when this one's
                    // reply arrives.
                    for (DocumentPojo pojo : documentPojos) {
                        ServerAPIWrapper.postPayerDocuments(context, pojo.getFile(), currentFragmentContext);
                        break;
                    }


                } else {
                    // A known lead id is passed to the save helper so the body targets that lead;
                    // null marks a new lead.
                    if (!(leadIDStatic.equalsIgnoreCase(""))) {
                        jsonObject = SaveDataHelper.save(sharedpreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner, subProductSpinner,leadIDStatic);
                        Log.i("postJson",jsonObject.toString());
                    } else {
                        jsonObject = SaveDataHelper.save(sharedpreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner,subProductSpinner, null);
                        Log.i("postJson",jsonObject.toString());
                    }
                    // Must run after the save helper, because it reads the leadData object from
                    // the jsonObject the helper returned.
                    createJsonObject();

                    callToServerForOtp();
                    Log.i("postJson",jsonObject.toString());

                }

            }
        }
    }

    /**
     * Checks date of birth, gender and branch(Hub) in the applicationData JSON that a lead reload
     * stored in LevelData, falling back to the on-screen views when a stored value is empty.
     * Missing stored data, or a missing dateOfBirth or gender key, raises a JSONException that is
     * caught, and the method returns false with no alert. A missing branch(Hub) key only skips
     * that one check. Any shortfall is listed in one alert and gives false.
     */
    private boolean validateMandatoryFields() {
        try {
            sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
            String dataFromView = sharedpreferences.getString("applicationData", "");
            Gson gson = new Gson();
            try {
                JSONObject jsonObject = new JSONObject(dataFromView);
                String dateOfBirth = jsonObject.getString("dateOfBirth");
                String gender = jsonObject.getString("gender");
                int count = 0;
                String mssg = "";
                //Validating date of birth

                if (dateOfBirth.equalsIgnoreCase("") || dateOfBirth == null) {
                    try {
                        EditText editText = (EditText) parentLayout.findViewWithTag("dateOfBirth");
                        if(editText.getText().toString().equals("") ){
                            mssg = mssg + "" + "\nDate Of Birth";
                            count = count + 1;
                        }}catch (Exception e){
                            e.printStackTrace();
                        }
                }
                // With no radio button checked, the child lookup yields null, and the exception
                // path counts Gender as missing.
                if (gender.equalsIgnoreCase("")) {
                    try {
                        RadioGroup rg = (RadioGroup) parentLayout.findViewWithTag("gender");
                        int selectedId = rg.getCheckedRadioButtonId();
                        RadioButton selectedRadioButton = ((RadioButton) rg.getChildAt(rg.indexOfChild(parentLayout.findViewById(rg.getCheckedRadioButtonId()))));
                        String selectedtext = selectedRadioButton.getText().toString();
                        System.out.println("selectedtext : " +selectedtext);
                        if (selectedtext == null) {
                            mssg = mssg + "\nGender";
                            count = count + 1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mssg = mssg + "\nGender";
                        count = count + 1;
                    }
                }
                // Spinner position 0 is the Select entry, so it counts as not chosen.
                try{
                String branchHub = jsonObject.getString("branch(Hub)");
                if (branchHub.equalsIgnoreCase("")) {
                    try {
                        Spinner spinner = (Spinner) parentLayout.findViewWithTag("branch(Hub)");
                        int spinnerPosition = spinner.getSelectedItemPosition();
                        if (spinnerPosition == 0) {
                            mssg = mssg + "\nBranch Hub";
                            count = count + 1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                }catch(Exception e){
                    e.printStackTrace();
                }
                System.out.println("Count " + count);

                if (count != 0) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Please enter all the mentioned fields below\n" + mssg);
                    return false;
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Loads the lead summary JSON cached by the GET_LEAD_BY_ID handler into levelData; it is empty
     * when nothing was cached.
     */
    private void getDataFromViewLead() {
        levelData = getActivity().getSharedPreferences("myleadsummary",Context.MODE_PRIVATE).getString("myleadsummarydata", "");
    }



    protected void saveDataInLocalDb(){
        System.out.println("online process");
        sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        dao.deleteLeadDetails(HomeFragment.autoGeneratedLeadId);
        fields = new ArrayList<>();
        String subProduct = sharedpreferences.getString("subProductName", "");
        String product = sharedpreferences.getString("productName", "");
        Field productId = new Field();
        productId.setLeadId(HomeFragment.autoGeneratedLeadId);
        productId.setFieldName("productId");
        productId.setFieldValue(product);
        productId.setFieldGroupId(null);
        productId.setFieldHasCollectionId(0);
        productId.setIsAutoGeneratedId(1);
        fields.add(productId);
        Field subProductId = new Field();
        subProductId.setLeadId(HomeFragment.autoGeneratedLeadId);
        subProductId.setFieldName("subProductId");
        subProductId.setFieldValue(subProduct);
        subProductId.setFieldGroupId(null);
        subProductId.setFieldHasCollectionId(0);
        subProductId.setIsAutoGeneratedId(1);
        fields.add(subProductId);
        Field trackingState = new Field();
        trackingState.setLeadId(HomeFragment.autoGeneratedLeadId);
        trackingState.setFieldName("trackingState");
        trackingState.setFieldValue("Added");
        trackingState.setFieldGroupId(null);
        trackingState.setFieldHasCollectionId(0);
        trackingState.setIsAutoGeneratedId(1);
        fields.add(trackingState);
        Field id = new Field();
        id.setLeadId(HomeFragment.autoGeneratedLeadId);
        id.setFieldName("Id");
        id.setFieldValue("");
        id.setFieldGroupId(null);
        id.setFieldHasCollectionId(0);
        id.setIsAutoGeneratedId(1);
        fields.add(id);
        for (CustomField field : AddLeadLevel1DynamicFragment.dynamicCustFieldList) {

            Field leadField = new Field();
            String value = "";
            try {
                value = sharedpreferences.getString(field.getLabelId(), "");
                // Values shaped dd-dd-dddd, such as 05-03-1990, are reformatted by
                // DateHelper.dateFormater; all other values are stored as typed.
                if (value.matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")) {
                    value = DateHelper.dateFormater(value);
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
            leadField.setLeadId(HomeFragment.autoGeneratedLeadId);
            leadField.setFieldName(field.getLabelId());
            leadField.setFieldValue(value);

            leadField.setFieldGroupId(field.getGroupId());
            leadField.setFieldHasCollectionId(field.isHasCollectionId() ? 1 : 0);
            leadField.setIsAutoGeneratedId(1);
            fields.add(leadField);
        }
        // Registers the id in the shared list kept by EcollectDAO before the details are stored.
        EcollectDAO.leadIds.add(HomeFragment.autoGeneratedLeadId);
        dao.storeLeadDetails(fields, HomeFragment.autoGeneratedLeadId);
        for (DocumentPojo pojo : documentPojos) {
            dao.storeLeadDocuments(pojo, HomeFragment.autoGeneratedLeadId);
        }

        Toast.makeText(context, "Lead data saved successfully", Toast.LENGTH_LONG).show();
    }

    /**
     * Fills the leadData object inside jsonObject from LevelData, one key per template field, then
     * adds the coordinates and copies uIDNumber to the top-level CitizenId. jsonObject must
     * already hold leadData from SaveDataHelper.save; without it, json stays null and every put
     * below fails inside its own try.
     */
    private void createJsonObject() {

        SharedPreferences levelPreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        JSONObject json = null;
        try {
            json = jsonObject.getJSONObject("leadData");
        } catch (Exception e) {
            e.printStackTrace();
        }
        getDataFromViewLead();
        for (CustomField customField : dynamicCustFieldList) {

            try {
                String str = levelPreferences.getString(customField.getLabelId(), "");
                // Same dd-dd-dddd reformatting as in saveDataInLocalDb.
                if (str.matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")) {
                    SaveDataHelper.createJsonObject(customField.getLabelId(), DateHelper.dateFormater(str), customField, json);
                } else {

                    // The branch value is written twice, under its own label and as
                    // branchPreferenceId.
                    if (customField.getLabelId().equalsIgnoreCase("branch(Hub)")) {
                        SaveDataHelper.createJsonObject(customField.getLabelId(), str, customField, json);
                        SaveDataHelper.createJsonObject("branchPreferenceId", str, customField, json);
                    } else {
                        SaveDataHelper.createJsonObject(customField.getLabelId(), str, customField, json);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }

        // Coordinates are always written as strings; with no fix, both are the text 0.0.
        try {
            if (latitude == 0 || longitude == 0) {
                json.put("Latitude", "" + latitude);
                json.put("Longitude", "" + longitude);

            }
            else {
                json.put("Latitude", "" + latitude);
                json.put("Longitude", "" + longitude);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Stores the merged leadData back. CitizenId falls back to an empty string when no
            // uIDNumber was saved.
            jsonObject.put("leadData", SaveDataHelper.saveJsontoJson(json, jsonObject));
            if (json.has("uIDNumber")) {
                jsonObject.put("CitizenId", json.get("uIDNumber"));
            } else {
                jsonObject.put("CitizenId", "");
            }
            System.out.println("level Data " + jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Drops queue entries that received no files, so the upload chains only see entries with
     * something to send. Removing through the iterator avoids a ConcurrentModificationException
     * during the loop.
     */
    private void deleteNullObjects() {

        for (Iterator<DocumentPojo> iter = documentPojos.iterator(); iter.hasNext(); ) {
            DocumentPojo documentPojo = iter.next();
            if (documentPojo.getFile() == null) {
                iter.remove();
            }

        }

    }

    //Set Document data
    private void getListOfDocumentsFromPrefs() {

        // Adds one entry per upload-media field of the current template, named and keyed by that
        // field's label and label id. getListOfDocument matches document types against this id.
        try {
            List<CustomField> mediaCustomFields = UmeedLevelSeparateHelper.customFieldUploadMedia;
            List<DocumentPojo> payeeDocumentList = new ArrayList<>();
            for (int i = 0; i < mediaCustomFields.size(); i++) {
                DocumentPojo documentPojo = new DocumentPojo();
                documentPojo.setProfileIdentificationTypeName(mediaCustomFields.get(i).getLabelName());
                documentPojo.setProfileIdentificationTypeId(mediaCustomFields.get(i).getLabelId());

                documentPojos.add(documentPojo);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the body. With no lead id yet it adds a lead; otherwise it edits leadIDStatic. The
     * reply comes back in onTaskCompleted as ADD_LEAD_UMEED or EDIT_LEAD_UMEED.
     */
    protected void callToServerForOtp(){
        if(leadIDStatic.equalsIgnoreCase("")) {
            try {
                // In org.json, putting a null value removes the key, so the new-lead body carries
                // WorkFlowName but no NBFCLeadFIRDetailId entry.
                jsonObject.put("WorkFlowName", workflowDynamic);
                jsonObject.put("NBFCLeadFIRDetailId", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Templates with a single fullName field are mapped onto firstName, with an empty
                // lastName.
                if (jsonObject.getJSONObject("leadData").has("fullName")) {
                    jsonObject.getJSONObject("leadData").put("firstName", jsonObject.getJSONObject("leadData").get("fullName"));
                    jsonObject.getJSONObject("leadData").put("lastName", "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ServerAPIWrapper.addLeadUmeed(context, this.jsonObject.toString(), currentFragmentContext);
        }else {
            ServerAPIWrapper.editLeadUmeed(context, this.jsonObject.toString(), currentFragmentContext);
        }
    }

    /**
     * Installs the sub product adapter and stores both spinner positions plus the sub product id
     * in LevelData. When position differs from selectedProductPosition, every LevelData key is
     * cleared first. loadCategoryData always passes 0, so it clears only when the previous call
     * used another position, such as -1 on first use. The adapter is built from the subProList
     * field; the parameter is only checked for null.
     */
    @SuppressLint("NewApi")
    private void loadSubProductData(List<SubProduct> subProduct, int position) {

        sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        if (selectedProductPosition != position) {
            selectedProductPosition = position;
            editor.clear();
            editor.commit();
        }
        if (subProduct == null)
            return;
        try {
            SubProductSpinnerAdapter subProSpinnerAdapter = new SubProductSpinnerAdapter(context, subProList);
            subProductSpinner.setAdapter(subProSpinnerAdapter);
            subProductSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
            // Restores the saved sub product position, or 0 when none was saved.
            int spinnerPosition2 = sharedpreferences.getInt("subProductPosition", 0);
            subProductSpinner.setSelection(spinnerPosition2);
        } catch (Exception e) {
            Log.e(TAG, "Error while extracting data from shared pref", e);
        }

        // Positions are read back after setSelection so they match what the spinners now show.
        editor.putInt("productPosition", productSpinner.getSelectedItemPosition());
        editor.putInt("subProductPosition", subProductSpinner.getSelectedItemPosition());
        SubProduct temp = (SubProduct) subProductSpinner.getSelectedItem();

        if (temp != null) {
            editor.putString("subProductName", temp.getId());
        }

        editor.commit();
    }

    /**
     * Runs the checks in order and stops at the first failure, each showing its own alert:
     * product, sub product, required fields, then validateData with true and then with false.
     */
    protected boolean validate() {
        boolean result = false;

        int size = masterListLevel1.size();

        result = validateProduct();
        if (result) {
            result = validateSubProduct();
            if (result) {
                result = DataValidateHelper.validateRequiredFields_ummeed(TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater());
                if (result) {
                    result = DataValidateHelper.validateData(true, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater());
                    if (result) {
                        result = DataValidateHelper.validateData(false, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater());
                    }
                }
            }


        }

        return result;
    }


    /**
     * Offline counterpart of getTemplateFromServer. The stored mapper text is a JSON array of
     * template groups whose rows are joined into masterListLevel1. A parse failure is logged and
     * leaves the list empty, which hides the form.
     */
    private void createUIInOffline(String mapper) {

        masterListLevel1 = new ArrayList<>();
        LevelTemplateData levelTemplateData = new LevelTemplateData();
        try {
            Log.i(TAG, LEVEL_ID);
            Gson gson = new Gson();
            JSONArray jArray = new JSONArray(mapper);
            for (int i = 0; i < jArray.length(); i++) {
                levelTemplateData = gson.fromJson(jArray.get(i).toString(), LevelTemplateData.class);
                masterListLevel1.addAll(Arrays.asList(levelTemplateData.getTemplateData()));
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error while convert Object to JSON", e);
        }
        UmeedLevelSeparateHelper.createViews(masterListLevel1, context);
        dynamicTextViewList = UmeedLevelSeparateHelper.textViewList;
        dynamicViewList = UmeedLevelSeparateHelper.viewsList;
        dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel;
        if (masterListLevel1.isEmpty()) {
            parentLayout.setVisibility(View.GONE);
            locationLayout.setVisibility(View.GONE);
        } else {
            parentLayout.setVisibility(View.VISIBLE);
            locationLayout.setVisibility(View.VISIBLE);
        }
        DynamicViewHelper.creatingDynamicViews(TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList);

        // The mapper text goes in as the second argument, just as getTemplateFromServer passes its
        // reply text.
        DataInitializerHelper.setDataToView(sharedpreferences, mapper, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner,"addleads");

    }

    //Method to check whether a product is selected
    private boolean validateProduct() {
        // Index 0 is the placeholder added by loadSpinnerData, so it counts as no product chosen.
        if (productSpinner.getSelectedItemPosition() == 0) {
            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Please select the Product name");
            return false;
        } else
            return true;

    }

    //Method to check whether a subProduct is selected

    private boolean validateSubProduct() {
        if (subProductSpinner.getSelectedItemPosition() == 0) {
            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Please select the Sub Product name");
            return false;
        } else
            return true;

    }

    /**
     * Disables the scoring spinners by tag so their values stay as scored. The unguarded lookups
     * share one try, so the first missing tag stops the rest from being locked. The two spellings
     * of the family members tag are each tried on their own, so either may be absent.
     */
    public void setspinnerDataToView() {
        try {
            if (parentLayout != null) {
                try {
                    Spinner ageBorrowerSpinner = (Spinner) parentLayout.findViewWithTag("ageOfBorrowers");
                    ageBorrowerSpinner.setEnabled(false);
                    Spinner experienceInBusinessSelection = (Spinner) parentLayout.findViewWithTag("experienceInBusiness(stability)");
                    experienceInBusinessSelection.setEnabled(false);
                    Spinner placeOfBusiness = (Spinner) parentLayout.findViewWithTag("placeOfBusiness");
                    placeOfBusiness.setEnabled(false);
                    Spinner noOfDependent = (Spinner) parentLayout.findViewWithTag("noOfDependants");
                    noOfDependent.setEnabled(false);
                    Spinner noOfEarningFamilyMembers = (Spinner) parentLayout.findViewWithTag("noOfEarningFamilyMembers");
                    noOfEarningFamilyMembers.setEnabled(false);
                    try {
                        Spinner noOfFamilyMembers = (Spinner) parentLayout.findViewWithTag("noOfMembersInTheFamily dup");
                        noOfFamilyMembers.setEnabled(false);
                    } catch (Exception e) {
                        /*Ignore*/
                    }
                    try {
                        Spinner noOfFamilyMembers = (Spinner) parentLayout.findViewWithTag("noOfMembersInTheFamilydup");
                        noOfFamilyMembers.setEnabled(false);
                    } catch (Exception e) {
                        /*Ignore*/
                    }

                    Spinner incomeTypeSelection = (Spinner) parentLayout.findViewWithTag("incomeType");
                    incomeTypeSelection.setEnabled(false);
                    Spinner monthlyIncome = (Spinner) parentLayout.findViewWithTag("monthlyFamilyIncome");
                    monthlyIncome.setEnabled(false);
                    Spinner otherSourceOfIncome = (Spinner) parentLayout.findViewWithTag("anyOtherSourceOfIncomeOtherThanBusiness");
                    otherSourceOfIncome.setEnabled(false);
                    Spinner loanRunning = (Spinner) parentLayout.findViewWithTag("anyLoanRunning");
                    loanRunning.setEnabled(false);
                    Spinner seasonalBusiness = (Spinner) parentLayout.findViewWithTag("isThisASeasonalBusiness");
                    seasonalBusiness.setEnabled(false);
                    Spinner propertyUsage = (Spinner) parentLayout.findViewWithTag("propertyUsage");
                    propertyUsage.setEnabled(false);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Single callback for every request this fragment starts. A 401 logs out at once. Otherwise
     * the request type picks the handler. Types matched with contains are tested in this order, so
     * GET_TEMPLATE_ID is tried before GET_TEMPLATE, and EDIT_LEAD_UMEED before ADD_LEAD_UMEED.
     * Anything unmatched, including a failed OTP request, shows an unknown error alert.
     */
    @Override
    public void onTaskCompleted(String reqType, String resFromServer, int status) {
        if (status == 401) {
            HomeFragment.logout401error((Activity) context);
        } else {
            // Cleared before dispatch so no stale body leaks into the next submit.
            jsonObject = new JSONObject();
            if (reqType.equals(E2EConstants.UPLOAD_DOCUMENT)) {
                uploadImageAndDocument(resFromServer, status);
            } else if (reqType.contains(E2EConstants.GET_TEMPLATE_ID)) {
                getTempletIdFromServer(reqType, resFromServer, status);
            } else if (reqType.contains(E2EConstants.GET_TEMPLATE)) {
                getTemplateFromServer(reqType, resFromServer, status);
            } else if (reqType.contains(E2EConstants.GET_PROPERTY_USAGE)) {
                getPropertyUsage(reqType, resFromServer, status);
            } else if (reqType.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {
                // Category replies with any other status are dropped silently here, unlike in the
                // other handlers.
                if (status == 200 || status == 201) {
                    loadCategoryData(reqType, resFromServer, status);
                }
            } else if (reqType.equalsIgnoreCase(E2EConstants.POST_UPLOAD_DOC)) {
                postUploadDocs(reqType, resFromServer, status);
            } else if (reqType.equalsIgnoreCase(EcollectConstants.POSTGEOLOCATION)) {
                postGeoLocation(reqType, resFromServer, status);
            } else if (reqType.contains(E2EConstants.EDIT_LEAD_UMEED)) {
                editLeadFlowMethod(reqType, resFromServer, status);
            } else if (reqType.contains(E2EConstants.ADD_LEAD_UMEED)) {

                // Status 0 means no connection was made.
                if (status == 0) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Couldn't establish internet connection.");
                } else if (status == 200 || status == 201) {
                    try {
                        JSONObject responseObject = new JSONObject(resFromServer);
                        // The new lead id comes in the message field of the reply. It becomes both
                        // leadId and leadIDStatic, so the next save sends an edit.
                        leadId = responseObject.getString("message");
                        leadIDStatic = leadId;
                        isVisted = true;
                        if (isVisted) {
                            SubmitButton.setEnabled(false);
                            ButtonState.checkButtonState(context, SubmitButton);
                            // The device fix is posted only when both coordinates are non-zero.
                            if (!(latitude == 0 || longitude == 0)) {
                                String postJsonObject = createGeoLocationJsonAddLead();
                                ServerAPIWrapper.sendGeoLocationToServer(context, postJsonObject, currentFragmentContext);
                            }
                        }
                        AddLead.isLevelOneClear = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        leadId = "";
                    }
                    // The uploaded document records are tagged with the new id and posted as
                    // completed.
                    if (listDoc != null && listDoc.size() > 0) {
                        for (ProfileIdentifications profileIdentifications : listDoc) {
                            profileIdentifications.setTflexId(leadId);
                        }

                        ProfileIdentificationCreate identificationCreate = new ProfileIdentificationCreate();
                        identificationCreate.setProfileIdentifications(listDoc);
                        identificationCreate.setLeadId(leadId);
                        identificationCreate.setDocumentStatus("completed");
                        Gson gson = new Gson();
                        String body = gson.toJson(identificationCreate);
                        // The flag is added, and then both score lists are emptied because neither
                        // is null. enableFirBtn returns to false for the next lead.
                        firstatus.add(false);
                        if (firsavedValue != null && firstatus != null) {
                            firstatus.clear();
                            firsavedValue.clear();
                            enableFirBtn = false;
                        }
                        UmeedLevelSeparateHelper.countMap = new HashMap<>();
                        ServerAPIWrapper.postUploadDocs(context, body, currentFragmentContext);
                        CommonHelper.showToast(context, "Lead is saved successfully");
                    } else {
                        firstatus.add(false);
                        if (firsavedValue != null && firstatus != null) {
                            firstatus.clear();
                            firsavedValue.clear();
                            enableFirBtn = false;
                        }
                        CommonHelper.showToast(context, "Lead is saved successfully");
                    }
                    // Marks the lead as level one submitted. The reply goes to
                    // uploadLeadStatusResponse, which reloads the lead.
                    ServerAPIWrapper.updateLeadStatus(context, AppUtils.createJsonForUpdateLeadStatus(getResources().getString(R.string.string_activity_my_queue_levelonesubmitted), leadIDStatic,workflowDynamic), currentFragmentContext);
                } else if (status == 400) {
                    // A 400 reply carries its message under Error.
                    try {
                        JSONObject mainJsonObject = new JSONObject(resFromServer);

                        String msgg = mainJsonObject.getString("Error");
                        Toast.makeText(context, msgg, Toast.LENGTH_SHORT).show();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, status + " Unknown Error. Contact Administrator. ");
                }

            } else if (reqType.contains(E2EConstants.GET_LEAD_BY_ID)) {

                // Lead reload. It caches the raw reply in myleadsummary, copies the status and
                // product keys into LevelData, refills the field preferences, shows the
                // application number, and opens the level buttons according to ApplicationStatus.
                if (status == 0) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, status + "Couldn't establish internet connection.");
                } else if (status == 200 || status == 201) {
                    // LevelData edits are committed twice below: once after the status keys and
                    // once after applicationData.
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE).edit();
                    editor.putString("leadid", AddLeadLevel1DynamicFragment.leadIDStatic);

                    SharedPreferences.Editor editor2 = getActivity().getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).edit();
                    editor2.putString("myleadsummarydata", resFromServer);
                    editor2.putString("leadid", AddLeadLevel1DynamicFragment.leadIDStatic);
                    editor2.commit();
                    JSONObject leadJsonObject = null;
                    try {
                        leadJsonObject = new JSONObject(resFromServer);
                        if (leadJsonObject.has("ApplicationStatus")) {
                            editor.putString("ApplicationStatus", leadJsonObject.get("ApplicationStatus").toString());
                        }

                        if (leadJsonObject.has("LAPLeadWorkflowState")) {
                            editor.putString("LAPLeadWorkflowState", leadJsonObject.get("LAPLeadWorkflowState").toString());
                        }
                        if (leadJsonObject.has("ApplicationStatus")) {
                            editor.putString("ApplicationStatus", leadJsonObject.get("ApplicationStatus").toString());
                        }
                        if (leadJsonObject.has("productName")) {
                            editor.putString("productName", leadJsonObject.get("productName").toString());
                        }
                        if (leadJsonObject.has("subproductName")) {
                            editor.putString("subproductName", leadJsonObject.get("subproductName").toString());
                        }

                        editor.commit();

                    } catch (JSONException e) {
                        Log.e(TAG, "Error while convert JSON to Object", e);
                    }
                    Log.e("JSON OBJ", leadJsonObject + "");
                    if (leadJsonObject != null) {
                        // Field values of the current template are copied from the reply into
                        // preferences.
                        SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel, leadJsonObject, context, TAG);
                    }
                    Log.e("JSON OBJ", leadJsonObject + "");
                    try {
                        String temp = leadJsonObject.getString("ApplicationNumber");
                        CommonHelper.showToast(getActivity(), "Application Number is : " + temp);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // No ApplicationNumber in the reply: the lead is fetched again, at most
                        // three extra times per fragment, and an alert is shown each time.
                        if (count <= 2) {
                            ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
                            count++;
                        }
                        CommonHelper.showCustomAlert(getActivity(), getActivity().getLayoutInflater(), TAG, " Unknown Error. Contact Administrator. ");
                    }
                    // The raw reply becomes applicationData, which validateMandatoryFields reads.
                    editor.putString("applicationData", resFromServer);
                    editor.commit();
                    levelTwoButton.setEnabled(true);
                    levelTwoButton.setAlpha(1);
                    ButtonState.checkButtonState(context, levelTwoButton);
                    if(leadJsonObject!=null){
                        try {
                            if (leadJsonObject.has("ApplicationStatus")) {
                                String status1 = leadJsonObject.get("ApplicationStatus").toString();
                                // Empty, SavedAsDraft or Level1Submitted keep the third level
                                // closed; any other status opens it. With no ApplicationStatus
                                // key, the button keeps its current state.
                                if (status1.isEmpty() ||
                                        status1.equalsIgnoreCase("SavedAsDraft") ||
                                        status1.equalsIgnoreCase("Level1Submitted")) {
                                    levelThreeButton.setEnabled(false);
                                } else {
                                    levelThreeButton.setEnabled(true);
                                    levelThreeButton.setAlpha(1);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, status + " Unknown Error. Contact Administrator. ");
                }

            }
            else if (reqType.contains(E2EConstants.GET_FIR_REPORT)) {

                // Score reply, whose body is a bare number. It colours the indicator, sets Submit
                // and records the score. After that the score button is closed for good and the
                // spinners are locked.
                if (status == 0) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Couldn't establish internet connection.");
                } else if (status == 200 || status == 201) {
                    firReport.setVisibility(View.VISIBLE);
                    firResultTextView.setVisibility(View.VISIBLE);
                    try {

                        if (resFromServer != null) {
                            // A body that is not a number throws and lands in the catch below,
                            // which shows red and disables Submit without locking anything.
                            float d = Float.parseFloat(resFromServer);


                            // Score bands: from 0 up to 1.75 is red and keeps Submit disabled.
                            // From 1.75 up to 2.5 is amber. From 2.5 up is green. A negative
                            // score matches no band, so Submit keeps its previous state and no
                            // entry is recorded.
                            if (d >= 0 && d < 1.75) {
                                firReport.setBackgroundColor(Color.RED);
                                SubmitButton.setEnabled(false);
                                firstatus.add(0, true);
                                firsavedValue.add(0, d);
                            } else if (d >= 1.75 && d < 2.5) {

                                SubmitButton.setEnabled(true);
                                firReport.setBackgroundColor(ContextCompat.getColor(context, R.color.fir_amber_color));
                                firstatus.add(0, true);
                                firsavedValue.add(0, d);
                            } else if (d >= 2.5) {
                                SubmitButton.setEnabled(true);
                                firReport.setBackgroundColor(Color.GREEN);
                                firstatus.add(0, true);
                                firsavedValue.add(0, d);
                            }
                        }
                        ButtonState.checkButtonState(context, SubmitButton);
                        generateFIRButton.setEnabled(false);
                        generateFIRButton.setClickable(false);
                        generateFIRButton.setAlpha(0.5f);
                        ButtonState.checkButtonState(context, generateFIRButton);
                        // Set after the button is closed, so later touches and view rebuilds only
                        // re-lock the spinners.
                        enableFirBtn = true;
                        setspinnerDataToView();
                    } catch (Exception e) {
                        firReport.setBackgroundColor(Color.RED);
                        SubmitButton.setEnabled(false);

                        ButtonState.checkButtonState(context, SubmitButton);
                        e.printStackTrace();
                    }
                } else if (status == 400) {

                    // A 400 score reply opens the lead OTP dialog and shows the message field as a
                    // toast.
                    alert_dialog();

                    try {
                        JSONObject mainJsonObject = new JSONObject(resFromServer);

                        String msgg = mainJsonObject.getString("message");
                        Toast.makeText(context, msgg, Toast.LENGTH_SHORT).show();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                } else {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, status + " Unknown Error. Contact Administrator. ");
                }
            } else if (reqType.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {

                uploadLeadStatusResponse(reqType, resFromServer, status);
            } else if ((reqType.contains(E2EConstants.GET_OTP) || reqType.contains(E2EConstants.RESEND_OTP)) && (status == 200 || status == 201)) {
                // The lead's OTP was accepted or sent again; any other status is shown below.
            } else {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, status + " Unknown Error. Contact Administrator. ");
            }
        }

    }

    /**
     * Handles the edit-lead reply. On success it posts the document records tagged with
     * leadIDStatic and marks level one submitted. It then clears all document state so the next
     * save starts empty and re-enables uploads. When the save came from the level two button, it
     * also moves to the second page. A 400 reply is turned into a list of field errors.
     */
    private void editLeadFlowMethod(String reqType, String resFromServer, int status) {
        if (status == 0) {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, status + "Couldn't establish internet connection.");
        } else if (status == 200 || status == 201) {

            if (listDoc != null && listDoc.size() > 0) {
                for (ProfileIdentifications profileIdentifications : listDoc) {
                    profileIdentifications.setTflexId(leadIDStatic);
                }

                ProfileIdentificationCreate identificationCreate = new ProfileIdentificationCreate();
                identificationCreate.setProfileIdentifications(listDoc);
                identificationCreate.setLeadId(leadIDStatic);
                identificationCreate.setDocumentStatus("completed");
                Gson gson = new Gson();
                String body = gson.toJson(identificationCreate);
                ServerAPIWrapper.postUploadDocs(context, body, currentFragmentContext);

            }
            ServerAPIWrapper.updateLeadStatus(context, AppUtils.createJsonForUpdateLeadStatus(getResources().getString(R.string.string_activity_my_queue_levelonesubmitted), leadIDStatic,workflowDynamic), currentFragmentContext);


            // listDoc was created by validateAndSave, which runs before the edit is sent from this
            // screen.
            documentPojos.clear();
            clearDocuments();
            listDoc.clear();
            E2EConstants.LEVEL_INDICATOR = 1;
            uploadDocsButton.setEnabled(true);
            ButtonState.checkButtonState(context, uploadDocsButton);
            if ("Level 2".equals(levelName)) {
                Toast.makeText(context, "Lead(Level-1) details saved successfully.", Toast.LENGTH_SHORT).show();
                //Method to switch to level 2 tab in the tab layout
                AddLead addLead =(AddLead) getActivity();
                addLead.setPage(1);
            }

        } else if (status == 400) {
            // The first message of each modelState key is collected into a TreeMap, so lines come
            // out sorted by key: keys b and a with messages B err and A err print A err before B
            // err. Keys whose value is not an array are skipped, and unparsable JSON leaves only
            // the heading.
            try {
                TreeMap<String, String> errorsMap = new TreeMap<>();
                try {
                    JSONObject mainJsonObject = new JSONObject(resFromServer);
                    String mssg = mainJsonObject.getString("message");
                    JSONObject jsnobject = mainJsonObject.getJSONObject("modelState");
                    JSONArray jsonarray;
                    Iterator<?> it = jsnobject.keys();
                    while (it.hasNext()) {
                        String key = it.next().toString();
                        try {
                            jsonarray = jsnobject.getJSONArray(key);
                            String value = jsonarray.get(0).toString();
                            errorsMap.put(key, value);
                        } catch (JSONException e) {
                            /*ignore*/
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String mssg = "One/more mandatory fields has an error\n";
                for (String key : errorsMap.keySet()) {
                    mssg = mssg + "\n* " + errorsMap.get(key);
                }
                // The same alert is shown two times in a row.
                for (int i = 0; i < 2; i++)
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "" + mssg);
            } catch (Exception e) {
                /*ignore*/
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
     * Reply to the lead status update. Success reloads the lead by leadId so the level buttons and
     * preferences reflect the new status. Errors are shown as in editLeadFlowMethod.
     */
    private void uploadLeadStatusResponse(String reqType, String resFromServer, int status) {
        if (status == 0) {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, status + "Couldn't establish internet connection.");
        } else if (status == 200 || status == 201) {
            ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
        } else if (status == 400) {
            try {
                TreeMap<String, String> errorsMap = new TreeMap<>();
                try {
                    JSONObject mainJsonObject = new JSONObject(resFromServer);
                    String mssg = mainJsonObject.getString("message");
                    JSONObject jsnobject = mainJsonObject.getJSONObject("modelState");
                    JSONArray jsonarray;
                    Iterator<?> it = jsnobject.keys();
                    while (it.hasNext()) {
                        String key = it.next().toString();
                        try {
                            jsonarray = jsnobject.getJSONArray(key);
                            String value = jsonarray.get(0).toString();
                            errorsMap.put(key, value);
                        } catch (JSONException e) {
                            /*ignore*/
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String mssg = "One/more mandatory fields has an error\n";
                for (String key : errorsMap.keySet()) {
                    mssg = mssg + "\n* " + errorsMap.get(key);
                }
                for (int i = 0; i < 2; i++)
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "" + mssg);
            } catch (Exception e) {
                /*ignore*/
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
     * Reply to posting the document records. Success sets docUpload and, when the pojo from the
     * launching intent has coordinates other than 0.0, posts them. This needs geoLocationLeadPojo
     * to have been found in onCreateView.
     */
    private void postUploadDocs(String reqType, String resFromServer, int status) {
        if (status == 0) {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, status + "Couldn't establish internet connection.");
        } else if (status == 200 || status == 201) {
            docUpload = true;

            // Coordinates are compared as strings, so only the exact text 0.0 counts as unset.
            if (!(geoLocationLeadPojo.getLatitudeValue().equalsIgnoreCase("0.0")) && !(geoLocationLeadPojo.getLongitudeValue().equalsIgnoreCase("0.0"))) {
                String jsonGeotagging = createGeoLocationJson();
                ServerAPIWrapper.sendGeoLocationToServer(context, jsonGeotagging, currentFragmentContext);
            }

        } else if (status == 400) {
            try {

                TreeMap<String, String> errorsMap = new TreeMap<>();
                try {
                    JSONObject mainJsonObject = new JSONObject(resFromServer);
                    String mssg = mainJsonObject.getString("message");
                    JSONObject jsnobject = mainJsonObject.getJSONObject("modelState");
                    JSONArray jsonarray;
                    Iterator<?> it = jsnobject.keys();
                    while (it.hasNext()) {
                        String key = it.next().toString();
                        try {
                            jsonarray = jsnobject.getJSONArray(key);
                            String value = jsonarray.get(0).toString();
                            errorsMap.put(key, value);
                        } catch (JSONException e) {
                            /*ignore*/
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String mssg = "One/more mandatory fields has an error\n";
                for (String key : errorsMap.keySet()) {
                    mssg = mssg + "\n* " + errorsMap.get(key);
                }
                for (int i = 0; i < 2; i++)
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "" + mssg);


            } catch (Exception e) {
                /*ignore*/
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
     * Reply to a geolocation post. Success only sets docUpload, and a 400 shows the raw body.
     */
    private void postGeoLocation(String reqType, String resFromServer, int status) {
        if (status == 0) {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, status + "Couldn't establish internet connection.");
        } else if (status == 200 || status == 201) {
            docUpload = true;
        } else if (status == 400) {
            String mssg = resFromServer;
            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "" + mssg);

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
     * Passes a successful property-usage reply to FetchDropdownValuesFromServerJson; any other
     * status shows the bare code.
     */
    private void getPropertyUsage(String requestType, String resFromServer, int status) {

        if (status == 200 || status == 201) {
            System.out.print(resFromServer);
            FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(resFromServer);
        } else {
            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "\n" + status);
        }
    }

    /**
     * Turns the category reply into the sub product list, always starting with a Select Sub
     * Product placeholder with an empty id, so position 0 stays the non-choice that
     * validateSubProduct rejects. A null parse result leaves just the placeholder.
     */
    private void loadCategoryData(String requestType, String response, int status) {
        if (status == 0) {
            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "", "Couldn't establish internet connection.");
        } else if (status == 200 || status == 201) {
            Gson gson = new Gson();
            SubProduct[] subProductArray = gson.fromJson(response, SubProduct[].class);
            subProList = new ArrayList<>();

            if (subProductArray != null) {

                SubProduct emptyCategory = new SubProduct();
                emptyCategory.setName("Select Sub Product");
                emptyCategory.setId("");
                subProList = new ArrayList<>();
                subProList.add(emptyCategory);
                subProList.addAll(Arrays.asList(subProductArray));
            } else {
                SubProduct emptyCategory = new SubProduct();
                emptyCategory.setName("Select Sub Product");
                emptyCategory.setId("");
                subProList = new ArrayList<>();
                subProList.add(emptyCategory);
            }
            loadSubProductData(subProList, 0);


        } else {
            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "", status + " Unknown Error. Contact Administrator. ");
        }
    }


    /**
     * Template reply. Backslashes are stripped, the text is checked as a JSON object and logged to
     * a file, then it is mapped to LevelTemplateData and its rows are copied into
     * masterListLevel1. Finally the views are built and filled. A JSONException leaves the list
     * empty, so the form is hidden.
     */
    private void getTemplateFromServer(String requestType, String resFromServer, int status) {

        if (status == 0) {
            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, status + "Couldn't establish internet connection.");
        } else if (status == 200 || status == 201) {

            masterListLevel1 = new ArrayList<>();
            LevelTemplateData levelTemplateData = new LevelTemplateData();
            try {
                Log.i(TAG, LEVEL_ID);
                Gson gson = new Gson();

                // Removes every backslash, so escaped quotes in the reply become plain quotes that
                // Gson can read as JSON.
                String formattedJson = resFromServer.replaceAll("\\\\", "");
                // The JSONObject parse serves only as a check: a body that is not an object throws
                // before Gson runs.
                JSONObject jsonData = new JSONObject(formattedJson);
                Log.d("jsonnnnnnnnnnnnn", formattedJson.toString());

                WriteFile.appendLog(formattedJson, "jsonFormattedString.txt");

                levelTemplateData = gson.fromJson(formattedJson.toString(), LevelTemplateData.class);
                for (int i = 0; i < levelTemplateData.getTemplateData().length; i++) {
                    masterListLevel1.add(levelTemplateData.getTemplateData()[i]);
                }
            } catch (JSONException e) {
                Log.e(TAG, "Error while convert Object to JSON", e);
            }
            // The helper builds the views and exposes them through static lists, which are copied
            // into this fragment's fields before rendering.
            UmeedLevelSeparateHelper.createViews(masterListLevel1, context);
            dynamicTextViewList = UmeedLevelSeparateHelper.textViewList;
            dynamicViewList = UmeedLevelSeparateHelper.viewsList;
            dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel;
            if (masterListLevel1.isEmpty()) {
                parentLayout.setVisibility(View.GONE);
                locationLayout.setVisibility(View.GONE);
            } else {
                parentLayout.setVisibility(View.VISIBLE);
                locationLayout.setVisibility(View.VISIBLE);
            }
            DynamicViewHelper.creatingDynamicViews(TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList);

            DataInitializerHelper.setDataToView(sharedpreferences, resFromServer, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner,"addleads");


        } else {
            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, status + "\n Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * The template id reply also names the workflow kept in workflowDynamic. A blank template id
     * ends the chain with nothing rendered, and a failure status is only logged.
     */
    private void getTempletIdFromServer(String reqType, String resFromServer, int status) {

        if (status == 200 || status == 201) {


            Gson mapper = new Gson();

            TemplateData response = mapper.fromJson(resFromServer, TemplateData.class);

            workflowDynamic = response.getWorkflowName();

            if (response.getTemplateId() != null && !response.getTemplateId().equalsIgnoreCase("")) {
                ServerAPIWrapper.getTemplete(context, response.getTemplateId(), currentFragmentContext);
            }

        } else {
            Log.e("Home activity", "" + status);
        }
    }

    /**
     * Empties the three machine lists and adds the same Select item to each, so all three share
     * one GenericSpinnerData instance.
     */
    private void clearMachineModelValues() {
        ValidationHelper.machineManufactureListWithId.clear();
        ValidationHelper.machineDealerNameListWithid.clear();
        ValidationHelper.machineModelNameListWithid.clear();
        GenericSpinnerData initialSelect = new GenericSpinnerData();
        initialSelect.setId("");
        initialSelect.setName("Select");
        ValidationHelper.machineManufactureListWithId.add(initialSelect);
        ValidationHelper.machineDealerNameListWithid.add(initialSelect);
        ValidationHelper.machineModelNameListWithid.add(initialSelect);
    }

    /**
     * Rebuilds the comfortable tenure list as Select followed by each loanPeriod in reply order:
     * loanPeriod 12 then 24 gives Select, 12, 24. Any parse failure replaces the list with one
     * holding only Select.
     */
    private void getValuesForConfortableLoantenure(String reqType, String resFromServer, int status) {


        if (status == 200 || status == 201) {
            try {
                if (!ValidationHelper.comfortableTenureOfLoanList.isEmpty()) {
                    ValidationHelper.comfortableTenureOfLoanList.clear();
                }
            } catch (Exception e) {
                Log.e("", e.getMessage());
            }
            GenericSpinnerData initialSelect = new GenericSpinnerData();
            initialSelect.setId("");
            initialSelect.setName("Select");
            ValidationHelper.comfortableTenureOfLoanList.add(initialSelect);
            try {


                JSONArray jsonArray1 = new JSONArray(resFromServer);
                for (int i1 = 0; i1 < jsonArray1.length(); i1++) {
                    JSONObject jsonObject1 = jsonArray1.getJSONObject(i1);
                    GenericSpinnerData spinnerData = new GenericSpinnerData();
                    spinnerData.setId("");
                    spinnerData.setName(jsonObject1.getString("loanPeriod"));
                    ValidationHelper.comfortableTenureOfLoanList.add(spinnerData);
                }
            } catch (Exception e) {
                ValidationHelper.comfortableTenureOfLoanList = new ArrayList<>();
                initialSelect = new GenericSpinnerData();
                initialSelect.setId("");
                initialSelect.setName("Select");
                ValidationHelper.comfortableTenureOfLoanList.add(initialSelect);
                Log.e(TAG, e.getMessage());
            }
        } else {
            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "\n" + status);

        }
    }


    /**
     * Rebuilds the business nature list from the name of each reply element. The Select entry is
     * added only together with the first element, so an empty array leaves the list empty; a
     * failure leaves only Select.
     */
    private void getDataForBusinessType(String reqType, String resFromServer, int status) {

        if (status == 200 || status == 201) {
            try {
                try {
                    if (!ValidationHelper.natureOfBusinessOfList.isEmpty()) {
                        ValidationHelper.natureOfBusinessOfList.clear();
                    }
                } catch (Exception e) {
                    Log.e("", e.getMessage());
                }
                JSONArray jsonArray1 = new JSONArray(resFromServer);
                for (int i1 = 0; i1 < jsonArray1.length(); i1++) {
                    if (i1 == 0) {
                        GenericSpinnerData initialSelect = new GenericSpinnerData();
                        initialSelect.setId("");
                        initialSelect.setName("Select");
                        ValidationHelper.natureOfBusinessOfList.add(initialSelect);
                    }
                    String name = jsonArray1.getJSONObject(i1).getString("name");
                    GenericSpinnerData spinnerData = new GenericSpinnerData();
                    spinnerData.setId("");
                    spinnerData.setName(name);
                    ValidationHelper.natureOfBusinessOfList.add(spinnerData);
                }
            } catch (Exception e) {
                ValidationHelper.natureOfBusinessOfList = new ArrayList<>();
                GenericSpinnerData initialSelect = new GenericSpinnerData();
                initialSelect.setId("");
                initialSelect.setName("Select");
                ValidationHelper.natureOfBusinessOfList.add(initialSelect);
                Log.e(TAG, e.getMessage());
            }
        } else {
            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, status + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Reply to a photo or document upload, which drives the upload chain. After the photo, its
     * path is stored and the first queued document is posted, or the lead is sent if nothing is
     * queued. After a document, the head entry is removed, its record is added to listDoc, and the
     * next entry is posted. When the queue is empty, the lead body is built and sent. Any status
     * other than 0, 200 or 201 sends the lead anyway.
     */
    private void uploadImageAndDocument(String resFromServer, int status) {

        if (status == 0) {
            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, status + "Couldn't establish internet connection.");
        } else if (status == 200 || status == 201) {
            if (isImageFlag) {
                isImageFlag = false;
                try {
                    JSONArray jsonArray = new JSONArray(resFromServer);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObjc = jsonArray.getJSONObject(i);
                        // With several elements, the last path wins.
                        payeeImageName = jsonObjc.getString("path");
                    }
                    sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString("payeeImageName", payeeImageName);
                    editor.commit();
                } catch (Exception e) {
                    Log.e(TAG, "Error while converting json contract doc object to java object");
                }

                if (documentPojos != null && documentPojos.size() > 0) {
                    for (DocumentPojo pojo : documentPojos) {
                        ServerAPIWrapper.postPayerDocuments(context, pojo.getFile(), currentFragmentContext);
                        break;
                    }


                } else {
                    if (leadIDStatic.equalsIgnoreCase("")) {
                        jsonObject = SaveDataHelper.save(sharedpreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner, subProductSpinner,null);
                    } else {
                        jsonObject = SaveDataHelper.save(sharedpreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner, subProductSpinner,leadIDStatic);
                    }
                    createJsonObject();

                    callToServerForOtp();
                }
            } else {
                if (documentPojos != null && documentPojos.size() > 0) {
                    ContractPaymentDoc doc = null;
                    try {
                        JSONObject jsonObject = new JSONObject(resFromServer);
                        doc = new ContractPaymentDoc();
                        doc.setFileName(jsonObject.getString("fileName"));
                        doc.setPath(jsonObject.getString("path"));
                    } catch (Exception e) {
                        Log.e(TAG, "Error while converting json contract doc object to java object");
                    }
                    try {
                        // The head is removed even when the reply could not be read, so a failed
                        // parse still advances the queue, just without a record.
                        DocumentPojo file = documentPojos.get(0);
                        documentPojos.remove(0);
                        if (doc != null) {
                            setDataForUploadDoucment(doc.getFileName(), doc.getPath(), file.getProfileIdentificationTypeId(), 1);
                            for (DocumentPojo pojo : documentPojos) {
                                ServerAPIWrapper.postPayerDocuments(context, pojo.getFile(), currentFragmentContext);
                                break;
                            }
                            // Extra completion path: with the queue empty, records present and
                            // AudioRecordActivity.recordFile non-null but empty, the records are
                            // posted directly.
                            if (AudioRecordActivity.recordFile != null && documentPojos != null && documentPojos.isEmpty() && AudioRecordActivity.recordFile.isEmpty() && listDoc != null && listDoc.size() > 0) {
                                try {
                                    for (ProfileIdentifications profileIdentifications : listDoc) {
                                        profileIdentifications.setTflexId(leadId);
                                    }
                                    ProfileIdentificationCreate identificationCreate = new ProfileIdentificationCreate();
                                    identificationCreate.setProfileIdentifications(listDoc);
                                    identificationCreate.setLeadId(leadId);
                                    identificationCreate.setDocumentStatus("completed");
                                    Gson gson = new Gson();
                                    String body = gson.toJson(identificationCreate);
                                    ServerAPIWrapper.postUploadDocs(context, body, currentFragmentContext);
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
                    // Once the queue is empty, the body is built with or without the known lead
                    // id; here isVisted serves as the sign that leadIDStatic is set.
                    if (documentPojos.isEmpty()) {
                        if (isVisted) {

                            jsonObject = SaveDataHelper.save(sharedpreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner, subProductSpinner,leadIDStatic);
                            createJsonObject();
                        } else {
                            jsonObject = SaveDataHelper.save(sharedpreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner, subProductSpinner,null);
                            createJsonObject();
                        }
                        if (listDoc != null && listDoc.size() > 0) {
                            try {
                                convertToJsonForUploadDocument();
                                jsonObject.accumulate("ProfileIdentifications", jsonArray);

                            } catch (JSONException e) {
                                Log.e(TAG, "error while creating json", e);
                            }
                        }

                        callToServerForOtp();
                    }
                }

            }
        } else {
            // A failed upload still submits the lead; an empty leadIDStatic is passed as null to
            // mean a new lead.
            jsonObject = SaveDataHelper.save(sharedpreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner, subProductSpinner, leadIDStatic.equalsIgnoreCase("") ? null : leadIDStatic);
            createJsonObject();

            callToServerForOtp();
        }
    }

    public void updateView() {

    }

    /* Camera interactions */

    //Capture a Image from camera and create a file and save there

    private void captureImageFromCamera() {
        // Asks a camera app to write a full image to the fixed IMAGE_NAME file. The Uri is kept in
        // mImageCaptureUri for the result and for saving across recreation. A missing camera app
        // is only logged.
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            mImageCaptureUri = Uri.fromFile(new File(
                    Environment.getExternalStorageDirectory(), IMAGE_NAME));

            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra(RETURN_DATA, true);

            startActivityForResult(intent, PICK_FROM_CAMERA);
        }

        catch (ActivityNotFoundException e) {
            Log.e(CAMERA_TAG, "Error while capturing image " + e.toString());

        }

    }

    /**
     * Routes results. Any result that is not OK returns at once. The location settings result
     * requests updates and returns. Otherwise a scanner result is parsed first, then the camera
     * capture and crop codes are handled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != Activity.RESULT_OK) {
            if (resultCode == Activity.RESULT_CANCELED) {
                Log.e(CAMERA_TAG, " User canceled the image capture. ");
                return;
            } else {
                Log.e(CAMERA_TAG, "Error in call back method on result activity ");
                return;
            }
        } else if(requestCode==REQUEST_CHECK_SETTINGS){

            switch (resultCode) {
                case Activity.RESULT_OK:
                    // All required changes were successfully made
                    Log.i(TAG, "User gave permissions, requesting location updates");
                    // The settings were accepted, so updates start and a fix is read at once.
                    HomeFragment.mGpsService.requestLocationUpdates();
                    getGPSLocationObject();
                    HomeFragment.isGPSEnabled = true;
                    break;
                case Activity.RESULT_CANCELED:
                    // The user was asked to change settings, but chose not to
                    Log.i(TAG, "User gave no permissions, NOT requesting location updates");
                    HomeFragment.isGPSEnabled = false;
                    break;
                default:
                    HomeFragment.isGPSEnabled = false;
                    break;
            }


            return;
        }

        // The scanner yields a result only for its own request code, so camera results pass
        // through as null; empty content is ignored.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanResult != null) {
            // handle scan result
            String contents = scanResult.getContents();
            String format = scanResult.getFormatName();
            if(!((contents==null)||(contents.isEmpty()))) {
                processScannedData(contents);
            }
        }

        switch (requestCode) {
            // The capture path is saved first so the photo is kept after a restart, then the same
            // file is sent to be cropped.
            case PICK_FROM_CAMERA:

                if (mImageCaptureUri != null) {
                    //Save the Captured Image in Preference to use across
                    savePhotoInPref();
                    payeeImageFile = new File(mImageCaptureUri.getPath());
                    doCrop();

                }

                break;

            case CROP_FROM_CAMERA:

                // The crop activity returns the bitmap in the data extra. It is shown and written
                // back over the captured file, so the upload sends the cropped image. Missing
                // extras leave the uncropped file in place.
                Bundle extras = intent.getExtras();

                if (extras != null) {
                    Bitmap photo = extras.getParcelable("data");
                    payerImage.setImageBitmap(photo);
                    payeeImageFile = new File(mImageCaptureUri.getPath());


                    CommonHelper.saveCroppedBitmap(mImageCaptureUri.getPath(), photo);

                    break;
                }

                break;

        }

    }

    //Get the camera path and display in image view after capturing
    private void savePhotoInPref() {
        //Save the image path in the preference
        SharedPreferences sp = getActivity().getSharedPreferences(
                "ProfilePic", Context.MODE_PRIVATE);

        if (mImageCaptureUri != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("bitmap", mImageCaptureUri.getPath());
            editor.commit();
        }
        //Get Image from the SP and display
        Bitmap bitmap;
        try {
            // With no saved path, decodeFile gets an empty path and returns null, which clears the
            // image. payeeImageFile then points at a file that does not exist, so validateAndSave
            // skips the photo.
            bitmap = BitmapFactory.decodeFile(sp.getString("bitmap", ""));


            payerImage.setImageBitmap(bitmap);
            payeeImageFile = new File(sp.getString("bitmap", ""));
        }catch(Exception e){
            Log.e("","error");
        }
    }

    //CROP Activity - started from here after capturing image
    private void doCrop() {
        // Finds the activities that handle the crop action. None shows an alert, one is started
        // directly, and several are offered in a chooser. Each gets a request for a 200 by 200
        // square, with scaling on and the data returned inline.
        final ArrayList<CropOption> cropOptions = new ArrayList<CropOption>();

        Intent intent = new Intent("com.android.camera.action.CROP");

        intent.setType("image/*");

        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(
                intent, 0);

        int size = list.size();

        if (size == 0) {
            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), FEATURENAME, "Cropping Application not found.");
            return;
        } else {
            intent.setData(mImageCaptureUri);

            intent.putExtra("outputX", 200);
            intent.putExtra("outputY", 200);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra(CAMERA_SCALE, CAMERA_IS_SCALEABLE);
            intent.putExtra(RETURN_DATA, true);

            if (size == 1) {
                Intent i = new Intent(intent);
                ResolveInfo res = list.get(0);
                i.setComponent(new ComponentName(res.activityInfo.packageName,
                        res.activityInfo.name));
                startActivityForResult(i, CROP_FROM_CAMERA);

            } else {
                for (ResolveInfo res : list) {
                    final CropOption co = new CropOption();
                    co.title = context.getPackageManager().getApplicationLabel(
                            res.activityInfo.applicationInfo);
                    co.icon = context.getPackageManager().getApplicationIcon(
                            res.activityInfo.applicationInfo);
                    co.appIntent = new Intent(intent);
                    co.appIntent
                            .setComponent(new ComponentName(
                                    res.activityInfo.packageName,
                                    res.activityInfo.name));
                    cropOptions.add(co);
                }
                CropOptionAdapter adapter = new CropOptionAdapter(context,
                        cropOptions);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Select app to crop image.");
                builder.setAdapter(adapter,
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int selectedIndex) {
                                startActivityForResult(
                                        cropOptions.get(selectedIndex).appIntent, CROP_FROM_CAMERA);
                            }
                        });

                // Cancelling the chooser forgets the capture Uri; the path saved earlier stays in
                // preferences.
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (mImageCaptureUri != null) {
                            mImageCaptureUri = null;
                            Log.e(CAMERA_TAG, " Cropping canceled ");


                        }
                    }
                });

                AlertDialog alert = builder.create();

                alert.show();

            }
        }
    }

    /**
     * Keeps the capture Uri across recreation, since the camera app may run while this fragment is
     * destroyed; onActivityCreated restores it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        if (mImageCaptureUri != null) {
            outState.putString("cameraImageUri", mImageCaptureUri.toString());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString("cameraImageUri") != null) {
            mImageCaptureUri = Uri.parse(savedInstanceState.getString("cameraImageUri"));
        }
    }

    /**
     * OTP dialog shown when the score request returns 400. Confirm posts the typed OTP as not
     * skipped, and closes only when something was typed. Skip posts as skipped and closes. Resend
     * asks for a new OTP for leadId. The mobile number is read once from sharedpreferences, which
     * must already be assigned.
     */
    private void alert_dialog() {
        final String mobileNum = sharedpreferences.getString("primaryMobileNumber", "");


        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert);
        dialog.setCancelable(false);

        otpEditText = (EditText) dialog.findViewById(R.id.optEditText);

        Button dialogButton = (Button) dialog.findViewById(R.id.confirmButton);
        Button dialogCancelButton = (Button) dialog.findViewById(R.id.cancelButton);
        TextView dialogResendOTPButton = (TextView) dialog.findViewById(R.id.resendOpt);
        TextView dialogSkipOTPButton = (TextView) dialog.findViewById(R.id.skipOtp);
        dialogSkipOTPButton.setVisibility(View.VISIBLE);
        TextView mainDialogTitle = (TextView) dialog.findViewById(com.solvavel.crop.R.id.title);

        mainDialogTitle.setText("Enter the OTP number sent to your lead's phone");

        // if button is clicked, send the OTP and close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean correctUser = false;
                if (!(otpEditText.getText().toString().equals(""))) {

                    // Verifying OTP
                    correctUser = true;
                    ServerAPIWrapper.postOTPSkipped(context, otpEditText.getText().toString(), mobileNum, leadId, false, currentFragmentContext);
                } else {
                    Toast.makeText(context, "Enter the OTP", Toast.LENGTH_LONG).show();
                }
                if (correctUser) {
                    dialog.dismiss();
                }
            }
        });

        // if cancel button is clicked, close the custom dialog
        dialogCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // if skipOTP button is clicked, close the custom dialog
        dialogSkipOTPButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServerAPIWrapper.postOTPSkipped(context, otpEditText.getText().toString(), mobileNum, leadId, true, currentFragmentContext);
                dialog.dismiss();

            }
        });
        dialogResendOTPButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ServerAPIWrapper.resendOTP(context, leadId, currentFragmentContext);
            }

        });
        dialog.show();

    }


    /**
     * Matches uploaded document types to queue entries by id. Each non-blank path is added to one
     * file list for the entry, so with files "a.jpg" and "b.jpg" the entry gets both. A failure
     * ends all matching and is only logged.
     */
    public void getListOfDocument() {

        try {
            //to get the documet type
            if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
                for (DocumentsType documentType : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
                    for (DocumentPojo documentPojo : documentPojos) {
                        System.out.println(documentType.getIdentificationId() + " " + documentPojo.getProfileIdentificationTypeName().replace(" ", ""));
                        // Matches on the identification id against the media field's label id set
                        // in getListOfDocumentsFromPrefs.
                        if (documentType.getIdentificationId().equals(documentPojo.getProfileIdentificationTypeId())) {
                            List<File> files = new ArrayList<>();
                            for (com.solvavel.e2e.uploadDoc.DocumentPojo document : documentType.getListOfFiles()) {
                                // Paths made only of whitespace are skipped.
                                if (!document.getFilePath().trim().isEmpty()) {
                                    File file = new File(document.getFilePath());
                                    files.add(file);
                                    System.out.println(documentPojo);

                                }
                            }
                            // An entry with no usable path keeps its null file list and is later
                            // dropped by deleteNullObjects.
                            if (!files.isEmpty()) {
                                documentPojo.setFile(files);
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
     * Appends one record for an uploaded file. The identification type is used for both the type
     * id and the document type id, and the deferral, waiver and delete flags are set to the string
     * false. listDoc must have been created by validateAndSave.
     */
    public void setDataForUploadDoucment(String fileName, String path, String identificationType, int showingsuccessdialogFlag) {

        ProfileIdentifications madharCardPOJO = new ProfileIdentifications();

        madharCardPOJO.setDeferredTillDate("");
        madharCardPOJO.setIsDeferred("false");
        madharCardPOJO.setIsWavedOff("false");
        madharCardPOJO.setIdentificationDocTypeId(identificationType);
        madharCardPOJO.setIdentificationTypeId(identificationType);

        madharCardPOJO.setFileName(fileName);
        madharCardPOJO.setPath(path);
        madharCardPOJO.setIsDelete("false");
        listDoc.add(madharCardPOJO);

    }

    // Builds the geotagging location JSON

    private String createGeoLocationJson() {
        // Body for the geolocation from the launching intent; the coordinates stay the strings
        // held by the pojo. Calling accumulate on a fresh object behaves like put.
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
     * Body for the device fix after a lead is added: the coordinates are numbers and locationName
     * is Add Lead.
     */
    private String createGeoLocationJsonAddLead() {
        JSONObject json = new JSONObject();
        try {
            json.accumulate("Latitude", latitude);
            json.accumulate("Longitude", longitude);
            json.accumulate("locationName", "Add Lead");
            json.accumulate("createdBy", "");
            json.accumulate("createdDate", "");

        } catch (JSONException e) {
            Log.e(TAG, "Error in createJsonObject");
            e.printStackTrace();
        }

        return json.toString();
    }

    /**
     * Clears the static document state of the upload screens after a successful edit; failures are
     * only logged.
     */
    private void clearDocuments() {

        try {
            //clearing document data after successful response
            UploadDoc_Helper.clearAllStaticData();
            E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }
    /**
     * Checks the location settings for the request held by HomeFragment.mGpsService. If the
     * settings are satisfied, updates start and a fix is read. If they can be fixed, the system
     * dialog opens and its result arrives in onActivityResult under REQUEST_CHECK_SETTINGS. If
     * they cannot, the case is only logged.
     */
    private void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(HomeFragment.mGpsService.getLocationRequest());

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(HomeFragment.mGpsService.getGoogleClient(),
                        builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can initialize location requests here.
                        Log.i(TAG, "Location Settings Ok...requesting Location updates");
                        HomeFragment.mGpsService.requestLocationUpdates();
                        getGPSLocationObject();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user
                        // a dialog.
                        Log.i(TAG, "Location Settings NOT Ok...requesting user intervention");
                        try {
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            status.startResolutionForResult((Activity) context, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            Log.e(TAG, "Could not send intent for settings");
                            e.printStackTrace();
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.
                        Log.i(TAG, "Oops Sorry");
                        break;
                }
            }
        });
    }

    /**
     * Reads a fix directly when the GPS provider is on, and goes through the settings check
     * otherwise. An error while checking counts as disabled.
     */
    private void checkGPSLocation() {
        LocationManager service = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = false;
        try {
            enabled = service
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {/*ignore*/}

        if (!enabled) {
            checkLocationSettings();
        } else {
            getGPSLocationObject();
        }
    }

    /**
     * Takes the current location and falls back to the last known one; with neither, it asks about
     * settings again. The values are stored either way, but the location button shows the selected
     * icon only for a fix with both coordinates non-zero.
     */
    private void getGPSLocationObject() {
        Location location = HomeFragment.mGpsService.getLocation();
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            Log.d(TAG, "latitude=" + latitude + " longitude=" + longitude);

            if (!(latitude == 0 || longitude == 0))
                locationButton
                        .setBackgroundResource(R.drawable.location_selected);

        } else {
            location = HomeFragment.mGpsService.getLastKnownLocation();
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                Log.d(TAG, "last_latitude=" + latitude + "last_longitude=" + longitude);
                if (!(latitude == 0 || longitude == 0))
                    locationButton
                            .setBackgroundResource(R.drawable.location_selected);

            } else {
                Log.e(TAG, "GPS Last Known Location is also NULL");
                checkLocationSettings();
            }
        }
    }

    private void convertToJsonForUploadDocument() {

    }


}
