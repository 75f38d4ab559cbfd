// Stand-in for org.achartengine.renderer.XYSeriesRenderer of the AChartEngine chart library (not
// served): how one line of a line chart is drawn.
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer extends SimpleSeriesRenderer {
    /**
     * The point style starts as null in this stub, unlike AChartEngine, whose XYSeriesRenderer
     * starts with PointStyle.POINT; callers that set no style get no point marks here.
     */
    private PointStyle mPointStyle;
    private boolean mFillPoints;
    private float mLineWidth = 1;
    private boolean mDisplayChartValues;
    private int mDisplayChartValuesDistance = 100;
    private boolean mFillBelowLine;
    private int mFillBelowLineColor;

    public void setPointStyle(PointStyle style) {
        mPointStyle = style;
    }

    public PointStyle getPointStyle() {
        return mPointStyle;
    }

    public void setFillPoints(boolean fill) {
        mFillPoints = fill;
    }

    public boolean isFillPoints() {
        return mFillPoints;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setDisplayChartValues(boolean display) {
        mDisplayChartValues = display;
    }

    public boolean isDisplayChartValues() {
        return mDisplayChartValues;
    }

    /** The least distance, in pixels along x, between two values written on the line. */
    public void setDisplayChartValuesDistance(int distance) {
        mDisplayChartValuesDistance = distance;
    }

    public int getDisplayChartValuesDistance() {
        return mDisplayChartValuesDistance;
    }

    public void setFillBelowLine(boolean fill) {
        mFillBelowLine = fill;
    }

    public boolean isFillBelowLine() {
        return mFillBelowLine;
    }

    public void setFillBelowLineColor(int color) {
        mFillBelowLineColor = color;
    }

    public int getFillBelowLineColor() {
        return mFillBelowLineColor;
    }
}
