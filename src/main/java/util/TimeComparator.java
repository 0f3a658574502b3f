package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

/**
 * Orders times of day given as text in the format (e.g. "hh:mm aa"), earliest first. A text the
 * format can't read throws IllegalArgumentException.
 */
public final class TimeComparator implements Comparator<String> {
    public final SimpleDateFormat format;

    public TimeComparator(SimpleDateFormat format) {
        this.format = format;
    }

    @Override
    public int compare(String first, String second) {
        try {
            return format.parse(first).compareTo(format.parse(second));
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
