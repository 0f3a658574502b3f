/*
 * Prepared callback for a faculty video. Once the player is ready, it hides the FacultyHolder's
 * progress bar and placeholder, starts playback, and scales the VideoView so the video covers it.
 */
package app.adapter;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import app.holder.FacultyHolder;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final FacultyHolder binding;

    public VideoPreparedListener(FacultyHolder binding) {
        this.binding = binding;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        FacultyHolder facultyHolder = this.binding;
        Intrinsics.checkNotNullParameter(facultyHolder, "$this_apply");
        ((ProgressBar) facultyHolder.progressBar).setVisibility(View.GONE);
        ((ImageView) facultyHolder.placeholder).setVisibility(View.GONE);
        mp.start();
        // Scale the view so the video fills it without distortion
        float videoScaleWidth = ((float) mp.getVideoWidth()) / ((float) mp.getVideoHeight());
        float viewScaleWidth = ((float) ((VideoView) facultyHolder.videoView).getWidth()) / ((float) ((VideoView) facultyHolder.videoView).getHeight());
        // This is the video's aspect ratio divided by the view's. A 1920x1080 video in a 1080x1920
        // view gives 1.78/0.5625 ≈ 3.16, so the width is stretched 3.16 times. A 4:3 video in a
        // 16:9 view gives 0.75, so the height is scaled by 1/0.75 ≈ 1.33.
        float aspectRatioScaleFactor = videoScaleWidth / viewScaleWidth;
        if (aspectRatioScaleFactor >= 1.0f) {
            ((VideoView) facultyHolder.videoView).setScaleX(aspectRatioScaleFactor);
        } else {
            ((VideoView) facultyHolder.videoView).setScaleY(1.0f / aspectRatioScaleFactor);
        }
    }
}
