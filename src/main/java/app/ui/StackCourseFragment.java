/*
 * Builds a tabbed ViewPager of course lists for the study pass stored in preferences.
 * onViewCreated adds a fixed first set of pages, shows progress and asks CourseViewModel for the
 * pass's stacked categories. onStackCategoriesLoaded appends one CourseFragment2 page per new
 * category, hides progress, and only then attaches the adapter and wires the tabs.
 * StackPagerAdapter keeps pages in insertion order, so tab order follows the order of addPage
 * calls. The binding from onCreateView must exist before the categories arrive, or the lookups
 * throw.
 */
package app.ui;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.viewmodel.ComboViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.examo.android.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import app.config.AppConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class StackCourseFragment extends CheckoutFragment2 implements CourseListener {

    public CourseViewModel courseViewModel;
    /**
     * Parsed from the SELECTED_STUDYPASS preference in onViewCreated. Its API URL decides which
     * categories are fetched.
     */
    public StudyPassDataModel selectedStudyPass;

    public LinkedHashMap cache;
    /**
     * Its y field is used as the TabLayout and its z field as the ViewPager.
     */
    public androidx.navigation.i_2 binding;
    public StackPagerAdapter viewPagerAdapter;


    /**
     * Pages are keyed by title: titles gives the order, and fragments gives the page for each
     * title.
     */
    public static final class StackPagerAdapter extends FragmentPagerAdapter {

        public ArrayList<String> titles = new ArrayList<>();
        public ArrayMap<String, Fragment> fragments = new ArrayMap<>();

        public StackPagerAdapter(FragmentManager fragmentManager) {
            // Behavior 1 is FragmentPagerAdapter's resume-only-current-fragment mode, so only the
            // page on screen is resumed.
            super(fragmentManager, 1);
        }

        /**
         * Titles act as keys, so callers keep them unique. Adding "A" twice would leave titles at
         * size 2 but fragments at size 1, and getCount would report 1.
         */
        public void addPage(String title, Fragment fragment) {
            this.titles.add(title);
            this.fragments.put(title, fragment);
        }

        @Override
        public int getCount() {
            // Counts distinct titles, which equals titles.size as long as titles stay unique.
            return this.fragments.size();
        }


        @Override
        public CharSequence getPageTitle(int i) {
            return this.titles.get(i);
        }

        @Override
        public Fragment getItem(int i) {
            // Resolves the title at position i and then its page; checkNotNull throws if no page
            // was stored for that title.
            Fragment fragment = this.fragments.get(this.titles.get(i));
            Intrinsics.checkNotNull(fragment);
            return fragment;
        }
    }

    public StackCourseFragment() {
        super();
        cache = new LinkedHashMap();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_stack_course_layout, null, false);
        // missingId always holds the ID being looked up, so the exception names the absent view.
        // With tabs present but view_pager missing, the message names view_pager.
        int missingId = R.id.tabs;
        TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabs);
        if (tabs != null) {
            missingId = R.id.view_pager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.view_pager);
            if (viewPager != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                // The root cast requires the layout's root to be a ConstraintLayout.
                binding = new androidx.navigation.i_2(root, tabs, viewPager, 6);
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");

                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Both view models are scoped to this fragment through ViewModelProvider(this).
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        ComboViewModel comboViewModel = new ViewModelProvider(this).get(ComboViewModel.class);

        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        viewPagerAdapter = new StackPagerAdapter(childFragmentManager);

        // If nothing is stored, Gson returns null for the null text and the check on the next line
        // throws. A study pass must therefore be saved before this screen opens.
        String text = PreferenceStore.getString("SELECTED_STUDYPASS", null);
        Object parsed = new Gson().fromJson(text, StudyPassDataModel.class);
        Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(\n       …del::class.java\n        )");
        selectedStudyPass = (StudyPassDataModel) parsed;
        // The first tab, labeled with the doubts string and showing MyCoursesFragment, exists only
        // when AppConfig enables it and isMyCoursePresent returns true.
        if (AppConfig.isMyCourseEnabled() && courseViewModel.isMyCoursePresent()) {
            StackPagerAdapter stackPagerAdapter = viewPagerAdapter;
            if (stackPagerAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                throw null;
            }
            String string = getResources().getString(R.string.doubts);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.doubts)");
            stackPagerAdapter.addPage(string, new MyCoursesFragment());
        }
        AllCoursesFragment allCoursesFragment = new AllCoursesFragment();
        // AllCoursesFragment receives this fragment's arguments.
        allCoursesFragment.setArguments(getArguments());
        StackPagerAdapter stackPagerAdapter = viewPagerAdapter;
        if (stackPagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
            throw null;
        }
        String string2 = getResources().getString(R.string.all_courses);
        Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.all_courses)");
        stackPagerAdapter.addPage(string2, allCoursesFragment);
        // Progress stays up until onStackCategoriesLoaded calls dismissProgress.
        showProgress();
        CourseViewModel courseViewModel = this.courseViewModel;
        if (courseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
            throw null;
        }
        StudyPassDataModel studyPassDataModel = selectedStudyPass;
        if (studyPassDataModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedStudyPass");
            throw null;
        }
        // This fragment is the listener, so the result comes back through onStackCategoriesLoaded.
        courseViewModel.fetchStackedCategories(studyPassDataModel.getApiUrl(), this);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cache.clear();
    }
    @Override
    public void onStackListUpdated(ArrayList<StudyPassDataModel> list) {
        // Only checks the argument; the list is not used here.
        Intrinsics.checkNotNullParameter(list, "stackList");
    }

    @Override
    public void onStackCategoriesLoaded(List<? extends CourseCategoryItem> stackCategories) {
        Intrinsics.checkNotNullParameter(stackCategories, "stackCategories");
        // Progress is dismissed before the isAdded check, so it also goes away when the fragment
        // is no longer added.
        dismissProgress();
        Iterator<? extends CourseCategoryItem> it = stackCategories.iterator();
        while (it.hasNext()) {
            CourseCategoryItem next = it.next();
            // Categories named "For All", in any letter case, get no tab.
            if (!StringsKt.equals(next.getExamCategory(), "For All", true)) {
                StackPagerAdapter stackPagerAdapter = viewPagerAdapter;
                if (stackPagerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                    throw null;
                }
                // A category whose title is already a tab is skipped, including the fixed first
                // tabs. This keeps titles unique for StackPagerAdapter.
                if (!stackPagerAdapter.titles.contains(next.getExamCategory())) {
                    StackPagerAdapter stackPagerAdapter2 = viewPagerAdapter;
                    if (stackPagerAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                        throw null;
                    }
                    String examCategory = next.getExamCategory();
                    Intrinsics.checkNotNullExpressionValue(examCategory, "item.examCategory");
                    // Each new category gets its own CourseFragment2, built with the category
                    // name.
                    stackPagerAdapter2.addPage(examCategory, new CourseFragment2(next.getExamCategory()));
                }
            }
        }
        // When the fragment is no longer added, pages are still recorded but no view is set up.
        if (isAdded()) {
            androidx.navigation.i_2 stackCourseBinding = binding;
            if (stackCourseBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewPager viewPager = (ViewPager) stackCourseBinding.z;
            StackPagerAdapter stackPagerAdapter3 = viewPagerAdapter;
            if (stackPagerAdapter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                throw null;
            }
            // The adapter is set only now, after all pages exist, so the ViewPager sees the full
            // count at once.
            viewPager.setAdapter(stackPagerAdapter3);
            StackPagerAdapter stackPagerAdapter4 = viewPagerAdapter;
            if (stackPagerAdapter4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                throw null;
            }
            // The offscreen limit is the page count minus one, so every page stays alive once
            // created. With 4 pages the limit is 3, the farthest distance between any two pages;
            // with 1 page it falls back to 1.
            int count = stackPagerAdapter4.getCount() > 1 ? viewPagerAdapter.getCount() - 1 : 1;
            StackPagerAdapter stackPagerAdapter5 = viewPagerAdapter;
            if (stackPagerAdapter5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                throw null;
            }
            // Up to three tabs use fixed mode (1) and share the width; more tabs use scrollable
            // mode (0).
            if (stackPagerAdapter5.getCount() <= 3) {
                androidx.navigation.i_2 stackCourseBinding2 = binding;
                if (stackCourseBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TabLayout) stackCourseBinding2.y).setTabMode(1);
            } else {
                androidx.navigation.i_2 stackCourseBinding3 = binding;
                if (stackCourseBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TabLayout) stackCourseBinding3.y).setTabMode(0);
            }
            androidx.navigation.i_2 stackCourseBinding4 = binding;
            if (stackCourseBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ViewPager) stackCourseBinding4.z).setOffscreenPageLimit(count);
            androidx.navigation.i_2 stackCourseBinding5 = binding;
            if (stackCourseBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TabLayout) stackCourseBinding5.y).setupWithViewPager((ViewPager) stackCourseBinding5.z);
            androidx.navigation.i_2 stackCourseBinding6 = binding;
            if (stackCourseBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ViewPager) stackCourseBinding6.z).addOnPageChangeListener(
                    new TabLayout.TabLayoutOnPageChangeListener((TabLayout) stackCourseBinding6.y));
            androidx.navigation.i_2 stackCourseBinding7 = binding;
            if (stackCourseBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TabLayout) stackCourseBinding7.y).addOnTabSelectedListener(
                    new TabLayout.ViewPagerOnTabSelectedListener((ViewPager) stackCourseBinding7.z));
        }
    }
}
