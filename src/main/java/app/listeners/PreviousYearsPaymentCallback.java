/*
 * Retrofit callback for a payment request from the previous-years paper screen. A response leads
 * to no visible change, and a failure shows its message in a long toast.
 */
package app.listeners;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.tornevo.core.activity.PreviousYearsPaperActivity;
import com.tornevo.core.model.PaymentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PreviousYearsPaymentCallback implements Callback<PaymentResponse> {
    public final PreviousYearsPaperActivity activity;

    public PreviousYearsPaymentCallback(PreviousYearsPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(@NonNull Call<PaymentResponse> call, @NonNull Response<PaymentResponse> response) {
        response.isSuccessful();
    }

    @Override
    public final void onFailure(@NonNull Call<PaymentResponse> call, @NonNull Throwable t) {
        // Runs when the call cannot be sent or its response cannot be processed; the activity is
        // the toast's context.
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
