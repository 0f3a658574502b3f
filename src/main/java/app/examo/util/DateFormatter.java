package app.examo.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dp-to-pixel conversion for item spacing, and the display form of posted-at times (epoch
 * milliseconds given as text).
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int toPixels(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int toPx(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int getDimensionPixels(Context context, int dp) {
        return dpToPx(context, dp);
    }

    /** A comment's posting time, e.g. "05 Mar 2024, 07:30 PM". Text that is no number gives "". */
    public static String formatDate(String millis) {
        return format(millis, "dd MMM yyyy, hh:mm a");
    }

    /** A chat message's time of day, e.g. "07:30 PM". */
    public static String formatTime(String millis) {
        return format(millis, "hh:mm a");
    }

    private static String format(String millis, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(millis)));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
