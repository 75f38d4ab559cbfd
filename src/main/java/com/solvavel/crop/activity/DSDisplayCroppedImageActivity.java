package com.solvavel.crop.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.solvavel.crop.R;
import com.solvavel.crop.dscan.DScanner;
import com.solvavel.crop.dscan.SrcImageType;
import com.solvavel.crop.helper.DSCropColorMode;
import com.solvavel.crop.helper.DSDataHolder;
import com.solvavel.crop.helper.DSImageDataHolder;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

/**
 * Shows one cropped image from DSDataHolder. It lets the user pick a color mode, adjust contrast,
 * brightness and saturation, and rotate the image, then stores the choices back per image.
 */
public class DSDisplayCroppedImageActivity extends Activity {
	/**
	 * TAG for identifying the class in logging messages.
	 */
	private static final String TAG = "com.solvavel.crop::DisplayCroppedImageActivity";

	/** Default color mode for saving image processed parameters. */
	private static final DSCropColorMode DEFAULT_COLOR_MODE = DSCropColorMode.ORIGINAL;

	/** Default for contrast in seek bar **/
	private static final int DEFAULT_CONTRAST = 50;

	/** Default for brightness in seek bar **/
	private static final int DEFAULT_BRIGHNESS = 50;

	/** Default for Saturation in seek bar **/
	private static final int DEFAULT_SATURATION = 100;

	/**
	 * Rotation of cropped image.
	 */
	private int mRotationCount = 0;

	/**
	 * Index of the image in DSDataHolder being processed, read from the holder on every resume.
	 */
	private int mWkngIdx;

	private Dialog mWaveParamDialog;

	private SeekBar mSeekBarContrast;

	private SeekBar mSeekBarBrightness;

	private SeekBar mSeekBarSaturation;

	private ToggleButton mTglBtnWave;

	private Button mBtnRotate, mBtnAuto, mBtnOrij, mBtnGrey, mBtnBack;

	private Button mBtnDelete, mBtnDone;

	private LinearLayout mLLytGreyBtn, mLLytAutoBtn, mLLytOriginalBtn;

	private AlertDialog mConfirmDialog;

	private TextView mTxtVwImageCount;

	private LinearLayout mStatusBarLayout;

	private ImageView mImgVwDisplay;

	private Mat mMatOriginal;

	private Mat getOriginal() {
		return mMatOriginal;
	}

	/**
	 * Returns null when no original is held.
	 */
	private Mat getOriginalClone() {
		if (null != mMatOriginal) {
			return mMatOriginal.clone();
		}
		return null;
	}

	/**
	 * Stores a clone, so the caller keeps ownership of originalMat. Passing null leaves no
	 * original.
	 */
	private void setOriginal(Mat originalMat) {
		cleanOriginal();
		if (null != originalMat) {
			mMatOriginal = originalMat.clone();
		}
	}

	private void cleanOriginal() {
		if (null != mMatOriginal) {
			mMatOriginal.release();
		}
		mMatOriginal = null;
	}

	// Color corrected Mat for preview
	private Mat mMatToDisplay;

	private Mat getMatToDisplay() {
		return mMatToDisplay;
	}

	/**
	 * No null check: call only after setMatToDisplay has stored a non-null Mat.
	 */
	private Mat getMatToDisplayClone() {
		return mMatToDisplay.clone();
	}

	/**
	 * Takes ownership of the passed Mat and releases the previous one; callers must not release it
	 * themselves.
	 */
	private void setMatToDisplay(Mat matToDisplay) {
		cleanMatToDisplay();
		mMatToDisplay = matToDisplay;
	}

	private void cleanMatToDisplay() {
		if (null != mMatToDisplay) {
			mMatToDisplay.release();
		}
		mMatToDisplay = null;
	}

	/**
	 * Unadjusted base for the current color mode. Every slider change starts from this copy, so
	 * adjustments do not compound on the already adjusted preview.
	 */
	private Mat mMatForWaveParams;

	private Mat getMatForWaveParams() {
		return mMatForWaveParams;
	}

	private void setMatForWaveParams(Mat matToDisplay) {
		cleanMatForWaveParams();
		mMatForWaveParams = matToDisplay;
	}

	private void cleanMatForWaveParams() {
		if (null != mMatForWaveParams) {
			mMatForWaveParams.release();
		}
		mMatForWaveParams = null;
	}

	private Bitmap mBitMapToDisplay;

	private void cleanBitmap() {
		if (null != mBitMapToDisplay) {
			mBitMapToDisplay.recycle();
		}
		mBitMapToDisplay = null;
	}

