package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.devmenu.a_2;
import com.examo.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.ArrayList;
import java.util.List;

import app.adapter.CourseContentAdapter;
import app.callback.ProgressListener;
import app.config.AppConfig;
import app.listener.HlsCallback;
import app.listeners.CheckoutActivity;
import util.AppUtils;

/**
 * The contents of the folder course picked on the course screens (kept by FolderCourseViewModel):
 * its top-level folders as tabs, and the rows of the open folder (folders, PDFs, videos, tests,
 * images) through CourseContentAdapter, which keeps rows locked unless the course is bought or
 * free. A folder row opens inside the list; back goes up one folder.
 */
public final class FolderCourseTabContentsActivity extends CheckoutActivity
        implements CourseContentAdapter.CourseContentListener, ProgressListener {
    // The parent id of the course's top level.
    public static final String ROOT_ID = "-1";

    public FolderCourseViewModel folderCourseViewModel;
    public VideoRecordViewModel videoRecordViewModel;
    public VideoQuizViewModel videoQuizViewModel;
    public CourseModel course;
    public CourseContentAdapter adapter;
    public TabLayout contentTabs;
    public RecyclerView contentList;
    public TextView noDataText;
    public final List<AllRecordModel> rootFolders = new ArrayList<>();
    // The folder shown now, and the folders opened on the way to it.
    public String currentParent = ROOT_ID;
    public final ArrayDeque<String> folderStack = new ArrayDeque<>();
    // The quizzes of the rows shown that the user has attempted, as completed results.
    public final Map<String, TestPaperModel> quizResults = new HashMap<>();
    // Whether the quiz being fetched opens on its result (View Results) rather than for an attempt.
    public boolean showQuizResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_course_tab_contents);
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        videoQuizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        course = folderCourseViewModel.getSelectedCourse();
        if (course == null) {
            finish();
            return;
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(course.getCourseName());

        contentTabs = findViewById(R.id.content_tabs);
        contentList = findViewById(R.id.content_list);
        noDataText = findViewById(R.id.no_data_text);
        // A bought course, or one with no price, opens every row.
        boolean unlocked = "1".equals(course.getIsPaid()) || "0".equals(course.getPrice());
        adapter = new CourseContentAdapter(this, new Dialog(this), this, unlocked, this, this);
        contentList.setLayoutManager(new LinearLayoutManager(this));
        contentList.setAdapter(adapter);

        FloatingActionButton chatRoom = findViewById(R.id.chat_room);
        if (AppConfig.isChatInFolderCourses()) {
            chatRoom.setVisibility(View.VISIBLE);
            chatRoom.setOnClickListener(new a_2(this, 10));
        }

        contentTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                folderStack.clear();
                openContents(rootFolders.get(tab.getPosition()).getId());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                folderStack.clear();
                openContents(rootFolders.get(tab.getPosition()).getId());
            }
        });
        openContents(ROOT_ID);
    }

    public void openContents(String parentId) {
        currentParent = parentId;
        showProgress();
        folderCourseViewModel.getFolderContents(this, course.getId(), parentId);
    }

    /**
     * The rows of one folder. The top level becomes the tabs when it holds only folders; a reply
     * for a folder that is no longer open is dropped.
     */
    public void showContents(String parentId, List<AllRecordModel> contents) {
        if (!parentId.equals(currentParent)) {
            return;
        }
        dismissProgress();
        if (ROOT_ID.equals(parentId) && folderStack.isEmpty() && rootFolders.isEmpty() && isAllFolders(contents)) {
            rootFolders.addAll(contents);
            contentTabs.setVisibility(View.VISIBLE);
            // Adding the first tab selects it, which opens that folder.
            for (AllRecordModel folder : rootFolders) {
                contentTabs.addTab(contentTabs.newTab().setText(folder.getTitle()));
            }
            return;
        }
        adapter.items.clear();
        if (contents != null) {
            adapter.items.addAll(contents);
        }
        adapter.notifyDataSetChanged();
        loadQuizResults();
        boolean empty = adapter.items.isEmpty();
        contentList.setVisibility(empty ? View.GONE : View.VISIBLE);
        noDataText.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /** Rows with no material type of their own are folders (CourseContentAdapter's rule). */
    public static boolean isAllFolders(List<AllRecordModel> contents) {
        if (AppUtils.isEmptyList(contents)) {
            return false;
        }
        for (AllRecordModel model : contents) {
            String type = model.getMaterialType();
            if ("pdf".equalsIgnoreCase(type) || "video".equalsIgnoreCase(type)
                    || "test".equalsIgnoreCase(type) || "image".equalsIgnoreCase(type)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (!folderStack.isEmpty()) {
            openContents(folderStack.pop());
            return;
        }
        super.onBackPressed();
    }

    // ---- CourseContentAdapter ----

    /** Kept under SELECTED_RECORD_VIDEO for the player screen that opens next. */
    @Override
    public void setSelectedRecord(AllRecordModel allRecordModel) {
        videoRecordViewModel.setSelectedRecordVideo(allRecordModel);
    }

    @Override
    public TestPaperModel getQuizResult(String quizTitleId) {
        return quizResults.get(quizTitleId);
    }

    /** Asks which quizzes of the rows shown the user has attempted; a scored row then offers its result. */
    public void loadQuizResults() {
        for (Object item : adapter.items) {
            AllRecordModel row = (AllRecordModel) item;
            if (row != null && "test".equalsIgnoreCase(row.getMaterialType()) && !AppUtils.isBlank(row.getQuizTitleId())) {
                String quizTitleId = row.getQuizTitleId();
                videoQuizViewModel.whenQuizAttempted(quizTitleId, () -> {
                    TestPaperModel result = new TestPaperModel();
                    result.setCompleted(true);
                    quizResults.put(quizTitleId, result);
                    adapter.notifyDataSetChanged();
                });
            }
        }
    }

    /** Back from a quiz: its row may now be scored. */
    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            loadQuizResults();
        }
    }

    @Override
    public boolean hasQuiz(String quizTitleId) {
        return getQuizResult(quizTitleId) != null;
    }

    /** The course tabs' rule: playback is refused while the screen can be captured (no unlock, no FLAG_SECURE). */
    @Override
    public boolean isScreenshotBlocked() {
        int flags = getWindow().getAttributes().flags;
        return !prefs.getBoolean("ACTIVATE_SCREENSHOT", false) && (flags & WindowManager.LayoutParams.FLAG_SECURE) == 0;
    }

    /** A lecture opens or is downloaded: its view is counted (post/watch_videov2); the player then asks whether it may play. */
    @Override
    public void onDownloadRequested(String recordId, int ytFlag) {
        videoRecordViewModel.updateVideoViews(this, recordId, ytFlag);
    }

    @Override
    public void fetchMediaQualities(String mediaId, HlsCallback callback) {
        videoRecordViewModel.getHlsLinks(mediaId, callback, null);
    }

    /** A folder row: its rows are listed in place, and back returns here. */
    @Override
    public void onRecordTapped(AllRecordModel model) {
        folderStack.push(currentParent);
        openContents(model.getId());
    }

    /** A test row's quiz: View Results of a scored quiz shows its result; Attempt and the re-attempt flag open the quiz. */
    @Override
    public void onUrlRequested(String quizTitleId, boolean reattempt) {
        showQuizResult = !reattempt && hasQuiz(quizTitleId);
        videoQuizViewModel.fetchQuizByTitleId(this, quizTitleId);
    }

    // ---- quiz loading ----

    @Override
    public void openQuiz(QuizTitleModel quiz) {
        Intent intent = new Intent(this, VideoQuizAttemptActivity.class);
        intent.putExtra("quizTitleModel", quiz);
        intent.putExtra("showResult", showQuizResult);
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
        if (!AppUtils.isBlank(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }
}
