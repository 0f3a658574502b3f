/*
 * Screen state is built in onCreate from the intent extras (course id, folder id, free flag) and
 * must be set before the first loadContents, because every request and every sub-folder screen
 * reads those fields. loadContents posts the folder request and hands the result to showContents,
 * or to showMessage on failure, no data or a signed-out session. Pull-to-refresh reruns the same
 * request. The adapter calls back into the listener methods: a sub-folder tap starts another
 * screen of this class, a test tap asks the quiz view model, which reports back through openQuiz,
 * onStatusChanged and onMessage.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CourseContentAdapter;
import app.callback.ProgressListener;
import app.examo.util.UserSession;
import app.listener.HlsCallback;
import app.listeners.CheckoutActivity;
import app.network.ApiClient;
import util.AppUtils;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordResponse;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.examo.android.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * The contents of one folder of a folder course (get/folder_contentsv2): sub-folders, PDFs, videos,
 * tests and images in CourseContentAdapter, which locks what the course does not give for free.
 * A sub-folder opens in a new screen of this kind; a test opens its quiz.
 */
public class FolderCoursesContentsActivity extends CheckoutActivity implements CourseContentAdapter.CourseContentListener, ProgressListener {
    /**
     * Read from the "courseid" extra; sent with every request and passed on unchanged to
     * sub-folder screens.
     */
    public String courseId;
    /**
     * Read from the "parent_id" extra; a sub-folder screen gets the tapped row's id here.
     */
    public String folderId;
    /**
     * False when the extra is absent; handed to the adapter and forwarded unchanged to every
     * sub-folder screen.
     */
    public boolean isFreeCourse;
    public VideoQuizViewModel videoQuizViewModel;
    public VideoRecordViewModel videoRecordViewModel;
    public CourseContentAdapter adapter;
    public Dialog dialog;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public TextView messageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_courses_contents);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            String title = getIntent().getStringExtra("title");
            getSupportActionBar().setTitle(title != null ? title : "");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        courseId = getIntent().getStringExtra("courseid");
        folderId = getIntent().getStringExtra("parent_id");
        isFreeCourse = getIntent().getBooleanExtra("isFreeCourse", false);
        // Both view models are scoped to this activity, so they outlive a configuration change of
        // the same screen.
        videoQuizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        dialog = new Dialog(this);
        adapter = new CourseContentAdapter(this, dialog, this, isFreeCourse, this, this);
        recyclerView = findViewById(R.id.recycler);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        messageView = findViewById(R.id.no_data_text);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Stays until the first response; showContents hides it once rows arrive.
        messageView.setText(getResources().getString(R.string.please_wait_));
        messageView.setVisibility(View.VISIBLE);
        // A refresh reruns the same request; showContents replaces the rows rather than appending.
        swipeRefresh.setOnRefreshListener(this::loadContents);
        loadContents();
    }

    public void loadContents() {
        Map<String, String> params = new HashMap<>();
        params.put("start", "-1");
        params.put("courseid", courseId);
        params.put("userid", UserSession.getInstance().getUserId());
        // Without a folder id the course's top level is listed.
        if (folderId != null) {
            params.put("parent_id", folderId);
        }
        // The spinner covers both the first load and a pull refresh; both callbacks turn it off.
        swipeRefresh.setRefreshing(true);
        ApiClient.getInstance().getApi().fetchFolderContentsV2(params).enqueue(new Callback<AllRecordResponse>() {
            @Override
            public void onResponse(Call<AllRecordResponse> call, Response<AllRecordResponse> response) {
                swipeRefresh.setRefreshing(false);
                // Checked before isSuccessful: a 401 is also unsuccessful and would otherwise be
                // shown as no data instead of signing out.
                if (response.code() == 401) {
                    Toast.makeText(FolderCoursesContentsActivity.this, getResources().getString(R.string.session_timeout), Toast.LENGTH_SHORT).show();
                    signOut();
                    return;
                }
                // Any other failed status or a missing body becomes null, which showContents shows
                // as no data.
                showContents(response.isSuccessful() && response.body() != null ? response.body().getData() : null);
            }

            @Override
            public void onFailure(Call<AllRecordResponse> call, Throwable t) {
                Timber.d("loadContents: %s", t.getMessage());
                swipeRefresh.setRefreshing(false);
                // The list is hidden even if an earlier load had filled it.
                showMessage(getResources().getString(R.string.server_not_responding));
            }
        });
    }

    public void showContents(List<AllRecordModel> contents) {
        // On null or empty, the old rows stay in the adapter but the list is hidden behind the
        // message.
        if (AppUtils.isEmptyList(contents)) {
            showMessage(getResources().getString(R.string.no_data_available));
            return;
        }
        adapter.items.clear();
        adapter.items.addAll(contents);
        // The whole list changes, so a full refresh is signalled rather than per-item changes.
        adapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
    }

    public void showMessage(String message) {
        recyclerView.setVisibility(View.GONE);
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSelectedRecord(AllRecordModel allRecordModel) {
        // Kept in the record view model scoped to this activity.
        videoRecordViewModel.setSelectedRecordVideo(allRecordModel);
    }

    // No quiz attempt is kept on this screen.
    @Override
    public TestPaperModel getQuizResult(String quizTitleId) {
        return null;
    }

    @Override
    public boolean hasQuiz(String quizTitleId) {
        return false;
    }

    /**
     * Playback is refused while the screen can be captured: screenshots not activated through
     * the developer unlock and the window not secure.
     */
    @Override
    public boolean isScreenshotBlocked() {
        // Example: with the preference unset and FLAG_SECURE clear this returns true; setting
        // either the preference or FLAG_SECURE makes it false.
        int flags = getWindow().getAttributes().flags;
        return !prefs.getBoolean("ACTIVATE_SCREENSHOT", false) && (flags & WindowManager.LayoutParams.FLAG_SECURE) == 0;
    }

    @Override
    public void fetchMediaQualities(String mediaId, HlsCallback callback) {
        // The quality links come back through the callback, not as a return value.
        videoRecordViewModel.getHlsLinks(mediaId, callback, null);
    }

    // A sub-folder row: its contents open in a new screen, so Back returns to this folder.
    @Override
    public void onRecordTapped(AllRecordModel model) {
        Intent intent = new Intent(this, FolderCoursesContentsActivity.class);
        intent.putExtra("courseid", courseId);
        // The tapped row's id becomes the child screen's folder id; the course id and free flag go
        // along so the child lists the same course.
        intent.putExtra("parent_id", model.getId());
        intent.putExtra("title", model.getTitle());
        intent.putExtra("isFreeCourse", isFreeCourse);
        startActivity(intent);
    }

    // A test row: the quiz with this title id is fetched, then opened in openQuiz.
    @Override
    public void onUrlRequested(String quizTitleId, boolean gesture) {
        // The fetch is asynchronous; this activity is passed as the receiver of its result.
        videoQuizViewModel.fetchQuizByTitleId(this, quizTitleId);
    }

    @Override
    public void openQuiz(QuizTitleModel quiz) {
        Intent intent = new Intent(this, VideoQuizAttemptActivity.class);
        // Sent as an extra, so the quiz model travels in the intent rather than by reference.
        intent.putExtra("quizTitleModel", quiz);
        startActivity(intent);
    }

    @Override
    public void onStatusChanged(boolean busy) {
        if (busy) {
            showProgress();
        } else {
            dismissProgress();
        }
    }

    @Override
    public void onMessage(String message) {
        // Blank messages are dropped, so no empty toast appears.
        if (!AppUtils.isBlank(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }
}
