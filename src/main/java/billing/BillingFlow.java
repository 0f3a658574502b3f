package billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.f_2;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

import app.arrays.ArrayUtils;
import util.CollectionUtils;
import app.callbacks.FolderCourseErrorListener;
import app.dispatch.CallbackDispatcher;
import app.dispatch.FallbackHandler;
import app.dispatch.ResultDispatcher;
import app.listeners.CheckoutActivity;
import app.logging.Logger;
import app.utils.ViewUtils;

import billingcollections.BackedList;
import billingcollections.BillingLog;
import billingcollections.DataUtils;
import billingcollections.ReadOnlyListIterator;

import billingparams.AcknowledgeRequest;

import billingreceiver.ReceiverManager;

import billingsupport.AcknowledgeTimeoutTask;
import billingsupport.BuyIntentTask;
import billingsupport.ClientCall;
import billingsupport.ClientTask;
import billingsupport.ConsumeRequest;
import billingsupport.ConsumeTimeoutTask;
import billingsupport.ListenerTimeoutTask;
import billingsupport.PurchasesQueryCallback;
import billingsupport.PurchasesReceiver;
import billingsupport.PurchasesUpdateCallback;
import billingsupport.SetupListener;
import billingsupport.SetupServiceConnection;
import billingsupport.TimeoutTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class BillingFlow implements PurchasesUpdateCallback, PurchasesQueryCallback {
    public final CheckoutActivity activity;
    public List<ProductDetails> productDetailsList;
    public final FolderCourseErrorListener listener;
    public BillingClientImpl billingClient;
    public SetupListener setupListener;
    public String productId;
    public boolean reconnectPending;
    public FallbackHandler fallbackHandler;
    public int retryCount;
    public int maxRetries;

    public BillingFlow(CheckoutActivity activity, FolderCourseErrorListener listener) {
        super();
        this.activity = activity;
        this.listener = listener;
        setupListener = (SetupListener) (new SetupListener() {
            @Override
            public void onServiceDisconnected() {
                Logger.log("Billing Disconnected");
                // retryCount starts at 0 and only grows here. With maxRetries 3 the check passes
                // for 0, 1, 2 and 3, allowing at most four reconnects from this callback. No
                // reconnect happens once e() already reports true.
                if (BillingFlow.this.retryCount <= BillingFlow.this.maxRetries && !BillingFlow.this.billingClient.e()) {
                    BillingFlow.this.retryCount = BillingFlow.this.retryCount + 1;
                    startConnection();
                }
            }

            @Override
            public void onSetupFinished(BillingResult billingResult) {
                // The progress shown by launchPurchaseFlow is dismissed on every setup outcome,
                // including errors.
                BillingFlow.this.activity.dismissProgress();
                Logger.log(billingResult.a + " | " + billingResult.b);
                switch (billingResult.a) {
                    case 0:
                        // Query the details of both courses
                        QueryProductDetailsParams.Builder queryBuilder = new QueryProductDetailsParams.Builder();
                        QueryProductDetailsParams.Product.Builder courseOneBuilder = new QueryProductDetailsParams.Product.Builder();
                        courseOneBuilder.a = "course_one";
                        courseOneBuilder.b = "inapp";
                        QueryProductDetailsParams.Product courseOne = courseOneBuilder.a();
                        QueryProductDetailsParams.Product.Builder courseTwoBuilder = new QueryProductDetailsParams.Product.Builder();
                        courseTwoBuilder.a = "course_two";
                        courseTwoBuilder.b = "inapp";
                        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(courseOne, courseTwoBuilder.a());
                        // Both products are "inapp", so productTypes ends with one entry and the
                        // type check passes. "play_pass_subs" products are left out of that check.
                        if (productList == null || productList.isEmpty()) {
                            throw new IllegalArgumentException("Product list cannot be empty.");
                        }
                        HashSet<String> productTypes = new HashSet<>();
                        UnmodifiableListIterator<QueryProductDetailsParams.Product> products = productList.listIterator(0);
                        while (products.hasNext()) {
                            QueryProductDetailsParams.Product product = products.next();
                            if (!"play_pass_subs".equals(product.b)) {
                                productTypes.add(product.b);
                            }
                        }
                        if (productTypes.size() > 1) {
                            throw new IllegalArgumentException("All products should be of the same product type.");
                        }
                        queryBuilder.a = DataUtils.copyOf(productList);
                        QueryProductDetailsParams queryParams = new QueryProductDetailsParams(queryBuilder);
                        BillingClientImpl detailsClient = BillingFlow.this.billingClient;
                        ResultDispatcher detailsCallback = new ResultDispatcher(BillingFlow.this, 27);
                        // Each branch hands the callback exactly one result with an empty list. A
                        // null future from j is treated the same way using h(), so the caller is
                        // always answered.
                        if (!detailsClient.e()) {
                            detailsCallback.dispatch(f_2.j, new ArrayList<>());
                        } else if (!detailsClient.o) {
                            BillingLog.logWarn("BillingClient", "Querying product details is not supported.");
                            detailsCallback.dispatch(f_2.o, new ArrayList<>());
                        } else if (detailsClient.j(new ClientTask(detailsClient, queryParams, detailsCallback, 0), 30000L,
                                new TimeoutTask(detailsCallback, 0), detailsClient.f()) == null) {
                            detailsCallback.dispatch(detailsClient.h(), new ArrayList<>());
                        }

                        // launchPurchaseFlow sets reconnectPending before reconnecting, so a
                        // purchase started while disconnected resumes here. The details query
                        // above has only been started, not awaited, when this runs.
                        if (BillingFlow.this.reconnectPending) {
                            BillingFlow.this.launchPurchaseFlow();
                        }

                        // Query the purchases the user already owns
                        BillingClientImpl purchasesClient = BillingFlow.this.billingClient;
                        if (!purchasesClient.e()) {
                            BillingFlow.this.onPurchasesQueried(f_2.j, BackedList.EMPTY);
                        } else if (TextUtils.isEmpty("inapp")) {
                            BillingLog.logWarn("BillingClient", "Please provide a valid product type.");
                            BillingFlow.this.onPurchasesQueried(f_2.e, BackedList.EMPTY);
                        } else if (purchasesClient.j(new ClientCall(purchasesClient, "inapp", BillingFlow.this, 1), 30000L,
                                new ListenerTimeoutTask(BillingFlow.this, 0), purchasesClient.f()) == null) {
                            BillingFlow.this.onPurchasesQueried(purchasesClient.h(), BackedList.EMPTY);
                        }
                        break;
                    case -3:
                        listener.showError("Service Timeout");
                        break;
                    case -1:
                        listener.showError("Service Disconnected");
                        break;
                    default:
                        FolderCourseErrorListener errorListener = listener;
                        String debugMessage = billingResult.b;
                        errorListener.showError(debugMessage);
                        break;
                }
            }
        });

        // launchPurchaseFlow buys whatever productId holds. It must be one of the ids queried in
        // onSetupFinished, or "Product not found" is shown.
        productId = "course_one";
        maxRetries = 3;
        productDetailsList = new ArrayList<>();
        billingClient = new BillingClientImpl(true, activity, this);
        fallbackHandler = FallbackHandler.INSTANCE;
        if (!billingClient.e() || billingClient.a == 0) {
            startConnection();
        }
    }

    /**
     * The client state lives in a. It is set to 1 before binding and put back to 0 on every path
     * that fails to bind. A second call made while binding is still under way therefore takes the
     * a == 1 branch and reports f_2.d instead of binding twice.
     */
    public final void startConnection() {
        BillingClientImpl service = billingClient;
        SetupListener connection = setupListener;

        if (service.e()) {
            BillingLog.logInfo("BillingClient", "Service connection is valid. No need to re-initialize.");
            connection.onSetupFinished(f_2.i);
            return;
        }
        if (service.a == 1) {
            BillingLog.logWarn("BillingClient", "Client is already in the process of connecting to billing service.");
            connection.onSetupFinished(f_2.d);
            return;
        }
        if (service.a == 3) {
            BillingLog.logWarn("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            connection.onSetupFinished(f_2.j);
            return;
        }

        service.a = 1;
        ReceiverManager manager = service.d;
        IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");

        PurchasesReceiver receiver = (PurchasesReceiver) manager.receiver;
        Context context = (Context) manager.context;

        // The registered flag keeps reconnects from registering the same receiver twice.
        if (!receiver.registered) {
            context.registerReceiver((PurchasesReceiver) receiver.manager.receiver, intentFilter);
            receiver.registered = true;
        }
        BillingLog.logInfo("BillingClient", "Starting in-app billing setup.");
        // The connection object must exist before bindService, since it is passed to it below.
        service.g = new SetupServiceConnection(service, connection);

        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");

        List<ResolveInfo> intentServices = service.e.getPackageManager().queryIntentServices(serviceIntent, 0);

        // Only the first resolved service is used. It must belong to com.android.vending and have
        // a class name, otherwise setup reports f_2.c.
        if (!(intentServices == null || intentServices.isEmpty())) {
            ResolveInfo resolveInfo = intentServices.get(0);
            if (resolveInfo.serviceInfo != null) {
                String packageName = resolveInfo.serviceInfo.packageName;
                String className = resolveInfo.serviceInfo.name;
                if ("com.android.vending".equals(packageName) && className != null) {
                    ComponentName componentName = new ComponentName(packageName, className);
                    Intent intent = new Intent(serviceIntent);

                    intent.setComponent(componentName);
                    intent.putExtra("playBillingLibraryVersion", service.b);
                    // Flag 1 is Context.BIND_AUTO_CREATE. On success this method returns without
                    // calling onSetupFinished.
                    if (service.e.bindService(intent, service.g, 1)) {
                        BillingLog.logInfo("BillingClient", "Service was bonded successfully.");
                        return;
                    }
                    BillingLog.logWarn("BillingClient", "Connection to Billing service is blocked.");
                } else {
                    BillingLog.logWarn("BillingClient", "The device doesn't have valid Play Store.");
                }
            }
        }
        // Every path that did not bind ends here: no resolved service, no serviceInfo, wrong
        // package, or a refused bind. Resetting a to 0 lets a later startConnection try again.
        service.a = 0;
        BillingLog.logInfo("BillingClient", "Billing service unavailable on device.");
        connection.onSetupFinished(f_2.c);
    }

    @Override
    public final void onPurchasesQueried(BillingResult billingResult, List<Purchase> purchases) {
        // billingResult is not checked. The failure paths in this file pass BackedList.EMPTY, so
        // the loop then does nothing.
        for (Purchase purchase : purchases) {
            List<String> purchaseList = purchase.a();
            // Each owned course gets a ConsumeRequest. A null token throws and leaves the
            // remaining purchases unprocessed.
            if (purchaseList.contains("course_one") || purchaseList.contains("course_two")) {
                String purchaseToken = purchase.b();

                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                ConsumeRequest params = new ConsumeRequest();
                params.purchaseToken = purchaseToken;

                BillingClientImpl client = billingClient;
                FallbackHandler fallback = fallbackHandler;

                // The continue keeps handling the other purchases when the client is not ready.
                // Each one gets fallback.handle with f_2.j.
                if (!client.e()) {
                    fallback.handle(f_2.j, params.purchaseToken);
                    continue;
                }

                if (client.j(new ClientCall(client, params, fallback, 2), 30000L,
                        new ConsumeTimeoutTask(fallback, params, 0), client.f()) == null) {
                    fallback.handle(client.h(), params.purchaseToken);
                }
            }
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Logger.log(billingResult.a + " | " + billingResult.b);
        switch (billingResult.a) {
            case 0:
                if (purchases != null) {
                    Logger.log(purchases.toString());
                    listener.showMessage("Your purchase will be verified soon and contents will be added to your library");

                    for (Purchase purchases2 : purchases) {
                        Logger.log(purchases2.toString());

                        // purchaseState falls back to 1 when absent. Raw 4 maps to 2 and every
                        // other value, including 0 and the fallback, maps to 1. So raw 0 becomes
                        // 1, raw 4 becomes 2, and a missing field becomes 1.
                        int state = purchases2.c.optInt("purchaseState", 1);
                        if (state == 4) {
                            state = 2;
                        } else {
                            state = 1;
                        }
                        // Only purchased, not yet acknowledged items are acknowledged
                        if ((state != 1) || (purchases2.c.optBoolean("acknowledged", true))) {
                            continue;
                        }
                        String purchaseToken = purchases2.b();
                        BillingClientImpl client = billingClient;

                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgeRequest params = new AcknowledgeRequest();
                        params.purchaseToken = purchaseToken;
                        CallbackDispatcher callback = new CallbackDispatcher(billingResult, 28);

                        if (!client.e()) {
                            callback.dispatch(f_2.j);
                            continue;
                        }
                        // An empty token is reported with f_2.g and the loop moves on. A null
                        // token already threw above.
                        if (TextUtils.isEmpty(params.purchaseToken)) {
                            BillingLog.logWarn("BillingClient", "Please provide a valid purchase token.");
                            callback.dispatch(f_2.g);
                            continue;
                        }
                        // Acknowledging also requires k. Without it the purchase is reported with
                        // f_2.b.
                        if (!client.k) {
                            callback.dispatch(f_2.b);
                            continue;
                        }
                        if (client.j(new ClientTask(client, params, callback, 1), 30000L,
                                new AcknowledgeTimeoutTask(callback, 0), client.f()) == null) {
                            callback.dispatch(client.h());
                        }
                    }
                    return;
                }
                // A result of 0 with a null list falls through to the generic error message.
                listener.showMessage("Error Code - " + billingResult.a + " | Message - " + billingResult.b);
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
                listener.showMessage("Error Code - " + billingResult.a + " | Message - " + billingResult.b);
                return;
        }
    }

    public final void launchPurchaseFlow() {
        activity.showProgress();
        // Progress is shown before the state check. When reconnecting, onSetupFinished dismisses
        // it and calls this method again.
        if (!billingClient.e() || (billingClient.a != 2 && billingClient.a != 1)) {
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

        // The first entry whose id c equals productId is chosen. Objects.equals also copes with a
        // null id.
        for (ProductDetails productDetail : productDetailsList) {
            if (Objects.equals(productDetail.c, productId)) {
                productDeets = productDetail;
                break;
            }
        }
        if (productDeets == null) {
            listener.showError("Product not found");
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();

        productDetailsParamsBuilder.a = productDeets;
        // When a() is null, b stays unset and the offerToken check that follows receives null.
        if (productDeets.a() != null) {
            productDetailsParamsBuilder.b = productDeets.a().a;
        }

        ViewUtils.checkNotNull(productDetailsParamsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
        ViewUtils.checkNotNull(productDetailsParamsBuilder.b, "offerToken is required for constructing ProductDetailsParams.");

        List<BillingFlowParams.ProductDetailsParams> detailsParams =
                ArrayUtils.listOf(new BillingFlowParams.ProductDetailsParams(productDetailsParamsBuilder));
        ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>(detailsParams);
        boolean hasProducts = !productDetailsParamsList.isEmpty();
        if (!hasProducts) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        BillingFlowParams.ProductDetailsParams firstParams = productDetailsParamsList.get(0);
        // Index 0 is skipped because it is the reference. With a single product, both this loop
        // and the package loop always pass.
        for (int i = 0; i < productDetailsParamsList.size(); i++) {
            BillingFlowParams.ProductDetailsParams params = productDetailsParamsList.get(i);
            if (params == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
            if (i != 0 && !params.a.d.equals(firstParams.a.d) && !params.a.d.equals("play_pass_subs")) {
                throw new IllegalArgumentException("All products should have same ProductType.");
            }
        }
        String packageName = firstParams.a.b();
        for (BillingFlowParams.ProductDetailsParams params : productDetailsParamsList) {
            if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs")
                    && !packageName.equals(params.a.b())) {
                throw new IllegalArgumentException("All products must have the same package name.");
            }
        }

        BillingFlowParams flowParams = new BillingFlowParams();
        // flowParams.a is true whenever the first product's b() is non-empty. That alone makes
        // hasExtraParams true further down, so a client whose j is false then stops with f_2.f.
        flowParams.a = hasProducts && !productDetailsParamsList.get(0).a.b().isEmpty();
        flowParams.b = null;
        flowParams.c = null;
        boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
        boolean hasExternalTransaction = !TextUtils.isEmpty(null);
        if (hasOldPurchase && hasExternalTransaction) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        BillingFlowParams.SubscriptionUpdateParams updateParams = new BillingFlowParams.SubscriptionUpdateParams();
        updateParams.a = null;
        updateParams.c = 0;
        updateParams.b = null;
        flowParams.d = updateParams;
        flowParams.f = new ArrayList<>();
        flowParams.g = false;
        flowParams.e = DataUtils.copyOf(productDetailsParamsList);

        BillingClientImpl client = billingClient;
        Activity launchActivity = activity;
        BillingResult result;
        // Every exit from this block assigns result before breaking, so the final log always has a
        // value.
        launch:
        {
            if (!client.e()) {
                result = f_2.j;
                com.paytm.pgsdk.e.t(2, 2, result);
                client.g(result);
                break launch;
            }
            // flowParams.f was set to a new empty list above, so skuDetailsList is empty here and
            // skuDetails is null.
            ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
            skuDetailsList.addAll(flowParams.f);
            DataUtils paramsList = flowParams.e;
            Iterator<SkuDetails> skuIterator = skuDetailsList.iterator();
            SkuDetails skuDetails = skuIterator.hasNext() ? skuIterator.next() : null;
            ReadOnlyListIterator paramsIterator = (ReadOnlyListIterator) paramsList.listIterator(0);
            BillingFlowParams.ProductDetailsParams launchParams =
                    (BillingFlowParams.ProductDetailsParams) (paramsIterator.hasNext() ? paramsIterator.next() : null);
            // Only product based flows are built here; SkuDetails entries are not supported
            if (skuDetails != null) {
                throw null;
            }
            // The first ProductDetailsParams supplies the id and type passed to the buy task. The
            // list was checked to be non-empty earlier.
            ProductDetails launchProduct = launchParams.a;
            String launchProductId = launchProduct.c;
            String launchProductType = launchProduct.d;
            // A "subs" product needs h on the client, otherwise the flow stops with f_2.l.
            if (launchProductType.equals("subs") && !client.h) {
                BillingLog.logWarn("BillingClient", "Current client doesn't support subscriptions.");
                result = f_2.l;
                com.paytm.pgsdk.e.t(9, 2, result);
                client.g(result);
                break launch;
            }

            boolean hasExtraParams;
            BillingFlowParams.SubscriptionUpdateParams currentUpdateParams;
            if (flowParams.b == null && flowParams.c == null && (currentUpdateParams = flowParams.d).b == null
                    && currentUpdateParams.c == 0 && !flowParams.a && !flowParams.g) {
                hasExtraParams = false;
            } else {
                hasExtraParams = true;
            }

            if (hasExtraParams && !client.j) {
                BillingLog.logWarn("BillingClient", "Current client doesn't support extra params for buy intent.");
                result = f_2.f;
                com.paytm.pgsdk.e.t(18, 2, result);
                client.g(result);
                break launch;
            }
            // The multi-item check counts skuDetailsList only. Several ProductDetailsParams are
            // not stopped by it.
            if (skuDetailsList.size() > 1 && !client.n) {
                BillingLog.logWarn("BillingClient", "Current client doesn't support multi-item purchases.");
                result = f_2.m;
                com.paytm.pgsdk.e.t(19, 2, result);
                client.g(result);
                break launch;
            }
            // Any product-based flow needs o on the client, otherwise it stops with f_2.o.
            if (!paramsList.isEmpty() && !client.o) {
                BillingLog.logWarn("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                result = f_2.o;
                com.paytm.pgsdk.e.t(20, 2, result);
                client.g(result);
                break launch;
            }

            Future<?> future;
            if (client.j) {
                boolean inAppPendingSupported = client.k;
                boolean subsPendingSupported = client.p;
                boolean inAppPendingEnabled = client.q;
                boolean subsPendingEnabled = client.r;
                boolean alternativeBillingEnabled = client.s;
                String libraryVersion = client.b;
                Bundle bundle = new Bundle();
                bundle.putString("playBillingLibraryVersion", libraryVersion);
                // A proration mode of 0 means none, so the key is left out of the bundle.
                int prorationMode = flowParams.d.c;
                if (prorationMode != 0) {
                    bundle.putInt("prorationMode", prorationMode);
                }
                if (!TextUtils.isEmpty(flowParams.b)) {
                    bundle.putString("accountId", flowParams.b);
                }
                if (!TextUtils.isEmpty(flowParams.c)) {
                    bundle.putString("obfuscatedProfileId", flowParams.c);
                }
                if (flowParams.g) {
                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                }
                if (!TextUtils.isEmpty(flowParams.d.a)) {
                    bundle.putString("oldSkuPurchaseToken", flowParams.d.a);
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("oldSkuPurchaseId", null);
                }
                if (!TextUtils.isEmpty(flowParams.d.b)) {
                    bundle.putString("originalExternalTransactionId", flowParams.d.b);
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("paymentsPurchaseParams", null);
                }
                if (inAppPendingSupported && inAppPendingEnabled) {
                    bundle.putBoolean("enablePendingPurchases", true);
                }
                if (subsPendingSupported && subsPendingEnabled) {
                    bundle.putBoolean("enablePendingPurchaseForSubscriptions", true);
                }
                if (alternativeBillingEnabled) {
                    bundle.putBoolean("enableAlternativeBilling", true);
                }
                if (!skuDetailsList.isEmpty()) {
                    ArrayList<String> skuTokens = new ArrayList<>();
                    new ArrayList<>();
                    new ArrayList<>();
                    new ArrayList<>();
                    new ArrayList<>();
                    Iterator<SkuDetails> skus = skuDetailsList.iterator();
                    if (skus.hasNext()) {
                        Objects.requireNonNull(skus.next());
                        throw null;
                    }
                    if (!skuTokens.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", skuTokens);
                    }
                    if (skuDetailsList.size() > 1) {
                        ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                        if (1 < skuDetailsList.size()) {
                            Objects.requireNonNull(skuDetailsList.get(1));
                            throw null;
                        }
                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                    }
                } else {
                    // Capacity is one less than the number of products because the first product
                    // travels as launchProductId. With three products, additionalSkus holds the
                    // ids at indices 1 and 2.
                    ArrayList<String> additionalSkus = new ArrayList<>(paramsList.size() - 1);
                    ArrayList<String> additionalSkuTypes = new ArrayList<>(paramsList.size() - 1);
                    ArrayList<String> detailsTokens = new ArrayList<>();
                    ArrayList<String> offerTokens = new ArrayList<>();
                    ArrayList<String> serializedDocIds = new ArrayList<>();
                    for (int i = 0; i < paramsList.size(); i++) {
                        BillingFlowParams.ProductDetailsParams params = (BillingFlowParams.ProductDetailsParams) paramsList.get(i);
                        ProductDetails details = params.a;
                        if (!details.f.isEmpty()) {
                            detailsTokens.add(details.f);
                        }
                        // One offer token is added per product in list order, including the first.
                        // Tokens and serialized ids are only added when non-empty.
                        offerTokens.add(params.b);
                        if (!TextUtils.isEmpty(details.g)) {
                            serializedDocIds.add(details.g);
                        }
                        if (i > 0) {
                            additionalSkus.add(((BillingFlowParams.ProductDetailsParams) paramsList.get(i)).a.c);
                            additionalSkuTypes.add(((BillingFlowParams.ProductDetailsParams) paramsList.get(i)).a.d);
                        }
                    }
                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                    if (!detailsTokens.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                    }
                    if (!serializedDocIds.isEmpty()) {
                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                    }
                    if (!additionalSkus.isEmpty()) {
                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                    }
                }
                // The product path always adds SKU_OFFER_ID_TOKEN_LIST, so it also needs l on the
                // client or the flow stops with f_2.n.
                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.l) {
                    result = f_2.n;
                    com.paytm.pgsdk.e.t(21, 2, result);
                    client.g(result);
                    break launch;
                }
                if (skuDetails != null) {
                    throw null;
                }
                boolean hasPackageName;
                if (!TextUtils.isEmpty(launchParams.a.b())) {
                    bundle.putString("skuPackageName", launchParams.a.b());
                    hasPackageName = true;
                } else {
                    hasPackageName = false;
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("accountName", null);
                }
                Intent intent = launchActivity.getIntent();
                if (intent == null) {
                    BillingLog.logWarn("BillingClient", "Activity's intent is null.");
                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                    String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                    bundle.putString("proxyPackage", proxyPackage);
                    try {
                        bundle.putString("proxyPackageVersion",
                                client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                    } catch (PackageManager.NameNotFoundException e) {
                        bundle.putString("proxyPackageVersion", "package not found");
                    }
                }
                // Picks the first level whose condition holds. With o true and a non-empty params
                // list it is 17. Without that, m true plus a package name gives 15. Otherwise k
                // true gives 9, and anything else gives 6.
                int apiVersion = client.o && !paramsList.isEmpty() ? 17 : client.m && hasPackageName ? 15 : client.k ? 9 : 6;
                // Both the buy task and the wait below use 5000 ms, and both run on client.c
                // rather than f().
                future = client.j(new BuyIntentTask(client, apiVersion, launchProductId, launchProductType, flowParams, bundle),
                        5000L, null, client.c);
            } else {
                future = client.j(new ClientCall(client, launchProductId, launchProductType, 0), 5000L, null, client.c);
            }

            Exception timeoutException = null;
            try {
                try {
                    Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                    int responseCode = BillingLog.getResponseCode(response, "BillingClient");
                    String debugMessage = BillingLog.getDebugMessage(response, "BillingClient");
                    // A non-zero response code is turned into a BillingResult carrying the code
                    // and debug message from the response.
                    if (responseCode != 0) {
                        BillingLog.logWarn("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                        result = new BillingResult();
                        result.a = responseCode;
                        result.b = debugMessage;
                        com.paytm.pgsdk.e.t(3, 2, result);
                        client.g(result);
                        break launch;
                    }
                    // The BUY_INTENT from the response is handed to ProxyBillingActivity, which is
                    // started from the launching activity.
                    Intent proxyIntent = new Intent(launchActivity, ProxyBillingActivity.class);
                    proxyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                    launchActivity.startActivity(proxyIntent);
                } catch (TimeoutException | CancellationException e) {
                    timeoutException = e;
                }
            } catch (Exception e) {
                BillingLog.logError("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                result = f_2.j;
                com.paytm.pgsdk.e.t(5, 2, result);
                client.g(result);
                break launch;
            }
            // On success result is f_2.i and client.g is not called, unlike every failure exit of
            // this block.
            if (timeoutException == null) {
                result = f_2.i;
                break launch;
            }
            BillingLog.logError("BillingClient", "Time out while launching billing flow. Try to reconnect", timeoutException);
            result = f_2.k;
            com.paytm.pgsdk.e.t(4, 2, result);
            client.g(result);
        }
        Logger.log(String.valueOf(result.a));
    }
}
