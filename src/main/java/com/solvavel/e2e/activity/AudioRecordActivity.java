package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentPojo;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.ensource_fe.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Screen that records a voice note as a 3gp file with MediaRecorder, or plays one back with
 * MediaPlayer when a file is passed in ("fromFile" = "yes"). On back, the recording is kept in
 * recordFile for the preview screens, handed to UploadDoc_Helper under the document title, and the
 * user returns to UploadDoc_Helper.TARGET_LOCATION.
 */
public class AudioRecordActivity extends Activity {
    private static final String TAG = "AudioRecordActivity";
    private static final int REQUEST_RECORD_AUDIO = 2;
    private static String[] PERMISSIONS_AUDIO = {
            "android.permission.RECORD_AUDIO",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    /**
     * Recordings waiting to be uploaded. It stays null until the first recording is kept; the
     * preview screens post it after their documents and remove each entry as its reply arrives.
     */
    public static ArrayList<File> recordFile;

    private static final String mypreference = "audiopref";
    private SharedPreferences sharedpreferences;
    private String lastFileNamepref = "lastFile";
    private Button recordButton, playButton;
    private TextView recordStatus, toolbarText;
    private MediaRecorder mediaRecorder;
    private MediaPlayer mediaPlayer;
    private boolean isAudioGettingRecorded = false;
    private File file;
    private String mFileName = "";
    private String filePath = "";
    private String fromFile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_record);
        verifyAudioPermissions(this);
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        recordButton = findViewById(R.id.record);
        playButton = findViewById(R.id.play);
        recordStatus = findViewById(R.id.recordStatus);
        toolbarText = findViewById(R.id.toolbarText);
        processBundle(getIntent().getExtras());

        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One button toggles: the first tap starts recording and the next one stops it.
                if (!isAudioGettingRecorded) {
                    startRecording();
                } else {
                    stopRecording();
                }
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null) {
                    stopPlaying();
                } else {
                    startPlaying();
                }
            }
        });

        findViewById(R.id.backbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Takes the same extras as CommonUploadDocActivity. A passed-in file puts the screen in
     * playback mode, so recording is hidden and only play remains.
     */
    private void processBundle(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey(CommonUploadDocActivity.DOCUMENT_TITLE_KEY)) {
            UploadDoc_Helper.DOCUMENT_TITLE = bundle.getString(CommonUploadDocActivity.DOCUMENT_TITLE_KEY);
        }
        if (bundle.containsKey("targetActivity")) {
            UploadDoc_Helper.TARGET_LOCATION = bundle.getString("targetActivity");
        }
        if (bundle.containsKey("title")) {
            toolbarText.setText(bundle.getString("title"));
        }
        fromFile = bundle.getString("fromFile");
        filePath = bundle.getString("file");
        if (!TextUtils.isEmpty(filePath)) {
            // The callers pass the file as a "file://" URI string.
            mFileName = Uri.parse(filePath).getPath();
            recordButton.setVisibility(View.GONE);
            recordStatus.setText(new File(mFileName).getName());
        }
    }

    private void startRecording() {
        stopPlaying();
        // Names look like "audio<millis>.3gp" in the external storage root.
        file = new File(Environment.getExternalStorageDirectory() + File.separator + "audio" + System.currentTimeMillis() + ".3gp");
        mFileName = file.getPath();
        try {
            // A failure here is only logged, and recording is started regardless.
            file.createNewFile();
        } catch (IOException e) {
            Log.e(TAG, "Could not create " + mFileName, e);
        }
        mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(mFileName);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            Log.e(TAG, "Recording could not start", e);
            mediaRecorder.release();
            mediaRecorder = null;
            Toast.makeText(this, "Recording could not start", Toast.LENGTH_LONG).show();
            return;
        }
        isAudioGettingRecorded = true;
        recordButton.setText("Stop Recording");
        recordStatus.setText("Recording...");
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(lastFileNamepref, mFileName);
        editor.commit();
    }

    private void stopRecording() {
        isAudioGettingRecorded = false;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was captured; the empty file is then deleted.
            Log.e(TAG, "Recording stopped without data", e);
            file.delete();
        }
        mediaRecorder.release();
        mediaRecorder = null;
        recordButton.setText("Record");
        recordStatus.setText(file.getName());
    }

    /**
     * Plays the passed-in file, or else the last recording kept in the "audiopref" preferences.
     */
    private void startPlaying() {
        String playFileName = mFileName;
        if (TextUtils.isEmpty(playFileName)) {
            playFileName = sharedpreferences.getString(lastFileNamepref, "");
        }
        if (TextUtils.isEmpty(playFileName) || !new File(playFileName).exists()) {
            Toast.makeText(this, "No file found", Toast.LENGTH_LONG).show();
            return;
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(playFileName);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlaying();
                }
            });
            mediaPlayer.prepare();
            mediaPlayer.start();
            playButton.setText("Stop");
            recordStatus.setText("Playing " + new File(playFileName).getName());
        } catch (Exception e) {
            Log.e(TAG, "Could not play " + playFileName, e);
            mediaPlayer.release();
            mediaPlayer = null;
            Toast.makeText(this, "Could not play the recording", Toast.LENGTH_LONG).show();
        }
    }

    private void stopPlaying() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            playButton.setText("Play");
            recordStatus.setText(new File(mFileName).getName());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A recording in progress is finished when the screen goes away, so the file stays usable.
        if (isAudioGettingRecorded) {
            stopRecording();
        }
        stopPlaying();
    }

    /**
     * Checks only the audio permission but requests both. The request is asynchronous, so onCreate
     * carries on before the user answers.
     */
    public static void verifyAudioPermissions(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO");
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_AUDIO, REQUEST_RECORD_AUDIO);
        }
    }

    @Override
    public void onBackPressed() {
        // Runs before super so the target activity is started before this one finishes.
        backToPreviousActivity();
        super.onBackPressed();
    }

    /**
     * In playback mode nothing is added and the target gets an empty filePath. Otherwise the
     * recording made here goes into recordFile and UploadDoc_Helper, one document per title as on
     * the common upload screen.
     */
    private void backToPreviousActivity() {
        if (isAudioGettingRecorded) {
            stopRecording();
        }
        try {
            if (fromFile != null && fromFile.equalsIgnoreCase("yes")) {
                Intent uploadDoc = new Intent(this, Class.forName(UploadDoc_Helper.TARGET_LOCATION));
                uploadDoc.putExtra("filePath", "");
                startActivity(uploadDoc);
            } else {
                if (file != null && file.exists()) {
                    if (recordFile == null) {
                        recordFile = new ArrayList<File>();
                    }
                    recordFile.add(file);
                    getFileNAddToTheList(file);
                }
                if (UploadDoc_Helper.UPLOAD_DOCS.size() == 1) {
                    String recordedFilePath = UploadDoc_Helper.UPLOAD_DOCS.get(0).getFilePath();
                    // This must run before cleanUpBeforeLeave, which empties UPLOAD_DOCS.
                    CommonUploadDocActivity.saveDataForDocumentType();
                    cleanUpBeforeLeave(new Intent(this, Class.forName(UploadDoc_Helper.TARGET_LOCATION))
                            .putExtra("filePath", recordedFilePath));
                } else if (UploadDoc_Helper.UPLOAD_DOCS.size() == 0) {
                    Intent uploadDoc = new Intent(this, Class.forName(UploadDoc_Helper.TARGET_LOCATION));
                    uploadDoc.putExtra("filePath", "");
                    cleanUpBeforeLeave(uploadDoc);
                } else {
                    UploadDoc_Helper.UPLOAD_DOCS.clear();
                    CommonHelper.showCustomAlert(this, getLayoutInflater(),
                            "", "Please upload only 1 document for Voice Recording");
                }
            }
        } catch (Exception e) {
            // A missing or unknown target is only logged; back then just closes this screen.
            Log.e(TAG, "Could not return to " + UploadDoc_Helper.TARGET_LOCATION, e);
        }
    }

    /**
     * UPLOAD_DOCS is static and shared. It is emptied before leaving so the next visit starts with
     * no documents.
     */
    private void cleanUpBeforeLeave(Intent target) {
        UploadDoc_Helper.UPLOAD_DOCS.clear();
        startActivity(target);
    }

    private void getFileNAddToTheList(File recorded) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String date = dateFormat.format(new Date(recorded.lastModified()));
        DocumentPojo uploadedDoc = new DocumentPojo(null, date, recorded.getName(), recorded.getPath());
        UploadDoc_Helper.UPLOAD_DOCS.add(uploadedDoc);
    }
}