	private Bitmap getBitMapToDisplay() {
		return mBitMapToDisplay;
	}

	/**
	 * The bitmap is sized from the original, not from tgtMat, and is rebuilt only when the widths
	 * differ, so tgtMat is expected to have the original's dimensions.
	 */
	private void updateBitMapToDisplay(final Mat tgtMat) {
		if (null != mBitMapToDisplay) {
			if (mBitMapToDisplay.getWidth() != tgtMat.width()) {
				cleanBitmap();
			}
		}
		if (null == mBitMapToDisplay) {
			mBitMapToDisplay = Bitmap.createBitmap(getOriginal().width(), getOriginal().height(),
					Bitmap.Config.ARGB_8888);
		}
		Utils.matToBitmap(tgtMat, mBitMapToDisplay);
	}

	/**
	 * Has the wave image param data. This is used to store saturation,
	 * contrast, brightness and color mode parameters for current image in
	 * processing.
	 */
	private DSImageDataHolder.ImageProcessedParams mWaveParams = new DSImageDataHolder.ImageProcessedParams(
			DEFAULT_CONTRAST, DEFAULT_BRIGHNESS, DEFAULT_SATURATION, DEFAULT_COLOR_MODE);

	/**
	 * Holds the list of differently cropped scanned images and the data
	 * associated with each image.
	 */
	private DSDataHolder mDholder = DSDataHolder.getInstance();

	/**
	 * Keeps the toggle checked while the dialog is open. The dismiss listener unchecks it.
	 * setProgress fires onProgressChanged when a value changes, so opening the dialog can redraw
	 * the preview.
	 */
	private View.OnClickListener mWaveParamButtonListener = new View.OnClickListener() {

		public void onClick(View v) {
			mTglBtnWave.setChecked(true);
			mSeekBarContrast.setProgress(mWaveParams.mContrast);
			mSeekBarBrightness.setProgress(mWaveParams.mBrightness);
			mSeekBarSaturation.setProgress(mWaveParams.mSaturation);
			initWaveDialogWindowParams(mWaveParamDialog.getWindow());
			mWaveParamDialog.show();
		}
	};

	/**
	 * The function that has the code to set the color mode for the cropped
	 * image. This function is called by below listener for AUTO button.
	 * 
	 * @param v
	 *            View for auto button.
	 */
	public void autoColor(View v) {
		LinearLayout selected = mLLytAutoBtn;
		LinearLayout other = mLLytOriginalBtn;
		LinearLayout other2 = mLLytGreyBtn;

		toggleLayoutColors(selected, other, other2);
		setMatToDisplay(DScanner.autoColor(getOriginal()));
		// Order matters: the display Mat must be set before it is cloned into the slider base.
		setMatForWaveParams(getMatToDisplayClone());
		updateDisplay(getMatToDisplay());
		// Switching color mode drops any contrast, brightness and saturation changes back to the
		// defaults.
		resetWaveParams();
		mWaveParams.mColorMode = DSCropColorMode.AUTO;
	}

	/**
	 * The function that has the code to set the color mode for the cropped
	 * image. This function is called by below listener for Original button.
	 * 
	 * @param v
	 *            View for original button.
	 */
	public void originalColor(View v) {
		LinearLayout selected = mLLytOriginalBtn;
		LinearLayout other = mLLytGreyBtn;
		LinearLayout other2 = mLLytAutoBtn;

		toggleLayoutColors(selected, other, other2);
		setMatToDisplay(getOriginalClone());
		setMatForWaveParams(getMatToDisplayClone());
		updateDisplay(getMatToDisplay());
		resetWaveParams();
		mWaveParams.mColorMode = DSCropColorMode.ORIGINAL;
	}

	/**
	 * The function that has the code to set the color mode for the cropped
	 * image. This function is called by below listener for Grey button.
	 * 
	 * @param v
	 *            View of Grey button.
	 */
	@SuppressLint("NewApi")
	public void grey(View v) {
		LinearLayout selected = mLLytGreyBtn;
		LinearLayout other = mLLytAutoBtn;
		LinearLayout other2 = mLLytOriginalBtn;

		toggleLayoutColors(selected, other, other2);
		setMatToDisplay(DScanner.blackAndWhite1(getOriginal(), SrcImageType.RGBA));
		setMatForWaveParams(getMatToDisplayClone());
		updateDisplay(getMatToDisplay());
		resetWaveParams();
		mWaveParams.mColorMode = DSCropColorMode.GREY;
	}

