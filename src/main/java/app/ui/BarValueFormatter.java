package app.ui;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * The value above each bar of the test overview: a question count, shown as a whole number.
 */
public final class BarValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return String.valueOf((int) value);
    }
}
