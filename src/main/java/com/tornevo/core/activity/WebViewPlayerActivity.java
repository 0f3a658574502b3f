/*
 * Plays a recorded lecture from its web embed address in a WebView, with an optional quiz button,
 * downloads and realtime-database comments. onCreate reads the record saved as JSON in preferences
 * and closes when the record or its embed address is missing. It then wires the quiz, download and
 * comment views before loading the embed, either at once or after the video-limit check answers in
 * onStatus. A download tap stores its quality in downloadQuality; once storage is granted,
 * onRequestPermissionsResult hands it to proceedWithStorageAccess. The interface overrides
 * openQuiz, onStatusChanged and onMessage start the quiz attempt screen and show progress and
 * messages.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.examo.android.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.VideoDownloadQuality;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.util.ArrayList;

import app.adapter.CommentAdapter;
import app.binding.WebViewPlayerBinding;
import app.callback.ProgressListener;
import app.config.AppConfig;
import app.listeners.ActionHost;
import app.listeners.CheckoutActivity;
import app.listeners.ClickDispatcher;
import app.listeners.DownloadLabelTask;
import app.listeners.WebViewPlayerClickListener;
import util.AppUtils;

/**
 * Plays a recorded lecture that comes as a web embed (the record is kept under
 * SELECTED_RECORD_VIDEO by the course contents), with its in-lecture quiz
 * (WebViewPlayerClickListener kind 0), its comments in the realtime database (kind 1) and the
 * download of its files after the storage permission (ClickDispatcher kind 1).
 */
