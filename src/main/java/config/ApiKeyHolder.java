package config;

/**
 * The wait between two comments or doubts a user may post from a player screen (wait_30secs): 30
 * seconds, in milliseconds. The player screens read it under these names.
 */
public final class ApiKeyHolder {
    public static final int COMMENT_DELAY_MS = 30000;
    public static final int commentDelayMs = COMMENT_DELAY_MS;
    public static final int commentWaitMillis = COMMENT_DELAY_MS;
    public static final int commentWaitTime = COMMENT_DELAY_MS;
    public static final int commentCooldown = COMMENT_DELAY_MS;

    private ApiKeyHolder() {
    }
}
