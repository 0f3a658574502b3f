package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AllCourseBinding;

/**
 * Holder of an all-courses card (element_all_course_exampur): the course button opens the course
 * the same way as a tap on the card.
 */
public final class AllCourseAdapter {

    private AllCourseAdapter() {
    }

    public static final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final AllCourseBinding allCourseBinding;

        public CourseViewHolder(View view, AllCourseBinding allCourseBinding) {
            super(view);
            this.allCourseBinding = allCourseBinding;
            allCourseBinding.courseButton.setOnClickListener(new ClickDispatcher(this, 1));
        }
    }
}
