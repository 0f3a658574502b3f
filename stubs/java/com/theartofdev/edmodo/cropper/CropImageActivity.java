/*
 * Stand-in for the image cropper's screen (com.theartofdev.edmodo.cropper.CropImageActivity), which
 * is not served here. It shows no crop window: it takes the picked image as it is and returns it
 * at once, RESULT_OK with the result extra that CropImage.getActivityResult reads, or
 * CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE when the intent names no image or its options are invalid.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        Uri source = null;
        CropImageOptions options = null;
        if (bundle != null) {
            bundle.setClassLoader(CropImageOptions.class.getClassLoader());
            source = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE);
            options = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        }
        boolean valid = source != null;
        if (valid && options != null) {
            try {
                options.validate();
            } catch (IllegalArgumentException e) {
                valid = false;
            }
        }
        Intent result = new Intent();
        result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(valid ? source : null));
        setResult(valid ? RESULT_OK : CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        finish();
    }
}
