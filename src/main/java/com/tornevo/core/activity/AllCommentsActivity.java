/*
 * Shows the comments of one recorded video live from the realtime database and lets the user
 * switch between the full list and one comment's reply thread. onCreate needs the "firebaseKey"
 * extra, wires the adapter and send button, then registers a value listener whose every update
 * runs through showComments; onDestroy detaches that listener. showComments rebuilds allComments
 * newest first and, while a thread is open, reopens it from the fresh data through onRepliesClick,
 * while onBackPressed closes an open thread before leaving the screen. Each list entry is a
 * one-entry map from a database key to its comment, which is how the adapter and the reply
 * callback carry a comment's key.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.CommentAdapter;
import app.listeners.CheckoutActivity;
import util.AppUtils;

import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.examo.android.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * All comments on a recorded video, kept in the realtime database under
 * recordedComments/{firebaseKey}, newest first. Picking a comment's replies shows that thread, and
 * the input then replies to it; Back returns to all comments. Sending is devmenu c_2 kind 3.
 */
public class AllCommentsActivity extends CheckoutActivity implements CommentAdapter.CommentReplyCallback {

    /** Views of activity_all_comments. */
    public static final class Binding {
        public final View root;
        public final RecyclerView commentsRecycler;
        public final EditText commentInput;
        public final Button sendButton;

        public Binding(View root, RecyclerView commentsRecycler, EditText commentInput, Button sendButton) {
            this.root = root;
            this.commentsRecycler = commentsRecycler;
            this.commentInput = commentInput;
            this.sendButton = sendButton;
        }

        public View getRoot() {
            return root;
        }

        /**
         * Inflates with no parent, then looks up the three required views in order. missingId
         * always holds the id being checked, so the exception names the first view not found; for
         * example, if comment_input is absent the message names it and send_comment is never
         * looked up.
         */
        public static Binding inflate(LayoutInflater inflater) {
            View root = inflater.inflate(R.layout.activity_all_comments, null, false);
            int missingId = R.id.comments_recycler;
            RecyclerView commentsRecycler = ViewBindings.findChildViewById(root, missingId);
            if (commentsRecycler != null) {
                missingId = R.id.comment_input;
                EditText commentInput = ViewBindings.findChildViewById(root, missingId);
                if (commentInput != null) {
                    missingId = R.id.send_comment;
                    Button sendButton = ViewBindings.findChildViewById(root, missingId);
                    if (sendButton != null) {
                        return new Binding(root, commentsRecycler, commentInput, sendButton);
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
    }

    public Binding binding;
    public FirebaseViewModel firebaseViewModel;
    public VideoRecordViewModel videoRecordViewModel;
    public String firebaseKey;
    public CommentAdapter commentsAdapter;
    // The list on screen: all comments, or the replies of replyTarget.
    public List<Map<String, RecordedCommentModel>> commentsList = new ArrayList<>();
    /**
     * Every comment of the video, newest first, rebuilt on each database update; commentsList is
     * this same list whenever no thread is open.
     */
    public List<Map<String, RecordedCommentModel>> allComments = new ArrayList<>();
    // The comment being replied to (its database key and the comment), or null.
    public Map<String, ? extends RecordedCommentModel> replyTarget;
    /**
     * A copy of replyTarget's replies in stored order; commentsList shows them reversed.
     */
    public List<RecordedCommentModel> replies = new ArrayList<>();
    // Cleared while a comment waits out the comment delay.
    public boolean canPostComment = true;
    /**
     * Kept so onDestroy can detach the listener; both stay null when onCreate ends early for a
     * blank key.
     */
    public DatabaseReference commentsReference;
    public ValueEventListener commentsListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            String title = getIntent().getStringExtra("title");
            getSupportActionBar().setTitle(title != null ? title : "");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        firebaseKey = getIntent().getStringExtra("firebaseKey");
        // A blank or missing key ends the screen before any view model, adapter or listener
        // exists, which is why onDestroy checks these fields for null.
        if (AppUtils.isBlank(firebaseKey)) {
            finish();
            return;
        }
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        commentsAdapter = new CommentAdapter(this);
        binding.commentsRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.commentsRecycler.setAdapter(commentsAdapter);
        binding.sendButton.setOnClickListener(new com.amplifyframework.devmenu.c_2(this, 3));
        commentsReference = FirebaseDatabase.getInstance().getReference("recordedComments").child(firebaseKey);
        // The listener is called once with the current data and again on every change below
        // recordedComments/{firebaseKey}, so the list stays live without any manual refresh.
        commentsListener = commentsReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                showComments(snapshot);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Errors are only logged, and the list keeps whatever it last showed.
                Timber.d("recordedComments: %s", error.getMessage());
            }
        });
    }

    public void showComments(DataSnapshot snapshot) {
        // A new list is built instead of clearing the old one, which commentsList and the adapter
        // may still hold.
        allComments = new ArrayList<>();
        for (DataSnapshot child : snapshot.getChildren()) {
            RecordedCommentModel comment = child.getValue(RecordedCommentModel.class);
            // Children with no value are skipped, so they never reach the adapter.
            if (comment != null) {
                ArrayMap<String, RecordedCommentModel> entry = new ArrayMap<>();
                entry.put(child.getRef().getKey(), comment);
                // Pushed keys come oldest first.
                allComments.add(0, entry);
            }
        }
        // While a thread is open, its comment is found by key in the new data so the replies shown
        // stay current. If key "k1" is still present, onRepliesClick redraws its replies and the
        // full list is not shown; if it is gone, the full list shows and replyTarget keeps its old
        // value.
        if (replyTarget != null) {
            // replyTarget is always a one-entry map, so its first key is the comment's database
            // key.
            String key = replyTarget.keySet().iterator().next();
            for (Map<String, RecordedCommentModel> entry : allComments) {
                if (entry.containsKey(key)) {
                    onRepliesClick(entry);
                    return;
                }
            }
        }
        commentsList = allComments;
        commentsAdapter.updateComments(commentsList);
    }

    @Override
    public void onRepliesClick(Map<String, ? extends RecordedCommentModel> map) {
        // Setting replyTarget puts the screen in thread mode: later database updates reopen this
        // thread, and Back returns to all comments.
        replyTarget = map;
        RecordedCommentModel comment = map.values().iterator().next();
        // A comment with null replies gets an empty list, so the thread shows as empty instead of
        // failing.
        replies = comment.getReplies() != null ? new ArrayList<>(comment.getReplies()) : new ArrayList<>();
        // Replies are shown newest first under an empty key, which hides their own reply controls.
        commentsList = new ArrayList<>();
        for (RecordedCommentModel reply : replies) {
            ArrayMap<String, RecordedCommentModel> entry = new ArrayMap<>();
            entry.put("", reply);
            // Inserting each reply at index 0 reverses stored order; replies [a, b, c] show as c,
            // b, a.
            commentsList.add(0, entry);
        }
        commentsAdapter.updateComments(commentsList);
        // Focus moves to the input so the user can type the reply at once.
        binding.commentInput.requestFocus();
    }

    @Override
    public void onBackPressed() {
        // The first Back only leaves thread mode and redraws all comments; a second Back closes
        // the screen.
        if (replyTarget != null) {
            replyTarget = null;
            replies = new ArrayList<>();
            commentsList = allComments;
            commentsAdapter.updateComments(commentsList);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Without this, database updates would keep calling showComments after the activity is
        // gone.
        if (commentsReference != null && commentsListener != null) {
            commentsReference.removeEventListener(commentsListener);
        }
        super.onDestroy();
    }
}
