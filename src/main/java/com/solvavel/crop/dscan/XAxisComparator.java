package com.solvavel.crop.dscan;

import java.util.Comparator;

import org.opencv.core.Point;

/**
 * Orders points by their x coordinate, smallest first.
 */
public class XAxisComparator implements Comparator<Point> {
    @Override
    public int compare(Point p1, Point p2) {
        return Double.compare(p1.x, p2.x);
    }
}
