// Stand-in for org.achartengine.renderer.SimpleSeriesRenderer of the AChartEngine chart library
// (not served): the colour of one pie slice or one line.
package org.achartengine.renderer;

import android.graphics.Color;

public class SimpleSeriesRenderer {
    private int mColor = Color.BLUE;

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }
}
