/*
 * A Retrofit callback for a study material screen's payment request. A failure shows its message
 * in a long toast, while a response is read but not acted on.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.model.PaymentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StudyMaterialPaymentCallback implements Callback<PaymentResponse> {
    public final StudyMaterialActivity activity;

    public StudyMaterialPaymentCallback(StudyMaterialActivity studyMaterialActivity) {
        this.activity = studyMaterialActivity;
    }

    @Override
    public void onFailure(Call<PaymentResponse> call, Throwable t) {
        Toast.makeText(this.activity, t.getMessage(), 1).show();
    }

    @Override
    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
        // The body is fetched and discarded, so neither success nor an HTTP error status changes
        // the screen.
        response.body();
    }
}
