/*
 * Shows a live class. onCreate reads the intent extras into fields, then sets up the header, the
 * controls over the video and the class chat, and builds the player last. The chat listens on one
 * realtime-database node per class. That node feeds two message lists shared by three adapters,
 * plus a poll on the same node. onDestroy detaches these only when setUpComments went far enough
 * to create them. Buttons are given numbered click listeners constructed with this activity, and
 * the player is rebuilt on a quality change, carrying over the chosen playbackSpeed.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.core.model.LiveStreamModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.viewmodel.QuizMainViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.LiveChatAdapter;
import app.callback.ProgressListener;
import app.callbacks.QuizFragmentListener;
import app.config.AppConfig;
import app.listeners.CheckoutActivity;
import app.listeners.DialogDismissListener;
import app.listeners.DispatchClickListener;
import app.listeners.ExoLiveClickListener;
import app.listeners.ExoLiveCommentClickListener;
import app.listeners.LiveActionClickListener;
import app.listeners.LiveClickListener;
import toolbar.ToolbarBinding;
import util.AppUtils;

/**
 * Plays a live class (or a special class from a slider) in ExoPlayer. The class arrives as
 * extras (url, courseID, liveCourseID, title, chat_status, isVideoSeekable, live_quiz_id,
 * qualitySelectionEnabled, mainModel, ...). Around the player: the class chat in the realtime
 * database (inline, in a comment dialog, or over the video in fullscreen), pinned messages,
 * quality or speed settings, a report dialog, the class quiz, and a link to a special class's
 * course.
 */
public final class ExoLiveActivity extends CheckoutActivity implements ProgressListener {
    public static final int REQUEST_CODE = 0;
    public static final int REPORT_ID = 0;

    public Context context;
    public Binding binding;
    public String url;
    public String title;
    public String liveCourseId;
    public String liveQuizId;
    /**
     * True only when the extra is exactly the string "1"; any other value, or no extra, leaves it
     * false.
     */
    public boolean isVideoSeekable;
    public boolean qualitySelectionEnabled;
    public LiveVideoModel mainModel;
    // The special class's course, opened from the header.
    public CourseModel courseModel;
    public ExoPlayer player;
    public boolean isFullscreen;
    /**
     * Survives player rebuilds, because initializePlayer applies it to each new player, so a
     * quality change keeps the chosen speed.
     */
    public float playbackSpeed = 1f;
    // The rows of the settings dialog: stream qualities when offered, otherwise speeds.
    public List<LiveStreamModel> qualities = new ArrayList<>();
    /**
     * Filled from AppUtils in onCreate; openSettings and onItemClicked use it only while qualities
     * is empty.
     */
    public List<String> speeds = new ArrayList<>();
    /**
     * A new dialog is made on each openSettings call; onItemClicked dismisses whichever one is
     * current.
     */
    public Dialog settingsDialog;

    public VideoRecordViewModel userStatus;
    public VideoQuizViewModel quizViewModel;
    public QuizTitleModel liveQuiz;
    // Read by the live-quiz answer task (androidx.activity.g_2 kind 8).
    public QuizMainViewModel viewModel;
    public QuizFragmentListener answerListener;
    public String selectedAnswer;

    /**
     * Backs both commentsAdapter and overlayAdapter, so one append shows in the inline list and in
     * the fullscreen overlay.
     */
    public final List<LiveChatModel> comments = new ArrayList<>();
    public final List<LiveChatModel> pinnedMessages = new ArrayList<>();
    public LiveChatAdapter commentsAdapter;
    public LiveChatAdapter overlayAdapter;
    public LiveChatAdapter pinnedAdapter;
    /**
     * Null when the chat is hidden. sendComment and onDestroy test it before use, and the two
     * listeners and the poll are set only when it is.
     */
    public DatabaseReference chatReference;
    public ChildEventListener messagesListener;
    public ChildEventListener pinnedListener;
    // The class's poll, beside its chat.
    public LiveClassPoll poll;

    // The comment dialog; the handlers know it under both names.
    public Dialog commentDialog;
    public Dialog reactionDialog;
    /**
     * The three binding fields hold one object, so text typed under any name lands in the same
     * EditText.
     */
    public CommentDialogBinding commentDialogBinding;
    public CommentDialogBinding reactionBinding;
    public CommentDialogBinding inputBinding;
    // The report dialog; its options are reached under these names.
    public ToolbarBinding warningBinding;
    public ToolbarBinding optionsBinding;
    /**
     * Rebuilt on every click of the report button, wrapping the two options of warningBinding.
     */
    public ReportOptions quizBinding;

