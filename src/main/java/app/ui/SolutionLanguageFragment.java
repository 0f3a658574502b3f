/*
 * Splits an attempted test's questions into three solution pages, each built once in onViewCreated
 * and handed out by SolutionPagerAdapter. The first page shows every question, the second those
 * WrongAnswerFilter keeps and the third those UnattemptedPredicate keeps. questions and
 * secondaryQuestions must be set through the three-argument constructor before the view is
 * created. The language switch is shown only when AppConfig enables it, and its click goes to a
 * ClickDispatcher holding this fragment.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.adapter.ClickDispatcher;
import app.callback.QuestionListener;
import app.config.AppConfig;

import com.tornevo.core.model.NewTestQuestionCombinedModel;
import com.examo.android.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The solutions of an attempted test in three tabs (all, wrong and unattempted questions), with a
 * button that switches the solution language; the switch redraws every open page.
 */
public class SolutionLanguageFragment extends CheckoutFragment2 {
    public static final int DEFAULT_TAB = 0;
    public static final String[] TAB_TITLES = {"All", "Wrong", "Unattempted"};

    /**
     * These are parallel lists: the entry at index i of secondaryQuestions is the second-language
     * twin of questions at i. The framework recreates fragments through the no-argument
     * constructor, which leaves both lists empty and listener null.
     */
    public List<NewTestQuestionCombinedModel> questions = new ArrayList<>();
    public List<NewTestQuestionCombinedModel> secondaryQuestions = new ArrayList<>();
    public QuestionListener listener;
    public SharedPreferences.Editor editor;
    public Fragment firstSolutionPage;
    public Fragment secondSolutionPage;
    public Fragment thirdSolutionPage;
    // The single solution the host has opened over the tabs, if any; it reloads on a switch too.
    public TestSolutionFragment solutionFragment;

    public SolutionLanguageFragment() {
    }

    public SolutionLanguageFragment(List<NewTestQuestionCombinedModel> questions, List<NewTestQuestionCombinedModel> secondaryQuestions, QuestionListener listener) {
        this.questions = questions;
        this.secondaryQuestions = secondaryQuestions;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_solution_language, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editor = preferences.edit();
        // The first page gets the full lists themselves, not filtered copies.
        firstSolutionPage = new SolutionPageFragment(questions, secondaryQuestions, listener);
        secondSolutionPage = page(WrongAnswerFilter.INSTANCE);
        thirdSolutionPage = page(UnattemptedPredicate.INSTANCE);

        ViewPager pager = view.findViewById(R.id.solution_pager);
        TabLayout tabs = view.findViewById(R.id.solution_tabs);
        pager.setAdapter(new SolutionPagerAdapter(getChildFragmentManager()));
        // A limit of 2 with three tabs keeps every page alive while swiping, so all three stay
        // open for a language switch.
        pager.setOffscreenPageLimit(TAB_TITLES.length - 1);
        pager.setCurrentItem(DEFAULT_TAB);
        tabs.setupWithViewPager(pager);

        View languageSwitch = view.findViewById(R.id.language_switch);
        languageSwitch.setVisibility(AppConfig.isLanguageSwitchEnabled() ? View.VISIBLE : View.GONE);
        languageSwitch.setOnClickListener(new ClickDispatcher(this, 24));
    }

    /**
     * A page of the questions the filter keeps, each with its second-language twin at the same
     * position.
     */
    public final SolutionPageFragment page(Predicate filter) {
        List<NewTestQuestionCombinedModel> kept = new ArrayList<>();
        List<NewTestQuestionCombinedModel> keptSecondary = new ArrayList<>();
        // Example: with questions [q0, q1, q2] and secondaryQuestions [s0, s1], a filter keeping
        // q0 and q2 gives kept [q0, q2] and keptSecondary [s0]. q2 has no twin because index 2 is
        // past the shorter list, so the two stay aligned only up to the shorter list's length.
        for (int i = 0; i < questions.size(); i++) {
            if (filter.test(questions.get(i))) {
                kept.add(questions.get(i));
                if (i < secondaryQuestions.size()) {
                    keptSecondary.add(secondaryQuestions.get(i));
                }
            }
        }
        return new SolutionPageFragment(kept, keptSecondary, listener);
    }

    public final class SolutionPagerAdapter extends FragmentPagerAdapter {
        public SolutionPagerAdapter(FragmentManager fm) {
            // Only the page on screen reaches RESUMED; the others stop at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in onViewCreated; any position past 1 gives the third
            // page.
            return position == 0 ? firstSolutionPage : position == 1 ? secondSolutionPage : thirdSolutionPage;
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TAB_TITLES[position];
        }
    }
}
