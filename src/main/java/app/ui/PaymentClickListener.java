/*
 * Handles two kinds of payment-sheet clicks, chosen by which constructor built the listener. Built
 * with a quiz fragment, a click closes that fragment's dialog and hands the series id, purchase
 * type, title and transaction price to the host activity; this branch is checked first and
 * returns, so actionId is then never read. Built with a folder course fragment and an order,
 * actionId 0 closes the payment dialog and starts payment of the order, and any other id sends the
 * typed coupon for a discount check, or shows a coupon alert toast when the check on the field
 * yields 0.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import app.binding.PaymentsDialogBinding;
import app.listener.TestSeriesListener;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.examo.android.R;

public final class PaymentClickListener implements View.OnClickListener {
    public final int actionId;
    public final FolderCoursesFragment owner;
    public final CustomOrderModel orderModel;

    public PaymentClickListener(FolderCoursesFragment folderCoursesFragment, CustomOrderModel customOrderModel, int i) {
        this.actionId = i;
        this.owner = folderCoursesFragment;
        this.orderModel = customOrderModel;
        // With quizOwner null, onClick falls through to the actionId switch.
        this.quizOwner = null;
    }

    // Razorpay option of the quiz test series payment sheet.
    public final QuizTestTitleFragment quizOwner;

    /**
     * owner and orderModel stay null, which is safe only because the quiz branch in onClick
     * returns before the switch reads them.
     */
    public PaymentClickListener(QuizTestTitleFragment quizTestTitleFragment, int i) {
        this.actionId = i;
        this.owner = null;
        this.orderModel = null;
        this.quizOwner = quizTestTitleFragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.quizOwner != null) {
            // Closes the sheet and hands the purchase to the host; quiz series use purchase type 3.
            QuizTestTitleFragment quizFragment = this.quizOwner;
            // The series is read before the dialog is dismissed.
            QuizTestSeriesDataModel series = quizFragment.testSeriesModel;
            quizFragment.dismissDialog();
            TestSeriesListener host = (TestSeriesListener) quizFragment.requireActivity();
            // The series id must be a decimal integer string; anything else makes parseInt throw
            // NumberFormatException.
            host.startPayment(Integer.parseInt(series.getId()), 3, series.getTitle(),
                    quizFragment.paymentViewModel.getTransactionPrice(series.getOfferPrice()));
            return;
        }
        switch (this.actionId) {
            case 0:
                FolderCoursesFragment folderCoursesFragment = this.owner;
                CustomOrderModel customOrderModel = this.orderModel;
                // The dialog is dismissed before payment starts.
                folderCoursesFragment.paymentDialog.dismiss();
                folderCoursesFragment.customPaymentViewModel.initiatePayment(folderCoursesFragment, customOrderModel);
                return;
            default:
                FolderCoursesFragment folderCoursesFragment2 = this.owner;
                CustomOrderModel customOrderModel2 = this.orderModel;
                PaymentsDialogBinding paymentsDialogBinding = folderCoursesFragment2.paymentsBinding;
                if (androidx.activity.k_2.b(paymentsDialogBinding.couponText) == 0) {
                    Toast.makeText(folderCoursesFragment2.requireContext(), folderCoursesFragment2.getResources().getString(R.string.coupon_alert), 0).show();
                } else {
                    PaymentViewModel paymentViewModel = folderCoursesFragment2.paymentViewModel;
                    PaymentsDialogBinding paymentsDialogBinding2 = folderCoursesFragment2.paymentsBinding;
                    String couponCode = paymentsDialogBinding2.couponText.getText().toString();
                    String itemType = String.valueOf(customOrderModel2.getItemType());
                    String itemId = String.valueOf(customOrderModel2.getItemId());
                    // Item type and id are sent as strings, e.g. type 2 and id 45 become "2" and
                    // "45"; the second field is sent empty and the fragment is the callback for
                    // the discount result.
                    paymentViewModel.discount(folderCoursesFragment2, new DiscountRequestModel(couponCode, "", itemType, itemId));
                }
                return;
        }
    }
}
