package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;

import com.examo.android.R;
import com.google.gson.JsonElement;
import com.tornevo.core.model.CustomOrderModel;

import app.callback.PaymentResultListener;
import app.callbacks.PaymentCallbacks;
import app.examo.util.UserSession;
import app.network.ApiClient;
import util.AppUtils;

/**
 * Creates the gateway order (post/createorderv2) for an order the screen has put together, with the
 * applied coupon and referral credits; once the server accepts it the screen opens the gateway for
 * the order at the price the server charges.
 */
public class CustomPaymentViewModel extends AndroidViewModel {

    /** The order being paid, kept by the screen so later payment callbacks act on it. */
    public CustomOrderModel currentOrderModel;

    public CustomPaymentViewModel(@NonNull Application application) {
        super(application);
    }

    public void initiatePayment(final PaymentResultListener listener, final CustomOrderModel order) {
        currentOrderModel = order;
        final PaymentCallbacks progress = listener instanceof PaymentCallbacks ? (PaymentCallbacks) listener : null;
        if (progress != null) {
            progress.showProgress();
        }
        Context context = getApplication();
        ApiClient.getInstance().getApi().createRazorPayOrderV2(UserSession.getInstance().getUserId(), order.getItemId(),
                order.getItemType(), PaymentViewModel.couponCode(context),
                AppUtils.getReferralCreditsText(AppUtils.getAppPreferences(context)),
                order.isStudyMaterialSelected(), order.isBookSelected(), order.getIsExtended(),
                AppUtils.getAppPreferences(context).getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"))
                .enqueue(Reply.of(listener, progress != null ? progress::dismissProgress : null,
                        body -> body.getStatus() == 200, body -> {
                            PaymentViewModel.saveOrderId(getApplication(), body.getData());
                            listener.onOrderPlaced(placed(order, body.getData()));
                        }, body -> showMessage(listener, body != null ? body.getMessage() : null), () -> showMessage(listener, null)));
    }

    /** The order as the server created it: at the price it charges, when its answer gives one. */
    private static CustomOrderModel placed(CustomOrderModel order, JsonElement data) {
        if (data == null || !data.isJsonObject() || !data.getAsJsonObject().has("price")) {
            return order;
        }
        return new CustomOrderModel(order.getItemId(), order.getIsExtended(), order.getItemType(),
                data.getAsJsonObject().get("price").getAsString(), order.isStudyMaterialSelected(),
                order.isBookSelected(), order.getItemName());
    }

    private void showMessage(Object host, String message) {
        Context context = host instanceof Fragment ? ((Fragment) host).getContext()
                : host instanceof Context ? (Context) host : getApplication();
        if (context != null) {
            Toast.makeText(context, message != null ? message : context.getString(R.string.error_payment_init),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
