/*
 * Plays a YouTube live class and runs its chat. onCreate reads the extras, sets up the header
 * buttons and the watermark, attaches the player, whose onReady loads the video, and then calls
 * setUpChat. setUpChat either hides every chat view or builds the two chat lists, the comment
 * dialog and two Firebase listeners under liveChats/{class id}, which append messages as they
 * arrive. postComment, showReportDialog, showSettings and onItemSelected act on the player and
 * chat objects set up here, and onDestroy releases the player and removes the listeners.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.LiveChatAdapter;
import app.config.AppConfig;
import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener2;
import app.listeners.ActionClickListener4;
import app.listeners.ActionHost;
import app.listeners.CheckoutActivity;
import app.listeners.ClickDispatcher4;
import app.listeners.DismissListener;
import app.listeners.ItemClickListener;
import app.listeners.LivePlayerClickListener3;
import toolbar.ToolbarBinding;
import util.AppUtils;

/**
 * Plays a YouTube live class in the IFrame player ("player 1" of the live class rows). The class
 * arrives as extras (url, title, liveCourseID/classid, chat_status, ...). Below the video: the
 * class chat in the realtime database, written in a comment dialog, the pinned messages under the
 * header, playback speed settings and a report dialog.
 */
public final class LivePlayer1Activity extends CheckoutActivity implements ActionHost {
    /**
     * Neither constant is read in this class.
     */
    public static final int DEFAULT_INDEX = 0;
    public static final int REQUEST_CODE = 0;

    public Context context;
    /**
     * Hand-built view holder: one lookup of every view, made in onCreate.
     */
    public Binding binding;
    public String videoId;
    public String title;
    public String liveCourseId;
    public YouTubePlayerView youTubePlayerView;
    /**
     * Null until the player reports ready; the speed choice checks it.
     */
    public YouTubePlayer youTubePlayer;
    /**
     * Indexed by the settings rows, in the same order as their labels.
     */
    public final PlayerConstants.PlaybackRate[] playbackRates = {PlayerConstants.PlaybackRate.RATE_0_5,
            PlayerConstants.PlaybackRate.RATE_1, PlayerConstants.PlaybackRate.RATE_1_5, PlayerConstants.PlaybackRate.RATE_2};
    public Dialog settingsDialog;

    public VideoRecordViewModel userStatus;
    /**
     * Backs chatAdapter; ChatListener appends to it.
     */
    public final List<LiveChatModel> messages = new ArrayList<>();
    /**
     * Backs pinnedAdapter, shown in the header's episodeList.
     */
    public final List<LiveChatModel> pinnedMessages = new ArrayList<>();
    public LiveChatAdapter chatAdapter;
    public LiveChatAdapter pinnedAdapter;
    public DatabaseReference chatReference;
    public ChildEventListener messagesListener;
    public ChildEventListener pinnedListener;
    public boolean delayElapsed;

    // The comment dialog; the keyboard task reaches its input through inputBinding.
    public Dialog commentDialog;
    public CommentDialogBinding commentDialogBinding;
    /**
     * Same object as commentDialogBinding, under the name the keyboard task reads.
     */
    public CommentDialogBinding inputBinding;
    // The report dialog; its two options are reached under both names.
    public ToolbarBinding optionsBinding;
    /**
     * Wraps the two report options found in optionsBinding.
     */
    public ReportOptions quizBinding;

    /** Views of activity_live_player1. */
    public static final class Binding {
        public final View root;
        public final Content content;
        public final ChatLayout chatLayout;

        public Binding(View root) {
            this.root = root;
            content = new Content(root);
            chatLayout = new ChatLayout(root);
        }
    }

    /** The player's surroundings: header, comment list toggle and the comment bar. */
    public static final class Content {
        public final Header header;
        public final TextView watermark;
        public final TextView toggleText;
        public final LinearLayout commentList;
        /**
         * Found by the same id as ChatLayout.inputBar, so both name one view.
         */
        public final LinearLayout commentBar;
        public final EditText commentBox;

        public Content(View root) {
            header = new Header(root);
            watermark = root.findViewById(R.id.watermark);
            toggleText = root.findViewById(R.id.toggle_text);
            commentList = root.findViewById(R.id.comment_list);
            commentBar = root.findViewById(R.id.input_bar);
            commentBox = root.findViewById(R.id.comment_box);
        }
    }

    /** The title row; the arrow opens the pinned messages (episodeList). */
    public static final class Header {
        public final View headerRow;
        public final TextView title;
        public final ImageButton reportButton;
        public final ImageButton settingsButton;
        public final ImageView arrowIcon;
        public final RecyclerView episodeList;

