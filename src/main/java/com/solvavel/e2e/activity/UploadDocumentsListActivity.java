/*
 * Shows a list of leads read from the "MyLeadList" preferences so the user can pick one for
 * document upload. onCreate finds the views, wires their listeners, parses the stored JSON into
 * mLeadList, then hands that list to a MyLeadListViewAdapter. Tapping a row first wipes the
 * previous lead's document state: the files on disk, the shared LIST_OF_DOCUMENT_TYPE list, the
 * upload button flags and the "DocsCheck" preferences. It then saves the chosen row as JSON under
 * "LeadsList"/"Lead" and opens PreviewAndUploadDocsActivity. The back button and the hardware back
 * key both return to UploadDocumentsSearchActivity.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.MyLeadListViewAdapter;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.MyLeadList;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentPojo;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.ensource_fe.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UploadDocumentsListActivity extends Activity {

	private ToggleButton logOut;
	private Button backButton, resetButton, saveButton, dashBoardButton,forwardButton;
	private Context context;
	private ImageView myBankLogo;
	private Intent intent;
	private ListView leadListView;
	/**
	 * Starts as an empty list, so the adapter still gets a non-null list when the stored JSON
	 * cannot be read; a successful load replaces it with a fixed-size list from Arrays.asList.
	 */
	private List<SearchMyLead> mLeadList=new ArrayList<SearchMyLead>();
	private TextView headdingTV;
	private String TAG="UploadDocumentsListActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_lead_list);
		context=this;
		// Views must be found before listeners are attached to them, and the list must be loaded
		// before setDatatoListView builds the adapter from mLeadList.
		initializeviews();
		setActionsToViews();
		getDataFromSharedPrefs();
		setDatatoListView();
	}

	private void initializeviews()
	{
		myBankLogo=(ImageView)findViewById(R.id.mybanklogo);
		logOut=(ToggleButton)findViewById(R.id.issuereceiptlogout);
		backButton=(Button)findViewById(R.id.backbutton);
		saveButton=(Button)findViewById(R.id.savebtn);
		saveButton.setBackgroundResource(R.drawable.search_icon);
		dashBoardButton=(Button)findViewById(R.id.homebutton);
		resetButton=(Button)findViewById(R.id.resetbtn);
		forwardButton=(Button)findViewById(R.id.nextbtn);
		leadListView=(ListView)findViewById(R.id.leadsList_id);
		headdingTV=(TextView)findViewById(R.id.headdingTV);
		headdingTV.setText("Upload Documents");
		
		
		// Forward, save and reset are dimmed to 0.6 and get no listeners in this class.
		forwardButton.setAlpha(0.6f);
		saveButton.setAlpha(0.6f);
		resetButton.setAlpha(0.6f);

	}

	private void setActionsToViews()
	{
		// Each touch listener dims its view on ACTION_DOWN and returns true, so the later
		// ACTION_UP is delivered here too; other actions return false and go to the view's default
		// handling.
		myBankLogo.setOnTouchListener(new OnTouchListener() {

			@SuppressLint("ClickableViewAccessibility") @Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(.6f);

					return true;

				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);

					// The browser is opened only when CommonHelper.isOnline reports connectivity;
					// otherwise a custom alert asks for a connection.
					if (CommonHelper.isOnline(getApplicationContext())) {
						
						Intent browserIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.vendor.example/"));
						startActivity(browserIntent);
					} else {
						CommonHelper
						.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),TAG,
								"Need internet connection to complete this action.");
					}

					return true;

				}
				return false;
			}
		});
		logOut.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonHelper.logout(UploadDocumentsListActivity.this);
			}
		});

		backButton.setOnTouchListener(new OnTouchListener() {

			@SuppressLint("ClickableViewAccessibility") @Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					backButton.setAlpha(.6f);

					return true;

				case MotionEvent.ACTION_UP:
					backButton.setAlpha(1f);
					goToActivity(context, UploadDocumentsSearchActivity.class);

					return true;
				}
				return false;
			}
		});

		dashBoardButton.setOnTouchListener(new OnTouchListener() {

			@SuppressLint("ClickableViewAccessibility") @Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					dashBoardButton.setAlpha(.6f);

					return true;

				case MotionEvent.ACTION_UP:
					dashBoardButton.setAlpha(1f);

					// Only a positive button is set, so Yes opens Home and nothing else is
					// offered; the dialog gets a transparent background and no title before it is
					// shown.
					AlertDialog.Builder alertDialogBuilder = E2EHelper.defaultDialog(context, "Are you sure you want to go to dashboard ?");
					alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							goToActivity(context, Home.class);

						}
					});

					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.getWindow().setBackgroundDrawable(
							new ColorDrawable(Color.TRANSPARENT));
					alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					alertDialog.show();
					return true;
				}
				return false;
			}
		});
		leadListView.setOnItemClickListener(new OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The row object is cast to MyLeadList and serialized whole with Gson, so the next
				// screen receives every field of the chosen lead.
				MyLeadList selectedLead=(MyLeadList) parent.getItemAtPosition(position);
				// The earlier lead's documents and flags are cleared before the new lead is
				// stored, so nothing from a previous selection carries over to
				// PreviewAndUploadDocsActivity.
				clearDocuments();
				CommonUploadDocActivity.makeFalseAllDocBtn();
				SharedPreferences sharedPrefs0 = getSharedPreferences("DocsCheck", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor0 = sharedPrefs0.edit();
				// Every key in "DocsCheck" is removed, not just the entries for one lead.
				editor0.clear();
				editor0.commit();
				SharedPreferences sharedPrefs = getSharedPreferences("LeadsList", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPrefs.edit();
				editor.putString("Lead", new Gson().toJson(selectedLead));
				// commit writes synchronously, so the cleared "DocsCheck" and the new "Lead" value
				// are saved before the next activity starts.
				editor.commit();
				Intent in=new Intent(UploadDocumentsListActivity.this,PreviewAndUploadDocsActivity.class);
				startActivity(in);
			}
		});		 


	}

	private void getDataFromSharedPrefs()
	{
		System.out.println("SIZE>>>>>>>>"+E2EHelper.LIST_OF_LEAD_DOCUMENTS.size());
		try
		{
			SharedPreferences preferenceManager = getSharedPreferences("MyLeadList", Context.MODE_PRIVATE);
			// If reading or converting the stored JSON throws, the catch logs it and mLeadList
			// keeps its earlier, initially empty, value.
			List<SearchMyLead> myLeadsList = Arrays.asList(new Gson().fromJson(preferenceManager.getString("MyLeadList",""), SearchMyLead[].class));
			mLeadList=myLeadsList;
		}
		catch(Exception e)
		{
			Log.e(TAG, "Error while convert JSON to Object", e);
		}	
	}

	private void setDatatoListView()
	{
		// A new adapter is built over mLeadList with the application context rather than the
		// activity.
		MyLeadListViewAdapter mLLVA=new MyLeadListViewAdapter(getApplicationContext(), mLeadList);
        leadListView.setAdapter(mLLVA);
	}

	private void goToActivity(Context context,Class<?> cls)
	{
		// The intent is kept in a field that each call overwrites; the current activity is not
		// finished.
		intent = new Intent(context,cls);
		startActivity(intent);
	}
	/**
	 * Deletes the stored files of the "ID Proof" and "Residence Proof" entries in
	 * UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE, then empties that shared list; files of other
	 * identification types leave the list but stay on disk.
	 */
	private void clearDocuments()
	{
		try
		{
			System.out.println("UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size()"+UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size());
			if(UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0)
			{
				for(DocumentsType docsType:UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE)
				{
					if(docsType.getIdentificationId().equals("ID Proof"))
					{
						for(DocumentPojo docPOjo:docsType.getListOfFiles())
						{
							// ID Proof entries skip blank paths, while the Residence Proof loop
							// below deletes every path without that check.
							if(!docPOjo.getFilePath().trim().isEmpty())
							{
								File file = new File(docPOjo.getFilePath());
								file.delete();
							}
						}
					}
					else if(docsType.getIdentificationId().equals("Residence Proof"))
					{
						for(DocumentPojo docPOjo:docsType.getListOfFiles())
						{
							File file = new File(docPOjo.getFilePath());
							file.delete();
						}
					}
				}
			}
		}
		catch(Exception e)
		{
			Log.e(TAG,"error while fetching document", e);
		}

		// Runs outside the try, so the list is emptied even when a lookup or deletion throws part
		// way through.
		UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
	}
	@Override
	public void onBackPressed() {
		try
		{
			// super.onBackPressed is not called, so this activity stays on the stack while the
			// search screen starts; any exception is swallowed.
			goToActivity(context, UploadDocumentsSearchActivity.class);
		}
		catch(Exception e)
		{

		}
	}
}