    /** Views of activity_exo_live. */
    public static final class Binding {
        public final View root;
        public final LiveLayout liveLayout;
        public final ChatLayout chatLayout;
        public final HeaderLayout headerLayout;

        public Binding(View root) {
            this.root = root;
            liveLayout = new LiveLayout(root);
            chatLayout = new ChatLayout(root);
            headerLayout = new HeaderLayout(root);
        }
    }

    /** The player and the class chat below it. */
    public static final class LiveLayout {
        public final View playerFrame;
        public final PlayerView playerView;
        public final TextView watermark;
        public final Controls controls;
        public final View retryButton;
        public final View liveDetails;
        public final ChatSection chatSection;
        public final TextView toggleText;
        public final LinearLayout toggleContainer;
        public final RecyclerView commentsRecycler;
        public final LinearLayout commentBar;
        public final LinearLayout commentBox;
        public final EditText commentInput;
        public final ImageButton commentSend;
        public final ImageButton reactionButton;
        public final TextView headerButton;

        public LiveLayout(View root) {
            playerFrame = root.findViewById(R.id.player_frame);
            playerView = root.findViewById(R.id.player_view);
            watermark = root.findViewById(R.id.watermark);
            controls = new Controls(root);
            retryButton = root.findViewById(R.id.retry_button);
            liveDetails = root.findViewById(R.id.live_details);
            chatSection = new ChatSection(root);
            toggleText = root.findViewById(R.id.toggle_text);
            toggleContainer = root.findViewById(R.id.toggle_container);
            commentsRecycler = root.findViewById(R.id.comments_recycler);
            commentBar = root.findViewById(R.id.comment_bar);
            commentBox = root.findViewById(R.id.comment_box);
            commentInput = root.findViewById(R.id.comment_input);
            commentSend = root.findViewById(R.id.comment_send);
            reactionButton = root.findViewById(R.id.reaction_button);
            headerButton = root.findViewById(R.id.header_button);
        }
    }

    /** The buttons over the video. */
    public static final class Controls {
        public final ImageView toggleIcon;
        public final ImageButton settingsButton;
        public final ImageButton reportButton;
        public final ImageButton fullscreenButton;

        public Controls(View root) {
            toggleIcon = root.findViewById(R.id.toggle_icon);
            settingsButton = root.findViewById(R.id.settings_button);
            reportButton = root.findViewById(R.id.report_button);
            fullscreenButton = root.findViewById(R.id.fullscreen_button);
        }
    }

    /** The pinned messages with their expand arrow. */
    public static final class ChatSection {
        public final View section;
        public final View pinnedHeader;
        public final ImageView expandIcon;
        public final RecyclerView messageList;

        public ChatSection(View root) {
            section = root.findViewById(R.id.chat_section);
            pinnedHeader = root.findViewById(R.id.pinned_header);
            expandIcon = root.findViewById(R.id.expand_icon);
            messageList = root.findViewById(R.id.message_list);
        }
    }

    /** The chat shown over the video in fullscreen. */
    public static final class ChatLayout {
        public final RelativeLayout chatOverlay;
        public final ImageView chatIcon;
        public final RecyclerView chatRecycler;
        public final RelativeLayout chatInputLayout;
        public final EditText chatInput;
        public final ImageButton chatSend;

        public ChatLayout(View root) {
            chatOverlay = root.findViewById(R.id.chat_overlay);
            chatIcon = root.findViewById(R.id.chat_icon);
            chatRecycler = root.findViewById(R.id.chat_recycler);
            chatInputLayout = root.findViewById(R.id.chat_input_layout);
            chatInput = root.findViewById(R.id.chat_input);
            chatSend = root.findViewById(R.id.chat_send);
        }
    }

    /** The class title and its actions above the player. */
    public static final class HeaderLayout {
        public final RelativeLayout headerContainer;
        public final TextView headerTitle;
        public final View quizButton;
        public final View courseButton;
        public final View closeHeader;

        public HeaderLayout(View root) {
            headerContainer = root.findViewById(R.id.header_container);
            headerTitle = root.findViewById(R.id.header_title);
            quizButton = root.findViewById(R.id.quiz_button);
            courseButton = root.findViewById(R.id.course_button);
            closeHeader = root.findViewById(R.id.close_header);
        }
    }

