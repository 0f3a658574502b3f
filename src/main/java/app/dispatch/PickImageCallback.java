/*
 * Routes pull-to-refresh gestures and Boolean activity results back to the screen that registered
 * them, using kind to choose how host is cast. A refresh asks the host's view model to load its
 * list again, passing the fragment, or its self field, as the receiver of the result. A result
 * either sends a taken photo on to the crop screen or warns the user about a refused permission.
 * Kinds without a case of their own fall to the default branch of each switch.
 */
package app.dispatch;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.AllCourseFragment;
import app.ui.BlogFragment;
import app.ui.MyTestSeriesFragment;
import app.ui.TestPdfFragment;
import app.ui.TestSeriesFragment3;
import app.ui.VideoDoubtFragment;

import com.tornevo.core.activity.AadharActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Pull-to-refresh and activity-result handler shared by several screens. The kind says which
 * screen host is and, for a result, what it answers: a permission request or a taken photo
 * (both deliver a Boolean).
 */
public final class PickImageCallback implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {
    public final Object host;
    public final int kind;

    public PickImageCallback(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onRefresh() {
        // Example: kind 12 reloads the blogs of a BlogFragment, while any kind other than 11, 12,
        // 22 or 23 is treated as the quiz test series list.
        switch (kind) {
            case 11: {
                AllCourseFragment fragment = (AllCourseFragment) host;
                fragment.courseViewModel4.fetchAllCourses(fragment);
                return;
            }
            case 12:
                ((BlogFragment) host).loadBlogs();
                return;
            case 22: {
                MyTestSeriesFragment fragment = (MyTestSeriesFragment) host;
                fragment.viewModel.fetchMyTestSeries(fragment.self);
                return;
            }
            case 23: {
                TestPdfFragment fragment = (TestPdfFragment) host;
                fragment.testSeriesViewModel.getSelectedTestSeries(fragment);
                return;
            }
            default: {
                // 25: the quiz test series list.
                TestSeriesFragment3 fragment = (TestSeriesFragment3) host;
                fragment.viewModel.fetchQuizTestSeries(fragment);
            }
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        // Both results handled here carry a Boolean; a null result would fail on unboxing before
        // any case runs.
        boolean ok = (Boolean) result;
        switch (kind) {
            case 2: {
                // The photo taken for the Aadhaar upload goes to the cropper; its result comes
                // back to AadharActivity.onActivityResult under request code 203.
                AadharActivity activity = (AadharActivity) host;
                // A photo counts as taken only when the camera reported success and the activity
                // still holds the URI the photo was written to.
                if (!ok || activity.photoUri == null) {
                    Toast.makeText(activity, "Failed to take a photo", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The options are checked by validate() before they are packed into the bundle the
                // crop screen receives.
                CropImageOptions options = new CropImageOptions();
                options.autoZoomEnabled = true;
                options.guidelines = CropImageView.Guidelines.ON;
                options.validate();
                Bundle bundle = new Bundle();
                // The source URI and the options travel inside one bundle, which is itself added
                // to the intent under its own extra key.
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", activity.photoUri);
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                Intent intent = new Intent(activity, CropImageActivity.class);
                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                activity.startActivityForResult(intent, 203);
                return;
            }
            default: {
                // 27: the storage permission asked for when the doubt screen opens.
                VideoDoubtFragment fragment = (VideoDoubtFragment) host;
                // A granted permission needs nothing more here; only a refusal is reported to the
                // user.
                if (!ok) {
                    Toast.makeText(fragment.requireContext(), "Need Storage Permission to upload images", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
