/*
 * Builds a tabbed screen of job-alert sections whose titles, visibility, order and direction come
 * from AppConfig. onViewCreated collects the enabled tabs, moves each one to its configured
 * position and may reverse the list. It then creates one child fragment per tab in a
 * JobsPagerAdapter: an ExamFragment for a numbered category, or a VacancyFragment for the category
 * -1 tab. The child fragments are kept in tabFragments so that onDestroy can remove them from the
 * child fragment manager.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.adapter.JobsPagerAdapter;
import app.binding.NoDataBinding;
import util.AppUtils;

import app.config.AppConfig;

import com.tornevo.core.model.QuizExam;
import com.examo.android.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public class JobsCategoryFragment extends CheckoutFragment2 {
    public NoDataBinding binding;
    /**
     * Child fragments in tab order; filled in onViewCreated and removed from the fragment manager
     * in onDestroy.
     */
    public final ArrayList<Fragment> tabFragments = new ArrayList<>();
    /**
     * Tabs in display order after enabling, moving and reversing.
     */
    public final ArrayList<QuizExam> tabExams = new ArrayList<>();
    /**
     * When blank or absent, the title falls back to "Job Alerts".
     */
    public String heading;

    public JobsCategoryFragment(String heading) {
        this.heading = heading;
    }

    public JobsCategoryFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jobs_category, null, false);
        // missingId is moved ahead of each lookup, so the exception names the first required view
        // that is absent.
        int missingId = R.id.jobs_heading;
        TextView headingView = (TextView) ViewBindings.findChildViewById(view, R.id.jobs_heading);
        if (headingView != null) {
            missingId = R.id.jobs_pager;
            ViewPager pager = (ViewPager) ViewBindings.findChildViewById(view, R.id.jobs_pager);
            if (pager != null) {
                missingId = R.id.jobs_tabs;
                TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, R.id.jobs_tabs);
                if (tabs != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new NoDataBinding(root, headingView, pager, tabs, 3);
                    return root;
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (Fragment fragment : tabFragments) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.remove(fragment);
            // commitAllowingStateLoss lets the removal go through even after the state has been
            // saved, when a plain commit would throw.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        ((TextView) binding.titleView).setText(AppUtils.isBlank(heading) ? "Job Alerts" : heading);
        // Cleared first so that a view recreated on the same fragment does not duplicate tabs.
        tabExams.clear();
        tabFragments.clear();
        // Titles come from the job-alert config when it is loaded and fall back to fixed text
        // otherwise; the number is the category handed to ExamFragment, and -1 marks the syllabus
        // tab.
        var job1 = new QuizExam(AppConfig.isConfigLoaded() ? AppConfig.getConfig().getJobAlerts().getJOB_ALERT_VACANCY_TITLE() : "Vacancy", 1);
        var job2 = new QuizExam(AppConfig.isConfigLoaded() ? AppConfig.getConfig().getJobAlerts().getJOB_ALERT_RESULT_TITLE() : "Results", 2);
        var job3 = new QuizExam(AppConfig.isConfigLoaded() ? AppConfig.getConfig().getJobAlerts().getJOB_ALERT_ADMIT_CARD_TITLE() : "Admit Card", 3);
        var job4 = new QuizExam(AppConfig.isConfigLoaded() ? AppConfig.getConfig().getJobAlerts().getJOB_ALERT_SYLLABUS_TITLE() : "Syllabus", -1);

        if (AppConfig.isJobVacancyEnabled())
            tabExams.add(job1);
        if (AppConfig.isJobResultEnabled())
            tabExams.add(job2);
        if (AppConfig.isJobAdmitCardEnabled())
            tabExams.add(job3);
        if (AppConfig.isJobSyllabusEnabled())
            tabExams.add(job4);

        // Move each tab to its configured position
        if (AppConfig.isJobVacancyEnabled() && AppConfig.getJobVacancyPosition() > -1) {
            tabExams.remove(job1);
            // Removing the tab and reinserting it at min(position, size) sends out-of-range
            // positions to the end. For example, [Vacancy, Results, Admit Card] with a Results
            // position of 0 becomes [Results, Vacancy, Admit Card]. Moves run in this order, so a
            // later move can shift a tab placed earlier.
            tabExams.add(Math.min(AppConfig.getJobVacancyPosition(), tabExams.size()), job1);
        }
        if (AppConfig.isJobResultEnabled() && AppConfig.getJobResultPosition() > -1) {
            tabExams.remove(job2);
            tabExams.add(Math.min(AppConfig.getJobResultPosition(), tabExams.size()), job2);
        }
        if (AppConfig.isJobAdmitCardEnabled() && AppConfig.getJobAdmitCardPosition() > -1) {
            tabExams.remove(job3);
            tabExams.add(Math.min(AppConfig.getJobAdmitCardPosition(), tabExams.size()), job3);
        }
        if (AppConfig.isJobSyllabusEnabled() && AppConfig.getJobSyllabusPosition() > -1) {
            tabExams.remove(job4);
            tabExams.add(Math.min(AppConfig.getJobSyllabusPosition(), tabExams.size()), job4);
        }

        // Reversal runs after positioning, so when it is on, configured positions count from the
        // other end.
        if (AppConfig.isConfigLoaded() ? Intrinsics.areEqual("1", AppConfig.getConfig().getJobAlerts().getJOB_ALERT_REVERSE_TAB()) : false)
            Collections.reverse(tabExams);


        ((TabLayout) binding.tabLayout).setupWithViewPager((ViewPager) binding.viewPager);
        ArrayList<QuizExam> arrayList = tabExams;
        var adapter = new JobsPagerAdapter(getChildFragmentManager());

        // Tabs with category -1 show the syllabus page, the rest show exam lists
        for (QuizExam quizExam : arrayList) {
            if (quizExam.getCategory() != -1) {
                int category = quizExam.getCategory();
                var examFragment = new ExamFragment();
                examFragment.category = category;
                examFragment.examName = quizExam.getExam();
                adapter.addFragment(examFragment, quizExam.getExam());
                tabFragments.add(examFragment);
            } else {
                var vacancyFragment = new VacancyFragment();
                adapter.addFragment(vacancyFragment, quizExam.getExam());
                tabFragments.add(vacancyFragment);
            }
        }

        // With a single tab, the tab strip is hidden.
        if (arrayList.size() == 1) {
            ((TabLayout) binding.tabLayout).setVisibility(View.GONE);
        } else {
            ((TabLayout) binding.tabLayout).setVisibility(View.VISIBLE);
        }
        // Up to three tabs share the width evenly; with more, the tabs scroll horizontally.
        if (adapter.getCount() <= 3) {
            ((TabLayout) binding.tabLayout).setTabMode(TabLayout.MODE_FIXED);
        } else {
            ((TabLayout) binding.tabLayout).setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        ((ViewPager) binding.viewPager).setOffscreenPageLimit(arrayList.size());
        ((ViewPager) binding.viewPager).setAdapter(adapter);


    }
}
