/*
 * Builds a tabbed pager of study resources whose tabs depend on app configuration and on which
 * view model sections hold content. onViewCreated fills tabNames in a fixed order: web store,
 * store, notes, e-books, syllabus. It then creates the pager adapter, which reads tabNames
 * whenever it is asked for a page's count, title or fragment. A tab's title is its only link to
 * its fragment, so the title getters used when adding tabs and when matching them in getItem must
 * agree. When the store is enabled it also starts a product fetch.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.network.ApiClient;
import app.network.AppApiService;
import util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import app.config.AppConfig;
import com.google.gson.Gson;
import timber.log.Timber;

import com.tornevo.core.viewmodel.StoreViewModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;
import com.examo.android.R;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class StudyMaterialFragment3 extends CheckoutFragment2 {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public AppApiService apiService;
    public StoreViewModel storeViewModel;
    public StudyMaterialViewModel studyMaterialViewModel;
    public Type listType;
    /**
     * Shared with the pager adapter; it must be complete before the adapter is set, because
     * getCount, getItem and getPageTitle read it directly.
     */
    public ArrayList<String> tabNames;
    public StudyMaterialPagerAdapter pagerAdapter;
    public FragmentActivity hostActivity;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_study, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hostActivity = getActivity();
        tabLayout = view.findViewById(R.id.study_tabs);
        viewPager = view.findViewById(R.id.study_tabs_viewPager);
        prefs = AppUtils.getAppPreferences(getActivity());
        prefsEditor = prefs.edit();
        apiService = ApiClient.getInstance().getApi();
        tabNames = new ArrayList<>();
        studyMaterialViewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);
        storeViewModel = new ViewModelProvider(this).get(StoreViewModel.class);

        if (AppConfig.getWebStoreInStudyMaterial()) {
            Timber.d(String.valueOf(studyMaterialViewModel.isWebStoreEmpty()));
            // A section enabled in config is still left out when its view model reports it empty,
            // so the tab list can end up empty.
            if (!studyMaterialViewModel.isWebStoreEmpty()) {
                tabNames.add(AppConfig.getWebStoreTitle());
            }
        }
        if (AppConfig.getStoreInStudyMaterial()) {
            Timber.d(String.valueOf(storeViewModel.isStoreEmpty()));
            if (!storeViewModel.isStoreEmpty()) {
                tabNames.add(AppConfig.getStoreTitle());
            }
        }
        // Without a study material config, notes and e-books are shown by default, the syllabus is not.
        if ((AppConfig.hasStudyMaterialConfig() ? Intrinsics.areEqual("1", AppConfig.getConfig().getStudyMaterial().getNOTES_IN_STUDY_MATERIAL()) : true)) {
            Timber.d(String.valueOf(studyMaterialViewModel.isNotesEmpty()));
            if (!studyMaterialViewModel.isNotesEmpty()) {
                tabNames.add(AppConfig.getNotesTitle());
            }
        }
        if ((AppConfig.hasStudyMaterialConfig() ? Intrinsics.areEqual("1", AppConfig.getConfig().getStudyMaterial().getEBOOKS_IN_STUDY_MATERIAL()) : true)) {
            Timber.d(String.valueOf(studyMaterialViewModel.isEBooksEmpty()));
            if (!studyMaterialViewModel.isEBooksEmpty()) {
                tabNames.add(AppConfig.getEbooksTitle());
            }
        }
        if ((AppConfig.hasStudyMaterialConfig() ? Intrinsics.areEqual("1", AppConfig.getConfig().getStudyMaterial().getSTUDY_MATERIAL_SYLLABUS()) : false)) {
            Timber.d(String.valueOf(studyMaterialViewModel.isStudyMaterialEmpty()));
            if (!studyMaterialViewModel.isStudyMaterialEmpty()) {
                tabNames.add(AppConfig.getStudyMaterialTitle());
            }
        }
        Timber.d("Study Material Tabs - %s", tabNames.toString());
        if (AppConfig.getStoreInStudyMaterial()) {
            listType = new ProductListToken().getType();
            // Gson returns null when no JSON is cached under the key, which the null check covers;
            // the parsed list is only logged here.
            List productList = (List) new Gson().fromJson(prefs.getString("STORE_LIST_DATA", null), listType);
            if (productList != null) {
                Timber.d("true");
            }
            // Products are requested only with a network connection, and StoreListCallback
            // receives this fragment to handle the response.
            if (AppUtils.isNetworkConnected(getActivity())) {
                apiService.fetchProducts().enqueue(new StoreListCallback(this));
            } else {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            }
        }
        pagerAdapter = new StudyMaterialPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps every other page alive off screen: 4 tabs give a limit of 3, while 0 or 1 tab fall
        // back to 1.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() > 1 ? pagerAdapter.getCount() - 1 : 1);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    public final class StudyMaterialPagerAdapter extends FragmentPagerAdapter {
        public StudyMaterialPagerAdapter(FragmentManager fm) {
            // With this behaviour only the selected page's fragment reaches the resumed state; the
            // others stay at most started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Titles are matched case-insensitively in the order below, so if two configured
            // titles are equal the earlier branch wins; a title matching none of them, which is
            // how the e-books tab is handled, yields an EbookFragment.
            String fragmentName = tabNames.get(position);
            Timber.d("ConfigHelper.getWebStoreInStudyMaterial() : " + AppConfig.getWebStoreInStudyMaterial());
            Timber.d("fragmentName : " + fragmentName);
            if (fragmentName.equalsIgnoreCase(AppConfig.getNotesTitle())) {
                return new ClassNotesFragment();
            } else if (fragmentName.equalsIgnoreCase(AppConfig.getStudyMaterialTitle())) {
                return new StudyMaterialFragment();
            } else if (fragmentName.equalsIgnoreCase(AppConfig.getWebStoreTitle())) {
                // When web store mode is off, a tab whose title matches the web store title gets
                // the store fragment instead.
                return AppConfig.getWebStoreInStudyMaterial() ? new WebStoreFragment() : new StoreFragment();
            } else if (fragmentName.equalsIgnoreCase(AppConfig.getStoreTitle())) {
                return new StoreFragment();
            } else {
                return new EbookFragment(false);
            }
        }

        @Override
        public int getCount() {
            return tabNames.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabNames.get(position);
        }
    }

}
