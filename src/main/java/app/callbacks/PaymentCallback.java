package app.callbacks;

import com.tornevo.core.model.Checksum;

/**
 * The activity that opens the checksum (Paytm) gateway once the server has signed the order.
 */
public interface PaymentCallback {
    void onChecksumGenerated(Checksum checksum, String orderId, String amount);

    void onChecksumFailed(String message);
}
