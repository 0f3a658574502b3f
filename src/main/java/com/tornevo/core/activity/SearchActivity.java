package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.model.SearchResultsModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.SearchViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.core.viewmodel.VimeoVideoViewModel;

import java.util.List;

import app.adapter.CourseAdapter3;
import app.adapter.LiveRecordAdapter;
import app.adapter.PdfVideoAdapter;
import app.adapter.ProductAdapter;
import app.adapter.TestSeriesAdapter;
import app.callbacks.CategorizedCourseListener;
import app.callbacks.ProductView;
import app.callback.ProgressListener;
import callbacks.PdfItemListener;
import app.listeners.CheckoutActivity;
import app.listeners.SearchEditorActionListener;
import util.AppUtils;

/**
 * Searches the catalogue (get/search) from the screen named by the "ScreenName" extra; the courses
 * found are listed (only folder courses with the "showOnlyFolder" extra), then the test series,
 * books, free recorded classes and lectures of bought courses (the free and paid records); a course
 * picked opens its detail, a series its tests, a book its page, a class or lecture plays. The views are bound by
 * SearchActivity_ViewBinding.
 */
public class SearchActivity extends CheckoutActivity implements CategorizedCourseListener, ProductView,
        TestSeriesAdapter.TestSeriesListener, LiveRecordAdapter.RecordSelectionListener, PdfItemListener, ProgressListener {
    public static final int REQUEST_CODE = 1001;

    public FrameLayout back;
    public EditText searchText;
    public FrameLayout search;
    public RecyclerView freeRecordList;
    public RecyclerView paidRecordList;
    public ImageView noDataImage;
    public TextView noDataText;
    public LinearLayout noDataLayout;
    public RecyclerView courseList;
    public RecyclerView testSeriesList;
    public LinearLayout testSeriesLayout;
    public LinearLayout courseLayout;
    public LinearLayout storeLayout;
    public RecyclerView storeList;
    public RecyclerView folderCourseList;
    public LinearLayout folderCourseLayout;

    public SearchViewModel searchViewModel;
    public String screenName;
    public boolean showOnlyFolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        new SearchActivity_ViewBinding(this, getWindow().getDecorView());
        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        screenName = getIntent().getStringExtra("ScreenName");
        showOnlyFolder = getIntent().getBooleanExtra("showOnlyFolder", false);
        searchText.setOnEditorActionListener(new SearchEditorActionListener(this, 1));
    }

    /** The back and search buttons (bound by SearchActivity_ViewBinding). */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.search) {
            performSearch();
        }
    }

    public void performSearch() {
        String text = searchText.getText().toString().trim();
        if (AppUtils.isBlank(text)) {
            Toast.makeText(this, getResources().getString(R.string.please_enter_text_to_search_), Toast.LENGTH_SHORT).show();
            return;
        }
        AppUtils.hideKeyboard(this);
        SearchRequestModel request = new SearchRequestModel(text, screenName, "", "", "", 0, "");
        request.setShowOnlyFolder(showOnlyFolder);
        searchViewModel.search(this, request);
    }

    /** The courses (only folder courses with showOnlyFolder), test series, books, classes and lectures found; "no data" when none. */
    public void showSearchResults(SearchResultsModel results) {
        List<CourseModel> courses = results.getData();
        boolean found = !AppUtils.isEmptyList(courses);
        (showOnlyFolder ? courseLayout : folderCourseLayout).setVisibility(View.GONE);
        showSection(showOnlyFolder ? folderCourseLayout : courseLayout, showOnlyFolder ? folderCourseList : courseList,
                found ? new CourseAdapter3(this, this, courses, false) : null);
        showTestSeries(results.getTestSeries());
        showProducts(results.getProducts());
        showYoutubeClasses(results.getFreeRecords());
        showAllRecords(results.getPaidRecords());
        found = found || !AppUtils.isEmptyList(results.getTestSeries()) || !AppUtils.isEmptyList(results.getProducts())
                || !AppUtils.isEmptyList(results.getFreeRecords()) || !AppUtils.isEmptyList(results.getPaidRecords());
        noDataLayout.setVisibility(found ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showTestSeries(List<TestSeriesModel> testSeries) {
        TestSeriesAdapter adapter = AppUtils.isEmptyList(testSeries) ? null : new TestSeriesAdapter(this, testSeries);
        if (adapter != null) {
            adapter.listener = this;
        }
        showSection(testSeriesLayout, testSeriesList, adapter);
    }

    @Override
    public void showProducts(List<ProductDataItem> products) {
        showSection(storeLayout, storeList, AppUtils.isEmptyList(products) ? null : new ProductAdapter(products, this));
    }

    /** The free recorded classes found; one picked plays. */
    public void showYoutubeClasses(List<AllRecordYoutubeClassModel> records) {
        showSection(freeRecordList, freeRecordList, AppUtils.isEmptyList(records) ? null : new PdfVideoAdapter(this, records, this));
    }

    /** A free class on Vimeo: its links are asked for, then it plays (playRecord). */
    @Override
    public void playVimeoVideo(AllRecordYoutubeClassModel record) {
        new ViewModelProvider(this).get(VimeoVideoViewModel.class).fetchVideoLinks(this, new AllRecordModel(record, "", "", record.getThumbnail()));
    }

    @Override
    public void playRecord(AllRecordModel record, List<Progressive> links) {
        record.setCurrentUrl(links.get(0).getUrl());
        setSelectedRecord(record);
        startActivity(new Intent(this, StreamingActivity.class));
    }

    /** The recorded lectures found in the user's bought courses; one picked plays. */
    public void showAllRecords(List<AllRecordModel> records) {
        LiveRecordAdapter adapter = AppUtils.isEmptyList(records) ? null : new LiveRecordAdapter(this, new Dialog(this), this, null, this);
        if (adapter != null) {
            adapter.recordList.addAll(records);
        }
        showSection(paidRecordList, paidRecordList, adapter);
    }

    /** The lecture or class picked, kept for the streaming screen. */
    @Override
    public void onRecordSelected(AllRecordModel record) {
        new ViewModelProvider(this).get(VideoRecordViewModel.class).setSelectedRecordVideo(record);
    }

    @Override
    public void setSelectedRecord(AllRecordModel record) {
        onRecordSelected(record);
    }

    /** A section of the results: its list with the adapter, or hidden when nothing was found for it. */
    private void showSection(View layout, RecyclerView list, RecyclerView.Adapter<?> found) {
        layout.setVisibility(found == null ? View.GONE : View.VISIBLE);
        if (found != null) {
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setNestedScrollingEnabled(false);
            list.setAdapter(found);
        }
    }

    /** A test series picked in the results, bought or not, opens with its tests. */
    @Override
    public void onSeriesSelected(TestSeriesModel series) {
        startActivity(new Intent(this, SliderTestSeriesActivity.class).putExtra("id", series.getId()));
    }

    @Override
    public void onTestSeriesSelected(TestSeriesModel series) {
        onSeriesSelected(series);
    }

    @Override
    public void showError(String message) {
        noDataText.setText(message);
        noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void buyCourseForFree(String courseId) {
        buyFreeCourse(courseId);
    }

    /** A course picked in the results opens its detail. */
    @Override
    public void selectCourse(CourseModel course) {
        courseViewModel.setSelectedCourse(course);
        Intent intent = new Intent(this, showOnlyFolder ? FolderNewCourseDetailActivity.class : SliderCourseActivity.class);
        intent.putExtra("id", course.getId());
        startActivity(intent);
    }
}
