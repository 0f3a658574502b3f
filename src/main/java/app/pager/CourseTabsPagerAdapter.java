/*
 * Builds the pages of a ViewPager2 from the tabs list. The owner sets tabs and arguments;
 * getItemCount reports one page per title, and createFragment turns each title into its page by
 * comparing it with app string resources. A title that matches none of the four named tabs becomes
 * a course list.
 */
package app.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.AllCoursesFragment;
import app.ui.ComboFragment;
import app.ui.CourseFragment2;
import app.ui.MyCourseFragment;
import app.ui.MyCoursesFragment;
import com.examo.android.R;
import util.AppUtils;

import java.util.List;

/**
 * The course tabs of the courses screen, one page per tab title: combos, my courses, doubts,
 * trending, or the courses list (all courses and every exam category), which gets the screen's
 * arguments.
 */
public final class CourseTabsPagerAdapter extends FragmentStateAdapter {
    /**
     * Tab titles in page order. While this is null the pager has zero pages.
     */
    public List<String> tabs;
    public Bundle arguments;

    public CourseTabsPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        // The checks run in order and the first equal title wins. For a list holding the combo
        // string and two category names, position 0 gives a ComboFragment and positions 1 and 2
        // each give a new AllCoursesFragment.
        String title = this.tabs.get(position);
        if (title.equals(AppUtils.getAppString(R.string.combo))) {
            return new ComboFragment();
        }
        if (title.equals(AppUtils.getAppString(R.string.my_courses))) {
            return new MyCourseFragment();
        }
        if (title.equals(AppUtils.getAppString(R.string.doubts))) {
            return new MyCoursesFragment();
        }
        if (title.equals(AppUtils.getAppString(R.string.trending))) {
            return new CourseFragment2();
        }
        Fragment courses = new AllCoursesFragment();
        // Gets the arguments field as it stands when the page is created, so a later change
        // reaches only pages created afterwards.
        courses.setArguments(this.arguments);
        return courses;
    }

    @Override
    public int getItemCount() {
        return this.tabs == null ? 0 : this.tabs.size();
    }
}
