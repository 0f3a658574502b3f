package app.adapter;

import android.view.View;

import com.tornevo.core.model.CourseModel;

/**
 * The view-course button (kind 0) and the card (kind 1) of a CourseAdapter4 row; CourseClickListener4
 * does both (open the course, or show its details when it is not bought).
 */
public final class CategorizedCourseActionListener implements View.OnClickListener {
    public final CourseAdapter4 owner;
    public final CourseModel course;
    public final int kind;

    public CategorizedCourseActionListener(CourseAdapter4 owner, CourseModel course, int kind) {
        this.owner = owner;
        this.course = course;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        new CourseClickListener4(owner, course, kind).onClick(view);
    }
}
