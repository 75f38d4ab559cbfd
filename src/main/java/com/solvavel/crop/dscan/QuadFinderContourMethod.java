/*
 * Finds candidate document polygons in a binary or edge image: it lists every contour, keeps those
 * long and large enough relative to the image, simplifies each with approxPolyDP and returns the
 * convex ones with at least four vertices. Every contour Mat created on the way is released before
 * returning.
 */
package com.solvavel.crop.dscan;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.imgproc.Imgproc;

public class QuadFinderContourMethod implements  QuadFinder {

    boolean isConvex(MatOfPoint2f approx2) {
        MatOfPoint mpt = new MatOfPoint();
        // Coordinates are converted to 32-bit integers before the convexity test, so float
        // vertices are rounded.
        approx2.convertTo(mpt, CvType.CV_32S);
        boolean ret = Imgproc.isContourConvex(mpt);
        mpt.release();
        return ret;
    }

    /**
     * Approximate the shape represented by points with a polygon.
     * Returns null if the approximated polygon is not convex.
     */
    List<Point> approxToPoly(MatOfPoint2f points, boolean useArcLength){
        // filterAndApproxToQuad passes true, so epsilon there is 2% of the closed perimeter, e.g.
        // 20 px for a 1000 px contour; the fixed 40 px applies only when false is passed.
        double epsilon = 40;
        if(useArcLength)
            epsilon = Imgproc.arcLength(points, true)*0.02;

        MatOfPoint2f approx2 = new MatOfPoint2f();
        Imgproc.approxPolyDP(points, approx2, epsilon, true );
        List<Point> quad = null;
        if(isConvex(approx2))
            quad = approx2.toList(); //Is convex
        approx2.release();
        return quad;
    }


    List<List<Point>> filterAndApproxToQuad(List<MatOfPoint> contours,
                                            double arcLengthAndAreaConstraint,
                                            double areaDetectionAreaConstraint){
        List<List<Point>> quads = new ArrayList<List<Point>>();
        for (MatOfPoint cnt : contours
                ) {
            MatOfPoint2f mop = new MatOfPoint2f();
            cnt.convertTo(mop, CvType.CV_32FC2);
            // Open arc length, without the closing segment. Example for an 800x600 image: a
            // contour must be longer than 700 px and enclose between 48000 and 432000 square
            // pixels, ruling out specks and frame-sized outlines.
            double arcLength = Imgproc.arcLength(mop, false);
            double area = Math.abs(Imgproc.contourArea(mop));
            if(arcLength > arcLengthAndAreaConstraint
                    && area > areaDetectionAreaConstraint * 0.10
                    && area < areaDetectionAreaConstraint * 0.90
                    )
            {
                boolean useArcLength = true;

                List<Point> quad = approxToPoly(mop, useArcLength);
                // null means the polygon was not convex; the size test drops triangles but keeps
                // shapes of five or more vertices.
                if(quad != null && quad.size() >= 4) {
                    quads.add(quad);
                }
            }

            mop.release();
        }
        return quads;
    }

    @Override
    public List<List<Point>> findCandidateQuads(Mat image, String debuginfo){
        List<MatOfPoint> contours = new ArrayList<>();
        Mat hierarchy = new Mat();
        Mat tmpMat = image.clone();
        // Runs on a clone so the caller's image stays untouched; RETR_LIST returns nested contours
        // too, and the hierarchy is not used.
        Imgproc.findContours(tmpMat, contours, hierarchy, Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);

        double arcLengthAndAreaConstraint = 0.5*(image.height() + image.width());

        List<List<Point>> quads = filterAndApproxToQuad(contours, arcLengthAndAreaConstraint, image.size().area());

        for (MatOfPoint cnt : contours
                ) {
            cnt.release();
        }
        tmpMat.release();
        hierarchy.release();
        return quads;
    }

}