    /** The comment dialog (dialog_live_comment): one input under the names the handlers use. */
    public static final class CommentDialogBinding {
        public final View root;
        public final EditText commentInput;
        public final EditText reactionInput;
        public final EditText inputField;
        public final ImageButton sendButton;

        public CommentDialogBinding(View root) {
            this.root = root;
            commentInput = root.findViewById(R.id.comment_edit_text);
            // Both aliases are the same EditText as commentInput, not separate views in the
            // layout.
            reactionInput = commentInput;
            inputField = commentInput;
            sendButton = root.findViewById(R.id.send_button);
        }
    }

    /** The two options of the report dialog. */
    public static final class ReportOptions {
        public final TextView optionOne;
        public final TextView optionTwo;

        public ReportOptions(TextView optionOne, TextView optionTwo) {
            this.optionOne = optionOne;
            this.optionTwo = optionTwo;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = new Binding(getLayoutInflater().inflate(R.layout.activity_exo_live, null, false));
        setContentView(binding.root);
        // The view models are scoped to this activity through ViewModelProvider, so a recreated
        // activity gets the same instances back.
        userStatus = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        quizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        viewModel = new ViewModelProvider(this).get(QuizMainViewModel.class);

        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        liveCourseId = intent.getStringExtra("liveCourseID");
        liveQuizId = intent.getStringExtra("live_quiz_id");
        isVideoSeekable = "1".equals(intent.getStringExtra("isVideoSeekable"));
        qualitySelectionEnabled = intent.getBooleanExtra("qualitySelectionEnabled", false);
        mainModel = (LiveVideoModel) intent.getSerializableExtra("mainModel");
        courseModel = (CourseModel) intent.getSerializableExtra("specialCourseModel");
        // The extra wins; the main model's special course is used only when the extra is absent.
        if (courseModel == null && mainModel != null) {
            courseModel = mainModel.getSpecialCourse();
        }
        // Quality rows are offered only when the flag is set and the main model has stream links.
        // Otherwise qualities stays empty, and the settings dialog lists speeds instead.
        if (qualitySelectionEnabled && mainModel != null && !AppUtils.isEmptyList(mainModel.getLiveStreamLinks())) {
            qualities = mainModel.getLiveStreamLinks();
        }
        speeds = AppUtils.getPlaybackSpeeds();

        // The setup steps read the fields filled above, so they must come after the extras are
        // read; the player is built last.
        setUpHeader();
        setUpPlayerControls();
        setUpComments(intent.getStringExtra("chat_status"));
        initializePlayer();
    }

    public void setUpHeader() {
        HeaderLayout header = binding.headerLayout;
        header.headerTitle.setText(title);
        header.closeHeader.setOnClickListener(new LiveClickListener(this, 4));
        // A tap shows the header container again and hides this button.
        binding.liveLayout.headerButton.setOnClickListener(v -> {
            header.headerContainer.setVisibility(View.VISIBLE);
            binding.liveLayout.headerButton.setVisibility(View.GONE);
        });
        // The course link appears only when the "specialClass" extra is true and a course was
        // found above.
        if (getIntent().getBooleanExtra("specialClass", false) && courseModel != null) {
            header.courseButton.setVisibility(View.VISIBLE);
            header.courseButton.setOnClickListener(new LiveActionClickListener(this, 4));
        }
        if (!AppUtils.isBlank(liveQuizId)) {
            header.quizButton.setVisibility(View.VISIBLE);
            // Each tap fetches the quiz again by its id.
            header.quizButton.setOnClickListener(v -> quizViewModel.fetchQuizByTitleId(this, liveQuizId));
        }
    }

    public void setUpPlayerControls() {
        LiveLayout live = binding.liveLayout;
        // The watermark puts the user's phone number, from the inherited loginManager, over the
        // video.
        if (AppConfig.showWaterMarkForVideos()) {
            live.watermark.setText(loginManager.getPhone());
            live.watermark.setVisibility(View.VISIBLE);
        }
        // A live stream without rewind shows no skip buttons.
        live.playerView.setShowRewindButton(isVideoSeekable);
        live.playerView.setShowFastForwardButton(isVideoSeekable);
        live.controls.settingsButton.setOnClickListener(new LiveActionClickListener(this, 3));
        live.controls.fullscreenButton.setOnClickListener(new LiveClickListener(this, 0));
        live.retryButton.setOnClickListener(new LiveActionClickListener(this, 1));
        // Kind 2 runs first. The aliases are taken from warningBinding after it returns, so they
        // reflect whatever that call left in the field, and they are refreshed on every click.
        live.controls.reportButton.setOnClickListener(v -> {
            new LiveActionClickListener(this, 2).onClick(v);
            // The report dialog's options are reached under these names too.
            optionsBinding = warningBinding;
            quizBinding = new ReportOptions((TextView) warningBinding.firstOption, (TextView) warningBinding.secondOption);
        });
    }

