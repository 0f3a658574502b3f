/*
 * Plays one recorded lecture, read as JSON from prefs, and wires up its quality menu, speed
 * dialog, download buttons and comments. onCreate parses the record, closing the screen if there
 * is none, and picks the two URLs. It then either starts the player at once or waits for the
 * video-limit answer in onStatus. play loads every source: initializePlayer, switchSource and
 * onStart all go through it, so each load keeps the chosen speed. onStop saves the position and
 * stops the player, onStart reloads from that position, and onDestroy releases the player and
 * detaches the comments listener.
 */
package com.tornevo.core.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.model.VideoDownloadQuality;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.adapter.ItemDialogHolder;
import app.adapter.CommentAdapter;
import app.callback.ProgressListener;
import app.config.AppConfig;
import app.dispatch.ActivityCallbackDispatcher;
import app.listeners.CheckoutActivity;
import app.listeners.DownloadTextTask;
import app.listeners.StreamingClickListener;
import util.AppUtils;

/**
 * Streams the recorded lecture picked on the previous screen (kept under SELECTED_RECORD_VIDEO):
 * ExoPlayer with a high/low quality choice, playback speed, download buttons with the file size,
 * and the lecture's comments in the realtime database (posted through StreamingClickListener).
 * With video limits on, get/canviewvideo must allow the view before anything plays.
 */
public final class StreamingActivity extends CheckoutActivity implements ProgressListener {
    public static final int initFlag = 0;
    /**
     * Matched in onRequestPermissionsResult to resume the download held in pendingDownload.
     */
    public static final int STORAGE_REQUEST_CODE = 10011;

    public Binding binding;
    public AllRecordModel record;
    public CourseModel course;
    public String videoId;
    public String highQualityUrl;
    /**
     * May be blank; then the quality menu stays hidden.
     */
    public String lowQualityUrl;
    public final List<String> qualityLabels = new ArrayList<>();
    public ExoPlayer player;
    /**
     * The source now loaded; switchSource compares against it so choosing the current quality does
     * not restart playback.
     */
    public String currentUrl;
    /**
     * Written in onStop and read by onStart to resume where the user left off.
     */
    public long playbackPosition;
    /**
     * Kept apart from the player because play applies it to every newly loaded source. It falls
     * back to 1 when a speed row cannot be parsed.
     */
    public float playbackSpeed = 1f;
    /**
     * The most recently opened speed dialog, which playItem dismisses.
     */
    public Dialog speedDialog;

    public VideoRecordViewModel userStatus;
    public FirebaseViewModel commentViewModel;
    public NewDownloadViewModel downloadViewModel;
    public CommentAdapter commentAdapter;
    public final List<Map<String, RecordedCommentModel>> comments = new ArrayList<>();
    /**
     * Both are kept so onDestroy can detach the listener from the same reference.
     */
    public DatabaseReference commentsReference;
    public ValueEventListener commentsListener;
    // Cleared while a posted comment waits out the delay (androidx.activity.c_2 kind 16 sets it again).
    public boolean canComment = true;
    // The quality chosen for download while storage permission is asked.
    public VideoDownloadQuality pendingDownload;

    /** Views of activity_streaming. */
    public static final class Binding {
        public final View root;
        public final Toolbar toolbar;
        public final PlayerView playerView;
        public final TextView watermark;
        public final TextView videoTitle;
        public final MaterialSpinner qualitySpinner;
        public final Button speedButton;
        public final Button courseButton;
        public final LinearLayout downloadLayout;
        public final TextView downloadHighQuality;
        public final TextView downloadLowQuality;
        public final LinearLayout commentLayout;
        public final EditText commentInput;
        public final Button sendComment;
        public final RecyclerView commentsRecycler;

