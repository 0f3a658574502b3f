package app.dispatch;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import billing.BillingFlow;

import java.util.List;

import timber.log.Timber;

/**
 * Receives the Play product details queried by BillingFlow (kind 27) and keeps them for the
 * purchase flow. A failed query keeps the earlier list.
 */
public final class ResultDispatcher implements ProductDetailsResponseListener {
    public final BillingFlow flow;
    public final int kind;

    public ResultDispatcher(BillingFlow flow, int kind) {
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        if (billingResult.getResponseCode() == 0) {
            Timber.d(productDetailsList.toString());
            flow.productDetailsList = productDetailsList;
        }
    }
}
