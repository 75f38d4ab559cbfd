// Stand-in for org.achartengine.renderer.DefaultRenderer of the AChartEngine chart library (not
// served): the look of a whole chart (background, labels, legend, margins, slice colours).
package org.achartengine.renderer;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class DefaultRenderer {
    private boolean mApplyBackgroundColor;
    private int mBackgroundColor = Color.BLACK;
    private float mLabelsTextSize = 10;
    private float mLegendTextSize = 12;
    private int mLabelsColor = Color.LTGRAY;
    private float mScale = 1;
    private int[] mMargins = new int[]{20, 30, 10, 20};
    private float mStartAngle = 0;
    private boolean mShowLegend = true;
    private final List<SimpleSeriesRenderer> mRenderers = new ArrayList<SimpleSeriesRenderer>();

    public void setApplyBackgroundColor(boolean apply) {
        mApplyBackgroundColor = apply;
    }

    public boolean isApplyBackgroundColor() {
        return mApplyBackgroundColor;
    }

    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    /** The callers give their charts no title, so there is nothing for this size to apply to. */
    public void setChartTitleTextSize(float size) {
    }

    public void setLabelsTextSize(float size) {
        mLabelsTextSize = size;
    }

    public float getLabelsTextSize() {
        return mLabelsTextSize;
    }

    public void setLegendTextSize(float size) {
        mLegendTextSize = size;
    }

    public float getLegendTextSize() {
        return mLegendTextSize;
    }

    public void setLabelsColor(int color) {
        mLabelsColor = color;
    }

    public int getLabelsColor() {
        return mLabelsColor;
    }

    /** Scales the pie's radius. */
    public void setScale(float scale) {
        mScale = scale;
    }

    public float getScale() {
        return mScale;
    }

    /** Margins in pixels: top, left, bottom, right. */
    public void setMargins(int[] margins) {
        mMargins = margins;
    }

    public int[] getMargins() {
        return mMargins;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setStartAngle(float angle) {
        mStartAngle = angle;
    }

    public float getStartAngle() {
        return mStartAngle;
    }

    public void setShowLegend(boolean show) {
        mShowLegend = show;
    }

    public boolean isShowLegend() {
        return mShowLegend;
    }

    // This drawer has no zoom, pan or touch selection: these settings change nothing.
    public void setZoomButtonsVisible(boolean visible) {
    }

    public void setClickEnabled(boolean enabled) {
    }

    public void setSelectableBuffer(int buffer) {
    }

    public synchronized void addSeriesRenderer(SimpleSeriesRenderer renderer) {
        mRenderers.add(renderer);
    }

    public synchronized int getSeriesRendererCount() {
        return mRenderers.size();
    }

    public synchronized SimpleSeriesRenderer getSeriesRendererAt(int index) {
        return mRenderers.get(index);
    }
}
