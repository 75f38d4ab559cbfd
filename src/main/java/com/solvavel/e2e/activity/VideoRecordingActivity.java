/*
 * Records a video with a CameraView to external storage, keeps the latest recording's path in
 * private shared preferences, and lets the user play either that recording or a file passed in the
 * launch intent. When the user goes back, the activity does one of two things. It either returns
 * straight to the class named by the "targetActivity" extra, or it first wraps the recording as a
 * DocumentPojo in UploadDoc_Helper.UPLOAD_DOCS, registers it under profileIdentificationTypeId
 * through saveDataForDocumentType, and sends its path back in a "filePath" extra. Upload results
 * arrive through onTaskCompleted, keyed by task name and HTTP status. The camera runs only between
 * onResume and onPause and is released in onDestroy.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentPojo;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.ensource_fe.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class VideoRecordingActivity extends Activity implements OnTaskCompleted{
    /**
     * Request code 1 tags the permission request made in verifyStoragePermissions.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both read and write storage permissions are requested together, although only the write
     * permission is checked before asking.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    private Button recordButton, playButton;
    private CameraView cameraView;
    private File file;
    public static boolean isIdProofDoc=false;
    public static  boolean isIncomeDoc=false;
    public static  boolean isResidenceDoc=false;
    public static  boolean isBankStmtDoc=false;

    /**
     * Name of the private preferences file, whose lastFileNamepref key holds the path of the most
     * recent recording.
     */
    public static final String mypreference = "videopref";
    private SharedPreferences sharedpreferences;
    private TextView declaration;
    /**
     * True between the first and second tap of the record button; it decides whether a tap starts
     * or stops capture.
     */
    private Boolean isVideoGettingRecorded = false;
    private JSONObject jsonObject;
    private String nameOfPerson = "";
    /**
     * Static so that the static saveDataForDocumentType can read it; it is filled from the
     * DOCUMENT_TITLE_KEY extra.
     */
    private static String profileIdentificationTypeId;
    /**
     * Holds either the path passed in the "file" extra or the path built when a recording starts.
     */
    private static String mFileName = "";
    private String filePath = "";
    /**
     * The value "yes" makes backToPreviousActivity return without adding any document to the
     * upload list.
     */
    private String fromFile = "";
    private String declarationText = "";
    private String lastFileName = "";
    private String lastFileNamepref = "lastFile";
    public static ArrayList<File> recordFile1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_recording);
        verifyStoragePermissions(this);
        cameraView = findViewById(R.id.camera);
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        // Read once at startup, but the play button recomputes it on every tap.
        lastFileName = sharedpreferences.getString(lastFileNamepref, "");

        recordButton = findViewById(R.id.record);
        playButton = findViewById(R.id.play);
        Bundle bundle = getIntent().getExtras();
        // If the intent has no extras, getExtras gives null and the resulting exception is caught
        // here, leaving the fields at their defaults. A missing key instead yields null, which is
        // why backToPreviousActivity null-checks fromFile.
        try {
            fromFile = bundle.getString("fromFile");
            filePath = bundle.getString("file");
            // When a file path is supplied, the screen becomes playback-only: the record button
            // and camera preview are hidden.
            if (!TextUtils.isEmpty(filePath)) {
                mFileName = filePath;
                recordButton.setVisibility(View.GONE);
                cameraView.setVisibility(View.GONE);
            }
            profileIdentificationTypeId = bundle.getString(CommonUploadDocActivity.DOCUMENT_TITLE_KEY);
            // The target class name goes into a shared static that Class.forName resolves when
            // leaving this screen.
            UploadDoc_Helper.TARGET_LOCATION = bundle.getString("targetActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A file path passed in the intent takes precedence over the last recorded path
                // stored in preferences.
                lastFileName = TextUtils.isEmpty(filePath) ? sharedpreferences.getString(lastFileNamepref,"") : filePath;
                if(TextUtils.isEmpty(lastFileName)){
                    Toast.makeText(VideoRecordingActivity.this,"No file found",Toast.LENGTH_LONG).show();
                }else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mFileName));
                    // setDataAndType replaces the data given to the constructor, so lastFileName
                    // is what gets played.
                    intent.setDataAndType(Uri.parse(lastFileName), "video/mp4");
                    startActivity(intent);
                }
            }
        });

        findViewById(R.id.backbutton).setOnClickListener(new
                                                                 View.OnClickListener() {
                                                                     @Override
                                                                     public void onClick(View v) {
                                                                         onBackPressed();
                                                                     }
                                                                 });

        declaration = findViewById(R.id.declaration_text);
        // The placeholder in declarationText is filled with nameOfPerson. Both are still empty
        // strings at this point, so the label is set to an empty string.
        String declarationTextofName = String.format(declarationText, nameOfPerson);
        declaration.setText(declarationTextofName);

        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap starts capture and the second tap stops it, using
                // isVideoGettingRecorded as the toggle.
                if (!isVideoGettingRecorded) {
                    isVideoGettingRecorded = true;
                    recordButton.setText("Stop Recording");
                    // Paths follow the pattern storage root, then "video", then epoch
                    // milliseconds, then "video.mp4". For example, milliseconds 1234 give
                    // video1234video.mp4.
                    mFileName = Environment.getExternalStorageDirectory() + File.separator + "video" + System.currentTimeMillis() + "video" + ".mp4";

                        file = new File(Environment.getExternalStorageDirectory() + File.separator + "video" + System.currentTimeMillis() + "video" + ".mp4");

                    try {
                        // An empty file is created before capture starts; an IOException is only
                        // logged and capture is still attempted.
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    cameraView.startCapturingVideo(file);
                    SharedPreferences.Editor editor = sharedpreferences.edit();

                    // The path is written with a synchronous commit, so the play button can find
                    // it even after the app restarts.
                    editor.putString(lastFileNamepref, file.getPath());
                    editor.commit();
                } else {
                    isVideoGettingRecorded = false;
                    // Stopping hands the finished file back through the listener's onVideoTaken
                    // callback.
                    cameraView.stopCapturingVideo();
                    recordButton.setText("Record");
                }
            }
        });
        // The listener only logs the finished video's path; every other callback is a no-op.
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onCameraOpened(CameraOptions options) {
            }

            @Override
            public void onCameraClosed() {
            }

            @Override
            public void onCameraError(@NonNull CameraException exception) {
            }

            @Override
            public void onExposureCorrectionChanged(float newValue, @NonNull float[] bounds, @Nullable PointF[] fingers) {
            }

            @Override
            public void onZoomChanged(float newValue, @NonNull float[] bounds, @Nullable PointF[] fingers) {
            }

            @Override
            public void onVideoTaken(@NonNull File video) {
                Log.d("testing", "file is " + video.getPath());
            }

            @Override
            public void onPictureTaken(@NonNull byte[] jpeg) {
            }

            @Override
            public void onFocusStart(@Nullable PointF point) {
            }

            @Override
            public void onFocusEnd(boolean successful, @Nullable PointF point) {
            }

            @Override
            public void onOrientationChanged(int orientation) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The camera preview runs only while the activity is in the foreground.
        cameraView.start();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops the camera whenever the activity leaves the foreground, matching the start in
        // onResume.
        cameraView.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cameraView.destroy();
    }

    /**
     * Only the write permission is checked; if it is missing, both storage permissions are
     * requested. The request is asynchronous, so onCreate goes on without waiting for the answer.
     */
    public static void verifyStoragePermissions(Activity activity) {

        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");

        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }

    @Override
    public void onBackPressed() {
        // backToPreviousActivity starts the next activity before super finishes this one.
        backToPreviousActivity();
        super.onBackPressed();
    }


    /**
     * Status 0 is treated as no connection, and 200 or 201 as success; any other status is ignored
     * for every task.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onTaskCompleted(String taskName, String response, int statusCode) {
        ProfileIdentifications profileIdentifications;
        // On success the response JSON must contain "fileName" and "path". If either is missing,
        // getString throws, and the exception is caught below and logged.
        if (taskName.equals(E2EConstants.UPLOAD_DOCUMENT)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                        "MyleadsUploadDocsActivity", statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                try {
                    List<ProfileIdentifications> profileIdentificationsList = new ArrayList<>();
                    JSONObject jsonObject_profileIdentification = new JSONObject(response);
                    String fileName = jsonObject_profileIdentification.getString("fileName");
                    String path = jsonObject_profileIdentification.getString("path");
                    // The entry is tagged "Voice Recording" for both type ids, is not deferred,
                    // waived or deleted, and carries the server's file name and path.
                    profileIdentifications = new ProfileIdentifications();
                    profileIdentifications.setDeferredTillDate("");
                    profileIdentifications.setIsDeferred("false");
                    profileIdentifications.setIsWavedOff("false");
                    profileIdentifications.setTflexId("");
                    profileIdentifications.setIdentificationDocTypeId("Voice Recording");
                    profileIdentifications.setIdentificationTypeId("Voice Recording");
                    profileIdentifications.setFileName(fileName);
                    profileIdentifications.setPath(path);
                    profileIdentifications.setIsDelete("false");
                    profileIdentificationsList.add(profileIdentifications);
                    ProfileIdentificationCreate profileIdentificationCreate;
                        profileIdentificationCreate = new ProfileIdentificationCreate();
                        profileIdentificationCreate.setProfileIdentifications(profileIdentificationsList);
                        profileIdentificationCreate.setLeadId("");
                        profileIdentificationCreate.setDocumentStatus("completed");

                    // The request object is serialised to JSON with Gson.
                    Gson gson = new Gson();
                    String ProfileIdentification = gson.toJson(profileIdentificationCreate);
                }
                catch (Exception e) {
                    Log.e("MyleadsUploadDocsActivity", "Error while converting json contract doc object to java object");
                }
            }
        }
             else if (taskName.equalsIgnoreCase(E2EConstants.POST_UPLOAD_DOC)) {
                if (statusCode == 0) {
                    jsonObject = new JSONObject();
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                            "MyleadsUploadDocsActivity", statusCode + "Couldn't establish internet connection.");
                } else if (statusCode == 200 || statusCode == 201) {
                    CommonHelper.showCustomAlertSuccess(this, getLayoutInflater(), "Vido upload", "Video uploaded successfully");
                }
            } else if (taskName.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {
            if (statusCode == 0) {
                jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                        "MyleadsUploadDocsActivity", statusCode + "Couldn't establish internet connection.");
            }
        }

    }

    /**
     * Picks where to return to and what to send back. With fromFile set to "yes", it goes straight
     * to the target with an empty filePath. Otherwise it adds the current recording to UPLOAD_DOCS
     * and branches on how many documents are pending.
     */
    private void backToPreviousActivity() {
        try {
            // The null check guards against a missing "fromFile" extra.
            if (fromFile!=null && fromFile.equalsIgnoreCase("yes")) {
                try {
                    // Class.forName throws if TARGET_LOCATION is null or names no class; the
                    // exception is only logged and no activity starts.
                    Intent uploadDoc = new Intent(this, Class.forName(UploadDoc_Helper.TARGET_LOCATION));
                    uploadDoc.putExtra("filePath", "");
                    startActivity(uploadDoc);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                getFileNAddToTheList(mFileName);

                try {
                    // With exactly one pending document, it is saved and its path returned. With
                    // none, it returns with an empty path. With more than one, the list is cleared
                    // and an alert is shown, and this method starts no activity, although
                    // onBackPressed still finishes the screen.
                    if (UploadDoc_Helper.UPLOAD_DOCS.size() == 1) {
                        String uploadedFilePath = UploadDoc_Helper.UPLOAD_DOCS.get(0).getFilePath();
                        saveDataForDocumentType();
                        Intent uploadDoc = new Intent(this, Class.forName(UploadDoc_Helper.TARGET_LOCATION)).putExtra("filePath", uploadedFilePath);
                        cleanUpBeforeLeave(uploadDoc);
                    } else {
                        if (UploadDoc_Helper.UPLOAD_DOCS.size() == 0) {
                            Intent uploadDoc = new Intent(this, Class.forName(UploadDoc_Helper.TARGET_LOCATION));
                            uploadDoc.putExtra("filePath", "");
                            cleanUpBeforeLeave(uploadDoc);

                        }else {
                            UploadDoc_Helper.UPLOAD_DOCS.clear();
                            CommonHelper.showCustomAlert(this, getLayoutInflater(),
                                    "", "Please upload only 1 document for Voice Recording");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } catch (Exception e) {
            // Any exception that escapes the branches above still sends the user to the target
            // with an empty filePath. One example is getFileNAddToTheList running when file was
            // never set.
            Intent uploadDoc = null;
            e.printStackTrace();
            try {
                uploadDoc = new Intent(this, Class.forName(UploadDoc_Helper.TARGET_LOCATION));
                uploadDoc.putExtra("filePath", "");
                startActivity(uploadDoc);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    /**
     * This method is used to clean up the various data structures used in this
     * activity.
     * <p>
     * It takes us to the page from where this activity was loaded.
     *
     * @param target intent of the page to return to
     */
    private void cleanUpBeforeLeave(Intent target) {
        // Clearing before navigating lets the next visit start with an empty list;
        // saveDataForDocumentType has already copied the list it needs.
        UploadDoc_Helper.UPLOAD_DOCS.clear();
        startActivity(target);
    }

    /**
     * Each call appends a new DocumentsType for profileIdentificationTypeId to the shared list. It
     * then stores the whole list in uploadFile under the key "Voice Recording", replacing any
     * earlier value for that key.
     */
    public static void saveDataForDocumentType() {
        DocumentsType documentType = new DocumentsType();
        if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0)
            for (DocumentsType typeOfDocument : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
                if (typeOfDocument.getIdentificationId().equalsIgnoreCase("Voice Recording")) {

                }
            }
        DocumentsType documentTypeOj = new DocumentsType();
        documentTypeOj.setIdentificationId(profileIdentificationTypeId);
        // The copy is needed because cleanUpBeforeLeave clears UPLOAD_DOCS right after this.
        documentTypeOj.setListOfFiles(new ArrayList<>(UploadDoc_Helper.UPLOAD_DOCS));
        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.add(documentTypeOj);

        UploadDocumentsE2EActivity.uploadFile.put("Voice Recording", UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE);
    }

    private void getFileNAddToTheList(String filePath) {
        // The date uses a two-digit day, a two-digit month and a four-digit year, separated by
        // dashes, taken from the file's last-modified time.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String date = dateFormat.format(new Date(file.lastModified()));

        // The document is built from the file field, which is set when recording starts, using its
        // name and full path.
        DocumentPojo uploadedDoc = new DocumentPojo(null, date, file.getName(), file.getPath());
        UploadDoc_Helper.UPLOAD_DOCS.add(uploadedDoc);
    }
}
