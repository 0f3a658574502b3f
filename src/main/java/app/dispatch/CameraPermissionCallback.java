package app.dispatch;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import app.ui.PhotoUploadFragment;

/**
 * Result of the camera permission asked for by PhotoUploadFragment (kind 11): tells the user when
 * it was refused.
 */
public final class CameraPermissionCallback implements ActivityResultCallback {
    public final Object host;
    public final int kind;

    public CameraPermissionCallback(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object granted) {
        PhotoUploadFragment fragment = (PhotoUploadFragment) host;
        if (!(Boolean) granted) {
            Toast.makeText(fragment.requireContext(), "Need Camera Permission to upload images", Toast.LENGTH_SHORT).show();
        }
    }
}
