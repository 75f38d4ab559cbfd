/*
 * Runs a camera capture screen that stores captured images in the shared DSDataHolder singleton.
 * Camera 0 is opened in onResume and released in onPause, and frames are shown through DSPreview.
 * A shutter tap first records the current orientation, then autofocuses, then takes a JPEG
 * picture. The JPEG callback decodes the bitmap and stores it with that orientation. In
 * single-shot mode it opens DSConfirmCapturedImage straight away; in multi-shot mode it counts the
 * image and restarts the preview, and Done opens DSCropActivity. Mode switches, cancel, logout and
 * back navigation all clear the holder.
 */
package com.solvavel.crop.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.crop.R;
import com.solvavel.crop.helper.DSDataHolder;
import com.solvavel.crop.helper.DSImageDataHolder;
import com.solvavel.crop.interfaces.LogoutCallBackInterface;
import com.solvavel.crop.view.DSPreview;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;

@SuppressWarnings("deprecation")
@SuppressLint({ "WorldReadableFiles" })
public class DSTakePictureActivity extends Activity {
	public static final String SINGLE_SHOT = "Singleshot";
	public static final String MULTI_SHOT = "MultiShot";
    private Context mContext;
    private Button mBtnSingleShot;
    private Button mBtnMultiShot;
    private Button mBtnDone;
    private Button mBtnCancel;
    private Button mBtnCameraShutter;
    private TextView mTxtVwImageCount;
    private Camera mCamera;
    private DSPreview mPreview;
    private LinearLayout mStatusBarLayout;
    private LogoutCallBackInterface mLogoutCallBackInterface;
    private static final String TAG = "Camera Activity";
    private AlertDialog mConfirmDialog;
    private DialogInterface.OnClickListener mPositiveButtonListener;
    private DialogInterface.OnClickListener mNegativeButtonListener;
    // Created fresh in every onResume and disabled in onPause, so it is null before the first
    // resume.
    private OrientationListener mOrientationListner;

    // Shot modes: 1 = single shot, 2 = multi shot
    private int mCurrentShotMode = DSDataHolder.SINGLE_SHOT_MODE;
    // Number of multi-shot captures shown in mTxtVwImageCount; reset to 0 by initDataHolder, both
    // mode toggles and cancel.
    private int mCurrentPictureCount = 0;
    // Process-wide singleton holding images, shot mode, target activity, status bar type and
    // logout callback, so the confirm and crop screens can read what this screen stored.
    private DSDataHolder mDHolder = DSDataHolder.getInstance();
    
    // A SUCCESS status does nothing; every other status is passed to BaseLoaderCallback's default
    // handling.
    private BaseLoaderCallback mLoaderCallback = new BaseLoaderCallback(this) {
        @Override
        public void onManagerConnected(int status) {
            switch (status) {
               case LoaderCallbackInterface.SUCCESS:
               { }
               break;
            
               default:
               { super.onManagerConnected(status);} 
               break;
            } 
        }
    };
    
