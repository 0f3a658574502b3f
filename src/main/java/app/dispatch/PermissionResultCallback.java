package app.dispatch;

import androidx.activity.result.ActivityResultCallback;

/**
 * Result of the storage permission asked for by PhotoUploadFragment (kind 13 of
 * ActivityCallbackDispatcher): asks for the camera too, and tells the user when storage was
 * refused.
 */
public final class PermissionResultCallback implements ActivityResultCallback {
    public final Object host;
    public final int kind;

    public PermissionResultCallback(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object granted) {
        new ActivityCallbackDispatcher(host, kind).onActivityResult(granted);
    }
}
