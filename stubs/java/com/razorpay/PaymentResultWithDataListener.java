/*
 * Stand-in for the Razorpay checkout's result listener with payment data
 * (com.razorpay.PaymentResultWithDataListener), which is not served here: like
 * PaymentResultListener, with the payment's data.
 */
package com.razorpay;

public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int code, String description, PaymentData paymentData);
}
