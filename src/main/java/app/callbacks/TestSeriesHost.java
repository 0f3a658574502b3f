package app.callbacks;

/**
 * The activity that hosts the test series screens: it keeps whether the opened series is paid and
 * starts the purchase of a series.
 */
public interface TestSeriesHost {
    void onPaidChanged(String paid);

    void startPayment(int itemId, int itemType, String title, String amount);
}
