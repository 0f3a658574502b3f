/*
 * Shows an exam's classes as three tabs: live, timetable and subjects. onCreateView reads the exam
 * id and name from the fragment arguments, so those arguments must be set. onViewCreated then
 * shows the name as the heading and connects a fixed three-page adapter to the tab strip. Each
 * page fragment receives the exam id under "examid".
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.examo.android.R;
import com.google.android.material.tabs.TabLayout;

public class YoutubeClassFragment2 extends CheckoutFragment2 {
    public String examId;
    public String examName;
    public final class ExamTabsAdapter extends FragmentPagerAdapter {
        @Override
        public int getCount() {
            return 3;
        }

        public ExamTabsAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, 1);
        }

        @Override
        public CharSequence getPageTitle(int i) {
            // Position 0 gives the live title, 1 timetable, 2 subjects, and any other position
            // null; the activity must be attached to read the strings.
            return i != 0 ? i != 1 ? i != 2 ? null : getActivity().getResources().getString(R.string.subjects) : getActivity().getResources().getString(R.string.timetable) : getActivity().getResources().getString(R.string.live);
        }

        @Override
        public Fragment getItem(int i) {
            Bundle bundle = new Bundle();
            // Positions outside 0 to 2 return this plain Fragment with no arguments.
            Fragment baseFragment = new Fragment();
            bundle.putString("examid", YoutubeClassFragment2.this.examId);
            if (i == 0) {
                baseFragment = new YoutubeLiveFragment();
                baseFragment.setArguments(bundle);
            } else if (i == 1) {
                baseFragment = new YoutubeUpcomingFragment();
                baseFragment.setArguments(bundle);
            } else if (i == 2) {
                baseFragment = new StudyCourseFragment2();
                baseFragment.setArguments(bundle);
            }
            return baseFragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // getArguments is dereferenced directly, so the fragment must be created with arguments.
        this.examId = getArguments().getString("examid");
        this.examName = getArguments().getString("examName");
        return layoutInflater.inflate(R.layout.fragment_youtubeclass, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((TextView) view.findViewById(R.id.youTubeTitle)).setText(this.examName);
        Fragment studyCourseFragment2 = new StudyCourseFragment2();
        Bundle bundle2 = new Bundle();
        bundle2.putString("examid", this.examId);
        studyCourseFragment2.setArguments(bundle2);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.youtube_tabs);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.youtube_tabs_viewPager);
        viewPager.setAdapter(new ExamTabsAdapter(getChildFragmentManager()));
        // A limit of 2 on a three-page adapter keeps every page's fragment alive.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