	/**
	 * Saves the parameters and rotation count for the current image before leaving, since the
	 * holder is the only place they persist.
	 */
	public void doneColorCorrection() {
		mDholder.getImageAt(mWkngIdx).setProcessedImageParams(mWaveParams, mRotationCount);

		// shot mode 2: multiple images, move on to the next one to crop
		if ((mDholder.getShotMode() == DSDataHolder.MULTI_SHOT_MODE)
				&& ((mWkngIdx + 1) < mDholder.getNumOfImages())) {
			++mWkngIdx;
			mDholder.setCropActivityImageIndex(mWkngIdx);
			goToCropActivity();
		} else {
			goToStackImageActivity();
		}
	}

	/**
	 * Cleans up the contents of all images. This function is called when the
	 * activity is created at onCreate and whenever the activity is cleaned up.
	 */
	void cleanAllImages() {
		cleanOriginal();
		cleanMatToDisplay();
		// Detaches the bitmap from the view before it is recycled, so the view never draws a
		// recycled bitmap.
		mImgVwDisplay.setImageBitmap(null);
		cleanBitmap();
		cleanMatForWaveParams();
	}

	/**
	 * Cleans up the activity after the user presses back button or done.
	 */
	private void cleanUpActivity() {
		mRotationCount = 0;
		mImgVwDisplay.setRotation(0);
		resetWaveParams();
		cleanAllImages();
	}

	/**
	 * Go to the destination activity.
	 * 
	 * @param targetActivity
	 *            Target activity to be opened.
	 */
	private void goToActivity(Class<?> targetActivity) {
		// The activity is not finished, so it stays on the back stack. onStop and onResume release
		// and reload its images.
		startActivity(new Intent(getApplicationContext(), targetActivity));
		cleanUpActivity();
	}

	/**
	 * Switch to stacking activity.
	 */
	private void goToStackImageActivity() {
		goToActivity(DSStackImageActivity.class);
	}

	/**
	 * Switch to take picture activity.
	 */
	private void goToTakePictureActivity() {
		// Held images are dropped before the restart. CLEAR_TOP removes activities above an
		// existing take picture screen.
		mDholder.releaseAll();

		Intent takePileActivity = new Intent(getApplicationContext(), DSTakePictureActivity.class);
		takePileActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(takePileActivity);

		finish();
	}

	/**
	 * Going back returns to the crop screen beneath this one instead of starting a new one.
	 */
	private void goToCropActivity() {
		onBackPressed();
	}

	/**
	 * Reset the wave param values to default. Default values are 50
	 * (contrast), 50 (brightness) and 100 (saturation).
	 */
	private void resetWaveParams() {
		mWaveParams.mContrast = DEFAULT_CONTRAST;
		mWaveParams.mBrightness = DEFAULT_BRIGHNESS;
		mWaveParams.mSaturation = DEFAULT_SATURATION;
	}

	private void updateDisplay(Mat img2Disp) {
		// Detaches the old bitmap before updateBitMapToDisplay may recycle it.
		mImgVwDisplay.setImageBitmap(null);
		mImgVwDisplay.setScaleType(ImageView.ScaleType.FIT_CENTER);
		updateBitMapToDisplay(img2Disp);
		mImgVwDisplay.setImageBitmap(getBitMapToDisplay());
		mImgVwDisplay.invalidate();
	}

	@SuppressLint("NewApi")
	private void toggleLayoutColors(LinearLayout selected, LinearLayout other, LinearLayout other2) {
		selected.setBackgroundColor(getResources().getColor(R.color.grey));
		other.setBackgroundColor(getResources().getColor(R.color.white));
		other2.setBackgroundColor(getResources().getColor(R.color.white));
	}

