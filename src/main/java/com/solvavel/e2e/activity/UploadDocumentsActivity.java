/*
 * Shows a grid of buttons, one per document type that the server returns for the lead being
 * entered, and opens the upload screen for the type the user taps. onCreate stores the level from
 * the intent extras in the shared E2EHelper.LEVEL_INDICATOR, asks ServerAPIWrapper for the
 * document list and wires the control bar. onTaskCompleted parses the reply into
 * UploadDocumentPojo objects, keeps them in LIST_OF_DOCUMENTS and builds the buttons from them.
 * Lead state lives in static E2EHelper fields shared with the other lead screens, and the home
 * dialog either writes it to the local database through DBsaveService or discards it. The tapped
 * document reaches the next screen through the static SELECTED_DOCUMENT.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.AndroidRuntimeException;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.IdentificationDocType;
import com.solvavel.e2e.pojo.ImagePojo;
import com.solvavel.e2e.pojo.LeadData;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.pojo.UploadField;
import com.solvavel.e2e.service.DBsaveService;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Upload Documents Activity for fetching list of documents into Upload Documents
 *screen and saving the Lead details and Documents uploaded locally
 */
public class UploadDocumentsActivity extends Activity implements OnTaskCompleted,
		AddLeadJson
{
	private Context context;
	/**
	 * Filled only in onTaskCompleted after a successful reply and null until then, so
	 * generateDynamicallyUploadDocButtons must only run after that assignment.
	 */
	private List<UploadDocumentPojo> LIST_OF_DOCUMENTS;
	private LinearLayout parentLayout;
	private Button backButton, homeButton, saveButton, forwardButton;
	private Button cancelButton;
	private ImageView myBankLogo;
	private ToggleButton logOut;
	 /**
	  * Static so that UploadDocActivity can still read the chosen document after this activity has
	  * finished; it is set just before that activity is started.
	  */
	 public static UploadDocumentPojo SELECTED_DOCUMENT;

	/**
	 * Also used as the title of the alert shown when the logo is tapped without a connection.
	 */
	private String TAG = "Uplaod Document Activity";
	/**
	 * Intent extra key whose int value becomes E2EHelper.LEVEL_INDICATOR, which decides back
	 * navigation and which level's fields saveDataLocally stores.
	 */
	private final String LEVELTAG = "LEVEL";
	private final String ANDROID_RUNTIME_ERROR = "Android runtime error at Upload Documents Activity";
	private final String ANDROID_GENERAL_EXCEPTION = "Android exception at Upload Documents";
	private final String ONCREATE_IN = "OnCreate Method :Start";
	private final String ONCREATE_OUT = "OnCreate Method :END";
	/**
	 * Pixel size read from a dimension resource in onCreate; the button rows and buttons use it
	 * for their spacing.
	 */
	private int marginValue;

	/**
	 * JSON keys read in onTaskCompleted; "id" is used both for the document and for each nested
	 * identification doc type.
	 */
	private String UPLOAD_DOCUMENT_ID = "id",
			UPLOAD_DOCUMENT_IDENTIFICATION_TYPE = "identificationType",
			UPLOAD_DOCUMENT_IDENTIFICATION_DOC_TYPES = "identificationDocTypes",
			IDENTIFICATION_DOC_TYPE_ID = "id", IDENTIFICATION_DOC = "identificationDoc";
	/** Dialog */
	private final String DIALOG_TITLE = "Confirmation";
	/**
	 * The home button's dialog uses this title and message; Yes saves the lead, No discards it.
	 */
	private final String DIALOG_MESSAGE = "Do you want to save Lead Data ?";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The token is checked before any layout is set.
		E2EHelper.tokenCheck(getLayoutInflater().getContext());
		E2EHelper.printInfoLog(ONCREATE_IN,
				Thread.currentThread().getStackTrace()[2]);
		try
		{
			setContentView(R.layout.upload_documents);
			// getDimension returns a float in pixels; the cast drops any fraction.
			marginValue = (int) getResources().getDimension(R.dimen.margin_space_all);
			context = getLayoutInflater().getContext();

			// initialize extra value
			Bundle extras = getIntent().getExtras();
			// With no extras, LEVEL_INDICATOR keeps whatever an earlier screen left in it.
			if (extras != null)
			{
				E2EHelper.LEVEL_INDICATOR = extras.getInt(LEVELTAG);
			}
			// set the ui element to current view
			parentLayout = (LinearLayout) findViewById(R.id.parentLayoutDocumentButton);
			// request the list of documents to upload
			if (E2EHelper.isConnected(this))
			{
				// onTaskCompleted handles the reply for E2EConstants.GET_LEAD_DOCUMENT_LIST and
				// builds the document buttons from it.
				ServerAPIWrapper.getListOfDocsToUpload(context);
			} else
			{
				// network connection not available 
				E2EHelper.showNoInternetAlertBox(this);
			}
			// Must run before setActionsToControlBar, which sets listeners on the fields looked up
			// here.
			getAllUiElements();
			setActionsToControlBar();
		}

		catch (android.util.AndroidRuntimeException e)
		{
			// Errors are only logged; the screen stays open with whatever setup completed before
			// the exception.
			E2EHelper.printErrorLog(ANDROID_RUNTIME_ERROR,
					Thread.currentThread().getStackTrace()[2]);

		}

		catch (Exception e)
		{
			E2EHelper.printErrorLog(ANDROID_GENERAL_EXCEPTION,
					Thread.currentThread().getStackTrace()[2]);

		} finally
		{
			E2EHelper.printInfoLog(ONCREATE_OUT,
					Thread.currentThread().getStackTrace()[2]);

		}

	}

	/** UI ELEMENTS **/
	private void getAllUiElements()
	{
		// Looks up the control-bar views by id; every field set here is dereferenced in
		// setActionsToControlBar.
		backButton = (Button) findViewById(R.id.backbutton);
		homeButton = (Button) findViewById(R.id.homebutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		cancelButton = (Button) findViewById(R.id.resetbtn);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
	}

	/**
	 * ACTIONS FOR WHEN BUTTONS ARE CLICKED
	 */
	private void setActionsToControlBar()
	{
		// Wires the logo, back, home, save, cancel, forward and log-out controls; save, cancel and
		// forward are shown dimmed.
		E2EHelper.printInfoLog("SetActionsToControlBar Method :Start",
				Thread.currentThread().getStackTrace()[2]);
		E2EHelper.printInfoLog("BackBUtton OnClickListner",
				Thread.currentThread().getStackTrace()[2]);
		/** myBank Logo On Touch Listener **/
		OnTouchListener onTouchListener = new OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// Returning true on ACTION_DOWN keeps the gesture, so ACTION_UP arrives; the logo
				// dims while pressed and goes back to full opacity on release.
				switch (event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1.0f);
					// The web page opens only when online; otherwise a custom alert asks for a
					// connection.
					if (CommonHelper.isOnline(getApplicationContext()) == true)
					{
						Intent wIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.company-site.example/"));
						startActivity(wIntent);
					} else
					{
						CommonHelper.showCustomAlert(getApplicationContext(),
								getLayoutInflater(), TAG,
								"Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}
		};
		myBankLogo.setOnTouchListener(onTouchListener);
		backButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				// Back navigation needs a connection; without one only the no-internet alert is
				// shown.
				if (E2EHelper.isConnected(UploadDocumentsActivity.this))
				{
					E2EHelper.printInfoLog("SetActionsToControlBar Method | backButton | level_indicator value" + E2EHelper.LEVEL_INDICATOR,
							Thread.currentThread().getStackTrace()[2]);
					// Routing by level: 1 goes to AddLead with extra "key" = "1", 2 just finishes
					// this screen, and any other value opens Home. The default label is written
					// first, but the switch still matches cases 1 and 2 by value.
					switch (E2EHelper.LEVEL_INDICATOR)
					{
					default:
					{
						Intent intent = new Intent(UploadDocumentsActivity.this,
								Home.class);
						UploadDocumentsActivity.this.moveTaskToBack(false);
						UploadDocumentsActivity.this.finish();
						startActivity(intent);
						break;
					}

					case 1:
					{
						Intent intent = new Intent(UploadDocumentsActivity.this,
								AddLead.class);
						intent.putExtra("key", "1");
						UploadDocumentsActivity.this.moveTaskToBack(false);
						UploadDocumentsActivity.this.finish();
						startActivity(intent);
						break;
					}

					// No new activity is started for level 2; finishing reveals whatever activity
					// lies below this one in the task.
					case 2:
						UploadDocumentsActivity.this.moveTaskToBack(false);
						UploadDocumentsActivity.this.finish();
					}

				} else
				{
					// network connection not available 
					E2EHelper.showNoInternetAlertBox(UploadDocumentsActivity.this);
				}
			}
		});

		homeButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				E2EHelper.printInfoLog("homeButton onClickListner",
						Thread.currentThread().getStackTrace()[2]);
				// Yes saves the lead data locally and then opens Home; No clears the shared lead
				// state and opens Home without saving.
				AlertDialog.Builder homeButtonalertDialog = new AlertDialog.Builder(
						UploadDocumentsActivity.this);
				// set the title
				homeButtonalertDialog.setTitle(DIALOG_TITLE);
				// set the message
				homeButtonalertDialog.setMessage(DIALOG_MESSAGE);
				// yes button
				homeButtonalertDialog.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface arg0, int arg1)
							{
								try
								{
									// A failure while saving is only logged, and navigation to
									// Home still happens, so any part already written stays in the
									// database.
									saveDataLocally();
								} catch (Exception e)
								{
									E2EHelper.printErrorLog("Error while saving lead data locallly",
											Thread.currentThread().getStackTrace()[2]);
								}
								Intent intent = new Intent(UploadDocumentsActivity.this,
										Home.class);
								UploadDocumentsActivity.this.moveTaskToBack(false);
								UploadDocumentsActivity.this.finish();
								startActivity(intent);
							}
						});
				// no button
				homeButtonalertDialog.setNegativeButton(android.R.string.no,
						new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface arg0, int arg1)
							{
								// clear all data for Profile, custom fields and
								// list
								// of lead documents
								E2EHelper.PROFILE_IMAGE = new ImagePojo();
								// The statics are replaced with fresh empty objects, not null, so
								// later code that calls size() on these lists keeps working.
								E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();
								E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();
								E2EHelper.LIST_OF_LEAD_DOCUMENTS = new ArrayList<UploadDocumentPojo>();
								Intent intent = new Intent(UploadDocumentsActivity.this,
										Home.class);
								UploadDocumentsActivity.this.moveTaskToBack(false);
								UploadDocumentsActivity.this.finish();
								startActivity(intent);
								// DO NOT SAVE LEAD DATA
							}
						});

				homeButtonalertDialog.setIcon(android.R.drawable.ic_dialog_alert);
				homeButtonalertDialog.show();
			}
		});

		// The save button is dimmed and disabled; its listener only logs.
		saveButton.setAlpha(0.5f);
		saveButton.setEnabled(false);
		saveButton.setFocusable(false);

		saveButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				E2EHelper.printInfoLog("SaveButton onclickListner",
						Thread.currentThread().getStackTrace()[2]);
			}
		});

		// The cancel button is dimmed but still enabled; its click only writes a log line.
		cancelButton.setAlpha(0.5f);
		cancelButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.reset));
		cancelButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				E2EHelper.printInfoLog("CancelButton onclickListner",
						Thread.currentThread().getStackTrace()[2]);
			}
		});

		// The forward button is dimmed and its click does nothing.
		forwardButton.setAlpha(0.5f);
		forwardButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{

			}
		});
		// The log-out toggle clears the same shared profile image, field lists and document list
		// as the dialog's No branch before handing over to CommonHelper.logout.
		logOut.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// clear all data for Profile, custom fields and list
				// of lead documents
				E2EHelper.PROFILE_IMAGE = new ImagePojo();
				E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();
				E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();
				E2EHelper.LIST_OF_LEAD_DOCUMENTS = new ArrayList<UploadDocumentPojo>();
				CommonHelper.logout(UploadDocumentsActivity.this);
			}
		});
		E2EHelper.printInfoLog("Upload Documents Activity SetActionsToControlBar Method :End",
				Thread.currentThread().getStackTrace()[2]);
	}

	/**
	 * Always adds five rows of up to two buttons, filled left to right, so at most ten documents
	 * are shown and any beyond are skipped. With 3 documents: row 0 gets indices 0 and 1, row 1
	 * gets index 2, rows 2 to 4 stay empty. An empty list gives five empty rows.
	 */
	private void generateDynamicallyUploadDocButtons()
	{
		int totalDocs = LIST_OF_DOCUMENTS.size();
		int currentTotal = totalDocs;
		for (int index = 0; index < 5; index++)
		{ // For creating Rows
			// Row layout parameter
			LinearLayout rowLayout = new LinearLayout(context);// For Row
			LinearLayout.LayoutParams butlayoutParam = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT, 1);
			int margin = marginValue;
			int margin_half = (marginValue / 2);
			butlayoutParam.gravity = Gravity.CENTER_HORIZONTAL
					| Gravity.CENTER_VERTICAL;
			butlayoutParam.setMargins(margin, margin_half, margin, margin_half);
			rowLayout.setLayoutParams(butlayoutParam);
			rowLayout.setGravity(Gravity.CENTER);
			// In each cell two button
			if (currentTotal > 0)
			{
				// totalDocs - currentTotal is the next unused position: with 3 documents it yields
				// 0, then 1 after one decrement, then 2.
				Button button = getUploadDocButton(totalDocs - currentTotal);
				--currentTotal;
				rowLayout.addView(button);
			}
			if (currentTotal > 0)
			{
				Button button = getUploadDocButton(totalDocs - currentTotal);
				--currentTotal;
				rowLayout.addView(button);
			}
			parentLayout.addView(rowLayout);
		}
	}

	/**
	 * Even indices are the left button of a row and get a right margin as the gap to their
	 * neighbour; odd indices get none. The background defaults to green and is replaced for four
	 * identification types, matched ignoring case.
	 */
	private Button getUploadDocButton(final int index)
	{
		// builds the button for the document at the given position
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 1);
		int margin = marginValue;
		if ((index % 2) == 0)
		{
			layoutParams.setMargins(0, 0, margin, 0);
		} else if ((index % 2) != 0)
		{
			layoutParams.setMargins(0, 0, 0, 0);
		}
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

		Button button = new Button(context);
		button.setGravity(Gravity.CENTER);
		// Final so the click listener below captures this document.
		final UploadDocumentPojo uploadDocumentPojo = LIST_OF_DOCUMENTS.get(index);

		button.setLayoutParams(layoutParams);
		button.setBackgroundDrawable(getResources().getDrawable(R.drawable.green_button));
		if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("ID Proof"))
		{
			button.setBackgroundDrawable(getResources().getDrawable(R.drawable.id_proof_button));
		}
		if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("Resident Proof"))
		{
			button.setBackgroundDrawable(getResources().getDrawable(R.drawable.resident_proof_button));
		}
		if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("Bank Statement"))
		{
			button.setBackgroundDrawable(getResources().getDrawable(R.drawable.bank_statment_button));
		}
		if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("Income Proof"))
		{
			button.setBackgroundDrawable(getResources().getDrawable(R.drawable.income_proof_button));
		}

		button.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Opening the upload screen needs a connection; the document is stored in
				// SELECTED_DOCUMENT before this activity finishes so UploadDocActivity can read
				// it.
				if (E2EHelper.isConnected(UploadDocumentsActivity.this))
				{
					Intent actIntent = new Intent(UploadDocumentsActivity.this,
							UploadDocActivity.class);
					SELECTED_DOCUMENT = uploadDocumentPojo;
					UploadDocumentsActivity.this.finish();
					UploadDocumentsActivity.this.moveTaskToBack(false);
					startActivity(actIntent);

				} else
				{
					// network connection not available
					E2EHelper.showNoInternetAlertBox(UploadDocumentsActivity.this);
				}
			}
		});
		return button;
	}

	@Override
	public void onTaskCompleted(String url, String json, int responseCode)
	{
		// A 401 on any request logs the user out before the url is checked.
		if (responseCode == 401)
		{
			HomeFragment.logout401error(UploadDocumentsActivity.this);
		} else if (url.equals(E2EConstants.GET_LEAD_DOCUMENT_LIST))
		{
			// Codes 200 to 202 parse the body; 400 shows an access-denied toast, 500 an error
			// toast, 0 a no-connection toast, and any other code is ignored.
			switch (responseCode)
			{
			case 200:
			case 201:
			case 202:
				List<UploadDocumentPojo> uploadDocumentPojos = new ArrayList<UploadDocumentPojo>();
				try
				{
					// converting response to json array
					JSONArray jsonArray = new JSONArray(json);
					for (int index = 0; index < jsonArray.length(); index++)
					{
						// getting jsonObject
						JSONObject jsonObject = jsonArray.getJSONObject(index);
						UploadDocumentPojo documentPojo = new UploadDocumentPojo();
						// setting the UpoladDocumentPojo
						documentPojo.setUploadDocId(jsonObject.getInt(UPLOAD_DOCUMENT_ID));
						documentPojo.setIdentificationType(jsonObject
								.getString(UPLOAD_DOCUMENT_IDENTIFICATION_TYPE));
						JSONArray jsonArray2 = jsonObject
								.getJSONArray(UPLOAD_DOCUMENT_IDENTIFICATION_DOC_TYPES);
						// list of identification obj
						List<IdentificationDocType> identificationDocTypes = new ArrayList<IdentificationDocType>();
						for (int index2 = 0; index2 < jsonArray2.length(); index2++)
						{
							JSONObject jsonObject2 = jsonArray2.getJSONObject(index2);
							IdentificationDocType docType = new IdentificationDocType();
							docType.setIdentificationDocTypeId(jsonObject2
									.getInt(IDENTIFICATION_DOC_TYPE_ID));
							docType.setUploadDocId(documentPojo.getUploadDocId());
							docType.setIdentificationDoc(jsonObject2
									.getString(IDENTIFICATION_DOC));
							identificationDocTypes.add(docType);
						}
						documentPojo.setIdentificationDocTypes(identificationDocTypes);
						uploadDocumentPojos.add(documentPojo);
					}
				} catch (JSONException e)
				{
					// On a parse error the list keeps the entries finished before the failure, and
					// the buttons are still built from them.
					E2EHelper.printErrorLog("Error in GETVERIFICATIONDOCUMENTLIST in onTaskComplete()",
							Thread.currentThread().getStackTrace()[2]);
					e.printStackTrace();
				}
				E2EHelper.printInfoLog("List of Documents for Lead is " + uploadDocumentPojos.toString(),
						Thread.currentThread().getStackTrace()[2]);
				// Assigned before generateDynamicallyUploadDocButtons, which reads this field;
				// each call adds new rows to parentLayout without removing old ones.
				LIST_OF_DOCUMENTS = uploadDocumentPojos;
				generateDynamicallyUploadDocButtons();
				break;
			case 400:
			case 401:// unauthorized user case
				try
				{
					Toast.makeText(getApplicationContext(), "Access Denied. Un-Authorized user.",
							Toast.LENGTH_LONG).show();
				} catch (Exception e)
				{
					Toast.makeText(getApplicationContext(), "Access Denied. Un-Authorized user.",
							Toast.LENGTH_LONG).show();
					e.printStackTrace();
				}
				break;
			case 500:
				Toast.makeText(getApplicationContext(),
						" Unknown Error. Contact Administrator. ", Toast.LENGTH_LONG).show();
				break;
			// Response code 0 is treated as a failed connection.
			case 0:
				Toast.makeText(getApplicationContext(),
						"Couldn't establish internet connection.", Toast.LENGTH_LONG).show();
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Clears the same shared lead state as the log-out toggle's listener, then logs out.
	 */
	public void logOut(View view)
	{
		// clear all data for Profile, custom fields and list
		// of lead documents
		E2EHelper.PROFILE_IMAGE = new ImagePojo();
		E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();
		E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();
		E2EHelper.LIST_OF_LEAD_DOCUMENTS = new ArrayList<UploadDocumentPojo>();
		CommonHelper.logout(this);
	}

	private void saveDataLocally()
	{
		// Level 1 and level 2 save their own field lists; any other level saves no fields but
		// still saves the documents below.
		if (E2EHelper.LEVEL_INDICATOR == 1)
		{
			ArrayList<UploadField> _uploadFieldsArray_Level1 = new ArrayList<UploadField>();
			for (int i = 0; i < E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST.size(); i++)
			{
				UploadField page1UplodFieldData = new UploadField();
				CustomField customField = E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST.get(i);
			}
			E2EHelper.ADD_LEADS_LEVEL_1_UPLOAD_FIELDS = _uploadFieldsArray_Level1;
			LeadData leadData = new LeadData();
			leadData.setFields(_uploadFieldsArray_Level1);
			leadData.setProfileId(0);
			leadData.setItemId(0);
			// When coming back from level 2 the lead already exists, so the fields are saved under
			// the current LEAD_DETAILS_ID. Otherwise storeLead creates the lead and its returned
			// id becomes LEAD_DETAILS_ID, which saveUploadFields and saveUploadedDocToDatabase
			// then use.
			if (E2EHelper.CHECK_WHETHER_COMING_FROM_LEVELE_2)
			{
				DBsaveService.getInstance().saveUploadFields(context, _uploadFieldsArray_Level1,
						E2EHelper.LEAD_DETAILS_ID);
			} else
			{

				E2EHelper.LEAD_DETAILS_ID = DBsaveService.getInstance().storeLead(context,
						E2EHelper.LEVEL1DATA, leadData);
				DBsaveService.getInstance().saveUploadFields(context, _uploadFieldsArray_Level1,
						E2EHelper.LEAD_DETAILS_ID);
			}

		} else if (E2EHelper.LEVEL_INDICATOR == 2)
		{
			ArrayList<UploadField> _uploadFieldsArray_Level2 = new ArrayList<UploadField>();
			for (int i = 0; i < E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST.size(); i++)
			{
				UploadField page1UplodFieldData = new UploadField();
				CustomField customField = E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST.get(i);

			}
			E2EHelper.ADD_LEADS_LEVEL_2_UPLOAD_FIELDS = _uploadFieldsArray_Level2;
			LeadData leadData = new LeadData();
			leadData.setFields(_uploadFieldsArray_Level2);
			leadData.setProfileId(0);
			leadData.setItemId(0);

			// Level 2 saves under the LEAD_DETAILS_ID already held in E2EHelper and creates no
			// lead.
			DBsaveService.getInstance().saveUploadFields(context, _uploadFieldsArray_Level2,
					E2EHelper.LEAD_DETAILS_ID);
		}
		// Runs after the fields are saved, so LEAD_DETAILS_ID is already set; the document list
		// itself is reset inside that method, and the profile image and field lists are reset
		// here.
		saveUploadedDocToDatabase();
		E2EHelper.PROFILE_IMAGE = new ImagePojo();
		E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();
		E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();
	}

	/**
	 * Saves the uploaded documents to the database.
	 * Calls the database service and saves only when the list holding the upload document details is valid
	 */
	private void saveUploadedDocToDatabase()
	{
		// Documents are stored only when the list has entries; an empty list skips both loops, but
		// the read-back log and the reset still happen.
		int uploadedSize = E2EHelper.LIST_OF_LEAD_DOCUMENTS.size();
		DBsaveService dbService = DBsaveService.getInstance();
		if (uploadedSize != 0 && E2EHelper.LIST_OF_LEAD_DOCUMENTS != null && uploadedSize > 0)
		{
			// first configure the list LIST_OF_LEAD_DOCUMENTS
			for (int i = 0; i < uploadedSize; i++)
			{
				// Each document and the first two of its identification doc types get the lead id,
				// so every document here needs at least two doc types.
				E2EHelper.LIST_OF_LEAD_DOCUMENTS.get(i).setLeadDetailsId(E2EHelper.LEAD_DETAILS_ID); 
				E2EHelper.LIST_OF_LEAD_DOCUMENTS.get(i)
				.getIdentificationDocTypes().get(0)
				.setLeadDetailsId(E2EHelper.LEAD_DETAILS_ID);
				E2EHelper.LIST_OF_LEAD_DOCUMENTS.get(i)
				.getIdentificationDocTypes().get(1)
				.setLeadDetailsId(E2EHelper.LEAD_DETAILS_ID);
			}
			// Every document is tagged in the first loop before any is stored in this one.
			for (int i = 0; i < uploadedSize; i++)
			{
				dbService.storeUploadDocuments(this, E2EHelper.LIST_OF_LEAD_DOCUMENTS.get(i));
			}
		}

		// Reads the stored documents back for the current lead id, only so they can be logged.
		E2EHelper.printInfoLog("Upload docs available in database is "
				+ dbService.getUploadDocuments(this, E2EHelper.LEAD_DETAILS_ID),
				Thread.currentThread().getStackTrace()[2]);
		// Reset as empty
		E2EHelper.LIST_OF_LEAD_DOCUMENTS = new ArrayList<UploadDocumentPojo>();
	}

	/**
	 * The hardware back key is ignored, so leaving this screen goes only through the control-bar
	 * buttons, a document button or log-out.
	 */
	@Override
	public void onBackPressed()
	{
		// on back presses do nothig
	}
}
