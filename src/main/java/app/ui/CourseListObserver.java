/*
 * Reacts to each course list the observer receives by showing the fragment's RecyclerView, hiding
 * its no-network layout and installing a fresh GoogleDriveCourseAdapter built from the list and
 * this observer's filter. The fragment and filter are fixed at construction, so one instance
 * serves one fragment and one filter value.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.GoogleDriveCourseAdapter;

import com.tornevo.core.activity.GoogleDriveCourseActivity;

import java.util.List;
import java.util.Objects;

public final class CourseListObserver implements Observer {
    public final String filter;
    public final CourseSubCategoryFragment2 fragment;

    public CourseListObserver(CourseSubCategoryFragment2 fragment, String filter) {
        this.fragment = fragment;
        this.filter = filter;
    }

    @Override
    public final void onChanged(Object value) {
        CourseSubCategoryFragment2 fragment = this.fragment;
        String filter = this.filter;
        List courseModelList = (List) value;
        int defaultPosition = CourseSubCategoryFragment2.DEFAULT_POSITION;
        Objects.requireNonNull(fragment);
        // A null list changes no view, so the no-network layout keeps whatever visibility it had
        // before.
        if (courseModelList != null) {
            fragment.recyclerView.setVisibility(View.VISIBLE);
            fragment.noNetworkLayout.setVisibility(View.GONE);
            GoogleDriveCourseActivity activity = (GoogleDriveCourseActivity) fragment.getActivity();
            // The filter "All", in any letter case such as "all", reaches the adapter as an empty
            // string, and any other value passes unchanged; filter must be non-null here or
            // equalsIgnoreCase throws.
            String selectedFilter = filter.equalsIgnoreCase("All") ? "" : filter;
            GoogleDriveCourseAdapter adapter = new GoogleDriveCourseAdapter(activity, fragment, courseModelList, selectedFilter);
            RecyclerView view = fragment.recyclerView;
            fragment.getContext();

            // Orientation 1 is vertical and not reversed; every non-null emission replaces the
            // previous layout manager and adapter.
            view.setLayoutManager(new LinearLayoutManager(fragment.getContext(), 1, false));
            fragment.recyclerView.setAdapter(adapter);
        }
    }
}
