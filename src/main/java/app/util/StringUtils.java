package app.util;

import util.AppUtils;

public final class StringUtils {

    private StringUtils() {
    }

    /** Null or empty, as AppUtils.isBlank. */
    public static boolean isBlank(String value) {
        return AppUtils.isBlank(value);
    }
}
