/*
 * Lets the user photograph one identification document for the lead being built, crop it, upload
 * it to the server and record the result in the shared lead document list. The camera button
 * creates a temporary file and launches the camera. onActivityResult corrects the photo's rotation
 * from its EXIF tag, then launches a square crop. The crop result is kept in LEAD_IMAGE and
 * written back to the same file as payeeImage, and onResume, which runs after onActivityResult,
 * sees LEAD_IMAGE and starts the upload. onTaskCompleted copies the server's name, path and size
 * into UploadDocumentsActivity.SELECTED_DOCUMENT and swaps it into
 * E2EHelper.LIST_OF_LEAD_DOCUMENTS. All lead state lives in static fields shared with the other
 * lead screens, and the dashboard dialog either saves that state to the local database or discards
 * it.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself to ServerAPIWrapper.uploadLeadDocs, so upload responses come back through
 * onTaskCompleted on this instance.
 */
public class UploadDocActivity extends Activity implements AddLeadJson, OnTaskCompleted {

	private static final String TAG_DOCUMENT = "UPLOAD DOCUMENTS";
	private LinearLayout parentLayout;
	private UploadDocumentPojo availableDocImage;
	private Context context;
	private ToggleButton logOut;
	private Button backButton;
	private Button cameraButton;
	private Button dashboardButton;
	private Button deleteDocumentButton;
	private Button fileManagerButton;
	private ImageView myBankLogo;
	private ImageView imageView01;
	private ImageView imageView02;
	private ImageView imageView03;
	private ImageView imageView04;
	private ImageView imageView05;
	private ImageView imageView06;

	/**
	 * Holds the file URI of the camera output, or the URI chosen from the album. rotatePhoto falls
	 * back to its path, and cropImage receives it.
	 */
	private Uri contentUri;
	/**
	 * Holds the absolute path of the temporary capture file. createImageFile sets it, rotatePhoto,
	 * getBitmap and saveBitmap read it, and the crop branch clears it once the cropped image is
	 * written.
	 */
	private String mCurrentPhotoPath;
	public static final int MEDIA_TYPE_IMAGE = 1;
	/**
	 * Holds the cropped bitmap that is waiting to be uploaded. While it is non-null, every
	 * onResume rebuilds the image area and tries the upload. A successful upload, the back button
	 * or a delete sets it to null.
	 */
	public static Bitmap LEAD_IMAGE;
	/**
	 * Holds the file sent in the upload. It points at the file the cropped bitmap was written to,
	 * or at a gallery file path from LOAD_IMAGE_RESULTS.
	 */
	private static File payeeImage;

	/**
	 * Each request code selects one branch in onActivityResult.
	 */
	private static final int REQUEST_IMAGE_CAPTURE = 1;
	private static final int REQUEST_IMAGE_ALBUM = 2;
	private static final int REQUEST_IMAGE_CROP = 3;
	public static final int LOAD_IMAGE_RESULTS = 7;
	/**
	 * These keys let the capture path and URI survive when the activity is recreated while the
	 * camera app is in front. Without them the returning result would have no file to rotate or
	 * crop.
	 */
	private static final String STATE_PHOTO_PATH = "STATE_PHOTO_PATH";
	private static final String STATE_CONTENT_URI = "STATE_CONTENT_URI";

	private CustomTextView documentTitle;
	//Dialog messages
	private final String DIALOG_TITLE = "Confirmation";
	private final String DIALOG_MESSAGE = "Do you want to save Lead Data ?";
	
	private final String DELETE_DIALOG_TITLE = "Delete Confirmation";
	private final String DELETE_DIALOG_MESSAGE = "Are you sure you want to delete this Document?";

