/*
 * Shows a list of courses in a swipe-to-refresh list. onViewCreated picks the source from three
 * inputs: a study pass saved as JSON in the app preferences, the course_subscription argument and
 * the category argument. Fetch calls receive this fragment, and its listener methods showCourses,
 * showSubscriptionCourses and showError redraw the list or show the error state. onResume redraws
 * from whatever the view model already holds. showCourses chooses among several adapters from the
 * study-pass and style settings, and filterCourses narrows a list to one exam category or to the
 * featured courses.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CourseAccessListener;
import app.adapter.CourseAdapter3;
import app.adapter.CourseAdapter4;
import app.adapter.CourseAdapter6;
import app.binding.CourseBinding;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.google.gson.Gson;
import app.config.AppConfig;
import app.dispatch.ActivityCallbackDispatcher;
import app.dispatch.CallbackDispatcher;
import dispatch.FragmentCallbackDispatcher;
import app.callbacks.CategorizedCourseListener;

import timber.log.Timber;
import refresh.RefreshCallback;
import util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseFragment2 extends CheckoutFragment2 implements CategorizedCourseListener, CourseListener {
    public String category;
    public CourseViewModel viewModel;
    /**
     * Starts empty and is only handed on to CourseAdapter6.
     */
    public ArrayList courseList;
    public StudyPassDataModel studyPass;
    /**
     * Set to this in onViewCreated, then passed to the fetch calls and adapters as the fragment.
     */
    public CourseFragment2 courseFragment;

    /**
     * Read from the course_subscription argument; when true, courses come from the subscription
     * list and the adapters receive the flag.
     */
    public boolean subscriptionMode;

    public CourseBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = CourseBinding.inflate(layoutInflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        try {
            // Guarded because getArguments() returns null when no arguments were set; any failure
            // leaves the mode false.
            subscriptionMode = getArguments().getBoolean("course_subscription", false);
        } catch (Exception unused) {
        }
        // The default for getString is the current field, so a category passed to the constructor
        // stays when the key is missing.
        if (getArguments() != null) category = getArguments().getString("category", category);
        courseFragment = this;
        ((TextView) binding.headerText).setVisibility(View.VISIBLE);
        ((TextView) binding.headerText).setVisibility(View.GONE);
        viewModel = (CourseViewModel) new ViewModelProvider(this).get(CourseViewModel.class);
        preferences = AppUtils.getAppPreferences(getActivity());
        courseList = new ArrayList();
        // Gson returns null for a null string, so with nothing saved under SELECTED_STUDYPASS the
        // else branch below runs.
        StudyPassDataModel studyPassDataModel = (StudyPassDataModel) new Gson().fromJson(preferences.getString("SELECTED_STUDYPASS", null), StudyPassDataModel.class);
        studyPass = studyPassDataModel;
        if (studyPassDataModel != null) {
            studyPassDataModel.getApiUrl();
            // With a study pass, courses come from the view model's study-pass list for this
            // category, and no fetch is started here.
            showCourses(viewModel.getStudyPassCategoryCourses(category));
            ((SwipeRefreshLayout) binding.swipeRefreshLayout).setOnRefreshListener(new ActivityCallbackDispatcher(this, 12));
        } else {
            // Subscription mode always fetches; otherwise a fetch starts only when the view model
            // holds no courses yet, so courses it already has are reused.
            if (subscriptionMode) {
                viewModel.fetchSubscriptionCourses(courseFragment);
            } else if (AppUtils.isEmptyList(viewModel.getAllCourse())) {
                viewModel.fetchAllCourses(courseFragment);
            }
            // Whatever the view model holds now is drawn at once: subscription courses for the
            // category, all courses when the category is blank, or that category's courses, each
            // branch with its own refresh handler.
            if (subscriptionMode) {
                showSubscriptionCourses(viewModel.getSubcriptionCategoryCourses(category));
                ((SwipeRefreshLayout) binding.swipeRefreshLayout).setOnRefreshListener(new CallbackDispatcher(this, 9));
            } else if (AppUtils.isBlank(category)) {
                showCourses(viewModel.getAllCourse());
                ((SwipeRefreshLayout) binding.swipeRefreshLayout).setOnRefreshListener(new FragmentCallbackDispatcher(this, 13));
            } else {
                showCourses(viewModel.getCategoryCourses(category));
                ((SwipeRefreshLayout) binding.swipeRefreshLayout).setOnRefreshListener(new RefreshCallback(this, 11));
            }
        }
    }

    @Override
    public void showCourses(List<CourseModel> list) {
        ((SwipeRefreshLayout) binding.swipeRefreshLayout).setRefreshing(false);
        // Any exception while choosing the adapter falls back to CourseAdapter4 when the host is
        // a CategorizedCourseActivity.
        try {
            ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            // Adapters are tried in order: a selected study pass first, then the alternate course
            // style, then CourseAdapter3 in one of two forms.
            if (AppUtils.hasSelectedStudyPass()) {
                CourseAccessListener courseAccessListener = new CourseAccessListener();
                ((RecyclerView) binding.recyclerView).setAdapter(courseAccessListener);
                // This adapter is filled through its differ rather than its constructor, with
                // filterCourses(list, category): the category's courses, or the featured ones when
                // the category is blank.
                courseAccessListener.differ.submitList(filterCourses(list, category));
            } else if (AppConfig.useAlternateCourseStyle()) {
                // The cast throws ClassCastException unless the host is an
                // ExampurStyleCourseActivity, which sends control to the catch below.
                CourseAdapter6 courseAdapter6 = new CourseAdapter6((ExampurStyleCourseActivity) getActivity(), courseFragment, list, category, this, courseList);
                ((RecyclerView) binding.recyclerView).setAdapter(courseAdapter6);
                courseAdapter6.notifyDataSetChanged();
            } else {
                // A blank filter picks the featured courses. When there is at least one, only
                // those are shown; otherwise the full list goes in with the category. For example,
                // of 10 courses with 3 marked isFeatured "1", those 3 are shown.
                Timber.d("Trending - %s", filterCourses(list, "").size());
                if (!AppUtils.isEmptyList(filterCourses(list, ""))) {
                    CourseAdapter3 courseAdapter32 = new CourseAdapter3(getActivity(), courseFragment, filterCourses(list, ""), (CourseListener) this, subscriptionMode, true);
                    ((RecyclerView) binding.recyclerView).setAdapter(courseAdapter32);
                    courseAdapter32.notifyDataSetChanged();
                } else {
                    CourseAdapter3 courseAdapter33 = new CourseAdapter3(getActivity(), courseFragment, list, category, (CourseListener) this, subscriptionMode);
                    ((RecyclerView) binding.recyclerView).setAdapter(courseAdapter33);
                    courseAdapter33.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            // Only a CategorizedCourseActivity host gets a fallback adapter; any other host keeps
            // the list's previous adapter.
            if (getActivity() instanceof CategorizedCourseActivity) {
                CourseAdapter4 courseAdapter4 = new CourseAdapter4((CategorizedCourseActivity) getActivity(), courseFragment, (CategorizedCourseListener) this, list, category);
                ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                ((RecyclerView) binding.recyclerView).setAdapter(courseAdapter4);
                courseAdapter4.notifyDataSetChanged();
            }
            e.printStackTrace();
        }
    }

    /**
     * Returns a new list and leaves the input as it was. A non-blank str keeps courses whose exam
     * category equals it ignoring case, so "maths" keeps "Maths" and "MATHS". A blank str keeps
     * courses whose isFeatured is exactly "1". A course whose exam category or featured flag is
     * null throws NullPointerException in the branch that reads it.
     */
    public final List<CourseModel> filterCourses(List<CourseModel> list, String str) {
        ArrayList arrayList = new ArrayList();
        if (!AppUtils.isBlank(str)) {
            for (CourseModel next : list) {
                if (next.getExamCategory().equalsIgnoreCase(str)) {
                    arrayList.add(next);
                }
            }
        } else {
            for (CourseModel next2 : list) {
                if (next2.getIsFeatured().equals("1")) {
                    arrayList.add(next2);
                }
            }
        }
        return arrayList;
    }

    @Override
    public void onCategoriesLoaded(List<? extends CourseCategoryItem> list) {

    }

    @Override
    public void onCourseSelected(CourseModel courseModel) {
        // Only stores the chosen course in the view model.
        viewModel.setSelectedCourse(courseModel);
    }

    @Override
    public void onStudyPassLoaded(ArrayList<StudyPassDataModel> arrayList) {

    }

    @Override
    public void showError() {
        ((SwipeRefreshLayout) binding.swipeRefreshLayout).setRefreshing(false);
        ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
        ((LinearLayout) binding.noNetworkLayout).setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the view model without fetching: the study pass's category courses, every
        // subscription course, or every course whatever the category.
        StudyPassDataModel studyPassDataModel = studyPass;
        if (studyPassDataModel != null) {
            showCourses(viewModel.getStudyPassCategoryCourses(category));
        } else if (subscriptionMode) {
            showSubscriptionCourses(viewModel.getSubscriptionCourses());
        } else {
            showCourses(viewModel.getAllCourse());
        }
    }

    @Override
    public void refreshHome() {
        // Only a MainActivity host reloads; in any other host this does nothing.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).reloadHome();
        }
    }

    @Override
    public void showSubscriptionCourses(List<CourseModel> list) {
        ((SwipeRefreshLayout) binding.swipeRefreshLayout).setRefreshing(false);
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Subscription lists skip the adapter choice in showCourses and always get CourseAdapter3
        // with the category and the subscription flag.
        CourseAdapter3 courseAdapter3 = new CourseAdapter3(getActivity(), courseFragment, list, category, (CourseListener) this, subscriptionMode);
        ((RecyclerView) binding.recyclerView).setAdapter(courseAdapter3);
        courseAdapter3.notifyDataSetChanged();
    }

    /**
     * The system calls this constructor when it re-creates the fragment; the category then returns
     * through the arguments in onViewCreated.
     */
    public CourseFragment2() {
        courseList = new ArrayList();
        subscriptionMode = false;
    }

    public CourseFragment2(String str) {
        courseList = new ArrayList();
        subscriptionMode = false;
        category = str;
        // Kept in the arguments too, which the system hands back to a fragment it re-creates.
        Bundle arguments = new Bundle();
        arguments.putString("category", str);
        setArguments(arguments);
    }

    public CourseFragment2(CourseCategoryItem categoryModel) {
        courseList = new ArrayList();
        subscriptionMode = false;
    }
}
