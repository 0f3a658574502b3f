package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.examo.android.R;

import app.binding.PaymentsDialogBinding;
import app.ui.TestSeriesFragment3;
import app.util.InputUtils;

/**
 * Coupon submit button of a quiz test series' payment sheet (kind 1): asks for the discount of the
 * typed coupon on the series; the answer comes back to the fragment.
 */
public final class PaymentClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final PaymentsDialogBinding paymentsBinding;
    public final androidx.navigation.i_2 sheet;
    public final PaymentViewModel paymentViewModel;
    public final TestSeriesFragment3 fragment;
    public final QuizTestSeriesDataModel model;

    public PaymentClickDispatcher(PaymentsDialogBinding paymentsBinding, androidx.navigation.i_2 sheet, PaymentViewModel paymentViewModel,
                                  TestSeriesFragment3 fragment, QuizTestSeriesDataModel model, int kind) {
        this.kind = kind;
        this.paymentsBinding = paymentsBinding;
        this.sheet = sheet;
        this.paymentViewModel = paymentViewModel;
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                // The sheet helper holds the context the sheet was built with.
                Context context = (Context) sheet.x;
                if (InputUtils.isEmpty(paymentsBinding.couponText)) {
                    Toast.makeText(context, context.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                } else {
                    paymentViewModel.discount(fragment, new DiscountRequestModel(paymentsBinding.couponText.getText().toString(), "",
                            String.valueOf(PurchaseType.QuizTestSeries.getKey()), model.getId()));
                }
                break;
            }
        }
    }
}
