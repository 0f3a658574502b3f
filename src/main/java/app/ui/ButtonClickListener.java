/*
 * Handles two buttons of VideoCourseDetailFragment, chosen by kind. One pauses the player in the
 * fragment's player view. The other checks the coupon box and sends a discount request through the
 * payment view model, with the fragment as the receiver of the answer.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.google.android.exoplayer2.Player;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PurchaseType;
import com.examo.android.R;

import app.util.InputUtils;

/**
 * Kind 0: the player's pause button. Kind 1: coupon submit button of the course payment sheet,
 * asks for the discount of the typed coupon; the answer comes back to the fragment.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoCourseDetailFragment fragment;

    public ButtonClickListener(VideoCourseDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // The view may have no player attached yet; then the click does nothing.
                Player player = fragment.binding.simpleExoPlayerView.getPlayer();
                if (player != null) {
                    player.pause();
                }
                break;
            }
            case 1: {
                // An empty coupon box only shows the alert and sends nothing.
                if (InputUtils.isEmpty(fragment.paymentsBinding.couponText)) {
                    Toast.makeText(fragment.requireContext(), fragment.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                    break;
                }
                CourseModel course = fragment.getCourseModel();
                fragment.showPaymentProgress();
                // The request carries the typed code, an empty second field, the Course purchase
                // type key as text and the course id. Progress is shown first so it covers the
                // wait.
                fragment.paymentViewModel.discount(fragment, new DiscountRequestModel(fragment.paymentsBinding.couponText.getText().toString(), "",
                        String.valueOf(PurchaseType.Course.getKey()), course.getId()));
                break;
            }
        }
    }
}
