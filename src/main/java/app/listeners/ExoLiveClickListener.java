/*
 * Provides five click actions on the live-stream screen, chosen by kind: forwarding the click to
 * the toggle icon in the controls, showing or hiding a container, showing or hiding the chat
 * panel, opening the comment dialog, and launching the course screen for the current course. The
 * two show/hide toggles take their next state from a view's current visibility rather than from a
 * flag of their own.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import util.AppUtils;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.examo.android.R;

import java.util.Objects;

public final class ExoLiveClickListener implements View.OnClickListener {
    public final int kind;
    public final ExoLiveActivity activity;

    public ExoLiveClickListener(ExoLiveActivity exoLiveActivity, int kind) {
        this.kind = kind;
        this.activity = exoLiveActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((ImageView) this.activity.binding.liveLayout.controls.toggleIcon).callOnClick();
                return;
            case 1:
                ExoLiveActivity exoLiveActivity = this.activity;
                // Visibility 0 is VISIBLE. A shown container is hidden (8, GONE) and the label
                // changes to the show text; a hidden one is shown and the label changes to the
                // hide text.
                if (exoLiveActivity.binding.liveLayout.toggleContainer.getVisibility() == 0) {
                    exoLiveActivity.binding.liveLayout.toggleText.setText(AppUtils.getAppString(R.string.show));
                    exoLiveActivity.binding.liveLayout.toggleContainer.setVisibility(8);
                } else {
                    exoLiveActivity.binding.liveLayout.toggleText.setText(AppUtils.getAppString(R.string.hide));
                    exoLiveActivity.binding.liveLayout.toggleContainer.setVisibility(0);
                }
                TextView textView = exoLiveActivity.binding.liveLayout.toggleText;
                // Paint flag 8 is UNDERLINE_TEXT_FLAG. OR-ing keeps the other flags, and repeated
                // clicks leave the underline set.
                textView.setPaintFlags(textView.getPaintFlags() | 8);
                return;
            case 2:
                ExoLiveActivity exoLiveActivity2 = this.activity;
                // The chat list's visibility decides the direction. The input row follows it, and
                // Glide swaps the icon between the chat image and the close image.
                if (((RecyclerView) exoLiveActivity2.binding.chatLayout.chatRecycler).getVisibility() == 0) {
                    ((RecyclerView) exoLiveActivity2.binding.chatLayout.chatRecycler).setVisibility(8);
                    ((RelativeLayout) exoLiveActivity2.binding.chatLayout.chatInputLayout).setVisibility(8);
                    Glide.with(exoLiveActivity2).load(R.drawable.ic_chat).into((ImageView) exoLiveActivity2.binding.chatLayout.chatIcon);
                    return;
                }
                ((RecyclerView) exoLiveActivity2.binding.chatLayout.chatRecycler).setVisibility(0);
                ((RelativeLayout) exoLiveActivity2.binding.chatLayout.chatInputLayout).setVisibility(0);
                Glide.with(exoLiveActivity2).load(R.drawable.ic_close_white).into((ImageView) exoLiveActivity2.binding.chatLayout.chatIcon);
                return;
            case 3:
                ExoLiveActivity exoLiveActivity3 = this.activity;
                int code = ExoLiveActivity.REQUEST_CODE;
                exoLiveActivity3.showCommentDialog();
                return;
            default:
                ExoLiveActivity exoLiveActivity4 = this.activity;
                int code2 = ExoLiveActivity.REQUEST_CODE;
                Objects.requireNonNull(exoLiveActivity4);
                Intent intent = new Intent(exoLiveActivity4, SliderCourseActivity.class);
                // The course screen receives the current course id, with isSpecial set to true.
                intent.putExtra("id", exoLiveActivity4.courseModel.getCourseID());
                intent.putExtra("isSpecial", true);
                exoLiveActivity4.startActivity(intent);
                return;
        }
    }
}