        /**
         * Each view is looked up once. An id missing from the layout leaves its field null.
         */
        public Binding(View root) {
            this.root = root;
            toolbar = root.findViewById(R.id.toolbar);
            playerView = root.findViewById(R.id.player_view);
            watermark = root.findViewById(R.id.watermark);
            videoTitle = root.findViewById(R.id.video_title);
            qualitySpinner = root.findViewById(R.id.quality_spinner);
            speedButton = root.findViewById(R.id.speed_button);
            courseButton = root.findViewById(R.id.course_button);
            downloadLayout = root.findViewById(R.id.download_layout);
            downloadHighQuality = root.findViewById(R.id.download_high_quality);
            downloadLowQuality = root.findViewById(R.id.download_low_quality);
            commentLayout = root.findViewById(R.id.comment_layout);
            commentInput = root.findViewById(R.id.comment_input);
            sendComment = root.findViewById(R.id.send_comment);
            commentsRecycler = root.findViewById(R.id.comments_recycler);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(getLayoutInflater().inflate(R.layout.activity_streaming, null, false));
        setContentView(binding.root);
        userStatus = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        commentViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        downloadViewModel = new ViewModelProvider(this).get(NewDownloadViewModel.class);

        // Without a record there is nothing to play. The return stops the rest of onCreate from
        // dereferencing it.
        record = new Gson().fromJson(prefs.getString("SELECTED_RECORD_VIDEO", ""), AllRecordModel.class);
        if (record == null) {
            finish();
            return;
        }
        videoId = record.getId();
        // Fallback chain: if the current URL is blank and the download link is set, the download
        // link is used; if both are blank, the file link is used.
        highQualityUrl = !AppUtils.isBlank(record.getCurrentUrl()) ? record.getCurrentUrl()
                : !AppUtils.isBlank(record.getDownloadLink()) ? record.getDownloadLink() : record.getFileLink();
        lowQualityUrl = record.getSecondaryUrl();
        // Playback always starts on the high-quality link.
        currentUrl = highQualityUrl;

        RecordedLectureScreens.showTitle(this, binding.toolbar, binding.videoTitle, binding.watermark, record.getTitle());

        // Both qualities are offered only when the opener asked for the menu and there is a
        // second link.
        if (record.isShowQualities() && !AppUtils.isBlank(lowQualityUrl)) {
            qualityLabels.add("High Quality");
            qualityLabels.add("Low Quality");
            binding.qualitySpinner.setItems(qualityLabels);
            binding.qualitySpinner.setOnItemSelectedListener(new ActivityCallbackDispatcher(this, 0));
            binding.qualitySpinner.setVisibility(View.VISIBLE);
        }
        binding.speedButton.setOnClickListener(v -> showSpeedDialog());

        // A special class links to its course.
        course = (CourseModel) getIntent().getSerializableExtra("specialCourseModel");
        if (getIntent().getBooleanExtra("specialClass", false) && course != null) {
            binding.courseButton.setVisibility(View.VISIBLE);
            binding.courseButton.setOnClickListener(new StreamingClickListener(this, 1));
        }

        showDownloadButtons();
        showComments();

        if (AppUtils.isVideoLimitEnabled(AppConfig.getConfiguration())) {
            // Nothing plays until the server allows this view (onStatus).
            userStatus.canViewVideo(this, record.getCourseId(), videoId, record.getYtFlag());
        } else {
            // Without video limits the player starts immediately.
            initializePlayer();
        }
    }

    /** The answer of the video-limit check: a refused view closes the screen with its reason. */
    @Override
    public void onStatus(String message, boolean success) {
        if (RecordedLectureScreens.viewAllowed(this, message, success)) {
            initializePlayer();
        }
    }

