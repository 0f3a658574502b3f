package app.ui;

import l6.c_2;

/**
 * Axis labels as whole numbers.
 */
public final class IntAxisFormatter extends c_2 {

    @Override
    public String a(float value) {
        // The cast truncates toward zero: 3.9 shows as "3" and -2.7 as "-2".
        return (int) value + "";
    }
}
