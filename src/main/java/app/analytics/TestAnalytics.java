package app.analytics;

import timber.log.Timber;

public final class TestAnalytics {

    private TestAnalytics() {
    }

    /** Logs that the user started a test. */
    public static void recordTestOpen() {
        Timber.d("Test opened");
    }
}
