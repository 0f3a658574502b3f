package helpers;

import java.util.Locale;

/**
 * A byte count as a short size label: whole kilobytes below a megabyte ("0K" for less than one
 * kilobyte), then megabytes and gigabytes with one decimal ("12.5M", "1.2G").
 */
public final class SizeFormatter {

    private SizeFormatter() {
    }

    public static String format(long bytes) {
        if (bytes < 1024L * 1024L) {
            return (bytes / 1024L) + "K";
        }
        if (bytes < 1024L * 1024L * 1024L) {
            return String.format(Locale.ROOT, "%.1fM", bytes / (1024.0 * 1024.0));
        }
        return String.format(Locale.ROOT, "%.1fG", bytes / (1024.0 * 1024.0 * 1024.0));
    }
}
