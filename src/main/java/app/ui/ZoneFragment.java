/*
 * Builds a tabbed screen: a ViewPager, a TabLayout and a title are looked up by hand, wrapped in a
 * FragmentFolderFreeCourseBinding, and then the pager gets its pages. onViewCreated reads the
 * pager and tabs from the binding, so onCreateView must have filled it first. Which pages appear
 * depends on flags in the remote app config; when no config is available, all three pages that can
 * be added are added.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.examo.android.R;
import com.google.android.material.tabs.TabLayout;

import app.adapter.JobsPagerAdapter;
import app.config.AppConfig;
import app.databinding.FragmentFolderFreeCourseBinding;

public class ZoneFragment extends CheckoutFragment2 {

    public FragmentFolderFreeCourseBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zone, container, false);
        // missingId is moved forward before each lookup, so when one fails it names that view: a
        // null tabs view, for example, leaves it at R.id.tabs.
        int missingId = R.id.pager;
        ViewPager pager = (ViewPager) ViewBindings.findChildViewById(view, R.id.pager);
        if (pager != null) {
            missingId = R.id.tabs;
            TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabs);
            if (tabs != null) {
                missingId = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if (title != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new FragmentFolderFreeCourseBinding(root, pager, tabs, title, 7);
                    return root;
                }
            }
        }
        // Reached only if one of the three views is absent; the message carries that view's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TabLayout) binding.tabs).setupWithViewPager((ViewPager) binding.pager);
        // The adapter uses the child fragment manager so the pages are nested inside this
        // fragment.
        JobsPagerAdapter pagerAdapter = new JobsPagerAdapter(getChildFragmentManager());

        final Fragment MY_COURSE = new MyCourseFragment();
        final Fragment MY_LIVEBATCH = new PurchasedTeachersFragment();
        final Fragment timeTableFragment = new TimeTableFragment();
        final Fragment ROOT_LIVECLASS = new RecentClassesFragment();
        final Fragment eBooksFragment = new EbookFragment(true);

        // Each page receives this fragment's arguments bundle.
        MY_COURSE.setArguments(getArguments());
        MY_LIVEBATCH.setArguments(getArguments());
        timeTableFragment.setArguments(getArguments());
        ROOT_LIVECLASS.setArguments(getArguments());
        eBooksFragment.setArguments(getArguments());


        // With a config, the flag must be exactly "1", so "0" or null skips the tab; without one,
        // the tab is always added. The order of adds sets the tab order: my course, then
        // timetable, then recent classes.
        if(AppConfig.isConfigAvailable() ? "1".equals(AppConfig.getConfig().getBasic().getMY_COURSE_IN_MY_ZONE()) : true) {
            pagerAdapter.addFragment(MY_COURSE, getActivity().getResources().getString(R.string.zone_my_course_title));
        }
        if(AppConfig.isConfigAvailable() ? "1".equals(AppConfig.getConfig().getBasic().getTIMETABLE_IN_MY_ZONE()) : true) {
            // The timetable page is shown under the live-class title string.
            pagerAdapter.addFragment(timeTableFragment, getActivity().getResources().getString(R.string.zone_live_class_title));
    }
        if(AppConfig.isConfigAvailable() ? "1".equals(AppConfig.getConfig().getBasic().getRECENT_CLASSES_IN_MY_ZONE()) : true) {
            pagerAdapter.addFragment(ROOT_LIVECLASS, getActivity().getResources().getString(R.string.zone_recent_class_title));
        }
        
        ((ViewPager) binding.pager).setOffscreenPageLimit(2);
        ((ViewPager) binding.pager).setAdapter(pagerAdapter);
    }
}
