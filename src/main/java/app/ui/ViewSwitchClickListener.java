/*
 * Handles two clicks of VideoDoubtFragment, chosen by kind. Kind 0 opens VideoDoubtPlayerActivity
 * with a fixed YouTube embed address under the 'url' extra. Any other value hides the caption
 * layout and shows the right-hand layout of the fragment's binding.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.binding.FormLayoutBinding;

import com.tornevo.core.activity.VideoDoubtPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ViewSwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoDoubtFragment owner;

    public ViewSwitchClickListener(VideoDoubtFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                VideoDoubtFragment videoDoubtFragment = this.owner;
                int defaultMode = VideoDoubtFragment.DEFAULT_MODE;
                // Throws a NullPointerException if the owner is null.
                Intrinsics.checkNotNullParameter(videoDoubtFragment, "this$0");
                Intent intent = new Intent(videoDoubtFragment.requireContext(), VideoDoubtPlayerActivity.class);
                String str = "https://www.youtube.com/embed/aZaE3wJ641w";
                intent.putExtra("url", str);
                videoDoubtFragment.startActivity(intent);
                return;
            default:
                VideoDoubtFragment videoDoubtFragment2 = this.owner;
                int mode = VideoDoubtFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(videoDoubtFragment2, "this$0");
                // The setVisibility values below are 8, View.GONE, for the caption layout and 0,
                // View.VISIBLE, for the right layout.
                FormLayoutBinding binding = videoDoubtFragment2.binding;
                // binding must be assigned before the click, or an
                // UninitializedPropertyAccessException is thrown. The following throw null only
                // marks that path as ending.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RelativeLayout) binding.captionText).setVisibility(8);
                // The binding is read and checked again before the second change.
                FormLayoutBinding currentBinding = videoDoubtFragment2.binding;
                if (currentBinding != null) {
                    ((LinearLayout) currentBinding.rightLayout).setVisibility(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
