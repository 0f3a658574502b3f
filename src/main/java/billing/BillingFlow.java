package billing;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;

import app.arrays.ArrayUtils;
import util.CollectionUtils;
import app.callbacks.FolderCourseErrorListener;
import app.dispatch.CallbackDispatcher;
import app.dispatch.FallbackHandler;
import app.dispatch.ResultDispatcher;
import app.listeners.CheckoutActivity;

import timber.log.Timber;

import java.util.List;
import java.util.Objects;
import java.util.ArrayList;

public final class BillingFlow implements PurchasesUpdatedListener, PurchasesResponseListener {
    public final CheckoutActivity activity;
    public List<ProductDetails> productDetailsList;
    public final FolderCourseErrorListener listener;
    public BillingClient billingClient;
    public BillingClientStateListener setupListener;
    public String productId;
    public boolean reconnectPending;
    public FallbackHandler fallbackHandler;
    public int retryCount;
    public int maxRetries;

    public BillingFlow(CheckoutActivity activity, FolderCourseErrorListener listener) {
        super();
        this.activity = activity;
        this.listener = listener;
        setupListener = (BillingClientStateListener) (new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                Timber.d("Billing Disconnected");
                // retryCount starts at 0 and only grows here. With maxRetries 3 the check passes
                // for 0, 1, 2 and 3, allowing at most four reconnects from this callback. No
                // reconnect happens once isReady() already reports true.
                if (BillingFlow.this.retryCount <= BillingFlow.this.maxRetries && !BillingFlow.this.billingClient.isReady()) {
                    BillingFlow.this.retryCount = BillingFlow.this.retryCount + 1;
                    startConnection();
                }
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The progress shown by launchPurchaseFlow is dismissed on every setup outcome,
                // including errors.
                BillingFlow.this.activity.dismissProgress();
                Timber.d(billingResult.getResponseCode() + " | " + billingResult.getDebugMessage());
                switch (billingResult.getResponseCode()) {
                    case 0:
                        // Query the details of both courses
                        QueryProductDetailsParams.Builder queryBuilder = QueryProductDetailsParams.newBuilder();
                        QueryProductDetailsParams.Product.Builder courseOneBuilder = QueryProductDetailsParams.Product.newBuilder();
                        courseOneBuilder.setProductId("course_one");
                        courseOneBuilder.setProductType("inapp");
                        QueryProductDetailsParams.Product courseOne = courseOneBuilder.build();
                        QueryProductDetailsParams.Product.Builder courseTwoBuilder = QueryProductDetailsParams.Product.newBuilder();
                        courseTwoBuilder.setProductId("course_two");
                        courseTwoBuilder.setProductType("inapp");
                        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(courseOne, courseTwoBuilder.build());
                        // Both products are "inapp", so the one-type check of setProductList passes.
                        queryBuilder.setProductList(productList);
                        QueryProductDetailsParams queryParams = queryBuilder.build();
                        BillingClient detailsClient = BillingFlow.this.billingClient;
                        ResultDispatcher detailsCallback = new ResultDispatcher(BillingFlow.this, 27);
                        // The client answers the callback once, with an empty list on failure.
                        detailsClient.queryProductDetailsAsync(queryParams, detailsCallback);

                        // launchPurchaseFlow sets reconnectPending before reconnecting, so a
                        // purchase started while disconnected resumes here. The details query
                        // above has only been started, not awaited, when this runs.
                        if (BillingFlow.this.reconnectPending) {
                            BillingFlow.this.launchPurchaseFlow();
                        }

                        // Query the purchases the user already owns
                        BillingClient purchasesClient = BillingFlow.this.billingClient;
                        purchasesClient.queryPurchasesAsync("inapp", BillingFlow.this);
                        break;
                    case -3:
                        listener.showError("Service Timeout");
                        break;
                    case -1:
                        listener.showError("Service Disconnected");
                        break;
                    default:
                        FolderCourseErrorListener errorListener = listener;
                        String debugMessage = billingResult.getDebugMessage();
                        errorListener.showError(debugMessage);
                        break;
                }
            }
        });

        // launchPurchaseFlow buys whatever productId holds. It must be one of the ids queried in
        // onBillingSetupFinished, or "Product not found" is shown.
        productId = "course_one";
        maxRetries = 3;
        productDetailsList = new ArrayList<>();
        billingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(this).build();
        fallbackHandler = FallbackHandler.INSTANCE;
        if (!billingClient.isReady() || billingClient.getConnectionState() == 0) {
            startConnection();
        }
    }

    /**
     * The client answers setupListener itself when it is already connected, still connecting or
     * closed, and when no billing service can be bound.
     */
    public final void startConnection() {
        BillingClient service = billingClient;
        BillingClientStateListener connection = setupListener;
        service.startConnection(connection);
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // billingResult is not checked. The client passes an empty list on failure, so the loop
        // then does nothing.
        for (Purchase purchase : purchases) {
            List<String> purchaseList = purchase.getProducts();
            // Each owned course gets a ConsumeParams. A null token throws and leaves the
            // remaining purchases unprocessed.
            if (purchaseList.contains("course_one") || purchaseList.contains("course_two")) {
                String purchaseToken = purchase.getPurchaseToken();

                ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();

                BillingClient client = billingClient;
                FallbackHandler fallback = fallbackHandler;

                // When the client is not ready, fallback gets that result and the other purchases
                // are still handled.
                client.consumeAsync(params, fallback);
            }
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Timber.d(billingResult.getResponseCode() + " | " + billingResult.getDebugMessage());
        switch (billingResult.getResponseCode()) {
            case 0:
                if (purchases != null) {
                    Timber.d(purchases.toString());
                    listener.showMessage("Your purchase will be verified soon and contents will be added to your library");

                    for (Purchase purchases2 : purchases) {
                        Timber.d(purchases2.toString());

                        // purchaseState falls back to 1 when absent. Raw 4 maps to 2 and every
                        // other value, including 0 and the fallback, maps to 1. So raw 0 becomes
                        // 1, raw 4 becomes 2, and a missing field becomes 1.
                        int state = purchases2.getPurchaseState();
                        // Only purchased, not yet acknowledged items are acknowledged
                        if ((state != 1) || (purchases2.isAcknowledged())) {
                            continue;
                        }
                        String purchaseToken = purchases2.getPurchaseToken();
                        BillingClient client = billingClient;

                        // A null token throws here ("Purchase token must be set").
                        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                        CallbackDispatcher callback = new CallbackDispatcher(billingResult, 28);

                        // The client reports a client that is not ready, an empty token or an
                        // unsupported acknowledge to callback, and the loop moves on.
                        client.acknowledgePurchase(params, callback);
                    }
                    return;
                }
                // A result of 0 with a null list falls through to the generic error message.
                listener.showMessage("Error Code - " + billingResult.getResponseCode() + " | Message - " + billingResult.getDebugMessage());
                return;
            case 4:
                listener.showMessage("Item unavailable");
                return;
            case 5:
                listener.showMessage("Error occurred");
                return;
            case 7:
                listener.showMessage("Item already owned");
                return;
            case -1:
                listener.showMessage("Service Disconnected while payment");
                return;
            case -3:
                listener.showMessage("Service timeout while payment");
                return;
            default:
                listener.showMessage("Error Code - " + billingResult.getResponseCode() + " | Message - " + billingResult.getDebugMessage());
                return;
        }
    }

    public final void launchPurchaseFlow() {
        activity.showProgress();
        // Progress is shown before the state check. When reconnecting, onBillingSetupFinished dismisses
        // it and calls this method again.
        if (!billingClient.isReady() || (billingClient.getConnectionState() != 2 && billingClient.getConnectionState() != 1)) {
            reconnectPending = true;
            startConnection();
            return;
        }
        activity.dismissProgress();
        if (CollectionUtils.isEmptyList(productDetailsList)) {
            listener.showError("Empty Product List");
            return;
        }
        ProductDetails productDeets = null;

        // The first entry whose product id equals productId is chosen. Objects.equals also copes
        // with a null id.
        for (ProductDetails productDetail : productDetailsList) {
            if (Objects.equals(productDetail.getProductId(), productId)) {
                productDeets = productDetail;
                break;
            }
        }
        if (productDeets == null) {
            listener.showError("Product not found");
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();

        // setProductDetails also takes the offer token of the one-time offer; build() throws when
        // the product or the offer token is missing.
        productDetailsParamsBuilder.setProductDetails(productDeets);

        List<BillingFlowParams.ProductDetailsParams> detailsParams =
                ArrayUtils.listOf(productDetailsParamsBuilder.build());
        ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>(detailsParams);
        // build() throws for an empty list, for products of different types and for products of
        // different packages.
        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();

        BillingClient client = billingClient;
        CheckoutActivity launchActivity = activity;
        BillingResult result = client.launchBillingFlow(launchActivity, flowParams);
        Timber.d(String.valueOf(result.getResponseCode()));
    }

    // The names the purchase buttons call.
    public final void startPurchase() {
        launchPurchaseFlow();
    }

    public final void d() {
        launchPurchaseFlow();
    }
}
