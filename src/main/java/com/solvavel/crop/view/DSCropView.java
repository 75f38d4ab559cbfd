package com.solvavel.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.solvavel.crop.dscan.QuadUtil;
import com.solvavel.crop.helper.DSDataHolder;
import com.solvavel.crop.helper.DSImageDataHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.opencv.core.Point;

/**
 * Shows the image held at an index of {@link DSDataHolder}, fitted and centred, with the selected
 * quad on top of it and a handle on each of its four corners that the user can drag.
 * <br>
 * The corners are kept in image coordinates and are the holder's selected corners, so the holder
 * always has the quad the user sees.
 */
public class DSCropView extends View {

	private static final String TAG = "com.solvavel.crop::DSCropView";

	/**radius of a drawn corner handle, in dp*/
	private static final float HANDLE_RADIUS_DP = 12;
	/**a touch this close to a corner, in dp, picks the corner up*/
	private static final float TOUCH_RADIUS_DP = 40;
	/**width of the quad's edges, in dp*/
	private static final float LINE_WIDTH_DP = 2;

	private DSImageDataHolder mImgHolder;

	/**image to display; null once released*/
	private Bitmap mBitmap;

	/**corners in image coordinates; null when the image has none*/
	private List<Point> mCorners;

	/**index of the corner being dragged, -1 if none*/
	private int mDragIdx = -1;

	/**image to view scale and the offsets that centre the image*/
	private double mScale = 1.0;
	private float mOffsetX = 0;
	private float mOffsetY = 0;

	private float mDensity;
	private Paint mBitmapPaint;
	private Paint mLinePaint;
	private Paint mHandlePaint;
	private Paint mHandleBorderPaint;
	private Path mQuadPath = new Path();
	private RectF mImageRect = new RectF();

	/**
	 * The image at {@code imageIndex} must be confirmed, i.e. hold its original Mat.
	 */
	public DSCropView(Context context, int imageIndex) {
		super(context);
		mImgHolder = DSDataHolder.getInstance().getImageAt(imageIndex);
		mBitmap = mImgHolder.getOriginalBitmap();
		mDensity = getResources().getDisplayMetrics().density;
		initPaints();
		setCorners(readCorners(false));
	}

	private void initPaints() {
		mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

		mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mLinePaint.setColor(Color.rgb(0x42, 0xA5, 0xF5));
		mLinePaint.setStyle(Paint.Style.STROKE);
		mLinePaint.setStrokeWidth(LINE_WIDTH_DP * mDensity);

		mHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mHandlePaint.setColor(Color.argb(0x88, 0xFF, 0xFF, 0xFF));
		mHandlePaint.setStyle(Paint.Style.FILL);

		mHandleBorderPaint = new Paint(mLinePaint);
	}

	/**
	 * Reads the holder's selected corners, or a fresh copy of the detected ones. Returns null if
	 * edge detection fails, so the image is still shown, without a quad.
	 */
	private List<Point> readCorners(boolean detected) {
		try {
			if (detected) {
				return clonePoints(mImgHolder.getOriginalDetectedDocCorners());
			}
			return mImgHolder.getSelectedDocCorners();
		} catch (Exception ex) {
			Log.e(TAG, "No corners for the image: " + ex.getMessage());
			return null;
		}
	}

	/**
	 * A polygon of more than four corners is cut down to the four that cropping uses.
	 */
	private void setCorners(List<Point> corners) {
		if (corners != null && corners.size() > 4) {
			corners = clonePoints(QuadUtil.sortCornersOfPoly(corners));
		}
		mCorners = corners;
		if (mCorners != null) {
			mImgHolder.setSelectedDocCorners(mCorners);
		}
		invalidate();
	}

	private List<Point> clonePoints(List<Point> source) {
		List<Point> target = new ArrayList<Point>(source.size());
		for (Point p : source) {
			target.add(new Point(p.x, p.y));
		}
		return target;
	}

	/**
	 * The selected corners in image coordinates, or null when they do not make a convex quad that
	 * can be cropped.
	 */
	public List<Point> getSelectedCropPoints() {
		if (mCorners == null || mCorners.size() != 4 || !isConvexQuad(mCorners)) {
			return null;
		}
		return clonePoints(mCorners);
	}

