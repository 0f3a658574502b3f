package app.listener;

/**
 * Tells whether the screen may be captured (screenshot setting and FLAG_SECURE).
 */
public interface ScreenshotListener {
    boolean canTakeScreenshot();
}
