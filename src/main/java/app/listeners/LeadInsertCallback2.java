package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.model.PaymentResponse;

public final class LeadInsertCallback2 implements am.d_2<PaymentResponse> {
    public final SliderCourseActivity activity;

    public LeadInsertCallback2(SliderCourseActivity sliderCourseActivity) {
        this.activity = sliderCourseActivity;
    }

    @Override // am.d_2
    public final void onFailure(am.b_2<PaymentResponse> apiCall, Throwable throwable) {
        // The throwable's message is both logged and shown as a long toast (1 = LENGTH_LONG).
        em.a_2.b("insertLead onFailure %s", throwable.getMessage());
        Toast.makeText(this.activity, throwable.getMessage(), 1).show();
    }

    @Override // am.d_2
    public final void onResponse(am.b_2<PaymentResponse> apiCall, am.x_2<PaymentResponse> apiResponse) {
        // A response is only logged, and the activity is not changed.
        em.a_2.b("insertLead onResponse %s", apiResponse.a.z);
    }
}
