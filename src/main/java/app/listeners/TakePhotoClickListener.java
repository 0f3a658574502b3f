package app.listeners;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.ui.PhotoUploadFragment;
import util.AppUtils;

import java.io.File;
import java.io.IOException;

/**
 * Camera button of the photo upload screen (kind 17): takes a photo into a new temporary file.
 * Without a purchase only a toast is shown; without camera permission the permission is asked
 * first.
 */
public final class TakePhotoClickListener implements View.OnClickListener {
    public final int kind;
    public final PhotoUploadFragment fragment;

    public TakePhotoClickListener(PhotoUploadFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 17: {
                PhotoUploadFragment fragment = this.fragment;
                if (fragment.isNotPurchased()) {
                    Toast.makeText(fragment.context, "You have to purchase the course to post doubts", Toast.LENGTH_SHORT).show();
                } else if (AppUtils.hasCameraPermission(fragment.requireActivity())) {
                    // Nothing happens when no camera app can take the picture or no file can be made.
                    if (new Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(fragment.requireActivity().getPackageManager()) == null) {
                        break;
                    }
                    File photoFile;
                    try {
                        photoFile = AppUtils.createTempImageFile(fragment.requireContext());
                    } catch (IOException e) {
                        break;
                    }
                    // The result handler reads the photo back from this path.
                    fragment.imagePath = photoFile.getAbsolutePath();
                    Uri photoUri = FileProvider.getUriForFile(fragment.requireContext(),
                            fragment.requireActivity().getApplicationContext().getPackageName() + ".provider", photoFile);
                    fragment.photoUri = photoUri;
                    fragment.takePicture.launch(photoUri);
                } else {
                    fragment.cameraPermission.launch(Manifest.permission.CAMERA);
                }
                break;
            }
        }
    }
}
