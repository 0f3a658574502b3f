/*
 * Handles a tap on the retry control of the photo upload screen by undoing the preview: the
 * preview block hides, the camera or gallery options show again, the chosen photo is dropped and
 * the preview image goes back to the placeholder.
 */
package app.clicks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import app.ui.PhotoUploadFragment;

import com.examo.android.R;

/**
 * The retry button of PhotoUploadFragment (kind 13): drops the chosen photo and shows the choice
 * of camera or gallery again.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public RetryClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The kind is never read here; target must be a PhotoUploadFragment, or this cast throws.
        PhotoUploadFragment fragment = (PhotoUploadFragment) target;
        ((RelativeLayout) fragment.binding.preview).setVisibility(View.GONE);
        ((LinearLayout) fragment.binding.optionsLayout).setVisibility(View.VISIBLE);
        // Clearing the URI leaves the fragment with no chosen photo until a new one is picked.
        fragment.photoUri = null;
        ((ImageView) fragment.binding.previewImage).setImageDrawable(ResourcesCompat.getDrawable(fragment.getResources(),
                R.drawable.sample_image_placeholder, fragment.getResources().newTheme()));
    }
}