	/**
	 * Every turn along the edges goes the same way and none is straight.
	 */
	private boolean isConvexQuad(List<Point> quad) {
		int sign = 0;
		for (int i = 0; i < 4; i++) {
			Point a = quad.get(i);
			Point b = quad.get((i + 1) % 4);
			Point c = quad.get((i + 2) % 4);
			double cross = (b.x - a.x) * (c.y - b.y) - (b.y - a.y) * (c.x - b.x);
			int crossSign = (int) Math.signum(cross);
			if (crossSign == 0 || (sign != 0 && crossSign != sign)) {
				return false;
			}
			sign = crossSign;
		}
		return true;
	}

	/**
	 * Turns the image 90 degrees clockwise; the holder turns the corners with it.
	 */
	public void rotate() {
		mImgHolder.rotateOriginalImage();
		releaseBitmap();
		mBitmap = mImgHolder.getOriginalBitmap();
		setCorners(mCorners);
	}

	/**
	 * Moves the corners to the corners of the whole image.
	 */
	public void maximiseFlexiQuadBounds() {
		double width = mImgHolder.getImage().width();
		double height = mImgHolder.getImage().height();
		setCorners(new ArrayList<Point>(Arrays.asList(new Point(0, 0),
				new Point(width, 0),
				new Point(width, height),
				new Point(0, height))));
	}

	/**
	 * Moves the corners back to where edge detection found them.
	 */
	public void resetToDetectedPoins() {
		setCorners(readCorners(true));
	}

	public void releaseBitmap() {
		if (mBitmap != null) {
			mBitmap.recycle();
		}
		mBitmap = null;
	}

	private void updateTransform() {
		mScale = DSImageDataHolder.getScaleFactorToFit(mBitmap.getWidth(), mBitmap.getHeight(), getWidth(), getHeight());
		mOffsetX = (float) ((getWidth() - mBitmap.getWidth() * mScale) / 2);
		mOffsetY = (float) ((getHeight() - mBitmap.getHeight() * mScale) / 2);
		mImageRect.set(mOffsetX, mOffsetY,
				(float) (mOffsetX + mBitmap.getWidth() * mScale),
				(float) (mOffsetY + mBitmap.getHeight() * mScale));
	}

	private float toViewX(double imageX) {
		return (float) (imageX * mScale + mOffsetX);
	}

	private float toViewY(double imageY) {
		return (float) (imageY * mScale + mOffsetY);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mBitmap == null) {
			return;
		}
		updateTransform();
		canvas.drawBitmap(mBitmap, null, mImageRect, mBitmapPaint);

		if (mCorners == null || mCorners.isEmpty()) {
			return;
		}
		mQuadPath.reset();
		for (int i = 0; i < mCorners.size(); i++) {
			Point p = mCorners.get(i);
			if (i == 0) {
				mQuadPath.moveTo(toViewX(p.x), toViewY(p.y));
			} else {
				mQuadPath.lineTo(toViewX(p.x), toViewY(p.y));
			}
		}
		mQuadPath.close();
		canvas.drawPath(mQuadPath, mLinePaint);

		float radius = HANDLE_RADIUS_DP * mDensity;
		for (Point p : mCorners) {
			canvas.drawCircle(toViewX(p.x), toViewY(p.y), radius, mHandlePaint);
			canvas.drawCircle(toViewX(p.x), toViewY(p.y), radius, mHandleBorderPaint);
		}
	}

	/**
	 * Index of the corner nearest to the touch, if it is near enough; else -1.
	 */
	private int findCorner(float x, float y) {
		int nearest = -1;
		double nearestDist = TOUCH_RADIUS_DP * mDensity;
		for (int i = 0; i < mCorners.size(); i++) {
			Point p = mCorners.get(i);
			double dist = Math.hypot(toViewX(p.x) - x, toViewY(p.y) - y);
			if (dist <= nearestDist) {
				nearestDist = dist;
				nearest = i;
			}
		}
		return nearest;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mBitmap == null || mCorners == null) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			updateTransform();
			mDragIdx = findCorner(event.getX(), event.getY());
			return mDragIdx >= 0;
		}
		case MotionEvent.ACTION_MOVE: {
			if (mDragIdx < 0) {
				return false;
			}
			// The corner stays on the image.
			double x = (event.getX() - mOffsetX) / mScale;
			double y = (event.getY() - mOffsetY) / mScale;
			Point p = mCorners.get(mDragIdx);
			p.x = Math.max(0, Math.min(mBitmap.getWidth(), x));
			p.y = Math.max(0, Math.min(mBitmap.getHeight(), y));
			invalidate();
			return true;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			if (mDragIdx < 0) {
				return false;
			}
			mDragIdx = -1;
			mImgHolder.setSelectedDocCorners(mCorners);
			invalidate();
			return true;
		}
		default: {
			return false;
		}
		}
	}
}
