package app.listeners;

import com.tornevo.core.activity.StreamingActivity;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;

/**
 * Supplies one fixed DRM session manager to the player. The media item passed in is never read.
 */
public final class DrmSessionManagerProvider implements l7.d_2 {
    public final DefaultDrmSessionManager drmSessionManager;

    public DrmSessionManagerProvider(DefaultDrmSessionManager defaultDrmSessionManager) {
        this.drmSessionManager = defaultDrmSessionManager;
    }

    // Always hands back the same session manager, whatever the item.
    @Override
    public final com.google.android.exoplayer2.drm.d_2 a(com.google.android.exoplayer2.q item) {
        DefaultDrmSessionManager manager = this.drmSessionManager;
        int initFlag = StreamingActivity.initFlag;
        return manager;
    }
}
