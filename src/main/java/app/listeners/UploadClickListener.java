package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import app.ui.PhotoUploadFragment;
import com.tornevo.core.activity.CourseLiveDoubtsActivity;
import com.examo.android.R;

/**
 * Upload button of the photo upload screen (kind 15): opens the doubts screen, which posts the
 * saved image, and resets the form so it is empty when the user returns.
 */
public final class UploadClickListener implements View.OnClickListener {
    public final int kind;
    public final PhotoUploadFragment fragment;

    public UploadClickListener(PhotoUploadFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 15: {
                PhotoUploadFragment fragment = this.fragment;
                fragment.startActivity(new Intent(fragment.requireActivity(), CourseLiveDoubtsActivity.class));
                ((RelativeLayout) fragment.binding.preview).setVisibility(View.GONE);
                ((LinearLayout) fragment.binding.optionsLayout).setVisibility(View.VISIBLE);
                fragment.photoUri = null;
                ((ImageView) fragment.binding.previewImage).setImageDrawable(ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.sample_image_placeholder, fragment.getResources().newTheme()));
                break;
            }
        }
    }
}
