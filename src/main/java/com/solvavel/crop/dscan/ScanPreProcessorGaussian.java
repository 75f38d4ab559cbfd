package com.solvavel.crop.dscan;

import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * First pre-processing step of {@link DScanner#detectDocEdges()}: grey, Gaussian blur, Canny edges
 * and a dilation that closes small gaps, giving the binary 8-bit edge image that
 * {@link HoughContourCombinedFinder} reads.
 */
public class ScanPreProcessorGaussian {

    private static final Size KERNEL_SIZE = new Size(5, 5);
    private static final double CANNY_LOW_THRESHOLD = 75;
    private static final double CANNY_HIGH_THRESHOLD = 200;

    /**
     * The input is left as it is. The caller releases the returned Mat.
     */
    public Mat preProcess(Mat srcImage, SrcImageType imageType) {
        Mat gray = new GrayConverter().toGray(srcImage, imageType);
        Mat blurred = new Mat();
        Imgproc.GaussianBlur(gray, blurred, KERNEL_SIZE, 0);
        gray.release();

        Mat edges = new Mat();
        Imgproc.Canny(blurred, edges, CANNY_LOW_THRESHOLD, CANNY_HIGH_THRESHOLD);
        blurred.release();

        // An empty kernel means the default 3x3.
        Imgproc.dilate(edges, edges, new Mat());
        return edges;
    }
}
