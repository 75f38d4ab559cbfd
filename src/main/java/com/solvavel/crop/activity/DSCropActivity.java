package com.solvavel.crop.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.crop.R;
import com.solvavel.crop.helper.DSDataHolder;
import com.solvavel.crop.view.DSCropView;

import java.util.List;

import org.opencv.core.Point;

/**
 * Make sure to save the image in {@link DSDataHolder} before invoking this activity.
 * <br>
 * Displays image to be cropped, crops the image and stores the cropped image in {@link DSDataHolder}
 * 
 */
public class DSCropActivity extends Activity{

	private static final String TAG = "com.solvavel.crop::CropActivity";

	/**layout to contain image to be cropped*/
	private RelativeLayout mLnrLytImageDispay=null;

	/**view to manipulate image corners*/
	private DSCropView mCropView = null;

	/**button to back to previous activity*/
	private Button mBtnBack;
	/**button to rotate image*/
	private Button mBtnRotate;
	/**button to maximize cropping boundaries*/
	private Button mBtnMaximiseBounds;
	/**button to minimize cropping boundaries*/
	private Button mBtnMinCropBounds;
	/**button to perform cropping*/
	private Button mBtnDone;

	/** Shows the number of the image currently being cropped **/
	private TextView mTxtVwImageCount;

	private LinearLayout mStatusBarLayout = null;

	/**working index of the image in {@link DSDataHolder} under consideration*/
	private int mWkngIdx = 0;

	private DSDataHolder mDHolder = DSDataHolder.getInstance();

	private ProgressDialog mDlgProgress = null;

