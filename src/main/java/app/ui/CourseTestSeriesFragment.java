/*
 * Shows the test series of one course in a swipe-to-refresh list. onCreateView binds the root, the
 * no-network layout, the refresh layout and the list into a ToolbarBinding, which every later
 * method reads, so it must run first. onViewCreated reads the course arguments, builds the view
 * model and adapter, and asks the view model to fetch the course's series with the fragment as
 * callback, which answers through showCourses or showEmptyState. Tapping a course stores it and
 * fetches its subjects; openSubjectList then picks the next screen from how many subjects came
 * back.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CourseTestSeriesAdapter;
import app.callback.CourseTestSeriesView;
import app.callback.StudyMaterialListener;
import app.dispatch.CallbackDispatcher;
import timber.log.Timber;
import util.AppUtils;
import toolbar.ToolbarBinding;
import com.tornevo.core.activity.NewTestTitleActivity;
import com.tornevo.core.activity.TestSeriesSubjectActivity;
import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.examo.android.R;

import java.util.LinkedHashMap;
import java.util.List;
import androidx.viewbinding.ViewBindings;

public final class CourseTestSeriesFragment extends CheckoutFragment2 implements CourseTestSeriesView, CourseTestSeriesAdapter.CourseSelectionListener, StudyMaterialListener {
    public static final int REQUEST_CODE = 0;
    /**
     * Assigned only in onCreateView; its view fields are cast to their concrete widget types
     * wherever they are used.
     */
    public ToolbarBinding binding;
    public TestSeriesViewModel viewModel;
    public CourseTestSeriesAdapter adapter;
    public boolean isFolderCourse;
    // isFolderCourse under the name the refresh handler passes on.
    public boolean courseType;
    public String courseId;
    public String isPurchased;
    public LinkedHashMap viewCache = new LinkedHashMap<>();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without a parent; the returned root is attached by the fragment framework, not
        // here.
        View view = layoutInflater.inflate(R.layout.course_test_series_layout, (ViewGroup) null, false);
        // Bind every required child view; report the first one that is missing
        int id = R.id.no_network_layout;
        LinearLayout noNetworkLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.no_network_layout);
        if (noNetworkLayout != null) {
            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh);
            if (swipeRefresh != null) {
                id = R.id.test_series_recycler;
                RecyclerView testSeriesRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.test_series_recycler);
                if (testSeriesRecycler != null) {
                    // The layout's root must be a RelativeLayout, or this cast throws
                    // ClassCastException.
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    this.binding = new ToolbarBinding(relativeLayout, noNetworkLayout, swipeRefresh, testSeriesRecycler, 2);
                    return relativeLayout;
                }
            }
        }
        // id holds the lookup that failed: if the refresh layout is missing, id was last set to
        // R.id.swipe_refresh, so its resource name goes into the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // If requireArguments throws because no arguments were given, it throws on the first call,
        // so only courseId gets a value ("-1"); isPurchased stays null and isFolderCourse stays
        // false.
        try {
            this.courseId = requireArguments().getString("courseid");
            // The test id is read but its value is discarded.
            requireArguments().getString("testid");
            this.isPurchased = requireArguments().getString("isPurchased");
            // A missing key yields false, the same value the catch path leaves.
            this.isFolderCourse = requireArguments().getBoolean("isFolderCourse", false);
        } catch (Exception e) {
            Timber.e(e);
            this.courseId = "-1";
        }
        // Copied after the try block so it also picks up the fallback value when argument reading
        // fails.
        this.courseType = this.isFolderCourse;
        this.viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // The fragment is passed for both listener parameters of the adapter.
        CourseTestSeriesAdapter adapter = new CourseTestSeriesAdapter(this, this);
        this.adapter = adapter;
        ((RecyclerView) this.binding.testSeriesRecycler).setAdapter(adapter);
        ((RecyclerView) this.binding.testSeriesRecycler).setHasFixedSize(true);
        ((RecyclerView) this.binding.testSeriesRecycler).setLayoutManager(new LinearLayoutManager(this.context));
        // The fragment goes in as the callback, so results arrive through the CourseTestSeriesView
        // methods below.
        this.viewModel.fetchTestSeriesByCourseID(this, this.courseId, this.isFolderCourse);
        ((SwipeRefreshLayout) this.binding.swipeRefresh).setOnRefreshListener(new CallbackDispatcher(this, 14));
    }

    /**
     * Hides the no-network layout, shows the list, stops the refresh spinner and replaces the
     * adapter's items; an empty list leaves a visible but empty list rather than the empty state.
     */
    @Override
    public void showCourses(List<CourseTestSeriesDataModel> list) {
        ((LinearLayout) this.binding.noNetworkLayout).setVisibility(8);
        ((RecyclerView) this.binding.testSeriesRecycler).setVisibility(0);
        ((SwipeRefreshLayout) this.binding.swipeRefresh).setRefreshing(false);
        CourseTestSeriesAdapter courseTestSeriesAdapter = this.adapter;
        // Clearing before addAll replaces the contents, so a refresh with 3 courses after one with
        // 5 shows 3, not 8.
        courseTestSeriesAdapter.items.clear();
        courseTestSeriesAdapter.notifyDataSetChanged();
        CourseTestSeriesAdapter courseTestSeriesAdapter2 = this.adapter;
        courseTestSeriesAdapter2.items.addAll(list);
        courseTestSeriesAdapter2.notifyDataSetChanged();
    }

    /**
     * Stops the spinner and swaps the list for the no-network layout, the reverse of showCourses.
     */
    @Override
    public void showEmptyState() {
        ((SwipeRefreshLayout) this.binding.swipeRefresh).setRefreshing(false);
        ((RecyclerView) this.binding.testSeriesRecycler).setVisibility(8);
        ((LinearLayout) this.binding.noNetworkLayout).setVisibility(0);
    }

    @Override
    public void openSubjectList(List<TestSeriesSubjectDataModel> subjects) {
        Intent intent;
        // When AppUtils reports the list empty, the test title screen opens with testid -1 and no
        // subject id.
        boolean isEmptyList = AppUtils.isEmptyList(subjects);
        if (isEmptyList) {
            intent = new Intent(getActivity(), NewTestTitleActivity.class);
            intent.putExtra("isPurchased", this.isPurchased);
            intent.putExtra("testid", -1);
        } else {
            // Two or more subjects open the subject picker; exactly one, e.g. a list of size 1,
            // skips the picker and passes subjects.get(0)'s id straight to the test title screen.
            // The picker intent carries no isPurchased extra.
            if (subjects.size() >= 2) {
                intent = new Intent(getActivity(), TestSeriesSubjectActivity.class);
                intent.putExtra("type", "course");
            } else {
                intent = new Intent(getActivity(), NewTestTitleActivity.class);
                intent.putExtra("isPurchased", this.isPurchased);
                intent.putExtra("subjectId", subjects.get(0).getSubjectid());
                intent.putExtra("testid", -1);
            }
        }
        startActivity(intent);
    }

    @Override
    public void onCourseSelected(CourseTestSeriesDataModel courseTestSeriesDataModel) {
        // The course is stored before the subject fetch starts, so it is already set when the
        // subject result comes back to openSubjectList.
        this.viewModel.setSelectedCourseTestSeries(courseTestSeriesDataModel);
        this.viewModel.fetchTestSeriesSubject(this, courseTestSeriesDataModel.getId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // viewCache is emptied together with the view, so no entry outlives it.
        this.viewCache.clear();
    }
}
