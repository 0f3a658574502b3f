/*
 * Shows and records the vote of a live class poll. The constructor finds the poll views in the
 * given root and subscribes to the poll node; each onDataChange rebuilds the question, option
 * list, vote total and this user's earlier choice, then makes a new adapter from them. The adapter
 * reports taps to onVote, which writes the choice and an atomic server-side increment, and that
 * write in turn fires onDataChange again. stop must be called to end the subscription.
 */
package com.tornevo.core.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.tornevo.core.model.LivePollOptionModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.PollOptionAdapter;
import app.callback.PollOptionListener;

/**
 * The poll of a live class, under liveChats/{class id}/poll in the realtime database: its question,
 * its options (option_0, option_1, ... each with its text and votes) and the users who voted
 * (voters/{user id}: the option chosen). A user votes once; the rows then show each option's share.
 */
final class LiveClassPoll implements PollOptionListener, ValueEventListener {
    private final DatabaseReference poll;
    private final String userId;
    private final View pollLayout;
    private final TextView question;
    private final RecyclerView options;
    private PollOptionAdapter adapter;

    LiveClassPoll(DatabaseReference poll, String userId, View root) {
        this.poll = poll;
        this.userId = userId;
        pollLayout = root.findViewById(com.examo.android.R.id.poll_layout);
        question = root.findViewById(com.examo.android.R.id.poll_question);
        options = root.findViewById(com.examo.android.R.id.poll_recycler);
        options.setLayoutManager(new LinearLayoutManager(root.getContext()));
        // Subscribing here means onDataChange fires right away with the current poll, and again on
        // every later change.
        poll.addValueEventListener(this);
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        String text = null;
        List<LivePollOptionModel> list = new ArrayList<>();
        // Sum of every option's votes, e.g. options with 3 and 1 votes give 4, handed to the
        // adapter with the list.
        long total = 0;
        // Stays -1 unless this user's id is found under voters.
        int chosen = -1;
        for (DataSnapshot child : snapshot.getChildren()) {
            String key = child.getRef().getKey();
            if ("question".equals(key)) {
                text = child.getValue(String.class);
            } else if ("options".equals(key)) {
                for (DataSnapshot option : child.getChildren()) {
                    LivePollOptionModel model = option.getValue(LivePollOptionModel.class);
                    list.add(model);
                    total += model.getVoted();
                }
            } else if ("voters".equals(key)) {
                for (DataSnapshot voter : child.getChildren()) {
                    if (voter.getRef().getKey().equals(userId)) {
                        chosen = voter.getValue(Integer.class);
                    }
                }
            }
        }
        // The poll block is shown only when both a question and at least one option exist.
        pollLayout.setVisibility(text == null || list.isEmpty() ? View.GONE : View.VISIBLE);
        question.setText(text);
        // A fresh adapter on every change, carrying the latest counts and choice.
        adapter = new PollOptionAdapter(this, list, total, chosen);
        options.setAdapter(adapter);
    }

    /** The user's one vote: the choice is written first, so no refreshed list takes a second. */
    @Override
    public void onVote(long votes, String optionKey, int position) {
        // A choice already recorded, 0 or more, blocks any further vote.
        if (adapter.selectedIndex >= 0) {
            return;
        }
        adapter.setSelectedIndex(position);
        poll.child("voters").child(userId).setValue(position);
        // ServerValue.increment adds one on the server, so votes cast at the same time by other
        // users are not overwritten.
        poll.child("options").child(optionKey).child("voted").setValue(ServerValue.increment(1));
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }

    void stop() {
        // Without this the listener keeps receiving poll updates after the screen is gone.
        poll.removeEventListener(this);
    }
}
