/*
 * A Retrofit callback for a PDF category screen's payment request. On failure it shows the
 * throwable's message in a long toast; a received response is ignored.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.model.PaymentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PdfPaymentCallback implements Callback<PaymentResponse> {
    public final PDFDynamicCategoryActivity activity;

    public PdfPaymentCallback(PDFDynamicCategoryActivity pdfActivity) {
        this.activity = pdfActivity;
    }

    @Override
    public void onFailure(Call<PaymentResponse> call, Throwable t) {
        Toast.makeText(this.activity, t.getMessage(), 1).show();
    }

    /**
     * Retrofit delivers both success and HTTP error statuses here, and nothing is read from
     * either.
     */
    @Override
    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
    }
}
