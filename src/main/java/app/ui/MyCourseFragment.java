/*
 * Shows the user's courses in a vertical list, either all of them or only those of one class, with
 * pull-to-refresh and separate layouts for no courses and no network. The class number comes from
 * the constructor, is kept in the arguments and is read back in onViewCreated, which picks the
 * fetch and the refresh handler for that mode. The view model is handed this fragment as its
 * callback and reports through showCourses and showNoNetwork, each of which stops the refresh
 * spinner and swaps which layout is visible. The unfiltered mode also redraws from the view
 * model's stored list on every resume.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CourseAdapter5;
import app.callbacks.CategorizedCourseListener;
import app.dispatch.ActivityCallbackDispatcher;
import app.dispatch.CallbackDispatcher;
import app.listeners.ClickDispatcher;
import app.util.Common;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.examo.android.R;

import java.util.List;
import timber.log.Timber;

public class MyCourseFragment extends CheckoutFragment2 implements CategorizedCourseListener {

    /**
     * Set to this in onViewCreated and passed to the view model as the listener for fetch results.
     */
    public MyCourseFragment fragment;
    public RecyclerView courseList;

    public LinearLayout noNetworkLayout;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout noCourseLayout;
    public TextView browseCourse;

    public CourseViewModel viewModel;
    public CourseAdapter5 adapter;
    // -1 means no class filter: all of the user's courses are shown
    public int classNumber = -1;
    public static final int ZERO_VALUE = 0;
    // The refresh handlers read the class number and this screen as the result listener under
    // these names.
    public int classId = -1;
    public final CategorizedCourseListener listener = this;
    public final CategorizedCourseListener courseType = this;

    /**
     * Used when the system re-creates the fragment; the class number then comes from the
     * arguments, or stays -1 if none were set.
     */
    public MyCourseFragment(){}

    public MyCourseFragment(int classNumber){
        this.classNumber = classNumber;
        this.classId = classNumber;
        // Kept in the arguments too, which the system hands back to a fragment it re-creates.
        Bundle arguments = new Bundle();
        arguments.putInt("classNumber", classNumber);
        setArguments(arguments);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my_course, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fragment = this;

        courseList = view.findViewById(R.id.course_list);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        swipeRefresh = view.findViewById(R.id.course_swipe_refresh);
        noCourseLayout = view.findViewById(R.id.no_course_layout);
        browseCourse = view.findViewById(R.id.browse_course);

        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);

        browseCourse.setOnClickListener(new ClickDispatcher(this, 23));

        // Arguments win over the field so a re-created fragment keeps its filter; the field only
        // fills in when the key is absent.
        if (getArguments() != null) classNumber = getArguments().getInt("classNumber", classNumber);
        if(classNumber != -1) {
            Timber.d("MyCourseFragment: Class Number. %s", classNumber);
            viewModel.fetchMyCoursesByClass(classNumber, fragment);
            swipeRefresh.setOnRefreshListener(new ActivityCallbackDispatcher(this, 22));
        } else {
            // Besides starting the fetch, the unfiltered path draws the view model's stored list
            // at once.
            viewModel.fetchMyCourses(fragment);
            showCourses(viewModel.getMyCourse());
            swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 21));
        }
    }

    @Override
    public final void openMainMenu() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).openMainMenu();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The SELECTED_STUDYPASS preference is removed on every resume, whichever mode the screen
        // is in.
        Common.getAppPreferences(context).edit().remove("SELECTED_STUDYPASS").apply();
        Timber.d("MyCourseFragment");
        // Only the unfiltered list is redrawn here; a class-filtered list changes only through
        // fetches and refreshes.
        if (classNumber == -1){
            showCourses(viewModel.getMyCourse());
        }
    }


    @Override
    public final void showNoNetwork() {
        swipeRefresh.setRefreshing(false);
        courseList.setVisibility(View.GONE);
        noCourseLayout.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showCourses(List<CourseModel> courseModels) {
        noNetworkLayout.setVisibility(View.GONE);

        swipeRefresh.setRefreshing(false);

        // A null list throws here; an empty one shows the no-course layout and hides the list.
        if (courseModels.size() > 0) {
            courseList.setVisibility(View.VISIBLE);
            noCourseLayout.setVisibility(View.GONE);

            FragmentActivity activity = getActivity();
            // Each call builds a new adapter and layout manager rather than updating the old ones.
            adapter = new CourseAdapter5(activity, courseModels);
            courseList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            courseList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            noCourseLayout.setVisibility(View.VISIBLE);
            courseList.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCoursesUpdated(List<CourseModel> courses) {

    }

    @Override
    public final void selectCourse(CourseModel model) {
        viewModel.setSelectedCourse(model);
    }
}
