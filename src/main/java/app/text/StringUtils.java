package app.text;

import java.util.Objects;

public final class StringUtils {

    private StringUtils() {
    }

    /** Null-safe equality: two nulls are equal. */
    public static boolean isEqual(String first, String second) {
        return Objects.equals(first, second);
    }
}
