/*
 * Loads one topic's class and PDF records with a Retrofit call and hands them to PdfVideoAdapter,
 * with this activity as the adapter's item listener. The exam, subject and topic ids are read from
 * the intent once in onCreate and feed every request, including each pull-to-refresh. Each outcome
 * shows one of two views: the list, or a message line used for the wait, empty and failure states.
 * Vimeo items go through VimeoVideoViewModel. playRecord stores the chosen record in
 * VideoRecordViewModel before StreamingActivity starts, since the intent carries no extras.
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

import app.adapter.PdfVideoAdapter;
import app.callback.ProgressListener;
import app.listeners.CheckoutActivity;
import app.network.ApiClient;
import callbacks.PdfItemListener;
import util.AppUtils;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.AllRecordYoutubeClassResponse;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.core.viewmodel.VimeoVideoViewModel;
import com.examo.android.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * The free classes and PDFs of one topic (get/youtubeclassbyexamsubtopconceptapiv2), listed by
 * PdfVideoAdapter. Vimeo videos get their links first; every video plays in StreamingActivity from
 * the record stored as selected.
 */
public class FreeCourseRecordActivity extends CheckoutActivity implements PdfItemListener, ProgressListener {
    public String examId;
    public String subjectId;
    public String topicId;
    public VimeoVideoViewModel vimeoViewModel;
    public VideoRecordViewModel videoRecordViewModel;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public TextView messageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_course_record);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            // The title is set to an empty string, so the toolbar shows no app label.
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        examId = getIntent().getStringExtra("examid");
        subjectId = getIntent().getStringExtra("subjectid");
        topicId = getIntent().getStringExtra("topicid");
        vimeoViewModel = new ViewModelProvider(this).get(VimeoVideoViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        recyclerView = findViewById(R.id.recycler);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        messageView = findViewById(R.id.no_data_text);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The please-wait text stays visible until the first response replaces it with the list or
        // another message.
        messageView.setText(getResources().getString(R.string.please_wait_));
        messageView.setVisibility(View.VISIBLE);
        // Each pull-to-refresh sends a fresh request built from the same stored ids.
        swipeRefresh.setOnRefreshListener(this::loadRecords);
        loadRecords();
    }

    public void loadRecords() {
        Map<String, String> params = new HashMap<>();
        // start is always sent as "-1". The map is rebuilt on every call, so the ids read in
        // onCreate are its only other inputs.
        params.put("start", "-1");
        params.put("examid", examId);
        params.put("subjectid", subjectId);
        params.put("topicid", topicId);
        // The spinner is turned on here, so the first load shows it too. Both callbacks turn it
        // off before anything else.
        swipeRefresh.setRefreshing(true);
        ApiClient.getInstance().getApi().fetchYoutubeClassConcepts(params).enqueue(new Callback<AllRecordYoutubeClassResponse>() {
            @Override
            public void onResponse(Call<AllRecordYoutubeClassResponse> call, Response<AllRecordYoutubeClassResponse> response) {
                swipeRefresh.setRefreshing(false);
                // A 401 shows the session-timeout toast and signs out, returning before the list
                // is touched.
                if (response.code() == 401) {
                    Toast.makeText(FreeCourseRecordActivity.this, getResources().getString(R.string.session_timeout), Toast.LENGTH_SHORT).show();
                    signOut();
                    return;
                }
                // Any other non-success code, or a success with no body, passes null to
                // showRecords instead of a list.
                showRecords(response.isSuccessful() && response.body() != null ? response.body().getData() : null);
            }

            @Override
            public void onFailure(Call<AllRecordYoutubeClassResponse> call, Throwable t) {
                Timber.d("loadRecords: %s", t.getMessage());
                swipeRefresh.setRefreshing(false);
                // A network or parsing failure shows the server-not-responding message in place of
                // the list.
                showMessage(getResources().getString(R.string.server_not_responding));
            }
        });
    }

    public void showRecords(List<AllRecordYoutubeClassModel> records) {
        // An empty result hides the list and shows the no-data text instead.
        if (AppUtils.isEmptyList(records)) {
            showMessage(getResources().getString(R.string.no_data_available));
            return;
        }
        // Each load builds a new adapter, so a refresh replaces the old rows instead of appending
        // to them.
        recyclerView.setAdapter(new PdfVideoAdapter(this, records, this));
        recyclerView.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
    }

    public void showMessage(String message) {
        recyclerView.setVisibility(View.GONE);
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void playVimeoVideo(AllRecordYoutubeClassModel record) {
        // The record is wrapped in an AllRecordModel with two empty strings and its own thumbnail.
        // This activity, which implements both listener interfaces, is passed along with it.
        vimeoViewModel.fetchVideoLinks(this, new AllRecordModel(record, "", "", record.getThumbnail()));
    }

    @Override
    public void setSelectedRecord(AllRecordModel record) {
        videoRecordViewModel.setSelectedRecordVideo(record);
    }

    @Override
    public void playRecord(AllRecordModel record, List<Progressive> links) {
        // Only the first link is played; an empty list throws IndexOutOfBoundsException before
        // anything is stored. The URL is set before the record is stored, so the streaming screen
        // finds it on the selection.
        record.setCurrentUrl(links.get(0).getUrl());
        setSelectedRecord(record);
        startActivity(new Intent(this, StreamingActivity.class));
    }

    @Override
    public void onStatusChanged(boolean busy) {
        // true shows the shared progress indicator and false closes it.
        if (busy) {
            showProgress();
        } else {
            dismissProgress();
        }
    }

    @Override
    public void onLinkFailed(String message, int videoType) {
        // A blank message falls back to the server-not-responding text.
        Toast.makeText(this, AppUtils.isBlank(message) ? getResources().getString(R.string.server_not_responding) : message,
                Toast.LENGTH_SHORT).show();
    }
}
