/*
 * Builds a vertical list of course categories; each row holds a title, a see-all link and a
 * horizontal, snapping list of the courses that belong to it. On bind, each category filters the
 * full course list and hides its row when nothing matches. Otherwise the nested list gets a fresh
 * CourseAdapter3 wired with the category and course listeners.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.BharatXCallbacks;
import app.callbacks.CategorizedCourseListener;
import app.callback.HomeUiCallbacks;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.examo.android.R;

import util.AppUtils;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public final class CourseCategoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<CourseCategoryItem> categories;
    public List<CourseModel> courses;
    public CategorizedCourseListener categoryListener;
    public BharatXCallbacks courseListener;
    public HomeUiCallbacks itemListener;
    // The screen told of a tapped category (the category list built with only a listener).
    public Listener listener;

    public interface Listener {
    }

    public interface CategoryClickListener extends Listener {
    }

    /**
     * A list of categories alone, with no courses under them; the listener receives the taps.
     */
    public CourseCategoryAdapter(Context context, List<CourseCategoryItem> categories, CategoryClickListener listener) {
        this.context = context;
        this.categories = categories;
        // courses is an empty list rather than null, so binding iterates zero times and every
        // row's container is hidden.
        this.courses = new ArrayList<>();
        this.listener = listener;
    }

    public CourseCategoryAdapter(Context context, List<CourseCategoryItem> categories, List<CourseModel> courses, CategorizedCourseListener categoryListener, BharatXCallbacks courseListener, HomeUiCallbacks itemListener) {
        this.context = context;
        this.categories = categories;
        this.courses = courses;

        this.categoryListener = categoryListener;
        this.courseListener = courseListener;
        this.itemListener = itemListener;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView seeAll;
        public RecyclerView coursesList;
        public LinearLayout container;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            seeAll = itemView.findViewById(R.id.see_all);
            coursesList = itemView.findViewById(R.id.courses);
            container = itemView.findViewById(R.id.main_layout);
            // The snap helper is attached once per holder, when it is created, not on each bind.
            new LinearSnapHelper().attachToRecyclerView(coursesList);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_horizontal_home_recycler, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder0, int position) {
        final ViewHolder holder = (ViewHolder) holder0;

        CourseCategoryItem category = categories.get(position);

        holder.title.setText(category.getExamCategory());

        List<CourseModel> filteredCourses = new ArrayList<>();

        // The full course list is scanned again for every bound row, so each bind costs one pass
        // over all courses.
        for (CourseModel course : courses) {
            Timber.d(course.toString());
            Timber.d(category.toString());
            // Match by category id when all fields are present, otherwise by exam category name only
            if (!AppUtils.isBlank(course.getCategories()) && !AppUtils.isBlank(course.getExamCategory())
                    && !AppUtils.isBlank(category.getExamCategory()) && !AppUtils.isBlank(category.getId())) {
                // Example: a course with exam category "SSC" whose categories lack the id still
                // matches a category named "ssc", since either test suffices.
                if (course.getCategories().contains(category.getId()) || course.getExamCategory().equalsIgnoreCase(category.getExamCategory())) {
                    filteredCourses.add(course);
                }
            } else {
                // equalsIgnoreCase returns false for a null argument, so a category whose exam
                // category is null matches no course in this branch; the null check guards the
                // course side.
                if(course.getExamCategory() != null && course.getExamCategory().equalsIgnoreCase(category.getExamCategory())) {
                    filteredCourses.add(course);
                }
            }
        }

        // Hiding the container also resets a recycled row that may have been visible for a
        // previous category; the else branch sets it VISIBLE again.
        if(filteredCourses.isEmpty()) {
            holder.container.setVisibility(View.GONE);
        } else {
            holder.container.setVisibility(View.VISIBLE);

            // The see-all listener captures the category and its adapter position at bind time.
            holder.seeAll.setOnClickListener(new SeeAllClickListener(this, category, position));

            androidx.appcompat.widget.a_2.r(0, false, holder.coursesList);
            holder.coursesList.setHasFixedSize(true);

            // The context must be an Activity for this cast. A new nested adapter is built on
            // every bind, holding only the matching courses.
            CourseAdapter3 courseAdapter3 = new CourseAdapter3((Activity) context, categoryListener, filteredCourses, courseListener, true);
            holder.coursesList.setAdapter(courseAdapter3);
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
