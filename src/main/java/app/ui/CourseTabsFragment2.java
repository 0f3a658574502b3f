/*
 * Builds the tabbed screen for one course. It inflates and checks its layout, then reads the
 * course, test and purchase arguments and passes the course id to
 * LiveUpcomingViewModel.getLiveUpcomingClass. When onLiveUpcomingLoaded is called, it fills
 * tabTitles in the order set by the PurchasedTabOrdering built in onViewCreated, then attaches
 * CourseTabsAdapter to the ViewPager. If VOD courses are enabled, each comma-separated VOD id of
 * the course gets its own tab, placed either first or last. The adapter finds each page's fragment
 * by matching its title, so tabTitles, vodCourseIds and tabOrdering are shared between the list
 * builder and getItem.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchasedTabOrderingClass;
import com.tornevo.core.model.UpcomingLiveModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.LiveUpcomingViewModel;
import com.examo.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import app.binding.NewPdfViewerBinding;
import app.config.AppConfig;
import app.interfaces.CourseTabsView;
import app.listeners.ClickDispatcher3;
import app.listeners.CouponApplyClickListener2;
import timber.log.Timber;
import util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public class CourseTabsFragment2 extends CheckoutFragment2 implements CourseTabsView {

    public NewPdfViewerBinding binding;
    /**
     * Titles in display order; a pager position is an index into this list.
     */
    public ArrayList tabTitles;
    public String courseId, isPurchased, testId;
    public CourseTabsAdapter pagerAdapter;
    public FragmentActivity activity;

    /**
     * Starts empty so the size checks in the tab builder and getItem give zero VOD tabs unless
     * onViewCreated fills it.
     */
    public List<String> vodCourseIds = new ArrayList<>();
    public CourseModel courseModel;
    public LiveUpcomingViewModel liveViewModel;
    public PurchasedTabOrderingClass tabOrdering;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getLayoutInflater()
                .inflate(R.layout.complete_purchased_course_fragment_layout, null, false);
        // id moves to each view just before it is looked up, so when a lookup fails it still names
        // that view.
        int id = R.id.chat_room;
        FloatingActionButton chatRoom = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.chat_room);
        if (chatRoom != null) {
            id = R.id.fragment_tabs;
            TabLayout fragmentTabs = (TabLayout) ViewBindings.findChildViewById(view, R.id.fragment_tabs);
            if (fragmentTabs != null) {
                id = R.id.fragment_viewpager;
                ViewPager fragmentViewpager = (ViewPager) ViewBindings.findChildViewById(view, R.id.fragment_viewpager);
                if (fragmentViewpager != null) {
                    id = R.id.no_internet_layout;
                    RelativeLayout noInternetLayout = (RelativeLayout) ViewBindings.findChildViewById(view,
                            R.id.no_internet_layout);
                    if (noInternetLayout != null) {
                        id = R.id.no_live_course_image;
                        ImageView noLiveCourseImage = (ImageView) ViewBindings.findChildViewById(view, R.id.no_live_course_image);
                        if (noLiveCourseImage != null) {
                            id = R.id.requestFormFAB;
                            FloatingActionButton requestFormFAB = (FloatingActionButton) ViewBindings.findChildViewById(view,
                                    R.id.requestFormFAB);
                            if (requestFormFAB != null) {
                                // Reached only when all six views were found; the root is cast to
                                // RelativeLayout, so the layout's root must be one.
                                binding = new NewPdfViewerBinding((RelativeLayout) view, chatRoom, fragmentTabs,
                                        fragmentViewpager, noInternetLayout, noLiveCourseImage, requestFormFAB);

                                return binding.getRoot();
                            }
                        }
                    }
                }
            }
        }
        // Reports the first view the layout is missing
        String resourceName = view.getResources().getResourceName(id);
        // The exception leaves onCreateView, so a layout lacking any of these views fails as soon
        // as the fragment is shown.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = this.getActivity();
        this.preferences = AppUtils.getAppPreferences(this.activity);

        tabTitles = new ArrayList<>();
        // The arguments must be present; a missing key yields a null string, which is then copied
        // into every tab's bundle.
        courseId = this.getArguments().getString("courseid");
        testId = this.getArguments().getString("testid");
        isPurchased = this.getArguments().getString("isPurchased");

        CourseViewModel model = new ViewModelProvider(this).get(CourseViewModel.class);
        liveViewModel = new ViewModelProvider(this).get(LiveUpcomingViewModel.class);
        // Uses the child fragment manager so the tab fragments belong to this fragment rather than
        // to the activity.
        pagerAdapter = new CourseTabsAdapter(getChildFragmentManager());

        ((ViewPager) binding.fragmentViewpager).addOnPageChangeListener(
                new TabLayout.TabLayoutOnPageChangeListener((TabLayout) binding.fragmentTabs));
        ((TabLayout) binding.fragmentTabs).addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener((ViewPager) binding.fragmentViewpager));

        this.courseModel = model.getSelectedCourseModel();

        if (AppConfig.isVodCoursesEnabled() && this.courseModel != null && this.courseModel.getVodCourses() != null && !this.courseModel.getVodCourses().isEmpty()) {
            // Splits on commas with any spaces around them, so "12, 15 ,20" gives the ids 12, 15
            // and 20 and three VOD tabs.
            vodCourseIds = Arrays.asList(model.getSelectedCourseModel().getVodCourses().split("\\s*,\\s*"));
        }
        // The progress shown here is dismissed in onLiveUpcomingLoaded or showNoInternet, or right
        // away below if the fragment is not added.
        showProgress();
        Timber.d("OrderingTabsFromBuild");
        // Built from the test id, purchase flag and course; its recorded-first flag is set again
        // once the live data arrives.
        tabOrdering = AppUtils.buildPurchasedTabOrdering(testId, isPurchased, courseModel);

        // Requests the live data only while attached, since the callback reads activity and the
        // bound views.
        if (isAdded())
            liveViewModel.getLiveUpcomingClass(this.courseId, this);
        else dismissProgress();

        // The request form button shows only when the configuration is loaded and its flag equals
        // "1"; areEqual returns false for a null flag instead of throwing.
        if (AppConfig.isConfigurationLoaded() && Intrinsics.areEqual("1", AppConfig.getConfiguration().getCourse().getSHOW_REQUEST_FORM_IN_MY_COURSES())) {
            ((FloatingActionButton) binding.requestFormFAB).setVisibility(View.VISIBLE);
        } else {
            ((FloatingActionButton) binding.requestFormFAB).setVisibility(View.GONE);
        }

        ((FloatingActionButton) binding.requestFormFAB).setOnClickListener(new ClickDispatcher3(this, 9));

        ((FloatingActionButton) binding.chatRoom).setVisibility(AppConfig.isChatRoomEnabled() ? View.VISIBLE : View.GONE);

        ((FloatingActionButton) binding.chatRoom).setOnClickListener(new CouponApplyClickListener2(this, 18));
    }

    /**
     * When show is false only the progress is dismissed, and the tabs and pager keep their current
     * visibility.
     */
    @Override
    public void showNoInternet(boolean show) {
        dismissProgress();
        if (show) {
            ((RelativeLayout) binding.noInternetLayout).setVisibility(View.VISIBLE);
            ((TabLayout) binding.fragmentTabs).setVisibility(View.GONE);
            ((ViewPager) binding.fragmentViewpager).setVisibility(View.GONE);
            ((FloatingActionButton) binding.requestFormFAB).setVisibility(View.GONE);
        }
    }

    /**
     * True only when both the live list and the upcoming list count as empty.
     */
    public boolean isLiveAndUpcomingEmpty(UpcomingLiveModel upcoming) {
        return AppUtils.isEmptyList(upcoming.getLive()) && AppUtils.isEmptyList(upcoming.getUpcoming());
    }

    @Override
    public void onLiveUpcomingLoaded(UpcomingLiveModel upcoming) {
        Timber.d("isLiveAndUpcomingDataEmpty: %s", isLiveAndUpcomingEmpty(upcoming));
        // The recorded tab goes first when there is nothing live or upcoming
        tabOrdering.setRecordedAsFirst(isLiveAndUpcomingEmpty(upcoming));

        Timber.d("Populating Fragments - %s", tabOrdering.toString());

        // The two branches add the same fixed tabs; only this one adds VOD tabs, at the start or
        // at the end.
        if(AppConfig.isVodCoursesEnabled()) {
            if (tabOrdering.getDemoAsFirst()) tabTitles.add("Demo");
            if (tabOrdering.getVodAsFirst()) {
                // Numbers from 1, so three VOD ids add the VOD title followed by 1, 2 and 3.
                for (int i = 1; i <= this.vodCourseIds.size(); i++)
                    tabTitles.add(AppConfig.getVodTabTitle() + " " + i);
            }
            // The recorded tab is added either here or after the test tab, chosen by
            // recordedAsFirst, so it appears exactly once.
            if (tabOrdering.getRecordedAsFirst()) {if (!vodCourseIds.isEmpty()); tabTitles.add(AppConfig.getRecordedTabTitle());}
            if (tabOrdering.getLiveAndUpcoming()) tabTitles.add(AppConfig.getLiveTabTitle());
            if (tabOrdering.getTest()) tabTitles.add(AppConfig.getTestTabTitle());
            if (!tabOrdering.getRecordedAsFirst()) {if (!vodCourseIds.isEmpty()); tabTitles.add(AppConfig.getRecordedTabTitle());}
            // These literal titles must match the literals getItem compares against.
            if (tabOrdering.getRecordedUpcoming()) tabTitles.add("All");
            if (tabOrdering.getOnlyUpcoming()) tabTitles.add("Timetable");
            if (tabOrdering.getTelegram()) tabTitles.add(activity.getResources().getString(R.string.course_telegram_title));
            if (tabOrdering.getAllDoubts()) tabTitles.add(AppUtils.getAppString(R.string.all_doubts_tab_title));
            if (tabOrdering.getMyDoubts()) tabTitles.add(AppUtils.getAppString(R.string.my_doubts));
            if (tabOrdering.getFeed()) tabTitles.add(activity.getResources().getString(R.string.feed_tab_title));
            if (tabOrdering.getLiveDoubts()) tabTitles.add(activity.getResources().getString(R.string.live_doubts));
            if (tabOrdering.getVideoDoubts()) tabTitles.add(activity.getResources().getString(R.string.video_doubts));
            if (tabOrdering.getQuiz()) tabTitles.add(activity.getResources().getString(R.string.quiz));
            if (tabOrdering.getWeb()) tabTitles.add(AppConfig.getWebTabTitle());
            // VOD tabs that are not first come after every other tab, which lets getItem place
            // them at the list size minus the id count.
            if (!tabOrdering.getVodAsFirst()) {
                for (int i = 1; i <= this.vodCourseIds.size(); i++)
                    tabTitles.add(AppConfig.getVodTabTitle() + " " + i);
            }
        } else {
            // No VOD tabs here, and getItem's VOD check is false whenever VOD courses are
            // disabled.
            if (tabOrdering.getDemoAsFirst()) tabTitles.add("Demo");
            if (tabOrdering.getRecordedAsFirst()) tabTitles.add(AppConfig.getRecordedTabTitle());
            if (tabOrdering.getLiveAndUpcoming()) tabTitles.add(AppConfig.getLiveTabTitle());
            if (tabOrdering.getTest()) tabTitles.add(AppConfig.getTestTabTitle());
            if (!tabOrdering.getRecordedAsFirst()) tabTitles.add(AppConfig.getRecordedTabTitle());
            if (tabOrdering.getRecordedUpcoming()) tabTitles.add("All");
            if (tabOrdering.getOnlyUpcoming()) tabTitles.add("Timetable");
            if (tabOrdering.getTelegram()) tabTitles.add(activity.getResources().getString(R.string.course_telegram_title));
            if (tabOrdering.getAllDoubts()) tabTitles.add(AppUtils.getAppString(R.string.all_doubts_tab_title));
            if (tabOrdering.getMyDoubts()) tabTitles.add(AppUtils.getAppString(R.string.my_doubts));
            if (tabOrdering.getFeed()) tabTitles.add(activity.getResources().getString(R.string.feed_tab_title));
            if (tabOrdering.getLiveDoubts()) tabTitles.add(activity.getResources().getString(R.string.live_doubts));
            if (tabOrdering.getVideoDoubts()) tabTitles.add(activity.getResources().getString(R.string.video_doubts));
            if (tabOrdering.getQuiz()) tabTitles.add(activity.getResources().getString(R.string.quiz));
            if (tabOrdering.getWeb()) tabTitles.add(AppConfig.getWebTabTitle());
        }

        this.dismissProgress();
        Timber.d("Setting Adapter");
        ((ViewPager) binding.fragmentViewpager).setAdapter(pagerAdapter);

        // More than three tabs switch to a scrollable strip at its measured width; three or fewer
        // share the width in fixed mode.
        if(pagerAdapter.getCount() > 3) {
            TabLayout fragmentTabs = (TabLayout) binding.fragmentTabs;
            fragmentTabs.setMinimumWidth(AppUtils.measureTabLayoutWidth(fragmentTabs));
            ((TabLayout) binding.fragmentTabs).setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            ((TabLayout) binding.fragmentTabs).setTabMode(TabLayout.MODE_FIXED);
        }
        ((TabLayout) binding.fragmentTabs).setTabGravity(TabLayout.GRAVITY_FILL);

        // Keeps every page alive: six tabs give a limit of five, while zero or one tab gives one.
        int offscreenPageLimit =
                pagerAdapter.getCount() > 1 ? pagerAdapter.getCount() - 1 : 1;
        ((ViewPager) binding.fragmentViewpager).setOffscreenPageLimit(offscreenPageLimit);
        ((TabLayout) binding.fragmentTabs).setupWithViewPager((ViewPager) binding.fragmentViewpager);
    }


    /**
     * getCount() and getPageTitle() read tabTitles directly, so the list must stay unchanged once
     * the adapter is attached.
     */
    public final class CourseTabsAdapter extends FragmentPagerAdapter {

        public CourseTabsAdapter(FragmentManager supportFragmentManager) {
            // Behavior 1 resumes only the visible page; the other pages stay started.
            super(supportFragmentManager, 1);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The title at this position is what decides which fragment the page gets.
            String tabTitle = (String) CourseTabsFragment2.this.tabTitles.get(position);
            Fragment fragment;
            // Every tab gets the same four arguments; only a VOD tab overrides courseid.
            Bundle bundle = new Bundle();
            bundle.putString("courseid", courseId);
            bundle.putString("testid", testId);
            bundle.putString("isPurchased", isPurchased);
            bundle.putBoolean("isFolderCourse", false);

            // The VOD tabs come first (after any Demo tab) or last, as in onLiveUpcomingLoaded
            int vodStart = tabOrdering.getVodAsFirst() ? (tabOrdering.getDemoAsFirst() ? 1 : 0)
                    : tabTitles.size() - vodCourseIds.size();
            // With VOD first, a Demo tab and 2 ids, vodStart is 1, so positions 1 and 2 are VOD
            // and position 3 fails the upper bound of 1 + 2.
            boolean isVod = AppConfig.isVodCoursesEnabled() && !vodCourseIds.isEmpty()
                    && position >= vodStart && position < vodStart + vodCourseIds.size();

            if(isVod) {
                // The VOD positions map to ids in order. With the VOD tabs last, 7 tabs and 3
                // ids, positions 4, 5 and 6 use ids 0, 1 and 2.
                bundle.putString("courseid", vodCourseIds.get(position - vodStart));
                // A VOD tab reuses StudyCourseFragment, with its VOD id in place of the course id.
                fragment = new StudyCourseFragment();
                fragment.setArguments(bundle);
            }
            else if(tabTitle.equals(AppConfig.getRecordedTabTitle())) {
                // The recorded tab uses the same fragment type as a VOD tab but keeps the course's
                // own id.
                fragment = new StudyCourseFragment();
                fragment.setArguments(bundle);
            } else if (tabTitle.equals("All")) {
                fragment = new RecordedUpcomingFragment();
                fragment.setArguments(bundle);
            } else if (tabTitle.equals(AppConfig.getLiveTabTitle())) {
                fragment = new LiveUpcomingFragment();
                fragment.setArguments(bundle);
            } else if (tabTitle.equals(activity.getResources().getString(R.string.course_telegram_title))) {
                fragment = new MyCoursesFragment();
                fragment.setArguments(bundle);
            } else if (tabOrdering.getWeb() && tabTitle.equals(AppConfig.getWebTabTitle())) {
                // The web tab takes its URL from the configuration, not from the bundle, and is
                // matched only while the ordering enables it.
                fragment = WebViewFragment.newInstance(AppConfig.getWebTabUrl());
            } else if (tabTitle.equals("Demo")) {
                fragment = new CourseRecordFragment();
                fragment.setArguments(bundle);
            } else if (tabTitle.equals(AppConfig.getTestTabTitle())) {
                fragment = new CourseTestSeriesFragment();
                fragment.setArguments(bundle);
            } else if (tabTitle.equals(AppUtils.getAppString(R.string.all_doubts_tab_title))) {
                // The two doubts tabs differ only in the first flag given to newInstance: false
                // here, true for my doubts.
                fragment = new CustomDoubtsFragment().newInstance(false, true);
                fragment.setArguments(bundle);
            } else if (tabTitle.equals(AppUtils.getAppString(R.string.my_doubts))) {
                fragment = new CustomDoubtsFragment().newInstance(true, true);
                fragment.setArguments(bundle);
            } else if (tabTitle.equals(activity.getResources().getString(R.string.feed_tab_title))) {
                    fragment = new FeedFragment();
                    fragment.setArguments(bundle);
            } else if (tabTitle.equals("Timetable")){
                    fragment = new LiveCourseVideosFragment();
                    fragment.setArguments(bundle);
            } else if (tabTitle.equals(AppUtils.getAppString(R.string.live_doubts))){
                    fragment = new PhotoUploadFragment2();
                    fragment.setArguments(bundle);
            } else if (tabTitle.equals(AppUtils.getAppString(R.string.video_doubts))) {
                    fragment = new VideoDoubtFragment();
                    fragment.setArguments(bundle);
            } else if (tabTitle.equals(AppUtils.getAppString(R.string.quiz))) {
                    fragment = new CourseQuizFragment();
                    fragment.setArguments(bundle);
            } else {
                // Any title that matches no case falls back to the live and upcoming page.
                fragment = new LiveUpcomingFragment();
                fragment.setArguments(bundle);
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return (CharSequence) tabTitles.get(position);
        }
    }
}
