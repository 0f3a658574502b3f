package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.CourseModel;

import kotlin.jvm.internal.Intrinsics;

// A simple DiffCallback for CourseModel
public final class CourseDiffCallback extends DiffUtil.ItemCallback {
    // Same item when the ids match
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Both casts require the list to hold only CourseModel objects.
        CourseModel oldCourse = (CourseModel) oldItem;
        CourseModel newCourse = (CourseModel) newItem;
        return Intrinsics.areEqual(oldCourse.getId(), newCourse.getId());
    }

    // Same contents when the models are equal
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Intrinsics.areEqual((CourseModel) oldItem, (CourseModel) newItem);
    }
}
