/*
 * A tap goes through the purchase check first, then the storage permission check. Only when both
 * pass does it launch a chooser over the system image picker through the fragment's pickImage
 * launcher, which receives the picked image.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.ui.PhotoUploadFragment;
import com.examo.android.R;
import util.AppUtils;

/**
 * Gallery button of the photo upload screen (kind 19): picks an image. Without a purchase only a
 * toast is shown; without storage permission the permission is asked first.
 */
public final class PickGalleryClickListener implements View.OnClickListener {
    public final int kind;
    public final PhotoUploadFragment fragment;

    public PickGalleryClickListener(PhotoUploadFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 19: {
                PhotoUploadFragment fragment = this.fragment;
                // Checked first, so a user without a purchase sees this toast and is never asked
                // for storage permission.
                if (fragment.isNotPurchased()) {
                    Toast.makeText(fragment.context, "You have to purchase the course to post doubts", Toast.LENGTH_SHORT).show();
                } else if (AppUtils.hasStoragePermission(fragment.getActivity())) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    fragment.pickImage.launch(Intent.createChooser(intent, AppUtils.getAppString(R.string.select_image)));
                } else {
                    // This branch only requests the permission through the fragment's launcher.
                    // The picker is not launched by this click.
                    AppUtils.requestMediaPermission(fragment.readStoragePermission);
                }
                break;
            }
        }
    }
}
