/*
 * Handles clicks on three player controls in CoreYoutubePlayer2Activity, chosen by the index
 * passed at construction. Index 0 plays and index 1 pauses, through the activity's playVideo and
 * pauseVideo. Any other index seeks the YouTube player forward. Play and pause both clear autoPlay
 * on the activity before acting.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.CoreYoutubePlayer2Activity;

public final class YoutubePlayerClickListener implements View.OnClickListener {

    public final int i;
    public final CoreYoutubePlayer2Activity activity;

    public YoutubePlayerClickListener(CoreYoutubePlayer2Activity coreYoutubePlayer2Activity, int i) {
        this.i = i;
        this.activity = coreYoutubePlayer2Activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.i) {
            case 0:
                CoreYoutubePlayer2Activity coreYoutubePlayer2Activity = this.activity;
                coreYoutubePlayer2Activity.autoPlay = false;
                coreYoutubePlayer2Activity.playVideo();
                return;
            case 1:
                CoreYoutubePlayer2Activity coreYoutubePlayer2Activity2 = this.activity;
                coreYoutubePlayer2Activity2.autoPlay = false;
                coreYoutubePlayer2Activity2.pauseVideo();
                return;
            default:
                CoreYoutubePlayer2Activity coreYoutubePlayer2Activity3 = this.activity;
                com.google.android.youtube.player.YouTubePlayer player = coreYoutubePlayer2Activity3.youtubePlayer;
                // The seek is skipped while youtubePlayer is null, so a click before the player is
                // ready does nothing. The target is the current position plus 5000 ms; for
                // example, 12000 becomes 17000.
                if (player != null) {
                    // Skip forward by 5 seconds
                    int currentTime = player.getCurrentTimeMillis();
                    ((com.google.android.youtube.player.YouTubePlayer) coreYoutubePlayer2Activity3.youtubePlayer).seekToMillis(currentTime + 5000);
                }
                return;
        }
    }
}
