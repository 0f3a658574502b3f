package app.callback;

/**
 * The request form screen, told the outcome of sending the form.
 */
public interface RequestFormListener {
    void showToast(String message);
}
