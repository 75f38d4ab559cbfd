/*
 * Runs a valuation form for one lead: onCreate reads the lead id from the launching intent and
 * sends two requests, one for the saved valuation details and one for the lead's document list,
 * and the replies fill the form and reveal the view-document button. Two buttons open the camera,
 * and each returned thumbnail is saved as a PNG in the app's private "imageDir" and queued in
 * listOfUploadedDocsFile. Submit checks the result spinner and then either uploads the queued
 * files or posts the form at once. A 200/201 reply to the upload registers the document against
 * the lead and then posts the form, and a 200/201 reply to the form post returns to the queue
 * summary. Text replies arrive in onTaskCompleted, keyed by task code, and downloaded images
 * arrive in onFileRequestCompleted.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.MyQueue.MyQueueSummaryActivity;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.AddValuationJsonPojo;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.GetLeadDocumentResponse;
import com.solvavel.e2e.pojo.GetValuationTabPojo;
import com.solvavel.e2e.pojo.PreviewDocMain;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.ensource_fe.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself as the callback to ServerAPIWrapper, so every request made here reports back
 * through one of the two listener interfaces.
 */
public class UpdateValuationTabActivity extends Activity implements OnTaskCompleted, OnFileRequestCompleted
{
	private static final String TAG="Valuation Screen";
	/**
	 * Holds the name of the selected result entry, for example "Approved". Both the result spinner
	 * listener and validate() update it, and postDataOnServer sends it.
	 */
	private String valuationResultString="";
	/**
	 * Holds the three fixed relationship officer entries built in initializeViews. Index 0 is
	 * "Please Select", and setDataToViews finds entries by name.
	 */
	List<Product> productList;
	/**
	 * Holds the three fixed valuation result entries. validate() rejects index 0, "Please Select".
	 */
	List<Product> valuationResult;
	private TextView valuationResultTitle;
	private EditText valuationdetailsMobileNoId,valuationagencyownersnameedit,valuationagencyownersmobileno,valuationrefNoId,actualEditId,permissibleEditId,actualhtinft,permissiblehtinft,observationsEdit,valSubmittedbyId,propertyaddressID;
	private Spinner relationshipOfficerSpinner,valResultId;
	private ImageView backButton;
	private Button mediauploadButton,mediauploadButton1,backtoAppSummaryButton,submitButton;
	private Button viewDocument;
	private Context context;
	/**
	 * leadIdStr comes from the "leadId" intent extra and stays null if the intent has no extras.
	 * Both camera paths are stored but not read elsewhere in this class.
	 */
	private String leadIdStr,cameraImagePath,cameraImagePath2;
	/**
	 * Stays null until the officer spinner reports a selection. postDataOnServer uses
	 * String.valueOf, so a null value is sent as the text "null".
	 */
	private String relationName;
	private String payeeImageName;
	private boolean isImageFlag;
	/**
	 * Written as a side effect of every saveToInternalStorage call. onActivityResult reads it
	 * right after the save to queue the file that was just written.
	 */
	private File uploadDocImageFile,uploadDocImageFile2;
	private ArrayList<GetValuationTabPojo> getListData;
	private ArrayList<ProfileIdentifications> listDoc;
	private JSONObject jsonObject;
	EditText uploadByEdit,uploadDateEdit,uploadtimeEdit,agencyOwnersMobileEdit,mobileNoEdit,propertyDetailsEdit,agencyOwnersNameEdit;
	private Spinner selectAppTypeSpinner,selectNameSPinner,relationShipOfficerSpinner;
	EditText uploadByEdit1,uploadDateEdit1,uploadtimeEdit1;
	private CustomTextView toolbarText;
	private EditText offAddrrEdit,resAddrrEdit,occupationEdit,observationsifanyEdit;
	private EditText fiDetailsmobilNoEdit,fiDetailsmobilNoEdit1,fiDetailsmobilNoEdit2,occupationEdit1,occupationEdit2,offAddrrEdit1,offAddrrEdit2,resAddrrEdit1,resAddrrEdit2;
	private Spinner selectAppTypeSpinner1, selectNameSPinner1;
	private Spinner selectAppTypeSpinner2, selectNameSPinner2;
	/**
	 * true means the next capture on the first button takes the else branch. Each capture flips it.
	 */
	private boolean captureImageBool=true;
	 /**
	  * Queues the files for upload. Both camera buttons add to this list, a non-empty list makes
	  * submit upload first, and a 200/201 upload reply clears it.
	  */
	 private List<File> listOfUploadedDocsFile = new ArrayList<File>();
	 /**
	  * Toggles on each capture from the second button, in the same way captureImageBool does for
	  * the first.
	  */
	 private boolean captureImageBool2=true;
	 private List<File> listOfUploadedDocsFile2 = new ArrayList<File>();
	   private Spinner fiTypeSpinner,fiTypeSpinner1,fiTypeSpinner2;
	    private List<DocumentPojo> documentPojos = new ArrayList<DocumentPojo>();
	    /**
	     * Holds the lead's documents from the preview reply. The view-document button searches it
	     * for a ValuationDocument entry.
	     */
	    private List<GetLeadDocumentResponse> previewDoc;
	    /**
	     * Each button has a fixed file name, so every capture overwrites the same file.
	     * File.equals compares paths, which is why the contains checks find an earlier entry for
	     * the same button.
	     */
	    private String imagenameforUpload1 = "ValuationUpload1";
	    private String imagenameforUpload2 = "ValuationUpload2";

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) 
	{
		// initializeViews must run before clickListeners, since the listeners attach to the views
		// it looks up. A failure in clickListeners is caught on its own, so the server requests
		// still go out.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.valuation_tab);
		this.context = this;

		try 
		{
         initializeViews();     
         try
         {
     		clickListeners();  
     	}
         catch (Exception e) 
    	{
    		e.printStackTrace();
    	}
         try
  		{
     		Bundle bundle = getIntent().getExtras();
     		if (bundle != null) 
     		{
     			leadIdStr = bundle.getString("leadId");
     		}

     		// The request body is a single pair, {"LeadId": leadIdStr}. Both requests below send
     		// the same body.
     		JSONObject json = new JSONObject();
     		json.accumulate("LeadId", leadIdStr);

     		// Neither call returns data here; the replies come back through onTaskCompleted under
     		// the valuation-details and preview-doc task codes.
     		ServerAPIWrapper.getValuationTab(this, json.toString());
    		ServerAPIWrapper.getPreviewDoc(context, json.toString(), null);

  		}
          catch (Exception e) 
     	{
     		e.printStackTrace();
     	}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	/**
	 * Writes the bitmap as a lossless PNG into the app-private directory from getDir, where the
	 * quality value 100 has no effect. It returns the directory path, not the file path, and
	 * leaves the File in uploadDocImageFile. Saving again under the same name replaces the earlier
	 * image.
	 */
	private String saveToInternalStorage(Bitmap bitmapImage,String fileName) 
    {

        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        	 File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        	 uploadDocImageFile = new File(directory, fileName);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(uploadDocImageFile);
                bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The stream is closed in finally, so it is released whether or not compression
                // fails.
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        return directory.getAbsolutePath();
    }
	 
	 /**
	  * Opens the camera with request code 9, which onActivityResult matches to the second upload
	  * button. Because no output location is given, the camera returns only a thumbnail in the
	  * "data" extra. If no camera app exists, the error is only logged.
	  */
	 private void captureImageFromCamera_media2()
	    {
	        try {
	            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	            captureIntent.putExtra("uploadChangeDoc", "false");
	            startActivityForResult(captureIntent, 9);
	        } catch (ActivityNotFoundException e) {
	            Log.e("camera", "Error while capturing image " + e.toString());
	        }
	    }
	 @Override
		public void onBackPressed() {
			callOnBackPress();
		}
	 /**
	  * Used by both the hardware back key and the toolbar back icon. Only "Yes" has an action: it
	  * opens the queue summary and finishes this screen so that back does not return here. Any
	  * other dismissal keeps the form as it is.
	  */
	 private void callOnBackPress()
		{

		AlertDialog.Builder dialog = E2EHelper.defaultDialog(this, "Are you sure you want to go to dashboard ?");
	       dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
	        {
	            @Override
	            public void onClick(DialogInterface dialog, int which) 
	            {                   
			   Intent intent = new Intent(UpdateValuationTabActivity.this, MyQueueSummaryActivity.class);
			startActivity(intent);
			UpdateValuationTabActivity.this.finish();
					
	        }
	        });
	       AlertDialog alertDialog =dialog.create();
	       alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	       alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	       alertDialog.show();
		}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A cancelled or failed capture leaves the button colour, the
		// saved files and the upload list unchanged.
		if (resultCode == RESULT_OK) 
		{
			// Request codes 1 and 9 come from captureImageFromCamera and
			// captureImageFromCamera_media2.
			switch (requestCode) 
			{
			case 1:
				try{
					// The button turns green as soon as a capture succeeds, before the bitmap is
					// read or saved.
					mediauploadButton.setBackgroundResource(R.drawable.green_button);
					Bundle extras = data.getExtras();
					Bitmap photo = (Bitmap) extras.get("data");
					try {
						// captureImageBool starts true, so the first capture takes the else branch
						// and sets it false. The second capture takes this branch, records the
						// returned directory path and sets it true again. Both branches write the
						// same file name, so the contains checks keep this button's file in the
						// list once.
						if (!captureImageBool) {
							cameraImagePath = saveToInternalStorage(photo,
									imagenameforUpload1);
							captureImageBool = true;
							if (listOfUploadedDocsFile != null && !listOfUploadedDocsFile.contains(uploadDocImageFile))
								listOfUploadedDocsFile.add(uploadDocImageFile);
						} else {
							saveToInternalStorage(photo, imagenameforUpload1);

							captureImageBool = false;
							if (listOfUploadedDocsFile != null) {
								// The file is added only if it is not already listed, so an
								// entry from the other button stays.
								if (!listOfUploadedDocsFile.contains(uploadDocImageFile))
									listOfUploadedDocsFile.add(uploadDocImageFile);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				break;
			case 2:
			{
				Bundle extras = data.getExtras();
			    if (extras != null) {
			        Bitmap photo = extras.getParcelable("data");
			       
			    }
			}
				break;
			case 9:
				try{
					// Repeats case 1 for the second button, using imagenameforUpload2 and
					// captureImageBool2, but queues into the same listOfUploadedDocsFile.
					mediauploadButton1.setBackgroundResource(R.drawable.green_button);
					Bundle extras = data.getExtras();
					Bitmap photo = (Bitmap) extras.get("data");
					try
					{
						if (!captureImageBool2)
						{
							cameraImagePath2 = saveToInternalStorage(photo,imagenameforUpload2);
							captureImageBool2 = true;
							if (listOfUploadedDocsFile != null && !listOfUploadedDocsFile.contains(uploadDocImageFile))
								listOfUploadedDocsFile.add(uploadDocImageFile);
						}
						else
						{
							saveToInternalStorage(photo,imagenameforUpload2);
							captureImageBool2 = false;

							if (listOfUploadedDocsFile != null)
							{
								listOfUploadedDocsFile.add(uploadDocImageFile);
							}
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				break; 	

			}
		}
	}

	/**
	 * Opens the camera with request code 1, which is handled by the first upload button's case in
	 * onActivityResult.
	 */
	private void captureImageFromCamera() {
		try {
			Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			captureIntent.putExtra("uploadChangeDoc", "false");
			startActivityForResult(captureIntent, 1);
		} catch (ActivityNotFoundException e) {
			Log.e("camera", "Error while capturing image " + e.toString());
		}
	}

	/**
	 * Copies the form fields into the request object and sends it as JSON. Only the result spinner
	 * has been checked, so the text fields may be empty strings. The reply is handled in
	 * onTaskCompleted under ADD_VALUATION_TAB_DETAILS.
	 */
	private void postDataOnServer() 
	{
		AddValuationJsonPojo addValuationJsonPojo=new AddValuationJsonPojo();
		addValuationJsonPojo.setLeadId(leadIdStr);
		// mobileNoEdit and valuationdetailsMobileNoId are looked up from the same view id, so they
		// refer to the same EditText.
		addValuationJsonPojo.setMobileNumber(mobileNoEdit.getText().toString());
		addValuationJsonPojo.setObservations(observationsEdit.getText().toString());
		addValuationJsonPojo.setValuationReferenceNo(valuationrefNoId.getText().toString());
		addValuationJsonPojo.setBuildUpAreaActual(actualEditId.getText().toString());
		addValuationJsonPojo.setBuildUpAreaPermissible(permissibleEditId.getText().toString());
		addValuationJsonPojo.setVerticalDeviationActual(actualhtinft.getText().toString());
		addValuationJsonPojo.setVerticalDeviationPermissible(permissiblehtinft.getText().toString());
		addValuationJsonPojo.setValuationResult(valuationResultString);
		addValuationJsonPojo.setValuationSubmittedBy(valSubmittedbyId.getText().toString());
		addValuationJsonPojo.setRelationshipOfficer(String.valueOf(relationName));
		addValuationJsonPojo.setPropertyAddress(propertyaddressID.getText().toString());

		Gson gson = new Gson();

		ServerAPIWrapper.addValuationTab(this, gson.toJson(addValuationJsonPojo));
	}

	/**
	 * All listeners are registered in one try block in onCreate. If one view was not found, the
	 * exception stops the registrations that follow it.
	 */
	private void clickListeners() 
	{
		viewDocument.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View arg0) {
				// Scans from the last entry to the first, so the last ValuationDocument in the
				// list is the one fetched. After one request it returns. The image reaches the
				// Bitmap overload of onFileRequestCompleted, which opens the preview.
				if (previewDoc != null && previewDoc.size() > 0) {
					for (int i = previewDoc.size() - 1; i >= 0; i--) {
						GetLeadDocumentResponse getLeadDocumentResponse = previewDoc.get(i);
						if (getLeadDocumentResponse != null && !TextUtils.isEmpty(getLeadDocumentResponse.getIdentificationDocId()) && 
								getLeadDocumentResponse.getIdentificationDocTypeId().equalsIgnoreCase("ValuationDocument") && !TextUtils.isEmpty(getLeadDocumentResponse.getFileName())) 
						{
							ServerAPIWrapper.getImage(UpdateValuationTabActivity.this, getLeadDocumentResponse.getFileName(), "");
							return;
						}
					}
				} else {
					return;
				}
			}
		});

		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				callOnBackPress();
			}
		});
		valResultId.setOnItemSelectedListener(new OnItemSelectedListener()
		{

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				// Runs on every selection, including "Please Select" at position 0, which
				// validate() then rejects.
				Product product=(Product)valResultId.getSelectedItem();
				valuationResultString=product.getName();

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		relationshipOfficerSpinner.setOnItemSelectedListener(new OnItemSelectedListener()
		{

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				// Stores only the entry's name, which is what postDataOnServer sends and what
				// setDataToViews matches against.
				Product product=(Product)relationshipOfficerSpinner.getSelectedItem();
				relationName=product.getName();

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		mediauploadButton1.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				captureImageFromCamera_media2();
			}
		});
		
		mediauploadButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				captureImageFromCamera();
			}
		});
		backtoAppSummaryButton.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v) 
			{
				Intent intent = new Intent(UpdateValuationTabActivity.this, MyQueueSummaryActivity.class);
				startActivity(intent);
				UpdateValuationTabActivity.this.finish();	
			}
		});

		submitButton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{				
				// When files are queued, only the upload is started here, and the form is posted
				// later from uploadImageAndDocument on a 200/201 reply. With no files, the form is
				// posted directly.
				if(validate())
				{
					if(listOfUploadedDocsFile != null && listOfUploadedDocsFile.size() > 0 )
					{
					ServerAPIWrapper.postPayerDocuments(context,listOfUploadedDocsFile, null);
					}
					else
					{
					   postDataOnServer();
					}
					
				}

			}
		});

		//set date time on edittext
		uploadDateEdit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) 
			{		
				// Calendar is lenient, so a day of month minus 90 rolls back into earlier months
				// instead of failing. The picker is limited to a range from 90 days before today
				// to 90 days after.
				Calendar mcurrentDate = Calendar.getInstance();
				int mYear = mcurrentDate.get(Calendar.YEAR);
				int mMonth = mcurrentDate.get(Calendar.MONTH);
				int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
				
				Calendar currentDate = Calendar.getInstance();
				int cYear = currentDate.get(Calendar.YEAR);
				int cMonth = currentDate.get(Calendar.MONTH);
				int cDay = currentDate.get(Calendar.DAY_OF_MONTH);
				mcurrentDate.set(mYear, mMonth, mDay-90);
				currentDate.set(cYear, cMonth, cDay+90);

				DatePickerDialog dialog = new DatePickerDialog(UpdateValuationTabActivity.this, new DatePickerDialog.OnDateSetListener() 
				{
					public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) 
					{

						// DatePicker months start at 0, so 1 is added. Day and month are
						// zero-padded, so day 5 with month index 2 is shown as "05-03-" followed
						// by the year.
						selectedmonth = selectedmonth + 1;
						uploadDateEdit.setText(""+ (selectedday < 10?"0"+selectedday:selectedday) + "-" + (selectedmonth < 10?"0"+selectedmonth:selectedmonth) + "-" + selectedyear);

					}}, mYear, mMonth, mDay);
				dialog.getDatePicker().setMinDate(mcurrentDate.getTimeInMillis());
				dialog.getDatePicker().setMaxDate(currentDate.getTimeInMillis());
				dialog.show();
			}
		});
		// Same 90-days-either-side range and dd-MM-yyyy format as the first date field, but it
		// writes to the second upload block.
		uploadDateEdit1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) 
			{		
				Calendar mcurrentDate = Calendar.getInstance();
				int mYear = mcurrentDate.get(Calendar.YEAR);
				int mMonth = mcurrentDate.get(Calendar.MONTH);
				int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
				
				Calendar currentDate = Calendar.getInstance();
				int cYear = currentDate.get(Calendar.YEAR);
				int cMonth = currentDate.get(Calendar.MONTH);
				int cDay = currentDate.get(Calendar.DAY_OF_MONTH);
				mcurrentDate.set(mYear, mMonth, mDay-90);
				currentDate.set(cYear, cMonth, cDay+90);

				DatePickerDialog dialog = new DatePickerDialog(UpdateValuationTabActivity.this, new DatePickerDialog.OnDateSetListener() 
				{
					public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) 
					{

						selectedmonth = selectedmonth + 1;
						uploadDateEdit1.setText(""+ (selectedday < 10?"0"+selectedday:selectedday) + "-" + (selectedmonth < 10?"0"+selectedmonth:selectedmonth) + "-" + selectedyear);

					}}, mYear, mMonth, mDay);
				dialog.getDatePicker().setMinDate(mcurrentDate.getTimeInMillis());
				dialog.getDatePicker().setMaxDate(currentDate.getTimeInMillis());
				dialog.show();
			}
		});

		
		uploadtimeEdit.setOnClickListener(new OnClickListener() 
		{
		

			@Override
			public void onClick(View v) 
			{

				// The picker opens at the current time with a 12-hour display (false). The hour
				// still arrives as 0 to 23, and neither part is padded, so hour 9 and minute 5 are
				// shown as "9:5".
				Calendar mcurrentTime = Calendar.getInstance();
				int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
				int minute = mcurrentTime.get(Calendar.MINUTE);
				TimePickerDialog mTimePicker;
				mTimePicker = new TimePickerDialog(UpdateValuationTabActivity.this, new TimePickerDialog.OnTimeSetListener() {
					@Override
					public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) 
					{
						uploadtimeEdit.setText( selectedHour + ":" + selectedMinute);
						
					}
				}, hour, minute, false);
				mTimePicker.setTitle("Select Time");
				mTimePicker.show();
			}
		});
		// Same as the first time field, writing to the second upload block.
		uploadtimeEdit1.setOnClickListener(new OnClickListener() 
		{
		

			@Override
			public void onClick(View v) 
			{

				Calendar mcurrentTime = Calendar.getInstance();
				int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
				int minute = mcurrentTime.get(Calendar.MINUTE);
				TimePickerDialog mTimePicker;
				mTimePicker = new TimePickerDialog(UpdateValuationTabActivity.this, new TimePickerDialog.OnTimeSetListener() {
					@Override
					public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) 
					{
						uploadtimeEdit1.setText( selectedHour + ":" + selectedMinute);
						
					}
				}, hour, minute, false);
				mTimePicker.setTitle("Select Time");
				mTimePicker.show();
			}
		});
		
	}

	/**
	 * Only the valuation result is mandatory. It reads the selection again, so
	 * valuationResultString is current even if the listener has not fired. On failure it shows an
	 * alert and turns the title red, and a later pass turns it black again.
	 */
	private boolean validate()
	{


		Product product=(Product)valResultId.getSelectedItem();
		valuationResultString=product.getName();
		
		if(TextUtils.isEmpty(valuationResultString) || valuationResultString.equalsIgnoreCase("Please Select"))
		{
			CommonHelper.showCustomAlert(this, this.getLayoutInflater(), "Valuation", "Please enter the mandatory values marked in red below.");
			valuationResultTitle.setTextColor(Color.RED);
			return false;	
		}
		else
		{
			valuationResultTitle.setTextColor(Color.BLACK);
		}
		
		return true;
	}
	private void initializeViews() 
	{
		// The back icon's id comes from a different R class than the rest of the layout.
		backButton = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		mediauploadButton = (Button) findViewById(R.id.valuationmediabutton);
		
		uploadDateEdit=(EditText)findViewById(R.id.valuatinuploadeddate);
		uploadtimeEdit = (EditText)findViewById(R.id.uploadedTimeId);
		uploadByEdit = (EditText)findViewById(R.id.valuationuploadedBy);
		
		mediauploadButton1 = (Button) findViewById(R.id.valuationmediabutton2);
		uploadDateEdit1=(EditText)findViewById(R.id.valuatinuploadeddate2);
		uploadtimeEdit1 = (EditText)findViewById(R.id.uploadedTimeId2);
		uploadByEdit1 = (EditText)findViewById(R.id.valuationuploadedBy2);
		
		mobileNoEdit=(EditText)findViewById(R.id.valuationdetailsMobileNoId);
		submitButton = (Button)findViewById(R.id.updateFIBtnId);
		backtoAppSummaryButton=(Button)findViewById(R.id.valuationbacktoAppsummary);
		// agencyOwnersMobileEdit and valuationagencyownersmobileno use the same view id and so
		// refer to the same EditText.
		agencyOwnersMobileEdit=(EditText)findViewById(R.id.valuationagencyownersmobileno);
		propertyaddressID=(EditText)findViewById(R.id.propertyaddressID);
		relationshipOfficerSpinner=(Spinner)findViewById(R.id.relationshipOfficerSpinner);
		valuationdetailsMobileNoId=(EditText)findViewById(R.id.valuationdetailsMobileNoId);
		valuationagencyownersnameedit=(EditText)findViewById(R.id.valuationagencyownersnameedit);
		valuationagencyownersmobileno=(EditText)findViewById(R.id.valuationagencyownersmobileno);
		valuationrefNoId=(EditText)findViewById(R.id.valuationrefNoId);
		actualEditId=(EditText)findViewById(R.id.actualEditId);
		permissibleEditId=(EditText)findViewById(R.id.permissibleEditId);
		actualhtinft=(EditText)findViewById(R.id.actualhtinft);
		permissiblehtinft=(EditText)findViewById(R.id.permissiblehtinft);
		observationsEdit=(EditText)findViewById(R.id.observationsifanyEdit);
		valResultId=(Spinner)findViewById(R.id.valResultId);
		valSubmittedbyId=(EditText)findViewById(R.id.valuationSubByEdit);
		viewDocument = (Button)findViewById(R.id.viewDocument);
		valuationResultTitle = (TextView)findViewById(R.id.valuationResultTitle);
		toolbarText=(CustomTextView)findViewById(R.id.toolbarText);
		toolbarText.setText("Valuation");
	
		// The entries are given empty ids, so spinner selections in this class are matched by name
		// only.
		productList=new ArrayList<Product>();
		Product product1=new Product();
		product1.set$id("");
		product1.setId("");
		product1.setName("Please Select");

		Product product2=new Product();
		product2.set$id("");
		product2.setId("");
		product2.setName("Relationship Officer 1");

		Product product3=new Product();
		product3.set$id("");
		product3.setId("");
		product3.setName("Relationship Officer 2");
		
		productList.add(product1);
		productList.add(product2);
		productList.add(product3);
		
		ProductSpinnerAdapter productSpinnerAdapter=new ProductSpinnerAdapter(this, productList);
		relationshipOfficerSpinner.setAdapter(productSpinnerAdapter);
		
		valuationResult=new ArrayList<Product>();
		Product product4=new Product();
		product4.set$id("");
		product4.setId("");
		product4.setName("Please Select");
		
		
		Product product5=new Product();
		product5.set$id("");
		product5.setId("");
		product5.setName("Approved");
		
		
		Product product6=new Product();
		product6.set$id("");
		product6.setId("");
		product6.setName("Rejected");
		
		valuationResult.add(product4);
		valuationResult.add(product5);
		valuationResult.add(product6);
		
		// validate() expects this adapter to hold Product items, because it casts
		// getSelectedItem() to Product.
		ProductSpinnerAdapter productSpinnerAdapter1=new ProductSpinnerAdapter(this, valuationResult);
		valResultId.setAdapter(productSpinnerAdapter1);
		
		
	}

	@Override
	public void onTaskCompleted(String taskCode, String response, int statusCode)
	{

		// A non-200/201 reply to the details request is ignored, and the form stays empty for the
		// user to fill in.
		if (taskCode.equals(E2EConstants.GET_VALUATION_TAB_DETAILS))
		{
			if (statusCode == 200 || statusCode == 201)
			{
				getListData = new ArrayList<GetValuationTabPojo>();
				Gson gson = new Gson();
				GetValuationTabPojo getValuationTabPojo = gson.fromJson(response, GetValuationTabPojo.class);
				try {
					setDataToViews(getValuationTabPojo);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		if(taskCode.equals(E2EConstants.ADD_VALUATION_TAB_DETAILS))
		{
			if(statusCode == 200 || statusCode == 201)
			{
				// A successful post shows a confirmation, returns to the queue summary and
				// finishes this screen.
				CommonHelper.showCustomAlertSuccess(getApplicationContext(), this.getLayoutInflater(), "Valuation", "Valuation added successfully");
				Intent intent = new Intent(this,MyQueueSummaryActivity.class);
				startActivity(intent);
				this.finish();
			}
			else
			{
				String errorMessage = " Unknown Error. Contact Administrator. ";
				CommonHelper.showCustomAlert(getApplicationContext(), this.getLayoutInflater(), "Valuation Screen", statusCode + errorMessage);
			}
		}
		else if (taskCode.equals(E2EConstants.UPLOAD_DOCUMENT)) {
			uploadImageAndDocument(response, statusCode);
		}
		else if (taskCode.equalsIgnoreCase(E2EConstants.POST_UPLOAD_DOC)) {
			postUploadDocs(taskCode, response, statusCode);
		}
		else if (taskCode.contains(E2EConstants.GET_PREVIEW_DOC)) {
			if (statusCode == 0) {
				String errorMessage = "Couldn't establish internet connection.";
				CommonHelper.showCustomAlert(getApplicationContext(), this.getLayoutInflater(), "Valuation Screen", statusCode + errorMessage);
			} else if (statusCode == 200 || statusCode == 201) {
				Gson gson = new Gson();
				// The reply is a PreviewDocMain; each stored file of a profile becomes one entry.
				previewDoc = gson.fromJson(response, PreviewDocMain.class).toLeadDocuments();
				if (previewDoc != null && previewDoc.size() > 0) {
					for (int i = 0; i < previewDoc.size(); i++) {
						GetLeadDocumentResponse getLeadDocumentResponse = previewDoc.get(i);
						if (getLeadDocumentResponse != null && !TextUtils.isEmpty(getLeadDocumentResponse.getIdentificationDocId()) && 
								getLeadDocumentResponse.getIdentificationDocTypeId().equalsIgnoreCase("ValuationDocument") && !TextUtils.isEmpty(getLeadDocumentResponse.getFileName())) 
						{
							// An existing valuation document marks the first upload button green
							// and shows the view button. The loop stops at the first match.
							mediauploadButton.setBackgroundResource(R.drawable.green_button);
							viewDocument.setVisibility(View.VISIBLE);
							break;
						}
					}
				} else {
					return;
				}
			} else {
				String errorMessage = " Unknown Error. Contact Administrator. ";
				CommonHelper.showCustomAlert(getApplicationContext(), this.getLayoutInflater(), "Valuation Screen", statusCode + errorMessage);
			}
		}
	}
	/**
	 * Handles the reply to registering the uploaded document. A 200/201 reply does nothing
	 * further, because the form post has already been started from uploadImageAndDocument.
	 */
	private void postUploadDocs(String taskCode, String response,int statusCode) {
		if (statusCode == 0) {
			jsonObject = new JSONObject();
			String errorMessage = "Couldn't establish internet connection.";
			CommonHelper.showCustomAlert(getApplicationContext(), this.getLayoutInflater(), "Valuation Screen", statusCode + errorMessage);
		} else if (statusCode == 200 || statusCode == 201) {
		} else {
			if (statusCode == 400) {

				try {
					// For a 400 reply shaped like {"modelState": {"b": ["x"], "a": ["y", "z"]}},
					// the first message under each key is kept. TreeMap sorts the keys, so the
					// alert lists "y" and then "x". Keys whose value is not an array are skipped.
					Map<String, String> modelStateMap = new TreeMap<String, String>();
					// This local jsonObject hides the field of the same name inside this branch.
					JSONObject jsonObject = null;
					try {
						jsonObject = new JSONObject(response);
						jsonObject.getString("message");
						JSONObject jsonObject2 = jsonObject.getJSONObject("modelState");
						Iterator<String> iterator = jsonObject2.keys();
						while (iterator.hasNext()) {
							String key = iterator.next();

							try {
								JSONArray jsonArray = jsonObject2.getJSONArray(key);
								String string = jsonArray.get(0).toString();
								modelStateMap.put(key, string);
							} catch (JSONException e) {
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					String errorMessage = "One/more mandatory fields has an error\n";
					List<String> keys = new ArrayList<String>(modelStateMap
							.keySet());
					for (String string : keys) {
						errorMessage = errorMessage + "\n* "
								+ modelStateMap.get(string);
					}
					for (int i = 0; i < 2; i++) {
						CommonHelper.showCustomAlert(getApplicationContext(),
								this.getLayoutInflater(), "Valuation Screen",
								errorMessage + "");
					}
				} catch (Exception e) {
				}

			} else if (statusCode == 404) {

				jsonObject = new JSONObject();
				try {
					String errorMessage = statusCode
							+ "File/URL not found. Contact Administrator. ";
					CommonHelper.showCustomAlert(getApplicationContext(),
							this.getLayoutInflater(), "Valuation Screen",
							"\n" + errorMessage);
				} catch (Exception e) {
					Log.e(TAG, "Error while convert JSON to Object", e);
				}
			} else { // any other status

				jsonObject = new JSONObject();
				String errorMessage = statusCode
						+ " Unknown Error. Contact Administrator. ";
				CommonHelper.showCustomAlert(getApplicationContext(),
						this.getLayoutInflater(), "Valuation Screen",
						errorMessage + "");
			}
		}
	}

	@SuppressLint("NewApi")
	private void uploadImageAndDocument(String response,int statusCode) {
		if (statusCode == 0) {
			String errorMessage = "Couldn't establish internet connection.";
			CommonHelper.showCustomAlert(getApplicationContext(), this.getLayoutInflater(), "Valuation Screen", statusCode + errorMessage);
		} else if (statusCode == 200 || statusCode == 201) {
			// listDoc must be created before setDataForUploadDoucment, because that method appends
			// to this field.
			listDoc = new ArrayList<ProfileIdentifications>();
			if (listOfUploadedDocsFile != null && listOfUploadedDocsFile.size() > 0) {
				try {
					JSONObject jsonObject2 = new JSONObject(response);
					ContractPaymentDoc contractPaymentDoc = new ContractPaymentDoc();
					contractPaymentDoc.setFileName(jsonObject2.getString("fileName"));
					contractPaymentDoc.setPath(jsonObject2.getString("path"));
					setDataForUploadDoucment(contractPaymentDoc.getFileName(), contractPaymentDoc.getPath(), "ValuationDocument", 1);
				} catch (Exception e) {
					Log.e(TAG, "Error while converting json contract doc object to java object");
				}
				// The queue is cleared even if parsing failed, so a later submit with no new
				// capture posts the form without uploading again.
				listOfUploadedDocsFile.clear();
				if (listDoc != null && listDoc.size() > 0) {
					try {
						for (ProfileIdentifications profileIdentifications : listDoc) {
							profileIdentifications.setTflexId(leadIdStr);
						}
						ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
						profileIdentificationCreate.setProfileIdentifications(listDoc);
						profileIdentificationCreate.setLeadId(leadIdStr);
						profileIdentificationCreate.setDocumentStatus("completed");
						Gson gson = new Gson();
						String strLeadJson = gson.toJson(profileIdentificationCreate);
						ServerAPIWrapper.postUploadDocs(this, strLeadJson, null);
					} catch (Exception e) {
						Log.e(TAG, "error while creating json", e);
					}
				}
			}
			// The form is posted after any 200/201 upload reply, even if the document list could
			// not be built. Status codes other than 0, 200 and 201 show an error and post
			// nothing.
			postDataOnServer();
		} else {
			String errorMessage = " Unknown Error. Contact Administrator. ";
			CommonHelper.showCustomAlert(getApplicationContext(), this.getLayoutInflater(), "Valuation Screen", statusCode + errorMessage);
		}
	}

	/**
	 * Appends one entry to listDoc, so listDoc must already exist. docCode fills both the document
	 * type id and the identification type id, and the flags are sent as the strings "false".
	 */
	public void  setDataForUploadDoucment(String fileName,String uploadDocPath,String docCode,int fileSize)
	{
		List<ProfileIdentifications> listOfUploadedDoc = new ArrayList<ProfileIdentifications>();
		ProfileIdentifications profileIdentifications = new ProfileIdentifications();
		profileIdentifications.setDeferredTillDate("");
	    profileIdentifications.setIsDeferred("false");
	    profileIdentifications.setIsWavedOff("false");
	    profileIdentifications.setIdentificationDocTypeId(docCode);
	    profileIdentifications.setIdentificationTypeId(docCode);
	    profileIdentifications.setFileName(fileName);
	    profileIdentifications.setPath(uploadDocPath);
	    profileIdentifications.setIsDelete("false");
	    listDoc.add(profileIdentifications);
	}

	/**
	 * Only non-null values from the server overwrite a field, so missing values leave the field as
	 * it is.
	 */
	private void setDataToViews(GetValuationTabPojo getValuationTabPojo)
	{
		if(getValuationTabPojo.getPropertyAddress() != null)
		{
			propertyaddressID.setText(String.valueOf(getValuationTabPojo.getPropertyAddress()));
		}
		if(getValuationTabPojo.getValuationReferenceNo() != null)
		{
			valuationrefNoId.setText(String.valueOf(getValuationTabPojo.getValuationReferenceNo()));
		}
		if(getValuationTabPojo.getBuildUpAreaActual() != null)
		{
			actualEditId.setText(getValuationTabPojo.getBuildUpAreaActual());
		}
		if(getValuationTabPojo.getBuildUpAreaPermissible() != null)
		{
			permissibleEditId.setText(getValuationTabPojo.getBuildUpAreaPermissible());
		}
		if(getValuationTabPojo.getMobileNumber() != null)
		{
			mobileNoEdit.setText(getValuationTabPojo.getMobileNumber());
		}
		if(getValuationTabPojo.getVerticalDeviationActual() != null)
		{
			actualhtinft.setText(getValuationTabPojo.getVerticalDeviationActual());
		}
		if(getValuationTabPojo.getVerticalDeviationPermissible() != null)
		{
			permissiblehtinft.setText(getValuationTabPojo.getVerticalDeviationPermissible());
		}
		if(getValuationTabPojo.getObservations() != null)
		{
			observationsEdit.setText(getValuationTabPojo.getObservations());
		}
		if(getValuationTabPojo.getValuationSubmittedBy() != null)
		{
			valSubmittedbyId.setText(getValuationTabPojo.getValuationSubmittedBy());
		}
		
		try
		{
			if(productList != null)
			{
				// Setting a new adapter resets the selection to the first entry, "Please Select".
				// If no name matches, including when the server value is null (equalsIgnoreCase
				// then returns false), that entry stays selected.
				ProductSpinnerAdapter adapter = new ProductSpinnerAdapter( this,productList);
	        	relationshipOfficerSpinner.setAdapter(adapter);
	            for(int i=0; i< productList.size(); i++)
	         	{
	            	if(productList.get(i).getName().equalsIgnoreCase(getValuationTabPojo.getRelationshipOfficer()))
	        		{
	        			relationshipOfficerSpinner.setSelection(i);
	        		}
	         	}
			}
				
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		try
		{
			if(valuationResult != null)
			{
				// Works like the officer spinner, matching the stored result name without regard
				// to case.
				ProductSpinnerAdapter adapter = new ProductSpinnerAdapter( this,valuationResult);
				valResultId.setAdapter(adapter);
	            for(int i=0; i< valuationResult.size(); i++)
	         	{
	            	if(valuationResult.get(i).getName().equalsIgnoreCase(getValuationTabPojo.getValuationResult()))
	        		{
	        			valResultId.setSelection(i);
	        		}
	         	}
			}
				
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}	
	}
	@Override
	public void onFileRequestCompleted(String requestName, Bitmap response,	int statusCode) 
	{
		System.out.println("Hello");
		Log.e("*****", "****************************Bit Map status code..*****************");

		// Receives the image asked for by the view-document button. On 200/201 with a bitmap it
		// opens the preview. A null bitmap is only logged, and other statuses show an alert.
		if (statusCode == 0) {
			String errorMessage = "Couldn't establish internet connection.";
			CommonHelper.showCustomAlert(getApplicationContext(),
					this.getLayoutInflater(), "Valuation Screen", statusCode
					+ errorMessage);
		} else if (statusCode == 200
				|| statusCode == 201) {
			if(response != null)
			{
				Log.e("*****", "****************************Not Empty bitmap*****************");
				previewDocumentDialog(response);
			}
			else
			{
				Log.e("*****", "****************************Empty bitmap*****************");
			}
		} 
		else {
			String errorMessage = "Failed to fetch id proof document from server.";
			CommonHelper.showCustomAlert(getApplicationContext(),
			this.getLayoutInflater(), "Valuation Screen", statusCode
					+ errorMessage);
		}
	}
	/**
	 * The title feature is requested before setContentView, because a window feature can only be
	 * requested before content is added. Touching outside does not close the dialog; only the
	 * close button does.
	 */
	@SuppressLint("NewApi")
	private void previewDocumentDialog(Bitmap response)
	{
		final Dialog dialog= new Dialog(UpdateValuationTabActivity.this);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.documentviewpopup);
		ImageView image = (ImageView) dialog.findViewById(R.id.documentImageView);
		// The bitmap is set as the view's background, so it is stretched to the size of the
		// ImageView.
		image.setBackground(new BitmapDrawable(UpdateValuationTabActivity.this.getResources(), response));
		dialog.show();

		Button close = (Button)dialog.findViewById(R.id.closebutton);
		close.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();
			}
		});


	}

	/**
	 * File replies are not acted on by this screen.
	 */
	@Override
	public void onFileRequestCompleted(String requestName, File response,
			int statusCode) {
		
	}
}
