/*
 * Shows a form for one lead's title verification, fills it from the server, captures camera images
 * from two buttons and submits the form. onCreate reads the "leadId" extra and asks for both the
 * saved form and the lead's document list. The replies come back through onTaskCompleted, which
 * routes them by URL to setDataToView, the preview-document check, postUploadDocs or
 * uploadImageAndDocument. Captured images are written to private storage and queued in
 * listOfUploadedDocsFile. On update, a non-empty queue is uploaded first and the form is posted
 * only after the upload reply, while an empty queue posts the form at once; a successful form post
 * returns to MyQueueSummaryActivity and closes this screen.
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
import android.graphics.drawable.Drawable;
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
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.MyQueue.MyQueueSummaryActivity;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.AddTitleVeri;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.GetLeadDocumentResponse;
import com.solvavel.e2e.pojo.PreviewDocMain;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.TitleVeriPojo;
import com.solvavel.ensource_fe.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TitleVerificationActivity extends Activity implements OnTaskCompleted, OnFileRequestCompleted {
  /**
   * Used as the title of this screen's error alerts and as its log tag.
   */
  private static final String TAG               = "Personal Discussion";
  private EditText docReqDisbursement, docReqPostDisbursement, evidenceTitleProp, referenceNo,propertyDescriptionId;
  private EditText supervisorsMobileId;
  private EditText agencyOwnersMobileno;
  private EditText agencyOwnersNameEdit;
  private TextView titleResult;
  private EditText MobileNoId;
  private EditText propertyAddressID;
  private Spinner  selectAgencyNameSpinner;
  private EditText titleVerificationSubmitted;
  private EditText submittedById;
  private Spinner relationshipOfficerSpinner,titleVerificationResultSpinner;
  private Button   updateValidationBtn, dashBoardButton;
  private Button   assignButtonId;
  private Button   backToAppSummary,uploadMediaButton,uploadMediaButton2;
  private Context  mContext;
  private ToggleButton logOut;
  private CustomButton   viewDocument;
  private ImageView      backButton;
  /**
   * relationName is set only by the relationship officer spinner listener and stays null until
   * that listener runs. cameraImagePath and cameraImagePath2 hold the directory path that
   * saveToInternalStorage returns on a recapture.
   */
  private String         relationName, cameraImagePath, cameraImagePath2,payeeImageName;
  /**
   * saveToInternalStorage points uploadDocImageFile at the file it last wrote, and
   * onActivityResult reads it right after that call to queue the file.
   */
  private File           uploadDocImageFile, uploadDocImageFile2;
  private String         leadIdStr;
  /**
   * True means the next capture from the first button counts as a first capture and is queued;
   * false means it only rewrites the same file. A successful upload reply sets it back to true.
   */
  private boolean        captureImageBool = true;
  /**
   * Files waiting for upload. Both capture buttons, onNewIntent and state restore add to it; the
   * update button sends it as a whole, and a successful upload reply clears it.
   */
  private List<File> listOfUploadedDocsFile = new ArrayList<File>();
  /**
   * Same toggle as captureImageBool, but for the second button (request code 9).
   */
  private boolean captureImageBool2 = true;
  private List<File> listOfUploadedDocsFile2 = new ArrayList<File>();
  /**
   * Set when the update button starts an upload; uploadImageAndDocument1 reads it and clears it to
   * tell the first reply apart from later ones.
   */
  private boolean        isImageFlag;
  /**
   * Pending documents for the one-at-a-time chain in uploadImageAndDocument1; each reply removes
   * the head.
   */
  private List<DocumentPojo> documentPojos             = new ArrayList<DocumentPojo>();
  /**
   * Placeholders until onCreate replaces them with timestamped names. onRestoreInstanceState puts
   * the saved names back, so a recapture after a restart overwrites the same files.
   */
  private String             imagenameforUpload1       = "TitleUpload1";
  private String             imagenameforUpload2       = "TitleUpload2";
  private TextView          locationTag;
  private EditText          uploadedDate, uploadedDate2, uploadedBy, uploadedTimeId, uploadedTimeId2;
  private CustomTextView toolbarText;
  List<Product> productList;
  List<Product> titleVerificationResult;
  /**
   * Name of the selected result item. The result spinner listener and validate() refresh it, and
   * it is sent as the result.
   */
  private String         titleVerificationResultString = "";
  /**
   * Lead documents from the GET_PREVIEW_DOC reply. It is null until that reply arrives, so the
   * view button does nothing before then.
   */
  private List<GetLeadDocumentResponse> previewDoc;
  /**
   * Rebuilt as an empty list before each upload. setDataForUploadDoucment appends to it, so it
   * must be non-null before that call.
   */
  private List<ProfileIdentifications>  listDoc;
  /**
   * Views and listeners are set up in the same try as the image names, so if setup throws, the
   * names keep their placeholder values. Both server requests carry the same body, a JSON object
   * with the lead id under "LeadId", and their replies arrive in onTaskCompleted.
   */
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.titleverification);
    mContext = this;
    try {
      initialiseViews();
      onClickListener();
      // The "media1" and "media2" prefixes keep the two names distinct even when both calls read
      // the same millisecond.
      imagenameforUpload1 = "media1" + String.valueOf(System.currentTimeMillis()) + ".jpg";
      imagenameforUpload2 = "media2" + String.valueOf(System.currentTimeMillis()) + ".jpg";
    } catch (Exception e1) {
      e1.printStackTrace();
    }
    try {
      Bundle bundle = getIntent().getExtras();
      if(bundle != null) {
        leadIdStr = bundle.getString("leadId");
      }
      JSONObject object = new JSONObject();
      object.accumulate("LeadId", leadIdStr);
      ServerAPIWrapper.getTitleTab(this, object.toString());
      ServerAPIWrapper.getPreviewDoc(mContext, object.toString(), null);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /*
   * saveToInternalStorage() : Writes the captured bitmap as PNG into the private "imageDir" directory and returns the
   * directory path. The written file is kept in uploadDocImageFile.
   */
  private String saveToInternalStorage(Bitmap bitmapImage, String imageName) {

    // getDir creates the directory if it does not exist yet. The same imageName always maps to the
    // same file, so a recapture overwrites the earlier image.
    ContextWrapper cw = new ContextWrapper(getApplicationContext());
    File fDir = cw.getDir("imageDir", Context.MODE_PRIVATE);
    uploadDocImageFile = new File(fDir, imageName);

    FileOutputStream fos = null;
    try {
      fos = new FileOutputStream(uploadDocImageFile);
      // PNG is lossless, so the quality value 100 has no effect.
      bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      try {
        fos.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    // Callers that need the file itself read uploadDocImageFile instead of this path.
    return fDir.getAbsolutePath();
  }

  /*
   * captureImageFromCamera() : Called when user clicks on the first upload media button. Starts the camera with an
   * intent of type MediaStore.ACTION_IMAGE_CAPTURE; the result arrives in onActivityResult().
   */
  private void captureImageFromCamera() {
    try {
      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      intent.putExtra("uploadChangeDoc", "false");
      // Without EXTRA_OUTPUT, the camera app hands back a small bitmap under the "data" extra,
      // which onActivityResult reads. Request code 1 routes the result to the first button's file
      // and flag.
      startActivityForResult(intent, 1);
    } catch (ActivityNotFoundException anfe) {
      Log.e("camera", "Error while capturing image " + anfe.toString());
    }
  }

  /**
   * Same as captureImageFromCamera but with request code 9, so the result is saved under
   * imagenameforUpload2 and turns the second button green.
   */
  private void captureImageFromCamera_media2() {
    try {
      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      intent.putExtra("uploadChangeDoc", "false");
      startActivityForResult(intent, 9);
    } catch (ActivityNotFoundException anfe) {
      Log.e("camera", "Error while capturing image " + anfe.toString());
    }
  }

  /**
   * @param requestCode: Identifies which capture request delivered the image, so it is stored for the matching
   *                     upload button.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    // A cancelled capture leaves the buttons, files and flags unchanged.
    if(resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case 1:
          try {
            // The button turns green before the bitmap is read, so it stays green even if reading
            // or saving then fails.
            uploadMediaButton.setBackgroundResource(R.drawable.green_button);
            Bundle extras = intent.getExtras();
            Bitmap bitMap1 = (Bitmap) extras.get("data");

            try {
              // Trace from a fresh start. The first capture (flag true) writes the file, queues it
              // and sets the flag to false. The second capture overwrites the same file, stores
              // the directory in cameraImagePath and sets the flag to true. The third capture
              // behaves like the first again. The queued entry always names the newest image
              // because the file name never changes.
              if(!captureImageBool) {
                // In this case, image was captured second time
                cameraImagePath = saveToInternalStorage(bitMap1, imagenameforUpload1);
                captureImageBool = true;
              } else {
                // In this case, image was captured first time
                saveToInternalStorage(bitMap1, imagenameforUpload1);
                captureImageBool = false;
                // It creates a list of file containing all uploaded images.
                if(listOfUploadedDocsFile != null) {
                  // Any earlier entry for this file is replaced. An image queued earlier from the
                  // second button stays queued.
                  if(!listOfUploadedDocsFile.isEmpty()) {
                    listOfUploadedDocsFile.remove(uploadDocImageFile);
                  }
                  // File equality compares paths, so the remove above drops the entry with the
                  // same name and this add leaves a single one.
                  listOfUploadedDocsFile.add(uploadDocImageFile);
                }
              }

            } catch (Exception exception) {
              exception.printStackTrace();
            }
          } catch (Exception exception) {
            exception.printStackTrace();
          }
          break;
        case 2: {
          Bundle extras = intent.getExtras();
          if(extras != null) {
            Bitmap photo = extras.getParcelable("data");
          }
          break;
        }
        case 9:
          try {
            uploadMediaButton2.setBackgroundResource(R.drawable.green_button);
            Bundle extras = intent.getExtras();
            Bitmap bitMap1 = (Bitmap) extras.get("data");
            try {
              if(!captureImageBool2) {
                // In this case, image was captured second time
                cameraImagePath2 = saveToInternalStorage(bitMap1, imagenameforUpload2);
                captureImageBool2 = true;
              } else {
                // In this case, image was captured first time
                saveToInternalStorage(bitMap1, imagenameforUpload2);
                captureImageBool2 = false;
                // It creates a list of file containing all uploaded images.
                if(listOfUploadedDocsFile != null) {
                  // The second button's image joins the same queue as the first, so one upload
                  // sends both.
                  listOfUploadedDocsFile.add(uploadDocImageFile);
                }

              }

            } catch (Exception exception) {
              exception.printStackTrace();
            }
          } catch (Exception exception) {
            exception.printStackTrace();
          }

          break;
      }
    }

  }

  /**
   * Queues a file passed back under the "filePath" extra. A blank path or one already queued is
   * ignored, and an intent without extras ends in the catch without changing the queue.
   */
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    try {

      String filePath = (String) intent.getExtras().get("filePath");
      if(!filePath.trim().isEmpty()) {
        File file = new File(filePath);
        // contains compares paths, so delivering the same file twice adds it and shows the toast
        // only once.
        if(!listOfUploadedDocsFile.contains(file)) {
          listOfUploadedDocsFile.add(file);
          Toast.makeText(getApplicationContext(), "Document Saved", Toast.LENGTH_LONG).show();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * <p>
   * This method is used to save the captured image while device orientation changes and prevent it from crashing -
   * </p>
   *
   * @param outState: For saving information temporarily during the life cycle of activity
   */
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The directory path from a recapture, the first queue, the image names and the capture flags
    // survive a restart.
    if(cameraImagePath != null) {
      outState.putString("cameraImageUri", cameraImagePath);
    }
    // Paths are saved as strings and turned back into File objects in onRestoreInstanceState.
    ArrayList<String> queuedPaths = new ArrayList<String>();
    for(File file : listOfUploadedDocsFile) {
      queuedPaths.add(file.getAbsolutePath());
    }
    outState.putStringArrayList("queuedDocPaths", queuedPaths);
    outState.putBoolean("captureImageBool", captureImageBool);
    outState.putBoolean("captureImageBool2", captureImageBool2);
    outState.putString("imageName1", imagenameforUpload1);
    outState.putString("imageName2", imagenameforUpload2);
  }

  /**
   * <p>
   * This method is used to restore the captured image while device orientation changes and prevent it from crashing -
   * </p>
   *
   * @param savedInstanceState: For saving information temporarily during the life cycle of activity
   */
  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    if(savedInstanceState.containsKey("cameraImageUri")) {
      cameraImagePath = savedInstanceState.getString("cameraImageUri");
    }
    ArrayList<String> queuedPaths = savedInstanceState.getStringArrayList("queuedDocPaths");
    if(queuedPaths != null) {
      for(String path : queuedPaths) {
        File file = new File(path);
        // Entries already queued are skipped, so a path present in both the saved list and the
        // current queue appears once.
        if(!listOfUploadedDocsFile.contains(file)) {
          listOfUploadedDocsFile.add(file);
        }
      }
    }
    // A missing key falls back to true, the state in which the next capture is queued.
    captureImageBool = savedInstanceState.getBoolean("captureImageBool", true);
    captureImageBool2 = savedInstanceState.getBoolean("captureImageBool2", true);
    // This runs after onCreate has created fresh timestamped names. The saved names replace them,
    // so a recapture overwrites the files that are already queued.
    if(savedInstanceState.containsKey("imageName1")) {
      imagenameforUpload1 = savedInstanceState.getString("imageName1");
    }
    if(savedInstanceState.containsKey("imageName2")) {
      imagenameforUpload2 = savedInstanceState.getString("imageName2");
    }
  }

  /*
   * validate() : This is a validation method. The update button calls this 'validate()' and submits only if it
   * returns true.
   */
  private boolean validate() {
    // Only the result spinner is checked. The placeholder "Please Select" at index 0 counts as no
    // choice, compared ignoring case.
    Product product = (Product) titleVerificationResultSpinner.getSelectedItem();
    titleVerificationResultString = product.getName();
    boolean formValidation = false;

    if(TextUtils.isEmpty(titleVerificationResultString) || titleVerificationResultString.equalsIgnoreCase("Please Select")) {
      formValidation = false;
    } else {
      formValidation = true;
    }

    // On failure, the alert is shown and the result label turns red. On success, the label is set
    // back to black, which clears an earlier red mark.
    if(!formValidation) {
      CommonHelper.showCustomAlert(this, getLayoutInflater(), "Title Verification",
          "Please enter the mandatory values marked in red below.");
    }
    if(!TextUtils.isEmpty(titleVerificationResultString) && !titleVerificationResultString.equalsIgnoreCase("Please Select")) {
      titleResult.setTextColor(Color.BLACK);
    } else {
      titleResult.setTextColor(Color.RED);
    }

    return formValidation;
  }


  /**
   * Wires every control. It must run after initialiseViews, since each listener is attached to a
   * view found there.
   */
  private void onClickListener() {
    titleVerificationResultSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Product product = (Product) titleVerificationResultSpinner.getSelectedItem();
        titleVerificationResultString = product.getName();
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    viewDocument.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Scans from the end, so the last matching TitleVerificationDocument entry is opened, and
        // only one image request is sent per click. The bitmap reply arrives in
        // onFileRequestCompleted.
        if(previewDoc != null && previewDoc.size() > 0) {
          for(int j = previewDoc.size() - 1; j >= 0; j--) {
            GetLeadDocumentResponse _leadDocumentResponse = previewDoc.get(j);
            if(_leadDocumentResponse != null && !TextUtils.isEmpty(_leadDocumentResponse.getIdentificationDocId())
                && _leadDocumentResponse.getIdentificationDocTypeId().equalsIgnoreCase("TitleVerificationDocument")
                && !TextUtils.isEmpty(_leadDocumentResponse.getFileName())) {
              ServerAPIWrapper.getImage(TitleVerificationActivity.this, _leadDocumentResponse.getFileName(), "");
              break;
            }
          }
        }
      }
    });

    backButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        callOnBackPress();
      }

    });

    // Leaves without the confirmation dialog that the back button and back key show.
    backToAppSummary.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        Intent intent = new Intent(TitleVerificationActivity.this, MyQueueSummaryActivity.class);
        startActivity(intent);
        finish();
      }
    });

    uploadMediaButton.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        captureImageFromCamera();
      }
    });

    uploadMediaButton2.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        captureImageFromCamera_media2();
      }
    });

    // relationName is updated here and nowhere else in this class.
    relationshipOfficerSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Product product = (Product) relationshipOfficerSpinner.getSelectedItem();
        relationName = product.getName();
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    updateValidationBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // When anything is queued, the form is not posted here; uploadImageAndDocument posts it
        // after the upload reply. listDoc is reset first, so the reply's record starts a fresh
        // list.
        if(validate()) {

          if((listOfUploadedDocsFile != null && listOfUploadedDocsFile.size() > 0)
              || (listOfUploadedDocsFile2 != null && listOfUploadedDocsFile2.size() > 0)) {
            listDoc = new ArrayList<ProfileIdentifications>();
            // Only listOfUploadedDocsFile is sent; the images from both buttons and from
            // onNewIntent are all kept in that list.
            ServerAPIWrapper.postPayerDocuments(TitleVerificationActivity.this, listOfUploadedDocsFile, null);
            isImageFlag = true;

          } else {
            // With nothing queued, the form is posted straight away and its reply is handled in
            // onTaskCompleted.
            AddTitleVeri addTitleVeri = new AddTitleVeri();
            addTitleVeri.setBeforeDisbursementDocuments(docReqDisbursement.getText().toString());
            addTitleVeri.setPostDisbursementDocuments(docReqPostDisbursement.getText().toString());
            addTitleVeri.setReferenceNo(referenceNo.getText().toString());
            addTitleVeri.setPropertyDescription(propertyDescriptionId.getText().toString());
            addTitleVeri.setPropertyEvidenceTitle(evidenceTitleProp.getText().toString());
            addTitleVeri.setRelationshipOfficer(relationName);
            addTitleVeri.setLeadId(leadIdStr);
            addTitleVeri.setSubmittedBy(submittedById.getText().toString());
            addTitleVeri.setResult(titleVerificationResultString);
            addTitleVeri.setPropertyAddress(propertyAddressID.getText().toString());
            addTitleVeri.setMobileNumber(MobileNoId.getText().toString());
            Gson g = new Gson();
            final String postData = g.toJson(addTitleVeri);
            ServerAPIWrapper.addTitleTab(TitleVerificationActivity.this, postData);
          }
        }
      }
    });

    uploadedTimeId.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(TitleVerificationActivity.this, new TimePickerDialog.OnTimeSetListener() {
          @Override
          public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
            // Hour and minute are not zero-padded, so five past nine in the morning is written
            // 9:5. The hour runs from 0 to 23 even though the dialog shows a 12-hour clock.
            uploadedTimeId.setText(selectedHour + ":" + selectedMinute);
          }
        }, hour, minute, false);
        mTimePicker.setTitle("Select Time");
        mTimePicker.show();

      }
    });

    uploadedTimeId2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(TitleVerificationActivity.this, new TimePickerDialog.OnTimeSetListener() {
          @Override
          public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
            uploadedTimeId2.setText(selectedHour + ":" + selectedMinute);
          }
        }, hour, minute, false);
        mTimePicker.setTitle("Select Time");
        mTimePicker.show();

      }
    });

    uploadedDate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        final Calendar curDate = Calendar.getInstance();
        int startyear = curDate.get(Calendar.YEAR);
        int startmonth = curDate.get(Calendar.MONTH);
        int startday = curDate.get(Calendar.DATE);
        final Calendar maxDate = Calendar.getInstance();
        int maxyear = maxDate.get(Calendar.YEAR);
        int maxmonth = maxDate.get(Calendar.MONTH);
        int maxday = maxDate.get(Calendar.DATE);
        // Calendar.set is lenient, so a day of startday minus 90 rolls back across months. The
        // picker allows dates from 90 days before today to 90 days after, and opens at today
        // because the start values were read before these calls.
        curDate.set(startyear, startmonth, startday - 90);
        maxDate.set(maxyear, maxmonth, maxday + 90);
        DatePickerDialog datePickerDialog =
            new DatePickerDialog(TitleVerificationActivity.this, new DatePickerDialog.OnDateSetListener() {
              @Override
              public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                // The month arrives zero-based. Day and month are padded to two digits, so month
                // index 2 and day 5 give "05-03-" followed by the year.
                i1 = i1 + 1;
                uploadedDate.setText((i2 < 10 ? "0" + i2 : i2) + "-" + ((i1 < 10 ? "0" + i1 : i1)) + "-" + i);

              }
            }, startyear, startmonth, startday);
        datePickerDialog.getDatePicker().setMinDate(curDate.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        datePickerDialog.show();
      }
    });

  }

  /**
   * Finds every view and fills both spinners with fixed lists whose first item, "Please Select",
   * is the unchosen state; the id and $id values are left empty.
   */
  private void initialiseViews() {

    titleResult = (TextView) findViewById(R.id.titleResult);

    logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
    propertyAddressID = (EditText) findViewById(R.id.propertyaddressID);
    relationshipOfficerSpinner = (Spinner) findViewById(R.id.relationshipOfficerSpinner);
    selectAgencyNameSpinner = (Spinner) findViewById(R.id.selectagencynamespinner);
    MobileNoId = (EditText) findViewById(R.id.MobilenoId);
    agencyOwnersNameEdit = (EditText) findViewById(R.id.agencyownersnameedit);
    agencyOwnersMobileno = (EditText) findViewById(R.id.agencyownersmobileno);
    supervisorsMobileId = (EditText) findViewById(R.id.supervisorsmobileid);

    // This id comes from the com.solvavel.crop resource class, not from this module's R.
    backButton = (ImageView) findViewById(com.solvavel.crop.R.id.back);
    dashBoardButton = (Button) findViewById(R.id.homebutton);
    uploadMediaButton = (Button) findViewById(R.id.uploadmediabutton);
    uploadMediaButton2 = (Button) findViewById(R.id.uploadmediabutton2);
    uploadedDate = (EditText) findViewById(R.id.uploadeddate);
    uploadedTimeId = (EditText) findViewById(R.id.uploadedTimeId);
    uploadedBy = (EditText) findViewById(R.id.uploadedBy);
    locationTag = (TextView) findViewById(R.id.locationtag);
    referenceNo=(EditText)findViewById(R.id.refnoid);
    submittedById = (EditText) findViewById(R.id.titleverificationsubmitted);
    evidenceTitleProp = (EditText) findViewById(R.id.evidencetitleprop);
    docReqDisbursement = (EditText) findViewById(R.id.docreqdisbursement);
    docReqPostDisbursement = (EditText) findViewById(R.id.docreqpostdisbursement);
    titleVerificationResultSpinner = (Spinner) findViewById(R.id.titleverificationresult);
    // Uses the same id as submittedById above, so both fields refer to one view.
    titleVerificationSubmitted = (EditText) findViewById(R.id.titleverificationsubmitted);
    updateValidationBtn = (Button) findViewById(R.id.updatevalidationbtn);
    backToAppSummary = (Button) findViewById(R.id.backtoappsummary);

    propertyDescriptionId=(EditText)findViewById(R.id.propertyDescriptionId);
    uploadedDate2 = (EditText) findViewById(R.id.uploadeddate2);
    uploadedTimeId2 = (EditText) findViewById(R.id.uploadedTimeId2);
    viewDocument = (CustomButton) findViewById(R.id.viewDocument);
    toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
    toolbarText.setText("Title Verification");

    // setDataToView matches server values against these names, so renaming an item changes which
    // saved value can be shown.
    productList = new ArrayList<Product>();
    Product product = new Product();
    product.set$id("");
    product.setId("");
    product.setName("Please Select");

    Product product1 = new Product();
    product1.set$id("");
    product1.setId("");
    product1.setName("Relationship Officer 1");

    Product product2 = new Product();
    product2.set$id("");
    product2.setId("");
    product2.setName("Relationship Officer 2");

    productList.add(product);
    productList.add(product1);
    productList.add(product2);
    ProductSpinnerAdapter productSpinnerAdapter = new ProductSpinnerAdapter(this, productList);
    relationshipOfficerSpinner.setAdapter(productSpinnerAdapter);

    // validate() treats the first item as unselected; only "Approved" and "Rejected" pass.
    titleVerificationResult = new ArrayList<Product>();
    Product product3 = new Product();
    product3.set$id("");
    product3.setId("");
    product3.setName("Please Select");

    Product product4 = new Product();
    product4.set$id("");
    product4.setId("");
    product4.setName("Approved");

    Product product5 = new Product();
    product5.set$id("");
    product5.setId("");
    product5.setName("Rejected");

    titleVerificationResult.add(product3);
    titleVerificationResult.add(product4);
    titleVerificationResult.add(product5);
    ProductSpinnerAdapter titleVerificationResultAdapter = new ProductSpinnerAdapter(this, titleVerificationResult);
    titleVerificationResultSpinner.setAdapter(titleVerificationResultAdapter);

  }


  /**
   * Replaces the default back behaviour with the confirmation dialog, so back never closes this
   * screen directly.
   */
  @Override
  public void onBackPressed() {
    callOnBackPress();
  }

  /**
   * Only a Yes button is added here. Yes opens MyQueueSummaryActivity and finishes this screen.
   */
  private void callOnBackPress() {
    final AlertDialog.Builder dialog = E2EHelper.defaultDialog(this, "Are you sure you want to go to dashboard ?");
    // ok pressed!
    dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(TitleVerificationActivity.this, MyQueueSummaryActivity.class);
        startActivity(intent);
        finish();
      }
    });
    AlertDialog dailogShow = dialog.create();

    Window window = dailogShow.getWindow();
    // Clears the default window background, so only the dialog's own content is drawn.
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dailogShow.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dailogShow.show();

  }

  /**
   * onTaskCompleted() : this method is called once a server request made from this screen is over. finish() is called
   * to prevent user going back to this activity when the title verification was added successfully.
   */
  @Override
  public void onTaskCompleted(String url, String resultStr, int statusCode) {

    // A reply to the form post with a status other than 200 shows nothing and keeps the user on
    // this screen.
    if(url.contains(E2EConstants.ADD_TITLE_TAB_DETAILS)) {
      if(statusCode == 200) {
        CommonHelper.showCustomAlertSuccess(getApplicationContext(), getLayoutInflater(), "Title Verification",
            "Title verification added successfully");
        Intent intent = new Intent(TitleVerificationActivity.this, MyQueueSummaryActivity.class);
        startActivity(intent);
        finish();
      }
    }

    // URLs are matched differently: UPLOAD_DOCUMENT exactly, POST_UPLOAD_DOC ignoring case, and
    // the rest by substring. Every upload response is passed on to uploadImageAndDocument().
    if(url.equals(E2EConstants.UPLOAD_DOCUMENT)) {
      uploadImageAndDocument(resultStr, statusCode);
    } else if(url.equalsIgnoreCase(E2EConstants.POST_UPLOAD_DOC)) {
      postUploadDocs(url, resultStr, statusCode);
    } else if(url.contains(E2EConstants.GET_TITLE_TAB_DETAILS)) {
      if(statusCode == 200) {
        Gson g = new Gson();
        // No catch surrounds this parse, so a reply that does not parse as TitleVeriPojo throws
        // out of this method.
        TitleVeriPojo titleVeriPojo = g.fromJson(resultStr, TitleVeriPojo.class);
        setDataToView(titleVeriPojo);
      }
    } else if(url.contains(E2EConstants.GET_PREVIEW_DOC)) {
      // Status 0 is the connection-failure code used throughout this screen.
      if(statusCode == 0) {
        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
            statusCode + "Couldn't establish internet connection.");
      } else if(statusCode == 200 || statusCode == 201) {
        Gson g = new Gson();
        // The reply is a PreviewDocMain; each stored file of a profile becomes one entry.
        previewDoc = g.fromJson(resultStr, PreviewDocMain.class).toLeadDocuments();
        if(previewDoc != null && previewDoc.size() > 0) {
          // Unlike the view button, which opens the last match, this only needs to know whether
          // any TitleVerificationDocument with a file name exists. Finding one turns the first
          // button green and shows the view button.
          for(int i = 0; i < previewDoc.size(); i++) {
            GetLeadDocumentResponse _leadDocumentResponse = previewDoc.get(i);
            if(_leadDocumentResponse != null && !TextUtils.isEmpty(_leadDocumentResponse.getIdentificationDocId())
                && _leadDocumentResponse.getIdentificationDocTypeId().equalsIgnoreCase("TitleVerificationDocument")
                && !TextUtils.isEmpty(_leadDocumentResponse.getFileName())) {

              uploadMediaButton.setBackgroundResource(R.drawable.green_button);
              viewDocument.setVisibility(View.VISIBLE);
              break;
            }
          }
        }
      } else {
        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
            statusCode + " Unknown Error. Contact Administrator. ");
      }
    }
  }

  /**
   * Reports on the POST_UPLOAD_DOC reply. Success needs no action, because uploadImageAndDocument
   * has already sent the form post along with the document list.
   */
  private void postUploadDocs(String url, String resultStr, int statusCode) {
    if(statusCode == 0) {
      String error;
      JSONObject json = new JSONObject();
      error = "Couldn't establish internet connection.";
      CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + "" + error);

    } else if(statusCode == 200 || statusCode == 201) {
    } else if(statusCode == 400) {
      try {
        String error = "";
        // TreeMap sorts the field keys, so the messages are listed alphabetically by key and only
        // the first message per key is kept. For example, modelState {"b":["B wrong"],"a":["A
        // wrong","x"]} becomes the header, a blank line, then "* A wrong" and "* B wrong".
        TreeMap<String, String> map = new TreeMap<String, String>();
        try {
          JSONObject json = new JSONObject(resultStr);
          String message = json.getString("message");
          JSONObject modelState = json.getJSONObject("modelState");
          Iterator<String> iterator = modelState.keys();
          while(iterator.hasNext()) {
            String key = iterator.next();
            try {
              // A key whose value is not an array is skipped silently.
              JSONArray jsonArray = modelState.getJSONArray(key);
              map.put(key, jsonArray.get(0).toString());
            } catch (JSONException e) {}
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }

        error = "One/more mandatory fields has an error\n";
        for(String key : map.keySet()) {
          error += "\n* " + map.get(key);
        }
        for(int i = 0; i < 2; i++) {
          CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, error);
        }

      } catch (Exception e) {

      }
    } else if(statusCode == 404) {
      String error;
      JSONObject json = new JSONObject();
      try {
        error = "\n" + statusCode + "File/URL not found. Contact Administrator. ";
        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, error);
      } catch (Exception e) {
        Log.e(TAG, "Error while convert JSON to Object", e);
      }
    } else {
      String error;
      JSONObject json = new JSONObject();
      error = " Unknown Error. Contact Administrator. ";
      CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + error);
    }

  }