	/**
	 * These are the keys read from the first object of the JSON array the upload returns.
	 */
	private final String UPLOADED_DOC_FILENAME = "name";
	private final String UPLOADED_DOC_FILEPATH = "path";
	private final String UPLOADED_DOC_FILESIZE = "size";
	private String TAG="Uplaod Document Activity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The state is restored before anything else, because a camera or crop result may be
		// delivered to a freshly recreated instance.
		if (savedInstanceState != null) {
			mCurrentPhotoPath = savedInstanceState.getString(STATE_PHOTO_PATH);
			contentUri = savedInstanceState.getParcelable(STATE_CONTENT_URI);
		}
		try {
			
			// The token is checked before any layout is set. A runtime failure anywhere in this
			// block is logged and the activity finishes.
			E2EHelper.tokenCheck(getLayoutInflater().getContext());

			setContentView(R.layout.upload_doc_layout);


			context = getLayoutInflater().getContext();

			// Fields are looked up before the listeners and view changes below use them, so this
			// order must stay.
			getAllUiComponents();
			setActions();

			setControlBarImages();

			// UploadDocumentsActivity must set SELECTED_DOCUMENT before this screen starts. If it
			// is missing, the exception is caught below and the screen closes.
			documentTitle.setText(UploadDocumentsActivity.SELECTED_DOCUMENT.getIdentificationType());

			adjustingViewAccordingToDocuments();

			// The file manager button is shown half transparent.
			fileManagerButton.setAlpha((float) 0.5);
		} catch (AndroidRuntimeException exception) 
		{
			E2EHelper.printErrorLog("Android runtime error at UploadDocActivity", Thread.currentThread().getStackTrace()[2]);
			finish();
		} catch (Exception exception) 
		{
			E2EHelper.printErrorLog("Android exception at UploadDocActivity", Thread.currentThread().getStackTrace()[2]);
			finish();
		}

		
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the capture path and URI so onCreate can restore them.
		outState.putString(STATE_PHOTO_PATH, mCurrentPhotoPath);
		outState.putParcelable(STATE_CONTENT_URI, contentUri);
	}

	private void setControlBarImages(){
		cameraButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.camera_shutter_default));
		deleteDocumentButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.delete));
		fileManagerButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.folder));
	}
	/**
	 * Finds the lead document whose identification type matches the selected one, ignoring case;
	 * if several match, the last one wins. When one is found, the default content is replaced by
	 * the upload_doc_available layout, its first identification doc type's bitmap goes into the
	 * first slot, and the other five slots are cleared. When none matches, the layout from
	 * upload_doc_layout stays as it is.
	 */
	private void adjustingViewAccordingToDocuments(){
		
		boolean isDocumentAvailable = false;

		for(UploadDocumentPojo leadDocument : E2EHelper.LIST_OF_LEAD_DOCUMENTS){
			if(leadDocument.getIdentificationType().equalsIgnoreCase(UploadDocumentsActivity.SELECTED_DOCUMENT.getIdentificationType())){
				availableDocImage = leadDocument;
				isDocumentAvailable = true;
			}
		}

		if(isDocumentAvailable){
			parentLayout.removeAllViews();

			LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View viewDocAvailable = layoutInflater.inflate(R.layout.upload_doc_available, parentLayout, false);

			parentLayout.addView(viewDocAvailable);

			imageView01 =(ImageView)viewDocAvailable.findViewById(R.id.imageView1);
			imageView02 =(ImageView)viewDocAvailable.findViewById(R.id.imageView2);
			imageView03 =(ImageView)viewDocAvailable.findViewById(R.id.imageView3);
			imageView04 =(ImageView)viewDocAvailable.findViewById(R.id.imageView4);
			imageView05 =(ImageView)viewDocAvailable.findViewById(R.id.imageView5);
			imageView06 =(ImageView)viewDocAvailable.findViewById(R.id.imageView6);
			if(availableDocImage != null){
				imageView01.setImageBitmap(availableDocImage.getIdentificationDocTypes().get(0).getBitmapDocument());
			}else{
				imageView01.setImageBitmap(null);
			}

			imageView02.setImageBitmap(null);
			imageView03.setImageBitmap(null);
			imageView04.setImageBitmap(null);
			imageView05.setImageBitmap(null);
			imageView06.setImageBitmap(null);
		}
	}

	/**
	 * Reuses the shared control bar IDs: savebtn acts as the camera button, resetbtn as delete and
	 * nextbtn as the file manager button.
	 */
	private void getAllUiComponents() {

		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);

		backButton = (Button) findViewById(R.id.backbutton);
		cameraButton = (Button) findViewById(R.id.savebtn);
		dashboardButton = (Button) findViewById(R.id.homebutton);
		deleteDocumentButton = (Button) findViewById(R.id.resetbtn);
		fileManagerButton = (Button) findViewById(R.id.nextbtn);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		parentLayout = (LinearLayout) findViewById(R.id.parentLayout);

		documentTitle = (CustomTextView)findViewById(R.id.uploadDocTextView);
	}

	private void setActions() {

		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {

				// ACTION_DOWN dims the logo and returns true so that the matching ACTION_UP is
				// delivered. ACTION_UP restores the alpha and opens the web page when online, or
				// shows an alert when offline. Every other action returns false.
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN: {

					myBankLogo.setAlpha((float) 0.6);
				}
				return true;

				case MotionEvent.ACTION_UP: {

					myBankLogo.setAlpha(1.0f);
					
					if(CommonHelper.isOnline(getApplicationContext())){
						
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
						startActivity(browserIntent);
					}else{
						
						CommonHelper.showCustomAlert(getApplicationContext(),
								getLayoutInflater(),TAG,"Need internet connection to complete this action.");
					}
				}
				return true;
				}

				return false;
			}
		});

		
		
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// Restarts the document list screen. LEAD_IMAGE is cleared so a cropped image that
				// was not uploaded will not trigger an upload on a later resume.
				Intent intent = new Intent(UploadDocActivity.this,UploadDocumentsActivity.class);
				UploadDocActivity.this.finish();
				moveTaskToBack(false);
				LEAD_IMAGE = null;
				startActivity(intent);
			}
		});
		
		
		cameraButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				dispatchTakePictureIntent();
			}
		});
		
		
		dashboardButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Yes saves the lead to the local database and goes Home. If saving throws, a
				// toast is shown and the user stays here. No discards the shared lead data and
				// goes Home.
				new AlertDialog.Builder(UploadDocActivity.this).setTitle(DIALOG_TITLE).setMessage(DIALOG_MESSAGE)

				.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {

						try{
							saveDataLocally();
						}catch(Exception exception){
							
							E2EHelper.printErrorLog("Error while saving lead data locallly", 
									Thread.currentThread().getStackTrace()[2]);
							Toast.makeText(UploadDocActivity.this.context, "Couldn't save lead data.",
									Toast.LENGTH_LONG).show();
							return;
						}
						Intent leadScreenIntent = new Intent(UploadDocActivity.this, Home.class);
						moveTaskToBack(false);
						UploadDocActivity.this.finish();
						startActivity(leadScreenIntent);
					}
				}).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						// Resets the profile image, both dynamic field lists and the document
						// list, so the next lead starts empty.
						E2EHelper.PROFILE_IMAGE = new ImagePojo();
						E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();
						E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();
						E2EHelper.LIST_OF_LEAD_DOCUMENTS = new ArrayList<UploadDocumentPojo>();

						Intent intent = new Intent(UploadDocActivity.this, Home.class);
						moveTaskToBack(false);
						UploadDocActivity.this.finish();
						startActivity(intent);
					}
				}).setIcon(android.R.drawable.ic_dialog_alert).show();
			}
		});

		
		
		deleteDocumentButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// -9 means not found. The loop keeps the index of the last matching document.
				int position = -9;

				for(UploadDocumentPojo leadDoument : E2EHelper.LIST_OF_LEAD_DOCUMENTS){
					
					if(leadDoument.getIdentificationType().equalsIgnoreCase(UploadDocumentsActivity.SELECTED_DOCUMENT.getIdentificationType())){
						
						position =  E2EHelper.LIST_OF_LEAD_DOCUMENTS.indexOf(leadDoument);
					}
				}
				
				if(position >= 0 ){
					
					new AlertDialog.Builder(UploadDocActivity.this).setTitle(DELETE_DIALOG_TITLE).setMessage(DELETE_DIALOG_MESSAGE)

					.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							// The index is looked up again when the user confirms, instead of
							// reusing position from the enclosing handler.
							int pos = -9;

							for(UploadDocumentPojo leadDoument : E2EHelper.LIST_OF_LEAD_DOCUMENTS){
								
								if(leadDoument.getIdentificationType().equalsIgnoreCase(UploadDocumentsActivity.SELECTED_DOCUMENT.getIdentificationType())){
									
									pos = E2EHelper.LIST_OF_LEAD_DOCUMENTS.indexOf(leadDoument);
								}
							}

							if(pos >= 0 ){
								E2EHelper.LIST_OF_LEAD_DOCUMENTS.remove(pos);
							}
							
							// Restarts this activity so onCreate rebuilds the view from the list
							// without the removed document.
							Intent intent = new Intent(UploadDocActivity.this,UploadDocActivity.class);
							UploadDocActivity.this.finish();
							moveTaskToBack(false);
							LEAD_IMAGE = null;
							startActivity(intent);
						}
					}).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

						}
					}).setIcon(android.R.drawable.ic_dialog_alert).show();
				}else{
					
					Toast.makeText(UploadDocActivity.this.context, "Nothing to Delete",
							Toast.LENGTH_SHORT).show();
				}
				
			}
		});
		fileManagerButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View view) {

				Toast.makeText(UploadDocActivity.this.context, "FileManager still under Developement",
						Toast.LENGTH_LONG).show();
			}
		});
		logOut.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Clears the shared lead state before CommonHelper.logout runs.
				E2EHelper.PROFILE_IMAGE = new ImagePojo();
				E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();
				E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();
				E2EHelper.LIST_OF_LEAD_DOCUMENTS = new ArrayList<UploadDocumentPojo>();
				CommonHelper.logout(UploadDocActivity.this);
			}
		});
	}

	@Override
	protected void onResume() {

		super.onResume();

		// Runs after a crop has set LEAD_IMAGE, because onActivityResult is delivered before
		// onResume. The six slots are rebuilt and cleared first, and the upload needs payeeImage
		// as well. When offline, the default layout is shown instead and LEAD_IMAGE stays set, so
		// a later resume tries the upload again.
		if (LEAD_IMAGE != null) {

			parentLayout.removeAllViews();

			LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View viewDocAvailable = layoutInflater.inflate(R.layout.upload_doc_available, parentLayout, false);

			parentLayout.addView(viewDocAvailable);

			imageView01 =(ImageView)viewDocAvailable.findViewById(R.id.imageView1);
			imageView02 =(ImageView)viewDocAvailable.findViewById(R.id.imageView2);
			imageView03 =(ImageView)viewDocAvailable.findViewById(R.id.imageView3);
			imageView04 =(ImageView)viewDocAvailable.findViewById(R.id.imageView4);
			imageView05 =(ImageView)viewDocAvailable.findViewById(R.id.imageView5);
			imageView06 =(ImageView)viewDocAvailable.findViewById(R.id.imageView6);
			imageView01.setImageBitmap(null);
			imageView02.setImageBitmap(null);
			imageView03.setImageBitmap(null);
			imageView04.setImageBitmap(null);
			imageView05.setImageBitmap(null);
			imageView06.setImageBitmap(null);
			if(LEAD_IMAGE != null && payeeImage != null){

				List<File> images = new ArrayList<File>();

				images.add(payeeImage);

				if (E2EHelper.isConnected(this)) {


					imageView01.setImageBitmap(LEAD_IMAGE);
					// Uploads a list holding only payeeImage. The result arrives in
					// onTaskCompleted under E2EConstants.UPLOADLEADDOC.
					ServerAPIWrapper.uploadLeadDocs(this,E2EHelper.TOKEN,images);
				} else {
					Toast.makeText(this, "Internet Connection is required to upload documents", Toast.LENGTH_SHORT).show();
					LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View mLinearLayout = mInflater.inflate(R.layout.upload_doc_default,(ViewGroup) findViewById(R.layout.upload_doc_layout));
					mLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
					parentLayout.removeAllViews();
					parentLayout.addView(mLinearLayout);


				}
			}
		}
	}


	/**
	 * Attaches LEAD_IMAGE and payeeImage to the first identification doc type, so it must run
	 * before those statics are cleared. It then removes the list entry whose type matches
	 * SELECTED_DOCUMENT, the last match if several, and appends the given document. Example: for a
	 * list [A, B] with B selected, index 1 is removed and the new document appended, giving [A,
	 * B'].
	 */
	public void setDocumentObjects(UploadDocumentPojo leadDocument){

		leadDocument.getIdentificationDocTypes().get(0).setBitmapDocument(LEAD_IMAGE);
		leadDocument.getIdentificationDocTypes().get(0).setImageFile(payeeImage);

		int documentAlreadyAvailableInList = -9;

		for(UploadDocumentPojo oldLeadDocument : E2EHelper.LIST_OF_LEAD_DOCUMENTS){
			
			if(oldLeadDocument.getIdentificationType().equalsIgnoreCase(UploadDocumentsActivity.SELECTED_DOCUMENT.getIdentificationType())){
				
				documentAlreadyAvailableInList = E2EHelper.LIST_OF_LEAD_DOCUMENTS.indexOf(oldLeadDocument);
			}
		}
		
		if(documentAlreadyAvailableInList >= 0){
			
			E2EHelper.LIST_OF_LEAD_DOCUMENTS.remove(documentAlreadyAvailableInList);
		}
		
		E2EHelper.LIST_OF_LEAD_DOCUMENTS.add(leadDocument);
	}
	/**
	 * This function allow the user to take the picture
	 **/
	protected void dispatchTakePictureIntent() {

		try {

			// If no app can handle the capture intent, nothing happens. If the file cannot be
			// created, the failure is logged, photoFile stays null and the camera is not launched.
			Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);


			// Ensure that there's a camera activity to handle the intent
			if (takePictureIntent.resolveActivity(getPackageManager()) != null) {

				// Create the File where the photo should go
				File photoFile = null;

				try {
					photoFile = createImageFile();
					Log.d(TAG_DOCUMENT, "" + photoFile.exists());
					Log.d(TAG_DOCUMENT, "" + photoFile.getPath());
				} catch (Exception ex) {
					Log.e(TAG_DOCUMENT, "Error occurred while creating the File");
				}
				// Continue only if the File was successfully created
				if (photoFile != null) {

					try {

						// The same file URI goes into contentUri, for rotatePhoto's fallback and
						// for cropImage, and into EXTRA_OUTPUT, so the camera writes the full-size
						// photo to that file.
						contentUri = Uri.fromFile(photoFile);
						takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
						startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
					} catch (Exception ex) {

						Log.e(TAG_DOCUMENT, "Error while creating creating an file for captured image");
						ex.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			Log.e(TAG_DOCUMENT, "Error in call of dispatchTakePictureIntent()");
			e.printStackTrace();
		}
	}

	/**
	 * This function helps to create an file
	 * and return the file object
	 * 
	 * @return File Object
	 * @throws IOException 
	 *
	 */
	@SuppressLint("SimpleDateFormat")
	private File createImageFile() throws IOException {
		// Builds the prefix "JPEG_" plus the yyyyMMdd_HHmmss timestamp plus "_". createTempFile
		// appends a unique part and ".jpg" in the app's external Pictures directory. The absolute
		// path is recorded for the later rotate, crop and save steps.
		File image = null;
		// Create an image file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String imageFileName = "JPEG_" + timeStamp + "_";
		
			image = File.createTempFile(imageFileName,	/* prefix */".jpg",	/* suffix */getExternalFilesDir(
							Environment.DIRECTORY_PICTURES)	/* directory */);
			
			// Remember the path of the created file
			mCurrentPhotoPath = image.getAbsolutePath();
	
		return image;
	}
	/**
	 * This method provide the option to crop the image
	 * after capturing
	 * @param picUri
	 */
	private void cropImage(Uri picUri) {

		// Requests a square 1:1 crop scaled to 256 by 256 pixels. With return-data set, the
		// cropped bitmap comes back in the "data" extra, which the REQUEST_IMAGE_CROP branch
		// reads.
		Intent cropIntent = new Intent("com.android.camera.action.CROP");
		// indicate image type and Uri
		cropIntent.setDataAndType(picUri, "image/*");
		// set crop properties
		cropIntent.putExtra("crop", "true");
		// indicate aspect of desired crop
		cropIntent.putExtra("aspectX", 1);
		cropIntent.putExtra("aspectY", 1);
		// indicate output X and Y
		cropIntent.putExtra("outputX", 256);
		cropIntent.putExtra("outputY", 256);
		// retrieve data on return
		cropIntent.putExtra("return-data", true);
		// start the activity - we handle returning in onActivityResult
		startActivityForResult(cropIntent, REQUEST_IMAGE_CROP);
	}

	/**
	 * This will convert the captured image in to bitmap object
	 * 
	 * @return Bitmap image object
	 */
	public Bitmap getBitmap() {

		// Decodes the whole file at mCurrentPhotoPath through its file descriptor, so that path
		// must be set. It returns null if the file cannot be opened or decoding fails, and the
		// stream is closed in every case once it was opened.
		Bitmap bitmap = null;

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inInputShareable = true;
		opts.inDither = false; // Disable Dithering mode
		opts.inTempStorage = new byte[32 * 1024];
		opts.inPurgeable = true; // Tell to gc that whether it needs free memory, the Bitmap can be cleared
		opts.inJustDecodeBounds = false;
		File file = new File(mCurrentPhotoPath);
		FileInputStream fs = null;

		try {
			fs = new FileInputStream(file);
		} catch (FileNotFoundException e) {
			Log.e(TAG_DOCUMENT, "Error while creating an bit map image for captured picture");
			e.printStackTrace();
		}

		try {
			if (fs != null) {
				bitmap = BitmapFactory.decodeFileDescriptor(fs.getFD(), null, opts);
			} 
		}catch (IOException e) {
			Log.e(TAG_DOCUMENT, "Error while decode an bit map image for captured picture");
			e.printStackTrace();
		} finally {
			if (fs != null) {
				try {
					fs.close();
				} catch (IOException e) {
					Log.e(TAG_DOCUMENT, "Error in bit map image for captured picture");
					e.printStackTrace();
				}
			}
		}

		return bitmap;
	}
	/**
	 * To rectify the rotation issue for the captured image
	 * 
	 */
	public void rotatePhoto() {

		try {

			// Falls back to the path of contentUri when the path field was not restored.
			if(mCurrentPhotoPath==null)
			{
				mCurrentPhotoPath=contentUri.getPath();
			}
			ExifInterface exif = new ExifInterface(mCurrentPhotoPath);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			// Example: an EXIF value of ORIENTATION_ROTATE_90 maps to 90, so the file is decoded,
			// turned 90 degrees and overwritten. A value of 0 leaves the file untouched.
			int rotation = exifOrientationToDegrees(orientation);

			if (rotation != 0)
				saveBitmap(rotate(getBitmap(), rotation));
		} catch (IOException e) {
			Log.e(TAG_DOCUMENT, "Error in rotatePhoto()");
			e.printStackTrace();
		}
	}

	/**
	 * Convert degrees from orientation to photo
	 * 
	 * @param exifOrientation
	 * @return
	 */
	private int exifOrientationToDegrees(int exifOrientation) {

		// Only the three pure rotations are mapped. Every other EXIF value, including the flipped
		// ones, yields 0 and the photo is left as it is.
		if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
			return 90;
		} else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
			return 180;
		} else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
			return 270;
		}
		return 0;
	}
	/**
	 * To save the rotated bit map
	 * @param bitmap
	 */
	private void saveBitmap(Bitmap bitmap) {

		// Overwrites the file at mCurrentPhotoPath with a JPEG at quality 100, so that path must
		// be set before the call.
		OutputStream outputStream = null;

		File imageFile = new File(this.mCurrentPhotoPath);

		try {

			outputStream = new FileOutputStream(imageFile);
		} catch (FileNotFoundException e) {
			Log.e(TAG_DOCUMENT, "Erroe while saving the bit map image");
			e.printStackTrace();
		}
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
		try {
			outputStream.close();
		} catch (IOException e) {
			Log.e(TAG_DOCUMENT, "Erroe while saving the bit map image");
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * Rotate an image if required.
	 * 
	 * @param img
	 * @param degree
	 * @return Bitmap
	 */
	private Bitmap rotate(Bitmap img, int degree) {

		// A null image or a 0-degree rotation returns the input unchanged. createBitmap sizes its
		// result to the rotated bounds, so a 4000 by 3000 image turned 90 degrees becomes 3000 by
		// 4000. The source is recycled only when a new bitmap was returned. On OutOfMemoryError
		// the original image is returned unrotated.
		if (degree != 0 && null != img) {

			Matrix matrix = new Matrix();
			matrix.setRotate(degree, (float) img.getWidth(), (float) img.getHeight());
			try {
				Bitmap rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
				if (img != rotatedImg) {

					img.recycle();
					img = rotatedImg;
				}
			} catch (OutOfMemoryError ex) {
				Log.e(TAG_DOCUMENT, "Error in rotate() OUT OF MEMORY ");
				ex.printStackTrace();
			}
		}
		return img;
	}
	/**
	 * Returns whether the device supports the camera.
	 *
	 * @return
	 */
	protected boolean isDeviceSupportCamera(Context context) {

		// Returns true when the device reports either a front camera or a back camera.
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT) || 
				context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);

	}

	/**
	 * Receives the results of the album, camera, crop and gallery
	 * activities and acts on them according to the request code
	 **/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// The album branch only records the chosen URI; it does not start a crop or an upload.
		if (requestCode==REQUEST_IMAGE_ALBUM) {

			if (resultCode == RESULT_OK) 
			{
				try 
				{
					contentUri=data.getData();
				} 
				catch (Exception exception) {}
			}
		}

		else if (requestCode == REQUEST_IMAGE_CAPTURE)
		{
			if (resultCode == RESULT_OK)
			{
				try {
					// The rotation is fixed in the file before cropping, so the crop app sees the
					// photo upright. A cancelled capture skips both steps.
					rotatePhoto();
					cropImage(contentUri);
				} catch (Exception e) {
					Log.e(TAG_DOCUMENT, "Error in onActivityResult() while capturing image");
					e.printStackTrace();
				}
			}
		} else if (requestCode ==REQUEST_IMAGE_CROP) {

			try 
			{
				
				Bundle bundle  = data.getExtras();
				// Only a Bitmap in the "data" extra is accepted. Setting LEAD_IMAGE here makes the
				// following onResume start the upload.
				if (bundle != null && bundle.get("data") instanceof Bitmap) {

					Bitmap payeeBitmap = (Bitmap) bundle.get("data");
					LEAD_IMAGE=payeeBitmap;
					if(mCurrentPhotoPath!=null)
					{
						// The cropped 256 by 256 bitmap replaces the full photo at the same path,
						// so the upload sends the cropped image. Clearing the path makes the next
						// capture start with a new file.
						payeeImage=new File(mCurrentPhotoPath);
						if(payeeImage.exists())
						{
							payeeImage.delete();
						}
						saveBitmap(payeeBitmap);
						mCurrentPhotoPath=null;
					}
					
				}
			} catch (Exception exception) 
			{}
		}

		else if (requestCode == LOAD_IMAGE_RESULTS && resultCode == Activity.RESULT_OK && null != data) {

			// Looks up the media DATA column to turn the content URI into a file path. This sets
			// only payeeImage; no upload starts unless LEAD_IMAGE is already set.
			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };

			Cursor cursor = getApplicationContext().getContentResolver().query(selectedImage,
					filePathColumn, null, null, null);
			cursor.moveToFirst();
			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			String filePath = cursor.getString(columnIndex);
			payeeImage = new File(filePath);
			cursor.close();
		}

	}
	@Override
	public void onTaskCompleted(String apiurl, String response,
			int httpResponsecode) {

		// A 401 from any request logs the user out before the URL is checked.
		if (httpResponsecode == 401) {

			HomeFragment.logout401error(UploadDocActivity.this);
		} else if (apiurl.equals(E2EConstants.UPLOADLEADDOC)) {

			// Any 2xx code from 200 to 202 counts as success. Example: a response of
			// [{"name":"a.jpg","path":"docs/a.jpg","size":2048}] sets those three values on the
			// first doc type of SELECTED_DOCUMENT.
			if(httpResponsecode == 200 || httpResponsecode == 201 || httpResponsecode == 202){
				UploadDocumentPojo leaddoc = UploadDocumentsActivity.SELECTED_DOCUMENT;

				try{
					JSONArray jsonResponseArray = new JSONArray(response);
					JSONObject jsonObject = jsonResponseArray.getJSONObject(0);
					leaddoc.getIdentificationDocTypes().get(0).setFileName(jsonObject.getString(UPLOADED_DOC_FILENAME));
					leaddoc.getIdentificationDocTypes().get(0).setFilePath(jsonObject.getString(UPLOADED_DOC_FILEPATH));
					leaddoc.getIdentificationDocTypes().get(0).setSize(jsonObject.getLong(UPLOADED_DOC_FILESIZE));

				}catch(JSONException exception){
					E2EHelper.printErrorLog("Error while parsing json response", 
							Thread.currentThread().getStackTrace()[2]);
					exception.printStackTrace();
					// On a parse failure the method returns before the statics are cleared, so
					// LEAD_IMAGE stays set and the next onResume uploads again.
					return;
				}

				setDocumentObjects(leaddoc);
				// Clearing both statics after setDocumentObjects stops onResume from uploading the
				// same image again.
				LEAD_IMAGE = null;
				payeeImage = null;
				E2EHelper.printInfoLog("List of captured documents are "+E2EHelper.LIST_OF_LEAD_DOCUMENTS, 
						Thread.currentThread().getStackTrace()[2]);

			} else if (httpResponsecode == 400|| httpResponsecode == 401 ) {
				try {
					Toast.makeText(getApplicationContext(), "Access Denied. Un-Authorized user.",
							Toast.LENGTH_LONG).show();
				} catch (Exception exception) {
					Toast.makeText(getApplicationContext(), "Access Denied. Un-Authorized user.",
							Toast.LENGTH_LONG).show();
					exception.printStackTrace();
				}
			} else if(httpResponsecode == 0){
				Toast.makeText(getApplicationContext(), "Couldn't establish internet connection.",
						Toast.LENGTH_LONG).show();
			}else if (httpResponsecode == 500){
				Toast.makeText(getApplicationContext(), " Unknown Error. Contact Administrator. ",
						Toast.LENGTH_LONG).show();
			}
		}
	}
	/**
	 * Back navigation is consumed. The screen is left through the back, dashboard, delete or
	 * logout buttons, each of which finishes it explicitly.
	 */
	@Override
	public void onBackPressed() {
		// Back navigation is disabled on this screen
	}
	
	/** 
	 * save locally at datbase and provides offline 
	 * leadgeneration
	 */
	// Offline Work
	private void saveDataLocally(){

		// LEVEL_INDICATOR selects which dynamic field list feeds the saved fields. At level 1, a
		// lead reached from level 2 saves its fields under the existing LEAD_DETAILS_ID; otherwise
		// storeLead creates a lead and its returned ID becomes LEAD_DETAILS_ID. Any other level
		// value skips the field save but still stores the documents.
		if (E2EHelper.LEVEL_INDICATOR == 1) 
		{
			ArrayList<UploadField> leadsUploadField = new ArrayList<UploadField>();
			for (int index = 0;
					index < E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST.size();
					index++) {
				UploadField uploadfield = new UploadField();
				CustomField customField = E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST.get(index);
			}
			E2EHelper.ADD_LEADS_LEVEL_1_UPLOAD_FIELDS = leadsUploadField;
			LeadData leaddata = new LeadData();
			leaddata.setFields(leadsUploadField);
			leaddata.setProfileId(0);
			leaddata.setItemId(0);
			if(E2EHelper.CHECK_WHETHER_COMING_FROM_LEVELE_2)
			{
				DBsaveService.getInstance().saveUploadFields(context,leadsUploadField,
						E2EHelper.LEAD_DETAILS_ID);
			}
			else
			{
				int sucess_lead_id = DBsaveService.getInstance().storeLead(
						context, E2EHelper.LEVEL1DATA, leaddata);
				// The new ID must be in LEAD_DETAILS_ID before saveUploadedDocToDatabase runs,
				// because that method stamps every document with it.
				E2EHelper.LEAD_DETAILS_ID =sucess_lead_id;
				DBsaveService.getInstance().saveUploadFields(context,
						leadsUploadField, sucess_lead_id);
			}
		} 

		else if (E2EHelper.LEVEL_INDICATOR == 2)
		{
			ArrayList<UploadField> leadsUploadField = new ArrayList<UploadField>();
			for (int index = 0;
					index < E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST.size();
					index++) {
				UploadField uploadfield = new UploadField();
				CustomField customField = E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST.get(index);
			}
			E2EHelper.ADD_LEADS_LEVEL_2_UPLOAD_FIELDS = leadsUploadField;
			LeadData leaddata = new LeadData();
			leaddata.setFields(leadsUploadField);
			leaddata.setProfileId(0);
			leaddata.setItemId(0);
			DBsaveService.getInstance().saveUploadFields(context,	leadsUploadField, E2EHelper.LEAD_DETAILS_ID);
		} 

		// Documents are saved after the lead ID is settled. Only the field lists and profile image
		// are reset here; the document list is reset inside saveUploadedDocToDatabase.
		saveUploadedDocToDatabase();
		E2EHelper.PROFILE_IMAGE = new ImagePojo();
		E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST  = new ArrayList<CustomField>();
		E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();
	}
	/**
	 * Create lead upload document objects and store into the database
	 */
	private void saveUploadedDocToDatabase(){
		//Save Lead upload documents to the database
		int totalUploadDocuments = E2EHelper.LIST_OF_LEAD_DOCUMENTS.size();
		// Stamps each document, and its first two identification doc types, with LEAD_DETAILS_ID,
		// then stores each one. Every document must therefore have at least two doc types; with
		// fewer, get(1) throws, and the dashboard handler shows "Couldn't save lead data."
		List<UploadDocumentPojo> uploadDocumentPojos = new ArrayList<>();
		DBsaveService dbsave = DBsaveService.getInstance();

		if(totalUploadDocuments != 0 && E2EHelper.LIST_OF_LEAD_DOCUMENTS != null ){

			if(totalUploadDocuments > 0){

				for(int counter=0; counter < totalUploadDocuments; counter ++){
					
					E2EHelper.LIST_OF_LEAD_DOCUMENTS.get(counter).setLeadDetailsId(E2EHelper.LEAD_DETAILS_ID);
					E2EHelper.LIST_OF_LEAD_DOCUMENTS.get(counter).getIdentificationDocTypes()
					.get(0).setLeadDetailsId(E2EHelper.LEAD_DETAILS_ID);
					E2EHelper.LIST_OF_LEAD_DOCUMENTS.get(counter).getIdentificationDocTypes()
					.get(1).setLeadDetailsId(E2EHelper.LEAD_DETAILS_ID);
					
					uploadDocumentPojos.add(E2EHelper.LIST_OF_LEAD_DOCUMENTS.get(counter));
				}

				for(UploadDocumentPojo leadDocument : uploadDocumentPojos) {
					
					dbsave.storeUploadDocuments(UploadDocActivity.this, leadDocument);
				}
			}
		}
		// Logs what the database holds for the lead. This and the reset below also run when the
		// list is empty.
		E2EHelper.printInfoLog("Upload docs available in database is "
				+ dbsave.getUploadDocuments(UploadDocActivity.this, 
						
						E2EHelper.LEAD_DETAILS_ID), Thread.currentThread().getStackTrace()[2]);
		// Clears the document list so the next lead starts without documents.
		E2EHelper.LIST_OF_LEAD_DOCUMENTS = new ArrayList<>();
	}
}
