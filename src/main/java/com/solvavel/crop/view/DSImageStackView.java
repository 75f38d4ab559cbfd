package com.solvavel.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.solvavel.crop.helper.DSImageDataHolder;

/**
 * Shows the first page of a document in front of a stack of page outlines, one for each further
 * page, so the user sees how many pages the document has.
 */
public class DSImageStackView extends View {

	/**offset between two pages of the stack, in dp*/
	private static final float PAGE_OFFSET_DP = 8;
	/**width of a page's border, in dp*/
	private static final float BORDER_WIDTH_DP = 1;

	/**image of the front page; null when there is nothing to show*/
	private Bitmap mBitmapImg;

	/**number of pages in the stack*/
	private int mNumOfImages;

	private float mDensity;
	private Paint mBitmapPaint;
	private Paint mPagePaint;
	private Paint mBorderPaint;
	private RectF mPageRect = new RectF();

	public DSImageStackView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mDensity = getResources().getDisplayMetrics().density;

		mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

		mPagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPagePaint.setColor(Color.WHITE);
		mPagePaint.setStyle(Paint.Style.FILL);

		mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mBorderPaint.setColor(Color.GRAY);
		mBorderPaint.setStyle(Paint.Style.STROKE);
		mBorderPaint.setStrokeWidth(BORDER_WIDTH_DP * mDensity);
	}

	/**
	 * The view does not own the bitmap; pass null before the bitmap is recycled.
	 */
	public void setmBitmapImg(Bitmap bitmapImg, int numOfImages) {
		mBitmapImg = bitmapImg;
		mNumOfImages = numOfImages;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mBitmapImg == null) {
			return;
		}
		int behind = Math.max(mNumOfImages, 1) - 1;

		// The stack takes at most a quarter of the shorter side, so many pages still fit.
		float offset = PAGE_OFFSET_DP * mDensity;
		if (behind > 0) {
			offset = Math.min(offset, Math.min(getWidth(), getHeight()) / 4f / behind);
		}
		float stackShift = offset * behind;

		double scale = DSImageDataHolder.getScaleFactorToFit(mBitmapImg.getWidth(), mBitmapImg.getHeight(),
				getWidth() - stackShift, getHeight() - stackShift);
		float pageWidth = (float) (mBitmapImg.getWidth() * scale);
		float pageHeight = (float) (mBitmapImg.getHeight() * scale);

		// The front page sits at the bottom left; the pages behind it step up and to the right.
		float left = (getWidth() - pageWidth - stackShift) / 2;
		float top = (getHeight() - pageHeight - stackShift) / 2 + stackShift;

		for (int i = behind; i > 0; i--) {
			mPageRect.set(left + i * offset, top - i * offset,
					left + i * offset + pageWidth, top - i * offset + pageHeight);
			canvas.drawRect(mPageRect, mPagePaint);
			canvas.drawRect(mPageRect, mBorderPaint);
		}

		mPageRect.set(left, top, left + pageWidth, top + pageHeight);
		canvas.drawBitmap(mBitmapImg, null, mPageRect, mBitmapPaint);
		canvas.drawRect(mPageRect, mBorderPaint);
	}
}
