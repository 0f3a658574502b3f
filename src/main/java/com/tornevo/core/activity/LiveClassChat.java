package com.tornevo.core.activity;

import android.app.Activity;
import android.widget.Toast;

import com.examo.android.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * What the live class screens (ExoLiveActivity, LivePlayer1Activity, LivePlayer2Activity) share of
 * the class chat: the check that the user may comment and the posting of a message.
 */
final class LiveClassChat {
    private LiveClassChat() {
    }

    /** True, after telling the user, when the user is blocked from commenting. */
    static boolean blocked(Activity activity, VideoRecordViewModel userStatus) {
        if (userStatus.isUserBlocked()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.comment_disabled), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /** Posts a message to messages (liveChats/{class id}/messages), stamped with the server's time. */
    static void post(DatabaseReference messages, String userId, String userName, String comment) {
        Map<String, Object> message = new HashMap<>();
        message.put("userId", userId);
        message.put("userName", userName);
        message.put("userComment", comment);
        message.put("postedAt", ServerValue.TIMESTAMP);
        messages.push().setValue(message);
    }
}
