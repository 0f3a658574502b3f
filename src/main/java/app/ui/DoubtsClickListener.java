/*
 * Handles clicks for a VideoDoubtFragment in one of two ways. It either opens the user's video
 * doubts, or opens live doubts with the isVideoDoubt extra and then clears the picked image from
 * the fragment's form. clickType is fixed at construction, so one instance always performs the
 * same action.
 */
package app.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.tornevo.core.activity.CourseLiveDoubtsActivity;
import com.tornevo.core.activity.VideoDoubtsUserActivity;
import com.examo.android.R;

import kotlin.jvm.internal.Intrinsics;
import app.binding.FormLayoutBinding;

/**
 * One listener class for two actions of VideoDoubtFragment, chosen by clickType. 0 opens the user's
 * video doubts; any other value opens live doubts and then resets the doubt form.
 */
public final class DoubtsClickListener implements View.OnClickListener {

    /**
     * Compared only against 0 in onClick.
     */
    public final int clickType;
    public final VideoDoubtFragment owner;


    @Override
    public final void onClick(View view) {
        VideoDoubtFragment doubtsFragment;
        switch (clickType) {
            case 0:
                Fragment fragment = owner;
                int i = VideoDoubtFragment.DEFAULT_MODE;
                // Throws if owner is null, before any activity is started.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.startActivity(new Intent(fragment.requireActivity(), VideoDoubtsUserActivity.class));
                break;
            default:
                doubtsFragment = owner;
                int i2 = VideoDoubtFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(doubtsFragment, "this$0");
                Intent intent = new Intent(doubtsFragment.requireActivity(), CourseLiveDoubtsActivity.class);
                // Tells CourseLiveDoubtsActivity that it was opened from video doubts.
                intent.putExtra("isVideoDoubt", true);
                doubtsFragment.startActivity(intent);
                FormLayoutBinding formLayoutBinding = doubtsFragment.binding;
                // The form is touched only after startActivity, so a missing binding throws after
                // the activity launch has already been requested.
                if (formLayoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RelativeLayout) formLayoutBinding.captionText).setVisibility(View.GONE);
                FormLayoutBinding formLayoutBinding2 = doubtsFragment.binding;
                if (formLayoutBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayout) formLayoutBinding2.rightLayout).setVisibility(View.VISIBLE);
                doubtsFragment.imageUri = null;
                FormLayoutBinding formLayoutBinding3 = doubtsFragment.binding;
                if (formLayoutBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imageView = (ImageView) formLayoutBinding3.secondaryButton;
                Resources resources = doubtsFragment.getResources();
                Resources.Theme newTheme = doubtsFragment.getResources().newTheme();
                // The placeholder is loaded through ResourcesCompat with a fresh theme built from
                // the fragment's resources, so theme attributes in the drawable resolve against
                // that theme.
                imageView.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.sample_image_placeholder, newTheme));
                break;
        }
    }

    /**
     * The argument order is fragment then type, the reverse of the field order.
     */
    public DoubtsClickListener(VideoDoubtFragment doubtsFragment, int i) {
        this.clickType = i;
        this.owner = doubtsFragment;
    }


}
