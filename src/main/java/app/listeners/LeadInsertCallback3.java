/*
 * Retrofit callback for a lead-insert request from UpTeacherDetailsActivity. A failure is logged
 * and its message shown in a long toast. Any response, successful or not, is only logged with its
 * HTTP code, and the body is not read.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.PaymentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public final class LeadInsertCallback3 implements Callback<PaymentResponse> {
    public final UpTeacherDetailsActivity activity;

    public LeadInsertCallback3(UpTeacherDetailsActivity upTeacherDetailsActivity) {
        this.activity = upTeacherDetailsActivity;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<PaymentResponse> call, Throwable throwable) {
        Timber.d(androidx.appcompat.widget.b_2.j(throwable, android.support.v4.media.c_2.j("insertLead onFailure ")));
        Toast.makeText(this.activity.context, throwable.getMessage(), 1).show();
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
        Timber.d("insertLead onResponse " + response.code());
    }
}
