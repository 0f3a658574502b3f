package com.tornevo.core.activity;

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
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.viewmodel.SearchViewModel;

import java.util.List;

import app.adapter.CourseAdapter3;
import app.callbacks.CategorizedCourseListener;
import app.listeners.CheckoutActivity;
import app.listeners.SearchEditorActionListener;
import util.AppUtils;

/**
 * Searches the catalogue (get/search) from the screen named by the "ScreenName" extra; the courses
 * found are listed (only folder courses with the "showOnlyFolder" extra) and a course picked opens
 * its detail. The views are bound by SearchActivity_ViewBinding.
 */
public class SearchActivity extends CheckoutActivity implements CategorizedCourseListener {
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
        searchViewModel.search(this, new SearchRequestModel(text, screenName, "", "", "", 0, ""));
    }

    public void showSearchResults(List<CourseModel> courses) {
        courseLayout.setVisibility(View.GONE);
        folderCourseLayout.setVisibility(View.GONE);
        if (AppUtils.isEmptyList(courses)) {
            noDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        noDataLayout.setVisibility(View.GONE);
        RecyclerView list = showOnlyFolder ? folderCourseList : courseList;
        (showOnlyFolder ? folderCourseLayout : courseLayout).setVisibility(View.VISIBLE);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setNestedScrollingEnabled(false);
        list.setAdapter(new CourseAdapter3(this, this, courses, false));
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
