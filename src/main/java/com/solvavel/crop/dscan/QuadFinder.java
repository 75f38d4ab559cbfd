/*
 * Returns candidate quads, each one a list of corner points, found in an image.
 */
package com.solvavel.crop.dscan;

import org.opencv.core.Mat;
import org.opencv.core.Point;

import java.util.List;

public interface QuadFinder {
    List<List<Point>> findCandidateQuads(Mat image, String debugFilename);
}
