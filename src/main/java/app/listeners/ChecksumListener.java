package app.listeners;

import app.callbacks.PaymentCallback;

/**
 * Host activity that receives the result of PaymentViewModel.generateChecksum, as PaymentCallback
 * does for the other course screens.
 */
public interface ChecksumListener extends PaymentCallback {
}
