package app.callback;

import android.app.Activity;

import app.callbacks.FolderCourseErrorListener;

import com.tornevo.core.model.ProductDataItem;

import java.util.List;

/**
 * Store and checkout screens: the products, the state of the buy button, and the results of a
 * coupon check and a payment. The screens name these calls differently; in each group every
 * default passes on to the next name, so the one a screen overrides receives the call. Loading
 * comes through FolderCourseErrorListener.setLoading.
 */
public interface CheckoutView extends FolderCourseErrorListener {

    /** The products of the store or the order. */
    default void showProducts(List<ProductDataItem> products) {
        onProductsLoaded(products);
    }

    default void onProductsLoaded(List<ProductDataItem> products) {
    }

    default void showEmptyState(boolean empty) {
    }

    /** Whether the request succeeded, with its message; sets the buy button. */
    default void setButtonState(Boolean success, String message) {
        onStoreResult(success, message);
    }

    default void onStoreResult(Boolean success, String message) {
        onPurchaseDone(success, message);
    }

    default void onPurchaseDone(Boolean success, String message) {
        updateButtonState(success, message);
    }

    default void updateButtonState(Boolean success, String message) {
    }

    /** A status, its message and a value (coupon discount, gateway or item index). */
    default void onCouponResult(int status, String message, int value) {
        onPurchaseResult(status, message, value);
    }

    default void onPurchaseResult(int status, String message, int value) {
        onItemClicked(status, message, value);
    }

    default void onItemClicked(int status, String message, int value) {
        onFailure(status, message, value);
    }

    default void onFailure(int status, String message, int value) {
    }

    /** The payment or file of an item is ready, with the activity to continue in. */
    default void onPaymentResult(int status, int itemId, String first, String second, Activity activity) {
        onItemAction(status, itemId, first, second, activity);
    }

    default void onItemAction(int status, int itemId, String first, String second, Activity activity) {
        onFileReady(status, itemId, first, second, activity);
    }

    default void onFileReady(int status, int itemId, String first, String second, Activity activity) {
    }

    /** Closes the screen. */
    default void closeCheckout() {
        closeStore();
    }

    default void closeStore() {
        closeHost();
    }

    default void closeHost() {
        onCloseRequested();
    }

    default void onCloseRequested() {
    }
}
