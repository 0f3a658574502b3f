package app.ui;

public final class TestConstants {
    /** The first position of a test's lists. */
    public static final int DEFAULT_INDEX = 0;

    private TestConstants() {
    }
}
