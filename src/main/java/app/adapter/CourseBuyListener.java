package app.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.EmiActivity;
import com.tornevo.core.model.CourseModel;

/**
 * Kind 0: the EMI button of a CourseAdapter6 card opens the EMI screen for the course. Kind 1:
 * the course button of the compact card buys or opens the course as the full card's button does
 * (CourseActionListener3 kind 0).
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
            // The EMI screen receives the course id under the "itemId" extra.
            Intent intent = new Intent(owner.activity, EmiActivity.class);
            intent.putExtra("itemId", course.getId());
            owner.activity.startActivity(intent);
        } else {
            new CourseActionListener3(owner, course, 0).onClick(view);
        }
    }
}
