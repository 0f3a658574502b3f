/*
 * Polls the YouTube player and copies its position into the activity's time label and seek bar.
 * Each run first asks the activity to split the seconds into hour, minute and second strings, then
 * reads those fields back to build the label. A run with a null player posts nothing further, so
 * the loop stops there.
 */
package app.listeners;

import com.tornevo.core.activity.LivePlayer2Activity;
import timber.log.Timber;


public final class LivePlayerProgressRunnable implements Runnable {
    public final LivePlayer2Activity activity;

    public LivePlayerProgressRunnable(LivePlayer2Activity livePlayer2Activity) {
        this.activity = livePlayer2Activity;
    }

    @Override
    public final void run() {
        com.google.android.youtube.player.YouTubePlayer player = this.activity.player;
        if (player != null) {
            // Integer division drops the milliseconds, so 125900 ms gives 125 seconds.
            int seconds = player.getCurrentTimeMillis() / 1000;
            this.activity.updateTimeParts(seconds);
            LivePlayer2Activity livePlayer2Activity = this.activity;
            // The hour part is left out while it is "0"
            livePlayer2Activity.binding.timeText.setText(!livePlayer2Activity.hours.equals("0") ? String.format("%s:%s:%s", livePlayer2Activity.hours, livePlayer2Activity.minutes, livePlayer2Activity.seconds) : String.format("%s:%s", livePlayer2Activity.minutes, livePlayer2Activity.seconds));
            this.activity.binding.seekBar.setProgress(seconds);
            // The maximum is never lowered here; it is only raised when the position passes it, so
            // the progress never exceeds the bar's range.
            if (this.activity.binding.seekBar.getMax() < seconds) {
                this.activity.binding.seekBar.setMax(seconds);
            }
            // Runs again every second while a player is set
            this.activity.handler.postDelayed(this, 1000L);
            Timber.d("onLoaded : " + seconds);
        }
    }
}
