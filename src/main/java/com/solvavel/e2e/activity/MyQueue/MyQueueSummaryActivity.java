/*
 * Shows the summary of one queued lead and acts as a hub that opens the level, history, update,
 * verification and document-preview screens for it. onCreate reads the stored lead JSON into the
 * static leadPojo and jsonObjectResult, fills the fields from the static selectedLeadData, and
 * then sends the template-ID and property-usage requests. Every server reply comes back through
 * onTaskCompleted, which routes it by URL to a handler. A template-ID reply triggers the template
 * request, whose reply is stored under "L1" and turned into masterListLevel1 for
 * UmeedLevelSeparateHelper.createViews. selectedLeadData must be assigned before this activity is
 * created.
 */
package com.solvavel.e2e.activity.MyQueue;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.MyAppointmentResultActivity;
import com.solvavel.e2e.activity.MyLeadLevel3Fragment;
import com.solvavel.e2e.activity.PersonalDiscussionActivity;
import com.solvavel.e2e.activity.TitleVerificationActivity;
import com.solvavel.e2e.activity.TrailHistoryActivity;
import com.solvavel.e2e.activity.UpdateApplicationStatusActivity;
import com.solvavel.e2e.activity.UpdateDocumentStatusActivity;
import com.solvavel.e2e.activity.UpdateTrail;
import com.solvavel.e2e.activity.UpdateValuationTabActivity;
import com.solvavel.e2e.activity.WorkFLowHistoryActivity;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.MyQueue;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.LeadSummary;
import com.solvavel.e2e.pojo.LevelTemplateData;
import com.solvavel.e2e.pojo.MyLeadSummary;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.ensource_fe.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class MyQueueSummaryActivity extends Activity implements OnTaskCompleted,OnFileRequestCompleted {

	/**
	 * Tag passed to every alert and to most log calls in this activity.
	 */
	private final String TAG = "MyLeadSummaryActivity";
	private EditText applicationIdEt;
	private EditText productEt;
	private EditText leadStatusEt;
	private EditText nextActionEt;
	private EditText leadContactedEt;
	private EditText applicationStatusEt;
	private EditText applicationAgeEt;
	private EditText loanValueEt;
	private EditText leadDocumentStatusEt;
	private Button level1Btn;
	private Button level2Btn;
	private Button level3Btn;
	private Button previewDocumentBtn;
	private Button updateActionBtn;
	private ImageView myBankLogo;
	private Button backButton;
	private Button resetButton;
	private Button saveButton;
	private Button forwardButton;
	private Button dashBoardButton;
	private ToggleButton logOut;
	/**
	 * Reused by the back-button handler for each screen it starts.
	 */
	protected Intent intent;
	/**
	 * Despite the name, holds the product name from leadPojo and is only checked for null in
	 * onCreate.
	 */
	private String productId;
	/**
	 * Holds the subproduct name, which onCreate copies from selectedLeadData into leadPojo just
	 * before this is read.
	 */
	private String subproductId;
	/**
	 * Lead id sent in the preview request and saved next to each stored server reply; taken from
	 * leadPojo, or from the stored "leadid" when that is null.
	 */
	private String leadID;
    private LeadSummary leadSummary;
    
     /**
      * Parsed from the "myleadsummary" preferences on each onCreate; static, so it stays readable
      * after this screen closes.
      */
     public static MyLeadSummary leadPojo;
   
    /**
     * Rebuilt from the "L1" template each time creatingViewsInLayout runs, then handed to
     * UmeedLevelSeparateHelper.
     */
    public static ArrayList<TemplateData> masterListLevel1;
    
   /**
    * Lead picked on a previous screen; read in onCreate and in several click handlers, so it must
    * be non-null before this activity opens.
    */
   public static SearchMyLead selectedLeadData;
   public Button fieldVerificationButton;
    /**
     * Raw JSON form of the same stored summary; validateMandatoryFields reads dateOfBirth, gender
     * and branch(Hub) from it.
     */
    public static JSONObject jsonObjectResult;
    private ImageView leadProfileImage;
    private String profileImage;
    private CustomTextView toolbarText;

    private ImageView back;
    /**
     * Set from the selected lead in setDataToView; myAppStatus is then replaced by the
     * lead-summary reply when that arrives.
     */
    public static String myLeadID,myAppStatus;
    
    private	Button valuationTab;
    
    private Button titleTab;
    
    private Button personalTab;
	public Button trailHistoryButton;
	public Button workflowHistoryButton;
	public Button UpdateTrailButton,updateappstatusButton,updatedocumentStatusButton;
	
	
	@Override
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void onCreate(Bundle savedInstanceState) {
		// Views must be found before any data is set or any listener is attached, so
		// initializeViews runs straight after the layout is set.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_queue_summary);
		initializeViews();  
    	

		
		try {
			
			// Any failure in this block, such as no stored summary or no selected lead, reaches
			// the outer catch, which logs and leaves the remaining fields unset.
			SharedPreferences levelSharedPreferences = getSharedPreferences(
					"myleadsummary", MODE_PRIVATE);

			String leadSummaryJson = levelSharedPreferences.getString(
					"myleadsummarydata", "");
        	Gson g = new Gson();
        	leadPojo = g.fromJson(leadSummaryJson, MyLeadSummary.class);
        	// The stored summary takes its subproduct name and id from the selected lead, so the
        	// two objects agree on them.
        	leadPojo.setSubProductName(selectedLeadData.getSubProductName());
        	leadPojo.setSubProductId(selectedLeadData.getSubproductId());
        	setDataToView(selectedLeadData);
			// Empties the document list so the preview screen cannot show another lead's
			// documents; the preview reply refills it.
			SharedPreferences prefs = getSharedPreferences("ListOfDocuments", MODE_PRIVATE);
			Editor edits = prefs.edit();
			edits.clear();
			edits.commit();

			try {
				 // Parsed a second time as a plain JSONObject, because validateMandatoryFields
				 // looks values up by key rather than through leadPojo.
				 jsonObjectResult = new JSONObject(leadSummaryJson);
				 leadID = leadPojo.getLeadId();
				// Falls back to the lead id stored with the summary when the parsed summary has
				// none.
				if (leadID == null) {
					leadID = levelSharedPreferences.getString(
							"leadid", "");
				}

				productId = leadPojo.getProductName();
				subproductId = leadPojo.getSubProductName();
				// The screen closes only when both names are missing; finish() just schedules the
				// close, so the rest of onCreate still runs.
				if (productId == null && subproductId == null) {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG, "Data not available");
					this.finish();
				}
				
				// These are static values on MyLeadLevel3Fragment. First and last name are joined
				// with a space.
				MyLeadLevel3Fragment.applicantNumber=selectedLeadData.getApplicationNumber();
				MyLeadLevel3Fragment.applicantName=selectedLeadData.getFirstName()+ " " +selectedLeadData.getLastName();

			} catch (Exception e) {

				e.printStackTrace();

			}

		} catch (Exception e) {
			Log.e("", "error");
		}

		try {
			// The reply to this request arrives in the Bitmap form of onFileRequestCompleted.
			if (profileImage != null) {
				ServerAPIWrapper.getImage(this, profileImage, "");
			}

		} catch (Exception e) {
			Log.e(TAG, "", e);
		}

		// GET TEMPLATE ID
		try {

// The reply goes to getTempletIdFromServer, which requests the template itself; the template reply
// is what builds the level views.
ServerAPIWrapper.getTempleteID(this, selectedLeadData.getProductName(), selectedLeadData.getSubProductName(), null);

// Property usage is requested with 3 in every case, then again by product name: a case-insensitive
// "Home Loan" repeats 3 and any other product sends 4. Each reply goes to getPropertyUsage, and
// any exception here is swallowed.
ServerAPIWrapper.getPropertUsage(this, "3", null);

if(leadPojo.getProductName().equalsIgnoreCase("Home Loan")){
ServerAPIWrapper.getPropertUsage(this, "3", null);
					}else{
ServerAPIWrapper.getPropertUsage(this, "4", null);
					}

		} catch (Exception e) {
		}

        
		// Listeners are attached last, after the static lead fields have been filled.
		setActionOnView();

	}
    
	/**
	 * Fills the eight summary fields from a MyLeadSummary; the lead-status field is left
	 * untouched.
	 */
	private void setDataToView(MyLeadSummary myLeadgeterData) {
		
		applicationIdEt.setText(myLeadgeterData.getApplicationId());
		applicationStatusEt.setText(myLeadgeterData.getApplicationStatus());
		applicationAgeEt.setText(myLeadgeterData.getAge());
		productEt.setText(myLeadgeterData.getProductName());
		nextActionEt.setText(myLeadgeterData.getActionNeeded());
		leadContactedEt.setText(myLeadgeterData.getLeadContactedOnPhone());
		
		leadDocumentStatusEt.setText(myLeadgeterData.getDocumentStatus());
		loanValueEt.setText(myLeadgeterData.getLoanAmount());
		
	
	}

	/**
	 * Fills the fields available on a search result; next action, document status and loan value
	 * stay as they are until the lead-summary reply sets them.
	 */
	private void setDataToView(SearchMyLead myLeadgeterData) {
		try {
			applicationIdEt.setText(myLeadgeterData.getApplicationNumber());
			
			// Each status branch writes the same text; a null status leaves the field with its
			// previous text.
			if (myLeadgeterData.getApplicationStatus() != null) {
				
				if (myLeadgeterData.getApplicationStatus().equalsIgnoreCase("Level1Submitted")) {
					applicationStatusEt.setText(myLeadgeterData.getApplicationStatus());

				} else if (myLeadgeterData.getApplicationStatus().equalsIgnoreCase("Level2Submitted")) {
					applicationStatusEt.setText(myLeadgeterData.getApplicationStatus());
				}else if (myLeadgeterData.getApplicationStatus().equalsIgnoreCase("LeadSavedAsDraft")) {
					applicationStatusEt.setText(myLeadgeterData.getApplicationStatus());
				}else{
					applicationStatusEt.setText(myLeadgeterData.getApplicationStatus());
				}
			}
				
			// myAppStatus and myLeadID are static and are updated for every lead, even when the
			// status is null. The update, valuation, title and personal discussion screens
			// receive them.
			myAppStatus=myLeadgeterData.getApplicationStatus();
				
			myLeadID=myLeadgeterData.getLeadId();
		try {
			
			// Shows the created date through DateHelper; if formatting throws, the age field stays
			// empty and the remaining fields are still set.
			applicationAgeEt.setText(DateHelper.dateFormaterInClinet(myLeadgeterData.getCreatedDate()));
		} catch (Exception e) {
			}
			
			productEt.setText(myLeadgeterData.getProductName());

			leadContactedEt.setText(myLeadgeterData.getMobileNumber());
			
			
		}catch (Exception e) {
		e.printStackTrace();
			
		}

	
	}

	private void setActionOnView() {
		
		// Pressing dims the logo to 0.6 and releasing restores it and then acts. ACTION_DOWN must
		// return true or the listener never receives ACTION_UP.
		myBankLogo.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha((float) 1.0);
					// The browser is opened only when a connection is available; otherwise an
					// alert explains why nothing happened.
					if(CommonHelper.isOnline(getApplicationContext())){
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.bank-portal.example/"));
					startActivity(browserIntent);
					}else{
						CommonHelper
						.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
								"Need internet connection to complete this action.");
					}
					
					return true;
				}
				return false;

			}

		});
		// Each level button first clears the level preference files, then opens MyQueue on the tab
		// given by "page": 0 here, 1 for level 2 and 2 for level 3.
		level1Btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				clearPrefrences();
				Intent intent = new Intent(MyQueueSummaryActivity.this, MyQueue.class);
				intent.putExtra("page", 0);
				startActivity(intent);
				
			}
		});
		
		trailHistoryButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyQueueSummaryActivity.this,TrailHistoryActivity.class);
				startActivity(intent);
			}
		});
		
		workflowHistoryButton.setOnClickListener(new OnClickListener() {
			
			
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(MyQueueSummaryActivity.this,WorkFLowHistoryActivity.class);
				startActivity(intent);
			}
		});
  
		
		// The update screens receive the lead id under "leadID", the current status and the
		// selected lead's application id.
		UpdateTrailButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(MyQueueSummaryActivity.this,UpdateTrail.class);
				Bundle bundle=new Bundle();
				bundle.putString("leadID", myLeadID);
				bundle.putString("appStatus",myAppStatus);
				bundle.putString("xPegaApplicationId", selectedLeadData.getxPegaApplicationId());
				
				intent.putExtras(bundle);
				startActivity(intent);
				
			}
			
		});
		
		
		updateappstatusButton.setOnClickListener(new OnClickListener() {
			
			
						
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(MyQueueSummaryActivity.this,UpdateApplicationStatusActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("leadID", myLeadID);
				bundle.putString("appStatus", myAppStatus);
				bundle.putString("xPegaApplicationId", selectedLeadData.getxPegaApplicationId());
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		
		updatedocumentStatusButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(MyQueueSummaryActivity.this,UpdateDocumentStatusActivity.class);
				startActivity(intent);
			}
		});
		
		// Opens level 3 with the applicant's name, built as first name, space, last name, and the
		// application number. Nothing happens when the selected lead has no id.
		fieldVerificationButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				if(selectedLeadData.getLeadId()!=null){
					clearPrefrences();
					Intent intent=new Intent(MyQueueSummaryActivity.this,MyQueue.class);
					Bundle bundle=new Bundle();
					bundle.putString("applicantName",selectedLeadData.getFirstName()+ " " +selectedLeadData.getLastName());
					bundle.putString("applicantNumber",selectedLeadData.getApplicationNumber());
					intent.putExtras(bundle);
					intent.putExtra("page", 2);
					startActivity(intent);
				}
				
			}
		});
		
		// Level 2 opens only after validateMandatoryFields passes; on failure that method has
		// already shown which fields are missing.
		level2Btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				boolean validate = validateMandatoryFields();

				if (validate) {
					clearPrefrences();
					Intent intent = new Intent(MyQueueSummaryActivity.this, MyQueue.class);
					intent.putExtra("page", 1);
					startActivity(intent);

				}
			}

		});
		
		level3Btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				clearPrefrences();
				Intent	intent=new Intent(MyQueueSummaryActivity.this,MyQueue.class);
				intent.putExtra("page", 2);
				
				startActivity(intent);
				
				
			}
		});
		
		// Sends {"LeadId": leadID}; the reply is handled in the GET_PREVIEW_DOC branch of
		// onTaskCompleted, which opens the preview screen.
		previewDocumentBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (CommonHelper.isOnline(MyQueueSummaryActivity.this)) {
					JSONObject jsonobj = new JSONObject();

					try {
						jsonobj.put("LeadId", leadID);
					} catch (JSONException e) {
						e.printStackTrace();
					}

					ServerAPIWrapper.getPreviewDoc(MyQueueSummaryActivity.this, jsonobj.toString(), null);

				} else {
					CommonHelper
							.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
									"Need internet connection to complete this action.");
}
			}
		});
		
		// The valuation, title and personal-discussion screens all receive the lead id under
		// "leadId", with a lowercase d, unlike the update screens.
		valuationTab.setOnClickListener( new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyQueueSummaryActivity.this,UpdateValuationTabActivity.class);
				Bundle bundle= new Bundle();
				
				bundle.putString("leadId", myLeadID);
				intent.putExtras(bundle);
				startActivity(intent);

			}
		});
		
		titleTab.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent= new Intent(MyQueueSummaryActivity.this,TitleVerificationActivity.class);
				Bundle bundle= new Bundle();
				bundle.putString("leadId",myLeadID);
				intent.putExtras(bundle);
				startActivity(intent);

			}
		});
		
		personalTab.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyQueueSummaryActivity.this,PersonalDiscussionActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("leadId",myLeadID);
				intent.putExtras(bundle);
				startActivity(intent);
				
				
			}
		});
		
		logOut.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CommonHelper.logout(MyQueueSummaryActivity.this);
				
			}
		});
		
		// Same press and release behaviour as the logo. When E2EConstants.ON_BACK_PRESSED is 1,
		// release goes to the appointment results; any other value goes to the queue list.
		backButton.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backButton.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					backButton.setAlpha((float) 1.0);
					if(E2EConstants.ON_BACK_PRESSED!=1){
						intent = new Intent(MyQueueSummaryActivity.this, MyQueueListActivity.class);

						startActivity(intent);
					}else{
						intent = new Intent(MyQueueSummaryActivity.this, MyAppointmentResultActivity.class);
						startActivity(intent);
					}
					return true;
				}
				return false;

			}

		});
		// Release asks for confirmation before leaving for the dashboard.
		dashBoardButton.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					dashBoardButton.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					dashBoardButton.setAlpha((float) 1.0);
					confirmationAlertBox();
					return true;
				}
				return false;
			}
		});


	}
	
	/**
	 * Returns true only when dateOfBirth, gender and branch(Hub) are all non-empty. For example,
	 * an empty date of birth and an empty gender give count 2 and the alert lists "Date Of Birth"
	 * and "Gender". A missing key or a null jsonObjectResult throws inside the try, and the method
	 * returns false without any alert.
	 */
	private boolean validateMandatoryFields(){
		
		try {
			Gson gson = new Gson();
			
			try {
				
				// Works on a copy made from the text of the static object, so the lookups never
				// touch the shared instance.
				JSONObject jsonObject = new JSONObject(jsonObjectResult.toString());
				
				String dob = jsonObject.getString("dateOfBirth");
				String gender = jsonObject.getString("gender");
				String branch = jsonObject.getString("branch(Hub)");
				
				int count = 0;
				String errorMessage = "";
				
 
				if (dob.equalsIgnoreCase("") || dob == null) {
					errorMessage += "\nDate Of Birth";
					count++;
				}

				if (gender.equalsIgnoreCase("")) {
					errorMessage += "\nGender";
					count++;
				}

				if (branch.equalsIgnoreCase("")) {
					errorMessage += "\nBranch";
					count++;
				}
				
				
				
				System.out.println("Count " + count);

				// Any non-zero count blocks navigation and shows each missing field on its own
				// line.
				if (count == 0) {
					return true;
				} else {
					CommonHelper
							.showCustomAlert(MyQueueSummaryActivity.this, getLayoutInflater(), TAG,
					"Please enter all the mentioned fields below : " + errorMessage);

					return false;

				}
				
				
				
			} catch (Exception e) {
				
				e.printStackTrace();
				
				
			}
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
		
		return false;
		
	}

	/**
	 * This clears the LevelData, L2 and L3 preference files before a level screen opens. L1 is not
	 * cleared: getTemplateFromServer stores there the template that the level screens build from.
	 */
	protected void clearPrefrences() {
		SharedPreferences LevelDataSharedPreferences = getSharedPreferences(
				"LevelData", MODE_PRIVATE);
		// commit() writes the change synchronously, so the cleared files are already empty when
		// the next screen reads them.
		LevelDataSharedPreferences.edit().clear().commit();

		SharedPreferences l1LevelSharedPreferences = getSharedPreferences("L1",
				MODE_PRIVATE);
		l1LevelSharedPreferences.edit().clear();
		l1LevelSharedPreferences.edit().commit();

		SharedPreferences l2LevelSharedPreferences = getSharedPreferences("L2",
				MODE_PRIVATE);
		l2LevelSharedPreferences.edit().clear().commit();
		SharedPreferences l3LevelSharedPreferences = getSharedPreferences("L3",
				MODE_PRIVATE);
		l3LevelSharedPreferences.edit().clear().commit();
	}


	private void initializeViews() {
		applicationIdEt=(EditText)findViewById(R.id.applicationId_id);
		productEt=(EditText)findViewById(R.id.product_id);
		leadStatusEt=(EditText)findViewById(R.id.leadStatus_id);
		nextActionEt=(EditText)findViewById(R.id.nextAction_id);
		leadContactedEt=(EditText)findViewById(R.id.leadContacted_id);
		applicationStatusEt=(EditText)findViewById(R.id.applicationstatuset);
		applicationAgeEt=(EditText)findViewById(R.id.applicationageet);
		loanValueEt=(EditText)findViewById(R.id.loanvalueet);
		leadDocumentStatusEt=(EditText)findViewById(R.id.leaddocumentet);
		level1Btn=(Button)findViewById(R.id.level1_button_id);
		level2Btn=(Button)findViewById(R.id.level2_button_id);
		level3Btn=(Button)findViewById(R.id.level3_button_id);
		previewDocumentBtn=(Button)findViewById(R.id.preview_id);
		updateActionBtn=(Button)findViewById(R.id.update_action_id);
		logOut=(ToggleButton)findViewById(R.id.issuereceiptlogout);
		myBankLogo=(ImageView)findViewById(R.id.mybanklogo);
		backButton=(Button)findViewById(R.id.backbutton);
		saveButton=(Button)findViewById(R.id.savebtn);
		dashBoardButton=(Button)findViewById(R.id.homebutton);
		resetButton=(Button)findViewById(R.id.resetbtn);
		forwardButton=(Button)findViewById(R.id.nextbtn);
		leadProfileImage=(ImageView)findViewById(R.id.leadProfileImage);
		trailHistoryButton=(Button)findViewById(R.id.trailHistoryButton);
		workflowHistoryButton=(Button)findViewById(R.id.workFlowHistoryId);
		UpdateTrailButton=(Button)findViewById(R.id.updateTrailBtn);
		updateappstatusButton=(Button)findViewById(R.id.updateapplicationStatus);
		updatedocumentStatusButton=(Button)findViewById(R.id.updatedocumentStatus);
		fieldVerificationButton = (Button)findViewById(R.id.fieldVerification);

		// These three buttons get no listeners in this activity and are shown dimmed at the same
		// 0.6 alpha used for a pressed state.
		forwardButton.setAlpha((float) 0.6);
		saveButton.setAlpha((float) 0.6);
		resetButton.setAlpha((float) 0.6);
		
		// Resets the static state of MyQueueLevel2Fragment so each lead opened from here starts
		// with new empty lists and a count of 0.
		MyQueueLevel2Fragment.enableFirBtn=false;
		MyQueueLevel2Fragment.countAdd=0;
		
		
		
		MyQueueLevel2Fragment.firstatus=new ArrayList<>();
		MyQueueLevel2Fragment.firsavedValue=new ArrayList<>();
		// toolbar implementation
		
		back=(ImageView)findViewById(com.solvavel.crop.R.id.back);
		// The toolbar's back icon uses the standard back behaviour, whereas the back button starts
		// a new screen.
		toolbarText=(CustomTextView)findViewById(R.id.toolbarText);
		toolbarText.setText("My Queue");
		
		valuationTab= (Button) findViewById(R.id.queueValuationTab);
		titleTab=(Button) findViewById(R.id.titleVerificationButtonQueue);
		personalTab=(Button) findViewById(R.id.queuePersonalDiscussinButton);
		
		back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				onBackPressed();
			}
		});
		
	}
	
	/**
	 * Confirmation Alert Box
	 */
	private void confirmationAlertBox() {
		// Only a positive button is added; choosing it opens Home, and the dialog offers no other
		// action.
		AlertDialog.Builder alertBox = E2EHelper.defaultDialog(this, "Are you sure you want to go to dashboard ?");
		alertBox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				Intent intent = new Intent(MyQueueSummaryActivity.this, Home.class);
				startActivity(intent);

			}
		});
		final AlertDialog alertDialog = alertBox.create();

		// transparent dialog background
		alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // this is used to
															// hide the title
															// bar
		alertDialog.show();
	}

	/**
	 * Rebuilds the expected image URL by putting profileImage into {fileName} and an empty string
	 * into {path}, so that only the reply for that image updates the view. Status 200 or 201 shows
	 * the bitmap; any other status shows an alert and logs the failure.
	 */
	@Override
	public void onFileRequestCompleted(String url, Bitmap responseObject,
			int statusCode) {
		String imageURL = CommonECollectURLs.GET_IMAGE.replace(
				"{fileName}", profileImage).replace("{path}", "");

		if (url.equals(imageURL)) {
			if (statusCode == 200 || statusCode == 201) {

				 
				leadProfileImage.setImageBitmap(responseObject);

			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
						"Failed to fetch profile image from server.");
				Log.e(TAG, "Failed to get the user Image from server ");
			}
		}

	}

	/**
	 * File replies are not used by this screen, so this callback does nothing.
	 */
	@Override
	public void onFileRequestCompleted(String url, File responseObject,
			int statusCode) {}

	/**
	 * A 401 from any request logs the user out before anything else is looked at. Other replies
	 * are routed by whether the URL contains a known endpoint, and the first matching branch wins,
	 * so order matters wherever one constant occurs inside another URL.
	 */
	@Override
	public void onTaskCompleted(String url, String responseObject, int statusCode) {
		if (statusCode == 401) {

			HomeFragment.logout401error(this);

		} else {
			if (url.contains(E2EConstants.GET_PREVIEW_DOC)) {

				// Status 0 means the request never reached the server and is reported as a
				// connection problem.
				if (statusCode == 0) {
					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									statusCode
											+ "Couldn't establish internet connection.");
				} else if (statusCode == 200 || statusCode == 201) {
					System.out.println("Inside  : ");
					// Stores the raw document list and lead id in the file that onCreate emptied;
					// the preview screen opened below reads from it.
					SharedPreferences listOfDoc = getSharedPreferences("ListOfDocuments", MODE_PRIVATE);
					Editor editorListOfDoc = listOfDoc.edit();
					editorListOfDoc.putString("listOfDocuments", responseObject);
					editorListOfDoc.putString("leadid", leadID);
					editorListOfDoc.commit();
					Gson gson = new Gson();
					Intent intent = new Intent(MyQueueSummaryActivity.this, MyQueuePreviewDocumentsActivity.class);
					// LEVEL_INDICATOR is static and is set before the preview starts, so that
					// screen sees it as soon as it opens.
					E2EHelper.LEVEL_INDICATOR = 8;
					startActivity(intent);

				} else {
					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									statusCode
											+ " Unknown Error. Contact Administrator. ");
				}
			} else if (url.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {

				if (statusCode == 0) {
					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									statusCode
											+ "Couldn't establish internet connection.");
				} else if (statusCode == 200 || statusCode == 201) {
					SharedPreferences listOfDoc = getSharedPreferences("ListOfDocuments", MODE_PRIVATE);
					Gson gson = new Gson();
					Editor editorListOfDoc = listOfDoc.edit();
					editorListOfDoc.putString("listOfDocuments", responseObject);
					editorListOfDoc.commit();

					// Each array element is converted to a DocumentPojo. A malformed array is only
					// logged, and the preview still opens with the raw string already stored.
					List<DocumentPojo> documentList = new ArrayList<DocumentPojo>();
					try {
						JSONArray jsonArr = new JSONArray(responseObject);
						for (int i = 0; i < jsonArr.length(); i++) {
							DocumentPojo documentPojo = gson.fromJson(jsonArr.get(i)
											.toString(), DocumentPojo.class);
							documentList.add(documentPojo);
						}
					} catch (JSONException e) {
						Log.e("", "", e);
					}
					
					Intent intent = new Intent(MyQueueSummaryActivity.this, MyQueuePreviewDocumentsActivity.class);
					E2EHelper.LEVEL_INDICATOR = 8;
					startActivity(intent);

				} else {
					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									statusCode
											+ " Unknown Error. Contact Administrator. ");
				}
			
			
			} else if (url.contains(E2EConstants.GET_MYLEAD_SUMMARY)) {

				if (statusCode == 0) {
					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									statusCode
											+ "Couldn't establish internet connection.");
				} else if (statusCode == 200 || statusCode == 201) {
					System.out.println(responseObject);
					Gson gson = new Gson();
					leadSummary = gson.fromJson(responseObject,
							LeadSummary.class);
					// Shows the full server summary and updates myAppStatus, so the update screens
					// opened afterwards receive the latest status.
					setDataToView(leadSummary);
					myAppStatus=leadSummary.getApplicationStatus();
					try {
						SharedPreferences preferences = getSharedPreferences(
								"LeadSummaryPref", MODE_PRIVATE);
						Editor editPref = preferences.edit();
						// The file is cleared and committed first, so afterwards it holds only the
						// summary and the lead id.
						editPref.clear().commit();
						editPref.putString("LeadSummary", responseObject);
						editPref.putString("leadid", leadID);
						editPref.commit();

					} catch (Exception e) {
					}
				} else {
					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									statusCode
											+ " Unknown Error. Contact Administrator. ");
				}
			
			
			} else if (url.contains(E2EConstants.GET_VALUE_FOR_COMFORTABLE_LOAN)) {
				getValuesForConfortableLoantenure(url, responseObject , statusCode);
			} else if (url.contains(E2EConstants.GET_DATA_FOR_BUSINESSTYPE)) {
				getDataForBusinessType(url, responseObject, statusCode);
			} else if (url.contains(E2EConstants.GET_VIEW_MYLEAD)) {

				if (statusCode == 0) {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG,
							statusCode + "Couldn't establish internet connection.");
							
				} else if (statusCode == 200 || statusCode == 201) {
					
					try {
						// Resets the upload screen's document buttons; a failure there does not
						// stop the summary from being stored.
						CommonUploadDocActivity.makeFalseAllDocBtn();
					} catch (Exception e) {
					}
					
					SharedPreferences levelSharedPreferences = getSharedPreferences("myleadsummary", MODE_PRIVATE);
					Editor edit = levelSharedPreferences.edit();
					
					// Replaces the stored summary that onCreate reads when this screen is next
					// opened.
					edit.clear().commit();
					edit.putString("myleadsummarydata", responseObject);
					edit.putString("leadid", leadID);
					edit.commit();
					
					// Clear the DocsCheck
					SharedPreferences docsCheckPrefs = getSharedPreferences("DocsCheck", MODE_PRIVATE);
					Editor docsCheckPrefsEditor = docsCheckPrefs.edit();
					docsCheckPrefsEditor.clear();
					docsCheckPrefsEditor.commit();
					
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG,
							statusCode
									+ " Unknown Error. Contact Administrator. ");
				}
			} else if (url.contains(E2EConstants.GET_TEMPLATE_ID)) {
				// GET_TEMPLATE_ID is tested before GET_TEMPLATE, so a template-ID reply is handled
				// as one before the template test is reached.
				getTempletIdFromServer(url, responseObject, statusCode);
			} else if (url.contains(E2EConstants.GET_TEMPLATE)) {
				getTemplateFromServer(url, responseObject, statusCode);
			}  else if (url.contains(E2EConstants.GET_PROPERTY_USAGE)) {
				getPropertyUsage(url, responseObject, statusCode);
			} 
		}
	}
	
	/**
	 * On 200 or 201 the reply goes to FetchDropdownValuesFromServerJson to build dropdown data;
	 * any other status shows only the code.
	 */
	private void getPropertyUsage(String url, String responseObject,
			int statusCode) {
		if (statusCode == 200 || statusCode == 201) {
			System.out.print(responseObject);
			FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(responseObject);
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG, "\n" + statusCode);
		}
	}

	/**
	 * for tempalet id
	 * 
	 * @param url
	 * @param responseObject
	 * @param statusCode
	 */
	private void getTempletIdFromServer(String url, String responseObject,
			int statusCode) {
		// Requests the template only when the reply has a non-empty template id. A reply that
		// cannot be parsed leaves the screen through onBackPressed and shows an alert; a failed
		// status is only logged.
		if (statusCode == 200 || statusCode == 201) {
			try {
				Gson gson = new Gson();
				TemplateData returntTempleteData = gson.fromJson(responseObject,
						TemplateData.class);
				Log.e("---------tempate data", responseObject);
				if (returntTempleteData.getTemplateId() != null && !returntTempleteData.getTemplateId().equalsIgnoreCase("")) {
					ServerAPIWrapper.getTemplete(this, returntTempleteData.getTemplateId(),null);
				}

			} catch (Exception e) {
				onBackPressed();
				e.printStackTrace();
				CommonHelper.showCustomAlert(MyQueueSummaryActivity.this, getLayoutInflater(), TAG,
				"Issue with tempalte data");
			}
			
			
		} else {
			Log.e("Home activity", "" + statusCode);
		}
	}

	/**
	 * For get templet
	 * 
	 * @param url
	 * @param responseObject
	 * @param statusCode
	 */
	private void getTemplateFromServer(String url, String responseObject,
			int statusCode) {
		// Status 0 is reported as a connection problem, 200 or 201 stores the template, and any
		// other status shows an error.
		if (statusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG,statusCode + "Couldn't establish internet connection.");
		} else if (statusCode == 200 || statusCode == 201) {
			SharedPreferences level1SharedPrefrences = getSharedPreferences("L1", MODE_PRIVATE);
			Editor editor = level1SharedPrefrences.edit();
			// A null body still commits, which leaves any earlier "L1" template in place for
			// creatingViewsInLayout to read.
			if (responseObject != null) {
				editor.putString("L1", responseObject);
			}

			editor.commit();
			// The views are built from what was just written to "L1", so the commit must come
			// first.
			creatingViewsInLayout();

		} else {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG,statusCode + "\n Unknown Error. Contact Administrator. ");
		}
	}
	
	/**
	 * Reads the "L1" template back, turns its templateData array into masterListLevel1 and passes
	 * that list to UmeedLevelSeparateHelper.createViews.
	 */
	private void creatingViewsInLayout(){
		
		// ConvertJsonToObject
		
		SharedPreferences settings = getSharedPreferences("L1", MODE_PRIVATE);
		String l1Json = settings.getString("L1", "");
		masterListLevel1 = new ArrayList<TemplateData>();
		// Object with an array of TemplateData
		LevelTemplateData levelTemplateData = new LevelTemplateData();

		try {
			Log.i(TAG, "L1");
			Gson gson = new Gson();
			// Removes every backslash so escaped quotes become plain quotes; for example {\"a\":1}
			// becomes {"a":1}.
			l1Json = l1Json.replaceAll("\\\\", "");
			// Parsing with JSONObject first means invalid JSON skips the Gson step, and
			// createViews then receives an empty list.
			JSONObject mainObject = new JSONObject(l1Json);
			levelTemplateData = gson.fromJson(l1Json.toString(),
					LevelTemplateData.class);

			// Copies the template items into the list in their original order.
			for (int i = 0; i < levelTemplateData.getTemplateData().length; i++) {
				masterListLevel1.add(levelTemplateData.getTemplateData()[i]);

			}
			
			
		} catch (JSONException e) {
			Log.e(TAG, "Error while convert Object to JSON", e);

		}
		
		UmeedLevelSeparateHelper.createViews(masterListLevel1, this);
		
		
	}

	/**
	 * @param url
	 * @param responseObject
	 * @param statusCode
	 */
	private void getValuesForConfortableLoantenure(String url, String responseObject, int statusCode) {
		// Rebuilds the shared tenure list with a "Select" item first, then one item per
		// loanPeriod, all with empty ids. For example, [{"loanPeriod":"5"},{"loanPeriod":"10"}]
		// gives Select, 5, 10. A parse failure replaces the list with one holding only "Select".
		if (statusCode == 200 || statusCode == 201) {
			 try {
				 if(! ValidationHelper.comfortableTenureOfLoanList.isEmpty()){
					 ValidationHelper.comfortableTenureOfLoanList.clear();
				 }
			} catch (Exception e) {
				Log.e("", e.getMessage());
			}
			 GenericSpinnerData spinnerData = new GenericSpinnerData();
	        	spinnerData.setId("");
	        	spinnerData.setName("Select");
	        	ValidationHelper.comfortableTenureOfLoanList.add(spinnerData);
			try {
				JSONArray jsonArray = new JSONArray(responseObject);
				for (int i = 0; i < jsonArray.length(); i++) {
					
					JSONObject jsonObject2 = jsonArray.getJSONObject(i);
					GenericSpinnerData spinnerData2 = new GenericSpinnerData();
					spinnerData2.setId("");
					 spinnerData2.setName(jsonObject2.getString("loanPeriod"));
					 ValidationHelper.comfortableTenureOfLoanList.add(spinnerData2);
				}
			} catch (Exception e) {
				ValidationHelper.comfortableTenureOfLoanList = new ArrayList<GenericSpinnerData>();
				GenericSpinnerData spinnerData2 = new GenericSpinnerData();
	        	spinnerData2.setId("");
	        	spinnerData2.setName("Select");
	        	ValidationHelper.comfortableTenureOfLoanList.add(spinnerData2);
				Log.e(TAG, e.getMessage());
			}

		} else {
			CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), TAG,"\n" + statusCode);
		}
	
	}

	/**
	 * @param url
	 * @param responseObject
	 * @param statusCode
	 */
	private void getDataForBusinessType(String url,
			String responseObject, int statusCode) {
		// Rebuilds the shared business-type list. "Select" is added while handling index 0, so
		// [{"name":"Retail"}] gives Select, Retail, while an empty array leaves the list with no
		// items at all. A parse failure replaces the list with one holding only "Select".
		if (statusCode == 200 || statusCode == 201) {

			try {
				try {
					 if(! ValidationHelper.natureOfBusinessOfList.isEmpty()){
						 ValidationHelper.natureOfBusinessOfList.clear();
					 }
				} catch (Exception e) {
					Log.e("", e.getMessage());
				}

				JSONArray jsonArray = new JSONArray(responseObject);
				for (int i = 0; i < jsonArray.length(); i++) {
					if (i == 0) {
						GenericSpinnerData spinnerData = new GenericSpinnerData();
						spinnerData.setId("");
						spinnerData.setName("Select");
						ValidationHelper.natureOfBusinessOfList.add(spinnerData);
					}
					JSONObject jsonObject2 = jsonArray.getJSONObject(i);
					String name = jsonObject2.getString("name");
					GenericSpinnerData spinnerData2 = new GenericSpinnerData();
					spinnerData2.setId("");
					 spinnerData2.setName(name);
					 ValidationHelper.natureOfBusinessOfList.add(spinnerData2);
				}
			} catch (Exception e) {
				ValidationHelper.natureOfBusinessOfList = new ArrayList<GenericSpinnerData>();
				GenericSpinnerData spinnerData = new GenericSpinnerData();
	        	spinnerData.setId("");
	        	spinnerData.setName("Select");
	        	ValidationHelper.natureOfBusinessOfList.add(spinnerData);
				Log.e(TAG, e.getMessage());
			}

		} else {
			CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), TAG,statusCode +" Unknown Error. Contact Administrator. ");
		}
	}

	/**
	 * Fills all eight summary fields from the server reply, including next action, document status
	 * and loan value, which the search-result form does not set.
	 */
	private void setDataToView(LeadSummary leadSummary) {
		applicationIdEt.setText(leadSummary.getApplicationId());
		applicationStatusEt.setText(leadSummary.getApplicationStatus());
		applicationAgeEt.setText(leadSummary.getApplicationAge());
		productEt.setText(leadSummary.getProduct());
		nextActionEt.setText(leadSummary.getNextActionNeeded());
		leadContactedEt.setText(leadSummary.getLeadContactedOnPhone());
		
		leadDocumentStatusEt.setText(leadSummary.getLeadDocumentStaus());
		loanValueEt.setText(leadSummary.getLoanValue());
		
	
	}

}
