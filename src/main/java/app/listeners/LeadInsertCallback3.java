package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.PaymentResponse;

import am.b_2;
import am.d_2;
import am.x_2;
import em.a_2;

public final class LeadInsertCallback3 implements d_2<PaymentResponse> {
    public final UpTeacherDetailsActivity activity;

    public LeadInsertCallback3(UpTeacherDetailsActivity upTeacherDetailsActivity) {
        this.activity = upTeacherDetailsActivity;
    }

    @Override // am.d_2
    public final void onFailure(b_2<PaymentResponse> call, Throwable throwable) {
        // The message from the throwable is appended to the tag.
        a_2.b(androidx.appcompat.widget.b_2.j(throwable, android.support.v4.media.c_2.j("insertLead onFailure ")));
        // The same message is shown to the user as a long toast.
        Toast.makeText(this.activity.context, throwable.getMessage(), 1).show();
    }

    @Override // am.d_2
    public final void onResponse(b_2<PaymentResponse> call, x_2<PaymentResponse> response) {
        a_2.b("insertLead onResponse " + response.a.z);
    }
}
