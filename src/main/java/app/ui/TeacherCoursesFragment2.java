/*
 * Shows three course pages for a teacher in a ViewPager with tabs, and each page's fragment
 * receives the courseType given at construction. The adapter's title list sets the page count,
 * while getPageTitle and getItem choose the title and the fragment by position. The adapter reads
 * resources from the enclosing fragment, so it can only be built after onCreateView sets that
 * field.
 */
package app.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.examo.android.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Objects;

public class TeacherCoursesFragment2 extends CheckoutFragment2 {


    public ViewPager viewPager;
    public CoursePagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public String courseType;
    public Resources resources;

    /**
     * The framework recreates fragments through this constructor, and courseType then stays null.
     */
    public TeacherCoursesFragment2() {}

    public TeacherCoursesFragment2(String courseType) {
        this.courseType = courseType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_teacher_courses, container, false);

        // Must be set before the adapter is built, because the adapter's constructor reads it.
        resources = getActivity().getResources();
        tabLayout = v.findViewById(R.id.course_tabs);
        viewPager = v.findViewById(R.id.course_tabs_viewPager);
        pagerAdapter = new CoursePagerAdapter(getChildFragmentManager());
        // The adapter has three titles, so the limit is 2 and all three pages stay in memory.
        int offscreenPageLimit = pagerAdapter.getCount() > 1 ? pagerAdapter.getCount() - 1 : 1;
        viewPager.setOffscreenPageLimit(offscreenPageLimit);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(
                new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.setAdapter(pagerAdapter);
        return v;
    }

    /**
     * getCount() returns the title count, so a new page needs a title here and a case in both
     * getPageTitle() and getItem().
     */
    public final class CoursePagerAdapter extends FragmentPagerAdapter {
        public ArrayList<String> titles = new ArrayList<>();

        public CoursePagerAdapter(FragmentManager supportFragmentManager) {
            // Behavior 1 resumes only the visible page.
            super(supportFragmentManager, 1);
            titles.add(resources.getString(R.string.paid_courses));
            titles.add(resources.getString(R.string.pen_drive));
            titles.add(resources.getString(R.string.google_drive_course));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return resources.getString(R.string.video_courses);
                case 1:
                    return resources.getString(R.string.pen_drive);
                case 2:
                    return resources.getString(R.string.google_drive_course);
                default:
                    // Positions past 2 get an empty title.
                    return "";
            }
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 to 2 gets a plain, empty Fragment.
            Fragment fragment = new Fragment();
            switch (position){
                case 0:
                    fragment = new VideoCoursesFragment(courseType);
                    break;
                case 1:
                    fragment = new StoreFragment2(courseType);
                    break;
                case 2:
                    fragment = new TeacherCoursesFragment3(courseType);
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return titles.size();
        }
    }
}
