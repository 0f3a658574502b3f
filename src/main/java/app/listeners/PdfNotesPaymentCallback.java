package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.model.PaymentResponse;

import am.b_2;
import am.d_2;
import am.x_2;

/**
 * On failure, the throwable's message is shown as a long toast on the PDF notes screen.
 */
public final class PdfNotesPaymentCallback implements d_2<PaymentResponse> {
    public final PDFNotesDynamicActivity activity;

    public PdfNotesPaymentCallback(PDFNotesDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(final b_2<PaymentResponse> call, final x_2<PaymentResponse> response) {
    }

    @Override
    public final void onFailure(final b_2<PaymentResponse> call, final Throwable t) {
        Toast.makeText(this.activity, t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
