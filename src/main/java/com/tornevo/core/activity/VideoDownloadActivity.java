/*
 * Plays a recorded lecture, stored as JSON in preferences, with ExoPlayer. It also offers the
 * lecture's files for download and shows its realtime-database comments. onCreate parses the
 * record, works out the high and low quality addresses, and sets up the title, download buttons
 * and comments. It then starts the player at once or waits for the video-limit check to answer in
 * onStatus. A download tap stores its quality in currentItem; once storage is granted,
 * onRequestPermissionsResult passes it to proceedWithStorageAccess, which queues the matching
 * address. onStart and onStop carry the playback position across stops, and onDestroy releases the
 * player and the comment listener.
 */
package com.tornevo.core.activity;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.model.VideoDownloadQuality;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.adapter.CommentAdapter;
import app.callback.ProgressListener;
import app.config.AppConfig;
import app.examo.util.UserSession;
import app.listeners.ActionHost;
import app.listeners.CheckoutActivity;
import app.listeners.ClickDispatcher;
import app.listeners.ClickDispatcher3;
import app.listeners.DownloadLabelTask;
import util.AppUtils;

/**
 * A recorded lecture opened from a row's download button (the record is kept under
 * SELECTED_RECORD_VIDEO): it plays, offers its high and low quality files for download (after the
 * storage permission, ClickDispatcher kind 0) and shows its comments (ClickDispatcher3 kind 2).
 */
public final class VideoDownloadActivity extends CheckoutActivity implements ActionHost, ProgressListener {
    /**
     * Checked in onRequestPermissionsResult; only a result carrying this code can continue a
     * download.
     */
    public static final int STORAGE_REQUEST_CODE = 10011;

    public Binding binding;
    public AllRecordModel record;
    public String videoId;
    public String highQualityUrl;
    public String lowQualityUrl;
    public ExoPlayer player;
    /**
     * Written in onStop and read in onStart, so playback resumes where it stopped.
     */
    public long playbackPosition;

    public UserSession loginHelper;
    public VideoRecordViewModel userManager;
    public FirebaseViewModel commentViewModel;
    public NewDownloadViewModel downloadViewModel;
    public CommentAdapter commentAdapter;
    public final List<Map<String, RecordedCommentModel>> comments = new ArrayList<>();
    /**
     * Set only when comments are shown; onDestroy treats null here as "no listener to remove".
     */
    public DatabaseReference commentsReference;
    public ValueEventListener commentsListener;
    // Cleared while a posted comment waits out the delay (RunnableDispatcher kind 12 sets it back).
    public boolean canPostComment = true;
    // The quality whose download button was tapped, and "1" once a download asked for storage.
    public VideoDownloadQuality currentItem;
    public String permissionAction;

    /** Views of activity_video_download. */
    public static final class Binding {
        public final View root;
        public final Toolbar toolbar;
        public final PlayerView playerView;
        public final TextView watermark;
        public final TextView videoTitle;
        public final LinearLayout downloadLayout;
        public final TextView downloadHighQuality;
        public final TextView downloadLowQuality;
        public final LinearLayout commentLayout;
        public final EditText commentInput;
        public final Button sendComment;
        public final RecyclerView commentsRecycler;

        public Binding(View root) {
            this.root = root;
            toolbar = root.findViewById(R.id.toolbar);
            playerView = root.findViewById(R.id.player_view);
            watermark = root.findViewById(R.id.watermark);
            videoTitle = root.findViewById(R.id.video_title);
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
        binding = new Binding(getLayoutInflater().inflate(R.layout.activity_video_download, null, false));
        setContentView(binding.root);
        loginHelper = loginManager;
        userManager = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        commentViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        downloadViewModel = new ViewModelProvider(this).get(NewDownloadViewModel.class);

        // When the stored record parses to null, the screen closes before any field is read.
        // player and commentsReference stay null, and the lifecycle methods below check for that.
        record = new Gson().fromJson(prefs.getString("SELECTED_RECORD_VIDEO", ""), AllRecordModel.class);
        if (record == null) {
            finish();
            return;
        }
        videoId = record.getId();
        // A non-blank download link is preferred. For example, a blank download link with a file
        // link present makes the file link both the played and the high quality download address.
        highQualityUrl = !AppUtils.isBlank(record.getDownloadLink()) ? record.getDownloadLink() : record.getFileLink();
        lowQualityUrl = record.getDownloadLink2();

        RecordedLectureScreens.showTitle(this, binding.toolbar, binding.videoTitle, binding.watermark, record.getTitle());
        showDownloadButtons();
        showComments();

        if (AppUtils.isVideoLimitEnabled(AppConfig.getConfiguration())) {
            // Nothing plays until the server allows this view (onStatus).
            userManager.canViewVideo(this, record.getCourseId(), videoId, record.getYtFlag());
        } else {
            initializePlayer();
        }
    }