    public void initializePlayer() {
        // The configured value is in seconds. For example, 30 gives a maximum buffer of 30000 ms.
        int maxBufferMs = AppConfig.getRecordedMaxBufferTime() * 1000;
        // DefaultLoadControl requires the minimum buffer to be at most the maximum, and both
        // playback thresholds to be at most the minimum. Each value is therefore capped. With a
        // 30000 ms maximum and a larger library default, the minimum becomes 30000 and both
        // thresholds are capped at it.
        int minBufferMs = Math.min(DefaultLoadControl.DEFAULT_MIN_BUFFER_MS, maxBufferMs);
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(minBufferMs, maxBufferMs,
                        Math.min(DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS, minBufferMs),
                        Math.min(DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS, minBufferMs))
                .build();
        player = new ExoPlayer.Builder(this).setLoadControl(loadControl).build();
        binding.playerView.setPlayer(player);
        // Errors only raise a toast. The player is not rebuilt or released here.
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                Toast.makeText(StreamingActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
            }
        });
        // The first load is always at position 0 from currentUrl.
        play(currentUrl, 0L);
    }

    public void play(String url, long position) {
        // While the video-limit check is pending, the player is still null, so calls from onStart
        // or switchSource do nothing. A blank URL is ignored as well.
        if (player == null || AppUtils.isBlank(url)) {
            return;
        }
        currentUrl = url;
        // The seek and speed are applied to the new source before prepare. setPlayWhenReady(true)
        // makes playback begin as soon as enough is buffered.
        player.setMediaSource(AppUtils.buildMediaSource(this, Uri.parse(url)));
        player.seekTo(position);
        player.setPlaybackSpeed(playbackSpeed);
        player.setPlayWhenReady(true);
        player.prepare();
    }

    /** The quality menu's choice: the same lecture from the other link, at the same position. */
    public void switchSource(String url) {
        if (player != null && !AppUtils.isBlank(url) && !url.equals(currentUrl)) {
            // The current position is carried over, so the other quality resumes at the same
            // point.
            play(url, player.getCurrentPosition());
        }
    }

    /** A row of the speed list, such as "1.25x Speed". */
    public void playItem(String item) {
        try {
            // For "1.25x Speed", the text before 'x' is "1.25", giving 1.25. A row without 'x'
            // makes indexOf return -1, substring throws, and the catch resets the speed to 1.
            playbackSpeed = Float.parseFloat(item.substring(0, item.indexOf('x')).trim());
        } catch (RuntimeException e) {
            playbackSpeed = 1f;
        }
        if (player != null) {
            player.setPlaybackSpeed(playbackSpeed);
        }
        // The button shows the chosen row's text even when parsing fell back to 1.
        binding.speedButton.setText(item);
        if (speedDialog != null) {
            speedDialog.dismiss();
        }
    }

    public void showSpeedDialog() {
        // A new dialog is built on every tap; the field always points to the latest one.
        speedDialog = new Dialog(this);
        RecyclerView speeds = new RecyclerView(this);
        speeds.setLayoutManager(new LinearLayoutManager(this));
        speeds.setAdapter(new ItemDialogHolder(this, AppUtils.getPlaybackSpeeds()));
        speedDialog.setContentView(speeds);
        speedDialog.show();
    }

    // ---- downloads ----

    public void showDownloadButtons() {
        // Download buttons are skipped when the opener asks to hide them or offline download is
        // off in the config.
        if (getIntent().getBooleanExtra("hide_download_buttons", false) || !AppConfig.isOfflineDownloadVideoPlay()) {
            return;
        }
        binding.downloadLayout.setVisibility(View.VISIBLE);
        RecordedLectureScreens.showDownloadButtons(binding.downloadHighQuality, binding.downloadLowQuality,
                highQualityUrl, lowQualityUrl, this::requestDownload, null);
        RecordedLectureScreens.postFileSizes(this, highQualityUrl, lowQualityUrl,
                (connection, quality) -> new DownloadTextTask(this, connection.getContentLengthLong(), quality));
    }

    public void requestDownload(VideoDownloadQuality quality) {
        // Saved before the permission check so a grant arriving later in
        // onRequestPermissionsResult can start this same download.
        pendingDownload = quality;
        // From Android 13 on, READ_EXTERNAL_STORAGE is no longer granted to apps, so the check is
        // skipped there and the download starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startDownload(quality);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Toast.makeText(this, getResources().getString(R.string.storage_permission), Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is requested, so only the first result is checked. A denial leaves
        // the pending download unstarted.
        if (requestCode == STORAGE_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && pendingDownload != null) {
            startDownload(pendingDownload);
        }
    }

    /** Hands the lecture in the chosen quality to the downloads screen, which queues it. */
    public void startDownload(VideoDownloadQuality quality) {
        // Any quality other than HIGH_QUALITY downloads the low-quality link.
        RecordedLectureScreens.queueDownload(this, downloadViewModel, record,
                quality == VideoDownloadQuality.HIGH_QUALITY ? highQualityUrl : lowQualityUrl, quality);
    }

    // ---- comments ----

    public void showComments() {
        // The video id names the database node, so without it no comments are loaded or posted.
        if (!AppConfig.showChatInRecordedVideos() || AppUtils.isBlank(videoId)) {
            return;
        }
        commentAdapter = new CommentAdapter(null);
        binding.sendComment.setOnClickListener(new StreamingClickListener(this, 0));
        // Comments are kept under recordedComments/{video id}; the newest is shown first.
        commentsReference = FirebaseDatabase.getInstance().getReference("recordedComments").child(videoId);
        // The returned listener is kept for removal in onDestroy.
        commentsListener = RecordedLectureScreens.showComments(this, binding.commentLayout, binding.commentInput,
                binding.commentsRecycler, commentAdapter, commentsReference, comments);
    }

    @Override
    public void onStart() {
        super.onStart();
        // After onStop the player is stopped and idle, so this reloads currentUrl at the saved
        // position. On the first onStart the player is either still null or already preparing, so
        // nothing is loaded twice.
        if (player != null && player.getPlaybackState() == Player.STATE_IDLE) {
            play(currentUrl, playbackPosition);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            // Saved before stop so onStart can seek back to it when it reloads the source.
            playbackPosition = player.getCurrentPosition();
            player.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            // Nulled so that play and onStart do nothing on a released player.
            player = null;
        }
        if (commentsReference != null) {
            commentsReference.removeEventListener(commentsListener);
        }
    }
}
