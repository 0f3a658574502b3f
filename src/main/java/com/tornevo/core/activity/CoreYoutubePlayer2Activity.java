/*
 * Loads the selected recording from the shared preferences as JSON and closes at once if none is
 * stored. Otherwise it builds the player controls, quiz button, download buttons and comment list
 * before any video plays. Playback starts in initializePlayer, either directly or only after the
 * server's video-limit answer arrives in onStatus; the player it receives is kept in two fields
 * that the click listeners and the elapsed-time runnable read. Fullscreen state lives in
 * isFullscreen and playerHeight, and back leaves fullscreen before leaving the screen. onDestroy
 * clears the player, cancels pending time updates and detaches the comments listener.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.examo.android.R;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.model.VideoDownloadQuality;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.adapter.CommentAdapter;
import app.callback.ProgressListener;
import app.config.AppConfig;
import app.listeners.CheckoutActivity;
import app.listeners.CommentClickListener;
import app.listeners.CoreYoutubePlayerClickListener;
import app.listeners.VideoPlayerFragment;
import app.listeners.VideoSizeFetcher;
import app.listeners.YoutubePlayerClickListener;
import util.AppUtils;
import util.YouTubeKeys;

/**
 * Plays a recorded YouTube lecture (the record is kept under SELECTED_RECORD_VIDEO) in the YouTube
 * player with the app's own controls: play/pause, 5-second skips, elapsed time, fullscreen. Below
 * it: the in-lecture quiz, downloads of the lecture's files with their sizes, and its comments in
 * the realtime database.
 */
public final class CoreYoutubePlayer2Activity extends CheckoutActivity implements ProgressListener {
    /**
     * Request code of the storage permission prompt; onRequestPermissionsResult ignores results
     * under any other code.
     */
    public static final int REQUEST_CODE = 10011;

    public Binding binding;
    /**
     * The lecture record read in onCreate; its link, id, title, duration, download links and quiz
     * id drive every section of the screen.
     */
    public AllRecordModel quizModel;
    public String videoId;
    public YouTubePlayer youTubePlayer;
    // The same player, under the name the skip button reads.
    public YouTubePlayer youtubePlayer;
    /**
     * True makes initializePlayer load and start the video; false would only cue it and wait for
     * the play button.
     */
    public boolean autoPlay = true;
    /**
     * While true, the first back press leaves fullscreen instead of closing the screen.
     */
    public boolean isFullscreen;

    public View rootLayout;
    public View playerLayout;
    public View playerContainer;
    public TextView titleText;
    public TextView descriptionText;
    public ImageButton playButton;
    public ImageButton pauseButton;
    public ImageButton forwardButton;
    public ImageButton rewindButton;
    public ImageButton fullscreenButton;
    public ImageButton exitFullscreenButton;
    public TextView timeText;
    public SeekBar progressBar;
    /**
     * Main-thread handler for the elapsed-time runnable; onDestroy removes everything still queued
     * on it.
     */
    public final Handler progressHandler = new Handler(Looper.getMainLooper());
    /**
     * Parts of the elapsed-time label, starting as 0, 00 and 00 until updateElapsedTime first
     * runs.
     */
    public String hourText = "0";
    public String minuteText = "00";
    public String secondText = "00";
    // The player's height outside fullscreen.
    public int playerHeight;

    public VideoRecordViewModel commentStatus;
    public FirebaseViewModel commentViewModel;
    public VideoQuizViewModel quizViewModel;
    public NewDownloadViewModel downloadViewModel;
    public CommentAdapter commentAdapter;
    /**
     * Shared with the comments listener set up in showComments, which fills it.
     */
    public final List<Map<String, RecordedCommentModel>> commentList = new ArrayList<>();
    public String commentKey;
    public DatabaseReference commentsReference;
    public ValueEventListener commentsListener;
    // Cleared while a posted comment waits out the delay (androidx.activity.g_2 kind 4 sets it again).
    public boolean canComment = true;
    // "2" once a download asked for storage; the quality whose button was tapped.
    public String pendingAction;
    /**
     * Set by the download buttons' callback; onStorageReady uses it to pick the matching link.
     */
    public VideoDownloadQuality pendingQuality;

    /** The views the click handlers reach through binding. */
    public static final class Binding {
        public final EditText commentInput;
        public final Button highQualityButton;
        public final Button lowQualityButton;
        public final ScrollView detailsScroll;

