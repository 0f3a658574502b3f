package com.tornevo.core.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;

import app.examo.util.UserSession;
import timber.log.Timber;

/**
 * The user's help chat with the admin in the realtime database: the messages under
 * adminUserChats/{user id}/{pushed key}, the user under adminUserChatUsers/{user id} (who the admin
 * sees in the list, and whether the user has read the admin's last messages).
 */
public class AdminUserChatViewModel extends ViewModel {
    private final String userId = UserSession.getInstance().getUserId();
    private final DatabaseReference chatsReference = FirebaseDatabase.getInstance().getReference("adminUserChats").child(userId);
    private final DatabaseReference userReference = FirebaseDatabase.getInstance().getReference("adminUserChatUsers").child(userId);
    private MutableLiveData<Long> chatCount;
    private MutableLiveData<DataSnapshot> chats;
    private ValueEventListener chatsListener;

    /** The number of messages in the user's chat, read once. */
    public LiveData<Long> getChatCount() {
        if (chatCount == null) {
            chatCount = new MutableLiveData<>();
            chatsReference.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    long count = 0;
                    for (DataSnapshot ignored : snapshot.getChildren()) {
                        count++;
                    }
                    chatCount.setValue(count);
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    Timber.d("getChatCount: %s", error.getMessage());
                }
            });
        }
        return chatCount;
    }

    /** The user's chat, again whenever it changes. */
    public LiveData<DataSnapshot> getChats() {
        if (chats == null) {
            chats = new MutableLiveData<>();
            chatsListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    chats.setValue(snapshot);
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    Timber.d("getChats: %s", error.getMessage());
                }
            };
            chatsReference.addValueEventListener(chatsListener);
        }
        return chats;
    }

    /** A user writing for the first time is added to the admin's list. */
    public void initializeUser(boolean isNewUser) {
        if (!isNewUser) {
            return;
        }
        UserSession session = UserSession.getInstance();
        Map<String, Object> user = new HashMap<>();
        user.put("userId", userId);
        user.put("userName", session.getName());
        user.put("userEmail", session.getEmail());
        user.put("userPhone", session.getPhone());
        user.put("readStatus", "1");
        userReference.setValue(user);
    }

    public void sendMessage(String text) {
        UserSession session = UserSession.getInstance();
        Map<String, Object> message = new HashMap<>();
        message.put("userId", userId);
        message.put("userName", session.getName());
        message.put("userComment", text);
        message.put("userFlag", "0");
        message.put("postedAt", ServerValue.TIMESTAMP);
        message.put("userEmail", session.getEmail());
        message.put("userPhone", session.getPhone());
        message.put("readStatus", "0");
        message.put("image", "");
        chatsReference.push().setValue(message);
    }

    /** The user has seen the admin's messages. */
    public void setReadStatus() {
        userReference.child("readStatus").setValue("1");
    }

    /** Marks one message of the admin as read. */
    public void updateReadStatus(String key) {
        chatsReference.child(key).child("readStatus").setValue("1");
    }

    @Override
    protected void onCleared() {
        if (chatsListener != null) {
            chatsReference.removeEventListener(chatsListener);
        }
        super.onCleared();
    }
}
