/*
 * Shows the lead-capture screen where the user picks a document type to upload and can tag the
 * upload with a GPS position. onCreate binds the views, wires the toolbar listeners, then fills a
 * ListView from the static UmeedLevelSeparateHelper.customFieldUploadMedia list. If that list is
 * empty, a "no documents" panel is shown instead. A chosen type is routed to the audio, video or
 * general upload activity by openCommonUploadActivity. Latitude and longitude live in static
 * fields that the location toggles reset and the GPS helpers fill from HomeFragment.mGpsService.
 * The back button packs them into a GeoLocationLeadPojo for AddLead, and which extras it adds
 * depends on E2EHelper.LEVEL_INDICATOR.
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
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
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
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_fe.R;
import com.solvavel.geoLocation.pojo.GeoLocationLeadPojo;
import com.solvavel.geoLocation.pojo.TagList;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own OnClickListener, but only place_icon_iv and home_icon_iv are registered
 * to it, in getAllUiElements; onClick tells them apart by view id.
 */
public class UploadDocumentsE2EActivity extends Activity implements View.OnClickListener {
	
	private final String ANDROID_RUNTIME_ERROR = "Android runtime error at Upload Documents Activity";
	private final String ANDROID_GENERAL_EXCEPTION = "Android exception at Upload Documents";
	private final String ONCREATE_IN = "OnCreate Method :Start";
	private final String ONCREATE_OUT = "OnCreate Method :END";
	

	public static Map<String,List<DocumentsType>> uploadFile = new HashMap<String, List<DocumentsType>>();
	public static final String TAG = "UploadDocumentsE2EActivity";

	private LinearLayout parentLayout;
	private TextView viewDocTv;
	private TextView viewHeadDocTv;
	private ImageView myBankLogo;
	private Button homeButton, backButton, cancelButton, forwardButton;
	private ToggleButton saveButton, logOut,place_icon_iv;
	
	private String title="";
	
	private Button idProofBtn,residenceProofBtn,incomeProofbtn,bankStatementBtn;
	private TextView idProofIndicatorTv,residenceIndicatorTv,incomeIndicatorTv,BankStmtIndicatorTv;
	private CustomButton discardBtn;
	private Context context;
	private List<UploadDocumentPojo> LIST_OF_DOCUMENTS;
	private int marginValue;
	private Bundle bundle;
	
	private ListView listView;
	private List<DocumentPojo> mListOfDocumentType;
	private LinearLayout noDocsLinearLayout;

	private ImageView back, home_icon_iv;
	private CustomTextView toolbarText;
	private LinearLayout toolbarItems;
	public static final String LEVELTAG = "LEVEL";
	public static final String DOC_CROP_FILE_PATH="filePath";
	
	private String leadID;
	
	/**
	 * These are static, so a position captured here outlives the activity instance; 0.0 means
	 * nothing has been captured. Both toggles reset them to 0.0 before a new fix is requested.
	 */
	private static double latitude = 0.0;
	private static double longitude = 0.0;
	
	private final String DIALOG_TITLE = "Confirmation";
	private final String DIALOG_MESSAGE = "Do you want to save Lead Data ?";
	
	/**
	 * This is the request code passed to startResolutionForResult; onActivityResult only reacts to
	 * results that carry this same value.
	 */
	final int REQUEST_CHECK_SETTINGS = 101;
	

	public static UploadDocumentPojo SELECTED_DOCUMENT;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		E2EHelper.printInfoLog(ONCREATE_IN,Thread.currentThread().getStackTrace()[2]);
		
