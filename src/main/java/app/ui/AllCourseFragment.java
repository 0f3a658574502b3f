/*
 * Shows a list of courses in one of four modes, picked in onViewCreated: a study pass stored as
 * JSON in the inherited preferences (stacked courses), a class number (courses for that class),
 * the "course_subscription" argument (subscription courses), or otherwise all courses. In the last
 * two modes the view model's cached list is drawn at once and a fetch is then started. Every fetch
 * passes this screen as the callback, so results come back through showCourses,
 * showSubscriptionCourses or showLoadError. Each mode installs its own swipe-refresh handler, and
 * onResume redraws cached data for every mode except the class mode.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CourseAccessListener;
import app.adapter.CourseAdapter3;
import app.adapter.CourseAdapter6;
import app.binding.CourseBinding;
import app.callbacks.CategorizedCourseListener;

import app.config.AppConfig;
import app.dispatch.ActivityCallbackDispatcher;
import app.dispatch.CallbackDispatcher;
import app.dispatch.PickImageCallback;
import app.listeners.StackedCourseRefreshListener;
import util.AppUtils;

import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AllCourseFragment extends CheckoutFragment2 implements CategorizedCourseListener, CourseListener {

    /**
     * -1 means no class was chosen. It is set by the one-argument constructor, written to saved
     * state and read back in onViewCreated, and classId is kept equal to it.
     */
    public int classNumber = -1;
    public CourseViewModel courseViewModel4;
    /**
     * Holds the last CourseAdapter3 built by showCourses or showSubscriptionCourses. Each call
     * replaces it with a new adapter.
     */
    public CourseAdapter3 courseAdapter;
    /**
     * Read from the "filter" argument. filterCourses swaps a blank value for the configured
     * default and stores it here, so a later showCourses can take a different branch than the
     * first one did.
     */
    public String filter = "";
    public AllCourseFragment self;
    /**
     * Final, so the same buffer instance reaches every CourseAdapter6 that showCourses builds, and
     * its contents outlive each rebuild of the adapter.
     */
    public final ArrayList courseBuffer = new ArrayList<>();
    public boolean subscriptionOnly;
    /**
     * Non-null switches both onViewCreated and onResume to stacked-course loading, ahead of every
     * other mode.
     */
    public StudyPassDataModel studyPass;
    public CourseBinding binding;
    // The refresh handlers read the view model, the class number and this screen as the result
    // listener under these names.
    public CourseViewModel viewModel;
    public int classId = -1;
    /**
     * Both fields are aliases of this screen, under the names the refresh handlers read.
     */
    public final CategorizedCourseListener listener = this;
    public final CategorizedCourseListener courseType = this;

    public AllCourseFragment() { }
    /**
     * classId is set along with classNumber, so the refresh handlers see the same class before
     * onViewCreated runs.
     */
    public AllCourseFragment(int classNumber) {
        this.classNumber = classNumber;
        this.classId = classNumber;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CourseBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The same key is read back in onViewCreated, so a recreated fragment keeps its class even
        // though the default constructor runs.
        outState.putInt("class_number", classNumber);
    }

    @Override
    public void onResume() {
        // onViewCreated always runs before onResume, so courseViewModel4 is already set here.
        // Subscription mode is checked before the class check, and the class mode redraws nothing,
        // leaving the by-class fetch result on screen.
        super.onResume();
        if(studyPass != null) {
            loadStackedCourses(studyPass.getApiUrl());
        } else if(subscriptionOnly) {
            showSubscriptionCourses(courseViewModel4.getSubscriptionCourses());
        } else if(classNumber == -1) {
            showCourses(courseViewModel4.getAllCourse());
        }
    }

    public final void loadStackedCourses(final String apiUrl) {
        // The stacked fetch needs both the URL and the pass id. This method dereferences
        // studyPass, so it may only be called once studyPass is non-null.
        courseViewModel4.fetchStackedCourses(this, apiUrl, studyPass.getId());
        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new StackedCourseRefreshListener(this, apiUrl, 2));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        self = this;
        // The view model is scoped to this fragment, so its cached lists survive configuration
        // changes and onResume can redraw from them.
        courseViewModel4 = new ViewModelProvider(this).get(CourseViewModel.class);
        viewModel = courseViewModel4;
        if (savedInstanceState != null) {
            classNumber = savedInstanceState.getInt("class_number", classNumber);
            classId = classNumber;
        }

        // getArguments() returns null when the fragment was built without arguments. The catch
        // then leaves filter as "" and subscriptionOnly as false.
        try{
            filter = getArguments().getString("filter", "");
            subscriptionOnly = getArguments().getBoolean("course_subscription", false);
        }catch (Exception e) {}

        // Gson returns null when no pass is stored, which lets the checks below fall through to
        // the other modes. The early return keeps the other fetches from also running.
        studyPass = new Gson().fromJson(preferences.getString("SELECTED_STUDYPASS", null), StudyPassDataModel.class);
        if(studyPass != null) {
            loadStackedCourses(studyPass.getApiUrl());
            return;
        }
        if (classNumber != -1) {
            Timber.d("AllCourseFragment: Class Number. %s", classNumber);
            // Only the class mode shows a progress indicator. showCourses dismisses it when the
            // fetch result arrives.
            showProgress();
            courseViewModel4.fetchAllCoursesByClass(classNumber, this);
            ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new ActivityCallbackDispatcher(this, 10));
        } else if(subscriptionOnly) {
            // The cached list is shown first so the screen is not blank while the fetch runs. The
            // fetch result then redraws it through the same callback.
            showSubscriptionCourses(courseViewModel4.getSubscriptionCourses());
            courseViewModel4.fetchSubscriptionCourses(this);
            ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new CallbackDispatcher(this, 7));
        } else {
            showCourses(courseViewModel4.getAllCourse());
            courseViewModel4.fetchAllCourses(this);
            ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new PickImageCallback(this, 11));
        }
    }

    @Override
    public void showCourses(List<CourseModel> courseModelList) {
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
        // For an empty or missing list, the empty layout replaces both the list and the error
        // view, and the progress indicator is still dismissed before returning.
        if (AppUtils.isEmptyList(courseModelList)) {
            ((RecyclerView) binding.courseList).setVisibility(View.GONE);
            ((LinearLayout) binding.errorLayout).setVisibility(View.GONE);
            ((LinearLayout) binding.emptyLayout).setVisibility(View.VISIBLE);
            dismissProgress();
            return;
        }

        ((RecyclerView) binding.courseList).setVisibility(View.VISIBLE);
        ((LinearLayout) binding.errorLayout).setVisibility(View.GONE);
        ((LinearLayout) binding.emptyLayout).setVisibility(View.GONE);

        ((RecyclerView) binding.courseList).setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Four branches, tried in order: a selected study pass, then the alternate layout with an
        // empty filter, then a non-blank filter, then the plain list.
        if(AppUtils.hasSelectedStudyPass()) {
            CourseAccessListener x1Adapter = new CourseAccessListener();
            ((RecyclerView) binding.courseList).setAdapter(x1Adapter);
            // Passing false keeps only the courses whose category does not contain the filter.
            // This may also replace a blank filter with the configured default.
            x1Adapter.e.submitList(filterCourses(courseModelList, false));
        } else if(AppConfig.isAlternateCourseLayout() && filter.isEmpty()) {
            // The cast requires the host activity to be the activity type named in the cast. This
            // adapter gets the full, unfiltered list together with the shared courseBuffer.
            CourseAdapter6 courseAdapter6 = new CourseAdapter6((ExampurStyleCourseActivity) getActivity(), self, this, courseModelList, courseBuffer);
            ((RecyclerView) binding.courseList).setAdapter(courseAdapter6);
            courseAdapter6.notifyDataSetChanged();
        } else if (!AppUtils.isBlank(filter)) {
            // In this branch the filter is already non-blank, so the second argument is always
            // true and only matching categories are kept.
            courseAdapter = new CourseAdapter3(getActivity(), self, filterCourses(courseModelList, !AppUtils.isBlank(filter)), true, this, subscriptionOnly);
            ((RecyclerView) binding.courseList).setAdapter(courseAdapter);
            courseAdapter.notifyDataSetChanged();
        } else {
            courseAdapter = new CourseAdapter3(getActivity(), self, courseModelList, true, this, subscriptionOnly);
            ((RecyclerView) binding.courseList).setAdapter(courseAdapter);
            courseAdapter.notifyDataSetChanged();
        }
        dismissProgress();
    }

    @Override
    public void showSubscriptionCourses(List<CourseModel> courseModelList) {
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
        if (courseModelList == null || courseModelList.isEmpty()) {
            ((RecyclerView) binding.courseList).setVisibility(View.GONE);
            ((LinearLayout) binding.errorLayout).setVisibility(View.GONE);
            ((LinearLayout) binding.emptyLayout).setVisibility(View.VISIBLE);
            dismissProgress();
            return;
        }

        ((RecyclerView) binding.courseList).setVisibility(View.VISIBLE);
        ((LinearLayout) binding.errorLayout).setVisibility(View.GONE);
        ((LinearLayout) binding.emptyLayout).setVisibility(View.GONE);

        ((RecyclerView) binding.courseList).setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Subscription courses are never filtered, so every course in the list is shown.
        courseAdapter = new CourseAdapter3(getActivity(), self, courseModelList, true, this, subscriptionOnly);
        ((RecyclerView) binding.courseList).setAdapter(courseAdapter);
        courseAdapter.notifyDataSetChanged();

        dismissProgress();
    }

    @Override
    public void onCourseSelected(CourseModel courseModel) {
        // The selection is only stored in the view model. Any navigation is left to whatever
        // observes it.
        courseViewModel4.setSelectedCourse(courseModel);
    }

    /**
     * Matching is a case-insensitive substring test on the exam category. For example, with filter
     * "ssc", a course in "SSC CGL" is kept when equal is true and dropped when it is false. The
     * input list is not changed; a new list is returned.
     */
    public final List<CourseModel> filterCourses(List<CourseModel> originalCourseList, boolean equal) {
        List<CourseModel> filterCourseList = new ArrayList<>();
        // This stores the default back into the field, so the next call, and showCourses' branch
        // choice, sees it.
        if(AppUtils.isBlank(filter)) filter = AppConfig.getDefaultCourseFilter();
        if (equal) {
            for (CourseModel course : originalCourseList) {
                if (course.getExamCategory().toUpperCase().contains(filter.toUpperCase())) {
                    filterCourseList.add(course);
                }
            }
        } else {
            for (CourseModel course : originalCourseList) {
                // An empty filter, which is possible only if the configured default is empty,
                // keeps every course.
                if (!course.getExamCategory().toUpperCase().contains(filter.toUpperCase()) || filter.isEmpty()) {
                    filterCourseList.add(course);
                }
            }
        }
        // The size logged is that of the input list, not of the filtered result.
        Timber.d("filterCourseList : %s", originalCourseList.size());
        return filterCourseList;
    }

    @Override
    public void hideActivityProgress() {
        // Only a MainActivity host has its progress dismissed; any other host is left as it is.
        if(getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).dismissProgress();
    }

    /**
     * Stops the refresh spinner and swaps the list for the error layout.
     */
    @Override
    public void showLoadError() {
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
        ((RecyclerView) binding.courseList).setVisibility(View.GONE);
        ((LinearLayout) binding.errorLayout).setVisibility(View.VISIBLE);
    }

    /**
     * Category and study-pass results are not used on this screen, so both callbacks are left
     * empty.
     */
    @Override
    public void showCourseCategories(List<? extends CourseCategoryItem> items) { }

    @Override
    public void showStudyPasses(ArrayList<StudyPassDataModel> list) {}

}
