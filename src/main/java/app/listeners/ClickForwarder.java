/*
 * Plays a featured video when the view button on its card is tapped, handing the video captured at
 * bind time to the adapter's playVideo.
 */
package app.listeners;

import android.view.View;

import app.adapter.FeaturedVideoAdapter2;
import com.tornevo.core.model.NavigationLiveClassDataModel;

/**
 * View button of a featured video card (kind 22): plays the video.
 */
public final class ClickForwarder implements View.OnClickListener {
    public final int kind;
    public final FeaturedVideoAdapter2 adapter;
    public final NavigationLiveClassDataModel video;

    public ClickForwarder(FeaturedVideoAdapter2 adapter, NavigationLiveClassDataModel video, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 22 does nothing, so this listener must be built with kind 22.
        switch (kind) {
            case 22:
                adapter.playVideo(video);
                break;
        }
    }
}
