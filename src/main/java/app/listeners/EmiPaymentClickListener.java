/*
 * Starts an installment payment for a PDF category screen when its EMI option is clicked, after
 * closing that screen's payment dialog.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import util.AppUtils;

public final class EmiPaymentClickListener implements View.OnClickListener {
    public final PDFDynamicCategoryActivity activity;
    public final String emiAmountText;
    public final int primaryId;
    public final int secondaryId;

    public EmiPaymentClickListener(PDFDynamicCategoryActivity activity, String emiAmountText, int primaryId, int secondaryId) {
        this.activity = activity;
        this.emiAmountText = emiAmountText;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
    }

    @Override
    public void onClick(View view) {
        PDFDynamicCategoryActivity pdfActivity = this.activity;
        String amountText = this.emiAmountText;
        int primaryId = this.primaryId;
        int secondaryId = this.secondaryId;
        // Dismissal happens before the blank check, so a blank label only closes the dialog.
        pdfActivity.paymentDialog.dismiss();
        if (!AppUtils.isBlank(amountText)) {
            // The amount comes from the label with "EMI - " removed: "EMI - 1200" gives 1200L,
            // while leftover text such as a currency sign makes Long.parseLong throw
            // NumberFormatException.
            pdfActivity.installmentViewModel.initiatePayment(pdfActivity, Long.parseLong(amountText.replace("EMI - ", "")), primaryId, secondaryId, pdfActivity.couponInput.getText().toString());
        }
    }
}