    /** The answer of the video-limit check: a refused view closes the screen with its reason. */
    @Override
    public void onStatus(String message, boolean success) {
        // When viewAllowed returns false the player is never built, so player stays null for the
        // rest of the screen's life.
        if (RecordedLectureScreens.viewAllowed(this, message, success)) {
            initializePlayer();
        }
    }

    public void initializePlayer() {
        // Only the high quality address is ever played. A blank one leaves player null, which
        // onStart, onStop and onDestroy all allow for.
        if (AppUtils.isBlank(highQualityUrl)) {
            return;
        }
        player = new ExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                // Any playback failure only shows a short error toast; the player is kept.
                Toast.makeText(VideoDownloadActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
            }
        });
        player.setMediaSource(AppUtils.buildMediaSource(this, Uri.parse(highQualityUrl)));
        // Play-when-ready is set before prepare, so playback starts on its own once enough is
        // buffered.
        player.setPlayWhenReady(true);
        player.prepare();
    }

    // ---- downloads ----

    public void showDownloadButtons() {
        // With offline download turned off in the config, the whole download row is hidden and no
        // file sizes are fetched.
        if (!AppConfig.isOfflineDownloadVideoPlay()) {
            binding.downloadLayout.setVisibility(View.GONE);
            return;
        }
        // The callback records the tapped quality in currentItem, which the permission result
        // reads later.
        RecordedLectureScreens.showDownloadButtons(binding.downloadHighQuality, binding.downloadLowQuality,
                highQualityUrl, lowQualityUrl, quality -> currentItem = quality, new ClickDispatcher(this, 0));
        // For each address's size answer, the factory builds a DownloadLabelTask from the
        // connection's reported content length and that quality.
        RecordedLectureScreens.postFileSizes(this, highQualityUrl, lowQualityUrl,
                (connection, quality) -> new DownloadLabelTask(this, connection.getContentLength(), quality));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // All checks must pass: this screen's request code, the pending action "1" set for a
        // download, and a grant as the first result. A cancelled request arrives with empty arrays
        // and does nothing, and so does a denial.
        if (requestCode == STORAGE_REQUEST_CODE && "1".equals(permissionAction)
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            proceedWithStorageAccess(currentItem);
        }
    }

    /** Hands the chosen file to the downloads screen, which queues it. */
    public void proceedWithStorageAccess(VideoDownloadQuality quality) {
        if (quality != null) {
            // HIGH_QUALITY picks highQualityUrl; any other quality picks lowQualityUrl.
            RecordedLectureScreens.queueDownload(this, downloadViewModel, record,
                    quality == VideoDownloadQuality.HIGH_QUALITY ? highQualityUrl : lowQualityUrl, quality);
        }
    }

    // ---- comments ----

    public void showComments() {
        // With chat off or a blank video id, no database reference is made, so onDestroy has
        // nothing to detach.
        if (!AppConfig.showChatInRecordedVideos() || AppUtils.isBlank(videoId)) {
            return;
        }
        commentAdapter = new CommentAdapter(null);
        binding.sendComment.setOnClickListener(new ClickDispatcher3(this, 2));
        // Comments are kept under recordedComments/{video id}; the newest is shown first.
        commentsReference = FirebaseDatabase.getInstance().getReference("recordedComments").child(videoId);
        // The returned listener is kept so onDestroy can detach it from the same reference.
        commentsListener = RecordedLectureScreens.showComments(this, binding.commentLayout, binding.commentInput,
                binding.commentsRecycler, commentAdapter, commentsReference, comments);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStop leaves the player stopped and idle, so this seeks back to the saved position and
        // prepares again. On the first start the player is either absent (still waiting for
        // onStatus) or already prepared in onCreate and no longer idle, so nothing happens here.
        if (player != null && player.getPlaybackState() == Player.STATE_IDLE) {
            player.seekTo(playbackPosition);
            player.prepare();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            // The position is saved before stopping. For example, stopping at 42000 ms makes
            // onStart seek back to 42000 ms.
            playbackPosition = player.getCurrentPosition();
            player.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Cleared after release so no later code reuses a released player.
            player.release();
            player = null;
        }
        if (commentsReference != null) {
            // Detaches the comments listener so database updates stop reaching a destroyed screen.
            commentsReference.removeEventListener(commentsListener);
        }
    }
}