        public Binding(View root) {
            commentInput = root.findViewById(R.id.comment_input);
            highQualityButton = root.findViewById(R.id.high_quality_button);
            lowQualityButton = root.findViewById(R.id.low_quality_button);
            detailsScroll = root.findViewById(R.id.details_scroll);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so the same root can go to the Binding and to every lookup
        // below.
        rootLayout = getLayoutInflater().inflate(R.layout.activity_core_youtube_player2, null, false);
        setContentView(rootLayout);
        binding = new Binding(rootLayout);
        commentStatus = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        commentViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        quizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        downloadViewModel = new ViewModelProvider(this).get(NewDownloadViewModel.class);

        // Gson returns null for the empty default, so a missing record reaches the null check
        // below and closes the screen before any view is looked up.
        quizModel = new Gson().fromJson(prefs.getString("SELECTED_RECORD_VIDEO", ""), AllRecordModel.class);
        if (quizModel == null) {
            finish();
            return;
        }
        // The player plays the id taken from the record's file link, while comments are keyed by
        // the record's own id.
        videoId = AppUtils.extractYoutubeId(quizModel.getFileLink());
        commentKey = quizModel.getId();

        playerLayout = rootLayout.findViewById(R.id.player_layout);
        playerContainer = rootLayout.findViewById(R.id.player_container);
        titleText = rootLayout.findViewById(R.id.title_text);
        descriptionText = rootLayout.findViewById(R.id.description_text);
        playButton = rootLayout.findViewById(R.id.play_button);
        pauseButton = rootLayout.findViewById(R.id.pause_button);
        forwardButton = rootLayout.findViewById(R.id.forward_button);
        rewindButton = rootLayout.findViewById(R.id.rewind_button);
        fullscreenButton = rootLayout.findViewById(R.id.fullscreen_button);
        exitFullscreenButton = rootLayout.findViewById(R.id.exit_fullscreen_button);
        timeText = rootLayout.findViewById(R.id.time_text);
        progressBar = rootLayout.findViewById(R.id.progress_bar);
        // Read before any fullscreen change so exitFullscreen can restore the original height.
        playerHeight = playerLayout.getLayoutParams().height;

        RecordedLectureScreens.showTitle(this, rootLayout.findViewById(R.id.toolbar), titleText,
                rootLayout.findViewById(R.id.watermark), quizModel.getTitle());
        descriptionText.setText(quizModel.getDateAndTime());
        // A record without a readable duration gets no progress bar, since its maximum would be 0.
        int duration = parseDuration(quizModel.getDuration());
        if (duration > 0) {
            progressBar.setMax(duration);
        } else {
            progressBar.setVisibility(View.GONE);
        }

        playButton.setOnClickListener(new YoutubePlayerClickListener(this, 0));
        pauseButton.setOnClickListener(new CoreYoutubePlayerClickListener(this, 3));
        forwardButton.setOnClickListener(new YoutubePlayerClickListener(this, 2));
        rewindButton.setOnClickListener(new CommentClickListener(this, 2));
        fullscreenButton.setOnClickListener(new CoreYoutubePlayerClickListener(this, 0));
        exitFullscreenButton.setOnClickListener(new CoreYoutubePlayerClickListener(this, 1));
        // The quiz button stays hidden unless the record names a quiz.
        if (!AppUtils.isBlank(quizModel.getQuizTitleId())) {
            View quizButton = rootLayout.findViewById(R.id.quiz_button);
            quizButton.setVisibility(View.VISIBLE);
            quizButton.setOnClickListener(new CommentClickListener(this, 1));
        }
        showDownloadButtons();
        showComments();

        if (AppUtils.isVideoLimitEnabled(AppConfig.getConfiguration())) {
            // Nothing plays until the server allows this view (onStatus).
            commentStatus.canViewVideo(this, quizModel.getCourseId(), quizModel.getId(), quizModel.getYtFlag());
        } else {
            // Without a view limit the player is created right away.
            initializePlayer();
        }
    }

