/*
 * Shows quizzes in tabs, with one pager page per exam. onViewCreated sets the heading, ties the
 * tabs to the pager and asks QuizMainViewModel for the exams. showQuizExams then builds a Latest
 * tab, plus one QuizListFragment tab for each exam whose name does not contain current in any
 * letter case. Every tab fragment it creates is also kept in tabFragments, so that onDestroy can
 * remove each one from the child fragment manager.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.model.QuizExam;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.viewmodel.QuizMainViewModel;
import com.examo.android.R;
import com.google.android.material.tabs.TabLayout;

import app.adapter.JobsPagerAdapter;
import app.binding.CartItemBinding;
import app.binding.NoDataBinding;
import app.listeners.QuizCategoryView;
import util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import androidx.viewbinding.ViewBindings;
import timber.log.Timber;

public class QuizCategoryFragment extends CheckoutFragment2 implements QuizCategoryView {

    /**
     * Set only by the one-argument constructor; a fragment built with the no-argument one keeps
     * null and shows the default heading.
     */
    public String title;
    public CartItemBinding binding;
    /**
     * Each showQuizExams call appends its tab fragments, and nothing in this class removes
     * entries.
     */
    public final ArrayList<Fragment> tabFragments;

    public QuizCategoryFragment(String title) {
        this.tabFragments = new ArrayList<>();
        this.title = title;
    }

    public QuizCategoryFragment() {
        this.tabFragments = new ArrayList<>();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_quiz_category, null, false);
        int id = R.id.main_layout;
        LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (mainLayout != null) {
            id = R.id.no_data_layout;
            View noDataView = ViewBindings.findChildViewById(root, id);
            if (noDataView != null) {
                // The no-data view is wrapped in its own NoDataBinding.
                NoDataBinding noDataBinding = NoDataBinding.bind(noDataView);
                id = R.id.quiz_heading;
                TextView quizHeading = (TextView) ViewBindings.findChildViewById(root, id);
                if (quizHeading != null) {
                    id = R.id.quiz_pager;
                    ViewPager quizPager = (ViewPager) ViewBindings.findChildViewById(root, id);
                    if (quizPager != null) {
                        id = R.id.quiz_tabs;
                        TabLayout quizTabs = (TabLayout) ViewBindings.findChildViewById(root, id);
                        if (quizTabs != null) {
                            // The layout's root must be a LinearLayout for this cast.
                            binding = new CartItemBinding((LinearLayout) root, mainLayout, noDataBinding, quizHeading, quizPager, quizTabs);
                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        // id holds the first view whose lookup returned null.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        QuizMainViewModel quizMainViewModel = new ViewModelProvider(this).get(QuizMainViewModel.class);
        // A title that AppUtils.isBlank treats as blank shows Daily Quiz instead.
        binding.quizHeading.setText(AppUtils.isBlank(title) ? "Daily Quiz" : title);
        // The tabs take their titles from whichever adapter the pager is given later in
        // showQuizExams.
        binding.quizTabs.setupWithViewPager(binding.quizPager);
        quizMainViewModel.getQuizExams(this);
    }

    @Override
    public void showQuizExams(List<? extends QuizExam> quizExams) {
        // One flag drives both visibilities, so exactly one of the main layout and the no-data
        // layout is shown.
        final boolean dataEmpty = AppUtils.isEmptyList(quizExams);
        binding.mainLayout.setVisibility(dataEmpty ? View.GONE : View.VISIBLE);
        ((NoDataBinding) binding.noDataLayout).getRoot().setVisibility(dataEmpty ? View.VISIBLE : View.GONE);
        ((NoDataBinding) binding.noDataLayout).noDataText.setText(AppUtils.getAppString(R.string.no_quiz_available));
        if (!AppUtils.isEmptyList(quizExams)) {
            // getChildFragmentManager throws when the fragment has no host, so tabs are built only
            // while it is added.
            if (isAdded()) {
                JobsPagerAdapter jobsPagerAdapter = new JobsPagerAdapter(getChildFragmentManager());
                QuizListFragment quizListFragment = QuizListFragment.newInstance("Latest");
                jobsPagerAdapter.addFragment(quizListFragment, "Latest");
                tabFragments.add(quizListFragment);
                for (QuizExam exam : quizExams) {
                    // Matches in any letter case, so an exam named Current Affairs gets no tab;
                    // getExam must not return null.
                    if (exam.getExam().toLowerCase().contains("current")) continue;
                    quizListFragment = QuizListFragment.newInstance(exam.getExam());
                    Timber.d(exam.getExam());
                    jobsPagerAdapter.addFragment(quizListFragment, exam.getExam());
                    tabFragments.add(quizListFragment);
                }
                // TabLayout mode 1 is fixed and 0 is scrollable: Latest plus two exams gives three
                // tabs and fixed mode, and a fourth tab switches to scrolling.
                if (jobsPagerAdapter.getCount() <= 3) {
                    binding.quizTabs.setTabMode(1);
                } else {
                    binding.quizTabs.setTabMode(0);
                }
                // A limit equal to the page count keeps every tab's fragment alive as the user
                // swipes.
                binding.quizPager.setOffscreenPageLimit(jobsPagerAdapter.getCount());
                binding.quizPager.setAdapter(jobsPagerAdapter);
            }
        }
    }

    @Override
    public void showQuizTitles(List<? extends QuizTitleModel> quizTitles) {

    }

    @Override
    public void appendQuizTitles(List<? extends QuizTitleModel> quizTitles) {

    }

    @Override
    public void onQuizAttempted(QuizTitleModel quizTitleModel) {

    }

    @Override
    public void saveCurrentQuiz(QuizTitleModel quizTitleModel) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each tab fragment is removed in its own transaction; commitAllowingStateLoss avoids the
        // exception a plain commit throws once state has been saved.
        for (Fragment frag : tabFragments) {
            FragmentManager fragmentManager = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction fragTrans = fragmentManager.beginTransaction();
            fragTrans.remove(frag);
            fragTrans.commitAllowingStateLoss();
        }
    }
}