	/**
	 * Initialize the back button.
	 */
	private void initBackButtonListener() {
		mBtnBack.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				// Returning true on ACTION_DOWN is what lets this listener receive the later
				// ACTION_UP.
				case MotionEvent.ACTION_DOWN:
					mBtnBack.setAlpha((float) 0.5);
					return true;
				case MotionEvent.ACTION_UP:
					mBtnBack.setAlpha((float) 1.0);
					back(v);
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * Initialize the Rotate button.
	 */
	private void initRotateButtonListener() {
		mBtnRotate.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					mBtnRotate.setAlpha((float) 0.5);
					return true;
				case MotionEvent.ACTION_UP:
					mBtnRotate.setAlpha((float) 1.0);
					// The count grows without wrapping and the view angle is count × 90, e.g. 5
					// presses give 450°, which looks the same as 90°.
					mRotationCount++;
					mImgVwDisplay.setRotation(mRotationCount * 90);
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * Initialize the Done button.
	 */
	private void initDoneButtonListener() {
		mBtnDone.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					mBtnDone.setAlpha((float) 0.5);
					return true;
				case MotionEvent.ACTION_UP:
					mBtnDone.setAlpha((float) 1.0);
					doneColorCorrection();
					return true;
				}
				return false;
			}
		});
	}

	private void initWaveParamDialogSeekBarListeners() {
		mSeekBarContrast = (SeekBar) mWaveParamDialog.findViewById(R.id.contrastSeekBar);

		mSeekBarBrightness = (SeekBar) mWaveParamDialog.findViewById(R.id.brightnessSeekBar);

		mSeekBarSaturation = (SeekBar) mWaveParamDialog.findViewById(R.id.saturationSeekBar);

		// Defaults are set before any listener is attached, so no preview is computed while no
		// base Mat exists yet.
		mSeekBarContrast.setProgress(DEFAULT_CONTRAST);
		mSeekBarBrightness.setProgress(DEFAULT_BRIGHNESS);
		mSeekBarSaturation.setProgress(DEFAULT_SATURATION);

		mSeekBarBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				mWaveParams.mBrightness = progress;
				Mat tgt = DScanner.contrastAndBrighten(getMatForWaveParams(), mWaveParams.mContrast,
						mWaveParams.mBrightness);
				setMatToDisplay(tgt);
				updateDisplay(getMatToDisplay());
			}
		});

		mSeekBarContrast.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				mWaveParams.mContrast = progress;

				Mat tgt = DScanner.contrastAndBrighten(getMatForWaveParams(), mWaveParams.mContrast,
						mWaveParams.mBrightness);
				setMatToDisplay(tgt);
				updateDisplay(getMatToDisplay());
			}
		});

		mSeekBarSaturation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			// Applies saturation alone to the base, so the preview shows no contrast or brightness
			// change while this bar moves.
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				mWaveParams.mSaturation = progress;
				Mat tgt = DScanner.saturateImage(getMatForWaveParams(), SrcImageType.RGBA, mWaveParams.mSaturation);
				setMatToDisplay(tgt);
				updateDisplay(getMatToDisplay());
			}
		});
	}

	private void initWaveDialogWindowParams(Window window) {
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams wlp = window.getAttributes();

		// Clears dimming so the preview behind the dialog stays visible while the sliders move.
		wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;

		wlp.gravity = Gravity.BOTTOM;

		// In onCreate the layout is not measured yet, so getHeight() returns 0; the params are set
		// again before each show, once the control bar has been measured.
		LinearLayout controlbarDisplayLayout = (LinearLayout) findViewById(R.id.controlbarDisplayLayout);
		wlp.x = 0;
		wlp.y = controlbarDisplayLayout.getHeight() + this.dpToPx(10);

		window.setAttributes(wlp);
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * Initialize the listeners of color corrected dialog that opens when
	 * "Display" button is pressed.
	 */
	private void initWaveParamDialog() {
		mWaveParamDialog = new Dialog(this, R.style.DialogTheme);
		mWaveParamDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mWaveParamDialog.setContentView(R.layout.progress_dialog);

		initWaveDialogWindowParams(mWaveParamDialog.getWindow());

		initWaveParamDialogSeekBarListeners();

		mWaveParamDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			public void onDismiss(DialogInterface dialog) {
				mTglBtnWave.setChecked(false);
			}
		});
	}

	private DialogInterface.OnClickListener mPositiveButtonListener;

	private DialogInterface.OnClickListener mNegativeButtonListener;

	private void initDeleteButtonListener() {
		if (null == mConfirmDialog) {
			initConfirmDialog();
		}

		mBtnDelete.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mBtnDelete.setAlpha(0.5f);
				mConfirmDialog.show();
			}
		});
	}

	private void initConfirmDialog() {
		mConfirmDialog = new AlertDialog.Builder(this, R.style.DialogTheme).create();
		mConfirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mConfirmDialog.setMessage("Are you sure you want to delete?");
		mConfirmDialog.setCancelable(true);

		mPositiveButtonListener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				goToTakePictureActivity();
			}
		};

		mNegativeButtonListener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				mBtnDelete.setAlpha((float) 1.0);
				dialog.dismiss();
			}
		};

		mConfirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", mPositiveButtonListener);
		mConfirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", mNegativeButtonListener);
	}

	/**
	 * Releases all held data and logs out through the logout callback.
	 *
	 * @param view
	 *            View that triggered the logout.
	 */
	public void cropLogout(View view) {
		// Held data is released before the logout callback runs.
		mDholder.releaseAll();
		mDholder.getLogoutCallBackInterface().cropAARlogout(DSDisplayCroppedImageActivity.this);
	}

	/**
	 * Init the views.
	 */
	private void initializeViews() {
		mLLytGreyBtn = (LinearLayout) findViewById(R.id.bAndWButtonLayout);
		mLLytAutoBtn = (LinearLayout) findViewById(R.id.autoButtonLayout);
		mLLytOriginalBtn = (LinearLayout) findViewById(R.id.originalButtonLayout);

		mBtnAuto = (Button) findViewById(R.id.button1);
		mBtnOrij = (Button) findViewById(R.id.button2);
		mBtnGrey = (Button) findViewById(R.id.button3);
		mBtnBack = (Button) findViewById(R.id.backButton);
		mBtnRotate = (Button) findViewById(R.id.rotateButton);
		mTglBtnWave = (ToggleButton) findViewById(R.id.displayDialogButton);
		mBtnDelete = (Button) findViewById(R.id.deleteDisplayCrop);
		mBtnDone = (Button) findViewById(R.id.croppedImageDoneButton);
		mTxtVwImageCount = (TextView) findViewById(R.id.imageCount);
		mImgVwDisplay = (ImageView) findViewById(R.id.croppedImageView);

		/* if taken in single shot mode, hide the image index */
		if (mDholder.getShotMode() == DSDataHolder.SINGLE_SHOT_MODE) {
			mTxtVwImageCount.setVisibility(View.INVISIBLE);
		}

		mStatusBarLayout = (LinearLayout) findViewById(R.id.topBar);

		// Check if it needs to be Registration Status Bar Image
		View statusBar;
		// Status bar type 2 uses the registration layout. Any other value uses the default one.
		if (mDholder.getStatusBarType() == DSDataHolder.STATUSBAR_WITHOUT_LOGOUT) {
			statusBar = getLayoutInflater().inflate(R.layout.cropstatusbar_registration, mStatusBarLayout, false);
		} else {
			statusBar = getLayoutInflater().inflate(R.layout.cropstatusbar, mStatusBarLayout, false);
		}
		mStatusBarLayout.addView(statusBar);
	}

	/**
	 * Initialize the listeners.
	 */
	private void initializeListeners() {
		initBackButtonListener();
		initRotateButtonListener();
		initDeleteButtonListener();
		initDoneButtonListener();

		mTglBtnWave.setOnClickListener(mWaveParamButtonListener);
	}

	/**
	 * Dp to px.
	 *
	 * @param dp
	 *            the dp
	 * @return the int
	 */
	private int dpToPx(int dp) {
		DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
		// Uses the logical density, e.g. density 2 turns 10 dp into 20 px.
		return Math.round(dp * displayMetrics.density);
	}

	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Order matters: the content view must exist before the dialog looks up the control bar,
		// and views must be found before listeners are attached and images are cleared.
		setContentView(R.layout.display_cropped_image);
		initWaveParamDialog();
		initializeViews();
		initializeListeners();

		mDholder = DSDataHolder.getInstance();

		cleanAllImages();

	}

	@SuppressLint("NewApi")
	protected void onResume() {
		super.onResume();

		getImageFromHolder();
		getImageParamsFromHolder();

		// Shown 1-based: index 0 displays "1".
		mTxtVwImageCount.setText("" + (mWkngIdx + 1));

		// The click handlers call the color mode methods, which reset contrast, brightness and
		// saturation, so only the stored color mode carries over into the preview.
		switch (mWaveParams.mColorMode) {
		case ORIGINAL:
			mBtnOrij.callOnClick();
			break;
		case AUTO:
			mBtnAuto.callOnClick();
			break;
		case GREY:
			mBtnGrey.callOnClick();
			break;
		default:
			break;
		}
	}

	private void getImageFromHolder() {
		mWkngIdx = mDholder.getCropActivityImageIndex();
		setOriginal(mDholder.getImageAt(mWkngIdx).getCropped());
	}

	private void getImageParamsFromHolder() {
		mWaveParams = mDholder.getImageAt(mWkngIdx).getImageProcParams();
	}

	/**
	 * Releases the Mats and bitmap while the screen is not visible. onResume reloads them from the
	 * holder.
	 */
	protected void onStop() {
		cleanUpActivity();
		super.onStop();
	}

	public void back(View v) {
		onBackPressed();
	}

	/**
	 * Resets rotation and parameters and frees the images before leaving.
	 */
	public void onBackPressed() {
		cleanUpActivity();
		super.onBackPressed();
	}
}
