/*
 * Labels one of two download buttons with a formatted file size and runs on the UI thread.
 * VideoSizeFetcher builds it with the length it read and posts it through runOnUiThread, so button
 * text is only set from the main thread.
 */
package app.listeners;

import android.widget.Button;

import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.tornevo.core.model.VideoDownloadQuality;

import util.AppUtils;
import app.util.ByteFormat;

 public final class DownloadButtonUpdater implements Runnable {
        public final CoreYoutubePlayer2Activity activity;
        public final VideoDownloadQuality quality;
        /**
         * Byte count from URLConnection.getContentLength, which can be -1 when no length is known.
         */
        public final int contentLength;

        public DownloadButtonUpdater(CoreYoutubePlayer2Activity activity, int contentLength, VideoDownloadQuality quality) {
            this.activity = activity;
            this.contentLength = contentLength;
            this.quality = quality;
        }

        @Override
        public void run() {
            String fileSizeStr = ByteFormat.formatSize(contentLength);
            // A blank or "0K" size returns early, so the button keeps its earlier text.
            if (AppUtils.isBlank(fileSizeStr)) return;
            if (fileSizeStr.equals("0K")) return;
            // HIGH_QUALITY updates the high-quality button; every other quality updates the
            // low-quality one.
            if (quality == VideoDownloadQuality.HIGH_QUALITY) {
                //hq button
                activity.binding.highQualityButton.setText(String.format("Download Video (%s)", fileSizeStr));
            } else {
                //lq button
                ((Button) activity.binding.lowQualityButton).setText(String.format("Download Video (%s)", fileSizeStr));
            }
        }
    }
