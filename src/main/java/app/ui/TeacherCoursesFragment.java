/*
 * Lists courses either for a teacher or for a search parameter, with a header, pull-to-refresh and
 * separate empty and no-network layouts. onCreateView restores the teacher values from the
 * arguments, looks up the views and asks CourseViewModel for one kind of course list. The view
 * model answers through showTeacherCourses, showCourses or showNoNetwork, and each of these stops
 * the refresh spinner. Course selections from the adapters are stored back in the view model.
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

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.examo.android.R;

import java.util.List;

import app.callbacks.CategorizedCourseListener;
import callbacks.TeacherCourseCallback;
import app.dispatch.CallbackDispatcher;
import app.adapter.CourseAdapter3;
import app.adapter.TeacherCourseAdapter;

public class TeacherCoursesFragment extends CheckoutFragment2 implements CategorizedCourseListener, TeacherCourseCallback {
    public CourseViewModel courseViewModel;
    public SwipeRefreshLayout swipeRefresh;
    public String teacherId;
    public String param;
    public LinearLayout noNetworkLayout;
    public LinearLayout noItemLayout;
    /**
     * Always this fragment; it is passed to both adapters.
     */
    public TeacherCoursesFragment host;
    public String teacherName;
    public TextView header;
    public RecyclerView courseList;
    public CourseAdapter3 courseAdapter;
    public TeacherCourseAdapter teacherCourseAdapter;

    public TeacherCoursesFragment() {
    }

    /**
     * The values are kept in the arguments too, so a fragment that the system re-creates through
     * the no-arg constructor gets them back; one made by that constructor alone has no teacherId
     * and fetches nothing.
     */
    public TeacherCoursesFragment(String teacherId, String param, String teacherName) {
        this.teacherId = teacherId;
        this.param = param;
        this.teacherName = teacherName;
        Bundle arguments = new Bundle();
        arguments.putString("teacher_id", teacherId);
        arguments.putString("param", param);
        arguments.putString("teacher_name", teacherName);
        setArguments(arguments);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_all_up_course, container, false);
        host = this;
        // Argument values win over the fields, and a missing key keeps the field's current value.
        if (getArguments() != null) {
            this.teacherId = getArguments().getString("teacher_id", teacherId);
            this.param = getArguments().getString("param", param);
            this.teacherName = getArguments().getString("teacher_name", teacherName);
        }
        this.courseList = inflate.findViewById(R.id.course_list);
        this.noNetworkLayout = inflate.findViewById(R.id.no_network_layout);
        this.noItemLayout = inflate.findViewById(R.id.no_item_layout);
        this.courseList = inflate.findViewById(R.id.course_list);
        this.swipeRefresh = inflate.findViewById(R.id.course_swipe_refresh);
        this.courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        this.header = inflate.findViewById(R.id.header);
        // Without a name, the header keeps the visibility the layout gives it.
        if (this.teacherName != null) {
            this.header.setText(String.format("Courses By %s:", this.teacherName));
            this.header.setVisibility(View.VISIBLE);
        }
        // teacherId must be set for either fetch. A null param fetches by teacher ID, a non-empty
        // param fetches by that param, and an empty param fetches nothing. For example, teacherId
        // "7" with param "" sends no request.
        if (this.teacherId != null && this.param == null) {
            this.courseViewModel.fetchAllCoursesByTeacherId(this, this.teacherId);
        } else if (this.teacherId != null && this.param != null && !this.param.isEmpty()) {
            this.courseViewModel.fetchAllCoursesByParam(this, this.param);
        }
        // The refresh gesture is routed through CallbackDispatcher with this fragment and code 8.
        this.swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 8));
        return inflate;

    }

    @Override
    public void showTeacherCourses(List<TeacherPaidCourseModel> list) {
        this.swipeRefresh.setRefreshing(false);
        // An empty list hides the header and the list and shows the empty layout; the no-network
        // layout is not touched here.
        if (list.isEmpty()) {
            this.header.setVisibility(View.GONE);
            this.courseList.setVisibility(View.GONE);
            this.noItemLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.courseList.setVisibility(View.VISIBLE);
        this.noNetworkLayout.setVisibility(View.GONE);
        // The host activity must be an UpTeacherDetailsActivity, or this cast throws.
        this.teacherCourseAdapter = new TeacherCourseAdapter(getActivity(), this.host, list, (UpTeacherDetailsActivity) getActivity());
        // A new adapter and layout manager are set on every result, replacing whatever the list
        // showed before.
        this.courseList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        this.courseList.setAdapter(this.teacherCourseAdapter);
        this.teacherCourseAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCourses(List<CourseModel> list) {
        // Unlike showTeacherCourses, this has no empty check, so an empty list shows an empty
        // RecyclerView.
        this.courseList.setVisibility(View.VISIBLE);
        this.noNetworkLayout.setVisibility(View.GONE);
        this.swipeRefresh.setRefreshing(false);
        this.courseAdapter = new CourseAdapter3(getActivity(), this.host, list, true);
        this.courseList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        this.courseList.setAdapter(this.courseAdapter);
        this.courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNoNetwork() {
        this.swipeRefresh.setRefreshing(false);
        this.courseList.setVisibility(View.GONE);
        // The empty layout is left as it was.
        this.noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshMain() {
        // Only a MainActivity host is asked to reload; any other host is left alone.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).refreshData();
        }
    }

    @Override
    public void onTeacherCourseSelected(TeacherPaidCourseModel teacherPaidCourseModel) {
        // Selections are only stored in the view model; nothing navigates from here.
        this.courseViewModel.setSelectedTeacherCourse(teacherPaidCourseModel);
    }

    @Override
    public void onCourseSelected(CourseModel courseModel) {
        this.courseViewModel.setSelectedCourse(courseModel);
    }

    @Override
    public void onCoursesReceived(List<CourseModel> list) {
    }
}
