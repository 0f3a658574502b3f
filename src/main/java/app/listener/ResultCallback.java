package app.listener;

/**
 * Host of the subjective test tabs: told which tab (screen) is showing.
 */
public interface ResultCallback {
    void setCurrentScreen(int screen);
}
