package app.dispatch;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import timber.log.Timber;

/**
 * Result of consuming an owned Play purchase; it is only logged, and the other purchases are
 * handled either way.
 */
public final class FallbackHandler implements ConsumeResponseListener {
    public static final FallbackHandler INSTANCE = new FallbackHandler();

    private FallbackHandler() {
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        Timber.d("Consume %s : %s | %s", purchaseToken, billingResult.getResponseCode(), billingResult.getDebugMessage());
    }
}