    /** The class chat: hidden when chat_status is "0". */
    public void setUpComments(String chatStatus) {
        LiveLayout live = binding.liveLayout;
        ChatLayout chat = binding.chatLayout;
        // The chat is also hidden when no class id came in, because the database path needs one.
        // In that case no adapters, listeners, dialog or poll are created, and chatReference stays
        // null.
        if ("0".equals(chatStatus) || AppUtils.isBlank(liveCourseId)) {
            live.toggleText.setVisibility(View.GONE);
            live.toggleContainer.setVisibility(View.GONE);
            live.commentBar.setVisibility(View.GONE);
            live.controls.toggleIcon.setVisibility(View.GONE);
            return;
        }
        // The inline and overlay adapters share comments; the pinned adapter has its own list.
        commentsAdapter = new LiveChatAdapter(this, comments);
        live.commentsRecycler.setLayoutManager(new LinearLayoutManager(this));
        live.commentsRecycler.setAdapter(commentsAdapter);
        overlayAdapter = new LiveChatAdapter(this, comments);
        chat.chatRecycler.setLayoutManager(new LinearLayoutManager(this));
        chat.chatRecycler.setAdapter(overlayAdapter);
        pinnedAdapter = new LiveChatAdapter(this, pinnedMessages);
        live.chatSection.messageList.setLayoutManager(new LinearLayoutManager(this));
        live.chatSection.messageList.setAdapter(pinnedAdapter);

        // The inline, overlay and dialog inputs all get the same chat filters from AppUtils.
        live.commentInput.setFilters(AppUtils.getChatInputFilters());
        chat.chatInput.setFilters(AppUtils.getChatInputFilters());
        live.toggleText.setOnClickListener(new ExoLiveClickListener(this, 1));
        live.commentSend.setOnClickListener(new LiveClickListener(this, 2));
        live.reactionButton.setOnClickListener(new LiveClickListener(this, 1));
        live.controls.toggleIcon.setOnClickListener(new ExoLiveClickListener(this, 2));
        chat.chatIcon.setOnClickListener(new ExoLiveClickListener(this, 0));
        chat.chatSend.setOnClickListener(new ExoLiveCommentClickListener(this, 1));
        live.chatSection.pinnedHeader.setOnClickListener(new LiveActionClickListener(this, 0));

        // One dialog and one binding serve both the comment and the reaction handlers; the aliases
        // below point at the same objects.
        commentDialog = new Dialog(this);
        reactionDialog = commentDialog;
        commentDialogBinding = new CommentDialogBinding(getLayoutInflater().inflate(R.layout.dialog_live_comment, null, false));
        reactionBinding = commentDialogBinding;
        inputBinding = commentDialogBinding;
        commentDialogBinding.commentInput.setFilters(AppUtils.getChatInputFilters());
        commentDialog.setContentView(commentDialogBinding.root);
        DialogDismissListener dismissListener = new DialogDismissListener(this, 0);
        // Runs the shared dismiss listener first, then re-enables the inline input and shows its
        // box again.
        commentDialog.setOnDismissListener(dialog -> {
            dismissListener.onDismiss(dialog);
            live.commentInput.setEnabled(true);
            live.commentBox.setVisibility(View.VISIBLE);
        });

        // Messages live under liveChats/{class id}: "messages" for everyone, "pinned" for the
        // teacher's pinned ones.
        chatReference = FirebaseDatabase.getInstance().getReference("liveChats").child(liveCourseId);
        messagesListener = new ChatListener(comments, false);
        pinnedListener = new ChatListener(pinnedMessages, true);
        // The database calls onChildAdded for each child already under a node, then for each new
        // one, so a late joiner still sees earlier messages.
        chatReference.child("messages").addChildEventListener(messagesListener);
        chatReference.child("pinned").addChildEventListener(pinnedListener);
        // The poll reads the "poll" child of the same class node and is stopped in onDestroy.
        poll = new LiveClassPoll(chatReference.child("poll"), loginManager.getUserId(), binding.root);
    }

