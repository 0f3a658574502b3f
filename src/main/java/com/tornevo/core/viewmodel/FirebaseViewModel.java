package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.tornevo.core.model.FirebaseLiveDoubtModel;
import com.tornevo.core.model.RecordedCommentModel;

import java.util.List;

/**
 * Writes to the realtime database: comments on a recorded video under
 * recordedComments/{video node}/{pushed key} (replies in that comment's "replies"), and live
 * doubts under liveDoubts/{pushed key}.
 */
public class FirebaseViewModel extends ViewModel {

    private static DatabaseReference recordedComments(String node) {
        return FirebaseDatabase.getInstance().getReference("recordedComments").child(node);
    }

    public void sendRecordedComment(RecordedCommentModel comment, String node) {
        recordedComments(node).push().setValue(comment);
    }

    /** The whole replies list replaces the stored one. */
    public void sendRecordedCommentReply(List<RecordedCommentModel> replies, String node, String commentKey) {
        recordedComments(node).child(commentKey).child("replies").setValue(replies);
    }

    /** Returns the key of the new doubt, under which the teacher's answer arrives. */
    public String setLiveDoubts(FirebaseLiveDoubtModel doubt) {
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference("liveDoubts").push();
        reference.setValue(doubt);
        return reference.getKey();
    }
}
