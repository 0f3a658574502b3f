/*
 * Handles three click actions on a live-player activity, picked by kind. Kind 0 seeks the player
 * five seconds forward. Kind 1 switches to an immersive landscape fullscreen with dark styling and
 * detaches the chat listeners. Any other kind toggles the pinned-chat list and turns its arrow to
 * match. Each action reads and writes only the activity's fields and views.
 */
package app.listeners;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.LivePlayer2Activity;
import com.examo.android.R;
import com.google.android.youtube.player.YouTubePlayer;

public final class LivePlayerClickListener implements View.OnClickListener {

    public final LivePlayer2Activity activity;
    /**
     * 0 seeks, 1 enters fullscreen, and any other value toggles the pinned list.
     */
    public final int kind;

    public LivePlayerClickListener(LivePlayer2Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                LivePlayer2Activity this$0 = activity;
                YouTubePlayer player = this$0.youtubePlayer;
                // Does nothing while youtubePlayer is still null.
                if (player != null) {
                    // skip five seconds ahead
                    int time = player.getCurrentTimeMillis() + 5000;
                    // For example, at 12000 ms the seek target is 17000 ms. The value is not
                    // capped to the video length here.
                    player.seekToMillis(time);
                }
            }
            break;

            case 1: {
                LivePlayer2Activity this$0 = activity;
                // The flag is set first, before the UI changes below.
                this$0.isFullScreen = true;
                try {
                    // Any exception from hiding the action bar is swallowed, so the fullscreen
                    // layout below is still applied.
                    this$0.getSupportActionBar().hide();
                } catch (Exception e) {}

                // Both registrations use the same chatListener object, and both are removed, so
                // live chat and admin or pinned updates stop while fullscreen.
                this$0.chatManager.removeLiveChatListener(this$0.chatListener);
                this$0.chatManager.removeAdminOrPinnedListener(this$0.chatListener);

                Window window = this$0.getWindow();
                View decorView = window.getDecorView();
                // Hides the status and navigation bars. With IMMERSIVE_STICKY a swipe shows them
                // only briefly, and the layout stays fullscreen.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

                // SENSOR_LANDSCAPE allows either landscape direction, following the device sensor.
                this$0.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

                // Recolours the screen for a black background: white title and subtitle text, and
                // 36dp play, pause, forward-5 and replay-5 icons.
                this$0.binding.mainLayout.setBackground(this$0.getResources().getDrawable(R.color.black));
                this$0.binding.controlsLayout.setBackground(this$0.getResources().getDrawable(R.color.black));
                this$0.binding.titleText.setTextColor(this$0.getResources().getColor(R.color.white));
                this$0.binding.subtitleText.setTextColor(this$0.getResources().getColor(R.color.white));
                this$0.binding.playButton.setImageDrawable(this$0.getResources().getDrawable(R.drawable.ayp_ic_play_36dp));
                this$0.binding.pauseButton.setImageDrawable(this$0.getResources().getDrawable(R.drawable.ayp_ic_pause_36dp));
                this$0.binding.forwardButton.setImageDrawable(this$0.getResources().getDrawable(R.drawable.ic_forward_5_white_36dp));
                this$0.binding.rewindButton.setImageDrawable(this$0.getResources().getDrawable(R.drawable.ic_replay_5_white_36dp));

                // Makes the player frame fill its parent in both directions.
                this$0.binding.playerFrame.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                this$0.binding.playerFrame.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

                // After this only the exit-fullscreen button is shown.
                this$0.binding.fullscreenButton.setVisibility(View.GONE);
                this$0.binding.exitFullscreenButton.setVisibility(View.VISIBLE);
            }
            break;

            default: {
                LivePlayer2Activity this$0 = activity;
                // When the pinned list is VISIBLE, it hides the list and turns the arrow to 360°.
                // Otherwise, INVISIBLE included, it shows the list and turns the arrow to 180°.
                if (((RecyclerView) this$0.binding.chatLayout.pinnedLayout.pinnedRecycler).getVisibility() == View.VISIBLE) {
                    ((ImageView) this$0.binding.chatLayout.pinnedLayout.expandArrow).setRotation(360.0f);
                    ((RecyclerView) this$0.binding.chatLayout.pinnedLayout.pinnedRecycler).setVisibility(View.GONE);
                } else {
                    ((ImageView) this$0.binding.chatLayout.pinnedLayout.expandArrow).setRotation(180.0f);
                    ((RecyclerView) this$0.binding.chatLayout.pinnedLayout.pinnedRecycler).setVisibility(View.VISIBLE);
                }
            }
            break;
        }
    }
}
