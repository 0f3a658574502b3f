/*
 * Stand-in for the Razorpay checkout's payment data (com.razorpay.PaymentData), which is not served
 * here: the order the payment was for.
 */
package com.razorpay;

public class PaymentData {
    private final String orderId;

    PaymentData(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
