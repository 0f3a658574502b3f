package app.util;

import helpers.SizeFormatter;

public final class ByteFormat {

    private ByteFormat() {
    }

    /** The download size label, as SizeFormatter.format ("0K" below one kilobyte). */
    public static String formatSize(long bytes) {
        return SizeFormatter.format(bytes);
    }
}