    /** "1:02:03" or "02:03" in seconds; 0 when the record has no such duration. */
    public static int parseDuration(String duration) {
        // Blank input returns 0 without parsing.
        if (AppUtils.isBlank(duration)) {
            return 0;
        }
        try {
            int seconds = 0;
            // Each part shifts the total by a factor of 60: for 1:02:03, 1 becomes 62 and then 62
            // * 60 + 3 = 3723 seconds; 02:03 gives 123.
            for (String part : duration.trim().split(":")) {
                seconds = seconds * 60 + Integer.parseInt(part.trim());
            }
            return seconds;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The answer of the video-limit check: a refused view closes the screen with its reason. */
    @Override
    public void onStatus(String message, boolean success) {
        // Only an allowed view reaches the player; the helper deals with a refused one.
        if (RecordedLectureScreens.viewAllowed(this, message, success)) {
            initializePlayer();
        }
    }

    public void initializePlayer() {
        // A new player fragment replaces whatever sits in the container and is then initialized
        // with the developer key; the player itself arrives later in the success callback.
        YouTubePlayerSupportFragmentX playerFragment = new YouTubePlayerSupportFragmentX();
        getSupportFragmentManager().beginTransaction().replace(R.id.player_container, playerFragment).commit();
        playerFragment.initialize(YouTubeKeys.DEVELOPER_KEY, new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                // Both fields point to the same player, so the controls reading either name start
                // working from here.
                youTubePlayer = player;
                youtubePlayer = player;
                player.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {
                    @Override
                    public void onPlaying() {
                        // Playback events keep the play and pause buttons in step with the player,
                        // also when it changes state on its own.
                        playButton.setVisibility(View.GONE);
                        pauseButton.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPaused() {
                        pauseButton.setVisibility(View.GONE);
                        playButton.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onStopped() {
                        // A stop shows the same controls as a pause.
                        onPaused();
                    }

                    @Override
                    public void onBuffering(boolean isBuffering) {
                    }

                    @Override
                    public void onSeekTo(int newPositionMillis) {
                    }
                });
                // loadVideo starts playback as soon as the video is ready; cueVideo only shows it
                // and waits for play.
                if (autoPlay) {
                    player.loadVideo(videoId);
                } else {
                    player.cueVideo(videoId);
                }
                // The runnable is queued on progressHandler only once the player exists; onDestroy
                // removes it again.
                progressHandler.post(new VideoPlayerFragment(CoreYoutubePlayer2Activity.this));
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                // On failure no player is stored, so the play and pause buttons do nothing.
                Toast.makeText(CoreYoutubePlayer2Activity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void playVideo() {
        // Before the player is ready both controls do nothing; after that the buttons are swapped
        // at once rather than waiting for the playback event.
        if (youTubePlayer != null) {
            youTubePlayer.play();
            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.VISIBLE);
        }
    }

    public void pauseVideo() {
        if (youTubePlayer != null) {
            youTubePlayer.pause();
            pauseButton.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
        }
    }

    /** Splits the elapsed seconds into the hour, minute and second parts the time label shows. */
    public void updateElapsedTime(int seconds) {
        // For 3723 seconds: hour 3723 / 3600 = 1, minute (3723 % 3600) / 60 = 2 shown as 02,
        // second 3723 % 60 = 3 shown as 03; the English locale keeps the digits ASCII.
        hourText = String.valueOf(seconds / 3600);
        minuteText = String.format(Locale.ENGLISH, "%02d", (seconds % 3600) / 60);
        secondText = String.format(Locale.ENGLISH, "%02d", seconds % 60);
    }

    /** Undoes fullscreen (CoreYoutubePlayerClickListener kind 0). */
    public void exitFullscreen() {
        // Any exception while showing the action bar, including a missing bar, is ignored so the
        // rest of the layout is still restored.
        try {
            getSupportActionBar().show();
        } catch (Exception ignored) {
        }
        // Visible system UI and an unspecified orientation hand both back to the device defaults.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        rootLayout.setBackground(getResources().getDrawable(R.color.white));
        titleText.setTextColor(getResources().getColor(R.color.black));
        descriptionText.setTextColor(getResources().getColor(R.color.black));
        ViewGroup.LayoutParams params = playerLayout.getLayoutParams();
        // Restores the height saved in onCreate and fills the width again.
        params.height = playerHeight;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        playerLayout.setLayoutParams(params);
        exitFullscreenButton.setVisibility(View.GONE);
        fullscreenButton.setVisibility(View.VISIBLE);
        binding.detailsScroll.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // In fullscreen, back only leaves fullscreen and keeps the screen open.
        if (isFullscreen) {
            isFullscreen = false;
            exitFullscreen();
            return;
        }
        super.onBackPressed();
    }

    // ---- quiz ----

    @Override
    public void openQuiz(QuizTitleModel quiz) {
        // The quiz goes to the attempt screen as an intent extra, so its model must be
        // serializable or parcelable.
        Intent intent = new Intent(this, VideoQuizAttemptActivity.class);
        intent.putExtra("quizTitleModel", quiz);
        startActivity(intent);
    }

    @Override
    public void onStatusChanged(boolean busy) {
        // Busy shows the shared progress dialog; not busy hides it.
        if (busy) {
            showProgress();
        } else {
            dismissProgress();
        }
    }

    @Override
    public void onMessage(String message) {
        // Blank messages show no toast.
        if (!AppUtils.isBlank(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    // ---- downloads ----

    public void showDownloadButtons() {
        String high = quizModel.getDownloadLink();
        String low = quizModel.getDownloadLink2();
        // The whole download section is hidden when offline download is off or the record has
        // neither link; one link is enough to keep it.
        if (!AppConfig.isOfflineDownloadVideoPlay() || (AppUtils.isBlank(high) && AppUtils.isBlank(low))) {
            rootLayout.findViewById(R.id.download_layout).setVisibility(View.GONE);
            return;
        }
        RecordedLectureScreens.showDownloadButtons(binding.highQualityButton, binding.lowQualityButton, high, low,
                quality -> pendingQuality = quality, new CoreYoutubePlayerClickListener(this, 2));
        if (AppConfig.showVideoSize()) {
            // The sizes need network access, so they are read off the main thread.
            if (!AppUtils.isBlank(high)) {
                // One thread per non-blank link, so each size is fetched independently.
                new Thread(new VideoSizeFetcher(this, high, VideoDownloadQuality.HIGH_QUALITY)).start();
            }
            if (!AppUtils.isBlank(low)) {
                new Thread(new VideoSizeFetcher(this, low, VideoDownloadQuality.LOW_QUALITY)).start();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Goes on only for this request, only after a download asked for storage, and only when
        // the first permission was granted; a cancelled prompt gives an empty result and does
        // nothing.
        if (requestCode == REQUEST_CODE && "2".equals(pendingAction)
                && grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            onStorageReady();
        }
    }

    /** Hands the chosen file to the downloads screen, which queues it. */
    public void onStorageReady() {
        // Without a tapped quality nothing is queued; HIGH_QUALITY picks the first link and any
        // other quality the second.
        if (pendingQuality != null) {
            RecordedLectureScreens.queueDownload(this, downloadViewModel, quizModel, pendingQuality == VideoDownloadQuality.HIGH_QUALITY
                    ? quizModel.getDownloadLink() : quizModel.getDownloadLink2(), pendingQuality);
        }
    }

    // ---- comments ----

    public void showComments() {
        // When comments are off or the record has no id, no reference or listener is created,
        // which the null check in onDestroy allows for.
        if (!AppConfig.showChatInRecordedVideos() || AppUtils.isBlank(commentKey)) {
            return;
        }
        commentAdapter = new CommentAdapter(null);
        rootLayout.findViewById(R.id.send_comment).setOnClickListener(new CommentClickListener(this, 0));
        // Comments are kept under recordedComments/{video id}; the newest is shown first.
        commentsReference = FirebaseDatabase.getInstance().getReference("recordedComments").child(commentKey);
        // The returned listener is kept so onDestroy can detach it from the same reference.
        commentsListener = RecordedLectureScreens.showComments(this, rootLayout.findViewById(R.id.comment_layout),
                binding.commentInput, rootLayout.findViewById(R.id.comments_recycler), commentAdapter, commentsReference, commentList);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses playback, so the video does not keep playing behind other
        // screens.
        if (youTubePlayer != null) {
            pauseVideo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The time updates stop once there is no player.
        youTubePlayer = null;
        youtubePlayer = null;
        // Removes the queued time-update runnable along with any other pending messages on this
        // handler.
        progressHandler.removeCallbacksAndMessages(null);
        if (commentsReference != null) {
            commentsReference.removeEventListener(commentsListener);
        }
    }
}
