/*
 * Per-image state for the scan pipeline: the source picture as an OpenCV Mat (or a preview bitmap
 * until confirmImage decodes it), the detected and user-selected document corners, the cropped
 * Mat, and the brightness, contrast, saturation and color-mode settings. A typical flow builds the
 * holder and calls confirmImage if it started from a bitmap. It then gets corners through
 * detectDocEdges or the corner getters, calls cropImage with the chosen corners and
 * setProcessedImageParams, and renders through getBitmapCroppedImageWithParamaApplied or
 * addToPDFDoc. The private setters for the original Mat, the cropped Mat and the preview bitmap
 * free the object they replace, and release frees all three. Rendering always reads mCropped, so
 * cropImage must run first.
 */
package com.solvavel.crop.helper;

import android.graphics.Bitmap;
import android.util.Log;

import com.solvavel.crop.dscan.DScanner;
import com.solvavel.crop.dscan.SrcImageType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

public class DSImageDataHolder {

    public static final String TAG = "DSImageDataHolder";

    /**
     * Brightness and contrast of 50 and saturation of 100 count as neutral: when a value equals
     * its default, the matching DScanner step is skipped.
     */
    public static final int DEFAULT_BRIGHTNESS = 50;
    public static final int DEFAULT_CONTRAST = 50;
    public static final int DEFAULT_SATURATION = 100;

    public static DSCropColorMode DEFAULT_COLOR_MODE = DSCropColorMode.ORIGINAL;

    /**
     * mOriginal holds the image after rotateImageForOrienation, so all corners and crops are in
     * that rotated frame.
     */
    private Mat mOriginal;
    private SrcImageType mImgType;
    private Mat mCropped;
    private Bitmap mPrVwBitmap;
    private int mOrientation;
    private ImageProcessedParams imgParams = new ImageProcessedParams(DEFAULT_BRIGHTNESS, DEFAULT_CONTRAST, DEFAULT_SATURATION, DEFAULT_COLOR_MODE);

    /**
     * mDetectedCrns keeps the detector output; mSelectedCrns starts as a deep copy of it and may
     * be replaced by the user's adjusted corners.
     */
    private List<Point> mDetectedCrns;
    private List<Point> mCropPoints;

    private List<Point> mSelectedCrns;

    /**
     * The bitmap-based constructor leaves mOriginal and mImgType null until confirmImage converts
     * the preview.
     */
    public DSImageDataHolder(Bitmap previewMat, int orientation) {
        mPrVwBitmap= previewMat;
        mOrientation = orientation;
        imgParams = new ImageProcessedParams(DEFAULT_BRIGHTNESS, DEFAULT_CONTRAST, DEFAULT_SATURATION, DEFAULT_COLOR_MODE);
    }

    /**
     * newImage is passed to rotateImageForOrienation, and only that result is stored as the
     * original.
     */
    public DSImageDataHolder(Mat newImage, SrcImageType type, int orientation) {
        mOrientation = orientation;
        mOriginal = rotateImageForOrienation(newImage, orientation);
        mImgType = type;
        imgParams = new ImageProcessedParams(DEFAULT_BRIGHTNESS, DEFAULT_CONTRAST, DEFAULT_SATURATION, DEFAULT_COLOR_MODE);
    }

    public Mat getImage() {
        return mOriginal;
    }

    private void setOriginal(Mat original) {
        // Release the existing one.
        if(mOriginal!=null) {
            mOriginal.release();
        }
        mOriginal = original;
    }


    /**
     * Recycles the current preview bitmap, if any, and clears the reference; both callers pass
     * null.
     */
    private void setPrViewBitmap(Bitmap previewBitmap) {
        if(mPrVwBitmap != null) {
            mPrVwBitmap.recycle();
        }
        mPrVwBitmap = null;
    }

    public Mat getCropped() {
        return mCropped;
    }

    private void setCropped(Mat cropped) {
        // Release the existing one.
        if(mCropped!=null) {
            mCropped.release();
        }
        mCropped = cropped;
    }

    /**
     * Rotates the original by 90 degrees and moves the corner lists in place to match, using the
     * rotated Mat's size, so detection does not have to run again. mCropped is not rotated here.
     */
    public void rotateOriginalImage() {

        Mat dstMat = DScanner.rotate(mOriginal, DScanner.Rotation.ROTATE_90);

        // mSelectedCrns is filled together with mDetectedCrns in detectDocEdges.
        if(mDetectedCrns != null) {
            rotateQuadBy90(mDetectedCrns, dstMat.width(), dstMat.height());
            rotateQuadBy90(mSelectedCrns, dstMat.width(), dstMat.height());
        }

        // The new Mat is stored only after the corners are mapped, and setOriginal then releases
        // the previous one.
        setOriginal(dstMat);
    }

