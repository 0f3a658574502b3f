package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseAdapter4;
import app.callbacks.CategorizedCourseListener;
import util.AppUtils;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.examo.android.R;

import java.util.List;

/**
 * One sub-category page of an exam category: the courses of the category ("category" argument)
 * whose sub-category matches "sub_category"; "All" keeps every course of the category. The courses
 * are the ones the category screen loaded into the activity's CourseViewModel.
 */
public class CourseSubCategoryFragment extends CheckoutFragment2 implements CategorizedCourseListener {

    public RecyclerView recyclerView;
    public LinearLayout noNetworkLayout;
    public String category;
    public String subCategory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.course_sub_category_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        // The activity's view model, shared with the category screen that fetched the courses.
        courseViewModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);
        category = requireArguments().getString("category");
        String type = requireArguments().getString("sub_category");
        // The adapter reads an empty sub-category as "no sub-category filter".
        subCategory = (type == null || type.equalsIgnoreCase("All")) ? "" : type;
        showCourseList(courseViewModel.getAllCourse());
    }

    public final void showCourseList(List<CourseModel> courses) {
        if (AppUtils.isEmptyList(courses)) {
            recyclerView.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.VISIBLE);
            return;
        }
        noNetworkLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new CourseAdapter4((CategorizedCourseActivity) requireActivity(), this, this, courses, category, subCategory));
    }

    @Override
    public void selectCourse(CourseModel course) {
        courseViewModel.setSelectedCourse(course);
    }
}
