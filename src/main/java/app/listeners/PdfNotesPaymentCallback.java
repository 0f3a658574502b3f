/*
 * Receives the outcome of a Retrofit payment call for the PDF notes screen. Only a failure leads
 * to any action: its message is shown as a long toast. A response with any status takes no action.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.model.PaymentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PdfNotesPaymentCallback implements Callback<PaymentResponse> {
    public final PDFNotesDynamicActivity activity;

    public PdfNotesPaymentCallback(PDFNotesDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(final Call<PaymentResponse> call, final Response<PaymentResponse> response) {
    }

    @Override
    public final void onFailure(final Call<PaymentResponse> call, final Throwable t) {
        Toast.makeText(this.activity, t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
