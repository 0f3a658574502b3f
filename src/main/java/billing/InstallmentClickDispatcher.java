package billing;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.viewmodel.BharatXViewModel;

import app.binding.PaymentsDialogBinding;
import app.ui.TestSeriesFragment3;

/**
 * Installment row of a quiz test series' payment sheet (kind 1): closes the sheet and starts the
 * installment (BharatX) payment of the series' installment amount, with the typed coupon.
 */
public final class InstallmentClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog dialog;
    public final BharatXViewModel bharatXViewModel;
    public final TestSeriesFragment3 fragment;
    public final QuizTestSeriesDataModel model;
    public final PaymentsDialogBinding paymentsBinding;

    public InstallmentClickDispatcher(BottomSheetDialog dialog, BharatXViewModel bharatXViewModel, TestSeriesFragment3 fragment,
                                      QuizTestSeriesDataModel model, PaymentsDialogBinding paymentsBinding, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.bharatXViewModel = bharatXViewModel;
        this.fragment = fragment;
        this.model = model;
        this.paymentsBinding = paymentsBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                dialog.dismiss();
                // The row shows only for a numeric installment amount other than "0" and "-1".
                bharatXViewModel.initiatePayment(fragment, Long.parseLong(model.getInstallmentAmount()), PurchaseType.TestSeries.getKey(),
                        Integer.parseInt(model.getId()), paymentsBinding.couponText.getText().toString());
                break;
        }
    }
}
