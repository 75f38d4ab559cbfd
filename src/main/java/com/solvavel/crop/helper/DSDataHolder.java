/*
 * Process-wide store for a scan session, held in one eagerly created instance. It keeps the
 * captured images, the shot mode and the index of the image being cropped, plus UI settings:
 * status-bar type, target activity name and a logout callback. Images are appended with
 * addImageData and can be read by index or converted to bitmaps. They are written to a PDF in list
 * order and freed together by releaseAll.
 */
package com.solvavel.crop.helper;

import android.graphics.Bitmap;

import com.solvavel.crop.interfaces.LogoutCallBackInterface;

import java.util.ArrayList;
import java.util.List;

public class DSDataHolder {

    /**
     * Values for statusBarType; the field starts at 0, which matches neither until
     * setStatusBarType is called.
     */
    public static final int STATUSBAR_WITH_LOGOUT=1;
    public static final int STATUSBAR_WITHOUT_LOGOUT=2;

    private LogoutCallBackInterface logoutCallBackInterface;
    private int statusBarType;

    public static final int SINGLE_SHOT_MODE = 1;
    public static final int MULTI_SHOT_MODE = 2;

    public static final int ORIENTATION_PORTRAIT_NORMAL = 1;
    public static final int ORIENTATION_PORTRAIT_REVERSE = 2;
    public static final int ORIENTATION_LANDSCAPE_NORMAL = 3;
    public static final int ORIENTATION_LANDSCAPE_REVERSE = 4;
    public static final int ORIENTATION_CANNOT_DETERMINE = 5;

    /**
     * Built in the static initializer when the class loads, so getInstance never returns null.
     */
    private static DSDataHolder instance;
    private List<DSImageDataHolder> images;

    private int shotMode = SINGLE_SHOT_MODE;
    private int cropActivityImageIndex;

    private String targetActivity = null;

    private DSDataHolder() {
        // Initialize the object which will be used to add the cropped images
        images = new ArrayList<DSImageDataHolder>();
    }

    static {
        instance = new DSDataHolder();
    }

    public static DSDataHolder getInstance() {
        return instance;
    }

    public String getTargetActivity() {
        return targetActivity;
    }

    public void setTargetActivity(String targetActivity) {
        this.targetActivity = targetActivity;
    }

    public int getStatusBarType() {
        return statusBarType;
    }

    public void setStatusBarType(int statusBarType) {
        this.statusBarType = statusBarType;
    }

    /**
     * Single-shot mode forces the crop index to 0, while switching to multi-shot leaves the index
     * as it is.
     */
    public void setShotMode(int mode) {
        this.shotMode = mode;
        if(this.shotMode == SINGLE_SHOT_MODE) {
            // If single shot, then cropped image will be the only image. So, reset the index to 0
            this.setCropActivityImageIndex(0);
        }
    }

    public int getShotMode() {
        return this.shotMode;
    }

    public int getCropActivityImageIndex() {
        return cropActivityImageIndex;
    }

    public void setCropActivityImageIndex(int imageIndex) {
        this.cropActivityImageIndex = imageIndex;
    }

    public int getNumOfImages() {
        return images.size();
    }

    /**
     * Frees each image's Mats and preview bitmap before dropping the references, then restores
     * single-shot mode. The crop index, target activity, status-bar type and callback are left
     * untouched.
     */
    public void releaseAll() {
        for(DSImageDataHolder image:images) {
            image.release();
        }
        images.clear();
        this.shotMode = DSDataHolder.SINGLE_SHOT_MODE;
    }

    public void addImageData(DSImageDataHolder newImage) {
        images.add(newImage);
    }

    /**
     * Throws IndexOutOfBoundsException for indices outside 0..getNumOfImages()-1.
     */
    public DSImageDataHolder getImageAt(int index) {
        return images.get(index);
    }

    public Bitmap getCroppedImageParamsAppliedBitmap(int index) {
        return images.get(index).getBitmapCroppedImageWithParamaApplied();
    }

    /**
     * Builds a new bitmap for every image on each call, in list order, and the caller owns the
     * returned bitmaps.
     */
    public List<Bitmap> getCroppedImageParamsAppliedBitmap() {
        List<Bitmap> croppedPreviews = new ArrayList<Bitmap>();

        for(DSImageDataHolder imgHolder: images) {
            croppedPreviews.add(imgHolder.getBitmapCroppedImageWithParamaApplied());
        }
        return croppedPreviews;
    }

    /**
     * Adds pages in list order; an exception from one image stops the loop, and the earlier pages
     * stay in the document.
     */
    public void addAllImagesToPDF(DSPDFDoc doc) throws Exception {
        for(DSImageDataHolder image:images) {
            image.addToPDFDoc(doc);
        }
    }


    public LogoutCallBackInterface getLogoutCallBackInterface() {
        return logoutCallBackInterface;
    }

    public void setLogoutCallBackInterface(LogoutCallBackInterface logoutCallBackInterface) {
        this.logoutCallBackInterface = logoutCallBackInterface;
    }
}
