/*
 * Captures a photo for the document chosen in UploadDocumentsE2EActivity.SELECTED_DOCUMENT, crops
 * it and stores it in Insurance_Helper.LIST_OF_DOCUMENT_TYPE under the title text. The camera
 * button calls dispatchTakePictureIntent, which makes a temp file and starts the camera writing to
 * it. The capture result runs rotatePhoto and then cropImage. The crop result puts the bitmap in
 * static LEAD_IMAGE, shows it and overwrites the file. mCurrentPhotoPath and contentUri carry the
 * file between these steps and are saved with instance state; the back button commits LEAD_IMAGE
 * through setDocumentObjects.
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
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.insurance.DocumentType;
import com.solvavel.e2e.insurance.Insurance_Helper;
import com.solvavel.e2e.pojo.ImagePojo;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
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

public class UploadDocE2EActivity extends Activity
{
	/**
	 * Also used as the alert title when the logo is tapped while offline.
	 */
	private String TAG = "Upload Document Activity";

	private ToggleButton logOut;
	private Button backButton, cameraButton, dashboardButton, deleteDocumentButton, fileManagerButton;
	private LinearLayout parentLayout;
	private CustomTextView documentTitle;

	private ImageView imageView01, imageView02, imageView03, imageView04, imageView05, imageView06;
	public static final int MEDIA_TYPE_IMAGE = 1;
	/**
	 * Request code handled in onActivityResult by resolving the picked image's file path into
	 * payeeImage.
	 */
	public static final int LOAD_IMAGE_RESULTS = 7;

	/**
	 * Request codes that tell onActivityResult which started activity is answering.
	 */
	private static final int REQUEST_IMAGE_CAPTURE = 1;
	private static final int REQUEST_IMAGE_ALBUM = 2;
	private static final int REQUEST_IMAGE_CROP = 3;
	private static final String STATE_PHOTO_PATH = "STATE_PHOTO_PATH";
	private static final String STATE_CONTENT_URI = "STATE_CONTENT_URI";

	
	private static final String TAG_DOCUMENT = "UPLOAD DOCUMENTS";
	/**
	 * Absolute path of the capture file from createImageFile, read by rotatePhoto, getBitmap and
	 * saveBitmap; set to null once the cropped image has been written back.
	 */
	private String mCurrentPhotoPath;
	/**
	 * file Uri of the same capture file; it is handed to the crop activity and used as the path
	 * source when mCurrentPhotoPath is null.
	 */
	private Uri contentUri;
	/**
	 * Cropped image not yet committed; static so it outlives this instance, and the back button
	 * commits it only when non-null.
	 */
	public static Bitmap LEAD_IMAGE;
	private Context context;
	/**
	 * Entry of LIST_OF_DOCUMENT_TYPE whose type matches the title, found in
	 * adjustingViewAccordingToDocuments.
	 */
	private DocumentType availableDocImage;
	private ImageView myBankLogo;
	
	/**
	 * File of the last cropped or gallery-picked image; together with LEAD_IMAGE it decides
	 * whether delete offers to clear an uncommitted image.
	 */
	private static File payeeImage;

	private final String DIALOG_TITLE  = "Confirmation";
	private final String DIALOG_MESSAGE  = "Do you want to save Lead Data ?";
	
	private final String DELETE_DIALOG_TITLE  = "Delete Confirmation";
	private final String DELETE_DIALOG_MESSAGE  = "Are you sure you want to delete this Document?";
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The camera app can cause this activity to be recreated, so the path and Uri are restored
		// here; otherwise the capture result would find them null.
		if (savedInstanceState != null)
		{
			mCurrentPhotoPath = savedInstanceState.getString(STATE_PHOTO_PATH);
			contentUri = savedInstanceState.getParcelable(STATE_CONTENT_URI);
		}

		try
		{
			setContentView(R.layout.upload_doc_layout);
			context = getLayoutInflater().getContext();

			/*
			 * getting all ui components
			 */
			getAllUiComponents();

			/*
			 * Calling method to set actions
			 */
			setActions();


			setControlBarImages();

			// Must come before adjustingViewAccordingToDocuments, which matches list entries
			// against this title text.
			documentTitle.setText(UploadDocumentsE2EActivity.SELECTED_DOCUMENT.getIdentificationType());

			adjustingViewAccordingToDocuments();

			// Dimmed because its click only shows a toast.
			fileManagerButton.setAlpha(0.5f);
		} 
		catch (AndroidRuntimeException e)
		{
			// Failures are logged and swallowed, so the screen keeps whatever was set up before
			// the exception.
			E2EHelper.printErrorLog("Android runtime error at UploadDocActivity", Thread.currentThread().getStackTrace()[2]);
		}
		catch (Exception e)
		{
			E2EHelper.printErrorLog("Android exception at UploadDocActivity", Thread.currentThread().getStackTrace()[2]);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Persisted so the values restored in onCreate survive the trip to the camera.
		outState.putString(STATE_PHOTO_PATH, mCurrentPhotoPath);
		outState.putParcelable(STATE_CONTENT_URI, contentUri);
	}

	/**
	* Setting the images/backgrounds to control bar buttons.
	*/
	private void setControlBarImages()
	{
		cameraButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.camera_shutter_default));
		deleteDocumentButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.delete));
		fileManagerButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.folder));
	}

	/**
	 * Adjusting the view according to uploaded documents list and document of type.
	 */
	private void adjustingViewAccordingToDocuments()
	{
		// The loop does not break, so when several entries match the title case-insensitively the
		// last one wins. For example, entries "PAN" and "pan" both match the title "Pan", and the
		// second is kept.
		boolean check = false;
		for (DocumentType document : Insurance_Helper.LIST_OF_DOCUMENT_TYPE)
		{
			System.out.println(document);
			if (document.getDocumentType().equalsIgnoreCase(documentTitle.getText().toString()))
			{
				availableDocImage = document;
				check = true;
			}
		}

		// Without a match the default content of upload_doc_layout stays in place.
		if (check == true)
		{
			parentLayout.removeAllViews();
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without attaching and then added, so the parent's layout params apply to
			// the new child.
			View child = inflater.inflate(R.layout.upload_doc_available, parentLayout, false);
			parentLayout.addView(child);

			imageView01 = (ImageView) child.findViewById(R.id.imageView1);
			imageView02 = (ImageView) child.findViewById(R.id.imageView2);
			imageView03 = (ImageView) child.findViewById(R.id.imageView3);
			imageView04 = (ImageView) child.findViewById(R.id.imageView4);
			imageView05 = (ImageView) child.findViewById(R.id.imageView5);
			imageView06 = (ImageView) child.findViewById(R.id.imageView6);

			if (availableDocImage != null)
			{
				// Only the first slot shows an image; the other five are cleared below.
				imageView01.setImageBitmap(availableDocImage.getImage());
			} 
			else
			{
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
	 * Method to get All ui components object
	 */
	private void getAllUiComponents()
	{
		// Buttons are bound to ids named for other actions, such as the camera to savebtn and
		// delete to resetbtn.
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backButton = (Button) findViewById(R.id.backbutton);
		cameraButton = (Button) findViewById(R.id.savebtn);
		dashboardButton = (Button) findViewById(R.id.homebutton);
		deleteDocumentButton = (Button) findViewById(R.id.resetbtn);
		fileManagerButton = (Button) findViewById(R.id.nextbtn);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		parentLayout = (LinearLayout) findViewById(R.id.parentLayout);
		documentTitle = (CustomTextView) findViewById(R.id.uploadDocTextView);
	}

	/**
	 * this method is using to set actions to ui object of this screen.
	 */
	private void setActions()
	{
		myBankLogo.setOnTouchListener(new View.OnTouchListener()
		{	
			@Override
			public boolean onTouch(View v,MotionEvent event) 
			{
				// Returning true on ACTION_DOWN keeps the gesture with this view, so ACTION_UP
				// arrives here. Alpha gives press feedback, and on release a browser opens only
				// when CommonHelper.isOnline reports a connection.
				switch (event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1.0f);
					if(CommonHelper.isOnline(getApplicationContext()))
					{
						Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
						startActivity(open);
					}
					else
					{
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}
		});
		backButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{

				// Commits the uncommitted crop before leaving; this must run before LEAD_IMAGE is
				// cleared below, because setDocumentObjects reads it.
				if (LEAD_IMAGE != null)
				{
					UploadDocumentPojo doc = UploadDocumentsE2EActivity.SELECTED_DOCUMENT;
					setDocumentObjects(doc);
				}

				Intent backIntent = new Intent(UploadDocE2EActivity.this, UploadDocumentsE2EActivity.class);
				UploadDocE2EActivity.this.finish();
				UploadDocE2EActivity.this.moveTaskToBack(false);
				LEAD_IMAGE = null;

				startActivity(backIntent);
			}
		});

		cameraButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				dispatchTakePictureIntent();
			}
		});

		dashboardButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
					 // Yes keeps the lead data held in E2EHelper and goes home. No first replaces
					 // that data with empty objects and lists, discarding it, then goes home.
					 new AlertDialog.Builder(UploadDocE2EActivity.this)
			        .setTitle(DIALOG_TITLE)
			        .setMessage("Do you want to save Lead Details?")
			        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() 
			        {
			            public void onClick(DialogInterface dialog, int which) 
			            {
			            	Intent homeIntent = new Intent(UploadDocE2EActivity.this, Home.class);
			            	UploadDocE2EActivity.this.moveTaskToBack(false);
							UploadDocE2EActivity.this.finish();
							LEAD_IMAGE = null;
							startActivity(homeIntent);
			            }

			        })
			        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener()
			        {
			            public void onClick(DialogInterface dialog, int which) 
			            {
							
			            	// Fresh instances drop the profile image, both dynamic field lists and
			            	// the lead documents gathered so far.
			            	E2EHelper.PROFILE_IMAGE = new ImagePojo();
			        		E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST = new ArrayList<>();
			        		E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST = new ArrayList<>();
			        		E2EHelper.LIST_OF_LEAD_DOCUMENTS = new ArrayList<>();
			            	
			            	Intent homeIntent = new Intent(UploadDocE2EActivity.this, Home.class);
			            	UploadDocE2EActivity.this.moveTaskToBack(false);
							UploadDocE2EActivity.this.finish();
							startActivity(homeIntent);
			            }
			        })
			        .setIcon(android.R.drawable.ic_dialog_alert)
			         .show();
				
			}
		});
		deleteDocumentButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				
				// -9 is only a sentinel; any negative value means no entry with this title was
				// found.
				int index = -9;
				if(Insurance_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0)
				{
					for (DocumentType document : Insurance_Helper.LIST_OF_DOCUMENT_TYPE)
					{
						if (document.getDocumentType().equalsIgnoreCase(documentTitle.getText().toString()))
						{
							DocumentType documentToRemove = document;
							index = Insurance_Helper.LIST_OF_DOCUMENT_TYPE.indexOf(documentToRemove);
						}
					}
				}
				
				// A committed entry exists. After confirmation the list is scanned again, so the
				// index removed is taken from the list as it stands at that moment.
				if(index >= 0)
				{
					new AlertDialog.Builder(UploadDocE2EActivity.this)
			        .setTitle(DELETE_DIALOG_TITLE)
			        .setMessage(DELETE_DIALOG_MESSAGE)
			        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() 
			        {
			            public void onClick(DialogInterface dialog, int which) 
			            {
							int index = -9;
							for (DocumentType document : Insurance_Helper.LIST_OF_DOCUMENT_TYPE)
							{
								if (document.getDocumentType().equalsIgnoreCase(documentTitle.getText().toString()))
								{
									DocumentType documentToRemove = document;
									index = Insurance_Helper.LIST_OF_DOCUMENT_TYPE.indexOf(documentToRemove);
								}
							}

							if (index >= 0)
							{
								Insurance_Helper.LIST_OF_DOCUMENT_TYPE.remove(index);
							}

							// Restarting this activity makes onCreate rebuild the view without the
							// removed entry.
							Intent backIntent = new Intent(UploadDocE2EActivity.this, UploadDocE2EActivity.class);
							UploadDocE2EActivity.this.finish();
							UploadDocE2EActivity.this.moveTaskToBack(false);
							LEAD_IMAGE = null;
							startActivity(backIntent);
			            }
			        })
			        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener()
			        {
			            public void onClick(DialogInterface dialog, int which) 
			            {
			            }
			        })
			        .setIcon(android.R.drawable.ic_dialog_alert)
			         .show();
					
				}
				else if(LEAD_IMAGE != null && payeeImage != null)
				{
					new AlertDialog.Builder(UploadDocE2EActivity.this)
			        .setTitle(DELETE_DIALOG_TITLE)
			        .setMessage(DELETE_DIALOG_MESSAGE)
			        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() 
			        {
			            public void onClick(DialogInterface dialog, int which) 
			            {
							LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
							View child = inflater.inflate(R.layout.upload_doc_default, (ViewGroup) findViewById(R.layout.upload_doc_layout));

							LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
							child.setLayoutParams(layoutParams);

							parentLayout.removeAllViews();
							parentLayout.addView(child);
							LEAD_IMAGE = null;
			            }

			        })
			        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener()
			        {
			            public void onClick(DialogInterface dialog, int which) 
			            {
			            }
			        })
			        .setIcon(android.R.drawable.ic_dialog_alert)
			         .show();
					
				}
				else
				{
					// Neither a committed nor an uncommitted image exists.
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Upload Document nothing to delete", "");
				}
			}
		});

		fileManagerButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Toast.makeText(context, "FileManager still under Developement",Toast.LENGTH_LONG).show();
			}
		});

		

		logOut.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
        		 CommonHelper.logout(UploadDocE2EActivity.this);
			}
		});
	}

	/**
	 * Empty on purpose of effect: the system back key does nothing, so leaving goes through the
	 * back, home or logout controls.
	 */
	@Override
	public void onBackPressed() 
	{
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	/**
	 * Builds a new entry from the title and LEAD_IMAGE. It removes the last existing entry whose
	 * type matches case-insensitively and appends the new one, so a replaced document moves to the
	 * end of the list. For example, [A, B, C] with title "b" becomes [A, C, b].
	 */
	public void setDocumentObjects(UploadDocumentPojo doc)
	{
		DocumentType document = new DocumentType();
		document.setDocumentType(documentTitle.getText().toString());
		document.setImage(LEAD_IMAGE);

		int index = -9;
		for (DocumentType docs : Insurance_Helper.LIST_OF_DOCUMENT_TYPE)
		{
			if (docs.getDocumentType().equalsIgnoreCase(documentTitle.getText().toString()))
			{
				DocumentType documentToRemove = docs;
				index = Insurance_Helper.LIST_OF_DOCUMENT_TYPE.indexOf(documentToRemove);
			}
		}

		if (index >= 0)
		{
			Insurance_Helper.LIST_OF_DOCUMENT_TYPE.remove(index);
		}
		Insurance_Helper.LIST_OF_DOCUMENT_TYPE.add(document);
	}

	protected void dispatchTakePictureIntent()
	{
		try
		{
			Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

			// If no app handles ACTION_IMAGE_CAPTURE, nothing happens and no message is shown.
			if (takePictureIntent.resolveActivity(getPackageManager()) != null)
			{
				File photoFile = null;

				try
				{
					photoFile = createImageFile();
					Log.d(TAG_DOCUMENT, "" + photoFile.exists());
					Log.d(TAG_DOCUMENT, "" + photoFile.getPath());
				} 
				catch (Exception ex)
				{
					// On failure photoFile stays null and the camera is not started.
					Log.e(TAG_DOCUMENT, "Error occurred while creating the File");

				}
				if (photoFile != null)
				{
					try
					{
						// Stored before launching so the capture and crop results can reach the
						// same file.
						contentUri = Uri.fromFile(photoFile);
						takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
						startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
					} catch (Exception ex)
					{
						Log.e(TAG_DOCUMENT, "Error while creating creating an file for captured image");
						ex.printStackTrace();
					}
				}
			}
		} catch (Exception e)
		{
			Log.e(TAG_DOCUMENT, "Error in call of dispatchTakePictureIntent()");
			e.printStackTrace();
		}
	}

	@SuppressLint("SimpleDateFormat")
	private File createImageFile() throws IOException
	{
		// createTempFile adds generated digits between prefix and suffix, giving "JPEG_" +
		// timestamp + "_" + digits + ".jpg" in the public Pictures directory. As a side effect the
		// path is kept in mCurrentPhotoPath.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
		String timeStamp = sdf.format(new Date());
		String imageFileName = "JPEG_" + timeStamp + "_";
		File imageFile = File.createTempFile(imageFileName, ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
		mCurrentPhotoPath = imageFile.getAbsolutePath();
		return imageFile;
	}

	private void cropImage(Uri uri)
	{
		// Asks for a 1:1 crop scaled to 256 by 256, returned inline as the "data" extra that the
		// REQUEST_IMAGE_CROP branch reads.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 256);
		intent.putExtra("outputY", 256);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, REQUEST_IMAGE_CROP);
	}

	public Bitmap getBitmap()
	{
		// Decodes at full size with a 32 KiB temp buffer; inJustDecodeBounds false means pixels
		// are actually loaded.
		BitmapFactory.Options bmpFactoryOpt = new BitmapFactory.Options();
		bmpFactoryOpt.inInputShareable = true;
		bmpFactoryOpt.inDither = false;
		bmpFactoryOpt.inTempStorage = new byte[32 * 1024];
		bmpFactoryOpt.inPurgeable = true;
		bmpFactoryOpt.inJustDecodeBounds = false;

		File imgFile = new File(mCurrentPhotoPath);
		FileInputStream fis = null;
		Bitmap bitmap = null;
		try
		{
			fis = new FileInputStream(imgFile);
		} catch (FileNotFoundException e)
		{
			Log.e(TAG_DOCUMENT, "Error while creating an bit map image for captured picture");
			e.printStackTrace();
		}
		try
		{
			if (fis != null)
			{
				bitmap = BitmapFactory.decodeFileDescriptor(fis.getFD(),null, bmpFactoryOpt);
			}
		} catch (IOException e)
		{
			Log.e(TAG_DOCUMENT, "Error while decode an bit map image for captured picture");
			e.printStackTrace();
		} finally
		{
			if (fis != null)
			{
				try
				{
					fis.close();
				} catch (IOException ioe)
				{
					Log.e(TAG_DOCUMENT, "Error in bit map image for captured picture");
					ioe.printStackTrace();
				}
			}
		}
		return bitmap;
	}

	public void rotatePhoto()
	{
		try
		{
			// Falls back to the Uri path when the field was not set or restored.
			if (mCurrentPhotoPath == null)
			{
				mCurrentPhotoPath = contentUri.getPath();
			}
			ExifInterface exif = new ExifInterface(mCurrentPhotoPath);
			// Missing orientation tags read as ORIENTATION_NORMAL, which maps to 0, so the file is
			// left untouched.
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			int rotation = exifOrientationToDegrees(orientation);
			if (rotation != 0)
			{
				// Decode, rotate and overwrite the same file, so the crop step then receives an
				// upright image.
				Bitmap b = getBitmap();
				b = rotate(b, rotation);
				saveBitmap(b);
			}
		} catch (IOException e)
		{
			Log.e(TAG_DOCUMENT, "Error in rotatePhoto()");
			e.printStackTrace();
		}
	}

	/**
	 * Overwrites the file at mCurrentPhotoPath with JPEG at quality 100, replacing its previous
	 * contents.
	 */
	private void saveBitmap(Bitmap bitmap)
	{
		OutputStream fOut = null;
		File imageFile = new File(mCurrentPhotoPath);
		try
		{
			fOut = new FileOutputStream(imageFile);
		} catch (FileNotFoundException e)
		{
			Log.e(TAG_DOCUMENT, "Erroe while saving the bit map image");
			e.printStackTrace();
		}
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
		try
		{
			fOut.close();
		} catch (IOException e)
		{
			Log.e(TAG_DOCUMENT, "Erroe while saving the bit map image");
			e.printStackTrace();
		}
	}

	private Bitmap rotate(Bitmap in, int angle)
	{
		// Returns the input as is for a zero angle or a null bitmap.
		if (angle == 0 || in == null)
		{
			return in;
		}
		Matrix mat = new Matrix();
		mat.setRotate(angle, in.getWidth(), in.getHeight());
		try
		{
			// createBitmap sizes the output to the rotated bounds, so 90 degrees turns a 4000x3000
			// image into 3000x4000. The source is recycled only when a distinct bitmap came back;
			// on OutOfMemoryError the original is returned unrotated.
			Bitmap out = Bitmap.createBitmap(in, 0, 0, in.getWidth(), in.getHeight(), mat, true);
			if (in != out)
			{
				in.recycle();
				in = out;
			}
		} catch (OutOfMemoryError e)
		{
			Log.e(TAG_DOCUMENT, "Error in rotate() OUT OF MEMORY ");
			e.printStackTrace();
		}
		return in;
	}

	protected boolean isDeviceSupportCamera(Context context)
	{
		// True when the device reports either a front or a back camera.
		if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT) || context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA))
		{
			return true;
		} else
		{
			return false;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A gallery pick only records the returned Uri.
		if (requestCode == REQUEST_IMAGE_ALBUM)
		{
			if (resultCode == RESULT_OK)
			{
				try
				{
					contentUri = data.getData();
				} catch (Exception e)
				{
				}
			}
		} else if (requestCode == REQUEST_IMAGE_CAPTURE)
		{
			if (resultCode == RESULT_OK)
			{
				try
				{
					// Rotation runs before cropping so the crop activity works on the corrected
					// file.
					rotatePhoto();
					cropImage(contentUri);
				} catch (Exception e)
				{
					Log.e(TAG_DOCUMENT, "Error in onActivityResult() while capturing image");
					e.printStackTrace();
				}
			}
		} else if (requestCode == REQUEST_IMAGE_CROP)
		{
			// resultCode is not checked here. If data is null, the exception is caught and a toast
			// asks the user to retry; if there are no extras or no bitmap, nothing changes.
			try
			{
				Bundle bundle = data.getExtras();
				if (bundle != null && bundle.get("data") instanceof Bitmap)
				{
					Bitmap bitmap = (Bitmap) bundle.get("data");
					LEAD_IMAGE = bitmap;
					
					parentLayout.removeAllViews();
					LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View child = inflater.inflate(R.layout.upload_doc_available, parentLayout, false);
					parentLayout.addView(child);
					imageView01 = (ImageView) child.findViewById(R.id.imageView1);
					imageView02 = (ImageView) child.findViewById(R.id.imageView2);
					imageView03 = (ImageView) child.findViewById(R.id.imageView3);
					imageView04 = (ImageView) child.findViewById(R.id.imageView4);
					imageView05 = (ImageView) child.findViewById(R.id.imageView5);
					imageView06 = (ImageView) child.findViewById(R.id.imageView6);

					imageView01.setImageBitmap(LEAD_IMAGE);
					imageView02.setImageBitmap(null);
					imageView03.setImageBitmap(null);
					imageView04.setImageBitmap(null);
					imageView05.setImageBitmap(null);
					imageView06.setImageBitmap(null);
					
					
					// The full-size capture file is replaced by the cropped bitmap at the same
					// path, and payeeImage points to it. The path is then cleared, so a later
					// rotatePhoto falls back to contentUri.
					if (mCurrentPhotoPath != null)
					{
						payeeImage = new File(mCurrentPhotoPath);
						
						if (payeeImage.exists())
						{
							payeeImage.delete();
						}
					
						saveBitmap(bitmap);
						mCurrentPhotoPath = null;
					}
				}
			}
			catch(Exception e)
			{
				Log.e(TAG_DOCUMENT, "Error in onActivityResult() while reading the cropped image");
				e.printStackTrace();
				Toast.makeText(context, "Unable to load the cropped image. Please try again.", Toast.LENGTH_LONG).show();
			}
		}
		else if(requestCode == LOAD_IMAGE_RESULTS)
		{
			if(requestCode == LOAD_IMAGE_RESULTS && resultCode == RESULT_OK && null != data)
			{
                Uri selectedImage = data.getData();
                String[] filePathColumn = { MediaStore.Images.Media.DATA };

                // Resolves the picked content Uri to a file path through the MediaStore DATA
                // column of the first row.
                Cursor cursor = getApplicationContext().getContentResolver().query(selectedImage,filePathColumn, null, null, null);
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String filePath = cursor.getString(columnIndex);
                
                payeeImage = new File(filePath);
                
                cursor.close();
			}
		}
	}

	/**
	 * Maps only the three pure rotations; normal, mirrored and transposed values all return 0, so
	 * those images are never rotated.
	 */
	private int exifOrientationToDegrees(int exifOrientation)
	{

		if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90)
		{
			return 90;
		} else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180)
		{
			return 180;
		} else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270)
		{
			return 270;
		}
		return 0;
	}
}
