/*
 * Lets the user pick a month and asks the server for that month's receipts. The month spinner is
 * filled from monthList and preset to the current month, and its selection listener keeps
 * monthName and the one-based monthNum in step. Tapping search checks the month, builds a
 * month/year JSON body and passes it to ServerAPIWrapper with this activity as the callback.
 * onTaskCompleted turns the returned JSON array into MyReceiptsDetails objects and opens
 * SearchMyReceiptResultActivity with them. The other controls log out, open a web page, or ask for
 * confirmation before going back or home.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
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
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.pojo.MyReceiptsDetails;
import com.solvavel.ensource_fe.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchMyReceiptActivity extends Activity implements OnTaskCompleted{
	
	
	/**
	 * Title for the alerts this screen raises for search and network messages.
	 */
	private final String FEATURENAME="My Receipts";
	private final String ERROR_MESS="Error Code: ";
	private final String TAG="SearchMyReceiptActivity";

	private Spinner monthSpinner, yearSpinner;
	private ToggleButton logOut;
	private ImageView myBankLogo;
	private Button backBtn, homeBtn, nextBtn, resetBtn, saveBtn, searchBtn;
	private TextView monthTv, yearTv;
	/**
	 * monthName is the spinner's current text and monthNum its one-based number as a string, so
	 * "March" gives "3"; yearNum is filled only when the request body is built.
	 */
	private String monthName, monthNum, yearNum;
	private ArrayList<MyReceiptsDetails> myReceiptList;
	/**
	 * Entries must match the full month names that SimpleDateFormat("MMMM") produces in
	 * English. loadSpinnerData finds the current month by indexOf on that text, and the
	 * selection listener parses these names back into numbers.
	 */
	private static List<String> monthList = 
			Arrays.asList("January", "February", "March" , "April", "May", "June" ,
					"July", "August" , "September", "October" , "November", "December");
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myreceipt_search);
		// Views must be looked up before loadSpinnerData, which uses monthSpinner, and before
		// clickListener attaches handlers to them.
		inialisationAllView();
		loadSpinnerData();
		clickListener();
	} 

	@Override
	public void onResume(){
		super.onResume();
		// Rebuilds the adapter on every resume, so the spinner goes back to the current month each
		// time the screen returns.
		loadSpinnerData();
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
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Sets a fresh adapter over monthList and selects the entry equal to today's month name in
	 * English. For example, during March the format gives "March" and indexOf gives 2. Any
	 * exception is logged and the spinner keeps whatever state it had reached.
	 */
	private void loadSpinnerData() {
		try{
			ArrayAdapter<String> monthAdapter = new ArrayAdapter<String>(SearchMyReceiptActivity.this,
					android.R.layout.simple_spinner_item, monthList);
			monthAdapter.setDropDownViewResource(R.layout.emptylayout);
			monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			monthSpinner.setAdapter(monthAdapter);
			SimpleDateFormat monthParse = new SimpleDateFormat("MMMM", Locale.ENGLISH);
			String currentMonth = monthParse.format(Calendar.getInstance().getTime());
			monthSpinner.setSelection(monthList.indexOf(currentMonth));
		} catch (Exception e) {
			Log.e(TAG, "error while parsing month name", e);
		} 
	}
	
	@SuppressLint("SimpleDateFormat")
	private void clickListener() {
		// monthNum is set only in this listener.
		monthSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				monthName = (String) parent.getItemAtPosition(position);
				try{
					if(monthName!= null){
						SimpleDateFormat monthDateFormat = new SimpleDateFormat("MMMM", Locale.ENGLISH);
						// Parsing the name alone gives a date in that month. Calendar.MONTH is
						// zero-based, so "March" gives 2 and the +1 makes "3". On a parse failure
						// monthNum keeps its previous value.
						Date date = monthDateFormat.parse(monthName);
						Calendar cal = Calendar.getInstance();
						cal.setTime(date);
						monthNum = String.valueOf(cal.get(Calendar.MONTH)+1);
					}
				}
				catch(ParseException e){
					Log.e(TAG, "error while parsing month name", e);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		
		
		logOut.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				CommonHelper.logout(SearchMyReceiptActivity.this);
			}

		});

		// The touch handlers here share one pattern. ACTION_DOWN dims the view and returns true so
		// the view keeps receiving the gesture. ACTION_UP restores full opacity and runs the
		// action. Any other action returns false.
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
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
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
					AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(SearchMyReceiptActivity.this, "Are you sure you want to go to the previous page ?");
					builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Runs this activity's onBackPressed, so confirming leads to Home
							// rather than to the previous activity in the stack.
							SearchMyReceiptActivity.this.onBackPressed();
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
					AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(SearchMyReceiptActivity.this, "Are you sure you want to go to the home page ?");
					builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Intent homeIntent = new Intent(SearchMyReceiptActivity.this, Home.class);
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


		resetBtn.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent e) {
				switch (e.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					resetBtn.setAlpha(0.6f);
					return true;
				}
				case MotionEvent.ACTION_UP: {
					resetBtn.setAlpha(1f);
					// Clearing the fields and reloading the spinner puts it back on the current
					// month.
					resetData();
					return true;     
				}
				default:
					return false;
				}
			}
		});



		searchBtn.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent mse) {
				switch (mse.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					searchBtn.setAlpha(0.6f);
					return true;
				}
				case MotionEvent.ACTION_UP:
					searchBtn.setAlpha(1f);
					// A failed check has already shown its alert and coloured the month label red,
					// so nothing else is done here.
					if (validateData()) {
						if (CommonHelper.isOnline(SearchMyReceiptActivity.this)) {
							String jsonObject = createJsonObject();
							// This activity is passed as the OnTaskCompleted callback, and the
							// search reply is handled in onTaskCompleted.
							ServerAPIWrapper.getMyReceiptsDetails(SearchMyReceiptActivity.this,
									jsonObject);
						} else {
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Need internet connection to complete this action.");
						}
					} 
					return true;
				default:
					return false;
				}
			}
		});


	}

	/**
	 * Builds the request body from monthNum and the current calendar year, and also stores that
	 * year in yearNum. The result has the form {"month":"3","year":"<current year>"}. A
	 * JSONException is logged, and whatever was added before it is still returned.
	 */
	private String createJsonObject(){
		JSONObject myReceiptParamPairs=new JSONObject();
			try{
				yearNum=String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
				myReceiptParamPairs.accumulate("month", monthNum);
				myReceiptParamPairs.accumulate("year", yearNum);
		} catch (JSONException e) {
			Log.e(TAG, "Error in createJsonObject");
			e.printStackTrace();
		}
		return myReceiptParamPairs.toString();
	}

	/**
	 * Returns false and shows an alert when no month name is set. changeTextColor runs in either
	 * case, so the month label turns red on failure and black once a month is present.
	 */
	private boolean validateData() {
		boolean presence = true;
		if (monthName == null || monthName.equals("")) {
			CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), "IssueReceipt", "Month is required");
			presence = false;
		}
		changeTextColor();
		return presence;
	}



	private void changeTextColor() {
		if (monthName == null || monthName.equals("")) {
			monthTv.setTextColor(Color.RED);
		} else {
			monthTv.setTextColor(Color.BLACK);
		}
	}

	private void resetData() {
		monthName = null;
	yearNum = null;
		loadSpinnerData();
	}

	/**
	 * Next and save are set to half opacity and get no listeners in this class.
	 */
	private void inialisationAllView(){
		logOut=(ToggleButton) findViewById(R.id.issuereceiptlogout);
		myBankLogo=(ImageView) findViewById(R.id.mybanklogo);
		backBtn=(Button) findViewById(R.id.backbutton);
		homeBtn=(Button) findViewById(R.id.homebutton);
		nextBtn=(Button) findViewById(R.id.nextbtn);
		resetBtn=(Button) findViewById(R.id.resetbtn);
		saveBtn=(Button) findViewById(R.id.savebtn);
		monthSpinner=(Spinner)findViewById(R.id.monthSpinnerMyReceipt);
		searchBtn=(Button) findViewById(R.id.searchmrbtn);
		monthTv=(TextView) findViewById(R.id.monthmrtv);
		nextBtn.setAlpha(0.5f);
		saveBtn.setAlpha(0.5f);
	
	}

	/**
	 * Always starts Home. moveTaskToBack(false) then sends the task to the background only if this
	 * activity is the task's root, and finish removes this screen.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(SearchMyReceiptActivity.this,Home.class));
		moveTaskToBack(false);
		finish();
	}

	@Override
	public void onTaskCompleted(String methodName, String result, int statusCode) {
		if (statusCode == 401) {
			HomeFragment.logout401error(this);
		} else {
			if (methodName.contains(EcollectConstants.MY_RECEIPT_SEARCH_RESULT)) {
				if (statusCode == 0) {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
				} else if(statusCode==200 || statusCode==201){
					try{
						myReceiptList=new ArrayList<MyReceiptsDetails>();
						Gson gson = new Gson();
						// Each array element is mapped to MyReceiptsDetails with Gson. A malformed
						// body or element is caught below and logged without any alert.
						JSONArray dataArray = new JSONArray(result);
						for (int i = 0; i < dataArray.length(); i++) {
							MyReceiptsDetails myReceiptObj=new MyReceiptsDetails();
							JSONObject itemDetail = dataArray.getJSONObject(i);
							myReceiptObj = gson.fromJson(itemDetail.toString(),MyReceiptsDetails.class);
							myReceiptList.add(myReceiptObj);
						}
						if(myReceiptList!= null && myReceiptList.size()>0){
							Log.d("SearchMyReceiptActivity", "******** "+myReceiptList.size());
							// The list goes under the key "resultList", which
							// SearchMyReceiptResultActivity reads through RESULT_LIST.
							startActivity(new Intent().setClass(getBaseContext(),SearchMyReceiptResultActivity.class).putExtra("resultList", myReceiptList));
						}else{
							// An empty array shows a toast instead of opening the result screen.
							CommonHelper.showToast(getApplicationContext(), "Sorry no receipts found");
						}
					} catch (Exception e) {
						Log.e(TAG, "error while converting from json to object", e);
					}
				}else{
					// For example, status 500 shows "Error Code: 500 Unknown Error. Contact
					// Administrator.".
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, ERROR_MESS+statusCode+" Unknown Error. Contact Administrator. ");
				}
			}
		}
		
	}
	
	
	

}
