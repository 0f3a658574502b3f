package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.examo.android.R;
import com.google.android.material.tabs.TabLayout;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import app.callbacks.PdfItemListener2;

/**
 * The tests of the selected series by tab: its tests (TestTitleFragment), its PDF tests
 * (TestPdfFragment) and its subjective tests (TestSeriesSubjectiveFragment). Each page reads the selected series and talks to the host activity itself;
 * the PDF and subjective pages are handed the series' purchase status, which the Tests page reads from the series.
 * For a quiz series (argument "isQuizTestSeries") the pages are its quizzes (QuizTestTitleFragment) and
 * its PDF tests (QuizTestPdfFragment), of every subject.
 */
public final class SeriesTestPagesFragment extends Fragment implements PdfItemListener2 {
    // The selected series' isPaid: "1" bought or free, "0" not.
    private String purchaseStatus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        boolean quiz = getArguments() != null && getArguments().getBoolean("isQuizTestSeries");
        if (!quiz) {
            new ViewModelProvider(this).get(TestSeriesViewModel.class).getSelectedTestSeries(this);
        }
        TabLayout tabs = new TabLayout(requireContext());
        tabs.addTab(tabs.newTab().setText(R.string.tests));
        tabs.addTab(tabs.newTab().setText(R.string.pdf_tests));
        if (!quiz) {
            tabs.addTab(tabs.newTab().setText(R.string.subjective_tests));
        }
        root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout page = new FrameLayout(requireContext());
        page.setId(R.id.layout);
        root.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int at = tab.getPosition();
                if (quiz) {
                    show(quizPage(at == 0 ? new QuizTestTitleFragment() : new QuizTestPdfFragment()));
                } else {
                    show(at == 0 ? new TestTitleFragment() : at == 1 ? pdfPage() : subjectivePage());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        if (savedInstanceState == null) {
            show(quiz ? quizPage(new QuizTestTitleFragment()) : new TestTitleFragment());
        }
        return root;
    }

    @Override
    public void bindTestSeries(TestSeriesModel series) {
        purchaseStatus = series != null ? series.getIsPaid() : null;
    }

    private Fragment pdfPage() {
        TestPdfFragment page = new TestPdfFragment();
        page.defaultPurchaseStatus = purchaseStatus;
        return page;
    }

    private Fragment subjectivePage() {
        TestSeriesSubjectiveFragment page = new TestSeriesSubjectiveFragment();
        page.purchaseStatus = purchaseStatus;
        return page;
    }

    private static Fragment quizPage(Fragment page) {
        Bundle args = new Bundle();
        args.putString("subjectId", "-1");
        page.setArguments(args);
        return page;
    }

    private void show(Fragment page) {
        getChildFragmentManager().beginTransaction().replace(R.id.layout, page).commit();
    }
}
