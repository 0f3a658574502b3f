/*
 * Formats chart axis values as whole numbers by truncating, so 3.9 shows as "3" and -2.7 as "-2".
 */
package app.ui;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class IntAxisFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return (int) value + "";
    }
}
