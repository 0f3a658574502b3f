/*
 * Self-repeating runnable that runs while the YouTube player is set. It reads the player's
 * position in whole seconds, updates the activity's elapsed time, time text and progress bar, and
 * then posts itself again. Once the player is null it does not repost, so the loop stops.
 */
package app.listeners;

import android.widget.TextView;

import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.google.android.youtube.player.YouTubePlayer;

public final class VideoPlayerFragment implements Runnable {
    public final CoreYoutubePlayer2Activity activity;

    public VideoPlayerFragment(CoreYoutubePlayer2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        CoreYoutubePlayer2Activity activity = this.activity;

        final String duration;
        if (activity.youTubePlayer != null) {
            // Integer division drops the remainder, so 65400 ms gives 65 seconds.
            int timeInS = ((YouTubePlayer) activity.youTubePlayer).getCurrentTimeMillis() / 1000;

            activity.updateElapsedTime(timeInS);

            final TextView timeView = activity.timeText;
            // The hour part is shown only when hourText is not "0", giving h:m:s instead of m:s.
            if (!activity.hourText.equals("0")) {
                duration = String.format("%s:%s:%s", activity.hourText, activity.minuteText, activity.secondText);
            } else {
                duration = String.format("%s:%s", activity.minuteText, activity.secondText);
            }

            timeView.setText(duration);
            activity.progressBar.setProgress(timeInS);

            // runs again every second while a player is set
            activity.progressHandler.postDelayed(this, 1000L);
        }
    }
}
