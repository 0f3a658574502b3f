/*
 * Retrofit callback for a payment request made from the main screen. A response of any HTTP status
 * only logs its code. A failure to send the request or process the response is logged, and its
 * message is shown in a long toast.
 */
package app.listeners;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.b_2;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.PaymentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public final class MainPaymentCallback implements Callback<PaymentResponse> {
    public final MainActivity activity;

    public MainPaymentCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(@NonNull Call<PaymentResponse> call, @NonNull Response<PaymentResponse> response) {
        // Retrofit calls onResponse for error statuses too, so a 4xx or 5xx code is logged here
        // and never reaches onFailure.
        Timber.d("insertLead onResponse " + response.code());
    }

    @Override
    public final void onFailure(@NonNull Call<PaymentResponse> call, @NonNull Throwable t) {
        Timber.d(b_2.j(t, new StringBuilder("insertLead onFailure ")));
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
