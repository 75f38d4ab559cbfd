/*
 * Shows the documents saved for the current lead and uploads them to the server when the user
 * confirms Save. onCreate restores three things from shared preferences: the lead summary, the
 * cached preview of documents the server already holds, and the saved document list. If no preview
 * is cached, it is requested and cached when the reply arrives. Upload runs as a chain:
 * checkAndUploadFiles posts the first document's files, and each success reply in
 * uploadImageAndDocument records the stored file in listDoc, drops that document from the queue
 * and posts the next. When the queue is empty, the new entries are sent in one request, together
 * with deleted-marked entries for server documents of the same type. A success reply clears the
 * saved level data and moves on to another screen.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.MyLeads;
import com.solvavel.e2e.adaptors.DocumentsAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.MyLeadSummary;
import com.solvavel.e2e.pojo.PreviewDocMain;
import com.solvavel.e2e.pojo.PreviewDocPath;
import com.solvavel.e2e.pojo.PreviewDocProfile;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.profileIdentificationDocs;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.ensource_fe.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This activity is used to show the documents uploaded for requested lead
 * and then user can submit these by clicking the save button which will actually
 * store the documents in server.
 */
public class PreviewAndUploadDocsActivity extends Activity implements OnTaskCompleted, OnFileRequestCompleted {

	private String											TAG									= "PreviewAndUploadDocsActivity";
	/**
	 * Request body for the final upload. uploadImageAndDocument fills it once every file is
	 * posted, and callToServerForOtp sends it as text.
	 */
	private JSONObject										jsonObject							= new JSONObject();

	/**
	 * Queue of documents still to post. It is filled from preferences in onCreate and trimmed to
	 * documents that have files before upload. Its head is removed on each successful file reply.
	 */
	private List<DocumentPojo>								documentPojos						= new ArrayList<DocumentPojo>();

	private Context											context;
	public static final String								DOC_CROP_FILE_PATH					= "filePath";
	private Button											forwardButton, saveButton, resetButton, backButton;
	private Intent											intent;
	public static final String								LEVELTAG							= "LEVEL";

	private ListView										listView;
	private ImageView										myBankLogo;
	private ToggleButton									logOut;
	private Button											dashBoardButton;