// Fills the form with the saved title verification data
  private void setDataToView(TitleVeriPojo titleVeriPojo) {
    // Each field is written only when the server sent a value, so a null leaves whatever the field
    // already holds.
    if(titleVeriPojo.getPropertyDescription() != null) {
      propertyDescriptionId.setText(titleVeriPojo.getPropertyDescription());
    }

    if(titleVeriPojo.getPropertyEvidenceTitle() != null) {
      evidenceTitleProp.setText(titleVeriPojo.getPropertyEvidenceTitle());
    }

    if(titleVeriPojo.getReferenceNo() != null) {
      referenceNo.setText(titleVeriPojo.getReferenceNo());
    }

    if(titleVeriPojo.getMobileNumber() != null) {
      MobileNoId.setText(titleVeriPojo.getMobileNumber());
    }

    if(titleVeriPojo.getBeforeDisbursementDocuments() != null) {
      docReqDisbursement.setText(titleVeriPojo.getBeforeDisbursementDocuments());
    }
    if(titleVeriPojo.getPostDisbursementDocuments() != null) {
      docReqPostDisbursement.setText(titleVeriPojo.getPostDisbursementDocuments());
    }

    if(titleVeriPojo.getMobileNumber() != null) {
      MobileNoId.setText(titleVeriPojo.getMobileNumber());
    }

    if(titleVeriPojo.getPropertyAddress() != null) {
      propertyAddressID.setText(titleVeriPojo.getPropertyAddress());
    }
    if(titleVeriPojo.getSubmittedBy() != null) {
      submittedById.setText(titleVeriPojo.getSubmittedBy());
    }

    // The adapter is set again before matching. equalsIgnoreCase with a null officer name is
    // false, so no item is chosen for a missing value; when names repeat, the last match wins.
    try {
      if(productList != null) {
        ProductSpinnerAdapter productSpinnerAdapter = new ProductSpinnerAdapter(this, productList);
        relationshipOfficerSpinner.setAdapter(productSpinnerAdapter);
        for(int i = 0; i < productList.size(); i++) {
          if(productList.get(i).getName().equalsIgnoreCase(titleVeriPojo.getRelationshipOfficer())) {
            relationshipOfficerSpinner.setSelection(i);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      if(titleVerificationResult != null) {
        ProductSpinnerAdapter productSpinnerAdapter = new ProductSpinnerAdapter(this, titleVerificationResult);
        titleVerificationResultSpinner.setAdapter(productSpinnerAdapter);
        for(int i = 0; i < titleVerificationResult.size(); i++) {
          // The saved result picks the spinner item the same way. A match on "Approved" or
          // "Rejected" lets validate() pass without the user touching the spinner.
          if(titleVerificationResult.get(i).getName().equalsIgnoreCase(titleVeriPojo.getResult())) {
            titleVerificationResultSpinner.setSelection(i);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Handles the UPLOAD_DOCUMENT reply. On success it records the returned file as a
   * TitleVerificationDocument, clears the queue and both capture flags, then posts the document
   * list and the form; the form goes out even when reading the JSON fails. Other statuses only
   * show an alert and keep the queue for another try, and a success with an empty queue sends
   * nothing.
   */
  @SuppressLint("NewApi")
  private void uploadImageAndDocument(String resultStr, int statusCode) {
    String error = "";

    if(statusCode == 0) {
      // When device doesn't connect to internet.
      error = "Couldn't establish internet connection.";
      CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + "" + error);
    }

    else if(statusCode == 200 || statusCode == 201) {
      listDoc = new ArrayList<ProfileIdentifications>();

      if(listOfUploadedDocsFile != null && listOfUploadedDocsFile.size() > 0) {
        try {

          // The reply is read as one object with "fileName" and "path", so a single document entry
          // is recorded however many files were queued.
          JSONObject obj = new JSONObject(resultStr);
          ContractPaymentDoc contractDoc = new ContractPaymentDoc();
          contractDoc.setFileName(obj.getString("fileName"));
          contractDoc.setPath(obj.getString("path"));

          setDataForUploadDoucment(contractDoc.getFileName(), contractDoc.getPath(), "TitleVerificationDocument", 1);

        } catch (Exception exception) {
          Log.e(TAG, "Error while converting json contract doc object to java object");
        }
        listOfUploadedDocsFile.clear();
        // Resetting both flags means the next capture from either button is again treated as a
        // first capture and queued.
        captureImageBool = true;
        captureImageBool2 = true;
        if(listDoc != null && listDoc.size() > 0) {

          try {
            for(ProfileIdentifications doc : listDoc) {
              // Each entry carries the lead id as its tflex id, and the batch is marked completed.
              doc.setTflexId(leadIdStr);
            }
            ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
            profileIdentificationCreate.setProfileIdentifications(listDoc);
            profileIdentificationCreate.setLeadId(leadIdStr);
            profileIdentificationCreate.setDocumentStatus("completed");
            Gson g = new Gson();
            final String postData = g.toJson(profileIdentificationCreate);
            ServerAPIWrapper.postUploadDocs(this, postData, null);

          } catch (Exception exception) {

            Log.e(TAG, "error while creating json", exception);
          }
        }

        AddTitleVeri addTitleVeri = new AddTitleVeri();
        addTitleVeri.setBeforeDisbursementDocuments(docReqDisbursement.getText().toString());
        addTitleVeri.setPostDisbursementDocuments(docReqPostDisbursement.getText().toString());
        addTitleVeri.setReferenceNo(referenceNo.getText().toString());
        addTitleVeri.setPropertyDescription(propertyDescriptionId.getText().toString());
        addTitleVeri.setPropertyEvidenceTitle(evidenceTitleProp.getText().toString());
        addTitleVeri.setRelationshipOfficer(relationName);
        addTitleVeri.setLeadId(leadIdStr);
        addTitleVeri.setSubmittedBy(submittedById.getText().toString());
        addTitleVeri.setResult(titleVerificationResultString);
        addTitleVeri.setPropertyAddress(propertyAddressID.getText().toString());
        addTitleVeri.setMobileNumber(MobileNoId.getText().toString());
        Gson g = new Gson();
        final String postData = g.toJson(addTitleVeri);
        ServerAPIWrapper.addTitleTab(this, postData);
      }

    } else {
      error = " Unknown Error. Contact Administrator. ";
      CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + error);
    }
  }

  /**
   * Drives a one-at-a-time upload of documentPojos. The first reply after isImageFlag is set keeps
   * a "path" from a JSON array, then either uploads the head of documentPojos or, with none
   * pending, posts the form. Each later reply records its file against the head, removes the head
   * and uploads the next; once the list is empty, the form is posted. With A and B pending, reply
   * 1 sends A, reply 2 records A and sends B, and reply 3 records B and posts the form.
   */
  private void uploadImageAndDocument1(String resultStr, int statusCode) {
    String error = "";

    if(statusCode == 0) {
      // When device doesn't connect to internet.
      error = "Couldn't establish internet connection.";
      CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", statusCode + "" + error);
    }
    else if(statusCode == 200 || statusCode == 201) {

      if(isImageFlag) {
        JSONArray jsonArray;
        isImageFlag = false;
        try {
          jsonArray = new JSONArray(resultStr);
          // Each pass overwrites payeeImageName, so only the last element's "path" survives.
          for(int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            payeeImageName = jsonObject.getString("path");
          }
        } catch (Exception exception) {

        }

        if(documentPojos != null && documentPojos.size() > 0) {
          Iterator<DocumentPojo> documentPojoIterator = documentPojos.iterator();
          if(documentPojoIterator.hasNext()) {
            DocumentPojo docuPojo = documentPojoIterator.next();
            ServerAPIWrapper.postPayerDocuments(this, docuPojo.getFile(), null);
          }
        }
        else {
          AddTitleVeri addTitleVeri = new AddTitleVeri();
          addTitleVeri.setBeforeDisbursementDocuments(docReqDisbursement.getText().toString());
          addTitleVeri.setPostDisbursementDocuments(docReqPostDisbursement.getText().toString());
          addTitleVeri.setReferenceNo(referenceNo.getText().toString());
          addTitleVeri.setPropertyDescription(propertyDescriptionId.getText().toString());
          addTitleVeri.setPropertyEvidenceTitle(evidenceTitleProp.getText().toString());
          addTitleVeri.setRelationshipOfficer(relationName);
          addTitleVeri.setLeadId(leadIdStr);
          addTitleVeri.setSubmittedBy(submittedById.getText().toString());
          addTitleVeri.setResult(titleVerificationResultString);
          addTitleVeri.setPropertyAddress(propertyAddressID.getText().toString());
          addTitleVeri.setMobileNumber(MobileNoId.getText().toString());
          Gson g = new Gson();
          final String postData = g.toJson(addTitleVeri);
          ServerAPIWrapper.addTitleTab(this, postData);
        }
      } else {
        if(documentPojos != null && documentPojos.size() > 0) {
          ContractPaymentDoc contractDoc = null;
          try {
            JSONObject obj = new JSONObject(resultStr);
            contractDoc = new ContractPaymentDoc();
            contractDoc.setFileName(obj.getString("fileName"));
            contractDoc.setPath(obj.getString("path"));

          } catch (Exception exception) {

          }
          try {
            DocumentPojo docuPojo = documentPojos.get(0);
            documentPojos.remove(0);
            // If the reply could not be read, the head is still removed but nothing is recorded
            // and no further upload is sent.
            if(contractDoc != null) {
              setDataForUploadDoucment(contractDoc.getFileName(), contractDoc.getPath(),
                  docuPojo.getProfileIdentificationTypeId(), 1);
              if(documentPojos != null && documentPojos.size() > 0) {
                Iterator<DocumentPojo> documentPojoIterator = documentPojos.iterator();
                if(documentPojoIterator.hasNext()) {
                  DocumentPojo docuPojo1 = documentPojoIterator.next();
                  ServerAPIWrapper.postPayerDocuments(this, docuPojo1.getFile(), null);
                }
              } 
            }
          } catch (Exception exception) {
            Log.e("", "error while creating json object for id doc", exception);
          }
          if(documentPojos != null && documentPojos.isEmpty()) {
            AddTitleVeri addTitleVeri = new AddTitleVeri();
            addTitleVeri.setBeforeDisbursementDocuments(docReqDisbursement.getText().toString());
            addTitleVeri.setPostDisbursementDocuments(docReqPostDisbursement.getText().toString());
            addTitleVeri.setReferenceNo(referenceNo.getText().toString());
            addTitleVeri.setPropertyDescription(propertyDescriptionId.getText().toString());
            addTitleVeri.setPropertyEvidenceTitle(evidenceTitleProp.getText().toString());
            addTitleVeri.setRelationshipOfficer(relationName);
            addTitleVeri.setLeadId(leadIdStr);
            addTitleVeri.setSubmittedBy(submittedById.getText().toString());
            addTitleVeri.setResult(titleVerificationResultString);
            addTitleVeri.setPropertyAddress(propertyAddressID.getText().toString());
            addTitleVeri.setMobileNumber(MobileNoId.getText().toString());
            Gson g = new Gson();
            final String postData = g.toJson(addTitleVeri);
            ServerAPIWrapper.addTitleTab(this, postData);
          }
        }
      }
    }
  }

  /**
   * Appends one entry to the listDoc field, marked as not deferred, not waived and not deleted,
   * with docTypeId used as both type ids; the field must already be non-null. The local list
   * shadows the field and only carries that single entry across.
   */
  public void setDataForUploadDoucment(String fileName, String path, String docTypeId, int index) {
    List<ProfileIdentifications> listDoc = new ArrayList<ProfileIdentifications>();

    ProfileIdentifications profileIdentifications = new ProfileIdentifications();
    profileIdentifications.setDeferredTillDate("");
    profileIdentifications.setIsDeferred("false");
    profileIdentifications.setIsWavedOff("false");
    profileIdentifications.setIdentificationDocTypeId(docTypeId);
    profileIdentifications.setIdentificationTypeId(docTypeId);
    profileIdentifications.setFileName(fileName);
    profileIdentifications.setPath(path);
    profileIdentifications.setIsDelete("false");
    listDoc.add(profileIdentifications);
    this.listDoc.addAll(listDoc);

  }


  @Override
  public void onFileRequestCompleted(String url, File result, int statusCode) {

  }

  /**
   * Receives the image requested by the view button. A successful reply with a bitmap opens it in
   * previewDocumentDialog, a null bitmap is only logged, and any other status shows an alert.
   */
  @Override
  public void onFileRequestCompleted(String url, Bitmap bitmap, int statusCode) {
    System.out.println("Hello");
    Log.e("*****", "****************************Bit Map status code..*****************");
    String error;
    if(statusCode == 0) {
      error = "Couldn't establish internet connection.";
      CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + error);
    } else if(statusCode == 200 || statusCode == 201) {

      if(bitmap != null) {
        Log.e("*****", "****************************Not Empty bitmap*****************");
        previewDocumentDialog(bitmap);
      } else {
        Log.e("*****", "****************************Empty bitmap*****************");
      }
    } else {
      error = "Failed to fetch id proof document from server.";
      CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + error);
    }
  }

  /**
   * Window options are set before setContentView because requestWindowFeature must come before
   * content is added. Touching outside does not close the dialog, so the close button or back
   * dismisses it.
   */
  @SuppressLint("NewApi")
  private void previewDocumentDialog(Bitmap bitmap) {
    final Dialog dialog = new Dialog(this);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setContentView(R.layout.documentviewpopup);
    ImageView image = (ImageView) dialog.findViewById(R.id.documentImageView);
    Drawable dr = new BitmapDrawable(getResources(), bitmap);
    // As a background drawable, the bitmap is stretched to the image view's bounds.
    image.setBackground(dr);
    dialog.show();

    final Button closeButton = (Button) dialog.findViewById(R.id.closebutton);
    closeButton.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        dialog.dismiss();

      }
    });

  }
}
