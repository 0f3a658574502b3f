/*
 * Stand-in for MPAndroidChart's charts.BarChart (not served here). Draws one bar per entry from 0
 * (or the left axis's fixed minimum) to its value, barWidth x-units wide, in the data set's
 * colours, with the x labels below and the y labels beside the content when those axes are
 * enabled, grid lines, bar shadows, grid background and the bar values as set.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * calculateRange sets the value range inside calculateOffsets, and the bar drawing, the axis
 * drawing and the touch lookup all map values to pixels through pixelX and pixelY over that range.
 * There is no viewport matrix, so the chart cannot be zoomed or dragged by touch, unlike
 * MPAndroidChart's BarChart, which supports both.
 */
public class BarChart extends Chart<BarData> {
    private static final float AXIS_TEXT_SIZE_DP = 10f;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private int maxVisibleValueCount = 100;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private final RectF barRect = new RectF();
    // The value range shown, worked out on each draw.
    private float xMin, xMax, yMin, yMax;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    /** Bar values are written only while there are fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    /**
     * The flag is only stored: nothing here reads it, unlike MPAndroidChart, where it makes a
     * pinch zoom both axes together.
     */
    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    private void calculateRange() {
        float halfBar = data.getBarWidth() / 2f;
        xMin = data.getXMin() - halfBar;
        xMax = data.getXMax() + halfBar;
        yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : Math.min(0f, data.getYMin());
        yMax = Math.max(data.getYMax(), yMin);
        yMax += (yMax - yMin) * axisLeft.getSpaceTop() / 100f;
        if (yMax == yMin) yMax = yMin + 1f;
    }

    // The y label values: labelCount of them, evenly from the bottom to the top of the range.
    private float yLabelValue(YAxis axis, int index) {
        // Labels split the range evenly with no rounding: a range of 0 to 12.5 with 6 labels gives
        // 0, 2.5, 5, 7.5, 10 and 12.5. MPAndroidChart instead picks rounded intervals unless
        // labels are forced.
        return yMin + (yMax - yMin) * index / (axis.getLabelCount() - 1);
    }

    private float widestYLabel(YAxis axis) {
        float widest = 0f;
        for (int i = 0; i < axis.getLabelCount(); i++) {
            widest = Math.max(widest, paint.measureText(axis.getValueFormatter().getFormattedValue(yLabelValue(axis, i))));
        }
        return widest;
    }

    @Override
    protected void calculateOffsets(float legendSpace) {
        calculateRange();
        paint.setTextSize(dp(AXIS_TEXT_SIZE_DP));
        float left = axisLeft.isEnabled() ? widestYLabel(axisLeft) + dp(8f) : dp(5f);
        float right = axisRight.isEnabled() ? widestYLabel(axisRight) + dp(8f) : dp(5f);
        float bottom = xAxis.isEnabled() ? paint.getFontSpacing() + dp(xAxis.getYOffset()) : dp(5f);
        paint.setTextSize(dp(data.getValueTextSize()));
        float top = dp(5f) + legendSpace + paint.getFontSpacing();
        viewPortHandler.restrainViewPort(left, top, right, bottom);
    }

    private float pixelX(float x) {
        RectF content = viewPortHandler.getContentRect();
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float pixelY(float y) {
        RectF content = viewPortHandler.getContentRect();
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF content = viewPortHandler.getContentRect();
        if (content.width() <= 0f || content.height() <= 0f) return;
        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawXAxis(canvas);
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);

        float halfBar = data.getBarWidth() / 2f;
        float base = Math.max(yMin, 0f);
        boolean drawValues = data.getEntryCount() < maxVisibleValueCount;
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float left = pixelX(entry.getX() - halfBar);
                float right = pixelX(entry.getX() + halfBar);
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, content.top, right, content.bottom, paint);
                }
                float value = base + (entry.getY() - base) * phaseY;
                barRect.set(left, Math.min(pixelY(value), pixelY(base)), right, Math.max(pixelY(value), pixelY(base)));
                paint.setColor(set.getColor(i));
                canvas.drawRect(barRect, paint);
                if (drawValues && set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(dp(data.getValueTextSize()));
                    paint.setTextAlign(Paint.Align.CENTER);
                    float y = drawValueAboveBar ? barRect.top - dp(4f) : barRect.top + paint.getFontSpacing();
                    canvas.drawText(data.getValueFormatter().getFormattedValue(entry.getY()), barRect.centerX(), y, paint);
                    paint.setTextAlign(Paint.Align.LEFT);
                }
            }
        }
    }

    // Labels from the first multiple of the step at or after the first entry to the last; the
    // step is the granularity, made larger in granularity steps until labelCount labels fit.
    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) return;
        RectF content = viewPortHandler.getContentRect();
        float granularity = xAxis.getGranularity() > 0f ? xAxis.getGranularity() : 1f;
        float first = data.getXMin();
        float last = data.getXMax();
        float step = granularity;
        while ((last - first) / step + 1 > xAxis.getLabelCount()) step += granularity;
        paint.setTextSize(dp(AXIS_TEXT_SIZE_DP));
        paint.setTextAlign(Paint.Align.CENTER);
        for (float x = (float) Math.ceil(first / step) * step; x <= last; x += step) {
            float px = pixelX(x);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.GRAY);
                canvas.drawLine(px, content.top, px, content.bottom, paint);
            }
            paint.setColor(Color.BLACK);
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x), px,
                    content.bottom + dp(xAxis.getYOffset()) - paint.ascent(), paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) return;
        RectF content = viewPortHandler.getContentRect();
        paint.setTextSize(dp(AXIS_TEXT_SIZE_DP));
        paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i < axis.getLabelCount(); i++) {
            float value = yLabelValue(axis, i);
            float py = pixelY(value);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.GRAY);
                canvas.drawLine(content.left, py, content.right, py, paint);
            }
            paint.setColor(Color.BLACK);
            float px = left ? content.left - dp(4f) : content.right + dp(4f);
            canvas.drawText(axis.getValueFormatter().getFormattedValue(value), px, py - (paint.ascent() + paint.descent()) / 2f, paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    protected void collectLegendEntries(List<String> labels, List<Integer> colors) {
        for (BarDataSet set : data.getDataSets()) {
            labels.add(set.getLabel());
            colors.add(set.getColor(0));
        }
    }

    // The bar whose column holds the point's x.
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (viewPortHandler.contentWidth() <= 0f) return null;
        float halfBar = data.getBarWidth() / 2f;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            BarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                if (x >= pixelX(entry.getX() - halfBar) && x <= pixelX(entry.getX() + halfBar)) {
                    return new Highlight(entry.getX(), entry.getY(), s);
                }
            }
        }
        return null;
    }
}
