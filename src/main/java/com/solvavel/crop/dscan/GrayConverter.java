/*
 * Converts a colour image to an 8-bit single-channel gray Mat, picking the OpenCV conversion code
 * from the declared channel order and throwing IllegalArgumentException for null, empty or
 * unsupported input; the caller must release the returned Mat.
 */
package com.solvavel.crop.dscan;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class GrayConverter {

    Mat toGray(Mat imageMat, SrcImageType imageType)
    {
        int colorCode = 0;

        if(imageMat == null || imageMat.empty())
            throw new IllegalArgumentException("Image is null OR empty!");

        switch(imageType)
        {
            case RGBA:
                colorCode = Imgproc.COLOR_RGBA2GRAY;
                break;

            case BGR:
                colorCode = Imgproc.COLOR_BGR2GRAY;
                break;

            // Any SrcImageType other than RGBA or BGR ends here.
            default:
                throw new IllegalArgumentException("imageType is not yet supported");
        }

        Mat gray8Mat = new Mat(imageMat.size(), CvType.CV_8UC1);
        Imgproc.cvtColor(imageMat, gray8Mat, colorCode);
        return gray8Mat;
    }
}