    /**
     * Going through the setters frees the preview bitmap and both Mats; a second call does nothing
     * more, because each setter checks for null first.
     */
    public void release() {
        setPrViewBitmap(null);
        setOriginal(null);
        setCropped(null);
    }

    /**
     * Frees native memory if release was never called, but the garbage collector decides when, or
     * whether, this runs.
     */
    @Override
    protected void finalize() throws Throwable  {
        this.release();
        super.finalize();
    }

    public boolean hasCropped() {
        return (mCropped!=null);
    }

    /**
     * Needs a non-null preview bitmap, so it applies only to holders built from a bitmap.
     * Utils.bitmapToMat yields RGBA data, which is why mImgType becomes RGBA.
     */
    public void confirmImage() {

        Mat decodedImage = new Mat();
        Utils.bitmapToMat(mPrVwBitmap, decodedImage);
        setOriginal(rotateImageForOrienation(decodedImage, mOrientation));
        // The decoded Mat is released once its rotated result has been stored as the original.
        decodedImage.release();
        mImgType = SrcImageType.RGBA;
        setPrViewBitmap(null);
    }

    /**
     * Creates a new ARGB_8888 copy of the original on each call, and the caller owns it.
     */
    public Bitmap getOriginalBitmap() {

        Bitmap originalPreview = Bitmap.createBitmap(mOriginal.width(), mOriginal.height(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mOriginal, originalPreview);

        return originalPreview;
    }

    public Bitmap getPreviewImageBitmap() {
        return mPrVwBitmap;
    }

    /**
     * Copies each point so that in-place edits to one list, such as rotateQuadBy90, do not change
     * the other.
     */
    private List<Point> clonePointList(List<Point> source) {
        List<Point> target = new ArrayList<Point>(source.size());

        for(Point p:source) {
            target.add(new Point(p.x, p.y));
        }

        return target;
    }

    /**
     * Runs the detector only when no non-empty result is cached, and closes the scanner after use.
     */
    public void detectDocEdges() {
        if (mDetectedCrns != null && !mDetectedCrns.isEmpty()) {
            return;
        }

        DScanner scanner = new DScanner(mOriginal, mImgType);
        mDetectedCrns = scanner.detectDocEdges();
        mSelectedCrns = clonePointList(mDetectedCrns);

        scanner.close();
    }

    /**
     * Triggers detection lazily on first access.
     */
    public List<Point> getOriginalDetectedDocCorners() {
        if(mDetectedCrns==null) {
            detectDocEdges();
        }
        return mDetectedCrns;
    }

    public List<Point> getSelectedDocCorners() {

        if(mSelectedCrns == null) {
            detectDocEdges();
        }
        return mSelectedCrns;
    }

    /**
     * Stores the given list itself, not a copy, so later changes by the caller show up here, and
     * rotateOriginalImage will change it in place.
     */
    public void setSelectedDocCorners(List<Point> newCorners) {
        mSelectedCrns = newCorners;
    }

    /**
     * Crops mOriginal to the given corners through DScanner; setCropped releases the previous
     * cropped Mat, and the corner list is kept by reference in mCropPoints.
     */
    public void cropImage(List<Point> cornerPoints) {
        DScanner scanner = new DScanner(mOriginal, mImgType);
        setCropped(scanner.crop(cornerPoints));
        mCropPoints = cornerPoints;

        scanner.close();
    }

    /**
     * Maps device orientation to the rotation that makes the image upright: portrait normal 90,
     * portrait reverse 270, landscape reverse 180, and landscape normal none. Any other value,
     * including ORIENTATION_CANNOT_DETERMINE, falls back to 90.
     */
    private Mat rotateImageForOrienation(Mat image, int orientation) {

        Mat dstImg = null;

        if (orientation == DSDataHolder.ORIENTATION_PORTRAIT_NORMAL) {
            dstImg = DScanner.rotate(image, DScanner.Rotation.ROTATE_90);
        } else if (orientation == DSDataHolder.ORIENTATION_LANDSCAPE_REVERSE) {
            dstImg = DScanner.rotate(image, DScanner.Rotation.ROTATE_180);
        } else if (orientation == DSDataHolder.ORIENTATION_PORTRAIT_REVERSE) {
            dstImg = DScanner.rotate(image, DScanner.Rotation.ROTATE_270);
        } else if (orientation == DSDataHolder.ORIENTATION_LANDSCAPE_NORMAL) {
            // Cloning keeps the stored original separate from the caller's Mat when no rotation is
            // needed.
            dstImg =  image.clone();
        }
        else {
            dstImg = DScanner.rotate(image, DScanner.Rotation.ROTATE_90);
        }

        return dstImg;
    }

    /**
     * rotations counts quarter turns and only rotations%4 is applied, so 4 or 8 leaves the crop
     * unchanged and 5 acts as 1. The params are copied field by field so the caller's object stays
     * independent.
     */
    public void setProcessedImageParams(ImageProcessedParams imageParams, int rotations) {
        if (rotations%4 != 0) {
            // If the image is rotated in the UI, we apply the rotation
            // to the cropped image.
            setCropped(this.applyRotationToCropped(rotations));
        }

        if(imageParams != null) {
            this.imgParams = new ImageProcessedParams(imageParams.mBrightness, imageParams.mContrast, imageParams.mSaturation, imageParams.mColorMode);
        }
    }

    public ImageProcessedParams getImageProcParams() {
        return new ImageProcessedParams(this.imgParams.mBrightness, this.imgParams.mContrast, this.imgParams.mSaturation, this.imgParams.mColorMode);
    }

    /**
     * Transposing (x,y) to (y,x) and then mirroring x against the rotated width gives (newWidth -
     * y, x). For an 800x600 image rotated to 600x800, corner (100, 50) becomes (550, 100).
     */
    private void rotateQuadBy90(List<Point> quad, int imageWidth, int imageHeight) {
        // the orginal image will be rotated by 90 degree; the corner points of the quad have to be changed accordingly
        // do transpose first
        transposeQuad(quad);
        // do horizontal flip
        flipQuad(quad, 1, imageWidth, imageHeight);
    }

    private void transposeQuad(List<Point> quad) {
        for(Point p: quad) {
            double temp = p.x;
            p.x = p.y;
            p.y = temp;
        }
    }

    /**
     * flipCode 0 mirrors y against the height and 1 mirrors x against the width; any other code
     * only logs and leaves the points unchanged.
     */
    private void flipQuad(List<Point> quad, int flipCode, int imageWidth, int imageHeight) {

        for(Point p:quad) {
            if (flipCode == 0) {// vertical flip
                p.y = imageHeight - p.y;
            } else if(flipCode == 1) {
                p.x = imageWidth - p.x;
            } else {
                Log.e(TAG, "flip code given : " + flipCode +" not supported");
            }
        }
    }

    /**
     * Renders the crop with the stored settings; callers release the returned Mat, as the two
     * methods below do.
     */
    Mat getImageWithParamsApplied() {
        return this.getImageWithParamsApplied(this.imgParams.mBrightness, this.imgParams.mContrast, this.imgParams.mSaturation);
    }

    /**
     * Converts the processed crop to a new ARGB_8888 bitmap and releases the intermediate Mat.
     */
    Bitmap getBitmapCroppedImageWithParamaApplied() {
        Mat finalImage = this.getImageWithParamsApplied();
        Bitmap output = Bitmap.createBitmap(finalImage.width(), finalImage.height(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(finalImage,output);

        finalImage.release();

        return output;
    }

    /**
     * Returns null when rotations%4 is 0; setProcessedImageParams calls it only for a non-zero
     * remainder.
     */
    private Mat applyRotationToCropped(int rotations) {
        Mat dest = null;

        switch (rotations%4) {
            case 1:
                // rotate 90 deg clockwise
                dest = DScanner.rotate(mCropped, DScanner.Rotation.ROTATE_90);
                break;
            case 2:
                dest = DScanner.rotate(mCropped, DScanner.Rotation.ROTATE_180);
                break;
            case 3:
                dest = DScanner.rotate(mCropped, DScanner.Rotation.ROTATE_270);
                break;
            default:
                break;
        }
        return dest;
    }

    /**
     * Returns null for ORIGINAL, and getImageWithParamsApplied then uses a clone of the crop
     * instead.
     */
    private Mat applyColorMode(DSCropColorMode colorMode, Mat matImage) {

        // Apply color mode
        Mat colorModeProcessedImage = null;
        switch (colorMode) {
            case AUTO:
                colorModeProcessedImage = DScanner.autoColor(matImage);
                break;
            case GREY:
                colorModeProcessedImage = DScanner.blackAndWhite1(matImage, mImgType);
                break;
            case ORIGINAL:
            default:
                break;
        }
        return colorModeProcessedImage;
    }

    /**
     * Runs color mode first, then brightness and contrast, then saturation, skipping each step
     * whose values are neutral. With brightness 50, contrast 70 and saturation 100, only
     * contrastAndBrighten runs and its output is returned. The color mode always comes from the
     * stored settings, while the three numbers come from the arguments.
     */
    private Mat getImageWithParamsApplied(int brightness, int contrast, int saturation) {

        Mat colorModeProcessedImage = null;

        if(this.imgParams.mColorMode != DSCropColorMode.ORIGINAL) {
            // Apply crop mode (grey, auto, etc)
            colorModeProcessedImage = this.applyColorMode(this.imgParams.mColorMode, mCropped);
        }

        if(colorModeProcessedImage==null) {
            // If the crop is not applied, just take the already cropped image
            colorModeProcessedImage = mCropped.clone();
        }

        Mat brightnessContrastModified = null;

        //Sending only required step
        if (!hasBrightnessContrastChanged(brightness, contrast) && !hasSaturationChanged(saturation)) {
            return colorModeProcessedImage;
        }

        if (hasBrightnessContrastChanged(brightness, contrast)) {
            brightnessContrastModified = DScanner.contrastAndBrighten(colorModeProcessedImage, contrast, brightness);
        }

        // Saturation is applied to the brightness/contrast output when that step ran, and
        // otherwise to the color-mode result.
        if (hasSaturationChanged(saturation)) {
            //Selecting brightnessContrastModified if its not null
            return DScanner.saturateImage(brightnessContrastModified != null ? brightnessContrastModified : colorModeProcessedImage, mImgType, saturation);
        }

        return brightnessContrastModified;
    }

    /**
     * Writes the processed crop to a temporary JPEG, has the PDF document embed it as a page, then
     * deletes the file and releases the Mat.
     */
    void addToPDFDoc(DSPDFDoc doc) throws Exception {

        File f = File.createTempFile("temp-crop-", ".jpg");
        System.out.println("ImageDataHolder: Creating a temporary file " + f.getAbsolutePath());

        Mat finalImage = getImageWithParamsApplied();

        // OpenCV's imwrite expects BGR channel order, so color images from an RGBA source are
        // swapped first, and GREY output is written as is.
        if(this.imgParams.mColorMode!= DSCropColorMode.GREY && mImgType == SrcImageType.RGBA) {
            Imgproc.cvtColor(finalImage, finalImage, Imgproc.COLOR_RGB2BGR);
        }
        String fName = f.getAbsolutePath();
        Imgcodecs.imwrite(fName, finalImage);
        doc.addImageToDoc(fName);
        f.delete();

        // Release the intermediate matrix.
        finalImage.release();
    }

    /**
     * Gives the uniform scale that fits the source inside the destination: 2000x1000 into 500x500
     * gives min(0.25, 0.5) = 0.25. If any size is zero or negative, it returns 1.0 instead of
     * dividing by zero or producing a negative factor.
     */
    public static double getScaleFactorToFit(double srcWidth, double srcHeight, double dstWidth, double dstHeight) {
        double scaleFactor = 1.0;
        if(!(srcWidth>0 && dstWidth>0 && srcHeight>0 && dstHeight>0)) {
            return scaleFactor;
        }

        scaleFactor = Math.min(DSImageDataHolder.getScaleFactor(srcWidth, dstWidth), DSImageDataHolder.getScaleFactor(srcHeight, dstHeight));
        return scaleFactor;
    }
    
    public static double getScaleFactor(double srcLength, double dstLength) {
        return (dstLength/srcLength);
    }

    private boolean hasBrightnessContrastChanged(int brightness, int contrast) {
        return ((brightness != DSImageDataHolder.DEFAULT_BRIGHTNESS) || (contrast != DSImageDataHolder.DEFAULT_CONTRAST));
    }

    private boolean hasSaturationChanged(int saturation) {
        return (saturation != DSImageDataHolder.DEFAULT_SATURATION);
    }

    /**
     * Plain value holder with public fields; the outer class copies it both when storing and when
     * returning, so its stored settings are never shared with callers.
     */
    public static class ImageProcessedParams {
        public int mBrightness = DSImageDataHolder.DEFAULT_BRIGHTNESS;
        public int mContrast = DSImageDataHolder.DEFAULT_CONTRAST;
        public int mSaturation = DSImageDataHolder.DEFAULT_SATURATION;
        public DSCropColorMode mColorMode = DSImageDataHolder.DEFAULT_COLOR_MODE;

        public ImageProcessedParams(int brightness, int contrast, int saturation, DSCropColorMode colorMode) {
            this.mBrightness = brightness;
            this.mContrast = contrast;
            this.mSaturation = saturation;
            this.mColorMode = colorMode;
        }
    }
}
