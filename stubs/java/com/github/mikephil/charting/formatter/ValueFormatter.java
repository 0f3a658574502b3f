/*
 * Stand-in for MPAndroidChart's formatter.ValueFormatter (not served here). Turns a chart value
 * (a drawn value or an axis position) into the label text; subclasses override getFormattedValue.
 */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
