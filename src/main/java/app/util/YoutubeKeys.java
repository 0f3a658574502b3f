package app.util;

public final class YoutubeKeys {
    /** The YouTube Data API key; the key itself is not part of this copy. */
    public static final String API_KEY = "";

    private YoutubeKeys() {
    }
}
