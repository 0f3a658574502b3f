package app.callback;

/**
 * Told when a purchase went through.
 */
public interface PurchaseListener {
    void onPurchaseSuccess();
}
