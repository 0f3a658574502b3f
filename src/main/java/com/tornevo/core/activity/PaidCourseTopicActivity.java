/*
 * Lists the topics of one subject of a purchased course, fetched from RecordedViewModel. Results
 * come back through the RecordListView callbacks. A tapped topic sets selectedTopicId and then
 * fetches that topic's concepts. onConceptsLoaded reads selectedTopicId to pick the next screen,
 * so the id must be set before the concepts arrive. The course id, subject id and purchase flag
 * are passed on unchanged to whichever screen opens.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.AllTopicAdapter2;
import app.dispatch.ActivityCallbackDispatcher;
import app.listeners.CheckoutActivity;
import app.listeners.RecordListView;
import util.AppUtils;

import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.examo.android.R;

import java.util.List;

/**
 * The topics of one subject of a purchased course. A tapped topic loads its concepts: with more
 * than one the concept screen opens, otherwise the topic's lectures open directly (the same rule
 * StudyCourseFragment applies to subjects).
 */
public class PaidCourseTopicActivity extends CheckoutActivity implements RecordListView, AllTopicAdapter2.OnTopicClickListener {
    public String courseId;
    public String subjectId;
    /**
     * Forwarded to the concept or lecture screen without a check, so null if the extra was
     * missing.
     */
    public String isPurchased;
    // Set by the topic row (PdfLinkClickListener kind 5) before its concepts are fetched.
    public String selectedTopicId;
    public RecordedViewModel viewModel;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public TextView messageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paid_course_topic);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        courseId = getIntent().getStringExtra("courseid");
        subjectId = getIntent().getStringExtra("subjectid");
        isPurchased = getIntent().getStringExtra("isPurchased");
        recyclerView = findViewById(R.id.recycler);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        messageView = findViewById(R.id.no_data_text);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        messageView.setText(getResources().getString(R.string.please_wait_));
        messageView.setVisibility(View.VISIBLE);
        viewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        // Pull-to-refresh fetches the topics again (kind 6).
        swipeRefresh.setOnRefreshListener(new ActivityCallbackDispatcher(this, 6));
        // The topics are fetched once here; after that only pull-to-refresh fetches them again.
        viewModel.getAllTopics(courseId, subjectId, this);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        swipeRefresh.setRefreshing(refreshing);
    }

    @Override
    public void onTopicsLoaded(List<AllTopicModel> list) {
        // An empty result hides the list and shows the no-data text in its place.
        if (AppUtils.isEmptyList(list)) {
            recyclerView.setVisibility(View.GONE);
            messageView.setText(getResources().getString(R.string.no_data_available));
            messageView.setVisibility(View.VISIBLE);
            return;
        }
        // This activity is both the adapter's context and its topic click listener.
        recyclerView.setAdapter(new AllTopicAdapter2(this, list, this));
        recyclerView.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
    }

    @Override
    public void onConceptsLoaded(List<AllConceptModel> list) {
        // For example, 3 concepts open the concept screen, while 1 concept, none or a null list
        // open the lectures.
        if (!AppUtils.isEmptyList(list) && list.size() > 1) {
            Intent intent = new Intent(this, PaidCourseConceptActivity.class);
            intent.putExtra("courseid", courseId);
            intent.putExtra("subjectid", subjectId);
            intent.putExtra("topicid", selectedTopicId);
            intent.putExtra("isPurchased", isPurchased);
            startActivity(intent);
        } else {
            // No "conceptid" extra is sent, so the lecture screen asks for the whole topic ("-1").
            Intent intent = new Intent(this, PaidCourseRecordActivity.class);
            intent.putExtra("courseid", courseId);
            intent.putExtra("subjectid", subjectId);
            intent.putExtra("topicid", selectedTopicId);
            intent.putExtra("isPurchased", isPurchased);
            startActivity(intent);
        }
    }

    @Override
    public void onInfoMessage(String message) {
        swipeRefresh.setRefreshing(false);
        // Once topics are listed, a failed concept fetch only shows a toast.
        if (recyclerView.getAdapter() != null) {
            // The topics stay on screen and the message shows as a toast.
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            return;
        }
        // Before any topics were listed, the message takes the list's place.
        recyclerView.setVisibility(View.GONE);
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRecordsLoaded(List<AllRecordModel> list) {
    }
}
