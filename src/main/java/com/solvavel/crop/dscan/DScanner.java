package com.solvavel.crop.dscan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

/**
 * Contains collection of public "static" method used for Document edge detection.
 */
public class DScanner {
    /**
     * Inset in pixels of the fallback corners that detectDocEdges returns when no quad is found.
     */
    public static final int RECT_PADDING = 20;
    private Mat srcImage = null;
    private SrcImageType imageType = SrcImageType.BGR;

    /**
     * Construct a DScanner object with the {@code imageFileName} using the
     * default SrcImageType of BGR
     * @param imageFileName file name of the image containing edges of Document
     */
    public DScanner(String imageFileName)
    {
        // imread does not throw on an unreadable file; it yields an empty Mat, which
        // GrayConverter.toGray later rejects.
        srcImage = Imgcodecs.imread(imageFileName);
        imageType = SrcImageType.BGR;

    }

    /**
     * Construct a DScanner object.
     * The passed image is cloned; the clone is released by {@link #close()}.
     * @param m {@link Mat} image of the document
     * @param imageType {@link SrcImageType}
     */
    public DScanner(Mat m, SrcImageType imageType)
    {
        // The clone lets the caller release its own Mat on its own; close() releases only this
        // copy.
        srcImage = m.clone();
        this.imageType = imageType;
    }

    public Mat getSrcImage()
    {
        return srcImage;
    }

    public enum Rotation{
        ROTATE_0,
        ROTATE_90,
        ROTATE_180,
        ROTATE_270,
    }
    void dumpPoints(List<Point> points)
    {
        System.out.println("Deskewing vertices are...");
        for (Point p: points
             ) {
            System.out.println(p);
        }

    }
    Mat deskew(Mat      src, List<Point> approx)
    {
        Mat deskewedImage;
        double dstWidth = 0;
        double dstHeight = 0;
        double ratio = 0.0;
        double srcWidth = src.width();
        double srcHeight = src.height();
        // Prints every vertex to stdout on each call.
        dumpPoints(approx);
        Point srcPointArray[] = new Point[approx.size()];
        approx.toArray(srcPointArray);

        // The source corners pair with dstPointArray by index, so approx must have exactly four
        // points in the order top-left, top-right, bottom-right, bottom-left.
        MatOfPoint2f srcCorners = new MatOfPoint2f(srcPointArray);

        {
            //Calculate ratio to be applied on destinations so that they do not got beyond the original image size
            MatOfPoint srcPoints = new MatOfPoint(srcPointArray);
            Rect r = Imgproc.boundingRect(srcPoints);
            srcPoints.release();
            // Scales the bounding box up until one side meets the image edge, keeping its aspect
            // ratio. Example: a 1000x800 image with a 500x200 box gives ratio min(4, 2) = 2, so
            // the output is 1000x400.
            ratio = Math.min(srcHeight/ r.height, srcWidth / r.width);
            dstWidth = r.width * ratio;
            dstHeight = r.height * ratio;

        }
        // Clockwise from top-left, the same order that QuadUtil.sortCornersOfPoly is used to
        // produce in crop().
        Point[] dstPointArray = new Point[]{
                new Point(0, 0),
                new Point(dstWidth, 0),
                new Point(dstWidth, dstHeight),
                new Point(0, dstHeight)
        };

        MatOfPoint2f dstCorners = new MatOfPoint2f(dstPointArray);


        Mat deskewTransform = Imgproc.getPerspectiveTransform(srcCorners, dstCorners);


        deskewedImage = new Mat();
        // The output has the size of the scaled bounding box, not the size of src.
        Imgproc.warpPerspective(src, deskewedImage, deskewTransform, new Size(dstWidth, dstHeight));
        srcCorners.release();
        dstCorners.release();
        deskewTransform.release();
        return deskewedImage;
    }

    public static Mat blackAndWhite1(Mat input, SrcImageType imageType){
        return new GrayConverter().toGray(input, imageType);
    }

    public static Mat contrastAndBrighten(Mat input, int contrastValue, int brightnessValue) {
        Mat clone = new Mat();
        // Gain is contrastValue/50 and offset is brightnessValue-50, so 50/50 leaves pixels
        // unchanged. Contrast 75 gives a gain of 1.5. 8-bit results saturate at 0 and 255.
        input.convertTo(clone, -1, contrastValue / 50.0, brightnessValue - 50);
        return clone;
    }

