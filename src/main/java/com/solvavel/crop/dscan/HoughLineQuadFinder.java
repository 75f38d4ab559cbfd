package com.solvavel.crop.dscan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.RotatedRect;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;
import org.opencv.utils.Converters;

/**
 * Extend lines detected by {@link org.opencv.imgproc.Imgproc#HoughLinesP} so that
 * they intersect to form rectangles.
 */
public class HoughLineQuadFinder implements QuadFinder {

    /**
     * Whether clusters that do not approximate to a quad are replaced by their upright
     * bounding rectangle (true) or by their minimum area rotated rectangle (false).
     */
    private boolean approxToBoundRect = true;
    HoughLineQuadFinder(boolean approxToBoundRect) {
        this.approxToBoundRect = approxToBoundRect;
    }

    List<OCVLine> toOCVLines(Mat lines ) {
        List<OCVLine> hLines = new ArrayList<OCVLine>();
        for (int i = 0; i < lines.rows(); i++) {
            // Each element holds x1, y1, x2, y2 of one detected segment.
            double[] val = lines.get(i, 0);
            Point st = new Point(val[0], val[1]);
            Point e = new Point(val[2], val[3]);
            hLines.add(new OCVLine(st, e));
        }
        return hLines;
    }
    /**
     * Extract the above edge information as a data structure we can use.
     * Minimum length for a line is 20% of the smaller image dimension.
     */
    List<OCVLine> extractLines(Mat filtered)
    {
        Mat lines = new Mat();
        // Example: a 1000x600 image needs segments of at least 120 px.
        final double SHORTEST_LINE = Math.min(filtered.width(), filtered.height()) * 0.20;
        // Resolution is 1 px and 1 degree. A segment needs 80 accumulator votes, and gaps of up to
        // 10 px are bridged.
        Imgproc.HoughLinesP(filtered, lines, 1, Math.PI/180, 80, SHORTEST_LINE, 10 );
        List<OCVLine> hLines = toOCVLines(lines);
        lines.release();
        return hLines;
    }
    /**
     * Take extracted lines and intersect them to form quads and return their points
     * This is one way to detect rectangle
     * @param hLines
     * @param imageSize
     * @return clusters of intersection points.
     */
    List<List<Point>> findConnectedLines(List<OCVLine> hLines, Size imageSize){

        // |cos| < 0.5 accepts intersecting pairs between 60 and 120 degrees.
        final double INTERSECTING_ANGLE = 0.5; //cosine
        // -1 marks a line that is not yet in any cluster.
        int[] clusterId = new int[hLines.size()]; for(int j=0;j<clusterId.length;j++) clusterId[j] = -1;

        int clusterCnt = 0;
        List<List<Point>> clusters = new ArrayList<>();

        //Assign points of intersection to various clusters
        for(int i=0;i<hLines.size();i++) {
            for(int j=i+1;j<hLines.size();j++) {
                OCVLine l1 = hLines.get(i); OCVLine l2 = hLines.get(j);
                Point p = (l1.intersection(l2));

                // The point must lie more than 2 px inside every border, which also rejects the
                // (-1,-1) returned for near-parallel lines.
                if(p.x > 2 && p.y>2 && p.x<imageSize.width - 2 && p.y<imageSize.height -2) {
                    if(Math.abs(l1.cosine(l2)) < INTERSECTING_ANGLE) {
                        if(clusterId[i] == -1 && clusterId[j] == -1) { //Both line not part of cluster
                            List<Point> pnts = new ArrayList<Point>();
                            pnts.add(p);
                            clusters.add(pnts);
                            clusterId[i] = clusterId[j] = clusterCnt;
                            clusterCnt++;
                        } else if(clusterId[i] == -1 && clusterId[j] >= 0) {
                            clusters.get(clusterId[j]).add(p);
                            clusterId[i] = clusterId[j];
                        } else if(clusterId[i] >= 0 && clusterId[j] == -1) {
                            clusters.get(clusterId[i]).add(p);
                            clusterId[j] = clusterId[i];
                        } else if(clusterId[i] >= 0 && clusterId[j] >= 0) {
                            if(clusterId[i] == clusterId[j])
                                clusters.get(clusterId[i]).add(p);
                            else {
                                // On merge the absorbed cluster is emptied, not removed, so that
                                // cluster indices stay valid.
                                int absorbed = clusterId[j];
                                clusters.get(clusterId[i]).addAll(clusters.get(absorbed));
                                clusters.get(absorbed).clear();
                                for(int k=0;k<clusterId.length;k++) if(clusterId[k] == absorbed) clusterId[k] = clusterId[i];
                            }
                        }
                    }
                }
            }
        }
        // The result can hold empty lists left by merges; approxAndFilterQuads skips them because
        // they have fewer than 4 points.
        return clusters;
    }

    List<Point> toBoundRect(List<Point> curve1)
    {
        Mat mPoint2 = Converters.vector_Point_to_Mat(curve1);
        MatOfPoint mop = new MatOfPoint(mPoint2);
        Rect rect = Imgproc.boundingRect(mop);
        List<Point> bRect = new ArrayList<>();
        // Corners in order top-left, top-right, bottom-right, bottom-left.
        bRect.add(rect.tl());
        bRect.add(new Point(rect.tl().x+rect.width, rect.tl().y));
        bRect.add(rect.br());
        bRect.add(new Point(rect.tl().x, rect.tl().y + rect.height));
        mop.release();
        return bRect;
    }

    List<Point> toRotatedRect(MatOfPoint2f curves)
    {
        RotatedRect rr = Imgproc.minAreaRect(curves);
        Point p[] = new Point[4];
        rr.points(p);
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove corners.
        List<Point> rect = Arrays.asList(p);
        return rect;
    }

    List<List<Point>> approxAndFilterQuads(List<List<Point>> clusters ) {
        List<List<Point>> quads = new ArrayList<List<Point>>();
        //From all the cluster drops most of them by using various methods
        for (List<Point> curve : clusters
                ) {
            // Fewer than 4 points cannot form a quad. Exactly 4 points are kept as they are,
            // without reordering.
            if(curve.size() < 4)
                continue;
            else if(curve.size() == 4) {
                quads.add(curve); continue;
            }

            Point[] parray = new Point[curve.size()];
            curve.toArray(parray);
            MatOfPoint2f mop = new MatOfPoint2f(parray);

            MatOfPoint2f approx = new MatOfPoint2f();

            // Epsilon is 2% of the closed perimeter; for example, a perimeter of 2000 px gives 40
            // px.
            Imgproc.approxPolyDP(mop, approx, Imgproc.arcLength(mop, true)*0.02, true );
            List<Point> quad = approx.toList();
            if(quad.size() != 4) {
                //Polygon approximation did not give a quad so let's try other method
                if(approxToBoundRect)
                    quad = toBoundRect(curve);
                else
                    quad = toRotatedRect(mop);
            }
            quads.add(quad);
            mop.release();
            approx.release();
        }
        return quads;
    }

    @Override
    public List<List<Point>> findCandidateQuads(Mat filtered, String debugFilename) {
        List<OCVLine> hLines = extractLines(filtered);
        List<List<Point>> clusters = findConnectedLines(hLines, filtered.size());
        return approxAndFilterQuads(clusters);
    }
}
