package app.listeners;

/**
 * Steps of a course purchase started from the course screen: the checksum request, the gateway
 * launch, progress while a request runs and the end of the flow.
 */
public interface PaymentFlowListener {
    void initiatePayment();

    void launchPayment();

    void showPaymentProgress();

    void onRequestComplete();

    void onDialogDismissed();

    void onCancelled();

    void close();
}
