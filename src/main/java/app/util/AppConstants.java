package app.util;

public final class AppConstants {
    /** The YouTube Data API key; the key itself is not part of this copy. */
    public static final String YOUTUBE_API_KEY = "";

    private AppConstants() {
    }
}
