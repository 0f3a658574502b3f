/*
 * Hosts the test series tabs. onCreateView decides the tab titles from the series kinds
 * TestSeriesViewModel reports as present and from AppConfig flags. onViewCreated builds a pager
 * whose adapter turns each title back into a child fragment by comparing it with the same resource
 * strings, then starts four fetches with this fragment as the callback. Because pages are chosen
 * by their title text, the titles list and the comparisons in getItem must use identical strings.
 */
package app.ui;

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

import com.tornevo.core.fragment.LiveTestSeriesFragment;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.examo.android.R;
import com.google.android.material.tabs.TabLayout;

import app.config.AppConfig;

import app.callbacks.TestSeriesView;

import java.util.ArrayList;
import java.util.List;

public class TestSeriesFragment extends CheckoutFragment2 implements TestSeriesView {
    public ViewPager viewPager;
    public ArrayList<String> tabTitles;
    public Resources resources;
    public TestSeriesViewModel viewModel;
    /**
     * Set only by the one-argument constructor. With the no-argument constructor it stays null,
     * and the heading view then shows no text.
     */
    public String heading;
    public TestSeriesFragment fragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_series2, container, false);
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        fragment = this;
        tabTitles = new ArrayList<>();
        // The adapter reads these same resources, so the titles and the comparisons come from the
        // same locale.
        resources = getActivity().getResources();

        // For example, live and my series both present with my series enabled gives live, my, all.
        // Only live gives live, all; only my gives my (if enabled), all; neither gives all alone.
        if (viewModel.isLiveTestSeriesPresent() && viewModel.isMyTestSeriesPresent()) {
            tabTitles.add(resources.getString(R.string.live_test_series));
            if (AppConfig.isMyTestSeriesEnabled()) {
                tabTitles.add(resources.getString(R.string.my_test_series));
            }
            tabTitles.add(resources.getString(R.string.all_test_series));
        } else if (viewModel.isLiveTestSeriesPresent()) {
            tabTitles.add(resources.getString(R.string.live_test_series));
            tabTitles.add(resources.getString(R.string.all_test_series));
        } else if (viewModel.isMyTestSeriesPresent()) {
            if (AppConfig.isMyTestSeriesEnabled()) {
                tabTitles.add(resources.getString(R.string.my_test_series));
            }
            tabTitles.add(resources.getString(R.string.all_test_series));
        } else {
            tabTitles.add(resources.getString(R.string.all_test_series));
        }
        // Config-driven tabs are added after the base ones, are read only once the config is
        // loaded, and '1' turns each one on.
        if (AppConfig.isConfigLoaded()) {
            if ("1".equals(AppConfig.getConfig().getTest().getPREVIOUS_YEAR_IN_TEST_SERIES())) {
                tabTitles.add(resources.getString(R.string.previous_year_papers));
            }
        }
        if (AppConfig.isConfigLoaded()) {
            if ("1".equals(AppConfig.getConfig().getTest().getTELEGRAM_IN_TEST_SERIES())) {
                tabTitles.add(resources.getString(R.string.telegram));
            }
        }
        // When no my series is present but the feature is enabled, the my tab goes last. For
        // example, neither kind present and both config flags off gives all, my.
        if (!viewModel.isMyTestSeriesPresent()) {
            if (AppConfig.isMyTestSeriesEnabled()) {
                tabTitles.add(resources.getString(R.string.my_test_series));
            }
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TabLayout tabLayout = view.findViewById(R.id.test_series_tabs);
        viewPager = view.findViewById(R.id.test_series_tabs_viewPager);
        TextView textView = view.findViewById(R.id.test_series_heading);
        textView.setText(heading);
        TestSeriesPagerAdapter testSeriesViewPagerAdapter = new TestSeriesPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(testSeriesViewPagerAdapter);
        // Keeps every other page alive: four tabs give a limit of 3, and one tab gives 1, the
        // smallest limit the pager allows.
        int limit = (testSeriesViewPagerAdapter.getCount() > 1 ? testSeriesViewPagerAdapter.getCount() - 1 : 1);
        viewPager.setOffscreenPageLimit(limit);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // All four fetches report back to this fragment.
        viewModel.fetchAllTestSeries(fragment);
        viewModel.fetchFreeTestSeries(fragment);
        viewModel.fetchMyTestSeries(fragment);
        viewModel.fetchLiveTestSeries(fragment);

        // The tab strip is shown only when there are at least two tabs.
        if (tabTitles.size() > 1) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTestSeriesSelected(TestSeriesModel testSeries) {
    }

    @Override
    public void onTestSeriesListLoaded(List<TestSeriesModel> list) {
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public void onFetchComplete() {
    }

    @Override
    public void onLiveTestSeriesUpdated() {
    }

    public final class TestSeriesPagerAdapter extends FragmentPagerAdapter {
        public TestSeriesPagerAdapter(FragmentManager manager) {
            // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the selected page is
            // resumed and the others stay started.
            super(manager, 1);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment instance;
            String title = tabTitles.get(position);
            if (title.equals(resources.getString(R.string.live_test_series))) {
                instance = new LiveTestSeriesFragment();
            } else if (title.equals(resources.getString(R.string.my_test_series))) {
                instance = new MyTestSeriesFragment(fragment);
            } else if (title.equals(resources.getString(R.string.all_test_series))) {
                instance = new TestSeriesFragment2();
            } else if (title.equals(resources.getString(R.string.previous_year_papers))) {
                instance = new FreeTestSeriesFragment();
            } else if (title.equals(resources.getString(R.string.telegram))) {
                instance = new TestSeriesFragment5();
            } else {
                instance = new TestSeriesFragment2();
            }
            return instance;
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }

    public TestSeriesFragment() {
    }

    public TestSeriesFragment(String heading) {
        this.heading = heading;
    }

    @Override
    public void onFreeTestSeriesLoaded(List<QuizTestSeriesDataModel> list) {
    }

    @Override
    public void onQuizSeriesLoaded(QuizTestSeriesDataModel quizTestSeriesDataModel) {
    }
}
