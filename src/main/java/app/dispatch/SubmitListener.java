package app.dispatch;

/**
 * Told when the in-app review flow has finished.
 */
public interface SubmitListener {
    void onSubmit();
}
