/*
 * Provides four click actions on the player screen, chosen by kind: entering fullscreen by
 * restyling the activity's views inline, leaving fullscreen, preparing storage access before a
 * pending action, and pausing. All branches work on fields of the same activity, such as
 * isFullscreen, pendingAction and the player reference. Leaving fullscreen hands the layout work
 * to the activity's exitFullscreen.
 */
package app.listeners;

import android.os.Build;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.examo.android.R;
import com.google.android.youtube.player.YouTubePlayer;

import java.util.Objects;

public final class CoreYoutubePlayerClickListener implements View.OnClickListener {
    public final int kind;
    public final CoreYoutubePlayer2Activity activity;

    public CoreYoutubePlayerClickListener(CoreYoutubePlayer2Activity coreYoutubePlayer2Activity, int kind) {
        this.kind = kind;
        this.activity = coreYoutubePlayer2Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CoreYoutubePlayer2Activity coreYoutubePlayer2Activity = this.activity;
                // The flag is set first. Any exception from getSupportActionBar().hide() is
                // swallowed, so the layout change below always runs.
                coreYoutubePlayer2Activity.isFullscreen = true;
                try {
                    coreYoutubePlayer2Activity.getSupportActionBar().hide();
                } catch (Exception unused) {
                }
                // The system UI is switched through decor-view visibility flags, then a landscape
                // orientation is requested (6 is SCREEN_ORIENTATION_SENSOR_LANDSCAPE).
                coreYoutubePlayer2Activity.getWindow().getDecorView().setSystemUiVisibility(4102);
                coreYoutubePlayer2Activity.setRequestedOrientation(6);
                // Black backgrounds, white title and description text, and replaced control icons
                // restyle the screen for fullscreen.
                coreYoutubePlayer2Activity.playerContainer.setBackground(coreYoutubePlayer2Activity.getResources().getDrawable(R.color.black));
                coreYoutubePlayer2Activity.rootLayout.setBackground(coreYoutubePlayer2Activity.getResources().getDrawable(R.color.black));
                coreYoutubePlayer2Activity.titleText.setTextColor(coreYoutubePlayer2Activity.getResources().getColor(R.color.white));
                coreYoutubePlayer2Activity.descriptionText.setTextColor(coreYoutubePlayer2Activity.getResources().getColor(R.color.white));
                coreYoutubePlayer2Activity.playButton.setImageDrawable(coreYoutubePlayer2Activity.getResources().getDrawable(R.drawable.ayp_ic_play_36dp));
                coreYoutubePlayer2Activity.pauseButton.setImageDrawable(coreYoutubePlayer2Activity.getResources().getDrawable(R.drawable.ayp_ic_pause_36dp));
                coreYoutubePlayer2Activity.forwardButton.setImageDrawable(coreYoutubePlayer2Activity.getResources().getDrawable(R.drawable.ic_forward_5_white_36dp));
                coreYoutubePlayer2Activity.rewindButton.setImageDrawable(coreYoutubePlayer2Activity.getResources().getDrawable(R.drawable.ic_replay_5_white_36dp));
                // -1 is MATCH_PARENT, so the player layout takes the full width and height of its
                // parent.
                coreYoutubePlayer2Activity.playerLayout.getLayoutParams().height = -1;
                coreYoutubePlayer2Activity.playerLayout.getLayoutParams().width = -1;
                // Visibility 8 is GONE and 0 is VISIBLE. The fullscreen button gives way to the
                // exit button, and the details scroll is hidden so that only the player remains.
                coreYoutubePlayer2Activity.fullscreenButton.setVisibility(8);
                coreYoutubePlayer2Activity.exitFullscreenButton.setVisibility(0);
                ((ScrollView) coreYoutubePlayer2Activity.binding.detailsScroll).setVisibility(8);
                return;
            case 1:
                CoreYoutubePlayer2Activity coreYoutubePlayer2Activity2 = this.activity;
                // The flag is cleared before exitFullscreen runs, just as case 0 sets it before
                // restyling.
                coreYoutubePlayer2Activity2.isFullscreen = false;
                coreYoutubePlayer2Activity2.exitFullscreen();
                return;
            case 2:
                CoreYoutubePlayer2Activity coreYoutubePlayer2Activity3 = this.activity;
                // pendingAction is recorded first because every path below either calls
                // onStorageReady now or asks for the permission. In the second case the result
                // arrives later with request code 10011.
                coreYoutubePlayer2Activity3.pendingAction = "2";
                // From API 33 on, READ_EXTERNAL_STORAGE is not requested here, and the action
                // proceeds at once.
                if (Build.VERSION.SDK_INT >= 33) {
                    coreYoutubePlayer2Activity3.onStorageReady();
                    return;
                } else if (ContextCompat.checkSelfPermission(coreYoutubePlayer2Activity3, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                    // When shouldShowRequestPermissionRationale returns true, a toast explains the
                    // request first.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(coreYoutubePlayer2Activity3, "android.permission.READ_EXTERNAL_STORAGE")) {
                        Toast.makeText(coreYoutubePlayer2Activity3, coreYoutubePlayer2Activity3.getResources().getString(R.string.storage_permission), 0).show();
                        ActivityCompat.requestPermissions(coreYoutubePlayer2Activity3, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10011);
                        return;
                    } else {
                        ActivityCompat.requestPermissions(coreYoutubePlayer2Activity3, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10011);
                        return;
                    }
                } else {
                    coreYoutubePlayer2Activity3.onStorageReady();
                    return;
                }
            default:
                CoreYoutubePlayer2Activity coreYoutubePlayer2Activity4 = this.activity;
                // The buttons are swapped before pause is called, so the play button shows even if
                // pause throws.
                if (coreYoutubePlayer2Activity4.youTubePlayer != null) {
                    coreYoutubePlayer2Activity4.pauseButton.setVisibility(8);
                    coreYoutubePlayer2Activity4.playButton.setVisibility(0);
                    YouTubePlayer player = (YouTubePlayer) coreYoutubePlayer2Activity4.youTubePlayer;
                    Objects.requireNonNull(player);
                    // pause() rethrows a RemoteException from the player service wrapped in an
                    // unchecked exception rather than swallowing it.
                    player.pause();
                    return;
                } else {
                    return;
                }
        }
    }
}
