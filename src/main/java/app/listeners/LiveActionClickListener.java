/*
 * Click handler for the live stream screen; mode picks one of five actions. The actions are: fold
 * or unfold the chat list, restart the player, open a two-option warning dialog, open settings, or
 * launch the course slider screen for the current course. Each action reads or changes state on
 * the ExoLiveActivity it was given, such as its view binding, player or warning binding.
 */
package app.listeners;

import app.adapter.RatingSubmitListener;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.examo.android.R;

import toolbar.ToolbarBinding;

import java.util.Objects;

public final class LiveActionClickListener implements View.OnClickListener {
    public final int mode;
    public final ExoLiveActivity activity;

    public LiveActionClickListener(ExoLiveActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {

            case 0: {
                ExoLiveActivity activity = this.activity;
                // The list's current visibility sets the direction. A visible list is hidden and
                // the arrow turned to 360 degrees; otherwise the list is shown with the arrow at
                // 180 degrees, so each click flips both.
                int visibility = ((RecyclerView) activity.binding.liveLayout.chatSection.messageList).getVisibility();
                ImageView arrow;
                if (visibility == View.VISIBLE) {
                    arrow = (ImageView) activity.binding.liveLayout.chatSection.expandIcon;
                    arrow.setRotation(360.0F);
                    ((RecyclerView) activity.binding.liveLayout.chatSection.messageList).setVisibility(View.GONE);
                } else {
                    arrow = (ImageView) activity.binding.liveLayout.chatSection.expandIcon;
                    arrow.setRotation(180.0F);
                    ((RecyclerView) activity.binding.liveLayout.chatSection.messageList).setVisibility(View.VISIBLE);
                }
                break;
            }
            case 1: {
                // Release comes before initialize, so the click ends with a newly initialized
                // player.
                activity.releasePlayer();
                activity.initializePlayer();
                break;
            }
            case 2: {
                Objects.requireNonNull(activity);
                // The dialog is built from the activity's context field, while the icon and the
                // layout inflater come from the activity itself.
                Dialog observeDialog = new Dialog(activity.context);
                observeDialog.setCancelable(true);
                // This icon is placed at the end side of both option texts below.
                Drawable warningIcon = ContextCompat.getDrawable(activity, (int) R.drawable.ic_warning);

                // Feature 1 is Window.FEATURE_NO_TITLE. The platform requires it to be requested
                // before setContentView, which is why it comes first.
                observeDialog.requestWindowFeature(1);

                // Stored in the activity's warningBinding field, replacing any binding left by an
                // earlier click.
                activity.warningBinding = ToolbarBinding.inflate(activity.getLayoutInflater());
                observeDialog.setContentView(activity.warningBinding.getRoot());
                ((TextView) activity.warningBinding.firstOption).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, warningIcon, null);
                ((TextView) activity.warningBinding.secondOption).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, warningIcon, null);

                // A one-element array serves as a shared mutable flag. Both option listeners and
                // the submit listener get the same array, so a value written through one is seen
                // by the others. It starts as FALSE.
                Boolean[] optionChosen = {Boolean.FALSE};
                ((TextView) activity.warningBinding.firstOption).setOnClickListener(new ActionOptionClickListener(activity, "", optionChosen, 2));
                ((TextView) activity.warningBinding.secondOption).setOnClickListener(new ActionClickListener4(activity, "", optionChosen, 3));

                Button submitButton = (Button) activity.warningBinding.confirmButton;
                RatingSubmitListener listener = new RatingSubmitListener(activity, optionChosen, observeDialog, 2);
                submitButton.setOnClickListener(listener);

                // Shown only after its content, icons and all three listeners are set.
                observeDialog.show();
                break;
            }
            case 3: {
                activity.openSettings();
                break;
            }
            // Any mode other than 0 to 3 opens SliderCourseActivity with the current course id and
            // isSpecial set to true.
            default: {
                ExoLiveActivity activity = this.activity;
                Objects.requireNonNull(activity);
                Intent intent = new Intent(activity, SliderCourseActivity.class);
                intent.putExtra("id", activity.courseModel.getCourseID());
                intent.putExtra("isSpecial", true);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
