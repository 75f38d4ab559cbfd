/*
 * Shows the user's queued leads, fetches the full record of whichever lead is tapped, and opens
 * either a summary screen or a document preview screen. onCreate reads the leads from the
 * "MyLeadList" preferences as a JSON array and puts them in the list view. A tap clears several
 * preference files and static upload-button state, stores the lead in
 * MyQueueSummaryActivity.selectedLeadData and asks the server for it. Every ServerAPIWrapper call
 * gets this activity as its callback, so onTaskCompleted sorts the replies by URL and status code.
 * The leadId and mobileNumber fields are set on the tap and read by the later replies and by the
 * OTP dialog.
 */
package com.solvavel.e2e.activity.MyQueue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.PreviewAndUploadDocsActivity;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.MyQueueListAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnTaskCompleted so that each ServerAPIWrapper request started here reports back
 * through onTaskCompleted.
 */
public class MyQueueListActivity extends Activity implements OnTaskCompleted{

	private ImageView myBankLogo;
	protected String mobileNumber;
	/**
	 * Set from the "subproductId" key of a lead reply and passed to getListOfDocuments.
	 */
	protected String subProductId;
	/**
	 * Holds the non-null leads read in onCreate and is the data shown by the list adapter.
	 */
	private List<SearchMyLead> mLeadList;
	private Button saveButton,resetButton,forwardButton,backButton,dashBoardButton;
	private ToggleButton logOut;
	private ListView leadsListView;
	private SearchMyLead selectedLead;
	private String TAG = "My Leads";
	private ImageView back;
	private CustomTextView footerTV, toolbarText;
	private String leadId; 
	/**
	 * Stays false unless the launching intent carries the extra as true. After a lead is fetched
	 * it chooses between the document list request and the summary screen.
	 */
	private boolean IsFromUploadDocs;
	private Context context;
	
	private EditText optEditText;
	/**
	 * Views are looked up before setActionOnView runs, because the listeners are attached to the
	 * fields that initializeViews fills in.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.activity_my_queue_list_main);
		context=this;
		initializeViews();
		setActionOnView();
		
		try
		{
    	// Any exception while reading the extras is swallowed, and the flag keeps its default of
    	// false.
    	Bundle extras = getIntent().getExtras();
    	if(extras!=null)
    	IsFromUploadDocs = extras.getBoolean("IsFromUploadDocs");
		}
		catch(Exception e)
		{}
		try
		{
			Gson gson = new Gson();			
			// If reading, parsing or looping over the stored array throws, control jumps to the
			// catch below before setDataToAdapter runs, so the list view gets no adapter.
			String myMyLeadList = getSharedPreferences("MyLeadList", Context.MODE_PRIVATE).getString("MyLeadList", "");

			SearchMyLead[] myLeadLists1 = gson.fromJson(myMyLeadList, SearchMyLead[].class);
			mLeadList = new ArrayList<SearchMyLead>();			
			for (SearchMyLead lead : myLeadLists1) {

				
				
				// Null entries are skipped. For example, a stored array of [a, null, b] gives two
				// rows.
				if (lead != null)
					mLeadList.add(lead);
			}
			setDataToAdapter();
			
		}
			
			catch(Exception e){
				
				Log.e("", "error");
			}
			
			
			
				
				
			
		 
	}
	/**
	 * Builds a new adapter over the current mLeadList. It is called once, after the list has been
	 * filled.
	 */
	private void setDataToAdapter(){


		final MyQueueListAdapter adapter = new MyQueueListAdapter(getApplicationContext(),mLeadList);
		leadsListView.setAdapter(adapter);
		
	}

	private void setActionOnView() {


		// ACTION_DOWN dims the logo and returns true so that the matching ACTION_UP still reaches
		// this listener. ACTION_UP restores the alpha and falls through to the action below. Any
		// other event returns false and does nothing.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				int action = event.getAction();

				switch (action) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha((float) 0.60);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha((float) 1.0);
					break;
				default:
					return false;
				}

