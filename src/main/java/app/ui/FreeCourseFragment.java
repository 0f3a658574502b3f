/*
 * Lists free courses fetched by CourseViewModel, with pull-to-refresh. onViewCreated requests the
 * list at once and again on each swipe, passing this fragment as the CategorizedCourseListener.
 * The view model answers through showCourses or showNoNetwork, which stop the spinner and pick one
 * of the list, the no-course layout or the no-network layout. selectCourse hands the chosen course
 * back to the view model, and openMainDrawer acts only when the host is MainActivity.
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

import app.adapter.CourseAdapter5;
import app.callbacks.CategorizedCourseListener;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.examo.android.R;

import java.util.List;

public class FreeCourseFragment extends CheckoutFragment2 implements CategorizedCourseListener {

    public CourseViewModel viewModel;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView courseList;
    public LinearLayout noNetworkLayout;
    public LinearLayout noCourseLayout;
    public TextView titleText;
    public CourseAdapter5 adapter;
    /**
     * Points to this same fragment; it is set in onViewCreated and used for the first fetch.
     */
    public FreeCourseFragment self;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_free_paid, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        self = this;
        courseList = view.findViewById(R.id.course_list);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        refreshLayout = view.findViewById(R.id.course_swipe_refresh);
        noCourseLayout = view.findViewById(R.id.no_course_layout);
        TextView browseCourse = view.findViewById(R.id.browse_course);
        // The id was resolved through com.razorpay.R (it is the app's R.id.title). It must exist in this layout, or the setText below
        // throws.
        titleText = view.findViewById(R.id.title);

        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // The first fetch does not turn the spinner on; showCourses and showNoNetwork switch it
        // off when the answer arrives.
        viewModel.fetchFreeCourseList(self);

        refreshLayout.setOnRefreshListener(() -> {
            viewModel.fetchFreeCourseList(this);
        });

        // Fixed literal text, not taken from a string resource.
        titleText.setText("Free Paid Course");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void openMainDrawer() {
        // Does nothing when the host is another activity or the fragment is detached, since
        // instanceof is false for null.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).openDrawer();
        }
    }

    @Override
    public void showCourses(List<CourseModel> courseList) {
        noNetworkLayout.setVisibility(View.GONE);
        refreshLayout.setRefreshing(false);
        // On an empty result the previous adapter stays attached, but the list is hidden behind
        // noCourseLayout.
        if (courseList.size() > 0) {
            this.courseList.setVisibility(View.VISIBLE);
            noCourseLayout.setVisibility(View.GONE);
            adapter = new CourseAdapter5(getActivity(), courseList);
            // The value 1 is LinearLayoutManager.VERTICAL; a new layout manager and a new adapter
            // are set on every non-empty result.
            this.courseList.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
            this.courseList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            noCourseLayout.setVisibility(View.VISIBLE);
            this.courseList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoNetwork() {
        refreshLayout.setRefreshing(false);
        courseList.setVisibility(View.GONE);
        noCourseLayout.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCourseListUpdated(List<CourseModel> courseList) {

    }

    @Override
    public void selectCourse(CourseModel model) {
        viewModel.setSelectedCourse(model);
    }
}
