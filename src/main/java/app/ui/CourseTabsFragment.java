/*
 * Shows a "Class N" heading over a tab strip and a pager of course lists. The fragment keeps the
 * attached context, then in onViewCreated sets the title from the class number and creates the
 * view model and the pager adapter, in that order. The adapter builds the ordered tab titles once:
 * an optional Doubts tab, All courses, category titles read from stored JSON when dynamic courses
 * are on, and My courses last. Those titles decide both the page count and which fragment each
 * page gets.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import util.AppUtils;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.viewmodel.ComboViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.examo.android.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.config.AppConfig;
import kotlin.jvm.internal.Intrinsics;

public class CourseTabsFragment extends CheckoutFragment2 {
    /**
     * Set in onAttach and cleared in onDetach; onViewCreated reads resources from it, so it must
     * run while attached.
     */
    public Context attachedContext;

    /**
     * Replaced by the adapter constructor with the categories parsed from preferences.
     */
    public ArrayList<CourseCategoryItem> categories;
    public Resources resources;
    /**
     * Passed to AllCourseFragment and MyCourseFragment; the arguments value overrides the
     * constructor value in onViewCreated.
     */
    public int classNumber;
    public CourseTabAdapter tabAdapter;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView titleView;
    public CourseViewModel viewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachedContext = context;
    }

    @Override
    public void onDetach() {
        this.attachedContext = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_class_course, container, false);
    }

    public CourseTabsFragment() {

    }

    public CourseTabsFragment(int i) {
        this.classNumber = i;
        // Kept in the arguments too, which the system hands back to a fragment it re-creates.
        Bundle arguments = new Bundle();
        arguments.putInt("classNumber", i);
        setArguments(arguments);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        resources = attachedContext.getResources();
        categories = new ArrayList<>();
        titleView = view.findViewById(R.id.title);
        titleView.setVisibility(View.VISIBLE);
        if (getArguments() != null) classNumber = getArguments().getInt("classNumber", classNumber);
        // For example, classNumber 5 gives "Class 5". The no-argument constructor alone leaves it
        // at 0.
        titleView.setText(String.format("Class %s", classNumber));
        // Must be set before the adapter is built, since the adapter constructor calls
        // isMyCoursePresent on it.
        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        ComboViewModel comboViewModel = new ViewModelProvider(this).get(ComboViewModel.class);
        tabLayout = (TabLayout) view.findViewById(R.id.course_tabs);
        viewPager = (ViewPager) view.findViewById(R.id.course_tabs_viewPager);
        if (getActivity() != null) {
            tabAdapter = new CourseTabAdapter(getChildFragmentManager());
            // Keeps every page but the shown one alive: with five tabs the limit is 4; with one
            // tab it stays 1.
            int offScreenPageLimit = 1;
            if (tabAdapter.getCount() > 1)
                offScreenPageLimit = tabAdapter.getCount() - 1;
            viewPager.setOffscreenPageLimit(offScreenPageLimit);
            // Links the tab strip and the pager both ways, so tapping a tab moves the pager and
            // swiping selects the tab.
            tabLayout.setupWithViewPager(viewPager);
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
            viewPager.setAdapter(tabAdapter);
        }
    }

    public final class CourseTabAdapter extends FragmentPagerAdapter {
        public ArrayList<String> tabTitles;

        public CourseTabAdapter(FragmentManager fm) {
            // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page
            // reaches the resumed state.
            super(fm, 1);
            tabTitles = new ArrayList<>();
            // The Doubts tab comes first, and only when doubts are enabled and the view model
            // reports a course present.
            if (AppConfig.isDoubtsEnabled() && viewModel.isMyCoursePresent()) {
                tabTitles.add(resources.getString(R.string.doubts));
            }
            tabTitles.add(resources.getString(R.string.all_courses));

            Type categoryType = new CategoryTypeToken().getType();
            categories = new ArrayList<>();
            // Reads the category list saved as JSON under ALL_CATEGORIES_LIST; a null parse result
            // becomes an empty list so the loop below never sees null.
            categories = (ArrayList) new Gson().fromJson(AppUtils.getAppPreferences(getContext()).getString("ALL_CATEGORIES_LIST", ""), categoryType);
            if (categories == null) {
                categories = new ArrayList<>();
            }
            // Dynamic courses count as on only when config is available and DYNAMIC_COURSES is
            // exactly "1"; areEqual tolerates a null value.
            boolean dynamicCoursesEnabled = AppConfig.isConfigAvailable() ? Intrinsics.areEqual("1", AppConfig.getConfig().getCourse().getDYNAMIC_COURSES()) : false;
            if (dynamicCoursesEnabled) {
                for (CourseCategoryItem categoryItem : categories) {
                    // Categories named "For All" in any letter case get no tab of their own.
                    if (categoryItem.getExamCategory().equalsIgnoreCase("For All"))
                        continue;
                    tabTitles.add(categoryItem.getExamCategory());
                }
            }
            // My courses stays last; getItem and getPageTitle both treat the final index as this
            // tab.
            tabTitles.add(resources.getString(R.string.my_courses));
        }

        @Override
        public final Fragment getItem(int position) {
            Fragment fragment = new Fragment();
            // The Doubts tab, the All courses tab and the last position map to fixed fragments.
            // Every other middle position gets a CourseFragment2 built from its title.
            if (tabTitles.get(position).equals(resources.getString(R.string.doubts))) {
                fragment = new MyCoursesFragment();
            } else if (tabTitles.get(position).equals(resources.getString(R.string.all_courses))) {
                fragment = new AllCourseFragment(classNumber);
            } else if (position == tabTitles.size() - 1) {
                fragment = new MyCourseFragment(classNumber);
            } else {
                // Picks the title at this position: with titles All courses, Maths, Science, My
                // courses, position 2 builds CourseFragment2 with Science.
                for (int i = 1; i < tabTitles.size() - 1; i++) {
                    if (position == i) {
                        fragment = new CourseFragment2(tabTitles.get(i));
                    }
                }
            }
            return fragment;
        }

        @Override
        public final int getCount() {
            return this.tabTitles.size();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            // Index 0 is Doubts or All courses, the last index is My courses, and middle indexes
            // return their stored title; any other index returns null.
            if (position == 0) {
                return tabTitles.get(0);
            }
            if (position == tabTitles.size() - 1) {
                return resources.getString(R.string.my_courses);
            }
            for (int i = 1; i < tabTitles.size() - 1; i++) {
                if (position == i) {
                    return tabTitles.get(i);
                }
            }
            return null;
        }
    }
}