    public static Mat saturateImage(Mat input, SrcImageType imageType, int saturation){
        Mat output = new Mat();

        // Inverted before use: saturation 100 adds 0 and saturation 30 adds 70 to each S value.
        saturation = 100 - saturation;
        if(input.channels() > 1) {
            int code;
            // The FULL codes map hue to 0..255 instead of 0..180; the reverse conversion below
            // uses FULL to match.
            if(imageType == SrcImageType.RGBA)
               code = Imgproc.COLOR_RGB2HSV_FULL;
            else
                code = Imgproc.COLOR_BGR2HSV_FULL;

            Mat hsv = new Mat();
            Imgproc.cvtColor(input, hsv, code);
            List<Mat> channels = new ArrayList<Mat>();
            Core.split(hsv, channels);
            Mat tmp = new Mat();
            channels.get(1).convertTo(tmp, -1, 1, saturation);
            // The original S plane is released before it is replaced, so the forEach below frees
            // every plane exactly once.
            channels.get(1).release();
            channels.set(1, tmp);

            Mat out_hsv = new Mat();
            Core.merge(channels, out_hsv);

            if(imageType == SrcImageType.RGBA)
                Imgproc.cvtColor(out_hsv, output, Imgproc.COLOR_HSV2RGB_FULL);
            else
                Imgproc.cvtColor(out_hsv, output, Imgproc.COLOR_HSV2BGR_FULL);
            out_hsv.release();
            hsv.release();
            channels.forEach(mat -> mat.release());
        } else {
            // Single-channel input has no S channel, so the same offset is added to the intensity
            // instead.
            input.convertTo(output, -1, 1, saturation);
        }
        return output;
    }

    /**
     * Automatic color correction to improve the colors of the image by equalizing
     * the histogram of each channel. This should be used only if need be.
     */
    public static Mat autoColor(Mat input){
        // equalizeHist needs 8-bit single-channel planes, so every channel of input must be 8-bit.
        Mat clone = input.clone();
        List<Mat> channels = new ArrayList<Mat>();
        Core.split(clone, channels);
        clone.release();
        System.out.println("Split into "+channels.size() + " colors");
        for(int i=0;i<channels.size();i++) {
            Imgproc.equalizeHist(channels.get(i), channels.get(i));
        }
        Mat result = new Mat();
        Core.merge(channels, result);
        channels.forEach(mat->mat.release());
        return result;
    }

    public static Mat rotate(Mat input, Rotation rotation){
        Mat clone = null;
        // 0 and 180 keep the dimensions. 90 and 270 transpose first, which swaps width and height.
        if(rotation == Rotation.ROTATE_180 || rotation == Rotation.ROTATE_0)
            clone = input.clone();
        else
            clone = input.t();

        switch (rotation){
            // Transpose, then a flip around the y axis, turns the image 90 degrees clockwise.
            case ROTATE_90: //Rotated by 90 degree
                Core.flip(clone, clone, 1);
                break;
            case ROTATE_180: //Rotated by 180 degree
                Core.flip(clone, clone, -1);
                break;
            // Transpose, then a flip around the x axis, turns the image 90 degrees
            // counter-clockwise. ROTATE_0 matches no case and returns an unflipped clone.
            case ROTATE_270: //Rotated by 270 degree
                Core.flip(clone, clone, 0);
                break;
        }
        return clone;
    }

    /**
     * Use various method like Gaussian Blur, Canny, Hough and find contour to detect
     * likely edges of document page.
     * Falls back to a padded rectangle covering the whole image if nothing is found.
     */
    public List<Point> detectDocEdges(){
        //Gaussian Blur
        Mat clone = new ScanPreProcessorGaussian().preProcess(srcImage, imageType);

        List<List<Point>> quads = new HoughContourCombinedFinder(false).findCandidateQuads(clone, null);

        // Second attempt: median blur plus multi-threshold contours, run only when the
        // Hough/contour pass gives nothing.
        if(quads == null || quads.size() == 0 ) {
            clone.release();
            clone = new ScanPreProcessorMedianBlur().preProcess(srcImage, imageType);
            quads = new MultiThresholdQuadFinder().findCandidateQuads(clone, null);
        }
        clone.release();

        List<Point> corners = new ArrayList<>();

        if(quads == null || quads.size() == 0) {
            // Corners in clockwise order from top-left. For 640x480: (20,20), (620,20), (620,460),
            // (20,460).
            corners.addAll(Arrays.asList(new Point(RECT_PADDING, RECT_PADDING),
                    new Point(srcImage.width() - RECT_PADDING, RECT_PADDING),
                    new Point(srcImage.width() - RECT_PADDING, srcImage.height() - RECT_PADDING),
                    new Point(RECT_PADDING, srcImage.height() - RECT_PADDING)));
        } else {
            //Get the quad with the biggest area
            corners = QuadUtil.biggestQuad(quads);
        }
        return corners;
    }

    public Mat crop(List<Point> corners) {
        // Sorting makes the corner order match the destination order that deskew expects.
        corners = QuadUtil.sortCornersOfPoly(corners);
        Mat  out =  deskew(srcImage, corners);
        return out;
    }

    /**
     * Resize image to the {@code width} and {@code height} passed.
     */
    public static Mat resizeImage(Mat input, int width, int height) {
        Size dsize = new Size(width, height);
        Mat out = new Mat();
        Imgproc.resize(input, out, dsize);
        return out;
    }

    /**
     * Releases the srcImage held by this DScanner instance.
     */
    public void close(){
        // After close, srcImage is null, so detectDocEdges, crop and getSrcImage must not be used
        // on this instance.
        srcImage.release();
        srcImage = null;
    }
}
