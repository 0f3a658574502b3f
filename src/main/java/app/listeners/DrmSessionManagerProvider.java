/*
 * Gives ExoPlayer a DRM session manager through its provider interface by returning the one
 * instance supplied at construction, so every media item played through it shares that manager and
 * its configuration.
 */
package app.listeners;

import com.tornevo.core.activity.StreamingActivity;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;

public final class DrmSessionManagerProvider implements com.google.android.exoplayer2.drm.DrmSessionManagerProvider {
    public final DefaultDrmSessionManager drmSessionManager;

    /**
     * The manager is stored exactly as passed, with no null check.
     */
    public DrmSessionManagerProvider(DefaultDrmSessionManager defaultDrmSessionManager) {
        this.drmSessionManager = defaultDrmSessionManager;
    }

    // Always hands back the same session manager, whatever the item.
    @Override
    public final DrmSessionManager get(MediaItem item) {
        DefaultDrmSessionManager manager = this.drmSessionManager;
        int initFlag = StreamingActivity.initFlag;
        return manager;
    }
}
