/*
 * Shows the lecture rows of one topic, or of one concept, and answers the row adapter's requests.
 * Rows come from RecordedViewModel into the records list, which RecordAdapter renders.
 * VideoRecordViewModel supplies video links and view counts, VimeoVideoViewModel supplies Vimeo
 * links, and VideoQuizViewModel supplies quizzes and tests. The progress view is shown before the
 * first load. onRecordsLoaded or onInfoMessage dismisses it, and onStatusChanged shows and hides
 * it while a quiz loads.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.examo.android.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.core.viewmodel.VimeoVideoViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.RecordAdapter;
import app.callback.ProgressListener;
import app.dispatch.DialogTestTitleBinding;
import app.listener.HlsCallback;
import app.listener.PlayerCallback;
import app.listeners.CheckoutActivity;
import app.listeners.HlsLinksView;
import app.listeners.RecordListView;
import app.listeners.ShowResultClickListener2;
import app.listeners.VideoLinksView;
import util.AppUtils;

/**
 * The recorded lectures of a purchased course for one subject and topic, and concept when one was
 * picked (get/livecourseclassbycoursesubtopconceptapiv3). Rows play, open PDFs or quizzes through
 * RecordAdapter; rows not marked free stay locked unless isPurchased is "1".
 */
public final class PaidCourseRecordActivity extends CheckoutActivity
        implements RecordAdapter.RecordAdapterListener, RecordListView, ProgressListener, VideoLinksView, HlsLinksView {
    public RecordedViewModel viewModel;
    public VideoRecordViewModel videoRecordViewModel;
    public VimeoVideoViewModel vimeoViewModel;
    // Loads in-lecture quizzes and opens test results over this screen.
    public VideoQuizViewModel testViewModel;
    /**
     * Set to this in onCreate.
     */
    public PaidCourseRecordActivity activityContext;
    public String courseId;
    public String subjectId;
    public String topicId;
    public String conceptId;
    public String isPurchased;
    /**
     * Passed to the adapter. onRecordsLoaded refills it in place and then notifies, so the field
     * always stays this one object.
     */
    public final List<AllRecordModel> records = new ArrayList<>();
    public RecordAdapter adapter;
    public RecyclerView recordList;
    public SwipeRefreshLayout swipeRefresh;
    public TextView noDataText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paid_course_record);
        activityContext = this;
        Intent intent = getIntent();
        courseId = intent.getStringExtra("courseid");
        subjectId = intent.getStringExtra("subjectid");
        topicId = intent.getStringExtra("topicid");
        // Only the concept screen passes a concept; "-1" asks for the whole topic.
        conceptId = AppUtils.isBlank(intent.getStringExtra("conceptid")) ? "-1" : intent.getStringExtra("conceptid");
        isPurchased = intent.getStringExtra("isPurchased");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.recorded));

        // All four view models are scoped to this activity, so they outlive a configuration
        // change.
        viewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        vimeoViewModel = new ViewModelProvider(this).get(VimeoVideoViewModel.class);
        testViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);

        recordList = findViewById(R.id.record_list);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        noDataText = findViewById(R.id.no_data_text);
        recordList.setLayoutManager(new LinearLayoutManager(this));
        // Built before any rows exist. It renders the records list and turns to this activity for
        // playback, links, quizzes and tests.
        adapter = new RecordAdapter(this, records, new Dialog(this), isPurchased, this, this);
        recordList.setAdapter(adapter);
        // Pull-to-refresh runs the same query again, and both result callbacks stop the spinner.
        swipeRefresh.setOnRefreshListener(this::loadRecords);

        // Shown before the first load; whichever callback answers dismisses it.
        showProgress();
        loadRecords();
    }

    public void loadRecords() {
        // Uses the ids read in onCreate. A conceptId of "-1" asks for the whole topic.
        viewModel.getConceptRecords(courseId, subjectId, topicId, conceptId, this);
    }

    @Override
    public void onRecordsLoaded(List<AllRecordModel> list) {
        dismissProgress();
        swipeRefresh.setRefreshing(false);
        // The list is cleared before the null check, so a null result empties the screen and shows
        // the no-data text.
        records.clear();
        if (list != null) {
            records.addAll(list);
        }
        adapter.notifyDataSetChanged();
        // For example, 0 rows hide the list and show the no-data text, while 5 rows show the list
        // and hide the text.
        boolean empty = records.isEmpty();
        recordList.setVisibility(empty ? View.GONE : View.VISIBLE);
        noDataText.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onInfoMessage(String message) {
        dismissProgress();
        swipeRefresh.setRefreshing(false);
        // A blank message only ends the progress and shows no toast.
        if (!AppUtils.isBlank(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    // ---- RecordAdapter ----

    /** Kept under SELECTED_RECORD_VIDEO for the player screen that opens next. */
    @Override
    public void setSelectedRecord(AllRecordModel record) {
        videoRecordViewModel.setSelectedRecordVideo(record);
    }

    // ---- a lecture's links and its view count, as on the course's other record screens ----

    @Override
    public void fetchHlsLinks(String mediaId, HlsCallback callback) {
        // Passes the callback on, so the answer goes to whoever asked for the links.
        videoRecordViewModel.getHlsLinks(mediaId, callback, this);
    }

    @Override
    public void fetchVideoDetails(PlayerCallback callback, String youtubeId, String videoId, String courseId) {
        // Looks the video up by both its YouTube id and its video id, within this course.
        videoRecordViewModel.getVideoDetailsById(callback, youtubeId, videoId, courseId, false);
    }

    /** Counts the view (post/watch_videov2) as the lecture opens; the player then asks whether it may play. */
    @Override
    public void updateVideoViews(String videoId, int ytFlag) {
        // Passes the YouTube flag through unchanged.
        videoRecordViewModel.updateVideoViews(this, videoId, ytFlag);
    }

    @Override
    public void fetchVimeoLinks(AllRecordModel record) {
        vimeoViewModel.fetchVideoLinks(this, record);
    }

    @Override
    public void playRecord(AllRecordModel record, List<Progressive> links) {
        // Plays the first link of the list. The link is stored on the record before the record is
        // selected, so the player screen finds both.
        record.setCurrentUrl(links.get(0).getUrl());
        setSelectedRecord(record);
        startActivity(new Intent(this, StreamingActivity.class));
    }

    @Override
    public void fetchQuizByTitleId(String quizTitleId) {
        testViewModel.fetchQuizByTitleId(this, quizTitleId);
    }

    /** A test row: the test opens, or its result is offered once it was completed. */
    @Override
    public void openTest(String testId, boolean resume) {
        testViewModel.openTest(this, testId);
    }

    /** The completed test's result, opened through ShowResultClickListener2. */
    public void showTestResult(TestTitleModel test) {
        // A dialog without a title, holding the test's result entry.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogTestTitleBinding resultBinding = DialogTestTitleBinding.inflate(getLayoutInflater());
        dialog.setContentView(resultBinding.getRoot());
        // The listener gets the test and the dialog, so it has what it needs to open the result
        // and close this dialog.
        resultBinding.info.setOnClickListener(new ShowResultClickListener2(this, test, false, dialog));
        dialog.show();
    }

    /** The same rule as the course tabs: the screen can be captured (no unlock, no FLAG_SECURE). */
    @Override
    public boolean isScreenshotAllowed() {
        int flags = getWindow().getAttributes().flags;
        // True only when both the preference and FLAG_SECURE are off. For example, if the
        // preference is true, or the window has FLAG_SECURE set, the result is false.
        return !prefs.getBoolean("ACTIVATE_SCREENSHOT", false) && (flags & WindowManager.LayoutParams.FLAG_SECURE) == 0;
    }

    // ---- quiz loading ----

    @Override
    public void openQuiz(QuizTitleModel quiz) {
        Intent intent = new Intent(this, VideoQuizAttemptActivity.class);
        // The quiz goes to the attempt screen as the "quizTitleModel" extra.
        intent.putExtra("quizTitleModel", quiz);
        startActivity(intent);
    }

    @Override
    public void onStatusChanged(boolean busy) {
        // True while a quiz is loading shows the progress; false dismisses it.
        if (busy) {
            showProgress();
        } else {
            dismissProgress();
        }
    }

    @Override
    public void onMessage(String message) {
        // A blank message shows no toast.
        if (!AppUtils.isBlank(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }
}