	/**
	 * ProfileIdentifications array for the final request: the new uploads from listDoc, followed
	 * by deleted-marked entries for previewed server documents of the same type.
	 */
	private JSONArray										jsonArray;
	/**
	 * Lead parsed from the myleadsummary preferences. Its id is used for the preview request, for
	 * the final request body and for the lead id saved after success.
	 */
	private MyLeadSummary									leadPojo;
	// for header
	private Button											leadSummaryBtn;
	private Button											levelOneButton, levelTwoButton, levelThreeButton,
			submitDocsButton;
	private Button											previewDocumentsButton, uploadDocsButton;
	private LinearLayout									parentLayout;
	/**
	 * Documents the server already holds for this lead, taken from the DocsCheck cache or from the
	 * preview reply.
	 */
	private PreviewDocMain									previewDoc;
	private String											title								= "";
	/**
	 * One entry per file the server accepted during the current save, in upload order. It is
	 * recreated on each save.
	 */
	private ArrayList<ProfileIdentifications>				listDoc;
	private LinearLayout									noDocsLinearLayout;
	private final String									DIALOG_TITLE						= "Confirmation";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mylead_all_levels);
		context = this;
		// Views must be bound before the document list below toggles them. The lead must be parsed
		// before the preview request uses its id.
		initializeviews();
		getDataFromSharedPref();
		setActionsToViews();

		try {
			// A cached preview avoids a network call. Only when none is stored is it requested,
			// and the reply then fills previewDoc later in onTaskCompleted. If leadPojo is null,
			// the id lookup throws and the exception is logged here.
			SharedPreferences preferences = context.getSharedPreferences("DocsCheck", Context.MODE_PRIVATE);
			String string = preferences.getString("previewDoc", "");
			if (string.isEmpty())
				ServerAPIWrapper.getPreviewDoc(context, leadPojo.getId(), null);
			else
				previewDoc = new Gson().fromJson(string, PreviewDocMain.class);
		} catch (Exception ex) {
			Log.e(TAG, "Error while convert JSON to Object", ex);
		}
		// Runs outside the try above, so the document list still loads if the preview step failed.
		getListOfDocumentsFromPrefs();
	}

	// get document list from Shared Pref
	private void getListOfDocumentsFromPrefs() {

		try {
			// The stored value must be a JSON array of DocumentPojo objects. If it is missing or
			// unparsable, the catch leaves documentPojos empty and the list view visible, as
			// initializeviews set it.
			SharedPreferences preferences = context.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
			Gson gson = new Gson();
			String string = preferences.getString("listOfDocuments", "");
			System.out.println("getListOfDocumentsFromPrefs" + string);
			List<DocumentPojo> documentsPrefsList = new ArrayList<DocumentPojo>();
			JSONArray jsonListDocument = new JSONArray(string);
			for (int i = 0; i < jsonListDocument.length(); i++) {
				documentsPrefsList.add(gson.fromJson(jsonListDocument.get(i).toString(), DocumentPojo.class));
			}

			// The adapter gets its own list, so removals from documentPojos during upload do not
			// change what is shown.
			documentPojos.addAll(documentsPrefsList);
			if (documentsPrefsList.isEmpty()) {
				noDocsLinearLayout.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			} else {
				noDocsLinearLayout.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);

				DocumentsAdapter alertAdapter = new DocumentsAdapter(context, documentsPrefsList);
				listView.setAdapter(alertAdapter);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void getDataFromSharedPref() {
		Gson gson = new Gson();
		// Besides parsing the lead, this copies its id to the leadid key in the same preferences.
		// If nothing parses, the getId call throws, the exception is logged and leadPojo stays
		// null.
		SharedPreferences preferences = getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
		String string = preferences.getString("myleadsummarydata", "");
		try {
			leadPojo = gson.fromJson(string, MyLeadSummary.class);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("leadid", leadPojo.getId());
			editor.commit();
			System.out.println(leadPojo);
		} catch (Exception ex) {
			Log.e(TAG, "Error while convert JSON to Object", ex);
		}
	}

	private void setActionsToViews() {

		// Returning true on ACTION_DOWN is what lets the listener receive the later ACTION_UP, and
		// the alpha change gives press feedback. The web page opens only when a connection is
		// available; otherwise an alert is shown.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						myBankLogo.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						myBankLogo.setAlpha(1f);
						if (CommonHelper.isOnline(getApplicationContext())) {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor-site.example/"));
							startActivity(intent);
						} else
							CommonHelper
									.showCustomAlert(
											getApplicationContext(),
											getLayoutInflater(),
											TAG,
											"Need internet connection to complete this action.");
						return true;
				}
				return false;
			}

		});
		leadSummaryBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ServerAPIWrapper.getMyLeadSummary(PreviewAndUploadDocsActivity.this, leadPojo.getId());
			}
		});

		levelOneButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each level button clears the per-level preferences before opening MyLeads at
				// page 0, 1 or 2, for levels one to three.
				clearPrefrences();
				Intent intent = new Intent(context, MyLeads.class);
				intent.putExtra("page", 0);
				startActivity(intent);
			}
		});

		levelTwoButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				clearPrefrences();
				Intent intent = new Intent(context, MyLeads.class);
				intent.putExtra("page", 1);
				startActivity(intent);
			}
		});

		submitDocsButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(context, MyLeadUpdateActionActivity.class));
			}
		});

		levelThreeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				clearPrefrences();
				Intent intent = new Intent(context, MyLeads.class);
				intent.putExtra("page", 2);
				startActivity(intent);
			}
		});

		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Nothing is uploaded until the user confirms; No just closes the dialog.
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PreviewAndUploadDocsActivity.this)

				.setTitle(DIALOG_TITLE)
						.setMessage("Are you sure you want to submit the document(s) ?")
						.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which) {
								checkAndUploadFiles();
							}

						}).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {

							}
						}).setIcon(android.R.drawable.ic_dialog_alert) ;

				alertDialogBuilder.show();
			}
		});
		uploadDocsButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(context, UploadDocumentsE2EActivity.class);
				// Sets the shared static level indicator to 8 while the extra passes 7. The button
				// itself is hidden by initializeviews.
				E2EHelper.LEVEL_INDICATOR = 8;
				intent.putExtra(LEVELTAG, 7);
				startActivity(intent);
			}
		});

		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				goToActivity(context, UploadDocumentsListActivity.class);
			}
		});
		dashBoardButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Same press feedback as the logo. The dashboard opens only after Yes is pressed
				// in the confirmation.
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						dashBoardButton.setAlpha(0.6f);
						return true;

					case MotionEvent.ACTION_UP:

						dashBoardButton.setAlpha(1f);
						AlertDialog.Builder builder = E2EHelper.defaultDialog(context,
								"Are you sure you want to go to dashboard ?");
						builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								goToActivity(context, Home.class);
							}
						});
						final AlertDialog alertDialog = builder.create();
						alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
						alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						alertDialog.show();
						return true;
				}
				return false;

			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonHelper.logout(PreviewAndUploadDocsActivity.this);

			}
		});

	}

	// Transfer starts here
	private void goToActivity(Context context, Class<?> acitvityToBeCalled) {
		intent = new Intent(context, acitvityToBeCalled);
		this.startActivity(intent);

	}

	// On click of Save Button
	private void checkAndUploadFiles() {
		// listDoc is reset so a repeated save starts collecting server replies from scratch.
		listDoc = new ArrayList<ProfileIdentifications>();

		// to upload first document
		getListOfDocument();
		// getListOfDocument attaches file lists first; documents that got none are then dropped,
		// so only documents with files stay queued.
		deleteNullObjects();
		System.out.println("checkAndUploadFiles" + documentPojos);
		if (null != documentPojos && documentPojos.size() > 0) {
			for (DocumentPojo documentPojo : documentPojos) {
				// Only the head document is posted here, since the loop breaks after one; the rest
				// follow one per success reply in uploadImageAndDocument. For example, with queue
				// [A, B], A is posted now and B after A's reply arrives.
				ServerAPIWrapper.postPayerDocuments(PreviewAndUploadDocsActivity.this, documentPojo.getFile(), null);
				break;
			}
		} else {
			Toast.makeText(context, E2EConstants.NO_DOCS_AVAILABLE, Toast.LENGTH_LONG).show();

		}
	}

	private void deleteNullObjects() {
		// Iterator.remove is used because removing from the list inside a for-each loop would
		// throw ConcurrentModificationException.
		for (Iterator<DocumentPojo> iterator = documentPojos.iterator(); iterator.hasNext();) {
			DocumentPojo documentPojo = iterator.next();
			if (documentPojo.getFile() == null) {
				System.out.println("iterator.remove();" + documentPojo);
				iterator.remove();
			}
		}
	}

	protected void callToServerForOtp() {
		// Sends whatever jsonObject holds at the time of the call.
		ServerAPIWrapper.uploadingDocuments(context, jsonObject.toString());
	}

	public void getListOfDocument() {

		try {

			System.out.println("getListOfDocument Start" + documentPojos);
			// Pairs each document type in UploadDoc_Helper's static list with the queued documents
			// whose type name equals the type's identification id. Nothing happens if that list is
			// empty.
			if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
				for (DocumentsType docTypes : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
					for (DocumentPojo documentPojo : documentPojos) {
						System.out.println(docTypes.getIdentificationId() + " "
								+ documentPojo.getProfileIdentificationTypeName());

						// A document that matches no type, or whose matched type has only blank
						// paths, keeps its previous file value, so deleteNullObjects drops it if
						// that value was null. If several types match, the last match with a
						// non-blank path wins.
						if (docTypes.getIdentificationId().equals(documentPojo.getProfileIdentificationTypeName())) {
							List<File> files = new ArrayList<File>();
							for (com.solvavel.e2e.uploadDoc.DocumentPojo doc : docTypes.getListOfFiles()) {
								// Each non-blank path is added to the file list. For example,
								// paths "a.jpg", " " and "b.jpg" give [a.jpg, b.jpg].
								if (!doc.getFilePath().trim().isEmpty()) {
									File file = new File(doc.getFilePath());
									files.add(file);
									// The same list instance is set each time, so the document
									// ends up with every non-blank path of the type.
									documentPojo.setFile(files);
								}
							}
						}
					}

				}
			}

			System.out.println("getListOfDocument End" + documentPojos);

		} catch (Exception e) {
			// A thrown exception, such as from a null path, ends the whole pass; documents not yet
			// reached keep their old files.
			Log.e(TAG, "error while fetching document", e);
		}

	}

	private void initializeviews() {
		((LinearLayout) findViewById(R.id.levelIndicaterTab)).setVisibility(View.GONE);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		listView = (ListView) findViewById(R.id.listView1);
		listView.setVisibility(View.VISIBLE);

		leadSummaryBtn = (Button) findViewById(R.id.leadSummaryBtn);
		levelOneButton = (Button) findViewById(R.id.level1Btn);
		levelTwoButton = (Button) findViewById(R.id.level2Btn);
		levelThreeButton = (Button) findViewById(R.id.level3Btn);
		previewDocumentsButton = (Button) findViewById(R.id.previewDocumentsBtn);
		previewDocumentsButton.setVisibility(View.GONE);
		parentLayout = (LinearLayout) findViewById(R.id.levelLayout);
		submitDocsButton = (Button) findViewById(R.id.updateActionBtn);
		uploadDocsButton = (Button) findViewById(R.id.uploadDocsBtn);
		uploadDocsButton.setVisibility(View.GONE);

		forwardButton.setAlpha(0.6f);
		resetButton.setAlpha(0.6f);
		noDocsLinearLayout = (LinearLayout) findViewById(R.id.noDocsLayout);

	}

	// http request completed listner methods starts here

	@Override
	public void onTaskCompleted(String serviceName, String jsonFeed, int statusCode) {
		// A 401 is checked before the service name, so a 401 reply from any service ends the
		// session.
		if (statusCode == 401) {
			HomeFragment.logout401error(PreviewAndUploadDocsActivity.this);

		} else if (serviceName.equals(E2EConstants.UPLOAD_DOCUMENT)) {
			// UPLOAD_DOCUMENT is matched exactly, while the other services are matched by
			// substring.
			uploadImageAndDocument(jsonFeed, statusCode);

		}
		// Get preview doc service call.
		else if (serviceName.contains(E2EConstants.GET_PREVIEW_DOC)) {
			// statusCode carries the HTTP status. 0 is reported when no connection could be made.
			if (statusCode == 0) {
				// The status code is prepended to the text, so a failed connection shows as
				// "0Couldn't establish internet connection."
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode
						+ "Couldn't establish internet connection.");
			} else if (statusCode == 200 || statusCode == 201) {

				Gson gson = new Gson();
				SharedPreferences preferences = context
						.getSharedPreferences("DocsCheck", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				// The reply is parsed and stored re-serialized under previewDoc, so the next
				// onCreate of this screen reads it instead of calling the server.
				previewDoc = gson.fromJson(jsonFeed, PreviewDocMain.class);
				editor.putString("previewDoc", gson.toJson(previewDoc));
				editor.commit();

			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode
						+ " Unknown Error. Contact Administrator. ");
			}

		} else if (serviceName.contains(E2EConstants.UPLOADDOCS)) {
			// Service call response
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode
						+ "Couldn't establish internet connection.");
			} else if (statusCode == 200 || statusCode == 201) {
				// A successful final upload clears the static document data and six preference
				// files. It then saves the reply as the new lead summary, keeping the lead id from
				// leadPojo.
				clearDocuments();
				SharedPreferences preferences1 = PreviewAndUploadDocsActivity.this.getSharedPreferences(
						"Files", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor1 = preferences1.edit();
				editor1.clear();
				editor1.commit();
				System.out.println("Afer clearing data " + preferences1.getAll());

				SharedPreferences preferences2 = PreviewAndUploadDocsActivity.this.getSharedPreferences(
						"LevelData", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor2 = preferences2.edit();
				editor2.clear();
				editor2.commit();
				System.out.println("Afer clearing data " + preferences2.getAll());

				SharedPreferences preferences3 = PreviewAndUploadDocsActivity.this.getSharedPreferences(
						"L1", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor3 = preferences3.edit();
				editor3.clear();
				editor3.commit();
				System.out.println("Afer clearing data " + preferences3.getAll());

				SharedPreferences preferences4 = PreviewAndUploadDocsActivity.this.getSharedPreferences(
						"L2", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor4 = preferences4.edit();
				editor4.clear();
				editor4.commit();
				System.out.println("Afer clearing data " + preferences4.getAll());

				SharedPreferences preferences5 = PreviewAndUploadDocsActivity.this.getSharedPreferences(
						"L3", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor5 = preferences5.edit();
				editor5.clear();
				editor5.commit();
				System.out.println("Afer clearing data " + preferences5.getAll());

				SharedPreferences preferences6 = PreviewAndUploadDocsActivity.this.getSharedPreferences(
						"myleadsummary", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor6 = preferences6.edit();
				editor6.clear();
				editor6.commit();
				// clear and the puts go out in separate commits on the same editor; the second
				// commit writes only the two new keys.
				System.out.println("Afer clearing data " + preferences6.getString("myleadsummarydata", ""));
				editor6.putString("myleadsummarydata", jsonFeed);
				editor6.putString("leadid", leadPojo.getId());
				editor6.commit();
				Toast.makeText(context, "Documents uploaded successfully..!", Toast.LENGTH_LONG).show();
				// Opens the lead list with the IsFromUploadDocs extra set to true.
				Intent intent = new Intent(this, MyLeadListActivity.class);
				intent.putExtra("IsFromUploadDocs", true);
				startActivity(intent);

			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode
						+ " Unknown Error. Contact Administrator. ");
			}

		}

		// after uploading document it will return viewmylead to save
		else if (serviceName.contains(E2EConstants.GET_VIEW_MYLEAD)) {
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode
						+ "Couldn't establish internet connection.");
			} else if (statusCode == 200 || statusCode == 201) {
				try {
					// Resets the document buttons of the upload screen. Any exception is ignored
					// so the clearing below still runs.
					CommonUploadDocActivity.makeFalseAllDocBtn();
				} catch (Exception e) {
				}

				// Same preference reset as after a document upload, except that the static
				// document data is not cleared, no toast is shown and the next screen is
				// MyleadsSummaryActivity.
				SharedPreferences preferences1 = PreviewAndUploadDocsActivity.this.getSharedPreferences(
						"Files", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor1 = preferences1.edit();
				editor1.clear();
				editor1.commit();
				System.out.println("Afer clearing data " + preferences1.getAll());

				SharedPreferences preferences2 = PreviewAndUploadDocsActivity.this.getSharedPreferences(
						"LevelData", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor2 = preferences2.edit();
				editor2.clear();
				editor2.commit();
				System.out.println("Afer clearing data " + preferences2.getAll());

				SharedPreferences preferences3 = PreviewAndUploadDocsActivity.this.getSharedPreferences(
						"L1", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor3 = preferences3.edit();
				editor3.clear();
				editor3.commit();
				System.out.println("Afer clearing data " + preferences3.getAll());

				SharedPreferences preferences4 = PreviewAndUploadDocsActivity.this.getSharedPreferences(
						"L2", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor4 = preferences4.edit();
				editor4.clear();
				editor4.commit();
				System.out.println("Afer clearing data " + preferences4.getAll());

				SharedPreferences preferences5 = PreviewAndUploadDocsActivity.this.getSharedPreferences(
						"L3", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor5 = preferences5.edit();
				editor5.clear();
				editor5.commit();
				System.out.println("Afer clearing data " + preferences5.getAll());

				SharedPreferences preferences6 = PreviewAndUploadDocsActivity.this.getSharedPreferences(
						"myleadsummary", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor6 = preferences6.edit();
				editor6.clear();
				editor6.commit();
				System.out.println("Afer clearing data " + preferences6.getString("myleadsummarydata", ""));
				editor6.putString("myleadsummarydata", jsonFeed);
				editor6.putString("leadid", leadPojo.getId());
				editor6.commit();
				startActivity(new Intent(this, MyleadsSummaryActivity.class));
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode
						+ " Unknown Error. Contact Administrator. ");
			}
		}

	}

	private void uploadImageAndDocument(String jsonFeed, int statusCode) {
		// service call response
		if (statusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode
					+ "Couldn't establish internet connection.");
		} else if (statusCode == 200 || statusCode == 201) {

			// Image Upload Complete and received json
			ContractPaymentDoc contractPaymentDoc = null;
			// The reply is one object, read here as a one-element array.
			try {
				JSONArray jsonArray = new JSONArray().put(new JSONObject(jsonFeed));
				for (int i = 0; i < jsonArray.length(); i++) {
					// The loop runs once. If the reply is not a JSON object, contractPaymentDoc
					// stays null and no listDoc entry is added below.
					contractPaymentDoc = new ContractPaymentDoc();
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					contractPaymentDoc.setFileName(jsonObject.getString("name"));
					contractPaymentDoc.setFileSize(jsonObject.getInt("size"));
					contractPaymentDoc.setPath(jsonObject.getString("path"));

				}
			} catch (Exception e) {
				Log.e(TAG, "Error while converting json contract doc object to java object");
			}

			// Setting Data for Upload Document Request
			try {
				// The reply belongs to the queue head, so the head is removed and its type id is
				// paired with the stored name and path.
				DocumentPojo documentPojo = documentPojos.get(0);
				documentPojos.remove(0);

				if (contractPaymentDoc != null) {
					setDataForUploadDoucment(contractPaymentDoc.getFileName(), contractPaymentDoc.getPath(),
							documentPojo.getProfileIdentificationTypeId(), 1);
				}

				// upload the next pending document
				for (DocumentPojo documentPojo2 : documentPojos) {
					// Posts the new head, if any. When the queue is empty, the final request below
					// is built instead.
					ServerAPIWrapper.postPayerDocuments(PreviewAndUploadDocsActivity.this, documentPojo2.getFile(),
							null);
					break;
				}
			} catch (Exception e) {
				Log.e(TAG, "error while creating json object for id doc", e);
			}
			// Calling For Upload Documents if all Images uploaded
			if (documentPojos.isEmpty()) {
				// listDoc is empty when no reply could be parsed. In that case no fields are
				// added, and callToServerForOtp still sends jsonObject as it is.
				if (null != listDoc && listDoc.size() > 0) {
					try {
						// convertToJsonForUploadDocument fills the jsonArray field used below; the
						// local jsonArray from the parsing step is out of scope here. accumulate
						// turns a key that already holds a value into an array of values.
						convertToJsonForUploadDocument();
						jsonObject.accumulate("Id", leadPojo.getId());
						jsonObject.accumulate("ProductId", leadPojo.getProductId());
						jsonObject.accumulate("SubProductId", leadPojo.getSubProductId());
						jsonObject.accumulate("ProfileIdentifications", jsonArray);
					} catch (JSONException e) {
						Log.e(TAG, "error while creating json", e);
					}

				}
				callToServerForOtp();

			}
		} else {
			// A reply other than 0, 200 or 201 only shows an alert. Nothing more is posted, so the
			// remaining queue waits for the next save.
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode
					+ " Unknown Error. Contact Administrator. ");
		}

	}

	/**
	 * For each previewed profile whose type id matches an entry in listDoc, the existing profile
	 * is sent marked deleted with tracking state "2", and its first file with tracking state "3".
	 * The uploaded files themselves, as listDoc holds them, come first.
	 */
	private void convertToJsonForUploadDocument() throws JSONException {
		// Starts from the Gson form of listDoc, so the new uploads come first in the array.
		jsonArray = new JSONArray(new Gson().toJson(listDoc));
		System.out.println("convertToJsonForUploadDocument" + previewDoc);
		// With no preview loaded, only the new uploads are sent.
		if (previewDoc != null) {
			for (PreviewDocProfile previewDocProfile : previewDoc.getProfileIdentifications()) {

				try {
					for (ProfileIdentifications documents : listDoc) {

						// The doc type id is turned into text and compared, ignoring case, against
						// the profile's type id.
						if (previewDocProfile.getProfileIdentificationTypeId().equalsIgnoreCase(documents.getIdentificationDocTypeId()+"")) {
							JSONObject jsonObject = new JSONObject();
							// An empty document list makes get(0) throw, and the outer catch then
							// silently skips the rest of that profile. Two listDoc entries of the
							// same type append the profile twice.
							previewDocProfile.getProfileIdentificationDocs().get(0).setTrackingState("3");
							previewDocProfile.setDeleted(true);
							previewDocProfile.setTrackingState("2");
							try {
								jsonObject.put("Id",
										previewDocProfile.getId());
								jsonObject.put(
										"ProfileIdentificationDocTypeId",
										previewDocProfile.getProfileIdentificationDocTypeId());
								jsonObject.put("ProfileIdentificationTypeId",
										previewDocProfile.getProfileIdentificationTypeId());

								JSONArray jsonArray = new JSONArray();
								// All files of the profile are listed. Only the first has its
								// tracking state changed; the rest keep what the preview held.
								for (PreviewDocPath previewDocPath : previewDocProfile.getProfileIdentificationDocs()) {
									JSONObject jsonObject1 = new JSONObject();
									jsonObject1.put("Id", previewDocPath.getId());
									jsonObject1.put("Path", previewDocPath.getPath());
									jsonObject1.put("FileName", previewDocPath.getFileName());
									jsonObject1.put("TrackingState",
											previewDocPath.getTrackingState());
									jsonArray.put(jsonObject1);
								}
								jsonObject.put("ProfileIdentificationDocs", jsonArray);
								jsonObject.put("trackingState",
										previewDocProfile.getTrackingState());
								jsonObject.put("isDeleted",
										previewDocProfile.isDeleted());
								// this.jsonArray is the field; the local jsonArray above holds
								// only this profile's files.
								this.jsonArray.put(jsonObject);
							} catch (JSONException e) {
								Log.e("", "error while creating json object for upload doc", e);
							}
						}
					}
				} catch (Exception e) {
				}
			}
		}

	}

	public void setDataForUploadDoucment(String fileName, String path, String typeId, int trackingState) {

		profileIdentificationDocs identificationDocs = new profileIdentificationDocs();
		identificationDocs.setFileName(fileName);
		identificationDocs.setPath(path);
		identificationDocs.setTrackingState(1);
		identificationDocs.setId("");

		List<profileIdentificationDocs> identificationDocsList = new ArrayList<profileIdentificationDocs>();
		identificationDocsList.add(identificationDocs);
		ProfileIdentifications identifications = new ProfileIdentifications();
		identifications.setFileName(fileName);
		identifications.setPath(path);
		// typeId is stored as both the identification type id and the doc type id, and
		// convertToJsonForUploadDocument matches previews on the doc type id.
		identifications.setIdentificationTypeId(typeId);
		identifications.setIdentificationDocTypeId(typeId);

		// listDoc must already exist; checkAndUploadFiles creates it before the first post.
		listDoc.add(identifications);
	}

	@Override
	public void onFileRequestCompleted(String tag, Bitmap imageFile, int statusCode) {

		// Only replies tagged with GET_FILE are handled. Any status other than 200 or 201 shows an
		// alert, and a null bitmap on success is only logged.
		if (tag.contains(E2EConstants.GET_FILE)) {
			Log.e("*****", "****************************Bit Map status code..*****************");
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode
						+ "Couldn't establish internet connection.");
			} else if (statusCode != 200 && statusCode != 201) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode
						+ "Failed to fetch id proof document from server.");
			} else if (imageFile != null) {
				Log.e("*****", "****************************Not Empty bitmap*****************");
				previewDocumentDialog(imageFile);
			} else {
				Log.e("*****", "****************************Empty bitmap*****************");
			}
		}
	}

	@Override
	public void onFileRequestCompleted(String url, File file, int statusCode) {

		// The file is handed to a PDF viewer. If no app can view it, startActivity throws and a
		// toast is shown; a null file is ignored.
		if (file != null) {
			Uri path = Uri.fromFile(file);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(path, "application/pdf");
			try {
				startActivity(intent);
			} catch (Exception e) {
				Toast.makeText(getLayoutInflater().getContext(), "No pdf viewer", Toast.LENGTH_LONG).show();
			}
		}

	}

	private void clearDocuments() {

		try {
			// Exceptions are logged so the size print below still runs.
			UploadDoc_Helper.clearAllStaticData();
			E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();

		} catch (Exception exception) {
			Log.e(TAG, "" + exception.toString());
		}
		System.out.println(E2EHelper.LIST_OF_LEAD_DOCUMENTS.size());

	}

	@SuppressLint("NewApi")
	private void previewDocumentDialog(Bitmap imageFile) {

		final Dialog dialog = new Dialog(this);
		// requestWindowFeature must come before setContentView, which is why the layout is set
		// after the window setup.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Taps outside do not close the dialog; the close button dismisses it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.documentviewpopup);
		ImageView documentImageView = (ImageView) dialog.findViewById(R.id.documentImageView);
		documentImageView.setBackground(new BitmapDrawable(getResources(), imageFile));
		dialog.show();

		Button closeButton = (Button) dialog.findViewById(R.id.closebutton);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	protected void clearPrefrences() {
		// Clears only the level data and the L1 to L3 files. Unlike the post-upload reset, Files
		// and myleadsummary are kept.
		SharedPreferences preferences = context.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
		preferences.edit().clear().commit();

		SharedPreferences preferences1 = context.getSharedPreferences("L1", Context.MODE_PRIVATE);
		preferences1.edit().clear().commit();

		SharedPreferences preferences2 = context.getSharedPreferences("L2", Context.MODE_PRIVATE);
		preferences2.edit().clear().commit();

		SharedPreferences preferences3 = context.getSharedPreferences("L3", Context.MODE_PRIVATE);
		preferences3.edit().clear().commit();
	}

	public void openCommonUploadActivity(DocumentPojo documentPojo, String docNameToCapture) {

		title = docNameToCapture;
		// title is also kept in the field. proofType is the type name without spaces, so "Address
		// Proof" becomes "AddressProof", and targetActivity names this class.
		Intent intent = new Intent(getApplicationContext(), CommonUploadDocActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("targetActivity", "com.solvavel.e2e.activity.PreviewAndUploadDocsActivity");
		intent.putExtra("proofType", documentPojo.getProfileIdentificationTypeName()
				.replace(" ", ""));
		intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY, documentPojo.getProfileIdentificationTypeName());
		startActivity(intent);
	}

}
