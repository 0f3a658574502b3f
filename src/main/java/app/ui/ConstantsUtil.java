package app.ui;

public final class ConstantsUtil {
    /** The share-link type of a quiz test series (courses use "courses", test series "test-series"). */
    public static final String QUIZ_TEST_SERIES = "quiz-test-series";
    /** Scroll distance in pixels past which a detail screen hides its video player. */
    public static final int SCROLL_MINIMUM_CHANGE = 200;

    private ConstantsUtil() {
    }
}
