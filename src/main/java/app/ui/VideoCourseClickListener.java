/*
 * Handles clicks for two VideoCourseDetailFragment controls. which 0 pauses playback and records
 * the pause in preferences. Any other value sends the typed coupon as a course discount request
 * through paymentViewModel2, or shows the coupon alert toast when the check on the coupon field
 * returns 0.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PurchaseType;
import com.examo.android.R;

public final class VideoCourseClickListener implements View.OnClickListener {
	
	public final int which;
	
	public final VideoCourseDetailFragment fragment;
	
	@Override
	public final void onClick(View v) {
		switch(which) {
		case 0:
			{
			        if (fragment.exoPlayer != null) {
			        	fragment.exoPlayer.setPlayWhenReady(false);
			        }

			        // Written even when no player exists, so the paused flag is set either way.
			        fragment.preferences.edit().putBoolean("IS_VIDEO_PAUSED", true).apply();
			}
			break;
		default:
			{
		        if (androidx.activity.k_2.b(fragment.paymentsBinding.couponText) != 0) {
		            // The request carries the coupon text, an empty second field, the course
		            // purchase key and the course id.
		            fragment.paymentViewModel2.discount(fragment.owner, new DiscountRequestModel(fragment.paymentsBinding.couponText.getText().toString(), "", String.valueOf(PurchaseType.Course.getKey()), fragment.courseModel.getId()));
		            return;
		        } else {
		            // Duration 0 is Toast.LENGTH_SHORT.
		            Toast.makeText(fragment.context, fragment.getResources().getString(R.string.coupon_alert), 0).show();
		            return;
		        }
			
			}
			
			}
	}
	
	public VideoCourseClickListener(VideoCourseDetailFragment fragment, int value) {
	this.which = value;
	this.fragment = fragment;
	}}
