/*
 * Plays one live class in a YouTube player fragment, with its own control buttons, under the class
 * chat. onCreate reads the extras, binds the views, wires the buttons, sets up the chat and then
 * starts the player, in that order. The player fields stay null until the fragment reports
 * success, so every control checks for a player first, and onDestroy nulls them again. The chat is
 * one listener fed by ChatManager from two database nodes: pinned messages go to pinnedMessages
 * and all others go to messages. Each list is owned here and shown by its adapter. exitFullscreen
 * and onDestroy reuse the same ChatManager and listener to start and stop the chat.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.adapter.LiveChatAdapter;
import app.config.AppConfig;
import app.listeners.CheckoutActivity;
import app.listeners.DispatchClickListener;
import app.listeners.LivePlayerClickListener;
import app.listeners.LivePlayerClickListener2;
import app.listeners.LivePlayerProgressRunnable;
import toolbar.ToolbarBinding;
import util.AppUtils;
import util.YouTubeKeys;

/**
 * Plays a YouTube live class in the YouTube player with the app's own controls ("player 2" of the
 * live class rows): play/pause, 5-second skips, elapsed time, fullscreen, a report dialog. Below
 * the video: the class chat and pinned messages from the realtime database, which stop while the
 * video is fullscreen. When this player cannot play, the class can be opened in the other player.
 */
public final class LivePlayer2Activity extends CheckoutActivity {
    public static final int initFlag = 0;

    public Binding binding;
    public Context activity;
    public Context activityContext;
    /**
     * The bare video id taken from the url extra; loadVideo plays it once the player is ready.
     */
    public String videoId;
    public String title;
    /**
     * From the classid extra, or liveCourseID when classid is blank; it names the class's node
     * under liveChats.
     */
    public String liveCourseId;
    // The same player under both names the handlers use.
    public YouTubePlayer youtubePlayer;
    public YouTubePlayer player;
    /**
     * Main-looper handler that runs the progress runnable; onDestroy clears every callback and
     * message posted to it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Time label parts written by updateTimeParts; before the first update they read 0, 00 and 00.
     */
    public String hours = "0";
    public String minutes = "00";
    public String seconds = "00";
    /**
     * Cleared by exitFullscreen; while it is true, Back only leaves fullscreen and does not close
     * the screen.
     */
    public boolean isFullScreen;
    /**
     * The frame's layout height, read in onCreate before any fullscreen change so exitFullscreen
     * can put it back.
     */
    public int playerHeight;
    /**
     * Only the most recent chooser is kept here, so onItemClicked can dismiss it before switching
     * players.
     */
    public Dialog playersDialog;

    /**
     * Passed to LiveClassChat.blocked, which decides whether this user may post.
     */
    public VideoRecordViewModel userStatus;
    public ChatManager chatManager;
    public LiveChatListener chatListener;
    /**
     * The same list instance backs messagesAdapter, so adding to it and calling
     * notifyDataSetChanged is enough to redraw.
     */
    public final List<LiveChatModel> messages = new ArrayList<>();
    /**
     * Backs pinnedAdapter in the same way; pinned messages never go into messages.
     */
    public final List<LiveChatModel> pinnedMessages = new ArrayList<>();
    public LiveChatAdapter messagesAdapter;
    public LiveChatAdapter pinnedAdapter;

    // The report dialog; its two options are reached under these names.
    public ToolbarBinding dialogBinding;
    public ToolbarBinding optionHolder;
    /**
     * Rebuilt on each report press from the dialog's firstOption and secondOption, both cast to
     * TextView.
     */
    public ReportOptions quizBinding;

    /** Views of activity_live_player2. */
    public static final class Binding {
        public final View mainLayout;
        public final Toolbar toolbar;
        public final View playerFrame;
        public final TextView watermark;
        public final View controlsLayout;
        public final ImageButton rewindButton;
        public final ImageButton playButton;
        public final ImageButton pauseButton;
        public final ImageButton forwardButton;
        public final TextView timeText;
        public final SeekBar seekBar;
        public final ImageButton reportButton;
        public final ImageButton settingsButton;
        public final ImageButton fullscreenButton;
        public final ImageButton exitFullscreenButton;
        public final TextView titleText;
        public final TextView subtitleText;
        public final ChatLayout chatLayout;

