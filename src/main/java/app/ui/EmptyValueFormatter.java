/*
 * Chart value formatter that returns an empty label for every value.
 */
package app.ui;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class EmptyValueFormatter extends ValueFormatter {
    @Override
    public final String getFormattedValue(float value) {
        return "";
    }
}
