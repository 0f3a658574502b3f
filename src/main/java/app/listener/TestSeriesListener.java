package app.listener;

import app.callbacks.TestSeriesHost;

/**
 * Host activity of the test title and quiz screens: besides the TestSeriesHost purchase calls it
 * owns the demo video player and the coupon step of the purchase.
 */
public interface TestSeriesListener extends TestSeriesHost {
    void askForCoupon();

    boolean isPlayerShown();

    void hideVideoPlayer();

    void showPlayer();
}
