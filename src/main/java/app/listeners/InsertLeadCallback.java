/*
 * Retrofit callback for the insertLead request made from the course activity. A failure is logged
 * and its message is shown in a long toast on the activity's context. Any response, successful or
 * not, is only logged with its HTTP status code.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.model.PaymentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public final class InsertLeadCallback implements Callback<PaymentResponse> {
    public final ExampurStyleCourseActivity activity;

    public InsertLeadCallback(ExampurStyleCourseActivity exampurStyleCourseActivity) {
        this.activity = exampurStyleCourseActivity;
    }

    @Override
    public final void onFailure(Call<PaymentResponse> apiCall, Throwable th) {
        Timber.d(androidx.appcompat.widget.b_2.j(th, android.support.v4.media.c_2.j("insertLead onFailure ")));
        Toast.makeText(this.activity.activityContext, th.getMessage(), 1).show();
    }

    @Override
    public final void onResponse(Call<PaymentResponse> apiCall, Response<PaymentResponse> apiResponse) {
        StringBuilder message = android.support.v4.media.c_2.j("insertLead onResponse ");
        // Retrofit also delivers HTTP error statuses to onResponse, so this code may be a 4xx or
        // 5xx as well as a success.
        message.append(apiResponse.code());
        Timber.d(message.toString());
    }
}
