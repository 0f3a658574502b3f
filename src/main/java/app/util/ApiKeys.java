package app.util;

public final class ApiKeys {
    /** The YouTube Data API key; the key itself is not part of this copy. */
    public static final String YOUTUBE_API_KEY = "";

    private ApiKeys() {
    }
}