				// The external page is opened only when CommonHelper.isOnline reports a
				// connection. Otherwise a custom alert is shown.
				if (CommonHelper.isOnline(getApplicationContext())) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("http://www.bank-portal.example/"));
					startActivity(intent);

				} else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
				}

				return true;
				
				
			}
		});


			


		// Before the tapped lead is requested, state left by an earlier lead is wiped: the
		// ListOfDocuments and LevelData preference files, the documents deleted by E2EHelper, and
		// the upload-doc buttons.
		leadsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

				

					SharedPreferences pref = getSharedPreferences("ListOfDocuments",Context.MODE_PRIVATE);
					clearfieldData();
			       	SharedPreferences.Editor editor = pref.edit();

			       	editor.clear();

			       	editor.commit();
			       	
					
					SearchMyLead bean = (SearchMyLead) parent.getItemAtPosition(position);
					E2EHelper.deleteDocuments();

					CommonUploadDocActivity.makeFalseAllDocBtn();
					leadId=bean.getLeadId();
					mobileNumber=bean.getMobileNumber();
					// Sets the shared static before the request, because the GET_LEAD_BY_ID reply
					// writes the subproduct name and id onto this same object.
					MyQueueSummaryActivity.selectedLeadData = bean;
					// leadId and mobileNumber are stored in fields first, because the reply
					// handler and the OTP dialog read them from there.
					try{
					ServerAPIWrapper.getLeadById(MyQueueListActivity.this,leadId,null);
					}catch (Exception e) {
						// retry once on failure
						ServerAPIWrapper.getLeadById(MyQueueListActivity.this,leadId,null);
					}

					
			}

		});
		
		
		// Logout is handed entirely to CommonHelper.logout.
		logOut.setOnClickListener(new View.OnClickListener() {			
			
			@Override
			public void onClick(View v) {
				
				CommonHelper.logout(MyQueueListActivity.this);

			}
		});
		
	
		// Uses the same dim-on-down pattern as the logo. On release it clears the "myleadsummary"
		// preferences and starts MyQueueMainActivity, and this activity is not finished.
		backButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				int action = event.getAction();

				switch (action) {
				case MotionEvent.ACTION_DOWN:
					backButton.setAlpha((float) 0.60);
					return true;
				case MotionEvent.ACTION_UP:
					backButton.setAlpha((float) 1.0);
					break;
				default:
					return false;
				}
				SharedPreferences pref = getSharedPreferences("myleadsummary",Context.MODE_PRIVATE);
		       	SharedPreferences.Editor editor = pref.edit();
		       	editor.clear();
		       	editor.commit();

				Intent intent = new Intent(MyQueueListActivity.this, com.solvavel.e2e.activity.MyQueue.MyQueueMainActivity.class);
				startActivity(intent);
				return true;
			}

		});
		
		
		
		// On release it shows a confirmation dialog instead of leaving the screen at once.
		dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				int action = event.getAction();

				switch (action) {
				case MotionEvent.ACTION_DOWN:
					dashBoardButton.setAlpha((float) 0.60);
					return true;
				case MotionEvent.ACTION_UP:
					dashBoardButton.setAlpha((float) 1.0);
					break;
				default:
					return false;
				}
				confirmationAlertBox();
				return true;
			}

		});
	}
	/**
	 * Clears every key in the "LevelData" preferences. The GET_LEAD_BY_ID success branch clears
	 * the same file again.
	 */
	private void clearfieldData() {
		
		
		SharedPreferences Vpref = this.getSharedPreferences("LevelData", Context.MODE_PRIVATE);


       	SharedPreferences.Editor Veditor = Vpref.edit();
       	Veditor.clear();
       	Veditor.commit();


		
	}
	/**
	 * Only a positive button is set. "Yes" starts Home, and there is no code path for declining.
	 */
	private void confirmationAlertBox() {

		AlertDialog.Builder builder = E2EHelper.defaultDialog(MyQueueListActivity.this,
				"Are you sure you want to go to dashboard ?");
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialogInterface, int i) {

				Intent intent = new Intent(MyQueueListActivity.this, Home.class);
				startActivity(intent);

			}
		});
		AlertDialog alertDialog1 = builder.create();
		// The window background is made transparent and the title feature is removed before
		// show().
		alertDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		alertDialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog1.show();

	}


	/**
	 * Must run after setContentView, because every lookup here depends on the inflated layout.
	 */
	private void initializeViews() {

		logOut = (ToggleButton)findViewById(R.id.issuereceiptlogout);
		backButton = (Button)findViewById(R.id.backbutton);
		saveButton = (Button)findViewById(R.id.savebtn);
		dashBoardButton = (Button)findViewById(R.id.homebutton);
		resetButton = (Button)findViewById(R.id.resetbtn);
		forwardButton = (Button)findViewById(R.id.nextbtn);
		leadsListView   = (ListView)findViewById(R.id.leadsList_id);
		myBankLogo    = (ImageView)findViewById(R.id.mybanklogo);
		// Save, reset and forward are dimmed to 0.6, and no listeners are attached to them in this
		// activity.
		forwardButton.setAlpha((float)0.60);
		saveButton.setAlpha((float)0.60);
		resetButton.setAlpha((float)0.60);


		// The back arrow id comes from a different R class than the other views in this layout.
		back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText("My Queue");
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		footerTV = (CustomTextView) findViewById(R.id.footerTV);
		// Fills the footer text with date and time through AppUtils.
		AppUtils.setDateandTime(footerTV, this);
		
	}


	
	/**
	 * A 401 is handled first, whatever the URL. After that the reply is routed by which endpoint
	 * constant the URL contains. In each branch 0 means no connection, 200 or 201 means success,
	 * and any other code gives a generic error alert.
	 */
	@Override
	public void onTaskCompleted(String url, String response, int responseCode) {

		if (responseCode == 401) {
			HomeFragment.logout401error(MyQueueListActivity.this);

		} else {
			if (url.contains(E2EConstants.GET_LEAD_BY_ID)) {

		    	// The code is put in front of the message with no space, so the alert reads
		    	// "0Couldn't establish internet connection.".
		    	if (responseCode == 0) {

					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "" + responseCode + "Couldn't establish internet connection.");

				} else if (responseCode == 200 || responseCode == 201) {
					try
					 {
				    	  CommonUploadDocActivity.makeFalseAllDocBtn();
					 	}
					 catch(Exception e)
					 {
						
					 }
		    	// On success the Files, LevelData, L1, L2 and L3 preference files are each
		    	// cleared, so the new lead starts with none of their old values.
		    	SharedPreferences fnamepref = MyQueueListActivity.this.getSharedPreferences("Files",Context.MODE_PRIVATE);

		       	SharedPreferences.Editor fnameeditor = fnamepref.edit();
		       	fnameeditor.clear();

		       	fnameeditor.commit();
		       	
		       	
		    	SharedPreferences KillNewInfo = MyQueueListActivity.this.getSharedPreferences("LevelData",Context.MODE_PRIVATE);

		       	SharedPreferences.Editor editorr = KillNewInfo.edit();
		       	editorr.clear();

		       	editorr.commit();
		       	
		       	
		    	SharedPreferences KillNewInfo1 = MyQueueListActivity.this.getSharedPreferences("L1",Context.MODE_PRIVATE);

		       	SharedPreferences.Editor editorr1 = KillNewInfo1.edit();
		       	editorr1.clear();

		       	editorr1.commit();
		       	
		       	
		    	SharedPreferences KillNewInfo3 = MyQueueListActivity.this.getSharedPreferences("L2",Context.MODE_PRIVATE);

		       	SharedPreferences.Editor editorr3 = KillNewInfo3.edit();
		       	editorr3.clear();

		       	editorr3.commit();
		       	
		       	
		    	SharedPreferences KillNewInfo4 = MyQueueListActivity.this.getSharedPreferences("L3",Context.MODE_PRIVATE);

		       	SharedPreferences.Editor editorr4 = KillNewInfo4.edit();
		       	editorr4.clear();

		       	editorr4.commit();
		       	
		       	
		       	// The summary file is cleared and committed. Then one editor writes the raw reply
		       	// and the current leadId and commits a second time.
		       	SharedPreferences myleadpref = MyQueueListActivity.this.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
				SharedPreferences.Editor myleadeditor = myleadpref.edit();
				myleadeditor.clear();
				myleadeditor.commit();					
				myleadeditor.putString("myleadsummarydata", response);
				myleadeditor.putString("leadid", leadId);
				myleadeditor.commit();

				SharedPreferences docPrefs = MyQueueListActivity.this.getSharedPreferences("DocsCheck", Context.MODE_PRIVATE);
				SharedPreferences.Editor docsPrefsEditor = docPrefs.edit();
				docsPrefsEditor.clear();
				docsPrefsEditor.commit();

					// If a key is missing, the exception is swallowed. selectedLeadData may then
					// be only partly updated, and subProductId keeps whatever value it had before,
					// which is null on the first tap.
					try {
						JSONObject jsonObject = new JSONObject(response);
						MyQueueSummaryActivity.selectedLeadData.setSubProductName(jsonObject.getString("subProductName"));
						subProductId = jsonObject.getString("subproductId");
						MyQueueSummaryActivity.selectedLeadData.setSubproductId(subProductId);
						
					}catch(Exception e){}
					
		       	// When the screen was opened from the upload-docs flow, the document list for this
		       	// subproduct is requested next. Otherwise the summary screen opens at once.
		       	if(IsFromUploadDocs)
		       	{
		       		ServerAPIWrapper.getListOfDocuments(MyQueueListActivity.this,subProductId);
		       	}
		       	else{
				startActivity(new Intent(MyQueueListActivity.this, MyQueueSummaryActivity.class));
		       	}
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "" + responseCode + " Unknown Error. Contact Administrator. ");
				}

			}
			else if (url.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {
				
				if (responseCode == 0) 
				{
					
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,	"" + responseCode + "Couldn't establish internet connection.");

				} else if (responseCode == 200 || responseCode == 201) {
					// The raw reply is stored under "listOfDocuments", and then each array element
					// is converted to a DocumentPojo with Gson.
					SharedPreferences pref = MyQueueListActivity.this.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
					Gson gson = new Gson();
			       	SharedPreferences.Editor editor = pref.edit();
			       	editor.putString("listOfDocuments", response);
					editor.commit();
					
					DocumentPojo selectedDocument ;
					List<DocumentPojo> documentList = new ArrayList<DocumentPojo>();					
					
					try {
						JSONArray jsonlistOfDocuments = new JSONArray(response);

						for (int i = 0; i < jsonlistOfDocuments.length(); i++) {

							selectedDocument = gson.fromJson(jsonlistOfDocuments.get(i).toString(), DocumentPojo.class);
							documentList.add(selectedDocument);
						}

					}
					catch (JSONException e) {
						e.printStackTrace();
					}
					// The preview screen starts even when parsing the array failed, because the
					// JSONException is only printed.
					startActivity(new Intent(MyQueueListActivity.this, PreviewAndUploadDocsActivity.class));
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "" + responseCode + " Unknown Error. Contact Administrator. ");
				}
			}
			
			else if (url.contains(E2EConstants.IS_LEAD_VERIFIED)) {
				
				
		    	// On success, Boolean.valueOf treats the body as true only when it equals "true",
		    	// ignoring case. Any other body gives false.
		    	if (responseCode == 0) {

					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "" + responseCode + "Couldn't establish internet connection.");

				} else if(responseCode == 200 || responseCode == 201){
					
					
					
					
					try{
					isVerified =Boolean.valueOf(response);
					}catch (Exception ex) {
					}
					Log.d(TAG,"isVerified="+isVerified);
					// A verified lead goes straight to the lead summary request. An unverified one
					// opens the OTP dialog.
					if(isVerified)
					{
						ServerAPIWrapper.getMyLeadSummary(MyQueueListActivity.this, leadId);								

					}
					else
					{
						alert_dialog();
					}
					
			
					
				}else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "" + responseCode + " Unknown Error. Contact Administrator. ");
				}

			
			
		}
			else if (url.contains(E2EConstants.GET_OTP)) {
				
				
		    	// On 200 or 201 the lead summary is requested. On 400 the OTP dialog is shown
		    	// again, and the server's "message" field is shown as a toast.
		    	if (responseCode == 0) {

					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't establish internet connection.");

				} else if(responseCode == 200 || responseCode == 201){
					
					ServerAPIWrapper.getMyLeadSummary(MyQueueListActivity.this, leadId);								
				}else if(responseCode == 400){
					alert_dialog();
					try {
						JSONObject jsonObject = new JSONObject(response);
						String message = jsonObject.getString("message");
						Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					
				}
				else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "" + responseCode + " Unknown Error. Contact Administrator. ");
				}

			
			
		}
		}

	}
	/**
	 * Written only by the IS_LEAD_VERIFIED reply, and false until that reply arrives.
	 */
	private boolean isVerified;
	/**
	 * Builds a new dialog that cannot be cancelled by back or outside taps, so it closes only
	 * through its buttons. optEditText is replaced by the field from this newest dialog.
	 */
	private void alert_dialog() {

		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.alert);
		dialog.setCancelable(false);
		optEditText=(EditText) dialog.findViewById(R.id.optEditText);
		
		  
		Button declineButton = (Button) dialog.findViewById(R.id.confirmButton);

		Button cancel = (Button) dialog.findViewById(R.id.cancelButton);

		TextView resendOpt=(TextView) dialog.findViewById(R.id.resendOpt);
		TextView skipOtp=(TextView) dialog.findViewById(R.id.skipOtp);
		skipOtp.setVisibility(View.VISIBLE);

		TextView title = (TextView) dialog.findViewById(com.solvavel.crop.R.id.title);
		title.setText("Enter the OTP number sent to your lead's phone");


		declineButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Boolean isValidated=false;
				// The OTP is posted only when the field is not empty. An empty field shows a toast
				// and leaves the dialog open.
				if(!optEditText.getText().toString().equals(""))
				{

					// The fifth argument is false here and true in the skip handler below. That
					// flag is the only difference between the two calls.
					ServerAPIWrapper.postOTPSkipped(context,optEditText.getText().toString(),mobileNumber,leadId,false,null);
					isValidated =true;

				}

				else
					Toast.makeText(context, "Enter the OTP", Toast.LENGTH_LONG).show();
				if(isValidated)
					dialog.dismiss();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});

		skipOtp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Posts whatever text the field holds, even if it is empty, and then always closes
				// the dialog.
				ServerAPIWrapper.postOTPSkipped(context,optEditText.getText().toString(),mobileNumber,leadId,true,null);

				dialog.dismiss();

			}
		});
		resendOpt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Asks for the OTP to be resent for the current leadId and leaves the dialog open,
				// so the user can type the new code.
				ServerAPIWrapper.resendOTP(context, leadId, null);
				
			}
		});
		dialog.show();
	
		


	}
}
