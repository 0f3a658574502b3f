package android.support.v4.media;

/**
 * Project helper (not part of androidx.media): starts a StringBuilder with the given text.
 */
public final class StringHelper {

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }
}
