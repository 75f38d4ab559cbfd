/*
 * Collects candidate quads by running QuadFinderContourMethod over eleven binarized versions of
 * one gray image and pooling every result, duplicates included, into one list.
 */
package com.solvavel.crop.dscan;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.imgproc.Imgproc;

public class MultiThresholdQuadFinder implements QuadFinder {
    @Override
    public List<List<Point>> findCandidateQuads(Mat imagetoProcess, String debugFilename) {


        QuadFinderContourMethod qfcm = new QuadFinderContourMethod();
        List<List<Point>> corners = new ArrayList<List<Point>>();

        // The clone protects the caller's image. Each threshold pass reads the original image
        // and writes its result into thresholdMat.
        Mat thresholdMat = imagetoProcess.clone();
        //First pass uses Canny edges, later passes use increasing thresholds
        for(int l=0;l<11;l++)
        {
            if(l==0) {
                Mat dst = new Mat();
                Imgproc.Canny(thresholdMat, thresholdMat, 10, 20);
                // The empty dst Mat is passed as the kernel, which OpenCV treats as a 3x3
                // rectangle, so one pass thickens the Canny edges and closes small gaps.
                Imgproc.dilate(thresholdMat, thresholdMat, dst, new Point(-1, -1), 1);
                dst.release();
            }
            else {
                // Threshold type 0 is THRESH_BINARY and the level uses integer division: l=1 gives
                // 510/11 = 46, l=5 gives 1530/11 = 139, l=10 gives 255.
                Imgproc.threshold(imagetoProcess, thresholdMat, ((l + 1) * 255) / 11, 255, 0);
            }

            List<List<Point>> quad = qfcm.findCandidateQuads(thresholdMat, null);
            System.out.println(" For l="+l+" found " + (quad==null? 0:quad.size()) + " rects");
            if(quad != null)
                corners.addAll(quad);
        }
        thresholdMat.release();
        System.out.println((new Date())+" End of PreProcessing and found "+corners.size()+" possible candidates");
        return corners;
    }

}
