/*
 * Shows the documents for one lead and starts the upload screen for a chosen document type.
 * onCreate inflates the layout, binds the views, wires the control bar, reads the lead id from the
 * "myleadsummary" preferences and asks ServerAPIWrapper for that lead's preview documents, with
 * this activity as the callback. It then fills the list from a JSON array stored in the
 * "ListOfDocuments" preferences. The server's reply reaches onTaskCompleted, which keeps it in
 * previewDoc. openCommonUploadActivity later reads previewDoc to decide whether to start
 * CommonUploadDocActivity, show an alert, or report that the document is already submitted. Back
 * navigation depends on the static E2EHelper.LEVEL_INDICATOR, and the home button clears the
 * static UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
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
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.MyLeads;
import com.solvavel.e2e.adaptors.DocumentsAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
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

import org.json.JSONArray;

/**
 * Implements OnTaskCompleted so that ServerAPIWrapper can hand the preview-document response back
 * to onTaskCompleted.
 */
public class MyleadsUploadDocsActivity extends Activity implements OnTaskCompleted{
	public static final String TAG = "MyleadsUploadDocsActivity";
	private Button backButton ;
	private Button homeButton;
	private Button saveButton;
	private Button forwardButton;
	private Button cancelButton;
	private ToggleButton  logOut ;
	private TextView   viewDocTv,viewHeadDocTv;
	private LinearLayout parentLayout;
	private LinearLayout noDocsLinearLayout;
	public static final String LEVELTAG = "LEVEL";
	/**
	 * Pixel value of the margin_space_all dimension, set in onCreate. Rows use all of it for left
	 * and right and half of it for top and bottom, and even-position buttons use it as their right
	 * margin.
	 */
	private int marginValue;
	/**
	 * Taken from the layout inflater and used to build the list adapter and the dynamically
	 * created rows and buttons.
	 */
	private Context context;
	private String leadId;
	/**
	 * The launching intent's extras, which may be null. The back button reads DOC_CROP_FILE_PATH
	 * from it to decide whether to show the saved-file toast.
	 */
	private Bundle bundle;
	public static  final String DOC_CROP_FILE_PATH = "filePath" ;
	private final String ANDROID_RUNTIME_ERROR = "Android runtime error at Upload Documents Activity";
	private final String ANDROID_GENERAL_EXCEPTION = "Android exception at Upload Documents";
	private final String ONCREATE_IN = "OnCreate Method :Start";
	private final String ONCREATE_OUT = "OnCreate Method :END";
	private final String DIALOG_TITLE = "Confirmation";
	private final String DIALOG_MESSAGE = "Do you want to save Lead Data ?";
	/**
	 * Read by generateDynamicallyUploadDocButtons and getUploadDocButton, which index into it by
	 * button position.
	 */
	private List<UploadDocumentPojo> LIST_OF_DOCUMENTS;
	public static UploadDocumentPojo SELECTED_DOCUMENT;
	
	/**
	 * Stays null until a 200 or 201 preview response is parsed. While it is null,
	 * openCommonUploadActivity finds no uploaded documents and falls back to an empty profile.
	 */
	private PreviewDocMain previewDoc = null;
	private ListView listView;
	/**
	 * Grows with every run of getListOfDocumentsFromPrefs, because parsed items are appended and
	 * the list is never cleared.
	 */
	private List<DocumentPojo> documentPojos = new ArrayList<DocumentPojo>();
	private ImageView myBankLogo;
	/**
	 * Static, so its contents are shared by every instance of this activity and outlive any one of
	 * them.
	 */
	public static Map<String,List<DocumentsType>> uploadFile = new HashMap<String,List<DocumentsType>>();
	private Button residenceProofBtn;
	private TextView residenceIndicatorTv;
	private Button incomeProofbtn;
	private TextView incomeIndicatorTv;
	private Button idProofBtn;
	private TextView BankStmtIndicatorTv;
	private Button bankStatementBtn;
	private TextView idProofIndicatorTv;
	
