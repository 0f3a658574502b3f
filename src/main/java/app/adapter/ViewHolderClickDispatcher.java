package app.adapter;

import android.view.View;

/**
 * The card of a full CourseAdapter6 row (kind 1): the tap is handed to the card's course button.
 */
public final class ViewHolderClickDispatcher implements View.OnClickListener {
    public final CourseAdapter6.CourseViewHolder holder;
    public final int kind;

    public ViewHolderClickDispatcher(CourseAdapter6.CourseViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        holder.allCourseBinding.courseButton.callOnClick();
    }
}
