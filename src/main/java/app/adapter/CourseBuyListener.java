package app.adapter;

import android.view.View;

import com.tornevo.core.model.CourseModel;

/**
 * Kind 0: the EMI button of a CourseAdapter6 card, relabelled "View Demo" in view-demo mode, does
 * what the compact card's same button does (CourseOptionsListener mode 2): the demo when demo is
 * on, the EMI screen otherwise. Kind 1: the course button of the compact card buys or opens the
 * course as the full card's button does (CourseActionListener3 kind 0).
 */
public final class CourseBuyListener implements View.OnClickListener {
    public final CourseAdapter6 owner;
    public final CourseModel course;
    public final int kind;

    public CourseBuyListener(CourseAdapter6 owner, CourseModel course, int kind) {
        this.owner = owner;
        this.course = course;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            new CourseOptionsListener(owner, course, 2).onClick(view);
        } else {
            new CourseActionListener3(owner, course, 0).onClick(view);
        }
    }
}
