/*
 * Lists a course's chat rooms and the messages of the picked room as live realtime-database
 * listeners, and writes new messages. The view model holds at most one rooms listener and one
 * messages listener; each getChatRooms or getMessages call detaches the previous one first, and
 * onCleared detaches both. Call init before the other methods, since isFolder picks the path
 * branch and defaults to false ("courses"). setChatRoom must run before getMessages, because
 * getMessages resolves the room from preferences, and sendMessage writes only to the reference the
 * last getMessages call set.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.tornevo.core.model.AdminUserChatModel;
import com.tornevo.core.model.FolderCourseChatRoomModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.examo.util.UserSession;
import app.listener.ChatRoomsView;
import callbacks.ChatMessagesListener;
import timber.log.Timber;
import util.AppUtils;

/**
 * The chat rooms of a course in the realtime database: chatRooms/{folderCourses|courses}/{course
 * id}/{room key}. The room picked is kept under SELECTED_CHAT_ROOM for the chat screen; its
 * messages are under chatRoomMessages/{folderCourses|courses}/{course id}/{room name}/{pushed key}.
 */
public class FolderCourseChatRoomViewModel extends AndroidViewModel {

    private boolean isFolder;
    private DatabaseReference roomsReference;
    private ValueEventListener roomsListener;
    private DatabaseReference messagesReference;
    private ValueEventListener messagesListener;

    public FolderCourseChatRoomViewModel(@NonNull Application application) {
        super(application);
    }

    /** Whether the rooms are those of a folder course. */
    public void init(boolean isFolder) {
        this.isFolder = isFolder;
    }

    /** Lists the course's rooms, and again whenever they change. */
    public void getChatRooms(final ChatRoomsView view, String courseId) {
        // The old listener must be detached before the field is reassigned; once the reference is
        // overwritten it can no longer be removed and would keep calling the view.
        removeRoomsListener();
        roomsReference = FirebaseDatabase.getInstance().getReference("chatRooms")
                .child(isFolder ? "folderCourses" : "courses").child(courseId);
        roomsListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                List<FolderCourseChatRoomModel> rooms = new ArrayList<>();
                // Each child is one room; children that read as null are skipped.
                for (DataSnapshot room : snapshot.getChildren()) {
                    FolderCourseChatRoomModel model = room.getValue(FolderCourseChatRoomModel.class);
                    if (model != null) {
                        rooms.add(model);
                    }
                }
                // This runs on every change with the full room list, so the view should replace
                // what it shows rather than append.
                view.showChatRooms(rooms);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // On cancellation the view receives nothing; the error is only logged.
                Timber.d("getChatRooms: %s", error.getMessage());
            }
        };
        roomsReference.addValueEventListener(roomsListener);
    }

    public void setChatRoom(FolderCourseChatRoomModel room) {
        // The room is stored as Gson JSON in the app preferences; roomMessages reads it back on
        // the next getMessages call.
        AppUtils.getAppPreferences(getApplication()).edit()
                .putString("SELECTED_CHAT_ROOM", new Gson().toJson(room)).apply();
    }

    /** The messages of the picked room, again whenever they change. */
    public void getMessages(final ChatMessagesListener listener, String courseId) {
        removeMessagesListener();
        // The room is read at call time, so picking another room later needs another getMessages
        // call. When no usable room is stored, the reference becomes null and sendMessage then
        // drops messages.
        messagesReference = roomMessages(courseId);
        if (messagesReference == null) {
            return;
        }
        final FolderCourseChatRoomViewModel viewModel = this;
        messagesListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                onMessagesLoaded(viewModel, listener, snapshot);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Timber.d("getMessages: %s", error.getMessage());
            }
        };
        messagesReference.addValueEventListener(messagesListener);
    }

    /** Writes a message to the room getMessages listens to. */
    public void sendMessage(String userId, String userName, String text) {
        // Null when no getMessages call has run yet or the stored room had no name; the message is
        // then dropped silently.
        if (messagesReference == null) {
            return;
        }
        UserSession session = UserSession.getInstance();
        Map<String, Object> message = new HashMap<>();
        message.put("userId", userId);
        message.put("userName", userName);
        message.put("userComment", text);
        message.put("userFlag", "0");
        // The database replaces this placeholder with the server's time when it writes the
        // message.
        message.put("postedAt", ServerValue.TIMESTAMP);
        message.put("userEmail", session.getEmail());
        message.put("userPhone", session.getPhone());
        message.put("readStatus", "0");
        message.put("image", "");
        messagesReference.push().setValue(message);
    }

    private DatabaseReference roomMessages(String courseId) {
        String json = AppUtils.getAppPreferences(getApplication()).getString("SELECTED_CHAT_ROOM", "");
        // A blank preference means no room was picked; a stored JSON "null" also yields null from
        // Gson.
        FolderCourseChatRoomModel room = AppUtils.isBlank(json) ? null : new Gson().fromJson(json, FolderCourseChatRoomModel.class);
        // The room name is the last path segment, so a blank name would address the whole course
        // node instead of one room.
        if (room == null || AppUtils.isBlank(room.getRoom_name())) {
            return null;
        }
        return FirebaseDatabase.getInstance().getReference("chatRoomMessages")
                .child(isFolder ? "folderCourses" : "courses").child(courseId).child(room.getRoom_name());
    }

    private void removeMessagesListener() {
        // Both are null before the first call, so nothing is removed then.
        if (messagesReference != null && messagesListener != null) {
            messagesReference.removeEventListener(messagesListener);
        }
    }

    /** Hands the messages of a room snapshot to the chat screen, oldest first. */
    public static void onMessagesLoaded(FolderCourseChatRoomViewModel viewModel, ChatMessagesListener listener, DataSnapshot snapshot) {
        List<AdminUserChatModel> messages = new ArrayList<>();
        for (DataSnapshot message : snapshot.getChildren()) {
            AdminUserChatModel model = message.getValue(AdminUserChatModel.class);
            if (model != null) {
                messages.add(model);
            }
        }
        listener.showMessages(messages);
    }

    private void removeRoomsListener() {
        if (roomsReference != null && roomsListener != null) {
            roomsReference.removeEventListener(roomsListener);
        }
    }

    @Override
    protected void onCleared() {
        // Detaching both listeners here keeps database callbacks from reaching screens after the
        // view model is gone.
        removeRoomsListener();
        removeMessagesListener();
        super.onCleared();
    }
}
