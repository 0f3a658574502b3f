package app.ui;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Names the bars of the test overview chart: x positions 0, 1 and 2 are the correct, incorrect
 * and unattempted counts. Other positions get no label.
 */
public final class XAxisLabelFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        switch ((int) value) {
            case 0:
                return "Correct";
            case 1:
                return "Incorrect";
            case 2:
                return "Unattempted";
            default:
                return "";
        }
    }
}
