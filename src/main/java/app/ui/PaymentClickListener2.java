/*
 * Handles two clicks on QuizTestTitleFragment's purchase sheet for a quiz test series, chosen by
 * mode. Mode 0 posts a marketing notification for the series, resets the discount, builds a new
 * BottomSheetDialog with a fresh PaymentsDialogBinding, wires the sheet's buttons and shows it.
 * Any other mode reads the coupon field and asks PaymentViewModel for a discount on the series.
 * Both paths read owner.testSeriesModel and owner.paymentBinding, and throw
 * UninitializedPropertyAccessException if either is null. The submit listener is only attached by
 * mode 0, after the binding has been created.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.adapter.AdapterClickDispatcher;
import app.binding.PaymentsDialogBinding;
import app.listeners.ClickDispatcher;
import util.AppUtils;
import billing.MarketingNotifier;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.MarketingNotification;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentClickListener2 implements View.OnClickListener {
    /**
     * 0 opens and wires the sheet. Any other value submits the coupon; the sheet itself uses 1.
     */
    public final int mode;
    public final QuizTestTitleFragment fragment;

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0: {
                QuizTestTitleFragment owner = this.fragment;
                // Throws a NullPointerException when the fragment reference is null, before any
                // field is read.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Context context = owner.context;
                Intrinsics.checkNotNullExpressionValue(context, "context");
                MarketingNotifier marketingNotifier = new MarketingNotifier(context);
                QuizTestSeriesDataModel quizTestSeriesDataModel = owner.testSeriesModel;
                // Each read of testSeriesModel is checked again on its own, so the sheet fails as
                // soon as the model is missing, before any notification is built.
                if (quizTestSeriesDataModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                    throw null;
                }
                String notifyTitle = quizTestSeriesDataModel.getTitle();
                Intrinsics.checkNotNullExpressionValue(notifyTitle, "testSeriesModel.title");
                QuizTestSeriesDataModel quizTestSeriesDataModel2 = owner.testSeriesModel;
                if (quizTestSeriesDataModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                    throw null;
                }
                String notifyId = quizTestSeriesDataModel2.getId();
                Intrinsics.checkNotNullExpressionValue(notifyId, "testSeriesModel.id");
                QuizTestSeriesDataModel quizTestSeriesDataModel3 = owner.testSeriesModel;
                if (quizTestSeriesDataModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                    throw null;
                }
                String notifyImage = quizTestSeriesDataModel3.getLogo();
                Intrinsics.checkNotNullExpressionValue(notifyImage, "testSeriesModel.logo");
                PurchaseType purchaseType = PurchaseType.TestSeries;
                // The notification carries the series title, id and logo, with
                // PurchaseType.TestSeries and a time obtained from MarketingNotifier for 0L.
                long notifyTime = marketingNotifier.getNotificationTime(0L);
                marketingNotifier.showNotification(new MarketingNotification(notifyTitle, notifyId, notifyImage, purchaseType, notifyTime, 0, false));
                // The view model's discount is reset before the new sheet is built, so the fresh
                // coupon area starts without one.
                owner.paymentViewModel.resetDiscountModel();
                // Every open creates a new dialog and binding and overwrites the owner's fields.
                // The coupon submit in the other mode reads whichever binding was created last.
                owner.bottomSheetDialog = new BottomSheetDialog(owner.requireActivity());
                owner.paymentBinding = PaymentsDialogBinding.inflate(owner.getLayoutInflater());
                BottomSheetDialog bottomSheetDialog = owner.bottomSheetDialog;
                Intrinsics.checkNotNull(bottomSheetDialog);
                PaymentsDialogBinding paymentsDialogBinding = owner.paymentBinding;
                if (paymentsDialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                    throw null;
                }
                bottomSheetDialog.setContentView(paymentsDialogBinding.root);
                // The coupon button is visible only when the view model reports that discounts are
                // enabled; otherwise it is GONE.
                if (owner.paymentViewModel.isDiscountEnabled()) {
                    PaymentsDialogBinding paymentsDialogBinding2 = owner.paymentBinding;
                    if (paymentsDialogBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                        throw null;
                    }
                    paymentsDialogBinding2.applyCoupon.setVisibility(View.VISIBLE);
                } else {
                    PaymentsDialogBinding paymentsDialogBinding3 = owner.paymentBinding;
                    if (paymentsDialogBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                        throw null;
                    }
                    paymentsDialogBinding3.applyCoupon.setVisibility(View.GONE);
                }
                PaymentsDialogBinding paymentsDialogBinding4 = owner.paymentBinding;
                if (paymentsDialogBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                    throw null;
                }
                // Three buttons are wired to this fragment: applyCoupon through ClickDispatcher,
                // submitCoupon through this class in mode 1, and razorpayLayout through
                // PaymentClickListener in mode 1.
                paymentsDialogBinding4.applyCoupon.setOnClickListener(new ClickDispatcher(owner, 29));
                PaymentsDialogBinding paymentsDialogBinding5 = owner.paymentBinding;
                if (paymentsDialogBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                    throw null;
                }
                paymentsDialogBinding5.submitCoupon.setOnClickListener(new PaymentClickListener2(owner, 1));
                PaymentsDialogBinding paymentsDialogBinding6 = owner.paymentBinding;
                if (paymentsDialogBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                    throw null;
                }
                paymentsDialogBinding6.razorpayLayout.setOnClickListener(new PaymentClickListener(owner, 1));
                PaymentsDialogBinding paymentsDialogBinding7 = owner.paymentBinding;
                if (paymentsDialogBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                    throw null;
                }
                paymentsDialogBinding7.razorpayLayout.setVisibility(View.VISIBLE);
                PaymentsDialogBinding paymentsDialogBinding8 = owner.paymentBinding;
                if (paymentsDialogBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                    throw null;
                }
                View view = paymentsDialogBinding8.bharatxLayout;
                QuizTestSeriesDataModel quizTestSeriesDataModel4 = owner.testSeriesModel;
                if (quizTestSeriesDataModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                    throw null;
                }
                boolean z = false;
                String installmentAmount = quizTestSeriesDataModel4.getInstallmentAmount();
                // The installment option shows only for a non-blank amount that is neither exactly
                // "-1" nor "0". For example, "499" shows it, while "0", "-1" and blank hide it.
                // The comparison is on the exact string, so "00" would still show the option.
                if (!AppUtils.isBlank(installmentAmount) && !Intrinsics.areEqual(installmentAmount, "-1") && !Intrinsics.areEqual(installmentAmount, "0")) {
                    z = true;
                }
                view.setVisibility(z ? View.VISIBLE : View.GONE);
                PaymentsDialogBinding paymentsDialogBinding9 = owner.paymentBinding;
                if (paymentsDialogBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                    throw null;
                }
                paymentsDialogBinding9.bharatxLayout.setOnClickListener(new AdapterClickDispatcher(owner, 23));
                Dialog dialog = owner.bottomSheetDialog;
                Intrinsics.checkNotNull(dialog);
                // The sheet is shown only if it is not already showing, so a second show call is
                // avoided.
                if (!dialog.isShowing()) {
                    Dialog dialog2 = owner.bottomSheetDialog;
                    Intrinsics.checkNotNull(dialog2);
                    dialog2.show();
                }
                return;
            }
            default: {
                QuizTestTitleFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                PaymentsDialogBinding paymentsDialogBinding10 = owner.paymentBinding;
                if (paymentsDialogBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                    throw null;
                }
                // A result of 0 from the coupon field shows the coupon_alert string as a short
                // toast (duration 0) and sends no request.
                if (androidx.activity.k_2.b(paymentsDialogBinding10.couponText) == 0) {
                    Context context2 = owner.context;
                    String string = owner.requireActivity().getResources().getString(R.string.coupon_alert);
                    Toast.makeText(context2, string, 0).show();
                    return;
                }
                PaymentViewModel paymentViewModel = owner.paymentViewModel;
                PaymentsDialogBinding paymentsDialogBinding11 = owner.paymentBinding;
                if (paymentsDialogBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                    throw null;
                }
                String obj = paymentsDialogBinding11.couponText.getText().toString();
                QuizTestSeriesDataModel quizTestSeriesDataModel5 = owner.testSeriesModel;
                if (quizTestSeriesDataModel5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                    throw null;
                }
                // The request carries the entered coupon text, an empty string, the fixed value
                // "3" and the series id, and the owner fragment is passed alongside it.
                paymentViewModel.discount(owner, new DiscountRequestModel(obj, "", "3", quizTestSeriesDataModel5.getId()));
                return;
            }
        }
    }

    /**
     * The same class serves both buttons, so the mode passed here alone decides which branch runs.
     */
    public PaymentClickListener2(QuizTestTitleFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