    /** Adds each message of one chat node to its list as it arrives. */
    public final class ChatListener implements ChildEventListener {
        public final List<LiveChatModel> messages;
        public final boolean pinned;

        public ChatListener(List<LiveChatModel> messages, boolean pinned) {
            this.messages = messages;
            this.pinned = pinned;
        }

        @Override
        public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
            // A snapshot with no value gives null and is skipped.
            LiveChatModel message = snapshot.getValue(LiveChatModel.class);
            if (message == null) {
                return;
            }
            messages.add(message);
            // The first pinned message reveals the pinned section; nothing here hides it again.
            if (pinned) {
                binding.liveLayout.chatSection.section.setVisibility(View.VISIBLE);
                pinnedAdapter.notifyDataSetChanged();
            } else {
                commentsAdapter.notifyDataSetChanged();
                overlayAdapter.notifyDataSetChanged();
                // A message was just added, so size() - 1 is at least 0; both chat lists scroll to
                // the newest message.
                binding.liveLayout.commentsRecycler.scrollToPosition(messages.size() - 1);
                binding.chatLayout.chatRecycler.scrollToPosition(messages.size() - 1);
            }
        }

        /**
         * Edits, removals and moves are not handled, so a message stays in its list as first
         * received until the activity closes.
         */
        @Override
        public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
        }

        @Override
        public void onChildRemoved(DataSnapshot snapshot) {
        }

