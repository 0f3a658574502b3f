package app.listeners;

import android.view.View;

import app.adapter.CourseAdapter2;
import com.tornevo.core.model.CourseModel;

/**
 * Click on the card of a live course row of CourseAdapter2 (kind 21):
 * opens the course, or its purchase when it is not bought yet.
 */
public final class ItemClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final CourseAdapter2 adapter;
    public final CourseModel course;

    public ItemClickDispatcher(CourseAdapter2 adapter, CourseModel course, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 21:
                adapter.openCourse(course);
                break;
        }
    }
}