        /**
         * Looks up each view once in the inflated root; an id missing from the layout leaves its
         * field null.
         */
        public Binding(View root) {
            mainLayout = root;
            toolbar = root.findViewById(R.id.toolbar);
            playerFrame = root.findViewById(R.id.player_frame);
            watermark = root.findViewById(R.id.watermark);
            controlsLayout = root.findViewById(R.id.controls_layout);
            rewindButton = root.findViewById(R.id.rewind_button);
            playButton = root.findViewById(R.id.play_button);
            pauseButton = root.findViewById(R.id.pause_button);
            forwardButton = root.findViewById(R.id.forward_button);
            timeText = root.findViewById(R.id.time_text);
            seekBar = root.findViewById(R.id.seek_bar);
            reportButton = root.findViewById(R.id.report_button);
            settingsButton = root.findViewById(R.id.settings_button);
            fullscreenButton = root.findViewById(R.id.fullscreen_button);
            exitFullscreenButton = root.findViewById(R.id.exit_fullscreen_button);
            titleText = root.findViewById(R.id.title_text);
            subtitleText = root.findViewById(R.id.subtitle_text);
            // The chat views are searched in the same root, not inside chat_layout alone.
            chatLayout = new ChatLayout(root);
        }
    }

    /** The class chat under the video. */
    public static final class ChatLayout {
        public final View layout;
        public final PinnedLayout pinnedLayout;
        public final RecyclerView messagesRecycler;
        public final EditText messageInput;
        public final ImageButton sendMessage;

        public ChatLayout(View root) {
            layout = root.findViewById(R.id.chat_layout);
            // PinnedLayout also searches the whole root, so the pinned views are found wherever
            // they sit in the layout.
            pinnedLayout = new PinnedLayout(root);
            messagesRecycler = root.findViewById(R.id.messages_recycler);
            messageInput = root.findViewById(R.id.message_input);
            sendMessage = root.findViewById(R.id.send_message);
        }
    }

    /** The pinned messages with their expand arrow. */
    public static final class PinnedLayout {
        public final LinearLayout layout;
        public final View pinnedHeader;
        public final ImageView expandArrow;
        public final RecyclerView pinnedRecycler;