        @Override
        public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
        }

        @Override
        public void onCancelled(DatabaseError error) {
        }
    }

    /** Posts a message to the class chat, unless the user is blocked from commenting. */
    public void sendComment(String comment) {
        // Nothing is posted when the chat was never set up. The user's id and name are sent along
        // with the text.
        if (!LiveClassChat.blocked(this, userStatus) && chatReference != null) {
            LiveClassChat.post(chatReference.child("messages"), loginManager.getUserId(), loginManager.getUserName(), comment);
        }
    }

    /** The comment dialog at the bottom of the screen (LiveClickListener kind 1). */
    public void showCommentDialog() {
        // Calls the reaction button's listener directly, passing that button as the clicked view.
        new LiveClickListener(this, 1).onClick(binding.liveLayout.reactionButton);
    }

    // ---- player ----

    public void initializePlayer() {
        // Hidden first, so a successful rebuild clears it. A blank url shows it again and builds
        // no player.
        binding.liveLayout.retryButton.setVisibility(View.GONE);
        if (AppUtils.isBlank(url)) {
            binding.liveLayout.retryButton.setVisibility(View.VISIBLE);
            return;
        }
        // The config value is in seconds. If it gives 10, maxBufferMs is 10000 and minBufferMs is
        // the smaller of the library default and 10000. Both playback thresholds are then capped
        // at minBufferMs, so the builder always gets playback thresholds ≤ min ≤ max.
        int maxBufferMs = AppConfig.getLiveMaxBufferTime() * 1000;
        int minBufferMs = Math.min(DefaultLoadControl.DEFAULT_MIN_BUFFER_MS, maxBufferMs);
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(minBufferMs, maxBufferMs,
                        Math.min(DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS, minBufferMs),
                        Math.min(DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS, minBufferMs))
                .build();
        player = new ExoPlayer.Builder(this).setLoadControl(loadControl).build();
        binding.liveLayout.playerView.setPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                // The stream may not have started yet; retry builds a new player.
                binding.liveLayout.retryButton.setVisibility(View.VISIBLE);
            }
        });
        // The speed is reapplied on every build, so a rebuilt player keeps the speed chosen
        // before.
        player.setMediaSource(AppUtils.buildMediaSource(this, Uri.parse(url)));
        player.setPlaybackSpeed(playbackSpeed);
        player.setPlayWhenReady(true);
        // Because play-when-ready is set before prepare, playback starts as soon as enough is
        // buffered.
        player.prepare();
    }

    public void releasePlayer() {
        if (player != null) {
            player.release();
            // The field is cleared so onPause, onResume and onItemClicked skip a released player.
            player = null;
        }
    }

    /** The quality or speed list over the video; a row leads to onItemClicked. */
    public void openSettings() {
        settingsDialog = new Dialog(this);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        // With three qualities, three rows show their quality names. With an empty quality list,
        // the row count comes from speeds.
        int count = qualities.isEmpty() ? speeds.size() : qualities.size();
        for (int i = 0; i < count; i++) {
            TextView row = new TextView(this);
            // The padding is in raw pixels, not dp.
            row.setPadding(32, 24, 32, 24);
            row.setText(qualities.isEmpty() ? speeds.get(i) : qualities.get(i).getQuality());
            row.setOnClickListener(new DispatchClickListener(this, i, 0));
            rows.addView(row);
        }
        settingsDialog.setContentView(rows);
        settingsDialog.show();
    }

    /** A row of the settings list: another stream quality, or a playback speed. */
    public void onItemClicked(int position) {
        if (settingsDialog != null) {
            settingsDialog.dismiss();
        }
        // A quality row replaces url with that stream's path and rebuilds the player from scratch;
        // playbackSpeed carries over to the new one.
        if (!qualities.isEmpty()) {
            url = qualities.get(position).getPath();
            releasePlayer();
            initializePlayer();
            return;
        }
        String speed = speeds.get(position);
        // For "1.25x", the text before 'x' is "1.25", giving 1.25f. A label with no 'x' makes
        // indexOf return -1, so substring throws; that, or a number that won't parse, falls back
        // to 1f.
        try {
            playbackSpeed = Float.parseFloat(speed.substring(0, speed.indexOf('x')).trim());
        } catch (RuntimeException e) {
            playbackSpeed = 1f;
        }
        if (player != null) {
            player.setPlaybackSpeed(playbackSpeed);
        }
    }

    /** Fullscreen: landscape, the player fills the screen and the chat can be opened over it. */
    public void toggleFullscreen() {
        LiveLayout live = binding.liveLayout;
        // The same params object is changed in both branches and set back at the end, which makes
        // the frame lay out again.
        ViewGroup.LayoutParams params = live.playerFrame.getLayoutParams();
        isFullscreen = !isFullscreen;
        if (isFullscreen) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            // Sensor landscape allows either landscape side; leaving fullscreen returns the
            // orientation to unspecified.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.headerLayout.headerContainer.setVisibility(View.GONE);
            live.liveDetails.setVisibility(View.GONE);
            // The overlay opens only when the chat was set up, since commentsAdapter exists only
            // then.
            if (commentsAdapter != null) {
                binding.chatLayout.chatOverlay.setVisibility(View.VISIBLE);
            }
            live.controls.fullscreenButton.setImageResource(R.drawable.exo_icon_fullscreen_exit);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            // 220 dp converted to pixels: at density 2.0 the frame becomes 440 px tall.
            params.height = (int) (220 * getResources().getDisplayMetrics().density);
            binding.headerLayout.headerContainer.setVisibility(View.VISIBLE);
            live.liveDetails.setVisibility(View.VISIBLE);
            binding.chatLayout.chatOverlay.setVisibility(View.GONE);
            live.controls.fullscreenButton.setImageResource(R.drawable.exo_icon_fullscreen_enter);
        }
        live.playerFrame.setLayoutParams(params);
    }

    @Override
    public void onBackPressed() {
        // Back leaves fullscreen first, and a second back closes the screen.
        if (isFullscreen) {
            toggleFullscreen();
            return;
        }
        super.onBackPressed();
    }

    // ---- quiz ----

    @Override
    public void openQuiz(QuizTitleModel quiz) {
        // The quiz is kept in liveQuiz and passed to the attempt screen as the "quizTitleModel"
        // extra.
        liveQuiz = quiz;
        Intent intent = new Intent(this, VideoQuizAttemptActivity.class);
        intent.putExtra("quizTitleModel", quiz);
        startActivity(intent);
    }

    @Override
    public void onStatusChanged(boolean busy) {
        // true shows the progress indicator and false dismisses it.
        if (busy) {
            showProgress();
        } else {
            dismissProgress();
        }
    }

    @Override
    public void onMessage(String message) {
        // Blank messages are ignored rather than shown as empty toasts.
        if (!AppUtils.isBlank(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            // This also runs on the first resume after onCreate, where play-when-ready has already
            // asked for playback.
            player.play();
        }
    }

    @Override
    public void onDestroy() {
        // The player is released after super. The listeners are removed only when chatReference
        // was set, which is also the only case where poll exists, so poll.stop() never runs on
        // null.
        super.onDestroy();
        releasePlayer();
        if (chatReference != null) {
            chatReference.child("messages").removeEventListener(messagesListener);
            chatReference.child("pinned").removeEventListener(pinnedListener);
            poll.stop();
        }
    }
}
