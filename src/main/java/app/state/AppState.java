package app.state;

/** Process-wide flags set before the app relaunches itself. */
public final class AppState {
    /** The screenshot setting changed since start. */
    public static boolean screenshotStateChanged;
    /** The app asked to be restarted. */
    public static boolean restartRequested;

    private AppState() {
    }
}
