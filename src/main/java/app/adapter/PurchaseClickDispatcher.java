package app.adapter;

import android.view.View;

import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The buy button of a quiz test series' payment sheet (kind 1): closes the sheet and opens the
 * checkout for the series at its offer price (less any applied coupon).
 */
public final class PurchaseClickDispatcher implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final QuizTestSeriesActivity activity;
    public final QuizTestSeriesDataModel model;
    public final PaymentViewModel paymentViewModel;
    public final int kind;

    public PurchaseClickDispatcher(BottomSheetDialog dialog, QuizTestSeriesActivity activity, QuizTestSeriesDataModel model,
                                   PaymentViewModel paymentViewModel, int kind) {
        this.dialog = dialog;
        this.activity = activity;
        this.model = model;
        this.paymentViewModel = paymentViewModel;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // The id and the price must be numeric strings.
        activity.startCoursePayment(activity, Integer.parseInt(model.getId()), PurchaseType.TestSeries.getKey(), model.getTitle(),
                Double.parseDouble(paymentViewModel.getTransactionPrice(model.getOfferPrice())), 0, 0);
    }
}
