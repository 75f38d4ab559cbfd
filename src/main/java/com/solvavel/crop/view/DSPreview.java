package com.solvavel.crop.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import java.io.IOException;
import java.util.List;

/**
 * Camera preview of the take picture screen. It shows the frames of the camera it is given on the
 * surface of the passed {@link SurfaceView}, lies over that surface to take its size, picks the
 * supported preview size that fits it best and turns the preview upright for the display.
 * <br>
 * The caller opens, starts and releases the camera; {@link #setCamera(Camera)} with null detaches
 * it before release.
 */
@SuppressWarnings("deprecation")
public class DSPreview extends View implements SurfaceHolder.Callback {

	private static final String TAG = "com.solvavel.crop::DSPreview";

	/**
	 * Mounting of the back camera's sensor, the same that DSImageDataHolder assumes when it turns
	 * a portrait capture upright by 90 degrees.
	 */
	private static final int SENSOR_ORIENTATION = 90;

	/**largest difference of aspect ratios for a preview size to count as fitting*/
	private static final double ASPECT_TOLERANCE = 0.1;

	private SurfaceView mSurfaceView;
	private SurfaceHolder mHolder;
	private Camera mCamera;
	private List<Camera.Size> mSupportedPreviewSizes;
	private Camera.Size mPreviewSize;

	public DSPreview(Context context, SurfaceView surfaceView) {
		super(context);
		mSurfaceView = surfaceView;
		mHolder = mSurfaceView.getHolder();
		mHolder.addCallback(this);
		mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	/**
	 * Attaches an opened camera to the preview surface, in auto focus mode where the camera has
	 * it, since the caller focuses before each picture. Null detaches the camera.
	 */
	public void setCamera(Camera camera) {
		mCamera = camera;
		if (mCamera != null) {
			Camera.Parameters params = mCamera.getParameters();
			mSupportedPreviewSizes = params.getSupportedPreviewSizes();
			List<String> focusModes = params.getSupportedFocusModes();
			if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
				params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
				mCamera.setParameters(params);
			}
			mCamera.setDisplayOrientation(getDisplayOrientation());
			try {
				mCamera.setPreviewDisplay(mHolder);
			} catch (IOException e) {
				Log.e(TAG, "Could not set the preview display", e);
			}
			requestLayout();
		}
	}

	/**
	 * Degrees to turn the preview by so that it is upright for the display's rotation.
	 */
	private int getDisplayOrientation() {
		int rotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getRotation();
		// Surface.ROTATION_0..ROTATION_270 are 0..3 quarter turns
		int degrees = rotation * 90;
		return (SENSOR_ORIENTATION - degrees + 360) % 360;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		setMeasuredDimension(width, height);

		if (mSupportedPreviewSizes != null) {
			mPreviewSize = getOptimalPreviewSize(mSupportedPreviewSizes, width, height);
		}
	}

	/**
	 * Preview sizes are given in the sensor's landscape orientation, so they are compared with the
	 * longer side of the view as width. Among the sizes of a fitting aspect ratio, the one whose
	 * height is nearest to the view's shorter side is taken; if none fits, the nearest of all.
	 */
	private Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int width, int height) {
		int longSide = Math.max(width, height);
		int shortSide = Math.min(width, height);
		double targetRatio = (double) longSide / shortSide;

		Camera.Size optimalSize = null;
		double minDiff = Double.MAX_VALUE;
		for (Camera.Size size : sizes) {
			double ratio = (double) size.width / size.height;
			if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) {
				continue;
			}
			if (Math.abs(size.height - shortSide) < minDiff) {
				optimalSize = size;
				minDiff = Math.abs(size.height - shortSide);
			}
		}

		if (optimalSize == null) {
			minDiff = Double.MAX_VALUE;
			for (Camera.Size size : sizes) {
				if (Math.abs(size.height - shortSide) < minDiff) {
					optimalSize = size;
					minDiff = Math.abs(size.height - shortSide);
				}
			}
		}
		return optimalSize;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (mCamera != null) {
			try {
				mCamera.setPreviewDisplay(holder);
			} catch (IOException e) {
				Log.e(TAG, "Could not set the preview display", e);
			}
		}
	}

	/**
	 * The preview size can only change while the preview is stopped, so the preview is restarted
	 * with the size chosen in onMeasure.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		if (mCamera != null) {
			mCamera.stopPreview();
			if (mPreviewSize != null) {
				Camera.Parameters params = mCamera.getParameters();
				params.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
				mCamera.setParameters(params);
			}
			mCamera.setDisplayOrientation(getDisplayOrientation());
			mCamera.startPreview();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (mCamera != null) {
			mCamera.stopPreview();
		}
	}
}
