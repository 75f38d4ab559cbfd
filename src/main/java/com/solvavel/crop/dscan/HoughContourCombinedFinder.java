/*
 * Finds candidate document quads by taking Hough line segments from an edge image with the
 * inherited extractLines, painting them back into that same image so broken page borders become
 * continuous, and passing the result to QuadFinderContourMethod. createMatWithHL is a separate
 * path: it extends the segments to their near-perpendicular crossings, draws them on a blank mask
 * and dilates it.
 */
package com.solvavel.crop.dscan;

import java.io.File;
import java.util.List;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

public class HoughContourCombinedFinder extends HoughLineQuadFinder {
    HoughContourCombinedFinder(boolean approxToBoundRect) {
        super(approxToBoundRect);
    }

    void drawLines(Mat dst, List<OCVLine> hLines )
    {
        // On the single-channel images used here only the first component, 255, is written, so
        // lines are drawn white.
        final Scalar red_color = new Scalar(255, 0, 0);
        for (int i = 0; i < hLines.size(); i++) {
            Imgproc.line(dst, hLines.get(i).getStart(), hLines.get(i).getEnd(), red_color, 2, Imgproc.LINE_8, 0);
        }
    }
    void extendLines(Mat morph, List<OCVLine> hLines )
    {
        for(int i=0;i<hLines.size();i++) {
            for(int j=i+1;j<hLines.size();j++) {
                OCVLine l1 = hLines.get(i); OCVLine l2 = hLines.get(j);
                Point p = (l1.intersection(l2));

                // Pairs whose infinite lines cross outside the image, or are near-parallel and so
                // get (-1,-1) from intersection, are skipped; |cosine| < 0.3 keeps angles of
                // roughly 72.5 to 107.5 degrees.
                if(p.x > 0 && p.y>0 && p.x<morph.width() && p.y<morph.height()) {
                    if(Math.abs(l1.cosine(l2)) < 0.3) {
                        if(!l1.isPointOnline(p))
                            l1.extendTo(p);
                        if(!l2.isPointOnline(p))
                            l2.extendTo(p);
                    }
                }
            }
        }
    }

    void dumpDebuginfo(Mat newimage, int stage, String oldFilename) {
        File f = new File(oldFilename);
        String origName = f.getParent();
        Imgcodecs.imwrite(new File(origName, stage + "-" + f.getName()).getPath(), newimage);
    }

    public Mat createMatWithHL(Mat orig, List<OCVLine> hl_lines)
    {

        Mat morph = Mat.zeros(orig.size(), CvType.CV_8UC1) ;

        extendLines(morph, hl_lines);

        drawLines(morph, hl_lines);

        //Dilate to close small holes in the drawn lines
        Imgproc.dilate(morph, morph, new Mat());

        return morph;
    }

    @Override
    public List<List<Point>> findCandidateQuads(Mat filtered, String debugFilename){
        List<OCVLine> hl_lines = extractLines(filtered);
        System.out.println("Number of lines found "+hl_lines.size());
        // This writes into the caller's Mat, so the contour pass sees the Hough segments merged
        // with the original edges.
        drawLines(filtered, hl_lines);
        return new QuadFinderContourMethod().findCandidateQuads(filtered, debugFilename);
    }
}