		try {

			// The steps must run in this order: the layout has to be inflated before
			// getAllUiElements looks up views, the views must exist before setActionsToControlBar
			// attaches listeners, and context must be set before getListOfDocumentsFromPrefs
			// builds the adapter with it.
			setContentView(R.layout.upload_documents);
			
			getAllUiElements();

			marginValue = (int) getResources().getDimension(R.dimen.margin_space_all);

			context = getLayoutInflater().getContext();

			bundle = getIntent().getExtras();
			
			setActionsToControlBar();

			// Any exception thrown during setup is only logged, so the screen can come up half
			// initialised rather than closing.
			getListOfDocumentsFromPrefs();

		} catch (AndroidRuntimeException e) {
			E2EHelper.printErrorLog(ANDROID_RUNTIME_ERROR, Thread.currentThread().getStackTrace()[2]);
		} catch (Exception e) {
			E2EHelper.printErrorLog(ANDROID_GENERAL_EXCEPTION, Thread.currentThread().getStackTrace()[2]);
		} finally {
			E2EHelper.printInfoLog(ONCREATE_OUT, Thread.currentThread().getStackTrace()[2]);
		}

	}

	/**
	 * Despite its name, the list is read from the static
	 * UmeedLevelSeparateHelper.customFieldUploadMedia field. Each CustomField's label name and id
	 * are copied into a new DocumentPojo. If that field is null, the exception is caught before
	 * either panel's visibility is changed, so both keep their layout defaults.
	 */
	private void getListOfDocumentsFromPrefs() {
		
		List<CustomField> customFieldUploadMedia;
		try {
			customFieldUploadMedia= UmeedLevelSeparateHelper.customFieldUploadMedia;
			mListOfDocumentType = new ArrayList<DocumentPojo>();
			for (int i = 0; i < customFieldUploadMedia.size(); i++) {
				DocumentPojo documentPojo = new DocumentPojo();
				documentPojo.setProfileIdentificationTypeName(customFieldUploadMedia.get(i).getLabelName());
				documentPojo.setProfileIdentificationTypeId(customFieldUploadMedia.get(i).getLabelId());
				mListOfDocumentType.add(documentPojo);
			}
			// Exactly one of the two panels is visible. An empty list shows noDocsLinearLayout,
			// and the adapter is only attached when there is at least one entry.
			if (mListOfDocumentType.isEmpty()) {
				noDocsLinearLayout.setVisibility(View.VISIBLE);
				parentLayout.setVisibility(View.GONE);
			}else{
				noDocsLinearLayout.setVisibility(View.GONE);
				parentLayout.setVisibility(View.VISIBLE);
				DocumentsAdapter adapter = new DocumentsAdapter(context, mListOfDocumentType);
				listView.setAdapter(adapter);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}
	
	
	/**
	 * which is the index picked in the single-choice dialog. The branches are tested in order, so
	 * a name equal to "voice record" in any letter case always opens AudioRecordActivity, even
	 * when which is 2. Example: name "Video KYC" with which 0 opens VideoRecordingActivity,
	 * because the case-sensitive contains check comes before the which==0 test. Any other index
	 * with no matching name starts nothing.
	 */
	public void openCommonUploadActivity(DocumentPojo pojo,int which){
		if (pojo.getProfileIdentificationTypeName().equalsIgnoreCase("voice record") || which==1) {
			Intent prevIntent=new Intent(UploadDocumentsE2EActivity.this,AudioRecordActivity.class);
			// Spaces are stripped from the proof type, so "Voice Record" is sent as "VoiceRecord".
			// The type id goes under DOCUMENT_TITLE_KEY, and targetActivity names this class.
			prevIntent.putExtra("proofType",pojo.getProfileIdentificationTypeName().replace(" ", ""));
			prevIntent.putExtra("targetActivity","com.solvavel.e2e.activity.UploadDocumentsE2EActivity");
			prevIntent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY, pojo.getProfileIdentificationTypeId());
			context.startActivity(prevIntent);
		}else if (which==2  || pojo.getProfileIdentificationTypeName().contains("Video") || pojo.getProfileIdentificationTypeName().contains("Recording")) {
			Intent prevIntent=new Intent(getApplicationContext(),VideoRecordingActivity.class);
			prevIntent.putExtra("targetActivity","com.solvavel.e2e.activity.UploadDocumentsE2EActivity");
			prevIntent.putExtra("proofType",pojo.getProfileIdentificationTypeName().replace(" ", ""));
			prevIntent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY, pojo.getProfileIdentificationTypeId());
			startActivity(prevIntent);
		}else if(which==0){
			Intent prevIntent=new Intent(context,CommonUploadDocActivity.class);
			prevIntent.putExtra("proofType",pojo.getProfileIdentificationTypeName().replace(" ", ""));
			prevIntent.putExtra("targetActivity","com.solvavel.e2e.activity.UploadDocumentsE2EActivity");
			prevIntent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY, pojo.getProfileIdentificationTypeId());
			context.startActivity(prevIntent);
		}
	}
	
	/**
	 * Builds the option dialog from the document_options string array. The chosen position is
	 * handed unchanged to openCommonUploadActivity, so the order of items in that array decides
	 * which upload activity each option opens.
	 */
	public void openDialogForFileSelection(final DocumentPojo pojo){
		
		String[] mOptionsArray = getResources().getStringArray(R.array.document_options);
		AppUtils.getSingleChoiceDialog(UploadDocumentsE2EActivity.this, "Upload File",mOptionsArray,-1,new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog,int which) {
				openCommonUploadActivity(pojo,which);
			}
		}).show();
	}

	/**
	 * Looks up and caches every view used later; setActionsToControlBar and the GPS helpers
	 * dereference these fields, so this must run first. The location toggle starts with the
	 * unselected icon.
	 */
	private void getAllUiElements() {
		
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		backButton = (Button) findViewById(R.id.backbutton);
		homeButton = (Button) findViewById(R.id.homebutton);
		saveButton = (ToggleButton) findViewById(R.id.geotagginglogoutbutton);
		saveButton.setBackgroundResource(R.drawable.location_unselected);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		cancelButton = (Button) findViewById(R.id.resetbtn);
		viewDocTv = (TextView)findViewById(R.id.viewdoctv);
		viewHeadDocTv = (TextView)findViewById(R.id.textView1);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		parentLayout = (LinearLayout) findViewById(R.id.parentLayoutDocumentButton);
		toolbarItems = (LinearLayout) findViewById(R.id.uploadDocument_items);
		toolbarItems.setVisibility(View.VISIBLE);
		listView = (ListView) findViewById(R.id.listView1);
		noDocsLinearLayout = (LinearLayout) findViewById(R.id.noDocsLayout);


		// Level 7 only changes the heading. Level 8 relabels both text views; the local variable
		// shadows the field but finds the same view.
		if (E2EHelper.LEVEL_INDICATOR==7) {
			TextView viewHeadDocTv = (TextView)findViewById(R.id.textView1);
			viewHeadDocTv.setText("Upload Documents");
		}
		if (E2EHelper.LEVEL_INDICATOR==8) {
			viewDocTv.setText("Upload Documents");
			viewHeadDocTv.setText("View Documents");

		}
		// This id comes from the crop library's R class rather than the app's own. Tapping it goes
		// through onBackPressed and so reaches the same level-based navigation as the back button.
		back		  = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		toolbarText   = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText("Add Leads");
		place_icon_iv = (ToggleButton) findViewById(R.id.place_icon_iv);
		home_icon_iv  = (ImageView) findViewById(R.id.home_icon_iv);

		place_icon_iv.setOnClickListener(this);
		home_icon_iv.setOnClickListener(this);
		back.setOnClickListener(new View.OnClickListener() { @Override
			public void onClick(View view) { onBackPressed();
		}});

	}

	private void setActionsToControlBar() {

		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// ACTION_DOWN dims the logo as press feedback and returns true, which is needed
				// for the later ACTION_UP to be delivered to this listener.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;

				// On release the alpha is restored. The browser is opened only when
				// CommonHelper.isOnline reports a connection; otherwise a custom alert explains
				// that a connection is needed.
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);


					/**
					 * Opening my bank website in web browser
					 * 
					 */

					if(CommonHelper.isOnline(getApplicationContext())){
						Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.bank-portal.example/"));
						startActivity(browserIntent);
					}else{
						CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), "UploadDocumentsE2EActivity", 
								"Need internet connection to complete this action.");
					}


					return true;

				}

				// Returning false for other actions, such as moves, leaves the event unconsumed.
				return false;
			}
		});

		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Levels 1 to 3 go back to AddLead carrying a GeoLocationLeadPojo; any other level
				// goes to Home with no extras.
				if (E2EHelper.LEVEL_INDICATOR==1) {

					// The toast appears only when the launching intent carried a non-null,
					// non-empty filePath extra, meaning a cropped file was just saved.
					if (bundle!=null && bundle.containsKey(DOC_CROP_FILE_PATH) && bundle.getString(DOC_CROP_FILE_PATH)!=null && !bundle.getString(DOC_CROP_FILE_PATH).equals("") ) {
						Toast.makeText(UploadDocumentsE2EActivity.this.getLayoutInflater().getContext(),"File is saved successfully", Toast.LENGTH_SHORT).show();
					}

					GeoLocationLeadPojo pojo =  new GeoLocationLeadPojo();

					// Coordinates are sent as strings from the static fields, so "0.0" is sent
					// when no fix was taken. The timestamp is the Timestamp's toString form.
					pojo.setLatitudeValue(latitude+"");
					pojo.setLongitudeValue(longitude+"");
					pojo.setDateTimeET(new Timestamp(System.currentTimeMillis())+"");
					pojo.setMap_id(TagList.getMapIdAutogenerate());
					pojo.setLeadId("");
					pojo.setTag_track("UPLOAD_DOCUMENT");


					Intent previousIntent =  new Intent(UploadDocumentsE2EActivity.this,AddLead.class);
					previousIntent.putExtra("UploadDocumentGeoLocation", pojo);
					startActivity(previousIntent);
				}else if (E2EHelper.LEVEL_INDICATOR==2) {

					if (bundle!=null && bundle.containsKey(DOC_CROP_FILE_PATH) && bundle.getString(DOC_CROP_FILE_PATH)!=null && !bundle.getString(DOC_CROP_FILE_PATH).equals("") ) {
						Toast.makeText(UploadDocumentsE2EActivity.this.getLayoutInflater().getContext(),"File is saved successfully", Toast.LENGTH_SHORT).show();
					}

					GeoLocationLeadPojo pojo =  new GeoLocationLeadPojo();

					pojo.setLatitudeValue(latitude+"");
					pojo.setLongitudeValue(longitude+"");
					pojo.setDateTimeET(new Timestamp(System.currentTimeMillis())+"");
					pojo.setMap_id(TagList.getMapIdAutogenerate());
					pojo.setLeadId(leadID);
					pojo.setTag_track("UPLOAD_DOCUMENT");


					Intent previousIntent =  new Intent(UploadDocumentsE2EActivity.this,AddLead.class);
					previousIntent.putExtra("UploadDocumentGeoLocation", pojo);
					// Level 2 adds page 1. Level 3, below, adds page 2 plus a callFromUploadDoc
					// flag, so AddLead can tell which page to reopen.
					previousIntent.putExtra("page", 1);
					startActivity(previousIntent);

				} else if (E2EHelper.LEVEL_INDICATOR==3) {

					if (bundle!=null && bundle.containsKey(DOC_CROP_FILE_PATH) && bundle.getString(DOC_CROP_FILE_PATH)!=null && !bundle.getString(DOC_CROP_FILE_PATH).equals("") ) {
						Toast.makeText(UploadDocumentsE2EActivity.this.getLayoutInflater().getContext(),"File is saved successfully", Toast.LENGTH_SHORT).show();
					}

					GeoLocationLeadPojo pojo =  new GeoLocationLeadPojo();

					pojo.setLatitudeValue(latitude+"");
					pojo.setLongitudeValue(longitude+"");
					pojo.setDateTimeET(new Timestamp(System.currentTimeMillis())+"");
					pojo.setMap_id(TagList.getMapIdAutogenerate());
					pojo.setLeadId(leadID);
					pojo.setTag_track("UPLOAD_DOCUMENT");


					Intent previousIntent =  new Intent(UploadDocumentsE2EActivity.this,AddLead.class);
					previousIntent.putExtra("UploadDocumentGeoLocation", pojo);
					previousIntent.putExtra("page", 2);
					previousIntent.putExtra("callFromUploadDoc", 1);
					startActivity(previousIntent);

				} else {
					Intent previousIntent =  new Intent(UploadDocumentsE2EActivity.this,Home.class);
					startActivity(previousIntent);
				}

			}
		});



		homeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Asks for confirmation before leaving; nothing is cleared unless the user
				// confirms.
				discardData();
				
			}
		});


		saveButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// isChecked already reflects the state after this tap. Turning it on clears any
				// old fix and starts a new lookup, and the icon only switches to selected once
				// getGPSLocationObject finds non-zero coordinates. Turning it off drops the fix.
				if(saveButton.isChecked())
				{
					saveButton.setChecked(true);
					latitude = 0.0;
					longitude = 0.0;
					saveButton.setBackgroundResource(R.drawable.location_unselected);
					checkGPSLocation();

				}else
				{
					saveButton.setChecked(false);	
					saveButton.setBackgroundResource(R.drawable.location_unselected);
					latitude  = 0.0;
					longitude = 0.0;
				}				
				
			}
		});



		cancelButton.setAlpha(0.5f);
		cancelButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.reset));
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				E2EHelper.printInfoLog("CancelButton onclickListner",Thread.currentThread().getStackTrace()[2]);

			}
		});

		forwardButton.setAlpha(0.5f);
		forwardButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Performs the same logout call as the public logOut(View) method.
				CommonHelper.logout(UploadDocumentsE2EActivity.this);

			}
		});
		E2EHelper.printInfoLog("Upload Documents Activity SetActionsToControlBar Method :End",Thread.currentThread().getStackTrace()[2]);
		

	}

	/**
	 * Lays out at most five rows of up to two buttons each, indexed by length minus recordsRemain.
	 * Example: 3 documents give row 0 buttons 0 and 1, row 1 button 2, and rows 2 to 4 empty. With
	 * more than 10 documents, only the first 10 get buttons.
	 */
	private void generateDynamicallyUploadDocButtons(){

		int length = LIST_OF_DOCUMENTS.size();
		int recordsRemain = length;

		for (int i = 0; i < 5; i++) {

			LinearLayout linearLayout = new LinearLayout(context);
			// With MATCH_PARENT and weight 1, each row takes an equal share of parentLayout's
			// height.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,1f);
			params.gravity = Gravity.CENTER;
			params.setMargins(marginValue, marginValue/2, marginValue, marginValue/2);
			linearLayout.setLayoutParams(params);
			linearLayout.setGravity(Gravity.CENTER);


			if (recordsRemain>0){
				Button button1 = getUploadDocButton(length-recordsRemain);
				recordsRemain = recordsRemain - 1 ;
				linearLayout.addView(button1);
			}

			if (recordsRemain>0){
				Button button2 = getUploadDocButton(length-recordsRemain);
				recordsRemain = recordsRemain - 1 ;
				linearLayout.addView(button2);
			}

			parentLayout.addView(linearLayout);
		}
	}

	/**
	 * Even positions are left cells and get a right margin that separates them from their
	 * neighbour; odd positions get none. The background starts as the green button and is replaced
	 * when the type matches one of four known names.
	 */
	private Button getUploadDocButton(int position){

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,1f);

		if (position%2==0){
			params.setMargins(0, 0, marginValue,  0);
		} else if (position%2!=0) {
			params.setMargins(0, 0,  0,  0);
		}

		params.gravity = Gravity.CENTER;

		Button button =  new Button(context);
		button.setGravity(Gravity.CENTER);

		final UploadDocumentPojo uploadDocumentPojo = LIST_OF_DOCUMENTS.get(position);
		button.setLayoutParams(params);
		button.setBackgroundDrawable(getResources().getDrawable(R.drawable.green_button));

		// Matching ignores letter case, and the type is rewritten in canonical casing on the
		// shared pojo. That canonical value is what gets sent as DOCUMENT_TITLE_KEY on click.
		if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("ID Proof")){
			button.setBackgroundDrawable(getResources().getDrawable(R.drawable.id_proof_button));
			uploadDocumentPojo.setIdentificationType("ID Proof");
		}

		if ( uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("Residence Proof")){
			button.setBackgroundDrawable(getResources().getDrawable(R.drawable.resident_proof_button));
			uploadDocumentPojo.setIdentificationType("Residence Proof");
		}

		if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("Bank Statement")){
			button.setBackgroundDrawable(getResources().getDrawable(R.drawable.bank_statment_button));
			uploadDocumentPojo.setIdentificationType("Bank Statement");
		}
		if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("Income Proof")){
			button.setBackgroundDrawable(getResources().getDrawable(R.drawable.income_proof_button));
			uploadDocumentPojo.setIdentificationType("Income Proof");
		}

		// The click handler captures the final pojo, so each button opens CommonUploadDocActivity
		// for its own document type.
		button.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				try {
					Intent nextIntent = new Intent(getApplicationContext(),CommonUploadDocActivity.class);
					nextIntent.putExtra("targetActivity", "com.solvavel.e2e.activity.UploadDocumentsE2EActivity");
					nextIntent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY, uploadDocumentPojo.getIdentificationType());
					startActivity(nextIntent);		
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});	

		return button;
	}

	/**
	 * System back is routed through the back button's click handler, so it follows the same
	 * LEVEL_INDICATOR navigation. Exceptions are swallowed.
	 */
	@Override
	public void onBackPressed() {

		try 
		{
			backButton.callOnClick();

		} catch (Exception exception) {

		}
	}

	/**
	 * This is public and takes a View, the signature a layout onClick attribute expects.
	 */
	public void logOut(View view) {

		CommonHelper.logout(this);
	}

	
	/**
	 * Depends on the static HomeFragment.mGpsService supplying both the location request and the
	 * Google API client. It asks Play Services whether the device settings satisfy that request,
	 * and the answer arrives asynchronously in the callback.
	 */
	private void checkLocationSettings() {

		LocationSettingsRequest.Builder lSRequest = new LocationSettingsRequest.Builder().addLocationRequest(HomeFragment.mGpsService.getLocationRequest());
		PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings( HomeFragment.mGpsService.getGoogleClient(),lSRequest.build() );
		// The final callback and get the result of the request.
		result.setResultCallback( new ResultCallback<LocationSettingsResult>() {
			@Override
			public void onResult(LocationSettingsResult result) {
				Status status = result.getStatus();
				// SUCCESS starts updates and reads a position at once. RESOLUTION_REQUIRED shows
				// the system dialog, whose answer returns through onActivityResult with
				// REQUEST_CHECK_SETTINGS. SETTINGS_CHANGE_UNAVAILABLE is only logged, and the
				// coordinates stay at 0.0.
				switch ( status.getStatusCode() ) {
				case LocationSettingsStatusCodes.SUCCESS:
					Log.i("UploadDocumentsE2EActivity", "Location Settings Ok...requesting Location updates");
					HomeFragment.mGpsService.requestLocationUpdates();
					getGPSLocationObject();
					break;
				case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
					Log.i("UploadDocumentsE2EActivity", "Location Settings NOT Ok...requesting user intervention");
					try {
						status.startResolutionForResult(UploadDocumentsE2EActivity.this,REQUEST_CHECK_SETTINGS);
					} catch (IntentSender.SendIntentException e) {
						Log.e("UploadDocumentsE2EActivity", "Could not send intent for settings");
						e.printStackTrace();
					}
					break;
				case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
					Log.i("UploadDocumentsE2EActivity", "Oops Sorry" );
					break;
				}
			}
		});
	}

	/**
	 * If the GPS provider query throws, gpsStatus stays false, so the settings check runs just as
	 * it does when GPS is off.
	 */
	private void checkGPSLocation() {
		LocationManager manager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
		boolean gpsStatus=false;
		try {
			gpsStatus = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch(Exception e) {}

		if(!gpsStatus) {
			checkLocationSettings();
		}else {
			getGPSLocationObject();
		}
	}

	/**
	 * Tries the current location first, then the last known one, and falls back to the settings
	 * check if both are null. Coordinates are stored even when one of them is 0, but the toggle
	 * icon changes only when both are non-zero.
	 */
	private void getGPSLocationObject() {
		Location nwLocation = HomeFragment.mGpsService.getLocation();
		if(nwLocation!=null) {
			latitude  = nwLocation.getLatitude();
			longitude = nwLocation.getLongitude();
			Log.d("UploadDocumentsE2EActivity", "latitude="+latitude+" longitude="+longitude);
			if(latitude==0 || longitude==0)
			{

			}
			else
			{
				saveButton.setBackgroundResource(R.drawable.location_selected);
			}

		} else {
			// The fallback keeps a stale fix usable when no fresh location is available yet.
			Location nwLastLocation = HomeFragment.mGpsService.getLastKnownLocation();
			if(nwLastLocation!=null) {
				latitude  = nwLastLocation.getLatitude();
				longitude = nwLastLocation.getLongitude();
				Log.d("UploadDocumentsE2EActivity", "last_latitude="+latitude+"last_longitude="+longitude);
				if(latitude==0 || longitude==0)
				{

				}
				else
				{
					saveButton.setBackgroundResource(R.drawable.location_selected);
				}

			} else {
				Log.e("UploadDocumentsE2EActivity", "GPS Last Known Location is also NULL");
				checkLocationSettings();
			}
		}
	}
	
	/**
	 * Only the settings-resolution request is handled. RESULT_OK starts updates, reads a position
	 * and sets HomeFragment.isGPSEnabled to true; cancel or any other code sets that flag to
	 * false.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if(requestCode==REQUEST_CHECK_SETTINGS)
		{
			switch( resultCode )
			{
				case Activity.RESULT_OK:
				{
					Log.i("UploadDocumentsE2EActivity", "User gave permissions, requesting location updates");
					HomeFragment.mGpsService.requestLocationUpdates();
					getGPSLocationObject();
					HomeFragment.isGPSEnabled = true;
				}
				break;
				// The inner switch tests the same resultCode, so its RESULT_CANCELED case is always taken.
				case Activity.RESULT_CANCELED:
				{
					HomeFragment.isGPSEnabled = false;
					switch (resultCode){
						case Activity.RESULT_CANCELED:
							HomeFragment.isGPSEnabled = false;
							Log.i("UploadDocumentsE2EActivity", "User gave no permissions, NOT requesting location updates");
							break;
						default:
							break;
					}
				}
				break;
				default:
					HomeFragment.isGPSEnabled = false;
					break;
			}
		}
	}
	
	/**
	 * Runs for both the homeButton and home_icon_iv taps.
	 */
	private void discardData(){
		E2EHelper.printInfoLog("homeButton onClickListner",Thread.currentThread().getStackTrace()[2]);
		
		// The shared document-type list is cleared only when "Yes" is chosen.
		createOk(Home.class);
		
		// Yes goes to Home after clearing the shared list; No only dismisses the dialog, leaving
		// the list and this screen as they were.
		new AlertDialog.Builder(this)
	    .setTitle(DIALOG_TITLE)
	    .setMessage("Do you want to go to dashboard?")
	    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) { 
	            UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
	            Intent previousIntent =  new Intent(UploadDocumentsE2EActivity.this,Home.class);
	            startActivity(previousIntent);
	        }
	     })
	    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) { 
	            // do nothing
	        }
	     })
	    .setIcon(android.R.drawable.ic_dialog_alert)
	     .show();	
		
	}

	/**
	 * Only the two views registered in getAllUiElements reach this handler. Any other id does
	 * nothing.
	 */
	@Override
	public void onClick(View view) {
		
		int id = view.getId();
		if (id == R.id.home_icon_iv) {
			discardData();
		} else if (id == R.id.place_icon_iv) {

			// This mirrors saveButton, but uses ic_place_new while a lookup is requested and
			// location_selected once turned off. getGPSLocationObject updates saveButton's icon,
			// not this one.
			if(place_icon_iv.isChecked())
			{
				place_icon_iv.setChecked(true);
				latitude = 0.0;
				longitude = 0.0;
				place_icon_iv.setBackgroundResource(R.drawable.ic_place_new);
				checkGPSLocation();
			}else 
			{
				place_icon_iv.setChecked(false);	
				place_icon_iv.setBackgroundResource(R.drawable.location_selected);
				latitude  = 0.0;
				longitude = 0.0;
			}
		}
		
	}

	private void createOk(Class<Home> c) {}
}
