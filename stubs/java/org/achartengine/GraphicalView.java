// Stand-in for org.achartengine.GraphicalView of the AChartEngine chart library (not served): a View
// that draws a pie chart (CategorySeries + DefaultRenderer) or a line chart
// (XYMultipleSeriesDataset + XYMultipleSeriesRenderer) with android.graphics. It keeps the series
// and renderer it was made with, so values added later show on the next repaint.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import org.achartengine.chart.PointStyle;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Only draws the chart: touch pan and zoom, which AChartEngine's GraphicalView handles when the
 * renderer enables them, are not handled here.
 */
public class GraphicalView extends View {
    /**
     * Always five y labels; the renderer's y label count, which AChartEngine uses, is not read
     * here.
     */
    private static final int Y_LABELS = 5;
    private static final float POINT_RADIUS = 3;
    private static final int GRID_COLOR = Color.argb(75, 200, 200, 200);

    private final CategorySeries mPieSeries;
    private final XYMultipleSeriesDataset mDataset;
    private final DefaultRenderer mRenderer;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    GraphicalView(Context context, CategorySeries series, DefaultRenderer renderer) {
        super(context);
        mPieSeries = series;
        mDataset = null;
        mRenderer = renderer;
    }

    GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(context);
        mPieSeries = null;
        mDataset = dataset;
        mRenderer = renderer;
    }

    /** Redraws the chart from its current data; may be called from any thread. */
    public void repaint() {
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        if (mRenderer.isApplyBackgroundColor()) {
            canvas.drawColor(mRenderer.getBackgroundColor());
        }
        if (mPieSeries != null) {
            drawPie(canvas, w, h);
        } else {
            drawLines(canvas, w, h);
        }
    }

    private int seriesColor(int index) {
        int count = mRenderer.getSeriesRendererCount();
        return count == 0 ? Color.BLUE : mRenderer.getSeriesRendererAt(index % count).getColor();
    }

    private void drawPie(Canvas canvas, int w, int h) {
        int[] m = mRenderer.getMargins();
        int count = mPieSeries.getItemCount();
        List<String> names = new ArrayList<String>();
        List<Integer> colors = new ArrayList<Integer>();
        double total = 0;
        for (int i = 0; i < count; i++) {
            names.add(mPieSeries.getCategory(i));
            colors.add(seriesColor(i));
            total += mPieSeries.getValue(i);
        }
        float legendHeight = 0;
        if (mRenderer.isShowLegend()) {
            legendHeight = legend(null, names, colors, m[1], w - m[3], 0);
            legend(canvas, names, colors, m[1], w - m[3], h - m[2] - legendHeight);
        }
        float left = m[1];
        float top = m[0];
        float right = w - m[3];
        float bottom = h - m[2] - legendHeight;
        float radius = Math.min(right - left, bottom - top) * 0.35f * mRenderer.getScale();
        if (radius <= 0 || total <= 0) {
            return;
        }
        float cx = (left + right) / 2;
        float cy = (top + bottom) / 2;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = mRenderer.getStartAngle();
        mPaint.setTextSize(mRenderer.getLabelsTextSize());
        for (int i = 0; i < count; i++) {
            float sweep = (float) (mPieSeries.getValue(i) / total * 360);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(colors.get(i));
            canvas.drawArc(oval, angle, sweep, true, mPaint);

            // The label sits outside the slice's middle, joined to it by a short line.
            double mid = Math.toRadians(angle + sweep / 2);
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            float ex = cx + radius * cos;
            float ey = cy + radius * sin;
            float ox = cx + (radius + 10) * cos;
            float oy = cy + (radius + 10) * sin;
            float tx = ox + (cos >= 0 ? 10 : -10);
            mPaint.setColor(mRenderer.getLabelsColor());
            mPaint.setStrokeWidth(1);
            canvas.drawLine(ex, ey, ox, oy, mPaint);
            canvas.drawLine(ox, oy, tx, oy, mPaint);
            mPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
            canvas.drawText(names.get(i), tx + (cos >= 0 ? 3 : -3), oy + mRenderer.getLabelsTextSize() / 3, mPaint);
            angle += sweep;
        }
        mPaint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * Lays the legend out in rows between left and right from the top y given; draws it when
     * canvas is not null. Returns its height.
     */
    private float legend(Canvas canvas, List<String> names, List<Integer> colors, float left, float right, float top) {
        if (names.isEmpty()) {
            return 0;
        }
        float size = mRenderer.getLegendTextSize();
        float box = size * 0.7f;
        float rowHeight = size * 1.5f;
        mPaint.setTextSize(size);
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setStyle(Paint.Style.FILL);
        float x = left;
        float y = top + rowHeight;
        for (int i = 0; i < names.size(); i++) {
            String name = names.get(i) == null ? "" : names.get(i);
            float itemWidth = box + 5 + mPaint.measureText(name) + size;
            if (x > left && x + itemWidth > right) {
                x = left;
                y += rowHeight;
            }
            if (canvas != null) {
                mPaint.setColor(colors.get(i));
                canvas.drawRect(x, y - box, x + box, y, mPaint);
                mPaint.setColor(mRenderer.getLabelsColor());
                canvas.drawText(name, x + box + 5, y, mPaint);
            }
            x += itemWidth;
        }
        return y - top + size * 0.5f;
    }

    private void drawLines(Canvas canvas, int w, int h) {
        XYMultipleSeriesRenderer renderer = (XYMultipleSeriesRenderer) mRenderer;
        int[] m = renderer.getMargins();
        float textSize = renderer.getLabelsTextSize();

        // The axes always span the data; axis ranges set on the renderer (setXAxisMin and the
        // like), which AChartEngine honours, are not read here.
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        List<String> names = new ArrayList<String>();
        List<Integer> colors = new ArrayList<Integer>();
        int seriesCount = mDataset.getSeriesCount();
        for (int s = 0; s < seriesCount; s++) {
            XYSeries series = mDataset.getSeriesAt(s);
            names.add(series.getTitle());
            colors.add(seriesColor(s));
            for (int i = 0; i < series.getItemCount(); i++) {
                minX = Math.min(minX, series.getX(i));
                maxX = Math.max(maxX, series.getX(i));
                minY = Math.min(minY, series.getY(i));
                maxY = Math.max(maxY, series.getY(i));
            }
        }
        if (minX > maxX) {
            minX = 0;
            maxX = 1;
            minY = 0;
            maxY = 1;
        }
        if (minX == maxX) {
            minX -= 1;
            maxX += 1;
        }
        if (minY == maxY) {
            minY -= 1;
            maxY += 1;
        }

        // The y labels that will be drawn, to size the room left of the plot.
        List<Double> yValues = new ArrayList<Double>();
        List<String> yTexts = new ArrayList<String>();
        for (int i = 0; i < Y_LABELS; i++) {
            double v = minY + i * (maxY - minY) / (Y_LABELS - 1);
            yValues.add(v);
            yTexts.add(format(v));
        }
        for (Map.Entry<Double, String> e : renderer.getYTextLabels().entrySet()) {
            if (e.getKey() >= minY && e.getKey() <= maxY) {
                yValues.add(e.getKey());
                yTexts.add(e.getValue());
            }
        }
        mPaint.setTextSize(textSize);
        float yLabelWidth = 0;
        for (String t : yTexts) {
            yLabelWidth = Math.max(yLabelWidth, mPaint.measureText(t));
        }

        float legendHeight = 0;
        if (renderer.isShowLegend()) {
            legendHeight = legend(null, names, colors, m[1], w - m[3], 0);
        }
        boolean hasXTitle = renderer.getXTitle() != null && renderer.getXTitle().length() > 0;
        boolean hasYTitle = renderer.getYTitle() != null && renderer.getYTitle().length() > 0;
        float left = m[1] + yLabelWidth + renderer.getYLabelsPadding() + (hasYTitle ? textSize * 1.5f : 0);
        float top = m[0];
        float right = w - m[3];
        float bottom = h - m[2] - textSize * 1.5f - (hasXTitle ? textSize * 1.5f : 0) - legendHeight;
        if (right <= left || bottom <= top) {
            return;
        }

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(renderer.getMarginsColor());
        canvas.drawRect(0, 0, w, top, mPaint);
        canvas.drawRect(0, bottom, w, h, mPaint);
        canvas.drawRect(0, top, left, bottom, mPaint);
        canvas.drawRect(right, top, w, bottom, mPaint);

        // x labels: evenly spaced values (none when setXLabels(0)), then the text labels.
        List<Double> xValues = new ArrayList<Double>();
        List<String> xTexts = new ArrayList<String>();
        int xLabels = renderer.getXLabels();
        for (int i = 0; i < xLabels; i++) {
            double v = xLabels == 1 ? minX : minX + i * (maxX - minX) / (xLabels - 1);
            xValues.add(v);
            xTexts.add(format(v));
        }
        for (Map.Entry<Double, String> e : renderer.getXTextLabels().entrySet()) {
            if (e.getKey() >= minX && e.getKey() <= maxX) {
                xValues.add(e.getKey());
                xTexts.add(e.getValue());
            }
        }

        mPaint.setStrokeWidth(1);
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        float lastRight = -Float.MAX_VALUE;
        for (int i = 0; i < xValues.size(); i++) {
            float px = (float) (left + (xValues.get(i) - minX) / (maxX - minX) * (right - left));
            if (renderer.isShowGrid()) {
                mPaint.setColor(GRID_COLOR);
                canvas.drawLine(px, top, px, bottom, mPaint);
            }
            // Labels that would overlap the one before are left out.
            float half = mPaint.measureText(xTexts.get(i)) / 2;
            if (px - half > lastRight) {
                mPaint.setColor(renderer.getLabelsColor());
                canvas.drawText(xTexts.get(i), px, bottom + textSize * 1.2f, mPaint);
                lastRight = px + half + 2;
            }
        }
        mPaint.setTextAlign(Paint.Align.RIGHT);
        List<Float> drawnY = new ArrayList<Float>();
        for (int i = 0; i < yValues.size(); i++) {
            float py = (float) (bottom - (yValues.get(i) - minY) / (maxY - minY) * (bottom - top));
            if (renderer.isShowGrid()) {
                mPaint.setColor(GRID_COLOR);
                canvas.drawLine(left, py, right, py, mPaint);
            }
            boolean free = true;
            for (float d : drawnY) {
                if (Math.abs(d - py) < textSize) {
                    free = false;
                    break;
                }
            }
            if (free) {
                mPaint.setColor(renderer.getLabelsColor());
                canvas.drawText(yTexts.get(i), left - renderer.getYLabelsPadding(), py + textSize / 3, mPaint);
                drawnY.add(py);
            }
        }

        mPaint.setColor(renderer.getLabelsColor());
        canvas.drawLine(left, bottom, right, bottom, mPaint);
        canvas.drawLine(left, top, left, bottom, mPaint);
        mPaint.setTextAlign(Paint.Align.CENTER);
        if (hasXTitle) {
            canvas.drawText(renderer.getXTitle(), (left + right) / 2, bottom + textSize * 2.7f, mPaint);
        }
        if (hasYTitle) {
            float tx = m[1] + textSize;
            float ty = (top + bottom) / 2;
            canvas.save();
            canvas.rotate(-90, tx, ty);
            canvas.drawText(renderer.getYTitle(), tx, ty, mPaint);
            canvas.restore();
        }

        for (int s = 0; s < seriesCount && s < renderer.getSeriesRendererCount(); s++) {
            XYSeries series = mDataset.getSeriesAt(s);
            XYSeriesRenderer sr = (XYSeriesRenderer) renderer.getSeriesRendererAt(s);
            int n = series.getItemCount();
            if (n == 0) {
                continue;
            }
            float[] px = new float[n];
            float[] py = new float[n];
            Path line = new Path();
            for (int i = 0; i < n; i++) {
                px[i] = (float) (left + (series.getX(i) - minX) / (maxX - minX) * (right - left));
                py[i] = (float) (bottom - (series.getY(i) - minY) / (maxY - minY) * (bottom - top));
                if (i == 0) {
                    line.moveTo(px[i], py[i]);
                } else {
                    line.lineTo(px[i], py[i]);
                }
            }
            if (sr.isFillBelowLine()) {
                Path fill = new Path(line);
                fill.lineTo(px[n - 1], bottom);
                fill.lineTo(px[0], bottom);
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(sr.getFillBelowLineColor());
                canvas.drawPath(fill, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(sr.getLineWidth());
            mPaint.setColor(sr.getColor());
            canvas.drawPath(line, mPaint);
            // Only circle points are drawn; AChartEngine also draws its other PointStyle shapes,
            // such as X, triangle, square and diamond.
            if (sr.getPointStyle() == PointStyle.CIRCLE) {
                mPaint.setStyle(sr.isFillPoints() ? Paint.Style.FILL : Paint.Style.STROKE);
                for (int i = 0; i < n; i++) {
                    canvas.drawCircle(px[i], py[i], POINT_RADIUS, mPaint);
                }
            }
            if (sr.isDisplayChartValues()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setTextAlign(Paint.Align.CENTER);
                // Values use the labels text size; the series renderer's own chart values text
                // size, which AChartEngine uses, is not read here.
                mPaint.setTextSize(textSize);
                float lastX = -Float.MAX_VALUE;
                for (int i = 0; i < n; i++) {
                    if (px[i] - lastX >= sr.getDisplayChartValuesDistance()) {
                        canvas.drawText(format(series.getY(i)), px[i], py[i] - POINT_RADIUS - 2, mPaint);
                        lastX = px[i];
                    }
                }
            }
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.LEFT);
        if (renderer.isShowLegend()) {
            legend(canvas, names, colors, m[1], w - m[3], h - m[2] - legendHeight);
        }
    }

    private static String format(double v) {
        if (v == Math.rint(v) && Math.abs(v) < 1e15) {
            return String.valueOf((long) v);
        }
        return String.format(Locale.US, "%.2f", v);
    }
}
