/*
 * Lets the user record an action on one lead (remarks, assignee, next action and its date) and
 * sends it to the server as JSON. onCreate first looks up the views, then wires listeners and
 * fills the three spinners from fixed lists, and reads the selected lead from the "myleadsummary"
 * preferences. Spinner listeners and validate copy the form values into fields. After the user
 * confirms, the Update Action button passes them through convertToJson to
 * ServerAPIWrapper.putUpdateAction. The reply comes back through onTaskCompleted, which logs out
 * on 401, returns to Home on 200 or 201, and shows an alert otherwise.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.Context;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.MyLeads;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.LeadSummary;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyLeadUpdateActionActivity extends Activity implements OnTaskCompleted {
		
		private ToggleButton logOut;
		private Button backButton;
		private Button saveButton;
		private Button dashBoardButton;
		private Button resetButton;
		private Button forwardButton;
		private Button level1Btn;
		private Button level2Btn;
		private Button level3Btn;
		private Button previewDocumentBtn;
		private Button updateActionBtn;
		private Button cancelBtn;
		private EditText remarksEt;
		private EditText nextActionDateEt;
		private Spinner assignToSpinner;
		private Spinner nextActionSpinner;
		private Spinner leadStatusSpinner;
		/**
		 * Used as the tag for Log calls and as the third argument of every
		 * CommonHelper.showCustomAlert call in this class.
		 */
		private String TAG = "UpdateAction";
		
		/**
		 * These hold a snapshot of the form. remarks and nextActionDate are filled by validate,
		 * while assignTo, nextAction and leadStatus are filled by the spinner listeners and stay
		 * null until an item is selected.
		 */
		private String remarks;
		private String assignTo;
		private String nextAction;
		private String nextActionDate;
		private String leadStatus;
		private TextView remarksTv;
		private TextView assignToTv;
		private TextView nextActionTv;
		private TextView nextActionDateTv;
		private TextView leadStatusTv;
		private ImageView myBankLogo;
		
		
		/**
		 * Parsed from preferences in onCreate and null when parsing failed; convertToJson checks
		 * for null before reading the application status from it.
		 */
		private LeadSummary leadPojo;
		
		
		/**This function loads the layout file and instantiates the main components in the layout
		 * (TextView, EditText, Spinner, Button).
		 * @param savedInstanceState saved state of the activity
		 */
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.updateaction);
			// initializeViews must run first because setActionOnView and setSpinnerData
			// dereference the view fields it assigns, and they would throw NullPointerException if
			// it had not run.
			initializeViews();
			setActionOnView();
			setSpinnerData();
			
			
			//converting json object to the leadpojo
			try {
				// The lead opened on the summary screen is stored as JSON under "myleadsummarydata".
				// If parsing throws, the exception is only logged and leadPojo stays null.
				String jsonData = getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).getString("myleadsummarydata", "");
				Gson gson = new Gson();
				leadPojo = gson.fromJson(jsonData, LeadSummary.class);	
			}
			catch (Exception jsonException) {
				Log.e(TAG, "Error while convert JSON to Object",jsonException);
			}
			
			// The back view id comes from the crop library's R class, so the updateaction layout
			// must contain that id or the setOnClickListener call below fails; the toolbar title
			// is fixed text.
			back= (ImageView)findViewById(com.solvavel.crop.R.id.back);
			toolbarText = (CustomTextView)findViewById(R.id.toolbarText);
			toolbarText.setText("My Leads");
			back.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});
		}
		
		
		
		/**
		 * Fills the three spinners from fixed string lists: five statuses, four assignees and six
		 * actions. Each ArrayAdapter renders items into spinnertextview inside emptylayout and is
		 * wrapped in a NothingSelectedSpinnerAdapter that uses the same layout.
		 */
		private void setSpinnerData() {
			List<String> staticDataLeadStatus = new ArrayList<String>();
			staticDataLeadStatus.add("All");
			staticDataLeadStatus.add("Hot");
			staticDataLeadStatus.add("Warm");
			staticDataLeadStatus.add("Cold");
			staticDataLeadStatus.add("Dropped");
			ArrayAdapter<String> leadStatusadapter = new ArrayAdapter<String>(MyLeadUpdateActionActivity.this, R.layout.emptylayout,R.id.spinnertextview, staticDataLeadStatus);
			leadStatusSpinner.setAdapter(new NothingSelectedSpinnerAdapter(leadStatusadapter, R.layout.emptylayout,MyLeadUpdateActionActivity.this));
			
			List<String> staticDataAssignTo = new ArrayList<String>();
			staticDataAssignTo.add("Self");
			staticDataAssignTo.add("Branch");
			staticDataAssignTo.add("Call Center");
			staticDataAssignTo.add("Sales Manager");
			ArrayAdapter<String> assignToadapter = new ArrayAdapter<String>(MyLeadUpdateActionActivity.this, R.layout.emptylayout,R.id.spinnertextview, staticDataAssignTo);
			assignToSpinner.setAdapter(new NothingSelectedSpinnerAdapter(assignToadapter, R.layout.emptylayout,MyLeadUpdateActionActivity.this));
			
			
			List<String> staticDataNextAction = new ArrayList<String>();
			staticDataNextAction.add("All");
			staticDataNextAction.add("Call back with further details");
			staticDataNextAction.add("Call back to sell");
			staticDataNextAction.add("Send Field Agent to complete application");
			staticDataNextAction.add("Send Field Agent with further details");
			staticDataNextAction.add("Pursue loan approval");
			ArrayAdapter<String> nextActionAdapter = new ArrayAdapter<String>(MyLeadUpdateActionActivity.this, R.layout.emptylayout,R.id.spinnertextview, staticDataNextAction);
			nextActionSpinner.setAdapter(new NothingSelectedSpinnerAdapter(nextActionAdapter, R.layout.emptylayout,MyLeadUpdateActionActivity.this));
			
			
		}



		private void setActionOnView() {
			// The logo dims to 0.6 alpha while pressed and acts on release. The web page opens
			// only when CommonHelper.isOnline reports a connection; otherwise an alert is shown.
			// Returning false for any other action leaves that event unconsumed.
			myBankLogo.setOnTouchListener(new OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					int eventAction = event.getAction();
						switch(eventAction) {
							case MotionEvent.ACTION_DOWN: 
								myBankLogo.setAlpha((float) 0.6); 
								break;
							case MotionEvent.ACTION_UP: 
								myBankLogo.setAlpha((float) 1);
								if(CommonHelper.isOnline(getApplicationContext()))
								 {
									  Intent intent = new Intent(Intent.ACTION_VIEW, 
									                     Uri.parse("http://www.company.example/"));
									    startActivity(intent);
								 }
								 else
								 {
									 CommonHelper.showCustomAlert(getApplicationContext()
					        				, getLayoutInflater()
					        				, TAG
					        				, "Need internet connection to complete this action.");
								 }
								break;
							default: 
								return false; 
						}
						return true; 
					}
				
			});
			
			
			
			// The selected item is cast to String and kept in assignTo for validate and
			// convertToJson; onNothingSelected leaves the previous value in place.
			assignToSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
				

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					assignTo = (String) parent.getSelectedItem();		
				}


				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					
				}
			});
			
			
			nextActionSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
				

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					nextAction = (String) parent.getSelectedItem();
				}


				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					
				}
			});
			
			
			// The value captured here only affects label colouring in changeTextColor, because the
			// request takes its status from leadPojo instead.
			leadStatusSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
				

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					leadStatus = (String) parent.getSelectedItem();
				}


				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					
				}
			});
			
			
			// Opens a date picker that starts on today's date and writes the chosen date back into
			// this field, where validate later reads it.
			nextActionDateEt.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Calendar c = Calendar.getInstance();
					  int year = c.get(Calendar.YEAR);
					  int month = c.get(Calendar.MONTH);
					  int day = c.get(Calendar.DAY_OF_MONTH);

					  DatePickerDialog dialog= new DatePickerDialog(MyLeadUpdateActionActivity.this, DatePickerDialog.THEME_HOLO_LIGHT, new OnDateSetListener() {
										@Override
										public void onDateSet(DatePicker view, int startYear,
												int startMonth, int startDate) {
											// DatePicker months are zero-based, so one is added,
											// and day and month are padded to two digits; for
											// example, day 5 with month index 2 gives "05-03-"
											// followed by the year.
											startMonth= startMonth+1;
											nextActionDateEt.setText(((startDate < 10) ? "0"+startDate: startDate) + "-"+ ((startMonth < 10) ? "0"+startMonth : startMonth) + "-"+ startYear);
										}
								}, year, month, day);
					  
					
					     
					  // The minimum date is the current moment, since the day of month copied in
					  // equals today's, so earlier days cannot be picked. A failure here is
					  // ignored and the dialog still shows.
					  try {
						  Calendar calender = Calendar.getInstance();
						  
							calender.set(Calendar.DATE, c.get(Calendar.DATE));
							dialog.getDatePicker().setMinDate(calender.getTimeInMillis());
						} catch (Exception e) {
						}
					  
					  dialog.show();
					
					
				}
			});
			
			
			// The three level buttons open MyLeads with the "page" extra set to 0, 1 or 2
			// respectively.
			level1Btn.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MyLeadUpdateActionActivity.this, MyLeads.class);
					intent.putExtra("page", 0);
					startActivity(intent);
					
				}
			});
			
			level2Btn.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MyLeadUpdateActionActivity.this, MyLeads.class);
					intent.putExtra("page", 1);
					startActivity(intent);
					
				}
			});
				
			
			level3Btn.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MyLeadUpdateActionActivity.this, MyLeads.class);
					intent.putExtra("page", 2);
					startActivity(intent);
					
				}
			});
				
			previewDocumentBtn.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					
				}
			});
			
			// The update is sent only when validate passes and a connection is available, and then
			// only after the user answers Yes in the confirmation dialog.
			updateActionBtn.setOnClickListener(new OnClickListener() {
				
				
				
				@Override
				public void onClick(View v) {
					//call put service
					if(validate()) {
						//Validation has been done
						if(CommonHelper.isOnline(getApplicationContext())) {
							new AlertDialog.Builder(MyLeadUpdateActionActivity.this)
									.setTitle("Confirmation")
									.setMessage("Are you sure you want to perform this action ?")
									.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											// The body is built inside the Yes handler from the
											// current field values. ServerAPIWrapper receives this
											// activity, which implements OnTaskCompleted.
											String requestBody = convertToJson();
											ServerAPIWrapper.putUpdateAction(MyLeadUpdateActionActivity.this, requestBody);
										}
									})
									.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) { 
											// do nothing
										}
									})
									.setIcon(android.R.drawable.ic_dialog_alert)
									.show();
						}else {
							CommonHelper.showCustomAlert(getApplicationContext()
			        				, getLayoutInflater()
			        				, TAG
			        				, "Need internet connection to complete this action.");
					
						}
					}
				}

				// Builds the request body from fields set by validate and the spinner listeners,
				// so it relies on validate having run just before. The id comes from the "leadid"
				// preference and is an empty string when that key is absent. A JSONException is
				// logged, and the partly filled object is still returned.
				private String convertToJson() {
					
					JSONObject updateAction = new JSONObject();
					try {
						updateAction.put("id", getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).getString("leadid", ""));
						updateAction.put("remarks", remarks);
						updateAction.put("assignTo", assignTo);
						// The dd-MM-yyyy text written by the date picker is passed through
						// DateHelper.dateFormater before being sent.
						updateAction.put("nextActionDate", DateHelper.dateFormater(nextActionDate));
						updateAction.put("actionNeeded", nextAction);
						// The lead status sent is read from the lead summary stored in
						// preferences, not from the status spinner, and is left out when that
						// summary could not be read.
						updateAction.put("leadStatus",leadPojo != null ? leadPojo.getApplicationStatus() : null);
					} catch (JSONException e) {
						Log.e("", "error while converting to json");
					}
					return updateAction.toString();
				}
			});
			
			cancelBtn.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					onBackPressed();
					
				}
			});
			
			// Logout is handed entirely to CommonHelper.logout with this activity.
			logOut.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					CommonHelper.logout(MyLeadUpdateActionActivity.this);
					
				}
			});
			
			// Uses the same press feedback as the logo: the button dims on down, then restores and
			// goes back on up.
			backButton.setOnTouchListener(new OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					int eventAction = event.getAction();
					switch(eventAction) {
					case MotionEvent.ACTION_DOWN: 
						backButton.setAlpha((float) 0.6); 
						break;
					case MotionEvent.ACTION_UP: 
						backButton.setAlpha((float) 1);
						onBackPressed();
						break;
					default: 
						return false; 
				    }
				    return true; 
				}
			});
			
			
			// On release the user is asked for confirmation before the dashboard opens, instead of
			// navigating straight away.
			dashBoardButton.setOnTouchListener(new OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					int eventAction = event.getAction();
					switch(eventAction) {
					case MotionEvent.ACTION_DOWN: 
						dashBoardButton.setAlpha((float) 0.6); 
						break;
					case MotionEvent.ACTION_UP: 
						dashBoardButton.setAlpha((float) 1);
						confirmationAlertBox();
						break;
					default: 
						return false; 
				    }
				    return true;
				}
			});
		}



		/**
		 * Reads and trims the two text fields into remarks and nextActionDate, then requires those
		 * two plus assignTo and nextAction to be non-empty. One alert covers all missing fields.
		 * Lead status is not part of the check.
		 */
		private boolean validate() {
			remarks = remarksEt.getText().toString().trim();
			nextActionDate = nextActionDateEt.getText().toString().trim();
			
			boolean isValid = true;
			
			if(remarks== null || remarks.equals(""))
				isValid = false;
			if(assignTo== null || assignTo.equals(""))
				isValid = false;
			if(nextAction== null || nextAction.equals(""))
				isValid = false;
			if(nextActionDate== null || nextActionDate.equals(""))
				isValid = false;
			
			if(!isValid) {
				CommonHelper.showCustomAlert(getApplicationContext()
						, getLayoutInflater()
						, TAG
						, "Please enter all mandatory fields");
			}
				// Label colours are refreshed on every call, valid or not, so a label turned red
				// by an earlier attempt goes back to black once its field is filled.
				changeTextColor();
				return isValid;
		}



		/**
		 * Each label turns red when its value is null or empty and black otherwise, and the lead
		 * status label is coloured by the same rule.
		 */
		private void changeTextColor() {
			if(remarks==null || remarks.equals(""))
				remarksTv.setTextColor(Color.RED);
			else
				remarksTv.setTextColor(Color.BLACK);
			if(assignTo==null || assignTo.equals(""))
					assignToTv.setTextColor(Color.RED);
				else
					assignToTv.setTextColor(Color.BLACK);
			if(nextAction==null || nextAction.equals(""))
				nextActionTv.setTextColor(Color.RED);
			else
				nextActionTv.setTextColor(Color.BLACK);
			if(nextActionDate==null || nextActionDate.equals(""))
				nextActionDateTv.setTextColor(Color.RED);
			else
				nextActionDateTv.setTextColor(Color.BLACK);
			if(leadStatus==null || leadStatus.equals(""))
				leadStatusTv.setTextColor(Color.RED);
			else
				leadStatusTv.setTextColor(Color.BLACK);
		}



		/**
		 * Looks up every view by id. The forward, save and reset buttons are shown dimmed at 0.6
		 * alpha.
		 */
		private void initializeViews() {
			myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
			logOut = (ToggleButton)findViewById(R.id.issuereceiptlogout);
			backButton= (Button)findViewById(R.id.backbutton);
			saveButton= (Button)findViewById(R.id.savebtn);
			dashBoardButton= (Button)findViewById(R.id.homebutton);
			resetButton= (Button)findViewById(R.id.resetbtn);
			forwardButton= (Button)findViewById(R.id.nextbtn);
			level1Btn = (Button)findViewById(R.id.level1_button_id);
			level2Btn = (Button)findViewById(R.id.level2_button_id);
			level3Btn = (Button)findViewById(R.id.level3_button_id);
			previewDocumentBtn = (Button)findViewById(R.id.preview_id);
			updateActionBtn = (Button)findViewById(R.id.update_action_id);
			cancelBtn = (Button)findViewById(R.id.cancelbtn);
			remarksEt = (EditText)findViewById(R.id.remarkset);
			nextActionDateEt = (EditText)findViewById(R.id.nextactiondateet);
			assignToSpinner = (Spinner)findViewById(R.id.assigntospinner);
			nextActionSpinner = (Spinner)findViewById(R.id.nextactionspinner);
			leadStatusSpinner = (Spinner)findViewById(R.id.leadstatusspiner);
			remarksTv = (TextView)findViewById(R.id.remarkstv);
			assignToTv = (TextView)findViewById(R.id.assigntotv);
			nextActionTv = (TextView)findViewById(R.id.nextactiontv);
			nextActionDateTv = (TextView)findViewById(R.id.nextactiondatetv);
			leadStatusTv = (TextView)findViewById(R.id.leadStatusTV);
			forwardButton.setAlpha((float) 0.6);
			saveButton.setAlpha((float) 0.6);
			resetButton.setAlpha((float) 0.6);
		}
		
		private CustomTextView toolbarText;
		private ImageView back;
		
		/**This module call the dialog box with Yes/No button to redirect to the Dashboard.
		 * On enclosing this into AlertDailog, used Interface(OnClickListener) to implement 
		 * the redirection on the click of the yes button.
		 */
		
		private void confirmationAlertBox()
		{
			
			
			// E2EHelper.defaultDialog supplies a builder that already carries the message; only
			// the Yes button is added here.
			final AlertDialog.Builder alert =
					E2EHelper.defaultDialog(this, "Are you sure you want to go to dashboard ?");
		
			alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int which) {
					
					// Home is started without calling finish, so this screen stays on the back
					// stack.
					Intent i=new Intent(MyLeadUpdateActionActivity.this, Home.class);
					startActivity(i);
			}});
			AlertDialog dialog = alert.create();
			// The window background is made transparent and the title feature is removed after
			// create and before show.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.show();
		}


		/**
		 * A 401 from any service triggers HomeFragment.logout401error before the service name is
		 * checked. For the update service, status 0 shows a connection alert with the status
		 * prefixed, giving "0Couldn't establish...". A 200 or 201 shows a toast and opens Home,
		 * and any other code, for example 500, reports "500 Unknown Error...". Replies from other
		 * services with other statuses are ignored.
		 */
		@Override
		public void onTaskCompleted(String serviceCalled, String response, int status) {
			if(status == 401){
				HomeFragment.logout401error(this);
			}
			else if(serviceCalled.contains(E2EConstants.PUT_UPDATE_ACTION)){
				if(status == 0){
					CommonHelper.showCustomAlert(getApplicationContext()
		    				, getLayoutInflater()
		    				, TAG
		    				, status+"Couldn't establish internet connection.");
				}else if(status == 200 || status == 201){
					Toast.makeText(getApplicationContext(), "Successfully updated", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(MyLeadUpdateActionActivity.this, Home.class);
					startActivity(intent);
				}else{
					CommonHelper.showCustomAlert(getApplicationContext()
		    				, getLayoutInflater()
		    				, TAG
		    				, status+" Unknown Error. Contact Administrator. ");
				}
			}
			
		}
		
		
}
