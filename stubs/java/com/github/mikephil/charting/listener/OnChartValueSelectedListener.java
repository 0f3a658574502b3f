/*
 * Stand-in for MPAndroidChart's listener.OnChartValueSelectedListener (not served here). Told by a
 * chart which value a tap picked, or that a tap picked none.
 */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
