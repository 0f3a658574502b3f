/*
 * Confirms a PDF notes purchase by closing the screen's paymentDialog and calling startPayment
 * with the course id, test id, name and amount.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.PDFNotesDynamicActivity;

public final class PdfNotesPaymentClickListener implements View.OnClickListener {
    public final PDFNotesDynamicActivity activity;
    public final int courseId;
    public final int testId;
    public final String name;
    public final String amount;

    public PdfNotesPaymentClickListener(
            PDFNotesDynamicActivity activity, int courseId, int testId, String name, String amount) {
        this.activity = activity;
        this.courseId = courseId;
        this.testId = testId;
        this.name = name;
        this.amount = amount;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.paymentDialog.dismiss();
        // String.replace removes every occurrence of "EMI - ", not only a leading one, so "EMI -
        // 499" becomes "499".
        this.activity.startPayment(this.courseId, this.testId, this.name, this.amount.replace("EMI - ", ""));
    }
}
