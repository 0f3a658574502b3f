package app.callback;

/**
 * Screen that hosts the live class list; playback is refused while screenshots are allowed.
 */
public interface LiveItemCallbacks {
    boolean isScreenshotAllowed();
}
