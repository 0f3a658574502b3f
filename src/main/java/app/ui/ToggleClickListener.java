package app.ui;

import android.view.View;

import com.google.android.exoplayer2.Player;

/**
 * Kind 0: play button over the course banner, starts the demo video. Kind 1: the player's play
 * button, resumes it. Kind 2: gateway row of the course payment sheet, closes the sheet and
 * starts the payment.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoCourseDetailFragment fragment;

    public ToggleClickListener(VideoCourseDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Player player = fragment.binding.simpleExoPlayerView.getPlayer();
                // No player exists when the course has no demo video.
                if (player != null) {
                    fragment.binding.courseDetailVideoPlay.setVisibility(View.GONE);
                    fragment.binding.simpleExoPlayerView.setVisibility(View.VISIBLE);
                    player.play();
                }
                break;
            }
            case 1: {
                Player player = fragment.binding.simpleExoPlayerView.getPlayer();
                if (player != null) {
                    player.play();
                }
                break;
            }
            case 2:
                fragment.paymentDialog.dismiss();
                fragment.launchPayment();
                break;
        }
    }
}
