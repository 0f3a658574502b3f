package app.ui;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Left axis labels of the test overview bar chart: question counts as whole numbers.
 */
public final class LeftAxisLabelFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return String.valueOf((int) value);
    }
}
