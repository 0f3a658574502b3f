/*
 * Runs the counselling checkout in two steps: the server first creates the order, then, on a 200
 * reply, the order id is saved and the screen's gateway is opened with the session title, the
 * amount and notes describing the purchase. Progress is shown before the request and dismissed
 * first in both callbacks.
 */
package com.tornevo.core.viewmodel;

import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.examo.android.R;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.model.PaymentType;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.RazorPayOrderModel;

import org.json.JSONException;
import org.json.JSONObject;

import app.examo.util.UserSession;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;
import util.AppUtils;

/**
 * Pays for a counselling session: the home screens create it in their own scope, the counselling
 * screen uses it for the gateway payment.
 */
public class CounsellingViewModel extends ViewModel {

    /**
     * Creates the gateway order (post/createorderv2) for the session with the applied coupon and
     * referral credits, then opens the gateway (Razorpay, the only PaymentType) from the
     * counselling screen. The amount is the session's price after coupon and credits.
     */
    public void startPaymentApi(final CounsellingActivity activity, final int counsellingId, int planId, String price,
                                PaymentType paymentType) {
        final int itemType = PurchaseType.Counselling.getKey();
        final String amount = PaymentViewModel.transactionPrice(activity, price);
        final String couponCode = PaymentViewModel.couponCode(activity);
        final String userId = UserSession.getInstance().getUserId();
        activity.showProgress();
        ApiClient.getInstance().getApi().createRazorPayOrderV2(userId, counsellingId, itemType, couponCode,
                AppUtils.getReferralCreditsText(AppUtils.getAppPreferences(activity)), "0", "0", "0",
                String.valueOf(planId)).enqueue(new Callback<RazorPayOrderModel>() {
            @Override
            public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {
                activity.dismissProgress();
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 200) {
                    // The order id is stored before the gateway is opened.
                    PaymentViewModel.saveOrderId(activity, response.body().getData());
                    JSONObject notes = new JSONObject();
                    try {
                        notes.put("user_id", userId);
                        notes.put("item_type", itemType);
                        notes.put("item_id", counsellingId);
                        notes.put("amount", amount);
                        notes.put("pricing_plan_id", planId);
                        // The coupon key is added only when a coupon is applied, so a plain
                        // purchase sends no coupon_code.
                        if (!AppUtils.isBlank(couponCode)) {
                            notes.put("coupon_code", couponCode);
                        }
                    } catch (JSONException e) {
                        Timber.d(e);
                    }
                    // With no selected session the gateway gets an empty title rather than
                    // failing.
                    String title = activity.selectedModel != null ? activity.selectedModel.getCTitle() : "";
                    // amount must be a decimal string here, e.g. "499.50" becomes 499.5; the same
                    // text also went into the notes.
                    activity.startPayment(activity, title, Double.parseDouble(amount), notes);
                } else if (response.code() == 401) {
                    Toast.makeText(activity, R.string.session_timeout, Toast.LENGTH_SHORT).show();
                    activity.signOut();
                } else {
                    // Any other reply shows the server's message, or the generic payment-init
                    // error when the body is null.
                    Toast.makeText(activity, response.body() != null ? response.body().getMessage()
                            : activity.getString(R.string.error_payment_init), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
                Timber.d("startPaymentApi: %s", t.getMessage());
                activity.dismissProgress();
                Toast.makeText(activity, R.string.error_payment_init, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
