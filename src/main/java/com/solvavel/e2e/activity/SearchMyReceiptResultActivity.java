/*
 * Shows the receipts handed over by SearchMyReceiptActivity in a list and opens one of them for
 * issuing. onCreate reads the list from the intent extra named by RESULT_LIST. When the list is
 * non-empty it is bound to the ListView through SearchMyReceiptAdapter, and onResume binds it
 * again. Tapping a row opens IssueReceiptActivity with that receipt and the isFromSearchReceipts
 * flag. Back opens a new search screen, and home goes to Home after confirmation.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.helper.EcollectHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.SearchMyReceiptAdapter;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.pojo.MyReceiptsDetails;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;

public class SearchMyReceiptResultActivity extends Activity{

	private final String FEATURENAME="My Receipts";
	private final String TAG="SearchMyReceiptResultActivity";
	
	private ToggleButton logOut;
	private ImageView myBankLogo;
	private Button backBtn, homeBtn, nextBtn, resetBtn, saveBtn;
	private ArrayList<MyReceiptsDetails> myReceiptResultList;
	private ListView listView;
	/**
	 * Must equal the extra key under which SearchMyReceiptActivity puts the list.
	 */
	public static final String RESULT_LIST="resultList";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_myreceipts_result);
		inialisationAllView();
		try{
			// A missing extras bundle or a wrong type throws here. The error is logged and the
			// list stays null, so no adapter is set and the list view stays empty.
			myReceiptResultList =(ArrayList<MyReceiptsDetails>)getIntent().getExtras().getSerializable(RESULT_LIST);
		}catch(Exception e){
			Log.e(TAG, "error while fetching list of my receipt details", e);
		}
		if (myReceiptResultList!=null && myReceiptResultList.size() > 0) {
			displayResultList();
		}
		clickListener();
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// Binds a new adapter on each resume. The check keeps an empty or missing list from being
		// bound.
		if (myReceiptResultList!=null && myReceiptResultList.size() > 0) {
			displayResultList();
		}
	}

	@Override
	public void onUserInteraction() {

	}
	
	@Override
	public void onStop(){
		super.onStop();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	

	/**
	 * Next, save and reset are set to half opacity and get no listeners in this class.
	 */
	private void inialisationAllView(){
		logOut=(ToggleButton) findViewById(R.id.issuereceiptlogout);
		myBankLogo=(ImageView) findViewById(R.id.mybanklogo);
		backBtn=(Button) findViewById(R.id.backbutton);
		homeBtn=(Button) findViewById(R.id.homebutton);
		nextBtn=(Button) findViewById(R.id.nextbtn);
		resetBtn=(Button) findViewById(R.id.resetbtn);
		saveBtn=(Button) findViewById(R.id.savebtn);
		listView=(ListView) findViewById(R.id.searchMyReceiptListView);
		nextBtn.setAlpha(0.5f);
		saveBtn.setAlpha(0.5f);
		resetBtn.setAlpha(0.5f);
	}

	
	private void clickListener() {
		
		 listView.setOnItemClickListener(new OnItemClickListener() {
			 @Override
			 public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
				final MyReceiptsDetails item = (MyReceiptsDetails) listView.getItemAtPosition(position);
				 view.setBackgroundColor(Color.parseColor("#FFA500"));
				 // Only a non-null row item opens IssueReceiptActivity; otherwise a "No data
				 // found" alert is shown.
				 if (item != null) {
					 Intent i = new Intent(SearchMyReceiptResultActivity.this, IssueReceiptActivity.class);
					 Bundle b = new Bundle();
					 i.putExtra("myReceiptDetails", item);
					 i.putExtra("isFromSearchReceipts", true);
					 i.putExtras(b);
					 startActivity(i);
				 } else {
					 CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "No data found");
				 }
				 
			 }
		 });
		
	    
		logOut.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				CommonHelper.logout(SearchMyReceiptResultActivity.this);
			}

		});



		// Uses the same pressed-state pattern as the other touch handlers. DOWN dims the view and
		// returns true to keep receiving the gesture, and UP restores full opacity and runs the
		// action.
		myBankLogo.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
						startActivity(browserIntent);
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "SearchMyReceiptResultActivity", "Need internet connection to complete this action.");
					}
					return true;
				default:
					return false;
				}
			}
		});


		backBtn.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent e) {
				switch (e.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					backBtn.setAlpha(0.6f);
					return true;
				}
				case MotionEvent.ACTION_UP: {
					backBtn.setAlpha(1f);
					AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(SearchMyReceiptResultActivity.this, "Are you sure you want to go to the previous page ?");
					builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Confirming runs this activity's onBackPressed, which opens a new
							// search screen.
							SearchMyReceiptResultActivity.this.onBackPressed();
						}
					});
					AlertDialog alertDialog = builder.create();
					alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
					alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					alertDialog.show();
					return true;
				}
				default:
					return false;
				}
			}
		});

		homeBtn.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent e) {
				switch (e.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					homeBtn.setAlpha(0.6f);
					return true;
				}
				case MotionEvent.ACTION_UP: {
					homeBtn.setAlpha(1f);
					AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(SearchMyReceiptResultActivity.this, "Are you sure you want to go to the home page ?");
					builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Intent homeIntent = new Intent(SearchMyReceiptResultActivity.this, Home.class);
							startActivity(homeIntent);
							finish();
						}
					});
					AlertDialog alertDialog = builder.create();
					alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
					alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					alertDialog.show();
					return true;
				}
				default:
					return false;
				}
			}
		});

	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(SearchMyReceiptResultActivity.this, SearchMyReceiptActivity.class));
		finish();
	}

	
	/**
	 * Creates a new SearchMyReceiptAdapter over the current list on each call. If creating or
	 * setting it throws, the error is logged and any previous adapter stays in place.
	 */
	private void displayResultList() {
		try {
			SearchMyReceiptAdapter myReceiptListAdapter = new SearchMyReceiptAdapter(getApplicationContext(),myReceiptResultList);
			listView.setAdapter(myReceiptListAdapter);
		} catch (Exception e) {
			Log.e(TAG, "error while seeting data to adapter", e);
		}
	}
}
