/*
 * Lists the subjects of one test series and opens the tests of a tapped subject. onCreate picks
 * the series by the "type" extra: a course series is read from the view model at once, any other
 * series is asked of the view model and arrives in bindTestSeries. Both paths end in loadSubjects,
 * which shows a message or starts the fetch, and the fetched list comes back through
 * openSubjectList. showNoSubjects is the shared empty state for a missing series, no network, or
 * an empty result.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;
import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.List;

import app.adapter.TestSeriesSubjectAdapter;
import app.callback.StudyMaterialListener;
import app.callbacks.PdfItemListener2;
import app.listeners.CheckoutActivity;
import util.AppUtils;

/**
 * The subjects of the selected test series, for a series with two or more of them: the series of
 * a course ("type" "course") or of the home screen ("type" "test"). The subjects are loaded again
 * (get/testseries_subjects); a tapped subject opens its tests.
 */
public final class TestSeriesSubjectActivity extends CheckoutActivity
        implements StudyMaterialListener, PdfItemListener2, TestSeriesSubjectAdapter.CategorizedCourseSubjectHost {
    public TestSeriesViewModel testSeriesViewModel;
    public RecyclerView recyclerView;
    public TextView noDataText;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_series_subject);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Subjects");
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        noDataText = findViewById(R.id.no_data_text);
        progressBar = findViewById(R.id.progress_bar);
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // Only the exact value "course" takes this path; a missing or other "type" goes through
        // getSelectedTestSeries.
        if ("course".equals(getIntent().getStringExtra("type"))) {
            CourseTestSeriesDataModel series = testSeriesViewModel.getSelectedCourseTestSeries();
            loadSubjects(series == null ? null : series.getId(), series == null ? null : series.getTitle());
        } else {
            testSeriesViewModel.getSelectedTestSeries(this);
        }
    }

    @Override
    public void bindTestSeries(TestSeriesModel series) {
        // A null series passes a null id, which loadSubjects turns into the no-data message.
        loadSubjects(series == null ? null : series.getId(), series == null ? null : series.getTitle());
    }

    public void loadSubjects(String seriesId, String title) {
        // The id is checked before the network, so a missing series shows no-data even when
        // offline.
        if (AppUtils.isBlank(seriesId)) {
            showNoSubjects(getResources().getString(R.string.no_data_available));
            return;
        }
        // A blank title keeps the "Subjects" heading set in onCreate.
        if (!AppUtils.isBlank(title)) {
            getSupportActionBar().setTitle(title);
        }
        if (!AppUtils.isNetworkConnected(this)) {
            showNoSubjects(getResources().getString(R.string.no_internet_connection));
            return;
        }
        // The spinner stays until openSubjectList hides it.
        progressBar.setVisibility(View.VISIBLE);
        testSeriesViewModel.fetchTestSeriesSubject(this, seriesId);
    }

    @Override
    public void openSubjectList(List<TestSeriesSubjectDataModel> subjects) {
        progressBar.setVisibility(View.GONE);
        if (AppUtils.isEmptyList(subjects)) {
            showNoSubjects(getResources().getString(R.string.no_data_available));
            return;
        }
        // Hides a message left by an earlier showNoSubjects call.
        noDataText.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(new TestSeriesSubjectAdapter(subjects, this));
    }

    private void showNoSubjects(String message) {
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        noDataText.setText(message);
        noDataText.setVisibility(View.VISIBLE);
    }

    /** The tests of the subject, as the starters open them for a series of a single subject. */
    @Override
    public void onSubjectSelected(TestSeriesSubjectDataModel subject) {
        // testid is always -1 from this screen, so the subject id is the only identifier given to
        // the title screen.
        Intent intent = new Intent(this, NewTestTitleActivity.class);
        intent.putExtra("subjectId", subject.getSubjectid());
        intent.putExtra("testid", -1);
        startActivity(intent);
    }
}
