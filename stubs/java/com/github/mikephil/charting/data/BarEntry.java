/*
 * Stand-in for MPAndroidChart's data.BarEntry (not served here). One bar: its x position and its
 * height y.
 */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
