package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.model.PaymentResponse;

import am.b_2;
import am.d_2;
import am.x_2;

/**
 * Logs the insertLead outcome. Only a failure is shown to the user.
 */
public final class LeadInsertCallback implements d_2<PaymentResponse> {
    @Override
    public final void onFailure(final b_2<PaymentResponse> call, final Throwable t) {
        final StringBuilder sb = new StringBuilder();
        sb.append("insertLead onFailure ");
        sb.append(t);
        em.a_2.b(sb.toString());
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(this.activity.context, t.getMessage(), 1).show();
    }
    
    public final CategorizedCourseActivity activity;
    
    @Override
    public final void onResponse(final b_2<PaymentResponse> call, final x_2<PaymentResponse> response) {
        final StringBuilder sb = new StringBuilder();
        sb.append("insertLead onResponse ");
        // Only response.a.z is appended to the log line.
        sb.append(response.a.z);
        em.a_2.b(sb.toString());
    }
    
    public LeadInsertCallback(final CategorizedCourseActivity activity) {
        super();
        this.activity = activity;
    }
}
