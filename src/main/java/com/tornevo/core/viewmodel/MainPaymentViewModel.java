/*
 * Creates a payment gateway order for the cart's item through Retrofit, saves the returned order
 * data, and then asks CartActivity to start the payment with a title, an amount and a JSON object
 * of notes. The coupon code, referral credits and order data are read from or written to the app
 * preferences through PaymentViewModel and AppUtils helpers. A coupon applied on the cart must
 * therefore already be stored when initiatePayment runs.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.examo.android.R;
import com.tornevo.core.activity.CartActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.OrderModel;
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
 * Pays for the cart's order: creates the gateway order (post/createorderv2) with the applied coupon
 * and referral credits, then opens the gateway from the cart screen.
 */
public class MainPaymentViewModel extends AndroidViewModel {

    public MainPaymentViewModel(@NonNull Application application) {
        super(application);
    }

    /** The order's item is the course in the cart; its price is what the user pays for it. */
    public void initiatePayment(final CartActivity activity, final OrderModel order) {
        // Any item that is not a CourseModel gives an empty title and a price of "0".
        final CourseModel course = order.getItem() instanceof CourseModel ? (CourseModel) order.getItem() : null;
        final String title = course != null ? course.getCourseName() : "";
        // An EMI price such as "EMI - 4999" is stripped to "4999" before it is converted for the
        // transaction.
        final String price = PaymentViewModel.transactionPrice(getApplication(),
                course != null ? course.getPrice().replace("EMI - ", "") : "0");
        activity.showProgress();
        final Context context = getApplication();
        final String userId = UserSession.getInstance().getUserId();
        // The coupon is read here and again when the notes are built; both reads see the same
        // stored value unless it changes while the request is in flight.
        ApiClient.getInstance().getApi().createRazorPayOrderV2(userId, order.getItemId(), order.getItemType(),
                PaymentViewModel.couponCode(context), AppUtils.getReferralCreditsText(AppUtils.getAppPreferences(context)),
                "0", "0", "0", "-1").enqueue(new Callback<RazorPayOrderModel>() {
            @Override
            public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {
                activity.dismissProgress();
                // Success needs the body's own status field to be 200, not just a 2xx HTTP code.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 200) {
                    // The returned order data is stored before the gateway is started.
                    PaymentViewModel.saveOrderId(context, response.body().getData());
                    JSONObject notes = new JSONObject();
                    try {
                        notes.put("user_id", userId);
                        notes.put("item_type", order.getItemType());
                        notes.put("item_id", order.getItemId());
                        // amount is the converted price string, the same value that is parsed for
                        // the gateway below.
                        notes.put("amount", price);
                        String couponCode = PaymentViewModel.couponCode(context);
                        // coupon_code is added only when a non-blank coupon is stored.
                        if (!AppUtils.isBlank(couponCode)) {
                            notes.put("coupon_code", couponCode);
                        }
                    } catch (JSONException e) {
                        // A JSON error is only logged; the payment still starts with the notes put
                        // so far.
                        Timber.d(e);
                    }
                    activity.startPayment(activity, title, Double.parseDouble(price), notes);
                } else if (response.code() == 401) {
                    Toast.makeText(activity, R.string.session_timeout, Toast.LENGTH_SHORT).show();
                    activity.signOut();
                } else {
                    Toast.makeText(activity, response.body() != null ? response.body().getMessage()
                            : activity.getString(R.string.error_payment_init), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
                Timber.d("initiatePayment: %s", t.getMessage());
                activity.dismissProgress();
                Toast.makeText(activity, R.string.error_payment_init, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
