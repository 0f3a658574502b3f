/*
 * Receives two activity results for the doubt comment screen, chosen by kind. Kind 0 gets a
 * permission result and only toasts when storage permission was refused. Any other kind gets a
 * take-picture result. On success it opens the image cropper on the file at the fragment's
 * takePhotoPath, and on failure it toasts.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

public final class ImagePickResultHandler implements ActivityResultCallback {

    public final int kind;
    public final DoubtCommentFragment owner;

    public ImagePickResultHandler(DoubtCommentFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (kind) {
            case 0: {
                Fragment fragment = this.owner;
                // Unboxing in !granted throws NullPointerException if the result is null.
                Boolean granted = (Boolean) obj;
                int defaultTag = DoubtCommentFragment.DEFAULT_INDEX;
                if (!granted) {
                    Toast.makeText(fragment.requireContext(), "Need Storage Permission to upload images", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                DoubtCommentFragment fragment = this.owner;
                Boolean success = (Boolean) obj;
                int defaultTag = DoubtCommentFragment.DEFAULT_INDEX;
                if (success) {
                    // takePhotoPath must be set before the camera is launched; a null path makes
                    // new File throw NullPointerException.
                    Uri uri = Uri.fromFile(new File(fragment.takePhotoPath));
                    CropImageOptions cropOptions = new CropImageOptions();
                    cropOptions.autoZoomEnabled = true;
                    cropOptions.guidelines = CropImageView.Guidelines.ON;
                    Context context = fragment.requireContext();
                    cropOptions.validate();
                    // Builds the cropper launch intent by hand
                    Intent intent = new Intent();
                    intent.setClass(context, CropImageActivity.class);
                    Bundle bundle = new Bundle();
                    // The source URI and the options travel in an inner bundle stored under
                    // CROP_IMAGE_EXTRA_BUNDLE, not as top-level extras.
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions);
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                    // The cropped result comes back to the fragment's onActivityResult with
                    // request code 203, not through a callback like this one.
                    fragment.startActivityForResult(intent, 203);
                } else {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(fragment.requireActivity(), "Failed to take a photo", 0).show();
                }
                break;
            }
        }
    }
}
