package app.dispatch;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import app.ui.PhotoUploadFragment;
import util.AppUtils;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Result of the camera of PhotoUploadFragment (kind 14): the photo written to imagePath is scaled
 * down and saved, then cropped; the crop comes back to the fragment's onActivityResult.
 */
public final class TakePictureCallback implements ActivityResultCallback {
    public final Object host;
    public final int kind;

    public TakePictureCallback(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object taken) {
        PhotoUploadFragment fragment = (PhotoUploadFragment) host;
        if (!(Boolean) taken || AppUtils.isBlank(fragment.imagePath)) {
            Toast.makeText(fragment.requireContext(), "Failed to take a photo", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri source;
        try {
            Bitmap photo = BitmapFactory.decodeFile(fragment.imagePath);
            Bitmap scaled = PhotoUploadFragment.compressToBase64(fragment, photo, fragment.compressQuality).getSecond();
            source = fragment.saveBitmap(scaled);
        } catch (Exception e) {
            // Without a saved copy the original file is cropped.
            source = fragment.photoUri;
        }
        CropImage.activity(source).setGuidelines(CropImageView.Guidelines.ON).start(fragment.requireContext(), fragment);
    }
}
