package app.callback;

import com.tornevo.core.model.CustomOrderModel;

/**
 * Receives the order created for a purchase, so that the screen can start its payment. The screens
 * name this call differently; each default passes on to the next name.
 */
public interface PaymentResultListener {
    /** The order for the purchase is being created. */
    default void showPaymentLoading() {
    }

    default void onOrderPlaced(CustomOrderModel orderModel) {
        startOrderPayment(orderModel);
    }

    default void startOrderPayment(CustomOrderModel orderModel) {
        startOrder(orderModel);
    }

    default void startOrder(CustomOrderModel orderModel) {
    }
}
