/*
 * Receives the result of an asynchronous Retrofit call that returns a PaymentResponse for the
 * course screen. A failure is logged and its message is shown in a long toast (1 is LENGTH_LONG).
 * A response of any HTTP status is only logged with its code; its body is not read.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.model.PaymentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public final class LeadInsertCallback2 implements Callback<PaymentResponse> {
    public final SliderCourseActivity activity;

    public LeadInsertCallback2(SliderCourseActivity sliderCourseActivity) {
        this.activity = sliderCourseActivity;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<PaymentResponse> apiCall, Throwable throwable) {
        Timber.d("insertLead onFailure %s", throwable.getMessage());
        Toast.makeText(this.activity, throwable.getMessage(), 1).show();
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<PaymentResponse> apiCall, Response<PaymentResponse> apiResponse) {
        Timber.d("insertLead onResponse %s", apiResponse.code());
    }
}
