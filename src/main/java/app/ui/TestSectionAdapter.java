package app.ui;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Slice values of the test overview's time chart: a share of the total time, shown as a whole
 * percent.
 */
public final class TestSectionAdapter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return (int) value + "%";
    }
}
