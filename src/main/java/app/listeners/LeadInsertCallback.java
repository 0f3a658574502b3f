/*
 * Receives the result of a Retrofit lead-insert request made for the categorized course screen. A
 * response with any HTTP status is only logged through Timber. A failure is logged and also shown
 * to the user as a long toast of the error message.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.model.PaymentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public final class LeadInsertCallback implements Callback<PaymentResponse> {
    @Override
    public final void onFailure(final Call<PaymentResponse> call, final Throwable t) {
        final StringBuilder sb = new StringBuilder();
        sb.append("insertLead onFailure ");
        sb.append(t);
        Timber.d(sb.toString());
        Toast.makeText(this.activity.context, t.getMessage(), Toast.LENGTH_LONG).show();
    }
    
    public final CategorizedCourseActivity activity;
    
    @Override
    public final void onResponse(final Call<PaymentResponse> call, final Response<PaymentResponse> response) {
        final StringBuilder sb = new StringBuilder();
        sb.append("insertLead onResponse ");
        // Only response.code() is appended to the log line.
        sb.append(response.code());
        Timber.d(sb.toString());
    }
    
    public LeadInsertCallback(final CategorizedCourseActivity activity) {
        super();
        this.activity = activity;
    }
}
