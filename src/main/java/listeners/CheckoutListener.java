package listeners;

/**
 * Checkout steps reported to the course screen: progress, the OTP check before payment and the
 * checksum payment.
 */
public interface CheckoutListener {
    void showLoading();

    void dismissProgressDialog();

    void showOtpDialog();

    void dismissOtpDialog();

    void startPaymentChecksum();
}
