/*
 * Click handler for a live-class item, acting through its RatingSubmitListener host: mode 0 plays
 * the item's video, and any other mode opens its PDF. Users who are not premium reach the content
 * directly. Premium users get a toast instead when the host reports that the item needs a
 * purchase.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import app.config.AppConfig;
import util.AppUtils;

import com.tornevo.core.model.LiveVideoModel;
import com.examo.android.R;

public final class LiveVideoClickListener2 implements View.OnClickListener {
    public final RatingSubmitListener host;
    public final LiveVideoModel video;
    public final int mode;

    public LiveVideoClickListener2(RatingSubmitListener host, LiveVideoModel video, int mode) {
        this.mode = mode;
        this.host = host;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                final RatingSubmitListener videoHost = this.host;
                final LiveVideoModel video = this.video;
                // The screenshot check comes before the premium and purchase checks, so it stops
                // every user while the guard is active; the PDF branch has no such check.
                if (videoHost.screenshotGuard.isActive()) {
                    // A toast duration of 0 is LENGTH_SHORT.
                    Toast.makeText(videoHost.context, AppUtils.getAppString(R.string.please_disable_screenshot), 0).show();
                    return;
                } else if (!AppConfig.isPremiumUser()) {
                    videoHost.playVideo(video);
                    return;
                } else if (videoHost.isPurchaseRequired(video)) {
                    Toast.makeText(videoHost.context, "You have to purchase the course to view this video", 0).show();
                    return;
                } else {
                    videoHost.playVideo(video);
                    return;
                }
            default:
                final RatingSubmitListener pdfHost = this.host;
                final LiveVideoModel video2 = this.video;
                // The purchase check runs only for premium users; everyone else opens the PDF at
                // once.
                if (!AppConfig.isPremiumUser()) {
                    pdfHost.openPdf(video2);
                    return;
                } else if (pdfHost.isPurchaseRequired(video2)) {
                    Toast.makeText(pdfHost.context, "You have to purchase the course to view this PDF", 0).show();
                    return;
                } else {
                    pdfHost.openPdf(video2);
                    return;
                }
        }
    }
}
