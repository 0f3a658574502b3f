/*
 * Retrofit callback for a payment request made from the purchases screen. A response only has its
 * status code logged. A failure is logged and its message shown in a long toast over the activity.
 */
package app.listeners;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.b_2;

import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.model.PaymentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public final class MyPurchasePaymentCallback implements Callback<PaymentResponse> {
    public final MyPurchaseActivity activity;

    public MyPurchasePaymentCallback(MyPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(@NonNull Call<PaymentResponse> call, @NonNull Response<PaymentResponse> response) {
        // onResponse runs for any HTTP status, including errors, so only the code is logged and
        // the body is never read.
        Timber.d("insertLead onResponse " + response.code());
    }

    @Override
    public final void onFailure(@NonNull Call<PaymentResponse> call, @NonNull Throwable t) {
        Timber.d(b_2.j(t, new StringBuilder("insertLead onFailure ")));
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
