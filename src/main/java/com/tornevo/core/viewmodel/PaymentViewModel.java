package com.tornevo.core.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;

import com.examo.android.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;

import app.callbacks.CouponListener;
import app.callbacks.DiscountSelectionListener;
import app.callbacks.PaymentCallback;
import app.callbacks.PaymentCallbacks;
import app.examo.util.UserSession;
import app.network.ApiClient;
import util.AppUtils;

/**
 * Coupon and payment state of a purchase. The applied coupon and the gateway order id are kept in
 * the app preferences (APPLIED_DISCOUNT_MODEL, RAZORPAY_ORDER_ID), because the screen that applies
 * a coupon or creates the order and the activity that opens the gateway hold different instances.
 */
public class PaymentViewModel extends AndroidViewModel {

    static final String DISCOUNT_KEY = "APPLIED_DISCOUNT_MODEL";
    static final String ORDER_ID_KEY = "RAZORPAY_ORDER_ID";

    public PaymentViewModel(@NonNull Application application) {
        super(application);
    }

    /** The coupon applied to the purchase in progress; null when there is none. */
    public DiscountModel getDiscount() {
        return storedDiscount(getApplication());
    }

    public void resetDiscountModel() {
        AppUtils.getAppPreferences(getApplication()).edit().remove(DISCOUNT_KEY).apply();
    }

    /** A coupon can be entered as long as none is applied. */
    public boolean isDiscountEnabled() {
        return getDiscount() == null;
    }

    public String getRazorPayOrderId() {
        return AppUtils.getAppPreferences(getApplication()).getString(ORDER_ID_KEY, "");
    }

    /**
     * What the user pays for an item of the given price: the applied coupon comes off first (a
     * flat amount, else a percentage, either capped by maxDiscount unless that is blank, "0" or
     * "-1", rounded up to a whole rupee), then the referral credits in use. A price that is not a
     * number is returned unchanged; whole amounts have no decimals ("499", not "499.0").
     */
    public String getTransactionPrice(String price) {
        return transactionPrice(getApplication(), price);
    }

    /**
     * Checks a coupon (get/discount_coupon) for the signed-in user. A valid one is kept and handed
     * to the screen; a rejected one reaches it as null, after its message.
     */
    public void discount(final CouponListener listener, DiscountRequestModel request) {
        ApiClient.getInstance().getApi().fetchDiscountCoupon(request.getCouponCode(), UserSession.getInstance().getUserId(),
                request.getItemType(), request.getItemId()).enqueue(Reply.of(listener, null,
                body -> body.getStatus() == 200 && body.getData() != null, body -> {
                    DiscountModel discount = body.getData();
                    AppUtils.getAppPreferences(getApplication()).edit().putString(DISCOUNT_KEY, new Gson().toJson(discount)).apply();
                    deliver(listener, discount);
                }, body -> {
                    listener.onCouponError(body != null ? body.getMessage() : getApplication().getString(R.string.invalid_coupon));
                    deliver(listener, null);
                }, () -> {
                    listener.onCouponError(getApplication().getString(R.string.server_not_responding));
                    deliver(listener, null);
                }));
    }

    /** Both entry points: the screens override one of them. */
    private static void deliver(CouponListener listener, DiscountModel discount) {
        listener.showCouponResult(discount);
        if (listener instanceof DiscountSelectionListener) {
            ((DiscountSelectionListener) listener).onDiscountSelected(discount);
        }
    }

    /**
     * Asks the server to sign a checksum (Paytm) order for the item, then hands it to the host
     * activity, which opens the gateway. The merchant fields are the server's own and are sent
     * empty.
     */
    public void generateChecksum(Activity activity, final PaymentCallback callback, final String amount, int itemId,
                                 int itemType, int isExtended, int isStudyMaterialSelected, int isBookSelected) {
        final String userId = UserSession.getInstance().getUserId();
        final String orderId = userId + "_" + itemType + "_" + itemId + "_" + System.currentTimeMillis();
        ApiClient.getInstance().getApi().generateChecksum("", orderId, userId, "WAP", amount, "DEFAULT", "", "Retail")
                .enqueue(Reply.of(activity, null, body -> body.getStatus() == 200,
                        body -> callback.onChecksumGenerated(body, orderId, amount),
                        body -> callback.onChecksumFailed(body != null ? body.getMessage() : activity.getString(R.string.error_payment_init)),
                        () -> callback.onChecksumFailed(activity.getString(R.string.error_payment_init))));
    }