        public Header(View root) {
            headerRow = root.findViewById(R.id.header_row);
            title = root.findViewById(R.id.title);
            reportButton = root.findViewById(R.id.report_button);
            settingsButton = root.findViewById(R.id.settings_button);
            arrowIcon = root.findViewById(R.id.arrow_icon);
            episodeList = root.findViewById(R.id.episode_list);
        }
    }

    /** The chat list and the bar under it. */
    public static final class ChatLayout {
        public final RecyclerView chatList;
        public final LinearLayout inputBar;

        public ChatLayout(View root) {
            chatList = root.findViewById(R.id.chat_list);
            inputBar = root.findViewById(R.id.input_bar);
        }
    }

    /** The comment dialog (dialog_live_comment): one input under the names the handlers use. */
    public static final class CommentDialogBinding {
        public final View root;
        public final EditText commentEditText;
        /**
         * The same EditText as commentEditText, under a second name.
         */
        public final EditText inputField;
        public final ImageButton sendButton;

        public CommentDialogBinding(View root) {
            this.root = root;
            commentEditText = root.findViewById(R.id.comment_edit_text);
            inputField = commentEditText;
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
        // Inflated by hand so Binding can find every view before the content is set.
        View root = getLayoutInflater().inflate(R.layout.activity_live_player1, null, false);
        binding = new Binding(root);
        setContentView(root);
        userStatus = new ViewModelProvider(this).get(VideoRecordViewModel.class);

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        videoId = AppUtils.extractYoutubeId(intent.getStringExtra("url"));
        // classid is used when present, otherwise liveCourseID; both missing leaves it null and
        // turns chat off.
        liveCourseId = !AppUtils.isBlank(intent.getStringExtra("classid")) ? intent.getStringExtra("classid")
                : intent.getStringExtra("liveCourseID");

        Content content = binding.content;
        content.header.title.setText(title);
        // The watermark shows the logged-in phone number over the video when the app config asks
        // for it.
        if (AppConfig.showWaterMarkForVideos()) {
            content.watermark.setText(loginManager.getPhone());
            content.watermark.setVisibility(View.VISIBLE);
        }
        content.header.reportButton.setOnClickListener(v -> showReportDialog());
        content.header.settingsButton.setOnClickListener(v -> showSettings());

        youTubePlayerView = root.findViewById(R.id.youtube_player_view);
        // The player view follows the activity's lifecycle, pausing and stopping with it.
        getLifecycle().addObserver(youTubePlayerView);
        youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer player) {
                youTubePlayer = player;
                if (!AppUtils.isBlank(videoId)) {
                    // Playback starts at 0 seconds; a URL from which no id could be extracted
                    // leaves the player empty.
                    player.loadVideo(videoId, 0f);
                }
            }
        });

        setUpChat(intent.getStringExtra("chat_status"));
    }

    /** The class chat: hidden when chat_status is "0". */
    public void setUpChat(String chatStatus) {
        Content content = binding.content;
        // A blank class id also hides chat, since no chat path could be built from it.
        if ("0".equals(chatStatus) || AppUtils.isBlank(liveCourseId)) {
            content.toggleText.setVisibility(View.GONE);
            content.commentList.setVisibility(View.GONE);
            content.commentBar.setVisibility(View.GONE);
            content.header.arrowIcon.setVisibility(View.GONE);
            return;
        }
        chatAdapter = new LiveChatAdapter(this, messages);
        binding.chatLayout.chatList.setLayoutManager(new LinearLayoutManager(this));
        binding.chatLayout.chatList.setAdapter(chatAdapter);
        pinnedAdapter = new LiveChatAdapter(this, pinnedMessages);
        content.header.episodeList.setLayoutManager(new LinearLayoutManager(this));
        content.header.episodeList.setAdapter(pinnedAdapter);

        content.toggleText.setOnClickListener(new LivePlayerClickListener3(this, 1));
        content.commentBox.setOnClickListener(new LivePlayerClickListener3(this, 0));
        content.header.arrowIcon.setOnClickListener(new ActionClickListener2(this, 15));

        commentDialog = new Dialog(this);
        commentDialogBinding = new CommentDialogBinding(getLayoutInflater().inflate(R.layout.dialog_live_comment, null, false));
        inputBinding = commentDialogBinding;
        commentDialogBinding.commentEditText.setFilters(AppUtils.getChatInputFilters());
        commentDialog.setContentView(commentDialogBinding.root);
        DismissListener dismissListener = new DismissListener(this, 0);
        // Closing the dialog runs the shared DismissListener, then gives the comment box and bar
        // back to the user.
        commentDialog.setOnDismissListener(dialog -> {
            dismissListener.onDismiss(dialog);
            content.commentBox.setEnabled(true);
            content.commentBar.setVisibility(View.VISIBLE);
        });

        // Messages live under liveChats/{class id}: "messages" for everyone, "pinned" for the
        // teacher's pinned ones.
        chatReference = FirebaseDatabase.getInstance().getReference("liveChats").child(liveCourseId);
        // One listener type serves both nodes; each gets its own list, adapter and list view.
        messagesListener = new ChatListener(messages, chatAdapter, binding.chatLayout.chatList);
        pinnedListener = new ChatListener(pinnedMessages, pinnedAdapter, content.header.episodeList);
        // Firebase calls onChildAdded once for every existing message, then again for each new
        // one.
        chatReference.child("messages").addChildEventListener(messagesListener);
        chatReference.child("pinned").addChildEventListener(pinnedListener);
    }

    /** Adds each message of one chat node to its list as it arrives. */
    public static final class ChatListener implements ChildEventListener {
        public final List<LiveChatModel> list;
        public final LiveChatAdapter adapter;
        public final RecyclerView recycler;

        public ChatListener(List<LiveChatModel> list, LiveChatAdapter adapter, RecyclerView recycler) {
            this.list = list;
            this.adapter = adapter;
            this.recycler = recycler;
        }

        @Override
        public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
            // Messages that can't be read as LiveChatModel are skipped.
            LiveChatModel message = snapshot.getValue(LiveChatModel.class);
            if (message != null) {
                list.add(message);
                // The whole list is redrawn and then scrolled to the newest message, which is why
                // size - 1 is the target.
                adapter.notifyDataSetChanged();
                recycler.scrollToPosition(list.size() - 1);
            }
        }

        /**
         * Only additions reach the list; changed, removed or moved children leave it as it is.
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
    public void postComment(String comment) {
        // chatReference is set only by setUpChat when chat is on, so this runs only where the
        // comment views were shown.
        if (!LiveClassChat.blocked(this, userStatus)) {
            LiveClassChat.post(chatReference.child("messages"), loginManager.getUserId(), loginManager.getUserName(), comment);
        }
    }

    /** The report dialog: pick one of two issues, then submit (ClickDispatcher4 kind 6). */
    public void showReportDialog() {
        Dialog reportDialog = new Dialog(this);
        reportDialog.setCancelable(true);
        // The window feature has to be requested before setContentView, as the platform requires.
        reportDialog.requestWindowFeature(1);
        optionsBinding = ToolbarBinding.inflate(getLayoutInflater());
        reportDialog.setContentView(optionsBinding.getRoot());
        TextView firstOption = (TextView) optionsBinding.firstOption;
        TextView secondOption = (TextView) optionsBinding.secondOption;
        quizBinding = new ReportOptions(firstOption, secondOption);
        Drawable warningIcon = ContextCompat.getDrawable(this, R.drawable.ic_warning);
        firstOption.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, warningIcon, null);
        secondOption.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, warningIcon, null);
        // One flag shared by the option handlers and the submit handler.
        Boolean[] issueSelected = {Boolean.FALSE};
        firstOption.setOnClickListener(new ActionClickListener(this, "", issueSelected, 4));
        secondOption.setOnClickListener(new ActionClickListener4(this, "", issueSelected, 8));
        ((Button) optionsBinding.submitButton).setOnClickListener(new ClickDispatcher4(this, issueSelected, reportDialog, 6));
        reportDialog.show();
    }

    /** The playback speeds; a row leads to onItemSelected. */
    public void showSettings() {
        settingsDialog = new Dialog(this);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        String[] labels = {"0.5x Speed", "1.0x Speed", "1.5x Speed", "2.0x Speed"};
        for (int i = 0; i < labels.length; i++) {
            TextView row = new TextView(this);
            row.setPadding(32, 24, 32, 24);
            row.setText(labels[i]);
            // Each row passes its index, e.g. the third row passes 2, which onItemSelected maps to
            // 1.5x.
            row.setOnClickListener(new ItemClickListener(this, i, 0));
            rows.addView(row);
        }
        settingsDialog.setContentView(rows);
        settingsDialog.show();
    }

    /**
     * Called with a row index from 0 to 3; before the player is ready only the dialog closes.
     */
    public void onItemSelected(int position) {
        if (settingsDialog != null) {
            settingsDialog.dismiss();
        }
        if (youTubePlayer != null) {
            youTubePlayer.setPlaybackRate(playbackRates[position]);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player's web content once the activity is destroyed.
        youTubePlayerView.release();
        // Null when chat was hidden, in which case no listeners were added.
        if (chatReference != null) {
            chatReference.child("messages").removeEventListener(messagesListener);
            chatReference.child("pinned").removeEventListener(pinnedListener);
        }
    }
}
