package app.views;

/**
 * Activity hosting the subjective test tabs (download, upload, result). Each tab reports itself
 * under its own name; all of them end in setCurrentScreen.
 */
public interface ResultCallback extends app.callbacks.ResultCallback, app.listener.ResultCallback, listeners.ResultCallback {
    default void setStep(int step) {
        setCurrentScreen(step);
    }

    default void onResult(int position) {
        setCurrentScreen(position);
    }
}
