/*
 * Downloads screen with a heading, a tab strip and a pager holding a Video tab and a PDFs tab.
 * onCreateView binds the three views or throws naming the first one missing; onViewCreated then
 * picks the tabs from config, builds the pager adapter and opens initialTab. Each page fragment
 * receives this fragment as its DownloadsView.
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
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import util.AppUtils;

import com.examo.android.R;
import com.google.android.material.tabs.TabLayout;

import app.callbacks.DownloadsView;
import toolbar.ToolbarBinding;
import app.config.AppConfig;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class DownloadsFragment extends CheckoutFragment2 implements DownloadsView {
    /**
     * Index into tabTitles of the page shown first; 0 from the no-argument constructor.
     */
    public int initialTab;
    /**
     * Ordered tab titles; the adapter's count, labels and page choice all read it.
     */
    public ArrayList tabTitles;
    public ToolbarBinding binding;

    public DownloadsFragment() {
        this.initialTab = 0;
    }

    public DownloadsFragment(int i2) {
        this.initialTab = i2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the LinearLayout root becomes the binding's root, which is
        // returned as the fragment's view.
        View view = inflater.inflate(R.layout.fragment_new_download, null, false);
        // Tracks which view is being looked up so a missing one can be reported
        int missingId = R.id.heading;
        TextView heading = (TextView) ViewBindings.findChildViewById(view, R.id.heading);
        if (heading != null) {
            missingId = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
            if (tabLayout != null) {
                missingId = R.id.view_pager;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.view_pager);
                if (viewPager != null) {
                    binding = new ToolbarBinding((LinearLayout) view, heading, tabLayout, viewPager, 5);
                    return binding.getRoot();
                }
            }
        }
        // Reached when any lookup fails; missingId then names that view, for example tab_layout
        // when the heading exists but the tab layout does not.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        tabTitles = new ArrayList<String>();

        // Each tab shows when config is unavailable or its flag is exactly "1"; with both flags
        // off no tab is added.
        boolean showVideos = AppConfig.isConfigAvailable() ? Intrinsics.areEqual("1", AppConfig.getConfig().getBasic().getVIDEOS_IN_DOWNLOADS()) : true;
        if (showVideos) {
            tabTitles.add(AppUtils.getAppString(R.string.video));
        }
        boolean showPdfs = AppConfig.isConfigAvailable() ? Intrinsics.areEqual("1", AppConfig.getConfig().getBasic().getPDF_IN_DOWNLOADS()) : true;
        if (showPdfs) {
            tabTitles.add(AppUtils.getAppString(R.string.pdfs));
        }

        // tabTitles must be filled before this adapter is created, since getCount() and getItem() read it. The
        // page limit of 2 keeps both tabs alive. initialTab indexes tabTitles, so with the video
        // tab hidden, 0 is the PDF tab.
        DownloadsPagerAdapter pagerAdapter = new DownloadsPagerAdapter(getChildFragmentManager());
        ((TabLayout) binding.tabLayout).setupWithViewPager((ViewPager) binding.viewPager);

        ((ViewPager) binding.viewPager).setAdapter(pagerAdapter);
        ((ViewPager) binding.viewPager).setOffscreenPageLimit(2);
        ((ViewPager) binding.viewPager).setCurrentItem(initialTab);
    }

    /**
     * Maps each title to a page fragment; with the page limit of 2 both pages stay created.
     */
    public final class DownloadsPagerAdapter extends FragmentStatePagerAdapter {
        public DownloadsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int index) {
            // A title equal to the video string gives VideoDownloadsFragment; any other title
            // gives PdfDownloadFragment, so the PDFs tab needs no check of its own.
            return Objects.equals(tabTitles.get(index), AppUtils.getAppString(R.string.video)) ? new VideoDownloadsFragment(DownloadsFragment.this) : new PdfDownloadFragment(DownloadsFragment.this);
        }

        @Override
        public final int getCount() {
            return tabTitles.size();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            // Returns the stored title, so the tab labels follow the config order.
            return (CharSequence) tabTitles.get(position);
        }
    }
}