    // Runs after takePicture with the JPEG bytes; the zero-size check skips storing an image that
    // decoded to no pixels.
    private Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] bytes, Camera camera) {
        	Bitmap image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        	if( image.getHeight() != 0 && image.getWidth() != 0 ) {
        		// A single shot is stored unconfirmed and handed to the confirmation screen; its
        		// shutter stays disabled until onResume re-enables it on return.
        		if(mCurrentShotMode == DSDataHolder.SINGLE_SHOT_MODE ) {
        			Log.i(TAG, "Last photo orientation : " + mOrientationListner.getLastOrientation());
        			addToDataHolder(image, mOrientationListner.getLastOrientation(), false);
        			Intent i = new Intent(DSTakePictureActivity.this,
        					DSConfirmCapturedImage.class);
        			startActivity(i);
        		}
        		else {
        			// Multi-shot images are marked confirmed right away, and each one enables Done
        			// and Cancel.
        			addToDataHolder(image, mOrientationListner.getLastOrientation(), true);
        			mCurrentPictureCount++;
        			mTxtVwImageCount.setText(mCurrentPictureCount + "");
        			enableButton(mBtnDone);
        			enableButton(mBtnCancel);
        		}
        	}
        	// Runs even when the image was skipped, so the user can retry. The preview stops once
        	// a picture is taken, so resetCam restarts it for the next shot.
        	if(mCurrentShotMode == DSDataHolder.MULTI_SHOT_MODE) {
        		enableButton(mBtnCameraShutter);
        		resetCam();
        	}
            Log.d(TAG, "onPictureTaken - jpeg");
        }
    };
    
    // takePhoto runs whether or not focusing succeeded, so a failed focus still captures.
    private Camera.AutoFocusCallback myAutoFocusCallback = new Camera.AutoFocusCallback(){
    	@Override
    	public void onAutoFocus(boolean success, Camera camera) {
    		takePhoto();
    	}
    };

    // initDataHolder must run before initializeButtonsAndViews, because the status bar layout is
    // chosen from the statusBarType that initDataHolder copies from the intent. The camera itself
    // is opened later, in onResume.
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.upload_doc_flipped);
        //Init data holder first
        initDataHolder();
        //Init view components
        initCameraView();
        initializeButtonsAndViews();
        //init listeners
        initSingleShotMultiShotButtons();
        initCameraButtonListener();
        initCancelButtonListener();
        initPhotoConfirmationAndDoneButtonListener();
    }
    
    private void initCameraView() {
    	// Wraps the layout's SurfaceView and is added to cameraLayout, filling it.
    	mPreview = new DSPreview(this, (SurfaceView)findViewById(R.id.cameraView));           
		mPreview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
		((FrameLayout)findViewById(R.id.cameraLayout)).addView(mPreview);
		mPreview.setKeepScreenOn(true);
    }

    private void initializeButtonsAndViews() {
        // Get handle to the buttons / views
    	mBtnSingleShot = (Button) findViewById(R.id.singleShot);
    	mBtnMultiShot = (Button) findViewById(R.id.multiShot);
        mBtnDone = (Button) findViewById(R.id.cameraDoneButton);
        mBtnCancel = (Button) findViewById(R.id.controlBarCancelButton);
        mBtnCameraShutter = (Button) findViewById(R.id.cameraShutter);
        mTxtVwImageCount = (TextView) findViewById(R.id.imageCount);
        mStatusBarLayout = (LinearLayout) findViewById(R.id.topBar);
        // The image count is displayed only when multishot is selected. So,
        // disable it on startup
        mTxtVwImageCount.setVisibility(View.GONE);
        // Replace the status bar content
        mStatusBarLayout.removeAllViews();
        View statusBarView = null;
        // Based on the status bar type update the UI
        if (mDHolder.getStatusBarType() == DSDataHolder.STATUSBAR_WITHOUT_LOGOUT) {
            statusBarView = getLayoutInflater().inflate(
                    R.layout.cropstatusbar_flipped_registration, mStatusBarLayout, false);
            
        } else {
            statusBarView = getLayoutInflater().inflate(
                    R.layout.cropstatusbar_flipped, mStatusBarLayout, false);
        }

        mStatusBarLayout.addView(statusBarView);
    }

    // releaseAll drops anything left from an earlier session before the mode and extras are
    // stored. When any extras are present, statusBarType must be among them, because its value is
    // cast to Integer and unboxed to int. targetActivity is the class name that goToTargetActivity
    // later loads by reflection.
    private void initDataHolder() {
        // Clean up the data holder and update the Shot Mode
        mDHolder.releaseAll();
        mDHolder.setShotMode(mCurrentShotMode);
        if (getIntent().getExtras() != null) {
            String targetActivity = (String) getIntent().getExtras().get(
                    "targetActivity");
            mDHolder.setTargetActivity(targetActivity);
            int statusBarType = (Integer) getIntent().getExtras().get(
                    "statusBarType");
            mDHolder.setStatusBarType(statusBarType);
            mLogoutCallBackInterface = (LogoutCallBackInterface) getIntent()
                    .getSerializableExtra("logout");
            mDHolder.setLogoutCallBackInterface(mLogoutCallBackInterface);
        }

        mCurrentPictureCount = 0;
    }

	// Stops and detaches the preview before releasing, so the preview holds no reference to a
	// released camera. Nulling mCamera makes the shutter ignore taps until onResume reopens it.
	@Override
	public void onPause() {
		if(mCamera!=null){
			mCamera.stopPreview();
    		mPreview.setCamera(null);
    		mCamera.release();        		
    		mCamera = null;	
    	}
		if (mOrientationListner != null) {
			mOrientationListner
					.disable();
		}
		super.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// When Camera.open throws, a toast is shown and mCamera keeps its null from onPause, so
		// shutter taps return early.
		int noOfCamera = Camera.getNumberOfCameras();

		if (noOfCamera > 0) {
			try {
				mCamera = Camera.open(0);
				mCamera.startPreview();
				mPreview.setCamera(mCamera);
			} catch (RuntimeException ex) {
				Toast.makeText(mContext, "Camera Not Found.", Toast.LENGTH_LONG).show();
			}
		}

		final String OPENCV_VERSION = "3.1.0";
		// initDebug tries the OpenCV build packaged with the app. If that fails, loading is
		// requested through the OpenCV manager and the callback is invoked directly with SUCCESS,
		// which does nothing here.
		if (!OpenCVLoader.initDebug()) {
			// Handle initialization error
			Log.d("ERROR", "UNABLE to load OpenCV locally..trying OpenCVManager");
			OpenCVLoader.initAsync(OPENCV_VERSION, this, mLoaderCallback);
			mLoaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
		}else{
			Log.d("SUCCESS", "Loaded OpenCV...");
		}
		
		//Initialize and listen to orientation
		mOrientationListner = new OrientationListener(getApplicationContext());
		if (mOrientationListner.canDetectOrientation()) {
			mOrientationListner
					.enable();
			Log.i(TAG, "Orientation listener enabled...");
		}

		// Enable the single shot, multi shot & camera shutter buttons
		// and disable the cancel button
		enableButton(mBtnCameraShutter);
		enableButton(mBtnSingleShot);
		enableButton(mBtnMultiShot);

		// Done is not changed here, so it keeps whatever state the last capture or cancel left.
		disableButton(mBtnCancel, true);

		//Show shot mode based on mDHolder.getShotMode()
		if(mDHolder.getShotMode() == DSDataHolder.SINGLE_SHOT_MODE)
			toggleToSingleShot();
	}
	
	public void onDestroy() {
	    super.onDestroy();
	    if(mOrientationListner!=null){
	    	mOrientationListner.disable();
	    }
    }
	
	// Assumes mCamera is open; called after each multi-shot capture and after cancel.
	private void resetCam() {
        mCamera.startPreview();
        mPreview.setCamera(mCamera);
    }
	
	// The mode buttons are disabled without dimming during a capture, so they keep full opacity
	// while inactive.
	private void disableButton(Button btn, boolean changeTransparency) {
        if (changeTransparency) {
        	btn.setAlpha((float) 0.5);
        }
        btn.setEnabled(false);
    }

    private void enableButton(Button btn) {
        btn.setAlpha((float) 1);
        btn.setEnabled(true);
    }

	// The orientation is the value captured when the shutter was tapped, not the orientation when
	// the JPEG arrives.
	private void addToDataHolder(Bitmap image, int orientation,
			boolean isConfirmed) {
		DSImageDataHolder imageHolder = new DSImageDataHolder(
				image, orientation);
		if(isConfirmed)
			imageHolder.confirmImage();
		mDHolder.addImageData(imageHolder);
	}

    private void takePhoto(){
    	// Only a JPEG callback is given, so no shutter sound hook or raw data is requested.
    	mCamera.takePicture(null, null, jpegCallback);
    }

    // Returns the screen to its idle state: all images discarded, mode and shutter buttons usable,
    // Done and Cancel dimmed, preview restarted.
    private void performCancelAction() {
        // Set the image count to zero
        mDHolder.releaseAll();
        mCurrentPictureCount = 0;
        mTxtVwImageCount.setText("0");

        // Enable the single shot, multi shot & camera shutter buttons
        // and disable done and cancel button
        enableButton(mBtnSingleShot);
        enableButton(mBtnMultiShot);
        enableButton(mBtnCameraShutter);

        disableButton(mBtnCancel, true);
        disableButton(mBtnDone, true);
        resetCam();
    }
    
    private void initCancelButtonListener() {
    	// Pressing dims the button and lifting restores it and cancels, wherever the finger is
    	// lifted. Returning true consumes these events; other actions return false and fall
    	// through to default handling.
    	mBtnCancel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
            	switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                	mBtnCancel.setAlpha((float) 0.5);
                    break;
                }
                case MotionEvent.ACTION_UP: {
                	mBtnCancel.setAlpha((float) 1);
                    performCancelAction();
                    break;
                }
                default:
                    return false;
                }
                return true;
            }

        });
    }
    // Clears the holder too, so switching modes discards any multi-shot images already taken.
    private void toggleToSingleShot() {
		// 1. Update current shot mode
		mCurrentShotMode = DSDataHolder.SINGLE_SHOT_MODE;
		// 2. Hide the image count
		mCurrentPictureCount = 0;
		mDHolder.releaseAll();
		mDHolder.setShotMode(mCurrentShotMode);

		mTxtVwImageCount.setVisibility(View.GONE);
        mBtnSingleShot.setBackgroundResource(R.drawable.single_shot_active);
        mBtnMultiShot.setBackgroundResource(R.drawable.multi_shot);
	}

	private void toggleToMultiShot() {
		// 1. Update current shot mode
		mCurrentShotMode = DSDataHolder.MULTI_SHOT_MODE;
		// 2. Show the image count and update to zero
		mCurrentPictureCount = 0;
		mDHolder.releaseAll();
		mDHolder.setShotMode(mCurrentShotMode);

		mBtnMultiShot.setBackgroundResource(R.drawable.multi_shot_active);
        mBtnSingleShot.setBackgroundResource(R.drawable.single_shot);
		mTxtVwImageCount.setVisibility(View.VISIBLE);
		mTxtVwImageCount.setText(mCurrentPictureCount+"");
	}
	
	 // Taps on the mode that is already active are ignored, so re-tapping does not wipe captured
	 // images.
	 private void initSingleShotMultiShotButtons() {
	        mBtnSingleShot.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	                if (mCurrentShotMode != DSDataHolder.SINGLE_SHOT_MODE) {
	                    toggleToSingleShot();
	                }
	            }
	        });
	        mBtnMultiShot.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	                if (mCurrentShotMode != DSDataHolder.MULTI_SHOT_MODE) {
	                    toggleToMultiShot();
	                }
	            }
	        });
	    }
	 
	 // The tap-time orientation is stored before autofocus starts, so the JPEG callback later
	 // reads that value even if the device has turned since. Disabling the shutter blocks a second
	 // capture while autofocus and takePicture are in progress. The other mode button is disabled
	 // so the mode cannot change mid-capture; in multi-shot mode the single-shot button stays
	 // disabled until cancel or the next resume.
	 private void initCameraButtonListener() {
	    	mBtnCameraShutter.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mCamera == null) {
						return;
					}
					mOrientationListner.setLastOrientation(mOrientationListner.getOrientation());
					Log.i(TAG, "Orientation is : "+mOrientationListner.getLastOrientation());
					disableButton(mBtnCameraShutter, true);					
					mCamera.autoFocus(myAutoFocusCallback);
		            // Disable other button
		            if (mCurrentShotMode == DSDataHolder.SINGLE_SHOT_MODE) {
		                disableButton(mBtnMultiShot, false);
		            } else {
		                disableButton(mBtnSingleShot, false);
		            }
				}	            
	        });
	    }
	 
	    // Same press and release dimming as Cancel. On release the crop screen opens only if the
	    // holder has at least one image; otherwise the tap is just logged.
	    private void initPhotoConfirmationAndDoneButtonListener() {
	        mBtnDone.setOnTouchListener(new View.OnTouchListener() {
	            public boolean onTouch(View v, MotionEvent event) {
	                switch (event.getAction()) {
	                    case MotionEvent.ACTION_DOWN: {
	                    	mBtnDone.setAlpha((float) 0.5);
	                        break;
	                    }
	                    case MotionEvent.ACTION_UP: {
	                    	mBtnDone.setAlpha((float) 1);
	                        if (mDHolder.getNumOfImages() != 0) {
	                            Intent i = new Intent(DSTakePictureActivity.this,
	                                    DSCropActivity.class);
	                            startActivity(i);
	                        } else {
	                            Log.d(TAG,
	                                    "Done button clicked before capturing image.");
	                        }
	                        break;
	                    }
	                    default:
	                        return false;
	                }
	                return true;
	            }
	        });
	    }

		// Clears the holder first, then calls the logout callback that initDataHolder stored from
		// the "logout" extra.
		public void cropLogout(View view) {
	        // Clean up the data holder
	        mDHolder.releaseAll();
	        mDHolder.getLogoutCallBackInterface().cropAARlogout(this);
	    }
		
		///////////// Confirm before exit dialog ///////////////////////

	    private void confirmBackPressed() {
	        // Built on first use and reused for later back presses.
	        if (mConfirmDialog == null) {
	            initConfirmDialog();
	        }
	        mConfirmDialog.show();
	    }

	    private void initConfirmDialog() {
	        mConfirmDialog = new AlertDialog.Builder(this, R.style.DialogTheme)
	                .create();

	        Window dialogWindow = mConfirmDialog.getWindow();
	        dialogWindow
	                .setBackgroundDrawable(new ColorDrawable(
	                        android.graphics.Color.TRANSPARENT));
	        mConfirmDialog
	                .setMessage("Are you sure you want to go back?");
	        mConfirmDialog.setCancelable(true);
	        // Yes leaves for the target activity; No needs no action because the dialog dismisses
	        // itself after either button.
	        mPositiveButtonListener = new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	                goToTargetActivity();
	            }
	        };

	        mNegativeButtonListener = new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	                // Dialog gets closed by default on click of Yes or no.
	            }
	        };
	        mConfirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes",
	                mPositiveButtonListener);
	        mConfirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No",
	                mNegativeButtonListener);
	    }
	    
	    // Loads the target by class name and starts it with CLEAR_TOP. With a null target nothing
	    // happens and the holder is kept. A ClassNotFoundException is only printed, and the holder
	    // has already been cleared by then.
	    private void goToTargetActivity() {
	        try {
	            String targetActivity = mDHolder.getTargetActivity();
	            if (targetActivity != null) {
	                mDHolder.releaseAll();
	                Intent intent = new Intent(getApplicationContext(),
	                        Class.forName(targetActivity));
	                intent.setFlags(
	                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
	                startActivity(intent);
	            }
	        } catch (ClassNotFoundException e) {
	            e.printStackTrace();
	        }
	    }

	    @Override
	    public void onBackPressed() {
	        // Confirmation is asked only when multi-shot images would be lost. Otherwise the
	        // target activity is started and super.onBackPressed also finishes this screen; the
	        // dialog path never calls super.
	        if (mCurrentShotMode == DSDataHolder.MULTI_SHOT_MODE
	                && mDHolder.getNumOfImages() >= 1) {
	            confirmBackPressed();
	        } else {
	        	goToTargetActivity();
	        	super.onBackPressed();
	        }
	    }
	    
	    // Sorts the sensor angle into one of five DSDataHolder orientation constants. For example,
	    // 0 gives cannot-determine, 90 gives landscape reverse, 180 gives portrait reverse and 300
	    // gives landscape normal. Anything else, including 1–44, 315–359 and the -1 that
	    // OrientationEventListener reports for an unknown angle, gives portrait normal.
	    public static class OrientationListener extends OrientationEventListener {
	    	/**
	    	 * Both values stay -1 until the first sensor update and the first shutter tap
	    	 * respectively.
	    	 */
	    	private int mOrientation = -1;
	    	private int mLastPhotoOrientation = -1;
            public OrientationListener(Context context) {
                super(context);
            }

            @Override
            public void onOrientationChanged(int orientation) {
            	int oldOrientation = -1;
            	oldOrientation = mOrientation;
            	// Only an angle of exactly 0 maps to cannot-determine; an angle of 1 already falls
            	// through to portrait normal.
            	if(orientation==0) {
            		if ( mOrientation!=DSDataHolder.ORIENTATION_CANNOT_DETERMINE ){
            			  mOrientation=DSDataHolder.ORIENTATION_CANNOT_DETERMINE ;
            		}         			
            	} else if(orientation<315 && orientation>=45){
            		if(orientation<315 && orientation>=225) {
            			if ( mOrientation!=DSDataHolder.ORIENTATION_LANDSCAPE_NORMAL ) {
            				mOrientation=DSDataHolder.ORIENTATION_LANDSCAPE_NORMAL ;
            			}
            		}
            		else if(orientation<225 && orientation>=135) {
            			if ( mOrientation!=DSDataHolder.ORIENTATION_PORTRAIT_REVERSE ){
            				mOrientation=DSDataHolder.ORIENTATION_PORTRAIT_REVERSE ;
            			}
            		} else {
            			if ( mOrientation!=DSDataHolder.ORIENTATION_LANDSCAPE_REVERSE ){
            				mOrientation=DSDataHolder.ORIENTATION_LANDSCAPE_REVERSE ;
            			}
            		}
            	} else {
            		if ( mOrientation!=DSDataHolder.ORIENTATION_PORTRAIT_NORMAL ){          			
            			mOrientation=DSDataHolder.ORIENTATION_PORTRAIT_NORMAL ;
            		}
            	}
            	// Logs only real transitions, so repeated readings in the same sector stay quiet.
            	if(oldOrientation != mOrientation)
            		Log.i(TAG,"Orientation changed from " + oldOrientation + " to " + mOrientation);
            }
            
            /**
             * Method returns the latest orientation value
             */
            public int getOrientation(){
            	return mOrientation ;
            }
            
            /**
             * Returns the orientation frozen at the last shutter tap, which is the value stored
             * with each image.
             */
            public int getLastOrientation(){
            	return mLastPhotoOrientation ;
            }
            
            
            /**
             * Called by the shutter listener with the current orientation just before autofocus
             * starts.
             */
            public void setLastOrientation(int orientation){
            	mLastPhotoOrientation = orientation ;
            }
        }

}
