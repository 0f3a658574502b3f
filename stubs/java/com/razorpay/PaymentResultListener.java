/*
 * Stand-in for the Razorpay checkout's result listener (com.razorpay.PaymentResultListener), which is
 * not served here: an activity that opens Checkout and implements it hears how the payment ended.
 */
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String description);
}
