/*
 * Shows the sub-categories of one course category and picks the layout from how many there are.
 * The view model is scoped to the host activity, so its course list is shared with other fragments
 * there. If that list is empty, the fragment shows progress and fetches, and the fetch reports
 * back through onCoursesChanged, which then observes the category. A category with exactly one
 * sub-category other than "all" gets that sub-category's fragment placed in the frame container;
 * otherwise a tabbed pager lists every type. Pull-to-refresh refetches all courses and goes back
 * through the same path.
 */
package app.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.adapter.SubCategoryPagerAdapter;
import app.binding.OtpLayoutBinding;
import app.callbacks.CategorizedCourseListener;
import util.AppUtils;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.tornevo.core.model.SubCategoryType;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.examo.android.R;
import com.google.android.material.tabs.TabLayout;
import v4.FragmentUtils;

import java.util.ArrayList;
import java.util.List;
import androidx.viewbinding.ViewBindings;

public class CourseCategoryFragment extends CheckoutFragment2 implements CategorizedCourseListener {
    public FragmentActivity activity;
    public CourseViewModel viewModel;
    public OtpLayoutBinding binding;
    /**
     * Category whose sub-categories are shown; only the one-argument constructor sets it, so the
     * no-argument constructor leaves it null.
     */
    public String categoryId;
    public static final int DEFAULT_VALUE = 0;

    public CourseCategoryFragment(String categoryId) {
        this.categoryId = categoryId;
    }

    public CourseCategoryFragment() {
    }

    @Override
    public View onCreateView(@NonNull  LayoutInflater inflater,  @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the root must be a LinearLayout because it is cast to one
        // when the binding is built.
        View view = inflater.inflate(R.layout.fragment_category_course_2, null, false);
        // Bind the views by hand; on failure report the id of the first missing one.
        int missingId = R.id.fragment_layout;
        FrameLayout fragmentLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragment_layout);
        if (fragmentLayout != null) {
            missingId = R.id.subcategory_viewpager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.subcategory_viewpager);
            if (viewPager != null) {
                missingId = R.id.swipe_layout;
                SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_layout);
                if (swipeLayout != null) {
                    missingId = R.id.test_series_tabs;
                    TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, R.id.test_series_tabs);
                    if (tabs != null) {
                        this.binding = new OtpLayoutBinding((LinearLayout) view, fragmentLayout, viewPager, swipeLayout, tabs, 3);
                        return this.binding.getRoot();
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; missingId then holds the id
        // that failed, e.g. R.id.swipe_layout when the pager was found but the swipe layout was
        // not.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull  View view,  @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity rather than this fragment, so the cached course list outlives
        // this fragment within the same activity.
        viewModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);
        ProgressDialog progressDialog = new ProgressDialog(this.getContext());

        ((ViewPager) binding.badgeView).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) binding.otpView;
                if (swipeLayout != null) {
                    // Pull-to-refresh is enabled only on the first page; selecting page 2 disables
                    // the swipe gesture until page 0 is selected again.
                    swipeLayout.setEnabled(position == 0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });

        ((SwipeRefreshLayout) this.binding.otpView).setOnRefreshListener(() -> refreshCourses(true));
        ((TabLayout) this.binding.actionView).setupWithViewPager((ViewPager) binding.badgeView);

        // With no cached courses, progress is shown and a fetch starts, and its result comes back
        // through onCoursesChanged. With cached courses the category is observed at once, but only
        // while the fragment has a host.
        if (AppUtils.isEmptyList(viewModel.getAllCourse())) {
            showProgress();
            viewModel.fetchAllCourses(this);
        } else if(getActivity() != null)
            viewModel.getCategory(categoryId).observe(getViewLifecycleOwner(), this::showSubCategories);
    }

    /**
     * Fetches only when z is true; the swipe listener always passes true.
     */
    private void refreshCourses(boolean z) {
        if (z) {
            viewModel.fetchAllCourses(this);
        }
    }

    public void showSubCategories(CourseSubCategoryResponse courseSubCategoryResponse) {
        // "all" is not shown as a sub category of its own
        List<SubCategoryType> list = new ArrayList<>();
        // Types named "all" in any letter case are dropped from the count, e.g. [All, Physics]
        // leaves [Physics].
        for (SubCategoryType type : courseSubCategoryResponse.getTypes()) {
            if (!type.getType().equalsIgnoreCase("all")) {
                list.add(type);
            }
        }
        activity = getActivity();
        // Exactly one remaining type takes the single-fragment branch; zero, two or more fall
        // through to the pager. If the fragment is not attached or has no host, the screen is left
        // unchanged.
        if (!AppUtils.isEmptyList(list) && list.size() == 1) {
            if (isAdded() && activity != null) {
                CourseSubCategoryFragment courseSubCategoryFragment = new CourseSubCategoryFragment();
                Bundle bundle = new Bundle();
                bundle.putString("category", categoryId);
                bundle.putString("sub_category", list.get(0).getType());
                courseSubCategoryFragment.setArguments(bundle);
                ((FrameLayout) binding.progressView).setVisibility(View.VISIBLE);
                ((SwipeRefreshLayout) binding.otpView).setVisibility(View.GONE);
                // The frame container is shown and the swipe layout hidden before the child
                // fragment goes into the container under the tag COURSE_CATEGORY.
                FragmentUtils.replaceFragment(requireActivity(), ((FrameLayout) this.binding.progressView).getId(), courseSubCategoryFragment, "COURSE_CATEGORY");
                return;
            }
            return;
        }
        // The pager adapter receives the unfiltered type list, so "all" still gets a tab: [all,
        // Physics, Chemistry] gives three tabs, and a list holding only "all" gives one.
        if (isAdded() && activity != null) {
            ((FrameLayout) binding.progressView).setVisibility(View.GONE);
            ((SwipeRefreshLayout) binding.otpView).setVisibility(View.VISIBLE);
            ((ViewPager) binding.badgeView).setAdapter(new SubCategoryPagerAdapter(getChildFragmentManager(), courseSubCategoryResponse.getTypes(), categoryId, Boolean.valueOf(false)));
        }
    }

    @Override
    public void onCoursesChanged(List<CourseModel> list) {
        // Stops the spinner left by a pull-to-refresh; after a fetch with no cached courses, the
        // progress indicator is dismissed on the next line instead.
        if (((SwipeRefreshLayout) this.binding.otpView).isRefreshing()) {
            ((SwipeRefreshLayout) this.binding.otpView).setRefreshing(false);
        }

        dismissProgress();
        // getViewLifecycleOwner throws when there is no view, so observation is skipped if the
        // fetch finishes after the view is gone.
        if(getActivity() != null && getView() != null)
            viewModel.getCategory(categoryId).observe(getViewLifecycleOwner(), this::showSubCategories);
    }

    /**
     * The remaining listener callbacks do nothing here; only onCoursesChanged drives this screen.
     */
    @Override
    public void onCategoryCoursesLoaded(List<CourseModel> list) {
    }

    @Override
    public void onCourseSelected(CourseModel courseModel) {
    }

    @Override
    public void showNoCourses() {
    }

    @Override
    public void openMainDrawer() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
