package app.adapter;

import android.view.View;

import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The buy button of a quiz test series' payment sheet (kind 1): closes the sheet and orders the
 * series at its offer price (less any applied coupon and credits), then opens the gateway for it.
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
        // The id must be a numeric string. The order is made first, as for the opened series.
        activity.startPayment(Integer.parseInt(model.getId()), activity.seriesItemType(), model.getTitle(),
                paymentViewModel.getTransactionPrice(model.getOfferPrice()));
    }
}
