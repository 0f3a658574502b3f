/*
 * Shows an exam's free classes either as a single recorded-classes screen or as tabs of recorded
 * and live pages. onCreateView inflates the layout and binds four required child views.
 * onViewCreated reads examid and examName from the arguments and decides showRecordedOnly from the
 * app config. It then either populates at once or asks FreeCoursesViewModel for live and upcoming
 * videos; onFreeClassesLoaded and onRetry both end in populateTabs. populateTabs either adds a
 * StudyCourseFragment2 into the frame, or builds tab titles in tabOrdering's order for
 * YoutubeClassPagerAdapter, which maps each title back to a page fragment.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.binding.PagerLayoutBinding;
import app.callbacks.FreeClassView;
import app.config.AppConfig;
import v4.FragmentUtils;
import timber.log.Timber;
import util.AppUtils;
import androidx.viewbinding.ViewBindings;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.FreeCourseTabOrdering;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.viewmodel.FreeCoursesViewModel;
import com.examo.android.R;
import com.google.android.material.tabs.TabLayout;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public class YoutubeClassFragment extends CheckoutFragment2 implements FreeClassView {

    public PagerLayoutBinding binding;
    public FragmentActivity activity;
    public String examId;
    public String examName;
    /**
     * True only when a course config exists and its SHOW_LIVE_IN_FREE_COURSES value is not exactly
     * "1". For example, "0" gives true, "1" gives false, and a missing config gives false.
     */
    public boolean showRecordedOnly;
    public FreeCourseTabOrdering tabOrdering;
    /**
     * Raw list of tab title strings. The pager adapter reads it by index for both the page count
     * and the labels.
     */
    public ArrayList pageTitles;
    public FreeCoursesViewModel freeCoursesViewModel;

    @Override
    public void onRetry() {
        // Rebuilds the tabs with the current ordering, without fetching again.
        dismissProgress();
        populateTabs();
    }

    @Override
    public void onFreeClassesLoaded(List<? extends FreeClassModel> freeClassModels) {
        // An empty result puts recorded first. Since onViewCreated already set liveAndUpcoming, no
        // classes gives the titles recorded then live_upcoming, while a non-empty result gives
        // live_upcoming then recorded.
        tabOrdering.setRecordedAsFirst(AppUtils.isEmptyList(freeClassModels));
        populateTabs();
    }

    public final class YoutubeClassPagerAdapter extends FragmentPagerAdapter {
        public YoutubeClassPagerAdapter(FragmentManager fm) {
            // The value 1 is FragmentPagerAdapter's behavior that moves only the current page to
            // the resumed state.
            super(fm, 1);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // Titles are matched against the string resources. Any title that matches none of them
            // also gets a YoutubeLiveFragment, and every page receives examid in its arguments.
            String title = (String) YoutubeClassFragment.this.pageTitles.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("examid", YoutubeClassFragment.this.examId);
            if (title.equals(YoutubeClassFragment.this.activity.getResources().getString(R.string.recorded))) {
                fragment = new StudyCourseFragment2();
                fragment.setArguments(bundle);
            } else if (title.equals(YoutubeClassFragment.this.activity.getResources().getString(R.string.live_upcoming))) {
                fragment = new FreeClassFragment();
                fragment.setArguments(bundle);
            } else if (title.equals(YoutubeClassFragment.this.activity.getResources().getString(R.string.live))) {
                fragment = new YoutubeLiveFragment();
                fragment.setArguments(bundle);
            } else {
                fragment = new YoutubeLiveFragment();
                fragment.setArguments(bundle);
            }
            return fragment;
        }

        /**
         * The page count always equals the number of titles, and getPageTitle returns the same
         * title as the tab label.
         */
        @Override
        public int getCount() {
            return YoutubeClassFragment.this.pageTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (CharSequence) YoutubeClassFragment.this.pageTitles.get(position);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, and the root must be a ConstraintLayout for the binding below.
        View contentView = getLayoutInflater().inflate(R.layout.fragment_youtubeclass, null, false);
        int id = R.id.container;
        // id always holds the view currently being looked for, so the exception below names the
        // first required view that is missing.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(contentView, R.id.container);
        if (frameLayout != null) {
            id = R.id.youTubeTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(contentView, R.id.youTubeTitle);
            if (textView != null) {
                id = R.id.youtube_tabs;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(contentView, R.id.youtube_tabs);
                if (tabLayout != null) {
                    id = R.id.youtube_tabs_viewPager;
                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(contentView, R.id.youtube_tabs_viewPager);
                    if (viewPager != null) {
                        PagerLayoutBinding binding = new PagerLayoutBinding((ConstraintLayout) contentView, frameLayout, textView, tabLayout, viewPager);
                        this.binding = binding;
                        return binding.getConstraintRoot();
                    }
                }
            }
        }
        // Reached only when one of the four views is absent. The message includes that view's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();
        // The arguments must be present, or this call throws a NullPointerException. They must
        // supply both examid and examName.
        this.examId = getArguments().getString("examid");
        this.examName = getArguments().getString("examName");
        this.pageTitles = new ArrayList();
        ((TextView) binding.pagerView).setText(this.examName);
        this.showRecordedOnly = AppConfig.hasCourseConfig() && !Intrinsics.areEqual("1", AppConfig.getConfig().getCourse().getSHOW_LIVE_IN_FREE_COURSES());
        // All three ordering flags start false, and the branch below decides which ones are set.
        this.tabOrdering = new FreeCourseTabOrdering(false, false, false);
        this.freeCoursesViewModel = (FreeCoursesViewModel) new ViewModelProvider(this).get(FreeCoursesViewModel.class);
        showProgress();
        // Tabs are built and the fetch is started only while the fragment is attached, since
        // populateTabs reads the activity's resources.
        if (isAdded()) {
            if (this.showRecordedOnly) {
                this.tabOrdering.setRecordedAsFirst(true);
                populateTabs();
            } else {
                this.tabOrdering.setRecordedAsFirst(false);
                this.tabOrdering.setLiveAndUpcoming(true);
                this.tabOrdering.setOnlyLive(false);
                // This fragment is passed as the FreeClassView for the results, and the tabs are
                // built when they arrive.
                this.freeCoursesViewModel.getLiveAndUpcomingVideos(this.examId, this);
            }
        }
    }

    public void populateTabs() {
        Timber.d("Populating Fragments - %s", this.tabOrdering.toString());
        // Recorded-only mode hides the tabs and the pager (8 is View.GONE), shows the frame (0 is
        // View.VISIBLE), and places a StudyCourseFragment2 into that frame under a fixed tag.
        if (this.showRecordedOnly) {
            ((TabLayout) binding.headerView).setVisibility(8);
            ((ViewPager) binding.bodyView).setVisibility(8);
            ((FrameLayout) binding.footerView).setVisibility(0);
            ((TextView) binding.pagerView).setText(this.activity.getResources().getString(R.string.recorded));
            Bundle bundle = new Bundle();
            bundle.putString("examid", this.examId);
            Fragment fragment = new StudyCourseFragment2();
            fragment.setArguments(bundle);
            FragmentUtils.addFragment(this.activity, ((FrameLayout) binding.footerView).getId(), fragment, "YoutubeClassStudyFragment");
        } else {
            ((TabLayout) binding.headerView).setVisibility(0);
            ((ViewPager) binding.bodyView).setVisibility(0);
            ((FrameLayout) binding.footerView).setVisibility(8);
            // The recorded tab goes first or last depending on recordedAsFirst, with the live tabs
            // in between. Titles are appended to the existing list.
            if (this.tabOrdering.getRecordedAsFirst()) {
                this.pageTitles.add(this.activity.getResources().getString(R.string.recorded));
            }
            if (this.tabOrdering.getOnlyLive()) {
                this.pageTitles.add(this.activity.getResources().getString(R.string.live));
            }
            if (this.tabOrdering.getLiveAndUpcoming()) {
                this.pageTitles.add(this.activity.getResources().getString(R.string.live_upcoming));
            }
            if (!this.tabOrdering.getRecordedAsFirst()) {
                this.pageTitles.add(this.activity.getResources().getString(R.string.recorded));
            }
            YoutubeClassPagerAdapter adapter = new YoutubeClassPagerAdapter(getChildFragmentManager());
            ((ViewPager) binding.bodyView).setAdapter(adapter);
            // Keeps every other page alive. For example, 3 tabs give a limit of 2, while 1 tab
            // still gives 1, because the limit is never set below 1.
            int offSet = 1;
            if (adapter.getCount() > 1) {
                offSet = adapter.getCount() - 1;
            }
            ((ViewPager) binding.bodyView).setOffscreenPageLimit(offSet);
            ((TabLayout)binding.headerView).setupWithViewPager((ViewPager) binding.bodyView);
            ((ViewPager) binding.bodyView).addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener((TabLayout)binding.headerView));
            ((TabLayout)binding.headerView).addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener((ViewPager) binding.bodyView));
        }
        // Progress is dismissed on both paths, including after onRetry.
        dismissProgress();
    }

    /**
     * These FreeClassView callbacks do nothing here, because this screen only uses free-class
     * results.
     */
    @Override
    public void onYoutubeExamsLoaded(List<? extends YoutubeClassExamListModel> youtubeClassExamListModels) {
    }

    @Override
    public void onYoutubeStudyListLoaded(List<? extends YoutubeClassStudyModel> studyListModels) {
    }
}