        public PinnedLayout(View root) {
            layout = root.findViewById(R.id.pinned_layout);
            pinnedHeader = root.findViewById(R.id.pinned_header);
            expandArrow = root.findViewById(R.id.expand_arrow);
            pinnedRecycler = root.findViewById(R.id.pinned_recycler);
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

    /** Told of each chat message as it arrives; pinned marks the teacher's pinned ones. */
    public interface LiveChatListener {
        void onMessage(LiveChatModel message, boolean pinned);
    }

    /**
     * The class chat under liveChats/{class id}: "messages" for everyone and "pinned" for the
     * teacher's pinned ones. A listener added again hears every message again.
     */
    public static final class ChatManager {
        public final DatabaseReference messages;
        public final DatabaseReference pinned;
        /**
         * Maps each listener to the database listener made for it, so removal can detach the same
         * object that was added. Adding the same listener again replaces its entry, and only the
         * newest database listener can then be removed through it.
         */
        private final Map<LiveChatListener, ChildEventListener> liveListeners = new HashMap<>();
        private final Map<LiveChatListener, ChildEventListener> pinnedListeners = new HashMap<>();

        public ChatManager(String classId) {
            // Only references are built here; no data is read until a listener is attached.
            DatabaseReference chat = FirebaseDatabase.getInstance().getReference("liveChats").child(classId);
            messages = chat.child("messages");
            pinned = chat.child("pinned");
        }

        /**
         * Attaches a forwarding listener for unpinned messages; the database calls onChildAdded
         * for every existing child and then for each new one.
         */
        public void addLiveChatListener(LiveChatListener listener) {
            ChildEventListener forward = forward(listener, false);
            liveListeners.put(listener, forward);
            messages.addChildEventListener(forward);
        }

        /**
         * A listener that was never added, or was already removed, finds no entry, and nothing is
         * detached.
         */
        public void removeLiveChatListener(LiveChatListener listener) {
            ChildEventListener forward = liveListeners.remove(listener);
            if (forward != null) {
                messages.removeEventListener(forward);
            }
        }

        /**
         * Same as addLiveChatListener but on the pinned node, with pinned passed on as true.
         */
        public void addAdminOrPinnedListener(LiveChatListener listener) {
            ChildEventListener forward = forward(listener, true);
            pinnedListeners.put(listener, forward);
            pinned.addChildEventListener(forward);
        }

        public void removeAdminOrPinnedListener(LiveChatListener listener) {
            ChildEventListener forward = pinnedListeners.remove(listener);
            if (forward != null) {
                pinned.removeEventListener(forward);
            }
        }

        /**
         * Posting is left to LiveClassChat.post, using the messages reference.
         */
        public void sendMessage(String userId, String userName, String comment) {
            LiveClassChat.post(messages, userId, userName, comment);
        }

        /**
         * Every message a forwarder hears carries the same fixed pinned flag. Only additions are
         * passed on; edits, removals, moves and cancellation do nothing, so a deleted message
         * stays in the local lists.
         */
        private static ChildEventListener forward(LiveChatListener listener, boolean isPinned) {
            return new ChildEventListener() {
                @Override
                public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                    // getValue gives null for a child with no value, and such children are
                    // skipped.
                    LiveChatModel message = snapshot.getValue(LiveChatModel.class);
                    if (message != null) {
                        listener.onMessage(message, isPinned);
                    }
                }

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
            };
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both context fields point at this activity for the listener classes that read them.
        activity = this;
        activityContext = this;
        // Inflated without a parent and then made the content view, so the Binding holds the views
        // on screen.
        binding = new Binding(getLayoutInflater().inflate(R.layout.activity_live_player2, null, false));
        setContentView(binding.mainLayout);
        userStatus = new ViewModelProvider(this).get(VideoRecordViewModel.class);

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        videoId = AppUtils.extractYoutubeId(intent.getStringExtra("url"));
        // With classid "42" and liveCourseID "7" the chat uses 42; with classid blank or missing
        // it uses 7.
        liveCourseId = !AppUtils.isBlank(intent.getStringExtra("classid")) ? intent.getStringExtra("classid")
                : intent.getStringExtra("liveCourseID");

        setSupportActionBar(binding.toolbar);
        // setSupportActionBar ran just above, so the action bar exists here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);
        binding.titleText.setText(title);
        // When the configuration asks for it, the signed-in user's phone number is laid over the
        // video.
        if (AppConfig.showWaterMarkForVideos()) {
            binding.watermark.setText(loginManager.getPhone());
            binding.watermark.setVisibility(View.VISIBLE);
        }
        // Layout heights of MATCH_PARENT or WRAP_CONTENT are stored as their negative constants
        // and restored unchanged.
        playerHeight = binding.playerFrame.getLayoutParams().height;

        // Play and forward go to listener classes, whose second argument selects their action;
        // pause and rewind act on the player directly here.
        binding.playButton.setOnClickListener(new LivePlayerClickListener2(this, 0));
        // Does nothing until the player exists; it swaps the buttons at once, without waiting for
        // the onPaused callback.
        binding.pauseButton.setOnClickListener(v -> {
            if (player != null) {
                player.pause();
                binding.pauseButton.setVisibility(View.GONE);
                binding.playButton.setVisibility(View.VISIBLE);
            }
        });
        binding.forwardButton.setOnClickListener(new LivePlayerClickListener(this, 0));
        binding.rewindButton.setOnClickListener(v -> {
            if (player != null) {
                // Moves back 5000 ms from the current position; at 12,000 ms the target is 7,000
                // ms.
                player.seekToMillis(player.getCurrentTimeMillis() - 5000);
            }
        });
        binding.fullscreenButton.setOnClickListener(new LivePlayerClickListener(this, 1));
        binding.exitFullscreenButton.setOnClickListener(v -> exitFullscreen());
        binding.settingsButton.setOnClickListener(v -> showPlayers());
        // The report listener is run directly, and dialogBinding is read only after that call, so
        // this relies on the call having set it.
        binding.reportButton.setOnClickListener(v -> {
            new LivePlayerClickListener2(this, 1).onClick(v);
            // The report dialog's options are reached under these names too.
            optionHolder = dialogBinding;
            quizBinding = new ReportOptions((TextView) dialogBinding.firstOption, (TextView) dialogBinding.secondOption);
        });

        // The chat_status extra decides whether the chat shows; the player is started last.
        setUpChat(intent.getStringExtra("chat_status"));
        initializePlayer();
    }

    /** The class chat: hidden when chat_status is "0". */
    public void setUpChat(String chatStatus) {
        ChatLayout chat = binding.chatLayout;
        // Fullscreen stops the chat through chatManager, so it exists even while the chat is off.
        chatManager = new ChatManager(AppUtils.isBlank(liveCourseId) ? "" : liveCourseId);
        // In this case chatListener stays null, so exitFullscreen and onDestroy leave the chat
        // alone.
        if ("0".equals(chatStatus) || AppUtils.isBlank(liveCourseId)) {
            chat.layout.setVisibility(View.GONE);
            return;
        }
        messagesAdapter = new LiveChatAdapter(this, messages);
        chat.messagesRecycler.setLayoutManager(new LinearLayoutManager(this));
        chat.messagesRecycler.setAdapter(messagesAdapter);
        pinnedAdapter = new LiveChatAdapter(this, pinnedMessages);
        chat.pinnedLayout.pinnedRecycler.setLayoutManager(new LinearLayoutManager(this));
        chat.pinnedLayout.pinnedRecycler.setAdapter(pinnedAdapter);
        chat.pinnedLayout.pinnedHeader.setOnClickListener(new LivePlayerClickListener(this, 2));
        chat.messageInput.setFilters(AppUtils.getChatInputFilters());
        chat.sendMessage.setOnClickListener(v -> sendMessage());

        // One listener serves both nodes, and the pinned flag set by ChatManager routes each
        // message. The first pinned message makes the pinned section visible, and nothing here
        // hides it again.
        chatListener = (message, pinned) -> {
            if (pinned) {
                pinnedMessages.add(message);
                chat.pinnedLayout.layout.setVisibility(View.VISIBLE);
                pinnedAdapter.notifyDataSetChanged();
            } else {
                messages.add(message);
                messagesAdapter.notifyDataSetChanged();
                // The list has at least one item after the add, so the scroll position is never
                // negative.
                chat.messagesRecycler.scrollToPosition(messages.size() - 1);
            }
        };
        listenToChat();
    }

    /**
     * Called by setUpChat and by exitFullscreen; chatManager and chatListener must already be set.
     */
    public void listenToChat() {
        // Adding the listeners delivers every message again, so the lists start over.
        messages.clear();
        pinnedMessages.clear();
        chatManager.addLiveChatListener(chatListener);
        chatManager.addAdminOrPinnedListener(chatListener);
    }

    /** Posts the typed message, unless it is blank or the user is blocked from commenting. */
    public void sendMessage() {
        EditText input = binding.chatLayout.messageInput;
        // Trimmed, so "  hi  " is posted as "hi" and input of only spaces counts as empty.
        String comment = input.getText().toString().trim();
        // The block check comes first, so a blocked user sees no empty-comment toast.
        if (LiveClassChat.blocked(this, userStatus)) {
            return;
        }
        if (comment.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
        } else {
            // The input box is cleared before the post call is made.
            input.setText("");
            chatManager.sendMessage(loginManager.getUserId(), loginManager.getUserName(), comment);
        }
    }

    /**
     * Puts a new player fragment into youtube_container and starts it with the developer key; the
     * controls do nothing until the success callback sets player.
     */
    public void initializePlayer() {
        YouTubePlayerSupportFragmentX playerFragment = new YouTubePlayerSupportFragmentX();
        getSupportFragmentManager().beginTransaction().replace(R.id.youtube_container, playerFragment).commit();
        playerFragment.initialize(YouTubeKeys.DEVELOPER_KEY, new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                // The one player object is stored under both field names that the handlers and
                // listener classes read.
                youtubePlayer = youTubePlayer;
                player = youTubePlayer;
                // The player's state drives the button pair: playing shows pause, while paused or
                // stopped shows play.
                youTubePlayer.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {
                    @Override
                    public void onPlaying() {
                        binding.playButton.setVisibility(View.GONE);
                        binding.pauseButton.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPaused() {
                        binding.pauseButton.setVisibility(View.GONE);
                        binding.playButton.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onStopped() {
                        onPaused();
                    }

                    @Override
                    public void onBuffering(boolean isBuffering) {
                    }

                    @Override
                    public void onSeekTo(int newPositionMillis) {
                    }
                });
                youTubePlayer.loadVideo(videoId);
                // The progress runnable is posted only once a player exists, and it goes to the
                // handler whose queue onDestroy clears.
                handler.post(new LivePlayerProgressRunnable(LivePlayer2Activity.this));
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                // On failure the user sees an error and is offered the other player.
                Toast.makeText(LivePlayer2Activity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                showPlayers();
            }
        });
    }

    /** Splits the elapsed seconds into the parts the time label shows. */
    public void updateTimeParts(int totalSeconds) {
        hours = String.valueOf(totalSeconds / 3600);
        minutes = String.format(Locale.ENGLISH, "%02d", (totalSeconds % 3600) / 60);
        seconds = String.format(Locale.ENGLISH, "%02d", totalSeconds % 60);
    }

    /** The other player that can play this class; a row leads to onItemClicked. */
    public void showPlayers() {
        // A new dialog is made on each call, and the field keeps only the latest.
        playersDialog = new Dialog(this);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        TextView row = new TextView(this);
        // The padding values are raw pixels, not dp.
        row.setPadding(32, 24, 32, 24);
        row.setText("Player 1");
        row.setOnClickListener(new DispatchClickListener(this, 0, 1));
        rows.addView(row);
        playersDialog.setContentView(rows);
        playersDialog.show();
    }

    /** Opens the class, with the same extras, in the IFrame player instead. */
    public void onItemClicked(int position) {
        // position is not read, since the chooser has only one row.
        if (playersDialog != null) {
            playersDialog.dismiss();
        }
        Intent intent = new Intent(this, LivePlayer1Activity.class);
        // Copies every extra of the starting intent, so title, url, class id and chat_status carry
        // over to the other player.
        intent.putExtras(getIntent());
        startActivity(intent);
        // Finishing keeps this player out of the back stack, so Back from the other player does
        // not return here.
        finish();
    }

    /** Undoes fullscreen (LivePlayerClickListener kind 1) and hears the chat again. */
    public void exitFullscreen() {
        isFullScreen = false;
        // Any exception from the action bar, including a missing one, is ignored so the rest of
        // the restore still runs.
        try {
            getSupportActionBar().show();
        } catch (Exception ignored) {
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // An unspecified orientation lets the device choose again after fullscreen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        binding.mainLayout.setBackground(getResources().getDrawable(R.color.white));
        binding.titleText.setTextColor(getResources().getColor(R.color.black));
        binding.subtitleText.setTextColor(getResources().getColor(R.color.black));
        ViewGroup.LayoutParams params = binding.playerFrame.getLayoutParams();
        // Restores the height saved in onCreate and sets the width to the full parent.
        params.height = playerHeight;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.playerFrame.setLayoutParams(params);
        binding.exitFullscreenButton.setVisibility(View.GONE);
        binding.fullscreenButton.setVisibility(View.VISIBLE);
        // Only when setUpChat got past its hidden case and built a listener.
        if (chatListener != null) {
            listenToChat();
        }
    }

    @Override
    public void onBackPressed() {
        if (isFullScreen) {
            exitFullscreen();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Cleanup runs after super.onDestroy; clearing the handler stops any pending progress run.
        super.onDestroy();
        // The time updates stop once there is no player.
        player = null;
        youtubePlayer = null;
        handler.removeCallbacksAndMessages(null);
        // The listener exists only if the chat was set up, so a hidden chat has nothing to detach.
        if (chatListener != null) {
            chatManager.removeLiveChatListener(chatListener);
            chatManager.removeAdminOrPinnedListener(chatListener);
        }
    }
}
