/*
 * Holds a mutable line segment plus the geometry the Hough quad finders need: where two lines
 * taken as infinite cross, the cosine of their angle, a test for whether a crossing already lies
 * on the segment, and moving one endpoint out to such a crossing.
 */
package com.solvavel.crop.dscan;

import org.opencv.core.Point;

public class OCVLine {
    private Point start;
    private Point end;
    OCVLine(Point start, Point end)
    {
        this.start = start; this.end = end;
    }
    Point getStart(){
        return start;
    }
    Point getEnd(){
        return end;
    }

    Point intersection(OCVLine other) {
        return intersection(this, other);
    }

    double cosine(OCVLine other) {
        return cosine(start, end, other.start, other.end);
    }

    static Point intersection(OCVLine line1, OCVLine line2)
    {
        // intersection point
        //find the two lines defined by the four points.
        double o1x = line1.getStart().x; // x1
        double p1x = line1.getEnd().x; // x2
        double o1y = line1.getStart().y; //y1
        double p1y = line1.getEnd().y; // y2

        double o2x = line2.getStart().x; // x3
        double p2x = line2.getEnd().x; // x4
        double o2y = line2.getStart().y; //y3
        double p2y = line2.getEnd().y; // y4

        double a1 = o1x - p1x;
        double b1 = o1y - p1y;
        double a2 = o2x - p2x;
        double b2 = o2y - p2y;
        double d = a1 * b2 - b1 * a2;
        // d is the cross product of the two direction vectors; when its magnitude is below Math.E
        // the lines count as parallel and (-1,-1) is returned, which the callers' in-image checks
        // discard.
        if (Math.abs(d) < Math.E) return new Point(-1, -1);

        Point interception = new Point();
        double c1 = o1x * p1y - o1y * p1x;
        double c2 = o2x * p2y - o2y * p2x;
        // Example: (0,0)-(10,0) and (5,-5)-(5,5) give a1=-10, b2=-10, d=100, c1=0, c2=50, so
        // x=(0-50*-10)/100=5 and y=0, the point (5,0).
        interception.x = (c1 * a2 - c2 * a1) / d;
        interception.y = (c1 * b2 - c2 * b1) / d;
        return interception;
    }

    /**
     * Given two lines and figure out cos of the angle between them.
     * @param l1_st start point of line 1
     * @param l1_en end point of line 1
     * @param l2_st start point of line 2
     * @param l2_en end point of line 2
     */
    public static double cosine(Point l1_st, Point l1_en, Point l2_st, Point l2_en) {
        double dx1 = (l1_st.x - l1_en.x);
        double dy1 = (l1_st.y - l1_en.y);
        double dx2 = (l2_st.x - l2_en.x);
        double dy2 = (l2_st.y - l2_en.y);

        // The sign depends on segment direction, so callers compare the absolute value; a
        // zero-length segment gives 0/0 = NaN, which fails those comparisons.
        return (dx1*dx2 + dy1*dy2)/Math.sqrt((dx1*dx1 + dy1*dy1)*(dx2*dx2 + dy2*dy2));
    }

    /**
     * Only tests the inclusive bounding box, so it relies on inter already lying on the infinite
     * line, as intersection results do.
     */
    boolean isPointOnline(Point inter)
    {
        if(inter.x < Math.min(start.x, end.x) || inter.x > Math.max(start.x, end.x))
        {
            return false;
        }
        if(inter.y < Math.min(start.y, end.y) || inter.y > Math.max(start.y, end.y))
        {
            return false;
        }
        return true;
    }

    void extendTo(Point interception)
    {
        // Rounding makes differences under half a pixel count as zero. Example: (0,0)-(10,0) with
        // (14,0) replaces end; (5,10)-(5,2) with (5,-3) passes both x tests, lies below min y 2,
        // and replaces end, which holds that smaller y.
        if(Math.round(interception.x - start.x) < 0)
            start = interception;
        else if(Math.round(interception.x - end.x) > 0)
            end = interception;
        else if(Math.round(interception.y - Math.min(start.y, end.y)) < 0)
        {
            if(start.y <= end.y) start = interception;
            else end = interception;
        }
        else if(Math.round(interception.y - Math.max(start.y, end.y)) > 0)
        {
            if(start.y >= end.y) start = interception;
            else end = interception;
        }
    }

    @Override
    public String toString(){
        return "St=["+start+" end="+end+" ]";
    }
}
