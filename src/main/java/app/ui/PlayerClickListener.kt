/*
 * Switches a course video player between an inline portrait layout and an immersive landscape
 * fullscreen layout, or starts a purchase and closes the payments dialog, depending on the mode
 * fixed at construction. The listener reads and writes the fragment's views, binding, flag and
 * dialog directly, so the fragment owns all of this state and the listener keeps none.
 */
package app.ui

import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.listeners.CheckoutActivity
import com.examo.android.R
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

// Mode 0 toggles the player's fullscreen state; any other mode starts the purchase flow.
class PlayerClickListener(
    val fragment: FolderCourseDetailFragment,
    val mode: Int
) : View.OnClickListener{
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Here videoPaused acts as the fullscreen flag: true means the player is currently
                // fullscreen, so this branch restores the inline layout and clears the flag at the
                // end.
                if (fragment.videoPaused) {
                        fragment.fullScreenButton.setImageDrawable(ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.exo_controls_fullscreen_enter))
                        // The host activity must be a CheckoutActivity, or this cast throws.
                        if((fragment.activity as CheckoutActivity).supportActionBar != null){
                            (fragment.activity as CheckoutActivity).supportActionBar!!.show()
                        }
                        fragment.requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                        // Releases the landscape lock set on entering fullscreen, so the system
                        // chooses the orientation again.
                        fragment.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

                        fragment.binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                        val params: RelativeLayout.LayoutParams =
                            fragment.binding.playerView.layoutParams as RelativeLayout.LayoutParams
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                        // The inline height comes from a dimension resource, and the container
                        // below gets the same value so the two stay the same size.
                        params.height = fragment.resources.getDimensionPixelSize(R.dimen.potrairtsize3)
                        fragment.binding.playerView.layoutParams = params

                        fragment.binding.playerContainer.layoutParams.height = fragment.resources.getDimensionPixelSize(R.dimen.potrairtsize3)
                        // The container's params are changed in place rather than reassigned, so
                        // an explicit layout request is needed for the new height to take effect.
                        fragment.binding.playerContainer.requestLayout()
                        fragment.videoPaused = false

                } else {
                        fragment.fullScreenButton.setImageDrawable(ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.exo_icon_fullscreen_exit))
                        if((fragment.activity as CheckoutActivity).supportActionBar != null){
                            (fragment.activity as CheckoutActivity).supportActionBar!!.hide()
                        }
                        // Immersive sticky mode hides the status and navigation bars, and a swipe
                        // shows them only briefly.
                        fragment.requireActivity().window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                        // Sensor landscape allows either landscape rotation.
                        fragment.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

                        // Fixed height fills the screen height and derives the width from the
                        // video's aspect ratio.
                        fragment.binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
                        val params: RelativeLayout.LayoutParams =
                            fragment.binding.playerView.layoutParams as RelativeLayout.LayoutParams
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT
                        fragment.binding.playerView.layoutParams = params

                        fragment.binding.playerContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        fragment.binding.playerContainer.requestLayout()
                        fragment.videoPaused = true
                    }

            }
            else ->{
                fragment.playBillingHelper.launchPurchaseFlow()
                // paymentsDialog must be non-null when this mode is used, since the non-null
                // assertion throws otherwise.
                fragment.paymentsDialog!!.dismiss()
            }
        }

    }
}
