/*
 * Lists the topics of one subject. onCreate reads the exam and subject ids from the intent, shows
 * a wait message and calls loadTopics, which sends them to the topic endpoint. Each response is
 * routed to one of two views: the RecyclerView with an AllTopicAdapter, or a single message line.
 * A 401 signs the user out instead. The ids stay in fields for every later refresh and are handed
 * on to the adapter.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.AllTopicAdapter;
import app.dispatch.ActivityCallbackDispatcher;
import app.listeners.CheckoutActivity;
import app.network.ApiClient;
import util.AppUtils;

import com.tornevo.core.model.AllTopicYoutubeClassModel;
import com.tornevo.core.model.AllTopicYoutubeResponse;
import com.examo.android.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * The topics of one subject of an exam's free (YouTube) classes (get/youtubeclasstopicapi). A
 * tapped topic opens its classes (FreeRecordClickListener).
 */
public class FreeCourseTopicActivity extends CheckoutActivity {
    public String examId;
    public String subjectId;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public TextView messageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_course_topic);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            // The title is set to an empty string, so the toolbar shows no app label.
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        examId = getIntent().getStringExtra("examid");
        subjectId = getIntent().getStringExtra("subjectid");
        recyclerView = findViewById(R.id.recycler);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        messageView = findViewById(R.id.no_data_text);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The wait text stays until the first response replaces it with the list or a message.
        messageView.setText(getResources().getString(R.string.please_wait_));
        messageView.setVisibility(View.VISIBLE);
        // Pull-to-refresh calls loadTopics (kind 5).
        swipeRefresh.setOnRefreshListener(new ActivityCallbackDispatcher(this, 5));
        loadTopics();
    }

    public void loadTopics() {
        Map<String, String> params = new HashMap<>();
        // start is sent as "-1" on every call, and the map is rebuilt each time from the fields.
        params.put("start", "-1");
        params.put("examid", examId);
        params.put("subjectid", subjectId);
        // Turned on before the request so the first load shows the spinner as well; both callbacks
        // turn it off first.
        swipeRefresh.setRefreshing(true);
        ApiClient.getInstance().getApi().fetchYoutubeClassTopics(params).enqueue(new Callback<AllTopicYoutubeResponse>() {
            @Override
            public void onResponse(Call<AllTopicYoutubeResponse> call, Response<AllTopicYoutubeResponse> response) {
                swipeRefresh.setRefreshing(false);
                // On 401 the session-timeout toast shows and the user is signed out; the return
                // keeps showTopics from running.
                if (response.code() == 401) {
                    Toast.makeText(FreeCourseTopicActivity.this, getResources().getString(R.string.session_timeout), Toast.LENGTH_SHORT).show();
                    signOut();
                    return;
                }
                // Other statuses, or a response with no body, pass null to showTopics instead of a
                // list.
                showTopics(response.isSuccessful() && response.body() != null ? response.body().getData() : null);
            }

            @Override
            public void onFailure(Call<AllTopicYoutubeResponse> call, Throwable t) {
                Timber.d("loadTopics: %s", t.getMessage());
                swipeRefresh.setRefreshing(false);
                // Transport failures show the server-not-responding text, hiding any list from an
                // earlier load.
                showMessage(getResources().getString(R.string.server_not_responding));
            }
        });
    }

    public void showTopics(List<AllTopicYoutubeClassModel> topics) {
        if (AppUtils.isEmptyList(topics)) {
            showMessage(getResources().getString(R.string.no_data_available));
            return;
        }
        // The exam and subject ids ride along as the adapter's filter and sort values.
        recyclerView.setAdapter(new AllTopicAdapter(this, topics, examId, subjectId));
        recyclerView.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
    }

    public void showMessage(String message) {
        // The list is hidden so rows from an earlier load are not left under the message.
        recyclerView.setVisibility(View.GONE);
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }
}
