package app.callbacks;

import app.examo.ui.ImageGalleryHostActivity;

/**
 * The activity that hosts the test series screens: it keeps whether the opened series is paid and
 * starts the purchase of a series.
 */
public interface TestSeriesHost extends ImageGalleryHostActivity {
    void onPaidChanged(String paid);

    // The series rows report the paid state of the tapped series under this name.
    @Override
    default void updatePaidStatus(String paid) {
        onPaidChanged(paid);
    }

    void startPayment(int itemId, int itemType, String title, String amount);
}
