package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.model.PaymentResponse;

/**
 * Callback for the insertLead request. The response body is only logged and not used further.
 */
public final class InsertLeadCallback implements am.d_2<PaymentResponse> {
    public final ExampurStyleCourseActivity activity;

    public InsertLeadCallback(ExampurStyleCourseActivity exampurStyleCourseActivity) {
        this.activity = exampurStyleCourseActivity;
    }

    @Override
    public final void onFailure(am.b_2<PaymentResponse> apiCall, Throwable th) {
        em.a_2.b(androidx.appcompat.widget.b_2.j(th, android.support.v4.media.c_2.j("insertLead onFailure ")));
        // The raw exception message is shown as a long toast.
        Toast.makeText(this.activity.activityContext, th.getMessage(), 1).show();
    }

    @Override
    public final void onResponse(am.b_2<PaymentResponse> apiCall, am.x_2<PaymentResponse> apiResponse) {
        StringBuilder message = android.support.v4.media.c_2.j("insertLead onResponse ");
        message.append(apiResponse.a.z);
        em.a_2.b(message.toString());
    }
}
