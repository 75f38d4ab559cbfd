package com.solvavel.crop.dscan;

import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

/**
 * Second pre-processing step of {@link DScanner#detectDocEdges()}, used when the first finds no
 * quad: a grey image smoothed by a median blur, which keeps edges sharp while removing texture.
 * {@link MultiThresholdQuadFinder} runs Canny and its thresholds on it.
 */
public class ScanPreProcessorMedianBlur {

    private static final int KERNEL_SIZE = 9;

    /**
     * The input is left as it is. The caller releases the returned Mat.
     */
    public Mat preProcess(Mat srcImage, SrcImageType imageType) {
        Mat gray = new GrayConverter().toGray(srcImage, imageType);
        Mat blurred = new Mat();
        Imgproc.medianBlur(gray, blurred, KERNEL_SIZE);
        gray.release();
        return blurred;
    }
}