    /**
     * Creates the gateway order for an item and opens the gateway (as CourseViewModel does); host
     * shows the progress, activity is the one the gateway opens over. context is the calling
     * screen, which the host already stands for.
     */
    public void callPaymentApi(PaymentCallbacks host, Context context, int itemId, int itemType, String title, String price,
                               Activity activity, int isExtended, int studyMaterialSelected, int bookSelected) {
        CourseViewModel.startOrder(getApplication(), host, itemId, itemType, title, price, activity, isExtended,
                studyMaterialSelected, bookSelected);
    }

    /** A combo offer: its id and the price to pay. */
    public void callPaymentApi(PaymentCallbacks host, int comboId, String price, Activity activity, int isExtended,
                               int studyMaterialSelected, int bookSelected) {
        CourseViewModel.startOrder(getApplication(), host, comboId, CourseViewModel.COMBO_ITEM_TYPE, "", price, activity,
                isExtended, studyMaterialSelected, bookSelected);
    }

    // ---- shared with the other payment view models of this package ----

    static String transactionPrice(Context context, String price) {
        double amount;
        try {
            amount = Double.parseDouble(price.replace("₹", "").trim());
        } catch (RuntimeException e) {
            return price;
        }
        // A chosen pricing plan's price replaces the amount, as on the payment sheet (AppUtils.bindPriceDetails).
        SharedPreferences prefs = AppUtils.getAppPreferences(context);
        CoursePricingPlansModel plan = new Gson().fromJson(prefs.getString("COURSE_SELECTED_PRICE_PLAN_MODEL", null), CoursePricingPlansModel.class);
        if (plan != null && plan.getId() != null && plan.getId().equals(prefs.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"))) {
            amount = Double.parseDouble(plan.getPrice());
        }
        DiscountModel discount = storedDiscount(context);
        if (discount != null) {
            double off = 0d;
            if (!AppUtils.isBlank(discount.getFlatPrice()) && !"0".equals(discount.getFlatPrice())) {
                off = Double.parseDouble(discount.getFlatPrice());
            } else if (!AppUtils.isBlank(discount.getPercentOff()) && !"0".equals(discount.getPercentOff())) {
                off = Double.parseDouble(discount.getPercentOff()) / 100 * amount;
            }
            String max = discount.getMaxDiscount();
            if (!AppUtils.isBlank(max) && !"0".equals(max) && !"-1".equals(max) && off > Double.parseDouble(max)) {
                off = Double.parseDouble(max);
            }
            amount = Math.ceil(amount - off);
        }
        String credits = AppUtils.getReferralCreditsText(AppUtils.getAppPreferences(context));
        if (!AppUtils.isBlank(credits)) {
            amount -= Double.parseDouble(credits);
        }
        return formatAmount(Math.max(amount, 0d));
    }

    /** Whole amounts without decimals ("499", not "499.0"). */
    static String formatAmount(double amount) {
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.valueOf(amount);
    }

    static DiscountModel storedDiscount(Context context) {
        String json = AppUtils.getAppPreferences(context).getString(DISCOUNT_KEY, "");
        return AppUtils.isBlank(json) ? null : new Gson().fromJson(json, DiscountModel.class);
    }

    static String couponCode(Context context) {
        DiscountModel discount = storedDiscount(context);
        return discount != null ? discount.getCouponCode() : "";
    }

    /**
     * Keeps the id of a created gateway order. The server answers it as data, either the id itself
     * or an object holding it under "id".
     */
    static String saveOrderId(Context context, JsonElement data) {
        String orderId = "";
        if (data != null && data.isJsonPrimitive()) {
            orderId = data.getAsString();
        } else if (data != null && data.isJsonObject()) {
            JsonObject object = data.getAsJsonObject();
            orderId = object.has("id") ? object.get("id").getAsString() : "";
        }
        SharedPreferences.Editor editor = AppUtils.getAppPreferences(context).edit();
        editor.putString(ORDER_ID_KEY, orderId).apply();
        return orderId;
    }

    /** A 401 means the session is gone: tell the user and sign out through the screen. */
    static void sessionExpired(Object host) {
        Context context = host instanceof Fragment ? ((Fragment) host).getContext()
                : host instanceof Context ? (Context) host : null;
        if (context != null) {
            Toast.makeText(context, R.string.session_timeout, Toast.LENGTH_SHORT).show();
        }
        if (host instanceof PaymentCallbacks) {
            ((PaymentCallbacks) host).refreshHost();
        }
    }
}