	@SuppressLint("ShowToast")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		E2EHelper.printInfoLog(ONCREATE_IN,Thread.currentThread().getStackTrace()[2]);
		try
		{

			// Views must be looked up after setContentView. setActionsToControlBar must run after
			// getAllUiElements, because it attaches listeners to the fields that getAllUiElements
			// fills.
			setContentView(R.layout.upload_documents);
			getAllUiElements();
			marginValue=(int) getResources().getDimension(R.dimen.margin_space_all);
			context = getLayoutInflater().getContext();

			bundle = getIntent().getExtras();
			setActionsToControlBar();

			SharedPreferences contactPrefs = getSharedPreferences("myleadsummary", MODE_PRIVATE);
			leadId = contactPrefs.getString("leadid", "");
			// The lead id falls back to an empty string when the preference is missing, and it is
			// sent as is.
			ServerAPIWrapper.getPreviewDoc(this, leadId, null);

		}catch(AndroidRuntimeException k)
		{
			E2EHelper.printErrorLog(ANDROID_RUNTIME_ERROR,Thread.currentThread().getStackTrace()[2]);
		}
		catch(Exception e)
		{
			E2EHelper.printErrorLog(ANDROID_GENERAL_EXCEPTION,Thread.currentThread().getStackTrace()[2]);
			e.printStackTrace();
		}
		finally
		{
			E2EHelper.printInfoLog(ONCREATE_OUT,Thread.currentThread().getStackTrace()[2]);		
		}
		// Called outside the try, so it runs even when setup failed; its own catch absorbs errors
		// such as unbound views.
		getListOfDocumentsFromPrefs();
	}
	/**
	 * Parses the stored JSON array one element at a time into DocumentPojo objects with Gson. An
	 * empty result shows the no-documents layout, and anything else hides it and sets a
	 * DocumentsAdapter on the list. If the stored text is missing or is not a JSON array, the
	 * JSONArray constructor throws, and the catch leaves both layouts as inflated.
	 */
	private void getListOfDocumentsFromPrefs() {
		try {
			final SharedPreferences documents = getSharedPreferences("ListOfDocuments", MODE_PRIVATE);
			Gson gson = new Gson();
			String listOfDocs = documents.getString("listOfDocuments","");
			System.out.println("getListOfDocumentsFromPrefs" +listOfDocs);


			List<DocumentPojo> list = new ArrayList<DocumentPojo>(); 
			JSONArray jsonArray;
			jsonArray = new JSONArray(listOfDocs);
			String documentJson = null;
			for (int i = 0; i < jsonArray.length(); i++) {
				// Each element is turned back into its JSON text so that Gson can map it onto
				// DocumentPojo.
				documentJson = jsonArray.get(i).toString();
				list.add(gson.fromJson(documentJson, DocumentPojo.class));
			}
			documentPojos.addAll(list);
			if(list.isEmpty()){
				noDocsLinearLayout.setVisibility(View.VISIBLE);
				parentLayout.setVisibility(View.GONE);

			}else {
				noDocsLinearLayout.setVisibility(View.GONE);
				parentLayout.setVisibility(View.VISIBLE);
				// The adapter gets the local list from this call, not the accumulated
				// documentPojos field.
				DocumentsAdapter listAdapter =new DocumentsAdapter(context,list);
				listView.setAdapter(listAdapter);
			}

		}catch(Exception e){
			e.printStackTrace();
		}

	}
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
		parentLayout= (LinearLayout)findViewById(R.id.parentLayoutDocumentButton);
		listView = (ListView) findViewById(R.id.listView1);
		noDocsLinearLayout= (LinearLayout)findViewById(R.id.noDocsLayout);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
	}
	 @SuppressLint("NewApi")
	 private void setActionsToControlBar() {
		 
		 // ACTION_DOWN must return true, or Android sends no ACTION_UP for this gesture. Pressing
		 // dims the logo to 0.6 alpha. Releasing restores it and opens the browser when online, or
		 // shows an alert when offline.
		 myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			   @Override
			   public boolean onTouch(View v, MotionEvent event) {
			    int action = event.getAction();

			    switch (action) {
			        case MotionEvent.ACTION_DOWN:
			         myBankLogo.setAlpha(0.6f);
			            return true;

			        case MotionEvent.ACTION_UP: {
			         myBankLogo.setAlpha(1.0f);
			     boolean internetPresent = CommonHelper.isOnline(getApplicationContext());
			     if(internetPresent){
			      Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
			      startActivity(browserIntent);
			     }
			     else{
			      CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyleadsUploadDocsActivity", "Need internet connection to complete this action.");
			     }
			            return true;
			         }
			        
			        // Other actions, such as ACTION_MOVE, fall through and return false.
			        default: 
			        {
			             break;
			         }
			    }
			
			 return false;
		   }
			
			});
		 
		 backButton.setOnClickListener(new OnClickListener() {			 
			@Override
			public void onClick(View arg0) {
				// Levels 4, 5 and 6 go back to MyLeads on pages 0, 1 and 2. Level 8 opens the
				// summary. Any other level opens Home.
				switch (E2EHelper.LEVEL_INDICATOR) {

				case 4:
					// The toast appears only when the extras exist and DOC_CROP_FILE_PATH holds a
					// non-null, non-empty value. The null check on bundle comes first because
					// getExtras can return null.
					if((bundle!=null) && bundle.containsKey(DOC_CROP_FILE_PATH) && (bundle.getString(DOC_CROP_FILE_PATH) != null) && !(bundle.getString(DOC_CROP_FILE_PATH).equals(""))) {		
						Toast.makeText(getLayoutInflater().getContext(), "File is saved successfully", Toast.LENGTH_SHORT).show();
					}
					Intent mylead0 = new Intent(MyleadsUploadDocsActivity.this,MyLeads.class);
					mylead0.putExtra("page", 0);
					startActivity(mylead0);
					break;

				case 5:
					if((bundle!=null) && bundle.containsKey(DOC_CROP_FILE_PATH) && (bundle.getString(DOC_CROP_FILE_PATH) != null) && !(bundle.getString(DOC_CROP_FILE_PATH).equals(""))) {		
						Toast.makeText(getLayoutInflater().getContext(), "File is saved successfully", Toast.LENGTH_SHORT).show();
					}
					Intent mylead = new Intent(MyleadsUploadDocsActivity.this,MyLeads.class);
					mylead.putExtra("page", 1);
					startActivity(mylead);
					break;

				case 6:
					
					if((bundle!=null) && bundle.containsKey(DOC_CROP_FILE_PATH) && (bundle.getString(DOC_CROP_FILE_PATH) != null) && !(bundle.getString(DOC_CROP_FILE_PATH).equals(""))) {		
						Toast.makeText(getLayoutInflater().getContext(), "File is saved successfully", Toast.LENGTH_SHORT).show();
					}
					Intent mylead2 = new Intent(MyleadsUploadDocsActivity.this,MyLeads.class);
					mylead2.putExtra("page", 2);
					startActivity(mylead2);
					break;
                   case 8:
					if((bundle!=null) && bundle.containsKey(DOC_CROP_FILE_PATH) && (bundle.getString(DOC_CROP_FILE_PATH) != null) && !(bundle.getString(DOC_CROP_FILE_PATH).equals(""))) {		
						Toast.makeText(getLayoutInflater().getContext(), "File is saved successfully", Toast.LENGTH_SHORT).show();
					}
					Intent mylead3 = new Intent(MyleadsUploadDocsActivity.this,MyleadsSummaryActivity.class);
					startActivity(mylead3);
					break;
				default:
					Intent dashBoard = new Intent(MyleadsUploadDocsActivity.this,Home.class);
					startActivity(dashBoard);
					break;

				}
			}
		});

		homeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				E2EHelper.printInfoLog("homeButton onClickListner",Thread.currentThread().getStackTrace()[2]);
				// The list is cleared only when the user picks Yes.
				new AlertDialog.Builder(MyleadsUploadDocsActivity.this)
				.setTitle("Confirmation")
				.setMessage("Do you want to go to dashboard?")
				.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) { 
						// The shared static type list is emptied before the dashboard opens, so
						// the next upload flow starts without leftover entries.
						UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
						Intent dashBoard = new Intent(MyleadsUploadDocsActivity.this,Home.class);
						startActivity(dashBoard);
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
		});

		// Save is dimmed and disabled, so its listener, which only logs, does not fire while it
		// stays disabled.
		saveButton.setAlpha(0.5f);
		saveButton.setEnabled(false);
		saveButton.setFocusable(false);
		saveButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				E2EHelper.printInfoLog("SaveButton onclickListner",Thread.currentThread().getStackTrace()[2]);

			}
		});

		// Cancel is dimmed but stays enabled; its click only writes a log line.
		cancelButton.setAlpha(0.5f);

		cancelButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.reset));
		cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				E2EHelper.printInfoLog("CancelButton onclickListner",Thread.currentThread().getStackTrace()[2]);
				}
		});

		// Forward is dimmed, and its click does nothing.
		forwardButton.setAlpha(0.5f);
		forwardButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

			}
		});

		logOut.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				
				CommonHelper.logout(MyleadsUploadDocsActivity.this);
			}
		});
		E2EHelper.printInfoLog("Upload Documents Activity SetActionsToControlBar Method :End",Thread.currentThread().getStackTrace()[2]);
	}


	/**
	 * Always adds five row layouts, each with up to two buttons, so at most ten documents get a
	 * button. The index listSize-noOfDocs counts up from 0. For example, with 3 documents row 1
	 * holds buttons 0 and 1, row 2 holds button 2, and rows 3 to 5 are added empty.
	 */
	private void generateDynamicallyUploadDocButtons() {
		int listSize=LIST_OF_DOCUMENTS.size();
		int noOfDocs=listSize;
		for(int i=0;i<5;i++){
			LinearLayout ll= new LinearLayout(context);
			LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f);
			layoutParams.gravity=Gravity.CENTER;
			layoutParams.setMargins(marginValue, marginValue/2, marginValue,marginValue/2);
			ll.setLayoutParams(layoutParams);
			ll.setGravity(Gravity.CENTER);
			if(noOfDocs>0){
				Button tempBtn=getUploadDocButton(listSize-noOfDocs);
				noOfDocs--;
				ll.addView(tempBtn);
			}
			if(noOfDocs>0){
				Button tempBtn=getUploadDocButton(listSize-noOfDocs);
				noOfDocs--;
				ll.addView(tempBtn);
			}
			parentLayout.addView(ll);
		}
	}
	/**
	 * Even positions get a right margin of marginValue so the two buttons in a row stay apart, and
	 * odd positions get none. The background starts as green_button and is replaced when the
	 * identification type matches one of four names, ignoring case. The type is then rewritten in
	 * the fixed casing, so "id proof" becomes "ID Proof". A null type throws NullPointerException
	 * at the first equalsIgnoreCase.
	 */
	private Button getUploadDocButton(int pos) {
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f);
		if(pos%2==0){
			layoutParams.setMargins(0, 0, marginValue, 0);
		}else if(pos%2!=0){
			layoutParams.setMargins(0, 0, 0, 0);
		}
		layoutParams.gravity=Gravity.CENTER;
		Button btn=new Button(context);
		btn.setGravity(Gravity.CENTER);
		final  UploadDocumentPojo  uploadDocumentPojo=LIST_OF_DOCUMENTS.get(pos);
		btn.setLayoutParams(layoutParams);
		btn.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.green_button));
		if(uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("ID Proof")){
			btn.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.id_proof_button));
			uploadDocumentPojo.setIdentificationType("ID Proof");
		}
		if(uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("Residence Proof")){
			btn.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.resident_proof_button));
			uploadDocumentPojo.setIdentificationType("Residence Proof");
		}
		
		if(uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("Bank Statement")){
			btn.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.bank_statment_button));
			uploadDocumentPojo.setIdentificationType("Bank Statement");
		
		}
		if(uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("Income Proof")){
			btn.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.income_proof_button));
			uploadDocumentPojo.setIdentificationType("Income Proof");
		}
		btn.setOnClickListener(new OnClickListener() {

			
			@Override
			public void onClick(View arg0) {
				try{
					Intent intent= new Intent(getApplicationContext(),CommonUploadDocActivity.class);
					// Passes this class's fully qualified name as targetActivity, together with
					// the document type as the title.
					intent.putExtra("targetActivity", "com.solvavel.e2e.activity.MyleadsUploadDocsActivity");
					intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY,uploadDocumentPojo.getIdentificationType());

					startActivity(intent);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		return btn;
	}
	

	@Override
	public void onBackPressed() {
		try {
			backButton.callOnClick();
		} catch (Exception e) {

		}
	}

	

	/**
	 * Public and takes a View, the form that an XML onClick handler needs.
	 */
	public void logOut(View v) {
		CommonHelper.logout(MyleadsUploadDocsActivity.this);	}

	@Override
	public void onTaskCompleted(String call, String responseJSON, int code) {
		if(code == 401){
			HomeFragment.logout401error(MyleadsUploadDocsActivity.this);
		}
		else{
			if(call.contains(E2EConstants.GET_PREVIEW_DOC)){
				if(code == 0){
					// The code is placed in front of the text, so the alert reads "0Couldn't
					// establish internet connection."
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyleadsUploadDocsActivity", code + "Couldn't establish internet connection.");
					

				
				}else{ 
					if(code == 200 || code == 201){
						
						System.out.println("List of documents"+ responseJSON);
						Gson gson = new Gson();
						previewDoc = gson.fromJson(responseJSON,PreviewDocMain.class);
						
					}
				   
				    }
			           }
		}
	}
	
	
	/**
	 * Holds the document type from the latest openCommonUploadActivity call.
	 */
	private String title = "";
	/**
	 * Scans previewDoc's profiles for one whose type id equals the document's. A match that
	 * already has documents stops the scan and gives the "already submitted" toast. Otherwise the
	 * last matching profile decides: if its hasCreate flag is set the upload screen opens, and if
	 * not an alert explains that access is missing. With no match, or a null previewDoc, a new
	 * empty PreviewDocProfile decides instead.
	 */
	public void openCommonUploadActivity(DocumentPojo uploadDocumentPojo,String documentType){
		boolean isUploaded = false;
		PreviewDocProfile currentProfileDoc = new PreviewDocProfile();
		this.title = documentType;
		if(previewDoc!=null){
			List<PreviewDocProfile>previewDocProfileList = previewDoc.getProfileIdentifications();
			for (PreviewDocProfile previewDocProfile : previewDocProfileList) {
			
			try{
				// Exceptions are caught per profile, so one profile with a null type id is logged
				// and skipped without ending the scan.
				if(previewDocProfile.getProfileIdentificationTypeId().equals(uploadDocumentPojo.getProfileIdentificationTypeId())){
					currentProfileDoc = previewDocProfile;
					if(previewDocProfile.getProfileIdentificationDocs()!=null && previewDocProfile.getProfileIdentificationDocs().size()>0){
						isUploaded = true;break;
					}
				}
				
			} catch (Exception e) {
				Log.e("openCommonUploadActivity", "", e);
			}
			
			
		}

		}
		System.out.println("Document type"+currentProfileDoc);
		System.out.println("Create : "+currentProfileDoc.isHasCreate());
		if(!isUploaded ){
			System.out.println("Document type"+currentProfileDoc);
			System.out.println("Create : "+currentProfileDoc.isHasCreate());
			if(currentProfileDoc.isHasCreate()){
		Intent intent = new Intent(getApplicationContext(),CommonUploadDocActivity.class);
		intent.putExtra("title",documentType);
		// proofType drops every space from the type name, so "Residence Proof" becomes
		// "ResidenceProof".
		intent.putExtra("proofType",uploadDocumentPojo.getProfileIdentificationTypeName().replace(" ", ""));
		intent.putExtra("targetActivity", "com.solvavel.e2e.activity.MyleadsUploadDocsActivity");
		intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY,uploadDocumentPojo.getProfileIdentificationTypeName());

		startActivity(intent);
			}
			else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyleadsUploadDocsActivity", "The user is doesn't have access to upload the document");
				
			}
		}else{
			Toast.makeText(getApplicationContext(), "Document is already submitted", Toast.LENGTH_SHORT).show();

		}
	
	}
}
