/*
 * Stand-in for MPAndroidChart's charts.Chart (not served here). What PieChart and BarChart share:
 * the data, description and legend, the content area (ViewPortHandler), the y-animation phase that
 * scales what is drawn, and tap handling that marks the tapped value and tells the listener.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike MPAndroidChart, this stub writes no description text and no no-data text, and of all
 * touch input it handles only taps: there is no dragging, zooming or rotating.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    private static final float LEGEND_TEXT_SIZE_DP = 10f;
    private static final float LEGEND_FORM_SIZE_DP = 8f;

    protected T data;
    protected final Description description = new Description();
    protected final Legend legend = new Legend();
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 0..1 while animateY runs, 1 otherwise.
    protected float phaseY = 1f;
    protected Highlight highlighted;
    private boolean highlightPerTapEnabled = true;
    private OnChartValueSelectedListener selectionListener;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        this.highlighted = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    /** Redraws from the data as it is now (call the data's notifyDataChanged first). */
    public void notifyDataSetChanged() {
        highlighted = null;
        invalidate();
    }

    /** Grows what is drawn from nothing to full height over the given time. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(animation -> {
            phaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Sets the content area inside the view; the space above it already holds the legend's. */
    protected void calculateOffsets(float legendSpace) {
        viewPortHandler.restrainViewPort(dp(5f), dp(5f) + legendSpace, dp(5f), dp(5f));
    }

    protected abstract void drawData(Canvas canvas);

    /** The legend's entries: one label and colour each. */
    protected abstract void collectLegendEntries(List<String> labels, List<Integer> colors);

    /** What the tap at the given point picked, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) return;
        boolean drawLegend = legend.isEnabled();
        paint.setTextSize(dp(LEGEND_TEXT_SIZE_DP));
        float legendHeight = paint.getFontSpacing();
        calculateOffsets(drawLegend && !legend.isDrawInsideEnabled() ? legendHeight + dp(legend.getYOffset()) : 0f);
        drawData(canvas);
        if (drawLegend) drawLegend(canvas);
    }

    // One row, centred at the top: a colour square and the label for each entry.
    private void drawLegend(Canvas canvas) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegendEntries(labels, colors);
        if (labels.isEmpty()) return;
        paint.setTextSize(dp(LEGEND_TEXT_SIZE_DP));
        paint.setStyle(Paint.Style.FILL);
        float formSize = dp(LEGEND_FORM_SIZE_DP);
        float formToText = dp(4f);
        float entrySpace = dp(legend.getXEntrySpace());
        float rowWidth = 0f;
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i) == null ? "" : labels.get(i);
            rowWidth += formSize + formToText + paint.measureText(label) + (i > 0 ? entrySpace : 0f);
        }
        float x = (getWidth() - rowWidth) / 2f;
        float top = dp(legend.getYOffset());
        float baseline = top - paint.ascent();
        float formTop = top + (paint.descent() - paint.ascent() - formSize) / 2f;
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i) == null ? "" : labels.get(i);
            paint.setColor(colors.get(i));
            canvas.drawRect(x, formTop, x + formSize, formTop + formSize, paint);
            x += formSize + formToText;
            paint.setColor(Color.BLACK);
            canvas.drawText(label, x, baseline, paint);
            x += paint.measureText(label) + entrySpace;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || !highlightPerTapEnabled) return super.onTouchEvent(event);
        // Tapping the value that is already highlighted highlights it again here, whereas
        // MPAndroidChart clears the highlight and reports that nothing is selected.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            Entry entry = h == null ? null : data.getEntryForHighlight(h);
            highlighted = entry == null ? null : h;
            if (selectionListener != null) {
                if (highlighted == null) selectionListener.onNothingSelected();
                else selectionListener.onValueSelected(entry, h);
            }
            invalidate();
        }
        return true;
    }
}
