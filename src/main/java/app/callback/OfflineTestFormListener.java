package app.callback;

/**
 * The offline test form and the screen that opened it: the form is posted, then closed.
 */
public interface OfflineTestFormListener {
    /** The form was posted. */
    default void onPostSuccess() {
    }

    /** The form can be closed. */
    default void onFormClosed() {
    }
}
