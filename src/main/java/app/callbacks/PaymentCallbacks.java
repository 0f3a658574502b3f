package app.callbacks;

/**
 * Progress and payment results reported to the screen that started a purchase (CheckoutActivity
 * or CheckoutFragment2). Where the two name a call differently, each default passes on to the
 * other name, so either name reaches the screen's own method.
 */
public interface PaymentCallbacks {
    void showProgress();

    void dismissProgress();

    void onTransactionSuccess();

    /** The session is no longer valid: sign out (activity name). */
    default void signOut() {
        refreshHost();
    }

    /** The session is no longer valid: sign out (fragment name). */
    default void refreshHost() {
        signOut();
    }

    default void onPaymentFailure(int code, String message, int paymentId, int itemId, int itemType) {
        onFailed(code, message, paymentId, itemId, itemType);
    }

    default void onFailed(int code, String message, int paymentId, int itemId, int itemType) {
        onPaymentFailure(code, message, paymentId, itemId, itemType);
    }

    default void onPaymentStatus(String message) {
        onInfoMessage(message);
    }

    default void onInfoMessage(String message) {
        onPaymentStatus(message);
    }

    /** Opens the result screen with a title, a message and its type (activity name). */
    default void openCheckScreen(String title, String message, int type) {
        openCheckActivity(title, message, type);
    }

    /** Opens the result screen (fragment name); each screen implements it. */
    void openCheckActivity(String title, String message, int type);

    /** Enrols the user in a free course. */
    default void buyFreeCourse(String courseId) {
        buyCourseForFree(courseId);
    }

    default void buyCourseForFree(String courseId) {
        buyFreeCourse(courseId);
    }

    /** Starts the gateway payment once the order is confirmed. */
    default void startPayment() {
    }

    /** Starts the checksum (Paytm) payment once the order is confirmed. */
    default void startPaymentChecksum() {
    }
}
