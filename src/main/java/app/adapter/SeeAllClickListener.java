/*
 * Opens the categorized course screen for one category row. It passes the category's exam category
 * as the "category" extra and starts the screen from the adapter's context.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.model.CourseCategoryItem;

/**
 * "See all" of a course category row: opens all courses of that category.
 */
public final class SeeAllClickListener implements View.OnClickListener {
    public final CourseCategoryAdapter adapter;
    public final CourseCategoryItem category;
    public final int position;

    public SeeAllClickListener(CourseCategoryAdapter adapter, CourseCategoryItem category, int position) {
        this.adapter = adapter;
        this.category = category;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The screen is started from the adapter's context, whichever context the adapter was
        // built with.
        Intent intent = new Intent(adapter.context, CategorizedCourseActivity.class);
        intent.putExtra("category", category.getExamCategory());
        adapter.context.startActivity(intent);
    }
}
