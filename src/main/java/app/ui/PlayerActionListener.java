/*
 * Handles several click actions for a CourseDetailFragment3, choosing one by the type fixed at
 * construction and working directly on the fragment's fields. Type 0 flips the player between
 * fullscreen and normal size and keeps the current state in the fragment's isPaymentFlow flag.
 * Type 1 opens EmiActivity for the course, type 2 checks the demo phone number before asking the
 * course view model for a demo, and any other type starts an installment payment. The fragment's
 * bindings, dialogs and view models must already be set when a click arrives, and type 0 needs the
 * host activity to be a CheckoutActivity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import app.listeners.CheckoutActivity;
import com.tornevo.core.activity.EmiActivity;
import com.tornevo.core.model.PurchaseType;
import com.examo.android.R;

public final class PlayerActionListener implements View.OnClickListener {
    public final int type;
    public final CourseDetailFragment3 fragment;

    public PlayerActionListener(CourseDetailFragment3 fragment2, int i) {
        this.type = i;
        this.fragment = fragment2;
    }

    // 0: toggle fullscreen, 1: open the EMI screen, 2: submit a demo request, otherwise: start the installment payment
    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0:
                // A true isPaymentFlow means the player is currently fullscreen, so this branch
                // restores the portrait layout and clears the flag; the branch below does the
                // reverse and sets it.
                if (this.fragment.isPaymentFlow) {
                    this.fragment.fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(this.fragment.getContext(), R.drawable.exo_controls_fullscreen_enter));
                    // The activity may return no top bar, so it is only shown or hidden when one
                    // exists.
                    if (((CheckoutActivity) this.fragment.getActivity()).getTopBar() != null) {
                        ((CheckoutActivity) this.fragment.getActivity()).getTopBar().show();
                    }
                    // Passing 0 clears the system UI flags that were set on entering fullscreen.
                    this.fragment.getActivity().getWindow().getDecorView().setSystemUiVisibility(0);
                    this.fragment.getActivity().setRequestedOrientation(-1);
                    this.fragment.binding.playerView.setResizeMode(0);
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.fragment.binding.playerView.getLayoutParams();
                    // -1 is MATCH_PARENT, so the player keeps full width while its height returns
                    // to the potrairtsize3 dimension; the container gets the same height, and
                    // requestLayout applies it.
                    lp.width = -1;
                    lp.height = this.fragment.getResources().getDimensionPixelSize(R.dimen.potrairtsize3);
                    this.fragment.binding.playerView.setLayoutParams(lp);
                    this.fragment.binding.playerContainer.getLayoutParams().height = this.fragment.getResources().getDimensionPixelSize(R.dimen.potrairtsize3);
                    this.fragment.binding.playerContainer.requestLayout();
                    this.fragment.isPaymentFlow = false;
                    return;
                }
                this.fragment.fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(this.fragment.getContext(), R.drawable.exo_icon_fullscreen_exit));
                if (((CheckoutActivity) this.fragment.getActivity()).getTopBar() != null) {
                    ((CheckoutActivity) this.fragment.getActivity()).getTopBar().hide();
                }
                this.fragment.getActivity().getWindow().getDecorView().setSystemUiVisibility(4102);
                this.fragment.getActivity().setRequestedOrientation(6);
                this.fragment.binding.playerView.setResizeMode(2);
                RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) this.fragment.binding.playerView.getLayoutParams();
                lp2.width = -1;
                // Both player dimensions and the container height become MATCH_PARENT, so the
                // video fills the window.
                lp2.height = -1;
                this.fragment.binding.playerView.setLayoutParams(lp2);
                this.fragment.binding.playerContainer.getLayoutParams().height = -1;
                this.fragment.binding.playerContainer.requestLayout();
                this.fragment.isPaymentFlow = true;
                return;
            case 1: {
                Intent intent = new Intent(this.fragment.getActivity(), EmiActivity.class);
                intent.putExtra("itemId", this.fragment.courseModel.getId());
                this.fragment.startActivity(intent);
                return;
            }
            case 2:
                // There are three outcomes: when a_2.v holds for the phone input, the "enter your
                // phone number" message is shown. Otherwise the demo is requested only when k_2.b
                // gives exactly 10, and any other value shows the ten-digit message.
                if (androidx.appcompat.widget.a_2.v((EditText) this.fragment.demoBinding.phoneInput)) {
                    androidx.fragment.app.FragmentActivity hostActivity = this.fragment.hostActivity;
                    androidx.appcompat.widget.b_2.m(hostActivity, R.string.please_enter_your_phone_number_to_continue, hostActivity, 1);
                } else if (androidx.activity.k_2.b((EditText) this.fragment.demoBinding.phoneInput) == 10) {
                    // The dialog closes before the request is sent. The raw input text is sent as
                    // the phone number, and the result goes to requestDemoCallback.
                    this.fragment.demoDialog.dismiss();
                    this.fragment.courseViewModel.requestDemo(this.fragment.requestDemoCallback, this.fragment.courseModel.getId(), ((EditText) this.fragment.demoBinding.phoneInput).getText().toString());
                } else {
                    androidx.fragment.app.FragmentActivity hostActivity = this.fragment.hostActivity;
                    androidx.appcompat.widget.b_2.m(hostActivity, R.string.please_enter_10_digit_number, hostActivity, 1);
                }
                return;
            default:
                // The dialog is dismissed first. The installment amount must parse as a long and
                // the course id as an int, or a NumberFormatException is thrown after the dialog
                // has already closed. The coupon text is passed as typed, which may be empty.
                this.fragment.installmentDialog.dismiss();
                this.fragment.bharatXViewModel.initiatePayment(this.fragment, Long.parseLong(this.fragment.courseModel.getInstallmentAmount()), PurchaseType.Course.getKey(),
                        Integer.parseInt(this.fragment.courseModel.getId()), this.fragment.installmentBinding.couponInput.getText().toString());
                return;
        }
    }
}
