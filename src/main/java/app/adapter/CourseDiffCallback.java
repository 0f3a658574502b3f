package app.adapter;

import com.tornevo.core.model.CourseModel;

// A simple DiffCallback for CourseModel
public final class CourseDiffCallback extends androidx.recyclerview.widget.q.e {
    // Same item when the ids match
    @Override
    public final boolean a(Object oldItem, Object newItem) {
        // Both casts require the list to hold only CourseModel objects.
        CourseModel oldCourse = (CourseModel) oldItem;
        CourseModel newCourse = (CourseModel) newItem;
        return m5.f_2.g(oldCourse.getId(), newCourse.getId());
    }

    // Same contents when the models are equal
    @Override
    public final boolean b(Object oldItem, Object newItem) {
        return m5.f_2.g((CourseModel) oldItem, (CourseModel) newItem);
    }
}
