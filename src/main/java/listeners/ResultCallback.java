package listeners;

/**
 * Host of the subjective test tabs: told the position of the tab that came to the foreground.
 */
public interface ResultCallback {
    void onResult(int position);
}
