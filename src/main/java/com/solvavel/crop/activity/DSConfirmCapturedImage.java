/*
 * Shows the first captured image from the shared data holder and lets the user confirm or discard
 * it. Cancel releases every held image and closes the screen. Done marks image 0 as confirmed,
 * opens the crop screen and finishes this one. The preview is only set in onResume, so the holder
 * must already contain an image at index 0 when this activity resumes.
 */
package com.solvavel.crop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solvavel.crop.R;
import com.solvavel.crop.helper.DSDataHolder;

public class DSConfirmCapturedImage extends Activity{
	private static final String TAG = "Camera Activity";

	private Button mBtnDone;
	private Button mBtnCancel;

	private ImageView mImgView;

	private int mCurrentShotMode = DSDataHolder.SINGLE_SHOT_MODE;

	private DSDataHolder mDHolder = DSDataHolder.getInstance();

	private LinearLayout mStatusBarLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.preview_captured_image);

		initializeButtonsAndViews();
		initCancelButtonListener();
		initPhotoConfirmationAndDoneButtonListener();
	}

	private void initializeButtonsAndViews(){
		mImgView = (ImageView) findViewById(R.id.previewImageView);
		mBtnDone = (Button) findViewById(R.id.cameraDoneButton);
		mBtnCancel = (Button) findViewById(R.id.controlBarCancelButton);
		mStatusBarLayout = (LinearLayout) findViewById(R.id.topBar);
		View statusBar = null;
		// The holder's status bar type picks which flipped status bar layout is inflated. Any
		// value other than STATUSBAR_WITHOUT_LOGOUT gets the default layout.
		if(mDHolder.getStatusBarType() == DSDataHolder.STATUSBAR_WITHOUT_LOGOUT){
			// Inflating with attachToRoot false uses the parent only for layout params. The
			// explicit addView below is what attaches the bar.
			statusBar = getLayoutInflater().inflate(R.layout.cropstatusbar_flipped_registration, mStatusBarLayout, false);

		}
		else{
			statusBar = getLayoutInflater().inflate(R.layout.cropstatusbar_flipped, mStatusBarLayout, false);

		}
		mStatusBarLayout.addView(statusBar);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The bitmap is set again on every resume, not once in onCreate, so returning to this
		// screen shows the holder's current image 0.
		mImgView.setImageBitmap(mDHolder.getImageAt(0).getPreviewImageBitmap());
	}

	private void performCancelAction(){
		// Releasing the holder before finish leaves no captured image behind for the next capture.
		mDHolder.releaseAll();
		finish();
	}

	private void initCancelButtonListener(){
		mBtnCancel.setOnTouchListener(
				new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch(event.getAction()){
						// The press dims the button, and the action runs only when the finger
						// lifts.
						case MotionEvent.ACTION_DOWN:{
							mBtnCancel.setAlpha(0.5f);
							return true;
						}
						case MotionEvent.ACTION_UP:{
							mBtnCancel.setAlpha(1.0f);
							performCancelAction();
							return true;
						}
						default:{
							return false;
						}

						}
					}
				}
				);
	}

	private void initPhotoConfirmationAndDoneButtonListener(){
		mBtnDone.setOnTouchListener(
				new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch(event.getAction()){
						case MotionEvent.ACTION_DOWN:{
							mBtnDone.setAlpha(0.5f);
							return true;
						}
						case MotionEvent.ACTION_UP:{
							// The image is confirmed before the crop activity starts, because that
							// activity reads the same holder entry.
							mDHolder.getImageAt(0).confirmImage();
							mBtnDone.setAlpha(1.0f);
							Intent intent = new Intent(DSConfirmCapturedImage.this, DSCropActivity.class);
							startActivity(intent);
							// Finishing keeps this screen out of the back stack once cropping
							// begins.
							DSConfirmCapturedImage.this.finish();
							return true;
						}
						default:{
							return false;
						}

						}
					}
				}
				);
	}
	/**
	 * The View parameter gives this method the signature Android needs for a layout onClick
	 * handler. The held images are released before control passes to the logout callback.
	 */
	public void cropLogout(View v){
		mDHolder.releaseAll();
		mDHolder.getLogoutCallBackInterface().cropAARlogout(this);
	}
}
