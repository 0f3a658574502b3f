/*
 * Shows a course home screen with two lists: featured courses, and a three-column grid of exam
 * categories. When the view is created, it binds the views, gets a CourseViewModel scoped to this
 * fragment and asks it to fetch courses and categories. It then fills both lists at once from what
 * the view model already holds. The category grid is narrowed by the optional "filter" argument
 * or, without one, to categories that have courses. Later callbacks from the view model and
 * adapters arrive through the listener methods, which switch between the lists and the no-network
 * layout.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryAdapter2;
import app.adapter.CourseAdapter6;
import util.AppUtils;

import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import app.callbacks.CategorizedCourseListener;

import java.util.ArrayList;
import java.util.List;

public class CourseHomeFragment extends CheckoutFragment2 implements CategorizedCourseListener, CategoryAdapter2.CategoryClickListener {
    /**
     * Passed to the featured course adapter along with the featured list; onViewCreated replaces
     * it with a fresh list each time the view is built.
     */
    public ArrayList featuredCourses = new ArrayList();
    /**
     * Holds the categories left after the "For All" and "My Courses" entries are dropped; it is
     * cleared and refilled on each onViewCreated.
     */
    public ArrayList categoryItems = new ArrayList();
    public List<CourseCategoryItem> allCategoryItems = new ArrayList();
    /**
     * Stays empty unless the "filter" argument is set; a blank value means no name filtering.
     */
    public String examFilter = "";
    public CourseViewModel viewModel;
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    public Context attachedContext;
    public CourseHomeFragment selfRef;
    public CategoryAdapter2 categoryAdapter;
    public CourseAdapter6 courseAdapter;
    public RecyclerView examCategoryRecycler;
    public RecyclerView featuredRecycler;
    public TextView featuredTitle;
    public LinearLayout noNetworkLayout;
    public CourseFilterListener filterListener;

    public CourseHomeFragment(CourseFilterListener filterListener) {
        this.filterListener = filterListener;
    }

    public CourseHomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.examo.android.R.layout.course_home_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        featuredRecycler = (RecyclerView) view.findViewById(com.examo.android.R.id.featuredVideosRecycler);
        examCategoryRecycler = (RecyclerView) view.findViewById(com.examo.android.R.id.examCategoryRecycler);
        featuredTitle = (TextView) view.findViewById(com.examo.android.R.id.featuredVideosText);
        TextView examCategoryTitle = (TextView) view.findViewById(com.examo.android.R.id.examCategoryText);
        featuredRecycler.setNestedScrollingEnabled(false);
        examCategoryRecycler.setNestedScrollingEnabled(false);
        noNetworkLayout = (LinearLayout) view.findViewById(com.examo.android.R.id.no_network_layout);
        // Scoped to this fragment, so the view model lives as long as the fragment and every call
        // in this class uses the same instance.
        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        AppUtils.initialize(attachedContext);
        // Arguments may be absent; getArguments() then returns null, the exception is swallowed
        // and the filter stays empty.
        try {
            this.examFilter = getArguments().getString("filter");
        } catch (Exception unused) {
        }
        CourseHomeFragment thisFragment = this;
        selfRef = thisFragment;
        thisFragment.featuredCourses = new ArrayList();
        new ArrayList();
        // The fetches are not awaited: the lists below are drawn from whatever the view model
        // returns at this moment, and this fragment is passed as the listener for later results.
        viewModel.fetchAllCourses(thisFragment);
        viewModel.fetchCategories();


        showFeaturedCourses(viewModel.getAllCourse());
        categoryItems.clear();
        this.allCategoryItems = viewModel.getCourseCategoriesFromCache();
        // Skip the generic categories that are not exam specific
        for (CourseCategoryItem category : this.allCategoryItems) {
            if (!category.getExamCategory().equalsIgnoreCase("For All") && !category.getExamCategory().equalsIgnoreCase("My Courses")) {
                this.categoryItems.add(category);
            }
        }

        if (!AppUtils.isBlank(this.examFilter)) {
            // Keep only the categories whose name contains the filter text
            ArrayList<CourseCategoryItem> filteredItems = new ArrayList<>();
            for (CourseCategoryItem category : (ArrayList<CourseCategoryItem>) this.categoryItems) {
                // Both sides are upper-cased before the substring test; for example, filter "ssc"
                // keeps a category named "SSC CGL".
                if (category.getExamCategory().toUpperCase().contains(this.examFilter.toUpperCase())) {
                    filteredItems.add(category);
                }
            }
            this.categoryAdapter = new CategoryAdapter2(filteredItems, this);
        } else {
            // Keep only the categories that have courses
            ArrayList<CourseCategoryItem> nonEmptyItems = new ArrayList<>();
            for (CourseCategoryItem category : (ArrayList<CourseCategoryItem>) this.categoryItems) {
                // A category stays only if the view model's course list for its name is non-empty;
                // this check runs only without a filter, so a filtered grid can show categories
                // that have no courses.
                if (!AppUtils.isEmptyList(viewModel.getCategoryCourses(category.getExamCategory()))) {
                    nonEmptyItems.add(category);
                }
            }
            this.categoryAdapter = new CategoryAdapter2(nonEmptyItems, this);
        }

        this.examCategoryRecycler.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        this.examCategoryRecycler.setAdapter(this.categoryAdapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.attachedContext = context;
    }

    @Override
    public void onCoursesChanged(List<CourseModel> list) {

    }

    @Override
    public void showFeaturedCourses(List<CourseModel> list) {
            // Only courses whose isFeatured value is exactly the string "1" count; any other
            // value, including null, leaves the course out.
            List<CourseModel> tempList1 = new ArrayList<>();
            for (CourseModel courseModel : list) {
                if ("1".equals(courseModel.getIsFeatured())) {
                    tempList1.add(courseModel);
                }
            }

            // With no featured course, the title and list are hidden but the no-network layout is
            // left as it is.
            if(!tempList1.isEmpty()){
                featuredTitle.setVisibility(View.VISIBLE);
                featuredRecycler.setVisibility(View.VISIBLE);
                noNetworkLayout.setVisibility(View.GONE);

                // The host activity must be of this type, or the cast throws ClassCastException.
                ExampurStyleCourseActivity activity = (ExampurStyleCourseActivity)getActivity();
                CourseHomeFragment thisFragment = selfRef;

                List<CourseModel> tempList = new ArrayList<>();
                for (CourseModel courseModel : list) {
                    if ("1".equals(courseModel.getIsFeatured())) {
                        tempList.add(courseModel);
                    }
                }
                this.courseAdapter = new CourseAdapter6(activity,selfRef,thisFragment, tempList, this.featuredCourses);
                androidx.appcompat.widget.a_2.r(1, false, featuredRecycler);
                featuredRecycler.setAdapter(this.courseAdapter);
                courseAdapter.notifyDataSetChanged();
            } else {
                featuredTitle.setVisibility(View.GONE);
                featuredRecycler.setVisibility(View.GONE);
            }
        }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment does not keep the context after detaching; code that runs later
        // sees null.
        this.attachedContext = null;
    }

    @Override
    public void onCourseSelected(CourseModel courseModel) {
        viewModel.setSelectedCourse(courseModel);
    }

    @Override
    public void showNoNetwork() {
        // Hides both lists; in this class only showFeaturedCourses, when it finds featured
        // courses, makes the featured list visible and hides this layout again.
        featuredRecycler.setVisibility(View.GONE);
        examCategoryRecycler.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void openNavigation() {
        // Does nothing when the host is any other activity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).M4();
        }
    }

}
