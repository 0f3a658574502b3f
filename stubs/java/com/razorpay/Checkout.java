/*
 * Stand-in for the Razorpay payment gateway's checkout (com.razorpay.Checkout), which is not served
 * here. It answers unpaid: open() never reports a success; it reports the payment as cancelled
 * to the activity, on the main thread, through the SDK's listener the activity implements
 * (PaymentResultWithDataListener or PaymentResultListener), with an error description in the
 * gateway's JSON form. Nothing is charged and no payment id is made; the order and amount it was
 * asked to charge are printed.
 */
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Checkout {
    public static final int PAYMENT_CANCELED = 0;

    private int image;

    /** The gateway preloads its checkout page; there is nothing to load here. */
    public static void preload(Context context) {
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void open(Activity activity, JSONObject options) {
        String orderId = options.has("order_id") ? options.optString("order_id") : null;
        System.out.println("Gateway: order " + orderId + ", amount " + options.opt("amount") + ": not paid (no gateway here)");
        String description;
        try {
            description = new JSONObject().put("error", new JSONObject()
                    .put("code", "BAD_REQUEST_ERROR")
                    .put("description", "Payment not completed: no payment gateway is available")
                    .put("reason", "payment_cancelled")).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity instanceof PaymentResultWithDataListener) {
                ((PaymentResultWithDataListener) activity).onPaymentError(PAYMENT_CANCELED, description, new PaymentData(orderId));
            } else if (activity instanceof PaymentResultListener) {
                ((PaymentResultListener) activity).onPaymentError(PAYMENT_CANCELED, description);
            }
        });
    }
}
