/*
 * Geometry helpers for quadrilaterals given as lists of OpenCV points in image pixel coordinates,
 * where y grows downward. The vertex mean from getPolygonMassCenter anchors both the corner
 * ordering in sortCornersOfPoly and the rotation in getRotatedQuad. quadArea ranks candidate quads
 * in biggestQuad. Every method builds new points or lists, except biggestQuad, which returns one
 * of the given lists itself, and no state is kept between calls.
 */
package com.solvavel.crop.dscan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.opencv.core.Point;

public class QuadUtil {

    /**
     * Averages the corner coordinates, which is the vertex mean rather than the area centroid; an
     * empty list divides by zero and gives NaN coordinates.
     */
    public static Point getPolygonMassCenter(List<Point> cornerPoints) {

        Point p = new Point(0.0, 0.0);

        for(Point corner:cornerPoints) {
            p.x += corner.x;
            p.y += corner.y;
        }

        p.x *= (1.0/cornerPoints.size());
        p.y *= (1.0/cornerPoints.size());

        return p;
    }

    /**
     * Splits corners by whether their y lies above the mean, so a point exactly on the mean's y
     * joins the lower group, and each group needs at least one point or get(0) throws. The result
     * runs top-left, top-right, bottom-right, bottom-left, which is clockwise on screen.
     */
    public static List<Point> sortCornersOfPoly(List<Point> polyPoints) {

        Point massCenter = getPolygonMassCenter(polyPoints);
        List<Point> upperCorners=new ArrayList<>();
        List<Point> lowerCorners=new ArrayList<>();

        for(Point corner: polyPoints) { // all y axis coords less than massCenter.y belong to upperCorners
            if(corner.y<massCenter.y) {
                upperCorners.add(corner);
            }
            else {
                lowerCorners.add(corner);
            }
        }

        XAxisComparator comparing_algo = new XAxisComparator();
        Collections.sort(upperCorners, comparing_algo);
        Collections.sort(lowerCorners, comparing_algo);

        // The first and last element of each sorted group become its two ends; when a group holds
        // more than two points, the middle ones are dropped.
        Point tiltedLeft = upperCorners.get(0);
        Point tiltedRight = upperCorners.get(upperCorners.size()-1);

        Point straightLeft = lowerCorners.get(0);
        Point straightRight = lowerCorners.get(lowerCorners.size()-1);

        return Arrays.asList(tiltedLeft, tiltedRight, straightRight, straightLeft);
    }

    /**
     * Shoelace formula for any simple polygon; abs makes the direction of the corner order
     * irrelevant. The square (0,0),(2,0),(2,2),(0,2) sums 0+4+4+0=8, giving an area of 4.
     */
    public static double quadArea(List<Point> corners) {
        double area=0.0;

        int numOfCorners=corners.size();

        for (int i=0; i<numOfCorners;i++) {
            // (i+1)%numOfCorners wraps the last corner back to the first so the polygon is closed.
            area+=corners.get(i%numOfCorners).x*corners.get((i+1)%numOfCorners).y
                    - corners.get((i+1)%numOfCorners).x*corners.get(i%numOfCorners).y;
        }

        return Math.abs(area/2.0);
    }

    public static List<Point> biggestQuad(List<List<Point>> quads) {

        if(quads ==null || quads.size()==0) {
            return null;
        }

        if(quads.size()==1) {
            return quads.get(0);
        }

        List<Point> biggestQuad = null;
        // Starting at -1 lets even a zero-area first quad be chosen, and the strict > keeps the
        // earliest quad on ties.
        double maxArea = -1;

        for(List<Point> quad:quads) {
            double candArea = QuadUtil.quadArea(quad);
            if(candArea > maxArea) {
                maxArea = candArea;
                biggestQuad = quad;
            }
        }
        return biggestQuad;
    }

    public static List<Point> getScaledQuad(List<Point> corners, double scaleFactor) {

        List<Point> scaledQuad = new ArrayList<>();

        for(Point corner: corners) {
            scaledQuad.add(new Point(corner.x*scaleFactor, corner.y*scaleFactor));
        }

        return scaledQuad;
    }

    /**
     * Rotates every corner about the vertex mean. Because y points down, positive degrees turn
     * clockwise on screen: at 90 degrees a corner 1 pixel right of the centre moves to 1 pixel
     * below it.
     */
    public static List<Point> getRotatedQuad(List<Point> corners, int degrees) {

        Point massCenter = QuadUtil.getPolygonMassCenter(corners);

        double rad = Math.toRadians(degrees);
        double sin = Math.sin(rad);
        double cos = Math.cos(rad);

        List<Point> rotated_corners = new ArrayList<>();
        for (Point p: corners) {
            Point rotated = new Point();
            rotated.x = (p.x - massCenter.x) * cos - (p.y - massCenter.y) * sin + massCenter.x;
            rotated.y = (p.x - massCenter.x) * sin + (p.y - massCenter.y) * cos + massCenter.y;
            rotated_corners.add(rotated);
        }

        return rotated_corners;
    }
}
