/*
 * Writes a file size into the label of one of two download buttons on a video screen, as a task
 * that can be posted to run later. The constructor used fixes both the screen type and the action
 * code, so the cast in run always matches the target. A size that formats as blank or "0K" leaves
 * both labels unchanged.
 */
package app.listeners;

import android.widget.TextView;

import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.model.VideoDownloadQuality;

import java.util.Arrays;
import java.util.Objects;

import helpers.SizeFormatter;
import util.AppUtils;

public final class DownloadLabelTask implements Runnable {

    /**
     * 0 means the download screen and 1 the web player screen, and only the constructors set it.
     */
    public final int action;
    public final ActionHost target;
    public final int bytes;
    public final VideoDownloadQuality quality;

    @Override
    public final void run() {
        switch (action) {
            case 0:
                VideoDownloadActivity target = (VideoDownloadActivity) this.target;
                int bytes = this.bytes;
                VideoDownloadQuality quality = this.quality;
                String size = SizeFormatter.format(bytes);
                // A size of "0K" counts as nothing to show, so the label keeps whatever text it
                // already had.
                if (!AppUtils.isBlank(size) && !size.equals("0K")) {
                    // Only HIGH_QUALITY picks the high-quality label. Any other value, null
                    // included, updates the low-quality one, so a formatted "12M" becomes
                    // "Download Video (12M)" there.
                    if (quality == VideoDownloadQuality.HIGH_QUALITY) {
                        TextView textView = target.binding.downloadHighQuality;
                        textView.setText(String.format("Download Video (%s)", size));
                        return;
                    }
                    TextView textView2 = target.binding.downloadLowQuality;
                    textView2.setText(String.format("Download Video (%s)", size));
                    return;
                }
                return;
            default:
                int bytes2 = this.bytes;
                VideoDownloadQuality quality2 = this.quality;
                WebViewPlayerActivity target2 = (WebViewPlayerActivity) this.target;
                String size2 = SizeFormatter.format(bytes2);
                if (!AppUtils.isBlank(size2) && !Objects.equals(size2, "0K")) {
                    if (quality2 == VideoDownloadQuality.HIGH_QUALITY) {
                        TextView textView3 = target2.binding.downloadHighQuality;
                        // Wrapping size2 in a one-element array gives the same single format
                        // argument as in the first branch.
                        String format = String.format("Download Video (%s)", Arrays.copyOf(new Object[]{size2}, 1));
                        textView3.setText(format);
                        return;
                    }
                    TextView textView4 = target2.binding.downloadLowQuality;
                    String format2 = String.format("Download Video (%s)", Arrays.copyOf(new Object[]{size2}, 1));
                    textView4.setText(format2);
                }
        }
    }

    public DownloadLabelTask(VideoDownloadActivity video, int bytes, VideoDownloadQuality quality) {
        this.action = 0;
        this.target = video;
        this.bytes = bytes;
        this.quality = quality;
    }

    public DownloadLabelTask(int bytes, VideoDownloadQuality quality, WebViewPlayerActivity web) {
        this.action = 1;
        this.bytes = bytes;
        this.quality = quality;
        this.target = web;
    }

}
