/*
 * Receives activity results for CustomDoubtsFragment, with the action code set at construction
 * deciding how the Boolean result is read. Action 0 treats it as a storage permission outcome and
 * only warns when it is refused. Any other action treats it as the outcome of taking a photo: on
 * success the photo at the fragment's pendingSelection path opens in CropImageActivity, and on
 * failure a toast is shown.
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

public final class PhotoResultCallback implements ActivityResultCallback {
    public final int action;
    public final CustomDoubtsFragment owner;

    public PhotoResultCallback(CustomDoubtsFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (action) {
            case 0: {
                Fragment fragment = owner;
                Boolean granted = (Boolean) result;
                int defaultIndex = CustomDoubtsFragment.DEFAULT_INDEX;
                // Unboxing means a null result throws NullPointerException; a grant shows nothing,
                // and duration 0 is the short toast.
                if (!granted) {
                    Toast.makeText(fragment.requireContext(), "Need Storage Permission to upload images / audio", 0).show();
                }
                break;
            }
            default: {
                CustomDoubtsFragment fragment = owner;
                Boolean success = (Boolean) result;
                int defaultIndex = CustomDoubtsFragment.DEFAULT_INDEX;
                if (success) {
                    // pendingSelection must hold the path of the file the camera wrote before this
                    // result arrives; a null path makes new File throw.
                    String takePhotoPath = fragment.pendingSelection;
                    Uri uri = Uri.fromFile(new File(takePhotoPath));
                    CropImageOptions options = new CropImageOptions();
                    options.autoZoomEnabled = true;
                    options.guidelines = CropImageView.Guidelines.ON;
                    Context context = fragment.requireContext();
                    // Options are validated before being parceled, so invalid settings fail here
                    // instead of inside the cropper.
                    options.validate();
                    // Opens the cropper on the captured photo
                    Intent intent = new Intent();
                    intent.setClass(context, CropImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                    // The cropped result comes back to the fragment's onActivityResult under
                    // request code 203.
                    fragment.startActivityForResult(intent, 203);
                } else {
                    Toast.makeText(fragment.requireActivity(), "Failed to take a photo", 0).show();
                }
            }
        }
    }
}
