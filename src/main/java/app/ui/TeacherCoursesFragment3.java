/*
 * Lists the courses of one teacher and stores the course the user picks. onCreateView finds the
 * views and requests the teacher's courses from CourseViewModel. It also shows the list the view
 * model already holds at once, and wires pull-to-refresh to repeat the request; onResume repeats
 * it too. Results come back through showCourses, showNoNetwork and hideRefresh.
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

import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.examo.android.R;

import app.adapter.GoogleDriveCourseAdapter;


import java.util.List;

public class TeacherCoursesFragment3 extends CheckoutFragment2 implements CourseSubCategoryView {
    public SwipeRefreshLayout swipeLayout;
    public String teacherId;
    /**
     * Both this field and listenerFragment point to this fragment once onCreateView has run, and
     * they are null before that.
     */
    public TeacherCoursesFragment3 detailFragment;
    public CourseViewModel courseViewModel;
    public GoogleDriveCourseAdapter courseAdapter;
    public RecyclerView courseList;
    public LinearLayout noCourseLayout;
    public LinearLayout noNetworkLayout;
    public TeacherCoursesFragment3 listenerFragment;


    /**
     * teacherId is kept in the arguments too, which the system hands back to the no-arg
     * constructor's fragment when it re-creates it.
     */
    public TeacherCoursesFragment3(String teacherId){
        this.teacherId = teacherId;
        Bundle arguments = new Bundle();
        arguments.putString("teacherId", teacherId);
        setArguments(arguments);
    }
    /**
     * Used when the system re-creates the fragment; teacherId then comes only from the arguments.
     */
    public TeacherCoursesFragment3() {

    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher_course, container, false);
        listenerFragment = this;
        detailFragment = this;
        swipeLayout = view.findViewById(R.id.swipe_layout);
        LinearLayout mainLayout = view.findViewById(R.id.main_layout);
        // This screen uses the teacher layout, so the general main layout is hidden.
        mainLayout.setVisibility(View.GONE);
        LinearLayout teacherLayout = view.findViewById(R.id.teacher_layout);
        teacherLayout.setVisibility(View.VISIBLE);
        noCourseLayout = view.findViewById(R.id.no_course_layout);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // The stored argument wins, and the constructor's value stays when the key is absent.
        if (getArguments() != null) teacherId = getArguments().getString("teacherId", teacherId);
        courseViewModel.fetchAllGDCoursesbyTeacherId(detailFragment,teacherId);

        courseList = view.findViewById(R.id.course_list);
        // Both list views must be found before showCourses below, which touches courseList and
        // noNetworkLayout.
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        // Shows what CourseViewModel already holds before the fetch returns; the list must not be
        // null, since showCourses calls isEmpty on it.
        showCourses(courseViewModel.getAllTeacherGDCourse());
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                courseViewModel.fetchAllGDCoursesbyTeacherId(detailFragment,teacherId);
            }
        });
        return view;
    }

    @Override
    public void showCourses(List<GoogleDriveCourseModel> courses) {
        swipeLayout.setRefreshing(false);
        // With no courses, the no-network layout keeps whatever visibility it had.
        if(courses.isEmpty()){
            courseList.setVisibility(View.GONE);
            noCourseLayout.setVisibility(View.VISIBLE);

        }
        else{
            courseList.setVisibility(View.VISIBLE);
            noCourseLayout.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.GONE);
            // The host must be a TeacherDetailsActivity or this cast throws ClassCastException.
            courseAdapter = new GoogleDriveCourseAdapter((TeacherDetailsActivity) getActivity(), listenerFragment,courses);
            courseList.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
            courseList.setAdapter(courseAdapter);
            courseAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void showNoNetwork() {
        swipeLayout.setRefreshing(false);
        courseList.setVisibility(View.GONE);
        // The no-course layout is left as it was.
        noNetworkLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideRefresh() {
        // swipeLayout is null until onCreateView runs, so a call before then does nothing.
        if(swipeLayout!=null) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void selectCourse(GoogleDriveCourseModel course) {
        courseViewModel.setSelectedGDCourse(course);

    }

    @Override
    public void onResume() {
        super.onResume();
        // On first show this runs after onCreateView, so the screen requests the courses twice
        // when it opens and again on each return.
        courseViewModel.fetchAllGDCoursesbyTeacherId(detailFragment,teacherId);
    }
}