	/**set once the activity has been destroyed*/
	private boolean mDestroyed = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.display_captured_image);
		mDHolder = DSDataHolder.getInstance();

		initializeViews();
		initializeListeners();
	}

	/**
	 * Single shot mode has only one image, so the counter is hidden.
	 */
	void initializeSingleShotView(){
		mTxtVwImageCount.setVisibility(View.INVISIBLE);
	}

	private void setCurrentImageNumber(int newImageNumber){
		mTxtVwImageCount.setText(""+newImageNumber);
	}

	private void initializeMultiShotView(){
		// In multi shot mode the working index comes from DSDataHolder. The counter is 1-based, so
		// index 0 shows "1" and index 2 shows "3".
		int documentIndex = mDHolder.getCropActivityImageIndex();
		mWkngIdx = documentIndex;
		setCurrentImageNumber(documentIndex+1);
		mTxtVwImageCount.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// This runs on every start, including returns from other activities, so edge detection and
		// the crop view are rebuilt each time. onStop released the previous crop view.
		mDHolder = DSDataHolder.getInstance();

		// 1 = single shot mode
		if(mDHolder.getShotMode()==DSDataHolder.SINGLE_SHOT_MODE)
			initializeSingleShotView();
		else
			initializeMultiShotView();
		// This must follow the shot-mode setup, since the task is executed with the working index
		// that setup assigns.
		detectDocEdgesInBackground();
	}

	@SuppressWarnings("unchecked")
	/**
	 * Detects the document edges of the image at the current working index in the background,
	 * then displays the image in a new {@link DSCropView}, even if edge detection fails.
	 */
	public void detectDocEdgesInBackground(){
		// onPreExecute and onPostExecute run on the UI thread and doInBackground runs on a worker
		// thread. The dialog and the views are touched only in the former two.
		new AsyncTask<Integer, Integer, Boolean>() {
			protected void onPreExecute() {
				super.onPreExecute();
				// The dialog was made non-cancelable, so the screen stays blocked until detection
				// finishes.
				mDlgProgress.show();
			};
			@Override
			protected Boolean doInBackground(Integer... params) {
				boolean success = false;
				try{
					// The index comes from execute(); mWkngIdx is used only if no parameter was
					// passed.
					int index = mWkngIdx;
					if(params.length>0){
						index = params[0];
					}
					mDHolder.getImageAt(index).detectDocEdges();
					System.gc();
					success = true;
				}catch(Exception ex){
					Log.e("com.solvavel.crop::CropActivity","Error during doc edge detection...");
					ex.printStackTrace();
				}
				return success;
			}

			protected void onPostExecute(Boolean result) {
				super.onPostExecute(result);
				if(mDestroyed)
					return;
				mDlgProgress.dismiss();
				displayImage();
				if(!result){
					Toast.makeText(getApplicationContext(),"Could not detect Doc edges",Toast.LENGTH_LONG).show();				}
			}

		}.execute(mWkngIdx);
	}

	/**
	 * Added {@link DSCropView} view on top of image.
	 */
	private void displayImage()
	{
		/*before creating a new crop view, remove the old one
		 * and release its bitmap
		 */
		mLnrLytImageDispay.removeAllViews();
		// Releasing the old view's bitmap before building the new view avoids holding two bitmaps
		// at once.
		setCropView(null);
		mCropView = new DSCropView(this,mWkngIdx);
		mLnrLytImageDispay.addView(mCropView);
	}

	/**
	 * Perform image crop operation.<br> 
	 * Utilize {@link DSCropView#getSelectedCropPoints()} to get the selected crop area and crop
	 * the image at the current working index with it.
	 * <br>
	 * The cropping action can be treated as the done action for this activity and therefore
	 * <br>
	 * 1. crop the image held in {@link DSDataHolder}<br>
	 * 2. Invoke {@link #goToDisplayCroppedImageActivity()}
	 */
	@SuppressLint("NewApi")
	public void crop()
	{
		// Null means no usable selection. Nothing is cropped and the activity stays open.
		List<Point> quadPoints = mCropView.getSelectedCropPoints();
		// if crop points were selected
		if(quadPoints!=null){
			// The cropped result is stored in DSDataHolder before navigating, because the next
			// activity reads it from there.
			mDHolder.getImageAt(mWkngIdx).cropImage(quadPoints);

			//go to display cropped image activity
			goToDisplayCroppedImageActivity();
		}else{
			Toast.makeText(this, "Cant crop", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Initialize various views inside the layout
	 */
	public void initializeViews()
	{
		mTxtVwImageCount = (TextView) findViewById(R.id.imageCount);
		mLnrLytImageDispay = (RelativeLayout)findViewById(R.id.resize);
		mBtnBack = (Button)findViewById(R.id.cropActivityBackButton);
		mBtnMaximiseBounds = (Button)findViewById(R.id.cropActivityMaxButton);
		mBtnMinCropBounds = (Button)findViewById(R.id.cropActivityMinButton);
		mBtnDone = (Button)findViewById(R.id.cropActivityDoneButton);
		mBtnRotate = (Button)findViewById(R.id.cropActivityRotateButton);
		mStatusBarLayout = (LinearLayout) findViewById(R.id.topBar);
		
		View statusBar = null;
		// Same rule as the other screens: status bar type 2 uses the registration layout and any
		// other value uses the default.
		if(mDHolder.getStatusBarType() == DSDataHolder.STATUSBAR_WITHOUT_LOGOUT){
			statusBar = getLayoutInflater().inflate(R.layout.cropstatusbar_registration, mStatusBarLayout, false);

		}
		else{
			statusBar = getLayoutInflater().inflate(R.layout.cropstatusbar, mStatusBarLayout, false);
		}
		mStatusBarLayout.addView(statusBar);

		// Built once and reused by every detection run that onStart triggers.
		mDlgProgress = new ProgressDialog(this, R.style.DialogTheme);
		mDlgProgress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mDlgProgress.setTitle("Processing image...");
		mDlgProgress.setMessage("Detecting edges...");
		mDlgProgress.setCancelable(false);

	}

	/**
	 * Initialize all listeners for views in the activity.
	 */
	public void initializeListeners()
	{
		initBackButtonListener();
		initRotateButtonListener();
		initMaximiseBoundsButtonListener();
		initMinimizeBoundsButtonListener();
		initCropDoneListener();
	}

	private void initBackButtonListener()
	{
		mBtnBack.setOnTouchListener(
				new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						// ACTION_DOWN must return true to receive ACTION_UP. All the buttons here
						// act only on release.
						switch(event.getAction()){
						case MotionEvent.ACTION_DOWN:{
							mBtnBack.setAlpha(0.5f);
							return true;
						}
						case MotionEvent.ACTION_UP:{
							mBtnBack.setAlpha(1.0f);
							// Routing through onBackPressed makes the on-screen button and the
							// system back key behave the same way.
							onBackPressed();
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

	private void initRotateButtonListener()
	{
		mBtnRotate.setOnTouchListener(
				new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch(event.getAction()){
						case MotionEvent.ACTION_DOWN:{
							mBtnRotate.setAlpha(0.5f);
							return true;
						}
						case MotionEvent.ACTION_UP:{
							mBtnRotate.setAlpha(1.0f);
							mCropView.rotate();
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

	private void initMaximiseBoundsButtonListener()
	{
		mBtnMaximiseBounds.setOnTouchListener(
				new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch(event.getAction()){
						case MotionEvent.ACTION_DOWN:{
							mBtnMaximiseBounds.setAlpha(0.5f);
							return true;
						}
						case MotionEvent.ACTION_UP:{
							mBtnMaximiseBounds.setAlpha(1.0f);
							mCropView.maximiseFlexiQuadBounds();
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

	private void initMinimizeBoundsButtonListener()
	{
		mBtnMinCropBounds.setOnTouchListener(
				new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch(event.getAction()){
						case MotionEvent.ACTION_DOWN:{
							mBtnMinCropBounds.setAlpha(0.5f);
							return true;
						}
						case MotionEvent.ACTION_UP:{
							mBtnMinCropBounds.setAlpha(1.0f);
							if(mCropView==null){
								Log.i(TAG,"crop view is null");
							}
							mCropView.resetToDetectedPoins();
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

	private void initCropDoneListener(){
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
							mBtnDone.setAlpha(1.0f);
							crop();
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
	 * Holder data is released before the logout callback runs.
	 */
	public void cropLogout(View v){
		mDHolder.releaseAll();
		mDHolder.getLogoutCallBackInterface().cropAARlogout(this);
	}

	/**
	 * Releases the bitmap of the current view before replacing it. Passing null only releases it.
	 */
	private void setCropView(DSCropView view){
		if(mCropView!=null){
			mCropView.releaseBitmap();
		}
		mCropView=view;
	}

	private AlertDialog mConfirmDialog;
	private DialogInterface.OnClickListener mPositiveButtonListener;
	private DialogInterface.OnClickListener mNegativeButtonListener;

	private void confirmBackPressed(){
		// The dialog is built lazily on first use and reused afterward.
		if(mConfirmDialog==null)
			initConfirmDialog();
		mConfirmDialog.show();
	}

	private void initConfirmDialog(){
		mConfirmDialog = new AlertDialog.Builder(this, R.style.DialogTheme).create();
		mConfirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mConfirmDialog.setMessage("Are you sure you want to go back?");
		mConfirmDialog.setCancelable(true);
		mPositiveButtonListener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				goToTakePictureActivity();
			}
		};
		mNegativeButtonListener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				mBtnBack.setAlpha(1.0f);
			}
		};

		mConfirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", mPositiveButtonListener);
		mConfirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", mNegativeButtonListener);
	}

	/**
	 * This activity is not finished here; only the crop view's bitmap is released. Returning to it
	 * reruns onStart, which redoes detection.
	 */
	private void goToActivity(Class<?> cls){
		Intent intent = new Intent(
				getApplicationContext(),
				cls);
		startActivity(intent);
		cleanUpActivity();
	}

	/**helper function to navigate to {@link DSDisplayCroppedImageActivity}*/
	private void goToDisplayCroppedImageActivity(){
		goToActivity(DSDisplayCroppedImageActivity.class);
	}

	private void goToTakePictureActivity(){
		// All held images are discarded before returning to capture. CLEAR_TOP removes the
		// activities stacked above an existing DSTakePictureActivity.
		mDHolder.releaseAll();
		Intent i = new Intent(getApplicationContext(), DSTakePictureActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}	
	/**releases the crop view and its bitmap*/
	private void cleanUpActivity(){
		setCropView(null);
	}

	@Override
	protected void onStop() {
		// The bitmap is released whenever the activity is no longer visible, and onStart rebuilds
		// it.
		cleanUpActivity();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		mDestroyed = true;
		if(mDlgProgress!=null && mDlgProgress.isShowing())
			mDlgProgress.dismiss();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// 2 = multi shot mode: step back to the previous image
		if(mDHolder.getShotMode()==DSDataHolder.MULTI_SHOT_MODE && mWkngIdx>0){
			mWkngIdx--;
			mDHolder.setCropActivityImageIndex(mWkngIdx);
			goToDisplayCroppedImageActivity();
		}
		else
			confirmBackPressed();
	}
}
