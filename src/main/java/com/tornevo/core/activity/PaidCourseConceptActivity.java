/*
 * Lists the concepts of one topic of a purchased course. onCreate reads the course, subject, topic
 * and purchase extras, shows a waiting text and asks RecordedViewModel for the concepts. The
 * answer comes back through the RecordListView callbacks this activity implements:
 * onConceptsLoaded swaps the waiting text for the list or a no-data text, and onInfoMessage puts a
 * message in the list's place.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.TopicConceptAdapter;
import app.dispatch.CallbackDispatcher;
import app.listeners.CheckoutActivity;
import app.listeners.RecordListView;
import util.AppUtils;

import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.examo.android.R;

import java.util.List;

/**
 * The concepts of one topic of a purchased course; a tapped concept opens its lectures
 * (TopicConceptAdapter, ClickDispatcher2 kind 24).
 */
public class PaidCourseConceptActivity extends CheckoutActivity implements RecordListView {
    public String courseId;
    public String subjectId;
    public String topicId;
    /**
     * Kept as the string the extra carried and handed to the adapter unchanged.
     */
    public String isPurchased;
    public RecordedViewModel viewModel;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public TextView messageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paid_course_concept);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // getStringExtra returns null for a missing extra, and these values go to the fetch and
        // the adapter without a check.
        courseId = getIntent().getStringExtra("courseid");
        subjectId = getIntent().getStringExtra("subjectid");
        topicId = getIntent().getStringExtra("topicid");
        isPurchased = getIntent().getStringExtra("isPurchased");
        recyclerView = findViewById(R.id.recycler);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        messageView = findViewById(R.id.no_data_text);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The waiting text stays up until one of the callbacks replaces it.
        messageView.setText(getResources().getString(R.string.please_wait_));
        messageView.setVisibility(View.VISIBLE);
        viewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        // Pull-to-refresh fetches the concepts again (kind 3).
        swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 3));
        // The concepts are fetched once here; after that only pull-to-refresh fetches them again.
        viewModel.getAllConcepts(courseId, subjectId, topicId, this);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The pull-to-refresh spinner is driven only through this method.
        swipeRefresh.setRefreshing(refreshing);
    }

    @Override
    public void onConceptsLoaded(List<AllConceptModel> list) {
        // An empty result hides the list and shows the no-data text in its place.
        if (AppUtils.isEmptyList(list)) {
            recyclerView.setVisibility(View.GONE);
            messageView.setText(getResources().getString(R.string.no_data_available));
            messageView.setVisibility(View.VISIBLE);
            return;
        }
        // A new adapter is built on each load, so a refresh replaces the whole list.
        TopicConceptAdapter adapter = new TopicConceptAdapter(this, list, topicId, "", subjectId, "");
        // The concept row passes these on to the lecture screen.
        adapter.courseId = courseId;
        adapter.isPurchased = isPurchased;
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
    }

    @Override
    public void onInfoMessage(String message) {
        // A message also stops the spinner, so a failed refresh does not leave it spinning.
        swipeRefresh.setRefreshing(false);
        recyclerView.setVisibility(View.GONE);
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRecordsLoaded(List<AllRecordModel> list) {
    }
}
