/*
 * Shows a course screen: a tab strip linked to a ViewPager inside a pull-to-refresh layout, backed
 * by a CourseViewModel shared with the host activity. onCreateView finds the views, wires the
 * pager and refresh listeners and shows a one-second progress indicator. onViewCreated, which the
 * framework calls after it, starts observing the course list and the category of the selected
 * course. The course id comes from the one-argument constructor and is read back from the
 * arguments bundle.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.dispatch.ActivityCallbackDispatcher;
import app.listeners.ChangeObserver;
import app.listeners.LiveDataObserver;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.examo.android.R;
import com.google.android.material.tabs.TabLayout;

public class CourseFragment extends CheckoutFragment2 {

    public static final int DEFAULT_INDEX = 0;
    public ViewPager viewPager;
    public String courseId;
    public CourseViewModel courseViewModel2;
    // courseViewModel2 under the name the refresh handler uses.
    public CourseViewModel viewModel;
    public SwipeRefreshLayout swipeLayout;

    public CourseFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_teacher_course, container, false);
        viewPager = view.findViewById(R.id.subcategory_viewpager);
        TabLayout tabLayout = view.findViewById(R.id.test_series_tabs);
        swipeLayout = view.findViewById(R.id.swipe_layout);
        // Scoped to the activity, so every fragment of that activity gets this same view model
        // instance, and its data outlives this fragment's view.
        courseViewModel2 = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);
        viewModel = courseViewModel2;
        showProgress();
        // The indicator is dismissed after a fixed 1000 ms, no matter when any data arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgress();
            }
        }, 1000);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Pull-to-refresh only while the pager is idle
                boolean enabled = state == 0;
                // Turning the refresh layout off while the pager is dragging or settling keeps a
                // sideways swipe from also starting a refresh.
                SwipeRefreshLayout layout = swipeLayout;
                if (layout != null) {
                    layout.setEnabled(enabled);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });

        swipeLayout.setOnRefreshListener(new ActivityCallbackDispatcher(this, 20));

        // Tabs follow the pager's pages and keep its selection in step in both directions.
        tabLayout.setupWithViewPager(viewPager);


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are tied to the view lifecycle, so they stop getting updates once the view is
        // destroyed.
        courseViewModel2.getAllGDCourses(false).observe(getViewLifecycleOwner(), new LiveDataObserver(this, 1));

        // Passing the field as the default keeps the constructor's value when the bundle lacks the
        // key.
        if (getArguments() != null) courseId = getArguments().getString("courseId", courseId);
        // courseId is set only by the one-argument constructor, which keeps it in the arguments;
        // an instance built with the no-arg constructor alone passes null here.
        courseViewModel2.getGDCategory(courseId).observe(getViewLifecycleOwner(), new ChangeObserver(this, 2));
    }

    public CourseFragment(String courseId) {
        this.courseId = courseId;
        // Kept in the arguments too, which the system hands back to a fragment it re-creates.
        Bundle arguments = new Bundle();
        arguments.putString("courseId", courseId);
        setArguments(arguments);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
