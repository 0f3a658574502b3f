/*
 * Builds the current-affairs screen as a set of tabs chosen and ordered by app configuration.
 * buildTabs fills tabTitles with the titles of enabled sections, moves any section that has a
 * configured position, and sets which views are visible. setupViewPager then wraps that list in
 * the inner pager adapter, which maps each title back to a fragment. Because tabTitles is shared
 * state, buildTabs must run before the adapter is created. Any exception from either step switches
 * the screen to the no-data message.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.binding.NoDataBinding;
import app.binding.TabsBinding;
import app.config.AppConfig;
import timber.log.Timber;
import util.AppUtils;
import com.examo.android.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;

public class CurrentAffairsFragment extends CheckoutFragment2 {
    /**
     * Pager adapter whose pages mirror tabTitles by index; each page title is the tab title
     * itself.
     */
    public final class CurrentAffairsPagerAdapter extends FragmentPagerAdapter {
        public CurrentAffairsPagerAdapter(FragmentManager fragmentManager) {
            // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page's
            // fragment is resumed.
            super(fragmentManager, 1);
        }

        @Override
        public Fragment getItem(int i) {
            CheckoutFragment2 baseFragment;
            // The fragment type is chosen by comparing the title with each section's string
            // resource, so a title that matches none of them falls back to a DailyFragment.
            String str = (String) tabTitles.get(i);
            if (str.equals(AppUtils.getAppString(R.string.video_title_in_current_affairs))) {
                baseFragment = new LiveVideosFragment();
            } else if (str.equals(AppUtils.getAppString(R.string.daily_title_in_current_affairs))) {
                baseFragment = new DailyFragment();
            } else if (str.equals(AppUtils.getAppString(R.string.monthly_title_in_current_affairs))) {
                baseFragment = new MonthlyFragment();
            } else if (str.equals(AppUtils.getAppString(R.string.quiz_title_in_current_affairs))) {
                // The quiz list is given R.id.cf_fragment_container as its container id.
                baseFragment = new QuizListFragment(R.id.cf_fragment_container);
            } else if (str.equals(AppUtils.getAppString(R.string.pdf_title_in_current_affairs))) {
                baseFragment = new CurrentAffairsPdfFragment();
            } else if (str.equals(AppUtils.getAppString(R.string.bytes_title_in_current_affairs))) {
                baseFragment = new CurrentAffairBytesFragment();
            } else {
                baseFragment = new DailyFragment();
            }

            return baseFragment;
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return (CharSequence) tabTitles.get(i);
        }
    }

    /**
     * Heading text; only the one-argument constructor sets it.
     */
    public String title;
    public TabsBinding binding;
    /**
     * Raw list of tab title strings, rebuilt by each buildTabs call and read by index by the
     * adapter.
     */
    public ArrayList tabTitles;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without a parent; the root must be a LinearLayout because the binding casts it
        // to one.
        View view = layoutInflater.inflate(R.layout.fragment_current_affairs, null, false);
        // Bind the views by hand; on failure report the id of the first missing one.
        int missingId = R.id.main_layout;
        LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.main_layout);
        if (mainLayout != null) {
            missingId = R.id.no_data;
            View noDataView = ViewBindings.findChildViewById(view, R.id.no_data);
            if (noDataView != null) {
                NoDataBinding noData = NoDataBinding.bind(noDataView);
                missingId = R.id.tabs;
                TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabs);
                if (tabs != null) {
                    missingId = R.id.title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (titleView != null) {
                        missingId = R.id.view_pager;
                        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.view_pager);
                        if (viewPager != null) {
                            binding = new TabsBinding((LinearLayout) view, mainLayout, noData, tabs, titleView, viewPager);
                            return binding.getLayout();
                        }
                    }
                }
            }
        }
        // missingId names the first view the lookup chain failed to find.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Falls back to the heading "Current Affairs" when isBlank reports the given title blank.
        binding.title.setText(AppUtils.isBlank(title) ? "Current Affairs" : title);

        // An exception from either step, such as an out-of-range configured tab position, is
        // caught here, and the no-data message replaces the main layout.
        try {
            buildTabs();
            setupViewPager();
        } catch (Exception e) {
            e.printStackTrace();

            ((NoDataBinding) binding.noData).getRoot().setVisibility(View.VISIBLE);
            ((TextView) ((NoDataBinding) binding.noData).message).setText("No Current Affairs");
            ((LinearLayout) binding.mainLayout).setVisibility(View.GONE);
        }
    }

    public CurrentAffairsFragment(String str) {
        title = str;
    }

    public CurrentAffairsFragment() {
    }

    public void buildTabs() {
        // Sections are first added in a fixed order: video, daily, monthly, quiz, PDF, bytes, each
        // only if enabled.
        tabTitles = new ArrayList();
        if (AppConfig.isVideoEnabled()) {
            tabTitles.add(AppUtils.getAppString(R.string.video_title_in_current_affairs));
        }
        if (AppConfig.isDailyEnabled()) {
            tabTitles.add(AppUtils.getAppString(R.string.daily_title_in_current_affairs));
        }
        if (AppConfig.isMonthlyEnabled()) {
            tabTitles.add(AppUtils.getAppString(R.string.monthly_title_in_current_affairs));
        }
        if (AppConfig.isQuizEnabled()) {
            tabTitles.add(AppUtils.getAppString(R.string.quiz_title_in_current_affairs));
        }
        if (AppConfig.isPdfEnabled()) {
            tabTitles.add(AppUtils.getAppString(R.string.pdf_title_in_current_affairs));
        }
        if (AppConfig.isBytesEnabled()) {
            tabTitles.add(AppUtils.getAppString(R.string.bytes_title_in_current_affairs));
        }
        // Each enabled section with a position above -1 is then removed and reinserted at that
        // index, in the same fixed order, so a later move can shift an earlier one. Example: with
        // video, daily and monthly enabled and video order 2, [video, daily, monthly] becomes
        // [daily, monthly] and then [daily, monthly, video]. An index beyond the list size makes
        // add throw.
        if (AppConfig.isVideoEnabled() && AppConfig.getVideoOrder() > -1) {
            tabTitles.remove(AppUtils.getAppString(R.string.video_title_in_current_affairs));
            tabTitles.add(AppConfig.getVideoOrder(), AppUtils.getAppString(R.string.video_title_in_current_affairs));
        }
        if (AppConfig.isDailyEnabled() && AppConfig.getDailyOrder() > -1) {
            tabTitles.remove(AppUtils.getAppString(R.string.daily_title_in_current_affairs));
            tabTitles.add(AppConfig.getDailyOrder(), AppUtils.getAppString(R.string.daily_title_in_current_affairs));
        }
        if (AppConfig.isMonthlyEnabled() && AppConfig.getMonthlyOrder() > -1) {
            tabTitles.remove(AppUtils.getAppString(R.string.monthly_title_in_current_affairs));
            tabTitles.add(AppConfig.getMonthlyOrder(), AppUtils.getAppString(R.string.monthly_title_in_current_affairs));
        }
        if (AppConfig.isQuizEnabled() && AppConfig.getQuizOrder() > -1) {
            tabTitles.remove(AppUtils.getAppString(R.string.quiz_title_in_current_affairs));
            tabTitles.add(AppConfig.getQuizOrder(), AppUtils.getAppString(R.string.quiz_title_in_current_affairs));
        }
        if (AppConfig.isPdfEnabled() && AppConfig.getPdfOrder() > -1) {
            tabTitles.remove(AppUtils.getAppString(R.string.pdf_title_in_current_affairs));
            tabTitles.add(AppConfig.getPdfOrder(), AppUtils.getAppString(R.string.pdf_title_in_current_affairs));
        }
        if (AppConfig.isBytesEnabled() && AppConfig.getBytesOrder() > -1) {
            tabTitles.remove(AppUtils.getAppString(R.string.bytes_title_in_current_affairs));
            tabTitles.add(AppConfig.getBytesOrder(), AppUtils.getAppString(R.string.bytes_title_in_current_affairs));
        }

        // Empty list: only the no-data message shows. One tab: the main layout and title show and
        // the tab strip is hidden. Two or more: the main layout shows with its tabs.
        if (AppUtils.isEmptyList(tabTitles)) {
            ((NoDataBinding) binding.noData).getRoot().setVisibility(View.VISIBLE);
            ((TextView) ((NoDataBinding) binding.noData).message).setText("No Current Affairs");
            ((LinearLayout) binding.mainLayout).setVisibility(View.GONE);
        } else if (tabTitles.size() == 1) {
            ((LinearLayout) binding.mainLayout).setVisibility(View.VISIBLE);
            ((NoDataBinding) binding.noData).getRoot().setVisibility(View.GONE);
            binding.title.setVisibility(View.VISIBLE);
            ((TabLayout) binding.tabs).setVisibility(View.GONE);
        } else {
            ((LinearLayout) binding.mainLayout).setVisibility(View.VISIBLE);
            ((NoDataBinding) binding.noData).getRoot().setVisibility(View.GONE);
        }
        Timber.d("Final Fragments - %s", tabTitles.toString());
    }

    public void setupViewPager() {
        CurrentAffairsPagerAdapter adapter = new CurrentAffairsPagerAdapter(getChildFragmentManager());
        ((ViewPager) binding.viewPager).setAdapter(adapter);
        // Keeps every other page alive, so four tabs give a limit of 3; zero or one tab gives a
        // limit of 1.
        int count = adapter.getCount() > 1 ? adapter.getCount() - 1 : 1;
        // Tab mode 1 is MODE_FIXED and 0 is MODE_SCROLLABLE, so up to three tabs share the width
        // and more tabs scroll.
        if (adapter.getCount() <= 3) {
            ((TabLayout) binding.tabs).setTabMode(1);
        } else {
            ((TabLayout) binding.tabs).setTabMode(0);
        }
        ((ViewPager) binding.viewPager).setOffscreenPageLimit(count);
        ((TabLayout) binding.tabs).setupWithViewPager((ViewPager) binding.viewPager);
        ((ViewPager) binding.viewPager).addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener((TabLayout) binding.tabs));
        ((TabLayout) binding.tabs).addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener((ViewPager) binding.viewPager));
    }

}