public final class WebViewPlayerActivity extends CheckoutActivity implements ActionHost, ProgressListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Checked in onRequestPermissionsResult; only this code, together with permissionAction "2",
     * continues a download.
     */
    public static final int STORAGE_REQUEST_CODE = 10001;

    public WebViewPlayerBinding binding;
    public WebView webView;
    public AllRecordModel allRecordModel;
    /**
     * The record id, used as the child key under recordedComments in the database.
     */
    public String firebaseNode;
    public String highQualityUrl;
    public String lowQualityUrl;

    public VideoRecordViewModel videoRecordViewModel;
    public VideoQuizViewModel videoQuizViewModel;
    public FirebaseViewModel firebaseViewModel;
    public NewDownloadViewModel downloadViewModel;
    public CommentAdapter commentsAdapter;
    public final ArrayList localChat = new ArrayList();
    public DatabaseReference commentsReference;
    public ValueEventListener commentsListener;
    // Cleared while a posted comment waits out the delay (DispatchRunnable kind 13 sets it back).
    public boolean canComment = true;
    // "2" once a download asked for storage; the quality whose button was tapped.
    public String permissionAction;
    public VideoDownloadQuality downloadQuality;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_web_view_player_screen, null, false);
        // The binding keeps the comment input and both download labels, which showComments and
        // showDownloadButtons read later.
        binding = new WebViewPlayerBinding(root, (EditText) root.findViewById(R.id.comment_input),
                (TextView) root.findViewById(R.id.download_high_quality), (TextView) root.findViewById(R.id.download_low_quality));
        setContentView(binding.getRoot());
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        videoQuizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        downloadViewModel = new ViewModelProvider(this).get(NewDownloadViewModel.class);

        allRecordModel = new Gson().fromJson(prefs.getString("SELECTED_RECORD_VIDEO", ""), AllRecordModel.class);
        // The embed address is the only thing this screen plays. Without it, or without a record,
        // the screen closes before webView and commentsReference are set.
        if (allRecordModel == null || AppUtils.isBlank(allRecordModel.getEmbedUrl())) {
            finish();
            return;
        }
        firebaseNode = allRecordModel.getId();
        // Unlike VideoDownloadActivity, the high quality address is the download link alone, with
        // no fallback to the file link.
        highQualityUrl = allRecordModel.getDownloadLink();
        lowQualityUrl = allRecordModel.getDownloadLink2();

        RecordedLectureScreens.showTitle(this, root.findViewById(R.id.toolbar), root.findViewById(R.id.video_title),
                root.findViewById(R.id.watermark), allRecordModel.getTitle());
        // The quiz button stays hidden unless the record has a non-blank quiz title id.
        if (!AppUtils.isBlank(allRecordModel.getQuizTitleId())) {
            View quizButton = root.findViewById(R.id.quiz_button);
            quizButton.setVisibility(View.VISIBLE);
            quizButton.setOnClickListener(new WebViewPlayerClickListener(this, 0));
        }

        webView = root.findViewById(R.id.player_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Embed pages may use DOM storage; the next setting lets media start without a tap.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());

        showDownloadButtons();
        showComments(root);

        if (AppUtils.isVideoLimitEnabled(AppConfig.getConfiguration())) {
            // Nothing plays until the server allows this view (onStatus).
            videoRecordViewModel.canViewVideo(this, allRecordModel.getCourseId(), allRecordModel.getId(), allRecordModel.getYtFlag());
        } else {
            // Without the video limit, the embed loads straight away.
            webView.loadUrl(allRecordModel.getEmbedUrl());
        }
    }

    /** The answer of the video-limit check: a refused view closes the screen with its reason. */
    @Override
    public void onStatus(String message, boolean success) {
        if (RecordedLectureScreens.viewAllowed(this, message, success)) {
            // Loading waits here until viewAllowed accepts; a refusal leaves the WebView blank.
            webView.loadUrl(allRecordModel.getEmbedUrl());
        }
    }

    // ---- quiz ----

    @Override
    public void openQuiz(QuizTitleModel quiz) {
        // The quiz goes under the "quizTitleModel" key, which is the extra
        // VideoQuizAttemptActivity reads.
        Intent intent = new Intent(this, VideoQuizAttemptActivity.class);
        intent.putExtra("quizTitleModel", quiz);
        startActivity(intent);
    }

    @Override
    public void onStatusChanged(boolean busy) {
        // busy true shows the progress indicator and false dismisses it.
        if (busy) {
            showProgress();
        } else {
            dismissProgress();
        }
    }

    @Override
    public void onMessage(String message) {
        // A null or blank message shows no toast.
        if (!AppUtils.isBlank(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    // ---- downloads ----

    public void showDownloadButtons() {
        View downloadLayout = binding.getRoot().findViewById(R.id.download_layout);
        // The row is hidden when downloads are off in the config or both addresses are blank. With
        // only one address present, the row stays and both addresses go to RecordedLectureScreens.
        if (!AppConfig.isOfflineDownloadVideoPlay() || (AppUtils.isBlank(highQualityUrl) && AppUtils.isBlank(lowQualityUrl))) {
            downloadLayout.setVisibility(View.GONE);
            return;
        }
        RecordedLectureScreens.showDownloadButtons(binding.downloadHighQuality, binding.downloadLowQuality,
                highQualityUrl, lowQualityUrl, quality -> downloadQuality = quality, new ClickDispatcher(this, 1));
        // This DownloadLabelTask constructor takes the content length and quality first and the
        // activity last.
        RecordedLectureScreens.postFileSizes(this, highQualityUrl, lowQualityUrl,
                (connection, quality) -> new DownloadLabelTask(connection.getContentLength(), quality, this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For example, with "2" pending, code 10001 and a grant as the first result, the download
        // continues. A cancelled request (empty arrays) or a denial does nothing.
        if (requestCode == STORAGE_REQUEST_CODE && "2".equals(permissionAction)
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            proceedWithStorageAccess();
        }
    }

    /** Hands the chosen file to the downloads screen, which queues it. */
    public void proceedWithStorageAccess() {
        if (downloadQuality != null) {
            // HIGH_QUALITY picks highQualityUrl; any other quality picks lowQualityUrl.
            RecordedLectureScreens.queueDownload(this, downloadViewModel, allRecordModel,
                    downloadQuality == VideoDownloadQuality.HIGH_QUALITY ? highQualityUrl : lowQualityUrl, downloadQuality);
        }
    }

    // ---- comments ----

    public void showComments(View root) {
        // With chat off or a blank record id, no database reference is made, so onDestroy has
        // nothing to detach.
        if (!AppConfig.showChatInRecordedVideos() || AppUtils.isBlank(firebaseNode)) {
            return;
        }
        commentsAdapter = new CommentAdapter(null);
        root.findViewById(R.id.send_comment).setOnClickListener(new WebViewPlayerClickListener(this, 1));
        // Comments are kept under recordedComments/{video id}; the newest is shown first.
        commentsReference = FirebaseDatabase.getInstance().getReference("recordedComments").child(firebaseNode);
        // The returned listener is kept so onDestroy can detach it from the same reference.
        commentsListener = RecordedLectureScreens.showComments(this, root.findViewById(R.id.comment_layout),
                binding.commentInput, root.findViewById(R.id.comments_recycler), commentsAdapter, commentsReference, localChat);
    }

    @Override
    public void onPause() {
        super.onPause();
        // webView is null when onCreate closed the screen before creating it, hence the checks
        // here and in onResume and onDestroy.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
        if (commentsReference != null) {
            // Detaches the comments listener so database updates stop reaching a destroyed screen.
            commentsReference.removeEventListener(commentsListener);
        }
    }
}
