package util;

public final class YouTubeKeys {
    /** The YouTube Data API key; the key itself is not part of this copy. */
    public static final String DEVELOPER_KEY = "";

    private YouTubeKeys() {
    }
}
