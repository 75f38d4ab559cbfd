// Stand-in for org.achartengine.renderer.XYMultipleSeriesRenderer of the AChartEngine chart
// library (not served): the look of a line chart (axis titles and labels, grid, one
// XYSeriesRenderer per series of the dataset, in the same order).
package org.achartengine.renderer;

import java.util.Map;
import java.util.TreeMap;

public class XYMultipleSeriesRenderer extends DefaultRenderer {
    private int mXLabels = 5;
    private float mYLabelsPadding;
    private String mXTitle = "";
    private String mYTitle = "";
    private int mMarginsColor;
    private boolean mShowGrid;
    private final Map<Double, String> mXTextLabels = new TreeMap<Double, String>();
    private final Map<Double, String> mYTextLabels = new TreeMap<Double, String>();

    /** How many evenly spaced value labels the x axis gets; 0 leaves only the text labels. */
    public void setXLabels(int count) {
        mXLabels = count;
    }

    public int getXLabels() {
        return mXLabels;
    }

    public void setYLabelsPadding(float padding) {
        mYLabelsPadding = padding;
    }

    public float getYLabelsPadding() {
        return mYLabelsPadding;
    }

    public void setXTitle(String title) {
        mXTitle = title;
    }

    public String getXTitle() {
        return mXTitle;
    }

    public void setYTitle(String title) {
        mYTitle = title;
    }

    public String getYTitle() {
        return mYTitle;
    }

    // This drawer has no panning: the setting changes nothing.
    public void setPanEnabled(boolean enabled) {
    }

    /** The colour of the area around the plot. */
    public void setMarginsColor(int color) {
        mMarginsColor = color;
    }

    public int getMarginsColor() {
        return mMarginsColor;
    }

    public void setShowGrid(boolean show) {
        mShowGrid = show;
    }

    public boolean isShowGrid() {
        return mShowGrid;
    }

    public synchronized void addXTextLabel(double x, String text) {
        mXTextLabels.put(x, text);
    }

    public synchronized Map<Double, String> getXTextLabels() {
        return new TreeMap<Double, String>(mXTextLabels);
    }

    public synchronized void addYTextLabel(double y, String text) {
        mYTextLabels.put(y, text);
    }

    public synchronized Map<Double, String> getYTextLabels() {
        return new TreeMap<Double, String>(mYTextLabels);
    }
}
